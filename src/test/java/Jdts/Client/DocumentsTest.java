/*
 * Sends the document calls for adding, finding, sizing, finalising and changing status to the
 * server from standIn.connected(), then compares the holders each call fills with the expected
 * reply. The holders are shared between calls, so when a reply fills only the status, the other
 * holders keep the previous call's values; the checks after the 50001 and 50002 calls rely on
 * that. Path holders come back as request fields joined by '/', so their text pins the order in
 * which the request sends them.
 */
package Jdts.Client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ISPack.ISUtil.JPISIsIndex;
import Jdts.DataObject.JPDBChar;
import Jdts.DataObject.JPDBInteger;
import Jdts.DataObject.JPDBShort;
import Jdts.DataObject.JPDBString;


import org.junit.jupiter.api.Test;

/** Job 12: adding, finding, sizing and finalising documents. */
class DocumentsTest extends StandInTest {

	@Test
	void documentCallsSendTheirRequestAndFillTheHolders() throws Exception {
		JtsImgSrvr server = standIn.connected();
		JPDBInteger doc = new JPDBInteger(), created = new JPDBInteger(), block = new JPDBInteger(),
				offset = new JPDBInteger(), size = new JPDBInteger(), status = new JPDBInteger();
		JPDBString path = new JPDBString(), volume = new JPDBString(), address = new JPDBString(),
				type = new JPDBString(), date = new JPDBString();
		JPDBShort blockSize = new JPDBShort(), site = new JPDBShort(), port = new JPDBShort(), sms = new JPDBShort();
		// replicate starts as a space, so the R asserted later can only come from the reply.
		JPDBChar replicate = new JPDBChar(' ');

		// The path 0/3/4096/u9/12000 echoes the Status, the short, the size and the user, then
		// ends with 12000.
		server.NGOISAddDoc("0", (short) 3, 4096, "u9", doc, created, block, path, offset, volume, blockSize,
				replicate, site, address, port, status);
		assertEquals("41 1 42 0/3/4096/u9/12000 43 imagevolume 44 R 45 host5 46 0",
				StandIn.values(doc, created, block, path, offset, volume, blockSize, replicate, site, address, port, status));
		// a status of 50000 and up fills the status alone
		server.NGOISAddDoc("50001", (short) 4, 4096, "u8", doc, created, block, path, offset, volume, blockSize,
				replicate, site, address, port, status);
		// path still reads the first call's 0/3/4096/u9/12000 and not 50001/4/4096/u8, which shows
		// that the 50001 reply filled the status alone.
		assertEquals("0/3/4096/u9/12000 50001", StandIn.values(path, status));

		// type comes back as T/5000/Y/pdf/, echoing four of the extra arguments with an empty last
		// field, and sms comes back as 2.
		server.NGOISAddDocument("cab", (short) 4, 2048, "u8", doc, block, path, offset, volume, blockSize, replicate,
				site, address, port, status, "T", sms, 5000, 'Y', "pdf", type, date);
		assertEquals("41 42 cab/4/2048/u8/12000 2 T/5000/Y/pdf/ 2024-01-02 0",
				StandIn.values(doc, block, path, sms, type, date, status));

		// The plain int 77 comes back in block; type starts with an empty field and ends with A
		// from the char argument.
		server.NGOISAddDocWithVolBlockCreation("cab", (short) 5, 1024, "u7", 77, doc, block, path, offset, volume,
				blockSize, replicate, site, address, port, status, 6000, 'N', "tif", type, 'A');
		assertEquals("77 cab/5/1024/u7/12000 /6000/N/tif/A 0", StandIn.values(block, path, type, status));

		JPDBInteger remote = new JPDBInteger(), actual = new JPDBInteger();
		JPDBString siteName = new JPDBString(), remoteAddress = new JPDBString(), version = new JPDBString(),
				app = new JPDBString(), ext = new JPDBString();
		JPDBShort remoteSite = new JPDBShort(), remotePort = new JPDBShort(), docHeader = new JPDBShort(),
				blockHeader = new JPDBShort(), disk = new JPDBShort(), oldVolume = new JPDBShort();
		JPDBChar encrypted = new JPDBChar(' ');
		// Twenty-two holders are filled; matching the expected text to the argument order gives,
		// for example, disk 58, oldVolume 57, app pdf, sms 3, encrypted Y and actual 54.
		server.NGOISGetDocument("cab", (short) 6, (short) 2, 88, "u6", remote, block, path, offset, size, siteName,
				remoteSite, remoteAddress, remotePort, version, docHeader, blockHeader, disk, oldVolume, app, status,
				sms, encrypted, actual, ext, type, date);
		assertEquals("1 51 cab/6/2/88/u6 52 53 site1 55 host6 56 1.5 59 60 58 57 pdf 0 3 Y 54 pdf application 2024-02-03",
				StandIn.values(remote, block, path, offset, size, siteName, remoteSite, remoteAddress, remotePort, version,
						docHeader, blockHeader, disk, oldVolume, app, status, sms, encrypted, actual, ext, type, date));

		// With Status 0, remote comes back as 0; after the 50002 call below, path still reads this
		// call's 0/7/3/99/u5.
		server.NGOISGetDocForAccess("0", (short) 7, (short) 3, 99, "u5", remote, block, path, offset, size,
				siteName, status);
		assertEquals("0 61 0/7/3/99/u5 62 63 site1 0", StandIn.values(remote, block, path, offset, size, siteName, status));
		server.NGOISGetDocForAccess("50002", (short) 8, (short) 3, 99, "u5", remote, block, path, offset, size,
				siteName, status);
		assertEquals("0/7/3/99/u5 50002", StandIn.values(path, status));

		// No site or address is passed in; remoteSite, remoteAddress and remotePort come back as
		// 71, host7 and 72.
		server.NGOISGetDocForRemoteAccess("cab", (short) 8, 111, "u4", remoteSite, remoteAddress, remotePort, block,
				path, offset, size, siteName, status);
		assertEquals("71 host7 72 73 cab/8/111/u4 74 75 remote1 0",
				StandIn.values(remoteSite, remoteAddress, remotePort, block, path, offset, size, siteName, status));

		// The third argument is the Status; with 0 the size is 900, and the test below shows a
		// 60001 Status still filling the size.
		server.NGOISGetDocSize("cab", (short) 9, 0, size, status);
		assertEquals("900 0", StandIn.values(size, status));

		JPDBInteger lockedBy = new JPDBInteger();
		JPDBShort process = new JPDBShort();
		// The 31 and 32 passed in come back in lockedBy and process, next to a status text that
		// starts with 60053.
		server.NGOISFinaliseDoc("cab", (short) 10, (short) 4, 122, 'F', (short) 1, 31, (short) 32, lockedBy, process,
				status);
		assertEquals("31 32 60053|cab/10/4/122/F/1", StandIn.values(lockedBy, process, status));

		// This call reports through the JPISIsIndex's m_status text and not through a status
		// holder; m_status ends up as the int passed before the index, 0 or 2001.
		JPISIsIndex index = new JPISIsIndex();
		server.NGOISChangeDocStatus("cab", (short) 11, new JPDBShort((short) 1), 133, 'D', 0, index);
		assertEquals("0", index.m_status);
		server.NGOISChangeDocStatus("cab", (short) 11, new JPDBShort((short) 1), 133, 'D', 2001, index);
		assertEquals("2001", index.m_status);
	}

	@Test
	void docSizeReturnsTheSizeWithAWarningStatus() throws Exception {
		JPDBInteger size = new JPDBInteger(), status = new JPDBInteger();
		// Volume 12 with Status 60001 still gets size 1200, and the status keeps 60001.
		standIn.connected().NGOISGetDocSize("cab", (short) 12, 60001, size, status);
		assertEquals("1200 60001", StandIn.values(size, status));
	}
}
