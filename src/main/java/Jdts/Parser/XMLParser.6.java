package Jdts.Parser;

import ISPack.CImageServer;
import Jdts.DataObject.JPDBDataDefFieldProperty;
import Jdts.DataObject.JPDBDataDefProperty;
import Jdts.DataObject.JPDBGlobalIndexProperty;
import java.util.Vector;

// Reads data definition, data definition field and global index records out of
// the parsed XML text. Tags are searched in the upper-cased ParseString, values
// are cut from CopyString at the same positions.
public class XMLParser 
{
	/**
	 * Upper-cased copy of CopyString that every tag search runs against, so tags match in any
	 * letter case. Offsets found here are used to cut values out of CopyString, which works only
	 * while both strings have the same length.
	 */
	private String ParseString = null;

	/**
	 * Text in its original case; every value returned is cut from here.
	 */
	private String CopyString = null;

	/**
	 * This fuction returns a Vector representing the data definition list
	 * 
	 */

	public Vector getDataDefList(short NoOfDataDefs) 
	{
		Vector dataDefList = new Vector( NoOfDataDefs );
		int BeginPos = 0, EndPos = 0;
		
		// BeginPos moves to the first record. If there is none it is -1, which indexOf treats as
		// 0.
		BeginPos = ParseString.indexOf( "<DataDefinition>".toUpperCase(), BeginPos );
		
		// With NoOfDataDefs of 0 the loop does not run and an empty Vector is returned. A negative
		// count makes the Vector constructor throw IllegalArgumentException.
		for ( int i = 0; i < NoOfDataDefs; i++ ) 
		{
			JPDBDataDefProperty datadefProp = new JPDBDataDefProperty();
			// EndPos points just past the closing tag: with </DATADEFINITION> at 200 it is 200 +
			// 17 = 217. It bounds the tag checks below and becomes the start of the next record
			// search.
			EndPos = ParseString.indexOf("</DataDefinition>".toUpperCase(), BeginPos ) + ( new String( "</DataDefinition>".toUpperCase() ) ).length();
			try 
			{
				// DataDefIndex is not checked against EndPos, so it comes from the next
				// DataDefIndex at or after BeginPos.
				datadefProp.m_nDataDefIndex = Integer.parseInt(CopyString.substring(Integer.parseInt(ParseString.indexOf("<DataDefIndex>".toUpperCase(), BeginPos) + ( new String( "<DataDefIndex>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</DataDefIndex>".toUpperCase(), BeginPos)+ "")));
			} catch (StringIndexOutOfBoundsException e) {
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<DataDefName>".toUpperCase(), BeginPos);
				
				// Same guard as in the field list: a DataDefName found beyond EndPos belongs to a
				// later record and is not read.
				if ( startPos < EndPos ) 
				{
					datadefProp.m_strDataDefName = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<DataDefName>".toUpperCase(), BeginPos) + ( new String( "<DataDefName>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</DataDefName>".toUpperCase(), BeginPos) + "")));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<LoginUserRights>".toUpperCase(), BeginPos);
				
				if ( startPos < EndPos ) 
				{
					datadefProp.m_strLoginUserRights = new String(CopyString.substring(Integer.parseInt (ParseString.indexOf("<LoginUserRights>".toUpperCase(), BeginPos) + ( new String( "<LoginUserRights>".toUpperCase() ) ).length() + ""), Integer.parseInt(ParseString.indexOf("</LoginUserRights>".toUpperCase(), BeginPos)+ "")));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<Comment>".toUpperCase(), BeginPos );
				
				if ( startPos < EndPos )
				{
					datadefProp.m_strComment = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<Comment>".toUpperCase(), BeginPos) + ( new String( "<Comment>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</Comment>".toUpperCase(), BeginPos)+ "")));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<EnableLogFlag>".toUpperCase(), BeginPos );
				
				if ( startPos < EndPos ) 
				{
					// An empty value makes charAt(0) throw StringIndexOutOfBoundsException. It is
					// logged and the flag keeps its default.
					datadefProp.m_cEnableLogFlag = (new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<EnableLogFlag>".toUpperCase(), BeginPos) + ( new String ( "<EnableLogFlag>".toUpperCase() ) ).length() + ""), Integer.parseInt(ParseString.indexOf("</EnableLogFlag>".toUpperCase(), BeginPos) + ""))) ).charAt( 0 );					
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<Type>".toUpperCase(), BeginPos );
				
				if ( startPos < EndPos ) 
				{
					datadefProp.m_strType = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<Type>".toUpperCase(), BeginPos) + ( new String( "<Type>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</Type>".toUpperCase(), BeginPos)+ "")));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<GroupId>".toUpperCase(), BeginPos);
				
				if ( startPos < EndPos ) 
				{
					datadefProp.m_nGroupId =  Integer.parseInt(CopyString.substring(Integer.parseInt(ParseString.indexOf("<GroupId>".toUpperCase(), BeginPos) + ( new String( "<GroupId>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</GroupId>".toUpperCase(), BeginPos)+ "")));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try
		    {
				int startPos = ParseString.indexOf("<Extra>".toUpperCase(), BeginPos);
				
				if ( startPos < EndPos ) 
				{
					datadefProp.m_strExtra = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<Extra>".toUpperCase(), BeginPos) + ( new String( "<Extra>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</Extra>".toUpperCase(), BeginPos)+ "")));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			// Fields are counted only between this record's BeginPos and EndPos, then read
			// starting from BeginPos.
			short NoOfFields = ( (short)getNoOfFields( "Field", BeginPos, EndPos ) );
			datadefProp.m_vFieldList = getDataDefFieldList( BeginPos, NoOfFields );

			// The search for the next record starts right after this record's closing tag.
			BeginPos = EndPos;
			dataDefList.addElement( datadefProp );
		}
			return dataDefList;
	}
	
	/**
	 * This function returns a JPDBDataDefProperty object
	 * representing the single data definition
	 * 
	 */

	public JPDBDataDefProperty getDataDefProperty() 
	{
		
		// Each tag is looked up from the start of the text, so only its first occurrence counts.
		// This fits text that holds a single data definition.
		JPDBDataDefProperty datadefProp = new JPDBDataDefProperty();

		try 
		{
			datadefProp.m_nDataDefIndex = Integer.parseInt(CopyString.substring(Integer.parseInt(ParseString.indexOf("<DataDefIndex>".toUpperCase()) + ( new String( "<DataDefIndex>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</DataDefIndex>".toUpperCase())+ "")));
		} catch (StringIndexOutOfBoundsException e) {
			CImageServer.writeErrorLog( "", "", e );
		}
		
		try 
		{
			datadefProp.m_strDataDefName = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<DataDefName>".toUpperCase()) + ( new String( "<DataDefName>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</DataDefName>".toUpperCase())+ "")));
		} catch (StringIndexOutOfBoundsException e) { 
			CImageServer.writeErrorLog( "", "", e );
		}
		
		try 
		{
			datadefProp.m_strLoginUserRights = new String(CopyString.substring( Integer.parseInt(ParseString.indexOf("<LoginUserRights>".toUpperCase()) + ( new String( "<LoginUserRights>".toUpperCase() )).length()+ ""), Integer.parseInt( ParseString.indexOf( "</LoginUserRights>".toUpperCase() ) + "" ) ) );
		} catch (StringIndexOutOfBoundsException e) { 
			CImageServer.writeErrorLog( "", "", e );
		}
		
			try 
			{
				datadefProp.m_strComment = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<Comment>".toUpperCase()) + ( new String( "<Comment>".toUpperCase() ) ).length() + ""), Integer.parseInt(ParseString.indexOf("</Comment>".toUpperCase())+ "")));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
		
			try 
			{
				datadefProp.m_cEnableLogFlag = (new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<EnableLogFlag>".toUpperCase()) + ( new String( "<EnableLogFlag>".toUpperCase() ) ).length() + ""), Integer.parseInt(ParseString.indexOf("</EnableLogFlag>".toUpperCase())+ "")))).charAt( 0 );					
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			try 
			{
				datadefProp.m_strType = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<Type>".toUpperCase()) + ( new String( "<Type>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</Type>".toUpperCase())+ "")));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			try 
			{
				datadefProp.m_nGroupId = Integer.parseInt(CopyString.substring(Integer.parseInt(ParseString.indexOf("<GroupId>".toUpperCase()) + ( new String( "<GroupId>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</GroupId>".toUpperCase())+ "")));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
		
			try
		    {
				datadefProp.m_strExtra = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<Extra>".toUpperCase()) + ( new String( "<Extra>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</Extra>".toUpperCase())+ "")));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			// Fields are counted over the whole text and read from position 0.
			int NoOfFields = getNoOfFields("Field");
			datadefProp.m_vFieldList = getDataDefFieldList(0, ( (short)NoOfFields ));
			
			return datadefProp;
		
	}
	
	/**
	 * This function returns a JPDBDataDefFieldProperty object representing the single
	 * datadef field in a data definition
	 * 
	 */
	
	public JPDBDataDefFieldProperty getDataDefFieldProperty() 
	{
			// Like getDataDefProperty, this reads the first occurrence of each tag in the whole
			// text.
			JPDBDataDefFieldProperty datadefFieldProp = new JPDBDataDefFieldProperty();
			
			try 
			{
				// A missing tag makes substring throw; the exception is logged and the member
				// keeps its default. A non-numeric value throws NumberFormatException out of the
				// method.
				datadefFieldProp.m_nIndexId = Integer.parseInt(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexId>".toUpperCase()) + ( new String( "<IndexId>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexId>".toUpperCase())+ "")));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_strIndexName = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexName>".toUpperCase()) + ( new String( "<IndexName>".toUpperCase() ) ).length() + ""), Integer.parseInt(ParseString.indexOf("</IndexName>".toUpperCase()) + "")));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_cIndexType = (new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexType>".toUpperCase()) + ( new String( "<IndexType>".toUpperCase() ) ).length() + ""), Integer.parseInt(ParseString.indexOf("</IndexType>".toUpperCase()) + "")))).charAt( 0 );
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_nIndexLength = Integer.parseInt(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexLength>".toUpperCase()) + ( new String( "<IndexLength>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexLength>".toUpperCase())+ "")));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_nIndexAttribute = Integer.parseInt(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexAttribute>".toUpperCase()) + ( new String( "<IndexAttribute>".toUpperCase() ) ).length() + ""), Integer.parseInt(ParseString.indexOf("</IndexAttribute>".toUpperCase())+ "")));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_cUsefulInfoFlag = (new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<UsefulInfoFlag>".toUpperCase()) + ( new String( "<UsefulInfoFlag>".toUpperCase() ) ).length() + ""), Integer.parseInt(ParseString.indexOf("</UsefulInfoFlag>".toUpperCase())+ "")))).charAt( 0 );
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				// Short.parseShort rejects values outside -32768 to 32767 with
				// NumberFormatException, which is not caught here.
				datadefFieldProp.m_nUsefulInfoSize = Short.parseShort(CopyString.substring(Integer.parseInt(ParseString.indexOf("<UsefulInfoSize>".toUpperCase()) + ( new String( "<UsefulInfoSize>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</UsefulInfoSize>".toUpperCase())+ "")));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_cGlobalOrDataFlag = (new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexFlag>".toUpperCase()) + ( new String( "<IndexFlag>".toUpperCase() ) ).length() + ""), Integer.parseInt(ParseString.indexOf("</IndexFlag>".toUpperCase())+ "")))).charAt( 0 );
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			return datadefFieldProp;
	}
	
	/**
	 * This function returns a Vector representing the datadef field list in a data definition
	 * 
	 */
	
	public Vector getDataDefFieldList( int startPosition, short NoOfFields )
	{
		Vector fieldList = new Vector( NoOfFields );
		int BeginPos = startPosition, EndPos = 0;
		
				
		// BeginPos moves to the first <FIELD> at or after startPosition, so fields of earlier
		// records are not read.
		BeginPos = ParseString.indexOf( "<Field>".toUpperCase(), BeginPos );
		
		for ( int i = 0; i < NoOfFields; i++ ) 
		{
			JPDBDataDefFieldProperty datadefFieldProp = new JPDBDataDefFieldProperty();
			// With </FIELD> at 500, EndPos is 500 + 8 = 508. That is where the next field search
			// begins.
			EndPos = ParseString.indexOf( "</Field>".toUpperCase(), BeginPos ) + ( new String( "</Field>".toUpperCase() ) ).length( );
				
			try 
			{
				int startPos = ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos); 

				// A tag found at or past EndPos belongs to a later field and is skipped. An absent
				// tag gives -1, which passes this check; the substring then throws, the exception
				// is logged, and the member keeps its default.
				if ( startPos < EndPos )
				{
					datadefFieldProp.m_nIndexId = Integer.parseInt(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexId>".toUpperCase(), BeginPos) + ( new String( "<IndexId>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexId>".toUpperCase(), BeginPos)+ "")));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			try 
			{
				int startPos = ParseString.indexOf("<IndexName>".toUpperCase(), BeginPos); 

				if ( startPos < EndPos )
				{
					datadefFieldProp.m_strIndexName = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexName>".toUpperCase(), BeginPos) + ( new String( "<IndexName>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexName>".toUpperCase(), BeginPos)+ "")));
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}

			try 
			{
				int startPos = ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos); 
				if ( startPos < EndPos ) 
				{
					datadefFieldProp.m_cIndexType = (new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexType>".toUpperCase(), BeginPos) + ( new String( "<IndexType>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexType>".toUpperCase(), BeginPos) + "")))).charAt( 0 );
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				// This tag is not checked against EndPos, so it takes the next IndexLength at or
				// after BeginPos even when that lies beyond this field. The same holds for
				// IndexAttribute and UsefulInfoSize below.
				datadefFieldProp.m_nIndexLength = Integer.parseInt(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexLength>".toUpperCase(), BeginPos) + ( new String( "<IndexLength>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexLength>".toUpperCase(), BeginPos)+ "")));
			} catch  (NumberFormatException e) {
				datadefFieldProp.m_nIndexLength = 0;
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_nIndexAttribute = Integer.parseInt(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexAttribute>".toUpperCase(), BeginPos) + ( new String( "<IndexAttribute>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexAttribute>".toUpperCase(), BeginPos)+ "")));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<UsefulInfoFlag>".toUpperCase(), BeginPos);
			
				if ( startPos < EndPos ) 
				{
					datadefFieldProp.m_cUsefulInfoFlag = (new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<UsefulInfoFlag>".toUpperCase(), BeginPos) + ( new String( "<UsefulInfoFlag>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</UsefulInfoFlag>".toUpperCase(), BeginPos)+ "")))).charAt( 0 );
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				datadefFieldProp.m_nUsefulInfoSize = Short.parseShort(CopyString.substring(Integer.parseInt(ParseString.indexOf("<UsefulInfoSize>".toUpperCase(), BeginPos) + ( new String( "<UsefulInfoSize>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</UsefulInfoSize>".toUpperCase(), BeginPos)+ "")));
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			try 
			{
				int startPos = ParseString.indexOf("<IndexFlag>".toUpperCase(), BeginPos);
				
				if ( startPos < EndPos ) 
				{
					datadefFieldProp.m_cGlobalOrDataFlag = (new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexFlag>".toUpperCase(), BeginPos) + ( new String( "<IndexFlag>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexFlag>".toUpperCase(), BeginPos)+ "")))).charAt( 0 );
				}
			} catch (StringIndexOutOfBoundsException e) { 
				CImageServer.writeErrorLog( "", "", e );
			}
			
			fieldList.addElement( datadefFieldProp );

			BeginPos = EndPos;
		}
			
		return fieldList;
	}
	
	
	/**
	 * This function returns a GlobalIndexProperty representing the global index obtained
	 * from the tags in the parsed string
	 * 
	 */
	
	public JPDBGlobalIndexProperty getGlobalIndexProperty() 
	{
		
				// Like getDataDefProperty, this reads the first occurrence of each tag in the
				// whole text.
				JPDBGlobalIndexProperty globalIndexProp = new JPDBGlobalIndexProperty();
				
				try 
				{
					globalIndexProp.m_nIndexId =Integer.parseInt( CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexId>".toUpperCase()) + ( new String( "<IndexId>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexId>".toUpperCase())+ "")));
				} catch (StringIndexOutOfBoundsException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				try 
				{
					globalIndexProp.m_strIndexName = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexName>".toUpperCase()) + ( new String( "<IndexName>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexName>".toUpperCase())+ "")));
				} catch (StringIndexOutOfBoundsException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				try 
				{
					globalIndexProp.m_cIndexType = (new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexType>".toUpperCase()) + ( new String( "<IndexType>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexType>".toUpperCase())+ "")))).charAt( 0 );
				} catch (StringIndexOutOfBoundsException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				try 
				{
					globalIndexProp.m_nIndexLength = Integer.parseInt(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexLength>".toUpperCase()) + ( new String( "<IndexLength>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexLength>".toUpperCase())+ "")));
				} catch (StringIndexOutOfBoundsException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				try 
				{
					globalIndexProp.m_strIndexValue = new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexValue>".toUpperCase()) + ( new String( "<IndexValue>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexValue>".toUpperCase())+ "")));
				} catch (StringIndexOutOfBoundsException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				try 
				{
					// The IndexFlag value goes into m_cGlobalOrDataFlag, and only its first
					// character is kept.
					globalIndexProp.m_cGlobalOrDataFlag = (new String(CopyString.substring(Integer.parseInt(ParseString.indexOf("<IndexFlag>".toUpperCase()) + ( new String( "<IndexFlag>".toUpperCase() ) ).length()+ ""), Integer.parseInt(ParseString.indexOf("</IndexFlag>".toUpperCase())+ "")))).charAt( 0 );
				} catch (StringIndexOutOfBoundsException e) { 
					CImageServer.writeErrorLog( "", "", e );
				}
				
				return globalIndexProp;
			}
	
}
