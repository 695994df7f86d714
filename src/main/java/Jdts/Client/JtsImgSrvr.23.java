package Jdts.Client;

import ISPack.CImageServer;
import ISPack.ISUtil.JPISIsIndex;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Service calls that build an XML request, send it over the connection, parse the reply
 * and copy the results into the caller's output holders, raising a JtsException on a
 * failed code.
 */
public class JtsImgSrvr {

    /**
     * Fetches one batch of entries eligible for a move between the given source and destination
     * volumes and sites. On code 0 it fills sqlStatus, both counts and resultSet.
     */
    public void NGOISGetEligibleVolBlockListForMove(String cabinetName, short sourceVolumeId, short sourcesiteId, short destinationVolumeId, short destinationSiteId, String UserDbId, int batchSize, String orderBy, int lastId, JPDBInteger sqlStatus, JPDBInteger noOfRecordsFetched, JPDBInteger totalNoOfRecords, Vector resultSet) throws JtsException {

            // The request targets NGOISGetEligibleDocumentForMove, not a service named after this
            // method. FetchVolBlockListFlag is always sent as Y.
            String serviceName = new String("NGOISGetEligibleDocumentForMove");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuilder XMLInput = new StringBuilder();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("SourceVolumeId", String.valueOf(sourceVolumeId)));
                XMLInput.append(fileProcessor.WriteValueOf("SourceSiteId", String.valueOf(sourcesiteId)));
                XMLInput.append(fileProcessor.WriteValueOf("DestinationVolumeId", String.valueOf(destinationVolumeId)));
                XMLInput.append(fileProcessor.WriteValueOf("DestinationSiteId", String.valueOf(destinationSiteId)));
                XMLInput.append(fileProcessor.WriteValueOf("UserDbId", UserDbId));
                XMLInput.append(fileProcessor.WriteValueOf("OrderBy", orderBy));
                XMLInput.append(fileProcessor.WriteValueOf("FetchVolBlockListFlag", "Y"));
                // A negative lastId leaves LastDocId out of the request entirely. Pass a
                // non-negative id to send it as the paging position.
                if (lastId >= 0) {
                    XMLInput.append(fileProcessor.WriteValueOf("LastDocId", String.valueOf(lastId)));
                }
                XMLInput.append(fileProcessor.WriteValueOf("NoOfRecordsToFetch", String.valueOf(batchSize)));
                XMLInput.append(fileProcessor.CloseInputFile());

