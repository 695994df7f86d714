/*
 * Drives JtsImgSrvr's volume and replication calls over a socket and checks their out-parameters
 * through StandIn.values, so each string assertion covers many holders in argument order. Holders
 * are reused from call to call, so each assertion reflects the latest reply, and a holder a call
 * leaves alone keeps its earlier value, which several assertions rely on. Status strings passed
 * where a cabinet normally goes select replies with high status codes, lock holders or messages.
 */
package Jdts.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBFragment;
import Jdts.DataObject.JPDBISReplicate;
import Jdts.DataObject.JPDBISReplicateDoc;
import Jdts.DataObject.JPDBISVolReplica;
import Jdts.DataObject.JPDBISVolume;
import Jdts.DataObject.JPDBISVolumeForSite;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/** Jobs 8 and 9: volumes and volume replication. */
class VolumesTest extends StandInTest {

	@Test
	void volumeCallsSendTheirRequestAndFillTheHolders() throws Exception {
		JtsImgSrvr server = standIn.connected();
		JPDBShort id = new JPDBShort(), port = new JPDBShort(), sms = new JPDBShort(), site = new JPDBShort(),
				blockSize = new JPDBShort();
		JPDBString address = new JPDBString(), siteName = new JPDBString(), name = new JPDBString(),
				path = new JPDBString(), algorithm = new JPDBString(), key = new JPDBString(),
				service = new JPDBString(), oneDoc = new JPDBString(), format = new JPDBString();
		JPDBChar replicate = new JPDBChar(' '), encrypted = new JPDBChar(' '), onePN = new JPDBChar(' '),
				oneFormat = new JPDBChar(' ');
		JPDBInteger status = new JPDBInteger(), block = new JPDBInteger(), count = new JPDBInteger();

		server.NGOISCreateVolume("cab", (short) 2, "vol1", (short) 100, "/vol1", 'R', id, address, port, status, sms,
				'Y', "AES", "key", "svc", "YES", 'P', 'F');
		// The address holder echoes the request fields joined by slashes in argument order, and
		// the string YES appears in it as N.
		assertEquals("2 vol1/100//vol1/R/Y/AES/key/svc/N/P/F 3333 0 2", StandIn.values(id, address, port, status, sms));

		server.NGOISGetVolumeAttributes("cab", (short) 6, site, siteName, name, blockSize, replicate, path, status,
				encrypted, algorithm, key, service, oneDoc, onePN, oneFormat);
		assertEquals("6 site1 vol1 100 R /vol1 0 Y AES key svc N P F", StandIn.values(site, siteName, name, blockSize,
				replicate, path, status, encrypted, algorithm, key, service, oneDoc, onePN, oneFormat));

		// These holders overwrite what the previous call left, so address now reads /site3/N.
		server.NGOISChangeCommitType("cab", (short) 8, (short) 3, 'N', block, path, replicate, address, status);
		assertEquals("81 /vol8/b1 C /site3/N 0", StandIn.values(block, path, replicate, address, status));

		// with oneDocFlag false neither InOnePNFilePerDoc nor OneDocFlag is sent (the reply echoes them as the message)
		server.NGOISChangeReplicateType("cab", (short) 9, 'Y', block, path, replicate, site, address, port, status, false);
		// The status prints as 0 followed by a message of one pipe, which values shows as 0||, so
		// the two optional slots are empty.
		assertEquals("91 /vol9/b1 Y 3 host3 3333 0||", StandIn.values(block, path, replicate, site, address, port, status));

		server.NGOISRenameVolume("cab", (short) 7, "vol7", block, path, name, site, address, port, status, sms, format);
		assertEquals("7 /vol1/b7 old-vol7 3 host3 4444 0 5 F",
				StandIn.values(block, path, name, site, address, port, status, sms, format));

		Vector<Object> volumes = new Vector<>();
		// count must be 2, and selected fields of both JPDBISVolumeForSite entries are checked in
		// list order.
		server.NGOISGetVolumesInfoForSite("cab", (short) 9, status, count, volumes);
		JPDBISVolumeForSite first = (JPDBISVolumeForSite) volumes.get(0);
		JPDBISVolumeForSite second = (JPDBISVolumeForSite) volumes.get(1);
		assertEquals("0 2 9 v1 100 7 /d1 2 v2 8", StandIn.values(status, count) + " " + first.m_nVolumeId + " "
				+ first.m_strVolumeName + " " + first.m_nVolBlockSize + " " + first.m_nCurrentVolBlock + " "
				+ first.m_strDefVolumePath + " " + second.m_nVolumeId + " " + second.m_strVolumeName + " "
				+ second.m_nCurrentVolBlock);
	}

