package Jdts.DataObject;

// To store the number of documents replicated
// to a site

public class JPDBISReplicate {
    // Number of documents replicated
    public int m_nDocsReplicated;

    // Site id
    public short m_nSiteId;

    public JPDBISReplicate() {
        // Initialize values
        m_nDocsReplicated = 0;
        m_nSiteId = 0;
    }
};
