// Stand-in for the home interface of the transaction server's service bean.
package com.newgen.omni.jts.txn;

public interface NGOClientServiceHandlerHome {

	NGOClientServiceHandler create() throws Exception;
}
