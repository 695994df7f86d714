/*
 * Turns the Jdts data objects into XML text pieces that together make up one transaction input
 * document. CreateInputFile opens a root element named after the transaction and stores that name
 * in the class's only field, so CloseInputFile, called after the body, closes the same element.
 * Each string-returning Write method builds a fresh StringBuilder, appends one child tag per
 * populated field and returns the text; the caller joins these pieces between the open and close
 * calls. A field counts as populated when a reference is non-null, a flag is non-zero, or a number
 * passes its own bound check (>= 0, > 0 or != 0), so an unset value simply produces no tag. List
 * writers wrap repeated items in a plural element, several of them only for a non-empty vector,
 * and some hand their nested parts to WriteData, WriteDataDefFieldList, WriteGlobalIndexList,
 * WriteAnnotationGroupProperty or WriteAttachment.
 */
package Jdts.Parser;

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
import Jdts.DataObject.JPDBGlobalIndexProperty;
import Jdts.DataObject.JPDBGroupProperty;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISIdPath;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBIdValues;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBKeywordProperty;
import Jdts.DataObject.JPDBMessage;
import Jdts.DataObject.JPDBReference;
import Jdts.DataObject.JPDBReminder;
import Jdts.DataObject.JPDBSearchProperty;
import Jdts.DataObject.JPDBServiceProperty;
import Jdts.DataObject.JPDBUserGroupACL;
import Jdts.DataObject.JPDBUserProperty;
import Jdts.DataObject.JPDBVersionProperty;

import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;
import java.util.Vector;


/**
 * The only state between calls is TransactionName, so each instance should build one input
 * document at a time: if two documents are built in interleaved fashion on one instance, both
 * closing tags use whichever name CreateInputFile set last.
 */
public class XMLFileProcessor
{
	/**
	 * Written only by CreateInputFile and read only by CloseInputFile. Until CreateInputFile has
	 * run it is null, and string concatenation would then render the closing tag as </null_Input>.
	 */
	private	String			TransactionName = null;

	/**
	 * Returns the XML declaration, the opening root element and an Option child that repeats the
	 * transaction name. Example: transName "Foo" gives the declaration line, then <Foo_Input>,
	 * then <Option>Foo</Option> indented by two spaces. The root is left open on purpose; the body
	 * pieces and then CloseInputFile must follow in that order.
	 */
	public String CreateInputFile(String transName) 
	{
		TransactionName		= transName;
		StringBuilder pString = new StringBuilder();
		pString.append("<?xml version=\"1.0\"?>\n");
		pString.append("<"+transName+"_Input>\n");
		pString.append("  <Option>"+transName+"</Option>\n");
		return pString.toString();
	}
	/**
	 * Closes the root element opened by the most recent CreateInputFile on this instance; with the
	 * stored name "Foo" it returns </Foo_Input> followed by a newline.
	 */
	public String CloseInputFile()
	{
		StringBuilder pString = new StringBuilder();
		pString.append("</"+TransactionName+"_Input>\n");
		return pString.toString();
	}

