package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBIdValues;

/**
 * Reads document properties out of a tagged text by plain string search, not by an XML parser.
 * Each value is the text between the first opening tag of that name and the first closing tag of
 * that name in the whole string, so any later duplicates are ignored.
 */
public class XMLParser
{
	/////////////////////////////
	//	Data members
	private String ParseString = null;
	/**
	 * Tag positions are always found in ParseString and the text is always cut from CopyString at
	 * those positions. The two strings must therefore have the same length and the same character
	 * layout. Tags are searched in upper case, so ParseString must hold upper-case text for any
	 * tag to be found.
	 */
	private String CopyString  = null;		
	/////////////////////////////////////
	public JPDBDocumentProperty getDocumentProperty()
	{
		// Fills a new property object one field at a time. Each field has its own try, so a
		// missing or broken tag only leaves that field at its default, and the remaining fields
		// are still read.
		JPDBDocumentProperty documentProp = new JPDBDocumentProperty();		
		// When a tag is absent, indexOf gives -1, so the end index is -1 and substring throws
		// StringIndexOutOfBoundsException, which is logged and skipped. Only that exception is
		// caught. A non-numeric value makes parseInt throw NumberFormatException, which leaves the
		// whole method.
		try 
		{
			// this method is useful to retrive document property from XML document String
			documentProp.m_nDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<DocumentIndex>")).toUpperCase())) + new String("<DocumentIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentIndex>")).toUpperCase())))); //nDocumentIndex
		} 
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try 
		{		
			documentProp.m_nFolderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<ParentFolderIndex>")).toUpperCase())) + new String("<ParentFolderIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</ParentFolderIndex>")).toUpperCase())))); 
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try 
		{	
			// Read as a float, so "2.5" gives 2.5.
			documentProp.m_fDocumentVersionNo = Float.valueOf(CopyString.substring(ParseString.indexOf(((new String("<DocumentVersionNo>")).toUpperCase())) + new String("<DocumentVersionNo>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentVersionNo>")).toUpperCase())))).floatValue(); 
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try 
		{		
			documentProp.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<NoOfPages>")).toUpperCase())) + new String("<NoOfPages>".toUpperCase()).length(), ParseString.indexOf(((new String("</NoOfPages>")).toUpperCase()))));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			// String values are stored exactly as cut, with no trimming. Spaces inside the tags
			// are kept, and an empty tag pair gives an empty string.
			documentProp.m_strDocumentName = CopyString.substring(ParseString.indexOf(((new String("<DocumentName>")).toUpperCase())) + new String("<DocumentName>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentName>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strOwner = CopyString.substring(ParseString.indexOf(((new String("<Owner>")).toUpperCase())) + new String("<Owner>".toUpperCase()).length(), ParseString.indexOf(((new String("</Owner>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }

		// parseShort takes only -32768 to 32767. A larger index throws NumberFormatException,
		// which is not caught here.
		try
		{
			documentProp.m_nOwnerId = Short.parseShort(CopyString.substring(ParseString.indexOf(((new String("<OwnerIndex>")).toUpperCase())) + new String("<OwnerIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</OwnerIndex>")).toUpperCase()))));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strCreatedDateTime = CopyString.substring(ParseString.indexOf(((new String("<CreationDateTime>")).toUpperCase())) + new String("<CreationDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</CreationDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strRevisedDateTime = CopyString.substring(ParseString.indexOf(((new String("<RevisedDateTime>")).toUpperCase())) + new String("<RevisedDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</RevisedDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strAccessDateTime = CopyString.substring(ParseString.indexOf(((new String("<AccessDateTime>")).toUpperCase())) + new String("<AccessDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</AccessDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strDeletedDateTime = CopyString.substring(ParseString.indexOf(((new String("<DeletedDateTime>")).toUpperCase())) + new String("<DeletedDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</DeletedDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strExpiryDateTime = CopyString.substring(ParseString.indexOf(((new String("<ExpiryDateTime>")).toUpperCase())) + new String("<ExpiryDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</ExpiryDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			// An empty value makes charAt(0) throw StringIndexOutOfBoundsException, so the flag
			// keeps its default. Only the first character is kept, so "YES" gives 'Y'.
			documentProp.m_cReferenceFlag = ((String)(CopyString.substring(ParseString.indexOf(((new String("<ReferenceFlag>")).toUpperCase())) + new String("<ReferenceFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</ReferenceFlag>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{		
			documentProp.m_nDataDefinitionIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<DataDefIndex>")).toUpperCase())) + new String("<DataDefIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</DataDefIndex>")).toUpperCase()))));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strDataDefName = CopyString.substring(ParseString.indexOf(((new String("<DataDefName>")).toUpperCase())) + new String("<DataDefName>".toUpperCase()).length(), ParseString.indexOf(((new String("</DataDefName>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_cVersionFlag = ((String)(CopyString.substring(ParseString.indexOf(((new String("<VersionFlag>")).toUpperCase())) + new String("<VersionFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</VersionFlag>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_cAccessType = ((String)(CopyString.substring(ParseString.indexOf(((new String("<AccessType>")).toUpperCase())) + new String("<AccessType>".toUpperCase()).length(), ParseString.indexOf(((new String("</AccessType>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_cDocumentType = ((String)(CopyString.substring(ParseString.indexOf(((new String("<DocumentType>")).toUpperCase())) + new String("<DocumentType>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentType>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_nCreatedByApp = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<CreatedByApp>")).toUpperCase())) + new String("<CreatedByApp>".toUpperCase()).length(), ParseString.indexOf(((new String("</CreatedByApp>")).toUpperCase()))));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf(((new String("<CreatedByAppName>")).toUpperCase())) + new String("<CreatedByAppName>".toUpperCase()).length(), ParseString.indexOf(((new String("</CreatedByAppName>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strDocImageIndex = CopyString.substring(ParseString.indexOf(((new String("<ISIndex>")).toUpperCase())) + new String("<ISIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</ISIndex>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strTextImageIndex = CopyString.substring(ParseString.indexOf(((new String("<TextISIndex>")).toUpperCase())) + new String("<TextISIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</TextISIndex>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<DocumentSize>")).toUpperCase())) + new String("<DocumentSize>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentSize>")).toUpperCase()))));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_nDocOrderNo = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<DocOrderNo>")).toUpperCase())) + new String("<DocOrderNo>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocOrderNo>")).toUpperCase())))); 
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strFileDateTime = CopyString.substring(ParseString.indexOf(((new String("<FiledDateTime>")).toUpperCase())) + new String("<FiledDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</FiledDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_nFTSDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<FTSDocumentIndex>")).toUpperCase())) + new String("<FTSDocumentIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</FTSDocumentIndex>")).toUpperCase())))); 
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }

		try
		{
			documentProp.m_strODMADocumentIndex = CopyString.substring(ParseString.indexOf(((new String("<ODMADocumentIndex>")).toUpperCase())) + new String("<ODMADocumentIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</ODMADocumentIndex>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }

		try
		{
			documentProp.m_cEnableLog = ((String)(CopyString.substring(ParseString.indexOf(((new String("<EnableLog>")).toUpperCase())) + new String("<EnableLog>".toUpperCase()).length(), ParseString.indexOf(((new String("</EnableLog>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }

		try
		{
			documentProp.m_cDocumentLock = ((String)(CopyString.substring(ParseString.indexOf(((new String("<DocumentLock>")).toUpperCase())) + new String("<DocumentLock>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentLock>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }

		// lock by user
		try
		{
			documentProp.m_strLockByUser = CopyString.substring(ParseString.indexOf(((new String("<LockByUser>")).toUpperCase())) + new String("<LockByUser>".toUpperCase()).length(), ParseString.indexOf(((new String("</LockByUser>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try 
		{
			documentProp.m_strComment = CopyString.substring(ParseString.indexOf(((new String("<Comment>")).toUpperCase())) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf(((new String("</Comment>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }

		try 
		{
			documentProp.m_strDocumentAuthor = CopyString.substring(ParseString.indexOf(((new String("<Author>")).toUpperCase())) + new String("<Author>".toUpperCase()).length(), ParseString.indexOf(((new String("</Author>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }

		try 
		{
			documentProp.m_cFTSFlag = ((String)(CopyString.substring(ParseString.indexOf(((new String("<FTSFlag>")).toUpperCase())) + new String("<FTSFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</FTSFlag>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }

		try
		{
			documentProp.m_cDocStatus = ((String)(CopyString.substring(ParseString.indexOf(((new String("<DocStatus>")).toUpperCase())) + new String("<DocStatus>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocStatus>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strCheckoutBy = CopyString.substring(ParseString.indexOf(((new String("<CheckoutBy>")).toUpperCase())) + new String("<CheckoutBy>".toUpperCase()).length(), ParseString.indexOf(((new String("</CheckoutBy>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_cFinalizedFlag = ((String)(CopyString.substring(ParseString.indexOf(((new String("<FinalizedFlag>")).toUpperCase())) + new String("<FinalizedFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</FinalizedFlag>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strFinalizedBy = CopyString.substring(ParseString.indexOf(((new String("<FinalizedBy>")).toUpperCase())) + new String("<FinalizedBy>".toUpperCase()).length(), ParseString.indexOf(((new String("</FinalizedBy>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_strFinalizedDateTime = CopyString.substring(ParseString.indexOf(((new String("<FinalizedDateTime>")).toUpperCase())) + new String("<FinalizedDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</FinalizedDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
	
		try
		{
			documentProp.m_strLoginUserRights = CopyString.substring(ParseString.indexOf(((new String("<LoginUserRights>")).toUpperCase())) + new String("<LoginUserRights>".toUpperCase()).length(), ParseString.indexOf(((new String("</LoginUserRights>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		// A "#" is appended after every keyword, so "A" and "B" give "A#B#". With no keywords,
		// m_strKeywordsList is left at its default.
		try
		{
			int noOfKeywords = getNoOfFields("Keyword");
			if(noOfKeywords > 0)
			{
				int i = 0;
				StringBuilder strBuffer = new StringBuilder();
				strBuffer.append(getFirstValueOf("Keyword"));
				strBuffer.append("#");
				for(i = 1; i < noOfKeywords; i ++)
				{
					strBuffer.append(getNextValueOf("Keyword"));
					strBuffer.append("#");
				}
				documentProp.m_strKeywordsList = strBuffer.toString();
			}
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_cFillDataAlsoFlag = ((String)(CopyString.substring(ParseString.indexOf(((new String("<FillDataAlsoFlag>")).toUpperCase())) + new String("<FillDataAlsoFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</FillDataAlsoFlag>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_cACLMoreFlag = ((String)(CopyString.substring(ParseString.indexOf(((new String("<ACLMoreFlag>")).toUpperCase())) + new String("<ACLMoreFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</ACLMoreFlag>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }
		try
		{
			documentProp.m_cCheckOutStatus = ((String)(CopyString.substring(ParseString.indexOf(((new String("<CheckoutStatus>")).toUpperCase())) + new String("<CheckoutStatus>".toUpperCase()).length(), ParseString.indexOf(((new String("</CheckoutStatus>")).toUpperCase()))))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", (Exception)e); }


		// this part is for the Data Definition
		int start = ParseString.indexOf(((new String("<DataDefinition>")).toUpperCase()));
		// If the section is missing, start is -1 and end is 16, because -1 plus the 17 characters
		// of the closing tag is 16. That range is what gets passed on.
		int end = ParseString.indexOf(((new String("</DataDefinition>")).toUpperCase())) + (new String("</DataDefinition>".toUpperCase())).length();
		int NoOfFields = getNoOfFields("Field", start, end);
		if(NoOfFields > 0)
		{
			int i = 0;
			int id = 0;
			// Each pass searches from BeginPos up to the next closing Field tag, so fields are
			// read in document order, one per pass.
			int BeginPos = start;
			int EndPos = 0;
			int startPos = 0;
			StringBuilder value = null;
			for(i = 0; i < NoOfFields; i ++)
			{
				value = new StringBuilder();
				EndPos = ParseString.indexOf(((new String("</Field>")).toUpperCase()), BeginPos) + (new String("</Field>".toUpperCase())).length();
				// IndexId is read outside any try. A field without it, or with a non-numeric id,
				// throws out of the whole method, and the document data already read is lost with
				// it.
				id = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<IndexId>")).toUpperCase()), BeginPos) + (new String("<IndexId>".toUpperCase())).length(), ParseString.indexOf(((new String("</IndexId>")).toUpperCase()), BeginPos)));
				
				try
				{
					startPos = ParseString.indexOf(((new String("<IndexName>")).toUpperCase()), BeginPos);
					// startPos < EndPos keeps each lookup inside the current field. A tag found
					// only in a later field lies past EndPos and is skipped, which leaves this
					// slot empty.
					if(startPos < EndPos)
						value.append(CopyString.substring(ParseString.indexOf(((new String("<IndexName>")).toUpperCase()), BeginPos) + new String("<IndexName>".toUpperCase()).length(), ParseString.indexOf(((new String("</IndexName>")).toUpperCase()), BeginPos)));
				}
				catch(StringIndexOutOfBoundsException e) { value.append(" "); }
				// Every slot is ended with char 255, so the stored string always has five slots in
				// this order: name, type, length, attribute, value. For example, name "AMT", type
				// "I", length "10", attribute "0" and value "25" give AMT, I, 10, 0 and 25, each
				// followed by char 255.
				value.append((char)255);

				try
				{			
					startPos = ParseString.indexOf(((new String("<IndexType>")).toUpperCase()), BeginPos);
					if(startPos < EndPos)
					{
						String str = CopyString.substring(ParseString.indexOf(((new String("<IndexType>")).toUpperCase()), BeginPos) + new String("<IndexType>".toUpperCase()).length(), ParseString.indexOf(((new String("</IndexType>")).toUpperCase()), BeginPos));
						// An empty type found inside the field is stored as one space, so that
						// slot does not come out empty.
						if(str.equals(""))
							value.append(" ");
						else
							value.append(str);
					}
				}
				catch(StringIndexOutOfBoundsException e) { value.append(" "); }
				value.append((char)255);

				// When the length or attribute cannot be cut, "0" is appended instead of a space.
				try
				{
					startPos = ParseString.indexOf(((new String("<IndexLength>")).toUpperCase()), BeginPos);
					if(startPos < EndPos)
						value.append(CopyString.substring(ParseString.indexOf(((new String("<IndexLength>")).toUpperCase()), BeginPos) + new String("<IndexLength>".toUpperCase()).length(), ParseString.indexOf(((new String("</IndexLength>")).toUpperCase()), BeginPos)));
				}
				catch(StringIndexOutOfBoundsException e) { value.append(0); }
				value.append((char)255);

				try
				{
					startPos = ParseString.indexOf(((new String("<IndexAttribute>")).toUpperCase()), BeginPos);
					if(startPos < EndPos)
						value.append(CopyString.substring(ParseString.indexOf(((new String("<IndexAttribute>")).toUpperCase()), BeginPos) + new String("<IndexAttribute>".toUpperCase()).length(), ParseString.indexOf(((new String("</IndexAttribute>")).toUpperCase()), BeginPos)));
				}
				catch(StringIndexOutOfBoundsException e) { value.append(0); }
				value.append((char)255);

				try
				{			
					startPos = ParseString.indexOf(((new String("<IndexValue>")).toUpperCase()), BeginPos);
					// Unlike the other slots, a value tag outside this field still puts a space in
					// its slot.
					if(startPos < EndPos)
						value.append(CopyString.substring(ParseString.indexOf(((new String("<IndexValue>")).toUpperCase()), BeginPos) + new String("<IndexValue>".toUpperCase()).length(), ParseString.indexOf(((new String("</IndexValue>")).toUpperCase()), BeginPos)));
					else 
						value.append(" ");
				}
				catch(StringIndexOutOfBoundsException e) { value.append(" "); }
				value.append((char)255);
				// Moving BeginPos past this field's closing tag makes the next pass start at the
				// following field.
				BeginPos = EndPos;
				documentProp.m_vDocumentData.addElement(new JPDBIdValues(id, value.toString()));
			}
		}
		// end of the Data definition part

		// this part is for the global index
		start = ParseString.indexOf(((new String("<GlobalIndexes>")).toUpperCase()));
		end = ParseString.indexOf(((new String("</GlobalIndexes>")).toUpperCase())) + (new String("</GlobalIndexes>".toUpperCase())).length();
		NoOfFields = getNoOfFields("Field", start, end);
		if(NoOfFields > 0)
		{
			// The count is narrowed to short, so it must stay at or below 32767. With no fields,
			// m_vGlobalIndexData keeps its default.
			documentProp.m_vGlobalIndexData = getGlobalIndexList(start, (short)NoOfFields);
		}

		return documentProp;
	}
	
}
