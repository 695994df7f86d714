package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBGlobalIndexProperty;
import Jdts.DataObject.JPDBSearchProperty;
import java.util.Vector;

public class XMLParser
{
	private String ParseString = null;
	private String CopyString = null;

	/**
	 * Method getGlobalIndexList.
	 * @return Vector
	 */
	public Vector getGlobalIndexList(int startFrom, short NoOfIndexes)
	{
		int BeginPos = startFrom;
		int EndPos = 0;
		JPDBGlobalIndexProperty globalIndexProp;
		Vector globalIndexList = new Vector(NoOfIndexes);

		BeginPos = ParseString.indexOf("<Field>".toUpperCase(), BeginPos);

		for (int i = 0; i < NoOfIndexes; i++)
		{
			globalIndexProp = new JPDBGlobalIndexProperty();

			EndPos = ParseString.indexOf("</Field>".toUpperCase(), BeginPos);
			EndPos += new String("</Field>".toUpperCase()).length();

			try
			{
				globalIndexProp.m_nIndexId =
					Integer.parseInt(
						CopyString.substring(
							ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos)
								+ (new String("<IndexId>".toUpperCase())).length(),
							ParseString.indexOf("</IndexId>".toUpperCase(), BeginPos)));
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<IndexName>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					globalIndexProp.m_strIndexName =
						new String(
							CopyString.substring(
								ParseString.indexOf("<IndexName>".toUpperCase(), BeginPos) 
									+ (new String("<IndexName>".toUpperCase())).length(),
								ParseString.indexOf("</IndexName>".toUpperCase(), BeginPos)));
				}
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					globalIndexProp.m_cIndexType =
						(new String(
							CopyString.substring(
								ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos)
									+ (new String("<IndexType>".toUpperCase())).length(),
								ParseString.indexOf("</IndexType>".toUpperCase(), BeginPos))))
							.charAt(
							0);
				}
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				globalIndexProp.m_nIndexLength =
					Integer.parseInt(
						CopyString.substring(
							ParseString.indexOf("<IndexLength>".toUpperCase(), BeginPos)
								+ (new String("<IndexLength>".toUpperCase())).length(),
							ParseString.indexOf("</IndexLength>".toUpperCase(), BeginPos)));
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<IndexValue>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					globalIndexProp.m_strIndexValue =
						new String(
							CopyString.substring(
								ParseString.indexOf("<IndexValue>".toUpperCase(), BeginPos)
									+ (new String("<IndexValue>".toUpperCase())).length(),
								ParseString.indexOf("</IndexValue>".toUpperCase(), BeginPos)));
				}
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			try
			{
				int startPos = ParseString.indexOf("<IndexFlag>".toUpperCase(), BeginPos);
				if (startPos < EndPos)
				{
					globalIndexProp.m_cGlobalOrDataFlag =
						(new String(
							CopyString.substring(
								ParseString.indexOf("<IndexFlag>".toUpperCase(), BeginPos)
									+ (new String("<IndexFlag>".toUpperCase())).length(),
								ParseString.indexOf("</IndexFlag>".toUpperCase(), BeginPos))))
							.charAt(
							0);
				}
			} 
			catch (StringIndexOutOfBoundsException e)
			{
				CImageServer.writeErrorLog("", "", e);
			}

			BeginPos = EndPos;
			globalIndexList.addElement(globalIndexProp);
		}

		return globalIndexList;
	}

	/**
	 * Method getSearchProperty.
	 * @return JPDBSearchProperty
	 */
	public JPDBSearchProperty getSearchProperty()
	{
		JPDBSearchProperty searchProp = new JPDBSearchProperty();

		try
		{
			int noOfFolders = getNoOfFields("LookInFolder");
			if (noOfFolders != 0)
			{
				StringBuilder strBuffer = new StringBuilder();
				strBuffer.append(getFirstValueOf("LookInFolder"));
				strBuffer.append("#");

				for (int i = 1; i < noOfFolders; i++)
				{
					strBuffer.append(getNextValueOf("LookInFolder"));
					strBuffer.append("#");
				}

				searchProp.m_strFolderIdList = strBuffer.toString();
			}
			else
			{
				searchProp.m_strFolderIdList = "";
			}

		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			searchProp.m_cAddSubFolderFlag =
				(new String(
					CopyString.substring(
						ParseString.indexOf("<IncludeSubFolder>".toUpperCase())
							+ (new String("<IncludeSubFolder>".toUpperCase())).length(),
						ParseString.indexOf("</IncludeSubFolder>".toUpperCase()))))
					.charAt(
					0);
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			String strName =
				new String(
					CopyString.substring(
						ParseString.indexOf("<Name>".toUpperCase())
							+ (new String("<Name>".toUpperCase())).length(),
						ParseString.indexOf("</Name>".toUpperCase())));

			searchProp.m_strName = convertToSQLString(strName);
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			String strOwner =
				new String(
					CopyString.substring(
						ParseString.indexOf("<Owner>".toUpperCase())
							+ (new String("<Owner>".toUpperCase())).length(),
						ParseString.indexOf("</Owner>".toUpperCase())));

			searchProp.m_strOwner = convertToSQLString(strOwner);
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try 
		{
			searchProp.m_strCreatedDateTimeCriteria = new String(CopyString.substring(ParseString.indexOf("<CreationDateRange>".toUpperCase()) + (new String("<CreationDateRange>".toUpperCase())).length(), ParseString.indexOf("</CreationDateRange>".toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try 
		{
			searchProp.m_strExpiryDateTimeCriteria = new String(CopyString.substring(ParseString.indexOf("<ExpiryDateRange>".toUpperCase()) + (new String("<ExpiryDateRange>".toUpperCase())).length(), ParseString.indexOf("</ExpiryDateRange>".toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try 
		{
			searchProp.m_strAccessDateTimeCriteria = new String(CopyString.substring(ParseString.indexOf("<AccessDateRange>".toUpperCase()) + (new String("<AccessDateRange>".toUpperCase())).length(), ParseString.indexOf("</AccessDateRange>".toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			searchProp.m_strRevisedDateTimeCriteria = new String(CopyString.substring(ParseString.indexOf("<RevisedDateRange>".toUpperCase()) + (new String("<RevisedDateRange>".toUpperCase())).length(), ParseString.indexOf("</RevisedDateRange>".toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try 
		{
			int start = ParseString.indexOf("<DataDefinitions>".toUpperCase());
			int end = ParseString.indexOf("</DataDefinitions>".toUpperCase());
			int noOfDataDefIndex = getNoOfFields("DataDefIndex", start, end);
			if (noOfDataDefIndex != 0) 
			{
				StringBuilder strBuffer = new StringBuilder();
				strBuffer.append(getFirstValueOf("DataDefIndex"));
				strBuffer.append(",");
				for (int i = 1; i < noOfDataDefIndex; i++) 
				{
					strBuffer.append(getNextValueOf("DataDefIndex"));
					strBuffer.append(",");
				}
				searchProp.m_strDDIList = strBuffer.toString();
			} 
			else 
			{
				searchProp.m_strDDIList = "";
			}
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try 
		{
			int noOfDef = getNoOfFields("DataDefCriteria");
			int BeginPos = ParseString.indexOf("<DataDefCriterion>".toUpperCase()) + (new String("<DataDefCriterion>".toUpperCase())).length();
			searchProp.m_nSearchOnDDI = Integer.parseInt(CopyString.substring(ParseString.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) + (new String("<DataDefIndex>".toUpperCase())).length(), ParseString.indexOf("</DataDefIndex>".toUpperCase(), BeginPos)));

			if (noOfDef > 0)
			{
				StringBuilder strBuffer = new StringBuilder();
				for (int i = 0; i < noOfDef; i++) 
				{
					strBuffer.append(searchProp.m_nSearchOnDDI);
					strBuffer.append("ÿ");
					strBuffer.append(Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos) + (new String("<IndexId>".toUpperCase())).length(), ParseString.indexOf("</IndexId>".toUpperCase(), BeginPos))));
					strBuffer.append("ÿ");
					strBuffer.append(CopyString.substring(ParseString.indexOf("<Operator>".toUpperCase(), BeginPos) + (new String("<Operator>".toUpperCase())).length(), ParseString.indexOf("</Operator>".toUpperCase(), BeginPos)));
					strBuffer.append("ÿ");
					String str = CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(), BeginPos) + (new String("<IndexValue>".toUpperCase())).length(), ParseString.indexOf("</IndexValue>".toUpperCase(), BeginPos));
					strBuffer.append(convertToSQLString(str).replace('*', '%'));
					strBuffer.append("ÿ");
					strBuffer.append(CopyString.substring(ParseString.indexOf("<JoinCondition>".toUpperCase(), BeginPos) + (new String("<JoinCondition>".toUpperCase())).length(), ParseString.indexOf("</JoinCondition>".toUpperCase(), BeginPos)));
					strBuffer.append(",");
					BeginPos = ParseString.indexOf("</DataDefCriteria>".toUpperCase(), BeginPos) + (new String("</DataDefCriteria>".toUpperCase())).length();
				}
				searchProp.m_strDDSearchCriteria = strBuffer.toString();
			} 
			else 
			{
				searchProp.m_strDDSearchCriteria = "";
			}
		} 
		catch (StringIndexOutOfBoundsException e) 
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			searchProp.m_nSearchScope =
				Short.parseShort(
					CopyString.substring(
						ParseString.indexOf("<SearchScope>".toUpperCase())
							+ (new String("<SearchScope>".toUpperCase())).length(),
						ParseString.indexOf("</SearchScope>".toUpperCase())));
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			int BeginPos3 = ParseString.indexOf("<PreviousList>".toUpperCase());
			int EndPos3 = ParseString.indexOf("</PreviousList>".toUpperCase());
			int noOfDoc = getNoOfFields("Document", BeginPos3, EndPos3);
			if (noOfDoc > 0) 
			{
				StringBuilder previousList = new StringBuilder();
				for (int i = 0; i < noOfDoc; i++) 
				{
					EndPos3 = ParseString.indexOf("</Document>".toUpperCase(), BeginPos3) + (new String("</Document>".toUpperCase())).length();
					previousList.append(CopyString.substring(ParseString.indexOf("<Index>".toUpperCase(), BeginPos3) + (new String("<Index>".toUpperCase())).length(), ParseString.indexOf("</Index>".toUpperCase(), BeginPos3)));
					previousList.append("#");
					previousList.append(CopyString.substring(ParseString.indexOf("<ParentFolderIndex>".toUpperCase(), BeginPos3) + (new String("<ParentFolderIndex>".toUpperCase())).length(), ParseString.indexOf("</ParentFolderIndex>".toUpperCase(), BeginPos3)));
					previousList.append("#");
					previousList.append(CopyString.substring(ParseString.indexOf("<ReferenceFlag>".toUpperCase(), BeginPos3) + (new String("<ReferenceFlag>".toUpperCase())).length(), ParseString.indexOf("</ReferenceFlag>".toUpperCase(), BeginPos3)));
					previousList.append(",");
					BeginPos3 = EndPos3;
				}
				searchProp.m_strPrevFolderList = previousList.toString();
			} 
			else 
			{
				searchProp.m_strPrevFolderList = "";
			}
		} 
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("", "", e);
		}

		try
		{
			searchProp.m_nOrderBy=Integer.parseInt(CopyString.substring(ParseString.indexOf("<OrderBy>".toUpperCase())+(new String("<OrderBy>".toUpperCase())).length(),ParseString.indexOf("</OrderBy>".toUpperCase())));

		}
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			searchProp.m_cAliasFlag=CopyString.substring(ParseString.indexOf("<SearchOnAlias>".toUpperCase())+(new String("<SearchOnAlias>".toUpperCase())).length(),ParseString.indexOf("</SearchOnAlias>".toUpperCase())).charAt(0);
		}
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try
		{
			StringBuilder strBuffer = new StringBuilder();
			int noOfKeywords = getNoOfFields("Keyword");
			if (noOfKeywords != 0)
			{
				strBuffer.append("(");
				strBuffer.append("'"+convertToSQLString(getFirstValueOf("Keyword"))+"'");
				for (int i=1;i<noOfKeywords; i++)
				{
					strBuffer.append(",");
					strBuffer.append("'"+convertToSQLString(getNextValueOf("Keyword"))+"'");
				}
				strBuffer.append(")");
				searchProp.m_strKeywordList = strBuffer.toString();
			}
			else
			{
				searchProp.m_strKeywordList = "";
			}
		}
		catch (StringIndexOutOfBoundsException e)
		{
			CImageServer.writeErrorLog("","",e);
		}

		try 
		{
			StringBuilder strBuffer = new StringBuilder();
			int noOfIndexes = getNoOfFields("GlobalIndexCriteria");
			char type;
			String str;
			int BeginPos = ParseString.indexOf("<GlobalIndexCriteria>".toUpperCase()) + (new String("<GlobalIndexCriteria>".toUpperCase())).length();

			type = (CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos) + (new String("<IndexType>".toUpperCase())).length(), ParseString.indexOf("</IndexType>".toUpperCase(), BeginPos))).charAt(0);
			strBuffer.append(type);
			strBuffer.append("=");
			strBuffer.append(Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos) + (new String("<IndexId>".toUpperCase())).length(), ParseString.indexOf("</IndexId>".toUpperCase(), BeginPos))));
			strBuffer.append("ÿ");
			strBuffer.append(CopyString.substring(ParseString.indexOf("<Operator>".toUpperCase(), BeginPos) + (new String("<Operator>".toUpperCase())).length(), ParseString.indexOf("</Operator>".toUpperCase(), BeginPos)));
			strBuffer.append("ÿ");

			str = CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(), BeginPos) + (new String("<IndexValue>".toUpperCase())).length(), ParseString.indexOf("</IndexValue>".toUpperCase(), BeginPos));
			strBuffer.append(convertToSQLString(str).replace('*', '%'));
			try 
			{
				strBuffer.append("ø");
				str = CopyString.substring(ParseString.indexOf("<JoinCondition>".toUpperCase(), BeginPos) + (new String("<JoinCondition>".toUpperCase())).length(), ParseString.indexOf("</JoinCondition>".toUpperCase(), BeginPos));
				if (str.equals("")) 
				{
					str = "OR";
				}
				strBuffer.append(str);
			} 
			catch (StringIndexOutOfBoundsException e) 
			{
				str = "OR";
				strBuffer.append(str);
			}
			strBuffer.append("ü");
	
			for (int i = 1; i < noOfIndexes; i++) 
			{
				BeginPos = ParseString.indexOf("</GlobalIndexCriteria>".toUpperCase(), BeginPos) + (new String("</GlobalIndexCriteria>".toUpperCase())).length();
				type = (CopyString.substring(ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos) + (new String("<IndexType>".toUpperCase())).length(), ParseString.indexOf("</IndexType>".toUpperCase(), BeginPos))).charAt(0);
				strBuffer.append(type);
				strBuffer.append("=");
				strBuffer.append(Integer.parseInt(CopyString.substring(ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos) + (new String("<IndexId>".toUpperCase())).length(), ParseString.indexOf("</IndexId>".toUpperCase(), BeginPos))));
				strBuffer.append("ÿ");
				strBuffer.append(CopyString.substring(ParseString.indexOf("<Operator>".toUpperCase(), BeginPos) + (new String("<Operator>".toUpperCase())).length(), ParseString.indexOf("</Operator>".toUpperCase(), BeginPos)));
				strBuffer.append("ÿ");
		
				str = CopyString.substring(ParseString.indexOf("<IndexValue>".toUpperCase(), BeginPos) + (new String("<IndexValue>".toUpperCase())).length(), ParseString.indexOf("</IndexValue>".toUpperCase(), BeginPos));
				strBuffer.append(convertToSQLString(str).replace('*', '%'));
				try 
				{
					strBuffer.append("ø");
					str = CopyString.substring(ParseString.indexOf("<JoinCondition>".toUpperCase(), BeginPos) + (new String("<JoinCondition>".toUpperCase())).length(), ParseString.indexOf("</JoinCondition>".toUpperCase(), BeginPos));
					if (str.equals("")) 
					{
						str = "OR";
					}
					strBuffer.append(str);
				} 
				catch (StringIndexOutOfBoundsException e) 
				{
					str = "OR";
					strBuffer.append(str);
				}
				strBuffer.append("ü");
			} // for
			searchProp.m_strGlobalIndexList = strBuffer.toString();
		}
		catch (StringIndexOutOfBoundsException e) 
		{
			CImageServer.writeErrorLog("", "", e);
		}

		return searchProp;
	}
}
