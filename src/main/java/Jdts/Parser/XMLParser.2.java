package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBUserProperty;
import java.util.Vector;

// Pulls user and group records out of the stored XML text and fills the matching property objects.
public class XMLParser
{
	
	private String ParseString = null;
	/**
	 * Tag positions are searched in ParseString, but the values are cut from CopyString at the
	 * same indices, so both strings must have the same length and layout. Tags are searched in
	 * upper case, so ParseString must hold the upper-cased text while CopyString keeps the
	 * original case of the values. Both start null, and any getter called before they are set
	 * throws a NullPointerException that no catch block handles.
	 */
	private String CopyString = null;
	
	/**
	 * Reads a single user record, using the first occurrence of each tag anywhere in the text.
	 */
	public JPDBUserProperty getUserProperty()
	{
		// Each field is cut out on its own, so a failing field only stays at its default and the
		// remaining fields are still read. Only StringIndexOutOfBoundsException is caught. That
		// covers a start index past the end index and an empty UserAlive value given to charAt(0).
		// For "<NAME>", length 6, missing both tags gives start -1 + 6 = 5 and end -1, which
		// throws. A NumberFormatException from the short and int fields is not caught and leaves
		// the method.
		JPDBUserProperty userProp = new JPDBUserProperty();
		//UserIndex
		try { userProp.m_nUserIndex =  Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase()) + new String("<UserIndex>".toUpperCase()).length() , ParseString.indexOf("</UserIndex>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }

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
					,ParseString.indexOf("</Account>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
			
		//DeletedDateTime	
		try { userProp.m_strDeletedDateTime = new String(CopyString.substring(ParseString.indexOf("<DeletedDateTime>".toUpperCase()) + new String("<DeletedDateTime>".toUpperCase()).length() 
					,ParseString.indexOf("</DeletedDateTime>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
		
		//UserAlive	
		try { userProp.m_cUserAlive = (new String(CopyString.substring(ParseString.indexOf("<UserAlive>".toUpperCase()) + new String("<UserAlive>".toUpperCase()).length() 
					,ParseString.indexOf("</UserAlive>".toUpperCase()) ))).charAt(0); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
		
		//UserInbox	
		try { userProp.m_nUserInbox = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserInbox>".toUpperCase()) + new String("<UserInbox>".toUpperCase()).length() ,ParseString.indexOf("</UserInbox>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 
				
		//UserSentItem	
		try { userProp.m_nUserSentItem = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserSentItem>".toUpperCase()) + new String("<UserSentItem>".toUpperCase()).length() ,ParseString.indexOf("</UserSentItem>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
		
		//UserTrash	
		try { userProp.m_nUserTrash = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserTrash>".toUpperCase()) + new String("<UserTrash>".toUpperCase()).length() ,ParseString.indexOf("</UserTrash>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
		
		return userProp;
		
	}
	
	/**
	 * Reads NoOfUsers consecutive user records. The optional text fields are limited to the record
	 * they belong to.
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
			try { userProp.m_nUserIndex =  Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase(), BeginPos) + new String("<UserIndex>".toUpperCase()).length() 
					, ParseString.indexOf("</UserIndex>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }
		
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
			try { userProp.m_nAccount = Integer.parseInt(CopyString.substring(ParseString.indexOf("<Account>".toUpperCase(), BeginPos) + new String("<Account>".toUpperCase()).length() 
						,ParseString.indexOf("</Account>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
				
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
			try { userProp.m_nUserInbox = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserInbox>".toUpperCase(), BeginPos) + new String("<UserInbox>".toUpperCase()).length() ,ParseString.indexOf("</UserInbox>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 
					
			//UserSentItem	
			try { userProp.m_nUserSentItem = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserSentItem>".toUpperCase(), BeginPos) + new String("<UserSentItem>".toUpperCase()).length() ,ParseString.indexOf("</UserSentItem>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
			
			//UserTrash	
			try { userProp.m_nUserTrash = Integer.parseInt( CopyString.substring(ParseString.indexOf("<UserTrash>".toUpperCase(), BeginPos) + new String("<UserTrash>".toUpperCase()).length() ,ParseString.indexOf("</UserTrash>".toUpperCase(), BeginPos) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); } 		
			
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
		// As for users, a field that fails to cut is logged and left at its default. A
		// NumberFormatException from the index fields leaves the method.
		JPDBGroupProperty groupProp = new JPDBGroupProperty() ;
				
		//GroupIndex
		try { groupProp.m_nGroupIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<GroupIndex>".toUpperCase()) + new String("<GroupIndex>".toUpperCase()).length() , ParseString.indexOf("</GroupIndex>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) {CImageServer.writeErrorLog("", "", e); }
		
		//MainGroupIndex
		try { groupProp.m_nMainGroupIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<MainGroupIndex>".toUpperCase()) + new String("<MainGroupIndex>".toUpperCase()).length() , ParseString.indexOf("</MainGroupIndex>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) {CImageServer.writeErrorLog("", "", e); }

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
		try { groupProp.m_nOwnerIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<OwnerIndex>".toUpperCase()) + new String("<OwnerIndex>".toUpperCase()).length() , ParseString.indexOf("</OwnerIndex>".toUpperCase()) )); } catch(StringIndexOutOfBoundsException e) { CImageServer.writeErrorLog("", "", e); }

		//OwnerName
		try { groupProp.m_strOwnerName =  new String(CopyString.substring(ParseString.indexOf("<OwnerName>".toUpperCase()) + new String("<OwnerName>".toUpperCase()).length() 
					, ParseString.indexOf("</OwnerName>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) {  CImageServer.writeErrorLog("", "", e); }

		//Comment
		try { groupProp.m_strComment = new String(CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase()) + new String("<Comment>".toUpperCase()).length() 
					, ParseString.indexOf("</Comment>".toUpperCase()))); } catch(StringIndexOutOfBoundsException e) {  CImageServer.writeErrorLog("", "", e); } 
		
		return groupProp;
		
	}

		
}
