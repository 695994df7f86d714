package Jdts.DataObject;

// To store the criteria of a search

public class JPDBSearchProperty {
    // Folder ids to look in, '#' separated
    public String m_strFolderIdList;

    // Include sub folders flag
    public char m_cAddSubFolderFlag;

    // Name criteria
    public String m_strName;

    // Owner criteria
    public String m_strOwner;

    // Creation date range
    public String m_strCreatedDateTimeCriteria;

    // Expiry date range
    public String m_strExpiryDateTimeCriteria;

    // Access date range
    public String m_strAccessDateTimeCriteria;

    // Revised date range
    public String m_strRevisedDateTimeCriteria;

    // Data definition indexes
    public String m_strDDIList;

    // Data definition index searched on
    public int m_nSearchOnDDI;

    // Data definition criteria
    public String m_strDDSearchCriteria;

    // Search scope
    public short m_nSearchScope;

    // Previous result list
    public String m_strPrevFolderList;

    // Order by
    public int m_nOrderBy;

    // Search on alias flag
    public char m_cAliasFlag;

    // Keywords
    public String m_strKeywordList;

    // Global index criteria
    public String m_strGlobalIndexList;

    public JPDBSearchProperty() {
        // Initialize values
        m_strFolderIdList = "";
        m_cAddSubFolderFlag = '\0';
        m_strName = null;
        m_strOwner = null;
        m_strCreatedDateTimeCriteria = null;
        m_strExpiryDateTimeCriteria = null;
        m_strAccessDateTimeCriteria = null;
        m_strRevisedDateTimeCriteria = null;
        m_strDDIList = null;
        m_nSearchOnDDI = 0;
        m_strDDSearchCriteria = "";
        m_nSearchScope = 0;
        m_strPrevFolderList = null;
        m_nOrderBy = 0;
        m_cAliasFlag = '\0';
        m_strKeywordList = null;
        m_strGlobalIndexList = null;
    }
};
