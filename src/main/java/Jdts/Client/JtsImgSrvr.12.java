package Jdts.Client;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Client-side wrapper for image server services. Each method builds an XML request naming one
 * service and sends it through jtsConnect. It parses the reply and copies the results into holder
 * objects and vectors supplied by the caller, rather than returning them.
 */
public class JtsImgSrvr
{
	/**
	 * Charset name handed to jtsConnect.execute for every request made by this class.
	 */
	private String JTSEncoding = "ISO8859_1";
	/**
	 * Must be assigned before any call; a null here ends in a JtsException with code -1000 through
	 * the catch blocks.
	 */
	public JtsConnection jtsConnect;

	/**
	 * Fills pnNoOfSitesFnd from NoOfSites and pnSiteList with JPDBISAddress entries, only when the
	 * server returns 0.
	 */
	public void NGOISGetSitesList(String pnCabinetName, JPDBInteger pnNoOfSitesFnd, JPDBInteger pnSqlStatus, Vector pnSiteList) throws JtsException
	{
		String			serviceName	= new String("NGOISGetSitesList");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			// For -1 the status and outputs are filled here and the finally block still throws, so
			// a caller catching that exception finds pnSqlStatus already set.
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if ( errorCode == 0 )
				{
					pnNoOfSitesFnd.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfSites"))));
					// The count is narrowed to short before use, so a count above 32767 wraps; for
					// example 40000 becomes -25536.
					Vector		temp	= ParseThis.getISAddressList((short)pnNoOfSitesFnd.value);
					Enumeration	info	= temp.elements();
					// The caller's vector is cleared only after the new list has been built, so a
					// failure inside getISAddressList leaves the previous contents in place. Any
					// nonzero status also leaves them untouched.
					pnSiteList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnSiteList.addElement((JPDBISAddress)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any local failure, including a null jtsConnect or a NoOfSites value that
			// Integer.parseInt rejects, is logged and mapped to -1000 so the finally block
			// rethrows it as JtsException.
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetSitesList",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		catch (Error e)
		{
			// Errors such as OutOfMemoryError are also turned into a JtsException with code -1000
			// instead of propagating unchanged.
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetSitesList",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		finally
		{
			// Only codes with magnitude 1 to 1099 are thrown, which covers the server's -1 and the
			// local -1000 set by the catch blocks. A server code of 0, or one of magnitude 50000
			// and above, returns normally with the code in pnSqlStatus. A code of magnitude 1100
			// to 49999 returns normally with every output left untouched, so callers must check
			// pnSqlStatus as well as catch JtsException.
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}
	/**
	 * Sends the same request as the four-argument overload; the only difference is the -1, -1
	 * passed to getISAddressList.
	 */
	public void NGOISGetSitesList(String pnCabinetName, JPDBInteger pnNoOfSitesFnd, JPDBInteger pnSqlStatus, Vector pnSiteList, int archiveSite) throws JtsException
	{
		String			serviceName	= new String("NGOISGetSitesList");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if ( errorCode == 0 )
				{
					pnNoOfSitesFnd.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfSites"))));
					Vector		temp	= ParseThis.getISAddressList((short)pnNoOfSitesFnd.value, -1, -1);
					Enumeration	info	= temp.elements();
					pnSiteList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnSiteList.addElement((JPDBISAddress)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetSitesList",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetSitesList",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * The count comes from counting Volume elements in the reply rather than from a count field.
	 * It is set for -1 and 50000-range codes as well, while the list is filled only on 0.
	 */
	public void NGOISGetVolumesList(String pnCabinetName, JPDBInteger pnNoOfVolumeFnd, JPDBInteger pnSqlStatus, Vector pnVolumeList) throws JtsException
	{
		String			serviceName	= new String("NGOISGetVolumesList");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				pnNoOfVolumeFnd.copy(new JPDBInteger(ParseThis.getNoOfFields("Volume")));
				if ( errorCode == 0 )
				{
					// Same short narrowing as the site list, so more than 32767 volumes wraps
					// negative.
					Vector		temp	= ParseThis.getVolumeList((short)pnNoOfVolumeFnd.value);
					Enumeration	info	= temp.elements();
					pnVolumeList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnVolumeList.addElement((JPDBISVolume)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetVolumesList",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetVolumesList",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * volumeId is parsed for -1 and 50000-range codes too, not only for 0. If VolumeIndex is not a
	 * valid short, Short.parseShort throws and the call ends in JtsException -1000 with volumeId
	 * unchanged.
	 */
	public void NGOISGetVolumeId(String pnCabinetName, String pnVolumeName, JPDBShort volumeId, JPDBInteger pnSqlStatus) throws JtsException
	{
		String			serviceName	= new String("NGOISGetVolumeId");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeName",  pnVolumeName));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				volumeId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolumeIndex"))));
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetVolumeId",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetVolumeId",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	public void NGOISGetVolumeReplicationStatus(String pnCabinetName, short pnVolumeId, JPDBShort pnVolPrefSite, JPDBInteger pnNoDocsOnPrefSite, JPDBInteger pnNoOfRepSites, JPDBInteger pnSqlStatus, Vector pnRepSiteList) throws JtsException
	{
		String			serviceName	= new String("NGOISGetVolumeReplicationStatus");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",  String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				// The three scalars are filled in order whenever the status is copied. A value
				// that fails to parse stops the rest, so an earlier output may already be updated
				// when the -1000 exception is thrown.
				pnVolPrefSite.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("VolPrefSite"))));
				pnNoDocsOnPrefSite.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfDocsOnPrefSite"))));
				pnNoOfRepSites.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfReplicationSite"))));
				// Unlike the scalars, the replica list is replaced only on 0.
				if (errorCode == 0)
				{
					// Narrowed to short like the other list counts.
					Vector		temp	= ParseThis.getISReplicateList((short)pnNoOfRepSites.value);
					Enumeration	info	= temp.elements();
					pnRepSiteList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnRepSiteList.addElement((JPDBISReplicate)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetVolumeReplicationStatus",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetVolumeReplicationStatus",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * pnDocSum is parsed for -1 and 50000-range codes as well as 0. A non-numeric DocSum ends in
	 * JtsException -1000.
	 */
	public void NGOISGetDataReport(String pnCabinetName, short pnVolumeId, short pnClientSite, JPDBInteger pnDocSum, JPDBInteger pnSqlStatus) throws JtsException
	{
		String			serviceName	= new String("NGOISGetDataReport");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",  String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite",  String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				pnDocSum.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocSum"))));
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetDataReport",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetDataReport",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * StartDate and EndDate are passed through as given; no format check is done on this side.
	 */
	public void NGOISGetPeriodicDataReport(String pnCabinetName, short pnVolumeId, short pnClientSite, String pnStartDate, String pnEndDate, JPDBInteger pnDocSum, JPDBInteger pnSqlStatus) throws JtsException
	{
		String			serviceName	= new String("NGOISGetPeriodicDataReport");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",  String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite",  String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.WriteValueOf("StartDate",  pnStartDate));
			XMLInput.append(fileProcessor.WriteValueOf("EndDate",  pnEndDate));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				pnDocSum.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("DocSum"))));
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetPeriodicDataReport",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetPeriodicDataReport",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	/**
	 * Unlike the site and volume lists, the block count reaches getFragmentList as an int without
	 * short narrowing. The list is replaced only on 0.
	 */
	public void NGOISGetVolBlocksList(String pnCabinetName, short pnVolumeId, short pnClientSite, JPDBInteger pnNoOfBlocks, JPDBInteger pnSqlStatus, Vector pnFragmentList) throws JtsException
	{
		String			serviceName	= new String("NGOISGetVolBlocksList");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",  String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite",  String.valueOf(pnClientSite)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if ( errorCode == 0 )
				{
					pnNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					Vector		temp	= ParseThis.getFragmentList(pnNoOfBlocks.value);
					Enumeration	info	= temp.elements();
					pnFragmentList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnFragmentList.addElement((JPDBFragment)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetVolBlocksList",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetVolBlocksList",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}

	public void NGOISGetVolBlocksList(String pnCabinetName, short pnVolumeId, short pnClientSite, JPDBInteger pnNoOfBlocks, JPDBInteger pnSqlStatus, Vector pnFragmentList, int sortorder) throws JtsException
	{
		String			serviceName	= new String("NGOISGetVolBlocksList");
		XMLFileProcessor	fileProcessor	= new XMLFileProcessor();
		StringBuilder			XMLInput	= new StringBuilder();
		XMLInput.append(fileProcessor.CreateInputFile(serviceName));
		int errorCode		= 0;
		String errMsg	= new String();
		try
		{
			XMLInput.append(fileProcessor.WriteValueOf("CabinetName",  pnCabinetName));
			XMLInput.append(fileProcessor.WriteValueOf("VolumeIndex",  String.valueOf(pnVolumeId)));
			XMLInput.append(fileProcessor.WriteValueOf("ClientSite",  String.valueOf(pnClientSite)));
			// The extra element is written with the lowercase name sortorder; apart from it the
			// request matches the six-argument overload.
			XMLInput.append(fileProcessor.WriteValueOf("sortorder",  String.valueOf(sortorder)));
			XMLInput.append(fileProcessor.CloseInputFile());
			fileProcessor.WriteFile(XMLInput.toString());
			String		RecieveBuffer	= jtsConnect.execute(XMLInput.toString(),JTSEncoding);
			XMLParser		ParseThis		= new XMLParser(RecieveBuffer);
			errorCode		= ParseThis.getErrorCode();
			errMsg	= ParseThis.getErrorMessage();
			if ( (errorCode == 0) || (errorCode == -1) || (Math.abs(errorCode) >= 50000) )
			{
				pnSqlStatus.copy(new JPDBInteger(ParseThis.getErrorCode(), errMsg));
				if ( errorCode == 0 )
				{
					pnNoOfBlocks.copy(new JPDBInteger(Integer.parseInt(ParseThis.getValueOf("NoOfBlocks"))));
					Vector		temp	= ParseThis.getFragmentList(pnNoOfBlocks.value);
					Enumeration	info	= temp.elements();
					pnFragmentList.removeAllElements();
					while ( info.hasMoreElements() )
					{
						pnFragmentList.addElement((JPDBFragment)info.nextElement());
					}
				}
			}
		}
		catch (Exception e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Exception in NGOISGetVolBlocksList",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		catch (Error e)
		{
			CImageServer.writeErrorLog(pnCabinetName,"Error in NGOISGetVolBlocksList",e);
			errorCode		= -1000;
			StringBuilder	str	= new StringBuilder();
			str.append(e);
			errMsg	= str.toString();
		}
		finally
		{
			if ( Math.abs(errorCode) < 1100 && Math.abs(errorCode) > 0 )
			{
				throw new JtsException(errorCode, errMsg);
			}
		}
	}


}
