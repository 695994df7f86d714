package Jdts.Parser;

import ISPack.CImageServer;

import Jdts.DataObject.JPDBAlarm;
import Jdts.DataObject.JPDBReminder;
import java.util.Vector;

/**
 * Cuts alarm and reminder records out of tagged text by plain index search rather than a full XML
 * parse. Each field is read in its own try block, so an absent or malformed field leaves only that
 * field at its default and the others are still read.
 */
public class XMLParser
{
	/**
	 * Upper-cased text that is searched for tags. It must be set before either getter runs and
	 * must match CopyString in length, since positions found here are used to cut CopyString.
	 */
	private String ParseString = null;
	/**
	 * Text in its original case, from which the values are cut.
	 */
	private String CopyString = null;

	/**
	 * Returns exactly noOfAlarms records in document order, even if the text holds fewer alarms;
	 * the extra records keep their defaults. Zero gives an empty Vector, and a negative count
	 * makes the Vector constructor throw IllegalArgumentException.
	 */
	public Vector getAlarm(short noOfAlarms)
	{
		Vector alarmList = new Vector(noOfAlarms);
		int BeginPos = 0;
		int EndPos = 0;
		// Tags are searched in upper case in ParseString; values are cut from CopyString at the same positions.
		BeginPos = ParseString.indexOf("<Alarm>".toUpperCase(), BeginPos);

		// If no opening alarm tag exists, BeginPos is -1, which indexOf treats as 0, so the
		// searches start at the top of the text.
		for (int i = 0; i < noOfAlarms; i++)
		{
			JPDBAlarm alarm = new JPDBAlarm();
			// EndPos points just past this alarm's closing tag, e.g. a closing tag at 100 gives
			// 108. If none is found it becomes 7 (-1 + 8), so nearly every field test below fails
			// and the record keeps its defaults.
			EndPos = ParseString.indexOf("</Alarm>".toUpperCase(), BeginPos) + new String("</Alarm>".toUpperCase()).length();

			try
			{
				int startPos = ParseString.indexOf("<AlarmIndex>".toUpperCase(), BeginPos);

				// The field is taken only when its opening tag lies before this alarm's end, so a
				// field absent here is not borrowed from the next alarm. A tag absent from the
				// whole text gives -1, which passes this test; the substring then throws and the
				// catch below logs it.
				if (startPos < EndPos)
				{
					// The value starts right after the opening tag, 12 characters past it here. A
					// non-numeric value throws NumberFormatException, which these catch blocks do
					// not handle, so it leaves the method.
					alarm.m_nAlarmIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<AlarmIndex>".toUpperCase(), BeginPos) + new String("<AlarmIndex>".toUpperCase()).length(), ParseString.indexOf("</AlarmIndex>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<AlarmType>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					// An empty value makes charAt(0) throw StringIndexOutOfBoundsException, which
					// is caught, and the field keeps its default.
					alarm.m_cAlarmType = (CopyString.substring(ParseString.indexOf("<AlarmType>".toUpperCase(), BeginPos) + new String("<AlarmType>".toUpperCase()).length(), ParseString.indexOf("</AlarmType>".toUpperCase(),
					   BeginPos))).charAt(0);
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<ObjectType>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_cObjectType = (CopyString.substring(ParseString.indexOf("<ObjectType>".toUpperCase(), BeginPos) + new String("<ObjectType>".toUpperCase()).length(), ParseString.indexOf("</ObjectType>".toUpperCase(),
					   BeginPos))).charAt(0);
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<ObjectId>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_nObjectId = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ObjectId>".toUpperCase(), BeginPos) + new String("<ObjectId>".toUpperCase()).length(), ParseString.indexOf("</ObjectId>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<UserIndex>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					// Short.parseShort rejects values outside -32768 to 32767 with
					// NumberFormatException, which is not caught here.
					alarm.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase(), BeginPos) + new String("<UserIndex>".toUpperCase()).length(), ParseString.indexOf("</UserIndex>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<ActionType>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_nActionType = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ActionType>".toUpperCase(), BeginPos) + new String("<ActionType>".toUpperCase()).length(), ParseString.indexOf("</ActionType>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<AlarmGenerated>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_cAlarmGenerated = (CopyString.substring(ParseString.indexOf("<AlarmGenerated>".toUpperCase(), BeginPos) + new String("<AlarmGenerated>".toUpperCase()).length(), ParseString.indexOf("</AlarmGenerated>".toUpperCase(),
					   BeginPos))).charAt(0);
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<AlarmDateTime>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strAlarmDateTime = (CopyString.substring(ParseString.indexOf("<AlarmDateTime>".toUpperCase(), BeginPos) + new String("<AlarmDateTime>".toUpperCase()).length(), ParseString.indexOf("</AlarmDateTime>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<UserName>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strUserName = (CopyString.substring(ParseString.indexOf("<UserName>".toUpperCase(), BeginPos) + new String("<UserName>".toUpperCase()).length(), ParseString.indexOf("</UserName>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<ObjectName>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strObjectName = (CopyString.substring(ParseString.indexOf("<ObjectName>".toUpperCase(), BeginPos) + new String("<ObjectName>".toUpperCase()).length(), ParseString.indexOf("</ObjectName>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<SetByUser>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_nSetByUser = Short.parseShort(CopyString.substring(ParseString.indexOf("<SetByUser>".toUpperCase(), BeginPos) + new String("<SetByUser>".toUpperCase()).length(), ParseString.indexOf("</SetByUser>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<DocumentType>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_cDocumentType = (CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase(), BeginPos) + new String("<DocumentType>".toUpperCase()).length(), ParseString.indexOf("</DocumentType>".toUpperCase(),
					   BeginPos))).charAt(0);
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<NoOfPages>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfPages>".toUpperCase(), BeginPos) + new String("<NoOfPages>".toUpperCase()).length(), ParseString.indexOf("</NoOfPages>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<DocumentSize>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentSize>".toUpperCase(), BeginPos) + new String("<DocumentSize>".toUpperCase()).length(), ParseString.indexOf("</DocumentSize>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<ISIndex>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strDocImageIndex = (CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase(), BeginPos) + new String("<ISIndex>".toUpperCase()).length(), ParseString.indexOf("</ISIndex>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<CreatedByAppName>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strCreatedByAppName = (CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase(), BeginPos) + new String("<CreatedByAppName>".toUpperCase()).length(), ParseString.indexOf("</CreatedByAppName>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<InformMode>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_cInformMode = (CopyString.substring(ParseString.indexOf("<InformMode>".toUpperCase(), BeginPos) + new String("<InformMode>".toUpperCase()).length(), ParseString.indexOf("</InformMode>".toUpperCase(),
					   BeginPos))).charAt(0);
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			try
			{
				int startPos = ParseString.indexOf("<Comment>".toUpperCase(), BeginPos);

				if (startPos < EndPos)
				{
					alarm.m_strComment = (CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase(), BeginPos) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf("</Comment>".toUpperCase(),
					   BeginPos)));
				}
			} catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("","",e);
			}

			// The next pass searches from just past this alarm's closing tag, so each pass reads
			// the following alarm.
			BeginPos = EndPos;
			alarmList.addElement(alarm);
		}

		return alarmList;
	}

	/**
	 * Reads a single reminder. Every tag is searched from the start of the text, so the first
	 * occurrence of each tag wins. An absent tag makes the substring throw; that is logged and the
	 * field keeps its default.
	 */
	public JPDBReminder getReminder()
	{
		JPDBReminder reminder = new JPDBReminder();

		try
		{
			// As in getAlarm, a non-numeric value throws NumberFormatException, which is not
			// caught and propagates to the caller.
			reminder.m_nReminderIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<ReminderIndex>".toUpperCase()) + new String("<ReminderIndex>".toUpperCase()).length(), ParseString.indexOf("</ReminderIndex>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_nUserIndex = Short.parseShort(CopyString.substring(ParseString.indexOf("<UserIndex>".toUpperCase()) + new String("<UserIndex>".toUpperCase()).length(), ParseString.indexOf("</UserIndex>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_nDocIndex = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentIndex>".toUpperCase()) + new String("<DocumentIndex>".toUpperCase()).length(), ParseString.indexOf("</DocumentIndex>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strReminderDateTime = (CopyString.substring(ParseString.indexOf("<ReminderDateTime>".toUpperCase()) + new String("<ReminderDateTime>".toUpperCase()).length(), ParseString.indexOf("</ReminderDateTime>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strComment = (CopyString.substring(ParseString.indexOf("<Comment>".toUpperCase()) + new String("<Comment>".toUpperCase()).length(), ParseString.indexOf("</Comment>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strDocName = (CopyString.substring(ParseString.indexOf("<DocumentName>".toUpperCase()) + new String("<DocumentName>".toUpperCase()).length(), ParseString.indexOf("</DocumentName>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_nSetByUser = Short.parseShort(CopyString.substring(ParseString.indexOf("<SetByUser>".toUpperCase()) + new String("<SetByUser>".toUpperCase()).length(), ParseString.indexOf("</SetByUser>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strUserName = (CopyString.substring(ParseString.indexOf("<UserName>".toUpperCase()) + new String("<UserName>".toUpperCase()).length(), ParseString.indexOf("</UserName>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			// An empty value makes charAt(0) throw; this is caught and the field keeps its
			// default.
			reminder.m_cDocumentType = (CopyString.substring(ParseString.indexOf("<DocumentType>".toUpperCase()) + new String("<DocumentType>".toUpperCase()).length(), ParseString.indexOf("</DocumentType>".toUpperCase()))).charAt(0);
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_nDocumentSize = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DocumentSize>".toUpperCase()) + new String("<DocumentSize>".toUpperCase()).length(), ParseString.indexOf("</DocumentSize>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_nNoOfPages = Integer.parseInt(CopyString.substring(ParseString.indexOf("<NoOfPages>".toUpperCase()) + new String("<NoOfPages>".toUpperCase()).length(), ParseString.indexOf("</NoOfPages>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strDocImageIndex = (CopyString.substring(ParseString.indexOf("<ISIndex>".toUpperCase()) + new String("<ISIndex>".toUpperCase()).length(), ParseString.indexOf("</ISIndex>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_strCreatedByAppName = (CopyString.substring(ParseString.indexOf("<CreatedByAppName>".toUpperCase()) + new String("<CreatedByAppName>".toUpperCase()).length(), ParseString.indexOf("</CreatedByAppName>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			reminder.m_cInformMode = (CopyString.substring(ParseString.indexOf("<InformMode>".toUpperCase()) + new String("<InformMode>".toUpperCase()).length(), ParseString.indexOf("</InformMode>".toUpperCase()))).charAt(0);
		} catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		return reminder;
	}

}
