package Jdts.DataObject;

// To store a volume with a site that holds
// its replica

public class JPDBISVolReplica {
    // Volume id
    public short m_nVolumeId;

    // Site id
    public short m_nId;

    // Site address
    public String m_strPath;

    // Port id
    public short m_nPortId;

    // Default volume path
    public String m_strDefaultVolPath;

    public JPDBISVolReplica() {
        // Initialize values
        m_nVolumeId = 0;
        m_nId = 0;
        m_strPath = "";
        m_nPortId = 0;
        m_strDefaultVolPath = "";
    }
};
