package Jdts.DataObject;

// To store a document for full text search

public class JPDBFTSDocument {
    // full text search index
    public int m_nFtsIndex;

    // document index
    public int m_nDocIndex;

    // document name
    public String m_strDocumentName;

    // document type
    public char m_cDocType;

    // name of the creating application
    public String m_strCreatedByAppName;

    // full text search database path
    public String m_strFtsDBPath;

    // full text search flag
    public char m_cFtsFlag;

    // image index
    public int m_nImageIndex;

    // volume index
    public int m_nVolumeIndex;

    public JPDBFTSDocument() {
        m_nFtsIndex = 0;
        m_nDocIndex = 0;
        m_strDocumentName = null;
        m_cDocType = '\0';
        m_strCreatedByAppName = null;
        m_strFtsDBPath = null;
        m_cFtsFlag = '\0';
        m_nImageIndex = 0;
        m_nVolumeIndex = 0;
    }
};
