package Jdts.DataObject;

// To store the properties of a user group

public class JPDBGroupProperty {
    // group index
    public short m_nGroupIndex;

    // main group index
    public short m_nMainGroupIndex;

    // name of the group
    public String m_strGroupName;

    // created date time
    public String m_strCreatedDateTime;

    // expiry date time
    public String m_strExpiryDateTime;

    // string of privileges of the group
    public String m_strPrivileges;

    // owner index
    public short m_nOwnerIndex;

    // owner name
    public String m_strOwnerName;

    // comment
    public String m_strComment;

    public JPDBGroupProperty() {
        m_nGroupIndex = 0;
        m_nMainGroupIndex = 0;
        m_strGroupName = null;
        m_strCreatedDateTime = null;
        m_strExpiryDateTime = null;
        m_strPrivileges = null;
        m_nOwnerIndex = 0;
        m_strOwnerName = null;
        m_strComment = null;
    }
};
