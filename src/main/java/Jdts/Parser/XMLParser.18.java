package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBMoveDoc;
import java.util.Vector;

// Methods that read lists of records (volume free sizes, move documents, IS documents
// and volume blocks) out of XML text held in the parser's string fields.
public class XMLParser 
{
	/**
	 * Offsets found in ParseString are used to cut values out of CopyString, so both strings must
	 * hold the same text at the same offsets. Tags are searched in upper case, so ParseString must
	 * carry them that way. Both start null and must be set before any method runs.
	 */
	private String ParseString=null;
	private String CopyString=null;
	
	/**
	 * Reads RecordsforFreeSize VolFreeSizeInfo records in order. One element is added per pass,
	 * even when a field fails, so the result always has exactly that many entries. A negative
	 * count makes the Vector constructor throw, and zero returns an empty list.
	 */
	public Vector getSiteVolumeFreeSize(int RecordsforFreeSize)
	{
		Vector BlockList = new Vector(RecordsforFreeSize);
		int BeginPos=0;
		
		// If the opening tag is absent, indexOf returns -1, which later searches treat as 0.
		BeginPos=ParseString.indexOf(new String("<VolFreeSizeInfo>").toUpperCase(),BeginPos);
	
		for(int i=0;i<RecordsforFreeSize;i++)
		{
			JPDBISReplicateDoc isVolDoc = new JPDBISReplicateDoc();
			try
			{
				// A value lies between the end of its opening tag and the start of its closing
				// tag. For "<SITEID>7</SITEID>" at offset 100, the cut runs from 108 to 109,
				// giving "7". A missing tag gives -1 and usually a bad range. Only
				// StringIndexOutOfBoundsException is caught. A non-numeric value throws
				// NumberFormatException and leaves the method.
				isVolDoc.m_nSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos) +
								new String("<SiteId>").toUpperCase().length(),ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));
							
