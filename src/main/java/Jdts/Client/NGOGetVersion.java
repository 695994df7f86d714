/*
 * Holds a fixed dotted version string and, when constructed, derives an integer form from it by
 * joining the parts between the dots.
 */
package Jdts.Client;

public class NGOGetVersion 
{
	String strCurrentVersionNo = "12.0.00";
	int  isrvrVersionNo = 0;
	
	public NGOGetVersion() 
	{
		// The string needs two dots, because with only one, startPos equals endPos and the middle
		// substring is empty.
		int startPos = strCurrentVersionNo.indexOf(".");
		int endPos = strCurrentVersionNo.lastIndexOf(".");
		
		// Drop the dots, e.g. "12.0.00" becomes 12000
		isrvrVersionNo = Integer.parseInt(strCurrentVersionNo.substring(0, startPos) + 
											 strCurrentVersionNo.substring(startPos+1, endPos) + 
											 strCurrentVersionNo.substring(endPos+1) );	
	}
	
	public String getVersionNo()
	{
		return strCurrentVersionNo;
	}
	
	public int getIsrvrVersionNo()
	{
		return isrvrVersionNo;
	}
	
	
	
}
