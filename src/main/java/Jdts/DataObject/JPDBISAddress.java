package Jdts.DataObject;

// To store an image server site id with its path,
// address, port and SMS type

public class JPDBISAddress {
    // Site id
    public short m_nId;

    // Site path (or site name)
    public String m_strPath;

    // Site address
    public String m_strAddress;

    // Port id
    public String m_strPort;

    // SMS type
    public short m_strType;

    public JPDBISAddress() {
        // Initialize values
        m_nId = 0;
        m_strPath = null;
        m_strAddress = null;
        m_strPort = "";
        m_strType = 0;
    }
};
