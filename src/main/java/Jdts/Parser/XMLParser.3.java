package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBCabinetProperty;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBVersionProperty;
import java.math.BigDecimal;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads tag values by plain text search, not by a full XML parser. Tag names are upper-cased and
 * looked up in ParseString, and the value is cut from CopyString at the same positions. So the two
 * strings must line up character for character, with ParseString as the upper-case form of
 * CopyString. Otherwise every substring is shifted.
 */
public class XMLParser 
{
						      
	//contains the string to be parsed
	private String ParseString = null;

	// text that the tag values are copied from, at the positions
	// found in the upper-case ParseString
	private String CopyString  = null;     
	    
	
	//returns a vector of Group properties .
	public Vector getGroupList(short NoOfGroups) 
	{
		// NoOfGroups sets the starting capacity. A negative count makes the Vector constructor
		// throw, and zero returns an empty list without reading any group.
		Vector m_vTempGroupList = new Vector(NoOfGroups);
		JPDBGroupProperty m_cTempGroupProp    = null;	    	
		int BeginPos=0,pos=0,EndPos=0;
		String strTempGroupName = null;
		String strTempPrivileges = null;
		short stemp = 0;		   
		// Each group is found from the first <GROUP> on. Text before it is never searched for
		// group fields.
		BeginPos = (ParseString.indexOf((new String("<Group>")).toUpperCase(),
									BeginPos));
				    
		for (int i=0;i < NoOfGroups;i++) 
		{
			m_cTempGroupProp = new JPDBGroupProperty(); //holds group property
			// EndPos points just past this group's closing tag. For example, if "</GROUP>" starts
			// at 100, EndPos is 108, because the tag is 8 characters long. Optional fields below
			// are accepted only if their opening tag comes before this point.
			EndPos = (ParseString.indexOf((new String("</Group>")).toUpperCase(),
					   BeginPos) + (new String("</Group>")).toUpperCase().length());
				    
			//Group Index
			try
			{
				// The index fields have no EndPos check. Each one takes the first matching tag at
				// or after BeginPos. Only StringIndexOutOfBoundsException is caught, so a
				// non-numeric value ends the whole call with NumberFormatException.
				stemp = Short.parseShort( CopyString.substring
										(
										ParseString.indexOf((new String("<GroupIndex>")).toUpperCase(),BeginPos)+
										(new String("<GroupIndex>")).toUpperCase().length(),
										ParseString.indexOf((new String("</GroupIndex>")).toUpperCase(),BeginPos)
										)
									 );
				// The field is assigned only after a successful parse, so a failed read leaves the
				// default in place and not the previous group's value in stemp.
				m_cTempGroupProp.m_nGroupIndex = stemp;								 
			}
			catch(StringIndexOutOfBoundsException ex)
			{
				CImageServer.writeErrorLog("","",ex);
			}
				    
			//Parent Group Index
			try
			{
				stemp = Short.parseShort( CopyString.substring
										(
										ParseString.indexOf((new String("<MainGroupIndex>")).toUpperCase(),BeginPos)+
										(new String("<MainGroupIndex>")).toUpperCase().length(),
										ParseString.indexOf((new String("</MainGroupIndex>")).toUpperCase(),BeginPos)
										)
									 );
				m_cTempGroupProp.m_nMainGroupIndex = stemp;								 
			}
			catch(StringIndexOutOfBoundsException ex)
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
					m_cTempGroupProp.m_strGroupName = strTempGroupName;				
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
					m_cTempGroupProp.m_strCreatedDateTime = strTempCreationDateTime;					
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
					m_cTempGroupProp.m_strExpiryDateTime = strTempExpiryDateTime;					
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
					m_cTempGroupProp.m_strPrivileges = strTempPrivileges;				
				}
			}
			catch(StringIndexOutOfBoundsException ex)
			{
				CImageServer.writeErrorLog("","",ex);
			}

