package Jdts.DataObject;

import java.util.Vector;

// To store the properties of a document, its data
// field values and global indexes

public class JPDBDocumentProperty {
    // document index
    public int m_nDocumentIndex;

    // index of the parent folder
    public int m_nFolderIndex;

    // document version number
    public float m_fDocumentVersionNo;

    // number of pages
    public int m_nNoOfPages;

    // document name
    public String m_strDocumentName;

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

    // expiry date time
    public String m_strExpiryDateTime;

    // reference flag
    public char m_cReferenceFlag;

    // data definition index
    public int m_nDataDefinitionIndex;

    // data definition name
    public String m_strDataDefName;

    // version flag
    public char m_cVersionFlag;

    // access type
    public char m_cAccessType;

    // document type
    public char m_cDocumentType;

    // index of the creating application
    public int m_nCreatedByApp;

    // name of the creating application
    public String m_strCreatedByAppName;

    // image server index of the document
    public String m_strDocImageIndex;

    // image server index of the text
    public String m_strTextImageIndex;

    // document size
    public int m_nDocumentSize;

    // document order number
    public int m_nDocOrderNo;

    // filed date time
    public String m_strFileDateTime;

    // full text search document index
    public int m_nFTSDocumentIndex;

    // ODMA document index
    public String m_strODMADocumentIndex;

    // enable log flag
    public char m_cEnableLog;

    // document lock flag
    public char m_cDocumentLock;

    // user who locked the document
    public String m_strLockByUser;

    // comment
    public String m_strComment;

    // author
    public String m_strDocumentAuthor;

    // full text search flag
    public char m_cFTSFlag;

    // document status
    public char m_cDocStatus;

    // user who checked out the document
    public String m_strCheckoutBy;

    // finalized flag
    public char m_cFinalizedFlag;

    // user who finalized the document
    public String m_strFinalizedBy;

    // finalized date time
    public String m_strFinalizedDateTime;

    // rights of the logged in user
    public String m_strLoginUserRights;

    // keywords, each followed by '#'
    public String m_strKeywordsList;

    // fill data also flag
    public char m_cFillDataAlsoFlag;

    // access control list
    public String m_strACL;

    // more ACL flag
    public char m_cACLMoreFlag;

    // check out status
    public char m_cCheckOutStatus;

    // data field values (JPDBIdValues)
    public Vector m_vDocumentData;

    // global indexes (JPDBGlobalIndexProperty)
    public Vector m_vGlobalIndexData;

    public JPDBDocumentProperty() {
        m_nDocumentIndex = 0;
        m_nFolderIndex = 0;
        m_fDocumentVersionNo = 0;
        m_nNoOfPages = 0;
        m_strDocumentName = null;
        m_strOwner = null;
        m_nOwnerId = 0;
        m_strCreatedDateTime = null;
        m_strRevisedDateTime = null;
        m_strAccessDateTime = null;
        m_strDeletedDateTime = null;
        m_strExpiryDateTime = null;
        m_cReferenceFlag = '\0';
        m_nDataDefinitionIndex = 0;
        m_strDataDefName = null;
        m_cVersionFlag = '\0';
        m_cAccessType = '\0';
        m_cDocumentType = '\0';
        m_nCreatedByApp = 0;
        m_strCreatedByAppName = null;
        m_strDocImageIndex = null;
        m_strTextImageIndex = null;
        m_nDocumentSize = 0;
        m_nDocOrderNo = 0;
        m_strFileDateTime = null;
        m_nFTSDocumentIndex = 0;
        m_strODMADocumentIndex = null;
        m_cEnableLog = '\0';
        m_cDocumentLock = '\0';
        m_strLockByUser = null;
        m_strComment = null;
        m_strDocumentAuthor = null;
        m_cFTSFlag = '\0';
        m_cDocStatus = '\0';
        m_strCheckoutBy = null;
        m_cFinalizedFlag = '\0';
        m_strFinalizedBy = null;
        m_strFinalizedDateTime = null;
        m_strLoginUserRights = null;
        m_strKeywordsList = null;
        m_cFillDataAlsoFlag = '\0';
        m_strACL = null;
        m_cACLMoreFlag = '\0';
        m_cCheckOutStatus = '\0';
        m_vDocumentData = new Vector();
        m_vGlobalIndexData = new Vector();
    }
};
