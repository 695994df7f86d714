package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBVersionProperty;
import java.math.BigDecimal;
import java.util.StringTokenizer;
import java.util.Vector;

public class XMLParser 
{
	/**
	 * Tags are found in ParseString by their uppercase names, and values are cut from CopyString
	 * at the same offsets. Both strings must therefore have the same length and the same character
	 * positions.
	 */
	private String ParseString = null;
	private String CopyString  = null;
	
	/**
	 * Expects noOfRecords version blocks in sequence, starting at the first VERSION tag. The
	 * vector is presized to that count.
	 */
	public Vector getVersionList( short noOfRecords )
	{
		Vector versionList = new Vector( noOfRecords );
		int BeginPos 	   = 0;
		int EndPos    	   = 0;
		int startPos	   = 0;
		
		BeginPos = ParseString.indexOf( "<Version>".toUpperCase(), BeginPos );
		
		for( int i=0; i<noOfRecords; i++ )
		{
			// EndPos points just past the closing tag, and it becomes the start of the next
			// search. For example, a closing tag at offset 500 gives 510.
			EndPos = ParseString.indexOf( "</Version>".toUpperCase() , BeginPos ) 
										+ new String ( "</Version>".toUpperCase() ).length();
			
			JPDBVersionProperty versionProp = new JPDBVersionProperty(); 
			
			// This is outside any try block, so a missing tag or a non-numeric value here ends the
			// whole call with an exception instead of being logged.
			versionProp.m_nDocIndex	= Integer.parseInt( 
					CopyString.substring( 
							ParseString.indexOf( "<DocumentIndex>".toUpperCase(), BeginPos ) + 
							new String( "<DocumentIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</DocumentIndex>".toUpperCase(), BeginPos ) 
												));
			
			versionProp.m_nParentFolderIndex = Integer.parseInt( 
					CopyString.substring( 
							ParseString.indexOf( "<ParentFolderIndex>".toUpperCase(), BeginPos ) + 
							new String( "<ParentFolderIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</ParentFolderIndex>".toUpperCase(), BeginPos ) 
						));
			try
			{
				// Only index errors are caught, so a malformed number still throws
				// NumberFormatException out of the method.
				versionProp.m_bdVersionNo = new BigDecimal ( 
					CopyString.substring( 
							ParseString.indexOf( "<VersionNo>".toUpperCase(), BeginPos ) + 
							new String( "<VersionNo>".toUpperCase() ).length(), 
							ParseString.indexOf( "</VersionNo>".toUpperCase(), BeginPos ) 
							) );
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
						
			try
			{
				startPos = ParseString.indexOf( "<VersionComment>".toUpperCase(), BeginPos );
				// The optional field is read only when its opening tag lies before EndPos, so a
				// tag belonging to a later version is not taken for this one.
				if( startPos < EndPos )
				{
					versionProp.m_strVersionComment = new String (
							CopyString.substring( 
									ParseString.indexOf( "<VersionComment>".toUpperCase(), BeginPos ) + 
									new String( "<VersionComment>".toUpperCase() ).length(), 
									ParseString.indexOf( "</VersionComment>".toUpperCase(), BeginPos ) 
									));
				}
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
			
			
			try
			{
				startPos = ParseString.indexOf( "<CreationDateTime>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
				{
					versionProp.m_strCreationDateTime = new String (
							CopyString.substring( 
									ParseString.indexOf( "<CreationDateTime>".toUpperCase(), BeginPos ) + 
									new String( "<CreationDateTime>".toUpperCase() ).length(), 
									ParseString.indexOf( "</CreationDateTime>".toUpperCase(), BeginPos ) 
									));
				}
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try
			{
				startPos = ParseString.indexOf( "<Name>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
				{
					versionProp.m_strName = new String (
							CopyString.substring( 
									ParseString.indexOf( "<Name>".toUpperCase(), BeginPos ) + 
									new String( "<Name>".toUpperCase() ).length(), 
									ParseString.indexOf( "</Name>".toUpperCase(), BeginPos ) 
							));
				}
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
				
			
			try
			{
				startPos = ParseString.indexOf( "<Owner>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
				{
					versionProp.m_strOwner = new String( 
							CopyString.substring( 
									ParseString.indexOf( "<Owner>".toUpperCase(), BeginPos ) + 
									new String( "<Owner>".toUpperCase() ).length(), 
									ParseString.indexOf( "</Owner>".toUpperCase(), BeginPos ) 
							));
				}
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
							
			
			try
			{
				startPos = ParseString.indexOf( "<CreatedByUser>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
				{
					versionProp.m_strCreatedByUser = new String( 
							CopyString.substring( 
									ParseString.indexOf( "<CreatedByUser>".toUpperCase(), BeginPos ) + 
									new String( "<CreatedByUser>".toUpperCase() ).length(), 
									ParseString.indexOf( "</CreatedByUser>".toUpperCase(), BeginPos ) 
							));
				}
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
			
			// Starts empty so that a missing or unreadable ISIndex gives no tokens below.
			String isIndex = "";
			try
			{
				startPos = ParseString.indexOf( "<ISIndex>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
				{
					isIndex = 
					CopyString.substring( 
							ParseString.indexOf( "<ISIndex>".toUpperCase(), BeginPos ) + 
							new String( "<ISIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</ISIndex>".toUpperCase(), BeginPos ) 
							);
				}
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try
			{
				// ISIndex holds two numbers separated by '#': "12#3" sets image index 12 and
				// volume index 3. An empty value sets neither, and a bad second part leaves the
				// first one already set.
				StringTokenizer st = new StringTokenizer( isIndex, "#" );
				if( st.hasMoreTokens() )
				{
					versionProp.m_nImageIndex = Integer.parseInt( st.nextToken() );
				}
				if( st.hasMoreTokens() )
				{
					versionProp.m_nVolumeIndex = Integer.parseInt( st.nextToken() );
				}
			}catch( NumberFormatException e )
			 {
				CImageServer.writeErrorLog( "", "", e );
			 }
		
			
			try
			{
				startPos = ParseString.indexOf( "<CreatedByAppName>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
				{
					versionProp.m_strCreatedByAppName = new String( 
							CopyString.substring( 
									ParseString.indexOf( "<CreatedByAppName>".toUpperCase(), BeginPos ) + 
									new String( "<CreatedByAppName>".toUpperCase() ).length(), 
									ParseString.indexOf( "</CreatedByAppName>".toUpperCase(), BeginPos ) 
							));
				}
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				versionProp.m_nDocumentSize	= Integer.parseInt( 
						CopyString.substring( 
								ParseString.indexOf( "<DocumentSize>".toUpperCase(), BeginPos ) + 
								new String( "<DocumentSize>".toUpperCase() ).length(), 
								ParseString.indexOf( "</DocumentSize>".toUpperCase(), BeginPos ) 
							));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
		
			
			
			try
			{
				versionProp.m_nNoOfPages = Integer.parseInt( 
						CopyString.substring( 
								ParseString.indexOf( "<NoOfPages>".toUpperCase(), BeginPos ) + 
								new String( "<NoOfPages>".toUpperCase() ).length(), 
								ParseString.indexOf( "</NoOfPages>".toUpperCase(), BeginPos ) 
								));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
				
			
			try
			{
				// LockByUser and LockFlag are searched from the start of the text, not from
				// BeginPos, so every version gets the values of their first occurrence in the
				// whole document.
				versionProp.m_nLockByUser = Short.parseShort( 
					CopyString.substring( 
							ParseString.indexOf( "<LockByUser>".toUpperCase() ) + 
							new String( "<LockByUser>".toUpperCase() ).length(), 
							ParseString.indexOf( "</LockByUser>".toUpperCase() ) 
							));
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
						
			
			
			try
			{
				// An empty LockFlag makes charAt(0) throw. The exception is logged and the field
				// keeps its previous value.
				versionProp.m_cLockFlag = new String (
						CopyString.substring( 
								ParseString.indexOf( "<LockFlag>".toUpperCase() ) + 
								new String( "<LockFlag>".toUpperCase() ).length(), 
								ParseString.indexOf( "</LockFlag>".toUpperCase() ) 
						)).charAt( 0 );
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
			
			
			
			// startPos must take the old BeginPos before BeginPos moves on, because annotation
			// groups and attachments are counted only from the start of this version to the end of
			// its closing tag.
			startPos  = BeginPos;
			BeginPos  = EndPos;
			
			short count = (short)getNoOfFields( "AnnotationGroup", startPos, BeginPos );
			
			versionProp.m_vAnnotationList =
					getAnnotationGroupList( count, BeginPos );

			count = (short)getNoOfFields( "Attachment", startPos, BeginPos );
			
			versionProp.m_vAttachmentList =
					getAttachment( count, BeginPos );
				
			versionList.addElement( versionProp );
		}
		
		return versionList;
	}
	
	/**
	 * Reads one keyword. Every tag is searched from the start of the text, so only the first
	 * occurrence of each one is used.
	 */
	public JPDBKeywordProperty getKeywordProperty() 
	{
		JPDBKeywordProperty keywordProp = new JPDBKeywordProperty();
		
		try {
		// Only index errors are caught here, so a non-numeric value throws NumberFormatException
		// to the caller.
		keywordProp.m_nKeywordIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<KeywordIndex>"
				.toUpperCase())
				+ new String("<KeywordIndex>".toUpperCase()).length(), ParseString.indexOf("</KeywordIndex>"
				.toUpperCase())));
		} catch (StringIndexOutOfBoundsException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		
		try {
		keywordProp.m_nGroupId = Short.parseShort(CopyString.substring(ParseString.indexOf("<GroupIndex>"
				.toUpperCase())
				+ new String("<GroupIndex>".toUpperCase()).length(), ParseString.indexOf("</GroupIndex>"
				.toUpperCase())));
		} catch (StringIndexOutOfBoundsException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		
		try {
		keywordProp.m_strKeywordValue = new String(CopyString.substring(ParseString.indexOf("<KeywordValue>"
				.toUpperCase())
				+ new String("<KeywordValue>".toUpperCase()).length(), ParseString.indexOf("</KeywordValue>"
				.toUpperCase())));
		} catch (StringIndexOutOfBoundsException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		
		try {
		// An empty flag value makes charAt(0) throw. The exception is logged and the flag keeps
		// its previous value.
		keywordProp.m_cAuthorizationFlag = new String(CopyString.substring(ParseString.indexOf("<AuthorizationFlag>"
				.toUpperCase())
				+ new String("<AuthorizationFlag>".toUpperCase()).length(), ParseString.indexOf("</AuthorizationFlag>"
				.toUpperCase()))).charAt(0);
		} catch (StringIndexOutOfBoundsException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		 
		int noOfAlias = getNoOfFields("Alias");
		if (noOfAlias > 0) 
		{
			// The first alias comes from getFirstValueOf and the remaining noOfAlias - 1 come from
			// getNextValueOf, so the calls must stay in this order.
			keywordProp.m_vAliases.addElement(getFirstValueOf("Alias"));
			for (int i = 1; i < noOfAlias; i++)
				keywordProp.m_vAliases.addElement(getNextValueOf("Alias"));

		}
		return keywordProp;
	}
}
