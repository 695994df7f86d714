/*
 * Calls JtsImgSrvr's site, storage-client, credential, compaction, report, session and version
 * methods over a socket to StandIn's server, and checks the holders each one fills. Most
 * assertions join several holders into one string, so a single failure shows which output is off.
 * Each status holder starts at -9 with an empty message, so a call that never writes it shows up
 * in the assertion.
 */
package Jdts.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBFragmentComp;
import Jdts.DataObject.JPDBISAddress;
import Jdts.DataObject.JPDBISDoc;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;
import Jdts.excp.JtsException;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/** Jobs 6, 7, 11, 14 and 16; the reply files echo request values into Error, read back as the status message. */
class SitesAndReportsTest extends StandInTest {

	@Test
	void sites() throws Exception {
		// connected() already asserts that NGOConnectToServer returned 0, so every test starts
		// with an open socket.
		JtsImgSrvr is = standIn.connected();
		assertTrue(is.getConnectionStatus());
		is.setTimeOut(10);
		JPDBShort id = new JPDBShort();
		// -9 is a value no reply here sets, so a status left unwritten appears as -9 rather than
		// passing as 0.
		JPDBInteger st = new JPDBInteger(-9, "");
		is.NGOISRegisterSite("cab", "host1", (short) 3333, "main", id, st);
		assertEquals(12, id.value);
		// The echo has twelve pipe-separated slots in a fixed order, and each overload fills only
		// its own: this basic call fills three and leaves nine empty.
		assertEquals("host1|3333|main|||||||||", st.message);
		is.NGOISRegisterSite("cab", "host1", (short) 3333, "main", id, st, (short) 3, "usr", "pwd", "ns");
		// The credentials overload fills slots four to seven: 3, usr, pwd, ns.
		assertEquals("host1|3333|main|3|usr|pwd|ns|||||", st.message);
		is.NGOISRegisterSite("cab", "host1", (short) 3333, "main", id, st, (short) 5, "xml", 'N', "eu", "vpc");
		// The last overload fills slot four and slots nine to twelve, leaving five to eight empty.
		assertEquals("host1|3333|main|5|||||xml|N|eu|vpc", st.message);

		Vector<Object> sites = new Vector<>();
		is.NGOISChangeSiteProperty("cab", "host2", (short) 4444, "backup", (short) 7, st, sites, (short) 2, "xml", 'Y', "eu");
		// The entry is a JPDBISAddress carrying the request's host, port, path and type and the id
		// 7.
		JPDBISAddress a = (JPDBISAddress) sites.get(0);
		assertEquals(7, a.m_nId);
		assertEquals("host2/4444/backup/2", a.m_strAddress + "/" + a.m_strPort + "/" + a.m_strPath + "/" + a.m_strType);
		assertEquals("2|||||Y|eu|", st.message);

		is.NGOISRecoverSite("cab", (short) 7, "host2", (short) 4444, "backup", st);
		assertEquals("7|host2|4444|backup", st.message);
		is.NGOISUnRegisterSite("cab", (short) 8, st);
		assertEquals("8", st.message);

		JPDBString address = new JPDBString();
		JPDBShort port = new JPDBShort();
		JPDBShort smsType = new JPDBShort();
		JPDBString user = new JPDBString();
		JPDBString nameSpace = new JPDBString();
		JPDBString protocol = new JPDBString();
		is.NGOISCheckSite("cab", (short) 7, address, port, st, smsType, user, nameSpace, protocol);
		// host3 and ns1 differ from any request value, so these holders are read from the reply,
		// not copied from the call.
		assertEquals("host3:3333 3 usr ns1 https 7|Y", address.value + ":" + port.value + " " + smsType.value + " "
				+ user.value + " " + nameSpace.value + " " + protocol.value + " " + st.message);

		JPDBInteger count = new JPDBInteger();
		is.NGOISGetSitesList("cab", count, st, sites, 1);
		a = (JPDBISAddress) sites.get(1);
		assertEquals("2/backup/host4/4444/2", a.m_nId + "/" + a.m_strPath + "/" + a.m_strAddress + "/" + a.m_strPort + "/" + a.m_strType);

		JPDBString web = new JPDBString();
		JPDBShort webPort = new JPDBShort();
		is.NGOISWebProcessForSite("cab", (short) 7, "web.local", (short) 8080, (short) 9, web, webPort, st);
		assertEquals("web.local:8080 7|9", web.value + ":" + webPort.value + " " + st.message);
		// Closing must return false and leave the status false.
		assertFalse(is.NGOCloseConnection());
		assertFalse(is.getConnectionStatus());
	}

