package Jdts.DataObject;

import java.util.Vector;

// To store a message with its header values and
// system attachments

public class JPDBMessage {
    // Importance
    public String m_strImportance;

    // Sensitivity
    public String m_strSenstivity;

    // Message size
    public int m_nSize;

    // Reply date time
    public String m_strReplyDatetime;

    // Sent on date time
    public String m_strSentOn;

    // Deferred until date time
    public String m_strDeferredDatetime;

    // Expiry date time
    public String m_strExpiryDatetime;

    // From user
    public String m_strFromUser;

    // To user
    public String m_strToUser;

    // Subject
    public String m_strSubject;

    // Replies sent to
    public String m_strRepliesSentTo;

    // Cc list
    public String m_strCC;

    // Message folder id
    public int m_nMessageFolderId;

    // Relation folder id
    public int m_nRelationFolderId;

    // Reply awaited flag
    public char m_cReplyAwaited;

    // System attachments
    public Vector m_vSysAttachment;

    public JPDBMessage() {
        // Initialize values
        m_strImportance = null;
        m_strSenstivity = null;
        m_nSize = 0;
        m_strReplyDatetime = null;
        m_strSentOn = null;
        m_strDeferredDatetime = null;
        m_strExpiryDatetime = null;
        m_strFromUser = null;
        m_strToUser = null;
        m_strSubject = null;
        m_strRepliesSentTo = null;
        m_strCC = null;
        m_nMessageFolderId = 0;
        m_nRelationFolderId = 0;
        m_cReplyAwaited = '\0';
        m_vSysAttachment = new Vector();
    }
};