	@Test
	void replicationCallsSendTheirRequestAndFillTheHolders() throws Exception {
		JtsImgSrvr server = standIn.connected();
		JPDBString address = new JPDBString(), name = new JPDBString(), path = new JPDBString();
		JPDBShort port = new JPDBShort(), prefSite = new JPDBShort(), blockSize = new JPDBShort(),
				home = new JPDBShort(), lockProc = new JPDBShort(), create = new JPDBShort();
		JPDBInteger status = new JPDBInteger(), docs = new JPDBInteger(), sites = new JPDBInteger(),
				block = new JPDBInteger(), replicated = new JPDBInteger(), toReplicate = new JPDBInteger(),
				lockUser = new JPDBInteger(), count = new JPDBInteger(), current = new JPDBInteger();
		JPDBChar replicate = new JPDBChar(' ');

		server.NGOISCreateVolumeReplica("0", (short) 4, (short) 8, "/rep", address, port, status);
		// The address joins the requested path and the volume id as /rep@4.
		assertEquals("/rep@4 8 0", StandIn.values(address, port, status));
		// a status of 50000 and up fills the status alone, also where the reply has no other field
		server.NGOISCreateVolumeReplica("50001", (short) 5, (short) 9, "/other", address, port, status);
		// Address and port still hold the previous call's values, which shows that this reply
		// wrote only the status.
		assertEquals("/rep@4 8 50001", StandIn.values(address, port, status));
		JPDBInteger paths = new JPDBInteger(-9);
		server.NGOISGetDeleteVolumeReplicaInfo("50002", (short) 4, (short) 8, paths, address, port, status, new Vector<>());
		// paths keeps its starting -9, and the status message carries the server's text after the
		// pipe.
		assertEquals("50002|volume 4 has no replica on site 8 -9 /rep@4 8",
				StandIn.values(status, paths, address, port));

		Vector<Object> list = new Vector<>();
		server.NGOISGetVolumeReplicationStatus("cab", (short) 3, prefSite, docs, sites, status, list);
		JPDBISReplicate rep = (JPDBISReplicate) list.get(1);
		// The list must hold two entries, and the second reports 6 documents replicated for site
		// 3.
		assertEquals("3 70000 2 0 2 6 3", StandIn.values(prefSite, docs, sites, status) + " " + list.size() + " "
				+ rep.m_nDocsReplicated + " " + rep.m_nSiteId);

		// Cleared first so that values(list.toArray()) sees only this call's entries, each of
		// which must be one of the holder types values accepts.
		list.clear();
		server.NGOISReplicateVolume("0", (short) 5, (short) 6, 2, (short) 9, name, blockSize, replicate, block,
				replicated, toReplicate, path, address, port, home, status, list, lockUser, lockProc, create);
		assertEquals("vol1 100 R 5 6 2 /rep/9 host9 5555 3 0 1 71 72", StandIn.values(name, blockSize, replicate,
				block, replicated, toReplicate, path, address, port, home, status, create) + " " + StandIn.values(list.toArray()));
		// a locked volume or document fills the status with the lock holders
		server.NGOISReplicateVolume("60053", (short) 5, (short) 6, 21, (short) 22, name, blockSize, replicate, block,
				replicated, toReplicate, path, address, port, home, status, list, lockUser, lockProc, create);
		// Lock user and lock process come back as 21 and 22, the two numbers this request sent.
		assertEquals("60053 21 22", StandIn.values(status, lockUser, lockProc));
		JPDBInteger fresh = new JPDBInteger();
		// replicate and name are passed for several out-parameters at once, and only the new
		// status holder and the two lock holders are checked: 60055, then 23 and 24 from the
		// request.
		server.NGOISReplicateDocWithVolBlockCreation("cab", (short) 5, 601, (short) 6, 77, (short) 1, 23, (short) 24,
				block, path, docs, count, replicate, address, port, name, blockSize, replicate, name, fresh, lockUser,
				lockProc, name, name);
		assertEquals("60055 23 24", StandIn.values(fresh, lockUser, lockProc));

		Vector<Object> homes = new Vector<>(), repSites = new Vector<>(), perSite = new Vector<>(),
				between = new Vector<>();
		// Four lists are filled from one reply, and the two range strings come back as sums inside
		// the per-site and between-site entries.
		server.NGOISReplicationReport("cab", "20240101", "20241231", homes, repSites, perSite, between);
		assertEquals("4 5 10 20240101 3 20241231", ((JPDBISVolume) homes.get(0)).m_nHomeSite + " "
				+ ((JPDBISVolReplica) repSites.get(0)).m_nId + " "
				+ ((JPDBISReplicateDoc) perSite.get(0)).m_nDocsReplicated + " "
				+ ((JPDBISReplicateDoc) perSite.get(0)).m_nSumDocSize + " "
				+ ((JPDBISReplicateDoc) between.get(0)).m_nDocsReplicated + " "
				+ ((JPDBISReplicateDoc) between.get(0)).m_nSumDocSize);

		list.clear();
		// This overload fills a list of JPDBFragment, and the ids 11 and 12 come from the two
		// request shorts.
		server.NGOISGetVolBlockListForReplication("cab", (short) 1, (short) 11, (short) 12, count, status, list);
		assertEquals("2 0 11 12", StandIn.values(count, status) + " " + ((JPDBFragment) list.get(0)).m_nId + " "
				+ ((JPDBFragment) list.get(1)).m_nId);
		server.NGOISGetVolBlockListForReplication("cab", (short) 1, (short) 13, (short) 14, 104, (short) 15, count,
				status, block, current);
		// The other overload writes scalars instead, and current comes back as 10415, the
		// request's 104 and 15 side by side.
		assertEquals("2 0 13 10415", StandIn.values(count, status, block, current));
	}

	@Test
	void deleteVolumeFillsTheStatusOfMagnitude50000AndUpWithoutThrowing() throws Exception {
		JPDBInteger status = new JPDBInteger();
		standIn.connected().NGOISDeleteVolume("cab", (short) 4, status);
		// A status of -50002 is returned in the holder with its message rather than thrown.
		assertEquals("-50002|volume 4 in use", StandIn.values(status));
	}
}