	@Test
	void storageClientDetailsAndCredentials() throws Exception {
		JtsImgSrvr is = standIn.connected();
		JPDBInteger st = new JPDBInteger(-9, "");
		JPDBString xml = new JPDBString(), type = new JPDBString(), role = new JPDBString(), region = new JPDBString(), vpc = new JPDBString();
		// This overload also fills role, region and VPC, and st.value 0 shows success; the shorter
		// overload below fills only the type.
		is.NGOISGetSMSClientDetails("cab", (short) 4, 'Y', st, xml, role, region, vpc);
		assertEquals("0 4|Y s3 Y eu-west-1 vpce-1", st.value + " " + st.message + " " + xml.value + " " + role.value + " " + region.value + " " + vpc.value);
		is.NGOISGetSMSClientDetails("cab", (short) 5, 'N', st, xml, type);
		assertEquals("5|N 2", st.message + " " + type.value);

		JPDBString a = new JPDBString(), b = new JPDBString(), c = new JPDBString();
		// 70000 is beyond the short range, so the echo shows the id is passed as an int without
		// truncation.
		is.NGOISGetAS3Credentials("cab", 70000, a, b, st);
		assertEquals("70000 AKIA1 secret1", st.message + " " + a.value + " " + b.value);
		is.NGOISGetHCPCredentials("cab", 71, a, b, c, st);
		assertEquals("71 ns1 hcpuser hcppass", st.message + " " + a.value + " " + b.value + " " + c.value);
		is.NGOISGetAzureCredentials("cab", 72, a, b, c, st);
		assertEquals("72 acct1 key1 https", st.message + " " + a.value + " " + b.value + " " + c.value);
	}

	@Test
	void compaction() throws Exception {
		JtsImgSrvr is = standIn.connected();
		JPDBString path = new JPDBString(), addr = new JPDBString(), ver = new JPDBString();
		JPDBInteger docs = new JPDBInteger(), st = new JPDBInteger(-9, ""), lockBy = new JPDBInteger(), deleted = new JPDBInteger();
		JPDBShort port = new JPDBShort(), oldVol = new JPDBShort(), disk = new JPDBShort(), docHdr = new JPDBShort(),
				blockHdr = new JPDBShort(), proc = new JPDBShort(), sms = new JPDBShort();
		Vector<Object> list = new Vector<>(), deletedList = new Vector<>();
		// Five numeric inputs are echoed in order as 1|2|5|6|8, then the call fills eleven scalar
		// holders, the document list and the deleted-document list.
		is.NGOISGetCompactionReport("cab", (short) 1, (short) 2, 5, 6, (short) 8, path, docs, addr, port, ver, oldVol, disk,
				docHdr, blockHdr, st, list, lockBy, proc, sms, deleted, deletedList);
		assertEquals("0 1|2|5|6|8 /vol/b5 2 host1 3333 2.1 3 4 5 6 7 1", st.value + " " + st.message + " " + path.value + " "
				+ docs.value + " " + addr.value + " " + port.value + " " + ver.value + " " + oldVol.value + " " + disk.value
				+ " " + docHdr.value + " " + blockHdr.value + " " + sms.value + " " + deleted.value);
		// Index 1 of the list is checked with its file extension, type and flag, and the deleted
		// entry carries a creation date as well.
		JPDBISDoc d = (JPDBISDoc) list.get(1);
		assertEquals("12/200/100/pdf/N/A", d.m_nDocIndex + "/" + d.m_nDocSize + "/" + d.m_nVolBlockOffset + "/" + d.m_strFileExt + "/" + d.m_cFileType + "/" + d.m_cDocFlag);
		d = (JPDBISDoc) deletedList.get(0);
		assertEquals("21/50/D/2024-01-02", d.m_nDocIndex + "/" + d.m_nDocSize + "/" + d.m_cDocFlag + "/" + d.m_createdDate);

		JPDBInteger blocks = new JPDBInteger(), fetched = new JPDBInteger(), total = new JPDBInteger();
		// The echo keeps all eight inputs, including both range strings and the char D, in
		// argument order, so an argument that was swapped or dropped shows.
		is.NGOISGetVolBlockListForCompaction("cab", (short) 1, (short) 2, "2024-01-01", "2024-02-01", 0, 50, 1, 'D', blocks, st, fetched, total, list);
		JPDBFragment f = (JPDBFragment) list.get(1);
		assertEquals("1|2|2024-01-01|2024-02-01|0|50|1|D 2 2 9 52 /vol/b52 60 2000", st.message + " " + blocks.value + " "
				+ fetched.value + " " + total.value + " " + f.m_nId + " " + f.m_strPath + " " + f.m_nFragment + " " + f.m_nCurrentOffset);

		// The document array is echoed as its indexes joined by commas, 12,15, and the long 1500
		// comes last.
		is.NGOISCompactVolumeBlock("cab", (short) 1, (short) 2, 52, 6, (short) 8, st, lockBy, proc,
				new JPDBISDoc[] { new JPDBISDoc(12, 0, 0), new JPDBISDoc(15, 0, 0) }, 1500L);
		assertEquals("0 1|2|52|6|8|12,15|1500", st.value + " " + st.message);

		Vector<Object> totals = new Vector<>(), frees = new Vector<>();
		JPDBInteger nTotal = new JPDBInteger(), nFree = new JPDBInteger();
		// The first argument, where other calls pass a cabinet, picks the reply; "0" gives one
		// total and one free entry.
		is.NGOISGetPreCompactionInfo("0", st, totals, frees, nTotal, nFree);
		JPDBISReplicateDoc t = (JPDBISReplicateDoc) totals.get(0), fr = (JPDBISReplicateDoc) frees.get(0);
		// A sum of 5000000000 is larger than Integer.MAX_VALUE, so m_nSumDocSize has to hold
		// values above the int range.
		assertEquals("0 1/11/5000000000 3/13/300", st.value + " " + t.m_nSiteId + "/" + t.m_nVolumeId + "/" + t.m_nSumDocSize
				+ " " + fr.m_nSiteId + "/" + fr.m_nVolumeId + "/" + fr.m_nSumDocSize);
	}

