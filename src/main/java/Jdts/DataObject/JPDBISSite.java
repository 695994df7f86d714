package Jdts.DataObject;

// To store an image server site id with its path,
// port and default volume path

public class JPDBISSite {
    // Site id
    public short m_nId;

    // Site path
    public String m_strPath;

    // Port id
    public short m_nPortId;

    // Default volume path
    public String m_strDefaultVolPath;

    public JPDBISSite() {
        // Initialize values
        m_nId = 0;
        m_strPath = null;
        m_nPortId = 0;
        m_strDefaultVolPath = null;
    }
};
