package Jdts.DataObject;

// To store a cabinet entry of a cabinet list

public class JPDBCabinetStructure {
    // name of the cabinet
    public String m_strCabinetName;

    // data source name
    public String m_strDSNName;

    // cabinet type
    public char m_cCabinetType;

    // server name
    public String m_strServerName;

    // database type
    public String m_strDatabaseType;

    public JPDBCabinetStructure() {
        m_strCabinetName = "";
        m_strDSNName = "";
        m_cCabinetType = '\0';
        m_strServerName = "";
        m_strDatabaseType = "";
    }
};