	@Test
	void reports() throws Exception {
		JtsImgSrvr is = standIn.connected();
		JPDBInteger sum = new JPDBInteger(), st = new JPDBInteger(-9, "");
		is.NGOISGetDataReport("cab", (short) 3, (short) 4, sum, st);
		// The sum 42 comes from the reply, and the message echoes both shorts.
		assertEquals("0 3|4 42", st.value + " " + st.message + " " + sum.value);
		is.NGOISGetPeriodicDataReport("cab", (short) 3, (short) 4, "2024-01-01", "2024-02-01", sum, st);
		assertEquals("3|4|2024-01-01|2024-02-01 7", st.message + " " + sum.value);
		JPDBInteger n = new JPDBInteger();
		Vector<Object> list = new Vector<>();
		is.NGOISFetchAuditReport("cab", (short) 5, (short) 6, "2024-03-01", "2024-04-01", st, n, list);
		JPDBFragmentComp f = (JPDBFragmentComp) list.get(0);
		// m_nAvSpace comes back as 4000000000, above the int range.
		assertEquals("5|6|2024-03-01|2024-04-01 1/2/3/4000000000/5/6", st.message + " " + f.m_nVolumeId + "/" + f.m_nHomeSite
				+ "/" + f.m_nAvBlocks + "/" + f.m_nAvSpace + "/" + f.m_nCompBlocks + "/" + f.m_nFreedSpace);
	}

	@Test
	void sessionAndVersion() throws Exception {
		JtsImgSrvr is = standIn.connected();
		JPDBInteger st = new JPDBInteger(-9, "");
		JPDBString status = new JPDBString();
		is.NGOValidateUserForSession("cab", "u1", "p1", st, status);
		// The short overload leaves the third slot empty, hence the trailing pipe.
		assertEquals("0 u1|p1|", st.value + " " + st.message);
		is.NGOValidateUserForSession("cab", "u2", "p2", st, status, "web");
		assertEquals("u2|p2|web", st.message);
		JPDBInteger build = new JPDBInteger();
		is.NGOISGetVersion("0", build, st);
		// The build read from the reply must equal NGOGetVersion's own number, so the reply file
		// and the class have to change together.
		assertEquals(new NGOGetVersion().getIsrvrVersionNo(), build.value);
	}

	/** NGOISGetPreCompactionInfo left sqlStatus unwritten for every code. */
	@Test
	void preCompactionInfoReportsTheStatus() throws Exception {
		JtsImgSrvr is = standIn.connected();
		JPDBInteger st = new JPDBInteger(-9, ""), nTotal = new JPDBInteger(-9), nFree = new JPDBInteger(-9);
		Vector<Object> totals = new Vector<>();
		// For 60000 the call writes the status alone: no exception, totals stay empty and nTotal
		// keeps -9.
		is.NGOISGetPreCompactionInfo("60000", st, totals, new Vector<>(), nTotal, nFree);
		assertEquals("60000 -9 0", st.value + " " + nTotal.value + " " + totals.size());
		// For -1 it throws with code -1, and st.value must still read -1 afterwards, so the status
		// is written before the throw.
		JtsException e = assertThrows(JtsException.class, () -> is.NGOISGetPreCompactionInfo("-1", st, totals, new Vector<>(), nTotal, nFree));
		assertEquals(-1, e.getErrorCode());
		assertEquals(-1, st.value);
	}
}
