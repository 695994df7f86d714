package Jdts.DataObject;

// To store a reminder set on a document

public class JPDBReminder {
    // Reminder index
    public int m_nReminderIndex;

    // User index
    public short m_nUserIndex;

    // Document index
    public int m_nDocIndex;

    // Reminder date time
    public String m_strReminderDateTime;

    // Comment
    public String m_strComment;

    // Document name
    public String m_strDocName;

    // User that set the reminder
    public short m_nSetByUser;

    // User name
    public String m_strUserName;

    // Document type
    public char m_cDocumentType;

    // Document size
    public int m_nDocumentSize;

    // Number of pages
    public int m_nNoOfPages;

    // Image server index of the document
    public String m_strDocImageIndex;

    // Created by application name
    public String m_strCreatedByAppName;

    // Inform mode
    public char m_cInformMode;

    public JPDBReminder() {
        // Initialize values
        m_nReminderIndex = 0;
        m_nUserIndex = 0;
        m_nDocIndex = 0;
        m_strReminderDateTime = null;
        m_strComment = null;
        m_strDocName = null;
        m_nSetByUser = 0;
        m_strUserName = null;
        m_cDocumentType = '\0';
        m_nDocumentSize = 0;
        m_nNoOfPages = 0;
        m_strDocImageIndex = null;
        m_strCreatedByAppName = null;
        m_cInformMode = '\0';
    }
};
