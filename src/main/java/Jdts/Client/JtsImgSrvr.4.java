package Jdts.Client;

import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.Parser.XMLFileProcessor;
import Jdts.Parser.XMLParser;
import Jdts.excp.JtsException;

/**
 * Client wrapper for the imaging server's volume services. Every method builds an XML request,
 * sends it over jtsConnect and copies the reply into the caller's JPDB holder objects. Failures
 * are reported both through r_Error and through JtsException, depending on the code range.
 */
public class JtsImgSrvr
{
	/**
	 * Must be set before any call. If it is null, execute raises NullPointerException, which the
	 * catch blocks turn into -1000 and then throw.
	 */
	public JtsConnection	jtsConnect;
	/**
	 * Charset name handed to execute with every request.
	 */
	private String 			JTSEncoding="ISO8859_1";
	/**
	 * The <BR><BLOCK>Create Volume</BLOCK> is used for creating new Volumes in the Imaging
	 * Engine.
	 *<BR>
	 * <BR><B>Syntax:</B>
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK>
	 * <BR> CALL JTSImgSrvr.NGOISCreateVolume (CabinetName, ClientSite, VolumeName, VolBlockSize,
	 * <BR> VolBlockpath, ReplicationType,NewVolumeId, SiteAdd, PortId, Error, SMSType, VolEncryptionFlag ,
	 * <BR> PasswordAlgorithm, VolEncryptionKey, VolEncrServiceClass, oneDocPerPNFile, OnePNFilePerDoc, OneFormat);
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK> 
	 * @return <BR> new Volume Id
	 * @return <BR> IP-Adress of the site, where the volume is located
	 * @return <BR> Portnumber
	 * @return <BR> SMSType
	 * @return <BR> 0 if ok,<BR>error codes otherwise
	 */
	public void NGOISCreateVolume(String cabinetName, short p_ClientSite, String p_VolumeName, short p_VolBlockSize, String p_VolBlockPath, char p_ReplicationType, JPDBShort n_VolumeId,JPDBString V_SiteAddress,JPDBShort n_PortId,JPDBInteger r_Error,JPDBShort SMS_Type,char p_EncryptionFlag, String PasswordAlgorithm,String volEncrKey, String volEncrSvcClass,String oneDocPerPNFile,char OnePNFilePerDoc, char OneFormat) throws JtsException
	{
		String serviceName = new String("NGOISCreateVolume");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuffer str = new StringBuffer();
		
		// Called outside the try, so a failure while starting the request is neither logged nor
		// mapped to -1000. It reaches the caller as is.
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
		String oneDocPerPage = null;
		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			str.append(file.WriteValueOf("ClientSite", String.valueOf(p_ClientSite)));
			str.append(file.WriteValueOf("VolumeName", p_VolumeName));
			str.append(file.WriteValueOf("VolBlockSize", String.valueOf(p_VolBlockSize)));
			str.append(file.WriteValueOf("VolBlockPath", p_VolBlockPath));
			str.append(file.WriteValueOf("ReplicationType", String.valueOf(p_ReplicationType)));
			str.append(file.WriteValueOf("VolEncryptionFlag",String.valueOf(p_EncryptionFlag)));
				// String.valueOf on a null String yields the text "null", so a missing algorithm
				// or key is sent as that word. VolEncrServiceClass is written without valueOf and
				// does not get this conversion.
				str.append(file.WriteValueOf("PasswordAlgorithm",String.valueOf(PasswordAlgorithm)));
				str.append(file.WriteValueOf("VolEncryptionKey",String.valueOf(volEncrKey)));
				str.append(file.WriteValueOf("VolEncrServiceClass",volEncrSvcClass));
		
			// Example: null, "" or "YES" all become "N", and "Y" passes through. A value is
			// checked on its trimmed length but sent untrimmed, so " Y " (trimmed length 1) goes
			// out as " Y ". Whitespace-only input like "  " also passes through as is.
			if(oneDocPerPNFile == null || oneDocPerPNFile.equals("") || oneDocPerPNFile.trim().length() > 1)
			{
				//If the value is missing or longer than one character then default it to 'N'.
	 			oneDocPerPage = "N";
	 		}
			else
	    		oneDocPerPage = oneDocPerPNFile;
   	   
			str.append(file.WriteValueOf("OneDocumentPerPNFile",oneDocPerPage));
			str.append(file.WriteValueOf("OnePNFilePerDoc",String.valueOf(OnePNFilePerDoc)));
			str.append(file.WriteValueOf("OneFormat",String.valueOf(OneFormat)));
	    	
			
		str.append(file.CloseInputFile());		
		
		
			// The same text is written out and then sent, so the written copy matches exactly what
			// the server received.
			file.WriteFile(str.toString());
			
			String RecieveBuffer = jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
		
			
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			// r_Error is filled only for 0, -1 or |code| >= 50000. For -1 it is filled and the
			// finally block still throws, so callers get both.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
				//Initilize the Output argument
				r_Error.copy( new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
			    if(recv_Error == 0)
				{
					// r_Error is copied before these outputs. If any parseShort fails (missing or
					// non-numeric value, or out of -32768..32767), the outputs before it are
					// already set. The catch then replaces the code with -1000 and throws, while
					// r_Error still holds 0.
					n_VolumeId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					V_SiteAddress.copy( new JPDBString(ParseThis.getValueOf("SiteAddress")));
					n_PortId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					SMS_Type.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				} // end of recv_Error == 0
			}
		}// end of try block
	   
