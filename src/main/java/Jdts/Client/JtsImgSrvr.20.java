package Jdts.Client;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client wrapper for image server services. Each method builds an XML request naming one service,
 * sends it through jtsConnect and copies reply fields into the caller's JPDB holder objects.
 * jtsConnect must be set before any call.
 */
public  class JtsImgSrvr
{
	/**
	 * Charset name passed with every request to jtsConnect.execute.
	 */
	private String JTSEncoding = "ISO8859_1";
	public JtsConnection jtsConnect;
    
	/**
	 * Adds a document and reports its index, volume block, offset and site details through the
	 * holders. Outputs are written only for reply codes 0, -1 or a magnitude of at least 50000.
	 * Codes of magnitude 1 to 1099 and any local failure are thrown as JtsException.
	 */
	public void NGOISAddDocWithVolBlockCreation(String pnCabinetName,short pnVolumeId,int pnDocSize,String pnUserIndex,int pnVolBlockId,
												JPDBInteger newDocIndex,JPDBInteger volBlockId,JPDBString volBlockPath,JPDBInteger docOffset,JPDBString volumeName,JPDBShort volBlockSize,
												JPDBChar replicateType,JPDBShort homeSite,JPDBString homeSiteAdd,JPDBShort portId,JPDBInteger sqlStatus,String pnTranFlag
												,int pnActualDocumentSize,char pnIsDocumentEncrypted)throws JtsException
	{
		if(CImageServer.IsDebugLogEnabled)
			CImageServer.writeImageServerDebugLog(pnCabinetName,"NGOISAddDocWithVolBlockCreation = After entering NGOISAddDocWithVolBlockCreation:\r\n\t"+"<VolumeId>"+pnVolumeId+"</VolumeId>"+" <DocSize>"+ pnDocSize+"</DocSize>"+" <VolBlockId>"+pnVolBlockId+"</VolBlockId>");
		
		String StrServiceName					= new String("NGOISAddDocWithVolBlockCreation");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		String LReplicateType			= null;

		// This runs before the try, so a failure while getting the version number propagates as it
		// is instead of being turned into code -1000.
		NGOGetVersion objVersion = new NGOGetVersion();
		int jtsIsrvrCurrentVersionNo = objVersion.getIsrvrVersionNo();
		
		try
		{
			//Write CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));
			
			//Writing VolumeId
			XMLInput.append(Objfile.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));
			
			//Writing DocSize
			XMLInput.append(Objfile.WriteValueOf("DocumentSize",String.valueOf(pnDocSize)));
			
			//Writing UserIndex
			XMLInput.append(Objfile.WriteValueOf("UserIndex",pnUserIndex));
			
			//Writing VolBlockId
			XMLInput.append(Objfile.WriteValueOf("VolBlockId",String.valueOf(pnVolBlockId)));
			
			XMLInput.append(Objfile.WriteValueOf("TransactionRequired",pnTranFlag));

			XMLInput.append(Objfile.WriteValueOf("ActualDocumentSize",String.valueOf(pnActualDocumentSize)));
			
			XMLInput.append(Objfile.WriteValueOf("IsDocumentEncrypted",String.valueOf(pnIsDocumentEncrypted)));

			XMLInput.append(Objfile.WriteValueOf("CurrentVersion",String.valueOf(jtsIsrvrCurrentVersionNo)));
			
			
			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());
		
			Objfile.WriteFile(XMLInput.toString());

			//Now Executing the XML command file
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			
			//Now Getting Data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();
			
