package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBAlarm;
import Jdts.DataObject.JPDBAnnotationGroupProperty;
import Jdts.DataObject.JPDBApplicationProperty;
import Jdts.DataObject.JPDBAttachment;
import Jdts.DataObject.JPDBAuditLog;
import Jdts.DataObject.JPDBCabinetProperty;
import Jdts.DataObject.JPDBCabinetStructure;
import Jdts.DataObject.JPDBDataDefFieldProperty;
import Jdts.DataObject.JPDBDataDefProperty;
import Jdts.DataObject.JPDBDocumentProperty;
import Jdts.DataObject.JPDBFTSDocument;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBForm;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBFragmentComp;
import Jdts.DataObject.JPDBGlobalIndexProperty;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISIdPath;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBISVolBlockList;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBISVolumeForSite;
import Jdts.DataObject.JPDBIdValues;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBMessage;
import Jdts.DataObject.JPDBMoveDoc;
import Jdts.DataObject.JPDBReference;
import Jdts.DataObject.JPDBReminder;
import Jdts.DataObject.JPDBSearchProperty;
import Jdts.DataObject.JPDBServiceProperty;
import Jdts.DataObject.JPDBUserGroupACL;
import Jdts.DataObject.JPDBUserProperty;
import Jdts.DataObject.JPDBVersionProperty;

import java.math.BigDecimal;
import java.util.StringTokenizer;
import java.util.Vector;

/*
 * Reads values out of an XML string by looking up its tags. Lookups are done on
 * ParseString and the values are cut out of CopyString, which keeps the original case.
 */
public class XMLParser {

	private String ParseString			=	null;
	private String CopyString			=	null;
	private String TransactionName		=	null;
	private int IndexOfPrevSrch;

	//===================================================================
	//
	//	Constructor: initializes the String objects required for parsing
	//
	//===================================================================
	public XMLParser(String ParseThisString)
	{
		this.CopyString	=	new String(ParseThisString);
		// Offsets are found in ParseString but used to cut CopyString. The two strings must stay
		// the same length and line up character for character, or the cut values shift. This lets
		// tags match in any case while values keep their original case. Each character is
		// upper-cased on its own, as the tags are, and one whose upper-case form is longer, such
		// as the German sharp s, is kept as it is.
		char[] upper	=	CopyString.toCharArray();
		for(int i=0;i<upper.length;i++)
		{
			String one	=	String.valueOf(upper[i]).toUpperCase();
			if(one.length()==1)
				upper[i]	=	one.charAt(0);
		}
		this.ParseString	=	new String(upper);
	}

	//===================================================================
	//
	//	Constructor: keeps the case of the string, so tags are matched exactly
	//
	//===================================================================
	public XMLParser(String ParseThisString,boolean IgnoreCase)
	{
		this.CopyString	=	new String(ParseThisString);
		// ParseString is the same text as CopyString, so tags must be passed in the exact case
		// they have in the XML. The IgnoreCase argument is not read.
		this.ParseString	=	CopyString;
	}


	//=========================================================================
	//
	//	function takes no parameter & returns the Error code of the request.
	//
	//=========================================================================
	public int getErrorCode()
	{
		// The value starts at the opening tag's index plus its length. For example,
		// "<STATUS>0</STATUS>" gives start 8 and end 9, which is "0". A missing closing tag throws
		// StringIndexOutOfBoundsException, and non-numeric text throws NumberFormatException. Both
		// reach the caller.
		return Integer.parseInt((CopyString.substring(ParseString.indexOf("<Status>".toUpperCase())+(new String("<Status>".toUpperCase())).length(),ParseString.indexOf("</Status>".toUpperCase()))));
	}

	//=========================================================================
	//
	// function takes no parameter & returns the Error message of the request.
	//
	//=========================================================================
	public String getErrorMessage()
	{
		try
		{
			// Any exception, including a missing tag, gives "".
			return new String (CopyString.substring(ParseString.indexOf("<Error>".toUpperCase())+(new String("<Error>".toUpperCase())).length(),ParseString.indexOf("</Error>".toUpperCase())));
		}
		catch(Exception e)
		{
			return "";
		}
	}

	//=========================================================================
	//
	// function takes no parameter & returns The Request Type (Option) Value.
	//
	//=========================================================================
	public String getServiceName()
	{
		try
		{
			String serviceName	=	new String (CopyString.substring(ParseString.indexOf("<Option>".toUpperCase())+(new String("<Option>".toUpperCase())).length(),ParseString.indexOf("</Option>".toUpperCase())));
			// This also records the option value in TransactionName. A missing tag rethrows the
			// exception to the caller.
			this.TransactionName	=	new String(serviceName);
			return serviceName ;
		}catch(StringIndexOutOfBoundsException e)
		{
			throw e;
		}
	}

	//=======================================================
	//
	//	Method return true if XML is in proper format.
	//
	//=======================================================
	public boolean validateXML()
	{
		try
		{			
			String str	=	"<?xml version=\"1.0\"".toUpperCase();

			// This checks only that the declaration text appears somewhere, not that the XML is
			// well formed; an encoding or standalone attribute may follow the version. With the
			// case-keeping constructor, the declaration must be written in upper case to match.
			int index	=	ParseString.indexOf(str);
			if(index!=-1)
				return true;
			else
				return false;
		}catch(StringIndexOutOfBoundsException e)
		{
			return false;
		}
	}

	//=================================================================================
	//
	//	getValueOf() returns the value contained in (xml) tags passed to it.
	//
	//=================================================================================
	public String getValueOf(String ValueOf)
	{
		try
		{
			ValueOf=ValueOf.toUpperCase();
			// The first opening tag and the first closing tag are used, so nested or repeated tags
			// of the same name are not told apart. A missing closing tag gives "".
			return new String(CopyString.substring(ParseString.indexOf("<"+ValueOf+">")+(new String("<"+ValueOf+">")).length(),ParseString.indexOf("</"+ValueOf+">")));
		}catch(StringIndexOutOfBoundsException e)
		{
			return "";
		}
	}

	//=================================================================================
	//
	//	getValueOfInfoPathXmlNode() returns the value of a node whose opening tag
	//	may also carry attributes.
	//
	//=================================================================================
	public String getValueOfInfoPathXmlNode(String ValueOf)
	{
		try
		{
			ValueOf=ValueOf.toUpperCase();
			// The opening tag is the first one whose name is followed by '>', '/' or white space,
			// so a longer name that starts with it is skipped. The value starts after the first '>'
			// that follows it, so attributes are allowed. For example, <NODE a="1">x</NODE> gives "x".
			int start = ParseString.indexOf("<"+ValueOf);
			while(start != -1 && "> \t\r\n/".indexOf(ParseString.charAt(start+ValueOf.length()+1)) == -1)
				start = ParseString.indexOf("<"+ValueOf, start+1);
			return new String(CopyString.substring(ParseString.indexOf(">",start)+1,ParseString.indexOf("</"+ValueOf+">")));
		}catch(StringIndexOutOfBoundsException e)
		{
			return "";
		}
	}

	// Returns strDefaultValue when the tag is missing or empty.
	public String getValueOf(String ValueOf,String strDefaultValue)
	{
		try
		{
			ValueOf=ValueOf.toUpperCase();
			int startIndex = ParseString.indexOf("<"+ValueOf+">");
			// An absent opening tag, an empty value or bad bounds all give strDefaultValue.
			if(startIndex == -1)
			{
				return strDefaultValue;
			}
			String ValueName =new String(CopyString.substring(startIndex+(new String("<"+ValueOf+">")).length(),ParseString.indexOf("</"+ValueOf+">"))) ;
			if(ValueName.equals(""))
			{
				ValueName = strDefaultValue;
			}
			return ValueName;
		}catch(StringIndexOutOfBoundsException e)
		{
			return strDefaultValue;
		}
	}

	// Looks the tag up as given, without changing its case.
	public String getValueOf(String ValueOf,boolean IgnoreCase)
	{
		try
		{
			// The tag is not upper-cased here, so this only matches when its case is the same as
			// in ParseString.
			return new String(CopyString.substring(ParseString.indexOf("<"+ValueOf+">")+(new String("<"+ValueOf+">")).length(),ParseString.indexOf("</"+ValueOf+">")));
		}catch(StringIndexOutOfBoundsException e)
		{
			return "";
		}
	}

	//=================================================================================
	//
	//	getFirstValueOf() returns the First found value contained inside <ValueOf></ValueOf>.
	//
	//=================================================================================
	public String getFirstValueOf(String ValueOf)
	{
		try
		{
			ValueOf=ValueOf.toUpperCase();
			// This sets the cursor that getNextValueOf continues from. Call it before iterating
			// over repeated tags.
			IndexOfPrevSrch			=	ParseString.indexOf(new String("<"+ValueOf+">"));
			return new String(CopyString.substring((IndexOfPrevSrch + (new String("<"+ValueOf+">")).length()),ParseString.indexOf("</"+ValueOf+">")));
			}catch(StringIndexOutOfBoundsException e)
		{
			return "";
		}
	}

	//=================================================================================
	//
	//	getNextValueOf() returns the Next found value contained inside <ValueOf></ValueOf>
	//
	//=================================================================================
	public String getNextValueOf(String ValueOf)
	{
		try
		{
			ValueOf=ValueOf.toUpperCase();
			// The search starts after the previous opening tag, so each call returns the next
			// occurrence. The closing tag is looked up from the new opening, so each value comes
			// from its own element.
			IndexOfPrevSrch			=	ParseString.indexOf
										(	new String("<"+ValueOf+">")
											,
											IndexOfPrevSrch + 
												(new String("<"+ValueOf+">")).length()
										);
			// At the end of the matches this gives "". IndexOfPrevSrch is left at -1, so start
			// again with getFirstValueOf.
			if(IndexOfPrevSrch == -1)
				return "";
			return new String(CopyString.substring((IndexOfPrevSrch + (new String("<"+ValueOf+">")).length()),ParseString.indexOf("</"+ValueOf+">", IndexOfPrevSrch)));
			}catch(StringIndexOutOfBoundsException e)
		{
			return "";
		}
	}

	//===========================================================================================================================================================
	//
	//	function for getting jpdbfolderproperty object from xml parser.
	//
	//===========================================================================================================================================================
	public JPDBFolderProperty getFolderProperty()
	{
		JPDBFolderProperty	folderProp =new JPDBFolderProperty();
		
		try
		{
			
			// Each property is parsed in its own try block. A missing or malformed tag is logged
			// and leaves that one property at its default, and a non-numeric value is handled the
			// same way.
			folderProp.m_nFolderIndex			=	Integer.parseInt((CopyString.substring(ParseString.indexOf("<FolderIndex>".toUpperCase())+(new String("<FolderIndex>".toUpperCase())).length(),ParseString.indexOf("</FolderIndex>".toUpperCase()))));
		}catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("", "", e);
					
		}




		try
		{
			folderProp.m_nParentFolderIndex		=	Integer.parseInt((CopyString.substring(ParseString.indexOf("<ParentFolderIndex>".toUpperCase())+(new String("<ParentFolderIndex>".toUpperCase())).length(),ParseString.indexOf("</ParentFolderIndex>".toUpperCase())))) ;
			
			
		}catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("", "", e);
					
		}

		{
			try
			{
				folderProp.m_nNoOfSubFolders	=	Integer.parseInt((CopyString.substring(ParseString.indexOf("<NoOfSubFolders>".toUpperCase())+(new String("<NoOfSubFolders>".toUpperCase())).length(),ParseString.indexOf("</NoOfSubFolders>".toUpperCase())))) ;
			}catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_nNoOfDocs			=	Integer.parseInt((CopyString.substring(ParseString.indexOf("<NoOfDocuments>".toUpperCase())+(new String("<NoOfDocuments>".toUpperCase())).length(),ParseString.indexOf("</NoOfDocuments>".toUpperCase())))) ;
			}catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strFolderName		=	CopyString.substring(ParseString.indexOf("<FolderName>".toUpperCase())+(new String("<FolderName>".toUpperCase())).length(),ParseString.indexOf("</FolderName>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strOwner			=	CopyString.substring(ParseString.indexOf("<Owner>".toUpperCase())+(new String("<Owner>".toUpperCase())).length(),ParseString.indexOf("</Owner>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				// parseShort accepts only -32768 to 32767. A larger owner index throws
				// NumberFormatException, which is logged, and the field keeps its default.
				folderProp.m_nOwnerId			=	Short.parseShort(CopyString.substring(ParseString.indexOf("<OwnerIndex>".toUpperCase())+(new String("<OwnerIndex>".toUpperCase())).length(),ParseString.indexOf("</OwnerIndex>".toUpperCase()))) ;
			}catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strCreatedDateTime	=	CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase())+(new String("<CreationDateTime>".toUpperCase())).length(),ParseString.indexOf("</CreationDateTime>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strRevisedDateTime	=	CopyString.substring(ParseString.indexOf("<RevisedDateTime>".toUpperCase())+(new String("<RevisedDateTime>".toUpperCase())).length(),ParseString.indexOf("</RevisedDateTime>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strAccessDateTime	=	CopyString.substring(ParseString.indexOf("<AccessDateTime>".toUpperCase())+(new String("<AccessDateTime>".toUpperCase())).length(),ParseString.indexOf("</AccessDateTime>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strDeletedDateTime	=	CopyString.substring(ParseString.indexOf("<DeletedDateTime>".toUpperCase())+(new String("<DeletedDateTime>".toUpperCase())).length(),ParseString.indexOf("</DeletedDateTime>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				// charAt(0) on an empty tag throws StringIndexOutOfBoundsException, which is
				// caught and logged. The flag then keeps its default.
				folderProp.m_cReferenceFlag		=	(new String(CopyString.substring(ParseString.indexOf("<ReferenceFlag>".toUpperCase())+(new String("<ReferenceFlag>".toUpperCase())).length(),ParseString.indexOf("</ReferenceFlag>".toUpperCase())))).charAt(0) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_nDataDefinitionIndex	=	Integer.parseInt((CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase())+(new String("<DataDefIndex>".toUpperCase())).length(),ParseString.indexOf("</DataDefIndex>".toUpperCase())))) ;
			}catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strDataDefName		=	CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase())+(new String("<DataDefName>".toUpperCase())).length(),ParseString.indexOf("</DataDefName>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_cAccessType		=	(new String(CopyString.substring(ParseString.indexOf("<AccessType>".toUpperCase())+(new String("<AccessType>".toUpperCase())).length(),ParseString.indexOf("</AccessType>".toUpperCase())))).charAt(0) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_nImageVolIndex		=	Integer.parseInt((CopyString.substring(ParseString.indexOf("<ImageVolumeIndex>".toUpperCase())+(new String("<ImageVolumeIndex>".toUpperCase())).length(),ParseString.indexOf("</ImageVolumeIndex>".toUpperCase())))) ;
			}catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_cFolderType		=	(new String(CopyString.substring(ParseString.indexOf("<FolderType>".toUpperCase())+(new String("<FolderType>".toUpperCase())).length(),ParseString.indexOf("</FolderType>".toUpperCase())))).charAt(0) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_cFolderLock		=	(new String(CopyString.substring(ParseString.indexOf("<FolderLock>".toUpperCase())+(new String("<FolderLock>".toUpperCase())).length(),ParseString.indexOf("</FolderLock>".toUpperCase())))).charAt(0) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strLockByUser		=	CopyString.substring(ParseString.indexOf("<LockByUser>".toUpperCase())+(new String("<LockByUser>".toUpperCase())).length(),ParseString.indexOf("</LockByUser>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strMappedDirectory	=	CopyString.substring(ParseString.indexOf("<MappedDirectory>".toUpperCase())+(new String("<MappedDirectory>".toUpperCase())).length(),ParseString.indexOf("</MappedDirectory>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_cLocation			=	(new String(CopyString.substring(ParseString.indexOf("<Location>".toUpperCase())+(new String("<Location>".toUpperCase())).length(),ParseString.indexOf("</Location>".toUpperCase())))).charAt(0) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strExpiryDateTime	=	CopyString.substring(ParseString.indexOf("<ExpiryDateTime>".toUpperCase())+(new String("<ExpiryDateTime>".toUpperCase())).length(),ParseString.indexOf("</ExpiryDateTime>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_cVersionFlag		=	(new String(CopyString.substring(ParseString.indexOf("<VersionFlag>".toUpperCase())+(new String("<VersionFlag>".toUpperCase())).length(),ParseString.indexOf("</VersionFlag>".toUpperCase())))).charAt(0) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strComment			=	CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase())+(new String("<Comment>".toUpperCase())).length(),ParseString.indexOf("</Comment>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_cFinalizedFlag		=	(new String(CopyString.substring(ParseString.indexOf("<FinalizedFlag>".toUpperCase())+(new String("<FinalizedFlag>".toUpperCase())).length(),ParseString.indexOf("</FinalizedFlag>".toUpperCase())))).charAt(0) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strFinalizedBy		=	CopyString.substring(ParseString.indexOf("<FinalizedBy>".toUpperCase())+(new String("<FinalizedBy>".toUpperCase())).length(),ParseString.indexOf("</FinalizedBy>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strFinalizedDateTime	=	CopyString.substring(ParseString.indexOf("<FinalizedDateTime>".toUpperCase())+(new String("<FinalizedDateTime>".toUpperCase())).length(),ParseString.indexOf("</FinalizedDateTime>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strLoginUserRights	=	CopyString.substring(ParseString.indexOf("<LoginUserRights>".toUpperCase())+(new String("<LoginUserRights>".toUpperCase())).length(),ParseString.indexOf("</LoginUserRights>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_cFillDataAlsoFlag	=	(new String(CopyString.substring(ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase())+(new String("<FillDataAlsoFlag>".toUpperCase())).length(),ParseString.indexOf("</FillDataAlsoFlag>".toUpperCase())))).charAt(0) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_strACL				=	CopyString.substring(ParseString.indexOf("<ACL>".toUpperCase())+(new String("<ACL>".toUpperCase())).length(),ParseString.indexOf("</ACL>".toUpperCase())) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_cACLMoreFlag		=	(new String(CopyString.substring(ParseString.indexOf("<ACLMoreFlag>".toUpperCase())+(new String("<ACLMoreFlag>".toUpperCase())).length(),ParseString.indexOf("</ACLMoreFlag>".toUpperCase())))).charAt(0) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			// Each field's name, type, length, attribute and value are joined with a \u00ff separator.
			int NoOfFields = getNoOfFields("Field");
			// The field count comes from getNoOfFields. Each pass handles one Field element,
			// starting from BeginPos.
			if(NoOfFields>0)
			{
				int BeginPos = 0, EndPos = 0;
				for(int i=0;i<NoOfFields;i++)
				{
					StringBuilder value = new StringBuilder();

					// EndPos is the index just past this field's closing tag. A tag whose start is
					// not below EndPos belongs to a later field and is skipped, so that part of
					// the value stays empty.
					EndPos=ParseString.indexOf("</Field>".toUpperCase(),BeginPos) + new String("</Field>".toUpperCase()).length();
					// This parse is outside any try block. A field without IndexId, or with a
					// non-numeric one, ends the whole method with an exception.
					int id =Integer.parseInt((CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(),BeginPos)+(new String("<IndexId>".toUpperCase())).length(),ParseString.indexOf("</IndexId>".toUpperCase(),BeginPos)))) ;

					try
					{
						int startPos = ParseString.indexOf("<IndexName>".toUpperCase(),BeginPos);
						if(startPos<EndPos)
						{
							value.append(CopyString.substring(ParseString.indexOf("<IndexName>".toUpperCase(),BeginPos)+(new String("<IndexName>".toUpperCase())).length(),ParseString.indexOf("</IndexName>".toUpperCase(),BeginPos))) ;
						}
					}
					catch(StringIndexOutOfBoundsException e)
					{
						value.append(" ");
						
					}
						value.append("\u00ff");


					try
					{
						int startPos = ParseString.indexOf("<IndexType>".toUpperCase(),BeginPos);
						if(startPos<EndPos)
						{
							String str = CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase(),BeginPos)+(new String("<IndexType>".toUpperCase())).length(),ParseString.indexOf("</IndexType>".toUpperCase(),BeginPos));
							// An empty type is stored as a blank rather than "", so the slot is
							// never empty.
							if(str.equals(""))
								value.append(" ");
							else
								value.append(str);
						}
					}
					catch(StringIndexOutOfBoundsException e)
					{
						value.append('\0');
						
					}
						value.append("\u00ff");


					try
					{
						int startPos = ParseString.indexOf("<IndexLength>".toUpperCase(),BeginPos);
						if(startPos<EndPos)
						{
							value.append(CopyString.substring(ParseString.indexOf("<IndexLength>".toUpperCase(),BeginPos)+(new String("<IndexLength>".toUpperCase())).length(),ParseString.indexOf("</IndexLength>".toUpperCase(),BeginPos))) ;
						}
					}
					catch(StringIndexOutOfBoundsException e)
					{
						value.append(0);
						
					}
						value.append("\u00ff");


					try
					{
						int startPos = ParseString.indexOf("<IndexAttribute>".toUpperCase(),BeginPos);
						if(startPos<EndPos)
						{
							value.append(CopyString.substring(ParseString.indexOf("<IndexAttribute>".toUpperCase(),BeginPos)+(new String("<IndexAttribute>".toUpperCase())).length(),ParseString.indexOf("</IndexAttribute>".toUpperCase(),BeginPos))) ;
						}
					}
					catch(StringIndexOutOfBoundsException e)
					{
						value.append(0);
						
					}
					value.append("\u00ff");

					try
					{
						int startPos = ParseString.indexOf("<IndexValue>".toUpperCase(),BeginPos);
						if(startPos<EndPos)
						{
							value.append(CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(),BeginPos)+(new String("<IndexValue>".toUpperCase())).length(),ParseString.indexOf("</IndexValue>".toUpperCase(),BeginPos))) ;
						}
						else
						{
							value.append("");
						}
					}
					catch(StringIndexOutOfBoundsException e)
					{
						value.append("");						
					}
					// This moves the window just past the current field, so the next pass searches
					// only the following fields.
					BeginPos=EndPos;
					folderProp.m_vFolderData.addElement( new JPDBIdValues(id,value.toString()));
				}
			}
		}
		return folderProp;
	}

