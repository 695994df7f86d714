package Jdts.DataObject;

// To store an application and its icon

public class JPDBApplicationProperty {
    // application icon
    public String m_strApplicationIcon;

    // application index
    public int m_nCreatedByApp;

    // application name
    public String m_strCreatedByAppName;

    public JPDBApplicationProperty() {
        m_strApplicationIcon = "";
        m_nCreatedByApp = 0;
        m_strCreatedByAppName = null;
    }
};
