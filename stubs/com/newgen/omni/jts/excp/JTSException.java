// Stand-in for the transaction server's client exception: a code and a message.
package com.newgen.omni.jts.excp;

public class JTSException extends Exception {

	public JTSException(int code, String message) {
		super(message);
	}
}
