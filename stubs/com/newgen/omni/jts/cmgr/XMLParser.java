// Stand-in for the transaction server's client XML reader: plain text search for one tag.
package com.newgen.omni.jts.cmgr;

public class XMLParser {
	private final String xml;

	public XMLParser(String xml) {
		this.xml = xml == null ? "" : xml;
	}

	/** Text between the first <tag> and the following </tag>, or "" where either is absent. */
	public String getValueOf(String tag) {
		String open = "<" + tag + ">";
		int start = xml.indexOf(open);
		if (start < 0)
			return "";
		start += open.length();
		int end = xml.indexOf("</" + tag + ">", start);
		return end < 0 ? "" : xml.substring(start, end);
	}
}
