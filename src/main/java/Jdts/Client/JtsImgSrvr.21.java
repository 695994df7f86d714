package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBFragmentComp;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client-side wrappers for the NGOIS image-server services. Each method builds an XML request,
 * sends it through jtsConnect and copies reply fields into the caller's holder objects, so results
 * come back through the arguments rather than a return value.
 */
public class JtsImgSrvr {
    
    /**
     * Java's charset name for ISO-8859-1, a single-byte encoding; every call passes it to
     * jtsConnect.execute.
     */
    private String JTSEncoding ="ISO8859_1";
    
    /**
     * Must be set before any service call; if it is null, the NullPointerException is caught like
     * any other failure and surfaces as JtsException -1000.
     */
    public JtsConnection jtsConnect;
    
        /**
         * Reads one volume block's details for the given volume, client site and block id into the
         * holders passed in.
         */
        public void NGOISGetVolBlockInfo(String cabinetName,short pnVolumeId,short pnClientSite, int pnVolBlockId,JPDBString versionNumber,JPDBShort volBlockHeader ,JPDBShort oldVolumeId,JPDBShort diskId ,JPDBInteger sqlStatus)throws JtsException{
        
        String serviceName = new String("NGOISGetVolBlockInfo");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
         XMLInput.append(fileProcessor.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));
         XMLInput.append(fileProcessor.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
         XMLInput.append(fileProcessor.CloseInputFile());
         // The request goes to WriteFile before it is sent, so if WriteFile throws, nothing
         // reaches the server and the call fails with -1000.
         fileProcessor.WriteFile(XMLInput.toString());
        

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         // Only 0, -1 and codes of magnitude 50000 or more are copied into sqlStatus. For example,
         // -1 is recorded and then also thrown by the finally block, -50001 is recorded and not
         // thrown, -500 is thrown without being recorded, and -2000 is neither recorded nor
         // thrown, so the holders keep their old values.
         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
           if(errorCode ==0) {
             versionNumber.copy(new JPDBString(ParseThis.getValueOf("Version")));
             // These fields are parsed one at a time. If one fails to parse as a short, the call
             // ends with -1000, but the holders already filled keep their new values.
             volBlockHeader.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
             oldVolumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
             diskId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("DiskId"))));
              
           }
         }
      } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetVolBlockInfo", e);
                // -1000 lies inside the 1..1099 band checked in finally, so any local exception
                // always reaches the caller as a JtsException.
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                // Appending the throwable stores its toString(), for example
                // "java.lang.NumberFormatException: For input string: "x"", which becomes the
                // exception message.
                str.append(e);
                errMsg = str.toString();
            }catch(Error e){
                // Errors such as OutOfMemoryError are also caught and converted to JtsException
                // -1000 instead of propagating unchanged.
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetVolBlockInfo", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            }finally{
            // Throws only when 0 < |errorCode| < 1100. Because both catch blocks swallow
            // everything, this is the only exception a caller sees. Math.abs(Integer.MIN_VALUE)
            // stays negative, so that code neither throws here nor passes the >= 50000 test.
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
        
     
  
    /**
     * Fetches total and free size lists with their record counts. sqlStatus is not written by this
     * method; failures show up only through the exception.
     */
    public void NGOISGetPreCompactionInfo(String cabinetName, JPDBInteger sqlStatus, 
        Vector TotalSize, Vector FreeSize, JPDBInteger RecTotalSize, JPDBInteger RecFreeSize)
                    throws JtsException{
        String serviceName = new String("NGOISGetPreCompactionInfo");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();
        int NoOfRecordsforTotalSize = 0;
        int NoOfRecordsforFreeSize = 0;
        
    try{
        XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));                
        XMLInput.append(fileProcessor.CloseInputFile());
        fileProcessor.WriteFile(XMLInput.toString());
        

            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
            XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
            errorCode = ParseThis.getErrorCode();

            errMsg = ParseThis.getErrorMessage();
            // Unlike the other methods, any nonzero code skips all outputs.
            if(errorCode == 0){
                NoOfRecordsforTotalSize = Integer.parseInt(ParseThis.getValueOf("NoOfRecordsforTotalSize"));
                RecTotalSize.copy(new JPDBInteger(NoOfRecordsforTotalSize));
                Vector temp = ParseThis.getSiteVolumeTotalSize(NoOfRecordsforTotalSize);
                Enumeration info = temp.elements();
                // The vector is cleared only after the parser has returned the new list, so a
                // parse failure leaves the caller's previous contents in place. If the free-size
                // part fails, TotalSize is already replaced while FreeSize is not.
                TotalSize.removeAllElements();
                while (info.hasMoreElements()){
                    // An element of any other type raises ClassCastException, which is reported as
                    // -1000.
                    TotalSize.addElement((JPDBISReplicateDoc) info.nextElement());
                }
                NoOfRecordsforFreeSize = Integer.parseInt(ParseThis.getValueOf("NoOfRecordsforFreeSize"));
                RecFreeSize.copy(new JPDBInteger(NoOfRecordsforFreeSize));
                temp = ParseThis.getSiteVolumeFreeSize(NoOfRecordsforFreeSize);
                info = temp.elements();
                FreeSize.removeAllElements();
                while (info.hasMoreElements()){
                    FreeSize.addElement((JPDBISReplicateDoc) info.nextElement());
                }            
            }else{
                // The finally block still runs after this return, so a code in 1..1099 is thrown,
                // while other nonzero codes return silently with every output unchanged.
                return;
            }
        
         } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetPreCompactionInfo", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetPreCompactionInfo", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException(errorCode, errMsg);
            }
      }
      
      
       /**
        * Fetches fragment records for a volume, client site and date range. The start and end
        * dates are sent as plain strings without any check.
        */
       public void NGOISFetchAuditReport(String cabinetName,short pnVolumeId,short pnClientSite,String pnStartDate,
                    String pnEndDate,JPDBInteger sqlStatus,JPDBInteger noOfRecords,Vector resultSet)throws JtsException{
    
        String serviceName = new String("NGOISFetchAuditReport");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
         XMLInput.append(fileProcessor.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));
         XMLInput.append(fileProcessor.WriteValueOf("StartDate",pnStartDate));
         XMLInput.append(fileProcessor.WriteValueOf("EndDate",pnEndDate));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
           if(errorCode ==0){
                // The count is stored first and then used as the record count for the list. If
                // reading the list fails, noOfRecords holds the new count while resultSet keeps
                // its old contents.
                noOfRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("countFragment"))));                                                  
                 Vector temp = ParseThis.getCompFragmentList(noOfRecords.value);
                 Enumeration info = temp.elements();
                 resultSet.removeAllElements();
                 while (info.hasMoreElements()) {
                     resultSet.addElement((JPDBFragmentComp) info.nextElement());
                 }
             }  
        }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISFetchAuditReport", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISFetchAuditReport", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
      
            
    
      /**
       * Retrieves the access key and secret for a site. The holders are filled for codes -1 and
       * |code| >= 50000 too, with whatever the reply carries in those fields.
       */
      public void NGOISGetAS3Credentials(String cabinetName,int siteId,JPDBString strAcessKey,JPDBString strSecK,JPDBInteger oSQLStat)throws JtsException{

        String serviceName = new String("NGOISGetAS3Credentials");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(siteId)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           strAcessKey.copy(new JPDBString(ParseThis.getValueOf("AccessKey")));
           strSecK.copy(new JPDBString(ParseThis.getValueOf("Password")));
           // The status is written last, so if an earlier copy throws, oSQLStat is left unchanged
           // even though some credential holders may already be filled.
           oSQLStat.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
         }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetAS3Credentials", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetAS3Credentials", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
        
        
      
     
    
      /**
       * Same flow as the other credential methods, returning namespace, user name and password;
       * the status is written after the three fields.
       */
      public void NGOISGetHCPCredentials(String cabinetName,int siteId,JPDBString strNameSpace,JPDBString strUserName,
                JPDBString strPassword,JPDBInteger oSQLStat)throws JtsException{

        String serviceName = new String("NGOISGetHCPCredentials");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(siteId)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           strNameSpace.copy(new JPDBString(ParseThis.getValueOf("HCPNameSpace")));
           strUserName.copy(new JPDBString(ParseThis.getValueOf("UserName")));
           strPassword.copy(new JPDBString(ParseThis.getValueOf("Password")));
           oSQLStat.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
         }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetHCPCredentials", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetHCPCredentials", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
        
      
        
      
        /**
         * Same flow as the other credential methods, returning account name, key and protocol; the
         * status is written after the three fields.
         */
        public void NGOISGetAzureCredentials(String cabinetName,int siteId,JPDBString strAccountName,JPDBString strAccountKey,
                   JPDBString strProtocol,JPDBInteger oSQLStat)throws JtsException{

        String serviceName = new String("NGOISGetAzureCredentials");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(siteId)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           strAccountName.copy(new JPDBString(ParseThis.getValueOf("AccountName")));
           strAccountKey.copy(new JPDBString(ParseThis.getValueOf("AccountKey")));
           strProtocol.copy(new JPDBString(ParseThis.getValueOf("Protocol")));
           oSQLStat.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
         }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetAzureCredentials", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetAzureCredentials", e);
                errorCode = -1000;
                StringBuilder str = new StringBuilder();
                str.append(e);
                errMsg = str.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
        /**
         * The three NGOISGetSMSClientDetails overloads send the same request and differ only in
         * which reply fields they copy out. fetchAllDetails is sent as its single character.
         */
        public void NGOISGetSMSClientDetails(String cabinetName,short pnSiteId,char fetchAllDetails,JPDBInteger sqlStatus,JPDBString SMSTypeXML)throws JtsException{
        
        String serviceName = new String("NGOISGetSMSClientDetails");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuffer XMLInput = new StringBuffer();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
         XMLInput.append(fileProcessor.WriteValueOf("FetchAllDetails",String.valueOf(fetchAllDetails)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
           // An empty string is passed as getValueOf's second argument for this field.
           SMSTypeXML.copy(new JPDBString(ParseThis.getValueOf("SMSTypeXML","")));  
        }
        } catch(Exception e){
                // Log entries from all three overloads are tagged "NGOISCheckSite", so look for
                // them under that name.
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCheckSite", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISCheckSite", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        }
       /**
        * Adds SMSType to the first overload's outputs.
        */
       public void NGOISGetSMSClientDetails(String cabinetName,short pnSiteId,char fetchAllDetails,JPDBInteger sqlStatus,JPDBString SMSTypeXML,JPDBString SMSType)throws JtsException{
        
        String serviceName = new String("NGOISGetSMSClientDetails");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuffer XMLInput = new StringBuffer();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
         XMLInput.append(fileProcessor.WriteValueOf("FetchAllDetails",String.valueOf(fetchAllDetails)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
           SMSTypeXML.copy(new JPDBString(ParseThis.getValueOf("SMSTypeXML","")));      
           // This field uses "1" as getValueOf's second argument, where the other fields use an
           // empty string.
           SMSType.copy(new JPDBString(ParseThis.getValueOf("SMSType","1"))); 
        }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCheckSite", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISCheckSite", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        } 
        
        /**
         * Adds roleBasedAccess and region to the first overload's outputs. Both use an empty
         * string as getValueOf's second argument.
         */
        public void NGOISGetSMSClientDetails(String cabinetName,short pnSiteId,char fetchAllDetails,JPDBInteger sqlStatus,JPDBString SMSTypeXML,
                                    JPDBString roleBasedAccess,JPDBString region)throws JtsException{
        
        String serviceName = new String("NGOISGetSMSClientDetails");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuffer XMLInput = new StringBuffer();
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));

        int errorCode = 0;
        String errMsg = new String();

        try{
         XMLInput.append(fileProcessor.WriteValueOf("CabinetName",cabinetName));
         XMLInput.append(fileProcessor.WriteValueOf("SiteId",String.valueOf(pnSiteId)));
         XMLInput.append(fileProcessor.WriteValueOf("FetchAllDetails",String.valueOf(fetchAllDetails)));
         XMLInput.append(fileProcessor.CloseInputFile());
         fileProcessor.WriteFile(XMLInput.toString());
          

         String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
         XMLParser ParseThis = new XMLParser(RecieveBuffer);
              
         errorCode = ParseThis.getErrorCode();
         errMsg = ParseThis.getErrorMessage();

         if((errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000)){
           sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
           SMSTypeXML.copy(new JPDBString(ParseThis.getValueOf("SMSTypeXML","")));      
           roleBasedAccess.copy(new JPDBString(ParseThis.getValueOf("RoleBasedAccess",""))); 
           region.copy(new JPDBString(ParseThis.getValueOf("Region","")));
        }
        } catch(Exception e){
                CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCheckSite", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            }catch(Error e){
                CImageServer.writeErrorLog(cabinetName, "Error in NGOISCheckSite", e);
                errorCode = -1000;
                StringBuffer str = new StringBuffer();
                str.append(e);
                errMsg = str.toString();
            }finally{
            if ((Math.abs(errorCode) < 1100) && (Math.abs(errorCode) > 0))
                throw new JtsException( errorCode, errMsg);
            }
        
        } 
}
