package Jdts.DataObject;

import java.util.Vector;

// To store the properties of a folder and its
// data definition field values

public class JPDBFolderProperty {
    // folder index
    public int m_nFolderIndex;

    // index of the parent folder
    public int m_nParentFolderIndex;

    // number of sub folders
    public int m_nNoOfSubFolders;

    // number of documents in the folder
    public int m_nNoOfDocs;

    // folder name
    public String m_strFolderName;

    // owner name
    public String m_strOwner;

    // owner index
    public short m_nOwnerId;

    // created date time
    public String m_strCreatedDateTime;

    // revised date time
    public String m_strRevisedDateTime;

    // access date time
    public String m_strAccessDateTime;

    // deleted date time
    public String m_strDeletedDateTime;

    // reference flag
    public char m_cReferenceFlag;

    // data definition index
    public int m_nDataDefinitionIndex;

    // data definition name
    public String m_strDataDefName;

    // access type
    public char m_cAccessType;

    // image volume index
    public int m_nImageVolIndex;

    // folder type
    public char m_cFolderType;

    // folder lock flag
    public char m_cFolderLock;

    // user who locked the folder
    public String m_strLockByUser;

    // mapped directory
    public String m_strMappedDirectory;

    // location
    public char m_cLocation;

    // expiry date time
    public String m_strExpiryDateTime;

    // version flag
    public char m_cVersionFlag;

    // comment
    public String m_strComment;

    // finalized flag
    public char m_cFinalizedFlag;

    // user who finalized the folder
    public String m_strFinalizedBy;

    // finalized date time
    public String m_strFinalizedDateTime;

    // rights of the logged in user
    public String m_strLoginUserRights;

    // fill data also flag
    public char m_cFillDataAlsoFlag;

    // access control list
    public String m_strACL;

    // more ACL flag
    public char m_cACLMoreFlag;

    // data field values (JPDBIdValues)
    public Vector m_vFolderData;

    public JPDBFolderProperty() {
        m_nFolderIndex = 0;
        m_nParentFolderIndex = 0;
        m_nNoOfSubFolders = 0;
        m_nNoOfDocs = 0;
        m_strFolderName = null;
        m_strOwner = null;
        m_nOwnerId = 0;
        m_strCreatedDateTime = null;
        m_strRevisedDateTime = null;
        m_strAccessDateTime = null;
        m_strDeletedDateTime = null;
        m_cReferenceFlag = '\0';
        m_nDataDefinitionIndex = 0;
        m_strDataDefName = null;
        m_cAccessType = '\0';
        m_nImageVolIndex = 0;
        m_cFolderType = '\0';
        m_cFolderLock = '\0';
        m_strLockByUser = null;
        m_strMappedDirectory = null;
        m_cLocation = '\0';
        m_strExpiryDateTime = null;
        m_cVersionFlag = '\0';
        m_strComment = null;
        m_cFinalizedFlag = '\0';
        m_strFinalizedBy = null;
        m_strFinalizedDateTime = null;
        m_strLoginUserRights = null;
        m_cFillDataAlsoFlag = '\0';
        m_strACL = null;
        m_cACLMoreFlag = '\0';
        m_vFolderData = new Vector();
    }
};
