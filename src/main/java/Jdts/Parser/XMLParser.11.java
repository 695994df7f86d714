package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBDocumentProperty;
import java.util.Vector;

/**
* This class extracts data from an XML string by searching for its tags.
*/
public class XMLParser {

    /**
     * Tag positions are found in this string and then applied to CopyString, so the two must have
     * equal length with every tag at the same offset. Tags are searched in upper case, so this
     * string must hold them in upper case, while values are cut from CopyString with their case
     * kept.
     */
    private String ParseString = null;

    /* Dummy string used for String operations */
    private String CopyString = null;

    /**
     * This routine constructs the list of the documents with their information.
     *
     *  @param <I>NoOfDocuments</I> Type short.
     *  @return <I>Vector</I>
     */
    public Vector getDocumentList(short NoOfDocuments) {
        // Builds one JPDBDocumentProperty per DOCUMENT block, reading the blocks in order.
        // ParseString and CopyString must be set before the call, or the first indexOf throws
        // NullPointerException. A negative NoOfDocuments makes the Vector constructor throw
        // IllegalArgumentException, and zero returns an empty Vector. The loop runs exactly
        // NoOfDocuments times whatever the string holds, so the count has to match the number of
        // blocks.
        Vector documentList = new Vector(NoOfDocuments);
        /* To store the beginning position of the current document block */
        int BeginPos = 0;
        /* To store the ending position of the current document block */
        int EndPos = 0;
        // Only the first opening tag is searched for; each later block is found by starting from
        // the previous block's end. If the tag is absent, BeginPos is -1, which indexOf treats as
        // 0.
        BeginPos = ParseString.indexOf("<Document>".toUpperCase(), BeginPos);
        for (int i = 0; i < NoOfDocuments; i++) {
            JPDBDocumentProperty documentProp = new JPDBDocumentProperty();
            /* To store the ending position of the current document block */
            EndPos = ParseString.indexOf("</Document>".toUpperCase(), BeginPos) + new String("</Document>".toUpperCase()).length();
            try { //DocumentIndex
                // Numeric fields are read without the EndPos check, so each is taken from the
                // first such tag at or after BeginPos. A missing tag makes the substring bounds
                // invalid and lands in the catch. An empty or non-numeric value throws
                // NumberFormatException instead, which is not caught here and ends the whole call.
                documentProp.m_nDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentIndex>".toUpperCase(), BeginPos) + new String("<DocumentIndex>".toUpperCase()).length(), ParseString.indexOf("</DocumentIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                // Logging and going on leaves this field unassigned by this method, so one bad tag
                // does not drop the document.
                CImageServer.writeErrorLog("", "", e);
            }
            try { //ParentFolderIndex
                documentProp.m_nFolderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ParentFolderIndex>".toUpperCase(), BeginPos) + new String("<ParentFolderIndex>".toUpperCase()).length(), ParseString.indexOf("</ParentFolderIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentVersionNo
                // Like the integer fields, a value new Float cannot read throws
                // NumberFormatException past this catch.
                documentProp.m_fDocumentVersionNo = new Float(CopyString.substring(ParseString.indexOf("<DocumentVersionNo>".toUpperCase(), BeginPos) + new String("<DocumentVersionNo>".toUpperCase()).length(), ParseString.indexOf("</DocumentVersionNo>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //NoOfPages
                documentProp.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfPages>".toUpperCase(), BeginPos) + new String("<NoOfPages>".toUpperCase()).length(), ParseString.indexOf("</NoOfPages>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentName
                // A missing tag yields -1, which also passes this test, so absence is handled by
                // the catch below rather than by this check. The test only keeps a tag from a
                // later block from being read into this one.
                if (ParseString.indexOf("<DocumentName>".toUpperCase(), BeginPos) < EndPos) {
                    // The value is taken verbatim between the tags, without trimming or decoding
                    // entities such as &amp;.
                    documentProp.m_strDocumentName = CopyString.substring(ParseString.indexOf("<DocumentName>".toUpperCase(), BeginPos) + new String("<DocumentName>".toUpperCase()).length(), ParseString.indexOf("</DocumentName>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //Owner
                if (ParseString.indexOf("<Owner>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strOwner = CopyString.substring(ParseString.indexOf("<Owner>".toUpperCase(), BeginPos) + new String("<Owner>".toUpperCase()).length(), ParseString.indexOf("</Owner>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //OwnerId
                // The tag read is OWNERINDEX. Short.parseShort accepts only -32768 to 32767, so a
                // value such as 40000 throws NumberFormatException, which is not caught here.
                documentProp.m_nOwnerId = Short.parseShort(CopyString.substring(ParseString.indexOf("<OwnerIndex>".toUpperCase(), BeginPos) + new String("<OwnerIndex>".toUpperCase()).length(), ParseString.indexOf("</OwnerIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //CreationDateTime
                if (ParseString.indexOf("<CreationDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strCreatedDateTime = CopyString.substring(ParseString.indexOf("<CreationDateTime>".toUpperCase(), BeginPos) + new String("<CreationDateTime>".toUpperCase()).length(), ParseString.indexOf("</CreationDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //RevisedDateTime
                if (ParseString.indexOf("<RevisedDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strRevisedDateTime = CopyString.substring(ParseString.indexOf("<RevisedDateTime>".toUpperCase(), BeginPos) + new String("<RevisedDateTime>".toUpperCase()).length(), ParseString.indexOf("</RevisedDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //AccessDateTime
                if (ParseString.indexOf("<AccessDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strAccessDateTime = CopyString.substring(ParseString.indexOf("<AccessDateTime>".toUpperCase(), BeginPos) + new String("<AccessDateTime>".toUpperCase()).length(), ParseString.indexOf("</AccessDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DeletedDateTime
                if (ParseString.indexOf("<DeletedDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strDeletedDateTime = CopyString.substring(ParseString.indexOf("<DeletedDateTime>".toUpperCase(), BeginPos) + new String("<DeletedDateTime>".toUpperCase()).length(), ParseString.indexOf("</DeletedDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //ExpiryDateTime
                if (ParseString.indexOf("<ExpiryDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strExpiryDateTime = CopyString.substring(ParseString.indexOf("<ExpiryDateTime>".toUpperCase(), BeginPos) + new String("<ExpiryDateTime>".toUpperCase()).length(), ParseString.indexOf("</ExpiryDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //ReferenceFlag
                if (ParseString.indexOf("<ReferenceFlag>".toUpperCase(), BeginPos) < EndPos) {
                    // Only the first character of the value is kept. An empty value makes
                    // charAt(0) throw StringIndexOutOfBoundsException, which the catch logs,
                    // leaving the flag unset.
                    documentProp.m_cReferenceFlag = new String(CopyString.substring(ParseString.indexOf("<ReferenceFlag>".toUpperCase(), BeginPos) + new String("<ReferenceFlag>".toUpperCase()).length(), ParseString.indexOf("</ReferenceFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DataDefinitionIndex
                documentProp.m_nDataDefinitionIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) + new String("<DataDefIndex>".toUpperCase()).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DataDefinitionName
                if (ParseString.indexOf("<DataDefName>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strDataDefName = CopyString.substring(ParseString.indexOf("<DataDefName>".toUpperCase(), BeginPos) + new String("<DataDefName>".toUpperCase()).length(), ParseString.indexOf("</DataDefName>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //VersionFlag
                if (ParseString.indexOf("<VersionFlag>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cVersionFlag = new String(CopyString.substring(ParseString.indexOf("<VersionFlag>".toUpperCase(), BeginPos) + new String("<VersionFlag>".toUpperCase()).length(), ParseString.indexOf("</VersionFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //AccessType
                if (ParseString.indexOf("<AccessType>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cAccessType = new String(CopyString.substring(ParseString.indexOf("<AccessType>".toUpperCase(), BeginPos) + new String("<AccessType>".toUpperCase()).length(), ParseString.indexOf("</AccessType>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentType
                if (ParseString.indexOf("<DocumentType>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cDocumentType = new String(CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase(), BeginPos) + new String("<DocumentType>".toUpperCase()).length(), ParseString.indexOf("</DocumentType>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //CreatedByApp
                documentProp.m_nCreatedByApp = Integer.parseInt(CopyString.substring(ParseString.indexOf("<CreatedByApp>".toUpperCase(), BeginPos) + new String("<CreatedByApp>".toUpperCase()).length(), ParseString.indexOf("</CreatedByApp>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //CreatedByAppName
                if (ParseString.indexOf("<CreatedByAppName>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strCreatedByAppName = CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase(), BeginPos) + new String("<CreatedByAppName>".toUpperCase()).length(), ParseString.indexOf("</CreatedByAppName>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocImageIndex
                if (ParseString.indexOf("<ISIndex>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strDocImageIndex = CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase(), BeginPos) + new String("<ISIndex>".toUpperCase()).length(), ParseString.indexOf("</ISIndex>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //TextImageIndex
                if (ParseString.indexOf("<TextISIndex>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strTextImageIndex = CopyString.substring(ParseString.indexOf("<TextISIndex>".toUpperCase(), BeginPos) + new String("<TextISIndex>".toUpperCase()).length(), ParseString.indexOf("</TextISIndex>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentSize
                documentProp.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentSize>".toUpperCase(), BeginPos) + new String("<DocumentSize>".toUpperCase()).length(), ParseString.indexOf("</DocumentSize>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocOrderNo
                documentProp.m_nDocOrderNo = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocOrderNo>".toUpperCase(), BeginPos) + new String("<DocOrderNo>".toUpperCase()).length(), ParseString.indexOf("</DocOrderNo>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FiledDateTime
                if (ParseString.indexOf("<FiledDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strFileDateTime = CopyString.substring(ParseString.indexOf("<FiledDateTime>".toUpperCase(), BeginPos) + new String("<FiledDateTime>".toUpperCase()).length(), ParseString.indexOf("</FiledDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FTSDocumentIndex
                documentProp.m_nFTSDocumentIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<FTSDocumentIndex>".toUpperCase(), BeginPos) + new String("<FTSDocumentIndex>".toUpperCase()).length(), ParseString.indexOf("</FTSDocumentIndex>".toUpperCase(), BeginPos)));
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //ODMADocumentIndex
                if (ParseString.indexOf("<ODMADocumentIndex>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strODMADocumentIndex = CopyString.substring(ParseString.indexOf("<ODMADocumentIndex>".toUpperCase(), BeginPos) + new String("<ODMADocumentIndex>".toUpperCase()).length(), ParseString.indexOf("</ODMADocumentIndex>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //EnableLog
                if (ParseString.indexOf("<EnableLog>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cEnableLog = new String(CopyString.substring(ParseString.indexOf("<EnableLog>".toUpperCase(), BeginPos) + new String("<EnableLog>".toUpperCase()).length(), ParseString.indexOf("</EnableLog>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentLock
                if (ParseString.indexOf("<DocumentLock>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cDocumentLock = new String(CopyString.substring(ParseString.indexOf("<DocumentLock>".toUpperCase(), BeginPos) + new String("<DocumentLock>".toUpperCase()).length(), ParseString.indexOf("</DocumentLock>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //LockByUser
                if (ParseString.indexOf("<LockByUser>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strLockByUser = CopyString.substring(ParseString.indexOf("<LockByUser>".toUpperCase(), BeginPos) + new String("<LockByUser>".toUpperCase()).length(), ParseString.indexOf("</LockByUser>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //Comment
                if (ParseString.indexOf("<Comment>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strComment = CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase(), BeginPos) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf("</Comment>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocumentAuthor
                if (ParseString.indexOf("<Author>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strDocumentAuthor = CopyString.substring(ParseString.indexOf("<Author>".toUpperCase(), BeginPos) + new String("<Author>".toUpperCase()).length(), ParseString.indexOf("</Author>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FTSFlag
                if (ParseString.indexOf("<FTSFlag>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cFTSFlag = new String(CopyString.substring(ParseString.indexOf("<FTSFlag>".toUpperCase(), BeginPos) + new String("<FTSFlag>".toUpperCase()).length(), ParseString.indexOf("</FTSFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //DocStatus
                if (ParseString.indexOf("<DocStatus>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cDocStatus = new String(CopyString.substring(ParseString.indexOf("<DocStatus>".toUpperCase(), BeginPos) + new String("<DocStatus>".toUpperCase()).length(), ParseString.indexOf("</DocStatus>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //CheckoutBy
                if (ParseString.indexOf("<CheckoutBy>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strCheckoutBy = CopyString.substring(ParseString.indexOf("<CheckoutBy>".toUpperCase(), BeginPos) + new String("<CheckoutBy>".toUpperCase()).length(), ParseString.indexOf("</CheckoutBy>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FinalizedFlag
                if (ParseString.indexOf("<FinalizedFlag>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cFinalizedFlag = new String(CopyString.substring(ParseString.indexOf("<FinalizedFlag>".toUpperCase(), BeginPos) + new String("<FinalizedFlag>".toUpperCase()).length(), ParseString.indexOf("</FinalizedFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FinalizedBy
                if (ParseString.indexOf("<FinalizedBy>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strFinalizedBy = CopyString.substring(ParseString.indexOf("<FinalizedBy>".toUpperCase(), BeginPos) + new String("<FinalizedBy>".toUpperCase()).length(), ParseString.indexOf("</FinalizedBy>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FinalizedDateTime
                if (ParseString.indexOf("<FinalizedDateTime>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strFinalizedDateTime = CopyString.substring(ParseString.indexOf("<FinalizedDateTime>".toUpperCase(), BeginPos) + new String("<FinalizedDateTime>".toUpperCase()).length(), ParseString.indexOf("</FinalizedDateTime>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //LoginUserRights
                if (ParseString.indexOf("<LoginUserRights>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_strLoginUserRights = CopyString.substring(ParseString.indexOf("<LoginUserRights>".toUpperCase(), BeginPos) + new String("<LoginUserRights>".toUpperCase()).length(), ParseString.indexOf("</LoginUserRights>".toUpperCase(), BeginPos));
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //Keywords
                // Only the count is bounded by BeginPos and EndPos; the value calls below are
                // given no position.
                int noOfKeywords = getNoOfFields("Keyword", BeginPos, EndPos);
                if (noOfKeywords > 0) {
                    StringBuilder strBuffer = new StringBuilder();
                    strBuffer.append(getFirstValueOf("Keyword"));
                    strBuffer.append("#");
                    for (int keywordNo = 1; keywordNo < noOfKeywords; keywordNo++) {
                        strBuffer.append(getNextValueOf("Keyword"));
                        strBuffer.append("#");
                    }
                    // Each keyword is followed by '#', including the last, e.g. keywords A and B
                    // give "A#B#". With no keywords the field is not assigned.
                    documentProp.m_strKeywordsList = strBuffer.toString();
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //FillDataAlsoFlag
                if (ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cFillDataAlsoFlag = new String(CopyString.substring(ParseString.indexOf("<FillDataAlsoFlag>".toUpperCase(), BeginPos) + new String("<FillDataAlsoFlag>".toUpperCase()).length(), ParseString.indexOf("</FillDataAlsoFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //ACLMoreFlag
                if (ParseString.indexOf("<ACLMoreFlag>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cACLMoreFlag = new String(CopyString.substring(ParseString.indexOf("<ACLMoreFlag>".toUpperCase(), BeginPos) + new String("<ACLMoreFlag>".toUpperCase()).length(), ParseString.indexOf("</ACLMoreFlag>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            try { //CheckoutStatus
                if (ParseString.indexOf("<CheckoutStatus>".toUpperCase(), BeginPos) < EndPos) {
                    documentProp.m_cCheckOutStatus = new String(CopyString.substring(ParseString.indexOf("<CheckoutStatus>".toUpperCase(), BeginPos) + new String("<CheckoutStatus>".toUpperCase()).length(), ParseString.indexOf("</CheckoutStatus>".toUpperCase(), BeginPos))).charAt(0);
                }
            } catch (StringIndexOutOfBoundsException e) {
                CImageServer.writeErrorLog("", "", e);
            }
            // start and end are searched from BeginPos independently of each other. The fields are
            // counted only when the closing tag lies inside this block.
            int start = ParseString.indexOf("<DataDefinition>".toUpperCase(), BeginPos); //DocDataDefinition
            int end = ParseString.indexOf("</DataDefinition>".toUpperCase(), BeginPos);
            short NoOfFields = 0;
            if (end < EndPos) {
                // The count is narrowed to short. A count above 32767 wraps, e.g. 40000 becomes
                // -25536, which fails the test below and skips the data.
                NoOfFields = (short) getNoOfFields("Field", start, end);
            }
            if (NoOfFields > 0) {
                documentProp.m_vDocumentData = getDataList(start, NoOfFields);
            }
            // The object is added before its global index data is set. The Vector holds the same
            // reference, so the assignment below still shows up in the list.
            documentList.addElement(documentProp);
            start = ParseString.indexOf("<GlobalIndexes>".toUpperCase(), BeginPos); //GlobalIndexDef
            end = ParseString.indexOf("</GlobalIndexes>".toUpperCase(), BeginPos);
            NoOfFields = 0;
            // Same bounds rule as the data definition: the global index block is read only if its
            // closing tag lies before EndPos.
            if (end < EndPos) {
                NoOfFields = (short) getNoOfFields("Field", start, end);
            }
            if (NoOfFields > 0) {
                documentProp.m_vGlobalIndexData = getGlobalIndexList(start, NoOfFields);
            }
            //Modify the BeginPos for new document.
            BeginPos = EndPos;
        }//end of for loop for the number of documents
        // Every iteration adds one entry, so documents whose tags were missing or only partly read
        // are still in the list.
        return documentList;
    }//End of getDocumentList()

}
