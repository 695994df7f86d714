package Jdts.DataObject;

// To store the properties of a cabinet

public class JPDBCabinetProperty {
    // name of the cabinet
    public String m_strCabinetName;

    // cabinet type
    public char m_cCabinetType;

    // security level
    public int m_nSecurityLevel;

    // version flag
    public char m_cVersionFlag;

    // image volume index
    public int m_nImageVolumeIndex;

    // created date time
    public String m_strCreatedDateTime;

    // rights of the logged in user
    public String m_strLoginUserRights;

    // full text search database path
    public String m_strFTSDatabasePath;

    // cabinet lock flag
    public char m_cCabinetLockFlag;

    // user who locked the cabinet
    public String m_strLockByUser;

    // index of the logged in user
    public short m_nLoginUserIndex;

    // string of privileges
    public String m_strPrivileges;

    public JPDBCabinetProperty() {
        m_strCabinetName = null;
        m_cCabinetType = '\0';
        m_nSecurityLevel = 0;
        m_cVersionFlag = '\0';
        m_nImageVolumeIndex = 0;
        m_strCreatedDateTime = null;
        m_strLoginUserRights = null;
        m_strFTSDatabasePath = null;
        m_cCabinetLockFlag = '\0';
        m_strLockByUser = null;
        m_nLoginUserIndex = 0;
        m_strPrivileges = null;
    }
};