		catch(Exception e)
		{
			// Any exception, including parse failures of the reply, is logged and mapped to -1000
			// with the exception's toString as the message. Because that falls in the throwing
			// range, the finally block then raises JtsException.
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCreateVolume",e);
			recv_Error = -1000;
			StringBuffer dterr=new StringBuffer();
			dterr.append(e);
			errorMessage = dterr.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISCreateVolume",ex);
			recv_Error = -1000;
			StringBuffer dterr = new StringBuffer();
			dterr.append(ex);
			errorMessage = dterr.toString();
		}
		finally
		{
	
			// Throws only for codes with 0 < |code| < 1100. That covers -1 and the -1000 set by
			// the catch blocks. Codes from 1100 to 49999 by absolute value neither throw nor fill
			// r_Error, so the caller sees its holder unchanged. Math.abs(Integer.MIN_VALUE) stays
			// negative, so that code is silent too.
			if((Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0)) //if error occures
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}//end of NGOISCreateVolume method
   /**
	  Overloaded Method for creating a Volume without the encryption and file layout settings.
	   
	 * The <BR><BLOCK>Create Volume</BLOCK> is used for creating new Volumes in the Imaging
	 * Engine.
	 *<BR>
	 * <BR><B>Syntax:</B>
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK>
	 * <BR> CALL JTSImgSrvr.NGOISCreateVolume (CabinetName, ClientSite, VolumeName, VolBlockSize,
	 * <BR> VolBlockpath, ReplicationType,NewVolumeId, SiteAdd, PortId, Error, SMSType);
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK> 
	 * @return <BR> new Volume Id
	 * @return <BR> IP-Adress of the site, where the volume is located
	 * @return <BR> Portnumber
	 * @return <BR> SMSType
	 * @return <BR> 0 if ok,<BR>error codes otherwise
	 */
	public void NGOISCreateVolume(String cabinetName, short p_ClientSite, String p_VolumeName, short p_VolBlockSize, String p_VolBlockPath, char p_ReplicationType, JPDBShort n_VolumeId,JPDBString V_SiteAddress,JPDBShort n_PortId,JPDBInteger r_Error,JPDBShort SMS_Type) throws JtsException
	{
		String serviceName = new String("NGOISCreateVolume");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
			
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			str.append(file.WriteValueOf("ClientSite", String.valueOf(p_ClientSite)));
			str.append(file.WriteValueOf("VolumeName", p_VolumeName));
			str.append(file.WriteValueOf("VolBlockSize", String.valueOf(p_VolBlockSize)));
			str.append(file.WriteValueOf("VolBlockPath", p_VolBlockPath));
			str.append(file.WriteValueOf("ReplicationType", String.valueOf(p_ReplicationType)));
	
			str.append(file.CloseInputFile());		
		
			file.WriteFile(str.toString());
			
			String RecieveBuffer = jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
						
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			// Same code rules as the full overload: -1 fills r_Error and still throws, and
			// 1100..49999 leaves r_Error untouched without throwing.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
				//Initilize the Output argument
				r_Error.copy( new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
			    if(recv_Error == 0)
				{
					n_VolumeId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("NewVolumeId"))));
					V_SiteAddress.copy( new JPDBString(ParseThis.getValueOf("SiteAddress")));
					n_PortId.copy( new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
					SMS_Type.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("SMSType", "1"))));
				} // end of recv_Error == 0
			}
		}// end of try block
	   
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCreateVolume",e);
			recv_Error = -1000;
			StringBuilder dterr=new StringBuilder();
			dterr.append(e);
			errorMessage = dterr.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISCreateVolume",ex);
			recv_Error = -1000;
			StringBuilder dterr = new StringBuilder();
			dterr.append(ex);
			errorMessage = dterr.toString();
		}
		finally
		{
			
			if((Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0)) //if error occures
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}//end of NGOISCreateVolume method	
	
   /**
   * The <BR><BLOCK>Delete Volume</BLOCK> is for deleting Volumes from the Imaging Engine. <BR>
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR> CALL JTSImgSrvr.NGOISDeleteVolume (CabinetName, VolumeIndex, Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISDeleteVolume(String cabinetName, short p_VolumeIndex, JPDBInteger r_Error) throws JtsException
	{
		String serviceName = new String("NGOISDeleteVolume");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName)); 
			str.append(file.WriteValueOf("VolumeIndex", String.valueOf(p_VolumeIndex)));
			
		str.append(file.CloseInputFile());		
		
		
			file.WriteFile(str.toString());
		
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
			      r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
		      
			}
		}// end of try block
	   
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISDeleteVolume",e);
			recv_Error = -1000;
			StringBuilder dterr=new StringBuilder();
			dterr.append(e);
			errorMessage = dterr.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteVolume",ex);
			recv_Error = -1000;
			StringBuilder dterr = new StringBuilder();
			dterr.append(ex);
			errorMessage = dterr.toString();
		}
		finally
		{
      
			// Unlike the other methods, any nonzero code throws here. A code with |code| >= 50000
			// therefore fills r_Error and also raises JtsException. Codes from 1100 to 49999 throw
			// without filling r_Error.
			if(recv_Error != 0) //if error occures
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}//end of NGOISDeleteVolume method   
    /**
   * The <BR><BLOCK>Delete Volume From Database </BLOCK> is for deleting Volumes from the Imaging Engine database. <BR>
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR> CALL JTSImgSrvr.NGOISDeleteVolumeFromDB (CabinetName, VolumeIndex, Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISDeleteVolumeFromDB(String cabinetName, short p_VolumeIndex, JPDBInteger r_Error) throws JtsException
	{
		String serviceName = new String("NGOISDeleteVolumeFromDB");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
	
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName)); 
			// Boxing to Integer gives the same decimal text as String.valueOf(short). For example,
			// 7 is sent as "7".
			str.append(file.WriteValueOf("VolumeIndex", String.valueOf(new Integer(p_VolumeIndex))));
			str.append(file.CloseInputFile());		
			
			
			file.WriteFile(str.toString());
			
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
			
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
				r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
				
			}
		}// end of try block
		
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISDeleteVolumeFromDB",e);
			recv_Error = -1000;
			StringBuilder dterr=new StringBuilder();
			dterr.append(e);
			errorMessage = dterr.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteVolumeFromDB",ex);
			recv_Error = -1000;
			StringBuilder dterr = new StringBuilder();
			dterr.append(ex);
			errorMessage = dterr.toString();
		}
		finally
		{
			
			// The throw range is 0 < |code| < 1100, and r_Error is filled only for 0, -1 or >=
			// 50000.
			if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0) //if error occures
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
		
	}//end of NGOISDeleteVolumeFromDB method
	
   /**
   * The <BR><BLOCK>Delete Replica Volume From Database </BLOCK> is for deleting replica Volumes from the Imaging Engine database. <BR>
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR> CALL JTSImgSrvr.NGOISDeleteVolumeReplicaFromDB (CabinetName, VolumeIndex,RemoteSite, Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @param <BR> RemoteSite
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISDeleteVolumeReplicaFromDB(String cabinetName, short p_VolumeIndex, short p_RemoteSite, JPDBInteger r_Error) throws JtsException
	{
		String serviceName = new String("NGOISDeleteVolumeReplicaFromDB");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str=new StringBuilder();
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			str.append(file.WriteValueOf("VolumeIndex",String.valueOf(p_VolumeIndex)));
			str.append(file.WriteValueOf("RemoteSite",String.valueOf(p_RemoteSite)));
			
			str.append(file.CloseInputFile());				
			
			file.WriteFile(str.toString());
			
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);		
			
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
			
			// No output values besides r_Error. A code in 1100..49999 returns normally with
			// r_Error not written.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
				r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
			}
		}// end of try block
		
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISDeleteVolumeReplicaFromDB",e);
			recv_Error = -1000;
			StringBuilder dterr=new StringBuilder();
			dterr.append(e);
			errorMessage = dterr.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteVolumeReplicaFromDB",ex);
			recv_Error = -1000;
			StringBuilder dterr = new StringBuilder();
			dterr.append(ex);
			errorMessage = dterr.toString();
		}
		finally
		{		
			if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0) //if error occures
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
		
	}//end of NGOISDeleteVolumeReplicaFromDB method
  /**
   * The <BR><BLOCK>Finalize Volume</BLOCK> is for finalising Volumes in the Imaging Engine. <BR>
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR>CALL JTSImgSrvr.NGOISFinaliseVolume (CabinetName,VolumeIndex,Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISFinaliseVolume(String cabinetName, short p_VolumeIndex, JPDBInteger r_Error) throws JtsException
	{
		String serviceName = new String("NGOISFinaliseVolume");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			str.append(file.WriteValueOf("VolumeIndex", String.valueOf(p_VolumeIndex)));
		
		str.append(file.CloseInputFile());		
		file.WriteFile(str.toString());
			
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
			
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
			
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			// Same ranges as the other volume calls: -1 fills r_Error and throws, and |code| >=
			// 50000 fills r_Error without throwing.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
			      r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
		      
			}
		}// end of try block
	   
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISFinaliseVolume",e);
			recv_Error = -1000;
			StringBuilder dterr=new StringBuilder();
			dterr.append(e);
			errorMessage = dterr.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISFinaliseVolume",ex);
			recv_Error = -1000;
			StringBuilder dterr = new StringBuilder();
			dterr.append(ex);
			errorMessage = dterr.toString();
		}
		finally
		{
			if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0)
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}	
   /**
   * The <BR><BLOCK>Add Site for Volume</BLOCK> is for Adding a Replication Site inside the Imaging
   * Engine for a Particular Volume.
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR>CALL JTSImgSrvr.NGOISAddSiteForVolReplication(CabinetName,VolumeIndex,RemoteSite,ReplicatePath,Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @param <BR> RemoteSite
   * @param <BR> Replicationpath 
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISAddSiteForVolReplication(String cabinetName, short p_VolumeIndex, short p_RemoteSite, String p_ReplicatePath, JPDBInteger r_Error) throws JtsException
	{
		String serviceName = new String("NGOISAddSiteForVolReplication");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			
			str.append(file.WriteValueOf("VolumeIndex", String.valueOf(p_VolumeIndex)));
			str.append(file.WriteValueOf("RemoteSite", String.valueOf(p_RemoteSite)));
			str.append(file.WriteValueOf("ReplicatePath", p_ReplicatePath));
			
		str.append(file.CloseInputFile());		
		
			
			file.WriteFile(str.toString());
		
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
		
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
		
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			// ReplicatePath is passed unchanged. A null path is handed to WriteValueOf as null,
			// unlike the valueOf-wrapped numeric fields.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
			      r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
		      
			}
		}// end of try block
	   
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISAddSiteForVolReplication",e);
			recv_Error = -1000;
			StringBuilder dterr=new StringBuilder();
			dterr.append(e);
			errorMessage = dterr.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISAddSiteForVolReplication",ex);
			recv_Error = -1000;
			StringBuilder dterr = new StringBuilder();
			dterr.append(ex);
			errorMessage = dterr.toString();
		}
		finally
		{
			if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0) 
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}	
	
	/**
   * The <BR><BLOCK>Delete Replication Site for Volume</BLOCK> is for Deleting a Replication Site inside the Imaging
   * Engine for a Particular Volume.
   * <BR>
   * <B>Syntax:</B>
   * <BR>________________________________________________________________________________
   * <BLOCK>
   * <BR>CALL JTSImgSrvr.NGOISDeleteSiteForVolReplication(CabinetName,VolumeIndex,RemoteSite,Error);
   * <BR> ________________________________________________________________________________
   * @param <BR> CabinetName
   * @param <BR> VolumeId
   * @param <BR> RemoteSite
   * @return <BR> 0 if ok,<BR>error codes otherwise
   */
	public void NGOISDeleteSiteForVolReplication(String cabinetName, short p_VolumeIndex, short p_RemoteSite, JPDBInteger r_Error ) throws JtsException
	{
		String serviceName = new String("NGOISDeleteSiteForVolReplication");
		XMLFileProcessor file = new XMLFileProcessor();
		StringBuilder str = new StringBuilder();
		
		str.append(file.CreateInputFile(serviceName)); //Create the Input file
		
		
		// Initialize the Error variables
		int recv_Error = 0;
		String errorMessage=new String();
		
		try
		{
			str.append(file.WriteValueOf("CabinetName",cabinetName));
			
			str.append(file.WriteValueOf("VolumeIndex", String.valueOf(p_VolumeIndex)));
			str.append(file.WriteValueOf("RemoteSite", String.valueOf(p_RemoteSite)));
			
			
			str.append(file.CloseInputFile());		
			
			file.WriteFile(str.toString());
			String RecieveBuffer =  jtsConnect.execute(str.toString(),JTSEncoding); 
		
			// Parsing the Output XML document			
			XMLParser ParseThis = new XMLParser(RecieveBuffer);
		
			recv_Error = ParseThis.getErrorCode();
			errorMessage = ParseThis.getErrorMessage();
					
			// Only r_Error is returned. The 1100..49999 range returns silently with r_Error
			// unchanged.
			if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
			{
			      r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
		      
			}
		}// end of try block
	   
		catch(Exception e)
		{
			ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISDeleteSiteForVolReplication",e);
			recv_Error = -1000;
			StringBuilder dterr=new StringBuilder();
			dterr.append(e);
			errorMessage = dterr.toString();
		}
		catch (Error ex) 
		{			
			ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISDeleteSiteForVolReplication",ex);
			recv_Error = -1000;
			StringBuilder dterr = new StringBuilder();
			dterr.append(ex);
			errorMessage = dterr.toString();
		}
		finally
		{
			
			if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0) 
				throw new JtsException(recv_Error,errorMessage);
		}// end of finally block
	
	}	
	/**
	 *The <BR><BLOCK> Create Volume Replica </BLOCK> is used for creating a Replica of an
	 *existing Volume on another Site.
	 *<BR>
	 * <B>Syntax:</B>
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK>
	 * <BR> CALL JTSImgSrvr.NGOISCreateVolumeReplica(CabinetName,VolumeIndex,RemoteSite,RemotePath,
	 * <BR>			RemoteSiteAddress,PortId,Error);
	 * <BLOCK>--------------------------------------------------------------------------------</BLOCK> 
	 * @param <BR> CabinetName
	 * @param <BR> VolumeIndex
	 * @param <BR> RemoteSite
	 * @param <BR> RemotePath
	 * @return <BR>SiteAddress
	 * @return <BR>Portid
	 * @return <BR>SQlStatus
	 * @return <BR>0 If ok 
	 * @return <BR>Otherwise Errorcode
	 *
	 */
	public void NGOISCreateVolumeReplica(String cabinetName,short p_VolumeIndex,short p_RemoteSite,String p_RemotePath,JPDBString p_RemoteSiteAddress,JPDBShort p_PortId,JPDBInteger r_Error)throws JtsException
	{
		String serviceName = new String("NGOISCreateVolumeReplica");		
	 	XMLFileProcessor file = new XMLFileProcessor();
	 	StringBuilder str = new StringBuilder();
	    str.append(file.CreateInputFile(serviceName)); //Create the Input file
	    // Initialize the Error variables
	    int recv_Error = 0;
	    String errorMessage=new String();
	    try
	    {
	    	str.append(file.WriteValueOf("CabinetName",cabinetName));
	    	str.append(file.WriteValueOf("VolumeIndex", String.valueOf(p_VolumeIndex)));
	    	str.append(file.WriteValueOf("RemoteSite", String.valueOf(p_RemoteSite)));
	    	str.append(file.WriteValueOf("RemotePath", p_RemotePath));
	     	str.append(file.CloseInputFile());				
	    			
	    	file.WriteFile(str.toString());	    			
	    	String RecieveBuffer = jtsConnect.execute(str.toString(),JTSEncoding); 
	    	// Parsing the Output XML document			
	    	XMLParser ParseThis = new XMLParser(RecieveBuffer);		
	        recv_Error = ParseThis.getErrorCode();
	    	errorMessage = ParseThis.getErrorMessage();
	    	// The site address and port are read for -1 and |code| >= 50000 as well as for 0. If
	    	// the reply carries no PortId that parses as a short, the catch turns the call into
	    	// -1000 and throws. r_Error and the address may already be filled at that point.
	    	if(recv_Error == 0 || recv_Error == -1 || Math.abs(recv_Error)>=50000)
	    	{
	    		r_Error.copy(new JPDBInteger(ParseThis.getErrorCode(),errorMessage));
	    		p_RemoteSiteAddress.copy(new JPDBString(ParseThis.getValueOf("RemoteSiteAddress")));
	    		p_PortId.copy(new JPDBShort(Short.parseShort(ParseThis.getValueOf("PortId"))));
	    	}
	    }// end of try block
	    catch(Exception e)
	    {
	    	ISPack.CImageServer.writeErrorLog(cabinetName, "Exception in NGOISCreateVolumeReplica",e);
	    	recv_Error = -1000;
	    	StringBuilder dterr=new StringBuilder();
	    	dterr.append(e);
	    	errorMessage = dterr.toString();
	    }
	    catch (Error ex) 
	    {			
	    	ISPack.CImageServer.writeErrorLog(cabinetName, "Error in NGOISCreateVolumeReplica",ex);
	    	recv_Error = -1000;
	    	StringBuilder dterr = new StringBuilder();
	    	dterr.append(ex);
	    	errorMessage = dterr.toString();
	    }
	    finally
	    {		
	    	// Same throw range as the other methods, 0 < |code| < 1100. That includes -1000 from a
	    	// failed PortId parse after the server reported an error code.
	    	if(Math.abs(recv_Error)< 1100 && Math.abs(recv_Error)> 0)
	    		throw new JtsException(recv_Error,errorMessage);

	    }// end of finally block		
	}//end of NGOISCreateVolumeReplica method 
}
