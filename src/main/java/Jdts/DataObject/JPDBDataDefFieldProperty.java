package Jdts.DataObject;

// To store one field of a data definition

public class JPDBDataDefFieldProperty {
    // index id of the field
    public int m_nIndexId;

    // name of the field
    public String m_strIndexName;

    // type of the field
    public char m_cIndexType;

    // length of the field
    public int m_nIndexLength;

    // attribute of the field
    public int m_nIndexAttribute;

    // useful info flag
    public char m_cUsefulInfoFlag;

    // useful info size
    public short m_nUsefulInfoSize;

    // global or data field flag
    public char m_cGlobalOrDataFlag;

    public JPDBDataDefFieldProperty() {
        m_nIndexId = 0;
        m_strIndexName = null;
        m_cIndexType = '\0';
        m_nIndexLength = 0;
        m_nIndexAttribute = 0;
        m_cUsefulInfoFlag = '\0';
        m_nUsefulInfoSize = 0;
        m_cGlobalOrDataFlag = '\0';
    }
};
