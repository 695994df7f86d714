package Jdts.DataObject;

// To store an attachment of a document

public class JPDBAttachment {
    // object index
    public int m_nObjectId;

    // object type
    public char m_cObjectType;

    // page number
    public int m_nPageNo;

    // image index
    public int m_nImageIndex;

    // volume index
    public int m_nVolumeIndex;

    // attachment name
    public String m_strNotes;

    // owner name
    public String m_strOwner;

    // number of objects
    public int m_nNoOfObjects;

    // rights of the logged in user
    public String m_strLoginUserRights;

    public JPDBAttachment() {
        m_nObjectId = 0;
        m_cObjectType = '\0';
        m_nPageNo = 0;
        m_nImageIndex = 0;
        m_nVolumeIndex = 0;
        m_strNotes = "";
        m_strOwner = "";
        m_nNoOfObjects = 0;
        m_strLoginUserRights = "";
    }
};
