package Jdts.DataObject;

// To store a folder reference with its rights and
// filing details

public class JPDBReference {
    // Folder index
    public short m_nFolderIndex;

    // Folder name
    public String m_strFolderName;

    // Rights
    public String m_strRights;

    // Filed date time
    public String m_strFiledDatetime;

    // Filed by user
    public String m_strFiledByUser;

    public JPDBReference() {
        // Initialize values
        m_nFolderIndex = 0;
        m_strFolderName = "";
        m_strRights = "";
        m_strFiledDatetime = "";
        m_strFiledByUser = null;
    }
};
