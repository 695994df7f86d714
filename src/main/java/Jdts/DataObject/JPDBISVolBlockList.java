package Jdts.DataObject;

// To store a locked volume block with the user
// and process that locked it

public class JPDBISVolBlockList {
    // Site id
    public short m_nSiteId;

    // Volume id
    public short m_nVolumeId;

    // Volume block id
    public int m_nVolBlockId;

    // User that locked the block
    public int m_nUserId;

    // Process the block is locked for
    public short m_nProcId;

    public JPDBISVolBlockList() {
        // Initialize values
        m_nSiteId = 0;
        m_nVolumeId = 0;
        m_nVolBlockId = 0;
        m_nUserId = 0;
        m_nProcId = 0;
    }
};
