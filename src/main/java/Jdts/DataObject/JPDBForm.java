package Jdts.DataObject;

// To store a form and its buffer

public class JPDBForm {
    // form index
    public int m_nFormIndex;

    // form name
    public String m_strFormName;

    // form type
    public char m_cFormType;

    // owner index
    public short m_nOwner;

    // created date time
    public String m_strCreatedDateTime;

    // revised date time
    public String m_strRevisedDateTime;

    // accessed date time
    public String m_strAccessedDateTime;

    // data definition index
    public int m_nDataDefIndex;

    // data definition name
    public String m_strDataDefName;

    // comment
    public String m_strComment;

    // form buffer text
    public String m_strFormBuffer;

    public JPDBForm() {
        m_nFormIndex = 0;
        m_strFormName = null;
        m_cFormType = '\0';
        m_nOwner = 0;
        m_strCreatedDateTime = null;
        m_strRevisedDateTime = null;
        m_strAccessedDateTime = null;
        m_nDataDefIndex = 0;
        m_strDataDefName = null;
        m_strComment = null;
        m_strFormBuffer = null;
    }
};
