package Jdts.DataObject;

// To store an id with its path

public class JPDBISIdPath {
    // Id
    public int m_nId;

    // Path
    public String m_strPath;

    public JPDBISIdPath() {
        // Initialize values
        m_nId = 0;
        m_strPath = null;
    }
};
