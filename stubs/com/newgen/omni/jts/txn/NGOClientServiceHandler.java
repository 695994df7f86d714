// Stand-in for the remote interface of the transaction server's service bean.
package com.newgen.omni.jts.txn;

public interface NGOClientServiceHandler {

	/** Runs one request XML and returns the reply XML. */
	String execute(String inputXml) throws Exception;
}
