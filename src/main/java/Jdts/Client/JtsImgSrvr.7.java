package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

/**
 * Client-side wrapper for image server calls. Each method sends the same XML request body
 * (cabinet, volume, client site, document index and user index) over jtsConnect. The methods
 * differ only in which reply fields they copy into the caller's holder objects.
 */
public class JtsImgSrvr {

	// Encoding used when sending requests to the image server
	private String JTSEncoding = "ISO8859_1";

	// This is the Object of JtsConnection class, used to connect with ImageServer
	public JtsConnection jtsConnect;
	// END Public Data Members

    /* This method calls NGOISGetDocForAccess on image server.
    */
    public void NGOISGetDocForAccess(	String cabinetName,
										short pnVolumeId,
										short pnClientSite,
										int pnDocIndex,
										String pnUserIndex,
										JPDBInteger docOnRemoteSite,
										JPDBInteger volBlockId,
										JPDBString volBlockPath,
										JPDBInteger docOffset,
										JPDBInteger docSize,
										JPDBString siteName,
										JPDBInteger sqlStatus
									) throws JtsException{
        // The reply code decides the outcome. A code of 0 returns normally. For -1, sqlStatus is
        // set and then JtsException(-1) is thrown. An absolute value of 50000 or more sets
        // sqlStatus and returns normally. Other codes from 1 to 1099 in absolute value throw
        // without touching sqlStatus. Codes from 1100 to 49999 return quietly with every output
        // left as passed in.
        String serviceName = new String("NGOISGetDocForAccess");
        XMLFileProcessor fileProcessor = new XMLFileProcessor();
        StringBuilder XMLInput = new StringBuilder();
        // The header is appended before the try, so a failure here reaches the caller as-is rather
        // than as JtsException(-1000).
        XMLInput.append(fileProcessor.CreateInputFile(serviceName));
        int errorCode=0;
        String errMsg = new String();
        try
        {
            XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
            XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
            XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
            XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
            XMLInput.append(fileProcessor.WriteValueOf("UserIndex", pnUserIndex));
            XMLInput.append(fileProcessor.CloseInputFile());
            fileProcessor.WriteFile( XMLInput.toString() );

            // errorCode comes from the server reply. But on exception it is set to -1000.

            String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

            XMLParser ParseThis = new XMLParser(RecieveBuffer);

            //Set the values required for Exception
            errorCode = ParseThis.getErrorCode();
            errMsg = ParseThis.getErrorMessage();

            // sqlStatus is written only for 0, -1 and codes of 50000 or more. For any other code
            // the caller learns the outcome by exception or not at all.
            if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000 )
            {
                sqlStatus.copy(new JPDBInteger (ParseThis.getErrorCode(), errMsg));

                if (true)
                {
                    docOnRemoteSite.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocOnRemoteSite"))));
                    volBlockId.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
                    volBlockPath.copy(new JPDBString (ParseThis.getValueOf("VolBlockPath")));
                    docOffset.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
                    docSize.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
                    siteName.copy(new JPDBString (ParseThis.getValueOf("SiteName")));
                }
            }
        }
        catch (Exception e)
        {
            CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDocForAccess", e);
            // The finally block still runs after this return. Since |-1000| = 1000 lies in
            // 1..1099, the return is replaced by JtsException(-1000, e.toString()). This also
            // covers an unset jtsConnect or an unreadable reply.
            errorCode = -1000;
           
            StringBuilder str = new StringBuilder();
           str.append(e);
            errMsg = str.toString();                  
            return;
        }
        catch (Error e)
        {
            // Catching Error as well means failures such as OutOfMemoryError also reach the caller
            // as JtsException(-1000).
            CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocForAccess", e);
            errorCode = -1000;
           
           StringBuilder str = new StringBuilder();
           str.append(e);
            errMsg = str.toString();
            return;
        }
        finally{
        	// The throw depends only on 0 < |code| < 1100. For example, -1 gives 1 and throws even
        	// though sqlStatus was already set, -1000 throws, and 50001 or 1200 do not throw. A
        	// throw here overrides the return in either catch block.
        	if (Math.abs(errorCode)<1100 && Math.abs(errorCode) >0)
        		throw new JtsException(errorCode, errMsg);
        }
    }

    /**
     * This is the base overload. It has the same request, code handling and exception mapping as
     * NGOISGetDocForAccess, but the document fields are copied only when the code is 0.
     */
    public void NGOISGetDocument(	String cabinetName,
            short pnVolumeId,
            short pnClientSite,
            int pnDocIndex,
            String pnUserIndex,
            JPDBInteger docOnRemoteSite,
            JPDBInteger volBlockId,
            JPDBString volBlockPath,
            JPDBInteger docOffset,
            JPDBInteger docSize,
            JPDBString siteName,
            JPDBShort remoteSiteId,
            JPDBString remoteSiteAddress,
            JPDBShort remotePortId,
            JPDBString versionNumber,
            JPDBShort docHeader,
            JPDBShort volBlockHeader,
            JPDBShort diskId,
            JPDBShort oldVolumeId,
            JPDBInteger sqlStatus
	)throws JtsException
	{
	    if(CImageServer.IsDebugLogEnabled)
	    	CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
	    		"After entering NGOISGetDocument:"+
	    		"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
	    		"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex>");

		String serviceName = new String("NGOISGetDocument");
	XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		// This is outside the try, like the entry log above, so failures here are not turned into
		// JtsException(-1000).
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode=0;
	String errMsg = new String();
		try
		{
		XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
		XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
		XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
		XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
		XMLInput.append(fileProcessor.WriteValueOf("UserIndex", pnUserIndex));
		XMLInput.append(fileProcessor.CloseInputFile());
		fileProcessor.WriteFile( XMLInput.toString() );

	// errorCode comes from the server reply. But on exception it is set to -1000.

	String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

		XMLParser ParseThis = new XMLParser(RecieveBuffer);

		//Set the values required for Exception
		errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

		if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000 )
		{
	            sqlStatus.copy(new JPDBInteger (ParseThis.getErrorCode(), errMsg));

	            // For -1 or codes of 50000 or more, only sqlStatus changes and the document fields
	            // keep the caller's values.
	            if (errorCode == 0)
	            {
				// The fields are copied one at a time, and a non-numeric value makes parseInt
				// throw. Fields copied before that point, sqlStatus included, keep their new
				// values, and the call ends in JtsException(-1000).
				docOnRemoteSite.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocOnRemoteSite"))));
				volBlockId.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				volBlockPath.copy(new JPDBString (ParseThis.getValueOf("VolBlockPath")));
				docOffset.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
				docSize.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
				siteName.copy(new JPDBString (ParseThis.getValueOf("SiteName")));
				// Short.parseShort also rejects values outside -32768..32767, which likewise ends
				// in JtsException(-1000).
				remoteSiteId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemoteSiteId"))));
				remoteSiteAddress.copy(new JPDBString (ParseThis.getValueOf("RemoteSiteAddress")));
				remotePortId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemotePortId"))));
				versionNumber.copy(new JPDBString (ParseThis.getValueOf("Version")));
				oldVolumeId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
				diskId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DiskId"))));
				docHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DocHeader"))));
				volBlockHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
					}
				}
		// The exit log runs only when the try finishes. For -1 it is written just before the
		// finally block throws.
		if(CImageServer.IsDebugLogEnabled)
	    CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
		"Before returning from NGOISGetDocument:"+
		"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
		"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex>");
       }
		catch (Exception e)
		{
	            CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDocument", e);
	            errorCode = -1000;
	           
	           StringBuilder str = new StringBuilder();
	           str.append(e);
	            errMsg = str.toString();
	            return;
		}
		catch (Error e)
		{
	            CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocument", e);
	            errorCode = -1000;
	           
	           StringBuilder str = new StringBuilder();
	            str.append(e);
	            errMsg = str.toString();
	            return;
		}
		finally{
		    if (Math.abs(errorCode)<1100 && Math.abs(errorCode) >0)
		            throw new JtsException(errorCode, errMsg);
       }
	}

    /**
     * This overload reads the same fields as the previous one plus appName.
     */
    public void NGOISGetDocument(	String cabinetName,
										short pnVolumeId,
										short pnClientSite,
										int pnDocIndex,
										String pnUserIndex,
										JPDBInteger docOnRemoteSite,
										JPDBInteger volBlockId,
										JPDBString volBlockPath,
										JPDBInteger docOffset,
										JPDBInteger docSize,
										JPDBString siteName,
										JPDBShort remoteSiteId,
										JPDBString remoteSiteAddress,
										JPDBShort remotePortId,
										JPDBString versionNumber,
										JPDBShort docHeader,
										JPDBShort volBlockHeader,
										JPDBShort diskId,
										JPDBShort oldVolumeId,
										JPDBString appName,
										JPDBInteger sqlStatus
									)throws JtsException
    {
        if(CImageServer.IsDebugLogEnabled)
        	CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
        		"After entering NGOISGetDocument:"+
        		"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
        		"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex>");

		String serviceName = new String("NGOISGetDocument");
	XMLFileProcessor fileProcessor = new XMLFileProcessor();
		StringBuilder XMLInput = new StringBuilder();
		// As in the other methods, a failure building the header escapes without the -1000
		// mapping.
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode=0;
	String errMsg = new String();
		try
		{
		XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
		XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
		XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
		XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
		XMLInput.append(fileProcessor.WriteValueOf("UserIndex", pnUserIndex));
		XMLInput.append(fileProcessor.CloseInputFile());
		fileProcessor.WriteFile( XMLInput.toString() );

		// errorCode comes from the server reply. But on exception it is set to -1000.

		String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);

		XMLParser ParseThis = new XMLParser(RecieveBuffer);

		//Set the values required for Exception
		errorCode = ParseThis.getErrorCode();
			errMsg = ParseThis.getErrorMessage();

		if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000 )
		{
	            sqlStatus.copy(new JPDBInteger (ParseThis.getErrorCode(), errMsg));

	            if (errorCode == 0)
	            {
				docOnRemoteSite.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocOnRemoteSite"))));
				volBlockId.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
				volBlockPath.copy(new JPDBString (ParseThis.getValueOf("VolBlockPath")));
				docOffset.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
				docSize.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
				siteName.copy(new JPDBString (ParseThis.getValueOf("SiteName")));
				remoteSiteId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemoteSiteId"))));
				remoteSiteAddress.copy(new JPDBString (ParseThis.getValueOf("RemoteSiteAddress")));
				remotePortId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemotePortId"))));
				versionNumber.copy(new JPDBString (ParseThis.getValueOf("Version")));
				oldVolumeId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
				diskId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DiskId"))));
				docHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DocHeader"))));
				volBlockHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
				// This is the first field read through the two-argument getValueOf, with "tif"
				// passed as the fallback.
				appName.copy(new JPDBString (ParseThis.getValueOf("AppName","tif")));
					}
				}
		// appName.value is logged even when the code was not 0, in which case it is whatever the
		// caller passed in.
		if(CImageServer.IsDebugLogEnabled)
	    CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
		"Before returning from NGOISGetDocument:"+
		"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
		"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex> <AppName>"+appName.value+"</AppName>")	;
      }
		catch (Exception e)
		{
	            CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDocument", e);
	            errorCode = -1000;
	            StringBuilder str = new StringBuilder();
	           str.append(e);
	            errMsg = str.toString();
	            return;
		}
		catch (Error e)
		{
	            CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocument", e);
	            errorCode = -1000;
	           
	            StringBuilder str = new StringBuilder();
	           str.append(e);
	            errMsg = str.toString();
	            return;
		}
		finally{
		    if (Math.abs(errorCode)<1100 && Math.abs(errorCode) >0)
		            throw new JtsException(errorCode, errMsg);
      }
	}

    /**
     * This overload reads the same fields as the appName overload plus SMSType.
     */
    public void NGOISGetDocument(	String cabinetName,
            short pnVolumeId,
            short pnClientSite,
            int pnDocIndex,
            String pnUserIndex,
            JPDBInteger docOnRemoteSite,
            JPDBInteger volBlockId,
            JPDBString volBlockPath,
            JPDBInteger docOffset,
            JPDBInteger docSize,
            JPDBString siteName,
            JPDBShort remoteSiteId,
            JPDBString remoteSiteAddress,
            JPDBShort remotePortId,
            JPDBString versionNumber,
            JPDBShort docHeader,
            JPDBShort volBlockHeader,
            JPDBShort diskId,
            JPDBShort oldVolumeId,
            JPDBString appName,
            JPDBInteger sqlStatus,
            JPDBShort   SMSType	
	)throws JtsException
	{
	if(CImageServer.IsDebugLogEnabled)
	CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
	"After entering NGOISGetDocument:"+
	"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
	"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex>");
	
	String serviceName = new String("NGOISGetDocument");
	XMLFileProcessor fileProcessor = new XMLFileProcessor();
	StringBuilder XMLInput = new StringBuilder();
	// As in the other methods, a failure building the header escapes without the -1000 mapping.
	XMLInput.append(fileProcessor.CreateInputFile(serviceName));
	int errorCode=0;
	String errMsg = new String();
	try
	{
		XMLInput.append(fileProcessor.WriteValueOf("CabinetName", cabinetName));
		XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex", String.valueOf(pnVolumeId)));
		XMLInput.append(fileProcessor.WriteValueOf("ClientSite", String.valueOf(pnClientSite)));
		XMLInput.append(fileProcessor.WriteValueOf("DocumentIndex", String.valueOf(pnDocIndex)));
		XMLInput.append(fileProcessor.WriteValueOf("UserIndex", pnUserIndex));
		XMLInput.append(fileProcessor.CloseInputFile());
		fileProcessor.WriteFile( XMLInput.toString() );
		
		// errorCode comes from the server reply. But on exception it is set to -1000.
		
		String RecieveBuffer = jtsConnect.execute(XMLInput.toString(), JTSEncoding);
		
		XMLParser ParseThis = new XMLParser(RecieveBuffer);
		
		//Set the values required for Exception
		errorCode = ParseThis.getErrorCode();
		errMsg = ParseThis.getErrorMessage();
		
		if(errorCode == 0 || errorCode == -1 || Math.abs(errorCode)>=50000 )
		{
		    sqlStatus.copy(new JPDBInteger (ParseThis.getErrorCode(), errMsg));
		    
		    if (errorCode == 0)
		    {
		        docOnRemoteSite.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocOnRemoteSite"))));
		        volBlockId.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("VolBlockId"))));
		        volBlockPath.copy(new JPDBString (ParseThis.getValueOf("VolBlockPath")));
		        docOffset.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
		        docSize.copy(new JPDBInteger (Integer.parseInt(ParseThis.getValueOf("DocumentSize"))));
		        siteName.copy(new JPDBString (ParseThis.getValueOf("SiteName")));
		        remoteSiteId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemoteSiteId"))));
		        remoteSiteAddress.copy(new JPDBString (ParseThis.getValueOf("RemoteSiteAddress")));
		        remotePortId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("RemotePortId"))));
		        versionNumber.copy(new JPDBString (ParseThis.getValueOf("Version")));
		        oldVolumeId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("OldVolumeId"))));
		        diskId.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DiskId"))));
		        docHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("DocHeader"))));
		        volBlockHeader.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("VolBlockHeader"))));
		        appName.copy(new JPDBString (ParseThis.getValueOf("AppName","tif")));
		        // The fallback "1" still goes through Short.parseShort, so a non-numeric or
		        // out-of-range SMSType value ends in JtsException(-1000).
		        SMSType.copy(new JPDBShort (Short.parseShort(ParseThis.getValueOf("SMSType","1"))));
		    }
		}
		if(CImageServer.IsDebugLogEnabled)
		CImageServer.writeImageServerDebugLog(cabinetName, "NGOISGetDocument = " +
		"Before returning from NGOISGetDocument:"+
		"\r\n\t<VolumeId>"+pnVolumeId+"</VolumeId> <SiteId>"+pnClientSite+
		"</SiteId> <DocIndex>"+pnDocIndex+"</DocIndex>")	;
	}
	catch (Exception e)
	{
	    CImageServer.writeErrorLog(cabinetName, "Exception in NGOISGetDocument", e);
	    errorCode = -1000;
	    StringBuilder str = new StringBuilder();
	    str.append(e);
	    errMsg = str.toString();
	    return;
	}
	catch (Error e)
	{
	    CImageServer.writeErrorLog(cabinetName, "Error in NGOISGetDocument", e);
	    errorCode = -1000;
	    
	    StringBuilder str = new StringBuilder();
	    str.append(e);
	    errMsg = str.toString();
	    return;
	}
	finally{
	    // The same 1..1099 rule applies here, so -1 throws even though sqlStatus was set and the
	    // exit log was written.
	    if (Math.abs(errorCode)<1100 && Math.abs(errorCode) >0)
	        throw new JtsException(errorCode, errMsg);
	}
}

} // end class JtsImgSrvr