			// Example outcomes: 0 or 50001 fill the outputs and return; -1 fills the outputs and
			// then still throws from finally, because its magnitude is below 1100; 1500 or -20000
			// skip the outputs and return without throwing, leaving every holder unchanged.
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
				// Fields are copied one by one, so a missing or non-numeric value fails here. The
				// holders copied so far stay updated, the rest keep their old values, and the
				// catch reports the failure as -1000.
				newDocIndex.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentIndex"))));
				volBlockId.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("VolBlockIndex"))));
				volBlockPath.copy(new JPDBString(ParseThis.getValueOf("VolBlockPath")));
				docOffset.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocumentOffset"))));
				volumeName.copy(new JPDBString(ParseThis.getValueOf("VolumeName")));
				// VolBlockSize, SiteId and PortId must fit a short (-32768 to 32767); a larger
				// value fails the parse and ends as code -1000.
				volBlockSize.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolBlockSize"))));
				// Only the first character is kept; a null or empty value leaves replicateType as
				// the caller passed it.
				LReplicateType = ParseThis.getValueOf("ReplicateType");
				if(LReplicateType != null && !LReplicateType.equals(""))
					replicateType.copy(new JPDBChar(LReplicateType.charAt(0)));

				homeSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SiteId"))));
				homeSiteAdd.copy(new JPDBString(ParseThis.getValueOf("SiteAddress")));
				portId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
			}
			if(CImageServer.IsDebugLogEnabled)
				CImageServer.writeImageServerDebugLog(pnCabinetName,"NGOISAddDocWithVolBlockCreation = Before returning from NGOISAddDocWithVolBlockCreation:\r\n\t"+"<VolumeId>"+pnVolumeId+"</VolumeId>"+" <DocSize>"+ pnDocSize+"</DocSize>"+" <VolBlockId>"+pnVolBlockId+"</VolBlockId>");
		}
 		catch(Exception ex)
		{
			// Any exception, including parse and cast failures, becomes code -1000 with the
			// exception text as message, so finally rethrows it as JtsException.
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISAddDocWithVolBlockCreation", ex);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(ex);
			strErrMsg = LBTemp.toString();
		}
		catch(Error err)
		{
			// Errors are converted the same way, so they also reach the caller only as
			// JtsException with code -1000.
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISAddDocWithVolBlockCreation", err);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(err);
			strErrMsg = LBTemp.toString();
		}
		finally
		{
			// Codes between 1 and 1099 in magnitude are reported as exceptions
			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
			}
		}
	   return;
	}
	
	/*
	 NGOISGetVersion
	*/

	public void NGOISGetVersion(String pnCabinetName,JPDBInteger buildversion,JPDBInteger SQLStat)throws JtsException
	{
		// Reads the build version into buildversion under the same reply code rules as the other
		// services.
		String StrServiceName					= new String("NGOISGetVersion");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		try
		{
			//Writing CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));
			
			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());
			
			Objfile.WriteFile(XMLInput.toString());
		
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			
			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();
			
			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				SQLStat.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
				buildversion.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("BuildVersion"))));
			}
		}
		catch(Exception ex)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISGetVersion", ex);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(ex);
			strErrMsg = LBTemp.toString();
		}
		catch(Error err)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetVersion", err);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(err);
			strErrMsg = LBTemp.toString();
		}
		finally
		{
			
			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
			}
		}
	   return; 	   
	}



	/**
	 * Sends the volume, site, date range and paging inputs as given. The counts and block list are
	 * read only when the code is exactly 0; -1 or a magnitude of 50000 or more sets only
	 * sqlStatus.
	 */
	public void NGOISGetVolBlockListForCompaction(String pnCabinetName, short pnVolumeId, short pnClientSite, String StartDate,String EndDate,	int StartIndex,
	int NoOfRecordsToFetch,JPDBInteger noOfBlocks,JPDBInteger sqlStatus,JPDBInteger noOfRecordsFetched,JPDBInteger totalNoOfRecords,Vector resultSet)
	throws JtsException
	{
		String StrServiceName					= new String("NGOISGetVolBlockListForCompaction");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		try
		{
			//Writing CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));

			//Writing VolumeId
			XMLInput.append(Objfile.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));

			//Writing ClientSite
			XMLInput.append(Objfile.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));

			//Writing StartDate
			XMLInput.append(Objfile.WriteValueOf("StartDate",StartDate));

			//Writing EndDate
			XMLInput.append(Objfile.WriteValueOf("EndDate",EndDate));

			//Writing StartIndex
			XMLInput.append(Objfile.WriteValueOf("StartIndex",String.valueOf(StartIndex)));

			//Writing NoOfRecordsToFetch
			XMLInput.append(Objfile.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecordsToFetch)));

			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());

			Objfile.WriteFile(XMLInput.toString());

			//Now Executing the XML command file
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);

			//Now Getting Data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();

			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
				if(nErrorCode == 0)
				{
					noOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					noOfRecordsFetched.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"))));
					totalNoOfRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"))));

					// The count handed to the parser is NoOfBlocks, not NoOfRecordsFetched.
					Vector temp = ParseThis.getFragmentList(noOfBlocks.value);

					Enumeration info = temp.elements();

					// resultSet is cleared only on code 0, so -1 or a magnitude of 50000 or more
					// leaves its previous contents. If a cast below fails, the vector stays partly
					// filled when -1000 is thrown.
					resultSet.removeAllElements();
					while(info.hasMoreElements())
					{
						resultSet.addElement((JPDBFragment)info.nextElement());
					}
				}
			}
		}
		catch(Exception ex)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISGetVolBlockListForCompaction", ex);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(ex);
			strErrMsg = LBTemp.toString();
		}
		catch(Error err)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetVolBlockListForCompaction", err);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(err);
			strErrMsg = LBTemp.toString();
		}
		finally
		{

			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
			}
		}
	    return;
	}

	/**
	 * Same as the overload above, but it also sends SortOrder and OrderType to the same service.
	 */
	public void NGOISGetVolBlockListForCompaction(String pnCabinetName, short pnVolumeId, short pnClientSite, String StartDate, String EndDate,	int StartIndex,
	int NoOfRecordsToFetch,int SortOrder,char OrderType,JPDBInteger noOfBlocks,JPDBInteger sqlStatus,JPDBInteger noOfRecordsFetched,JPDBInteger totalNoOfRecords,
	Vector resultSet) throws JtsException
	{
		String StrServiceName					= new String("NGOISGetVolBlockListForCompaction");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		try
		{
			//Writing CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));

			//Writing VolumeId
			XMLInput.append(Objfile.WriteValueOf("VolumeIndex",String.valueOf(pnVolumeId)));

			//Writing ClientSite
			XMLInput.append(Objfile.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));

			//Writing StartDate
			XMLInput.append(Objfile.WriteValueOf("StartDate",StartDate));

			//Writing EndDate
			XMLInput.append(Objfile.WriteValueOf("EndDate",EndDate));

			//Writing StartIndex
			XMLInput.append(Objfile.WriteValueOf("StartIndex",String.valueOf(StartIndex)));

			//Writing NoOfRecordsToFetch
			XMLInput.append(Objfile.WriteValueOf("NoOfRecordsToFetch",String.valueOf(NoOfRecordsToFetch)));

			//Writing SortOrder
			XMLInput.append(Objfile.WriteValueOf("SortOrder",String.valueOf(SortOrder)));

			//Writing OrderType
			XMLInput.append(Objfile.WriteValueOf("OrderType",String.valueOf(OrderType)));

			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());

			Objfile.WriteFile(XMLInput.toString());

			//Now Executing the XML command file
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			//Now Getting Data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();

			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
				if(nErrorCode == 0)
				{
					noOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					noOfRecordsFetched.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfRecordsFetched"))));
					totalNoOfRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"))));

					Vector temp = ParseThis.getFragmentList(noOfBlocks.value);

					Enumeration info = temp.elements();

					// As in the overload above, clearing happens only on code 0, and a failed cast
					// leaves the vector partly filled.
					resultSet.removeAllElements();
					while(info.hasMoreElements())
					{
						resultSet.addElement((JPDBFragment)info.nextElement());
					}
				}
			}
		}
		catch(Exception ex)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISGetVolBlockListForCompaction", ex);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(ex);
			strErrMsg = LBTemp.toString();
		}
		catch(Error err)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetVolBlockListForCompaction", err);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(err);
			strErrMsg = LBTemp.toString();
		}
		finally
		{

			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
			}
		}
	    return; 	   
	}

	/**
	 * sqlStatus follows the usual reply code rule, but the web address and port are written only
	 * on code 0.
	 */
	public void NGOISWebProcessForSite(String pnCabinetName, short pnSiteid,String pnWebAddress, short pnWebPort, short pnWebProcessid,JPDBString oWebAddress,JPDBShort oWebPort,
	JPDBInteger sqlStatus) throws JtsException
	{
		String StrServiceName					= new String("NGOISWebProcessForSite");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		try
		{
			//Writing CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));

			//Writing SiteId
			XMLInput.append(Objfile.WriteValueOf("Siteid",String.valueOf(pnSiteid)));

			//Writing pnWebAddress
			XMLInput.append(Objfile.WriteValueOf("WebAddress",pnWebAddress));

			//Writing pnWebPort
			XMLInput.append(Objfile.WriteValueOf("WebPort",String.valueOf(pnWebPort)));

			//Writing pnWebProcessid
			XMLInput.append(Objfile.WriteValueOf("WebProcessid",String.valueOf(pnWebProcessid)));

			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());

			Objfile.WriteFile(XMLInput.toString());

			//Now Executing the XML command file
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			//Now Getting Data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);

			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();

			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
			}
			if(nErrorCode == 0)
			{
				oWebAddress.copy(new JPDBString(ParseThis.getValueOf("WebAddress")));
				// If this value is null rather than empty, the equals test is false, so
				// Short.parseShort throws and the call ends as code -1000.
				String WebPort=ParseThis.getValueOf("WebPort");
				// An empty port is reported as -1
				if ( "".equals(WebPort) )
					oWebPort.copy(new JPDBShort((short)-1));
				else
					oWebPort.copy(new JPDBShort(Short.parseShort(WebPort)));
			}
		}
		catch(Exception ex)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISWebProcessForSite", ex);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(ex);
			strErrMsg = LBTemp.toString();
		}
		catch(Error err)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISWebProcessForSite", err);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(err);
			strErrMsg = LBTemp.toString();
		}
		finally
		{

			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
			}
		}
	   return;
	}

	/**
	 * Fills resultSet with the volumes reported for a site. The count and list are read only on
	 * code 0, and -1 or a magnitude of 50000 or more sets only sqlStatus.
	 */
	public void NGOISGetVolumesInfoForSite(String pnCabinetName, short pnClientSite,
		JPDBInteger sqlStatus,JPDBInteger totalNoOfRecords,Vector resultSet) throws JtsException
	{
		String StrServiceName					= new String("NGOISGetVolumesInfoForSite");
		XMLFileProcessor Objfile				= new XMLFileProcessor();
		StringBuilder XMLInput					= new StringBuilder();
		XMLInput.append(Objfile.CreateInputFile(StrServiceName));
		int nErrorCode							= 0;
		String strErrMsg						= new String();
		try
		{
			//Writing CabinetName
			XMLInput.append(Objfile.WriteValueOf("CabinetName",pnCabinetName));

			//Writing ClientSite
			XMLInput.append(Objfile.WriteValueOf("ClientSite",String.valueOf(pnClientSite)));

			//Closing XML File
			XMLInput.append(Objfile.CloseInputFile());

			Objfile.WriteFile(XMLInput.toString());

			//Now Executing the XML command file
			String RecieveBuffer = jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			//Now Getting Data
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			nErrorCode = ParseThis.getErrorCode();
			strErrMsg = ParseThis.getErrorMessage();

			if(nErrorCode == 0 || nErrorCode == -1 || Math.abs(nErrorCode) >= 50000)
			{
				sqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(),strErrMsg));
				if(nErrorCode == 0)
				{
					totalNoOfRecords.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("TotalNoOfRecords"))));

					// The count handed to the parser is TotalNoOfRecords.
					Vector temp = ParseThis.getVolumesListforSite(totalNoOfRecords.value);

					Enumeration info = temp.elements();

					// The list is replaced only on code 0; other codes leave the caller's previous
					// entries in place.
					resultSet.removeAllElements();
					while(info.hasMoreElements())
					{
						resultSet.addElement((JPDBISVolume)info.nextElement());
					}
		}
			}
		}
		catch(Exception ex)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Exception in NGOISGetVolumesInfoForSite", ex);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(ex);
			strErrMsg = LBTemp.toString();
		}
		catch(Error err)
		{
			CImageServer.writeErrorLog(pnCabinetName, "Error in NGOISGetVolumesInfoForSite", err);
			nErrorCode = -1000;
			StringBuilder LBTemp = new StringBuilder();
			LBTemp.append(err);
			strErrMsg = LBTemp.toString();
		}
		finally
		{
			if(Math.abs(nErrorCode) < 1100 && Math.abs(nErrorCode) > 0)
			{
				// Exception is thrown
				throw new JtsException(nErrorCode,strErrMsg);
		}
		}
	    return;	    
	}

}
