package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBISVolBlockList;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBReminder;
import java.util.Vector;

/**
 * Pulls records out of tag-delimited text by plain string search, not an XML parser: no nesting,
 * attributes or escapes are understood, and each tag is matched by its first occurrence at or
 * after a search position.
 */
public class XMLParser {

	/**
	 * Searched for upper-cased tags only, so every tag in it must be in upper case for any field
	 * to be found.
	 */
	private String		ParseString=null;                    //Parsing XML String 
	/**
	 * Values are cut from this string at positions found in ParseString, so both must hold the
	 * same text at the same indexes, differing at most in case; values then keep their case.
	 */
	private String      CopyString=null;                           
	
	
	/**
	 * Reads noOfReminders reminder blocks in order. A negative count makes the Vector constructor
	 * throw IllegalArgumentException, and zero returns an empty Vector.
	 */
	public Vector getReminder(short noOfReminders)
	{
		Vector	ReminderList;
		ReminderList = new Vector(noOfReminders);
		int BeginPos = 0;
		int EndPos	= 0;	
		// Fields are searched from the first opening tag on. If none exists this is -1, which
		// indexOf treats as 0, so the search starts at the top.
		BeginPos = this.ParseString.indexOf(new String("<Reminder>").toUpperCase(),BeginPos);
		for(int i=0; i<noOfReminders; i++)
		{
			JPDBReminder	 rem = new JPDBReminder();
			// One past the end of this reminder. If the closing tag is missing, indexOf gives -1
			// and this becomes -1 + 11 = 10, so fields later in the text fail the startPos check.
			EndPos = this.ParseString.indexOf(new String("</Reminder>").toUpperCase(),BeginPos)+ (new String("</Reminder>").toUpperCase()).length();
			// Each field has its own try, so a missing or malformed field is logged and keeps the
			// object's default while the other fields are still read.
			try{
				int startPos = this.ParseString.indexOf(new String("<ReminderIndex>").toUpperCase(),BeginPos);
				// Rejects a tag that belongs to a later reminder. A tag missing everywhere gives
				// -1, which passes, and the substring call then throws and is caught.
				if (startPos < EndPos)
					rem.m_nReminderIndex  = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<ReminderIndex>").toUpperCase(),BeginPos)+(new String("<ReminderIndex>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</ReminderIndex>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}
			
			try{
				int startPos = this.ParseString.indexOf(new String("<UserIndex>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_nUserIndex = Short.parseShort (this.CopyString.substring
						(this.ParseString.indexOf(new String("<UserIndex>").toUpperCase(),BeginPos)+(new String("<UserIndex>").toUpperCase()).length(),
						this.ParseString.indexOf(new String("</UserIndex>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<DocumentIndex>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_nDocIndex = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<DocumentIndex>").toUpperCase(),BeginPos)+(new String("<DocumentIndex>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocumentIndex>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<ReminderDateTime>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strReminderDateTime   = this.CopyString.substring(this.ParseString.indexOf(new String("<ReminderDateTime>").toUpperCase(),BeginPos)+(new String("<ReminderDateTime>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</ReminderDateTime>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<Comment>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strComment   = this.CopyString.substring(this.ParseString.indexOf(new String("<Comment>").toUpperCase(),BeginPos)+(new String("<Comment>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</Comment>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<DocumentName>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strDocName = this.CopyString.substring(this.ParseString.indexOf(new String("<DocumentName>").toUpperCase(),BeginPos)+(new String("<DocumentName>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocumentName>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<SetByUser>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_nSetByUser = Short.parseShort (this.CopyString.substring(this.ParseString.indexOf(new String("<SetByUser>").toUpperCase(),BeginPos)+(new String("<SetByUser>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SetByUser>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<UserName>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strUserName = this.CopyString.substring(this.ParseString.indexOf(new String("<UserName>").toUpperCase(),BeginPos)+(new String("<UserName>").toUpperCase()).length(),
						this.ParseString.indexOf(new String("</UserName>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<DocumentType>").toUpperCase(),BeginPos);
				// charAt(0) keeps only the first character, and empty content between the tags
				// throws and is caught.
				if (startPos < EndPos)
					rem.m_cDocumentType = this.CopyString.substring(this.ParseString.indexOf(new String("<DocumentType>").toUpperCase(),BeginPos)+(new String("<DocumentType>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocumentType>").toUpperCase(),BeginPos)).charAt(0);
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<NoOfPages>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_nNoOfPages  = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<NoOfPages>").toUpperCase(),BeginPos)+(new String("<NoOfPages>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</NoOfPages>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<DocumentSize>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_nDocumentSize   = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<DocumentSize>").toUpperCase(),BeginPos)+(new String("<DocumentSize>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocumentSize>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<ISIndex>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strDocImageIndex    = this.CopyString.substring(this.ParseString.indexOf(new String("<ISIndex>").toUpperCase(),BeginPos)+(new String("<ISIndex>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</ISIndex>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<CreatedByAppName>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_strCreatedByAppName     = this.CopyString.substring(this.ParseString.indexOf(new String("<CreatedByAppName>").toUpperCase(),BeginPos)+(new String("<CreatedByAppName>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</CreatedByAppName>").toUpperCase(),BeginPos));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			try{
				int startPos = this.ParseString.indexOf(new String("<InformMode>").toUpperCase(),BeginPos);
				if (startPos < EndPos)
					rem.m_cInformMode = this.CopyString.substring(this.ParseString.indexOf(new String("<InformMode>").toUpperCase(),BeginPos)+(new String("<InformMode>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</InformMode>").toUpperCase(),BeginPos)).charAt(0);
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}

			// Later searches start after this reminder. The object is added even if every field
			// failed.
			BeginPos = EndPos;
			ReminderList.addElement(rem);
		}
		return ReminderList;
	}

	/**
	 * Unlike getReminder, the methods from here on do not check that a field lies inside the
	 * current block. A tag missing from one block is read from the next block that has it.
	 */
	public Vector getRepBlockList(int NoOfVolBlocks)
	{
		Vector BlockList = new Vector(NoOfVolBlocks);
		int	BeginPos =0;
		BeginPos = ParseString.indexOf(new String("<VolBlock>").toUpperCase(),BeginPos);
		for(int i=0; i<NoOfVolBlocks; i++)
		{
			JPDBFragment isFrag	= new JPDBFragment();
			try{
				// The closing Id is searched from BeginPos as well, so the first closing Id after
				// the block start ends the value.
				isFrag.m_nId = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<Id>").toUpperCase(),BeginPos)+(new String("<Id>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</Id>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}
			// If no closing tag remains, this is -1 + 11 = 10, and the next pass searches again
			// near the start of the text. A count larger than the number of blocks therefore
			// repeats earlier data instead of stopping.
			BeginPos = this.ParseString.indexOf(new String("</VolBlock>").toUpperCase(),BeginPos)+ (new String("</VolBlock>") .toUpperCase()).length();
			
			BlockList.addElement(isFrag);
		}
		return BlockList;
	}

	/**
	 * Reads DocPerVol per-volume-per-site blocks. The loop is driven by the count, not by the
	 * blocks found.
	 */
	public Vector getDocListPerVolPerSite(int DocPerVol)
	{
		Vector BlockList = new Vector(DocPerVol);
		int	BeginPos =0;
		BeginPos = this.ParseString.indexOf(new String("<DocsPerVolumePerSite>").toUpperCase(),BeginPos);
		for(int i=0; i<DocPerVol; i++)
		{
			JPDBISReplicateDoc isVolDoc	= new JPDBISReplicateDoc();
			// All four fields share one try, so the first field that fails skips the rest of this
			// record. The record is still added with defaults for those fields.
			try{
				// The DocsExisting value is stored in m_nDocsReplicated.
				isVolDoc.m_nDocsReplicated = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<DocsExisting>").toUpperCase(),BeginPos)+(new String("<DocsExisting>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocsExisting>").toUpperCase(),BeginPos)));
				isVolDoc.m_nSiteId = Short.parseShort (this.CopyString.substring(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos)+(new String("<SiteId>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));
				isVolDoc.m_nVolumeId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				// A long, since a size sum can exceed the int range.
				isVolDoc.m_nSumDocSize= Long.parseLong (this.CopyString.substring(this.ParseString.indexOf(new String("<DocSizeSum>").toUpperCase(),BeginPos)+(new String("<DocSizeSum>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocSizeSum>").toUpperCase(),BeginPos)));			
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}
			BeginPos = this.ParseString.indexOf(new String("</DocsPerVolumePerSite>").toUpperCase(),BeginPos) + (new String("</DocsPerVolumePerSite>").toUpperCase()).length();
			
			BlockList.addElement(isVolDoc);
		}
		return BlockList;
	}
	
	/**
	 * The same field layout as getDocListPerVolPerSite, but blocks are delimited by the BtwDates
	 * tags.
	 */
	public Vector getDocListPerVolPerSiteBtwDates(int DocPerVol)
	{
		Vector BlockList = new Vector(DocPerVol);
		int	BeginPos =0;
		BeginPos = this.ParseString.indexOf(new String("<DocsPerVolumePerSiteBtwDates>").toUpperCase(),BeginPos);
		for(int i=0; i<DocPerVol; i++)
		{
			JPDBISReplicateDoc isVolDoc	= new JPDBISReplicateDoc();
			try{
				isVolDoc.m_nDocsReplicated = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<DocsExisting>").toUpperCase(),BeginPos)+(new String("<DocsExisting>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocsExisting>").toUpperCase(),BeginPos)));
				
				isVolDoc.m_nSiteId = Short.parseShort (this.CopyString.substring(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos)+(new String("<SiteId>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));
				
				isVolDoc.m_nVolumeId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				
				isVolDoc.m_nSumDocSize= Long.parseLong (this.CopyString.substring(this.ParseString.indexOf(new String("<DocSizeSum>").toUpperCase(),BeginPos)+(new String("<DocSizeSum>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</DocSizeSum>").toUpperCase(),BeginPos)));			
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}
			
			BeginPos = this.ParseString.indexOf(new String("</DocsPerVolumePerSiteBtwDates>").toUpperCase(),BeginPos) + (new String("</DocsPerVolumePerSiteBtwDates>").toUpperCase()).length();
			BlockList.addElement(isVolDoc);
		}
		return BlockList;
	}
	
	/**
	 * Reads volume id and home site pairs, one per VolumeInfo block.
	 */
	public Vector getVolumeHomesite(int NoOfVolumes)
	{
		Vector BlockList = new Vector(NoOfVolumes);
		int	BeginPos =0;
		BeginPos = this.ParseString.indexOf(new String("<VolumeInfo>").toUpperCase(),BeginPos);
		for(int i=0; i<NoOfVolumes; i++)
		{
			JPDBISVolume isVol	= new JPDBISVolume();
			try{
				isVol.m_nVolumeId  = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				isVol.m_nHomeSite = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<HomeSite>").toUpperCase(),BeginPos)+(new String("<HomeSite>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</HomeSite>").toUpperCase(),BeginPos)));
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}
			BeginPos = this.ParseString.indexOf(new String("</VolumeInfo>").toUpperCase(),BeginPos) + (new String("</VolumeInfo>").toUpperCase()).length();
			BlockList.addElement(isVol);
		}
		return BlockList;
	}
	
	/**
	 * Reads volume and site pairs, one per VolumeRepsite block.
	 */
	public Vector getVolRepList(int NumberOfRep)
	{
		Vector BlockList = new Vector(NumberOfRep);
		int	BeginPos =0;
		BeginPos = this.ParseString.indexOf(new String("<VolumeRepsite>").toUpperCase(),BeginPos);
		for(int i=0; i<NumberOfRep; i++)
		{
			JPDBISVolReplica isVol	= new JPDBISVolReplica();
			try{
				isVol.m_nVolumeId  = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				// The site id is stored in m_nId.
				isVol.m_nId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos)+(new String("<SiteId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}
			BeginPos = this.ParseString.indexOf(new String("</VolumeRepsite>").toUpperCase(),BeginPos) + (new String("</VolumeRepsite>").toUpperCase()).length();
			BlockList.addElement(isVol);
		}
		return BlockList;
	}
	
	/**
	 * Reads NumberOfRep locked volume block records. The count name is shared with getVolRepList,
	 * but here it counts LockedVolumeBlock entries.
	 */
	public Vector getlockVolBlockList(int NumberOfRep)
	{
		Vector BlockList = new Vector(NumberOfRep);
		int	BeginPos =0;
		BeginPos = ParseString.indexOf(new String("<LockedVolumeBlock>").toUpperCase(),BeginPos);
		for(int i=0; i<NumberOfRep; i++)
		{
			JPDBISVolBlockList isVolBlock = new JPDBISVolBlockList();
			try{
				isVolBlock.m_nSiteId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos)+(new String("<SiteId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));
				isVolBlock.m_nVolumeId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				isVolBlock.m_nVolBlockId = Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<VolBlockId>").toUpperCase(),BeginPos)+(new String("<VolBlockId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolBlockId>").toUpperCase(),BeginPos)));
				// The LockByUser value is stored in m_nUserId, and ForProcessId is stored in
				// m_nProcId below.
				isVolBlock.m_nUserId= Integer.parseInt (this.CopyString.substring(this.ParseString.indexOf(new String("<LockByUser>").toUpperCase(),BeginPos)+(new String("<LockByUser>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</LockByUser>").toUpperCase(),BeginPos)));
				isVolBlock.m_nProcId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<ForProcessId>").toUpperCase(),BeginPos)+(new String("<ForProcessId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</ForProcessId>").toUpperCase(),BeginPos)));}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}
			BeginPos = ParseString.indexOf(new String("</LockedVolumeBlock>").toUpperCase(),BeginPos)+ (new String("</LockedVolumeBlock>") .toUpperCase()).length();
			BlockList.addElement(isVolBlock);
		}
		return BlockList;
	}
	
	/**
	 * Reuses JPDBISReplicateDoc. Only site, volume and total size are set, and other fields keep
	 * their defaults.
	 */
	public Vector getSiteVolumeTotalSize(int RecordsforTotalSize)
	{
		Vector BlockList = new Vector(RecordsforTotalSize);
		int	BeginPos =0;
		BeginPos = ParseString.indexOf(new String("<VolTotalSizeInfo>").toUpperCase(),BeginPos);
		for(int i=0; i<RecordsforTotalSize; i++)
		{
			JPDBISReplicateDoc isVolDoc	= new JPDBISReplicateDoc();
			try{
				isVolDoc.m_nSiteId = Short.parseShort (this.CopyString.substring(this.ParseString.indexOf(new String("<SiteId>").toUpperCase(),BeginPos)+(new String("<SiteId>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</SiteId>").toUpperCase(),BeginPos)));
				isVolDoc.m_nVolumeId = Short.parseShort(this.CopyString.substring(this.ParseString.indexOf(new String("<VolumeId>").toUpperCase(),BeginPos)+(new String("<VolumeId>")  .toUpperCase()).length(),
					this.ParseString.indexOf(new String("</VolumeId>").toUpperCase(),BeginPos)));
				// TotalSize is stored in m_nSumDocSize, the same field that holds DocSizeSum in
				// the methods above.
				isVolDoc.m_nSumDocSize= Long.parseLong (this.CopyString.substring(this.ParseString.indexOf(new String("<TotalSize>").toUpperCase(),BeginPos)+(new String("<TotalSize>").toUpperCase()).length(),
					this.ParseString.indexOf(new String("</TotalSize>").toUpperCase(),BeginPos)));			
			}catch(StringIndexOutOfBoundsException sie){CImageServer.writeErrorLog("","",sie);}
			BeginPos = ParseString.indexOf(new String("</VolTotalSizeInfo>").toUpperCase(),BeginPos)+ (new String("</VolTotalSizeInfo>") .toUpperCase()).length();
			
			BlockList.addElement(isVolDoc);
		}
		return BlockList;
	}

}
