package Jdts.DataObject;

// To store a service with its type, host and
// database

public class JPDBServiceProperty {
    // Service index
    public short m_nServiceIndex;

    // Service type
    public String m_strServiceType;

    // Host name
    public String m_strHostName;

    // Database name
    public String m_strDBName;

    // Comment
    public String m_strComment;

    public JPDBServiceProperty() {
        // Initialize values
        m_nServiceIndex = 0;
        m_strServiceType = null;
        m_strHostName = null;
        m_strDBName = null;
        m_strComment = null;
    }
};
