package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBFolderProperty;
import java.util.Vector;

// This file shows part of the XMLParser class. This part reads folder records out of the parsed XML
// text and fills a folder property object for each one, including its field data.
// Members used here and declared elsewhere in the class:
//   public Vector getDataList(int StartPos, short NoOfFields)
//   public int getNoOfFields(String tag, int startPos, int endPos)
public class XMLParser
{
	private String ParseString 		= null;		// parsing string
	private String CopyString 		= null;		// copy of the parsing string
		
	/**
	 * Reads NoOfFolders folder records in document order and returns one JPDBFolderProperty per
	 * record. Tags are searched in ParseString and the values are cut from CopyString at the same
	 * offsets, so the two strings must line up character for character. Each tag is searched in
	 * upper case, so only upper-case tags in ParseString match. The loop trusts the count: it runs
	 * exactly NoOfFolders times, and 0 gives an empty list.
	 */
	public Vector getFolderList(short NoOfFolders)
	{
		Vector folderList = new Vector(NoOfFolders);
		JPDBFolderProperty folderProp = null;
		int BeginPos = 0;
		int EndPos = 0;
		
		// Only the first record is located by its opening tag. Later records are searched from
		// just past the previous closing tag.
		BeginPos = ParseString.indexOf("<Folder>".toUpperCase(), BeginPos);
		
		for (int i = 0; i < NoOfFolders; i++)
		{
			folderProp = new JPDBFolderProperty();
						
			// EndPos points just past this record's closing tag. For example, a closing tag at
			// offset 100 gives 100 + 9 = 109. It bounds the guarded lookups below and becomes the
			// next BeginPos.
			EndPos = ParseString.indexOf("</Folder>".toUpperCase(), BeginPos) + 
				(new String("</Folder>".toUpperCase())).length();

			// Each field has its own try block, so a missing or malformed tag only leaves that one
			// field at its default and parsing goes on. Only StringIndexOutOfBoundsException is
			// caught. A NumberFormatException from an empty or non-numeric value leaves the whole
			// call.
			try
			{
				folderProp.m_nFolderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FolderIndex>".toUpperCase(), BeginPos) +
				(new String("<FolderIndex>".toUpperCase())).length(), ParseString.indexOf("</FolderIndex>".toUpperCase(), BeginPos)));
				
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			// This field has no try block, so a StringIndexOutOfBoundsException here ends the
			// whole call instead of being logged.
			folderProp.m_nParentFolderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ParentFolderIndex>".toUpperCase(), BeginPos) +
				(new String("<ParentFolderIndex>".toUpperCase())).length(), ParseString.indexOf("</ParentFolderIndex>".toUpperCase(), BeginPos)));
			try
			{
				folderProp.m_nNoOfSubFolders = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfSubFolders>".toUpperCase(), BeginPos) +
					(new String("<NoOfSubFolders>".toUpperCase())).length(), ParseString.indexOf("</NoOfSubFolders>".toUpperCase(), BeginPos)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				folderProp.m_nNoOfDocs = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfDocuments>".toUpperCase(), BeginPos) +
				(new String("<NoOfDocuments>".toUpperCase())).length(), ParseString.indexOf("</NoOfDocuments>".toUpperCase(), BeginPos)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<FolderName>".toUpperCase(), BeginPos);
				// The guard skips the field when its opening tag is first found at or past the end
				// of this record, so a later folder's value is not taken.
				if (startPos < EndPos)
				{
					folderProp.m_strFolderName = CopyString.substring(ParseString.indexOf("<FolderName>".toUpperCase(), BeginPos) +
						(new String("<FolderName>".toUpperCase())).length(), ParseString.indexOf("</FolderName>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<Owner>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strOwner = CopyString.substring(ParseString.indexOf("<Owner>".toUpperCase(), BeginPos) + 
						(new String("<Owner>".toUpperCase())).length(), ParseString.indexOf("</Owner>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				// Short.parseShort limits this value to -32768..32767. A larger number throws
				// NumberFormatException, which is not caught here.
				folderProp.m_nOwnerId = Short.parseShort(CopyString.substring(ParseString.indexOf("<OwnerIndex>".toUpperCase(), BeginPos) + 
					(new String("<OwnerIndex>".toUpperCase())).length(), ParseString.indexOf("</OwnerIndex>".toUpperCase(), BeginPos)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
		
			try
			{	
				int startPos = ParseString.indexOf("<CreationDateTime>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strCreatedDateTime = CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase(), BeginPos) + 
						(new String("<CreationDateTime>".toUpperCase())).length(), ParseString.indexOf("</CreationDateTime>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
		
			try
			{	
				int startPos = ParseString.indexOf("<RevisedDateTime>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strRevisedDateTime = CopyString.substring(ParseString.indexOf("<RevisedDateTime>".toUpperCase(), BeginPos) + 
						(new String("<RevisedDateTime>".toUpperCase())).length(), ParseString.indexOf("</RevisedDateTime>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{	
				int startPos = ParseString.indexOf("<AccessDateTime>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strAccessDateTime = CopyString.substring(ParseString.indexOf("<AccessDateTime>".toUpperCase(), BeginPos) +
						(new String("<AccessDateTime>".toUpperCase())).length(), ParseString.indexOf("</AccessDateTime>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<DeletedDateTime>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strDeletedDateTime = CopyString.substring(ParseString.indexOf("<DeletedDateTime>".toUpperCase(), BeginPos) +
						(new String("<DeletedDateTime>".toUpperCase())).length(), ParseString.indexOf("</DeletedDateTime>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{	
				int startPos = ParseString.indexOf("<ReferenceFlag>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					// charAt(0) keeps only the first character. Empty content throws
					// StringIndexOutOfBoundsException, which is caught and logged, and the flag
					// keeps its default.
					folderProp.m_cReferenceFlag = (new String(CopyString.substring(ParseString.indexOf("<ReferenceFlag>".toUpperCase(), BeginPos) + 
						(new String("<ReferenceFlag>".toUpperCase())).length(), ParseString.indexOf("</ReferenceFlag>".toUpperCase(), BeginPos)))).charAt(0);
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
		
			try
			{
				// Numeric lookups are not bounded by EndPos. They take the first matching tag at
				// or after BeginPos.
				folderProp.m_nDataDefinitionIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) +
					(new String("<DataDefIndex>".toUpperCase())).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase(), BeginPos)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<DataDefName>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strDataDefName = CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase(), BeginPos) +
						(new String("<DataDefName>".toUpperCase())).length(), ParseString.indexOf("</DataDefName>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<AccessType>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_cAccessType = (new String(CopyString.substring(ParseString.indexOf("<AccessType>".toUpperCase(), BeginPos) +
						(new String("<AccessType>".toUpperCase())).length(), ParseString.indexOf("</AccessType>".toUpperCase(), BeginPos)))).charAt(0);
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				folderProp.m_nImageVolIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ImageVolumeIndex>".toUpperCase(), BeginPos) +
					(new String("<ImageVolumeIndex>".toUpperCase())).length(), ParseString.indexOf("</ImageVolumeIndex>".toUpperCase(), BeginPos)));
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<FolderType>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_cFolderType = (new String(CopyString.substring(ParseString.indexOf("<FolderType>".toUpperCase(), BeginPos) +
						(new String("<FolderType>".toUpperCase())).length(), ParseString.indexOf("</FolderType>".toUpperCase(), BeginPos)))).charAt(0);
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<FolderLock>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_cFolderLock = (new String(CopyString.substring(ParseString.indexOf("<FolderLock>".toUpperCase(), BeginPos) + 
						(new String("<FolderLock>".toUpperCase())).length(), ParseString.indexOf("</FolderLock>".toUpperCase(), BeginPos)))).charAt(0);
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<LockByUser>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strLockByUser = CopyString.substring(ParseString.indexOf("<LockByUser>".toUpperCase(), BeginPos) 
						+ (new String("<LockByUser>".toUpperCase())).length(), ParseString.indexOf("</LockByUser>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<MappedDirectory>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strMappedDirectory = CopyString.substring(ParseString.indexOf("<MappedDirectory>".toUpperCase(), BeginPos) +
						(new String("<MappedDirectory>".toUpperCase())).length(), ParseString.indexOf("</MappedDirectory>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<Location>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_cLocation = (new String(CopyString.substring(ParseString.indexOf("<Location>".toUpperCase(), BeginPos) + 
						(new String("<Location>".toUpperCase())).length(), ParseString.indexOf("</Location>".toUpperCase(), BeginPos)))).charAt(0);
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<ExpiryDateTime>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strExpiryDateTime = CopyString.substring(ParseString.indexOf("<ExpiryDateTime>".toUpperCase(), BeginPos) +
						(new String("<ExpiryDateTime>".toUpperCase())).length(), ParseString.indexOf("</ExpiryDateTime>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<VersionFlag>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_cVersionFlag = (new String(CopyString.substring(ParseString.indexOf("<VersionFlag>".toUpperCase(), BeginPos) + 
						(new String("<VersionFlag>".toUpperCase())).length(), ParseString.indexOf("</VersionFlag>".toUpperCase(), BeginPos)))).charAt(0);
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<Comment>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					// The opening tag's length is added to skip past it, so the substring starts
					// at the value itself.
					folderProp.m_strComment = CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase(), BeginPos) + 
						("<Comment>".toUpperCase()).length(), ParseString.indexOf("</Comment>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<FinalizedFlag>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_cFinalizedFlag = (new String(CopyString.substring(ParseString.indexOf("<FinalizedFlag>".toUpperCase(), BeginPos) +
						(new String("<FinalizedFlag>".toUpperCase())).length(), ParseString.indexOf("</FinalizedFlag>".toUpperCase(), BeginPos)))).charAt(0);
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<FinalizedBy>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strFinalizedBy = CopyString.substring(ParseString.indexOf("<FinalizedBy>".toUpperCase(), BeginPos) +
						(new String("<FinalizedBy>".toUpperCase())).length(), ParseString.indexOf("</FinalizedBy>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<FinalizedDateTime>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strFinalizedDateTime = CopyString.substring(ParseString.indexOf("<FinalizedDateTime>".toUpperCase(), BeginPos) +
						(new String("<FinalizedDateTime>".toUpperCase())).length(), ParseString.indexOf("</FinalizedDateTime>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<LoginUserRights>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strLoginUserRights = CopyString.substring(ParseString.indexOf("<LoginUserRights>".toUpperCase(), BeginPos) +
						(new String("<LoginUserRights>".toUpperCase())).length(), ParseString.indexOf("</LoginUserRights>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_cFillDataAlsoFlag = (new String(CopyString.substring(ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase(), BeginPos)
						+ (new String("<FillDataAlsoFlag>".toUpperCase())).length(), ParseString.indexOf("</FillDataAlsoFlag>".toUpperCase(), BeginPos)))).charAt(0);
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<ACL>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_strACL = CopyString.substring(ParseString.indexOf("<ACL>".toUpperCase(), BeginPos) +
						(new String("<ACL>".toUpperCase())).length(), ParseString.indexOf("</ACL>".toUpperCase(), BeginPos));
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				int startPos = ParseString.indexOf("<ACLMoreFlag>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					folderProp.m_cACLMoreFlag = (new String(CopyString.substring(ParseString.indexOf("<ACLMoreFlag>".toUpperCase(), BeginPos) +
						(new String("<ACLMoreFlag>".toUpperCase())).length(), ParseString.indexOf("</ACLMoreFlag>".toUpperCase(), BeginPos)))).charAt(0);
				}
			}
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			// Fields are counted only between BeginPos and EndPos, so that fields of later records
			// are not counted for this folder. The int result is narrowed to short.
			short NoOfFields = (short)(getNoOfFields("Field", BeginPos, EndPos));

			// With no fields, m_vFolderData is not assigned and keeps whatever JPDBFolderProperty
			// sets by default.
			if (NoOfFields > 0)
			{
				folderProp.m_vFolderData = getDataList(BeginPos, NoOfFields);
				// Drops the spare capacity, since the list is not grown after parsing.
				folderProp.m_vFolderData.trimToSize();
			}

			folderList.addElement(folderProp);
			
			
			// Moves the search start past this record's closing tag, so the next pass finds the
			// next folder rather than this one again.
			BeginPos = EndPos;
		}
		
		return folderList;
	}
}
