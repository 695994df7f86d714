package Jdts.DataObject;

// To store the properties of an annotation group
// and its annotation data

public class JPDBAnnotationGroupProperty {
    // access type
    public char m_cAccessType;

    // annotation group index
    public int m_nAnnotGroupIndex;

    // annotation type
    public char m_cAnnotationType;

    // page number
    public int m_nPageNo;

    // annotation group name
    public String m_strAnnotGroupName;

    // created date time
    public String m_strCreationDateTime;

    // annotation buffer
    public String m_strAnnotationBuffer;

    // rights of the logged in user
    public String m_strLoginUserRights;

    // annotation data, one byte per character
    public byte[] m_bAnnotationData;

    // owner name
    public String m_strOwner;

    // owner index
    public short m_nOwnerId;

    public JPDBAnnotationGroupProperty() {
        m_cAccessType = '\0';
        m_nAnnotGroupIndex = 0;
        m_cAnnotationType = '\0';
        m_nPageNo = 0;
        m_strAnnotGroupName = null;
        m_strCreationDateTime = null;
        m_strAnnotationBuffer = null;
        m_strLoginUserRights = null;
        m_bAnnotationData = new byte[0];
        m_strOwner = null;
        m_nOwnerId = 0;
    }
};
