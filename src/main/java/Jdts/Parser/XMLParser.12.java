package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBApplicationProperty;
import Jdts.DataObject.JPDBAuditLog;
import Jdts.DataObject.JPDBISIdPath;
import Jdts.DataObject.JPDBISSite;
import Jdts.DataObject.JPDBIdValues;
import Jdts.DataObject.JPDBUserGroupACL;
import java.util.Vector;

// Reads lists of data objects (fields, audit logs, applications, user group
// ACLs, sites and volume blocks) out of the buffered XML text.
public class XMLParser {
	/**
	 * Uppercased form of the message, used only to find tags. Every offset found here is applied
	 * to CopyString, so both must have the same length and character positions, and values come
	 * out in their original case. An uppercasing that changes length, such as ß becoming SS,
	 * shifts every later offset. Both start null and must be set before any getter is called.
	 */
	private String	ParseString		= null;
	private String 	CopyString 		= null;
	// will contain the copy of the XML message.

	public Vector getDataList(int StartPos, short NoOfFields) {
		// Reads NoOfFields Field records, searching from StartPos. The count, not the number of
		// tags in the text, decides how many entries come back. Zero gives an empty Vector, and a
		// negative count makes the Vector constructor throw IllegalArgumentException.
		Vector dataList = new Vector(NoOfFields);
		int BeginPos = StartPos, EndPos = 0;
		BeginPos = ParseString.indexOf("<Field>".toUpperCase(), BeginPos);
		for (int i = 0; i < NoOfFields; i++) {
			JPDBIdValues dataProp = new JPDBIdValues();
			// End of the current record, just past its closing tag. With "</FIELD>" at 120, this
			// is 120 + 8 = 128. Tag lookups below still search from BeginPos, not up to EndPos.
			EndPos = ParseString.indexOf("</Field>".toUpperCase(), BeginPos)
					+ new String("</Field>".toUpperCase()).length();
			try {
				// IndexId has no range check, so it is expected in every Field record. A missing
				// tag makes indexOf return -1 and substring throw StringIndexOutOfBoundsException,
				// which is logged, and Id keeps its default. A non-numeric value throws
				// NumberFormatException, which is not caught here.
				dataProp.Id = Integer.parseInt(CopyString.substring(ParseString
						.indexOf("<IndexId>".toUpperCase(), BeginPos)
						+ (new String("<IndexId>".toUpperCase())).length(),
						ParseString.indexOf("</IndexId>".toUpperCase(),
								BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<IndexValue>".toUpperCase(),
						BeginPos);
				// IndexValue is optional. It is read only when its opening tag starts before
				// EndPos, so a later record's value is not taken. If the tag is absent from the
				// rest of the text, startPos is -1 and the check passes. The substring call then
				// throws, and that is logged instead.
				if (startPos < EndPos)
					dataProp.Value = new String(CopyString.substring(
							ParseString.indexOf("<IndexValue>".toUpperCase(),
									BeginPos)
									+ (new String("<IndexValue>".toUpperCase()))
											.length(),
							ParseString.indexOf("</IndexValue>".toUpperCase(),
									BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			dataList.addElement(dataProp);
			// The next record's search starts right after this record's closing tag.
			BeginPos = EndPos;
		}
		return dataList;
	}

	/**
	 * Reads noOfEntries AuditLog records, starting from the first AuditLog tag in the whole
	 * message. ObjectType, ActionDateTime, NewValue, ObjectName, OldValue and UserName are read
	 * only inside the current record. ActionId, ActionLogId, ObjectIndex and UserIndex have no
	 * range check and are expected in every record.
	 */
	public Vector getAuditLog(short noOfEntries) {
		Vector auditList = new Vector(noOfEntries);
		int BeginPos = 0, EndPos = 0;
		BeginPos = ParseString.indexOf("<AuditLog>".toUpperCase(), BeginPos);
		for (int i = 0; i < noOfEntries; i++) {
			JPDBAuditLog auditLog = new JPDBAuditLog();
			EndPos = ParseString.indexOf("</AuditLog>".toUpperCase(), BeginPos)
					+ new String("</AuditLog>".toUpperCase()).length();
			try {
				int startPos = ParseString.indexOf("<ObjectType>"
						.toUpperCase(), BeginPos);
				// An empty ObjectType makes charAt(0) throw StringIndexOutOfBoundsException, which
				// is caught, so m_cObjectType keeps its default.
				if (startPos < EndPos)
					auditLog.m_cObjectType = CopyString.substring(
							ParseString
									.indexOf("<ObjectType>".toUpperCase(), BeginPos)
									+ (new String("<ObjectType>".toUpperCase()))
											.length(),
							ParseString.indexOf("</ObjectType>".toUpperCase(), BeginPos))
							.charAt(0);
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				auditLog.m_nActionId = Integer.parseInt(CopyString.substring(
						ParseString.indexOf("<ActionId>".toUpperCase(), BeginPos)
								+ (new String("<ActionId>".toUpperCase()))
										.length(), ParseString
								.indexOf("</ActionId>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				auditLog.m_nActionLogId = Integer.parseInt(CopyString
						.substring(
								ParseString.indexOf("<ActionLogId>"
										.toUpperCase(), BeginPos)
										+ (new String(
												"<ActionLogId>".toUpperCase()))
												.length(),
								ParseString
										.indexOf("</ActionLogId>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				auditLog.m_nObjectIndex = Integer.parseInt(CopyString
						.substring(
								ParseString.indexOf("<ObjectIndex>"
										.toUpperCase(), BeginPos)
										+ (new String(
												"<ObjectIndex>".toUpperCase()))
												.length(),
								ParseString.indexOf("</ObjectIndex>"
										.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf(
						"<ActionDateTime>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
					auditLog.m_strActionDateTime = CopyString.substring(
							ParseString
									.indexOf("<ActionDateTime>".toUpperCase(), BeginPos)
									+ (new String("<ActionDateTime>"
											.toUpperCase())).length(),
							ParseString.indexOf("</ActionDateTime>"
									.toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<NewValue>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					auditLog.m_strNewValue = CopyString.substring(
							ParseString.indexOf("<NewValue>".toUpperCase(), BeginPos)
									+ (new String("<NewValue>".toUpperCase()))
											.length(), ParseString
									.indexOf("</NewValue>".toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<ObjectName>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					auditLog.m_strObjectName = CopyString.substring(
							ParseString.indexOf("<ObjectName>".toUpperCase(), BeginPos)
									+ (new String("<ObjectName>".toUpperCase()))
											.length(),
							ParseString.indexOf("</ObjectName>".toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<OldValue>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					auditLog.m_strOldValue = CopyString.substring(
							ParseString.indexOf("<OldValue>".toUpperCase(), BeginPos)
									+ (new String("<OldValue>".toUpperCase()))
											.length(), ParseString
									.indexOf("</OldValue>".toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				// Short.parseShort accepts only -32768 to 32767. A value outside that range throws
				// NumberFormatException, which is not caught here.
				auditLog.m_nUserIndex = Short.parseShort(CopyString.substring(
						ParseString.indexOf("<UserIndex>".toUpperCase(), BeginPos)
								+ (new String("<UserIndex>".toUpperCase()))
										.length(), ParseString
								.indexOf("</UserIndex>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<UserName>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					auditLog.m_strUserName = CopyString.substring(ParseString
							.indexOf("<UserName>".toUpperCase(), BeginPos)
							+ (new String("<Name>".toUpperCase())).length(),
							ParseString.indexOf("</Name>".toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<ObjectName>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					auditLog.m_strObjectName = CopyString.substring(
							ParseString.indexOf("<ObjectName>".toUpperCase(), BeginPos)
									+ (new String("<ObjectName>".toUpperCase()))
											.length(),
							ParseString.indexOf("</ObjectName>".toUpperCase(), BeginPos));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			BeginPos = EndPos;
			auditList.addElement(auditLog);
		}
		return auditList;
	}	
	
	/**
	 * Takes each value from the first matching tag anywhere in the message, with no record bounds.
	 * If several Application records are present, the values come from the earliest ones.
	 */
	public JPDBApplicationProperty getApplicationProperty() {
		JPDBApplicationProperty applProp = new JPDBApplicationProperty();
		try {
			int NoOfBytesInIcon = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<NoOfBytesInIcon>".toUpperCase())
							+ (new String("<NoOfBytesInIcon>".toUpperCase()))
									.length(), ParseString
							.indexOf("</NoOfBytesInIcon>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e) {
			int NoOfBytesInIcon = 0;
		}
		try {
			applProp.m_strApplicationIcon = new String(CopyString.substring(
					ParseString
							.indexOf("<ApplicationIcon>".toUpperCase())
							+ (new String("<ApplicationIcon>".toUpperCase()))
									.length(), ParseString
							.indexOf("</ApplicationIcon>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		try {
			applProp.m_nCreatedByApp = Integer.parseInt(CopyString.substring(
					ParseString.indexOf("<CreatedByApp>".toUpperCase())
							+ (new String("<CreatedByApp>".toUpperCase()))
									.length(), ParseString
							.indexOf("</CreatedByApp>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		try {
			applProp.m_strCreatedByAppName = new String(CopyString.substring(
					ParseString.indexOf("<CreatedByAppName>".toUpperCase())
							+ (new String("<CreatedByAppName>".toUpperCase()))
									.length(), ParseString
							.indexOf("</CreatedByAppName>".toUpperCase())));
		} catch (StringIndexOutOfBoundsException e) {
			CImageServer.writeErrorLog("", "", e);
		}
		return applProp;
	}	
	
	/**
	 * Reads NoOfApplications Application records from the first Application tag onward. Only
	 * CreatedByAppName is checked against the record end; the icon and CreatedByApp are expected
	 * in each record.
	 */
	public Vector getApplicationList(short NoOfApplications) {
		Vector applList = new Vector(NoOfApplications);
		int BeginPos = 0, EndPos = 0;
		BeginPos = ParseString.indexOf("<Application>".toUpperCase(), BeginPos);
		for (int i = 0; i < NoOfApplications; i++) {
			JPDBApplicationProperty applProp = new JPDBApplicationProperty();
			EndPos = ParseString
					.indexOf("</Application>".toUpperCase(), BeginPos)
					+ new String("</Application>".toUpperCase()).length();
			try {
				int NoOfBytesInIcon = Integer.parseInt(CopyString.substring(
						ParseString.indexOf("<NoOfBytesInIcon>".toUpperCase(),
								BeginPos)
								+ (new String("<NoOfBytesInIcon>"
										.toUpperCase())).length(),
						ParseString.indexOf("</NoOfBytesInIcon>"
								.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				int NoOfBytesInIcon = 0;
			}
			try {
				applProp.m_strApplicationIcon = new String(
						CopyString.substring(
								ParseString
										.indexOf(
												"<ApplicationIcon>"
														.toUpperCase(),
												BeginPos)
										+ (new String(
												"<ApplicationIcon>"
														.toUpperCase()))
												.length(),
								ParseString.indexOf("</ApplicationIcon>"
										.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				applProp.m_nCreatedByApp = Integer.parseInt(CopyString
						.substring(
								ParseString.indexOf("<CreatedByApp>"
										.toUpperCase(), BeginPos)
										+ (new String("<CreatedByApp>"
												.toUpperCase())).length(),
								ParseString
										.indexOf("</CreatedByApp>"
												.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf(
						"<CreatedByAppName>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
					applProp.m_strCreatedByAppName = new String(
							CopyString
									.substring(
											ParseString
													.indexOf(
															"<CreatedByAppName>"
																	.toUpperCase(),
															BeginPos)
													+ (new String(
															"<CreatedByAppName>"
																	.toUpperCase()))
															.length(),
											ParseString
													.indexOf("</CreatedByAppName>"
															.toUpperCase(),
															BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			BeginPos = EndPos;
			applList.addElement(applProp);
		}
		return applList;
	}	
	
	/**
	 * Reads NoOfACLs UserGroupACL records. UserGroupIndex has no range check, is parsed as a short
	 * and is stored in m_nObjectIndex. Name, type and rights are read only inside the current
	 * record.
	 */
	public Vector getUserGroupACLList(short NoOfACLs) {
		Vector UserGroupList = new Vector(NoOfACLs);
		int BeginPos = 0, EndPos = 0;
		BeginPos = ParseString.indexOf("<UserGroupACL>".toUpperCase(),
				BeginPos);
		for (int i = 0; i < NoOfACLs; i++) {
			JPDBUserGroupACL ugAclProp = new JPDBUserGroupACL();
			EndPos = ParseString.indexOf("</UserGroupACL>".toUpperCase(),
					BeginPos)
					+ new String("</UserGroupACL>".toUpperCase()).length();
			try {
				ugAclProp.m_nObjectIndex = Short.parseShort(CopyString
						.substring(
								ParseString.indexOf("<UserGroupIndex>"
										.toUpperCase(), BeginPos)
										+ (new String("<UserGroupIndex>"
												.toUpperCase())).length(),
								ParseString.indexOf("</UserGroupIndex>"
										.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf(
						"<UserGroupName>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
					ugAclProp.m_strObjectName = new String(CopyString
							.substring(
									ParseString.indexOf("<UserGroupName>"
											.toUpperCase(), BeginPos)
											+ (new String("<UserGroupName>"
													.toUpperCase())).length(),
									ParseString.indexOf("</UserGroupName>"
											.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf(
						"<UserGroupType>".toUpperCase(), BeginPos);
				// An empty UserGroupType makes charAt(0) throw, which is caught, so m_cObjectType
				// keeps its default.
				if (startPos < EndPos)
					ugAclProp.m_cObjectType = new String(CopyString.substring(
							ParseString.indexOf("<UserGroupType>".toUpperCase(),
									BeginPos)
									+ (new String("<UserGroupType>"
											.toUpperCase())).length(),
							ParseString.indexOf("</UserGroupType>"
									.toUpperCase(), BeginPos))).charAt(0);
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<Rights>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					ugAclProp.m_strRights = new String(CopyString.substring(
							ParseString.indexOf("<Rights>".toUpperCase(),
									BeginPos)
									+ (new String("<Rights>".toUpperCase()))
											.length(), ParseString.indexOf(
									"</Rights>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			UserGroupList.addElement(ugAclProp);
			BeginPos = EndPos;
		}
		return UserGroupList;
	}	
	
	/**
	 * Reads NoOfSites ISSite records. Id and PortId have no range check and are parsed as shorts.
	 * Path and DefaultVolPath are read only inside the current record.
	 */
	public Vector getISSiteList(short NoOfSites) {
		Vector siteList = new Vector(NoOfSites);
		int BeginPos = 0, EndPos = 0;
		BeginPos = ParseString.indexOf("<ISSite>".toUpperCase(), BeginPos);
		for (int i = 0; i < NoOfSites; i++) {
			JPDBISSite siteProp = new JPDBISSite();
			EndPos = ParseString.indexOf("</ISSite>".toUpperCase(), BeginPos)
					+ new String("</ISSite>".toUpperCase()).length();
			try {
				siteProp.m_nId = Short
						.parseShort(CopyString.substring(ParseString.indexOf(
								"<Id>".toUpperCase(), BeginPos)
								+ (new String("<Id>".toUpperCase())).length(),
								ParseString.indexOf("</Id>".toUpperCase(),
										BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<Path>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					siteProp.m_strPath = new String(CopyString.substring(
							ParseString.indexOf("<Path>".toUpperCase(),
									BeginPos)
									+ (new String("<Path>".toUpperCase()))
											.length(), ParseString.indexOf(
									"</Path>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				siteProp.m_nPortId = Short
						.parseShort(CopyString.substring(ParseString.indexOf(
								"<PortId>".toUpperCase(), BeginPos)
								+ (new String("<PortId>".toUpperCase()))
										.length(), ParseString.indexOf(
								"</PortId>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<DefaultVolPath>"
						.toUpperCase(), BeginPos);
				if (startPos < EndPos)
					siteProp.m_strDefaultVolPath = new String(CopyString
							.substring(
									ParseString.indexOf("<DefaultVolPath>"
											.toUpperCase(), BeginPos)
											+ (new String("<DefaultVolPath>"
													.toUpperCase())).length(),
									ParseString.indexOf("</DefaultVolPath>"
											.toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			BeginPos = EndPos;
			siteList.addElement(siteProp);
		}
		return siteList;
	}	
	
	/**
	 * Reads NoOfVolBlocks ISIdPath records. Here Id is parsed as an int, while ISSite parses it as
	 * a short. Path is read only inside the current record.
	 */
	public Vector getISIdPathList(int NoOfVolBlocks) {
		Vector volBlockList = new Vector(NoOfVolBlocks);
		int BeginPos = 0, EndPos = 0;
		BeginPos = ParseString.indexOf("<ISIdPath>".toUpperCase(), BeginPos);
		for (int i = 0; i < NoOfVolBlocks; i++) {
			JPDBISIdPath volBlockProp = new JPDBISIdPath();
			// Same end rule as the other lists: closing tag position plus the length of
			// "</ISIDPATH>", which is 11.
			EndPos = ParseString.indexOf("</ISIdPath>".toUpperCase(), BeginPos)
					+ new String("</ISIdPath>".toUpperCase()).length();
			try {
				volBlockProp.m_nId = Integer.parseInt(CopyString.substring(
						ParseString.indexOf("<Id>".toUpperCase(), BeginPos)
								+ (new String("<Id>".toUpperCase())).length(),
						ParseString.indexOf("</Id>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			try {
				int startPos = ParseString.indexOf("<Path>".toUpperCase(),
						BeginPos);
				if (startPos < EndPos)
					volBlockProp.m_strPath = new String(CopyString.substring(
							ParseString.indexOf("<Path>".toUpperCase(),
									BeginPos)
									+ (new String("<Path>".toUpperCase()))
											.length(), ParseString.indexOf(
									"</Path>".toUpperCase(), BeginPos)));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog("", "", e);
			}
			BeginPos = EndPos;
			volBlockList.addElement(volBlockProp);
		}
		return volBlockList;
	}	
	
}
