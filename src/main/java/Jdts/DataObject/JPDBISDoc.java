/*
 * Plain mutable holder for one document's storage position and attributes, whose public fields
 * callers read and write directly. Three constructors fill different subsets of fields, and copy
 * overwrites this instance from another instance of the same class.
 */
package Jdts.DataObject;

// To store the document index and its volume block
//                              address

public class JPDBISDoc {
    // document index
    public int m_nDocIndex;

    // document size
    public int m_nDocSize;

    // volume block offset where document data stored
    public int m_nVolBlockOffset;

    public char m_cFileType;

    public String m_strFileExt;

    // Document flag
    public char m_cDocFlag;

    public String m_createdDate;

    public JPDBISDoc() {
        // Initialize values
        m_nDocIndex = 0;
        m_nDocSize = 0;
        m_nVolBlockOffset = 0;
        m_cFileType = '\0';
        m_strFileExt = null;
        m_cDocFlag = '\0';
        m_createdDate = "";
    }

    /**
     * Only the three numeric fields are set here; the char fields stay at the zero char and both
     * strings stay null, unlike the empty created date set by the no-arg constructor.
     */
    public JPDBISDoc(int nDocumentIndex, int nDocSize, int nBlockOffset) {
        m_nDocIndex = nDocumentIndex;
        m_nDocSize = nDocSize;
        m_nVolBlockOffset = nBlockOffset;
    }

    /**
     * Sets every field except m_createdDate, which stays null.
     */
    public JPDBISDoc(int nDocIndex, int nDocSize, int nVolBlockOffset, char cDocumentType,
            String strFileExt, char cDocFlag) {
        m_nDocIndex = nDocIndex;
        m_nDocSize = nDocSize;
        m_nVolBlockOffset = nVolBlockOffset;
        m_cFileType = cDocumentType;
        m_strFileExt = strFileExt;
        m_cDocFlag = cDocFlag;
    }

    /**
     * Copies field by field but skips m_createdDate, so this object keeps its own date. A null
     * argument throws NullPointerException.
     */
    public void copy(JPDBISDoc ISDoc) {
        m_nDocIndex = ISDoc.m_nDocIndex;
        m_nDocSize = ISDoc.m_nDocSize;
        m_nVolBlockOffset = ISDoc.m_nVolBlockOffset;
        m_cFileType = ISDoc.m_cFileType;
        m_strFileExt = ISDoc.m_strFileExt;
        m_cDocFlag = ISDoc.m_cDocFlag;
    }
};
