/*
 * Drives the volume-block, document-removal and migration calls of JtsImgSrvr against the server
 * from standIn.connected(), then checks what each call left in its holders and output vectors. The
 * expected strings list the holders' values separated by spaces, so one assertEquals covers a
 * whole reply. The text expected for a status holder echoes the request's fields joined by '|', so
 * each check also pins the order in which a call sends its arguments. Output vectors are checked
 * by their size and by the fields of one or two elements.
 */
package Jdts.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBMoveDoc;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.excp.JtsException;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/** Jobs 10, 13 and 15: volume blocks, document removal and recovery, migration between volumes. */
class BlocksAndMigrationTest extends StandInTest {

	/**
	 * Every block call here shares one set of holders, so each assertion sees only what that call
	 * overwrote; for example, block reads 70001 after the first call and 2 after the second.
	 */
	@Test
	void volumeBlockCallsSendTheirRequestAndFillTheHolders() throws Exception {
		JtsImgSrvr server = standIn.connected();
		JPDBString path = new JPDBString(), volume = new JPDBString(), site = new JPDBString(),
				version = new JPDBString();
		JPDBShort size = new JPDBShort(), port = new JPDBShort(), home = new JPDBShort(), sms = new JPDBShort(),
				header = new JPDBShort(), disk = new JPDBShort(), oldVolume = new JPDBShort(), proc = new JPDBShort();
		// replicate starts at 'x' so the asserted R can only come from the reply.
		JPDBChar replicate = new JPDBChar('x');
		JPDBInteger block = new JPDBInteger(), status = new JPDBInteger(), lockBy = new JPDBInteger(),
				docs = new JPDBInteger(), fetched = new JPDBInteger(), total = new JPDBInteger();

		// The expected status text 0|3|2 holds the two shorts in the order they are sent, and cab
		// does not appear in it.
		server.NGOISCreateVolBlock("cab", (short) 3, (short) 2, path, volume, size, replicate, block, site, port,
				home, status, sms);
		assertEquals("/vol/b7 vol9 12 R 70001 host5 3333 4 0|3|2 2",
				StandIn.values(path, volume, size, replicate, block, site, port, home, status, sms));

		Vector<JPDBFragment> fragments = new Vector<>();
		// After the dates d1 and d2, the status text holds 5, 10, the flag 1 and lbl in argument
		// order.
		server.NGOISGetVolBlocksList("cab", (short) 3, (short) 2, "d1", "d2", 5, 10, block, status, fetched, total,
				fragments, 1, "lbl");
		assertEquals("2 0|3|2|d1|d2|5|10|1|lbl 2 9", StandIn.values(block, status, fetched, total));
		assertEquals(2, fragments.size());
		JPDBFragment f = fragments.get(1);
		assertEquals("12 /p12 6 200", f.m_nId + " " + f.m_strPath + " " + f.m_nFragment + " " + f.m_nCurrentOffset);

		Vector<JPDBISDoc> docList = new Vector<>();
		// The status text 0|3|2|77|5|6 shows 77, 5 and 6 following the two shorts; docs comes back
		// as 2, and docList's second element is read field by field.
		server.NGOISGetMoveVolBlockInfo("cab", (short) 3, (short) 2, 77, 5, (short) 6, path, site, port, version,
				header, disk, oldVolume, status, lockBy, proc, docs, docList);
		assertEquals("/old/b 10.1.1.1 2222 3.3 15 14 13 0|3|2|77|5|6 2",
				StandIn.values(path, site, port, version, header, disk, oldVolume, status, docs));
		JPDBISDoc d = docList.get(1);
		assertEquals("502 20 10 pdf N B", d.m_nDocIndex + " " + d.m_nDocSize + " " + d.m_nVolBlockOffset + " "
				+ d.m_strFileExt + " " + d.m_cFileType + " " + d.m_cDocFlag);

		// The status text here starts with 60053 rather than 0, yet lockBy and proc still come
		// back as 41 and 6.
		server.NGOISMoveVolumeBlock("cab", (short) 3, (short) 2, 77, 5, (short) 6, "/new", status, lockBy, proc);
		assertEquals("60053|77|/new|5|6 41 6", StandIn.values(status, lockBy, proc));

		// This call takes the two shorts in the order 2 then 3, and the expected 60055|2|3 keeps
		// that order.
		server.NGOISLockObject("cab", (short) 2, (short) 3, 77, 5, (short) 8, lockBy, proc, status);
		assertEquals("60055|2|3|77|5|8 44", StandIn.values(status, proc));
	}

