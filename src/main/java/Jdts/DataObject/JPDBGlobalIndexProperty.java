package Jdts.DataObject;

// To store a global index and its value

public class JPDBGlobalIndexProperty {
    // index id
    public int m_nIndexId;

    // name of the index
    public String m_strIndexName;

    // type of the index
    public char m_cIndexType;

    // length of the index
    public int m_nIndexLength;

    // value of the index
    public String m_strIndexValue;

    // global or data field flag
    public char m_cGlobalOrDataFlag;

    public JPDBGlobalIndexProperty() {
        m_nIndexId = 0;
        m_strIndexName = null;
        m_cIndexType = '\0';
        m_nIndexLength = 0;
        m_strIndexValue = null;
        m_cGlobalOrDataFlag = '\0';
    }
};
