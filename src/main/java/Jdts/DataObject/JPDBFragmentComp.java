package Jdts.DataObject;

// To store the space that compaction can free in a
// volume at a site

public class JPDBFragmentComp {
    // Volume id
    public short m_nVolumeId;

    // Site id
    public short m_nHomeSite;

    // Number of available blocks
    public int m_nAvBlocks;

    // Free space
    public long m_nAvSpace;

    // Number of blocks to compact
    public int m_nCompBlocks;

    // Space freed by compaction
    public long m_nFreedSpace;

    public JPDBFragmentComp() {
        // Initialize values
        m_nVolumeId = 0;
        m_nHomeSite = 0;
        m_nAvBlocks = 0;
        m_nAvSpace = 0;
        m_nCompBlocks = 0;
        m_nFreedSpace = 0;
    }
};
