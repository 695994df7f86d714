package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISVolume;
import java.util.Vector;

// XML-parsing methods that build lists of address, document, replicate and volume records
// from the stored parse strings.
public class XMLParser{
    /**
     * Tag positions are searched in this string. Every tag is looked up in upper case, so its
     * markup must be upper case. It must be set before any method is called, because every method
     * calls indexOf on it and a null would throw NullPointerException.
     */
    private String ParseString = null;
    /**
     * Values are cut from this string at offsets found in ParseString. Both strings must have the
     * same length and the same character at every position apart from case, and the returned
     * values keep this string's case.
     */
    private String CopyString = null;

    
    
    /********************************************************************? 
	     getISAddressList(short NoOfAddresss)
		 To Retrieve the attribute Value Pairs for the ISAddress class 
		 using the pointer specific reference.
    *********************************************************************/
    public Vector getISAddressList(short NoOfAddresss){
		JPDBISAddress addressProp;
		// A negative count makes the Vector constructor throw IllegalArgumentException. A count of
		// zero returns an empty list without reading any record.
		Vector addressList = new Vector(NoOfAddresss);
	    int BeginPos=0,EndPos=0;
	    // If the opening tag is absent this is -1, which indexOf treats as 0 in the searches
	    // below, so reading starts at the top of the string.
	    BeginPos =  ParseString.indexOf("<ISAddress>".toUpperCase(),BeginPos);
	    for(int i=0;i<NoOfAddresss;i++){
		    addressProp = new JPDBISAddress();
		    // EndPos is the offset just past this record's closing tag. A closing tag at 100 gives
		    // 100 + 12 = 112, and a missing closing tag gives -1 + 12 = 11.
		    EndPos = ParseString.indexOf("</ISAddress>".toUpperCase(),BeginPos) 
				    + new String("</ISAddress>".toUpperCase()).length();
		    try{
			    // Id is taken from the first ID tag at or after BeginPos, with no check against
			    // EndPos. A missing tag gives substring(3, -1), which throws the caught exception
			    // and leaves the field at its default. A non-numeric or out-of-range value throws
			    // NumberFormatException, which is not caught and ends the whole call.
			    addressProp.m_nId = Short.parseShort(CopyString.substring
				    (ParseString.indexOf("<Id>".toUpperCase(),BeginPos) 
				    + new String("<Id>".toUpperCase()).length(),
				    ParseString.indexOf("</Id>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
				int startPos=ParseString.indexOf("<Path>".toUpperCase(),BeginPos);
				// Skips a tag that starts after this record ends, so a record without PATH does
				// not take the next record's value. An absent tag gives -1, passes this test, and
				// then fails in substring, leaving the field at its default.
				if(startPos<EndPos)
				{
			        addressProp.m_strPath = new String(CopyString.substring
				        (ParseString.indexOf("<Path>".toUpperCase(),BeginPos) 
					        + new String("<Path>".toUpperCase()).length(),
					        ParseString.indexOf("</Path>".toUpperCase(),BeginPos) ));
		        }
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
				int startPos=ParseString.indexOf("<Address>".toUpperCase(),BeginPos);
				if(startPos<EndPos)
				{
			        addressProp.m_strAddress = new String(CopyString.substring
				        (ParseString.indexOf("<Address>".toUpperCase(),BeginPos) 
					        + new String("<Address>".toUpperCase()).length(),
					        ParseString .indexOf("</Address>".toUpperCase(),BeginPos) ));
			    }
		}//try
		catch(StringIndexOutOfBoundsException e){
            CImageServer.writeErrorLog("","",e);
		}
		try{
			int startPos=ParseString.indexOf("<PortId>".toUpperCase(),BeginPos);
			if(startPos<EndPos)
			{
				addressProp.m_strPort = new String(CopyString.substring
					(ParseString.indexOf("<PortId>".toUpperCase(),BeginPos) 
					+ new String("<PortId>".toUpperCase()).length(),
					ParseString.indexOf("</PortId>".toUpperCase(),BeginPos) ));
			}
		}//try
		catch(StringIndexOutOfBoundsException e){
            CImageServer.writeErrorLog("","",e);
		}
		try{
		    int startPos=ParseString.indexOf("<SMSType>".toUpperCase(),BeginPos);
			if(startPos<EndPos)
			{
				// The value must parse as a short; otherwise NumberFormatException leaves the
				// method.
				addressProp.m_strType = Short.parseShort(CopyString.substring
					(ParseString.indexOf("<SMSType>".toUpperCase(),BeginPos) 
					+ new String("<SMSType>".toUpperCase()).length(),
					ParseString.indexOf("</SMSType>".toUpperCase(),BeginPos) ));
			}
		}//try
		catch(StringIndexOutOfBoundsException e){
            CImageServer.writeErrorLog("","",e);
		}
  		// The next pass searches from just after this record's closing tag, so records are read in
  		// document order.
  		BeginPos = EndPos; 
		// A record is added even when all its fields failed, so the list always holds exactly
		// NoOfAddresss entries.
		addressList.addElement(addressProp);
	}//for
	return addressList;
    }

    /********************************************************************? 
	     getISAddressList(short NoOfAddresss, int status, int error)
		 To Retrieve the attribute Value Pairs for the ISAddress class 
		 using the pointer specific reference.
    *********************************************************************/
    public Vector getISAddressList(short NoOfAddresss,int status,int error){
		JPDBISAddress addressProp;
		Vector addressList = new Vector(NoOfAddresss);
	    int BeginPos=0,EndPos=0;
	    // From here on this parses exactly as the one-argument overload, with the same tag rules
	    // and exceptions.
	    BeginPos =  ParseString.indexOf("<ISAddress>".toUpperCase(),BeginPos);
	    for(int i=0;i<NoOfAddresss;i++){
		    addressProp = new JPDBISAddress();
		    EndPos = ParseString.indexOf("</ISAddress>".toUpperCase(),BeginPos) 
				    + new String("</ISAddress>".toUpperCase()).length();
		    try{
			    addressProp.m_nId = Short.parseShort(CopyString.substring
				    (ParseString.indexOf("<Id>".toUpperCase(),BeginPos) 
				    + new String("<Id>".toUpperCase()).length(),
				    ParseString.indexOf("</Id>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
				int startPos=ParseString.indexOf("<Path>".toUpperCase(),BeginPos);
				if(startPos<EndPos)
				{
			        addressProp.m_strPath = new String(CopyString.substring
				        (ParseString.indexOf("<Path>".toUpperCase(),BeginPos) 
					        + new String("<Path>".toUpperCase()).length(),
					        ParseString.indexOf("</Path>".toUpperCase(),BeginPos) ));
		        }
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
				int startPos=ParseString.indexOf("<Address>".toUpperCase(),BeginPos);
				if(startPos<EndPos)
				{
			        addressProp.m_strAddress = new String(CopyString.substring
				        (ParseString.indexOf("<Address>".toUpperCase(),BeginPos) 
					        + new String("<Address>".toUpperCase()).length(),
					        ParseString .indexOf("</Address>".toUpperCase(),BeginPos) ));
			    }
		}//try
		catch(StringIndexOutOfBoundsException e){
            CImageServer.writeErrorLog("","",e);
		}
		try{
			int startPos=ParseString.indexOf("<PortId>".toUpperCase(),BeginPos);
			if(startPos<EndPos)
			{
				addressProp.m_strPort = new String(CopyString.substring
					(ParseString.indexOf("<PortId>".toUpperCase(),BeginPos) 
					+ new String("<PortId>".toUpperCase()).length(),
					ParseString.indexOf("</PortId>".toUpperCase(),BeginPos) ));
			}
		}//try
		catch(StringIndexOutOfBoundsException e){
            CImageServer.writeErrorLog("","",e);
		}
		try{
		    int startPos=ParseString.indexOf("<SMSType>".toUpperCase(),BeginPos);
			if(startPos<EndPos)
			{
				addressProp.m_strType = Short.parseShort(CopyString.substring
					(ParseString.indexOf("<SMSType>".toUpperCase(),BeginPos) 
					+ new String("<SMSType>".toUpperCase()).length(),
					ParseString.indexOf("</SMSType>".toUpperCase(),BeginPos) ));
			}
		}//try
		catch(StringIndexOutOfBoundsException e){
            CImageServer.writeErrorLog("","",e);
		}
  		BeginPos = EndPos; 
		addressList.addElement(addressProp);
	}//for
	return addressList;
    }


    /********************************************************************? 
	     getISAddressList(short NoOfAddresss, int errorCode)
		 Builds a single ISAddress from the lower-cased SITEID, SITEADDRESS,
		 PORTID, SITENAME and SMSTYPE tags.
	*********************************************************************/
    public Vector getISAddressList(short NoOfAddresss, int errorCode){

		JPDBISAddress addressProp;
		Vector addressList = new Vector();
	    int BeginPos=0,EndPos=0;
	    
	    addressProp = new JPDBISAddress();
        // Tags are matched and values cut in this lower-cased copy. The returned strings are
        // therefore lower case, and the input's tag case does not matter here.
        String strTempXml = ParseString.toLowerCase();
        String xmlString = strTempXml;
        String tag = null;
        String strTempTag = null;
        int idTag = -1;

        tag = "SITEID";
        strTempTag = tag.toLowerCase();
        // Every search starts at 0, so only the first occurrence of each tag is read and the list
        // always holds one address.
        idTag = strTempXml.indexOf("<"+strTempTag+">", 0); //get position of tag
         // Adding the name length plus 2 skips both angle brackets: "<siteid>" at idTag puts the
         // value at idTag + 6 + 2. Nothing is caught in this method, so a missing tag or a
         // non-numeric value ends the call with an exception.
         addressProp.m_nId = Short.parseShort(xmlString.substring(
                            idTag + tag.length() + 2,strTempXml.indexOf("</"+strTempTag+">",0)));

        tag = "SITEADDRESS";
        strTempTag = tag.toLowerCase();
        idTag = strTempXml.indexOf("<"+strTempTag+">", 0); //get position of tag
        addressProp.m_strAddress =xmlString.substring(
                            idTag + tag.length() + 2,
                            strTempXml.indexOf("</"+strTempTag+">",0));
        
        tag = "PORTID";
        strTempTag = tag.toLowerCase();
        idTag = strTempXml.indexOf("<"+strTempTag+">", 0); //get position of tag
        addressProp.m_strPort = xmlString.substring(
                            idTag + tag.length()+2,
                            strTempXml.indexOf("</"+strTempTag+">",0));

        tag = "SITENAME";
        strTempTag = tag.toLowerCase();
        idTag = strTempXml.indexOf("<"+strTempTag+">", 0); //get position of tag
        // The SITENAME value is stored in the path field.
        addressProp.m_strPath = xmlString.substring(
                           idTag + tag.length()+2,strTempXml.indexOf("</"+strTempTag+">",0) );

        tag = "SMSTYPE";
        strTempTag = tag.toLowerCase();
        idTag = strTempXml.indexOf("<"+strTempTag+">", 0); //get position of tag
        addressProp.m_strType = Short.parseShort(xmlString.substring(
                       idTag + tag.length()+2,strTempXml.indexOf("</"+strTempTag+">",0)));

  		addressList.add(addressProp);
	
	    return addressList;
    }


    /******************************************************************? 
		getISDocList(int NoOfDocs)
	Returns the Doc Property object
    getISDocList(int NoOfDocs)
		 To Retrieve the attribute Value Pairs for the ISDoc class 
		 using the pointer specific reference.
    *******************************************************************/
    public Vector getISDocList(int NoOfDocs){
		JPDBISDoc docProp;
		Vector docList = new Vector(NoOfDocs);
	    int BeginPos=0;
 	    // If no ISDOC tag is found, BeginPos is -1 and the searches start at 0.
 	    BeginPos =  ParseString.indexOf("<ISDoc>".toUpperCase(),BeginPos);
	    for(int i=0;i<NoOfDocs;i++){
		    docProp = new JPDBISDoc();
		    try{
		        // A missing tag is caught and logged, and the field keeps its default. A
		        // non-numeric value or one beyond int range throws NumberFormatException, which is
		        // not caught.
		        docProp.m_nDocIndex  = Integer.parseInt(CopyString.substring
		        	(ParseString.indexOf("<DocIndex>".toUpperCase(),BeginPos) 
				    + new String("<DocIndex>".toUpperCase()).length(),
				    ParseString.indexOf("</DocIndex>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    docProp.m_nDocSize = Integer.parseInt(CopyString.substring
				    (ParseString.indexOf("<DocSize>".toUpperCase(),BeginPos) 
				    + new String("<DocSize>".toUpperCase()).length(),
				    ParseString.indexOf("</DocSize>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    docProp.m_nVolBlockOffset = Integer.parseInt(CopyString.substring
				    (ParseString.indexOf("<VolBlockOffset>".toUpperCase(),BeginPos) 
				    + new String("<VolBlockOffset>".toUpperCase()).length(),
				    ParseString.indexOf("</VolBlockOffset>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    docProp.m_strFileExt = new String(CopyString.substring
				    (ParseString.indexOf("<FileExt>".toUpperCase(),BeginPos) 
				    + new String("<FileExt>".toUpperCase()).length(),
				    ParseString.indexOf("</FileExt>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    String strFileType = new String(CopyString.substring
				    (ParseString.indexOf("<FileType>".toUpperCase(),BeginPos) 
				    + new String("<FileType>".toUpperCase()).length(),
				    ParseString.indexOf("</FileType>".toUpperCase(),BeginPos) ));
			    // Only the first character of the untrimmed value is kept, and only when the value
			    // is not blank. A leading space is stored as that space.
			    if(strFileType.trim().length()>0)
			        docProp.m_cFileType = strFileType.charAt(0);
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    String strDocFlag = new String(CopyString.substring
				    (ParseString.indexOf("<DocFlag>".toUpperCase(),BeginPos) 
				    + new String("<DocFlag>".toUpperCase()).length(),
				    ParseString.indexOf("</DocFlag>".toUpperCase(),BeginPos) ));
			    if(strDocFlag.trim().length()>0)
			        docProp.m_cDocFlag = strDocFlag.charAt(0);
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    // Moves past "</ISDOC>" so the next pass reads the following record. If the closing
		    // tag is missing, this is -1 + 8 = 7, and the next record is searched from offset 7.
		    BeginPos = ParseString.indexOf("</ISDoc>".toUpperCase(),BeginPos) 
					    + new String("</ISDoc>".toUpperCase()).length();
			docList.addElement(docProp);
	    }
	    return docList;
    }

    /******************************************************************? 
		getDeletedISDocList(int NoOfDocs)
	Returns the Doc Property object
    getDeletedISDocList(int NoOfDocs)
		 To Retrieve the attribute Value Pairs for the ISDoc class 
		 using the pointer specific reference.
    *******************************************************************/
    public Vector getDeletedISDocList(int NoOfDocs){
		JPDBISDoc docProp;
		Vector docList = new Vector(NoOfDocs);
	    int BeginPos=0;
 	    // If no DELETEDISDOC tag is found, BeginPos is -1 and the searches start at 0.
 	    BeginPos =  ParseString.indexOf("<DeletedISDoc>".toUpperCase(),BeginPos);
	    for(int i=0;i<NoOfDocs;i++){
		    docProp = new JPDBISDoc();
		    try{
		        docProp.m_nDocIndex  = Integer.parseInt(CopyString.substring
		        	(ParseString.indexOf("<DocIndex>".toUpperCase(),BeginPos) 
				    + new String("<DocIndex>".toUpperCase()).length(),
				    ParseString.indexOf("</DocIndex>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    docProp.m_nDocSize = Integer.parseInt(CopyString.substring
				    (ParseString.indexOf("<DocSize>".toUpperCase(),BeginPos) 
				    + new String("<DocSize>".toUpperCase()).length(),
				    ParseString.indexOf("</DocSize>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    docProp.m_nVolBlockOffset = Integer.parseInt(CopyString.substring
				    (ParseString.indexOf("<VolBlockOffset>".toUpperCase(),BeginPos) 
				    + new String("<VolBlockOffset>".toUpperCase()).length(),
				    ParseString.indexOf("</VolBlockOffset>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    docProp.m_strFileExt = new String(CopyString.substring
				    (ParseString.indexOf("<FileExt>".toUpperCase(),BeginPos) 
				    + new String("<FileExt>".toUpperCase()).length(),
				    ParseString.indexOf("</FileExt>".toUpperCase(),BeginPos) ));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    String strFileType = new String(CopyString.substring
				    (ParseString.indexOf("<FileType>".toUpperCase(),BeginPos) 
				    + new String("<FileType>".toUpperCase()).length(),
				    ParseString.indexOf("</FileType>".toUpperCase(),BeginPos) ));
			    if(strFileType.trim().length()>0)
			        docProp.m_cFileType = strFileType.charAt(0);
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    String strDocFlag = new String(CopyString.substring
				    (ParseString.indexOf("<DocFlag>".toUpperCase(),BeginPos) 
				    + new String("<DocFlag>".toUpperCase()).length(),
				    ParseString.indexOf("</DocFlag>".toUpperCase(),BeginPos) ));
			    if(strDocFlag.trim().length()>0)
			        docProp.m_cDocFlag = strDocFlag.charAt(0);
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
            
            try{
                String createdDate = new String(CopyString.substring
                    (ParseString.indexOf("<CreatedDate>".toUpperCase(),BeginPos) 
                    + new String("<CreatedDate>".toUpperCase()).length(),
                    ParseString.indexOf("</CreatedDate>".toUpperCase(),BeginPos) ));
                // The date is kept as raw text, and only when it is not blank.
                if(createdDate.trim().length()>0)
                    docProp.m_createdDate = createdDate;
            }
            catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
            }
            
		    BeginPos = ParseString.indexOf("</DeletedISDoc>".toUpperCase(),BeginPos) 
					    + new String("</ISDoc>".toUpperCase()).length();
			docList.addElement(docProp);
	    }
	    return docList;
    }

    /******************************************************************? 
    getISReplicateList(short NoOfReplicates)
		 To Retrieve the attribute Value Pairs for the ISReplicate class 
		 using the pointer specific reference.
    *******************************************************************/
    public Vector getISReplicateList(short NumOfRepls){
		JPDBISReplicate replicateProp;
		Vector replicateList = new Vector(NumOfRepls);
	    int  BeginPos=0;
 	    // If no ISREPLICATE tag is found, the searches start at 0.
 	    BeginPos =  ParseString.indexOf("<ISReplicate>".toUpperCase(),BeginPos);
	    for(int i=0;i<NumOfRepls;i++){
		    replicateProp = new JPDBISReplicate();
		    try{
		        replicateProp.m_nDocsReplicated  = Integer.parseInt(CopyString.substring
		        	(ParseString.indexOf("<DocsReplicated>".toUpperCase(),BeginPos) 
				    + new String("<DocsReplicated>".toUpperCase()).length(),
				    ParseString.indexOf("</DocsReplicated>".toUpperCase(),BeginPos)));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }   
		    try{
			    // SITEID must fit in a short; a larger or non-numeric value throws
			    // NumberFormatException out of the method.
			    replicateProp.m_nSiteId = Short.parseShort(CopyString.substring
				    (ParseString.indexOf("<SiteId>".toUpperCase(),BeginPos) 
				    + new String("<SiteId>".toUpperCase()).length(),
				    ParseString.indexOf("</SiteId>".toUpperCase(),BeginPos)));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }   
		    // Moves past this record's closing tag so the next record is read next.
		    BeginPos = ParseString.indexOf("</ISReplicate>".toUpperCase(),BeginPos) 
					    + new String("</ISReplicate>".toUpperCase()).length();
		    replicateList.addElement(replicateProp);
	    }
	return replicateList;
 }

    /******************************************************************? 
		getVolumeList(int NoOfVolumes) 
		To Retrieve the attribute Value Pairs for the Volume class 
		using the pointer specific reference.
    *******************************************************************/
    public Vector getVolumeList(int NoOfVolumes){
		Vector volumeList = new Vector(NoOfVolumes);
	    int BeginPos=0;
 	    // If no VOLUME tag is found, the searches start at 0.
 	    BeginPos =  ParseString.indexOf("<Volume>".toUpperCase(),BeginPos);
	    for(int i=0;i<NoOfVolumes;i++){
		    JPDBISVolume isVolume = new JPDBISVolume();
		    try{
		        isVolume.m_nVolumeId  = Short.parseShort(
		            CopyString.substring
		        	    (ParseString.indexOf("<VolumeIndex>".toUpperCase(),BeginPos) 
				        + new String("<VolumeIndex>".toUpperCase()).length(),
				        ParseString.indexOf("</VolumeIndex>".toUpperCase(),BeginPos)));
		    }
		    catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
		    }
		    try{
			    isVolume.m_nHomeSite  = Short.parseShort(
			        CopyString.substring(ParseString.indexOf("<HomeSite>".toUpperCase(),BeginPos) 
				    + new String("<HomeSite>".toUpperCase()).length(),
				    ParseString.indexOf("</HomeSite>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
			}

			try{
                isVolume.m_strVolumeName = new String(CopyString.substring
                    (ParseString.indexOf("<VolumeName>".toUpperCase(),BeginPos) 
                    + new String("<VolumeName>".toUpperCase()).length(),
                    ParseString.indexOf("</VolumeName>".toUpperCase(),BeginPos) ));
            }
            catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
            }
			try{
			    // Only the first character is kept. An empty value makes charAt(0) throw
			    // StringIndexOutOfBoundsException, which is caught, so the field keeps its
			    // default.
			    isVolume.m_cReplicateType = new String (CopyString.substring
				    (ParseString.indexOf("<ReplicateType>".toUpperCase(),BeginPos) 
				    + new String("<ReplicateType>".toUpperCase()).length(),
				    ParseString.indexOf("</ReplicateType>".toUpperCase(),BeginPos) )).charAt(0);
			}
			catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
			}

			try{
			    // The block size must fit in a short, up to 32767. A larger value throws
			    // NumberFormatException, which is not caught.
			    isVolume.m_nVolBlockSize  = Short .parseShort(CopyString.substring
				    (ParseString.indexOf("<VolumeBlockSize>".toUpperCase(),BeginPos) 
				    + new String("<VolumeBlockSize>".toUpperCase()).length(),
				    ParseString.indexOf("</VolumeBlockSize>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
			}
			try{
			    isVolume.m_strDefVolumePath = new String (CopyString.substring
				    (ParseString.indexOf("<DefaultVolumePath>".toUpperCase(),BeginPos) 
				    + new String("<DefaultVolumePath>".toUpperCase()).length(),
				    ParseString.indexOf("</DefaultVolumePath>".toUpperCase(),BeginPos) ));
			}
			catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
			}
			try{
                isVolume.m_strSiteName = new String (CopyString.substring
                    (ParseString.indexOf("<SiteName>".toUpperCase(),BeginPos) 
                    + new String("<SiteName>".toUpperCase()).length(),
                    ParseString.indexOf("</SiteName>".toUpperCase(),BeginPos) ));
            }
            catch(StringIndexOutOfBoundsException e){
                CImageServer.writeErrorLog("","",e);
            }
			
			// Moves past "</VOLUME>" so each pass reads the next volume record.
			BeginPos = ParseString.indexOf("</Volume>".toUpperCase(),BeginPos) 
					        + new String("</Volume>".toUpperCase()).length();
			volumeList.addElement(isVolume);
	    }
	    return volumeList;
 }

    
}