			//	OwnerIndex
			try
			{
				stemp = Short.parseShort( CopyString.substring
									(
										ParseString.indexOf((new String("<OwnerIndex>")).toUpperCase(),BeginPos)+
										(new String("<OwnerIndex>")).toUpperCase().length(),
										ParseString.indexOf((new String("</OwnerIndex>")).toUpperCase(),BeginPos)
									)
									 );
				m_cTempGroupProp.m_nOwnerIndex = stemp;								 
			}
			catch(StringIndexOutOfBoundsException ex)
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
					m_cTempGroupProp.m_strOwnerName = strTempOwnerName;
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
					m_cTempGroupProp.m_strComment = strTempComment;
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
			m_vTempGroupList.addElement(m_cTempGroupProp);				    
		}
		return m_vTempGroupList;
		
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
			String cCabinetType	= CopyString.substring (
														ParseString
														.indexOf((new String("<CabinetType>")).toUpperCase())+
														(new String("<CabinetType>")).toUpperCase().length(),
														ParseString.indexOf((new String("</CabinetType>")).toUpperCase())
			);
													
			// The flag is the first character of the value. An empty value makes charAt(0) throw
			// StringIndexOutOfBoundsException, which is caught, and the flag keeps its default.
			cabinetProp.m_cCabinetType = cCabinetType.charAt(0);
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String nSecurityLevel	= CopyString.substring (
														ParseString
											  			.indexOf((new String("<SecurityLevel>")).toUpperCase())+
														(new String("<SecurityLevel>")).toUpperCase().length(),
														ParseString.indexOf((new String("</SecurityLevel>")).toUpperCase())
			);
												
			// Only out-of-range substrings are caught. A value that is not an integer throws
			// NumberFormatException out of this method.
			cabinetProp.m_nSecurityLevel = Integer.parseInt(nSecurityLevel);
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String cVersionFlag	= CopyString.substring (
														ParseString
														.indexOf((new String("<VersionFlag>")).toUpperCase())+
														(new String("<VersionFlag>")).toUpperCase().length(),
														ParseString.indexOf((new String("</VersionFlag>")).toUpperCase())
			);
												
			cabinetProp.m_cVersionFlag	= cVersionFlag.charAt(0);
		}
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}
		try
		{
			String nImageVolumeIndex	= CopyString.substring (
														ParseString
														.indexOf((new String("<ImageVolumeIndex>")).toUpperCase())+
														(new String("<ImageVolumeIndex>")).toUpperCase().length(),
														ParseString.indexOf((new String("</ImageVolumeIndex>")).toUpperCase())
			);
												 
			cabinetProp.m_nImageVolumeIndex	= Integer.parseInt(nImageVolumeIndex);
		}
		catch(StringIndexOutOfBoundsException ex)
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
			String cCabinetLockFlag	= CopyString.substring (
														ParseString
														.indexOf((new String("<CabinetLockFlag>")).toUpperCase())+
														(new String("<CabinetLockFlag>")).toUpperCase().length(),
														ParseString.indexOf((new String("</CabinetLockFlag>")).toUpperCase())
			);
												
			cabinetProp.m_cCabinetLockFlag = cCabinetLockFlag.charAt(0);
			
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
		catch(StringIndexOutOfBoundsException ex)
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
			// exactly. A malformed number throws NumberFormatException, which is not caught here.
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
		catch(StringIndexOutOfBoundsException ex)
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
		catch(StringIndexOutOfBoundsException ex)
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
		catch(StringIndexOutOfBoundsException ex)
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
		catch(StringIndexOutOfBoundsException ex)
		{
			CImageServer.writeErrorLog("","",ex);
		}

		try
		{
			String	cLockFlag	= CopyString.substring(
															ParseString
															.indexOf((new String("<LockFlag>")).toUpperCase())+
															(new String("<LockFlag>")).toUpperCase().length(),
															ParseString
															.indexOf((new String("</LockFlag>")).toUpperCase())
										);
										  	
			versionProp.m_cLockFlag 	= cLockFlag.charAt(0);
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

}