	public void WriteFile(String ProcessString)
	{
	}
	/**
	 * General-purpose single tag writer for callers that hold a tag name and a value. A null Value
	 * returns an empty string, so the result can be appended without a check. Example: ("Flag",
	 * "Y") returns two spaces, <Flag>Y</Flag> and a newline. ValueOf itself is not checked.
	 */
	public String WriteValueOf(String ValueOf, String Value)
	{
		StringBuilder pString = new StringBuilder();
		if(Value != null)
		{
			pString.append("  <");
			pString.append(ValueOf);
			pString.append(">");
			pString.append(Value);
			pString.append("</");
			pString.append(ValueOf);
			pString.append(">\n");
		}
		return pString.toString();
	}
	/**
	 * Unlike the property writers, this applies no presence checks: a zero or negative userDbId is
	 * still written, and a null cabinetName is appended by StringBuilder as the text null.
	 */
	public String	WriteConnectInfo(String cabinetName, int userDbId)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <CabinetName>");
		pString.append(cabinetName);
		pString.append("</CabinetName>\n");
		pString.append("  <UserDBId>");
		pString.append(userDbId);
		pString.append("</UserDBId>\n");
		return pString.toString();
	}

	/**
	 * Writes one User element whose children follow field-specific thresholds: UserIndex and
	 * Account appear at >= 0, so 0 is a real value for them, while UserInbox, UserSentItem and
	 * UserTrash appear only when > 0; UserAlive appears when non-zero and string fields when
	 * non-null. WriteUserList repeats this same body for each element rather than calling this
	 * method, so a tag or threshold change here must be mirrored there.
	 */
	public String WriteUserProperty(JPDBUserProperty userProp)
	{
		StringBuilder pString = new StringBuilder();

		pString.append("  <User>\n");
		if (userProp.m_nUserIndex >= 0) {
			pString.append("    <UserIndex>");
			pString.append(userProp.m_nUserIndex);
			pString.append("</UserIndex>\n");
		}
		if (userProp.m_strUserName != null) {
			pString.append("    <Name>");
			pString.append(userProp.m_strUserName);
			pString.append("</Name>\n");
		}
		if (userProp.m_strSecWord != null) {
			pString.append("    <Password>");
			pString.append(userProp.m_strSecWord);
			pString.append("</Password>\n");
		}
		if (userProp.m_strPersonalName != null) {
			pString.append("    <PersonalName>");
			pString.append(userProp.m_strPersonalName);
			pString.append("</PersonalName>\n");
		}
		if (userProp.m_strFamilyName != null) {		
			pString.append("    <FamilyName>");
			pString.append(userProp.m_strFamilyName);
			pString.append("</FamilyName>\n");
		}
		if (userProp.m_strCreatedDateTime != null) {
			pString.append("    <CreationDateTime>");
			pString.append(userProp.m_strCreatedDateTime);
			pString.append("</CreationDateTime>\n");
		}
		if (userProp.m_strExpiryDateTime != null) {
			pString.append("    <ExpiryDateTime>");
			pString.append(userProp.m_strExpiryDateTime);
			pString.append("</ExpiryDateTime>\n");
		}
		if (userProp.m_strPrivileges != null) {
			pString.append("    <Privileges>");
			pString.append(userProp.m_strPrivileges);
			pString.append("</Privileges>\n");
		}
		if (userProp.m_strComment != null) {
			pString.append("    <Comment>");
			pString.append(userProp.m_strComment);
			pString.append("</Comment>\n");
		}
		// Account shares the >= 0 rule of UserIndex, so callers mark it unset with a negative
		// value, not with 0.
		if (userProp.m_nAccount >= 0) {
			pString.append("    <Account>");
			pString.append(userProp.m_nAccount);
			pString.append("</Account>\n");
		}
		if (userProp.m_strDeletedDateTime != null) {
			pString.append("    <DeletedDateTime>");
			pString.append(userProp.m_strDeletedDateTime);
			pString.append("</DeletedDateTime>\n");
		}
		if (userProp.m_cUserAlive != 0) {
			pString.append("    <UserAlive>");
			pString.append(userProp.m_cUserAlive);
			pString.append("</UserAlive>\n");
		}
		// The three mailbox counters treat 0 as unset, so a user whose inbox id is 0 gets no
		// UserInbox tag.
		if (userProp.m_nUserInbox > 0) {
			pString.append("    <UserInbox>");
			pString.append(userProp.m_nUserInbox);
			pString.append("</UserInbox>\n");
		}
		if (userProp.m_nUserSentItem > 0) {
			pString.append("    <UserSentItem>");
			pString.append(userProp.m_nUserSentItem);
			pString.append("</UserSentItem>\n");
		}
		if (userProp.m_nUserTrash > 0) {
			pString.append("    <UserTrash>");
			pString.append(userProp.m_nUserTrash);
			pString.append("</UserTrash>\n");
		}

		pString.append("  </User>\n");

		return pString.toString();
	}
	/**
	 * Wraps the users in a Users element only when the vector is non-empty, so an empty vector
	 * yields an empty string instead of an empty wrapper pair. The vector must be non-null because
	 * size() is read first.
	 */
	public String WriteUserList(Vector userList)
	{
		int				NoOfUsers = userList.size();
		JPDBUserProperty	userProp = null;
		StringBuilder pString = new StringBuilder();
		if(NoOfUsers > 0)
			pString.append("<Users>\n");
		for(int i = 0; i < NoOfUsers; i++)
		{
			// Each element is cast to JPDBUserProperty; a vector holding any other type throws
			// ClassCastException at this point, after earlier users have already been appended to
			// the local builder but before anything is returned.
			userProp = (JPDBUserProperty)userList.elementAt(i);
			pString.append("  <User>\n");
			if(userProp.m_nUserIndex >= 0)
			{
				pString.append("    <UserIndex>");
				pString.append(userProp.m_nUserIndex);
				pString.append("</UserIndex>\n");
			}
			if(userProp.m_strUserName != null)
			{
				pString.append("    <Name>");
				pString.append(userProp.m_strUserName);
				pString.append("</Name>\n");
			}
			if(userProp.m_strSecWord != null)
			{
				pString.append("    <Password>");
				pString.append(userProp.m_strSecWord);
				pString.append("</Password>\n");
			}
			if(userProp.m_strPersonalName != null)
			{
				pString.append("    <PersonalName>");
				pString.append(userProp.m_strPersonalName);
				pString.append("</PersonalName>\n");
			}
			if(userProp.m_strFamilyName != null)
			{
				pString.append("    <FamilyName>");
				pString.append(userProp.m_strFamilyName);
				pString.append("</FamilyName>\n");
			}
			if(userProp.m_strCreatedDateTime != null)
			{
				pString.append("    <CreationDateTime>");
				pString.append(userProp.m_strCreatedDateTime);
				pString.append("</CreationDateTime>\n");
			}
			if(userProp.m_strExpiryDateTime != null)
			{
				pString.append("    <ExpiryDateTime>");
				pString.append(userProp.m_strExpiryDateTime);
				pString.append("</ExpiryDateTime>\n");
			}
			if(userProp.m_strPrivileges != null)
			{
				pString.append("    <Privileges>");
				pString.append(userProp.m_strPrivileges);
				pString.append("</Privileges>\n");
			}
			if(userProp.m_strComment != null)
			{
				pString.append("    <Comment>");
				pString.append(userProp.m_strComment);
				pString.append("</Comment>\n");
			}
			if(userProp.m_nAccount >= 0)
			{
				pString.append("    <Account>");
				pString.append(userProp.m_nAccount);
				pString.append("</Account>\n");
			}
			if(userProp.m_strDeletedDateTime != null)
			{
				pString.append("    <DeletedDateTime>");
				pString.append(userProp.m_strDeletedDateTime);
				pString.append("</DeletedDateTime>\n");
			}
			if(userProp.m_cUserAlive != 0)
			{
				pString.append("    <UserAlive>");
				pString.append(userProp.m_cUserAlive);
				pString.append("</UserAlive>\n");
			}
			if(userProp.m_nUserInbox > 0)
			{
				pString.append("    <UserInbox>");
				pString.append(userProp.m_nUserInbox);
				pString.append("</UserInbox>\n");
			}
			if(userProp.m_nUserSentItem > 0)
			{
				pString.append("    <UserSentItem>");
				pString.append(userProp.m_nUserSentItem);
				pString.append("</UserSentItem>\n");
			}
			if(userProp.m_nUserTrash > 0)
			{
				pString.append("    <UserTrash>");
				pString.append(userProp.m_nUserTrash);
				pString.append("</UserTrash>\n");
			}
			pString.append("  </User>\n");
		}
		if(NoOfUsers > 0)
			pString.append("</Users>\n");
		return pString.toString();
	}
	/**
	 * Writes one Group element. GroupIndex, MainGroupIndex and OwnerIndex are written at >= 0, so
	 * 0 is a valid index and a negative value marks each one unset; string fields appear when
	 * non-null. WriteGroupList repeats this body per element.
	 */
	public String WriteGroupProperty(JPDBGroupProperty groupProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Group>\n");
		if(groupProp.m_nGroupIndex >= 0)
		{
			pString.append("    <GroupIndex>");
			pString.append(groupProp.m_nGroupIndex);
			pString.append("</GroupIndex>\n");
		}
		if(groupProp.m_nMainGroupIndex >= 0)
		{
			pString.append("    <MainGroupIndex>");
			pString.append(groupProp.m_nMainGroupIndex);
			pString.append("</MainGroupIndex>\n");
		}
		if(groupProp.m_strGroupName != null)
		{
			pString.append("    <GroupName>");
			pString.append(groupProp.m_strGroupName);
			pString.append("</GroupName>\n");
		}
		if(groupProp.m_strCreatedDateTime != null)
		{
			pString.append("    <CreationDateTime>");
			pString.append(groupProp.m_strCreatedDateTime);
			pString.append("</CreationDateTime>\n");
		}
		if(groupProp.m_strExpiryDateTime != null)
		{
			pString.append("    <ExpiryDateTime>");
			pString.append(groupProp.m_strExpiryDateTime);
			pString.append("</ExpiryDateTime>\n");
		}
		if(groupProp.m_strPrivileges != null)
		{
			pString.append("    <Privileges>");
			pString.append(groupProp.m_strPrivileges);
			pString.append("</Privileges>\n");
		}
		if(groupProp.m_nOwnerIndex >= 0)
		{
			pString.append("    <OwnerIndex>");
			pString.append(groupProp.m_nOwnerIndex);
			pString.append("</OwnerIndex>\n");
		}
		if(groupProp.m_strOwnerName != null)
		{
			pString.append("    <OwnerName>");
			pString.append(groupProp.m_strOwnerName);
			pString.append("</OwnerName>\n");
		}
		if(groupProp.m_strComment != null)
		{
			pString.append("    <Comment>");
			pString.append(groupProp.m_strComment);
			pString.append("</Comment>\n");
		}


		pString.append("  </Group>\n");
		return pString.toString();
	}
	/**
	 * Wraps groups in a Groups element only when the vector is non-empty; each element must be a
	 * JPDBGroupProperty or the cast throws ClassCastException. The per-group body duplicates
	 * WriteGroupProperty, so both must change together.
	 */
	public String WriteGroupList(Vector groupList)
	{
		int				NoOfGroups = groupList.size();
		JPDBGroupProperty	groupProp = null;
		StringBuilder pString = new StringBuilder();
		if(NoOfGroups > 0)
			pString.append("<Groups>\n");
		for(int i = 0; i < NoOfGroups; i++)
		{
			groupProp = (JPDBGroupProperty)groupList.elementAt(i);
			pString.append("  <Group>\n");
			if(groupProp.m_nGroupIndex >= 0)
			{
				pString.append("    <GroupIndex>");
				pString.append(groupProp.m_nGroupIndex);
				pString.append("</GroupIndex>\n");
			}
			if(groupProp.m_nMainGroupIndex >= 0)
			{
				pString.append("    <MainGroupIndex>");
				pString.append(groupProp.m_nMainGroupIndex);
				pString.append("</MainGroupIndex>\n");
			}
			if(groupProp.m_strGroupName != null)
			{
				pString.append("    <GroupName>");
				pString.append(groupProp.m_strGroupName);
				pString.append("</GroupName>\n");
			}
			if(groupProp.m_strCreatedDateTime != null)
			{
				pString.append("    <CreationDateTime>");
				pString.append(groupProp.m_strCreatedDateTime);
				pString.append("</CreationDateTime>\n");
			}
			if(groupProp.m_strExpiryDateTime != null)
			{
				pString.append("    <ExpiryDateTime>");
				pString.append(groupProp.m_strExpiryDateTime);
				pString.append("</ExpiryDateTime>\n");
			}
			if(groupProp.m_strPrivileges != null)
			{
				pString.append("    <Privileges>");
				pString.append(groupProp.m_strPrivileges);
				pString.append("</Privileges>\n");
			}
			if(groupProp.m_nOwnerIndex >= 0)
			{
				pString.append("    <OwnerIndex>");
				pString.append(groupProp.m_nOwnerIndex);
				pString.append("</OwnerIndex>\n");
			}
			if(groupProp.m_strOwnerName != null)
			{
				pString.append("    <OwnerName>");
				pString.append(groupProp.m_strOwnerName);
				pString.append("</OwnerName>\n");
			}
			if(groupProp.m_strComment != null)
			{
				pString.append("    <Comment>");
				pString.append(groupProp.m_strComment);
				pString.append("</Comment>\n");
			}

			pString.append("  </Group>\n");
		}
		if(NoOfGroups > 0)
			pString.append("</Groups>\n");
		return pString.toString();
	}
	/**
	 * Writes one Cabinet element. The type, version and lock flags appear only when non-zero;
	 * SecurityLevel, ImageVolumeIndex and LoginUserIndex appear at >= 0, so callers mark those
	 * unset with a negative number; strings appear when non-null.
	 */
	public String WriteCabinetProperty(JPDBCabinetProperty cabinetProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Cabinet>\n");
		if (cabinetProp.m_strCabinetName != null) {
			pString.append("    <CabinetName>");
			pString.append(cabinetProp.m_strCabinetName);
			pString.append("</CabinetName>\n");
		}
		if (cabinetProp.m_cCabinetType != 0 ) {
			pString.append("    <CabinetType>");
			pString.append(cabinetProp.m_cCabinetType);
			pString.append("</CabinetType>\n");
		}
		if (cabinetProp.m_nSecurityLevel >= 0) {
			pString.append("    <SecurityLevel>");
			pString.append(cabinetProp.m_nSecurityLevel);
			pString.append("</SecurityLevel>\n");
		}
		if (cabinetProp.m_cVersionFlag != 0) {
			pString.append("    <VersionFlag>");
			pString.append(cabinetProp.m_cVersionFlag);
			pString.append("</VersionFlag>\n");
		}

		if (cabinetProp.m_nImageVolumeIndex >= 0) {
			pString.append("    <ImageVolumeIndex>");
			pString.append(cabinetProp.m_nImageVolumeIndex);
			pString.append("</ImageVolumeIndex>\n");
		}		
		if (cabinetProp.m_strCreatedDateTime != null) {		
			pString.append("    <CreationDateTime>");
			pString.append(cabinetProp.m_strCreatedDateTime);
			pString.append("</CreationDateTime>\n");
		}
		if (cabinetProp.m_strLoginUserRights != null) {		
			pString.append("    <LoginUserRights>");
			pString.append(cabinetProp.m_strLoginUserRights);
			pString.append("</LoginUserRights>\n");
		}
		if (cabinetProp.m_strFTSDatabasePath != null) {		
			pString.append("    <FTSDatabasePath>");
			pString.append(cabinetProp.m_strFTSDatabasePath);
			pString.append("</FTSDatabasePath>\n");
		}
		if (cabinetProp.m_cCabinetLockFlag != 0 ) {
			pString.append("    <CabinetLockFlag>");
			pString.append(cabinetProp.m_cCabinetLockFlag);
			pString.append("</CabinetLockFlag>\n");
		}
		if (cabinetProp.m_strLockByUser != null) {		
			pString.append("    <LockByUser>");
			pString.append(cabinetProp.m_strLockByUser);
			pString.append("</LockByUser>\n");
		}
		if (cabinetProp.m_nLoginUserIndex >= 0) {
			pString.append("    <LoginUserIndex>");
			pString.append(cabinetProp.m_nLoginUserIndex);
			pString.append("</LoginUserIndex>\n");
		}
		if (cabinetProp.m_strPrivileges != null) {
			pString.append("    <Privileges>");
			pString.append(cabinetProp.m_strPrivileges);
			pString.append("</Privileges>\n");
		}
		pString.append("  </Cabinet>\n");
		return pString.toString();
	}
	/**
	 * Writes one Folder with its scalar tags followed by a DataDefinition block that is opened and
	 * closed for every folder. Data fields here come from values packed with a separator character
	 * and split into up to five named tags, whereas WriteFolderList passes the same vector to
	 * WriteData unsplit, so the two writers produce different Field layouts for one folder.
	 */
	public String WriteFolderProperty(JPDBFolderProperty folderProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Folder>\n");
		if (folderProp.m_nFolderIndex >= 0) {
			pString.append("    <FolderIndex>");
			pString.append(folderProp.m_nFolderIndex);
			pString.append("</FolderIndex>\n");
		}
	
		// ParentFolderIndex has no presence check and is written for every folder, including a
		// negative value.
		pString.append("    <ParentFolderIndex>");
		pString.append(folderProp.m_nParentFolderIndex);
		pString.append("</ParentFolderIndex>\n");
	
		// NoOfSubFolders and NoOfDocuments use >= 0, so an empty folder still reports 0 for each.
		if (folderProp.m_nNoOfSubFolders >= 0) {
			pString.append("    <NoOfSubFolders>");
			pString.append(folderProp.m_nNoOfSubFolders);
			pString.append("</NoOfSubFolders>\n");
		}
	
		if (folderProp.m_nNoOfDocs >= 0) {
			pString.append("    <NoOfDocuments>");
			pString.append(folderProp.m_nNoOfDocs);
			pString.append("</NoOfDocuments>\n");
		}
	
		if (folderProp.m_strFolderName != null) {
			pString.append("    <FolderName>");
			pString.append(folderProp.m_strFolderName);
			pString.append("</FolderName>\n");
		}
	
		if (folderProp.m_strOwner != null) {
			pString.append("    <Owner>");
			pString.append(folderProp.m_strOwner);
			pString.append("</Owner>\n");
		}
	
		// OwnerIndex is written only when > 0, so an owner id of 0 counts as unset here, whereas
		// WriteDocumentProperty writes OwnerIndex from 0.
		if (folderProp.m_nOwnerId > 0) {
			pString.append("    <OwnerIndex>");
			pString.append(folderProp.m_nOwnerId);
			pString.append("</OwnerIndex>\n");
		}
	
		if (folderProp.m_strCreatedDateTime != null) {
			pString.append("    <CreationDateTime>");
			pString.append(folderProp.m_strCreatedDateTime);
			pString.append("</CreationDateTime>\n");
		}
	
		if (folderProp.m_strRevisedDateTime != null) {
			pString.append("    <RevisedDateTime>");
			pString.append(folderProp.m_strRevisedDateTime);
			pString.append("</RevisedDateTime>\n");
		}
	
		if (folderProp.m_strAccessDateTime != null) {
			pString.append("    <AccessDateTime>");
			pString.append(folderProp.m_strAccessDateTime);
			pString.append("</AccessDateTime>\n");
		}
	
		if (folderProp.m_strDeletedDateTime != null) {
			pString.append("    <DeletedDateTime>");
			pString.append(folderProp.m_strDeletedDateTime);
			pString.append("</DeletedDateTime>\n");
		}
	
		if (folderProp.m_cReferenceFlag != 0) {
			pString.append("    <ReferenceFlag>");
			pString.append(folderProp.m_cReferenceFlag);
			pString.append("</ReferenceFlag>\n");
		}
	
	
		if (folderProp.m_cAccessType != 0) {
			pString.append("    <AccessType>");
			pString.append(folderProp.m_cAccessType);
			pString.append("</AccessType>\n");
		}
	
		if (folderProp.m_nImageVolIndex >= 0) {		
			pString.append("    <ImageVolumeIndex>");
			pString.append(folderProp.m_nImageVolIndex);
			pString.append("</ImageVolumeIndex>\n");
		}
	
		if (folderProp.m_cFolderType != 0 ) {
			pString.append("    <FolderType>");
			pString.append(folderProp.m_cFolderType);
			pString.append("</FolderType>\n");
		}	
		if (folderProp.m_cFolderLock != 0 ) {
			pString.append("    <FolderLock>");
			pString.append(folderProp.m_cFolderLock);
			pString.append("</FolderLock>\n");
		}
	
		if (folderProp.m_strLockByUser != null) {
			pString.append("    <LockByUser>");
			pString.append(folderProp.m_strLockByUser);
			pString.append("</LockByUser>\n");
		}
	
		if (folderProp.m_strMappedDirectory != null) {		
			pString.append("    <MappedDirectory>");
			pString.append(folderProp.m_strMappedDirectory);
			pString.append("</MappedDirectory>\n");
		
		}
		if (folderProp.m_cLocation != 0 ) {		
			pString.append("    <Location>");
			pString.append(folderProp.m_cLocation);
			pString.append("</Location>\n");
		}
	
		if (folderProp.m_strExpiryDateTime != null) {		
			pString.append("    <ExpiryDateTime>");
			pString.append(folderProp.m_strExpiryDateTime);
			pString.append("</ExpiryDateTime>\n");
		}
	
		if (folderProp.m_cVersionFlag != 0 ) {		
			pString.append("    <VersionFlag>");
			pString.append(folderProp.m_cVersionFlag);
			pString.append("</VersionFlag>\n");
	
		}
	
		if (folderProp.m_strComment != null) {
			pString.append("    <Comment>");
			pString.append(folderProp.m_strComment);
			pString.append("</Comment>\n");
		}
	
		if (folderProp.m_cFinalizedFlag != 0 ) {
			pString.append("    <FinalizedFlag>");
			pString.append(folderProp.m_cFinalizedFlag);
			pString.append("</FinalizedFlag>\n");
		}
	
		if (folderProp.m_strFinalizedBy != null) {
			pString.append("    <FinalizedBy>");
			pString.append(folderProp.m_strFinalizedBy);
			pString.append("</FinalizedBy>\n");
		}
	
		if (folderProp.m_strFinalizedDateTime != null) {
			pString.append("    <FinalizedDateTime>");
			pString.append(folderProp.m_strFinalizedDateTime);
			pString.append("</FinalizedDateTime>\n");
		}
	
		if (folderProp.m_strLoginUserRights != null) {
			pString.append("    <LoginUserRights>");
			pString.append(folderProp.m_strLoginUserRights);
			pString.append("</LoginUserRights>\n");
		}
	
	
		if (folderProp.m_cFillDataAlsoFlag != 0) {
			pString.append("    <FillDataAlsoFlag>");
			pString.append(folderProp.m_cFillDataAlsoFlag);
			pString.append("</FillDataAlsoFlag>\n");
		}

		if (folderProp.m_strACL != null) {
			pString.append("    <ACL>");
			pString.append(folderProp.m_strACL);
			pString.append("</ACL>\n");
		}

		if (folderProp.m_cACLMoreFlag != 0) {
			pString.append("    <ACLMoreFlag>");
			pString.append(folderProp.m_cACLMoreFlag);
			pString.append("</ACLMoreFlag>\n");
		}
		// m_vFolderData must be non-null since size() is called on it. The DataDefinition element
		// is written even when there is no index, name or field, which gives an empty
		// DataDefinition pair.
		int NoOfFields = folderProp.m_vFolderData.size();
		pString.append("<DataDefinition>\n");
		if (folderProp.m_nDataDefinitionIndex >= 0) {
			pString.append("    <DataDefIndex>");
			pString.append(folderProp.m_nDataDefinitionIndex);
			pString.append("</DataDefIndex>\n");
		}
		if (folderProp.m_strDataDefName != null) {
			pString.append("    <DataDefName>");
			pString.append(folderProp.m_strDataDefName);
			pString.append("</DataDefName>\n");
		}

		// The Fields wrapper appears only when at least one data value exists, so a folder without
		// data gets a DataDefinition holding just the index and name tags.
		if (NoOfFields > 0) {	
			pString.append("<Fields>\n");
			for(int i=0;i < folderProp.m_vFolderData.size();i++) {
				JPDBIdValues idValue = (JPDBIdValues)folderProp.m_vFolderData.elementAt(i);
				pString.append("<Field>\n");
				pString.append("    <IndexId>");
				// IndexId is written for each field with no range check, unlike WriteData, which
				// drops it below 0.
				pString.append(idValue.Id);
				pString.append("</IndexId>\n");
				
				StringTokenizer st = new StringTokenizer(idValue.Value,"\u00ff");
				if(st.hasMoreElements()) {
					String str = st.nextToken();
					pString.append("    <IndexName>");
					pString.append(str);
					pString.append("</IndexName>\n");
				}
				if(st.hasMoreElements()) {
					String str = st.nextToken();
					pString.append("    <IndexType>");
					pString.append(str);
					pString.append("</IndexType>\n");
				}
				
				if(st.hasMoreElements()) {
					String str = st.nextToken();
					pString.append("    <IndexLength>");
					pString.append(str);
					pString.append("</IndexLength>\n");
				}
				
				if(st.hasMoreElements()) {
					String str = st.nextToken();
					pString.append("    <IndexAttribute>");
					pString.append(str);
					pString.append("</IndexAttribute>\n");
				}
				if(st.hasMoreElements()) {
					String str = st.nextToken();
					pString.append("    <IndexValue>");
					pString.append(str);
					pString.append("</IndexValue>\n");
				}
				pString.append("</Field>\n");
			}
			pString.append("</Fields>\n");	
		}	
		pString.append("</DataDefinition>\n");
		pString.append("  </Folder>\n");

		return pString.toString();
	}
	/**
	 * Writes each folder with the same thresholds as WriteFolderProperty, but DataDefIndex and
	 * DataDefName become direct folder children instead of sitting inside a DataDefinition block,
	 * and the data values go through WriteData untouched. The Folders wrapper appears only for a
	 * non-empty vector.
	 */
	public String WriteFolderList(Vector folderList)
	{
		int				NoOfFolders = folderList.size();
		JPDBFolderProperty	folderProp = null;
		StringBuilder pString = new StringBuilder();
		if(NoOfFolders > 0)
			pString.append("<Folders>\n");
		for(int i = 0; i < NoOfFolders; i++)
		{
			// Every element must be a JPDBFolderProperty; any other type throws ClassCastException
			// here.
			folderProp = (JPDBFolderProperty)folderList.elementAt(i);
			pString.append("  <Folder>\n");
			if(folderProp.m_nFolderIndex >= 0)
			{
				pString.append("    <FolderIndex>");
				pString.append(folderProp.m_nFolderIndex);
				pString.append("</FolderIndex>\n");
			}
			// As in WriteFolderProperty, ParentFolderIndex is written for each folder without a
			// check.
			pString.append("    <ParentFolderIndex>");
			pString.append(folderProp.m_nParentFolderIndex);
			pString.append("</ParentFolderIndex>\n");
			if(folderProp.m_nNoOfSubFolders >= 0)
			{
				pString.append("    <NoOfSubFolders>");
				pString.append(folderProp.m_nNoOfSubFolders);
				pString.append("</NoOfSubFolders>\n");
			}
			if(folderProp.m_nNoOfDocs >= 0)
			{
				pString.append("    <NoOfDocuments>");
				pString.append(folderProp.m_nNoOfDocs);
				pString.append("</NoOfDocuments>\n");
			}
			if(folderProp.m_strFolderName != null)
			{
				pString.append("    <FolderName>");
				pString.append(folderProp.m_strFolderName);
				pString.append("</FolderName>\n");
			}
			if(folderProp.m_strOwner != null)
			{
				pString.append("    <Owner>");
				pString.append(folderProp.m_strOwner);
				pString.append("</Owner>\n");
			}
			if(folderProp.m_nOwnerId > 0)
			{
				pString.append("    <OwnerIndex>");
				pString.append(folderProp.m_nOwnerId);
				pString.append("</OwnerIndex>\n");
			}
			if(folderProp.m_strCreatedDateTime != null)
			{
				pString.append("    <CreationDateTime>");
				pString.append(folderProp.m_strCreatedDateTime);
				pString.append("</CreationDateTime>\n");
			}
			if(folderProp.m_strRevisedDateTime != null)
			{
				pString.append("    <RevisedDateTime>");
				pString.append(folderProp.m_strRevisedDateTime);
				pString.append("</RevisedDateTime>\n");
			}
			if(folderProp.m_strAccessDateTime != null)
			{
				pString.append("    <AccessDateTime>");
				pString.append(folderProp.m_strAccessDateTime);
				pString.append("</AccessDateTime>\n");
			}
			if(folderProp.m_strDeletedDateTime != null)
			{
				pString.append("    <DeletedDateTime>");
				pString.append(folderProp.m_strDeletedDateTime);
				pString.append("</DeletedDateTime>\n");
			}
			if(folderProp.m_cReferenceFlag != 0)
			{
				pString.append("    <ReferenceFlag>");
				pString.append(folderProp.m_cReferenceFlag);
				pString.append("</ReferenceFlag>\n");
			}
			// DataDefIndex uses >= 0 here, while WriteDocumentProperty and WriteDocumentList
			// require > 0 for their data definition index.
			if(folderProp.m_nDataDefinitionIndex >= 0)
			{
				pString.append("    <DataDefIndex>");
				pString.append(folderProp.m_nDataDefinitionIndex);
				pString.append("</DataDefIndex>\n");
			}	
			if(folderProp.m_strDataDefName != null)
			{
				pString.append("    <DataDefName>");
				pString.append(folderProp.m_strDataDefName);
				pString.append("</DataDefName>\n");
			}	
			if(folderProp.m_cAccessType != 0)
			{
				pString.append("    <AccessType>");
				pString.append(folderProp.m_cAccessType);
				pString.append("</AccessType>\n");
			}
			if(folderProp.m_nImageVolIndex >= 0)
			{
				pString.append("    <ImageVolumeIndex>");
				pString.append(folderProp.m_nImageVolIndex);
				pString.append("</ImageVolumeIndex>\n");
			}
			if(folderProp.m_cFolderType != 0)
			{
				pString.append("    <FolderType>");
				pString.append(folderProp.m_cFolderType);
				pString.append("</FolderType>\n");
			}
			if(folderProp.m_cFolderLock != 0)
			{
				pString.append("    <FolderLock>");
				pString.append(folderProp.m_cFolderLock);
				pString.append("</FolderLock>\n");
			}
			if(folderProp.m_strLockByUser != null)
			{
				pString.append("    <LockByUser>");
				pString.append(folderProp.m_strLockByUser);
				pString.append("</LockByUser>\n");
			}
			if(folderProp.m_strMappedDirectory	!= null)
			{
				pString.append("    <MappedDirectory>");
				pString.append(folderProp.m_strMappedDirectory);
				pString.append("</MappedDirectory>\n");
			}
			if(folderProp.m_cLocation != 0)
			{
				pString.append("    <Location>");
				pString.append(folderProp.m_cLocation);
				pString.append("</Location>\n");
			}
			if(folderProp.m_strExpiryDateTime != null)
			{
				pString.append("    <ExpiryDateTime>");
				pString.append(folderProp.m_strExpiryDateTime);
				pString.append("</ExpiryDateTime>\n");
			}
			if(folderProp.m_cVersionFlag != 0)
			{
				pString.append("    <VersionFlag>");
				pString.append(folderProp.m_cVersionFlag);
				pString.append("</VersionFlag>\n");
			}
			if(folderProp.m_strComment != null)
			{
				pString.append("    <Comment>");
				pString.append(folderProp.m_strComment);
				pString.append("</Comment>\n");
			}
			if(folderProp.m_cFinalizedFlag != 0)
			{
				pString.append("    <FinalizedFlag>");
				pString.append(folderProp.m_cFinalizedFlag);
				pString.append("</FinalizedFlag>\n");
			}
			if(folderProp.m_strFinalizedBy != null)
			{
				pString.append("    <FinalizedBy>");
				pString.append(folderProp.m_strFinalizedBy);
				pString.append("</FinalizedBy>\n");
			}
			if(folderProp.m_strFinalizedDateTime != null)
			{
				pString.append("    <FinalizedDateTime>");
				pString.append(folderProp.m_strFinalizedDateTime);
				pString.append("</FinalizedDateTime>\n");
			}
			if(folderProp.m_strLoginUserRights != null)
			{
				pString.append("    <LoginUserRights>");
				pString.append(folderProp.m_strLoginUserRights);
				pString.append("</LoginUserRights>\n");
			}
			if(folderProp.m_cFillDataAlsoFlag != 0)
			{
				pString.append("    <FillDataAlsoFlag>");
				pString.append(folderProp.m_cFillDataAlsoFlag);
				pString.append("</FillDataAlsoFlag>\n");
			}
			if(folderProp.m_strACL != null)
			{
				pString.append("    <ACL>");
				pString.append(folderProp.m_strACL);
				pString.append("</ACL>\n");
			}
			if(folderProp.m_cACLMoreFlag != 0)
			{
				pString.append("    <ACLMoreFlag>");
				pString.append(folderProp.m_cACLMoreFlag);
				pString.append("</ACLMoreFlag>\n");
			}
			// The size test passes for every size including 0, so WriteData runs for each folder;
			// for an empty vector it returns an empty string, which leaves the folder with no
			// Fields element. m_vFolderData must be non-null.
			int NoOfFields = folderProp.m_vFolderData.size();
			if (NoOfFields >= 0)
			{
				// trimToSize shrinks the capacity of the caller's own vector as a side effect;
				// elements and their order stay as they were.
				folderProp.m_vFolderData.trimToSize();	
				pString.append(WriteData(folderProp.m_vFolderData));
			}
			pString.append("  </Folder>\n");
		}
		if(NoOfFolders > 0)
			pString.append("</Folders>\n");
		return pString.toString();
	}
	/**
	 * Writes a Fields block for a vector of JPDBIdValues and is shared by WriteFolderList and
	 * WriteDocumentList. The wrapper is omitted for an empty vector, so those callers append the
	 * result without checking the size themselves.
	 */
	public String WriteData(Vector DataList)
	{
		int					FieldCount		= DataList.size();
		JPDBIdValues		dataValue		= null;
		StringBuilder pString = new StringBuilder();
		if(FieldCount > 0)
			pString.append("  <Fields>\n");
		for(int i = 0; i < FieldCount; i++)
		{
			dataValue = (JPDBIdValues)DataList.elementAt(i);
			pString.append("    <Field>\n");
			if(dataValue.Id >= 0)
			{
				pString.append("      <IndexId>");
				pString.append(dataValue.Id);
				pString.append("</IndexId>\n");
			}
			if(dataValue.Value != null)
			{
				pString.append("      <IndexValue>");
				pString.append(dataValue.Value);
				pString.append("</IndexValue>\n");
			}
			pString.append("    </Field>\n");
		}
		if(FieldCount > 0)
			pString.append("  </Fields>\n");
		return pString.toString();
	}
	/**
	 * Writes one KeywordProperty. KeywordIndex and GroupIndex appear at >= 0, AuthorizationFlag
	 * when non-zero and Keyword when non-null; the GroupIndex tag takes its value from m_nGroupId.
	 */
	public String WriteKeywordProperty(JPDBKeywordProperty keywordProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <KeywordProperty>\n");
		if(keywordProp.m_nKeywordIndex >= 0)
		{
			pString.append("    <KeywordIndex>");
			pString.append(keywordProp.m_nKeywordIndex);
			pString.append("</KeywordIndex>\n");
		}
		if(keywordProp.m_nGroupId >= 0)
		{
			pString.append("    <GroupIndex>");
			pString.append(keywordProp.m_nGroupId);
			pString.append("</GroupIndex>\n");
		}
		if(keywordProp.m_strKeywordValue != null)
		{
			pString.append("    <Keyword>");
			pString.append(keywordProp.m_strKeywordValue);
			pString.append("</Keyword>\n");
		}
		if(keywordProp.m_cAuthorizationFlag != 0)
		{
			pString.append("    <AuthorizationFlag>");
			pString.append(keywordProp.m_cAuthorizationFlag);
			pString.append("</AuthorizationFlag>\n");
		}
		// m_vAliases may be null or empty, and either way no Aliases element is written; the null
		// test comes first so size() is never called on null.
		if((keywordProp.m_vAliases != null) && (keywordProp.m_vAliases.size() > 0))
		{
			pString.append("  <Aliases>\n");
			for(int i=0; i < keywordProp.m_vAliases.size(); i++)
			{
				pString.append("    <Alias>");
				// Each alias is cast to String, so a vector holding any other type throws
				// ClassCastException.
				pString.append((String)keywordProp.m_vAliases.elementAt(i));
				pString.append("</Alias>\n");
			}
			pString.append("  </Aliases>\n");
		}
		pString.append("  </KeywordProperty>\n");
		return pString.toString();
	}
	/**
	 * Writes one DataDefinition with its scalar tags and then its field list. m_vFieldList must be
	 * non-null, since WriteDataDefFieldList reads its size.
	 */
	public String WriteDataDefProperty(JPDBDataDefProperty dataDefProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <DataDefinition>\n");
		// DataDefIndex uses != 0, so 0 marks it unset but a negative index is still written;
		// GroupId just below uses >= 0, so 0 is written for it.
		if(dataDefProp.m_nDataDefIndex != 0)
		{
			pString.append("    <DataDefIndex>");
			pString.append(dataDefProp.m_nDataDefIndex);
			pString.append("</DataDefIndex>\n");
		}
		if(dataDefProp.m_strDataDefName != null)
		{
			pString.append("    <DataDefName>");
			pString.append(dataDefProp.m_strDataDefName);
			pString.append("</DataDefName>\n");
		}
		if(dataDefProp.m_strLoginUserRights != null)
		{
			pString.append("    <LoginUserRights>");
			pString.append(dataDefProp.m_strLoginUserRights);
			pString.append("</LoginUserRights>\n");
		}
		if(dataDefProp.m_strComment != null)
		{
			pString.append("    <Comment>");
			pString.append(dataDefProp.m_strComment);
			pString.append("</Comment>\n");
		}
		if(dataDefProp.m_cEnableLogFlag != 0)
		{
			pString.append("    <EnableLogFlag>");
			pString.append(dataDefProp.m_cEnableLogFlag);
			pString.append("</EnableLogFlag>\n");
		}
		if(dataDefProp.m_strType != null)
		{
			pString.append("    <Type>");
			pString.append(dataDefProp.m_strType);
			pString.append("</Type>\n");
		}
		if(dataDefProp.m_nGroupId >= 0)
		{
			pString.append("    <GroupId>");
			pString.append(dataDefProp.m_nGroupId);
			pString.append("</GroupId>\n");
		}	
		if(dataDefProp.m_strExtra != null)
		{
			pString.append("    <Extra>");
			pString.append(dataDefProp.m_strExtra);
			pString.append("</Extra>\n");
		}	
		// The fields come from WriteDataDefFieldList, which emits a Fields block only for a
		// non-empty vector, so a definition with no fields closes right after its scalar tags.
		pString.append(WriteDataDefFieldList(dataDefProp.m_vFieldList));
		pString.append("  </DataDefinition>\n");
		return pString.toString();
	}
	/**
	 * Wraps definitions in a DataDefinitions element only when the vector is non-empty. The body
	 * for each element repeats WriteDataDefProperty, including the != 0 rule for DataDefIndex, so
	 * both copies must be kept in step.
	 */
	public String WriteDataDefList(Vector dataDefList)
	{
		int					NoOfDataDefs	= dataDefList.size();
		JPDBDataDefProperty	dataDefProp		= null;
		StringBuilder pString = new StringBuilder();
		if(NoOfDataDefs > 0)
			pString.append("<DataDefinitions>\n");
		for(int i = 0; i < NoOfDataDefs; i++)
		{
			dataDefProp = (JPDBDataDefProperty)dataDefList.elementAt(i);
			pString.append("  <DataDefinition>\n");
			if(dataDefProp.m_nDataDefIndex != 0)
			{
				pString.append("    <DataDefIndex>");
				pString.append(dataDefProp.m_nDataDefIndex);
				pString.append("</DataDefIndex>\n");
			}
			if(dataDefProp.m_strDataDefName != null)
			{
				pString.append("    <DataDefName>");
				pString.append(dataDefProp.m_strDataDefName);
				pString.append("</DataDefName>\n");
			}
			if(dataDefProp.m_strLoginUserRights != null)
			{
				pString.append("    <LoginUserRights>");
				pString.append(dataDefProp.m_strLoginUserRights);
				pString.append("</LoginUserRights>\n");
			}
			if(dataDefProp.m_strComment != null)
			{
				pString.append("    <Comment>");
				pString.append(dataDefProp.m_strComment);
				pString.append("</Comment>\n");
			}
			if(dataDefProp.m_cEnableLogFlag != 0)
			{
				pString.append("    <EnableLogFlag>");
				pString.append(dataDefProp.m_cEnableLogFlag);
				pString.append("</EnableLogFlag>\n");
			}
			if(dataDefProp.m_strType != null)
			{
				pString.append("    <Type>");
				pString.append(dataDefProp.m_strType);
				pString.append("</Type>\n");
			}
			if(dataDefProp.m_nGroupId >= 0)
			{
				pString.append("    <GroupId>");
				pString.append(dataDefProp.m_nGroupId);
				pString.append("</GroupId>\n");
			}	
			if(dataDefProp.m_strExtra != null)
			{
				pString.append("    <Extra>");
				pString.append(dataDefProp.m_strExtra);
				pString.append("</Extra>\n");
			}	
			// Each definition's field list goes through WriteDataDefFieldList, so every definition
			// needs a non-null m_vFieldList.
			pString.append(WriteDataDefFieldList(dataDefProp.m_vFieldList));
			pString.append("  </DataDefinition>\n");
		}
		if(NoOfDataDefs > 0)
			pString.append("</DataDefinitions>\n");
		return pString.toString();
	}
	/**
	 * Writes one data definition Field. IndexId uses != 0; IndexLength, IndexAttribute and
	 * UsefulInfoSize use >= 0, so 0 is written for them; IndexType, UsefulInfoFlag and the
	 * global-or-data flag appear when non-zero. The six-space indent assumes the result sits
	 * inside a Fields element.
	 */
	public String WriteDataFieldProperty(JPDBDataDefFieldProperty fieldProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("    <Field>\n");
		if(fieldProp.m_nIndexId != 0)
		{	
			pString.append("      <IndexId>");
			pString.append(fieldProp.m_nIndexId);
			pString.append("</IndexId>\n");
		}
		if(fieldProp.m_strIndexName != null)
		{
			pString.append("      <IndexName>");
			pString.append(fieldProp.m_strIndexName);
			pString.append("</IndexName>\n");
		}
		if(fieldProp.m_cIndexType != 0)
		{
			pString.append("      <IndexType>");
			pString.append(fieldProp.m_cIndexType);
			pString.append("</IndexType>\n");	
		}
		if(fieldProp.m_nIndexLength >= 0)
		{
			pString.append("      <IndexLength>");
			pString.append(fieldProp.m_nIndexLength);
			pString.append("</IndexLength>\n");
		}
		if(fieldProp.m_nIndexAttribute >= 0)
		{
			pString.append("      <IndexAttribute>");
			pString.append(fieldProp.m_nIndexAttribute);
			pString.append("</IndexAttribute>\n");	
		}
		if(fieldProp.m_cUsefulInfoFlag != 0)
		{
			pString.append("      <UsefulInfoFlag>");
			pString.append(fieldProp.m_cUsefulInfoFlag);
			pString.append("</UsefulInfoFlag>\n");
		}
		if(fieldProp.m_nUsefulInfoSize >= 0)
		{
			pString.append("      <UsefulInfoSize>");
			pString.append(fieldProp.m_nUsefulInfoSize);
			pString.append("</UsefulInfoSize>\n");
		}
		// The global-or-data flag is written under the tag IndexFlag, the same tag
		// WriteGlobalIndexProperty uses for its own flag field.
		if(fieldProp.m_cGlobalOrDataFlag != 0)
		{
			pString.append("      <IndexFlag>");
			pString.append(fieldProp.m_cGlobalOrDataFlag);
			pString.append("</IndexFlag>\n");
		}
		pString.append("    </Field>\n");
		return pString.toString();
	}
	/**
	 * Writes a Fields block for a vector of JPDBDataDefFieldProperty, with the same per-field
	 * rules as WriteDataFieldProperty inlined. The wrapper appears only when the vector is
	 * non-empty, so an empty list yields an empty string.
	 */
	public String WriteDataDefFieldList(Vector FieldList)
	{
		int					fieldCount		= FieldList.size();
		StringBuilder pString = new StringBuilder();
		if(fieldCount > 0)
			pString.append("<Fields>\n");
		for(int i = 0; i < fieldCount; i++)
		{
			// Each element is cast to JPDBDataDefFieldProperty; a different element type throws
			// ClassCastException.
			JPDBDataDefFieldProperty fieldProp = (JPDBDataDefFieldProperty)FieldList.elementAt(i);
			pString.append("    <Field>\n");
			if(fieldProp.m_nIndexId != 0)
			{	
				pString.append("      <IndexId>");
				pString.append(fieldProp.m_nIndexId);
				pString.append("</IndexId>\n");
			}
			if(fieldProp.m_strIndexName != null)
			{
				pString.append("      <IndexName>");
				pString.append(fieldProp.m_strIndexName);
				pString.append("</IndexName>\n");
			}
			if(fieldProp.m_cIndexType != 0)
			{
				pString.append("      <IndexType>");
				pString.append(fieldProp.m_cIndexType);
				pString.append("</IndexType>\n");	
			}
			if(fieldProp.m_nIndexLength >= 0)
			{
				pString.append("      <IndexLength>");
				pString.append(fieldProp.m_nIndexLength);
				pString.append("</IndexLength>\n");
			}
			if(fieldProp.m_nIndexAttribute >= 0)
			{
				pString.append("      <IndexAttribute>");
				pString.append(fieldProp.m_nIndexAttribute);
				pString.append("</IndexAttribute>\n");	
			}
			if(fieldProp.m_cUsefulInfoFlag != 0)
			{
				pString.append("      <UsefulInfoFlag>");
				pString.append(fieldProp.m_cUsefulInfoFlag);
				pString.append("</UsefulInfoFlag>\n");
			}
			if(fieldProp.m_nUsefulInfoSize >= 0)
			{
				pString.append("      <UsefulInfoSize>");
				pString.append(fieldProp.m_nUsefulInfoSize);
				pString.append("</UsefulInfoSize>\n");
			}
			if(fieldProp.m_cGlobalOrDataFlag != 0)
			{
				pString.append("      <IndexFlag>");
				pString.append(fieldProp.m_cGlobalOrDataFlag);
				pString.append("</IndexFlag>\n");
			}
			pString.append("    </Field>\n");
		}
		if(fieldCount > 0)
			pString.append("</Fields>\n");
		return pString.toString();
	}
	

	/**
	 * Writes one Service element: ServiceIndex at >= 0, and type, host, database name and comment
	 * when non-null.
	 */
	public String WriteServiceProperty(JPDBServiceProperty serviceProp)
	{
		StringBuilder pString = new StringBuilder();
		
		pString.append("  <Service>\n");
		if (serviceProp.m_nServiceIndex >= 0) {
			pString.append("    <ServiceIndex>");
			pString.append(serviceProp.m_nServiceIndex);
			pString.append("</ServiceIndex>\n");
		}
		if (serviceProp.m_strServiceType != null) {
			pString.append("    <ServiceType>");
			pString.append(serviceProp.m_strServiceType);
			pString.append("</ServiceType>\n");
		}
		if (serviceProp.m_strHostName != null) {
			pString.append("    <HostName>");
			pString.append(serviceProp.m_strHostName);
			pString.append("</HostName>\n");
		}
		if (serviceProp.m_strDBName != null) {
			pString.append("    <DBName>");
			pString.append(serviceProp.m_strDBName);
			pString.append("</DBName>\n");
		}
		if (serviceProp.m_strComment != null) {
			pString.append("    <Comment>");
			pString.append(serviceProp.m_strComment);
			pString.append("</Comment>\n");
		}
		pString.append("  </Service>\n");
		
		return pString.toString();
	}	

	/**
	 * Writes one Version with scalar tags, then its annotation groups and attachments.
	 * DocumentIndex and ParentFolderIndex have no presence check and are written for every
	 * version.
	 */
	public String WriteVersionProperty(JPDBVersionProperty versionProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Version>\n");
		pString.append("    <DocumentIndex>");
		pString.append(versionProp.m_nDocIndex);
		pString.append("</DocumentIndex>\n");
		pString.append("    <ParentFolderIndex>");
		pString.append(versionProp.m_nParentFolderIndex);
		pString.append("</ParentFolderIndex>\n");
		// VersionNo is written when the object is non-null, using the text StringBuilder obtains
		// from it.
		if (versionProp.m_bdVersionNo != null) {
			pString.append("    <VersionNo>");
			pString.append(versionProp.m_bdVersionNo);
			pString.append("</VersionNo>\n");
		}
		if(versionProp.m_strVersionComment != null)
		{
			pString.append("    <VersionComment>");
			pString.append(versionProp.m_strVersionComment);
			pString.append("</VersionComment>\n");
		}
		if(versionProp.m_strCreationDateTime != null)
		{
			pString.append("    <CreationDateTime>");
			pString.append(versionProp.m_strCreationDateTime);
			pString.append("</CreationDateTime>\n");
		}
		if(versionProp.m_strName != null)
		{
			pString.append("    <Name>");
			pString.append(versionProp.m_strName);
			pString.append("</Name>\n");
		}
		if(versionProp.m_strOwner != null)
		{
			pString.append("    <Owner>");
			pString.append(versionProp.m_strOwner);
			pString.append("</Owner>\n");
		}
		if(versionProp.m_strCreatedByUser != null)
		{
			pString.append("    <CreatedByUser>");
			pString.append(versionProp.m_strCreatedByUser);
			pString.append("</CreatedByUser>\n");
		}
		// ISIndex joins the image and volume indexes with #, for example 12 and 3 give 12#3. Only
		// the image index is tested, so a negative volume index still appears after the #.
		if(versionProp.m_nImageIndex >= 0)
		{
			pString.append("    <ISIndex>");
			pString.append(versionProp.m_nImageIndex+"#"+versionProp.m_nVolumeIndex);
			pString.append("</ISIndex>\n");
		}
		if(versionProp.m_strCreatedByAppName != null)
		{
			pString.append("    <CreatedByAppName>");
			pString.append(versionProp.m_strCreatedByAppName);
			pString.append("</CreatedByAppName>\n");
		}
		if(versionProp.m_nDocumentSize >= 0)
		{
			pString.append("    <DocumentSize>");
			pString.append(versionProp.m_nDocumentSize);
			pString.append("</DocumentSize>\n");
		}
		if(versionProp.m_nNoOfPages >= 0)
		{
			pString.append("    <NoOfPages>");
			pString.append(versionProp.m_nNoOfPages);
			pString.append("</NoOfPages>\n");
		}
		// LockByUser here is a number tested with >= 0, while the folder and document writers
		// write a LockByUser string.
		if(versionProp.m_nLockByUser >= 0)
		{		
			pString.append("    <LockByUser>");
			pString.append(versionProp.m_nLockByUser);
			pString.append("</LockByUser>\n");
		}
		if(versionProp.m_cLockFlag != 0)
		{
			pString.append("    <LockFlag>");
			pString.append(versionProp.m_cLockFlag);
			pString.append("</LockFlag>\n");
		}
		// The AnnotationGroups wrapper is written even for an empty list, unlike the list writers
		// that skip empty wrappers. m_vAnnotationList must be non-null, and each element is
		// rendered by WriteAnnotationGroupProperty.
		int						count			= versionProp.m_vAnnotationList.size();
		JPDBAnnotationGroupProperty 	annotGroupProp	= null;
		pString.append("<AnnotationGroups>\n");
		for(int i = 0; i < count; i++)
		{
			annotGroupProp = (JPDBAnnotationGroupProperty)versionProp.m_vAnnotationList.elementAt(i);
			pString.append(WriteAnnotationGroupProperty(annotGroupProp));
		}
		pString.append("</AnnotationGroups>\n");
		// Attachments follow the same rule: the wrapper always appears, m_vAttachmentList must be
		// non-null, and each element is rendered by WriteAttachment, whose tags carry no presence
		// checks.
		count = versionProp.m_vAttachmentList.size();
		JPDBAttachment attachment = null;
		pString.append("<Attachments>\n");
		for(int i = 0; i < count; i++)
		{
			attachment = (JPDBAttachment)versionProp.m_vAttachmentList.elementAt(i);
			pString.append(WriteAttachment(attachment));
		}
		pString.append("</Attachments>\n");
		pString.append("  </Version>\n");
		return pString.toString();
	}
	/**
	 * Writes one AnnotationGroup. Flags appear when non-zero, AnnotGroupIndex, PageNo and
	 * OwnerIndex at >= 0, and strings when non-null; the raw annotation bytes are turned into text
	 * before being appended.
	 */
	public String WriteAnnotationGroupProperty(JPDBAnnotationGroupProperty annotGroupProp)
	{
		StringBuilder pString	= new StringBuilder();
		pString.append("  <AnnotationGroup>\n");
		if(annotGroupProp.m_cAccessType != 0)
		{
			pString.append("    <AccessType>");
			pString.append(annotGroupProp.m_cAccessType);
			pString.append("</AccessType>\n");
		}
		if(annotGroupProp.m_nAnnotGroupIndex >= 0)
		{
			pString.append("    <AnnotGroupIndex>");
			pString.append(annotGroupProp.m_nAnnotGroupIndex);
			pString.append("</AnnotGroupIndex>\n");
		}
		if(annotGroupProp.m_cAnnotationType != 0)
		{
			pString.append("    <AnnotationType>");
			pString.append(annotGroupProp.m_cAnnotationType);
			pString.append("</AnnotationType>\n");
		}
		if(annotGroupProp.m_nPageNo >= 0)
		{
			pString.append("    <PageNo>");
			pString.append(annotGroupProp.m_nPageNo);
			pString.append("</PageNo>\n");
		}
		if(annotGroupProp.m_strAnnotGroupName != null)
		{
			pString.append("    <AnnotGroupName>");
			pString.append(annotGroupProp.m_strAnnotGroupName);
			pString.append("</AnnotGroupName>\n");
		}
		if(annotGroupProp.m_strCreationDateTime != null)
		{
			pString.append("    <CreationDateTime>");
			pString.append(annotGroupProp.m_strCreationDateTime);
			pString.append("</CreationDateTime>\n");
		}
		if(annotGroupProp.m_strAnnotationBuffer != null)
		{
			pString.append("    <AnnotationBuffer>");
			pString.append(annotGroupProp.m_strAnnotationBuffer);
			pString.append("</AnnotationBuffer>\n");
		}
		if(annotGroupProp.m_strLoginUserRights != null)
		{
			pString.append("    <LoginUserRights>");
			pString.append(annotGroupProp.m_strLoginUserRights);
			pString.append("</LoginUserRights>\n");
		}
		// m_bAnnotationData must be non-null since its length is read; an empty array writes no
		// AnnotationData tag.
		if(annotGroupProp.m_bAnnotationData.length != 0)
		{
			pString.append("    <AnnotationData>");
			try
			{
				// The 8859_1 charset name maps each byte to the char of the same value, so any
				// byte sequence decodes one to one. trim then removes leading and trailing chars
				// at or below a space, zero bytes included. If the runtime rejects the charset
				// name, the catch decodes with the platform default instead.
				pString.append(new String(annotGroupProp.m_bAnnotationData,"8859_1").trim());
			}
			catch( UnsupportedEncodingException ex )
			{
				pString.append( new String(annotGroupProp.m_bAnnotationData).trim() );
			}
			pString.append("</AnnotationData>\n");
		}
		if(annotGroupProp.m_strOwner != null)
		{
			pString.append("    <Owner>");
			pString.append(annotGroupProp.m_strOwner);
			pString.append("</Owner>\n");
		}
		if(annotGroupProp.m_nOwnerId >= 0)
		{
			pString.append("    <OwnerIndex>");
			pString.append(annotGroupProp.m_nOwnerId);
			pString.append("</OwnerIndex>\n");
		}
		if(annotGroupProp.m_nOwnerId >= 0)
		{
			pString.append("    <OwnerIndex>");
			pString.append(annotGroupProp.m_nOwnerId);
			pString.append("</OwnerIndex>\n");
		}
		pString.append("  </AnnotationGroup>\n");
		return pString.toString();
	}
	/**
	 * Writes one Application element. m_strApplicationIcon must be non-null because its length is
	 * read.
	 */
	public String WriteApplicationProperty(JPDBApplicationProperty applProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Application>\n");
		// NoOfBytesInIcon holds the char count of the icon string and is written for every
		// application, as 0 for an empty string.
		if(applProp.m_strApplicationIcon.length() >= 0)
		{
			pString.append("    <NoOfBytesInIcon>");
			pString.append(applProp.m_strApplicationIcon.length());
			pString.append("</NoOfBytesInIcon>\n");
		}
		// The icon text itself appears only when that count is positive, so an empty icon produces
		// NoOfBytesInIcon 0 and no ApplicationIcon tag.
		if(applProp.m_strApplicationIcon.length() > 0)
		{
			pString.append("    <ApplicationIcon>");
			pString.append(applProp.m_strApplicationIcon);
			pString.append("</ApplicationIcon>\n");
		}

		if(applProp.m_nCreatedByApp > 0)
		{
			pString.append("    <CreatedByApp>");
			pString.append(applProp.m_nCreatedByApp);
			pString.append("</CreatedByApp>\n");
		}
		if(applProp.m_strCreatedByAppName != null)
		{
			pString.append("    <CreatedByAppName>");
			pString.append(applProp.m_strCreatedByAppName);
			pString.append("</CreatedByAppName>\n");
		}
		pString.append("  </Application>\n");
		return pString.toString();
	}
	/**
	 * Writes one AuditLog element. ActionId, ActionLogId and ObjectIndex are written at >= 0,
	 * ObjectType when non-zero and strings when non-null.
	 */
	public String WriteAuditLogProperty(JPDBAuditLog auditLogProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <AuditLog>\n");
		if(auditLogProp.m_nActionId >= 0)
		{
			pString.append("    <ActionId>");
			pString.append(auditLogProp.m_nActionId);
			pString.append("</ActionId>\n");
		}
		if(auditLogProp.m_nActionLogId >= 0)
		{
			pString.append("    <ActionLogId>");
			pString.append(auditLogProp.m_nActionLogId);
			pString.append("</ActionLogId>\n");
		}
		if(auditLogProp.m_nObjectIndex >= 0)
		{
			pString.append("    <ObjectIndex>");
			pString.append(auditLogProp.m_nObjectIndex);
			pString.append("</ObjectIndex>\n");
		}
		if(auditLogProp.m_strObjectName != null)
		{
			pString.append("    <ObjectName>");
			pString.append(auditLogProp.m_strObjectName);
			pString.append("</ObjectName>\n");
		}
		if(auditLogProp.m_cObjectType != 0)
		{
			pString.append("    <ObjectType>");
			pString.append(auditLogProp.m_cObjectType);
			pString.append("</ObjectType>\n");
		}
		// UserIndex needs > 0 here, so a user index of 0 is treated as unset, while the other
		// numeric fields of this record accept 0.
		if(auditLogProp.m_nUserIndex > 0)
		{
			pString.append("    <UserIndex>");
			pString.append(auditLogProp.m_nUserIndex);
			pString.append("</UserIndex>\n");
		}
		if(auditLogProp.m_strUserName != null)
		{
			pString.append("    <UserName>");
			pString.append(auditLogProp.m_strUserName);
			pString.append("</UserName>\n");
		}
		if(auditLogProp.m_strActionDateTime != null)
		{
			pString.append("    <ActionDateTime>");
			pString.append(auditLogProp.m_strActionDateTime);
			pString.append("</ActionDateTime>\n");
		}
		if(auditLogProp.m_strNewValue != null)
		{
			pString.append("    <NewValue>");
			pString.append(auditLogProp.m_strNewValue);
			pString.append("</NewValue>\n");
		}
		if(auditLogProp.m_strOldValue != null)
		{
			pString.append("    <OldValue>");
			pString.append(auditLogProp.m_strOldValue);
			pString.append("</OldValue>\n");
		}
		pString.append("  </AuditLog>\n");
		return pString.toString();
	}
	/**
	 * Writes one Document with scalar tags, a keyword list, a DataDefinition block whose fields
	 * are split from packed values, and a GlobalIndexes block. Numbers go through String.valueOf,
	 * which produces the same text StringBuilder would. Compared with WriteDocumentList, this
	 * writes CreatedByApp and DocOrderNo from 0 instead of from 1, writes ACL, and places Author
	 * before the keywords.
	 */
	public String WriteDocumentProperty(JPDBDocumentProperty docProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Document>\n");
		if(docProp.m_nDocumentIndex >= 0)
		{
			pString.append("    <DocumentIndex>");
			pString.append(String.valueOf(docProp.m_nDocumentIndex));
			pString.append("</DocumentIndex>\n");
		}
		// ParentFolderIndex is written without a check, so every document carries it.
		pString.append("    <ParentFolderIndex>");
		pString.append(String.valueOf(docProp.m_nFolderIndex));
		pString.append("</ParentFolderIndex>\n");

		// DocumentVersionNo is written only when non-zero; a version number of 0 cannot be
		// emitted.
		if(docProp.m_fDocumentVersionNo != 0)
		{
			pString.append("    <DocumentVersionNo>");
			pString.append(String.valueOf(docProp.m_fDocumentVersionNo));
			pString.append("</DocumentVersionNo>\n");
		}
		if(docProp.m_nNoOfPages >= 0)
		{
			pString.append("    <NoOfPages>");
			pString.append(String.valueOf(docProp.m_nNoOfPages));
			pString.append("</NoOfPages>\n");
		}
		if(docProp.m_strDocumentName != null)
		{
			pString.append("    <DocumentName>");
			pString.append(docProp.m_strDocumentName);
			pString.append("</DocumentName>\n");
		}
		if(docProp.m_strOwner != null)
		{
			pString.append("    <Owner>");
			pString.append(docProp.m_strOwner);
			pString.append("</Owner>\n");
		}
		// OwnerIndex is written from 0 here, while WriteFolderProperty requires an owner id above
		// 0.
		if(docProp.m_nOwnerId >= 0)
		{
			pString.append("    <OwnerIndex>");
			pString.append(String.valueOf(docProp.m_nOwnerId));
			pString.append("</OwnerIndex>\n");
		}
		if(docProp.m_strCreatedDateTime != null)
		{
			pString.append("    <CreationDateTime>");
			pString.append(docProp.m_strCreatedDateTime);
			pString.append("</CreationDateTime>\n");
		}
		if(docProp.m_strRevisedDateTime != null)
		{
			pString.append("    <RevisedDateTime>");
			pString.append(docProp.m_strRevisedDateTime);
			pString.append("</RevisedDateTime>\n");
		}
		if(docProp.m_strAccessDateTime != null)
		{
			pString.append("    <AccessDateTime>");
			pString.append(docProp.m_strAccessDateTime);
			pString.append("</AccessDateTime>\n");
		}
		if(docProp.m_strDeletedDateTime != null)
		{
			pString.append("    <DeletedDateTime>");
			pString.append(docProp.m_strDeletedDateTime);
			pString.append("</DeletedDateTime>\n");
		}
		if(docProp.m_strExpiryDateTime != null)
		{
			pString.append("    <ExpiryDateTime>");
			pString.append(docProp.m_strExpiryDateTime);
			pString.append("</ExpiryDateTime>\n");
		}
		if(docProp.m_cReferenceFlag != 0)
		{
			pString.append("    <ReferenceFlag>");
			pString.append(String.valueOf(docProp.m_cReferenceFlag));
			pString.append("</ReferenceFlag>\n");
		}
		if(docProp.m_cVersionFlag != 0)
		{
			pString.append("    <VersionFlag>");
			pString.append(String.valueOf(docProp.m_cVersionFlag));
			pString.append("</VersionFlag>\n");
		}
		if(docProp.m_cAccessType != 0)
		{
			pString.append("    <AccessType>");
			pString.append(String.valueOf(docProp.m_cAccessType));
			pString.append("</AccessType>\n");
		}
		if(docProp.m_cDocumentType != 0)
		{
			pString.append("    <DocumentType>");
			pString.append(String.valueOf(docProp.m_cDocumentType));
			pString.append("</DocumentType>\n");
		}
		if(docProp.m_nCreatedByApp >= 0)
		{
			pString.append("    <CreatedByApp>");
			pString.append(String.valueOf(docProp.m_nCreatedByApp));
			pString.append("</CreatedByApp>\n");
		}
		if(docProp.m_strCreatedByAppName != null)
		{
			pString.append("    <CreatedByAppName>");
			pString.append(docProp.m_strCreatedByAppName);
			pString.append("</CreatedByAppName>\n");
		}
		if(docProp.m_strDocImageIndex != null)
		{
			pString.append("    <ISIndex>");
			pString.append(docProp.m_strDocImageIndex);
			pString.append("</ISIndex>\n");
		}
		if(docProp.m_strTextImageIndex != null)
		{
			pString.append("    <TextISIndex>");
			pString.append(docProp.m_strTextImageIndex);
			pString.append("</TextISIndex>\n");
		}
		if(docProp.m_nDocumentSize >= 0)
		{
			pString.append("    <DocumentSize>");
			pString.append(String.valueOf(docProp.m_nDocumentSize));
			pString.append("</DocumentSize>\n");
		}
		// DocOrderNo is written at >= 0 here, whereas WriteDocumentList requires > 0.
		if(docProp.m_nDocOrderNo >= 0)
		{
			pString.append("    <DocOrderNo>");
			pString.append(String.valueOf(docProp.m_nDocOrderNo));			
			pString.append("</DocOrderNo>\n");
		}
		if(docProp.m_strFileDateTime != null)
		{
			pString.append("    <FiledDateTime>");
			pString.append(docProp.m_strFileDateTime);
			pString.append("</FiledDateTime>\n");
		}
		if(docProp.m_nFTSDocumentIndex > 0)
		{
			pString.append("    <FTSDocumentIndex>");
			pString.append(String.valueOf(docProp.m_nFTSDocumentIndex));
			pString.append("</FTSDocumentIndex>\n");
		}
		if(docProp.m_strODMADocumentIndex != null)
		{
			pString.append("    <ODMADocumentIndex>");
			pString.append(docProp.m_strODMADocumentIndex);
			pString.append("</ODMADocumentIndex>\n");
		}
		if(docProp.m_cEnableLog != 0)
		{
			pString.append("    <EnableLog>");
			pString.append(String.valueOf(docProp.m_cEnableLog));
			pString.append("</EnableLog>\n");
		}
		if(docProp.m_cDocumentLock != 0)
		{
			pString.append("    <DocumentLock>");
			pString.append(String.valueOf(docProp.m_cDocumentLock));
			pString.append("</DocumentLock>\n");
		}
		if(docProp.m_strLockByUser != null)
		{
			pString.append("    <LockByUser>");
			pString.append(docProp.m_strLockByUser);
			pString.append("</LockByUser>\n");
		}
		if(docProp.m_strComment != null)
		{
			pString.append("    <Comment>");
			pString.append(docProp.m_strComment);
			pString.append("</Comment>\n");
		}	
		if(docProp.m_strDocumentAuthor != null)
		{
			pString.append("    <Author>");
			pString.append(docProp.m_strDocumentAuthor);
			pString.append("</Author>\n");
		}
		if(docProp.m_cFTSFlag != 0)
		{
			pString.append("    <FTSFlag>");
			pString.append(String.valueOf(docProp.m_cFTSFlag));
			pString.append("</FTSFlag>\n");
		}		
		if(docProp.m_cDocStatus != 0)
		{
			pString.append("    <DocStatus>");
			pString.append(String.valueOf(docProp.m_cDocStatus));
			pString.append("</DocStatus>\n");
		}	
		if(docProp.m_strCheckoutBy != null)
		{
			pString.append("    <CheckoutBy>");
			pString.append(docProp.m_strCheckoutBy);
			pString.append("</CheckoutBy>\n");
		}	
		if(docProp.m_cFinalizedFlag != 0)
		{
			pString.append("    <FinalizedFlag>");
			pString.append(String.valueOf(docProp.m_cFinalizedFlag));
			pString.append("</FinalizedFlag>\n");
		}	
		if(docProp.m_strFinalizedBy != null)
		{
			pString.append("    <FinalizedBy>");
			pString.append(docProp.m_strFinalizedBy);
			pString.append("</FinalizedBy>\n");
		}			
		if(docProp.m_strFinalizedDateTime != null)
		{
			pString.append("    <FinalizedDateTime>");
			pString.append(docProp.m_strFinalizedDateTime);
			pString.append("</FinalizedDateTime>\n");
		}		
		if(docProp.m_strLoginUserRights != null)
		{
			pString.append("    <LoginUserRights>");
			pString.append(docProp.m_strLoginUserRights);
			pString.append("</LoginUserRights>\n");
		}
		
		// m_strKeywordsList holds keywords separated by #. Example: "a#b" gives two
		// KeywordProperty elements inside one Keywords element. An empty string writes nothing.
		if(docProp.m_strKeywordsList != null) 
		{
			StringTokenizer st = new StringTokenizer(docProp.m_strKeywordsList,"#");
			// The wrapper test looks at the string length, not the token count, so a non-empty
			// list with no tokens, such as "##", writes an empty Keywords pair.
			if(docProp.m_strKeywordsList.length() != 0)
				pString.append("    <Keywords>\n");
			while(st.hasMoreElements()) 
			{
				pString.append("    <KeywordProperty>\n");
				pString.append("      <Keyword>");
				pString.append(st.nextToken());
				pString.append("</Keyword>\n");
				pString.append("    </KeywordProperty>\n");
			}	
			if(docProp.m_strKeywordsList.length() != 0)
				pString.append("    </Keywords>\n");
		}
		
		if(docProp.m_cFillDataAlsoFlag != 0)
		{
			pString.append("    <FillDataAlsoFlag>");
			pString.append(String.valueOf(docProp.m_cFillDataAlsoFlag));
			pString.append("</FillDataAlsoFlag>\n");
		}

		if(docProp.m_strACL != null)
		{
			pString.append("    <ACL>");
			pString.append(docProp.m_strACL);
			pString.append("</ACL>\n");
		}

		if(docProp.m_cACLMoreFlag != 0)
		{
			pString.append("    <ACLMoreFlag>");
			pString.append(String.valueOf(docProp.m_cACLMoreFlag));
			pString.append("</ACLMoreFlag>\n");
		}
		if(docProp.m_cCheckOutStatus != 0)
		{
			pString.append("    <CheckoutStatus>");
			pString.append(String.valueOf(docProp.m_cCheckOutStatus));
			pString.append("</CheckoutStatus>\n");
		}
		// m_vDocumentData must be non-null. The DataDefinition block is written for every
		// document, and its DataDefIndex needs > 0, unlike the >= 0 rule in WriteFolderProperty.
		int NoOfFields = docProp.m_vDocumentData.size();
		pString.append("<DataDefinition>\n");
		if (docProp.m_nDataDefinitionIndex > 0) {
			pString.append("    <DataDefIndex>");
			pString.append(String.valueOf(docProp.m_nDataDefinitionIndex));
			pString.append("</DataDefIndex>\n");
		}
		if (docProp.m_strDataDefName != null) {
			pString.append("    <DataDefName>");
			pString.append(docProp.m_strDataDefName);
			pString.append("</DataDefName>\n");
		}
		if (NoOfFields > 0) {	
			pString.append("<Fields>\n");
			for(int i=0;i < docProp.m_vDocumentData.size();i++) {
				JPDBIdValues idValue = (JPDBIdValues)docProp.m_vDocumentData.elementAt(i);
				pString.append("<Field>\n");
				pString.append("    <IndexId>");
				pString.append(idValue.Id);
				pString.append("</IndexId>\n");
				
				StringTokenizer st = new StringTokenizer(idValue.Value,"\u00ff");
				if(st.hasMoreElements()) {
					String str = st.nextToken();
					pString.append("    <IndexName>");
					pString.append(str);
					pString.append("</IndexName>\n");
				}
				if(st.hasMoreElements()) {
					String str = st.nextToken();
					pString.append("    <IndexType>");
					pString.append(str);
					pString.append("</IndexType>\n");
				}
				
				if(st.hasMoreElements()) {
					String str = st.nextToken();
					pString.append("    <IndexLength>");
					pString.append(str);
					pString.append("</IndexLength>\n");
				}
				
				if(st.hasMoreElements()) {
					String str = st.nextToken();
					pString.append("    <IndexAttribute>");
					pString.append(str);
					pString.append("</IndexAttribute>\n");
				}
				if(st.hasMoreElements()) {
					String str = st.nextToken();
					pString.append("    <IndexValue>");
					pString.append(str);
					pString.append("</IndexValue>\n");
				}
				pString.append("</Field>\n");
			}
			pString.append("</Fields>\n");	
		}	
		pString.append("</DataDefinition>\n");
		// The size test holds for any size, so WriteGlobalIndexList always runs; it returns an
		// empty string for an empty vector, leaving no GlobalIndexes element. m_vGlobalIndexData
		// must be non-null.
		int NoOfIndexes = docProp.m_vGlobalIndexData.size();
		if (NoOfIndexes >= 0) 
			pString.append(WriteGlobalIndexList(docProp.m_vGlobalIndexData));
		
		pString.append("  </Document>\n");
		return pString.toString();
	}
	public String WriteDocumentList(Vector docList)
	{
		int					NoOfDocs = docList.size();
		JPDBDocumentProperty	docProp	 = null;
		StringBuilder pString = new StringBuilder();
		if(NoOfDocs > 0)
			pString.append("<Documents>\n"); 
		for(int i = 0; i < NoOfDocs; i++)
		{
			// Every element must be a JPDBDocumentProperty or the cast throws ClassCastException.
			docProp = (JPDBDocumentProperty)docList.elementAt(i);
			pString.append("  <Document>\n");
			if(docProp.m_nDocumentIndex >= 0)
			{
				pString.append("    <DocumentIndex>");
				pString.append(String.valueOf(docProp.m_nDocumentIndex));
				pString.append("</DocumentIndex>\n");
			}
			
			// ParentFolderIndex has no check, matching WriteDocumentProperty.
			pString.append("    <ParentFolderIndex>");
			pString.append(String.valueOf(docProp.m_nFolderIndex));
			pString.append("</ParentFolderIndex>\n");

			if(docProp.m_fDocumentVersionNo != 0)
			{
				pString.append("    <DocumentVersionNo>");
				pString.append(String.valueOf(docProp.m_fDocumentVersionNo));
				pString.append("</DocumentVersionNo>\n");
			}
			if(docProp.m_nNoOfPages >= 0)
			{
				pString.append("    <NoOfPages>");
				pString.append(String.valueOf(docProp.m_nNoOfPages));
				pString.append("</NoOfPages>\n");
			}
			if(docProp.m_strDocumentName != null)
			{
				pString.append("    <DocumentName>");
				pString.append(docProp.m_strDocumentName);
				pString.append("</DocumentName>\n");
			}
			if(docProp.m_strOwner != null)
			{
				pString.append("    <Owner>");
				pString.append(docProp.m_strOwner);
				pString.append("</Owner>\n");
			}
			if(docProp.m_nOwnerId >= 0)
			{
				pString.append("    <OwnerIndex>");
				pString.append(String.valueOf(docProp.m_nOwnerId));
				pString.append("</OwnerIndex>\n");
			}
			if(docProp.m_strCreatedDateTime != null)
			{
				pString.append("    <CreationDateTime>");
				pString.append(docProp.m_strCreatedDateTime);
				pString.append("</CreationDateTime>\n");
			}
			if(docProp.m_strRevisedDateTime != null)
			{
				pString.append("    <RevisedDateTime>");
				pString.append(docProp.m_strRevisedDateTime);
				pString.append("</RevisedDateTime>\n");
			}
			if(docProp.m_strAccessDateTime != null)
			{
				pString.append("    <AccessDateTime>");
				pString.append(docProp.m_strAccessDateTime);
				pString.append("</AccessDateTime>\n");
			}
			if(docProp.m_strDeletedDateTime != null)
			{
				pString.append("    <DeletedDateTime>");
				pString.append(docProp.m_strDeletedDateTime);
				pString.append("</DeletedDateTime>\n");
			}
			if(docProp.m_strExpiryDateTime != null)
			{
				pString.append("    <ExpiryDateTime>");
				pString.append(docProp.m_strExpiryDateTime);
				pString.append("</ExpiryDateTime>\n");
			}
			if(docProp.m_cReferenceFlag != 0)
			{
				pString.append("    <ReferenceFlag>");
				pString.append(String.valueOf(docProp.m_cReferenceFlag));
				pString.append("</ReferenceFlag>\n");
			}
			if(docProp.m_cVersionFlag != 0)
			{
				pString.append("    <VersionFlag>");
				pString.append(String.valueOf(docProp.m_cVersionFlag));
				pString.append("</VersionFlag>\n");
			}
			if(docProp.m_cAccessType != 0)
			{
				pString.append("    <AccessType>");
				pString.append(String.valueOf(docProp.m_cAccessType));
				pString.append("</AccessType>\n");
			}
			if(docProp.m_cDocumentType != 0)
			{
				pString.append("    <DocumentType>");
				pString.append(String.valueOf(docProp.m_cDocumentType));
				pString.append("</DocumentType>\n");
			}
			// CreatedByApp needs > 0 here, so an application id of 0 is dropped, while
			// WriteDocumentProperty writes it from 0.
			if(docProp.m_nCreatedByApp > 0)
			{
				pString.append("    <CreatedByApp>");
				pString.append(String.valueOf(docProp.m_nCreatedByApp));
				pString.append("</CreatedByApp>\n");
			}
			if(docProp.m_strCreatedByAppName != null)
			{
				pString.append("    <CreatedByAppName>");
				pString.append(docProp.m_strCreatedByAppName);
				pString.append("</CreatedByAppName>\n");
			}
			if(docProp.m_strDocImageIndex != null)
			{
				pString.append("    <ISIndex>");
				pString.append(docProp.m_strDocImageIndex);
				pString.append("</ISIndex>\n");
			}
			if(docProp.m_strTextImageIndex != null)
			{
				pString.append("    <TextISIndex>");
				pString.append(docProp.m_strTextImageIndex);
				pString.append("</TextISIndex>\n");
			}
			if(docProp.m_nDocumentSize >= 0)
			{
				pString.append("    <DocumentSize>");
				pString.append(String.valueOf(docProp.m_nDocumentSize));
				pString.append("</DocumentSize>\n");
			}
			// DocOrderNo needs > 0 here; WriteDocumentProperty writes an order number of 0 as
			// well.
			if(docProp.m_nDocOrderNo > 0)
			{
				pString.append("    <DocOrderNo>");
				pString.append(String.valueOf(docProp.m_nDocOrderNo));
				pString.append("</DocOrderNo>\n");
			}
			if(docProp.m_strFileDateTime != null)
			{
				pString.append("    <FiledDateTime>");
				pString.append(docProp.m_strFileDateTime);
				pString.append("</FiledDateTime>\n");
			}
			if(docProp.m_nFTSDocumentIndex > 0)
			{
				pString.append("    <FTSDocumentIndex>");
				pString.append(String.valueOf(docProp.m_nFTSDocumentIndex));
				pString.append("</FTSDocumentIndex>\n");
			}
			if(docProp.m_strODMADocumentIndex != null)
			{
				pString.append("    <ODMADocumentIndex>");
				pString.append(docProp.m_strODMADocumentIndex);
				pString.append("</ODMADocumentIndex>\n");
			}
			if(docProp.m_cEnableLog != 0)
			{
				pString.append("    <EnableLog>");
				pString.append(String.valueOf(docProp.m_cEnableLog));
				pString.append("</EnableLog>\n");
			}
			if(docProp.m_cDocumentLock != 0)
			{
				pString.append("    <DocumentLock>");
				pString.append(String.valueOf(docProp.m_cDocumentLock));
				pString.append("</DocumentLock>\n");
			}
			if(docProp.m_strLockByUser != null)
			{
				pString.append("    <LockByUser>");
				pString.append(docProp.m_strLockByUser);
				pString.append("</LockByUser>\n");
			}
			if(docProp.m_strComment != null)
			{
				pString.append("    <Comment>");
				pString.append(docProp.m_strComment);
				pString.append("</Comment>\n");
			}
			if(docProp.m_cFTSFlag != 0)
			{
				pString.append("    <FTSFlag>");
				pString.append(String.valueOf(docProp.m_cFTSFlag));
				pString.append("</FTSFlag>\n");
			}		
			if(docProp.m_cDocStatus != 0)
			{
				pString.append("    <DocStatus>");
				pString.append(String.valueOf(docProp.m_cDocStatus));
				pString.append("</DocStatus>\n");
			}	
			if(docProp.m_strCheckoutBy != null)
			{
				pString.append("    <CheckoutBy>");
				pString.append(docProp.m_strCheckoutBy);
				pString.append("</CheckoutBy>\n");
			}	
			if(docProp.m_cFinalizedFlag != 0)
			{
				pString.append("    <FinalizedFlag>");
				pString.append(String.valueOf(docProp.m_cFinalizedFlag));
				pString.append("</FinalizedFlag>\n");
			}	
			if(docProp.m_strFinalizedBy != null)
			{
				pString.append("    <FinalizedBy>");
				pString.append(docProp.m_strFinalizedBy);
				pString.append("</FinalizedBy>\n");
			}			
			if(docProp.m_strFinalizedDateTime != null)
			{
				pString.append("    <FinalizedDateTime>");
				pString.append(docProp.m_strFinalizedDateTime);
				pString.append("</FinalizedDateTime>\n");
			}
			if(docProp.m_strLoginUserRights != null)
			{
				pString.append("    <LoginUserRights>");
				pString.append(docProp.m_strLoginUserRights);
				pString.append("</LoginUserRights>\n");
			}
			
			// Same #-separated keyword handling as WriteDocumentProperty: "a#b" gives two
			// keywords, an empty string gives nothing, and a non-empty string without tokens gives
			// an empty Keywords pair.
			if(docProp.m_strKeywordsList != null) {
				StringTokenizer st = new StringTokenizer(docProp.m_strKeywordsList,"#");
				if(docProp.m_strKeywordsList.length() != 0)
					pString.append("    <Keywords>\n");
				while(st.hasMoreElements()) {
					pString.append("    <KeywordProperty>\n");
					pString.append("      <Keyword>");
					pString.append(st.nextToken());
					pString.append("</Keyword>\n");
					pString.append("    </KeywordProperty>\n");
				}	
				if(docProp.m_strKeywordsList.length() != 0)
					pString.append("    </Keywords>\n");
			}
			if(docProp.m_strDocumentAuthor != null)
			{
				pString.append("    <Author>");
				pString.append(docProp.m_strDocumentAuthor);
				pString.append("</Author>\n");					
			}
			if(docProp.m_cFillDataAlsoFlag != 0)
			{
				pString.append("    <FillDataAlsoFlag>");
				pString.append(String.valueOf(docProp.m_cFillDataAlsoFlag));
				pString.append("</FillDataAlsoFlag>\n");
			}
			if(docProp.m_cACLMoreFlag != 0)
			{
				pString.append("    <ACLMoreFlag>");
				pString.append(String.valueOf(docProp.m_cACLMoreFlag));
				pString.append("</ACLMoreFlag>\n");
			}
			if(docProp.m_cCheckOutStatus != 0)
			{
				pString.append("    <CheckoutStatus>");
				pString.append(String.valueOf(docProp.m_cCheckOutStatus));
				pString.append("</CheckoutStatus>\n");
			}
			// The DataDefinition block is opened for each document; DataDefIndex needs > 0 and the
			// name needs to be non-null.
			pString.append("<DataDefinition>\n");
			if (docProp.m_nDataDefinitionIndex > 0) {
				pString.append("    <DataDefIndex>");
				pString.append(String.valueOf(docProp.m_nDataDefinitionIndex));
				pString.append("</DataDefIndex>\n");
			}
			if (docProp.m_strDataDefName != null) {
				pString.append("    <DataDefName>");
				pString.append(docProp.m_strDataDefName);
				pString.append("</DataDefName>\n");
			}
			// The size test passes for any size, so WriteData always runs; it writes each Id and
			// Value unsplit, and nothing at all for an empty vector. m_vDocumentData must be
			// non-null.
			int NoOfFields = docProp.m_vDocumentData.size();
			if(NoOfFields >= 0)
			{
				pString.append(WriteData(docProp.m_vDocumentData));
			}
			pString.append("</DataDefinition>\n");
			// WriteGlobalIndexList returns an empty string for an empty vector, so documents
			// without global indexes get no GlobalIndexes element; the vector must be non-null.
			int NoOfIndexes = docProp.m_vGlobalIndexData.size();
			if (NoOfIndexes >= 0) 
				pString.append(WriteGlobalIndexList(docProp.m_vGlobalIndexData));

			pString.append("  </Document>\n");
		}
		if(NoOfDocs > 0)
			pString.append("</Documents>\n");
		return pString.toString();
	}
	/**
	 * Writes one UserGroupACL, mapping the object fields of JPDBUserGroupACL to tags named after
	 * users and groups.
	 */
	public String WriteUserGroupACLProperty(JPDBUserGroupACL ugAclProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <UserGroupACL>\n");
		// Index is written at >= 0, name and rights when non-null, and type when non-zero.
		if(ugAclProp.m_nObjectIndex >= 0)
		{
			pString.append("    <UserGroupIndex>");
			pString.append(ugAclProp.m_nObjectIndex);
			pString.append("</UserGroupIndex>\n");
		}
		if(ugAclProp.m_strObjectName != null)
		{
			pString.append("    <UserGroupName>");
			pString.append(ugAclProp.m_strObjectName);
			pString.append("</UserGroupName>\n");
		}
		if(ugAclProp.m_cObjectType != 0)
		{
			pString.append("    <UserGroupType>");
			pString.append(ugAclProp.m_cObjectType);
			pString.append("</UserGroupType>\n");
		}
		if(ugAclProp.m_strRights != null)
		{
			pString.append("    <Rights>");
			pString.append(ugAclProp.m_strRights);
			pString.append("</Rights>\n");
		}
		pString.append("  </UserGroupACL>\n");
		return pString.toString();
	}
	/**
	 * Writes one global index Field. IndexId uses != 0, IndexLength >= 0, IndexType and IndexFlag
	 * non-zero, and IndexValue is the stored string as it is, without splitting.
	 * WriteGlobalIndexList repeats this body per element.
	 */
	public String WriteGlobalIndexProperty(JPDBGlobalIndexProperty globalIndexProp)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Field>\n");
		if(globalIndexProp.m_nIndexId != 0)
		{
			pString.append("    <IndexId>");
			pString.append(globalIndexProp.m_nIndexId);
			pString.append("</IndexId>\n");
		}
		if(globalIndexProp.m_strIndexName != null)
		{
			pString.append("    <IndexName>");
			pString.append(globalIndexProp.m_strIndexName);
			pString.append("</IndexName>\n");
		}
		if(globalIndexProp.m_cIndexType != 0)
		{
			pString.append("    <IndexType>");
			pString.append(globalIndexProp.m_cIndexType);
			pString.append("</IndexType>\n");
		}		
		if(globalIndexProp.m_nIndexLength >= 0)
		{
			pString.append("    <IndexLength>");
			pString.append(globalIndexProp.m_nIndexLength);
			pString.append("</IndexLength>\n");
		}
		if(globalIndexProp.m_strIndexValue != null)
		{					
			pString.append("    <IndexValue>");
			pString.append(globalIndexProp.m_strIndexValue);
			pString.append("</IndexValue>\n");
		}
		if(globalIndexProp.m_cGlobalOrDataFlag != 0)
		{
			pString.append("    <IndexFlag>");
			pString.append(globalIndexProp.m_cGlobalOrDataFlag);
			pString.append("</IndexFlag>\n");
		}
		pString.append("  </Field>\n");
		return pString.toString();
	}	
	/**
	 * Returns an empty string for an empty vector, so callers can append the result without
	 * checking; otherwise it wraps each element's Field in one GlobalIndexes element. The vector
	 * must be non-null.
	 */
	public String WriteGlobalIndexList(Vector globalIndexList)
	{
		StringBuilder pString = new StringBuilder();
		JPDBGlobalIndexProperty globalIndexProp = null;
		if(globalIndexList.size() > 0)
		{
			pString.append("<GlobalIndexes>\n");
			for(int i=0; i < globalIndexList.size(); i++)
			{
				// Each element is cast to JPDBGlobalIndexProperty; any other type throws
				// ClassCastException.
				globalIndexProp = (JPDBGlobalIndexProperty)globalIndexList.elementAt(i);
				pString.append("  <Field>\n");
				if(globalIndexProp.m_nIndexId != 0)
				{
					pString.append("    <IndexId>");
					pString.append(globalIndexProp.m_nIndexId);
					pString.append("</IndexId>\n");
				}
				if(globalIndexProp.m_strIndexName != null)
				{
					pString.append("    <IndexName>");
					pString.append(globalIndexProp.m_strIndexName);
					pString.append("</IndexName>\n");
				}
				if(globalIndexProp.m_cIndexType != 0)
				{
					pString.append("    <IndexType>");
					pString.append(globalIndexProp.m_cIndexType);
					pString.append("</IndexType>\n");
				}		
				if(globalIndexProp.m_nIndexLength >= 0)
				{
					pString.append("    <IndexLength>");
					pString.append(globalIndexProp.m_nIndexLength);
					pString.append("</IndexLength>\n");
				}
				if(globalIndexProp.m_strIndexValue != null)
				{					
					pString.append("    <IndexValue>");
					pString.append(globalIndexProp.m_strIndexValue);
					pString.append("</IndexValue>\n");
				}
				if(globalIndexProp.m_cGlobalOrDataFlag != 0)
				{
					pString.append("    <IndexFlag>");
					pString.append(globalIndexProp.m_cGlobalOrDataFlag);
					pString.append("</IndexFlag>\n");
				}
				pString.append("  </Field>\n");
			}
			pString.append("</GlobalIndexes>\n");	
		}
		return pString.toString();	
	}
	/**
	 * Produces the search criteria as a run of sibling elements with no enclosing element, so the
	 * caller supplies the wrapper. List-valued criteria arrive as delimited strings: # separates
	 * items or the parts of one criterion, and a comma separates criteria. SearchScope is the only
	 * element written in every case.
	 */
	public String WriteSearchProperty(JPDBSearchProperty searchProp)
	{
		StringBuilder pString = new StringBuilder();

		// m_strFolderIdList must be non-null because equals is called on it; an empty string
		// writes no LookInFolder tag. Example: "10#20" gives LookInFolder 10 and LookInFolder 20.
		if(!(searchProp.m_strFolderIdList.equals("")))
		{
			StringTokenizer st = new StringTokenizer(searchProp.m_strFolderIdList, "#");
			while(st.hasMoreElements())
			{
				pString.append("  <LookInFolder>");
				pString.append(st.nextToken());
				pString.append("</LookInFolder>\n");
			}
		}
		// IncludeSubFolder appears only when the flag is non-zero.
		if(searchProp.m_cAddSubFolderFlag != 0)
		{
			pString.append("  <IncludeSubFolder>");
			pString.append(searchProp.m_cAddSubFolderFlag);
			pString.append("</IncludeSubFolder>\n");
		}
		if(searchProp.m_strName != null)
		{
			pString.append("  <Name>");
			pString.append(searchProp.m_strName);
			pString.append("</Name>\n");
		}
		if(searchProp.m_strOwner != null)
		{
			pString.append("  <Owner>");
			pString.append(searchProp.m_strOwner);
			pString.append("</Owner>\n");
		}
		if(searchProp.m_strCreatedDateTimeCriteria != null)
		{
			pString.append("  <CreationDateRange>");
			pString.append(searchProp.m_strCreatedDateTimeCriteria);
			pString.append("</CreationDateRange>\n");
		}
		if(searchProp.m_strExpiryDateTimeCriteria != null)
		{
			pString.append("  <ExpiryDateRange>");
			pString.append(searchProp.m_strExpiryDateTimeCriteria);
			pString.append("</ExpiryDateRange>\n");
		}
		if(searchProp.m_strAccessDateTimeCriteria != null)
		{
			pString.append("  <AccessDateRange>");
			pString.append(searchProp.m_strAccessDateTimeCriteria);
			pString.append("</AccessDateRange>\n");
		}
		if(searchProp.m_strRevisedDateTimeCriteria != null)
		{
			pString.append("  <RevisedDateRange>");
			pString.append(searchProp.m_strRevisedDateTimeCriteria);
			pString.append("</RevisedDateRange>\n");
		}
		// m_strDDIList is tested only for null, so an empty string still writes an empty
		// DataDefinitions pair. Example: "4#9" gives DataDefIndex 4 and DataDefIndex 9.
		if(searchProp.m_strDDIList != null)
		{
			pString.append("  <DataDefinitions>\n");
			StringTokenizer st = new StringTokenizer(searchProp.m_strDDIList,"#");
			while(st.hasMoreTokens())
			{
				pString.append("    <DataDefIndex>");
				pString.append(st.nextToken());
				pString.append("</DataDefIndex>\n");
			}
			pString.append("  </DataDefinitions>\n");
		}
		// A DataDefCriterion block is written when m_nSearchOnDDI is non-zero;
		// m_strDDSearchCriteria must then be non-null.
		if(searchProp.m_nSearchOnDDI != 0)
		{
			pString.append("  <DataDefCriterion>\n");
			if(searchProp.m_nSearchOnDDI != 0)
			{
				pString.append("  <DataDefIndex>");
				pString.append(searchProp.m_nSearchOnDDI);
				pString.append("</DataDefIndex>\n");
			}
			// Each comma-separated criterion must hold at least four #-separated parts read in
			// order as IndexId, Operator, IndexValue and JoinCondition; fewer parts make nextToken
			// throw NoSuchElementException, and parts beyond the fourth are ignored. Example:
			// "5#=#100#AND,6#=#7#OR" yields two DataDefCriteria elements.
			StringTokenizer st = new StringTokenizer(searchProp.m_strDDSearchCriteria,",");
			while(st.hasMoreElements())
			{
				String str = st.nextToken();
				StringTokenizer strToken = new StringTokenizer(str,"#");
				pString.append("  <DataDefCriteria>\n");
					pString.append("    <IndexId>");
					pString.append(strToken.nextToken());
					pString.append("</IndexId>\n");
					pString.append("    <Operator>");
					pString.append(strToken.nextToken());
					pString.append("</Operator>\n");
					pString.append("    <IndexValue>");
					pString.append(strToken.nextToken());
					pString.append("</IndexValue>\n");
					pString.append("    <JoinCondition>");
					pString.append(strToken.nextToken());
					pString.append("</JoinCondition>\n");
				pString.append("  </DataDefCriteria>\n");
			}	
			pString.append("  </DataDefCriterion>\n");
		}
		// SearchScope is written unconditionally, so 0 is sent like any other value.
		pString.append("  <SearchScope>");
		pString.append(searchProp.m_nSearchScope);
		pString.append("</SearchScope>\n");
	
		// Each comma-separated entry must hold three #-separated parts written as Index,
		// ParentFolderIndex and ReferenceFlag of one Document; fewer parts throw
		// NoSuchElementException. Example: "101#7#0" gives one Document with Index 101 and
		// ParentFolderIndex 7.
		if(searchProp.m_strPrevFolderList != null)
		{
			pString.append("  <PreviousList>\n");
			StringTokenizer st = new StringTokenizer(searchProp.m_strPrevFolderList,",");
			while(st.hasMoreElements())
			{
				String str = st.nextToken();
				StringTokenizer strToken = new StringTokenizer(str,"#");
				pString.append("  <Document>\n");
				pString.append("    <Index>");
				pString.append(strToken.nextToken());
				pString.append("</Index>\n");
				pString.append("    <ParentFolderIndex>");
				pString.append(strToken.nextToken());
				pString.append("</ParentFolderIndex>\n");
				pString.append("    <ReferenceFlag>");
				pString.append(strToken.nextToken());
				pString.append("</ReferenceFlag>\n");
				pString.append("  </Document>\n");
			}
			pString.append("  </PreviousList>");
		}
		// OrderBy needs > 0, so 0 leaves the order to the receiver.
		if(searchProp.m_nOrderBy > 0)
		{
			pString.append("  <OrderBy>");
			pString.append(searchProp.m_nOrderBy);
			pString.append("</OrderBy>\n");
		}
		if(searchProp.m_cAliasFlag != 0)
		{
			pString.append("  <SearchOnAlias>");
			pString.append(searchProp.m_cAliasFlag);
			pString.append("</SearchOnAlias>\n");
		}
		// m_strKeywordList is tested only for null, so an empty string writes an empty Keywords
		// pair; "x#y" gives Keyword x and Keyword y.
		if(searchProp.m_strKeywordList != null)
		{
			pString.append("  <Keywords>\n");
			StringTokenizer st = new StringTokenizer(searchProp.m_strKeywordList,"#");
			while(st.hasMoreElements())
			{
				pString.append("    <Keyword>");
				pString.append(st.nextToken());
				pString.append("</Keyword>\n");
			}
			pString.append("  </Keywords>\n");
		}
		// Each comma-separated criterion is split on # into IndexType, IndexId, Operator,
		// IndexValue and JoinCondition in that order.
		if(searchProp.m_strGlobalIndexList != null)
		{
			pString.append("  <GlobalIndexCriterion>\n");
			StringTokenizer st = new StringTokenizer(searchProp.m_strGlobalIndexList,",");
			while(st.hasMoreElements())
			{
				pString.append("  <GlobalIndexCriteria>\n");
				// Unlike the data definition criteria, every part is checked before it is read, so
				// a short criterion just loses its trailing tags instead of throwing. Example:
				// "T#3#=#abc#AND" gives all five tags, while "T#3" gives only IndexType and
				// IndexId.
				StringTokenizer st1 = new StringTokenizer(st.nextToken(),"#");
				if(st1.hasMoreElements())
				{
					pString.append("    <IndexType>");
					pString.append(st1.nextToken());
					pString.append("</IndexType>\n");
				}
				if(st1.hasMoreElements())
				{
					pString.append("    <IndexId>");
					pString.append(st1.nextToken());
					pString.append("</IndexId>\n");
				}
				if(st1.hasMoreElements())
				{
					pString.append("    <Operator>");
					pString.append(st1.nextToken());
					pString.append("</Operator>\n");
				}
				if(st1.hasMoreElements())
				{
					pString.append("    <IndexValue>");
					pString.append(st1.nextToken());
					pString.append("</IndexValue>\n");
				}
				if(st1.hasMoreElements())
				{
					pString.append("    <JoinCondition>");
					pString.append(st1.nextToken());
					pString.append("</JoinCondition>\n");
				}
				pString.append("  </GlobalIndexCriteria>\n");
			}
			pString.append("  </GlobalIndexCriterion>\n");
		}
		return pString.toString();
	}

	/**
	 * Writes one ISAddress: Id at >= 0, Path and Address when non-null.
	 */
	public String WriteISAddressProperty(JPDBISAddress isAddress)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <ISAddress>\n");
		if (isAddress.m_nId >= 0) {
			pString.append("    <Id>");
			pString.append(isAddress.m_nId);
			pString.append("</Id>\n");
		}
		if (isAddress.m_strPath != null) {
			pString.append("    <Path>");
			pString.append(isAddress.m_strPath);
			pString.append("</Path>\n");
		}
		if (isAddress.m_strAddress != null) {
			pString.append("    <Address>");
			pString.append(isAddress.m_strAddress);
			pString.append("</Address>\n");
		}
		pString.append("  </ISAddress>\n");
		return pString.toString();
	}

	public String WriteISIdPathProperty(JPDBISIdPath isIdPath)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <ISIdPath>\n");
		// Id has no check and is written for every ISIdPath, while Path appears only when
		// non-null.
		pString.append("    <Id>");
		pString.append(isIdPath.m_nId);
		pString.append("</Id>\n");
		if (isIdPath.m_strPath != null) {
			pString.append("    <Path>");
			pString.append(isIdPath.m_strPath);
			pString.append("</Path>\n");
		}
		pString.append("  </ISIdPath>\n");
		return pString.toString();
	}

	public String WriteISReplicateProperty(JPDBISReplicate isReplicate)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <ISReplicate>\n");
		// DocsReplicated is written for every record; SiteId only at >= 0.
		pString.append("    <DocsReplicated>");
		pString.append(isReplicate.m_nDocsReplicated);
		pString.append("</DocsReplicated>\n");
		if (isReplicate.m_nSiteId >= 0) {
			pString.append("    <SiteId>");
			pString.append(isReplicate.m_nSiteId);
			pString.append("</SiteId>\n");
		}
		pString.append("  </ISReplicate>\n");
		return pString.toString();
	}

	public String WriteISSiteProperty(JPDBISSite isSite)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <ISSite>\n");
		// Id needs > 0 here, so a site id of 0 is dropped, while PortId is written at >= 0.
		if (isSite.m_nId > 0) {
			pString.append("    <Id>");
			pString.append(isSite.m_nId);
			pString.append("</Id>\n");
		}		
		if (isSite.m_strPath != null) {
			pString.append("    <Path>");
			pString.append(isSite.m_strPath);
			pString.append("</Path>\n");
		}
		if (isSite.m_nPortId >= 0) {		
			pString.append("    <PortId>");
			pString.append(isSite.m_nPortId);
			pString.append("</PortId>\n");
		}
		if (isSite.m_strDefaultVolPath != null) {
			pString.append("    <DefaultVolPath>");
			pString.append(isSite.m_strDefaultVolPath);
			pString.append("</DefaultVolPath>\n");
		}
		pString.append("  </ISSite>\n");
		return pString.toString();
	}

	public String WriteISDocProperty(JPDBISDoc isDoc)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <ISDoc>\n");
		// DocIndex is written without a check; DocSize and VolBlockOffset appear at >= 0.
		// WriteEligibleDocList checks DocIndex at >= 0 instead and does not write VolBlockOffset.
		pString.append("    <DocIndex>");
		pString.append(isDoc.m_nDocIndex);
		pString.append("</DocIndex>\n");
		if (isDoc.m_nDocSize >= 0) {
			pString.append("    <DocSize>");
			pString.append(isDoc.m_nDocSize);
			pString.append("</DocSize>\n");		
		}
		if (isDoc.m_nVolBlockOffset >= 0) {
			pString.append("    <VolBlockOffset>");
			pString.append(isDoc.m_nVolBlockOffset);
			pString.append("</VolBlockOffset>\n");		
		}
		pString.append("  </ISDoc>\n");
		return pString.toString();
	}

	public String WriteVolumeList(Vector volumeList)
	{
		StringBuilder	pString		= new StringBuilder();
		int		noOfVolume	= volumeList.size();
		JPDBISVolume		isVolume	= null;

		// The Volumes wrapper appears only for a non-empty vector; each element must be a
		// JPDBISVolume. VolumeIndex, HomeSite and VolumeBlockSize are written at >= 0,
		// ReplicateType when non-zero and strings when non-null.
		if(noOfVolume > 0)
			pString.append("<Volumes>\n");
		for(int i = 0; i < noOfVolume; i++)
		{
			isVolume = (JPDBISVolume)volumeList.elementAt(i);
			pString.append("  <Volume>\n");
			if(isVolume.m_nVolumeId >= 0)
			{
				pString.append("    <VolumeIndex>");
				pString.append(isVolume.m_nVolumeId);
				pString.append("</VolumeIndex>\n");
			}
			if(isVolume.m_nHomeSite >= 0)
			{
				pString.append("    <HomeSite>");
				pString.append(isVolume.m_nHomeSite);
				pString.append("</HomeSite>\n");
			}
			if(isVolume.m_strVolumeName != null)
			{
				pString.append("    <VolumeName>");
				pString.append(isVolume.m_strVolumeName);
				pString.append("</VolumeName>\n");
			}
			if(isVolume.m_cReplicateType != 0)
			{
				pString.append("    <ReplicateType>");
				pString.append(isVolume.m_cReplicateType);
				pString.append("</ReplicateType>\n");
			}
			if(isVolume.m_nVolBlockSize >= 0)
			{
				pString.append("    <VolumeBlockSize>");
				pString.append(isVolume.m_nVolBlockSize);
				pString.append("</VolumeBlockSize>\n");
			}
			if(isVolume.m_strDefVolumePath != null)
			{
				pString.append("    <DefaultVolumePath>");
				pString.append(isVolume.m_strDefVolumePath);
				pString.append("</DefaultVolumePath>\n");
			}
			if(isVolume.m_strSiteName != null)
			{
				pString.append("    <SiteName>");
				pString.append(isVolume.m_strSiteName);
				pString.append("</SiteName>\n");
			}
			pString.append("  </Volume>\n");
		}
		if(noOfVolume > 0)
			pString.append("</Volumes>\n");
		return pString.toString();
	}

	public String WriteReplicatedDoc(JPDBInteger docIndex)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <ReplicatedDoc>\n");
		pString.append("    <DocumentISIndex>");
		// The value held by the JPDBInteger wrapper is written under DocumentISIndex with no
		// check.
		pString.append(docIndex.value);
		pString.append("</DocumentISIndex>\n");
		pString.append("  </ReplicatedDoc>\n");
		return pString.toString();
	}
	public String WriteISVolReplica(JPDBISVolReplica isVol)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <ISVolReplica>\n");
		// Every field is written without a check; SiteId takes its value from m_nId and
		// SiteAddress from m_strPath, and a null string is appended by StringBuilder as the text
		// null.
		pString.append("    <VolumeIndex>");
		pString.append(isVol.m_nVolumeId);
		pString.append("</VolumeIndex>\n");
		pString.append("    <SiteId>");
		pString.append(isVol.m_nId);
		pString.append("</SiteId>\n");
		pString.append("    <SiteAddress>");
		pString.append(isVol.m_strPath);
		pString.append("</SiteAddress>\n");
		pString.append("    <PortId>");
		pString.append(isVol.m_nPortId);
		pString.append("</PortId>\n");
		pString.append("    <DefaultVolumePath>");
		pString.append(isVol.m_strDefaultVolPath);
		pString.append("</DefaultVolumePath>\n");
		pString.append("  </ISVolReplica>\n");
		return pString.toString();
	}
	public String WriteFragmentProperty(JPDBFragment isFrag)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Fragment>\n");
		// Id, SpaceFragment and CurrentOffset are written for every fragment; only Path is
		// optional.
		pString.append("    <Id>");
		pString.append(isFrag.m_nId);
		pString.append("</Id>\n");
		if (isFrag.m_strPath != null) {
			pString.append("    <Path>");
			pString.append(isFrag.m_strPath);
			pString.append("</Path>\n");
		}
		pString.append("    <SpaceFragment>");
		pString.append(isFrag.m_nFragment);
		pString.append("</SpaceFragment>\n");
		pString.append("    <CurrentOffset>");
		pString.append(isFrag.m_nCurrentOffset);
		pString.append("</CurrentOffset>\n");
		pString.append("  </Fragment>\n");
		return pString.toString();
	}
	public String WriteAttachment(JPDBAttachment attachment)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Attachment>\n");
		// Every attachment tag is written unconditionally, so null strings appear as the text
		// null. AttachmentName takes its value from m_strNotes.
		pString.append("    <ObjectIndex>");
		pString.append(attachment.m_nObjectId);
		pString.append("</ObjectIndex>\n");
		pString.append("    <ObjectType>");
		pString.append(attachment.m_cObjectType);
		pString.append("</ObjectType>\n");
		pString.append("    <PageNo>");
		pString.append(attachment.m_nPageNo);
		pString.append("</PageNo>\n");
		pString.append("    <ISIndex>");
		// ISIndex joins image and volume indexes with #, the same layout WriteVersionProperty and
		// WriteFTSDocument use; image 5 and volume 2 give 5#2.
		pString.append(attachment.m_nImageIndex+"#"+attachment.m_nVolumeIndex);
		pString.append("</ISIndex>\n");
		pString.append("    <AttachmentName>");
		pString.append(attachment.m_strNotes);
		pString.append("</AttachmentName>\n");
		pString.append("    <Owner>");
		pString.append(attachment.m_strOwner);
		pString.append("</Owner>\n");
		pString.append("    <NoOfObjects>");
		pString.append(attachment.m_nNoOfObjects);
		pString.append("</NoOfObjects>\n");
		pString.append("    <LoginUserRights>");
		pString.append(attachment.m_strLoginUserRights);
		pString.append("</LoginUserRights>\n");
		pString.append("  </Attachment>\n");
		return pString.toString();
	}
	public String WriteForm(JPDBForm Form)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Form>\n");
		// FormIndex and DataDefIndex need > 0, while Owner is a number written at >= 0; string
		// fields appear when non-null.
		if (Form.m_nFormIndex > 0) {
			pString.append("    <FormIndex>");
			pString.append(Form.m_nFormIndex);
			pString.append("</FormIndex>\n");
		}
		if (Form.m_strFormName != null) {
			pString.append("    <FormName>");
			pString.append(Form.m_strFormName);
			pString.append("</FormName>\n");
		}
		if (Form.m_cFormType != 0 ) {
			pString.append("    <FormType>");
			pString.append(Form.m_cFormType);
			pString.append("</FormType>\n");
		}
		if (Form.m_nOwner >= 0) {		
			pString.append("    <Owner>");
			pString.append(Form.m_nOwner);
			pString.append("</Owner>\n");
		}
		if (Form.m_strCreatedDateTime != null) {		
			pString.append("    <CreationDateTime>");
			pString.append(Form.m_strCreatedDateTime);
			pString.append("</CreationDateTime>\n");
		}
		if (Form.m_strRevisedDateTime != null) {
			pString.append("    <RevisedDateTime>");
			pString.append(Form.m_strRevisedDateTime);
			pString.append("</RevisedDateTime>\n");
		}		
		if (Form.m_strAccessedDateTime != null) {		
			pString.append("    <AccessedDateTime>");
			pString.append(Form.m_strAccessedDateTime);
			pString.append("</AccessedDateTime>\n");
		}	
		if (Form.m_nDataDefIndex > 0) {		
			pString.append("    <DataDefIndex>");
			pString.append(Form.m_nDataDefIndex);
			pString.append("</DataDefIndex>\n");
		}
		if (Form.m_strDataDefName != null) {		
			pString.append("    <DataDefName>");
			pString.append(Form.m_strDataDefName);
			pString.append("</DataDefName>\n");
		}
		if (Form.m_strComment != null) {
			pString.append("    <Comment>");
			pString.append(Form.m_strComment);
			pString.append("</Comment>\n");
		}
		if (Form.m_strFormBuffer != null) {		/* this will be actual text buffer */
			pString.append("    <FormBuffer>");
			pString.append(Form.m_strFormBuffer);
			pString.append("</FormBuffer>\n");
		}
		pString.append("  </Form>\n");
		return pString.toString();
	}
	public String WriteFTSDocument(JPDBFTSDocument ftsDocument)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <FTSDocument>\n");
		// FTSIndex and DocumentIndex need > 0; DocumentType and FTSFlag appear when non-zero.
		if (ftsDocument.m_nFtsIndex > 0) {		
			pString.append("    <FTSIndex>");
			pString.append(ftsDocument.m_nFtsIndex);
			pString.append("</FTSIndex>\n");
		}		
		if (ftsDocument.m_nDocIndex > 0) {
			pString.append("    <DocumentIndex>");
			pString.append(ftsDocument.m_nDocIndex);
			pString.append("</DocumentIndex>\n");
		}
		if (ftsDocument.m_strDocumentName != null) {		
			pString.append("    <DocumentName>");
			pString.append(ftsDocument.m_strDocumentName);
			pString.append("</DocumentName>\n");
		}
		if (ftsDocument.m_cDocType != 0) {			
			pString.append("    <DocumentType>");
			pString.append(ftsDocument.m_cDocType);
			pString.append("</DocumentType>\n");
		}
		if (ftsDocument.m_strCreatedByAppName != null) {
			pString.append("    <CreatedByAppName>");
			pString.append(ftsDocument.m_strCreatedByAppName);
			pString.append("</CreatedByAppName>\n");
		}
		if (ftsDocument.m_strFtsDBPath != null) {		
			pString.append("    <FTSDatabasePath>");
			pString.append(ftsDocument.m_strFtsDBPath);
			pString.append("</FTSDatabasePath>\n");
		}
		if (ftsDocument.m_cFtsFlag != 0) {	
			pString.append("    <FTSFlag>");
			pString.append(ftsDocument.m_cFtsFlag);
			pString.append("</FTSFlag>\n");
		}
		// ISIndex appears when the image index is >= 0 and joins image and volume as image#volume;
		// the volume index is not tested, so a negative volume still appears.
		if (ftsDocument.m_nImageIndex >= 0) {	
			pString.append("    <ISIndex>");
			pString.append(ftsDocument.m_nImageIndex+"#"+ftsDocument.m_nVolumeIndex);
			pString.append("</ISIndex>\n");
		}
		pString.append("  </FTSDocument>\n");
		return pString.toString();
	}
	/**
	 * Pairs with EndTag to wrap pieces the caller builds separately; both use the same two-space
	 * indent, so StartTag("X") gives two spaces, <X> and a newline. The tag name is not checked.
	 */
	public String StartTag(String tag)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  ");
		pString.append("<");
		pString.append(tag);
		pString.append(">\n");
		return pString.toString();
	}
	/**
	 * Counterpart of StartTag; EndTag("X") gives two spaces, </X> and a newline.
	 */
	public String EndTag(String tag)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  ");
		pString.append("</");
		pString.append(tag);
		pString.append(">\n");
		return pString.toString();
	}
	public String WriteReferenceList(Vector refList)
	{
		StringBuilder pString = new StringBuilder();
		// The FolderReferences wrapper is written even for an empty vector, unlike most other list
		// writers. Each element must be a JPDBReference.
		pString.append("  <FolderReferences>\n");	
		for (int i = 0; i < refList.size(); i++) {
			JPDBReference ref = (JPDBReference)refList.elementAt(i);
			pString.append("  <Reference>\n");
			if (ref.m_nFolderIndex > 0) {
				pString.append("    <FolderIndex>");
				pString.append(ref.m_nFolderIndex);
				pString.append("</FolderIndex>\n");
			}
			// Name, rights and filed date-time are tested with equals(""), so these fields must be
			// non-null, and an empty string omits the tag. Values are trimmed after the test, so a
			// value of only spaces still writes a tag with empty content. FiledByUser alone is
			// null-checked. FolderIndex needs > 0.
			if (!(ref.m_strFolderName.equals(""))) {
				pString.append("    <FolderName>");
				pString.append(ref.m_strFolderName.trim());
				pString.append("</FolderName>\n");
			}
			if (!(ref.m_strRights.equals(""))) {
				pString.append("    <Rights>");
				pString.append(ref.m_strRights.trim());
				pString.append("</Rights>\n");
			}
			if (!(ref.m_strFiledDatetime.equals(""))) {
				pString.append("    <FileDatetime>");
				pString.append(ref.m_strFiledDatetime.trim());
				pString.append("</FileDatetime>\n");
			}
			if (ref.m_strFiledByUser != null) {
				pString.append("    <FiledByUser>");
				pString.append(ref.m_strFiledByUser.trim());
				pString.append("</FiledByUser>\n");
			}
			pString.append("  </Reference>\n");
		}
		pString.append("  </FolderReferences>\n");
		return pString.toString();
	}
	public String WriteCabinetList(Vector cabinetList)
	{
		StringBuilder pString = new StringBuilder();
		// The Cabinets wrapper is written even when the vector is empty.
		pString.append("  <Cabinets>\n");	
		for (int i = 0; i < cabinetList.size(); i++) {
			JPDBCabinetStructure cabinet = (JPDBCabinetStructure)cabinetList.elementAt(i);
			pString.append("  <CabinetStructure>\n");			
			// Cabinet name, DSN name, server name and database type are tested with equals(""), so
			// each must be non-null; an empty string omits the tag, and values are trimmed after
			// the test, so spaces alone give an empty tag. CabinetType appears when non-zero.
			if (!(cabinet.m_strCabinetName.equals(""))) {
				pString.append("    <CabinetName>");
				pString.append(cabinet.m_strCabinetName.trim());
				pString.append("</CabinetName>\n");
			}
			if (!(cabinet.m_strDSNName.equals(""))) {
				pString.append("    <DSNName>");
				pString.append(cabinet.m_strDSNName.trim());
				pString.append("</DSNName>\n");
			}
			if (cabinet.m_cCabinetType != 0) {
				pString.append("    <CabinetType>");	
				pString.append(cabinet.m_cCabinetType);
				pString.append("</CabinetType>\n");
			}
			if (!(cabinet.m_strServerName.equals(""))) {
				pString.append("    <ServerName>");
				pString.append(cabinet.m_strServerName.trim());
				pString.append("</ServerName>\n");
			}
			if (!(cabinet.m_strDatabaseType.equals(""))) {
				pString.append("    <DatabaseType>");
				pString.append(cabinet.m_strDatabaseType.trim());
				pString.append("</DatabaseType>\n");
			}

			pString.append("  </CabinetStructure>\n");	
		}
		pString.append("  </Cabinets>\n");
		return pString.toString();
	}
	public String WriteMessage(JPDBMessage message)
	{
		StringBuilder pString = new StringBuilder();

		pString.append("  <Message>\n");
		if (message.m_strImportance != null) {		
			pString.append("    <Importance>");
			pString.append(message.m_strImportance);
			pString.append("</Importance>\n");
		}
		if (message.m_strSenstivity != null) {		
			pString.append("    <Senstivity>");
			pString.append(message.m_strSenstivity);
			pString.append("</Senstivity>\n");
		}
		if (message.m_nSize > 0) {
			pString.append("    <Size>");
			pString.append(message.m_nSize);
			pString.append("</Size>\n");
		}
		if (message.m_strReplyDatetime != null) {		
			pString.append("    <ReplyDateTime>");
			pString.append(message.m_strReplyDatetime);
			pString.append("</ReplyDateTime>\n");
		}
		if (message.m_strSentOn != null) {	
			pString.append("    <SentOn>");
			pString.append(message.m_strSentOn);
			pString.append("</SentOn>\n");
		}
		if (message.m_strDeferredDatetime != null) {	
			pString.append("    <DeferredUntil>");
			pString.append(message.m_strDeferredDatetime);
			pString.append("</DeferredUntil>\n");
		}
		if (message.m_strExpiryDatetime != null) {		
			pString.append("    <ExpiryDateTime>");
			pString.append(message.m_strExpiryDatetime);
			pString.append("</ExpiryDateTime>\n");
		}
		if (message.m_strFromUser != null) {	
			pString.append("    <FromUser>");
			pString.append(message.m_strFromUser);
			pString.append("</FromUser>\n");
		}
		if (message.m_strToUser != null) {
			pString.append("    <ToUser>");
			pString.append(message.m_strToUser);
			pString.append("</ToUser>\n");
		}
		if (message.m_strSubject != null) {		
			pString.append("    <Subject>");
			pString.append(message.m_strSubject);
			pString.append("</Subject>\n");
		}
		if (message.m_strRepliesSentTo != null) {		
			pString.append("    <RepliesSentTo>");
			pString.append(message.m_strRepliesSentTo);
			pString.append("</RepliesSentTo>\n");
		}
		if (message.m_strCC != null) {
			pString.append("    <Cc>");
			pString.append(message.m_strCC);
			pString.append("</Cc>\n");
		}
		if (message.m_nMessageFolderId > 0) {
			pString.append("    <MessageFolderId>");
			pString.append(message.m_nMessageFolderId);
			pString.append("</MessageFolderId>\n");
		}
		if (message.m_nRelationFolderId > 0) {
			pString.append("    <RelationFolderId>");
			pString.append(message.m_nRelationFolderId);
			pString.append("</RelationFolderId>\n");
		}
		if (message.m_cReplyAwaited != 0) {
			pString.append("    <ReplyAwaited>");
			pString.append(message.m_cReplyAwaited);
			pString.append("</ReplyAwaited>\n");
		}
		// The Attachments element appears only for a non-null, non-empty vector. Size,
		// MessageFolderId and RelationFolderId above need > 0 and ReplyAwaited must be non-zero.
		if (message.m_vSysAttachment != null && message.m_vSysAttachment.size() > 0) {
			pString.append("<Attachments>");
			for (int i = 0; i < message.m_vSysAttachment.size(); i++) {	
				pString.append("    <SystemAttachment>");
				// Elements are appended through StringBuilder.append(Object), so each element's
				// toString supplies the text and no cast is needed.
				pString.append(message.m_vSysAttachment.elementAt(i));
				pString.append("</SystemAttachment>\n");
			}
			pString.append("</Attachments>");
		}
		pString.append("  </Message>\n");
		return pString.toString();
	}

	public String WriteAlarm(JPDBAlarm alarm)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Alarm>\n");
		// AlarmIndex, ObjectId, UserIndex, DocumentSize and NoOfPages are written at >= 0;
		// ActionType and SetByUser need > 0; type, generated and inform-mode flags appear when
		// non-zero.
		if (alarm.m_nAlarmIndex >= 0) {	
			pString.append("    <AlarmIndex>");
			pString.append(alarm.m_nAlarmIndex);
			pString.append("</AlarmIndex>\n");
		}
		if (alarm.m_cAlarmType != 0) {	
			pString.append("    <AlarmType>");
			pString.append(alarm.m_cAlarmType);
			pString.append("</AlarmType>\n");
		}
		if (alarm.m_cObjectType != 0) {	
			pString.append("    <ObjectType>");
			pString.append(alarm.m_cObjectType);
			pString.append("</ObjectType>\n");
		}
		if (alarm.m_nObjectId >= 0) {	
			pString.append("    <ObjectId>");
			pString.append(alarm.m_nObjectId);
			pString.append("</ObjectId>\n");
		}
		if (alarm.m_nUserIndex >= 0) {	
			pString.append("    <UserIndex>");
			pString.append(alarm.m_nUserIndex);
			pString.append("</UserIndex>\n");
		}
		if (alarm.m_strSetForUser != null) {	
			pString.append("    <SetForUser>");
			pString.append(alarm.m_strSetForUser);
			pString.append("</SetForUser>\n");
		}
		if (alarm.m_nActionType > 0) {	
			pString.append("    <ActionType>");
			pString.append(alarm.m_nActionType);
			pString.append("</ActionType>\n");
		}
		if (alarm.m_cAlarmGenerated != 0) {	
			pString.append("    <AlarmGenerated>");
			pString.append(alarm.m_cAlarmGenerated);
			pString.append("</AlarmGenerated>\n");
		}
		if (alarm.m_strAlarmDateTime != null) {	
			pString.append("    <AlarmDateTime>");	
			pString.append(alarm.m_strAlarmDateTime);
			pString.append("</AlarmDateTime>\n");
		}
		if (alarm.m_strUserName != null) {	
			pString.append("    <UserName>");
			pString.append(alarm.m_strUserName);
			pString.append("</UserName>\n");
		}
		if (alarm.m_strObjectName != null) {	
			pString.append("    <ObjectName>");
			pString.append(alarm.m_strObjectName);
			pString.append("</ObjectName>\n");
		}
		// SetByUser needs > 0 here, while WriteReminder writes its SetByUser from 0.
		if (alarm.m_nSetByUser > 0) {	
			pString.append("    <SetByUser>");
			pString.append(alarm.m_nSetByUser);
			pString.append("</SetByUser>\n");
		}
		if (alarm.m_cDocumentType != 0) {	
			pString.append("    <DocumentType>");
			pString.append(alarm.m_cDocumentType);
			pString.append("</DocumentType>\n");
		}
		if (alarm.m_nDocumentSize >= 0) {	
			pString.append("    <DocumentSize>");
			pString.append(alarm.m_nDocumentSize);
			pString.append("</DocumentSize>\n");
		}
		if (alarm.m_nNoOfPages >= 0) {	
			pString.append("    <NoOfPages>");
			pString.append(alarm.m_nNoOfPages);
			pString.append("</NoOfPages>\n");
		}
		if (alarm.m_strDocImageIndex != null) {
			pString.append("    <ISIndex>");
			pString.append(alarm.m_strDocImageIndex);
			pString.append("</ISIndex>\n");
		}
		if (alarm.m_strCreatedByAppName != null) {		
			pString.append("    <CreatedByAppName>");
			pString.append(alarm.m_strCreatedByAppName);
			pString.append("</CreatedByAppName>\n");
		}
		if (alarm.m_cInformMode != 0) {		
			pString.append("    <InformMode>");
			pString.append(alarm.m_cInformMode);
			pString.append("</InformMode>\n");
		}
		if (alarm.m_strComment != null) {		
			pString.append("    <Comment>");
			pString.append(alarm.m_strComment);
			pString.append("</Comment>\n");
		}
		pString.append("  </Alarm>\n");
		return pString.toString();
	}

	public String WriteReminder(JPDBReminder reminder)
	{
		StringBuilder pString = new StringBuilder();
		pString.append("  <Reminder>\n");
		if (reminder.m_nReminderIndex >= 0) {	
			pString.append("    <ReminderIndex>");
			pString.append(reminder.m_nReminderIndex);
			pString.append("</ReminderIndex>\n");
		}
		if (reminder.m_nUserIndex >= 0) {	
			pString.append("    <UserIndex>");
			pString.append(reminder.m_nUserIndex);
			pString.append("</UserIndex>\n");
		}
		if (reminder.m_nDocIndex >= 0) {	
			pString.append("    <DocumentIndex>");
			pString.append(reminder.m_nDocIndex);
			pString.append("</DocumentIndex>\n");
		}
		if (reminder.m_strReminderDateTime != null) {	
			pString.append("    <ReminderDateTime>");
			pString.append(reminder.m_strReminderDateTime);
			pString.append("</ReminderDateTime>\n");
		}
		if (reminder.m_strComment != null) {			
			pString.append("    <Comment>");
			pString.append(reminder.m_strComment);
			pString.append("</Comment>\n");
		}
		if (reminder.m_strDocName != null) {		
			pString.append("    <DocumentName>");
			pString.append(reminder.m_strDocName);
			pString.append("</DocumentName>\n");
		}
		// Reminder numbers, including SetByUser, use >= 0, so 0 is written and only a negative
		// value marks a field unset.
		if (reminder.m_nSetByUser >= 0) {	
			pString.append("    <SetByUser>");
			pString.append(reminder.m_nSetByUser);
			pString.append("</SetByUser>\n");
		}
		if (reminder.m_strUserName != null) {		
			pString.append("    <UserName>");
			pString.append(reminder.m_strUserName);
			pString.append("</UserName>\n");
		}
		if (reminder.m_cDocumentType != 0) {
			pString.append("    <DocumentType>");
			pString.append(reminder.m_cDocumentType);
			pString.append("</DocumentType>\n");
		}
		if (reminder.m_nDocumentSize >= 0) {
			pString.append("    <DocumentSize>");
			pString.append(reminder.m_nDocumentSize);
			pString.append("</DocumentSize>\n");
		}
		if (reminder.m_nNoOfPages >= 0) {
			pString.append("    <NoOfPages>");
			pString.append(reminder.m_nNoOfPages);
			pString.append("</NoOfPages>\n");
		}
		if (reminder.m_strDocImageIndex != null) {	
			pString.append("    <ISIndex>");
			pString.append(reminder.m_strDocImageIndex);
			pString.append("</ISIndex>\n");
		}
		if (reminder.m_strCreatedByAppName != null) {		
			pString.append("    <CreatedByAppName>");
			pString.append(reminder.m_strCreatedByAppName);
			pString.append("</CreatedByAppName>\n");	
		}
		if (reminder.m_cInformMode != 0) {		
			pString.append("    <InformMode>");
			pString.append(reminder.m_cInformMode);
			pString.append("</InformMode>\n");
		}
		pString.append("  </Reminder>\n");
		return pString.toString();
	}

	public String WriteEligibleDocList(Vector eligibleDocList)
	{
		StringBuilder		pString			= new StringBuilder();
		int			eligibleDocCount	= eligibleDocList.size();
		JPDBISDoc 				eligibleDoc			= null;

		// The ISDocList wrapper appears only for a non-empty vector; each element must be a
		// JPDBISDoc or the cast throws ClassCastException.
		if(eligibleDocCount > 0)
			pString.append("<ISDocList>\n");

		for(int i = 0; i < eligibleDocCount; i++)
		{
			eligibleDoc = (JPDBISDoc)eligibleDocList.elementAt(i);
			pString.append("  <ISDoc>\n");
			// DocIndex is checked with >= 0 here, unlike WriteISDocProperty, which writes it
			// without a check; VolBlockOffset is not written in this list form.
			if(eligibleDoc.m_nDocIndex >= 0)
			{
				pString.append("    <DocIndex>");
				pString.append(eligibleDoc.m_nDocIndex);
				pString.append("</DocIndex>\n");
			}
			if(eligibleDoc.m_nDocSize >= 0)
			{
				pString.append("    <DocSize>");
				pString.append(eligibleDoc.m_nDocSize);
				pString.append("</DocSize>\n");
			}
			pString.append("  </ISDoc>\n");
		}
		if(eligibleDocCount > 0)
			pString.append("</ISDocList>\n");
		
		return pString.toString();
	}
}
