// Stand-in for the transaction server's client XML writer: builds an <api_Output> reply
// the same way XMLFileProcessor builds an <api_Input> request.
package com.newgen.omni.jts.cmgr;

public class XMLGenerator {

	public String createOutputFile(String api) {
		return "<?xml version=\"1.0\"?>\n<" + api + "_Output>\n  <Option>" + api + "</Option>\n";
	}

	/** Nothing is written for a null value. */
	public String writeValueOf(String tag, String value) {
		if (value == null)
			return "";
		return "  <" + tag + ">" + value + "</" + tag + ">\n";
	}

	public String closeOutputFile(String api) {
		return "</" + api + "_Output>\n";
	}
}
