package Jdts.DataObject;

import java.math.BigDecimal;
import java.util.Vector;

// To store a document version with its
// annotation groups and attachments

public class JPDBVersionProperty {
    // Document index
    public int m_nDocIndex;

    // Parent folder index
    public int m_nParentFolderIndex;

    // Version number
    public BigDecimal m_bdVersionNo;

    // Version comment
    public String m_strVersionComment;

    // Creation date time
    public String m_strCreationDateTime;

    // Name
    public String m_strName;

    // Owner
    public String m_strOwner;

    // Created by user
    public String m_strCreatedByUser;

    // Image index
    public int m_nImageIndex;

    // Volume index
    public int m_nVolumeIndex;

    // Created by application name
    public String m_strCreatedByAppName;

    // Document size
    public int m_nDocumentSize;

    // Number of pages
    public int m_nNoOfPages;

    // User that locked the version
    public short m_nLockByUser;

    // Lock flag
    public char m_cLockFlag;

    // Annotation groups
    public Vector m_vAnnotationList;

    // Attachments
    public Vector m_vAttachmentList;

    public JPDBVersionProperty() {
        // Initialize values
        m_nDocIndex = 0;
        m_nParentFolderIndex = 0;
        m_bdVersionNo = null;
        m_strVersionComment = null;
        m_strCreationDateTime = null;
        m_strName = null;
        m_strOwner = null;
        m_strCreatedByUser = null;
        m_nImageIndex = 0;
        m_nVolumeIndex = 0;
        m_strCreatedByAppName = null;
        m_nDocumentSize = 0;
        m_nNoOfPages = 0;
        m_nLockByUser = 0;
        m_cLockFlag = '\0';
        m_vAnnotationList = new Vector();
        m_vAttachmentList = new Vector();
    }
};