				isVolDoc.m_nVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos) +
								new String("<VolumeId>").toUpperCase().length(),ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
		
				isVolDoc.m_nSumDocSize = Long.parseLong(CopyString.substring(ParseString.indexOf(new String("<FreeSize>").toUpperCase(),BeginPos) +
								new String("<FreeSize>").toUpperCase().length(),ParseString.indexOf(new String("</FreeSize>").toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				// The failed field keeps the default value set by the constructor, and parsing
				// continues.
				CImageServer.writeErrorLog("","",e);
			}

			// Moves past this record's closing tag so the next pass reads the next record.
			BeginPos=ParseString.indexOf(new String("</VolFreeSizeInfo>").toUpperCase(),BeginPos) + new String("</VolFreeSizeInfo>").toUpperCase().length();
			BlockList.addElement(isVolDoc);
		}
		return BlockList;
	}
	
	/**
	 * Reads NoOfDocs MoveDoc records. Each field is parsed in its own try block, so one bad field
	 * does not stop the others.
	 */
	public Vector getMoveDocList(int NoOfDocs)
	{
		Vector moveDocList = new Vector(NoOfDocs);
		int BeginPos=0, EndPos=0;
		
		BeginPos=ParseString.indexOf(new String("<MoveDoc>").toUpperCase(),BeginPos);
		
		for(int i=0;i<NoOfDocs;i++)
		{
			JPDBMoveDoc moveDoc = new JPDBMoveDoc();
			// EndPos marks the end of the current record. Any tag found at or after it belongs to
			// a later record.
			EndPos=ParseString.indexOf(new String("</MoveDoc>").toUpperCase(),BeginPos) + new String("</MoveDoc>").toUpperCase().length();
			try
			{
				int startPos=ParseString.indexOf(new String("<Id>").toUpperCase(), BeginPos);
				// The check stops a value from being taken out of a later record. A missing tag
				// gives -1, which is below EndPos and still passes.
				if(startPos < EndPos)
				{
					moveDoc.id = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<Id>").toUpperCase(),BeginPos) +
                            		new String("<Id>").toUpperCase().length(),
									ParseString.indexOf(new String("</Id>").toUpperCase(),BeginPos)));
				}
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
			{
				
				moveDoc.sourceVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<SourceVolumeId>").toUpperCase(),BeginPos) +
                            new String("<SourceVolumeId>").toUpperCase().length(),
							ParseString.indexOf(new String("</SourceVolumeId>").toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
			{
				int startPos=ParseString.indexOf(new String("<SourceSiteId>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
                {               
                    moveDoc.sourceSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<SourceSiteId>").toUpperCase(),BeginPos) +
                            new String("<SourceSiteId>").toUpperCase().length(),
                            ParseString.indexOf(new String("</SourceSiteId>").toUpperCase(),BeginPos)));
                }
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
			{
				int startPos=ParseString.indexOf(new String("<SourceVolBlockId>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
                {               
                    moveDoc.sourceVolBlockId= Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<SourceVolBlockId>").toUpperCase(),BeginPos) +
                            new String("<SourceVolBlockId>").toUpperCase().length(),
                            ParseString.indexOf(new String("</SourceVolBlockId>").toUpperCase(),BeginPos)));
                }
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos=ParseString.indexOf(new String("<ImageIndex>").toUpperCase(), BeginPos);	
				// This field and DocIndex also skip a missing tag outright, rather than relying on
				// the range catch.
				if(startPos!=-1 && startPos < EndPos)
				{
					moveDoc.imageIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<ImageIndex>").toUpperCase(),BeginPos) +
                            new String("<ImageIndex>").toUpperCase().length(),
							ParseString.indexOf(new String("</ImageIndex>").toUpperCase(),BeginPos)));
				}
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
			{
				int startPos=ParseString.indexOf(new String("<DocSize>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
				{
					moveDoc.docSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocSize>").toUpperCase(),BeginPos) +
                            new String("<DocSize>").toUpperCase().length(),
							ParseString.indexOf(new String("</DocSize>").toUpperCase(),BeginPos)));
				}
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
            {
                int startPos=ParseString.indexOf(new String("<DocIndex>").toUpperCase(), BeginPos);
                if(startPos!=-1 && startPos < EndPos)
                {
                	moveDoc.docIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocIndex>").toUpperCase(),BeginPos) +
                            new String("<DocIndex>").toUpperCase().length(),
							ParseString.indexOf(new String("</DocIndex>").toUpperCase(),BeginPos)));
                }
			}
			catch(StringIndexOutOfBoundsException e)
            {
                CImageServer.writeErrorLog("","",e);
            }
			
			try
			{
				int startPos=ParseString.indexOf(new String("<DestinationVolumeId>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
				{
					moveDoc.destinationVolumeId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<DestinationVolumeId>").toUpperCase(),BeginPos) +
                            new String("<DestinationVolumeId>").toUpperCase().length(),
							ParseString.indexOf(new String("</DestinationVolumeId>").toUpperCase(),BeginPos)));
				}
			}
			catch(StringIndexOutOfBoundsException e)
            {
                CImageServer.writeErrorLog("","",e);
            }
			
			try
			{
				int startPos=ParseString.indexOf(new String("<DestinationSiteId>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
				{
					moveDoc.destinationSiteId = Short.parseShort(CopyString.substring(ParseString.indexOf(new String("<DestinationSiteId>").toUpperCase(),BeginPos) +
                            new String("<DestinationSiteId>").toUpperCase().length(),
							ParseString.indexOf(new String("</DestinationSiteId>").toUpperCase(),BeginPos)));	
				}
			}
			catch(StringIndexOutOfBoundsException e)
            {
                CImageServer.writeErrorLog("","",e);
            }
				
			try
			{
				int startPos=ParseString.indexOf(new String("<Status>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
				{
					// The presence check uses the Status tag, but the value is cut from the
					// MigrationStatus element.
					String status=new String(CopyString.substring(ParseString.indexOf(new String("<MigrationStatus>").toUpperCase(),BeginPos) +
                               new String("<MigrationStatus>").toUpperCase().length(),
						   ParseString.indexOf(new String("</MigrationStatus>").toUpperCase(),BeginPos)));
               		
					// Only the first character of the untrimmed value is stored. A blank value
					// leaves migrationStatus unchanged.
					if (status.trim().length() > 0)
						moveDoc.migrationStatus=status.charAt(0);
				}
			}
			catch(StringIndexOutOfBoundsException e)
            {
                CImageServer.writeErrorLog("","",e);
            }
			
			try
			{
				int startPos=ParseString.indexOf(new String("<ScheduledTime>").toUpperCase(), BeginPos);
				if(startPos < EndPos)
				{
					moveDoc.scheduledTime=new String(CopyString.substring(ParseString.indexOf(new String("<ScheduledTime>").toUpperCase(),BeginPos) +
                                new String("<ScheduledTime>").toUpperCase().length(),
							    ParseString.indexOf(new String("</ScheduledTime>").toUpperCase(),BeginPos)));
				}
			}
			catch(StringIndexOutOfBoundsException e)
            {
                CImageServer.writeErrorLog("","",e);
            }

			// The next record is searched from just past this one's closing tag.
			BeginPos=EndPos;
			
			moveDocList.addElement(moveDoc);
		}
		return moveDocList;
	}
	
	/**
	 * Reads NoOfDocs ISDoc records. Each record gets a document index and size, and always one
	 * entry per record.
	 */
	public Vector getISDocIndexSizeList(int NoOfDocs)
	{
		Vector docList = new Vector(NoOfDocs);
		int BeginPos=0;
		
		BeginPos=ParseString.indexOf(new String("<ISDoc>").toUpperCase(),BeginPos);
		
		for(int i=0;i<NoOfDocs;i++)
		{
			JPDBISDoc docProp = new JPDBISDoc();
			try
			{
				docProp.m_nDocIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocIndex>").toUpperCase(),BeginPos) +
                        		new String("<DocIndex>").toUpperCase().length(),ParseString.indexOf(new String("</DocIndex>").toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			
			try
			{
				docProp.m_nDocSize = Integer.parseInt(CopyString.substring(ParseString.indexOf(new String("<DocSize>").toUpperCase(),BeginPos) +
                            new String("<DocSize>").toUpperCase().length(),ParseString.indexOf(new String("</DocSize>").toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
            {
                CImageServer.writeErrorLog("","",e);
            }
			
			BeginPos=ParseString.indexOf(new String("</ISDoc>").toUpperCase(),BeginPos) + new String("</ISDoc>").toUpperCase().length();
			docList.addElement(docProp);
		}
		return docList;
	}
	
	/**
	 * Reads NoOfDocs VolBlock records. If its field cannot be cut, an entry stays as the default
	 * JPDBInteger.
	 */
	public Vector getEligibleVolBlockListForMigration(int NoOfDocs)
	{
		Vector docList = new Vector(NoOfDocs);
		int BeginPos=0;
		
		BeginPos=ParseString.indexOf(new String("<VolBlock>").toUpperCase(),BeginPos);
		
		for(int i=0;i<NoOfDocs;i++)
		{
			JPDBInteger volBlockIndex = new JPDBInteger();
			try
			{
				volBlockIndex = new JPDBInteger(CopyString.substring(ParseString.indexOf(new String("<VolBlockIndex>").toUpperCase(),BeginPos) +
                        	new String("<VolBlockIndex>").toUpperCase().length(),ParseString.indexOf(new String("</VolBlockIndex>").toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}
			BeginPos=ParseString.indexOf(new String("</VolBlock>").toUpperCase(),BeginPos) + new String("</VolBlock>").toUpperCase().length();
			docList.addElement(volBlockIndex);
		}
		return docList;
	}
}
