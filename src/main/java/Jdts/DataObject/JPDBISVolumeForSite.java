package Jdts.DataObject;

// To store a volume of a site with its current
// volume block

public class JPDBISVolumeForSite {
    // Volume id
    public short m_nVolumeId;

    // Volume name
    public String m_strVolumeName;

    // Volume block size
    public short m_nVolBlockSize;

    // Current volume block
    public int m_nCurrentVolBlock;

    // Default volume path
    public String m_strDefVolumePath;

    public JPDBISVolumeForSite() {
        // Initialize values
        m_nVolumeId = 0;
        m_strVolumeName = "";
        m_nVolBlockSize = 0;
        m_nCurrentVolBlock = 0;
        m_strDefVolumePath = "";
    }
};
