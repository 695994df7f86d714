/*
 * Connects one JtsImgSrvr to the test server once for the class and sends NGOISGetVersion with
 * chosen Status values, to show which values fill the holders, which throw, and which return
 * leaving the holders untouched. version() copies what the holders hold into held from a finally
 * block, so the state after a throwing call can still be checked. thrown() wraps version() and
 * returns the JtsException's code.
 */
package Jdts.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Jdts.DataObject.JPDBInteger;
import Jdts.excp.JtsException;

import java.util.Vector;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules every call shares, shown once each. NGOISGetVersion's reply carries the request's CabinetName
 * as its Status, so the cabinet name picks the band.
 */
class CallRulesTest extends StandInTest {
	/**
	 * Shared by all the tests in this class, so it is connected once in connect before any of them
	 * runs.
	 */
	static JtsImgSrvr is;

	@BeforeAll
	static void connect() throws Exception {
		is = new JtsImgSrvr();
		is.NGOConnectToServer("127.0.0.1", standIn.socketPort, 5);
	}

	/** Calls NGOISGetVersion with the given Status; returns "status build" as left in the holders. */
	static String version(String status) throws JtsException {
		// Both holders start at -9, so an untouched holder reads -9 in the result.
		JPDBInteger build = new JPDBInteger(-9), st = new JPDBInteger(-9);
		try {
			is.NGOISGetVersion(status, build, st);
		} finally {
			// Runs even when the call throws, so a check made after thrown() can read the holders'
			// state from held.
			held = st.value + " " + build.value;
		}
		return held;
	}

	static String held;

	static int thrown(String status) {
		return assertThrows(JtsException.class, () -> version(status)).getErrorCode();
	}

	@Test
	void statusBands() throws Exception {
		// Traced cases: 0, 60000 and -50000 fill both holders with build 12000; -1 throws code -1,
		// yet held reads -1 12000; 1100 and -49999 return without throwing and leave both holders
		// at -9; 1099 and -500 throw with that code and leave both at -9.
		assertEquals("0 12000", version("0"));
		assertEquals("60000 12000", version("60000"));
		assertEquals("-50000 12000", version("-50000"));
		assertEquals(-1, thrown("-1"));
		assertEquals("-1 12000", held);
		assertEquals("-9 -9", version("1100"));
		assertEquals("-9 -9", version("-49999"));
		assertEquals(1099, thrown("1099"));
		assertEquals("-9 -9", held);
		assertEquals(-500, thrown("-500"));
		assertEquals("-9 -9", held);
	}

	@Test
	void localFailuresAreMinus1000() {
		// Text that is not a number throws -1000 and leaves the holders at -9; a JtsImgSrvr that
		// was never connected reports false and also throws -1000.
		assertEquals(-1000, thrown("unreadable"));
		assertEquals("-9 -9", held);
		JtsImgSrvr unconnected = new JtsImgSrvr();
		assertFalse(unconnected.getConnectionStatus());
		JtsException e = assertThrows(JtsException.class, () -> unconnected.NGOISGetVersion("0", new JPDBInteger(), new JPDBInteger()));
		assertEquals(-1000, e.getErrorCode());
	}

	@Test
	void listCallsFillAsManyElementsAsTheReplyCounts() throws Exception {
		JPDBInteger n = new JPDBInteger(), st = new JPDBInteger(), m = new JPDBInteger(), x = new JPDBInteger();
		Vector<Object> list = new Vector<>(), other = new Vector<>();
		// list starts with one stale entry yet holds exactly two after the call, so the stale
		// entry does not survive alongside the two counted ones.
		list.add("stale");
		is.NGOISGetSitesList("cab", n, st, list);
		assertEquals("2 2", n.value + " " + list.size());
		is.NGOISFetchAuditReport("cab", (short) 1, (short) 2, "a", "b", st, n, list);
		assertEquals("2 2", n.value + " " + list.size());
		is.NGOISGetVolBlockListForCompaction("cab", (short) 1, (short) 2, "a", "b", 0, 10, n, st, m, x, list);
		assertEquals("2 2", n.value + " " + list.size());
		// This call fills two vectors and two counts: n matches list at 2 and m matches other at
		// 1.
		is.NGOISGetPreCompactionInfo("0", st, list, other, n, m);
		assertEquals("2 2 1 1", n.value + " " + list.size() + " " + m.value + " " + other.size());
	}
}