	@Test
	void documentRemovalCallsSendTheirRequestAndFillTheStatus() throws Exception {
		JtsImgSrvr server = standIn.connected();
		// status starts at -9 and is reused, so each assertion proves that call replaced the whole
		// status text.
		JPDBInteger status = new JPDBInteger(-9);
		server.NGOISDeleteDoc("cab", (short) 3, 501, status);
		assertEquals("0|3|501", StandIn.values(status));
		server.NGOISDeleteDocFromRemoteSite("cab", (short) 3, 501, (short) 2, status);
		assertEquals("0|3|501|2", StandIn.values(status));
		server.NGOISRemoveDoc("cab", (short) 3, (short) 2, 501, 1, 77, status);
		assertEquals("0|3|2|501|1|77", StandIn.values(status));
		server.NGOISRecoverDoc("cab", (short) 3, (short) 4, (short) 2, 77, "s1", "s2", status);
		assertEquals("0|3|4|2|77|s1|s2", StandIn.values(status));
		// The list element carries site 3 and count 501; with the status argument 500 the call
		// throws a JtsException whose code is 500 and whose message is 3|501, the element's two
		// fields.
		JPDBISReplicate doc = new JPDBISReplicate();
		doc.m_nSiteId = 3;
		doc.m_nDocsReplicated = 501;
		JtsException e = assertThrows(JtsException.class, () -> server.NGOISDeleteDocumentList("500", new Vector<>(java.util.List.of(doc))));
		assertEquals("500 3|501", e.getErrorCode() + " " + e.getMessage());
	}

	@Test
	void migrationCallsSendTheBlockIdAndPagingAndFillTheHolders() throws Exception {
		JtsImgSrvr server = standIn.connected();
		// block starts at 77, and that value turns up inside the status text of each call that
		// takes it.
		JPDBInteger block = new JPDBInteger(77), status = new JPDBInteger(-9), docs = new JPDBInteger(),
				fetched = new JPDBInteger(), total = new JPDBInteger();

		Vector<JPDBISDoc> docList = new Vector<>();
		// The status text puts 600 before 50, the reverse of the order in which they are passed.
		server.NGOISGetDocListForVolBlock("0", (short) 3, block, (short) 2, "u1", 50, "asc", 600, docs, fetched,
				total, status, docList);
		assertEquals("2 2 30 0|3|77|2|u1|asc|600|50", StandIn.values(docs, fetched, total, status));
		assertEquals("602 62", docList.get(1).m_nDocIndex + " " + docList.get(1).m_nDocSize);

		// One eligible document, index 601 and size 61, is sent, and those two fields end the
		// status text.
		JPDBISDoc eligible = new JPDBISDoc();
		eligible.m_nDocIndex = 601;
		eligible.m_nDocSize = 61;
		server.NGOISAddEligibleDocumentForMove("cab", (short) 3, (short) 2, block, (short) 4, (short) 5,
				new Vector<>(java.util.List.of(eligible)), "u1", "t0", status);
		assertEquals("0|3|77|2|4|5|u1|t0|601|61", StandIn.values(status));

		// Of the request, only R, the block 77 and the later t1 and 9 appear in the status text,
		// with an N between 77 and t1.
		server.NGOISCreateMigrationReportForVolBlockStatus("cab", "R", (short) 3, (short) 2, block, (short) 4,
				(short) 5, "u1", "t0", "t1", 9, status);
		assertEquals("0|R|77|N|t1|9", StandIn.values(status));

		Vector<JPDBMoveDoc> moves = new Vector<>();
		// The status text carries N after asc here, where the block-list call below carries Y.
		server.NGOISGetEligibleDocumentForMove("0", (short) 3, (short) 2, block, (short) 4, (short) 5, "u1", 50,
				"asc", 600, status, fetched, total, moves);
		assertEquals("0|3|2|77|4|5|u1|asc|N|600|50 2 40", StandIn.values(status, fetched, total));
		JPDBMoveDoc m = moves.get(1);
		assertEquals("11 14 15 17 D t2", m.id + " " + m.sourceVolBlockId + " " + m.imageIndex + " " + m.docIndex
				+ " " + m.migrationStatus + " " + m.scheduledTime);

		Vector<JPDBInteger> blocks = new Vector<>();
		// No block id is passed here, and the status text keeps an empty field between 2 and 4
		// where the call above has 77; blocks gets two JPDBInteger elements, 801 and 802.
		server.NGOISGetEligibleVolBlockListForMove("0", (short) 3, (short) 2, (short) 4, (short) 5, "u1", 50,
				"asc", 600, status, fetched, total, blocks);
		assertEquals("0|3|2||4|5|u1|asc|Y|600|50 2 40 801 802",
				StandIn.values(status, fetched, total, blocks.get(0), blocks.get(1)));

		// a status of 50000 and up fills the status alone
		fetched.value = -9;
		// fetched is set to -9 first, so an unchanged -9 shows the call left it alone; -50003 on
		// the third call does the same.
		server.NGOISGetDocListForVolBlock("50001", (short) 3, block, (short) 2, "u1", 50, "asc", 600, docs, fetched,
				total, status, docList);
		assertEquals("50001 -9", status.value + " " + fetched.value);
		server.NGOISGetEligibleDocumentForMove("50002", (short) 3, (short) 2, block, (short) 4, (short) 5, "u1", 50,
				"asc", 600, status, fetched, total, moves);
		assertEquals("50002 -9", status.value + " " + fetched.value);
		server.NGOISGetEligibleVolBlockListForMove("-50003", (short) 3, (short) 2, (short) 4, (short) 5, "u1", 50,
				"asc", 600, status, fetched, total, blocks);
		assertEquals("-50003 -9", status.value + " " + fetched.value);

		// The status text puts u1 and D before 501, the reverse of the argument order.
		server.NGOISUpdateMigrationDocStatus("cab", (short) 3, block, (short) 2, 501, "D", "u1", status);
		assertEquals("0|3|77|2|u1|D|501", StandIn.values(status));
	}
}
