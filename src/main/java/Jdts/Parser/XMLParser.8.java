package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBAnnotationGroupProperty;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBServiceProperty;

import java.util.Vector;

/**
 * Reads fixed tag names out of a flat text buffer with plain index searches, not a real XML
 * parser. Each field is read on its own, so one missing or broken tag leaves that field at its
 * default and the rest are still filled.
 */
public class XMLParser 
{
	/**
	 * Tags are searched in ParseString in upper case, but values are cut from CopyString at those
	 * same indices. Both strings must be set before any get method and must have the same length
	 * and character positions, or values come out shifted.
	 */
	private String ParseString = null;
	private String CopyString = null;
	
	/**
	 * To get the list of keyword properties
	 * @param NoOfKeywords - number of keywords to read
	 * @return - Vector of JPDBKeywordProperty
	 */
	public Vector getKeywordsList( short NoOfKeywords )
	{
		// The count sets the initial capacity, and a negative count makes the Vector constructor
		// throw IllegalArgumentException. A count of zero returns an empty Vector without reading
		// any fields.
		Vector keywordList = new Vector( NoOfKeywords );

		int BeginPos = 0;
		int EndPos = 0;
		// If no record tag exists this is -1, and later indexOf calls treat a negative start as 0.
		BeginPos = ParseString.indexOf( "<KeywordProperty>".toUpperCase(), BeginPos );
		for( int i = 0; i < NoOfKeywords; i++ )
		{
			JPDBKeywordProperty keywordProp = new JPDBKeywordProperty();

			// EndPos points just past this record's closing tag. If the closing tag is missing,
			// indexOf gives -1, so EndPos becomes 17 (the tag length, 18, minus 1) and most later
			// tags fail the startPos < EndPos test.
			EndPos = ParseString.indexOf( "</KeywordProperty>".toUpperCase(), BeginPos )
					+ new String( "</KeywordProperty>".toUpperCase() ).length();

			try
			{
				// Only StringIndexOutOfBoundsException is caught. A value that is not a number
				// throws NumberFormatException out of the whole method. Example:
				// "<KEYWORDINDEX>7</KEYWORDINDEX>" at index 0 cuts substring(14, 15), which is
				// "7".
				keywordProp.m_nKeywordIndex = Integer.parseInt( CopyString.substring( 
							ParseString.indexOf( "<KeywordIndex>".toUpperCase(), BeginPos )
							+ new String( "<KeywordIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</KeywordIndex>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				keywordProp.m_nGroupId = Short.parseShort( CopyString.substring( 
							ParseString.indexOf( "<GroupIndex>".toUpperCase() )
							+ new String( "<GroupIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</GroupIndex>".toUpperCase() )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}


			try
			{
				int startPos = ParseString.indexOf( "<Keyword>".toUpperCase(), BeginPos );
				// A tag found at or after EndPos belongs to a later record, so the field keeps its
				// default. A tag missing altogether gives -1, which passes this test, and the
				// following substring then throws and is logged.
				if( startPos < EndPos )
					keywordProp.m_strKeywordValue = new String( 
													CopyString.substring( ParseString.indexOf( "<Keyword>".toUpperCase(), 
													BeginPos ) + new String( "<Keyword>".toUpperCase() ).length(), 
													ParseString.indexOf( "</Keyword>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<AuthorizationFlag>".toUpperCase(), BeginPos );
				// Only the first character is kept. Empty content makes charAt(0) throw
				// StringIndexOutOfBoundsException, which is logged, and the flag keeps its
				// default.
				if( startPos < EndPos )
					keywordProp.m_cAuthorizationFlag = new String( 
														CopyString.substring( ParseString.indexOf( "<AuthorizationFlag>".toUpperCase(), 
														BeginPos ) + new String( "<AuthorizationFlag>".toUpperCase() ).length(), 
														ParseString.indexOf( "</AuthorizationFlag>".toUpperCase(),BeginPos ))).charAt(0);
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			// The alias count is taken only within this record's bounds, BeginPos to EndPos.
			int noOfAlias = getNoOfFields( "Alias", BeginPos, EndPos );
			if( noOfAlias > 0 )
			{
				// The first alias must be read before the next-value calls. The loop starts at 1
				// because this call already took alias 0.
				keywordProp.m_vAliases.addElement( getFirstValueOf( "Alias" ) );
				for( int j = 1; j < noOfAlias; j++ )
				{
					keywordProp.m_vAliases.addElement( getNextValueOf( "Alias" ) );
				}
			}

			// Moving past the closing tag makes every search in the next pass start at the next
			// record.
			BeginPos = EndPos;
			keywordList.addElement( keywordProp );
		}

		return keywordList;
	}//end of getKeywordsList

	/**
	 * To get All Aliases in dictionary
	 * @return - Vector
	 */
	public Vector getAliasListForAllKeywordsInDict( short NoOfKeywords )
	{
		Vector AliasList = new Vector( NoOfKeywords );

		int BeginPos = 0;
		BeginPos = ParseString.indexOf( "<Aliases>".toUpperCase(), BeginPos );
		for( int i = 0; i < NoOfKeywords; i++ )
		{
			// Unlike the other methods, this has no try block. A missing "</ALIASES>" makes
			// substring throw StringIndexOutOfBoundsException out of the method, and no partial
			// list is returned.
			String Aliases = new String( CopyString.substring( ParseString.indexOf( "<Aliases>".toUpperCase(), BeginPos )
					+ new String( "<Aliases>".toUpperCase() ).length(), 
					ParseString.indexOf( "</Aliases>".toUpperCase(),BeginPos )));

			// The next search starts after this closing tag, so each pass takes the next Aliases
			// block in order.
			BeginPos = ParseString.indexOf( "</Aliases>".toUpperCase(),BeginPos ) + new String( "</Aliases>".toUpperCase() ).length();

			AliasList.addElement( Aliases );
		}
		return AliasList;
	}//end of getAliasListForAllKeywordsInDict


	/**
	 * To get ServiceProperty
	 * @return - JPDBServiceProperty
	 */
	public JPDBServiceProperty getServiceProperty()
	{
		// Every search here runs from the start of the buffer, so only the first occurrence of
		// each tag is read. Use getServiceList to read more than one service.
		JPDBServiceProperty serviceProp = new JPDBServiceProperty();

		try
		{
			// A non-numeric or out-of-range index, outside -32768..32767, throws
			// NumberFormatException, which is not caught here.
			serviceProp.m_nServiceIndex = Short.parseShort( CopyString.substring( 
							ParseString.indexOf( "<ServiceIndex>".toUpperCase() ) 
							+ new String( "<ServiceIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</ServiceIndex>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}


		try
		{
			serviceProp.m_strServiceType = new String( 
										CopyString.substring( ParseString.indexOf( "<ServiceType>".toUpperCase() ) 
										+ new String( "<ServiceType>".toUpperCase() ).length(), 
										ParseString.indexOf( "</ServiceType>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			serviceProp.m_strHostName = new String( 
										CopyString.substring( ParseString.indexOf( "<HostName>".toUpperCase() ) 
										+ new String( "<HostName>".toUpperCase() ).length(), 
										ParseString.indexOf( "</HostName>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			serviceProp.m_strDBName = new String( 
									CopyString.substring( ParseString.indexOf( "<DBName>".toUpperCase() ) 
									+ new String( "<DBName>".toUpperCase() ).length(), 
									ParseString.indexOf( "</DBName>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			serviceProp.m_strComment = new String( 
									CopyString.substring( ParseString.indexOf( "<Comment>".toUpperCase() ) 
									+ new String( "<Comment>".toUpperCase() ).length(), 
									ParseString.indexOf( "</Comment>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}


		return serviceProp;
	}//end of getServiceProperty


	/**
	 * To get the ServiceList
	 * @param NoOfServices
	 * @return - Vector
	 */
	public Vector getServiceList( short NoOfServices )
	{
		Vector serviceList = new Vector( NoOfServices );
		int BeginPos = 0;
		int EndPos = 0;
		BeginPos = ParseString.indexOf( "<Service>".toUpperCase(), BeginPos );
		for( int i = 0; i < NoOfServices; i++ )
		{
			JPDBServiceProperty serviceProp = new JPDBServiceProperty();

			// EndPos bounds this service so that fields of the next service are not taken into
			// this one.
			EndPos = ParseString.indexOf( "</Service>".toUpperCase(), BeginPos ) 
					+ new String( "</Service>".toUpperCase() ).length();

			try
			{
				serviceProp.m_nServiceIndex = Short.parseShort( CopyString.substring( 
							ParseString.indexOf( "<ServiceIndex>".toUpperCase(), BeginPos )
							+ new String( "<ServiceIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</ServiceIndex>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<ServiceType>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
					serviceProp.m_strServiceType = new String( 
													CopyString.substring( ParseString.indexOf( "<ServiceType>".toUpperCase(), 
													BeginPos ) + new String( "<ServiceType>".toUpperCase() ).length(), 
													ParseString.indexOf( "</ServiceType>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<HostName>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
					serviceProp.m_strHostName = new String( 
												CopyString.substring( ParseString.indexOf( "<HostName>".toUpperCase(), 
												BeginPos ) + new String( "<HostName>".toUpperCase() ).length(), 
												ParseString.indexOf( "</HostName>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<DBName>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
					serviceProp.m_strDBName = new String( 
											CopyString.substring( ParseString.indexOf( "<DBName>".toUpperCase(), 
											BeginPos ) + new String( "<DBName>".toUpperCase() ).length(), 
											ParseString.indexOf( "</DBName>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<Comment>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
					serviceProp.m_strComment = new String( 
											CopyString.substring( ParseString.indexOf( "<Comment>".toUpperCase(), 
											BeginPos ) + new String( "<Comment>".toUpperCase() ).length(), 
											ParseString.indexOf( "</Comment>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			BeginPos = EndPos;
			serviceList.addElement( serviceProp );
		}
		return serviceList;
	}//end of getServiceList


	/**
	 * To get AnnotationGrpProperty
	 * @return - AnnotationGrpProperty
	 */
	public JPDBAnnotationGroupProperty getAnnotationGroupProperty()
	{
		JPDBAnnotationGroupProperty annotGrpProp = new JPDBAnnotationGroupProperty();

		try
		{
			// Only the first character of the value is stored. Empty content throws
			// StringIndexOutOfBoundsException, which is logged, and the field keeps its default.
			annotGrpProp.m_cAccessType = new String( 
										CopyString.substring( ParseString.indexOf( "<AccessType>".toUpperCase() ) 
										+ new String( "<AccessType>".toUpperCase() ).length(), 
										ParseString.indexOf( "</AccessType>".toUpperCase() ))).charAt(0);
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			annotGrpProp.m_nAnnotGroupIndex  = Integer.parseInt( CopyString.substring( ParseString.indexOf( "<AnnotGroupIndex>".toUpperCase() ) 
										+ new String( "<AnnotGroupIndex>".toUpperCase() ).length(), 
										ParseString.indexOf( "</AnnotGroupIndex>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			annotGrpProp.m_cAnnotationType = new String( CopyString.substring( ParseString.indexOf( "<AnnotationType>".toUpperCase() ) 
										+ new String( "<AnnotationType>".toUpperCase() ).length(), 
										ParseString.indexOf( "</AnnotationType>".toUpperCase() ))).charAt(0);
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			annotGrpProp.m_nPageNo  = Integer.parseInt( CopyString.substring( ParseString.indexOf( "<PageNo>".toUpperCase() ) 
										+ new String( "<PageNo>".toUpperCase() ).length(), 
										ParseString.indexOf( "</PageNo>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			annotGrpProp.m_strAnnotGroupName = new String( CopyString.substring( ParseString.indexOf( "<AnnotGroupName>".toUpperCase() ) 
										+ new String( "<AnnotGroupName>".toUpperCase() ).length(), 
										ParseString.indexOf( "</AnnotGroupName>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			annotGrpProp.m_strCreationDateTime = new String( CopyString.substring( ParseString.indexOf( "<CreationDateTime>".toUpperCase() ) 
										+ new String( "<CreationDateTime>".toUpperCase() ).length(), 
										ParseString.indexOf( "</CreationDateTime>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			annotGrpProp.m_strAnnotationBuffer= new String( CopyString.substring( ParseString.indexOf( "<AnnotationBuffer>".toUpperCase() ) 
										+ new String( "<AnnotationBuffer>".toUpperCase() ).length(), 
										ParseString.indexOf( "</AnnotationBuffer>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			annotGrpProp.m_strLoginUserRights= new String( CopyString.substring( ParseString.indexOf( "<LoginUserRights>".toUpperCase() ) 
										+ new String( "<LoginUserRights>".toUpperCase() ).length(), 
										ParseString.indexOf( "</LoginUserRights>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			// Example: "<ANNOTATIONDATA>ab</ANNOTATIONDATA>" at index 0 gives content from 16 to
			// 18, which is "ab". The result is 2 bytes.
			String str  = CopyString.substring( ParseString.indexOf( "<AnnotationData>".toUpperCase() ) 
										+ new String( "<AnnotationData>".toUpperCase() ).length(), 
										ParseString.indexOf( "</AnnotationData>".toUpperCase() ));
			annotGrpProp.m_bAnnotationData= new byte[str.length()];

			// convert the data string to bytes, one byte per character
			try
			{
				// ISO-8859-1 maps each character from U+0000 to U+00FF to one byte of the same
				// value, so the byte count equals the character count. Characters above U+00FF
				// become '?'.
				annotGrpProp.m_bAnnotationData = str.getBytes( "8859_1" );
			}
			catch( java.io.UnsupportedEncodingException ex )
			{
				// The fallback uses the platform default charset, where one character may not
				// equal one byte.
				annotGrpProp.m_bAnnotationData = str.getBytes();
			}

		}
		catch( StringIndexOutOfBoundsException e )
		{
			// A missing data tag gives an empty array rather than null and is not logged.
			annotGrpProp.m_bAnnotationData= new byte[0];
		}
			
		try
		{
			annotGrpProp.m_strOwner = new String( CopyString.substring( ParseString.indexOf( "<Owner>".toUpperCase() ) 
										+ new String( "<Owner>".toUpperCase() ).length(), 
										ParseString.indexOf( "</Owner>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		try
		{
			annotGrpProp.m_nOwnerId = Short.parseShort( CopyString.substring( ParseString.indexOf( "<OwnerIndex>".toUpperCase() ) 
										+ new String( "<OwnerIndex>".toUpperCase() ).length(), 
										ParseString.indexOf( "</OwnerIndex>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException e )
		{
			
			CImageServer.writeErrorLog( "", "", e );
		}

		return annotGrpProp;
	}//end of getAnnotationGroupProperty


	/**
	 * To get the AnnotationGroupProperty List
	 * @param NoOfAnnotationGroups
	 * @return - Vector of AnnotationGroupProperty
	 */
	public Vector getAnnotationGroupList( short NoOfAnnotationGroups, int startPosition )
	{
		Vector annotGrpList = new Vector( NoOfAnnotationGroups );

		// A caller can pass a start position to skip earlier content. A negative value behaves
		// like 0.
		int BeginPos = startPosition;
		int EndPos = 0;
		BeginPos = ParseString.indexOf( "<AnnotationGroup>".toUpperCase(), BeginPos );
		for( int i = 0; i < NoOfAnnotationGroups; i++ )
		{
			JPDBAnnotationGroupProperty annotGrpProp = new JPDBAnnotationGroupProperty();

			EndPos = ParseString.indexOf( "</AnnotationGroup>".toUpperCase(), BeginPos ) 
					+ new String( "</AnnotatioGroup>".toUpperCase() ).length();

			try
			{
				annotGrpProp.m_nAnnotGroupIndex = Integer.parseInt( CopyString.substring( 
							ParseString.indexOf( "<AnnotGroupIndex>".toUpperCase(), BeginPos )
							+ new String( "<AnnotGroupIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</AnnotGroupIndex>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<AccessType>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
					annotGrpProp.m_cAccessType = new String( 
												CopyString.substring( ParseString.indexOf( "<AccessType>".toUpperCase(), 
												BeginPos ) + new String( "<AccessType>".toUpperCase() ).length(), 
												ParseString.indexOf( "</AccessType>".toUpperCase(),BeginPos ))).charAt(0);
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				annotGrpProp.m_nPageNo = Integer.parseInt( CopyString.substring( 
							ParseString.indexOf( "<PageNo>".toUpperCase(), BeginPos )
							+ new String( "<PageNo>".toUpperCase() ).length(), 
							ParseString.indexOf( "</PageNo>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<AnnotationType>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
					annotGrpProp.m_cAnnotationType = new String( 
													CopyString.substring( ParseString.indexOf( "<AnnotationType>".toUpperCase(), 
													BeginPos ) + new String( "<AnnotationType>".toUpperCase() ).length(), 
													ParseString.indexOf( "</AnnotationType>".toUpperCase(),BeginPos ))).charAt(0);
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<AnnotGroupName>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
					annotGrpProp.m_strAnnotGroupName = new String( 
													CopyString.substring( ParseString.indexOf( "<AnnotGroupName>".toUpperCase(), 
													BeginPos ) + new String( "<AnnotGroupName>".toUpperCase() ).length(), 
													ParseString.indexOf( "</AnnotGroupName>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<CreationDateTime>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
					annotGrpProp.m_strCreationDateTime = new String( 
														CopyString.substring( ParseString.indexOf( "<CreationDateTime>".toUpperCase(), 
														BeginPos ) + new String( "<CreationDateTime>".toUpperCase() ).length(), 
														ParseString.indexOf( "</CreationDateTime>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<AnnotationBuffer>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
					annotGrpProp.m_strAnnotationBuffer = new String( 
														CopyString.substring( ParseString.indexOf( "<AnnotationBuffer>".toUpperCase(), 
														BeginPos ) + new String( "<AnnotationBuffer>".toUpperCase() ).length(), 
														ParseString.indexOf( "</AnnotationBuffer>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<LoginUserRights>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
					annotGrpProp.m_strLoginUserRights = new String( 
														CopyString.substring( ParseString.indexOf( "<LoginUserRights>".toUpperCase(), 
														BeginPos ) + new String( "<LoginUserRights>".toUpperCase() ).length(), 
														ParseString.indexOf( "</LoginUserRights>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				int startPos = ParseString.indexOf( "<ObjectInfo>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
				{
					String str  = CopyString.substring( ParseString.indexOf( "<AnnotationData>".toUpperCase() ) 
										+ new String( "<AnnotationData>".toUpperCase() ).length(), 
										ParseString.indexOf( "</AnnotationData>".toUpperCase() ));
					annotGrpProp.m_bAnnotationData= new byte[str.length()];

					// convert the trimmed data string to bytes, one byte per character
					try
					{
						// trim removes leading and trailing characters up to U+0020 before
						// conversion, so the array can be shorter than the raw content.
						annotGrpProp.m_bAnnotationData = str.trim().getBytes( "8859_1" );
					}
					catch( java.io.UnsupportedEncodingException ex )
					{
						annotGrpProp.m_bAnnotationData = str.trim().getBytes();
					}
				}
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}
			try
			{
				int startPos = ParseString.indexOf( "<Owner>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
					annotGrpProp.m_strOwner = new String( 
											CopyString.substring( ParseString.indexOf( "<Owner>".toUpperCase(), 
											BeginPos ) + new String( "<Owner>".toUpperCase() ).length(), 
											ParseString.indexOf( "</Owner>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				annotGrpProp.m_nOwnerId = Short.parseShort( CopyString.substring( 
							ParseString.indexOf( "<OwnerIndex>".toUpperCase(), BeginPos )
							+ new String( "<OwnerIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</OwnerIndex>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}


			// The group is added even when some of its fields failed, so the list always holds
			// exactly NoOfAnnotationGroups entries.
			annotGrpList.addElement( annotGrpProp );
			BeginPos = EndPos;
		}
		return annotGrpList;
	}//end of getAnnotationGroupList


}//end of class
