package Jdts.DataObject;

// To store the rights of a user or group in an
// access control list

public class JPDBUserGroupACL {
    // User or group index
    public short m_nObjectIndex;

    // User or group name
    public String m_strObjectName;

    // User or group type
    public char m_cObjectType;

    // Rights
    public String m_strRights;

    public JPDBUserGroupACL() {
        // Initialize values
        m_nObjectIndex = 0;
        m_strObjectName = null;
        m_cObjectType = '\0';
        m_strRights = null;
    }
};
