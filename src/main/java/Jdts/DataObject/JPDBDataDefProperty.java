package Jdts.DataObject;

import java.util.Vector;

// To store a data definition and its fields

public class JPDBDataDefProperty {
    // data definition index
    public int m_nDataDefIndex;

    // data definition name
    public String m_strDataDefName;

    // rights of the logged in user
    public String m_strLoginUserRights;

    // comment
    public String m_strComment;

    // enable log flag
    public char m_cEnableLogFlag;

    // type
    public String m_strType;

    // group id
    public int m_nGroupId;

    // extra information
    public String m_strExtra;

    // fields of the data definition (JPDBDataDefFieldProperty)
    public Vector m_vFieldList;

    public JPDBDataDefProperty() {
        m_nDataDefIndex = 0;
        m_strDataDefName = null;
        m_strLoginUserRights = null;
        m_strComment = null;
        m_cEnableLogFlag = '\0';
        m_strType = null;
        m_nGroupId = 0;
        m_strExtra = null;
        m_vFieldList = new Vector();
    }
};
