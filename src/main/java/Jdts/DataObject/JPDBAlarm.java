package Jdts.DataObject;

// To store an alarm set on an object

public class JPDBAlarm {
    // alarm index
    public int m_nAlarmIndex;

    // alarm type
    public char m_cAlarmType;

    // object type
    public char m_cObjectType;

    // object index
    public int m_nObjectId;

    // user index
    public short m_nUserIndex;

    // user the alarm is set for
    public String m_strSetForUser;

    // action type
    public int m_nActionType;

    // alarm generated flag
    public char m_cAlarmGenerated;

    // alarm date time
    public String m_strAlarmDateTime;

    // user name
    public String m_strUserName;

    // object name
    public String m_strObjectName;

    // index of the user who set the alarm
    public short m_nSetByUser;

    // document type
    public char m_cDocumentType;

    // document size
    public int m_nDocumentSize;

    // number of pages
    public int m_nNoOfPages;

    // image server index of the document
    public String m_strDocImageIndex;

    // name of the creating application
    public String m_strCreatedByAppName;

    // inform mode
    public char m_cInformMode;

    // comment
    public String m_strComment;

    public JPDBAlarm() {
        m_nAlarmIndex = 0;
        m_cAlarmType = '\0';
        m_cObjectType = '\0';
        m_nObjectId = 0;
        m_nUserIndex = 0;
        m_strSetForUser = null;
        m_nActionType = 0;
        m_cAlarmGenerated = '\0';
        m_strAlarmDateTime = null;
        m_strUserName = null;
        m_strObjectName = null;
        m_nSetByUser = 0;
        m_cDocumentType = '\0';
        m_nDocumentSize = 0;
        m_nNoOfPages = 0;
        m_strDocImageIndex = null;
        m_strCreatedByAppName = null;
        m_cInformMode = '\0';
        m_strComment = null;
    }
};
