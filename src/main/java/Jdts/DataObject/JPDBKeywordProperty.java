package Jdts.DataObject;

import java.util.Vector;

// To store a keyword and its aliases

public class JPDBKeywordProperty {
    // keyword index
    public int m_nKeywordIndex;

    // group index
    public short m_nGroupId;

    // keyword
    public String m_strKeywordValue;

    // authorization flag
    public char m_cAuthorizationFlag;

    // aliases of the keyword (String)
    public Vector m_vAliases;

    public JPDBKeywordProperty() {
        m_nKeywordIndex = 0;
        m_nGroupId = 0;
        m_strKeywordValue = null;
        m_cAuthorizationFlag = '\0';
        m_vAliases = new Vector();
    }
};