// Pulls user and group records out of the stored XML text and fills the matching property objects.
	/**
	 * Reads a single user record, using the first occurrence of each tag anywhere in the text.
	 */
	public JPDBUserProperty getUserProperty()
	{
		// Each field is cut out on its own, so a failing field only stays at its default and the
		// remaining fields are still read. StringIndexOutOfBoundsException covers a start index
		// past the end index and an empty UserAlive value given to charAt(0). For "<NAME>",
		// length 6, missing both tags gives start -1 + 6 = 5 and end -1, which throws. A
		// NumberFormatException from the short and int fields is caught the same way.
		JPDBUserProperty userProp = new JPDBUserProperty();
		//UserIndex
		try { userProp.m_nUserIndex =  Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase()) + new String("<UserIndex>".toUpperCase()).length() , ParseString.indexOf("</UserIndex>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }

		//Name
		try { userProp.m_strUserName = new String(CopyString.substring(ParseString.indexOf("<Name>".toUpperCase()) + new String("<Name>".toUpperCase()).length() 
					, ParseString.indexOf("</Name>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		
		//Password
		try { userProp.m_strSecWord=	new String(CopyString.substring(ParseString.indexOf("<Password>".toUpperCase()) + new String("<Password>".toUpperCase()).length() 
					,ParseString.indexOf("</Password>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }	
					
		//PersonalName		
		try { userProp.m_strPersonalName =  new String(CopyString.substring(ParseString.indexOf("<PersonalName>".toUpperCase()) + new String("<PersonalName>".toUpperCase()).length() 
					,ParseString.indexOf("</PersonalName>".toUpperCase()) ) ); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		//FamilyName		
		try { userProp.m_strFamilyName = new String(CopyString.substring(ParseString.indexOf("<FamilyName>".toUpperCase()) + new String("<FamilyName>".toUpperCase()).length() 
					, ParseString.indexOf("</FamilyName>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 
					
		//CreatedDateTime	
		try { userProp.m_strCreatedDateTime =  new String(CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase()) + new String("<CreationDateTime>".toUpperCase()).length() 
					,ParseString.indexOf("</CreationDateTime>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
					
		//ExpiryDateTime
		try { userProp.m_strExpiryDateTime = new String(CopyString.substring(ParseString.indexOf("<ExpiryDateTime>".toUpperCase()) + new String("<ExpiryDateTime>".toUpperCase()).length() 
					,ParseString.indexOf("</ExpiryDateTime>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
		
		//Privileges	
		try { userProp.m_strPrivileges =  new String(CopyString.substring(ParseString.indexOf("<Privileges>".toUpperCase()) + new String("<Privileges>".toUpperCase()).length() 
					,ParseString.indexOf("</Privileges>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
		
		//Comment
		try { userProp.m_strComment = new String(CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase()) + new String("<Comment>".toUpperCase()).length() 
					, ParseString.indexOf("</Comment>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 
		//Account	
		try { userProp.m_nAccount = Integer.parseInt(CopyString.substring(ParseString.indexOf("<Account>".toUpperCase()) + new String("<Account>".toUpperCase()).length() 
					,ParseString.indexOf("</Account>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); } 		
			
		//DeletedDateTime	
		try { userProp.m_strDeletedDateTime = new String(CopyString.substring(ParseString.indexOf("<DeletedDateTime>".toUpperCase()) + new String("<DeletedDateTime>".toUpperCase()).length() 
					,ParseString.indexOf("</DeletedDateTime>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
		
		//UserAlive	
		try { userProp.m_cUserAlive = (new String(CopyString.substring(ParseString.indexOf("<UserAlive>".toUpperCase()) + new String("<UserAlive>".toUpperCase()).length() 
					,ParseString.indexOf("</UserAlive>".toUpperCase()) ))).charAt(0); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
		
		//UserInbox	
		try { userProp.m_nUserInbox = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserInbox>".toUpperCase()) + new String("<UserInbox>".toUpperCase()).length() ,ParseString.indexOf("</UserInbox>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); } 
				
		//UserSentItem	
		try { userProp.m_nUserSentItem = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserSentItem>".toUpperCase()) + new String("<UserSentItem>".toUpperCase()).length() ,ParseString.indexOf("</UserSentItem>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); } 		
		
		//UserTrash	
		try { userProp.m_nUserTrash = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserTrash>".toUpperCase()) + new String("<UserTrash>".toUpperCase()).length() ,ParseString.indexOf("</UserTrash>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); } 		
		
		return userProp;
		
	}
	
	/**
	 * Reads NoOfUsers consecutive user records. Every field is limited to the record it belongs
	 * to.
	 */
	public Vector getUserList(short NoOfUsers)
	{
		// NoOfUsers is the initial capacity. Zero gives an empty list and skips the loop, and a
		// negative value makes the Vector constructor throw IllegalArgumentException.
		Vector userList = new Vector(NoOfUsers);
		int BeginPos = 0, EndPos = 0, ii = 0;
		
		// Only the first record is located by its opening tag. Later records start where the
		// previous closing tag ended.
		BeginPos = ParseString.indexOf("<User>".toUpperCase(), 0);
		
		for(ii = 0; ii < NoOfUsers; ii++)
		{		
			// A fresh object per record means a field that fails keeps its default rather than the
			// previous user's value.
			JPDBUserProperty userProp = new JPDBUserProperty();
			// EndPos points just past this record's closing tag. For example, a "</USER>" found at
			// 120 gives 120 + 7 = 127. It is the limit for the guarded fields below and where the
			// next record's search begins.
			EndPos = ParseString.indexOf("</User>".toUpperCase(), BeginPos) + new String("</User>".toUpperCase()).length();	
					
			//UserIndex
			try { if(ParseString.indexOf("<UserIndex>".toUpperCase(), BeginPos) < EndPos) userProp.m_nUserIndex =  Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase(), BeginPos) + new String("<UserIndex>".toUpperCase()).length() 
					, ParseString.indexOf("</UserIndex>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }
		
			//Name
			try { int startPos = ParseString.indexOf("<Name>".toUpperCase(), BeginPos);
				// The field is taken only if its opening tag starts before EndPos, so a tag from
				// the next user record is not read into this one. When neither the opening nor the
				// closing tag exists, indexOf gives -1, which passes this check; the substring
				// then throws and the error is logged.
				if(startPos < EndPos) 
					userProp.m_strUserName = new String(CopyString.substring(ParseString.indexOf("<Name>".toUpperCase(), BeginPos) + new String("<Name>".toUpperCase()).length() 
					, ParseString.indexOf("</Name>".toUpperCase(), BeginPos))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
			
			//Password
			try { int startPos = ParseString.indexOf("<Password>".toUpperCase(), BeginPos);
					if(startPos < EndPos)
						userProp.m_strSecWord=	new String(CopyString.substring(ParseString.indexOf("<Password>".toUpperCase(), BeginPos) + new String("<Password>".toUpperCase()).length() 
						,ParseString.indexOf("</Password>".toUpperCase(), BeginPos))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }	
						
			//PersonalName		
			try { int startPos = ParseString.indexOf("<PersonalName>".toUpperCase(), BeginPos);
					if(startPos < EndPos)
						userProp.m_strPersonalName =  new String(CopyString.substring(ParseString.indexOf("<PersonalName>".toUpperCase(), BeginPos) + new String("<PersonalName>".toUpperCase()).length() 
						,ParseString.indexOf("</PersonalName>".toUpperCase(), BeginPos) ) ); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
			//FamilyName		
			try { int startPos = ParseString.indexOf("<FamilyName>".toUpperCase(), BeginPos);
					if(startPos < EndPos)
						userProp.m_strFamilyName = new String(CopyString.substring(ParseString.indexOf("<FamilyName>".toUpperCase(), BeginPos) + new String("<FamilyName>".toUpperCase()).length() 
						, ParseString.indexOf("</FamilyName>".toUpperCase(), BeginPos))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 
						
			//CreatedDateTime	
			try { int startPos = ParseString.indexOf("<CreationDateTime>".toUpperCase(), BeginPos);
					if(startPos < EndPos)
						userProp.m_strCreatedDateTime =  new String(CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase(), BeginPos) + new String("<CreationDateTime>".toUpperCase()).length() 
						,ParseString.indexOf("</CreationDateTime>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
						
			//ExpiryDateTime
			try { int startPos = ParseString.indexOf("<ExpiryDateTime>".toUpperCase(), BeginPos);
					if(startPos < EndPos)
						userProp.m_strExpiryDateTime = new String(CopyString.substring(ParseString.indexOf("<ExpiryDateTime>".toUpperCase(), BeginPos) + new String("<ExpiryDateTime>".toUpperCase()).length() 
						,ParseString.indexOf("</ExpiryDateTime>".toUpperCase(), BeginPos))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
			
			//Privileges	
			try { int startPos = ParseString.indexOf("<Privileges>".toUpperCase(), BeginPos);
					if(startPos < EndPos)
						userProp.m_strPrivileges =  new String(CopyString.substring(ParseString.indexOf("<Privileges>".toUpperCase(), BeginPos) + new String("<Privileges>".toUpperCase()).length() 
						,ParseString.indexOf("</Privileges>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
			
			//Comment
			try { int startPos = ParseString.indexOf("<Comment>".toUpperCase(), BeginPos);
					if(startPos < EndPos)
						userProp.m_strComment = new String(CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase(), BeginPos) + new String("<Comment>".toUpperCase()).length() 
						, ParseString.indexOf("</Comment>".toUpperCase(), BeginPos))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 
			//Account	
			try { if(ParseString.indexOf("<Account>".toUpperCase(), BeginPos) < EndPos) userProp.m_nAccount = Integer.parseInt(CopyString.substring(ParseString.indexOf("<Account>".toUpperCase(), BeginPos) + new String("<Account>".toUpperCase()).length() 
						,ParseString.indexOf("</Account>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); } 		
				
			//DeletedDateTime	
			try { int startPos = ParseString.indexOf("<DeletedDateTime>".toUpperCase(), BeginPos);
					if(startPos < EndPos)
						userProp.m_strDeletedDateTime = new String(CopyString.substring(ParseString.indexOf("<DeletedDateTime>".toUpperCase(), BeginPos) + new String("<DeletedDateTime>".toUpperCase()).length()
						,ParseString.indexOf("</DeletedDateTime>".toUpperCase(), BeginPos))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
			
			//UserAlive	
			try { int startPos = ParseString.indexOf("<UserAlive>".toUpperCase(), BeginPos);
					if(startPos < EndPos)
						userProp.m_cUserAlive = (new String(CopyString.substring(ParseString.indexOf("<UserAlive>".toUpperCase(), BeginPos) + new String("<UserAlive>".toUpperCase()).length() 
						,ParseString.indexOf("</UserAlive>".toUpperCase(), BeginPos) ))).charAt(0); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
			
			//UserInbox	
			try { if(ParseString.indexOf("<UserInbox>".toUpperCase(), BeginPos) < EndPos) userProp.m_nUserInbox = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserInbox>".toUpperCase(), BeginPos) + new String("<UserInbox>".toUpperCase()).length() ,ParseString.indexOf("</UserInbox>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); } 
					
			//UserSentItem	
			try { if(ParseString.indexOf("<UserSentItem>".toUpperCase(), BeginPos) < EndPos) userProp.m_nUserSentItem = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserSentItem>".toUpperCase(), BeginPos) + new String("<UserSentItem>".toUpperCase()).length() ,ParseString.indexOf("</UserSentItem>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); } 		
			
			//UserTrash	
			try { if(ParseString.indexOf("<UserTrash>".toUpperCase(), BeginPos) < EndPos) userProp.m_nUserTrash = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserTrash>".toUpperCase(), BeginPos) + new String("<UserTrash>".toUpperCase()).length() ,ParseString.indexOf("</UserTrash>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); } 		
			
			// The next record is searched from just after this one's closing tag, so records must
			// appear in order and each must be closed.
			BeginPos = EndPos;
			// The entry is added even when some of its fields failed to parse, so the list holds
			// one entry per pass. Its size equals NoOfUsers whenever the loop finishes.
			userList.addElement(userProp);
			
		}
		
		return userList;
				
	}
	
	/**
	 * Reads a single group record from the first occurrence of each tag anywhere in the text.
	 */
	public JPDBGroupProperty getGroupProperty()
	{
		// As for users, a field that fails to cut or to parse is logged and left at its default.
		JPDBGroupProperty groupProp = new JPDBGroupProperty() ;
				
		//GroupIndex
		try { groupProp.m_nGroupIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<GroupIndex>".toUpperCase()) + new String("<GroupIndex>".toUpperCase()).length() , ParseString.indexOf("</GroupIndex>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) {CImageServer.writeErrorLog("", "", e); }
		
		//MainGroupIndex
		try { groupProp.m_nMainGroupIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<MainGroupIndex>".toUpperCase()) + new String("<MainGroupIndex>".toUpperCase()).length() , ParseString.indexOf("</MainGroupIndex>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) {CImageServer.writeErrorLog("", "", e); }

		//GroupName
		try { groupProp.m_strGroupName =  new String(CopyString.substring(ParseString.indexOf("<GroupName>".toUpperCase()) + new String("<GroupName>".toUpperCase()).length() 
					, ParseString.indexOf("</GroupName>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) {  CImageServer.writeErrorLog("", "", e); }

		//CreatedDateTime	
		try { groupProp.m_strCreatedDateTime =  new String(CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase()) + new String("<CreationDateTime>".toUpperCase()).length() 
					,ParseString.indexOf("</CreationDateTime>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) {  CImageServer.writeErrorLog("", "", e); } 		
					
		//ExpiryDateTime
		try { groupProp.m_strExpiryDateTime = new String(CopyString.substring(ParseString.indexOf("<ExpiryDateTime>".toUpperCase()) + new String("<ExpiryDateTime>".toUpperCase()).length() 
					,ParseString.indexOf("</ExpiryDateTime>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) {  CImageServer.writeErrorLog("", "", e); } 		
		
		//Privileges	
		try { groupProp.m_strPrivileges =  new String(CopyString.substring(ParseString.indexOf("<Privileges>".toUpperCase()) + new String("<Privileges>".toUpperCase()).length() 
					,ParseString.indexOf("</Privileges>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) {  CImageServer.writeErrorLog("", "", e); } 		

		//OwnerIndex
		try { groupProp.m_nOwnerIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<OwnerIndex>".toUpperCase()) + new String("<OwnerIndex>".toUpperCase()).length() , ParseString.indexOf("</OwnerIndex>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }

		//OwnerName
		try { groupProp.m_strOwnerName =  new String(CopyString.substring(ParseString.indexOf("<OwnerName>".toUpperCase()) + new String("<OwnerName>".toUpperCase()).length() 
					, ParseString.indexOf("</OwnerName>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) {  CImageServer.writeErrorLog("", "", e); }

		//Comment
		try { groupProp.m_strComment = new String(CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase()) + new String("<Comment>".toUpperCase()).length() 
					, ParseString.indexOf("</Comment>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) {  CImageServer.writeErrorLog("", "", e); } 
		
		return groupProp;
		
	}

/*
 * Reads tag values by plain text search, not by a full XML parser. Tag names are upper-cased and
 * looked up in ParseString, and the value is cut from CopyString at the same positions. So the two
 * strings must line up character for character, with ParseString as the upper-case form of
 * CopyString. Otherwise every substring is shifted.
 */
	//returns a vector of Group properties .
	public Vector getGroupList(short NoOfGroups) 
	{
		// NoOfGroups sets the starting capacity. A negative count makes the Vector constructor
		// throw, and zero returns an empty list without reading any group.
		Vector groupList = new Vector(NoOfGroups);
		JPDBGroupProperty groupProp    = null;	    	
		int BeginPos=0,EndPos=0;
		String strTempGroupName = null;
		String strTempPrivileges = null;
		short parsedIndex = 0;		   
		// Each group is found from the first <GROUP> on. Text before it is never searched for
		// group fields.
		BeginPos = (ParseString.indexOf((new String("<Group>")).toUpperCase(),
									BeginPos));
				    
		for (int i=0;i < NoOfGroups;i++) 
		{
			groupProp = new JPDBGroupProperty(); //holds group property
			// EndPos points just past this group's closing tag. For example, if "</GROUP>" starts
			// at 100, EndPos is 108, because the tag is 8 characters long. The fields below are
			// accepted only if their opening tag comes before this point.
			EndPos = (ParseString.indexOf((new String("</Group>")).toUpperCase(),
					   BeginPos) + (new String("</Group>")).toUpperCase().length());
				    
			//Group Index
			try
			{
				// An index field whose tag starts past EndPos belongs to a later group and is
				// skipped. A non-numeric value is logged like a missing tag.
				if(ParseString.indexOf((new String("<GroupIndex>")).toUpperCase(),BeginPos) < EndPos){
					parsedIndex = Short.parseShort( CopyString.substring
											(
											ParseString.indexOf((new String("<GroupIndex>")).toUpperCase(),BeginPos)+
											(new String("<GroupIndex>")).toUpperCase().length(),
											ParseString.indexOf((new String("</GroupIndex>")).toUpperCase(),BeginPos)
											)
										 );
					// The field is assigned only after a successful parse, so a failed read leaves the
					// default in place and not the previous group's value in parsedIndex.
					groupProp.m_nGroupIndex = parsedIndex;								 
				}
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException ex)
			{
				CImageServer.writeErrorLog("","",ex);
			}
				    
			//Parent Group Index
			try
			{
				if(ParseString.indexOf((new String("<MainGroupIndex>")).toUpperCase(),BeginPos) < EndPos){
					parsedIndex = Short.parseShort( CopyString.substring
											(
											ParseString.indexOf((new String("<MainGroupIndex>")).toUpperCase(),BeginPos)+
											(new String("<MainGroupIndex>")).toUpperCase().length(),
											ParseString.indexOf((new String("</MainGroupIndex>")).toUpperCase(),BeginPos)
											)
										 );
					groupProp.m_nMainGroupIndex = parsedIndex;								 
				}
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException ex)
			{
				CImageServer.writeErrorLog("","",ex);
			}
				    
			//Group name
			try
			{					
				int startPos = ParseString.indexOf((new String("<GroupName>")).toUpperCase(),BeginPos);
						    	
				// If the tag belongs to a later group, startPos is at or past EndPos and the field
				// keeps its default. If the tag is absent altogether, indexOf gives -1, which
				// passes this check. The substring then throws and the error is logged.
				if(startPos<EndPos)
				{
					strTempGroupName = new String
										(
										CopyString.substring
										( 
										ParseString.indexOf((new String("<GroupName>")).toUpperCase(),BeginPos)+
										(new String("<GroupName>")).toUpperCase().length(),
										ParseString.indexOf((new String("</GroupName>")).toUpperCase(),BeginPos)
										)
									);
					groupProp.m_strGroupName = strTempGroupName;				
				}
			}
			catch(StringIndexOutOfBoundsException ex)
			{
				CImageServer.writeErrorLog("","",ex);
			} 
				    
			//Created Date and time
			try
			{
				int startPos = ParseString.indexOf((new String("<CreationDateTime>")).toUpperCase(),BeginPos);
						    	
				if(startPos<EndPos)
				{				
					String strTempCreationDateTime = new String
											(
											CopyString.substring
											( 
											ParseString.indexOf((new String("<CreationDateTime>")).toUpperCase(),BeginPos)+
											(new String("<CreationDateTime>")).toUpperCase().length(),
											ParseString.indexOf((new String("</CreationDateTime>")).toUpperCase(),BeginPos)
											)
										);
					groupProp.m_strCreatedDateTime = strTempCreationDateTime;					
				}
			}
			catch(StringIndexOutOfBoundsException ex)
			{
				CImageServer.writeErrorLog("","",ex);
			}
				    
			//expiry Date and Time
			try
			{
				int startPos = ParseString.indexOf((new String("<ExpiryDateTime>")).toUpperCase(),BeginPos);
						    	
				if(startPos<EndPos)
				{				
					String strTempExpiryDateTime = new String
											(
											CopyString.substring
											( 
											ParseString.indexOf((new String("<ExpiryDateTime>")).toUpperCase(),BeginPos)+
											(new String("<ExpiryDateTime>")).toUpperCase().length(),
											ParseString.indexOf((new String("</ExpiryDateTime>")).toUpperCase(),BeginPos)
											)
										);
					groupProp.m_strExpiryDateTime = strTempExpiryDateTime;					
				}
			}
			catch(StringIndexOutOfBoundsException ex)
			{
				CImageServer.writeErrorLog("","",ex);
			}
				    
			//Privileges
			try
			{
				int startPos = ParseString.indexOf((new String("<Privileges>")).toUpperCase(),BeginPos);
						    	
				if(startPos<EndPos)
				{				
					strTempPrivileges = new String
											(
											CopyString.substring
										( 
											ParseString.indexOf((new String("<Privileges>")).toUpperCase(),BeginPos)+
											(new String("<Privileges>")).toUpperCase().length(),
											ParseString.indexOf((new String("</Privileges>")).toUpperCase(),BeginPos)
											)
										);					
					groupProp.m_strPrivileges = strTempPrivileges;				
				}
			}
			catch(StringIndexOutOfBoundsException ex)
			{
				CImageServer.writeErrorLog("","",ex);
			}

			//	OwnerIndex
			try
			{
				if(ParseString.indexOf((new String("<OwnerIndex>")).toUpperCase(),BeginPos) < EndPos){
					parsedIndex = Short.parseShort( CopyString.substring
										(
											ParseString.indexOf((new String("<OwnerIndex>")).toUpperCase(),BeginPos)+
											(new String("<OwnerIndex>")).toUpperCase().length(),
											ParseString.indexOf((new String("</OwnerIndex>")).toUpperCase(),BeginPos)
										)
										 );
					groupProp.m_nOwnerIndex = parsedIndex;								 
				}
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException ex)
			{
				CImageServer.writeErrorLog("","",ex);
			}

			//	OwnerName
			try
			{
				int startPos = ParseString.indexOf((new String("<OwnerName>")).toUpperCase(),BeginPos);
					    	
				if(startPos<EndPos)
				{
					String strTempOwnerName = new String( CopyString
												.substring
												(
													ParseString
													.indexOf((new String("<OwnerName>")).toUpperCase(),BeginPos)+
													(new String("<OwnerName>")).toUpperCase().length(),
													ParseString.indexOf((new String("</OwnerName>")).toUpperCase(),BeginPos)
												)
											);					
					groupProp.m_strOwnerName = strTempOwnerName;
				}
			}
			catch(StringIndexOutOfBoundsException ex)
			{
				CImageServer.writeErrorLog("","",ex);
			}

			//	Comment
			try
			{
				int startPos = ParseString.indexOf((new String("<Comment>")).toUpperCase(),BeginPos);
					    	
				if(startPos < EndPos)
				{
					String	strTempComment = new String( CopyString
												.substring
												(
													ParseString
													.indexOf((new String("<Comment>")).toUpperCase(),BeginPos)+
													(new String("<Comment>")).toUpperCase().length(),
													ParseString.indexOf((new String("</Comment>")).toUpperCase(),BeginPos)
												)
											);
					groupProp.m_strComment = strTempComment;
				}
			}
			catch(StringIndexOutOfBoundsException ex)
			{
				CImageServer.writeErrorLog("","",ex);
			}
		 				    
			// The next group's search starts where this one ended. The fields of one group are
			// therefore never read from an earlier group.
			BeginPos = EndPos;
			// A group is added even when some of its fields failed to parse. The list always holds
			// NoOfGroups entries once the loop completes.
			groupList.addElement(groupProp);				    
		}
		return groupList;
		
	}

	/**
	 * This method return's <CODE>JPDBCabinetProperty</CODE> object
	 * which is parsed from the XML string
	 */
	public JPDBCabinetProperty getCabinetProperty()
	{
		JPDBCabinetProperty cabinetProp  	= new JPDBCabinetProperty();

		try
		{
			String strCabinetName	= CopyString.substring (
														ParseString
											  			.indexOf((new String("<CabinetName>")).toUpperCase())+
														(new String("<CabinetName>")).toUpperCase().length(),
														ParseString.indexOf((new String("</CabinetName>")).toUpperCase())
			);
													
			cabinetProp.m_strCabinetName = strCabinetName;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String strCabinetType	= CopyString.substring (
														ParseString
														.indexOf((new String("<CabinetType>")).toUpperCase())+
														(new String("<CabinetType>")).toUpperCase().length(),
														ParseString.indexOf((new String("</CabinetType>")).toUpperCase())
			);
													
			// The flag is the first character of the value. An empty value makes charAt(0) throw
			// StringIndexOutOfBoundsException, which is caught, and the flag keeps its default.
			cabinetProp.m_cCabinetType = strCabinetType.charAt(0);
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String strSecurityLevel	= CopyString.substring (
														ParseString
											  			.indexOf((new String("<SecurityLevel>")).toUpperCase())+
														(new String("<SecurityLevel>")).toUpperCase().length(),
														ParseString.indexOf((new String("</SecurityLevel>")).toUpperCase())
			);
												
			// A value that is not an integer is logged, and the level keeps its default.
			cabinetProp.m_nSecurityLevel = Integer.parseInt(strSecurityLevel);
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String strVersionFlag	= CopyString.substring (
														ParseString
														.indexOf((new String("<VersionFlag>")).toUpperCase())+
														(new String("<VersionFlag>")).toUpperCase().length(),
														ParseString.indexOf((new String("</VersionFlag>")).toUpperCase())
			);
												
			cabinetProp.m_cVersionFlag	= strVersionFlag.charAt(0);
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String strImageVolumeIndex	= CopyString.substring (
														ParseString
														.indexOf((new String("<ImageVolumeIndex>")).toUpperCase())+
														(new String("<ImageVolumeIndex>")).toUpperCase().length(),
														ParseString.indexOf((new String("</ImageVolumeIndex>")).toUpperCase())
			);
												 
			cabinetProp.m_nImageVolumeIndex	= Integer.parseInt(strImageVolumeIndex);
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String strCreationDateTime	= CopyString.substring (
														ParseString
														.indexOf((new String("<CreationDateTime>")).toUpperCase())+
														(new String("<CreationDateTime>")).toUpperCase().length(),
														ParseString.indexOf((new String("</CreationDateTime>")).toUpperCase())
			);
												 
			cabinetProp.m_strCreatedDateTime	 = strCreationDateTime;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String strLoginUserRights 	= CopyString.substring (
														ParseString
														.indexOf((new String("<LoginUserRights>")).toUpperCase())+
														(new String("<LoginUserRights>")).toUpperCase().length(),
														ParseString.indexOf((new String("</LoginUserRights>")).toUpperCase())
			);
												
			cabinetProp.m_strLoginUserRights	= strLoginUserRights;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String strFTSDatabasePath 	= CopyString.substring (
														ParseString
														.indexOf((new String("<FTSDatabasePath>")).toUpperCase())+
														(new String("<FTSDatabasePath>")).toUpperCase().length(),
														ParseString.indexOf((new String("</FTSDatabasePath>")).toUpperCase())
			);
		
			cabinetProp.m_strFTSDatabasePath 	= strFTSDatabasePath;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String strCabinetLockFlag	= CopyString.substring (
														ParseString
														.indexOf((new String("<CabinetLockFlag>")).toUpperCase())+
														(new String("<CabinetLockFlag>")).toUpperCase().length(),
														ParseString.indexOf((new String("</CabinetLockFlag>")).toUpperCase())
			);
												
			cabinetProp.m_cCabinetLockFlag = strCabinetLockFlag.charAt(0);
			
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String strLockByUser	= CopyString.substring (
														ParseString
														.indexOf((new String("<LockByUser>")).toUpperCase())+
														(new String("<LockByUser>")).toUpperCase().length(),
														ParseString.indexOf((new String("</LockByUser>")).toUpperCase())
			);
												
			cabinetProp.m_strLockByUser = strLockByUser;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		
		try
		{
			// LoginUserIndex must fit in a short, from -32768 to 32767. A larger value throws
			// NumberFormatException.
			short nLoginUserIndex	= Short.parseShort(
												CopyString.substring
												(
													ParseString
													.indexOf((new String("<LoginUserIndex>")).toUpperCase())+
													(new String("<LoginUserIndex>")).toUpperCase().length(),
													ParseString
												 	.indexOf((new String("</LoginUserIndex>")).toUpperCase())
												)
											);
								  
			cabinetProp.m_nLoginUserIndex	= nLoginUserIndex;
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}

		try
		{
			String strPrivileges	= CopyString.substring (
														ParseString
														.indexOf((new String("<Privileges>")).toUpperCase())+
														(new String("<Privileges>")).toUpperCase().length(),
														ParseString.indexOf((new String("</Privileges>")).toUpperCase())
								);
												
			cabinetProp.m_strPrivileges	= strPrivileges;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		return cabinetProp;
	}
	
	/**
	 * This method returns <CODE>JPDBVersionProperty</CODE> object
	 * which is parsed from the XML string
	 */
	public JPDBVersionProperty getVersionProperty()
	{
		JPDBVersionProperty versionProp  	= new JPDBVersionProperty();

		// This read has no try block. A missing tag or a non-numeric value ends the call with an
		// exception before any other field is filled.
		int docIndex	= Integer.parseInt(
										CopyString.substring(
														ParseString
														.indexOf((new String("<DocumentIndex>")).toUpperCase())+
														(new String("<DocumentIndex>")).toUpperCase().length(),
														ParseString
														.indexOf((new String("</DocumentIndex>")).toUpperCase())
										   )
								  );
							  
		versionProp.m_nDocIndex	= docIndex;

		int parentFolderIndex	= Integer.parseInt(
													CopyString.substring(
																	ParseString
																	.indexOf((new String("<ParentFolderIndex>")).toUpperCase())+
																	(new String("<ParentFolderIndex>")).toUpperCase().length(),
																	ParseString
																	.indexOf((new String("</ParentFolderIndex>")).toUpperCase())
													)
												);
							  
		versionProp.m_nParentFolderIndex	= parentFolderIndex;

		try
		{
			// The version number is kept as a BigDecimal, so its decimal digits come through
			// exactly. A malformed number is logged, and the version number stays null.
			BigDecimal bdVersionNo	= new BigDecimal (CopyString.substring(
															ParseString
															.indexOf((new String("<VersionNo>")).toUpperCase())+
															(new String("<VersionNo>")).toUpperCase().length(),
															ParseString
															.indexOf((new String("</VersionNo>")).toUpperCase())
												)
										);
										  
			versionProp.m_bdVersionNo	= bdVersionNo;
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
			
		try
		{
			String	strVersionComment	= CopyString.substring(
															ParseString
															.indexOf((new String("<VersionComment>")).toUpperCase())+
															(new String("<VersionComment>")).toUpperCase().length(),
															ParseString
															.indexOf((new String("</VersionComment>")).toUpperCase())
										);
										  	
			versionProp.m_strVersionComment	= strVersionComment;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String	strCreationDateTime	= CopyString.substring(
															ParseString
															.indexOf((new String("<CreationDateTime>")).toUpperCase())+
															(new String("<CreationDateTime>")).toUpperCase().length(),
															ParseString
															.indexOf((new String("</CreationDateTime>")).toUpperCase())
										);			
				versionProp.m_strCreationDateTime	= strCreationDateTime;
			}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String	strName	= CopyString.substring(
														ParseString
														.indexOf((new String("<Name>")).toUpperCase())+
														(new String("<Name>")).toUpperCase().length(),
														ParseString
														.indexOf((new String("</Name>")).toUpperCase())
										);
										  	
			versionProp.m_strName	= strName;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String	strOwner	= CopyString.substring(
															ParseString
															.indexOf((new String("<Owner>")).toUpperCase())+
															(new String("<Owner>")).toUpperCase().length(),
															ParseString
															.indexOf((new String("</Owner>")).toUpperCase())
										);
										  	
			versionProp.m_strOwner	= strOwner;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}

		try
		{
			String	strCreatedByUser	= CopyString.substring(
														ParseString
														.indexOf((new String("<CreatedByUser>")).toUpperCase())+
														(new String("<CreatedByUser>")).toUpperCase().length(),
														ParseString
														.indexOf((new String("</CreatedByUser>")).toUpperCase())
										);
										  	
			versionProp.m_strCreatedByUser	= strCreatedByUser;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}

		// Starts empty, so a missing ISIndex tag yields no tokens below and both indexes keep
		// their defaults.
		String	strISIndex = "";
		try
		{			
			strISIndex	= CopyString.substring(
														ParseString
														.indexOf((new String("<ISIndex>")).toUpperCase())+
														(new String("<ISIndex>")).toUpperCase().length(),
														ParseString
														.indexOf((new String("</ISIndex>")).toUpperCase())
										) ;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}

		try
		{
			// ISIndex holds up to two numbers separated by '#'. The first is the image index and
			// the second is the volume index. For example, "12#3" gives image 12 and volume 3, and
			// "12" sets only the image index.
			StringTokenizer st=new StringTokenizer(strISIndex,"#");
			if(st.hasMoreTokens())
				versionProp.m_nImageIndex = Integer.parseInt(st.nextToken());
			if(st.hasMoreTokens())
				versionProp.m_nVolumeIndex = Integer.parseInt(st.nextToken());
		}
		catch(NumberFormatException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String	strCreatedByAppName	= CopyString.substring(
													ParseString
													.indexOf((new String("<CreatedByAppName>")).toUpperCase())+
													(new String("<CreatedByAppName>")).toUpperCase().length(),
													ParseString
													.indexOf((new String("</CreatedByAppName>")).toUpperCase())
										);
										  	
			versionProp.m_strCreatedByAppName	= strCreatedByAppName;
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			int	nDocumentSize	= Integer.parseInt(CopyString.substring(
													ParseString
													.indexOf((new String("<DocumentSize>")).toUpperCase())+
													(new String("<DocumentSize>")).toUpperCase().length(),
													ParseString
													.indexOf((new String("</DocumentSize>")).toUpperCase())
								  )
							  );
							  	
			versionProp.m_nDocumentSize 	= nDocumentSize;
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
				
		try
		{
			int	nNoOfPages	= Integer.parseInt( CopyString.substring(
														ParseString
														.indexOf((new String("<NoOfPages>")).toUpperCase())+
														(new String("<NoOfPages>")).toUpperCase().length(),
														ParseString
														.indexOf((new String("</NoOfPages>")).toUpperCase())
								  )
						  );
										  
			versionProp.m_nNoOfPages 	= nNoOfPages;
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}		

		try
		{
			// In the version data, LockByUser is parsed as a short, while in the cabinet data it
			// is kept as text.
			short	nLockByUser	= Short.parseShort( CopyString.substring(
															ParseString
															.indexOf((new String("<LockByUser>")).toUpperCase())+
															(new String("<LockByUser>")).toUpperCase().length(),
															ParseString
															.indexOf((new String("</LockByUser>")).toUpperCase())
									)
							  );
										  
			versionProp.m_nLockByUser 	= nLockByUser;
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}

		try
		{
			String	strLockFlag	= CopyString.substring(
															ParseString
															.indexOf((new String("<LockFlag>")).toUpperCase())+
															(new String("<LockFlag>")).toUpperCase().length(),
															ParseString
															.indexOf((new String("</LockFlag>")).toUpperCase())
										);
										  	
			versionProp.m_cLockFlag 	= strLockFlag.charAt(0);
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		
		// The count is narrowed to short, so a value above 32767 wraps around when cast.
		short count = (short) getNoOfFields("AnnotationGroup");
		// The annotation and attachment lists are read after all the scalar fields, and both are
		// started at position 0.
		versionProp.m_vAnnotationList = getAnnotationGroupList(count,0);

		count = (short) getNoOfFields("Attachment");
		versionProp.m_vAttachmentList = getAttachment(count,0);

		return versionProp;
	}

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
			
			// This is outside any try block, so a tag missing from the rest of the text or a
			// non-numeric value here ends the whole call with an exception instead of being logged.
			// A tag that starts past EndPos belongs to a later version and is skipped.
			if( ParseString.indexOf( "<DocumentIndex>".toUpperCase(), BeginPos ) < EndPos )
				versionProp.m_nDocIndex	= Integer.parseInt( 
					CopyString.substring( 
							ParseString.indexOf( "<DocumentIndex>".toUpperCase(), BeginPos ) + 
							new String( "<DocumentIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</DocumentIndex>".toUpperCase(), BeginPos ) 
												));
			
			if( ParseString.indexOf( "<ParentFolderIndex>".toUpperCase(), BeginPos ) < EndPos )
				versionProp.m_nParentFolderIndex = Integer.parseInt( 
					CopyString.substring( 
							ParseString.indexOf( "<ParentFolderIndex>".toUpperCase(), BeginPos ) + 
							new String( "<ParentFolderIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</ParentFolderIndex>".toUpperCase(), BeginPos ) 
						));
			try
			{
				// A malformed number is logged like a missing tag.
				if( ParseString.indexOf( "<VersionNo>".toUpperCase(), BeginPos ) < EndPos )
					versionProp.m_bdVersionNo = new BigDecimal ( 
					CopyString.substring( 
							ParseString.indexOf( "<VersionNo>".toUpperCase(), BeginPos ) + 
							new String( "<VersionNo>".toUpperCase() ).length(), 
							ParseString.indexOf( "</VersionNo>".toUpperCase(), BeginPos ) 
							) );
			}
			catch( StringIndexOutOfBoundsException | NumberFormatException e )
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
				if( ParseString.indexOf( "<DocumentSize>".toUpperCase(), BeginPos ) < EndPos )
					versionProp.m_nDocumentSize	= Integer.parseInt( 
						CopyString.substring( 
								ParseString.indexOf( "<DocumentSize>".toUpperCase(), BeginPos ) + 
								new String( "<DocumentSize>".toUpperCase() ).length(), 
								ParseString.indexOf( "</DocumentSize>".toUpperCase(), BeginPos ) 
							));
			}
			catch( StringIndexOutOfBoundsException | NumberFormatException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
		
			
			
			try
			{
				if( ParseString.indexOf( "<NoOfPages>".toUpperCase(), BeginPos ) < EndPos )
					versionProp.m_nNoOfPages = Integer.parseInt( 
						CopyString.substring( 
								ParseString.indexOf( "<NoOfPages>".toUpperCase(), BeginPos ) + 
								new String( "<NoOfPages>".toUpperCase() ).length(), 
								ParseString.indexOf( "</NoOfPages>".toUpperCase(), BeginPos ) 
								));
			}
			catch( StringIndexOutOfBoundsException | NumberFormatException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
				
			
			try
			{
				if( ParseString.indexOf( "<LockByUser>".toUpperCase(), BeginPos ) < EndPos )
					versionProp.m_nLockByUser = Short.parseShort( 
					CopyString.substring( 
							ParseString.indexOf( "<LockByUser>".toUpperCase(), BeginPos ) + 
							new String( "<LockByUser>".toUpperCase() ).length(), 
							ParseString.indexOf( "</LockByUser>".toUpperCase(), BeginPos ) 
							));
			}
			catch( StringIndexOutOfBoundsException | NumberFormatException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
						
			
			
			try
			{
				// An empty LockFlag makes charAt(0) throw. The exception is logged and the field
				// keeps its previous value.
				if( ParseString.indexOf( "<LockFlag>".toUpperCase(), BeginPos ) < EndPos )
					versionProp.m_cLockFlag = new String (
						CopyString.substring( 
								ParseString.indexOf( "<LockFlag>".toUpperCase(), BeginPos ) + 
								new String( "<LockFlag>".toUpperCase() ).length(), 
								ParseString.indexOf( "</LockFlag>".toUpperCase(), BeginPos ) 
						)).charAt( 0 );
			}
			catch( StringIndexOutOfBoundsException e )
			{
				CImageServer.writeErrorLog( "", "", e );
			}
			
			
			
			// startPos must take the old BeginPos before BeginPos moves on, because annotation
			// groups and attachments are counted from the start of this version to the end of its
			// closing tag, and read from the start of this version.
			startPos  = BeginPos;
			BeginPos  = EndPos;
			
			short count = (short)getNoOfFields( "AnnotationGroup", startPos, BeginPos );
			
			versionProp.m_vAnnotationList =
					getAnnotationGroupList( count, startPos );

			count = (short)getNoOfFields( "Attachment", startPos, BeginPos );
			
			versionProp.m_vAttachmentList =
					getAttachment( count, startPos );
				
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
		// A non-numeric value is logged like a missing tag, and the index keeps its default.
		keywordProp.m_nKeywordIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<KeywordIndex>"
				.toUpperCase())
				+ new String("<KeywordIndex>".toUpperCase()).length(), ParseString.indexOf("</KeywordIndex>"
				.toUpperCase())));
		} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		
		try {
		keywordProp.m_nGroupId = Short.parseShort(CopyString.substring(ParseString.indexOf("<GroupIndex>"
				.toUpperCase())
				+ new String("<GroupIndex>".toUpperCase()).length(), ParseString.indexOf("</GroupIndex>"
				.toUpperCase())));
		} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		
		try {
		keywordProp.m_strKeywordValue = new String(CopyString.substring(ParseString.indexOf("<Keyword>"
				.toUpperCase())
				+ new String("<Keyword>".toUpperCase()).length(), ParseString.indexOf("</Keyword>"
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
			// field at its default and parsing goes on, and an empty or non-numeric value is
			// handled the same way.
			try
			{
				if (ParseString.indexOf("<FolderIndex>".toUpperCase(), BeginPos) < EndPos)
					folderProp.m_nFolderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FolderIndex>".toUpperCase(), BeginPos) +
				(new String("<FolderIndex>".toUpperCase())).length(), ParseString.indexOf("</FolderIndex>".toUpperCase(), BeginPos)));
				
			}
			catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			try
			{
				if (ParseString.indexOf("<ParentFolderIndex>".toUpperCase(), BeginPos) < EndPos)
					folderProp.m_nParentFolderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ParentFolderIndex>".toUpperCase(), BeginPos) +
				(new String("<ParentFolderIndex>".toUpperCase())).length(), ParseString.indexOf("</ParentFolderIndex>".toUpperCase(), BeginPos)));
			}
			catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			try
			{
				if (ParseString.indexOf("<NoOfSubFolders>".toUpperCase(), BeginPos) < EndPos)
					folderProp.m_nNoOfSubFolders = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfSubFolders>".toUpperCase(), BeginPos) +
					(new String("<NoOfSubFolders>".toUpperCase())).length(), ParseString.indexOf("</NoOfSubFolders>".toUpperCase(), BeginPos)));
			}
			catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}
			
			try
			{
				if (ParseString.indexOf("<NoOfDocuments>".toUpperCase(), BeginPos) < EndPos)
					folderProp.m_nNoOfDocs = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfDocuments>".toUpperCase(), BeginPos) +
				(new String("<NoOfDocuments>".toUpperCase())).length(), ParseString.indexOf("</NoOfDocuments>".toUpperCase(), BeginPos)));
			}
			catch (StringIndexOutOfBoundsException | NumberFormatException e)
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
				// NumberFormatException, which is logged, and the field keeps its default.
				if (ParseString.indexOf("<OwnerIndex>".toUpperCase(), BeginPos) < EndPos)
					folderProp.m_nOwnerId = Short.parseShort(CopyString.substring(ParseString.indexOf("<OwnerIndex>".toUpperCase(), BeginPos) + 
					(new String("<OwnerIndex>".toUpperCase())).length(), ParseString.indexOf("</OwnerIndex>".toUpperCase(), BeginPos)));
			}
			catch (StringIndexOutOfBoundsException | NumberFormatException e)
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
				// Numeric lookups are bounded by EndPos as well, so a later folder's value is not
				// taken.
				if (ParseString.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) < EndPos)
					folderProp.m_nDataDefinitionIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) +
					(new String("<DataDefIndex>".toUpperCase())).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase(), BeginPos)));
			}
			catch (StringIndexOutOfBoundsException | NumberFormatException e)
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
				if (ParseString.indexOf("<ImageVolumeIndex>".toUpperCase(), BeginPos) < EndPos)
					folderProp.m_nImageVolIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ImageVolumeIndex>".toUpperCase(), BeginPos) +
					(new String("<ImageVolumeIndex>".toUpperCase())).length(), ParseString.indexOf("</ImageVolumeIndex>".toUpperCase(), BeginPos)));
			}
			catch (StringIndexOutOfBoundsException | NumberFormatException e)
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

// Reads data definition, data definition field and global index records out of
// the parsed XML text. Tags are searched in the upper-cased ParseString, values
// are cut from CopyString at the same positions.
	/**
	 * This fuction returns a Vector representing the data definition list
	 * 
	 */

	public Vector getDataDefList(short NoOfDataDefs) 
	{
		Vector dataDefList = new Vector( NoOfDataDefs );
		int BeginPos = 0, EndPos = 0;
		
		// BeginPos moves to the first record. If there is none it is -1, which indexOf treats as
		// 0.
		BeginPos = ParseString.indexOf( "<DataDefinition>".toUpperCase(), BeginPos );
		
		// With NoOfDataDefs of 0 the loop does not run and an empty Vector is returned. A negative
		// count makes the Vector constructor throw IllegalArgumentException.
		for ( int i = 0; i < NoOfDataDefs; i++ ) 
		{
			JPDBDataDefProperty datadefProp = new JPDBDataDefProperty();
			// EndPos points just past the closing tag: with </DATADEFINITION> at 200 it is 200 +
			// 17 = 217. It bounds the tag checks below and becomes the start of the next record
			// search.
			EndPos = ParseString.indexOf("</DataDefinition>".toUpperCase(), BeginPos ) + ( new String( "</DataDefinition>".toUpperCase() ) ).length();
			try 
			{
				// A DataDefIndex that starts past EndPos belongs to a later record and is not
				// read.
				if ( ParseString.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) < EndPos )
					datadefProp.m_nDataDefIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) + ( new String( "<DataDefIndex>".toUpperCase() ) ).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<DataDefName>".toUpperCase(), BeginPos);
				
				// Same guard as in the field list: a DataDefName found beyond EndPos belongs to a
				// later record and is not read.
				if ( startPos < EndPos ) 
				{
					datadefProp.m_strDataDefName = new String(CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase(), BeginPos) + ( new String( "<DataDefName>".toUpperCase() ) ).length(), ParseString.indexOf("</DataDefName>".toUpperCase(), BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<LoginUserRights>".toUpperCase(), BeginPos);
				
				if ( startPos < EndPos ) 
				{
					datadefProp.m_strLoginUserRights = new String(CopyString.substring(ParseString.indexOf("<LoginUserRights>".toUpperCase(), BeginPos) + ( new String( "<LoginUserRights>".toUpperCase() ) ).length(), ParseString.indexOf("</LoginUserRights>".toUpperCase(), BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<Comment>".toUpperCase(), BeginPos );
				
				if ( startPos < EndPos )
				{
					datadefProp.m_strComment = new String(CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase(), BeginPos) + ( new String( "<Comment>".toUpperCase() ) ).length(), ParseString.indexOf("</Comment>".toUpperCase(), BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<EnableLogFlag>".toUpperCase(), BeginPos );
				
				if ( startPos < EndPos ) 
				{
					// An empty value makes charAt(0) throw StringIndexOutOfBoundsException. It is
					// logged and the flag keeps its default.
					datadefProp.m_cEnableLogFlag = (new String(CopyString.substring(ParseString.indexOf("<EnableLogFlag>".toUpperCase(), BeginPos) + ( new String ( "<EnableLogFlag>".toUpperCase() ) ).length(), ParseString.indexOf("</EnableLogFlag>".toUpperCase(), BeginPos))) ).charAt( 0 );					
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<Type>".toUpperCase(), BeginPos );
				
				if ( startPos < EndPos ) 
				{
					datadefProp.m_strType = new String(CopyString.substring(ParseString.indexOf("<Type>".toUpperCase(), BeginPos) + ( new String( "<Type>".toUpperCase() ) ).length(), ParseString.indexOf("</Type>".toUpperCase(), BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<GroupId>".toUpperCase(), BeginPos);
				
				if ( startPos < EndPos ) 
				{
					datadefProp.m_nGroupId =  Integer.parseInt(CopyString.substring(ParseString.indexOf("<GroupId>".toUpperCase(), BeginPos) + ( new String( "<GroupId>".toUpperCase() ) ).length(), ParseString.indexOf("</GroupId>".toUpperCase(), BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try
		    {
				int startPos = ParseString.indexOf("<Extra>".toUpperCase(), BeginPos);
				
				if ( startPos < EndPos ) 
				{
					datadefProp.m_strExtra = new String(CopyString.substring(ParseString.indexOf("<Extra>".toUpperCase(), BeginPos) + ( new String( "<Extra>".toUpperCase() ) ).length(), ParseString.indexOf("</Extra>".toUpperCase(), BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			// Fields are counted only between this record's BeginPos and EndPos, then read
			// starting from BeginPos.
			short NoOfFields = ( (short)getNoOfFields( "Field", BeginPos, EndPos ) );
			datadefProp.m_vFieldList = getDataDefFieldList( BeginPos, NoOfFields );

			// The search for the next record starts right after this record's closing tag.
			BeginPos = EndPos;
			dataDefList.addElement( datadefProp );
		}
			return dataDefList;
	}
	
	/**
	 * This function returns a JPDBDataDefProperty object
	 * representing the single data definition
	 * 
	 */

	public JPDBDataDefProperty getDataDefProperty() 
	{
		
		// Each tag is looked up from the start of the text, so only its first occurrence counts.
		// This fits text that holds a single data definition.
		JPDBDataDefProperty datadefProp = new JPDBDataDefProperty();

		try 
		{
			datadefProp.m_nDataDefIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase()) + ( new String( "<DataDefIndex>".toUpperCase() ) ).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
			CImageServer.writeErrorLog( "", "", e );
		}
		
		try 
		{
			datadefProp.m_strDataDefName = new String(CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase()) + ( new String( "<DataDefName>".toUpperCase() ) ).length(), ParseString.indexOf("</DataDefName>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e) { 
			CImageServer.writeErrorLog( "", "", e );
		}
		
		try 
		{
			datadefProp.m_strLoginUserRights = new String(CopyString.substring( ParseString.indexOf("<LoginUserRights>".toUpperCase()) + ( new String( "<LoginUserRights>".toUpperCase() )).length(), ParseString.indexOf( "</LoginUserRights>".toUpperCase() ) ) );
		} catch (StringIndexOutOfBoundsException e) { 
			CImageServer.writeErrorLog( "", "", e );
		}
		
			try 
			{
				datadefProp.m_strComment = new String(CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase()) + ( new String( "<Comment>".toUpperCase() ) ).length(), ParseString.indexOf("</Comment>".toUpperCase())));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
		
			try 
			{
				datadefProp.m_cEnableLogFlag = (new String(CopyString.substring(ParseString.indexOf("<EnableLogFlag>".toUpperCase()) + ( new String( "<EnableLogFlag>".toUpperCase() ) ).length(), ParseString.indexOf("</EnableLogFlag>".toUpperCase())))).charAt( 0 );					
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			try 
			{
				datadefProp.m_strType = new String(CopyString.substring(ParseString.indexOf("<Type>".toUpperCase()) + ( new String( "<Type>".toUpperCase() ) ).length(), ParseString.indexOf("</Type>".toUpperCase())));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			try 
			{
				datadefProp.m_nGroupId = Integer.parseInt(CopyString.substring(ParseString.indexOf("<GroupId>".toUpperCase()) + ( new String( "<GroupId>".toUpperCase() ) ).length(), ParseString.indexOf("</GroupId>".toUpperCase())));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
		
			try
		    {
				datadefProp.m_strExtra = new String(CopyString.substring(ParseString.indexOf("<Extra>".toUpperCase()) + ( new String( "<Extra>".toUpperCase() ) ).length(), ParseString.indexOf("</Extra>".toUpperCase())));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			// Fields are counted over the whole text and read from position 0.
			int NoOfFields = getNoOfFields("Field");
			datadefProp.m_vFieldList = getDataDefFieldList(0, ( (short)NoOfFields ));
			
			return datadefProp;
		
	}
	
	/**
	 * This function returns a JPDBDataDefFieldProperty object representing the single
	 * datadef field in a data definition
	 * 
	 */
	
	public JPDBDataDefFieldProperty getDataDefFieldProperty() 
	{
			// Like getDataDefProperty, this reads the first occurrence of each tag in the whole
			// text.
			JPDBDataDefFieldProperty datadefFieldProp = new JPDBDataDefFieldProperty();
			
			try 
			{
				// A missing tag makes substring throw; the exception is logged and the member
				// keeps its default. A non-numeric value is handled the same way.
				datadefFieldProp.m_nIndexId = Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase()) + ( new String( "<IndexId>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexId>".toUpperCase())));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_strIndexName = new String(CopyString.substring(ParseString.indexOf("<IndexName>".toUpperCase()) + ( new String( "<IndexName>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexName>".toUpperCase())));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_cIndexType = (new String(CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase()) + ( new String( "<IndexType>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexType>".toUpperCase())))).charAt( 0 );
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_nIndexLength = Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexLength>".toUpperCase()) + ( new String( "<IndexLength>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexLength>".toUpperCase())));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_nIndexAttribute = Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexAttribute>".toUpperCase()) + ( new String( "<IndexAttribute>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexAttribute>".toUpperCase())));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_cUsefulInfoFlag = (new String(CopyString.substring(ParseString.indexOf("<UsefulInfoFlag>".toUpperCase()) + ( new String( "<UsefulInfoFlag>".toUpperCase() ) ).length(), ParseString.indexOf("</UsefulInfoFlag>".toUpperCase())))).charAt( 0 );
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				// Short.parseShort rejects values outside -32768 to 32767 with
				// NumberFormatException, which is logged, and the field keeps its default.
				datadefFieldProp.m_nUsefulInfoSize = Short.parseShort(CopyString.substring(ParseString.indexOf("<UsefulInfoSize>".toUpperCase()) + ( new String( "<UsefulInfoSize>".toUpperCase() ) ).length(), ParseString.indexOf("</UsefulInfoSize>".toUpperCase())));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_cGlobalOrDataFlag = (new String(CopyString.substring(ParseString.indexOf("<IndexFlag>".toUpperCase()) + ( new String( "<IndexFlag>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexFlag>".toUpperCase())))).charAt( 0 );
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			return datadefFieldProp;
	}
	
	/**
	 * This function returns a Vector representing the datadef field list in a data definition
	 * 
	 */
	
	public Vector getDataDefFieldList( int startPosition, short NoOfFields )
	{
		Vector fieldList = new Vector( NoOfFields );
		int BeginPos = startPosition, EndPos = 0;
		
				
		// BeginPos moves to the first <FIELD> at or after startPosition, so fields of earlier
		// records are not read.
		BeginPos = ParseString.indexOf( "<Field>".toUpperCase(), BeginPos );
		
		for ( int i = 0; i < NoOfFields; i++ ) 
		{
			JPDBDataDefFieldProperty datadefFieldProp = new JPDBDataDefFieldProperty();
			// With </FIELD> at 500, EndPos is 500 + 8 = 508. That is where the next field search
			// begins.
			EndPos = ParseString.indexOf( "</Field>".toUpperCase(), BeginPos ) + ( new String( "</Field>".toUpperCase() ) ).length( );
				
			try 
			{
				int startPos = ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos); 

				// A tag found at or past EndPos belongs to a later field and is skipped. An absent
				// tag gives -1, which passes this check; the substring then throws, the exception
				// is logged, and the member keeps its default.
				if ( startPos < EndPos )
				{
					datadefFieldProp.m_nIndexId = Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos) + ( new String( "<IndexId>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexId>".toUpperCase(), BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			try 
			{
				int startPos = ParseString.indexOf("<IndexName>".toUpperCase(), BeginPos); 

				if ( startPos < EndPos )
				{
					datadefFieldProp.m_strIndexName = new String(CopyString.substring(ParseString.indexOf("<IndexName>".toUpperCase(), BeginPos) + ( new String( "<IndexName>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexName>".toUpperCase(), BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			try 
			{
				int startPos = ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos); 
				if ( startPos < EndPos ) 
				{
					datadefFieldProp.m_cIndexType = (new String(CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos) + ( new String( "<IndexType>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexType>".toUpperCase(), BeginPos)))).charAt( 0 );
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				// As above, an IndexLength that starts past EndPos belongs to a later field and is
				// not read. The same holds for IndexAttribute and UsefulInfoSize below.
				if ( ParseString.indexOf("<IndexLength>".toUpperCase(), BeginPos) < EndPos )
					datadefFieldProp.m_nIndexLength = Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexLength>".toUpperCase(), BeginPos) + ( new String( "<IndexLength>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexLength>".toUpperCase(), BeginPos)));
			} catch  (NumberFormatException e) {
				datadefFieldProp.m_nIndexLength = 0;
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				if ( ParseString.indexOf("<IndexAttribute>".toUpperCase(), BeginPos) < EndPos )
					datadefFieldProp.m_nIndexAttribute = Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexAttribute>".toUpperCase(), BeginPos) + ( new String( "<IndexAttribute>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexAttribute>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<UsefulInfoFlag>".toUpperCase(), BeginPos);
			
				if ( startPos < EndPos ) 
				{
					datadefFieldProp.m_cUsefulInfoFlag = (new String(CopyString.substring(ParseString.indexOf("<UsefulInfoFlag>".toUpperCase(), BeginPos) + ( new String( "<UsefulInfoFlag>".toUpperCase() ) ).length(), ParseString.indexOf("</UsefulInfoFlag>".toUpperCase(), BeginPos)))).charAt( 0 );
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				if ( ParseString.indexOf("<UsefulInfoSize>".toUpperCase(), BeginPos) < EndPos )
					datadefFieldProp.m_nUsefulInfoSize = Short.parseShort(CopyString.substring(ParseString.indexOf("<UsefulInfoSize>".toUpperCase(), BeginPos) + ( new String( "<UsefulInfoSize>".toUpperCase() ) ).length(), ParseString.indexOf("</UsefulInfoSize>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<IndexFlag>".toUpperCase(), BeginPos);
				
				if ( startPos < EndPos ) 
				{
					datadefFieldProp.m_cGlobalOrDataFlag = (new String(CopyString.substring(ParseString.indexOf("<IndexFlag>".toUpperCase(), BeginPos) + ( new String( "<IndexFlag>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexFlag>".toUpperCase(), BeginPos)))).charAt( 0 );
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			fieldList.addElement( datadefFieldProp );

			BeginPos = EndPos;
		}
			
		return fieldList;
	}
	
	
	/**
	 * This function returns a GlobalIndexProperty representing the global index obtained
	 * from the tags in the parsed string
	 * 
	 */
	
	public JPDBGlobalIndexProperty getGlobalIndexProperty() 
	{
		
				// Like getDataDefProperty, this reads the first occurrence of each tag in the
				// whole text.
				JPDBGlobalIndexProperty globalIndexProp = new JPDBGlobalIndexProperty();
				
				try 
				{
					globalIndexProp.m_nIndexId =Integer.parseInt( CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase()) + ( new String( "<IndexId>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexId>".toUpperCase())));
				} catch (StringIndexOutOfBoundsException | NumberFormatException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				try 
				{
					globalIndexProp.m_strIndexName = new String(CopyString.substring(ParseString.indexOf("<IndexName>".toUpperCase()) + ( new String( "<IndexName>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexName>".toUpperCase())));
				} catch (StringIndexOutOfBoundsException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				try 
				{
					globalIndexProp.m_cIndexType = (new String(CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase()) + ( new String( "<IndexType>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexType>".toUpperCase())))).charAt( 0 );
				} catch (StringIndexOutOfBoundsException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				try 
				{
					globalIndexProp.m_nIndexLength = Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexLength>".toUpperCase()) + ( new String( "<IndexLength>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexLength>".toUpperCase())));
				} catch (StringIndexOutOfBoundsException | NumberFormatException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				try 
				{
					globalIndexProp.m_strIndexValue = new String(CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase()) + ( new String( "<IndexValue>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexValue>".toUpperCase())));
				} catch (StringIndexOutOfBoundsException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				try 
				{
					// The IndexFlag value goes into m_cGlobalOrDataFlag, and only its first
					// character is kept.
					globalIndexProp.m_cGlobalOrDataFlag = (new String(CopyString.substring(ParseString.indexOf("<IndexFlag>".toUpperCase()) + ( new String( "<IndexFlag>".toUpperCase() ) ).length(), ParseString.indexOf("</IndexFlag>".toUpperCase())))).charAt( 0 );
				} catch (StringIndexOutOfBoundsException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				return globalIndexProp;
			}

	/**
	 * Method getGlobalIndexList.
	 * @return Vector
	 */
	public Vector getGlobalIndexList(int startFrom, short NoOfIndexes)
	{
		int BeginPos = startFrom;
		int EndPos = 0;
		JPDBGlobalIndexProperty globalIndexProp;
		Vector globalIndexList = new Vector(NoOfIndexes);

		BeginPos = ParseString.indexOf("<Field>".toUpperCase(), BeginPos);

		for (int i = 0; i < NoOfIndexes; i++)
		{
			globalIndexProp = new JPDBGlobalIndexProperty();

			EndPos = ParseString.indexOf("</Field>".toUpperCase(), BeginPos);
			EndPos += new String("</Field>".toUpperCase()).length();

			try
			{
				if (ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos) < EndPos)
					globalIndexProp.m_nIndexId =
					Integer.parseInt(
						CopyString.substring(
							ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos)
								+ (new String("<IndexId>".toUpperCase())).length(),
							ParseString.indexOf("</IndexId>".toUpperCase(), BeginPos)));
			} 
			catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<IndexName>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					globalIndexProp.m_strIndexName =
						new String(
							CopyString.substring(
								ParseString.indexOf("<IndexName>".toUpperCase(), BeginPos) 
									+ (new String("<IndexName>".toUpperCase())).length(),
								ParseString.indexOf("</IndexName>".toUpperCase(), BeginPos)));
				}
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					globalIndexProp.m_cIndexType =
						(new String(
							CopyString.substring(
								ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos)
									+ (new String("<IndexType>".toUpperCase())).length(),
								ParseString.indexOf("</IndexType>".toUpperCase(), BeginPos))))
							.charAt(
							0);
				}
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				if (ParseString.indexOf("<IndexLength>".toUpperCase(), BeginPos) < EndPos)
					globalIndexProp.m_nIndexLength =
					Integer.parseInt(
						CopyString.substring(
							ParseString.indexOf("<IndexLength>".toUpperCase(), BeginPos)
								+ (new String("<IndexLength>".toUpperCase())).length(),
							ParseString.indexOf("</IndexLength>".toUpperCase(), BeginPos)));
			} 
			catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<IndexValue>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					globalIndexProp.m_strIndexValue =
						new String(
							CopyString.substring(
								ParseString.indexOf("<IndexValue>".toUpperCase(), BeginPos)
									+ (new String("<IndexValue>".toUpperCase())).length(),
								ParseString.indexOf("</IndexValue>".toUpperCase(), BeginPos)));
				}
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<IndexFlag>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					globalIndexProp.m_cGlobalOrDataFlag =
						(new String(
							CopyString.substring(
								ParseString.indexOf("<IndexFlag>".toUpperCase(), BeginPos)
									+ (new String("<IndexFlag>".toUpperCase())).length(),
								ParseString.indexOf("</IndexFlag>".toUpperCase(), BeginPos))))
							.charAt(
							0);
				}
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			BeginPos = EndPos;
			globalIndexList.addElement(globalIndexProp);
		}

		return globalIndexList;
	}

	/**
	 * Method getSearchProperty.
	 * @return JPDBSearchProperty
	 */
	public JPDBSearchProperty getSearchProperty()
	{
		JPDBSearchProperty searchProp = new JPDBSearchProperty();

		try
		{
			int noOfFolders = getNoOfFields("LookInFolder");
			if (noOfFolders != 0)
			{
				StringBuilder strBuffer = new StringBuilder();
				strBuffer.append(getFirstValueOf("LookInFolder"));
				strBuffer.append("#");

				for (int i = 1; i < noOfFolders; i++)
				{
					strBuffer.append(getNextValueOf("LookInFolder"));
					strBuffer.append("#");
				}

				searchProp.m_strFolderIdList = strBuffer.toString();
			}
			else
			{
				searchProp.m_strFolderIdList = "";
			}

		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			searchProp.m_cAddSubFolderFlag =
				(new String(
					CopyString.substring(
						ParseString.indexOf("<IncludeSubFolder>".toUpperCase())
							+ (new String("<IncludeSubFolder>".toUpperCase())).length(),
						ParseString.indexOf("</IncludeSubFolder>".toUpperCase()))))
					.charAt(
					0);
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			String strName =
				new String(
					CopyString.substring(
						ParseString.indexOf("<Name>".toUpperCase())
							+ (new String("<Name>".toUpperCase())).length(),
						ParseString.indexOf("</Name>".toUpperCase())));

			searchProp.m_strName = convertToSQLString(strName);
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			String strOwner =
				new String(
					CopyString.substring(
						ParseString.indexOf("<Owner>".toUpperCase())
							+ (new String("<Owner>".toUpperCase())).length(),
						ParseString.indexOf("</Owner>".toUpperCase())));

			searchProp.m_strOwner = convertToSQLString(strOwner);
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try 
		{
			searchProp.m_strCreatedDateTimeCriteria = new String(CopyString.substring(ParseString.indexOf("<CreationDateRange>".toUpperCase()) + (new String("<CreationDateRange>".toUpperCase())).length(), ParseString.indexOf("</CreationDateRange>".toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try 
		{
			searchProp.m_strExpiryDateTimeCriteria = new String(CopyString.substring(ParseString.indexOf("<ExpiryDateRange>".toUpperCase()) + (new String("<ExpiryDateRange>".toUpperCase())).length(), ParseString.indexOf("</ExpiryDateRange>".toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try 
		{
			searchProp.m_strAccessDateTimeCriteria = new String(CopyString.substring(ParseString.indexOf("<AccessDateRange>".toUpperCase()) + (new String("<AccessDateRange>".toUpperCase())).length(), ParseString.indexOf("</AccessDateRange>".toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			searchProp.m_strRevisedDateTimeCriteria = new String(CopyString.substring(ParseString.indexOf("<RevisedDateRange>".toUpperCase()) + (new String("<RevisedDateRange>".toUpperCase())).length(), ParseString.indexOf("</RevisedDateRange>".toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try 
		{
			int start = ParseString.indexOf("<DataDefinitions>".toUpperCase());
			int end = ParseString.indexOf("</DataDefinitions>".toUpperCase());
			int noOfDataDefIndex = getNoOfFields("DataDefIndex", start, end);
			if (noOfDataDefIndex != 0) 
			{
				StringBuilder strBuffer = new StringBuilder();
				strBuffer.append(getFirstValueOf("DataDefIndex"));
				strBuffer.append(",");
				for (int i = 1; i < noOfDataDefIndex; i++) 
				{
					strBuffer.append(getNextValueOf("DataDefIndex"));
					strBuffer.append(",");
				}
				searchProp.m_strDDIList = strBuffer.toString();
			} 
			else 
			{
				searchProp.m_strDDIList = "";
			}
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try 
		{
			int noOfDef = getNoOfFields("DataDefCriteria");
			int BeginPos = ParseString.indexOf("<DataDefCriterion>".toUpperCase()) + (new String("<DataDefCriterion>".toUpperCase())).length();
			// Without a criterion block the search is on no data definition, and the first
			// DataDefIndex of the DataDefinitions list is not taken for it.
			if (ParseString.indexOf("<DataDefCriterion>".toUpperCase()) != -1)
				searchProp.m_nSearchOnDDI = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) + (new String("<DataDefIndex>".toUpperCase())).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase(), BeginPos)));

			if (noOfDef > 0)
			{
				StringBuilder strBuffer = new StringBuilder();
				for (int i = 0; i < noOfDef; i++) 
				{
					strBuffer.append(searchProp.m_nSearchOnDDI);
					strBuffer.append("ÿ");
					strBuffer.append(Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos) + (new String("<IndexId>".toUpperCase())).length(), ParseString.indexOf("</IndexId>".toUpperCase(), BeginPos))));
					strBuffer.append("ÿ");
					strBuffer.append(CopyString.substring(ParseString.indexOf("<Operator>".toUpperCase(), BeginPos) + (new String("<Operator>".toUpperCase())).length(), ParseString.indexOf("</Operator>".toUpperCase(), BeginPos)));
					strBuffer.append("ÿ");
					String str = CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(), BeginPos) + (new String("<IndexValue>".toUpperCase())).length(), ParseString.indexOf("</IndexValue>".toUpperCase(), BeginPos));
					strBuffer.append(convertToSQLString(str).replace('*', '%'));
					strBuffer.append("ÿ");
					strBuffer.append(CopyString.substring(ParseString.indexOf("<JoinCondition>".toUpperCase(), BeginPos) + (new String("<JoinCondition>".toUpperCase())).length(), ParseString.indexOf("</JoinCondition>".toUpperCase(), BeginPos)));
					strBuffer.append(",");
					BeginPos = ParseString.indexOf("</DataDefCriteria>".toUpperCase(), BeginPos) + (new String("</DataDefCriteria>".toUpperCase())).length();
				}
				searchProp.m_strDDSearchCriteria = strBuffer.toString();
			} 
			else 
			{
				searchProp.m_strDDSearchCriteria = "";
			}
		} 
		catch (StringIndexOutOfBoundsException | NumberFormatException e) 
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			searchProp.m_nSearchScope =
				Short.parseShort(
					CopyString.substring(
						ParseString.indexOf("<SearchScope>".toUpperCase())
							+ (new String("<SearchScope>".toUpperCase())).length(),
						ParseString.indexOf("</SearchScope>".toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			int BeginPos = ParseString.indexOf("<PreviousList>".toUpperCase());
			int EndPos = ParseString.indexOf("</PreviousList>".toUpperCase());
			int noOfDoc = getNoOfFields("Document", BeginPos, EndPos);
			if (noOfDoc > 0) 
			{
				StringBuilder previousList = new StringBuilder();
				for (int i = 0; i < noOfDoc; i++) 
				{
					EndPos = ParseString.indexOf("</Document>".toUpperCase(), BeginPos) + (new String("</Document>".toUpperCase())).length();
					previousList.append(CopyString.substring(ParseString.indexOf("<Index>".toUpperCase(), BeginPos) + (new String("<Index>".toUpperCase())).length(), ParseString.indexOf("</Index>".toUpperCase(), BeginPos)));
					previousList.append("#");
					previousList.append(CopyString.substring(ParseString.indexOf("<ParentFolderIndex>".toUpperCase(), BeginPos) + (new String("<ParentFolderIndex>".toUpperCase())).length(), ParseString.indexOf("</ParentFolderIndex>".toUpperCase(), BeginPos)));
					previousList.append("#");
					previousList.append(CopyString.substring(ParseString.indexOf("<ReferenceFlag>".toUpperCase(), BeginPos) + (new String("<ReferenceFlag>".toUpperCase())).length(), ParseString.indexOf("</ReferenceFlag>".toUpperCase(), BeginPos)));
					previousList.append(",");
					BeginPos = EndPos;
				}
				searchProp.m_strPrevFolderList = previousList.toString();
			} 
			else 
			{
				searchProp.m_strPrevFolderList = "";
			}
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			searchProp.m_nOrderBy=Integer.parseInt(CopyString.substring(ParseString.indexOf("<OrderBy>".toUpperCase())+(new String("<OrderBy>".toUpperCase())).length(),ParseString.indexOf("</OrderBy>".toUpperCase())));

		}
		catch (StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			searchProp.m_cAliasFlag=CopyString.substring(ParseString.indexOf("<SearchOnAlias>".toUpperCase())+(new String("<SearchOnAlias>".toUpperCase())).length(),ParseString.indexOf("</SearchOnAlias>".toUpperCase())).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			StringBuilder strBuffer = new StringBuilder();
			int noOfKeywords = getNoOfFields("Keyword");
			if (noOfKeywords != 0)
			{
				strBuffer.append("(");
				strBuffer.append("'"+convertToSQLString(getFirstValueOf("Keyword"))+"'");
				for (int i=1;i<noOfKeywords; i++)
				{
					strBuffer.append(",");
					strBuffer.append("'"+convertToSQLString(getNextValueOf("Keyword"))+"'");
				}
				strBuffer.append(")");
				searchProp.m_strKeywordList = strBuffer.toString();
			}
			else
			{
				searchProp.m_strKeywordList = "";
			}
		}
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try 
		{
			StringBuilder strBuffer = new StringBuilder();
			int noOfIndexes = getNoOfFields("GlobalIndexCriteria");
			char type;
			String str;
			int BeginPos = ParseString.indexOf("<GlobalIndexCriteria>".toUpperCase()) + (new String("<GlobalIndexCriteria>".toUpperCase())).length();

			type = (CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos) + (new String("<IndexType>".toUpperCase())).length(), ParseString.indexOf("</IndexType>".toUpperCase(), BeginPos))).charAt(0);
			strBuffer.append(type);
			strBuffer.append("=");
			strBuffer.append(Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos) + (new String("<IndexId>".toUpperCase())).length(), ParseString.indexOf("</IndexId>".toUpperCase(), BeginPos))));
			strBuffer.append("ÿ");
			strBuffer.append(CopyString.substring(ParseString.indexOf("<Operator>".toUpperCase(), BeginPos) + (new String("<Operator>".toUpperCase())).length(), ParseString.indexOf("</Operator>".toUpperCase(), BeginPos)));
			strBuffer.append("ÿ");

			str = CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(), BeginPos) + (new String("<IndexValue>".toUpperCase())).length(), ParseString.indexOf("</IndexValue>".toUpperCase(), BeginPos));
			strBuffer.append(convertToSQLString(str).replace('*', '%'));
			try 
			{
				strBuffer.append("ø");
				str = CopyString.substring(ParseString.indexOf("<JoinCondition>".toUpperCase(), BeginPos) + (new String("<JoinCondition>".toUpperCase())).length(), ParseString.indexOf("</JoinCondition>".toUpperCase(), BeginPos));
				if (str.equals("")) 
				{
					str = "OR";
				}
				strBuffer.append(str);
			} 
			catch (StringIndexOutOfBoundsException e) 
			{
				str = "OR";
				strBuffer.append(str);
			}
			strBuffer.append("ü");
	
			for (int i = 1; i < noOfIndexes; i++) 
			{
				BeginPos = ParseString.indexOf("</GlobalIndexCriteria>".toUpperCase(), BeginPos) + (new String("</GlobalIndexCriteria>".toUpperCase())).length();
				type = (CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos) + (new String("<IndexType>".toUpperCase())).length(), ParseString.indexOf("</IndexType>".toUpperCase(), BeginPos))).charAt(0);
				strBuffer.append(type);
				strBuffer.append("=");
				strBuffer.append(Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos) + (new String("<IndexId>".toUpperCase())).length(), ParseString.indexOf("</IndexId>".toUpperCase(), BeginPos))));
				strBuffer.append("ÿ");
				strBuffer.append(CopyString.substring(ParseString.indexOf("<Operator>".toUpperCase(), BeginPos) + (new String("<Operator>".toUpperCase())).length(), ParseString.indexOf("</Operator>".toUpperCase(), BeginPos)));
				strBuffer.append("ÿ");
		
				str = CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(), BeginPos) + (new String("<IndexValue>".toUpperCase())).length(), ParseString.indexOf("</IndexValue>".toUpperCase(), BeginPos));
				strBuffer.append(convertToSQLString(str).replace('*', '%'));
				try 
				{
					strBuffer.append("ø");
					str = CopyString.substring(ParseString.indexOf("<JoinCondition>".toUpperCase(), BeginPos) + (new String("<JoinCondition>".toUpperCase())).length(), ParseString.indexOf("</JoinCondition>".toUpperCase(), BeginPos));
					if (str.equals("")) 
					{
						str = "OR";
					}
					strBuffer.append(str);
				} 
				catch (StringIndexOutOfBoundsException e) 
				{
					str = "OR";
					strBuffer.append(str);
				}
				strBuffer.append("ü");
			} // for
			searchProp.m_strGlobalIndexList = strBuffer.toString();
		}
		catch (StringIndexOutOfBoundsException | NumberFormatException e) 
		{
			CImageServer.writeErrorLog("", "", e);
		}

		return searchProp;
	}

/*
 * Reads fixed tag names out of a flat text buffer with plain index searches, not a real XML
 * parser. Each field is read on its own, so one missing or broken tag leaves that field at its
 * default and the rest are still filled.
 */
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
				// A value that is not a number is logged like a missing tag. Example:
				// "<KEYWORDINDEX>7</KEYWORDINDEX>" at index 0 cuts substring(14, 15), which is
				// "7".
				if( ParseString.indexOf( "<KeywordIndex>".toUpperCase(), BeginPos ) < EndPos )
					keywordProp.m_nKeywordIndex = Integer.parseInt( CopyString.substring( 
							ParseString.indexOf( "<KeywordIndex>".toUpperCase(), BeginPos )
							+ new String( "<KeywordIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</KeywordIndex>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException | NumberFormatException e )
			{
				
				CImageServer.writeErrorLog( "", "", e );
			}

			try
			{
				if( ParseString.indexOf( "<GroupIndex>".toUpperCase(), BeginPos ) < EndPos )
					keywordProp.m_nGroupId = Short.parseShort( CopyString.substring( 
							ParseString.indexOf( "<GroupIndex>".toUpperCase(), BeginPos )
							+ new String( "<GroupIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</GroupIndex>".toUpperCase(), BeginPos )));
			}
			catch( StringIndexOutOfBoundsException | NumberFormatException e )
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
				// The cursor is set so that the first next-value call finds this record's first
				// alias. The loop starts at 1 because this call already took alias 0.
				IndexOfPrevSrch = BeginPos - "<ALIAS>".length();
				keywordProp.m_vAliases.addElement( getNextValueOf( "Alias" ) );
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
			// NumberFormatException, which is logged, and the index keeps its default.
			serviceProp.m_nServiceIndex = Short.parseShort( CopyString.substring( 
							ParseString.indexOf( "<ServiceIndex>".toUpperCase() ) 
							+ new String( "<ServiceIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</ServiceIndex>".toUpperCase() )));
		}
		catch( StringIndexOutOfBoundsException | NumberFormatException e )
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
				if( ParseString.indexOf( "<ServiceIndex>".toUpperCase(), BeginPos ) < EndPos )
					serviceProp.m_nServiceIndex = Short.parseShort( CopyString.substring( 
							ParseString.indexOf( "<ServiceIndex>".toUpperCase(), BeginPos )
							+ new String( "<ServiceIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</ServiceIndex>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException | NumberFormatException e )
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
		catch( StringIndexOutOfBoundsException | NumberFormatException e )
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
		catch( StringIndexOutOfBoundsException | NumberFormatException e )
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
		catch( StringIndexOutOfBoundsException | NumberFormatException e )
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
					+ new String( "</AnnotationGroup>".toUpperCase() ).length();

			try
			{
				if( ParseString.indexOf( "<AnnotGroupIndex>".toUpperCase(), BeginPos ) < EndPos )
					annotGrpProp.m_nAnnotGroupIndex = Integer.parseInt( CopyString.substring( 
							ParseString.indexOf( "<AnnotGroupIndex>".toUpperCase(), BeginPos )
							+ new String( "<AnnotGroupIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</AnnotGroupIndex>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException | NumberFormatException e )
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
				if( ParseString.indexOf( "<PageNo>".toUpperCase(), BeginPos ) < EndPos )
					annotGrpProp.m_nPageNo = Integer.parseInt( CopyString.substring( 
							ParseString.indexOf( "<PageNo>".toUpperCase(), BeginPos )
							+ new String( "<PageNo>".toUpperCase() ).length(), 
							ParseString.indexOf( "</PageNo>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException | NumberFormatException e )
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
				int startPos = ParseString.indexOf( "<AnnotationData>".toUpperCase(), BeginPos );
				if( startPos < EndPos )
				{
					String str  = CopyString.substring( ParseString.indexOf( "<AnnotationData>".toUpperCase(), BeginPos ) 
										+ new String( "<AnnotationData>".toUpperCase() ).length(), 
										ParseString.indexOf( "</AnnotationData>".toUpperCase(), BeginPos ));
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
				if( ParseString.indexOf( "<OwnerIndex>".toUpperCase(), BeginPos ) < EndPos )
					annotGrpProp.m_nOwnerId = Short.parseShort( CopyString.substring( 
							ParseString.indexOf( "<OwnerIndex>".toUpperCase(), BeginPos )
							+ new String( "<OwnerIndex>".toUpperCase() ).length(), 
							ParseString.indexOf( "</OwnerIndex>".toUpperCase(),BeginPos )));
			}
			catch( StringIndexOutOfBoundsException | NumberFormatException e )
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

/*
 * Reads attachment and form records out of tag-delimited text by plain string search. Tags are
 * looked up in ParseString and values are cut from CopyString. Both must be set before any getter
 * runs, since a null string throws NullPointerException and no catch here handles it.
 */
    /**
     * Reads a single attachment, taking the first occurrence of each tag in the whole text. A
     * field whose tags can't be cut is logged and keeps the value JPDBAttachment gives it. The
     * result is never null.
     */
    public JPDBAttachment getAttachment() {
        String sAttachText = ParseString;
        JPDBAttachment attach = new JPDBAttachment();
        try {
            // A value starts right after the opening tag. "<OBJECTINDEX>42</OBJECTINDEX>" at
            // offset 0 gives start 13 and end 15, which yields "42". A missing closing tag makes
            // the end -1, so substring throws and the field is left unset.
            attach.m_nObjectId = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<ObjectIndex>".toUpperCase()) + new String("<ObjectIndex>".toUpperCase()).length(), sAttachText.indexOf("</ObjectIndex>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException | NumberFormatException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            // Only the first character is kept. Empty content makes charAt(0) throw
            // StringIndexOutOfBoundsException, which is caught here, and the type keeps its
            // constructed value.
            attach.m_cObjectType = (new String(CopyString.substring(sAttachText.indexOf("<ObjectType>".toUpperCase()) + new String("<ObjectType>".toUpperCase()).length(), sAttachText.indexOf("</ObjectType>".toUpperCase())))).charAt(0);
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            attach.m_nPageNo = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<PageNo>".toUpperCase()) + new String("<PageNo>".toUpperCase()).length(), sAttachText.indexOf("</PageNo>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException | NumberFormatException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        // Stays empty when the ISIndex tag is missing. The tokenizer then yields nothing, and both
        // indexes keep their constructed values.
        String isIndex = "";
        try {
            isIndex = CopyString.substring(sAttachText.indexOf("<ISIndex>".toUpperCase()) + new String("<ISIndex>".toUpperCase()).length(), sAttachText.indexOf("</ISIndex>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            // ISIndex holds the image index and the volume index, separated by '#'
            StringTokenizer st = new StringTokenizer(isIndex, "#");
            if (st.hasMoreTokens()) {
                attach.m_nImageIndex = Integer.parseInt(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                attach.m_nVolumeIndex = Integer.parseInt(st.nextToken());
            }
        }
        catch (NumberFormatException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            attach.m_strNotes = CopyString.substring(sAttachText.indexOf("<AttachmentName>".toUpperCase()) + new String("<AttachmentName>".toUpperCase()).length(), sAttachText.indexOf("</AttachmentName>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            attach.m_strOwner = CopyString.substring(sAttachText.indexOf("<Owner>".toUpperCase()) + new String("<Owner>".toUpperCase()).length(), sAttachText.indexOf("</Owner>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            attach.m_nNoOfObjects = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<NoOfObjects>".toUpperCase()) + new String("<NoOfObjects>".toUpperCase()).length(), sAttachText.indexOf("</NoOfObjects>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException | NumberFormatException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            attach.m_strLoginUserRights = CopyString.substring(sAttachText.indexOf("<LoginUserRights>".toUpperCase()) + new String("<LoginUserRights>".toUpperCase()).length(), sAttachText.indexOf("</LoginUserRights>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        return attach;
    }

    /**
     * Builds one JPDBAttachment per record, noOfAttachments times. Zero gives an empty Vector, and a
     * negative count throws IllegalArgumentException from the Vector constructor.
     */
    public Vector getAttachment(short noOfAttachments, int beginPos) {
        Vector attachmentList = new Vector(noOfAttachments);
        int BeginPos = beginPos, EndPos = 0;
        String sAttachText = ParseString;
        // Points just past the first "<ATTACHMENT>" at or after beginPos; the tag is 12
        // characters, so a tag at offset 0 gives 12.
        BeginPos = sAttachText.indexOf("<Attachment>".toUpperCase(), BeginPos) + new String("<Attachment>".toUpperCase()).length();
        for (int i = 0; i < noOfAttachments; i++) {
            JPDBAttachment attach = new JPDBAttachment();
            // A field whose tag starts past EndPos belongs to a later record and is skipped.
            EndPos = sAttachText.indexOf("</Attachment>".toUpperCase(), BeginPos) + new String("</Attachment>".toUpperCase()).length();
            try {
                if (sAttachText.indexOf("<ObjectIndex>".toUpperCase(), BeginPos) < EndPos)
                    attach.m_nObjectId = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<ObjectIndex>".toUpperCase(), BeginPos) + new String("<ObjectIndex>".toUpperCase()).length(), sAttachText.indexOf("</ObjectIndex>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sAttachText.indexOf("<ObjectType>".toUpperCase(), BeginPos) < EndPos)
                    attach.m_cObjectType = (new String(CopyString.substring(sAttachText.indexOf("<ObjectType>".toUpperCase(), BeginPos) + new String("<ObjectType>".toUpperCase()).length(), sAttachText.indexOf("</ObjectType>".toUpperCase(), BeginPos)))).charAt(0);
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sAttachText.indexOf("<PageNo>".toUpperCase(), BeginPos) < EndPos)
                    attach.m_nPageNo = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<PageNo>".toUpperCase(), BeginPos) + new String("<PageNo>".toUpperCase()).length(), sAttachText.indexOf("</PageNo>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            String isIndex = "";
            try {
                if (sAttachText.indexOf("<ISIndex>".toUpperCase(), BeginPos) < EndPos)
                    isIndex = CopyString.substring(sAttachText.indexOf("<ISIndex>".toUpperCase(), BeginPos) + new String("<ISIndex>".toUpperCase()).length(), sAttachText.indexOf("</ISIndex>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                StringTokenizer st = new StringTokenizer(isIndex, "#");
                if (st.hasMoreTokens()) {
                    attach.m_nImageIndex = Integer.parseInt(st.nextToken());
                }
                if (st.hasMoreTokens()) {
                    attach.m_nVolumeIndex = Integer.parseInt(st.nextToken());
                }
            }
            catch (NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sAttachText.indexOf("<AttachmentName>".toUpperCase(), BeginPos) < EndPos)
                    attach.m_strNotes = CopyString.substring(sAttachText.indexOf("<AttachmentName>".toUpperCase(), BeginPos) + new String("<AttachmentName>".toUpperCase()).length(), sAttachText.indexOf("</AttachmentName>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sAttachText.indexOf("<Owner>".toUpperCase(), BeginPos) < EndPos)
                    attach.m_strOwner = CopyString.substring(sAttachText.indexOf("<Owner>".toUpperCase(), BeginPos) + new String("<Owner>".toUpperCase()).length(), sAttachText.indexOf("</Owner>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sAttachText.indexOf("<NoOfObjects>".toUpperCase(), BeginPos) < EndPos)
                    attach.m_nNoOfObjects = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<NoOfObjects>".toUpperCase(), BeginPos) + new String("<NoOfObjects>".toUpperCase()).length(), sAttachText.indexOf("</NoOfObjects>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sAttachText.indexOf("<LoginUserRights>".toUpperCase(), BeginPos) < EndPos)
                    attach.m_strLoginUserRights = CopyString.substring(sAttachText.indexOf("<LoginUserRights>".toUpperCase(), BeginPos) + new String("<LoginUserRights>".toUpperCase()).length(), sAttachText.indexOf("</LoginUserRights>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            // Moves past "</ATTACHMENT>" (13 characters) so the next pass reads the next record.
            // This must run after all field reads of the current record.
            BeginPos = sAttachText.indexOf("</Attachment>".toUpperCase(), BeginPos) + new String("</Attachment>".toUpperCase()).length();
            // Added even when some fields failed. The result always holds exactly noOfAttachments
            // entries, in record order.
            attachmentList.addElement(attach);
        }
        return attachmentList;
    }

    /**
     * Reads noOfAttachments attachment records.
     */
    public Vector getAttachment(short noOfAttachments) {
        return getAttachment(noOfAttachments, 0);
    }

    /**
     * Reads a single form from the first occurrence of each tag. Failed fields are logged and keep
     * the values JPDBForm gives them.
     */
    public JPDBForm getForm() {
        JPDBForm form = new JPDBForm();
        String sFormEXT = ParseString;
        try {
            form.m_nFormIndex = Integer.parseInt(CopyString.substring(sFormEXT.indexOf("<FormIndex>".toUpperCase()) + new String("<FormIndex>".toUpperCase()).length(), sFormEXT.indexOf("</FormIndex>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException | NumberFormatException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strFormName = new String(CopyString.substring(sFormEXT.indexOf("<FormName>".toUpperCase()) + new String("<FormName>".toUpperCase()).length(), sFormEXT.indexOf("</FormName>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            // Empty content throws from charAt(0), which is caught, so the type stays unset.
            form.m_cFormType = (new String(CopyString.substring(sFormEXT.indexOf("<FormType>".toUpperCase()) + new String("<FormType>".toUpperCase()).length(), sFormEXT.indexOf("</FormType>".toUpperCase())))).charAt(0);
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            // The owner must fit a short, from -32768 to 32767.
            form.m_nOwner = Short.parseShort(CopyString.substring(sFormEXT.indexOf("<Owner>".toUpperCase()) + new String("<Owner>".toUpperCase()).length(), sFormEXT.indexOf("</Owner>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException | NumberFormatException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strCreatedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<CreationDateTime>".toUpperCase()) + new String("<CreationDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</CreationDateTime>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strRevisedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<RevisedDateTime>".toUpperCase()) + new String("<RevisedDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</RevisedDateTime>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strAccessedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<AccessedDateTime>".toUpperCase()) + new String("<AccessedDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</AccessedDateTime>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_nDataDefIndex = Integer.parseInt(CopyString.substring(sFormEXT.indexOf("<DataDefIndex>".toUpperCase()) + new String("<DataDefIndex>".toUpperCase()).length(), sFormEXT.indexOf("</DataDefIndex>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException | NumberFormatException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strDataDefName = new String(CopyString.substring(sFormEXT.indexOf("<DataDefName>".toUpperCase()) + new String("<DataDefName>".toUpperCase()).length(), sFormEXT.indexOf("</DataDefName>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strComment = CopyString.substring(sFormEXT.indexOf("<Comment>".toUpperCase()) + new String("<Comment>".toUpperCase()).length(), sFormEXT.indexOf("</Comment>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            // The buffer ends at the first "</FORMBUFFER>" after its start, so its content can't
            // hold that tag. Every other value ends the same way at its own closing tag.
            form.m_strFormBuffer = CopyString.substring(sFormEXT.indexOf("<FormBuffer>".toUpperCase()) + new String("<FormBuffer>".toUpperCase()).length(), sFormEXT.indexOf("</FormBuffer>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        return form;
    }

    /**
     * Builds one JPDBForm per record, noOfForms times, in the same way as the attachment list.
     * A field whose tag starts past the record's closing tag belongs to a later record and is
     * skipped.
     */
    public Vector getFormList(int noOfForms) {
        Vector formList = new Vector(noOfForms);
        int BeginPos = 0, EndPos = 0;
        String sFormEXT = ParseString;
        // Points just past the first "<FORM>", which is 6 characters. The closing ">" keeps it
        // from matching "<FORMINDEX>" or "<FORMNAME>".
        BeginPos = sFormEXT.indexOf("<Form>".toUpperCase()) + new String("<Form>".toUpperCase()).length();
        for (int i = 0; i < noOfForms; i++) {
            JPDBForm form = new JPDBForm();
            EndPos = sFormEXT.indexOf("</Form>".toUpperCase(), BeginPos) + new String("</Form>".toUpperCase()).length();
            try {
                if (sFormEXT.indexOf("<FormIndex>".toUpperCase(), BeginPos) < EndPos)
                    form.m_nFormIndex = Integer.parseInt(CopyString.substring(sFormEXT.indexOf("<FormIndex>".toUpperCase(), BeginPos) + new String("<FormIndex>".toUpperCase()).length(), sFormEXT.indexOf("</FormIndex>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sFormEXT.indexOf("<FormName>".toUpperCase(), BeginPos) < EndPos)
                    form.m_strFormName = new String(CopyString.substring(sFormEXT.indexOf("<FormName>".toUpperCase(), BeginPos) + new String("<FormName>".toUpperCase()).length(), sFormEXT.indexOf("</FormName>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sFormEXT.indexOf("<FormType>".toUpperCase(), BeginPos) < EndPos)
                    form.m_cFormType = (new String(CopyString.substring(sFormEXT.indexOf("<FormType>".toUpperCase(), BeginPos) + new String("<FormType>".toUpperCase()).length(), sFormEXT.indexOf("</FormType>".toUpperCase(), BeginPos)))).charAt(0);
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sFormEXT.indexOf("<Owner>".toUpperCase(), BeginPos) < EndPos)
                    form.m_nOwner = Short.parseShort(CopyString.substring(sFormEXT.indexOf("<Owner>".toUpperCase(), BeginPos) + new String("<Owner>".toUpperCase()).length(), sFormEXT.indexOf("</Owner>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sFormEXT.indexOf("<CreationDateTime>".toUpperCase(), BeginPos) < EndPos)
                    form.m_strCreatedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<CreationDateTime>".toUpperCase(), BeginPos) + new String("<CreationDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</CreationDateTime>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sFormEXT.indexOf("<RevisedDateTime>".toUpperCase(), BeginPos) < EndPos)
                    form.m_strRevisedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<RevisedDateTime>".toUpperCase(), BeginPos) + new String("<RevisedDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</RevisedDateTime>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sFormEXT.indexOf("<AccessedDateTime>".toUpperCase(), BeginPos) < EndPos)
                    form.m_strAccessedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<AccessedDateTime>".toUpperCase(), BeginPos) + new String("<AccessedDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</AccessedDateTime>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sFormEXT.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) < EndPos)
                    form.m_nDataDefIndex = Integer.parseInt(CopyString.substring(sFormEXT.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) + new String("<DataDefIndex>".toUpperCase()).length(), sFormEXT.indexOf("</DataDefIndex>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sFormEXT.indexOf("<DataDefName>".toUpperCase(), BeginPos) < EndPos)
                    form.m_strDataDefName = new String(CopyString.substring(sFormEXT.indexOf("<DataDefName>".toUpperCase(), BeginPos) + new String("<DataDefName>".toUpperCase()).length(), sFormEXT.indexOf("</DataDefName>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sFormEXT.indexOf("<Comment>".toUpperCase(), BeginPos) < EndPos)
                    form.m_strComment = CopyString.substring(sFormEXT.indexOf("<Comment>".toUpperCase(), BeginPos) + new String("<Comment>".toUpperCase()).length(), sFormEXT.indexOf("</Comment>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                if (sFormEXT.indexOf("<FormBuffer>".toUpperCase(), BeginPos) < EndPos)
                    form.m_strFormBuffer = CopyString.substring(sFormEXT.indexOf("<FormBuffer>".toUpperCase(), BeginPos) + new String("<FormBuffer>".toUpperCase()).length(), sFormEXT.indexOf("</FormBuffer>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            // Moves past "</FORM>" (7 characters) to the next record. This must follow every field
            // read of the current form.
            BeginPos = sFormEXT.indexOf("</Form>".toUpperCase(), BeginPos) + new String("</Form>".toUpperCase()).length();
            // Added even when fields failed, so the list always has noOfForms entries.
            formList.addElement(form);
        }
        return formList;
    }

/*
 * Reads document properties out of a tagged text by plain string search, not by an XML parser.
 * Each value is the text between the first opening tag of that name and the first closing tag of
 * that name in the whole string, so any later duplicates are ignored.
 */
	/////////////////////////////////////
	public JPDBDocumentProperty getDocumentProperty()
	{
		// Fills a new property object one field at a time. Each field has its own try, so a
		// missing or broken tag only leaves that field at its default, and the remaining fields
		// are still read.
		JPDBDocumentProperty documentProp = new JPDBDocumentProperty();		
		// When a tag is absent, indexOf gives -1, so the end index is -1 and substring throws
		// StringIndexOutOfBoundsException, which is logged and skipped. A non-numeric value makes
		// parseInt throw NumberFormatException, which is logged and skipped the same way.
		try 
		{
			// this method is useful to retrive document property from XML document String
			documentProp.m_nDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<DocumentIndex>")).toUpperCase())) + new String("<DocumentIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentIndex>")).toUpperCase())))); //nDocumentIndex
		} 
		catch (StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }
		try 
		{		
			documentProp.m_nFolderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<ParentFolderIndex>")).toUpperCase())) + new String("<ParentFolderIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</ParentFolderIndex>")).toUpperCase())))); 
		}
		catch (StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }
		try 
		{	
			// Read as a float, so "2.5" gives 2.5.
			documentProp.m_fDocumentVersionNo = Float.valueOf(CopyString.substring(ParseString.indexOf(((new String("<DocumentVersionNo>")).toUpperCase())) + new String("<DocumentVersionNo>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentVersionNo>")).toUpperCase())))).floatValue(); 
		}
		catch (StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }
		try 
		{		
			documentProp.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<NoOfPages>")).toUpperCase())) + new String("<NoOfPages>".toUpperCase()).length(), ParseString.indexOf(((new String("</NoOfPages>")).toUpperCase()))));
		}
		catch (StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			// String values are stored exactly as cut, with no trimming. Spaces inside the tags
			// are kept, and an empty tag pair gives an empty string.
			documentProp.m_strDocumentName = CopyString.substring(ParseString.indexOf(((new String("<DocumentName>")).toUpperCase())) + new String("<DocumentName>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentName>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strOwner = CopyString.substring(ParseString.indexOf(((new String("<Owner>")).toUpperCase())) + new String("<Owner>".toUpperCase()).length(), ParseString.indexOf(((new String("</Owner>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }

		// parseShort takes only -32768 to 32767. A larger index throws NumberFormatException,
		// which is logged, and the field keeps its default.
		try
		{
			documentProp.m_nOwnerId = Short.parseShort(CopyString.substring(ParseString.indexOf(((new String("<OwnerIndex>")).toUpperCase())) + new String("<OwnerIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</OwnerIndex>")).toUpperCase()))));
		}
		catch (StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strCreatedDateTime = CopyString.substring(ParseString.indexOf(((new String("<CreationDateTime>")).toUpperCase())) + new String("<CreationDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</CreationDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strRevisedDateTime = CopyString.substring(ParseString.indexOf(((new String("<RevisedDateTime>")).toUpperCase())) + new String("<RevisedDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</RevisedDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strAccessDateTime = CopyString.substring(ParseString.indexOf(((new String("<AccessDateTime>")).toUpperCase())) + new String("<AccessDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</AccessDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strDeletedDateTime = CopyString.substring(ParseString.indexOf(((new String("<DeletedDateTime>")).toUpperCase())) + new String("<DeletedDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</DeletedDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strExpiryDateTime = CopyString.substring(ParseString.indexOf(((new String("<ExpiryDateTime>")).toUpperCase())) + new String("<ExpiryDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</ExpiryDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			// An empty value makes charAt(0) throw StringIndexOutOfBoundsException, so the flag
			// keeps its default. Only the first character is kept, so "YES" gives 'Y'.
			documentProp.m_cReferenceFlag = CopyString.substring(ParseString.indexOf(((new String("<ReferenceFlag>")).toUpperCase())) + new String("<ReferenceFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</ReferenceFlag>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{		
			documentProp.m_nDataDefinitionIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<DataDefIndex>")).toUpperCase())) + new String("<DataDefIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</DataDefIndex>")).toUpperCase()))));
		}
		catch (StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strDataDefName = CopyString.substring(ParseString.indexOf(((new String("<DataDefName>")).toUpperCase())) + new String("<DataDefName>".toUpperCase()).length(), ParseString.indexOf(((new String("</DataDefName>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_cVersionFlag = CopyString.substring(ParseString.indexOf(((new String("<VersionFlag>")).toUpperCase())) + new String("<VersionFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</VersionFlag>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_cAccessType = CopyString.substring(ParseString.indexOf(((new String("<AccessType>")).toUpperCase())) + new String("<AccessType>".toUpperCase()).length(), ParseString.indexOf(((new String("</AccessType>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_cDocumentType = CopyString.substring(ParseString.indexOf(((new String("<DocumentType>")).toUpperCase())) + new String("<DocumentType>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentType>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_nCreatedByApp = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<CreatedByApp>")).toUpperCase())) + new String("<CreatedByApp>".toUpperCase()).length(), ParseString.indexOf(((new String("</CreatedByApp>")).toUpperCase()))));
		}
		catch (StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf(((new String("<CreatedByAppName>")).toUpperCase())) + new String("<CreatedByAppName>".toUpperCase()).length(), ParseString.indexOf(((new String("</CreatedByAppName>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strDocImageIndex = CopyString.substring(ParseString.indexOf(((new String("<ISIndex>")).toUpperCase())) + new String("<ISIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</ISIndex>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strTextImageIndex = CopyString.substring(ParseString.indexOf(((new String("<TextISIndex>")).toUpperCase())) + new String("<TextISIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</TextISIndex>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<DocumentSize>")).toUpperCase())) + new String("<DocumentSize>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentSize>")).toUpperCase()))));
		}
		catch (StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_nDocOrderNo = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<DocOrderNo>")).toUpperCase())) + new String("<DocOrderNo>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocOrderNo>")).toUpperCase())))); 
		}
		catch (StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strFileDateTime = CopyString.substring(ParseString.indexOf(((new String("<FiledDateTime>")).toUpperCase())) + new String("<FiledDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</FiledDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_nFTSDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(((new String("<FTSDocumentIndex>")).toUpperCase())) + new String("<FTSDocumentIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</FTSDocumentIndex>")).toUpperCase())))); 
		}
		catch (StringIndexOutOfBoundsException | NumberFormatException e) { CImageServer.writeErrorLog("", "", e); }

		try
		{
			documentProp.m_strODMADocumentIndex = CopyString.substring(ParseString.indexOf(((new String("<ODMADocumentIndex>")).toUpperCase())) + new String("<ODMADocumentIndex>".toUpperCase()).length(), ParseString.indexOf(((new String("</ODMADocumentIndex>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }

		try
		{
			documentProp.m_cEnableLog = CopyString.substring(ParseString.indexOf(((new String("<EnableLog>")).toUpperCase())) + new String("<EnableLog>".toUpperCase()).length(), ParseString.indexOf(((new String("</EnableLog>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }

		try
		{
			documentProp.m_cDocumentLock = CopyString.substring(ParseString.indexOf(((new String("<DocumentLock>")).toUpperCase())) + new String("<DocumentLock>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocumentLock>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }

		// lock by user
		try
		{
			documentProp.m_strLockByUser = CopyString.substring(ParseString.indexOf(((new String("<LockByUser>")).toUpperCase())) + new String("<LockByUser>".toUpperCase()).length(), ParseString.indexOf(((new String("</LockByUser>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try 
		{
			documentProp.m_strComment = CopyString.substring(ParseString.indexOf(((new String("<Comment>")).toUpperCase())) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf(((new String("</Comment>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }

		try 
		{
			documentProp.m_strDocumentAuthor = CopyString.substring(ParseString.indexOf(((new String("<Author>")).toUpperCase())) + new String("<Author>".toUpperCase()).length(), ParseString.indexOf(((new String("</Author>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }

		try 
		{
			documentProp.m_cFTSFlag = CopyString.substring(ParseString.indexOf(((new String("<FTSFlag>")).toUpperCase())) + new String("<FTSFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</FTSFlag>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }

		try
		{
			documentProp.m_cDocStatus = CopyString.substring(ParseString.indexOf(((new String("<DocStatus>")).toUpperCase())) + new String("<DocStatus>".toUpperCase()).length(), ParseString.indexOf(((new String("</DocStatus>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strCheckoutBy = CopyString.substring(ParseString.indexOf(((new String("<CheckoutBy>")).toUpperCase())) + new String("<CheckoutBy>".toUpperCase()).length(), ParseString.indexOf(((new String("</CheckoutBy>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_cFinalizedFlag = CopyString.substring(ParseString.indexOf(((new String("<FinalizedFlag>")).toUpperCase())) + new String("<FinalizedFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</FinalizedFlag>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strFinalizedBy = CopyString.substring(ParseString.indexOf(((new String("<FinalizedBy>")).toUpperCase())) + new String("<FinalizedBy>".toUpperCase()).length(), ParseString.indexOf(((new String("</FinalizedBy>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_strFinalizedDateTime = CopyString.substring(ParseString.indexOf(((new String("<FinalizedDateTime>")).toUpperCase())) + new String("<FinalizedDateTime>".toUpperCase()).length(), ParseString.indexOf(((new String("</FinalizedDateTime>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
	
		try
		{
			documentProp.m_strLoginUserRights = CopyString.substring(ParseString.indexOf(((new String("<LoginUserRights>")).toUpperCase())) + new String("<LoginUserRights>".toUpperCase()).length(), ParseString.indexOf(((new String("</LoginUserRights>")).toUpperCase())));
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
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
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_cFillDataAlsoFlag = CopyString.substring(ParseString.indexOf(((new String("<FillDataAlsoFlag>")).toUpperCase())) + new String("<FillDataAlsoFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</FillDataAlsoFlag>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_cACLMoreFlag = CopyString.substring(ParseString.indexOf(((new String("<ACLMoreFlag>")).toUpperCase())) + new String("<ACLMoreFlag>".toUpperCase()).length(), ParseString.indexOf(((new String("</ACLMoreFlag>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		try
		{
			documentProp.m_cCheckOutStatus = CopyString.substring(ParseString.indexOf(((new String("<CheckoutStatus>")).toUpperCase())) + new String("<CheckoutStatus>".toUpperCase()).length(), ParseString.indexOf(((new String("</CheckoutStatus>")).toUpperCase()))).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }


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

/*
* This class extracts data from an XML string by searching for its tags.
*/
    /**
     * This routine constructs the list of the documents with their information.
     *
     *  @param <I>NoOfDocuments</I> Type short.
     *  @return <I>Vector</I>
     */
    public Vector getDocumentList(short NoOfDocuments) {
        // Builds one JPDBDocumentProperty per DOCUMENT block, reading the blocks in order.
        // ParseString and CopyString must be set before the call, or the first indexOf throws
        // NullPointerException. A negative NoOfDocuments makes the Vector constructor throw
        // IllegalArgumentException, and zero returns an empty Vector. The loop runs exactly
        // NoOfDocuments times whatever the string holds, so the count has to match the number of
        // blocks.
        Vector documentList = new Vector(NoOfDocuments);
        /* To store the beginning position of the current document block */
        int BeginPos = 0;
        /* To store the ending position of the current document block */
        int EndPos = 0;
        // Only the first opening tag is searched for; each later block is found by starting from
        // the previous block's end. If the tag is absent, BeginPos is -1, which indexOf treats as
        // 0.
        BeginPos = ParseString.indexOf("<Document>".toUpperCase(), BeginPos);
        for (int i = 0; i < NoOfDocuments; i++) {
            JPDBDocumentProperty documentProp = new JPDBDocumentProperty();
            /* To store the ending position of the current document block */
            EndPos = ParseString.indexOf("</Document>".toUpperCase(), BeginPos) + new String("</Document>".toUpperCase()).length();
            try { //DocumentIndex
                // Like the text fields, a numeric field is read only when its tag starts before
                // EndPos. A missing tag makes the substring bounds invalid and lands in the catch.
                // An empty or non-numeric value throws NumberFormatException, which lands in the
                // same catch.
                if (ParseString.indexOf("<DocumentIndex>".toUpperCase(), BeginPos) < EndPos)
                    documentProp.m_nDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentIndex>".toUpperCase(), BeginPos) + new String("<DocumentIndex>".toUpperCase()).length(), ParseString.indexOf("</DocumentIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                // Logging and going on leaves this field unassigned by this method, so one bad tag
                // does not drop the document.
                CImageServer.writeErrorLog("", "", e);
            }
            try { //ParentFolderIndex
                if (ParseString.indexOf("<ParentFolderIndex>".toUpperCase(), BeginPos) < EndPos)
                    documentProp.m_nFolderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ParentFolderIndex>".toUpperCase(), BeginPos) + new String("<ParentFolderIndex>".toUpperCase()).length(), ParseString.indexOf("</ParentFolderIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentVersionNo
                // Like the integer fields, a value new Float cannot read is logged and skipped.
                if (ParseString.indexOf("<DocumentVersionNo>".toUpperCase(), BeginPos) < EndPos)
                    documentProp.m_fDocumentVersionNo = new Float(CopyString.substring(ParseString.indexOf("<DocumentVersionNo>".toUpperCase(), BeginPos) + new String("<DocumentVersionNo>".toUpperCase()).length(), ParseString.indexOf("</DocumentVersionNo>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //NoOfPages
                if (ParseString.indexOf("<NoOfPages>".toUpperCase(), BeginPos) < EndPos)
                    documentProp.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfPages>".toUpperCase(), BeginPos) + new String("<NoOfPages>".toUpperCase()).length(), ParseString.indexOf("</NoOfPages>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentName
                // A missing tag yields -1, which also passes this test, so absence is handled by
                // the catch below rather than by this check. The test only keeps a tag from a
                // later block from being read into this one.
                if (ParseString.indexOf("<DocumentName>".toUpperCase(), BeginPos) < EndPos) {
                    // The value is taken verbatim between the tags, without trimming or decoding
                    // entities such as &amp;.
                    documentProp.m_strDocumentName = CopyString.substring(ParseString.indexOf("<DocumentName>".toUpperCase(), BeginPos) + new String("<DocumentName>".toUpperCase()).length(), ParseString.indexOf("</DocumentName>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //Owner
                if (ParseString.indexOf("<Owner>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strOwner = CopyString.substring(ParseString.indexOf("<Owner>".toUpperCase(), BeginPos) + new String("<Owner>".toUpperCase()).length(), ParseString.indexOf("</Owner>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //OwnerId
                // The tag read is OWNERINDEX. Short.parseShort accepts only -32768 to 32767, so a
                // value such as 40000 throws NumberFormatException, which is logged and skipped.
                if (ParseString.indexOf("<OwnerIndex>".toUpperCase(), BeginPos) < EndPos)
                    documentProp.m_nOwnerId = Short.parseShort(CopyString.substring(ParseString.indexOf("<OwnerIndex>".toUpperCase(), BeginPos) + new String("<OwnerIndex>".toUpperCase()).length(), ParseString.indexOf("</OwnerIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //CreationDateTime
                if (ParseString.indexOf("<CreationDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strCreatedDateTime = CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase(), BeginPos) + new String("<CreationDateTime>".toUpperCase()).length(), ParseString.indexOf("</CreationDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //RevisedDateTime
                if (ParseString.indexOf("<RevisedDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strRevisedDateTime = CopyString.substring(ParseString.indexOf("<RevisedDateTime>".toUpperCase(), BeginPos) + new String("<RevisedDateTime>".toUpperCase()).length(), ParseString.indexOf("</RevisedDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //AccessDateTime
                if (ParseString.indexOf("<AccessDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strAccessDateTime = CopyString.substring(ParseString.indexOf("<AccessDateTime>".toUpperCase(), BeginPos) + new String("<AccessDateTime>".toUpperCase()).length(), ParseString.indexOf("</AccessDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DeletedDateTime
                if (ParseString.indexOf("<DeletedDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strDeletedDateTime = CopyString.substring(ParseString.indexOf("<DeletedDateTime>".toUpperCase(), BeginPos) + new String("<DeletedDateTime>".toUpperCase()).length(), ParseString.indexOf("</DeletedDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //ExpiryDateTime
                if (ParseString.indexOf("<ExpiryDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strExpiryDateTime = CopyString.substring(ParseString.indexOf("<ExpiryDateTime>".toUpperCase(), BeginPos) + new String("<ExpiryDateTime>".toUpperCase()).length(), ParseString.indexOf("</ExpiryDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //ReferenceFlag
                if (ParseString.indexOf("<ReferenceFlag>".toUpperCase(), BeginPos) < EndPos) {
                    // Only the first character of the value is kept. An empty value makes
                    // charAt(0) throw StringIndexOutOfBoundsException, which the catch logs,
                    // leaving the flag unset.
                    documentProp.m_cReferenceFlag = new String(CopyString.substring(ParseString.indexOf("<ReferenceFlag>".toUpperCase(), BeginPos) + new String("<ReferenceFlag>".toUpperCase()).length(), ParseString.indexOf("</ReferenceFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DataDefinitionIndex
                if (ParseString.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) < EndPos)
                    documentProp.m_nDataDefinitionIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) + new String("<DataDefIndex>".toUpperCase()).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DataDefinitionName
                if (ParseString.indexOf("<DataDefName>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strDataDefName = CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase(), BeginPos) + new String("<DataDefName>".toUpperCase()).length(), ParseString.indexOf("</DataDefName>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //VersionFlag
                if (ParseString.indexOf("<VersionFlag>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cVersionFlag = new String(CopyString.substring(ParseString.indexOf("<VersionFlag>".toUpperCase(), BeginPos) + new String("<VersionFlag>".toUpperCase()).length(), ParseString.indexOf("</VersionFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //AccessType
                if (ParseString.indexOf("<AccessType>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cAccessType = new String(CopyString.substring(ParseString.indexOf("<AccessType>".toUpperCase(), BeginPos) + new String("<AccessType>".toUpperCase()).length(), ParseString.indexOf("</AccessType>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentType
                if (ParseString.indexOf("<DocumentType>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cDocumentType = new String(CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase(), BeginPos) + new String("<DocumentType>".toUpperCase()).length(), ParseString.indexOf("</DocumentType>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //CreatedByApp
                if (ParseString.indexOf("<CreatedByApp>".toUpperCase(), BeginPos) < EndPos)
                    documentProp.m_nCreatedByApp = Integer.parseInt(CopyString.substring(ParseString.indexOf("<CreatedByApp>".toUpperCase(), BeginPos) + new String("<CreatedByApp>".toUpperCase()).length(), ParseString.indexOf("</CreatedByApp>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //CreatedByAppName
                if (ParseString.indexOf("<CreatedByAppName>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase(), BeginPos) + new String("<CreatedByAppName>".toUpperCase()).length(), ParseString.indexOf("</CreatedByAppName>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocImageIndex
                if (ParseString.indexOf("<ISIndex>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strDocImageIndex = CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase(), BeginPos) + new String("<ISIndex>".toUpperCase()).length(), ParseString.indexOf("</ISIndex>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //TextImageIndex
                if (ParseString.indexOf("<TextISIndex>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strTextImageIndex = CopyString.substring(ParseString.indexOf("<TextISIndex>".toUpperCase(), BeginPos) + new String("<TextISIndex>".toUpperCase()).length(), ParseString.indexOf("</TextISIndex>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentSize
                if (ParseString.indexOf("<DocumentSize>".toUpperCase(), BeginPos) < EndPos)
                    documentProp.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentSize>".toUpperCase(), BeginPos) + new String("<DocumentSize>".toUpperCase()).length(), ParseString.indexOf("</DocumentSize>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocOrderNo
                if (ParseString.indexOf("<DocOrderNo>".toUpperCase(), BeginPos) < EndPos)
                    documentProp.m_nDocOrderNo = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocOrderNo>".toUpperCase(), BeginPos) + new String("<DocOrderNo>".toUpperCase()).length(), ParseString.indexOf("</DocOrderNo>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FiledDateTime
                if (ParseString.indexOf("<FiledDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strFileDateTime = CopyString.substring(ParseString.indexOf("<FiledDateTime>".toUpperCase(), BeginPos) + new String("<FiledDateTime>".toUpperCase()).length(), ParseString.indexOf("</FiledDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FTSDocumentIndex
                if (ParseString.indexOf("<FTSDocumentIndex>".toUpperCase(), BeginPos) < EndPos)
                    documentProp.m_nFTSDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FTSDocumentIndex>".toUpperCase(), BeginPos) + new String("<FTSDocumentIndex>".toUpperCase()).length(), ParseString.indexOf("</FTSDocumentIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //ODMADocumentIndex
                if (ParseString.indexOf("<ODMADocumentIndex>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strODMADocumentIndex = CopyString.substring(ParseString.indexOf("<ODMADocumentIndex>".toUpperCase(), BeginPos) + new String("<ODMADocumentIndex>".toUpperCase()).length(), ParseString.indexOf("</ODMADocumentIndex>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //EnableLog
                if (ParseString.indexOf("<EnableLog>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cEnableLog = new String(CopyString.substring(ParseString.indexOf("<EnableLog>".toUpperCase(), BeginPos) + new String("<EnableLog>".toUpperCase()).length(), ParseString.indexOf("</EnableLog>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentLock
                if (ParseString.indexOf("<DocumentLock>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cDocumentLock = new String(CopyString.substring(ParseString.indexOf("<DocumentLock>".toUpperCase(), BeginPos) + new String("<DocumentLock>".toUpperCase()).length(), ParseString.indexOf("</DocumentLock>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //LockByUser
                if (ParseString.indexOf("<LockByUser>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strLockByUser = CopyString.substring(ParseString.indexOf("<LockByUser>".toUpperCase(), BeginPos) + new String("<LockByUser>".toUpperCase()).length(), ParseString.indexOf("</LockByUser>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //Comment
                if (ParseString.indexOf("<Comment>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strComment = CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase(), BeginPos) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf("</Comment>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentAuthor
                if (ParseString.indexOf("<Author>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strDocumentAuthor = CopyString.substring(ParseString.indexOf("<Author>".toUpperCase(), BeginPos) + new String("<Author>".toUpperCase()).length(), ParseString.indexOf("</Author>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FTSFlag
                if (ParseString.indexOf("<FTSFlag>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cFTSFlag = new String(CopyString.substring(ParseString.indexOf("<FTSFlag>".toUpperCase(), BeginPos) + new String("<FTSFlag>".toUpperCase()).length(), ParseString.indexOf("</FTSFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocStatus
                if (ParseString.indexOf("<DocStatus>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cDocStatus = new String(CopyString.substring(ParseString.indexOf("<DocStatus>".toUpperCase(), BeginPos) + new String("<DocStatus>".toUpperCase()).length(), ParseString.indexOf("</DocStatus>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //CheckoutBy
                if (ParseString.indexOf("<CheckoutBy>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strCheckoutBy = CopyString.substring(ParseString.indexOf("<CheckoutBy>".toUpperCase(), BeginPos) + new String("<CheckoutBy>".toUpperCase()).length(), ParseString.indexOf("</CheckoutBy>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FinalizedFlag
                if (ParseString.indexOf("<FinalizedFlag>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cFinalizedFlag = new String(CopyString.substring(ParseString.indexOf("<FinalizedFlag>".toUpperCase(), BeginPos) + new String("<FinalizedFlag>".toUpperCase()).length(), ParseString.indexOf("</FinalizedFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FinalizedBy
                if (ParseString.indexOf("<FinalizedBy>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strFinalizedBy = CopyString.substring(ParseString.indexOf("<FinalizedBy>".toUpperCase(), BeginPos) + new String("<FinalizedBy>".toUpperCase()).length(), ParseString.indexOf("</FinalizedBy>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FinalizedDateTime
                if (ParseString.indexOf("<FinalizedDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strFinalizedDateTime = CopyString.substring(ParseString.indexOf("<FinalizedDateTime>".toUpperCase(), BeginPos) + new String("<FinalizedDateTime>".toUpperCase()).length(), ParseString.indexOf("</FinalizedDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //LoginUserRights
                if (ParseString.indexOf("<LoginUserRights>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strLoginUserRights = CopyString.substring(ParseString.indexOf("<LoginUserRights>".toUpperCase(), BeginPos) + new String("<LoginUserRights>".toUpperCase()).length(), ParseString.indexOf("</LoginUserRights>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //Keywords
                // The count is bounded by BeginPos and EndPos, and the cursor set here makes the
                // value calls below read this record's keywords.
                int noOfKeywords = getNoOfFields("Keyword", BeginPos, EndPos);
                if (noOfKeywords > 0) {
                    StringBuilder strBuffer = new StringBuilder();
                    IndexOfPrevSrch = BeginPos - "<KEYWORD>".length();
                    strBuffer.append(getNextValueOf("Keyword"));
                    strBuffer.append("#");
                    for (int keywordNo = 1; keywordNo < noOfKeywords; keywordNo++) {
                        strBuffer.append(getNextValueOf("Keyword"));
                        strBuffer.append("#");
                    }
                    // Each keyword is followed by '#', including the last, e.g. keywords A and B
                    // give "A#B#". With no keywords the field is not assigned.
                    documentProp.m_strKeywordsList = strBuffer.toString();
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FillDataAlsoFlag
                if (ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cFillDataAlsoFlag = new String(CopyString.substring(ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase(), BeginPos) + new String("<FillDataAlsoFlag>".toUpperCase()).length(), ParseString.indexOf("</FillDataAlsoFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //ACLMoreFlag
                if (ParseString.indexOf("<ACLMoreFlag>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cACLMoreFlag = new String(CopyString.substring(ParseString.indexOf("<ACLMoreFlag>".toUpperCase(), BeginPos) + new String("<ACLMoreFlag>".toUpperCase()).length(), ParseString.indexOf("</ACLMoreFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //CheckoutStatus
                if (ParseString.indexOf("<CheckoutStatus>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cCheckOutStatus = new String(CopyString.substring(ParseString.indexOf("<CheckoutStatus>".toUpperCase(), BeginPos) + new String("<CheckoutStatus>".toUpperCase()).length(), ParseString.indexOf("</CheckoutStatus>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            // start and end are searched from BeginPos independently of each other. The fields are
            // counted only when the closing tag lies inside this block.
            int start = ParseString.indexOf("<DataDefinition>".toUpperCase(), BeginPos); //DocDataDefinition
            int end = ParseString.indexOf("</DataDefinition>".toUpperCase(), BeginPos);
            short NoOfFields = 0;
            if (end < EndPos) {
                // The count is narrowed to short. A count above 32767 wraps, e.g. 40000 becomes
                // -25536, which fails the test below and skips the data.
                NoOfFields = (short) getNoOfFields("Field", start, end);
            }
            if (NoOfFields > 0) {
                documentProp.m_vDocumentData = getDataList(start, NoOfFields);
            }
            // The object is added before its global index data is set. The Vector holds the same
            // reference, so the assignment below still shows up in the list.
            documentList.addElement(documentProp);
            start = ParseString.indexOf("<GlobalIndexes>".toUpperCase(), BeginPos); //GlobalIndexDef
            end = ParseString.indexOf("</GlobalIndexes>".toUpperCase(), BeginPos);
            NoOfFields = 0;
            // Same bounds rule as the data definition: the global index block is read only if its
            // closing tag lies before EndPos.
            if (end < EndPos) {
                NoOfFields = (short) getNoOfFields("Field", start, end);
            }
            if (NoOfFields > 0) {
                documentProp.m_vGlobalIndexData = getGlobalIndexList(start, NoOfFields);
            }
            //Modify the BeginPos for new document.
            BeginPos = EndPos;
        }//end of for loop for the number of documents
        // Every iteration adds one entry, so documents whose tags were missing or only partly read
        // are still in the list.
        return documentList;
    }//End of getDocumentList()

// Reads lists of data objects (fields, audit logs, applications, user group
// ACLs, sites and volume blocks) out of the buffered XML text.

	public Vector getDataList(int StartPos, short NoOfFields) {
		// Reads NoOfFields Field records, searching from StartPos. The count, not the number of
		// tags in the text, decides how many entries come back. Zero gives an empty Vector, and a
		// negative count makes the Vector constructor throw IllegalArgumentException.
		Vector dataList = new Vector(NoOfFields);
		int BeginPos = StartPos, EndPos = 0;
		BeginPos = ParseString.indexOf("<Field>".toUpperCase(), BeginPos);
		for (int i = 0; i < NoOfFields; i++) {
			JPDBIdValues dataProp = new JPDBIdValues();
			// End of the current record, just past its closing tag. With "</FIELD>" at 120, this
			// is 120 + 8 = 128. Tag lookups below search from BeginPos, and a field is read only
			// when its tag starts before EndPos.
			EndPos = ParseString.indexOf("</Field>".toUpperCase(), BeginPos)
					+ new String("</Field>".toUpperCase()).length();
			try {
				// IndexId is expected in every Field record. An IndexId that starts past EndPos
				// belongs to a later record and is skipped. A tag missing from the rest of the text
				// makes indexOf return -1 and substring throw StringIndexOutOfBoundsException,
				// which is logged, and Id keeps its default. A non-numeric value is handled the
				// same way.
				if (ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos) < EndPos)
					dataProp.Id = Integer.parseInt(CopyString.substring(ParseString
						.indexOf("<IndexId>".toUpperCase(), BeginPos)
						+ (new String("<IndexId>".toUpperCase())).length(),
						ParseString.indexOf("</IndexId>".toUpperCase(),
								BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<IndexValue>".toUpperCase(),
						BeginPos);
				// IndexValue is optional. It is read only when its opening tag starts before
				// EndPos, so a later record's value is not taken. If the tag is absent from the
				// rest of the text, startPos is -1 and the check passes. The substring call then
				// throws, and that is logged instead.
				if (startPos < EndPos)
					dataProp.Value = new String(CopyString.substring(
							ParseString.indexOf("<IndexValue>".toUpperCase(),
									BeginPos)
									+ (new String("<IndexValue>".toUpperCase()))
											.length(),
							ParseString.indexOf("</IndexValue>".toUpperCase(),
									BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			dataList.addElement(dataProp);
			// The next record's search starts right after this record's closing tag.
			BeginPos = EndPos;
		}
		return dataList;
	}

	/**
	 * Reads noOfEntries AuditLog records, starting from the first AuditLog tag in the whole
	 * message. Every field is read only inside the current record. ActionId, ActionLogId,
	 * ObjectIndex and UserIndex are expected in every record.
	 */
	public Vector getAuditLog(short noOfEntries) {
		Vector auditList = new Vector(noOfEntries);
		int BeginPos = 0, EndPos = 0;
		BeginPos = ParseString.indexOf("<AuditLog>".toUpperCase(), BeginPos);
		for (int i = 0; i < noOfEntries; i++) {
			JPDBAuditLog auditLog = new JPDBAuditLog();
			EndPos = ParseString.indexOf("</AuditLog>".toUpperCase(), BeginPos)
					+ new String("</AuditLog>".toUpperCase()).length();
			try {
				int startPos = ParseString.indexOf("<ObjectType>"
						.toUpperCase(), BeginPos);
				// An empty ObjectType makes charAt(0) throw StringIndexOutOfBoundsException, which
				// is caught, so m_cObjectType keeps its default.
				if (startPos < EndPos)
					auditLog.m_cObjectType = CopyString.substring(
							ParseString
									.indexOf("<ObjectType>".toUpperCase(), BeginPos)
									+ (new String("<ObjectType>".toUpperCase()))
											.length(),
							ParseString.indexOf("</ObjectType>".toUpperCase(), BeginPos))
							.charAt(0);
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				if (ParseString.indexOf("<ActionId>".toUpperCase(), BeginPos) < EndPos)
					auditLog.m_nActionId = Integer.parseInt(CopyString.substring(
						ParseString.indexOf("<ActionId>".toUpperCase(), BeginPos)
								+ (new String("<ActionId>".toUpperCase()))
										.length(), ParseString
								.indexOf("</ActionId>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				if (ParseString.indexOf("<ActionLogId>".toUpperCase(), BeginPos) < EndPos)
					auditLog.m_nActionLogId = Integer.parseInt(CopyString
						.substring(
								ParseString.indexOf("<ActionLogId>"
										.toUpperCase(), BeginPos)
										+ (new String(
												"<ActionLogId>".toUpperCase()))
												.length(),
								ParseString
										.indexOf("</ActionLogId>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				if (ParseString.indexOf("<ObjectIndex>".toUpperCase(), BeginPos) < EndPos)
					auditLog.m_nObjectIndex = Integer.parseInt(CopyString
						.substring(
								ParseString.indexOf("<ObjectIndex>"
										.toUpperCase(), BeginPos)
										+ (new String(
												"<ObjectIndex>".toUpperCase()))
												.length(),
								ParseString.indexOf("</ObjectIndex>"
										.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf(
						"<ActionDateTime>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
					auditLog.m_strActionDateTime = CopyString.substring(
							ParseString
									.indexOf("<ActionDateTime>".toUpperCase(), BeginPos)
									+ (new String("<ActionDateTime>"
											.toUpperCase())).length(),
							ParseString.indexOf("</ActionDateTime>"
									.toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<NewValue>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					auditLog.m_strNewValue = CopyString.substring(
							ParseString.indexOf("<NewValue>".toUpperCase(), BeginPos)
									+ (new String("<NewValue>".toUpperCase()))
											.length(), ParseString
									.indexOf("</NewValue>".toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<ObjectName>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					auditLog.m_strObjectName = CopyString.substring(
							ParseString.indexOf("<ObjectName>".toUpperCase(), BeginPos)
									+ (new String("<ObjectName>".toUpperCase()))
											.length(),
							ParseString.indexOf("</ObjectName>".toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<OldValue>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					auditLog.m_strOldValue = CopyString.substring(
							ParseString.indexOf("<OldValue>".toUpperCase(), BeginPos)
									+ (new String("<OldValue>".toUpperCase()))
											.length(), ParseString
									.indexOf("</OldValue>".toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				// Short.parseShort accepts only -32768 to 32767. A value outside that range throws
				// NumberFormatException, which is logged, and the field keeps its default.
				if (ParseString.indexOf("<UserIndex>".toUpperCase(), BeginPos) < EndPos)
					auditLog.m_nUserIndex = Short.parseShort(CopyString.substring(
						ParseString.indexOf("<UserIndex>".toUpperCase(), BeginPos)
								+ (new String("<UserIndex>".toUpperCase()))
										.length(), ParseString
								.indexOf("</UserIndex>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<UserName>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					auditLog.m_strUserName = CopyString.substring(ParseString
							.indexOf("<UserName>".toUpperCase(), BeginPos)
							+ (new String("<UserName>".toUpperCase())).length(),
							ParseString.indexOf("</UserName>".toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<ObjectName>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					auditLog.m_strObjectName = CopyString.substring(
							ParseString.indexOf("<ObjectName>".toUpperCase(), BeginPos)
									+ (new String("<ObjectName>".toUpperCase()))
											.length(),
							ParseString.indexOf("</ObjectName>".toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			BeginPos = EndPos;
			auditList.addElement(auditLog);
		}
		return auditList;
	}	
	
	/**
	 * Takes each value from the first matching tag anywhere in the message, with no record bounds.
	 * If several Application records are present, the values come from the earliest ones.
	 */
	public JPDBApplicationProperty getApplicationProperty() {
		JPDBApplicationProperty applProp = new JPDBApplicationProperty();
		try {
			applProp.m_strApplicationIcon = new String(CopyString.substring(
					ParseString
							.indexOf("<ApplicationIcon>".toUpperCase())
							+ (new String("<ApplicationIcon>".toUpperCase()))
									.length(), ParseString
							.indexOf("</ApplicationIcon>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		try {
			applProp.m_nCreatedByApp = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<CreatedByApp>".toUpperCase())
							+ (new String("<CreatedByApp>".toUpperCase()))
									.length(), ParseString
							.indexOf("</CreatedByApp>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		try {
			applProp.m_strCreatedByAppName = new String(CopyString.substring(
					ParseString.indexOf("<CreatedByAppName>".toUpperCase())
							+ (new String("<CreatedByAppName>".toUpperCase()))
									.length(), ParseString
							.indexOf("</CreatedByAppName>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		return applProp;
	}	
	
	/**
	 * Reads NoOfApplications Application records from the first Application tag onward. The
	 * icon, CreatedByApp and CreatedByAppName are checked against the record end; the icon and
	 * CreatedByApp are expected in each record.
	 */
	public Vector getApplicationList(short NoOfApplications) {
		Vector applList = new Vector(NoOfApplications);
		int BeginPos = 0, EndPos = 0;
		BeginPos = ParseString.indexOf("<Application>".toUpperCase(), BeginPos);
		for (int i = 0; i < NoOfApplications; i++) {
			JPDBApplicationProperty applProp = new JPDBApplicationProperty();
			EndPos = ParseString
					.indexOf("</Application>".toUpperCase(), BeginPos)
					+ new String("</Application>".toUpperCase()).length();
			try {
				if (ParseString.indexOf("<ApplicationIcon>".toUpperCase(), BeginPos) < EndPos)
					applProp.m_strApplicationIcon = new String(
						CopyString.substring(
								ParseString
										.indexOf(
												"<ApplicationIcon>"
														.toUpperCase(),
												BeginPos)
										+ (new String(
												"<ApplicationIcon>"
														.toUpperCase()))
												.length(),
								ParseString.indexOf("</ApplicationIcon>"
										.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				if (ParseString.indexOf("<CreatedByApp>".toUpperCase(), BeginPos) < EndPos)
					applProp.m_nCreatedByApp = Integer.parseInt(CopyString
						.substring(
								ParseString.indexOf("<CreatedByApp>"
										.toUpperCase(), BeginPos)
										+ (new String("<CreatedByApp>"
												.toUpperCase())).length(),
								ParseString
										.indexOf("</CreatedByApp>"
												.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf(
						"<CreatedByAppName>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
					applProp.m_strCreatedByAppName = new String(
							CopyString
									.substring(
											ParseString
													.indexOf(
															"<CreatedByAppName>"
																	.toUpperCase(),
															BeginPos)
													+ (new String(
															"<CreatedByAppName>"
																	.toUpperCase()))
															.length(),
											ParseString
													.indexOf("</CreatedByAppName>"
															.toUpperCase(),
															BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			BeginPos = EndPos;
			applList.addElement(applProp);
		}
		return applList;
	}	
	
	/**
	 * Reads NoOfACLs UserGroupACL records. UserGroupIndex is parsed as a short and is stored in
	 * m_nObjectIndex. Every field is read only inside the current record.
	 */
	public Vector getUserGroupACLList(short NoOfACLs) {
		Vector UserGroupList = new Vector(NoOfACLs);
		int BeginPos = 0, EndPos = 0;
		BeginPos = ParseString.indexOf("<UserGroupACL>".toUpperCase(),
				BeginPos);
		for (int i = 0; i < NoOfACLs; i++) {
			JPDBUserGroupACL ugAclProp = new JPDBUserGroupACL();
			EndPos = ParseString.indexOf("</UserGroupACL>".toUpperCase(),
					BeginPos)
					+ new String("</UserGroupACL>".toUpperCase()).length();
			try {
				if (ParseString.indexOf("<UserGroupIndex>".toUpperCase(), BeginPos) < EndPos)
					ugAclProp.m_nObjectIndex = Short.parseShort(CopyString
						.substring(
								ParseString.indexOf("<UserGroupIndex>"
										.toUpperCase(), BeginPos)
										+ (new String("<UserGroupIndex>"
												.toUpperCase())).length(),
								ParseString.indexOf("</UserGroupIndex>"
										.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf(
						"<UserGroupName>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
					ugAclProp.m_strObjectName = new String(CopyString
							.substring(
									ParseString.indexOf("<UserGroupName>"
											.toUpperCase(), BeginPos)
											+ (new String("<UserGroupName>"
													.toUpperCase())).length(),
									ParseString.indexOf("</UserGroupName>"
											.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf(
						"<UserGroupType>".toUpperCase(), BeginPos);
				// An empty UserGroupType makes charAt(0) throw, which is caught, so m_cObjectType
				// keeps its default.
				if (startPos < EndPos)
					ugAclProp.m_cObjectType = new String(CopyString.substring(
							ParseString.indexOf("<UserGroupType>".toUpperCase(),
									BeginPos)
									+ (new String("<UserGroupType>"
											.toUpperCase())).length(),
							ParseString.indexOf("</UserGroupType>"
									.toUpperCase(), BeginPos))).charAt(0);
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<Rights>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					ugAclProp.m_strRights = new String(CopyString.substring(
							ParseString.indexOf("<Rights>".toUpperCase(),
									BeginPos)
									+ (new String("<Rights>".toUpperCase()))
											.length(), ParseString.indexOf(
									"</Rights>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			UserGroupList.addElement(ugAclProp);
			BeginPos = EndPos;
		}
		return UserGroupList;
	}	
	
	/**
	 * Reads NoOfSites ISSite records. Id and PortId are parsed as shorts. Every field is read only
	 * inside the current record.
	 */
	public Vector getISSiteList(short NoOfSites) {
		Vector siteList = new Vector(NoOfSites);
		int BeginPos = 0, EndPos = 0;
		BeginPos = ParseString.indexOf("<ISSite>".toUpperCase(), BeginPos);
		for (int i = 0; i < NoOfSites; i++) {
			JPDBISSite siteProp = new JPDBISSite();
			EndPos = ParseString.indexOf("</ISSite>".toUpperCase(), BeginPos)
					+ new String("</ISSite>".toUpperCase()).length();
			try {
				if (ParseString.indexOf("<Id>".toUpperCase(), BeginPos) < EndPos)
					siteProp.m_nId = Short
						.parseShort(CopyString.substring(ParseString.indexOf(
								"<Id>".toUpperCase(), BeginPos)
								+ (new String("<Id>".toUpperCase())).length(),
								ParseString.indexOf("</Id>".toUpperCase(),
										BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<Path>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					siteProp.m_strPath = new String(CopyString.substring(
							ParseString.indexOf("<Path>".toUpperCase(),
									BeginPos)
									+ (new String("<Path>".toUpperCase()))
											.length(), ParseString.indexOf(
									"</Path>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				if (ParseString.indexOf("<PortId>".toUpperCase(), BeginPos) < EndPos)
					siteProp.m_nPortId = Short
						.parseShort(CopyString.substring(ParseString.indexOf(
								"<PortId>".toUpperCase(), BeginPos)
								+ (new String("<PortId>".toUpperCase()))
										.length(), ParseString.indexOf(
								"</PortId>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<DefaultVolPath>"
						.toUpperCase(), BeginPos);
				if (startPos < EndPos)
					siteProp.m_strDefaultVolPath = new String(CopyString
							.substring(
									ParseString.indexOf("<DefaultVolPath>"
											.toUpperCase(), BeginPos)
											+ (new String("<DefaultVolPath>"
													.toUpperCase())).length(),
									ParseString.indexOf("</DefaultVolPath>"
											.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			BeginPos = EndPos;
			siteList.addElement(siteProp);
		}
		return siteList;
	}	
	
	/**
	 * Reads NoOfVolBlocks ISIdPath records. Here Id is parsed as an int, while ISSite parses it as
	 * a short. Id and Path are read only inside the current record.
	 */
	public Vector getISIdPathList(int NoOfVolBlocks) {
		Vector volBlockList = new Vector(NoOfVolBlocks);
		int BeginPos = 0, EndPos = 0;
		BeginPos = ParseString.indexOf("<ISIdPath>".toUpperCase(), BeginPos);
		for (int i = 0; i < NoOfVolBlocks; i++) {
			JPDBISIdPath volBlockProp = new JPDBISIdPath();
			// Same end rule as the other lists: closing tag position plus the length of
			// "</ISIDPATH>", which is 11.
			EndPos = ParseString.indexOf("</ISIdPath>".toUpperCase(), BeginPos)
					+ new String("</ISIdPath>".toUpperCase()).length();
			try {
				if (ParseString.indexOf("<Id>".toUpperCase(), BeginPos) < EndPos)
					volBlockProp.m_nId = Integer.parseInt(CopyString.substring(
						ParseString.indexOf("<Id>".toUpperCase(), BeginPos)
								+ (new String("<Id>".toUpperCase())).length(),
						ParseString.indexOf("</Id>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException | NumberFormatException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<Path>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					volBlockProp.m_strPath = new String(CopyString.substring(
							ParseString.indexOf("<Path>".toUpperCase(),
									BeginPos)
									+ (new String("<Path>".toUpperCase()))
											.length(), ParseString.indexOf(
									"</Path>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			BeginPos = EndPos;
			volBlockList.addElement(volBlockProp);
		}
		return volBlockList;
	}	

// XML-parsing methods that build lists of address, document, replicate and volume records
// from the stored parse strings.
    /********************************************************************? 
	     getISAddressList(short NoOfAddresss)
		 To Retrieve the attribute Value Pairs for the ISAddress class 
		 using the pointer specific reference.
    *********************************************************************/
    public Vector getISAddressList(short NoOfAddresss){
		JPDBISAddress addressProp;
		// A negative count makes the Vector constructor throw IllegalArgumentException. A count of
		// zero returns an empty list without reading any record.
		Vector addressList = new Vector(NoOfAddresss);
	    int BeginPos=0,EndPos=0;
	    // If the opening tag is absent this is -1, which indexOf treats as 0 in the searches
	    // below, so reading starts at the top of the string.
	    BeginPos =  ParseString.indexOf("<ISAddress>".toUpperCase(),BeginPos);
	    for(int i=0;i<NoOfAddresss;i++){
		    addressProp = new JPDBISAddress();
		    // EndPos is the offset just past this record's closing tag. A closing tag at 100 gives
		    // 100 + 12 = 112, and a missing closing tag gives -1 + 12 = 11.
		    EndPos = ParseString.indexOf("</ISAddress>".toUpperCase(),BeginPos) 
				    + new String("</ISAddress>".toUpperCase()).length();
		    try{
			    // Id is taken from the first ID tag at or after BeginPos, and only when that tag
			    // starts before EndPos. A tag missing from the rest of the text gives
			    // substring(3, -1), which throws the caught exception and leaves the field at its
			    // default. A non-numeric or out-of-range value is handled the same way.
			    if(ParseString.indexOf("<Id>".toUpperCase(),BeginPos) < EndPos)
				    addressProp.m_nId = Short.parseShort(CopyString.substring
				    (ParseString.indexOf("<Id>".toUpperCase(),BeginPos) 
				    + new String("<Id>".toUpperCase()).length(),
				    ParseString.indexOf("</Id>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
				int startPos=ParseString.indexOf("<Path>".toUpperCase(),BeginPos);
				// Skips a tag that starts after this record ends, so a record without PATH does
				// not take the next record's value. An absent tag gives -1, passes this test, and
				// then fails in substring, leaving the field at its default.
				if(startPos<EndPos)
				{
			        addressProp.m_strPath = new String(CopyString.substring
				        (ParseString.indexOf("<Path>".toUpperCase(),BeginPos) 
					        + new String("<Path>".toUpperCase()).length(),
					        ParseString.indexOf("</Path>".toUpperCase(),BeginPos) ));
		        }
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
				int startPos=ParseString.indexOf("<Address>".toUpperCase(),BeginPos);
				if(startPos<EndPos)
				{
			        addressProp.m_strAddress = new String(CopyString.substring
				        (ParseString.indexOf("<Address>".toUpperCase(),BeginPos) 
					        + new String("<Address>".toUpperCase()).length(),
					        ParseString .indexOf("</Address>".toUpperCase(),BeginPos) ));
			    }
		}//try
		catch(StringIndexOutOfBoundsException e){
            CImageServer.writeErrorLog("","",e);
		}
		try{
			int startPos=ParseString.indexOf("<PortId>".toUpperCase(),BeginPos);
			if(startPos<EndPos)
			{
				addressProp.m_strPort = new String(CopyString.substring
					(ParseString.indexOf("<PortId>".toUpperCase(),BeginPos) 
					+ new String("<PortId>".toUpperCase()).length(),
					ParseString.indexOf("</PortId>".toUpperCase(),BeginPos) ));
			}
		}//try
		catch(StringIndexOutOfBoundsException e){
            CImageServer.writeErrorLog("","",e);
		}
		try{
		    int startPos=ParseString.indexOf("<SMSType>".toUpperCase(),BeginPos);
			if(startPos<EndPos)
			{
				// The value must parse as a short; otherwise the NumberFormatException is logged
				// and the field keeps its default.
				addressProp.m_strType = Short.parseShort(CopyString.substring
					(ParseString.indexOf("<SMSType>".toUpperCase(),BeginPos) 
					+ new String("<SMSType>".toUpperCase()).length(),
					ParseString.indexOf("</SMSType>".toUpperCase(),BeginPos) ));
			}
		}//try
		catch(StringIndexOutOfBoundsException | NumberFormatException e){
            CImageServer.writeErrorLog("","",e);
		}
  		// The next pass searches from just after this record's closing tag, so records are read in
  		// document order.
  		BeginPos = EndPos; 
		// A record is added even when all its fields failed, so the list always holds exactly
		// NoOfAddresss entries.
		addressList.addElement(addressProp);
	}//for
	return addressList;
    }

    /********************************************************************? 
	     getISAddressList(short NoOfAddresss, int status, int error)
		 To Retrieve the attribute Value Pairs for the ISAddress class 
		 using the pointer specific reference.
    *********************************************************************/
    public Vector getISAddressList(short NoOfAddresss,int status,int error){
		JPDBISAddress addressProp;
		Vector addressList = new Vector(NoOfAddresss);
	    int BeginPos=0,EndPos=0;
	    // From here on this parses exactly as the one-argument overload, with the same tag rules
	    // and exceptions.
	    BeginPos =  ParseString.indexOf("<ISAddress>".toUpperCase(),BeginPos);
	    for(int i=0;i<NoOfAddresss;i++){
		    addressProp = new JPDBISAddress();
		    EndPos = ParseString.indexOf("</ISAddress>".toUpperCase(),BeginPos) 
				    + new String("</ISAddress>".toUpperCase()).length();
		    try{
			    if(ParseString.indexOf("<Id>".toUpperCase(),BeginPos) < EndPos)
				    addressProp.m_nId = Short.parseShort(CopyString.substring
				    (ParseString.indexOf("<Id>".toUpperCase(),BeginPos) 
				    + new String("<Id>".toUpperCase()).length(),
				    ParseString.indexOf("</Id>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
				int startPos=ParseString.indexOf("<Path>".toUpperCase(),BeginPos);
				if(startPos<EndPos)
				{
			        addressProp.m_strPath = new String(CopyString.substring
				        (ParseString.indexOf("<Path>".toUpperCase(),BeginPos) 
					        + new String("<Path>".toUpperCase()).length(),
					        ParseString.indexOf("</Path>".toUpperCase(),BeginPos) ));
		        }
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
				int startPos=ParseString.indexOf("<Address>".toUpperCase(),BeginPos);
				if(startPos<EndPos)
				{
			        addressProp.m_strAddress = new String(CopyString.substring
				        (ParseString.indexOf("<Address>".toUpperCase(),BeginPos) 
					        + new String("<Address>".toUpperCase()).length(),
					        ParseString .indexOf("</Address>".toUpperCase(),BeginPos) ));
			    }
		}//try
		catch(StringIndexOutOfBoundsException e){
            CImageServer.writeErrorLog("","",e);
		}
		try{
			int startPos=ParseString.indexOf("<PortId>".toUpperCase(),BeginPos);
			if(startPos<EndPos)
			{
				addressProp.m_strPort = new String(CopyString.substring
					(ParseString.indexOf("<PortId>".toUpperCase(),BeginPos) 
					+ new String("<PortId>".toUpperCase()).length(),
					ParseString.indexOf("</PortId>".toUpperCase(),BeginPos) ));
			}
		}//try
		catch(StringIndexOutOfBoundsException e){
            CImageServer.writeErrorLog("","",e);
		}
		try{
		    int startPos=ParseString.indexOf("<SMSType>".toUpperCase(),BeginPos);
			if(startPos<EndPos)
			{
				addressProp.m_strType = Short.parseShort(CopyString.substring
					(ParseString.indexOf("<SMSType>".toUpperCase(),BeginPos) 
					+ new String("<SMSType>".toUpperCase()).length(),
					ParseString.indexOf("</SMSType>".toUpperCase(),BeginPos) ));
			}
		}//try
		catch(StringIndexOutOfBoundsException | NumberFormatException e){
            CImageServer.writeErrorLog("","",e);
		}
  		BeginPos = EndPos; 
		addressList.addElement(addressProp);
	}//for
	return addressList;
    }


    /********************************************************************? 
	     getISAddressList(short NoOfAddresss, int errorCode)
		 Builds a single ISAddress from the lower-cased SITEID, SITEADDRESS,
		 PORTID, SITENAME and SMSTYPE tags.
	*********************************************************************/
    public Vector getISAddressList(short NoOfAddresss, int errorCode){

		JPDBISAddress addressProp;
		Vector addressList = new Vector();
	    
	    addressProp = new JPDBISAddress();
        // Tags are matched in this lower-cased copy, so the input's tag case does not matter here;
        // values are cut from CopyString and keep their case.
        String strTempXml = ParseString.toLowerCase();
        String xmlString = CopyString;
        String tag = null;
        String strTempTag = null;
        int idTag = -1;

        tag = "SITEID";
        strTempTag = tag.toLowerCase();
        // Every search starts at 0, so only the first occurrence of each tag is read and the list
        // always holds one address.
        idTag = strTempXml.indexOf("<"+strTempTag+">", 0); //get position of tag
         // Adding the name length plus 2 skips both angle brackets: "<siteid>" at idTag puts the
         // value at idTag + 6 + 2. Nothing is caught in this method, so a missing tag or a
         // non-numeric value ends the call with an exception.
         addressProp.m_nId = Short.parseShort(xmlString.substring(
                            idTag + tag.length() + 2,strTempXml.indexOf("</"+strTempTag+">",0)));

        tag = "SITEADDRESS";
        strTempTag = tag.toLowerCase();
        idTag = strTempXml.indexOf("<"+strTempTag+">", 0); //get position of tag
        addressProp.m_strAddress =xmlString.substring(
                            idTag + tag.length() + 2,
                            strTempXml.indexOf("</"+strTempTag+">",0));
        
        tag = "PORTID";
        strTempTag = tag.toLowerCase();
        idTag = strTempXml.indexOf("<"+strTempTag+">", 0); //get position of tag
        addressProp.m_strPort = xmlString.substring(
                            idTag + tag.length()+2,
                            strTempXml.indexOf("</"+strTempTag+">",0));

        tag = "SITENAME";
        strTempTag = tag.toLowerCase();
        idTag = strTempXml.indexOf("<"+strTempTag+">", 0); //get position of tag
        // The SITENAME value is stored in the path field.
        addressProp.m_strPath = xmlString.substring(
                           idTag + tag.length()+2,strTempXml.indexOf("</"+strTempTag+">",0) );

        tag = "SMSTYPE";
        strTempTag = tag.toLowerCase();
        idTag = strTempXml.indexOf("<"+strTempTag+">", 0); //get position of tag
        addressProp.m_strType = Short.parseShort(xmlString.substring(
                       idTag + tag.length()+2,strTempXml.indexOf("</"+strTempTag+">",0)));

  		addressList.add(addressProp);
	
	    return addressList;
    }


    /******************************************************************? 
		getISDocList(int NoOfDocs)
	Returns the Doc Property object
    getISDocList(int NoOfDocs)
		 To Retrieve the attribute Value Pairs for the ISDoc class 
		 using the pointer specific reference.
    *******************************************************************/
    public Vector getISDocList(int NoOfDocs){
		JPDBISDoc docProp;
		Vector docList = new Vector(NoOfDocs);
	    int BeginPos=0, EndPos=0;
 	    // If no ISDOC tag is found, BeginPos is -1 and the searches start at 0.
 	    BeginPos =  ParseString.indexOf("<ISDoc>".toUpperCase(),BeginPos);
	    for(int i=0;i<NoOfDocs;i++){
		    docProp = new JPDBISDoc();
		    EndPos=ParseString.indexOf("</ISDoc>".toUpperCase(),BeginPos) + new String("</ISDoc>".toUpperCase()).length();
		    try{
		        // A missing tag is caught and logged, and the field keeps its default. A
		        // non-numeric value or one beyond int range is handled the same way.
		        if(ParseString.indexOf("<DocIndex>".toUpperCase(),BeginPos) < EndPos)
			        docProp.m_nDocIndex  = Integer.parseInt(CopyString.substring
		        	(ParseString.indexOf("<DocIndex>".toUpperCase(),BeginPos) 
				    + new String("<DocIndex>".toUpperCase()).length(),
				    ParseString.indexOf("</DocIndex>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    if(ParseString.indexOf("<DocSize>".toUpperCase(),BeginPos) < EndPos)
				    docProp.m_nDocSize = Integer.parseInt(CopyString.substring
				    (ParseString.indexOf("<DocSize>".toUpperCase(),BeginPos) 
				    + new String("<DocSize>".toUpperCase()).length(),
				    ParseString.indexOf("</DocSize>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    if(ParseString.indexOf("<VolBlockOffset>".toUpperCase(),BeginPos) < EndPos)
				    docProp.m_nVolBlockOffset = Integer.parseInt(CopyString.substring
				    (ParseString.indexOf("<VolBlockOffset>".toUpperCase(),BeginPos) 
				    + new String("<VolBlockOffset>".toUpperCase()).length(),
				    ParseString.indexOf("</VolBlockOffset>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    if(ParseString.indexOf("<FileExt>".toUpperCase(),BeginPos) < EndPos)
				    docProp.m_strFileExt = new String(CopyString.substring
				    (ParseString.indexOf("<FileExt>".toUpperCase(),BeginPos) 
				    + new String("<FileExt>".toUpperCase()).length(),
				    ParseString.indexOf("</FileExt>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    if(ParseString.indexOf("<FileType>".toUpperCase(),BeginPos) < EndPos){
				    String strFileType = new String(CopyString.substring
					    (ParseString.indexOf("<FileType>".toUpperCase(),BeginPos) 
					    + new String("<FileType>".toUpperCase()).length(),
					    ParseString.indexOf("</FileType>".toUpperCase(),BeginPos) ));
				    // Only the first character of the untrimmed value is kept, and only when the value
				    // is not blank. A leading space is stored as that space.
				    if(strFileType.trim().length()>0)
				        docProp.m_cFileType = strFileType.charAt(0);
			    }
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    if(ParseString.indexOf("<DocFlag>".toUpperCase(),BeginPos) < EndPos){
				    String strDocFlag = new String(CopyString.substring
					    (ParseString.indexOf("<DocFlag>".toUpperCase(),BeginPos) 
					    + new String("<DocFlag>".toUpperCase()).length(),
					    ParseString.indexOf("</DocFlag>".toUpperCase(),BeginPos) ));
				    if(strDocFlag.trim().length()>0)
				        docProp.m_cDocFlag = strDocFlag.charAt(0);
			    }
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    // Moves past "</ISDOC>" so the next pass reads the following record. If the closing
		    // tag is missing, this is -1 + 8 = 7, and the next record is searched from offset 7.
		    BeginPos = ParseString.indexOf("</ISDoc>".toUpperCase(),BeginPos) 
					    + new String("</ISDoc>".toUpperCase()).length();
			docList.addElement(docProp);
	    }
	    return docList;
    }

    /******************************************************************? 
		getDeletedISDocList(int NoOfDocs)
	Returns the Doc Property object
    getDeletedISDocList(int NoOfDocs)
		 To Retrieve the attribute Value Pairs for the ISDoc class 
		 using the pointer specific reference.
    *******************************************************************/
    public Vector getDeletedISDocList(int NoOfDocs){
		JPDBISDoc docProp;
		Vector docList = new Vector(NoOfDocs);
	    int BeginPos=0, EndPos=0;
 	    // If no DELETEDISDOC tag is found, BeginPos is -1 and the searches start at 0.
 	    BeginPos =  ParseString.indexOf("<DeletedISDoc>".toUpperCase(),BeginPos);
	    for(int i=0;i<NoOfDocs;i++){
		    docProp = new JPDBISDoc();
		    EndPos=ParseString.indexOf("</DeletedISDoc>".toUpperCase(),BeginPos) + new String("</DeletedISDoc>".toUpperCase()).length();
		    try{
		        if(ParseString.indexOf("<DocIndex>".toUpperCase(),BeginPos) < EndPos)
			        docProp.m_nDocIndex  = Integer.parseInt(CopyString.substring
		        	(ParseString.indexOf("<DocIndex>".toUpperCase(),BeginPos) 
				    + new String("<DocIndex>".toUpperCase()).length(),
				    ParseString.indexOf("</DocIndex>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    if(ParseString.indexOf("<DocSize>".toUpperCase(),BeginPos) < EndPos)
				    docProp.m_nDocSize = Integer.parseInt(CopyString.substring
				    (ParseString.indexOf("<DocSize>".toUpperCase(),BeginPos) 
				    + new String("<DocSize>".toUpperCase()).length(),
				    ParseString.indexOf("</DocSize>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    if(ParseString.indexOf("<VolBlockOffset>".toUpperCase(),BeginPos) < EndPos)
				    docProp.m_nVolBlockOffset = Integer.parseInt(CopyString.substring
				    (ParseString.indexOf("<VolBlockOffset>".toUpperCase(),BeginPos) 
				    + new String("<VolBlockOffset>".toUpperCase()).length(),
				    ParseString.indexOf("</VolBlockOffset>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    if(ParseString.indexOf("<FileExt>".toUpperCase(),BeginPos) < EndPos)
				    docProp.m_strFileExt = new String(CopyString.substring
				    (ParseString.indexOf("<FileExt>".toUpperCase(),BeginPos) 
				    + new String("<FileExt>".toUpperCase()).length(),
				    ParseString.indexOf("</FileExt>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    if(ParseString.indexOf("<FileType>".toUpperCase(),BeginPos) < EndPos){
				    String strFileType = new String(CopyString.substring
					    (ParseString.indexOf("<FileType>".toUpperCase(),BeginPos) 
					    + new String("<FileType>".toUpperCase()).length(),
					    ParseString.indexOf("</FileType>".toUpperCase(),BeginPos) ));
				    if(strFileType.trim().length()>0)
				        docProp.m_cFileType = strFileType.charAt(0);
			    }
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    if(ParseString.indexOf("<DocFlag>".toUpperCase(),BeginPos) < EndPos){
				    String strDocFlag = new String(CopyString.substring
					    (ParseString.indexOf("<DocFlag>".toUpperCase(),BeginPos) 
					    + new String("<DocFlag>".toUpperCase()).length(),
					    ParseString.indexOf("</DocFlag>".toUpperCase(),BeginPos) ));
				    if(strDocFlag.trim().length()>0)
				        docProp.m_cDocFlag = strDocFlag.charAt(0);
			    }
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
            
            try{
                if(ParseString.indexOf("<CreatedDate>".toUpperCase(),BeginPos) < EndPos){
                    String createdDate = new String(CopyString.substring
                        (ParseString.indexOf("<CreatedDate>".toUpperCase(),BeginPos) 
                        + new String("<CreatedDate>".toUpperCase()).length(),
                        ParseString.indexOf("</CreatedDate>".toUpperCase(),BeginPos) ));
                    // The date is kept as raw text, and only when it is not blank.
                    if(createdDate.trim().length()>0)
                        docProp.m_createdDate = createdDate;
                }
            }
            catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
            }
            
		    BeginPos = ParseString.indexOf("</DeletedISDoc>".toUpperCase(),BeginPos) 
					    + new String("</ISDoc>".toUpperCase()).length();
			docList.addElement(docProp);
	    }
	    return docList;
    }

    /******************************************************************? 
    getISReplicateList(short NoOfReplicates)
		 To Retrieve the attribute Value Pairs for the ISReplicate class 
		 using the pointer specific reference.
    *******************************************************************/
    public Vector getISReplicateList(short NumOfRepls){
		JPDBISReplicate replicateProp;
		Vector replicateList = new Vector(NumOfRepls);
	    int  BeginPos=0, EndPos=0;
 	    // If no ISREPLICATE tag is found, the searches start at 0.
 	    BeginPos =  ParseString.indexOf("<ISReplicate>".toUpperCase(),BeginPos);
	    for(int i=0;i<NumOfRepls;i++){
		    replicateProp = new JPDBISReplicate();
		    EndPos=ParseString.indexOf("</ISReplicate>".toUpperCase(),BeginPos) + new String("</ISReplicate>".toUpperCase()).length();
		    try{
		        if(ParseString.indexOf("<DocsReplicated>".toUpperCase(),BeginPos) < EndPos)
			        replicateProp.m_nDocsReplicated  = Integer.parseInt(CopyString.substring
		        	(ParseString.indexOf("<DocsReplicated>".toUpperCase(),BeginPos) 
				    + new String("<DocsReplicated>".toUpperCase()).length(),
				    ParseString.indexOf("</DocsReplicated>".toUpperCase(),BeginPos)));
		    }
		    catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
		    }   
		    try{
			    // SITEID must fit in a short; a larger or non-numeric value is logged and the
			    // field keeps its default.
			    if(ParseString.indexOf("<SiteId>".toUpperCase(),BeginPos) < EndPos)
				    replicateProp.m_nSiteId = Short.parseShort(CopyString.substring
				    (ParseString.indexOf("<SiteId>".toUpperCase(),BeginPos) 
				    + new String("<SiteId>".toUpperCase()).length(),
				    ParseString.indexOf("</SiteId>".toUpperCase(),BeginPos)));
		    }
		    catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
		    }   
		    // Moves past this record's closing tag so the next record is read next.
		    BeginPos = ParseString.indexOf("</ISReplicate>".toUpperCase(),BeginPos) 
					    + new String("</ISReplicate>".toUpperCase()).length();
		    replicateList.addElement(replicateProp);
	    }
	return replicateList;
 }

    /******************************************************************? 
		getVolumeList(int NoOfVolumes) 
		To Retrieve the attribute Value Pairs for the Volume class 
		using the pointer specific reference.
    *******************************************************************/
    public Vector getVolumeList(int NoOfVolumes){
		Vector volumeList = new Vector(NoOfVolumes);
	    int BeginPos=0, EndPos=0;
 	    // If no VOLUME tag is found, the searches start at 0.
 	    BeginPos =  ParseString.indexOf("<Volume>".toUpperCase(),BeginPos);
	    for(int i=0;i<NoOfVolumes;i++){
		    JPDBISVolume isVolume = new JPDBISVolume();
		    EndPos=ParseString.indexOf("</Volume>".toUpperCase(),BeginPos) + new String("</Volume>".toUpperCase()).length();
		    try{
		        if(ParseString.indexOf("<VolumeIndex>".toUpperCase(),BeginPos) < EndPos)
			        isVolume.m_nVolumeId  = Short.parseShort(
		            CopyString.substring
		        	    (ParseString.indexOf("<VolumeIndex>".toUpperCase(),BeginPos) 
				        + new String("<VolumeIndex>".toUpperCase()).length(),
				        ParseString.indexOf("</VolumeIndex>".toUpperCase(),BeginPos)));
		    }
		    catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    if(ParseString.indexOf("<HomeSite>".toUpperCase(),BeginPos) < EndPos)
				    isVolume.m_nHomeSite  = Short.parseShort(
			        CopyString.substring(ParseString.indexOf("<HomeSite>".toUpperCase(),BeginPos) 
				    + new String("<HomeSite>".toUpperCase()).length(),
				    ParseString.indexOf("</HomeSite>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
			}

			try{
                if(ParseString.indexOf("<VolumeName>".toUpperCase(),BeginPos) < EndPos)
                    isVolume.m_strVolumeName = new String(CopyString.substring
                    (ParseString.indexOf("<VolumeName>".toUpperCase(),BeginPos) 
                    + new String("<VolumeName>".toUpperCase()).length(),
                    ParseString.indexOf("</VolumeName>".toUpperCase(),BeginPos) ));
            }
            catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
            }
			try{
			    // Only the first character is kept. An empty value makes charAt(0) throw
			    // StringIndexOutOfBoundsException, which is caught, so the field keeps its
			    // default.
			    if(ParseString.indexOf("<ReplicateType>".toUpperCase(),BeginPos) < EndPos)
				    isVolume.m_cReplicateType = new String (CopyString.substring
				    (ParseString.indexOf("<ReplicateType>".toUpperCase(),BeginPos) 
				    + new String("<ReplicateType>".toUpperCase()).length(),
				    ParseString.indexOf("</ReplicateType>".toUpperCase(),BeginPos) )).charAt(0);
			}
			catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
			}

			try{
			    // The block size must fit in a short, up to 32767. A larger value throws
			    // NumberFormatException, which is logged, and the field keeps its default.
			    if(ParseString.indexOf("<VolumeBlockSize>".toUpperCase(),BeginPos) < EndPos)
				    isVolume.m_nVolBlockSize  = Short .parseShort(CopyString.substring
				    (ParseString.indexOf("<VolumeBlockSize>".toUpperCase(),BeginPos) 
				    + new String("<VolumeBlockSize>".toUpperCase()).length(),
				    ParseString.indexOf("</VolumeBlockSize>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e){
                CImageServer.writeErrorLog("","",e);
			}
			try{
			    if(ParseString.indexOf("<DefaultVolumePath>".toUpperCase(),BeginPos) < EndPos)
				    isVolume.m_strDefVolumePath = new String (CopyString.substring
				    (ParseString.indexOf("<DefaultVolumePath>".toUpperCase(),BeginPos) 
				    + new String("<DefaultVolumePath>".toUpperCase()).length(),
				    ParseString.indexOf("</DefaultVolumePath>".toUpperCase(),BeginPos) ));
			}
			catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
			}
			try{
                if(ParseString.indexOf("<SiteName>".toUpperCase(),BeginPos) < EndPos)
                    isVolume.m_strSiteName = new String (CopyString.substring
                    (ParseString.indexOf("<SiteName>".toUpperCase(),BeginPos) 
                    + new String("<SiteName>".toUpperCase()).length(),
                    ParseString.indexOf("</SiteName>".toUpperCase(),BeginPos) ));
            }
            catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
            }
			
			// Moves past "</VOLUME>" so each pass reads the next volume record.
			BeginPos = ParseString.indexOf("</Volume>".toUpperCase(),BeginPos) 
					        + new String("</Volume>".toUpperCase()).length();
			volumeList.addElement(isVolume);
	    }
	    return volumeList;
 }

/*
 * Reads records out of an XML reply by plain string search rather than a parser. Offsets are found
 * in ParseString and then used to cut values out of CopyString, so the two must line up character
 * for character. All tags are searched in upper case, so ParseString must hold upper-case text
 * while CopyString keeps the values' own case.
 */
    /**
     * Returns exactly NoOfVolumes entries, one per <Fragment> record, reading from the first such
     * record onward. Zero gives an empty Vector; a negative count makes the Vector constructor
     * throw. A field whose tags are missing keeps its default value and the entry is still added.
     */
    public Vector getVolumesListforSite (int NoOfVolumes)
    {
            Vector volumeList = new Vector(NoOfVolumes);
            JPDBISVolumeForSite isVolume;
            int BeginPos = 0, EndPos = 0;

            // If no <Fragment> exists, BeginPos is -1, and indexOf treats a negative start as 0.
            String parseFor = "<Fragment>".toUpperCase();
            BeginPos = ParseString.indexOf( parseFor, BeginPos );

            /**
             * Now parse each tag for given offset of XML string .
             */
            for( int i=0; i< NoOfVolumes; i++)
            {
                isVolume = new JPDBISVolumeForSite();
                EndPos = ParseString.indexOf("</Fragment>".toUpperCase(), BeginPos) + new String("</Fragment>".toUpperCase()).length();
                // StringIndexOutOfBoundsException is what substring throws when a tag is missing.
                // Text that is not a number, or is outside the short range of -32768 to 32767,
                // throws NumberFormatException. Both are logged and leave the field at its default.
                try
                {
                    parseFor = "<VolumeIndex>".toUpperCase();
                    // The value starts right after the opening tag. For example, "<VOLUMEINDEX>"
                    // is 13 characters, so a tag at offset 40 puts the value at 53, ending just
                    // before "</VOLUMEINDEX>".
                    if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                        isVolume.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                    new String(parseFor).length(), ParseString.indexOf("</VolumeIndex>".toUpperCase(), BeginPos) ) );
                } catch (StringIndexOutOfBoundsException | NumberFormatException e)
                {
                     CImageServer.writeErrorLog("","",e);
                }

                try {
                    parseFor = "<VolumeName>".toUpperCase() ;
                    if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                        isVolume.m_strVolumeName = new String(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                    new String(parseFor).length(), ParseString.indexOf("</VolumeName>".toUpperCase(), BeginPos)));
                } catch (StringIndexOutOfBoundsException e) {
                    CImageServer.writeErrorLog("","",e);
                }

                try
                {
                    parseFor = "<VolumeBlockSize>".toUpperCase() ;
                    if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                        isVolume.m_nVolBlockSize = Short.parseShort(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                            new String(parseFor).length(), ParseString.indexOf("</VolumeBlockSize>".toUpperCase(), BeginPos) ));
                } catch (StringIndexOutOfBoundsException | NumberFormatException e)
                {
                  CImageServer.writeErrorLog("","",e);
                }

                try {
                    parseFor = "<CurrVolBlock>".toUpperCase();
                    if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                        isVolume.m_nCurrentVolBlock = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                    new String(parseFor).length(), ParseString.indexOf("</CurrVolBlock>".toUpperCase(), BeginPos) ));
                } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                    CImageServer.writeErrorLog("","",e);
                }

                try
                {
                    parseFor = "<DefaultVolumePath>".toUpperCase() ;
                    if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                        isVolume.m_strDefVolumePath = new String(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                    new String(parseFor).length(), ParseString.indexOf("</DefaultVolumePath>".toUpperCase(), BeginPos) ) );
                } catch (StringIndexOutOfBoundsException e)
                {
                   CImageServer.writeErrorLog("","",e);
                }

                // Moves to the end of this record so the next pass reads the next one.
                // "</FRAGMENT>" is 11 characters, so a close at offset 200 gives 211. If no close
                // is left, indexOf returns -1 and BeginPos becomes 10, so later passes search
                // again from near the start.
                BeginPos = ParseString.indexOf("</Fragment>".toUpperCase(), BeginPos) + new String("</Fragment>".toUpperCase()).length();

                /**
                 * Finally append the volume to the volume list.
                 */
                volumeList.addElement(isVolume);
            }

            return volumeList;
    }


    /**
     * Returns NoOfDocs entries taken from successive <ReplicatedDoc> records.
     */
    public Vector getReplicatedDocsList(int NoOfDocs) {
        Vector docList = new Vector(NoOfDocs);
        int BeginPos = 0, EndPos = 0;

        String parseFor = "<ReplicatedDoc>".toUpperCase();
        BeginPos = ParseString.indexOf( parseFor, BeginPos );
        for ( int i=0; i< NoOfDocs; i++) {
            // Stays null when the index tags are missing, and that null is still added to the
            // list.
            JPDBInteger docIndex = null;
            EndPos = ParseString.indexOf("</ReplicatedDoc>".toUpperCase(), BeginPos) + new String("</ReplicatedDoc>".toUpperCase()).length();

            try {
                if (ParseString.indexOf("<DocumentISIndex>".toUpperCase(), BeginPos) < EndPos)
                    docIndex = new JPDBInteger(CopyString.substring((ParseString.indexOf( "<DocumentISIndex>".toUpperCase(), BeginPos) + new String("<DocumentISIndex>".toUpperCase()).length()),
                                    ParseString.indexOf("</DocumentISIndex>".toUpperCase(), BeginPos) ));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }

            BeginPos = ParseString.indexOf("</ReplicatedDoc>".toUpperCase(), BeginPos) + new String("</ReplicatedDoc>".toUpperCase()).length();
            docList.addElement(docIndex);
        }
        return docList;
    }


    /**
     * Counts the elements named by tag anywhere in ParseString. The tag is upper-cased first, so
     * callers may pass any case. Each opening tag needs a closing tag after it, because the search
     * resumes past that close. For example, tag "item" looks for "<ITEM>" and skips 7 characters
     * past "</ITEM>".
     */
    public int getNoOfFields(String tag) {
        int noOfFields = 0;
        int BeginPos = 0;
        try {

            tag = tag.toUpperCase();
            while (ParseString.indexOf("<" + tag + ">", BeginPos) != -1) {

                noOfFields++;
                BeginPos = ParseString.indexOf("</" + tag + ">", BeginPos) +
                                new String("</" + tag + ">").length();
            }
        } catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        return noOfFields;
    }



    /**
     * Same count, but only from startPos, and only for elements whose closing tag ends at or
     * before endPos.
     */
    public int getNoOfFields(String tag, int startPos, int endPos) {

        int noOfFields = 0;
        int BeginPos = startPos;
        try {
            tag = tag.toUpperCase();
            while (ParseString.indexOf("<" + tag + ">", BeginPos) != -1 &&
                    BeginPos < endPos) {

                BeginPos = ParseString.indexOf("</" + tag + ">", BeginPos) +
                                        new String("</" + tag + ">").length();
                // An element ending at or before endPos is counted. With endPos 120, a close
                // ending at 120 is counted, while one ending at 121 is left out.
                if (BeginPos <= endPos) {

                    noOfFields++;
                }
            }
        } catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);

        }
        return noOfFields;
    }


    /**
     * Returns NoOfVolumes entries, one per <ISVolReplica> record. Volume index, site id and port
     * id are parsed as short, so a value outside the short range is logged and leaves that field
     * at its default.
     */
    public Vector getISVolReplicaList (int NoOfVolumes){
        Vector volumeList = new Vector(NoOfVolumes);
        JPDBISVolReplica isVolume;
        int BeginPos = 0, EndPos = 0;

        String parseFor = "<ISVolReplica>".toUpperCase();
        BeginPos = ParseString.indexOf( parseFor, BeginPos );

        /**
         * Now parse each tag for given offset of XML string .
         */
        for( int i=0; i< NoOfVolumes; i++) {
            isVolume = new JPDBISVolReplica();
            EndPos = ParseString.indexOf("</ISVolReplica>".toUpperCase(), BeginPos) + new String("</ISVolReplica>".toUpperCase()).length();
            try {
                parseFor = "<VolumeIndex>".toUpperCase();
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isVolume.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</VolumeIndex>".toUpperCase(), BeginPos) ) );
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                 CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<SiteId>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isVolume.m_nId = Short.parseShort(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</SiteId>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                  CImageServer.writeErrorLog("","",e);

            }

            try {
                parseFor = "<SiteAddress>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isVolume.m_strPath = new String(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</SiteAddress>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                   CImageServer.writeErrorLog("","",e);
            }

            try
            {
                parseFor = "<PortId>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isVolume.m_nPortId = Short.parseShort(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                     new String(parseFor).length(), ParseString.indexOf("</PortId>".toUpperCase(), BeginPos) ));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e)
            {

                CImageServer.writeErrorLog("","",e);

            }

            try {
                parseFor = "<DefaultVolumePath>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isVolume.m_strDefaultVolPath = new String(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                        new String(parseFor).length(), ParseString.indexOf("</DefaultVolumePath>".toUpperCase(), BeginPos)));

            } catch (StringIndexOutOfBoundsException e)  {
                CImageServer.writeErrorLog("","",e);
            }

            BeginPos = ParseString.indexOf("</ISVolReplica>".toUpperCase(), BeginPos) + new String("</ISVolReplica>".toUpperCase()).length();

            /**
             * Finally append the replica to the volume list.
             */
            volumeList.addElement(isVolume);
        }

        return volumeList;
    }



    /**
     * Returns one JPDBFragment per <Fragment> record.
     */
    public Vector getFragmentList (int NoOfFragments){
        Vector fragmentList = new Vector(NoOfFragments);
        JPDBFragment isFrag;
        int BeginPos = 0, EndPos = 0;

        String parseFor = "<Fragment>".toUpperCase();
        BeginPos = ParseString.indexOf( parseFor, BeginPos );

        /**
         * Now parse each tag for given offset of XML string .
         */
        for( int i=0; i< NoOfFragments; i++) {
            isFrag = new JPDBFragment();
            EndPos = ParseString.indexOf("</Fragment>".toUpperCase(), BeginPos) + new String("</Fragment>".toUpperCase()).length();
            try {
                parseFor = "<Id>".toUpperCase();
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isFrag.m_nId = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf( "</Id>".toUpperCase(), BeginPos) ) );
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                 CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<Path>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isFrag.m_strPath = new String(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</Path>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                  CImageServer.writeErrorLog("","",e);

            }

            try {
                parseFor = "<SpaceFragment>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isFrag.m_nFragment = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</SpaceFragment>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<CurrentOffset>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isFrag.m_nCurrentOffset = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</CurrentOffset>".toUpperCase(), BeginPos) ) );

            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                CImageServer.writeErrorLog("","",e);
            }

            BeginPos = ParseString.indexOf("</Fragment>".toUpperCase(), BeginPos) + new String("</Fragment>".toUpperCase()).length();

            /**
             * Finally append the fragment to the fragment list.
             */
            fragmentList.addElement(isFrag);

        }

        return fragmentList;
    }



    /**
     * Returns NoOfRecords entries from <Fragment> records. FreeSpace and FreedSpace are parsed as
     * long, block counts as int, and volume and site ids as short.
     */
    public Vector getCompFragmentList (int NoOfRecords){
        Vector compFragmentList = new Vector (NoOfRecords);
        JPDBFragmentComp  isFrag;
        int BeginPos = 0, EndPos = 0;

        String parseFor = "<Fragment>".toUpperCase();
        BeginPos = ParseString.indexOf( parseFor, BeginPos );

        /**
         * Now parse each tag for given offset of XML string .
         */
        for( int i=0; i< NoOfRecords; i++) {
            isFrag = new JPDBFragmentComp ();
            EndPos = ParseString.indexOf("</Fragment>".toUpperCase(), BeginPos) + new String("</Fragment>".toUpperCase()).length();

            try
            {
                parseFor = "<VolumeId>".toUpperCase();
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isFrag.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                     new String(parseFor).length(), ParseString.indexOf("</VolumeId>".toUpperCase(), BeginPos) ));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e)
            {
               CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<SiteId>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isFrag.m_nHomeSite = Short.parseShort(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</SiteId>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e)
            {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<AvBlocks>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isFrag.m_nAvBlocks = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</AvBlocks>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<FreeSpace>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isFrag.m_nAvSpace = Long.parseLong(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</FreeSpace>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<CompBlocks>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isFrag.m_nCompBlocks = Integer.parseInt(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</CompBlocks>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<FreedSpace>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    isFrag.m_nFreedSpace = Long.parseLong(CopyString.substring(ParseString.indexOf( parseFor, BeginPos) +
                                                 new String(parseFor).length(), ParseString.indexOf("</FreedSpace>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
                  CImageServer.writeErrorLog("","",e);
            }

            BeginPos = ParseString.indexOf("</Fragment>".toUpperCase(), BeginPos) + new String("</Fragment>".toUpperCase()).length();
            compFragmentList.addElement(isFrag);
        }

        return compFragmentList;
    }

    /**
     * Get the FTS document information for the FTS searched documents.
     */
    public JPDBFTSDocument getFTSDocument()
    {

        // Unlike the list readers, every search here starts at offset 0, so each field comes from
        // the first matching tag in the whole string.
        JPDBFTSDocument ftsDocument = new JPDBFTSDocument();

        try
        {
            ftsDocument.m_nFtsIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FTSIndex>".toUpperCase()) +
                                        new String("<FTSIndex>".toUpperCase()).length(), ParseString.indexOf("</FTSIndex>".toUpperCase()) ));
        } catch (StringIndexOutOfBoundsException | NumberFormatException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        try
        {
            ftsDocument.m_nDocIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentIndex>".toUpperCase()) +
                                        new String("<DocumentIndex>".toUpperCase()).length(),
                                        ParseString.indexOf("</DocumentIndex>".toUpperCase()) ));
        } catch (StringIndexOutOfBoundsException | NumberFormatException e)
        {
           CImageServer.writeErrorLog("","",e);
        }
        try
        {
            ftsDocument.m_strDocumentName = new String(CopyString.substring(ParseString.indexOf("<DocumentName>".toUpperCase()) +
                                                        new String("<DocumentName>".toUpperCase()).length(),
                                                        ParseString.indexOf("</DocumentName>".toUpperCase()) ));
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        try
        {
            // Keeps only the first character. Empty content makes charAt throw
            // StringIndexOutOfBoundsException, which is caught, leaving the default value.
            ftsDocument.m_cDocType = new String(CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase()) +
                                        new String("<DocumentType>".toUpperCase()).length(),
                                        ParseString.indexOf("</DocumentType>".toUpperCase()) )).charAt(0);
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        try
        {
            ftsDocument.m_strCreatedByAppName = new String(CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase()) +
                                                new String("<CreatedByAppName>".toUpperCase()).length(),
                                                ParseString.indexOf("</CreatedByAppName>".toUpperCase()) ));
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        try
        {
            ftsDocument.m_strFtsDBPath = new String(CopyString.substring(ParseString.indexOf("<FTSDatabasePath>".toUpperCase()) +
                        new String("<FTSDatabasePath>".toUpperCase()).length(),
                        ParseString.indexOf("</FTSDatabasePath>".toUpperCase()) ));
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        try
        {
            ftsDocument.m_cFtsFlag = new String(CopyString.substring(ParseString.indexOf("<FTSFlag>".toUpperCase()) +
                                     new String("<FTSFlag>".toUpperCase()).length(),
                                     ParseString.indexOf("</FTSFlag>".toUpperCase()) )).charAt(0);
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        // Stays empty when the tags are missing. The tokenizer then yields no tokens, and both
        // indexes keep their defaults.
        String isIndex = "";

        try
        {
            isIndex = CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase()) +
                            new String("<ISIndex>".toUpperCase()).length(),
                            ParseString.indexOf("</ISIndex>".toUpperCase()));
        } catch (StringIndexOutOfBoundsException e)
        {
           CImageServer.writeErrorLog("","",e);
        }

        // The IS index holds "imageIndex#volumeIndex".
        try
        {
            // StringTokenizer skips empty tokens, so "#5" yields the single token "5", and that
            // value goes to the image index, not the volume index.
            StringTokenizer    st = new StringTokenizer(isIndex,"#");
            if(st.hasMoreTokens())
                ftsDocument.m_nImageIndex = Integer.parseInt(st.nextToken());
            if(st.hasMoreTokens())
                ftsDocument.m_nVolumeIndex = Integer.parseInt(st.nextToken());
        } catch (StringIndexOutOfBoundsException | NumberFormatException e)
        {
           CImageServer.writeErrorLog("","",e);
        }


        return ftsDocument;
    }


    /**
     * Escapes '[', '_' and '%' by wrapping each in brackets, so they match literally in a LIKE
     * pattern that uses bracket classes. After that, '?' becomes the one-character wildcard '_'.
     * That replacement runs last so the '_' it produces is not bracketed. For example, "a_b?"
     * becomes "a[_]b_".
     */
    private String convertToSQLString (String strName) {


        int index = 0;

        //['[' ==> '[[]']
        try {
            // '[' must be escaped first. The later steps insert '[', and those brackets would
            // otherwise be doubled.
            index = strName.indexOf("[");
            while (index != -1) {

                strName = strName.substring(0,index) + "[[]" +
                                    strName.substring(index + 1,strName.length());
                // The inserted "[[]" covers index to index+2, so resuming at index+2 skips both
                // new '[' characters. For example, "x[y" becomes "x[[]y" and the search continues
                // at 3.
                index = strName.indexOf("[", index + 2);
            }
        } catch (Exception e) {
           CImageServer.writeErrorLog("","",e);
        }

        //['_' ==> '[_]']
        index = 0;
        try {
            index = strName.indexOf("_");
            while (index != -1) {

                strName = strName.substring(0,index) + "[_]" +
                                    strName.substring(index + 1,strName.length());
                // Resuming at index+2 steps over the '_' just placed inside "[_]", so the loop
                // does not rewrap it.
                index = strName.indexOf("_", index + 2);
            }
        } catch (Exception e) {
           CImageServer.writeErrorLog("","",e);

        }

        //['%' ==> '[%]']
        index = 0;
        try {
            index = strName.indexOf("%");
            while (index != -1) {
                strName = strName.substring(0,index) + "[%]" +
                                    strName.substring(index + 1,strName.length());
                index = strName.indexOf("%", index + 2);
            }
        } catch (Exception e) {
           CImageServer.writeErrorLog("","",e);

        }

        //['?' ==> '_']
        strName = strName.replace('?','_');

        return strName;
    }


    /**
     * Returns noOfRef entries from successive <Reference> records. The folder index is parsed as
     * short; every other field is kept as text.
     */
    public Vector getReferenceList (short noOfRef){

        JPDBReference ref;
        Vector refList = new Vector (noOfRef);
        int BeginPos = 0, EndPos = 0;

        String parseFor = "<Reference>".toUpperCase();
        BeginPos = ParseString.indexOf( parseFor, BeginPos );

        /**
         * Now parse each tag for given offset of XML string .
         */
        for( int i=0; i< noOfRef; i++) {

            ref = new JPDBReference();
            EndPos = ParseString.indexOf("</Reference>".toUpperCase(), BeginPos) + new String("</Reference>".toUpperCase()).length();

            try {
                parseFor = "<FolderIndex>".toUpperCase();
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    ref.m_nFolderIndex = Short.parseShort(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</FolderIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException | NumberFormatException e)
            {
                 CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<FolderName>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    ref.m_strFolderName = new String(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</FolderName>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e)
            {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<Rights>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    ref.m_strRights = new String(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</Rights>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e)
            {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<FileDatetime>".toUpperCase();
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    ref.m_strFiledDatetime = new String(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</FileDatetime>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e)
            {
                  CImageServer.writeErrorLog("","",e);
            }

            try {
                parseFor = "<FiledByUser>".toUpperCase() ;
                if(ParseString.indexOf(parseFor,BeginPos) < EndPos)
                    ref.m_strFiledByUser = new String(CopyString.substring(ParseString.indexOf(parseFor, BeginPos) +
                                                new String(parseFor).length(), ParseString.indexOf("</FiledByUser>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e)
            {
                  CImageServer.writeErrorLog("","",e);
            }

            BeginPos = ParseString.indexOf("</Reference>".toUpperCase(), BeginPos) +
                                    new String("</Reference>".toUpperCase()).length();
            refList.addElement(ref);
        }

        return refList;
    }

	/**
	 * Reads noOfCabinets consecutive CabinetStructure blocks, starting from the first one in the text.
	 */
	public Vector getCabinetList(short noOfCabinets)
	{
		int i;
		int BeginPos =0, EndPos =0;

		// The capacity is only a starting size, and a negative count throws
		// IllegalArgumentException. One element is added per pass, even when some fields failed,
		// so the list always holds noOfCabinets entries.
		Vector cabinetList = new Vector(noOfCabinets);

		// If no block is found, indexOf returns -1. A later indexOf given a negative start
		// searches from 0.
		BeginPos = ParseString.indexOf("<CabinetStructure>".toUpperCase(), BeginPos);

		for(i=0;i<noOfCabinets;i++)
		{
			JPDBCabinetStructure cabinet = new JPDBCabinetStructure();
			EndPos = ParseString.indexOf("</CabinetStructure>".toUpperCase(),BeginPos) + (new String("</CabinetStructure>".toUpperCase()).length());

			try
			{
				// "<CABINETNAME>" is 13 characters, so an opening tag at 40 starts the value at
				// 53. The value runs up to the index of "</CABINETNAME>". A missing closing tag
				// gives an end of -1, which substring rejects. That exception is logged and the
				// field keeps the value the new object was created with.
				if(ParseString.indexOf("<CabinetName>".toUpperCase(),BeginPos) < EndPos)
					cabinet.m_strCabinetName = new String(CopyString.substring(ParseString.indexOf("<CabinetName>".toUpperCase(),BeginPos)+(new String("<CabinetName>".toUpperCase()).length()),ParseString.indexOf("</CabinetName>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				if(ParseString.indexOf("<DSNName>".toUpperCase(),BeginPos) < EndPos)
					cabinet.m_strDSNName = new String(CopyString.substring(ParseString.indexOf("<DSNName>".toUpperCase(),BeginPos)+(new String("<DSNName>".toUpperCase()).length()),ParseString.indexOf("</DSNName>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				// Only the first character of the value is kept. An empty value makes charAt(0)
				// throw StringIndexOutOfBoundsException, which the handler below logs.
				if(ParseString.indexOf("<CabinetType>".toUpperCase(),BeginPos) < EndPos)
					cabinet.m_cCabinetType = CopyString.substring(ParseString.indexOf("<CabinetType>".toUpperCase(),BeginPos)+(new String("<CabinetType>".toUpperCase()).length()),ParseString.indexOf("</CabinetType>".toUpperCase(),BeginPos)).charAt(0);
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				if(ParseString.indexOf("<ServerName>".toUpperCase(),BeginPos) < EndPos)
					cabinet.m_strServerName = new String(CopyString.substring(ParseString.indexOf("<ServerName>".toUpperCase(),BeginPos)+(new String("<ServerName>".toUpperCase()).length()),ParseString.indexOf("</ServerName>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				if(ParseString.indexOf("<DatabaseType>".toUpperCase(),BeginPos) < EndPos)
					cabinet.m_strDatabaseType = new String(CopyString.substring(ParseString.indexOf("<DatabaseType>".toUpperCase(),BeginPos)+(new String("<DatabaseType>".toUpperCase()).length()),ParseString.indexOf("</DatabaseType>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			// Moves BeginPos just past this block's closing tag so the next pass searches the
			// following block. "</CABINETSTRUCTURE>" is 19 characters, so a closing tag at 200
			// puts the next search at 219.
			BeginPos = ParseString.indexOf("</CabinetStructure>".toUpperCase(),BeginPos) + (new String("</CabinetStructure>".toUpperCase()).length());

			cabinetList.addElement(cabinet);
		}
		return cabinetList;
	}

	/**
	 * Each tag is searched from the start of the text, so only its first occurrence is read. Every
	 * field is read on its own, so one failure does not stop the rest.
	 */
	public JPDBMessage getMessage()
	{
		JPDBMessage message = new JPDBMessage();

		try
		{
			message.m_strImportance=CopyString.substring(ParseString.indexOf("<Importance>".toUpperCase())+(new String("<Importance>".toUpperCase()).length()),ParseString.indexOf("</Importance>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strSenstivity=CopyString.substring(ParseString.indexOf("<Senstivity>".toUpperCase())+(new String("<Senstivity>".toUpperCase()).length()),ParseString.indexOf("</Senstivity>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			// A value that is not a whole number makes parseInt throw NumberFormatException. This
			// handler logs it, and the size keeps its default.
			message.m_nSize=Integer.parseInt(CopyString.substring(ParseString.indexOf("<Size>".toUpperCase())+(new String("<Size>".toUpperCase()).length()),ParseString.indexOf("</Size>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strReplyDatetime=CopyString.substring(ParseString.indexOf("<ReplyDateTime>".toUpperCase())+(new String("<ReplyDateTime>".toUpperCase()).length()),ParseString.indexOf("</ReplyDateTime>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strSentOn=CopyString.substring(ParseString.indexOf("<SentOn>".toUpperCase())+(new String("<SentOn>".toUpperCase()).length()),ParseString.indexOf("</SentOn>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strDeferredDatetime=CopyString.substring(ParseString.indexOf("<DeferredUntil>".toUpperCase())+(new String("<DeferredUntil>".toUpperCase()).length()),ParseString.indexOf("</DeferredUntil>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strExpiryDatetime=CopyString.substring(ParseString.indexOf("<ExpiryDateTime>".toUpperCase())+(new String("<ExpiryDateTime>".toUpperCase()).length()),ParseString.indexOf("</ExpiryDateTime>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strFromUser=CopyString.substring(ParseString.indexOf("<FromUser>".toUpperCase())+(new String("<FromUser>".toUpperCase()).length()),ParseString.indexOf("</FromUser>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strToUser=CopyString.substring(ParseString.indexOf("<ToUser>".toUpperCase())+(new String("<ToUser>".toUpperCase()).length()),ParseString.indexOf("</ToUser>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strRepliesSentTo=CopyString.substring(ParseString.indexOf("<RepliesSentTo>".toUpperCase())+(new String("<RepliesSentTo>".toUpperCase()).length()),ParseString.indexOf("</RepliesSentTo>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strSubject=CopyString.substring(ParseString.indexOf("<Subject>".toUpperCase())+(new String("<Subject>".toUpperCase()).length()),ParseString.indexOf("</Subject>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strCC=CopyString.substring(ParseString.indexOf("<Cc>".toUpperCase())+(new String("<Cc>".toUpperCase()).length()),ParseString.indexOf("</Cc>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_cReplyAwaited=CopyString.substring(ParseString.indexOf("<ReplyAwaited>".toUpperCase())+(new String("<ReplyAwaited>".toUpperCase()).length()),ParseString.indexOf("</ReplyAwaited>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_nMessageFolderId=Integer.parseInt(CopyString.substring(ParseString.indexOf("<MessageFolderId>".toUpperCase())+(new String("<MessageFolderId>".toUpperCase()).length()),ParseString.indexOf("</MessageFolderId>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_nRelationFolderId=Integer.parseInt(CopyString.substring(ParseString.indexOf("<RelationFolderId>".toUpperCase())+(new String("<RelationFolderId>".toUpperCase()).length()),ParseString.indexOf("</RelationFolderId>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}	
		// The first value comes from getFirstValueOf and the rest from getNextValueOf, so the loop
		// runs from 1 and sysAttach counts the first one too. Any exception here is logged, and
		// the vector keeps the values already added.
		try
		{
			int sysAttach = getNoOfFields("SystemAttachment");
			message.m_vSysAttachment.addElement(getFirstValueOf("SystemAttachment"));
			for(int i=1;i<sysAttach;i++)
				message.m_vSysAttachment.addElement(getNextValueOf("SystemAttachment"));
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		return message;
	}

	/**
	 * Reads each alarm field from the first matching tag pair. A failed field is logged and left
	 * at the value the new object was created with.
	 */
	public JPDBAlarm getAlarm()
	{
		JPDBAlarm alarm = new JPDBAlarm();

		try
		{
			// A non-numeric value throws NumberFormatException, which this handler logs, and the
			// index keeps its default.
			alarm.m_nAlarmIndex=Integer.parseInt(CopyString.substring(ParseString.indexOf("<AlarmIndex>".toUpperCase())+(new String("<AlarmIndex>".toUpperCase()).length()),ParseString.indexOf("</AlarmIndex>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			// Only the first character is kept, and an empty value throws in charAt(0).
			alarm.m_cAlarmType=CopyString.substring(ParseString.indexOf("<AlarmType>".toUpperCase())+(new String("<AlarmType>".toUpperCase()).length()),ParseString.indexOf("</AlarmType>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_cObjectType=CopyString.substring(ParseString.indexOf("<ObjectType>".toUpperCase())+(new String("<ObjectType>".toUpperCase()).length()),ParseString.indexOf("</ObjectType>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_nObjectId=Integer.parseInt(CopyString.substring(ParseString.indexOf("<ObjectId>".toUpperCase())+(new String("<ObjectId>".toUpperCase()).length()),ParseString.indexOf("</ObjectId>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			// parseShort also throws NumberFormatException for numbers outside -32768 to 32767.
			alarm.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase())+(new String("<UserIndex>".toUpperCase()).length()),ParseString.indexOf("</UserIndex>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_nActionType=Integer.parseInt(CopyString.substring(ParseString.indexOf("<ActionType>".toUpperCase())+(new String("<ActionType>".toUpperCase()).length()),ParseString.indexOf("</ActionType>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_cAlarmGenerated=CopyString.substring(ParseString.indexOf("<AlarmGenerated>".toUpperCase())+(new String("<AlarmGenerated>".toUpperCase()).length()),ParseString.indexOf("</AlarmGenerated>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strAlarmDateTime=CopyString.substring(ParseString.indexOf("<AlarmDateTime>".toUpperCase())+(new String("<AlarmDateTime>".toUpperCase()).length()),ParseString.indexOf("</AlarmDateTime>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strUserName=CopyString.substring(ParseString.indexOf("<UserName>".toUpperCase())+(new String("<UserName>".toUpperCase()).length()),ParseString.indexOf("</UserName>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strObjectName=CopyString.substring(ParseString.indexOf("<ObjectName>".toUpperCase())+(new String("<ObjectName>".toUpperCase()).length()),ParseString.indexOf("</ObjectName>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_nSetByUser=Short.parseShort(CopyString.substring(ParseString.indexOf("<SetByUser>".toUpperCase())+(new String("<SetByUser>".toUpperCase()).length()),ParseString.indexOf("</SetByUser>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_cDocumentType=CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase())+(new String("<DocumentType>".toUpperCase()).length()),ParseString.indexOf("</DocumentType>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_nDocumentSize=Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentSize>".toUpperCase())+(new String("<DocumentSize>".toUpperCase()).length()),ParseString.indexOf("</DocumentSize>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_nNoOfPages=Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfPages>".toUpperCase())+(new String("<NoOfPages>".toUpperCase()).length()),ParseString.indexOf("</NoOfPages>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strDocImageIndex =CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase())+(new String("<ISIndex>".toUpperCase()).length()),ParseString.indexOf("</ISIndex>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strCreatedByAppName =CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase())+(new String("<CreatedByAppName>".toUpperCase()).length()),ParseString.indexOf("</CreatedByAppName>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_cInformMode =CopyString.substring(ParseString.indexOf("<InformMode>".toUpperCase())+(new String("<InformMode>".toUpperCase()).length()),ParseString.indexOf("</InformMode>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strComment=CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase())+(new String("<Comment>".toUpperCase()).length()),ParseString.indexOf("</Comment>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		return alarm;
	}

/*
 * Cuts alarm and reminder records out of tagged text by plain index search rather than a full XML
 * parse. Each field is read in its own try block, so an absent or malformed field leaves only that
 * field at its default and the others are still read.
 */
	/**
	 * Returns exactly noOfAlarms records in document order, even if the text holds fewer alarms;
	 * the extra records keep their defaults. Zero gives an empty Vector, and a negative count
	 * makes the Vector constructor throw IllegalArgumentException.
	 */
	public Vector getAlarm(short noOfAlarms)
	{
		Vector alarmList = new Vector(noOfAlarms);
		int BeginPos = 0;
		int EndPos = 0;
		// Tags are searched in upper case in ParseString; values are cut from CopyString at the same positions.
		BeginPos = ParseString.indexOf("<Alarm>".toUpperCase(), BeginPos);

		// If no opening alarm tag exists, BeginPos is -1, which indexOf treats as 0, so the
		// searches start at the top of the text.
		for (int i = 0; i < noOfAlarms; i++)
		{
			JPDBAlarm alarm = new JPDBAlarm();
			// EndPos points just past this alarm's closing tag, e.g. a closing tag at 100 gives
			// 108. If none is found it becomes 7 (-1 + 8), so nearly every field test below fails
			// and the record keeps its defaults.
			EndPos = ParseString.indexOf("</Alarm>".toUpperCase(), BeginPos) + new String("</Alarm>".toUpperCase()).length();

			try
			{
				int startPos = ParseString.indexOf("<AlarmIndex>".toUpperCase(), BeginPos);

				// The field is taken only when its opening tag lies before this alarm's end, so a
				// field absent here is not borrowed from the next alarm. A tag absent from the
				// whole text gives -1, which passes this test; the substring then throws and the
				// catch below logs it.
				if (startPos < EndPos)
				{
					// The value starts right after the opening tag, 12 characters past it here. A
					// non-numeric value throws NumberFormatException, which these catch blocks log
					// as well.
					alarm.m_nAlarmIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<AlarmIndex>".toUpperCase(), BeginPos) + new String("<AlarmIndex>".toUpperCase()).length(), ParseString.indexOf("</AlarmIndex>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<AlarmType>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					// An empty value makes charAt(0) throw StringIndexOutOfBoundsException, which
					// is caught, and the field keeps its default.
					alarm.m_cAlarmType = (CopyString.substring(ParseString.indexOf("<AlarmType>".toUpperCase(), BeginPos) + new String("<AlarmType>".toUpperCase()).length(), ParseString.indexOf("</AlarmType>".toUpperCase(),
					   BeginPos))).charAt(0);
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<ObjectType>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_cObjectType = (CopyString.substring(ParseString.indexOf("<ObjectType>".toUpperCase(), BeginPos) + new String("<ObjectType>".toUpperCase()).length(), ParseString.indexOf("</ObjectType>".toUpperCase(),
					   BeginPos))).charAt(0);
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<ObjectId>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_nObjectId = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ObjectId>".toUpperCase(), BeginPos) + new String("<ObjectId>".toUpperCase()).length(), ParseString.indexOf("</ObjectId>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<UserIndex>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					// Short.parseShort rejects values outside -32768 to 32767 with
					// NumberFormatException, which is logged, and the field keeps its default.
					alarm.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase(), BeginPos) + new String("<UserIndex>".toUpperCase()).length(), ParseString.indexOf("</UserIndex>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<ActionType>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_nActionType = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ActionType>".toUpperCase(), BeginPos) + new String("<ActionType>".toUpperCase()).length(), ParseString.indexOf("</ActionType>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<AlarmGenerated>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_cAlarmGenerated = (CopyString.substring(ParseString.indexOf("<AlarmGenerated>".toUpperCase(), BeginPos) + new String("<AlarmGenerated>".toUpperCase()).length(), ParseString.indexOf("</AlarmGenerated>".toUpperCase(),
					   BeginPos))).charAt(0);
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<AlarmDateTime>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strAlarmDateTime = (CopyString.substring(ParseString.indexOf("<AlarmDateTime>".toUpperCase(), BeginPos) + new String("<AlarmDateTime>".toUpperCase()).length(), ParseString.indexOf("</AlarmDateTime>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<UserName>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strUserName = (CopyString.substring(ParseString.indexOf("<UserName>".toUpperCase(), BeginPos) + new String("<UserName>".toUpperCase()).length(), ParseString.indexOf("</UserName>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<ObjectName>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strObjectName = (CopyString.substring(ParseString.indexOf("<ObjectName>".toUpperCase(), BeginPos) + new String("<ObjectName>".toUpperCase()).length(), ParseString.indexOf("</ObjectName>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<SetByUser>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_nSetByUser = Short.parseShort(CopyString.substring(ParseString.indexOf("<SetByUser>".toUpperCase(), BeginPos) + new String("<SetByUser>".toUpperCase()).length(), ParseString.indexOf("</SetByUser>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<DocumentType>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_cDocumentType = (CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase(), BeginPos) + new String("<DocumentType>".toUpperCase()).length(), ParseString.indexOf("</DocumentType>".toUpperCase(),
					   BeginPos))).charAt(0);
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<NoOfPages>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfPages>".toUpperCase(), BeginPos) + new String("<NoOfPages>".toUpperCase()).length(), ParseString.indexOf("</NoOfPages>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<DocumentSize>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentSize>".toUpperCase(), BeginPos) + new String("<DocumentSize>".toUpperCase()).length(), ParseString.indexOf("</DocumentSize>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<ISIndex>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strDocImageIndex = (CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase(), BeginPos) + new String("<ISIndex>".toUpperCase()).length(), ParseString.indexOf("</ISIndex>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<CreatedByAppName>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strCreatedByAppName = (CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase(), BeginPos) + new String("<CreatedByAppName>".toUpperCase()).length(), ParseString.indexOf("</CreatedByAppName>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<InformMode>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_cInformMode = (CopyString.substring(ParseString.indexOf("<InformMode>".toUpperCase(), BeginPos) + new String("<InformMode>".toUpperCase()).length(), ParseString.indexOf("</InformMode>".toUpperCase(),
					   BeginPos))).charAt(0);
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<Comment>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strComment = (CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase(), BeginPos) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf("</Comment>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			// The next pass searches from just past this alarm's closing tag, so each pass reads
			// the following alarm.
			BeginPos = EndPos;
			alarmList.addElement(alarm);
		}

		return alarmList;
	}

	/**
	 * Reads a single reminder. Every tag is searched from the start of the text, so the first
	 * occurrence of each tag wins. An absent tag makes the substring throw; that is logged and the
	 * field keeps its default.
	 */
	public JPDBReminder getReminder()
	{
		JPDBReminder reminder = new JPDBReminder();

		try
		{
			// As in getAlarm, a non-numeric value throws NumberFormatException, which is logged,
			// and the index keeps its default.
			reminder.m_nReminderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ReminderIndex>".toUpperCase()) + new String("<ReminderIndex>".toUpperCase()).length(), ParseString.indexOf("</ReminderIndex>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase()) + new String("<UserIndex>".toUpperCase()).length(), ParseString.indexOf("</UserIndex>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_nDocIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentIndex>".toUpperCase()) + new String("<DocumentIndex>".toUpperCase()).length(), ParseString.indexOf("</DocumentIndex>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strReminderDateTime = (CopyString.substring(ParseString.indexOf("<ReminderDateTime>".toUpperCase()) + new String("<ReminderDateTime>".toUpperCase()).length(), ParseString.indexOf("</ReminderDateTime>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strComment = (CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase()) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf("</Comment>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strDocName = (CopyString.substring(ParseString.indexOf("<DocumentName>".toUpperCase()) + new String("<DocumentName>".toUpperCase()).length(), ParseString.indexOf("</DocumentName>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_nSetByUser = Short.parseShort(CopyString.substring(ParseString.indexOf("<SetByUser>".toUpperCase()) + new String("<SetByUser>".toUpperCase()).length(), ParseString.indexOf("</SetByUser>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strUserName = (CopyString.substring(ParseString.indexOf("<UserName>".toUpperCase()) + new String("<UserName>".toUpperCase()).length(), ParseString.indexOf("</UserName>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			// An empty value makes charAt(0) throw; this is caught and the field keeps its
			// default.
			reminder.m_cDocumentType = (CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase()) + new String("<DocumentType>".toUpperCase()).length(), ParseString.indexOf("</DocumentType>".toUpperCase()))).charAt(0);
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentSize>".toUpperCase()) + new String("<DocumentSize>".toUpperCase()).length(), ParseString.indexOf("</DocumentSize>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfPages>".toUpperCase()) + new String("<NoOfPages>".toUpperCase()).length(), ParseString.indexOf("</NoOfPages>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException | NumberFormatException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strDocImageIndex = (CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase()) + new String("<ISIndex>".toUpperCase()).length(), ParseString.indexOf("</ISIndex>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strCreatedByAppName = (CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase()) + new String("<CreatedByAppName>".toUpperCase()).length(), ParseString.indexOf("</CreatedByAppName>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_cInformMode = (CopyString.substring(ParseString.indexOf("<InformMode>".toUpperCase()) + new String("<InformMode>".toUpperCase()).length(), ParseString.indexOf("</InformMode>".toUpperCase()))).charAt(0);
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		return reminder;
	}

/*
 * Pulls records out of tag-delimited text by plain string search, not an XML parser: no nesting,
 * attributes or escapes are understood, and each tag is matched by its first occurrence at or
 * after a search position.
 */
	/**
	 * Reads noOfReminders reminder blocks in order. A negative count makes the Vector constructor
	 * throw IllegalArgumentException, and zero returns an empty Vector.
	 */
	public Vector getReminder(short noOfReminders)
	{
		Vector	ReminderList;
		ReminderList = new Vector(noOfReminders);
		int BeginPos = 0;
		int EndPos	= 0;	
		// Fields are searched from the first opening tag on. If none exists this is -1, which
		// indexOf treats as 0, so the search starts at the top.
		BeginPos = this.ParseString.indexOf(new String("<Reminder>").toUpperCase(),BeginPos);
		for(int i=0; i<noOfReminders; i++)
		{
			JPDBReminder	 rem = new JPDBReminder();
			// One past the end of this reminder. If the closing tag is missing, indexOf gives -1
			// and this becomes -1 + 11 = 10, so fields later in the text fail the startPos check.
			EndPos = this.ParseString.indexOf(new String("</Reminder>").toUpperCase(),BeginPos)+ (new String("</Reminder>").toUpperCase()).length();
			// Each field has its own try, so a missing or malformed field is logged and keeps the
			// object's default while the other fields are still read.
			try{
				int startPos = this.ParseString.indexOf(new String("<ReminderIndex>").toUpperCase(),BeginPos);
				// Rejects a tag that belongs to a later reminder. A tag missing everywhere gives
				// -1, which passes, and the substring call then throws and is caught.
				if (startPos < EndPos)
					rem.m_nReminderIndex  = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<ReminderIndex>").toUpperCase(),BeginPos)+(new String("<ReminderIndex>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</ReminderIndex>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}
			
			try{
				int startPos = this.ParseString.indexOf(new String("<UserIndex>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_nUserIndex = Short.parseShort (this.CopyString.substring
						(this.ParseString.indexOf(new String("<UserIndex>").toUpperCase(),BeginPos)+(new String("<UserIndex>").toUpperCase()).length(),
						this.ParseString.indexOf(new String("</UserIndex>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<DocumentIndex>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_nDocIndex = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<DocumentIndex>").toUpperCase(),BeginPos)+(new String("<DocumentIndex>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocumentIndex>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<ReminderDateTime>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strReminderDateTime   = this.CopyString.substring(this.ParseString.indexOf(new String("<ReminderDateTime>").toUpperCase(),BeginPos)+(new String("<ReminderDateTime>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</ReminderDateTime>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<Comment>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strComment   = this.CopyString.substring(this.ParseString.indexOf(new String("<Comment>").toUpperCase(),BeginPos)+(new String("<Comment>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</Comment>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<DocumentName>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strDocName = this.CopyString.substring(this.ParseString.indexOf(new String("<DocumentName>").toUpperCase(),BeginPos)+(new String("<DocumentName>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocumentName>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<SetByUser>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_nSetByUser = Short.parseShort (this.CopyString.substring(this.ParseString.indexOf(new String("<SetByUser>").toUpperCase(),BeginPos)+(new String("<SetByUser>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SetByUser>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<UserName>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strUserName = this.CopyString.substring(this.ParseString.indexOf(new String("<UserName>").toUpperCase(),BeginPos)+(new String("<UserName>").toUpperCase()).length(),
						this.ParseString.indexOf(new String("</UserName>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<DocumentType>").toUpperCase(),BeginPos);
				// charAt(0) keeps only the first character, and empty content between the tags
				// throws and is caught.
				if (startPos < EndPos)
					rem.m_cDocumentType = this.CopyString.substring(this.ParseString.indexOf(new String("<DocumentType>").toUpperCase(),BeginPos)+(new String("<DocumentType>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocumentType>").toUpperCase(),BeginPos)).charAt(0);
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<NoOfPages>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_nNoOfPages  = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<NoOfPages>").toUpperCase(),BeginPos)+(new String("<NoOfPages>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</NoOfPages>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<DocumentSize>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_nDocumentSize   = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<DocumentSize>").toUpperCase(),BeginPos)+(new String("<DocumentSize>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocumentSize>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<ISIndex>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strDocImageIndex    = this.CopyString.substring(this.ParseString.indexOf(new String("<ISIndex>").toUpperCase(),BeginPos)+(new String("<ISIndex>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</ISIndex>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<CreatedByAppName>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strCreatedByAppName     = this.CopyString.substring(this.ParseString.indexOf(new String("<CreatedByAppName>").toUpperCase(),BeginPos)+(new String("<CreatedByAppName>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</CreatedByAppName>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<InformMode>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_cInformMode = this.CopyString.substring(this.ParseString.indexOf(new String("<InformMode>").toUpperCase(),BeginPos)+(new String("<InformMode>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</InformMode>").toUpperCase(),BeginPos)).charAt(0);
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			// Later searches start after this reminder. The object is added even if every field
			// failed.
			BeginPos = EndPos;
			ReminderList.addElement(rem);
		}
		return ReminderList;
	}

	/**
	 * Like getReminder, this reads the id only from inside the current block, and so do the
	 * methods after it; a tag missing from one block is not read from the next block that has it.
	 */
	public Vector getRepBlockList(int NoOfVolBlocks)
	{
		Vector BlockList = new Vector(NoOfVolBlocks);
		int	BeginPos =0, EndPos =0;
		BeginPos = ParseString.indexOf(new String("<VolBlock>").toUpperCase(),BeginPos);
		for(int i=0; i<NoOfVolBlocks; i++)
		{
			JPDBFragment isFrag	= new JPDBFragment();
			EndPos = this.ParseString.indexOf(new String("</VolBlock>").toUpperCase(),BeginPos)+ (new String("</VolBlock>") .toUpperCase()).length();
			try{
				// The closing Id is searched from BeginPos as well, so the first closing Id after
				// the block start ends the value. An Id that starts past EndPos belongs to a later
				// block and is skipped.
				if(this.ParseString.indexOf(new String("<Id>").toUpperCase(),BeginPos) < EndPos)
					isFrag.m_nId = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<Id>").toUpperCase(),BeginPos)+(new String("<Id>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</Id>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}
			// If no closing tag remains, this is -1 + 11 = 10, and the next pass searches again
			// near the start of the text. A count larger than the number of blocks therefore
			// repeats earlier data instead of stopping.
			BeginPos = this.ParseString.indexOf(new String("</VolBlock>").toUpperCase(),BeginPos)+ (new String("</VolBlock>") .toUpperCase()).length();
			
			BlockList.addElement(isFrag);
		}
		return BlockList;
	}

	/**
	 * Reads DocPerVol per-volume-per-site blocks. The loop is driven by the count, not by the
	 * blocks found.
	 */
	public Vector getDocListPerVolPerSite(int DocPerVol)
	{
		Vector BlockList = new Vector(DocPerVol);
		int	BeginPos =0, EndPos =0;
		BeginPos = this.ParseString.indexOf(new String("<DocsPerVolumePerSite>").toUpperCase(),BeginPos);
		for(int i=0; i<DocPerVol; i++)
		{
			JPDBISReplicateDoc isVolDoc	= new JPDBISReplicateDoc();
			EndPos = this.ParseString.indexOf(new String("</DocsPerVolumePerSite>").toUpperCase(),BeginPos) + (new String("</DocsPerVolumePerSite>").toUpperCase()).length();
			// All four fields share one try, so the first field that fails skips the rest of this
			// record. The record is still added with defaults for those fields.
			try{
				// The DocsExisting value is stored in m_nDocsReplicated.
				if(this.ParseString.indexOf(new String("<DocsExisting>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nDocsReplicated = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<DocsExisting>").toUpperCase(),BeginPos)+(new String("<DocsExisting>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocsExisting>").toUpperCase(),BeginPos)));
				if(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nSiteId = Short.parseShort (this.CopyString.substring(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos)+(new String("<SiteId>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));
				if(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nVolumeId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				// A long, since a size sum can exceed the int range.
				if(this.ParseString.indexOf(new String("<DocSizeSum>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nSumDocSize= Long.parseLong (this.CopyString.substring(this.ParseString.indexOf(new String("<DocSizeSum>").toUpperCase(),BeginPos)+(new String("<DocSizeSum>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocSizeSum>").toUpperCase(),BeginPos)));			
			}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}
			BeginPos = this.ParseString.indexOf(new String("</DocsPerVolumePerSite>").toUpperCase(),BeginPos) + (new String("</DocsPerVolumePerSite>").toUpperCase()).length();
			
			BlockList.addElement(isVolDoc);
		}
		return BlockList;
	}
	
	/**
	 * The same field layout as getDocListPerVolPerSite, but blocks are delimited by the BtwDates
	 * tags.
	 */
	public Vector getDocListPerVolPerSiteBtwDates(int DocPerVol)
	{
		Vector BlockList = new Vector(DocPerVol);
		int	BeginPos =0, EndPos =0;
		BeginPos = this.ParseString.indexOf(new String("<DocsPerVolumePerSiteBtwDates>").toUpperCase(),BeginPos);
		for(int i=0; i<DocPerVol; i++)
		{
			JPDBISReplicateDoc isVolDoc	= new JPDBISReplicateDoc();
			EndPos = this.ParseString.indexOf(new String("</DocsPerVolumePerSiteBtwDates>").toUpperCase(),BeginPos) + (new String("</DocsPerVolumePerSiteBtwDates>").toUpperCase()).length();
			try{
				if(this.ParseString.indexOf(new String("<DocsExisting>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nDocsReplicated = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<DocsExisting>").toUpperCase(),BeginPos)+(new String("<DocsExisting>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocsExisting>").toUpperCase(),BeginPos)));
				
				if(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nSiteId = Short.parseShort (this.CopyString.substring(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos)+(new String("<SiteId>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));
				
				if(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nVolumeId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				
				if(this.ParseString.indexOf(new String("<DocSizeSum>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nSumDocSize= Long.parseLong (this.CopyString.substring(this.ParseString.indexOf(new String("<DocSizeSum>").toUpperCase(),BeginPos)+(new String("<DocSizeSum>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocSizeSum>").toUpperCase(),BeginPos)));			
			}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}
			
			BeginPos = this.ParseString.indexOf(new String("</DocsPerVolumePerSiteBtwDates>").toUpperCase(),BeginPos) + (new String("</DocsPerVolumePerSiteBtwDates>").toUpperCase()).length();
			BlockList.addElement(isVolDoc);
		}
		return BlockList;
	}
	
	/**
	 * Reads volume id and home site pairs, one per VolumeInfo block.
	 */
	public Vector getVolumeHomesite(int NoOfVolumes)
	{
		Vector BlockList = new Vector(NoOfVolumes);
		int	BeginPos =0, EndPos =0;
		BeginPos = this.ParseString.indexOf(new String("<VolumeInfo>").toUpperCase(),BeginPos);
		for(int i=0; i<NoOfVolumes; i++)
		{
			JPDBISVolume isVol	= new JPDBISVolume();
			EndPos = this.ParseString.indexOf(new String("</VolumeInfo>").toUpperCase(),BeginPos) + (new String("</VolumeInfo>").toUpperCase()).length();
			try{
				if(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos) < EndPos)
					isVol.m_nVolumeId  = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				if(this.ParseString.indexOf(new String("<HomeSite>").toUpperCase(),BeginPos) < EndPos)
					isVol.m_nHomeSite = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<HomeSite>").toUpperCase(),BeginPos)+(new String("<HomeSite>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</HomeSite>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}
			BeginPos = this.ParseString.indexOf(new String("</VolumeInfo>").toUpperCase(),BeginPos) + (new String("</VolumeInfo>").toUpperCase()).length();
			BlockList.addElement(isVol);
		}
		return BlockList;
	}
	
	/**
	 * Reads volume and site pairs, one per VolumeRepsite block.
	 */
	public Vector getVolRepList(int NumberOfRep)
	{
		Vector BlockList = new Vector(NumberOfRep);
		int	BeginPos =0, EndPos =0;
		BeginPos = this.ParseString.indexOf(new String("<VolumeRepsite>").toUpperCase(),BeginPos);
		for(int i=0; i<NumberOfRep; i++)
		{
			JPDBISVolReplica isVol	= new JPDBISVolReplica();
			EndPos = this.ParseString.indexOf(new String("</VolumeRepsite>").toUpperCase(),BeginPos) + (new String("</VolumeRepsite>").toUpperCase()).length();
			try{
				if(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos) < EndPos)
					isVol.m_nVolumeId  = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				// The site id is stored in m_nId.
				if(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos) < EndPos)
					isVol.m_nId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos)+(new String("<SiteId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}
			BeginPos = this.ParseString.indexOf(new String("</VolumeRepsite>").toUpperCase(),BeginPos) + (new String("</VolumeRepsite>").toUpperCase()).length();
			BlockList.addElement(isVol);
		}
		return BlockList;
	}
	
	/**
	 * Reads NoOfVolBlocks locked volume block records.
	 */
	public Vector getlockVolBlockList(int NoOfVolBlocks)
	{
		Vector BlockList = new Vector(NoOfVolBlocks);
		int	BeginPos =0, EndPos =0;
		BeginPos = ParseString.indexOf(new String("<LockedVolumeBlock>").toUpperCase(),BeginPos);
		for(int i=0; i<NoOfVolBlocks; i++)
		{
			JPDBISVolBlockList isVolBlock = new JPDBISVolBlockList();
			EndPos = ParseString.indexOf(new String("</LockedVolumeBlock>").toUpperCase(),BeginPos)+ (new String("</LockedVolumeBlock>") .toUpperCase()).length();
			try{
				if(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos) < EndPos)
					isVolBlock.m_nSiteId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos)+(new String("<SiteId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));
				if(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos) < EndPos)
					isVolBlock.m_nVolumeId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				if(this.ParseString.indexOf(new String("<VolBlockId>").toUpperCase(),BeginPos) < EndPos)
					isVolBlock.m_nVolBlockId = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<VolBlockId>").toUpperCase(),BeginPos)+(new String("<VolBlockId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolBlockId>").toUpperCase(),BeginPos)));
				// The LockByUser value is stored in m_nUserId, and ForProcessId is stored in
				// m_nProcId below.
				if(this.ParseString.indexOf(new String("<LockByUser>").toUpperCase(),BeginPos) < EndPos)
					isVolBlock.m_nUserId= Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<LockByUser>").toUpperCase(),BeginPos)+(new String("<LockByUser>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</LockByUser>").toUpperCase(),BeginPos)));
				if(this.ParseString.indexOf(new String("<ForProcessId>").toUpperCase(),BeginPos) < EndPos)
					isVolBlock.m_nProcId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<ForProcessId>").toUpperCase(),BeginPos)+(new String("<ForProcessId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</ForProcessId>").toUpperCase(),BeginPos)));}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}
			BeginPos = ParseString.indexOf(new String("</LockedVolumeBlock>").toUpperCase(),BeginPos)+ (new String("</LockedVolumeBlock>") .toUpperCase()).length();
			BlockList.addElement(isVolBlock);
		}
		return BlockList;
	}
	
	/**
	 * Reuses JPDBISReplicateDoc. Only site, volume and total size are set, and other fields keep
	 * their defaults.
	 */
	public Vector getSiteVolumeTotalSize(int RecordsforTotalSize)
	{
		Vector BlockList = new Vector(RecordsforTotalSize);
		int	BeginPos =0, EndPos =0;
		BeginPos = ParseString.indexOf(new String("<VolTotalSizeInfo>").toUpperCase(),BeginPos);
		for(int i=0; i<RecordsforTotalSize; i++)
		{
			JPDBISReplicateDoc isVolDoc	= new JPDBISReplicateDoc();
			EndPos = ParseString.indexOf(new String("</VolTotalSizeInfo>").toUpperCase(),BeginPos)+ (new String("</VolTotalSizeInfo>") .toUpperCase()).length();
			try{
				if(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nSiteId = Short.parseShort (this.CopyString.substring(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos)+(new String("<SiteId>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));
				if(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nVolumeId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				// TotalSize is stored in m_nSumDocSize, the same field that holds DocSizeSum in
				// the methods above.
				if(this.ParseString.indexOf(new String("<TotalSize>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nSumDocSize= Long.parseLong (this.CopyString.substring(this.ParseString.indexOf(new String("<TotalSize>").toUpperCase(),BeginPos)+(new String("<TotalSize>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</TotalSize>").toUpperCase(),BeginPos)));			
			}catch(StringIndexOutOfBoundsException | NumberFormatException sie){CImageServer.writeErrorLog("","",sie);}
			BeginPos = ParseString.indexOf(new String("</VolTotalSizeInfo>").toUpperCase(),BeginPos)+ (new String("</VolTotalSizeInfo>") .toUpperCase()).length();
			
			BlockList.addElement(isVolDoc);
		}
		return BlockList;
	}

// Methods that read lists of records (volume free sizes, move documents, IS documents
// and volume blocks) out of XML text held in the parser's string fields.
	/**
	 * Reads RecordsforFreeSize VolFreeSizeInfo records in order. One element is added per pass,
	 * even when a field fails, so the result always has exactly that many entries. A negative
	 * count makes the Vector constructor throw, and zero returns an empty list.
	 */
	public Vector getSiteVolumeFreeSize(int RecordsforFreeSize)
	{
		Vector BlockList = new Vector(RecordsforFreeSize);
		int BeginPos=0, EndPos=0;
		
		// If the opening tag is absent, indexOf returns -1, which later searches treat as 0.
		BeginPos=ParseString.indexOf(new String("<VolFreeSizeInfo>").toUpperCase(),BeginPos);
	
		for(int i=0;i<RecordsforFreeSize;i++)
		{
			JPDBISReplicateDoc isVolDoc = new JPDBISReplicateDoc();
			EndPos=ParseString.indexOf(new String("</VolFreeSizeInfo>").toUpperCase(),BeginPos) + new String("</VolFreeSizeInfo>").toUpperCase().length();
			try
			{
				// A value lies between the end of its opening tag and the start of its closing
				// tag. For "<SITEID>7</SITEID>" at offset 100, the cut runs from 108 to 109,
				// giving "7". A missing tag gives -1 and usually a bad range, and a non-numeric
				// value throws NumberFormatException; both are caught below. A field whose tag
				// starts past EndPos belongs to a later record and is skipped.
				if(ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos) +
								new String("<SiteId>").toUpperCase().length(),ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));
							
				if(ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos) +
								new String("<VolumeId>").toUpperCase().length(),ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
		
				if(ParseString.indexOf(new String("<FreeSize>").toUpperCase(),BeginPos) < EndPos)
					isVolDoc.m_nSumDocSize = Long.parseLong(CopyString.substring(ParseString.indexOf(new String("<FreeSize>").toUpperCase(),BeginPos) +
								new String("<FreeSize>").toUpperCase().length(),ParseString.indexOf(new String("</FreeSize>").toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				// The failed field keeps the default value set by the constructor, and parsing
				// continues.
				CImageServer.writeErrorLog("","",e);
			}

			// Moves past this record's closing tag so the next pass reads the next record.
			BeginPos=ParseString.indexOf(new String("</VolFreeSizeInfo>").toUpperCase(),BeginPos) + new String("</VolFreeSizeInfo>").toUpperCase().length();
			BlockList.addElement(isVolDoc);
		}
		return BlockList;
	}
	
	/**
	 * Reads NoOfDocs MoveDoc records. Each field is parsed in its own try block, so one bad field
	 * does not stop the others.
	 */
	public Vector getMoveDocList(int NoOfDocs)
	{
		Vector moveDocList = new Vector(NoOfDocs);
		int BeginPos=0, EndPos=0;
		
		BeginPos=ParseString.indexOf(new String("<MoveDoc>").toUpperCase(),BeginPos);
		
		for(int i=0;i<NoOfDocs;i++)
		{
			JPDBMoveDoc moveDoc = new JPDBMoveDoc();
			// EndPos marks the end of the current record. Any tag found at or after it belongs to
			// a later record.
			EndPos=ParseString.indexOf(new String("</MoveDoc>").toUpperCase(),BeginPos) + new String("</MoveDoc>").toUpperCase().length();
			try
			{
				int startPos=ParseString.indexOf(new String("<Id>").toUpperCase(), BeginPos);
				// The check stops a value from being taken out of a later record. A missing tag
				// gives -1, which is below EndPos and still passes.
				if(startPos < EndPos)
				{
					moveDoc.id = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<Id>").toUpperCase(),BeginPos) +
                            		new String("<Id>").toUpperCase().length(),
									ParseString.indexOf(new String("</Id>").toUpperCase(),BeginPos)));
				}
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
			{
				int startPos=ParseString.indexOf(new String("<SourceVolumeId>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
					moveDoc.sourceVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<SourceVolumeId>").toUpperCase(),BeginPos) +
                            new String("<SourceVolumeId>").toUpperCase().length(),
							ParseString.indexOf(new String("</SourceVolumeId>").toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
			{
				int startPos=ParseString.indexOf(new String("<SourceSiteId>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
                {               
                    moveDoc.sourceSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<SourceSiteId>").toUpperCase(),BeginPos) +
                            new String("<SourceSiteId>").toUpperCase().length(),
                            ParseString.indexOf(new String("</SourceSiteId>").toUpperCase(),BeginPos)));
                }
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
			{
				int startPos=ParseString.indexOf(new String("<SourceVolBlockId>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
                {               
                    moveDoc.sourceVolBlockId= Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<SourceVolBlockId>").toUpperCase(),BeginPos) +
                            new String("<SourceVolBlockId>").toUpperCase().length(),
                            ParseString.indexOf(new String("</SourceVolBlockId>").toUpperCase(),BeginPos)));
                }
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos=ParseString.indexOf(new String("<ImageIndex>").toUpperCase(), BeginPos);	
				// This field and DocIndex also skip a missing tag outright, rather than relying on
				// the range catch.
				if(startPos!=-1 && startPos < EndPos)
				{
					moveDoc.imageIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<ImageIndex>").toUpperCase(),BeginPos) +
                            new String("<ImageIndex>").toUpperCase().length(),
							ParseString.indexOf(new String("</ImageIndex>").toUpperCase(),BeginPos)));
				}
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
			{
				int startPos=ParseString.indexOf(new String("<DocSize>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
				{
					moveDoc.docSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocSize>").toUpperCase(),BeginPos) +
                            new String("<DocSize>").toUpperCase().length(),
							ParseString.indexOf(new String("</DocSize>").toUpperCase(),BeginPos)));
				}
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
            {
                int startPos=ParseString.indexOf(new String("<DocIndex>").toUpperCase(), BeginPos);
                if(startPos!=-1 && startPos < EndPos)
                {
                	moveDoc.docIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocIndex>").toUpperCase(),BeginPos) +
                            new String("<DocIndex>").toUpperCase().length(),
							ParseString.indexOf(new String("</DocIndex>").toUpperCase(),BeginPos)));
                }
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
            {
                CImageServer.writeErrorLog("","",e);
            }
			
			try
			{
				int startPos=ParseString.indexOf(new String("<DestinationVolumeId>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
				{
					moveDoc.destinationVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<DestinationVolumeId>").toUpperCase(),BeginPos) +
                            new String("<DestinationVolumeId>").toUpperCase().length(),
							ParseString.indexOf(new String("</DestinationVolumeId>").toUpperCase(),BeginPos)));
				}
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
            {
                CImageServer.writeErrorLog("","",e);
            }
			
			try
			{
				int startPos=ParseString.indexOf(new String("<DestinationSiteId>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
				{
					moveDoc.destinationSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<DestinationSiteId>").toUpperCase(),BeginPos) +
                            new String("<DestinationSiteId>").toUpperCase().length(),
							ParseString.indexOf(new String("</DestinationSiteId>").toUpperCase(),BeginPos)));	
				}
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
            {
                CImageServer.writeErrorLog("","",e);
            }
				
			try
			{
				int startPos=ParseString.indexOf(new String("<MigrationStatus>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
				{
					String status=new String(CopyString.substring(ParseString.indexOf(new String("<MigrationStatus>").toUpperCase(),BeginPos) +
                               new String("<MigrationStatus>").toUpperCase().length(),
						   ParseString.indexOf(new String("</MigrationStatus>").toUpperCase(),BeginPos)));
               		
					// Only the first character of the untrimmed value is stored. A blank value
					// leaves migrationStatus unchanged.
					if (status.trim().length() > 0)
						moveDoc.migrationStatus=status.charAt(0);
				}
			}
			catch(StringIndexOutOfBoundsException e)
            {
                CImageServer.writeErrorLog("","",e);
            }
			
			try
			{
				int startPos=ParseString.indexOf(new String("<ScheduledTime>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
				{
					moveDoc.scheduledTime=new String(CopyString.substring(ParseString.indexOf(new String("<ScheduledTime>").toUpperCase(),BeginPos) +
                                new String("<ScheduledTime>").toUpperCase().length(),
							    ParseString.indexOf(new String("</ScheduledTime>").toUpperCase(),BeginPos)));
				}
			}
			catch(StringIndexOutOfBoundsException e)
            {
                CImageServer.writeErrorLog("","",e);
            }

			// The next record is searched from just past this one's closing tag.
			BeginPos=EndPos;
			
			moveDocList.addElement(moveDoc);
		}
		return moveDocList;
	}
	
	/**
	 * Reads NoOfDocs ISDoc records. Each record gets a document index and size, and always one
	 * entry per record.
	 */
	public Vector getISDocIndexSizeList(int NoOfDocs)
	{
		Vector docList = new Vector(NoOfDocs);
		int BeginPos=0, EndPos=0;
		
		BeginPos=ParseString.indexOf(new String("<ISDoc>").toUpperCase(),BeginPos);
		
		for(int i=0;i<NoOfDocs;i++)
		{
			JPDBISDoc docProp = new JPDBISDoc();
			// A field whose tag starts past EndPos belongs to a later record and is skipped.
			EndPos=ParseString.indexOf(new String("</ISDoc>").toUpperCase(),BeginPos) + new String("</ISDoc>").toUpperCase().length();
			try
			{
				if(ParseString.indexOf(new String("<DocIndex>").toUpperCase(),BeginPos) < EndPos)
					docProp.m_nDocIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocIndex>").toUpperCase(),BeginPos) +
                        		new String("<DocIndex>").toUpperCase().length(),ParseString.indexOf(new String("</DocIndex>").toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
			{
				if(ParseString.indexOf(new String("<DocSize>").toUpperCase(),BeginPos) < EndPos)
					docProp.m_nDocSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocSize>").toUpperCase(),BeginPos) +
                            new String("<DocSize>").toUpperCase().length(),ParseString.indexOf(new String("</DocSize>").toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
            {
                CImageServer.writeErrorLog("","",e);
            }
			
			BeginPos=ParseString.indexOf(new String("</ISDoc>").toUpperCase(),BeginPos) + new String("</ISDoc>").toUpperCase().length();
			docList.addElement(docProp);
		}
		return docList;
	}
	
	/**
	 * Reads NoOfVolBlocks VolBlock records. If its field cannot be cut or read, an entry stays as the
	 * default JPDBInteger.
	 */
	public Vector getEligibleVolBlockListForMigration(int NoOfVolBlocks)
	{
		Vector volBlockList = new Vector(NoOfVolBlocks);
		int BeginPos=0, EndPos=0;
		
		BeginPos=ParseString.indexOf(new String("<VolBlock>").toUpperCase(),BeginPos);
		
		for(int i=0;i<NoOfVolBlocks;i++)
		{
			JPDBInteger volBlockIndex = new JPDBInteger();
			// An index whose tag starts past EndPos belongs to a later block and is skipped.
			EndPos=ParseString.indexOf(new String("</VolBlock>").toUpperCase(),BeginPos) + new String("</VolBlock>").toUpperCase().length();
			try
			{
				if(ParseString.indexOf(new String("<VolBlockIndex>").toUpperCase(),BeginPos) < EndPos)
					volBlockIndex = new JPDBInteger(CopyString.substring(ParseString.indexOf(new String("<VolBlockIndex>").toUpperCase(),BeginPos) +
                        	new String("<VolBlockIndex>").toUpperCase().length(),ParseString.indexOf(new String("</VolBlockIndex>").toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException | NumberFormatException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			BeginPos=ParseString.indexOf(new String("</VolBlock>").toUpperCase(),BeginPos) + new String("</VolBlock>").toUpperCase().length();
			volBlockList.addElement(volBlockIndex);
		}
		return volBlockList;
	}
}
