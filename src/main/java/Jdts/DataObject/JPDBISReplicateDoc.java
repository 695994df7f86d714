package Jdts.DataObject;

// To store the document count and size sum of a
// volume at a site

public class JPDBISReplicateDoc {
    // Number of documents
    public int m_nDocsReplicated;

    // Site id
    public short m_nSiteId;

    // Volume id
    public short m_nVolumeId;

    // Sum of document sizes (or total / free size)
    public long m_nSumDocSize;

    public JPDBISReplicateDoc() {
        // Initialize values
        m_nDocsReplicated = 0;
        m_nSiteId = 0;
        m_nVolumeId = 0;
        m_nSumDocSize = 0;
    }
};
