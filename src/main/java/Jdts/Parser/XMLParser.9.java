package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBAttachment;
import Jdts.DataObject.JPDBForm;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Reads attachment and form records out of tag-delimited text by plain string search. Tags are
 * looked up in ParseString and values are cut from CopyString. Both must be set before any getter
 * runs, since a null string throws NullPointerException and no catch here handles it.
 */
public class XMLParser {
    /**
     * Offsets found in this string are used to cut CopyString, so the two must line up character
     * for character. Tags are searched in upper case, so their upper-case form must appear here.
     */
    private String ParseString = null;
    private String CopyString = null;

    /**
     * Reads a single attachment, taking the first occurrence of each tag in the whole text. A
     * field whose tags can't be cut is logged and keeps the value JPDBAttachment gives it. The
     * result is never null.
     */
    public JPDBAttachment getAttachment() {
        String sAttachText = ParseString;
        JPDBAttachment attach = new JPDBAttachment();
        try {
            // A value starts right after the opening tag. "<OBJECTINDEX>42</OBJECTINDEX>" at
            // offset 0 gives start 13 and end 15, which yields "42". A missing closing tag makes
            // the end -1, so substring throws and the field is left unset.
            attach.m_nObjectId = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<ObjectIndex>".toUpperCase()) + new String("<ObjectIndex>".toUpperCase()).length(), sAttachText.indexOf("</ObjectIndex>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            // Only the first character is kept. Empty content makes charAt(0) throw
            // StringIndexOutOfBoundsException, which is caught here, and the type keeps its
            // constructed value.
            attach.m_cObjectType = (new String(CopyString.substring(sAttachText.indexOf("<ObjectType>".toUpperCase()) + new String("<ObjectType>".toUpperCase()).length(), sAttachText.indexOf("</ObjectType>".toUpperCase())))).charAt(0);
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            attach.m_nPageNo = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<PageNo>".toUpperCase()) + new String("<PageNo>".toUpperCase()).length(), sAttachText.indexOf("</PageNo>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        // Stays empty when the ISIndex tag is missing. The tokenizer then yields nothing, and both
        // indexes keep their constructed values.
        String isIndex = "";
        try {
            isIndex = CopyString.substring(sAttachText.indexOf("<ISIndex>".toUpperCase()) + new String("<ISIndex>".toUpperCase()).length(), sAttachText.indexOf("</ISIndex>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            // ISIndex holds the image index and the volume index, separated by '#'
            StringTokenizer st = new StringTokenizer(isIndex, "#");
            if (st.hasMoreTokens()) {
                attach.m_nImageIndex = Integer.parseInt(st.nextToken());
            }
            if (st.hasMoreTokens()) {
                attach.m_nVolumeIndex = Integer.parseInt(st.nextToken());
            }
        }
        catch (NumberFormatException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            attach.m_strNotes = CopyString.substring(sAttachText.indexOf("<AttachmentName>".toUpperCase()) + new String("<AttachmentName>".toUpperCase()).length(), sAttachText.indexOf("</AttachmentName>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            attach.m_strOwner = CopyString.substring(sAttachText.indexOf("<Owner>".toUpperCase()) + new String("<Owner>".toUpperCase()).length(), sAttachText.indexOf("</Owner>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            attach.m_nNoOfObjects = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<NoOfObjects>".toUpperCase()) + new String("<NoOfObjects>".toUpperCase()).length(), sAttachText.indexOf("</NoOfObjects>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            attach.m_strLoginUserRights = CopyString.substring(sAttachText.indexOf("<LoginUserRights>".toUpperCase()) + new String("<LoginUserRights>".toUpperCase()).length(), sAttachText.indexOf("</LoginUserRights>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        return attach;
    }

    /**
     * Builds one JPDBAttachment per record, noOfFields times. Zero gives an empty Vector, and a
     * negative count throws IllegalArgumentException from the Vector constructor.
     */
    public Vector getAttachment(short noOfFields, int beginPos) {
        Vector attachment = new Vector(noOfFields);
        int BeginPos = 0;
        String sAttachText = ParseString;
        // Points just past the first "<ATTACHMENT>", which is 12 characters. A tag at offset 0
        // gives 12.
        BeginPos = sAttachText.indexOf("<Attachment>".toUpperCase(), BeginPos) + new String("<Attachment>".toUpperCase()).length();
        for (int i = 0; i < noOfFields; i++) {
            JPDBAttachment attach = new JPDBAttachment();
            // Every search starts at BeginPos and is not bounded by this record's closing tag.
            // Each record must carry every tag, or the value is taken from a later record.
            try {
                attach.m_nObjectId = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<ObjectIndex>".toUpperCase(), BeginPos) + new String("<ObjectIndex>".toUpperCase()).length(), sAttachText.indexOf("</ObjectIndex>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                attach.m_cObjectType = (new String(CopyString.substring(sAttachText.indexOf("<ObjectType>".toUpperCase(), BeginPos) + new String("<ObjectType>".toUpperCase()).length(), sAttachText.indexOf("</ObjectType>".toUpperCase(), BeginPos)))).charAt(0);
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                attach.m_nPageNo = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<PageNo>".toUpperCase(), BeginPos) + new String("<PageNo>".toUpperCase()).length(), sAttachText.indexOf("</PageNo>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            String isIndex = "";
            try {
                isIndex = CopyString.substring(sAttachText.indexOf("<ISIndex>".toUpperCase(), BeginPos) + new String("<ISIndex>".toUpperCase()).length(), sAttachText.indexOf("</ISIndex>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                StringTokenizer st = new StringTokenizer(isIndex, "#");
                if (st.hasMoreTokens()) {
                    attach.m_nImageIndex = Integer.parseInt(st.nextToken());
                }
                if (st.hasMoreTokens()) {
                    attach.m_nVolumeIndex = Integer.parseInt(st.nextToken());
                }
            }
            catch (NumberFormatException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                attach.m_strNotes = CopyString.substring(sAttachText.indexOf("<AttachmentName>".toUpperCase(), BeginPos) + new String("<AttachmentName>".toUpperCase()).length(), sAttachText.indexOf("</AttachmentName>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                attach.m_strOwner = CopyString.substring(sAttachText.indexOf("<Owner>".toUpperCase(), BeginPos) + new String("<Owner>".toUpperCase()).length(), sAttachText.indexOf("</Owner>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                attach.m_nNoOfObjects = Integer.parseInt(CopyString.substring(sAttachText.indexOf("<NoOfObjects>".toUpperCase(), BeginPos) + new String("<NoOfObjects>".toUpperCase()).length(), sAttachText.indexOf("</NoOfObjects>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                attach.m_strLoginUserRights = CopyString.substring(sAttachText.indexOf("<LoginUserRights>".toUpperCase(), BeginPos) + new String("<LoginUserRights>".toUpperCase()).length(), sAttachText.indexOf("</LoginUserRights>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            // Moves past "</ATTACHMENT>" (13 characters) so the next pass reads the next record.
            // This must run after all field reads of the current record.
            BeginPos = sAttachText.indexOf("</Attachment>".toUpperCase(), BeginPos) + new String("</Attachment>".toUpperCase()).length();
            // Added even when some fields failed. The result always holds exactly noOfFields
            // entries, in record order.
            attachment.addElement(attach);
        }
        return attachment;
    }

    /**
     * Reads noOfFields attachment records.
     */
    public Vector getAttachment(short noOfFields) {
        return getAttachment(noOfFields, 0);
    }

    /**
     * Reads a single form from the first occurrence of each tag. Failed fields are logged and keep
     * the values JPDBForm gives them.
     */
    public JPDBForm getForm() {
        JPDBForm form = new JPDBForm();
        String sFormEXT = ParseString;
        try {
            form.m_nFormIndex = Integer.parseInt(CopyString.substring(sFormEXT.indexOf("<FormIndex>".toUpperCase()) + new String("<FormIndex>".toUpperCase()).length(), sFormEXT.indexOf("</FormIndex>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strFormName = new String(CopyString.substring(sFormEXT.indexOf("<FormName>".toUpperCase()) + new String("<FormName>".toUpperCase()).length(), sFormEXT.indexOf("</FormName>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            // Empty content throws from charAt(0), which is caught, so the type stays unset.
            form.m_cFormType = (new String(CopyString.substring(sFormEXT.indexOf("<FormType>".toUpperCase()) + new String("<FormType>".toUpperCase()).length(), sFormEXT.indexOf("</FormType>".toUpperCase())))).charAt(0);
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            // The owner must fit a short, from -32768 to 32767.
            form.m_nOwner = Short.parseShort(CopyString.substring(sFormEXT.indexOf("<Owner>".toUpperCase()) + new String("<Owner>".toUpperCase()).length(), sFormEXT.indexOf("</Owner>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strCreatedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<CreationDateTime>".toUpperCase()) + new String("<CreationDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</CreationDateTime>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strRevisedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<RevisedDateTime>".toUpperCase()) + new String("<RevisedDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</RevisedDateTime>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strAccessedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<AccessedDateTime>".toUpperCase()) + new String("<AccessedDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</AccessedDateTime>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_nDataDefIndex = Integer.parseInt(CopyString.substring(sFormEXT.indexOf("<DataDefIndex>".toUpperCase()) + new String("<DataDefIndex>".toUpperCase()).length(), sFormEXT.indexOf("</DataDefIndex>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strDataDefName = new String(CopyString.substring(sFormEXT.indexOf("<DataDefName>".toUpperCase()) + new String("<DataDefName>".toUpperCase()).length(), sFormEXT.indexOf("</DataDefName>".toUpperCase())));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            form.m_strComment = CopyString.substring(sFormEXT.indexOf("<Comment>".toUpperCase()) + new String("<Comment>".toUpperCase()).length(), sFormEXT.indexOf("</Comment>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        try {
            // The buffer ends at the first "</FORMBUFFER>" after its start, so its content can't
            // hold that tag. Every other value ends the same way at its own closing tag.
            form.m_strFormBuffer = CopyString.substring(sFormEXT.indexOf("<FormBuffer>".toUpperCase()) + new String("<FormBuffer>".toUpperCase()).length(), sFormEXT.indexOf("</FormBuffer>".toUpperCase()));
        }
        catch (StringIndexOutOfBoundsException e) {
            CImageServer.writeErrorLog("", "", e);
        }
        return form;
    }

    /**
     * Builds one JPDBForm per record, noOfForms times, in the same way as the attachment list.
     * Each record must carry every tag, because a field search runs forward from BeginPos into
     * later records.
     */
    public Vector getFormList(int noOfForms) {
        Vector formList = new Vector(noOfForms);
        int BeginPos = 0;
        String sFormEXT = ParseString;
        // Points just past the first "<FORM>", which is 6 characters. The closing ">" keeps it
        // from matching "<FORMINDEX>" or "<FORMNAME>".
        BeginPos = sFormEXT.indexOf("<Form>".toUpperCase()) + new String("<Form>".toUpperCase()).length();
        for (int i = 0; i < noOfForms; i++) {
            JPDBForm form = new JPDBForm();
            try {
                form.m_nFormIndex = Integer.parseInt(CopyString.substring(sFormEXT.indexOf("<FormIndex>".toUpperCase(), BeginPos) + new String("<FormIndex>".toUpperCase()).length(), sFormEXT.indexOf("</FormIndex>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                form.m_strFormName = new String(CopyString.substring(sFormEXT.indexOf("<FormName>".toUpperCase(), BeginPos) + new String("<FormName>".toUpperCase()).length(), sFormEXT.indexOf("</FormName>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                form.m_cFormType = (new String(CopyString.substring(sFormEXT.indexOf("<FormType>".toUpperCase(), BeginPos) + new String("<FormType>".toUpperCase()).length(), sFormEXT.indexOf("</FormType>".toUpperCase(), BeginPos)))).charAt(0);
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                form.m_nOwner = Short.parseShort(CopyString.substring(sFormEXT.indexOf("<Owner>".toUpperCase(), BeginPos) + new String("<Owner>".toUpperCase()).length(), sFormEXT.indexOf("</Owner>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                form.m_strCreatedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<CreationDateTime>".toUpperCase(), BeginPos) + new String("<CreationDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</CreationDateTime>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                form.m_strRevisedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<RevisedDateTime>".toUpperCase(), BeginPos) + new String("<RevisedDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</RevisedDateTime>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                form.m_strAccessedDateTime = new String(CopyString.substring(sFormEXT.indexOf("<AccessedDateTime>".toUpperCase(), BeginPos) + new String("<AccessedDateTime>".toUpperCase()).length(), sFormEXT.indexOf("</AccessedDateTime>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                form.m_nDataDefIndex = Integer.parseInt(CopyString.substring(sFormEXT.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) + new String("<DataDefIndex>".toUpperCase()).length(), sFormEXT.indexOf("</DataDefIndex>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                form.m_strDataDefName = new String(CopyString.substring(sFormEXT.indexOf("<DataDefName>".toUpperCase(), BeginPos) + new String("<DataDefName>".toUpperCase()).length(), sFormEXT.indexOf("</DataDefName>".toUpperCase(), BeginPos)));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                form.m_strComment = CopyString.substring(sFormEXT.indexOf("<Comment>".toUpperCase(), BeginPos) + new String("<Comment>".toUpperCase()).length(), sFormEXT.indexOf("</Comment>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try {
                form.m_strFormBuffer = CopyString.substring(sFormEXT.indexOf("<FormBuffer>".toUpperCase(), BeginPos) + new String("<FormBuffer>".toUpperCase()).length(), sFormEXT.indexOf("</FormBuffer>".toUpperCase(), BeginPos));
            }
            catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            // Moves past "</FORM>" (7 characters) to the next record. This must follow every field
            // read of the current form.
            BeginPos = sFormEXT.indexOf("</Form>".toUpperCase(), BeginPos) + new String("</Form>".toUpperCase()).length();
            // Added even when fields failed, so the list always has noOfForms entries.
            formList.addElement(form);
        }
        return formList;
    }

}
