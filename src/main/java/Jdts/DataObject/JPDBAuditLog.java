package Jdts.DataObject;

// To store one audit log entry

public class JPDBAuditLog {
    // action id
    public int m_nActionId;

    // action log id
    public int m_nActionLogId;

    // index of the object
    public int m_nObjectIndex;

    // name of the object
    public String m_strObjectName;

    // type of the object
    public char m_cObjectType;

    // user index
    public short m_nUserIndex;

    // user name
    public String m_strUserName;

    // action date time
    public String m_strActionDateTime;

    // new value
    public String m_strNewValue;

    // old value
    public String m_strOldValue;

    public JPDBAuditLog() {
        m_nActionId = 0;
        m_nActionLogId = 0;
        m_nObjectIndex = 0;
        m_strObjectName = null;
        m_cObjectType = '\0';
        m_nUserIndex = 0;
        m_strUserName = null;
        m_strActionDateTime = null;
        m_strNewValue = null;
        m_strOldValue = null;
    }
};