                fileProcessor.WriteFile(XMLInput.toString());
                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                // Codes 0, -1 and those of magnitude 50000 or more count as a usable reply. In
                // this method only code 0 goes on to copy the status, counts and rows, so for -1
                // or 50000+ sqlStatus keeps its previous value.
                if ((errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)) {
                    if (errorCode == 0) {
                        sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                        // A count that does not parse as an int makes parseInt throw. That is
                        // reported as code -1000, after sqlStatus has already been updated.
                        noOfRecordsFetched.value = Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"));
                        totalNoOfRecords.value = Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"));

                        // The fetched count is passed to the parser as the number of entries to
                        // read from the reply.
                        Vector temp = ParseThis.getEligibleVolBlockListForMigration(noOfRecordsFetched.value);
                        Enumeration info = temp.elements();
                        // The caller's vector is cleared only here, on code 0, and on any other
                        // outcome keeps its previous rows. Every returned element must be a
                        // JPDBInteger, or the cast fails and the call ends with -1000.
                        resultSet.removeAllElements();
                        while (info.hasMoreElements()) {
                            JPDBInteger datalist = (JPDBInteger) info.nextElement();
                            resultSet.addElement(datalist);
                        }
                    }
                }
            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetEligibleDocumentForMove", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetEligibleDocumentForMove", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            } finally {
                // Only codes with a magnitude from 1 to 1099 throw, and the -1000 set by the
                // catches falls in that range. A server code of -1 fills the outputs above and
                // still throws. Codes of 0 or of magnitude 50000 and up return normally. Codes
                // such as 1500 or -20000 return without throwing and without touching any output.
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }
        /**
         * Sends the migration status for one image, and sqlStatus is the only output.
         */
        public void NGOISUpdateMigrationDocStatus(String cabinetName, short pnVolumeId, JPDBInteger pnVolBlockId, short siteId, int docIndex, String migrationStatus, String UserDbId, JPDBInteger sqlStatus) throws JtsException {

            String serviceName = new String("NGOISUpdateMigrationDocStatus");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuilder XMLInput = new StringBuilder();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
                XMLInput.append(fileProcessor.WriteValueOf("VolBlockIndex", String.valueOf(pnVolBlockId)));
                XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(siteId)));
                XMLInput.append(fileProcessor.WriteValueOf("UserDbId", UserDbId));
                XMLInput.append(fileProcessor.WriteValueOf("MigrationStatus", migrationStatus));
                XMLInput.append(fileProcessor.WriteValueOf("ImageIndex", String.valueOf(docIndex)));

                XMLInput.append(fileProcessor.CloseInputFile());

                fileProcessor.WriteFile(XMLInput.toString());
                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                if ((errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)) {
                    sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                }
            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISUpdateMigrationDocStatus", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISUpdateMigrationDocStatus", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            } finally {
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }

        /**
         * Registers a site and returns the id from the reply in siteId, or -1 when the reply
         * carries none.
         */
        public void NGOISRegisterSite(String cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, JPDBShort siteId, JPDBInteger sqlStatus, short SMSType, String SMSTypeXML, char roleBasedAccess, String region, String vPCEndpoint) throws JtsException {

            String serviceName = new String("NGOISRegisterSite");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuffer XMLInput = new StringBuffer();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("SiteAddress", pnSiteAddress));
                XMLInput.append(fileProcessor.WriteValueOf("PortId", String.valueOf(pnPortId)));
                XMLInput.append(fileProcessor.WriteValueOf("SiteName", pnSiteName));
                XMLInput.append(fileProcessor.WriteValueOf( "SMSType", String.valueOf( SMSType )));
                // Both branches send the same three tags, and SMSTypeXML is added only when
                // roleBasedAccess is not 'Y'. A null region or vPCEndpoint is sent as the text
                // "null" by String.valueOf.
                if( roleBasedAccess == 'Y' )
                {
                    XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf( roleBasedAccess ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("VPCEndpoint",String.valueOf(vPCEndpoint ) ) );
                } else {
                    XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf( roleBasedAccess ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("VPCEndpoint",String.valueOf( vPCEndpoint ) ) );

                    XMLInput.append(fileProcessor.WriteValueOf( "SMSTypeXML", SMSTypeXML)); }
                XMLInput.append(fileProcessor.CloseInputFile());

                fileProcessor.WriteFile(XMLInput.toString());
                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                if ((errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)) {
                    sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                    String strSiteId = ParseThis.getValueOf("SiteId");
                    // A missing or empty SiteId becomes -1 rather than failing parseShort.
                    // Non-numeric text or a value outside the short range still throws and ends as
                    // code -1000, with sqlStatus already set.
                    if((strSiteId == null) || strSiteId.isEmpty()){
                        strSiteId = "-1";
                     }
                    siteId.copy (new JPDBShort(Short.parseShort(strSiteId)));
                }
            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISRegisterSite", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISRegisterSite", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            } finally {
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }

        /**
         * this API is called to change the Property of Site in server end
         */

        public void NGOISChangeSiteProperty(String cabinetName, String pnSiteAddress, short pnPortId, String pnSiteName, short siteId, JPDBInteger sqlStatus, Vector resultSet, short SMSType, String SMSTypeXML, char roleBasedAccess, String region, String vPCEndpoint) throws JtsException {

            String serviceName = new String("NGOISChangeSiteProperty");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuffer XMLInput = new StringBuffer();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();
            int NoOfSites = 1;

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("SiteAddress", pnSiteAddress));
                XMLInput.append(fileProcessor.WriteValueOf("PortId", String.valueOf(pnPortId)));
                XMLInput.append(fileProcessor.WriteValueOf("SiteName", pnSiteName));
                XMLInput.append(fileProcessor.WriteValueOf("SiteId", "" + siteId));
                XMLInput.append(fileProcessor.WriteValueOf( "SMSType", String.valueOf( SMSType )));
                // As in NGOISRegisterSite, SMSTypeXML is sent only when roleBasedAccess is not
                // 'Y', and the other three tags are sent either way.
                if( roleBasedAccess == 'Y' )
                {
                    XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf( roleBasedAccess ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("VPCEndpoint",String.valueOf(vPCEndpoint ) ) );
                } else {
                    XMLInput.append(fileProcessor.WriteValueOf("RoleBasedAccess",String.valueOf( roleBasedAccess ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("Region",String.valueOf(region ) ) );
                    XMLInput.append(fileProcessor.WriteValueOf("VPCEndpoint",String.valueOf( vPCEndpoint ) ) );

                    XMLInput.append(fileProcessor.WriteValueOf( "SMSTypeXML", SMSTypeXML)); }
                XMLInput.append(fileProcessor.CloseInputFile());
                fileProcessor.WriteFile(XMLInput.toString());
                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                if ((errorCode == 0 || errorCode == -1 || Math.abs(errorCode) >= 50000)) {
                    // Here sqlStatus is copied for -1 and 50000+ codes too, while the address list
                    // is refreshed only on code 0.
                    sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                    if (errorCode == 0) {

                        JPDBInteger noOfSitesFnd = new JPDBInteger(NoOfSites);
                        Vector temp;

                        // NoOfSites never changes from 1, so the parser is asked for one address.
                        // Each element must be a JPDBISAddress, or the cast fails with -1000, and
                        // resultSet is left as it was on any code other than 0.
                        temp = ParseThis.getISAddressList((short) noOfSitesFnd.value, -1);
                        Enumeration info = temp.elements();
                        resultSet.removeAllElements();
                        while (info.hasMoreElements()) {
                            JPDBISAddress datalist = (JPDBISAddress) info.nextElement();
                            resultSet.addElement(datalist);

                        }
                    }
                }

            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISChangeSiteProperty", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISChangeSiteProperty", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            } finally {
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }


        /**
         * Reads the SMS client settings of one site into the four string holders.
         */
        public void NGOISGetSMSClientDetails(String cabinetName, short pnSiteId, char fetchAllDetails, JPDBInteger sqlStatus, JPDBString SMSTypeXML, JPDBString roleBasedAccess, JPDBString region, JPDBString vPCEndpoint) throws JtsException {

            String serviceName = new String("NGOISGetSMSClientDetails");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuffer XMLInput = new StringBuffer();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
                XMLInput.append(fileProcessor.WriteValueOf("FetchAllDetails", String.valueOf(fetchAllDetails)));
                XMLInput.append(fileProcessor.CloseInputFile());
                fileProcessor.WriteFile(XMLInput.toString());

                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                if ((errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>= 50000)) {
                    sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
                    // On an accepted code all four holders are overwritten, with "" passed as the
                    // fallback value to getValueOf.
                    SMSTypeXML.copy (new JPDBString(ParseThis.getValueOf("SMSTypeXML", "")));
                    roleBasedAccess.copy (new JPDBString (ParseThis.getValueOf("RoleBasedAccess", "")));
                    region.copy (new JPDBString (ParseThis.getValueOf("Region", "")));
                    vPCEndpoint.copy (new JPDBString (ParseThis.getValueOf("VPCEndpoint", "")));

                 }
            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetSMSClientDetails", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetSMSClientDetails", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            } finally {
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }

        /**
         * This function is used to change the document status
         * @param CabinetName
         * @param VolumeId
         * @param oHomeSite
         * @param DocIndex
         * @param DocStatus
         * @param UserDbId
         * @param NewIsIndex
         * @throws JtsException 
         */

        public void NGOISChangeDocStatus(String CabinetName, short VolumeId, JPDBShort oHomeSite, int DocIndex, char DocStatus, int UserDbId, JPISIsIndex NewIsIndex) throws JtsException {

            String serviceName = new String("NGOISChangeDocStatus");
            XMLFileProcessor fileProcessor = new XMLFileProcessor();
            StringBuffer XMLInput = new StringBuffer();
            XMLInput.append(fileProcessor.CreateInputFile(serviceName));
            int errorCode = 0;
            String errMsg = new String();
            int NoOfSites = 1;

            try {
                XMLInput.append(fileProcessor.WriteValueOf("CabinetName", CabinetName));
                XMLInput.append(fileProcessor.WriteValueOf("VolumeId",String.valueOf(VolumeId)));
                XMLInput.append(fileProcessor.WriteValueOf("DocIndex",String.valueOf(DocIndex)));
                XMLInput.append(fileProcessor.WriteValueOf("DocStatus",""+DocStatus));
                XMLInput.append(fileProcessor.WriteValueOf("UserDbId",String.valueOf(UserDbId)));
                // oHomeSite is read before the request is sent. A null holder ends the call with
                // code -1000 and nothing is sent.
                XMLInput.append(fileProcessor.WriteValueOf("oHomeSite", String.valueOf(oHomeSite.value)));
                XMLInput.append(fileProcessor.CloseInputFile());
                fileProcessor.WriteFile(XMLInput.toString());
                String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding); // send the Buffer to
                // server

                XMLParser ParseThis = new XMLParser(RecieveBuffer);
                errorCode = ParseThis.getErrorCode();
                errMsg = ParseThis.getErrorMessage();

                // This call reports the server code through NewIsIndex.m_status, not a status
                // holder. It is "0" for 0, -1 or magnitude 50000 and up, and otherwise the code as
                // text, so 2000 gives "2000". A code such as 500 is stored here and then also
                // thrown from the finally block.
                if (errorCode != 0 && errorCode != -1 && Math.abs(errorCode) < 50000) {
                    NewIsIndex.m_status = "" + errorCode;
                } else {
                    NewIsIndex.m_status = "0";
                }

            } catch (java.lang.Exception e) {
                CImageServer.writeErrorLog(CabinetName, "Exception in NGOISChangeSiteProperty", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            } catch (java.lang.Error e) {
                CImageServer.writeErrorLog(CabinetName, "Error in NGOISChangeSiteProperty", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            } finally {
                if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0)) {
                    throw new JtsException(errorCode, errMsg);
                }
            }
        }

    /**
     * Java's charset name for Latin-1, used to encode each request passed to jtsConnect.execute.
     */
    private String JTSEncoding = "ISO8859_1";
    /**
     * Must be set before any call. A null connection raises a NullPointerException, which the
     * catch turns into a JtsException with code -1000.
     */
    public JtsConnection jtsConnect;
}
