package Jdts.DataObject;

// To store a volume block id and path with its space
// fragment and current offset

public class JPDBFragment {
    // Volume block id
    public int m_nId;

    // Volume block path
    public String m_strPath;

    // Space fragment in the volume block
    public int m_nFragment;

    // Current offset in the volume block
    public int m_nCurrentOffset;

    public JPDBFragment() {
        // Initialize values
        m_nId = 0;
        m_strPath = null;
        m_nFragment = 0;
        m_nCurrentOffset = 0;
    }
};
