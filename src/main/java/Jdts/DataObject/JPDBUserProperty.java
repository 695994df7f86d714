/*
 * Mutable record of one user account's properties, held in public fields that callers access
 * directly. The no-arg constructor delegates to the full constructor with zero numbers and empty
 * strings. copy overwrites every field from another instance, so a single object can be refilled
 * without allocating a new one.
 */
package Jdts.DataObject;

// To store the username and its password with
// corresponding user index

public class JPDBUserProperty {
    // user index
    public short m_nUserIndex;

    // Name of the user
    public String m_strUserName;

    // Security word
    public String m_strSecWord;

    // Personal Name
    public String m_strPersonalName;

    // Family Name
    public String m_strFamilyName;

    // Created date time
    public String m_strCreatedDateTime;

    //Expiry Date Time
    public String m_strExpiryDateTime;

    // String of Priviledges of user
    public String m_strPrivileges;

    // Comment
    public String m_strComment;

    // Account of user
    public int m_nAccount;

    // Deleted date time
    public String m_strDeletedDateTime;

    // User living status
    public char m_cUserAlive;

    // User inbox address
    public int m_nUserInbox;

    // User sent item address
    public int m_nUserSentItem;

    // User Trash address
    public int m_nUserTrash;

    /**
     * Strings default to empty, not null, so string methods can be called on a fresh instance
     * without a null check; the numbers and the alive flag default to zero.
     */
    public JPDBUserProperty() {
        this((short) 0, "", "", "", "", "", "", "", "", 0, "", (char) 0,
                0, 0, 0);
    }

    /**
     * Each argument is stored in its matching field unchanged, with no validation, so null strings
     * or negative indexes are kept as given.
     */
    public JPDBUserProperty(short nUserIndex, String strUserName, String strSecWord,
            String strPersonalName, String strFamilyName, String strCreatedDateTime,
            String strExpiryDateTime, String strPrivileges, String strComment,
            int nAccount, String strDeletedDateTime, char cUserAlive,
            int nUserInbox, int nUserSentItem, int nUserTrash) {
        // The index is a short, so a caller converting from int must cast, and values outside
        // -32768 to 32767 wrap around.
        m_nUserIndex = nUserIndex;
        m_strUserName = strUserName;
        m_strSecWord = strSecWord;
        m_strPersonalName = strPersonalName;
        m_strFamilyName = strFamilyName;
        m_strCreatedDateTime = strCreatedDateTime;
        m_strExpiryDateTime = strExpiryDateTime;
        m_strPrivileges = strPrivileges;
        m_strComment = strComment;
        m_nAccount = nAccount;
        m_strDeletedDateTime = strDeletedDateTime;
        m_cUserAlive = cUserAlive;
        m_nUserInbox = nUserInbox;
        m_nUserSentItem = nUserSentItem;
        m_nUserTrash = nUserTrash;
    }

    /**
     * Copies all fifteen fields; the strings become shared references, which cannot change
     * underneath either object because String is immutable. A null argument throws
     * NullPointerException.
     */
    public void copy(JPDBUserProperty UserProperty) {
        m_nUserIndex = UserProperty.m_nUserIndex;
        m_strUserName = UserProperty.m_strUserName;
        m_strSecWord = UserProperty.m_strSecWord;
        m_strPersonalName = UserProperty.m_strPersonalName;
        m_strFamilyName = UserProperty.m_strFamilyName;
        m_strCreatedDateTime = UserProperty.m_strCreatedDateTime;
        m_strExpiryDateTime = UserProperty.m_strExpiryDateTime;
        m_strPrivileges = UserProperty.m_strPrivileges;
        m_strComment = UserProperty.m_strComment;
        m_nAccount = UserProperty.m_nAccount;
        m_strDeletedDateTime = UserProperty.m_strDeletedDateTime;
        m_cUserAlive = UserProperty.m_cUserAlive;
        m_nUserInbox = UserProperty.m_nUserInbox;
        m_nUserSentItem = UserProperty.m_nUserSentItem;
        m_nUserTrash = UserProperty.m_nUserTrash;
    }
};
