package Jdts.DataObject;

// To store a volume with its home site, name,
// replication type and block size

public class JPDBISVolume {
    // Volume id
    public short m_nVolumeId;

    // Home site id
    public short m_nHomeSite;

    // Volume name
    public String m_strVolumeName;

    // Replication type
    public char m_cReplicateType;

    // Volume block size
    public short m_nVolBlockSize;

    // Default volume path
    public String m_strDefVolumePath;

    // Site name
    public String m_strSiteName;

    public JPDBISVolume() {
        // Initialize values
        m_nVolumeId = 0;
        m_nHomeSite = 0;
        m_strVolumeName = null;
        m_cReplicateType = '\0';
        m_nVolBlockSize = 0;
        m_strDefVolumePath = null;
        m_strSiteName = null;
    }
};
