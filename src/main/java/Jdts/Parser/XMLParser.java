package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBFolderProperty;
import Jdts.DataObject.JPDBIdValues;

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
		// tags match in any case while values keep their original case.
		this.ParseString	=	CopyString.toUpperCase();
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
		int ErrCode =	Integer.parseInt((CopyString.substring(ParseString.indexOf("<Status>".toUpperCase())+(new String("<Status>".toUpperCase())).length(),ParseString.indexOf("</Status>".toUpperCase()))));
		return ErrCode;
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
			String ErrMsg		=	new String (CopyString.substring(ParseString.indexOf("<Error>".toUpperCase())+(new String("<Error>".toUpperCase())).length(),ParseString.indexOf("</Error>".toUpperCase()))) ;
			return ErrMsg;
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
			String str	=	"<?xml version=\"1.0\"?>".toUpperCase();

			// This checks only that the declaration text appears somewhere, not that the XML is
			// well formed. With the case-keeping constructor, the declaration must be written in
			// upper case to match.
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
			String ValueName =new String(CopyString.substring(ParseString.indexOf("<"+ValueOf+">")+(new String("<"+ValueOf+">")).length(),ParseString.indexOf("</"+ValueOf+">"))) ;
			return ValueName;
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
			// The opening tag is matched by prefix, and the value starts after the first '>' that
			// follows it, so attributes are allowed. For example, <NODE a="1">x</NODE> gives "x".
			String ValueName =new String(CopyString.substring(ParseString.indexOf(">",ParseString.indexOf("<"+ValueOf))+1,ParseString.indexOf("</"+ValueOf+">"))) ;
			return ValueName;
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
			String ValueName =new String(CopyString.substring(ParseString.indexOf("<"+ValueOf+">")+(new String("<"+ValueOf+">")).length(),ParseString.indexOf("</"+ValueOf+">"))) ;
			return ValueName;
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
			String ValueName		=	new String(CopyString.substring((IndexOfPrevSrch + (new String("<"+ValueOf+">")).length()),ParseString.indexOf("</"+ValueOf+">"))) ;
			return ValueName;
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
			String ValueName		=	new String(CopyString.substring((IndexOfPrevSrch + (new String("<"+ValueOf+">")).length()),ParseString.indexOf("</"+ValueOf+">", IndexOfPrevSrch))) ;
			return ValueName;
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
			// and leaves that one property at its default. Only StringIndexOutOfBoundsException is
			// caught, so a NumberFormatException from a non-numeric value leaves the method.
			folderProp.m_nFolderIndex			=	Integer.parseInt((CopyString.substring(ParseString.indexOf("<FolderIndex>".toUpperCase())+(new String("<FolderIndex>".toUpperCase())).length(),ParseString.indexOf("</FolderIndex>".toUpperCase()))));
		}catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
					
		}




		try
		{
			folderProp.m_nParentFolderIndex		=	Integer.parseInt((CopyString.substring(ParseString.indexOf("<ParentFolderIndex>".toUpperCase())+(new String("<ParentFolderIndex>".toUpperCase())).length(),ParseString.indexOf("</ParentFolderIndex>".toUpperCase())))) ;
			
			
		}catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
					
		}

		{
			try
			{
				folderProp.m_nNoOfSubFolders	=	Integer.parseInt((CopyString.substring(ParseString.indexOf("<NoOfSubFolders>".toUpperCase())+(new String("<NoOfSubFolders>".toUpperCase())).length(),ParseString.indexOf("</NoOfSubFolders>".toUpperCase())))) ;
			}catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
						
			}

			try
			{
				folderProp.m_nNoOfDocs			=	Integer.parseInt((CopyString.substring(ParseString.indexOf("<NoOfDocuments>".toUpperCase())+(new String("<NoOfDocuments>".toUpperCase())).length(),ParseString.indexOf("</NoOfDocuments>".toUpperCase())))) ;
			}catch(StringIndexOutOfBoundsException e)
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
				// NumberFormatException, which is not caught here.
				folderProp.m_nOwnerId			=	Short.parseShort(CopyString.substring(ParseString.indexOf("<OwnerIndex>".toUpperCase())+(new String("<OwnerIndex>".toUpperCase())).length(),ParseString.indexOf("</OwnerIndex>".toUpperCase()))) ;
			}catch(StringIndexOutOfBoundsException e)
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
			}catch(StringIndexOutOfBoundsException e)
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
			}catch(StringIndexOutOfBoundsException e)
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
					BeginPos=ParseString.indexOf("</Field>".toUpperCase(),BeginPos) + new String("</Field>".toUpperCase()).length();
					// This moves the window just past the current field, so the next pass searches
					// only the following fields.
					BeginPos=EndPos;
					folderProp.m_vFolderData.addElement( new JPDBIdValues(id,value.toString()));
				}
			}
		}
		return folderProp;
	}
}
