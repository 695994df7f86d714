package Jdts.Parser;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBAlarm;
import Jdts.DataObject.JPDBCabinetStructure;
import Jdts.DataObject.JPDBMessage;
import java.util.Vector;

public class XMLParser
{
	/**
	 * Tag positions are found in ParseString but the values are cut from CopyString at the same
	 * positions. Both must hold the same text at the same offsets, and ParseString must carry the
	 * tags in upper case, because every search uses an upper-cased tag.
	 */
	private String ParseString=null;
	private String CopyString=null;


	/**
	 * Reads noOfRef consecutive CabinetStructure blocks, starting from the first one in the text.
	 */
	public Vector getCabinetList(short noOfRef)
	{
		int i;
		int BeginPos =0;

		// The capacity is only a starting size, and a negative count throws
		// IllegalArgumentException. One element is added per pass, even when some fields failed,
		// so the list always holds noOfRef entries.
		Vector refList = new Vector(noOfRef);

		// If no block is found, indexOf returns -1. A later indexOf given a negative start
		// searches from 0.
		BeginPos = ParseString.indexOf("<CabinetStructure>".toUpperCase(), BeginPos);

		for(i=0;i<noOfRef;i++)
		{
			JPDBCabinetStructure ref = new JPDBCabinetStructure();

			try
			{
				// "<CABINETNAME>" is 13 characters, so an opening tag at 40 starts the value at
				// 53. The value runs up to the index of "</CABINETNAME>". A missing closing tag
				// gives an end of -1, which substring rejects. That exception is logged and the
				// field keeps the value the new object was created with.
				ref.m_strCabinetName = new String(CopyString.substring(ParseString.indexOf("<CabinetName>".toUpperCase(),BeginPos)+(new String("<CabinetName>".toUpperCase()).length()),ParseString.indexOf("</CabinetName>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				ref.m_strDSNName = new String(CopyString.substring(ParseString.indexOf("<DSNName>".toUpperCase(),BeginPos)+(new String("<DSNName>".toUpperCase()).length()),ParseString.indexOf("</DSNName>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				// Only the first character of the value is kept. An empty value makes charAt(0)
				// throw StringIndexOutOfBoundsException, which the handler below logs.
				ref.m_cCabinetType = CopyString.substring(ParseString.indexOf("<CabinetType>".toUpperCase(),BeginPos)+(new String("<CabinetType>".toUpperCase()).length()),ParseString.indexOf("</CabinetType>".toUpperCase(),BeginPos)).charAt(0);
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				ref.m_strServerName = new String(CopyString.substring(ParseString.indexOf("<ServerName>".toUpperCase(),BeginPos)+(new String("<ServerName>".toUpperCase()).length()),ParseString.indexOf("</ServerName>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				ref.m_strDatabaseType = new String(CopyString.substring(ParseString.indexOf("<DatabaseType>".toUpperCase(),BeginPos)+(new String("<DatabaseType>".toUpperCase()).length()),ParseString.indexOf("</DatabaseType>".toUpperCase(),BeginPos)));
			}
			catch(StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			// Moves BeginPos just past this block's closing tag so the next pass searches the
			// following block. "</CABINETSTRUCTURE>" is 19 characters, so a closing tag at 200
			// puts the next search at 219.
			BeginPos = ParseString.indexOf("</CabinetStructure>".toUpperCase(),BeginPos) + (new String("</CabinetStructure>".toUpperCase()).length());

			refList.addElement(ref);
		}
		return refList;
	}

	/**
	 * Each tag is searched from the start of the text, so only its first occurrence is read. Every
	 * field is read on its own, so one failure does not stop the rest.
	 */
	public JPDBMessage getMessage()
	{
		JPDBMessage message = new JPDBMessage();

		try
		{
			message.m_strImportance=CopyString.substring(ParseString.indexOf("<Importance>".toUpperCase())+(new String("<Importance>".toUpperCase()).length()),ParseString.indexOf("</Importance>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strSenstivity=CopyString.substring(ParseString.indexOf("<Senstivity>".toUpperCase())+(new String("<Senstivity>".toUpperCase()).length()),ParseString.indexOf("</Senstivity>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			// A value that is not a whole number makes parseInt throw NumberFormatException. This
			// handler does not catch that type, so the exception leaves getMessage.
			message.m_nSize=Integer.parseInt(CopyString.substring(ParseString.indexOf("<Size>".toUpperCase())+(new String("<Size>".toUpperCase()).length()),ParseString.indexOf("</Size>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strReplyDatetime=CopyString.substring(ParseString.indexOf("<ReplyDateTime>".toUpperCase())+(new String("<ReplyDateTime>".toUpperCase()).length()),ParseString.indexOf("</ReplyDateTime>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strSentOn=CopyString.substring(ParseString.indexOf("<SentOn>".toUpperCase())+(new String("<SentOn>".toUpperCase()).length()),ParseString.indexOf("</SentOn>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strDeferredDatetime=CopyString.substring(ParseString.indexOf("<DeferredUntil>".toUpperCase())+(new String("<DeferredUntil>".toUpperCase()).length()),ParseString.indexOf("</DeferredUntil>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strExpiryDatetime=CopyString.substring(ParseString.indexOf("<ExpiryDateTime>".toUpperCase())+(new String("<ExpiryDateTime>".toUpperCase()).length()),ParseString.indexOf("</ExpiryDateTime>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strFromUser=CopyString.substring(ParseString.indexOf("<FromUser>".toUpperCase())+(new String("<FromUser>".toUpperCase()).length()),ParseString.indexOf("</FromUser>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strToUser=CopyString.substring(ParseString.indexOf("<ToUser>".toUpperCase())+(new String("<ToUser>".toUpperCase()).length()),ParseString.indexOf("</ToUser>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strRepliesSentTo=CopyString.substring(ParseString.indexOf("<RepliesSentTo>".toUpperCase())+(new String("<RepliesSentTo>".toUpperCase()).length()),ParseString.indexOf("</RepliesSentTo>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strSubject=CopyString.substring(ParseString.indexOf("<Subject>".toUpperCase())+(new String("<Subject>".toUpperCase()).length()),ParseString.indexOf("</Subject>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_strCC=CopyString.substring(ParseString.indexOf("<Cc>".toUpperCase())+(new String("<Cc>".toUpperCase()).length()),ParseString.indexOf("</Cc>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_cReplyAwaited=CopyString.substring(ParseString.indexOf("<ReplyAwaited>".toUpperCase())+(new String("<ReplyAwaited>".toUpperCase()).length()),ParseString.indexOf("</ReplyAwaited>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_nMessageFolderId=Integer.parseInt(CopyString.substring(ParseString.indexOf("<MessageFolderId>".toUpperCase())+(new String("<MessageFolderId>".toUpperCase()).length()),ParseString.indexOf("</MessageFolderId>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			message.m_nRelationFolderId=Integer.parseInt(CopyString.substring(ParseString.indexOf("<RelationFolderId>".toUpperCase())+(new String("<RelationFolderId>".toUpperCase()).length()),ParseString.indexOf("</RelationFolderId>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}	
		// The first value comes from getFirstValueOf and the rest from getNextValueOf, so the loop
		// runs from 1 and sysAttach counts the first one too. Any exception here is logged, and
		// the vector keeps the values already added.
		try
		{
			int sysAttach = getNoOfFields("SystemAttachment");
			message.m_vSysAttachment.addElement(getFirstValueOf("SystemAttachment"));
			for(int i=1;i<sysAttach;i++)
				message.m_vSysAttachment.addElement(getNextValueOf("SystemAttachment"));
		}
		catch(Exception e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		return message;
	}

	/**
	 * Reads each alarm field from the first matching tag pair. A failed field is logged and left
	 * at the value the new object was created with.
	 */
	public JPDBAlarm getAlarm()
	{
		JPDBAlarm alarm = new JPDBAlarm();

		try
		{
			// A non-numeric value throws NumberFormatException, which this handler does not catch,
			// so it leaves getAlarm.
			alarm.m_nAlarmIndex=Integer.parseInt(CopyString.substring(ParseString.indexOf("<AlarmIndex>".toUpperCase())+(new String("<AlarmIndex>".toUpperCase()).length()),ParseString.indexOf("</AlarmIndex>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			// Only the first character is kept, and an empty value throws in charAt(0).
			alarm.m_cAlarmType=CopyString.substring(ParseString.indexOf("<AlarmType>".toUpperCase())+(new String("<AlarmType>".toUpperCase()).length()),ParseString.indexOf("</AlarmType>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_cObjectType=CopyString.substring(ParseString.indexOf("<ObjectType>".toUpperCase())+(new String("<ObjectType>".toUpperCase()).length()),ParseString.indexOf("</ObjectType>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_nObjectId=Integer.parseInt(CopyString.substring(ParseString.indexOf("<ObjectId>".toUpperCase())+(new String("<ObjectId>".toUpperCase()).length()),ParseString.indexOf("</ObjectId>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			// parseShort also throws NumberFormatException for numbers outside -32768 to 32767.
			alarm.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase())+(new String("<UserIndex>".toUpperCase()).length()),ParseString.indexOf("</UserIndex>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_nActionType=Integer.parseInt(CopyString.substring(ParseString.indexOf("<ActionType>".toUpperCase())+(new String("<ActionType>".toUpperCase()).length()),ParseString.indexOf("</ActionType>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_cAlarmGenerated=CopyString.substring(ParseString.indexOf("<AlarmGenerated>".toUpperCase())+(new String("<AlarmGenerated>".toUpperCase()).length()),ParseString.indexOf("</AlarmGenerated>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strAlarmDateTime=CopyString.substring(ParseString.indexOf("<AlarmDateTime>".toUpperCase())+(new String("<AlarmDateTime>".toUpperCase()).length()),ParseString.indexOf("</AlarmDateTime>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strUserName=CopyString.substring(ParseString.indexOf("<UserName>".toUpperCase())+(new String("<UserName>".toUpperCase()).length()),ParseString.indexOf("</UserName>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strObjectName=CopyString.substring(ParseString.indexOf("<ObjectName>".toUpperCase())+(new String("<ObjectName>".toUpperCase()).length()),ParseString.indexOf("</ObjectName>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_nSetByUser=Short.parseShort(CopyString.substring(ParseString.indexOf("<SetByUser>".toUpperCase())+(new String("<SetByUser>".toUpperCase()).length()),ParseString.indexOf("</SetByUser>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_cDocumentType=CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase())+(new String("<DocumentType>".toUpperCase()).length()),ParseString.indexOf("</DocumentType>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_nDocumentSize=Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentSize>".toUpperCase())+(new String("<DocumentSize>".toUpperCase()).length()),ParseString.indexOf("</DocumentSize>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_nNoOfPages=Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfPages>".toUpperCase())+(new String("<NoOfPages>".toUpperCase()).length()),ParseString.indexOf("</NoOfPages>".toUpperCase())));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strDocImageIndex =CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase())+(new String("<ISIndex>".toUpperCase()).length()),ParseString.indexOf("</ISIndex>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strCreatedByAppName =CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase())+(new String("<CreatedByAppName>".toUpperCase()).length()),ParseString.indexOf("</CreatedByAppName>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_cInformMode =CopyString.substring(ParseString.indexOf("<InformMode>".toUpperCase())+(new String("<InformMode>".toUpperCase()).length()),ParseString.indexOf("</InformMode>".toUpperCase())).charAt(0);
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			alarm.m_strComment=CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase())+(new String("<Comment>".toUpperCase()).length()),ParseString.indexOf("</Comment>".toUpperCase()));
		}
		catch(StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		return alarm;
	}
}
