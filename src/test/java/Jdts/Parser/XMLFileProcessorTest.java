/*
 * Checks XMLFileProcessor's writers in three ways: exact text for a request put together in
 * pieces, exact text for objects whose fields are all blanked, and round trips. In a round trip,
 * reflection fills each public instance field with a distinct value, the writer's XML is wrapped
 * in a reply, and the matching XMLParser getter must return equal fields. blank, fill and same all
 * walk the list that fields returns, so a field the writer or reader skips fails with its class
 * and field name unless it is listed in notRead. The counter next runs on across every fill in the
 * class, so numbers taken from it do not repeat within a run.
 */
package Jdts.Parser;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import Jdts.DataObject.*;

/** Job 17: request XML for document-management objects, written by XMLFileProcessor. */
class XMLFileProcessorTest {

	/**
	 * JUnit's default lifecycle makes a new test instance per method, so each test gets its own
	 * writer.
	 */
	private final XMLFileProcessor w = new XMLFileProcessor();

	@Test
	void writesARequestTheWayJtsImgSrvrBuildsOne() {
		// The null ScheduledTime is left out of the expected text, Document's child is written at
		// the same two-space indent as the tag, and the eligible list writes only DocIndex and
		// DocSize.
		String request = w.CreateInputFile("NGOISAddEligibleDocumentForMove")
				+ w.WriteValueOf("CabinetName", "cab") + w.WriteValueOf("ScheduledTime", null)
				+ w.StartTag("Document") + w.WriteValueOf("DocumentIndex", "7") + w.EndTag("Document")
				+ w.WriteEligibleDocList(vec(new JPDBISDoc(601, 61, 0))) + w.CloseInputFile();
		assertEquals("<?xml version=\"1.0\"?>\n<NGOISAddEligibleDocumentForMove_Input>\n"
				+ "  <Option>NGOISAddEligibleDocumentForMove</Option>\n  <CabinetName>cab</CabinetName>\n"
				+ "  <Document>\n  <DocumentIndex>7</DocumentIndex>\n  </Document>\n"
				+ "<ISDocList>\n  <ISDoc>\n    <DocIndex>601</DocIndex>\n    <DocSize>61</DocSize>\n  </ISDoc>\n</ISDocList>\n"
				+ "</NGOISAddEligibleDocumentForMove_Input>\n", request);
		// WriteConnectInfo writes only the two elements, with no root or Option.
		assertEquals("  <CabinetName>cab</CabinetName>\n  <UserDBId>5</UserDBId>\n", w.WriteConnectInfo("cab", 5));
	}

	// ---- null, negative and unset (char 0) fields are left out; what is always written stays ----

	@Test
	void leavesOutNullAndNegativeFields() throws Exception {
		// blank sets the numbers to -1, and fields that the writers check against 0 are set to 0
		// afterwards so they are left out as well.
		JPDBDataDefProperty dataDef = blank(new JPDBDataDefProperty());
		dataDef.m_nDataDefIndex = 0; // tested against 0, not against negatives
		JPDBDataDefFieldProperty field = blank(new JPDBDataDefFieldProperty());
		field.m_nIndexId = 0;
		JPDBGlobalIndexProperty index = blank(new JPDBGlobalIndexProperty());
		index.m_nIndexId = 0;
		JPDBApplicationProperty application = blank(new JPDBApplicationProperty());
		// With the icon set to an empty string, the expected output still carries NoOfBytesInIcon
		// 0.
		application.m_strApplicationIcon = "";
		JPDBSearchProperty search = blank(new JPDBSearchProperty());
		search.m_strFolderIdList = "";
		search.m_strDDSearchCriteria = "";
		search.m_nSearchOnDDI = 0;
		// This overload sets every string to empty, and m_strFiledByUser alone is set back to
		// null.
		JPDBReference reference = blank(new JPDBReference(), "");
		reference.m_strFiledByUser = null;
		// A blank folder or document still writes ParentFolderIndex -1 and an empty DataDefinition
		// wrapper.
		String folder = "  <Folder>\n    <ParentFolderIndex>-1</ParentFolderIndex>\n";
		String document = "  <Document>\n    <ParentFolderIndex>-1</ParentFolderIndex>\n<DataDefinition>\n</DataDefinition>\n";
		// assertAll reports every mismatching writer in one run; besides the tags above, Field for
		// id -1, Id, DocsReplicated, DocIndex, SearchScope and the version's two indexes are
		// written even at -1.
		assertAll(
				() -> assertEquals(only("User"), w.WriteUserProperty(blank(new JPDBUserProperty()))),
				() -> assertEquals("<Users>\n" + only("User") + "</Users>\n", w.WriteUserList(vec(blank(new JPDBUserProperty())))),
				() -> assertEquals(only("Group"), w.WriteGroupProperty(blank(new JPDBGroupProperty()))),
				() -> assertEquals("<Groups>\n" + only("Group") + "</Groups>\n", w.WriteGroupList(vec(blank(new JPDBGroupProperty())))),
				() -> assertEquals(only("Cabinet"), w.WriteCabinetProperty(blank(new JPDBCabinetProperty()))),
				() -> assertEquals(folder + "<DataDefinition>\n</DataDefinition>\n  </Folder>\n",
						w.WriteFolderProperty(blank(new JPDBFolderProperty()))),
				() -> assertEquals("<Folders>\n" + folder + "  </Folder>\n</Folders>\n", w.WriteFolderList(vec(blank(new JPDBFolderProperty())))),
				() -> assertEquals("  <Fields>\n    <Field>\n    </Field>\n  </Fields>\n", w.WriteData(vec(new JPDBIdValues(-1, null)))),
				() -> assertEquals(only("KeywordProperty"), w.WriteKeywordProperty(blank(new JPDBKeywordProperty()))),
				() -> assertEquals(only("DataDefinition"), w.WriteDataDefProperty(dataDef)),
				() -> assertEquals("<DataDefinitions>\n" + only("DataDefinition") + "</DataDefinitions>\n", w.WriteDataDefList(vec(dataDef))),
				() -> assertEquals("    <Field>\n    </Field>\n", w.WriteDataFieldProperty(field)),
				() -> assertEquals("<Fields>\n    <Field>\n    </Field>\n</Fields>\n", w.WriteDataDefFieldList(vec(field))),
				() -> assertEquals(only("Service"), w.WriteServiceProperty(blank(new JPDBServiceProperty()))),
				() -> assertEquals("  <Version>\n    <DocumentIndex>-1</DocumentIndex>\n    <ParentFolderIndex>-1</ParentFolderIndex>\n"
						+ "<AnnotationGroups>\n</AnnotationGroups>\n<Attachments>\n</Attachments>\n  </Version>\n",
						w.WriteVersionProperty(blank(new JPDBVersionProperty()))),
				() -> assertEquals(only("AnnotationGroup"), w.WriteAnnotationGroupProperty(blank(new JPDBAnnotationGroupProperty()))),
				() -> assertEquals("  <Application>\n    <NoOfBytesInIcon>0</NoOfBytesInIcon>\n  </Application>\n",
						w.WriteApplicationProperty(application)),
				() -> assertEquals(only("AuditLog"), w.WriteAuditLogProperty(blank(new JPDBAuditLog()))),
				() -> assertEquals(document + "  </Document>\n", w.WriteDocumentProperty(blank(new JPDBDocumentProperty()))),
				() -> assertEquals("<Documents>\n" + document + "  </Document>\n</Documents>\n",
						w.WriteDocumentList(vec(blank(new JPDBDocumentProperty())))),
				() -> assertEquals(only("UserGroupACL"), w.WriteUserGroupACLProperty(blank(new JPDBUserGroupACL()))),
				() -> assertEquals(only("Field"), w.WriteGlobalIndexProperty(index)),
				() -> assertEquals("<GlobalIndexes>\n" + only("Field") + "</GlobalIndexes>\n", w.WriteGlobalIndexList(vec(index))),
				() -> assertEquals("  <SearchScope>-1</SearchScope>\n", w.WriteSearchProperty(search)),
				() -> assertEquals(only("ISAddress"), w.WriteISAddressProperty(blank(new JPDBISAddress()))),
				() -> assertEquals("  <ISIdPath>\n    <Id>-1</Id>\n  </ISIdPath>\n", w.WriteISIdPathProperty(blank(new JPDBISIdPath()))),
				() -> assertEquals("  <ISReplicate>\n    <DocsReplicated>-1</DocsReplicated>\n  </ISReplicate>\n",
						w.WriteISReplicateProperty(blank(new JPDBISReplicate()))),
				() -> assertEquals(only("ISSite"), w.WriteISSiteProperty(blank(new JPDBISSite()))),
				() -> assertEquals("  <ISDoc>\n    <DocIndex>-1</DocIndex>\n  </ISDoc>\n", w.WriteISDocProperty(blank(new JPDBISDoc()))),
				() -> assertEquals("<Volumes>\n" + only("Volume") + "</Volumes>\n", w.WriteVolumeList(vec(blank(new JPDBISVolume())))),
				() -> assertEquals(only("Form"), w.WriteForm(blank(new JPDBForm()))),
				() -> assertEquals(only("FTSDocument"), w.WriteFTSDocument(blank(new JPDBFTSDocument()))),
				() -> assertEquals("  <FolderReferences>\n" + only("Reference") + "  </FolderReferences>\n", w.WriteReferenceList(vec(reference))),
				() -> assertEquals("  <Cabinets>\n" + only("CabinetStructure") + "  </Cabinets>\n",
						w.WriteCabinetList(vec(blank(new JPDBCabinetStructure(), "")))),
				() -> assertEquals(only("Message"), w.WriteMessage(blank(new JPDBMessage()))),
				() -> assertEquals(only("Alarm"), w.WriteAlarm(blank(new JPDBAlarm()))),
				() -> assertEquals(only("Reminder"), w.WriteReminder(blank(new JPDBReminder()))),
				() -> assertEquals("<ISDocList>\n" + only("ISDoc") + "</ISDocList>\n", w.WriteEligibleDocList(vec(blank(new JPDBISDoc())))));
	}

	@Test
	void listWritersWriteNothingForAnEmptyListExceptTheReferenceAndCabinetWrappers() {
		Vector<Object> none = new Vector<>();
		// The other list writers return an empty string for an empty vector, without even their
		// wrapper tags.
		assertEquals("", w.WriteUserList(none) + w.WriteGroupList(none) + w.WriteFolderList(none) + w.WriteData(none)
				+ w.WriteDataDefList(none) + w.WriteDataDefFieldList(none) + w.WriteDocumentList(none)
				+ w.WriteGlobalIndexList(none) + w.WriteVolumeList(none) + w.WriteEligibleDocList(none));
		// These two still write their indented wrapper pair.
		assertEquals("  <FolderReferences>\n  </FolderReferences>\n  <Cabinets>\n  </Cabinets>\n",
				w.WriteReferenceList(none) + w.WriteCabinetList(none));
	}

	// ---- round trips: what each writer writes is what the matching XMLParser getter reads ----

	@Test
	void usersGroupsCabinetAndFoldersRoundTrip() throws Exception {
		JPDBUserProperty user = fill(new JPDBUserProperty());
		same(user, read(w.WriteUserProperty(user), XMLParser::getUserProperty));
		// The count passed to each list getter equals the number of elements written.
		sameList(vec(user, fill(new JPDBUserProperty())), w::WriteUserList, p -> p.getUserList((short) 2));
		JPDBGroupProperty group = fill(new JPDBGroupProperty());
		same(group, read(w.WriteGroupProperty(group), XMLParser::getGroupProperty));
		sameList(vec(group, fill(new JPDBGroupProperty())), w::WriteGroupList, p -> p.getGroupList((short) 2));
		JPDBCabinetProperty cabinet = fill(new JPDBCabinetProperty());
		same(cabinet, read(w.WriteCabinetProperty(cabinet), XMLParser::getCabinetProperty));

		JPDBFolderProperty folder = fill(new JPDBFolderProperty());
		folder.m_vFolderData.add(new JPDBIdValues(7, "Amount\u00ffI\u00ff10\u00ff2\u00ff25"));
		folder.m_vFolderData.add(new JPDBIdValues(8, "Name\u00ffS\u00ff20\u00ff0\u00ffBob"));
		same(folder, read(w.WriteFolderProperty(folder), XMLParser::getFolderProperty));
		JPDBFolderProperty other = fill(new JPDBFolderProperty());
		other.m_vFolderData.add(new JPDBIdValues(9, "v9"));
		folder.m_vFolderData = vec(new JPDBIdValues(7, "v7"));
		sameList(vec(folder, other), w::WriteFolderList, p -> p.getFolderList((short) 2));
		// getDataList is passed 0 and the count 2.
		sameList(vec(new JPDBIdValues(3, "three"), new JPDBIdValues(4, "four")), w::WriteData, p -> p.getDataList(0, (short) 2));
	}

	@Test
	void dataDefinitionsFieldsKeywordsAndGlobalIndexesRoundTrip() throws Exception {
		JPDBDataDefFieldProperty field = fill(new JPDBDataDefFieldProperty());
		JPDBDataDefProperty dataDef = fill(new JPDBDataDefProperty());
		// The nested field list is compared element by element through same's Vector branch.
		dataDef.m_vFieldList = vec(field, fill(new JPDBDataDefFieldProperty()));
		same(dataDef, read(w.WriteDataDefProperty(dataDef), XMLParser::getDataDefProperty));
		sameList(vec(dataDef, fill(new JPDBDataDefProperty())), w::WriteDataDefList, p -> p.getDataDefList((short) 2));
		same(field, read(w.WriteDataFieldProperty(field), XMLParser::getDataDefFieldProperty));
		// The fields are written on their own here, not inside the data definition.
		sameList(dataDef.m_vFieldList, w::WriteDataDefFieldList, p -> p.getDataDefFieldList(0, (short) 2));

		JPDBKeywordProperty keyword = fill(new JPDBKeywordProperty());
		// Aliases are plain strings, compared as text by same.
		keyword.m_vAliases = vec("alias1", "alias2");
		same(keyword, read(w.WriteKeywordProperty(keyword), XMLParser::getKeywordProperty));

		JPDBGlobalIndexProperty index = fill(new JPDBGlobalIndexProperty());
		same(index, read(w.WriteGlobalIndexProperty(index), XMLParser::getGlobalIndexProperty));
		sameList(vec(index, fill(new JPDBGlobalIndexProperty())), w::WriteGlobalIndexList, p -> p.getGlobalIndexList(0, (short) 2));
	}

	@Test
	void documentsVersionsAnnotationsAndAttachmentsRoundTrip() throws Exception {
		JPDBAnnotationGroupProperty annotation = fill(new JPDBAnnotationGroupProperty());
		same(annotation, read(w.WriteAnnotationGroupProperty(annotation), XMLParser::getAnnotationGroupProperty));
		JPDBAttachment attachment = fill(new JPDBAttachment());
		same(attachment, read(w.WriteAttachment(attachment), XMLParser::getAttachment));
		JPDBVersionProperty version = fill(new JPDBVersionProperty());
		version.m_vAnnotationList = vec(annotation);
		version.m_vAttachmentList = vec(attachment);
		// The version carries one annotation group and one attachment, each compared field by
		// field.
		same(version, read(w.WriteVersionProperty(version), XMLParser::getVersionProperty));

		JPDBDocumentProperty document = fill(new JPDBDocumentProperty());
		document.m_strKeywordsList = "k1#k2";
		document.m_vDocumentData = vec(new JPDBIdValues(5, "Amount\u00ffI\u00ff10\u00ff2\u00ff25"));
		document.m_vGlobalIndexData = vec(fill(new JPDBGlobalIndexProperty()));
		JPDBDocumentProperty got = read(w.WriteDocumentProperty(document), XMLParser::getDocumentProperty);
		// the reader ends every keyword and every data slot with its separator; it reads no ACL
		same(document, got, "m_strKeywordsList", "m_vDocumentData", "m_strACL");
		// Concretely, k1#k2 is read back as k1#k2#.
		assertEquals("k1#k2#", got.m_strKeywordsList);
		assertEquals("5 Amount\u00ffI\u00ff10\u00ff2\u00ff25\u00ff", ((JPDBIdValues) got.m_vDocumentData.get(0)).Id + " "
				+ ((JPDBIdValues) got.m_vDocumentData.get(0)).Value);

		document.m_strKeywordsList = "k1#k2#"; // each document keeps its own keywords
		document.m_strACL = null; // the list writer writes no ACL
		document.m_vDocumentData = vec(new JPDBIdValues(5, "v5"));
		JPDBDocumentProperty second = fill(new JPDBDocumentProperty());
		second.m_strKeywordsList = "k3#";
		second.m_strACL = null;
		sameList(vec(document, second), w::WriteDocumentList, p -> p.getDocumentList((short) 2));
		String list = w.WriteDocumentList(vec(document)); // its global indexes are wrapped once
		// Equal first and last positions mean the list writes the GlobalIndexes wrapper only once.
		assertEquals(list.indexOf("<GlobalIndexes>"), list.lastIndexOf("<GlobalIndexes>"));
	}

	@Test
	void imageServerObjectsRoundTrip() throws Exception {
		JPDBISAddress address = fill(new JPDBISAddress());
		// Port and type are left out of the compare, so only the other fields have to come back
		// equal.
		same(address, read(w.WriteISAddressProperty(address), p -> p.getISAddressList((short) 1).get(0)), "m_strPort", "m_strType");
		JPDBISIdPath idPath = fill(new JPDBISIdPath());
		same(idPath, read(w.WriteISIdPathProperty(idPath), p -> p.getISIdPathList(1).get(0)));
		JPDBISReplicate replicate = fill(new JPDBISReplicate());
		same(replicate, read(w.WriteISReplicateProperty(replicate), p -> p.getISReplicateList((short) 1).get(0)));
		JPDBISSite site = fill(new JPDBISSite());
		same(site, read(w.WriteISSiteProperty(site), p -> p.getISSiteList((short) 1).get(0)));
		// Field names that same skips for ISDoc, both alone and in the eligible list.
		String[] unwritten = { "m_cFileType", "m_strFileExt", "m_cDocFlag", "m_createdDate" };
		JPDBISDoc doc = fill(new JPDBISDoc());
		same(doc, read(w.WriteISDocProperty(doc), p -> p.getISDocList(1).get(0)), unwritten);
		Vector<JPDBISDoc> eligible = vec(fill(new JPDBISDoc()), fill(new JPDBISDoc()));
		for (JPDBISDoc d : eligible) {
			d.m_nVolBlockOffset = 0; // not written in the eligible list
		}
		sameList(eligible, w::WriteEligibleDocList, p -> p.getISDocList(2), unwritten);
		sameList(vec(fill(new JPDBISVolume()), fill(new JPDBISVolume())), w::WriteVolumeList, p -> p.getVolumeList(2));
		// The JPDBInteger is compared through its public fields, so 4242 has to survive the round
		// trip.
		same(new JPDBInteger(4242), read(w.WriteReplicatedDoc(new JPDBInteger(4242)), p -> p.getReplicatedDocsList(1).get(0)));
		JPDBISVolReplica replica = fill(new JPDBISVolReplica());
		same(replica, read(w.WriteISVolReplica(replica), p -> p.getISVolReplicaList(1).get(0)));
		JPDBFragment fragment = fill(new JPDBFragment());
		same(fragment, read(w.WriteFragmentProperty(fragment), p -> p.getFragmentList(1).get(0)));
	}

	@Test
	void servicesApplicationsAuditLogAclFormsMessagesAlarmsAndRemindersRoundTrip() throws Exception {
		JPDBServiceProperty service = fill(new JPDBServiceProperty());
		same(service, read(w.WriteServiceProperty(service), XMLParser::getServiceProperty));
		JPDBApplicationProperty application = fill(new JPDBApplicationProperty());
		same(application, read(w.WriteApplicationProperty(application), XMLParser::getApplicationProperty));
		JPDBAuditLog audit = fill(new JPDBAuditLog());
		same(audit, read(w.WriteAuditLogProperty(audit), p -> p.getAuditLog((short) 1).get(0)));
		JPDBUserGroupACL acl = fill(new JPDBUserGroupACL());
		same(acl, read(w.WriteUserGroupACLProperty(acl), p -> p.getUserGroupACLList((short) 1).get(0)));
		JPDBForm form = fill(new JPDBForm());
		same(form, read(w.WriteForm(form), XMLParser::getForm));
		JPDBFTSDocument fts = fill(new JPDBFTSDocument());
		same(fts, read(w.WriteFTSDocument(fts), XMLParser::getFTSDocument));
		JPDBReference reference = fill(new JPDBReference());
		// A single reference goes through the list writer and is read back as the first element of
		// the list.
		same(reference, read(w.WriteReferenceList(vec(reference)), p -> p.getReferenceList((short) 1).get(0)));
		sameList(vec(fill(new JPDBCabinetStructure()), fill(new JPDBCabinetStructure())), w::WriteCabinetList,
				p -> p.getCabinetList((short) 2));
		JPDBMessage message = fill(new JPDBMessage());
		message.m_vSysAttachment = vec("doc1", "doc2");
		same(message, read(w.WriteMessage(message), XMLParser::getMessage));
		JPDBAlarm alarm = fill(new JPDBAlarm());
		same(alarm, read(w.WriteAlarm(alarm), XMLParser::getAlarm), "m_strSetForUser"); // a request-only field
		JPDBReminder reminder = fill(new JPDBReminder());
		same(reminder, read(w.WriteReminder(reminder), XMLParser::getReminder));
	}

	// ---- helpers ----

	private static int next = 0;

	@SafeVarargs
	private static <T> Vector<T> vec(T... items) {
		return new Vector<>(Arrays.asList(items));
	}

	/**
	 * The expected text of a writer that leaves out every field: the tag opened and closed at a
	 * two-space indent.
	 */
	private static String only(String tag) {
		return "  <" + tag + ">\n  </" + tag + ">\n";
	}

	/** Numbers -1, chars 0, floats 0, strings as given (null by default), no annotation bytes. */
	private static <T> T blank(T o, String text) throws Exception {
		// Ints and shorts become -1, chars 0, floats 0, strings the given text, BigDecimal null
		// and byte arrays empty; Vector and other fields keep their constructor values.
		for (Field f : fields(o)) {
			Class<?> t = f.getType();
			// The casts box to the exact wrapper: Field.set will not narrow an Integer into a
			// short field and throws IllegalArgumentException.
			if (t == int.class || t == short.class) f.set(o, t == int.class ? (Object) (-1) : (Object) (short) -1);
			else if (t == char.class) f.setChar(o, (char) 0);
			else if (t == float.class) f.setFloat(o, 0);
			else if (t == String.class) f.set(o, text);
			else if (t == BigDecimal.class) f.set(o, null);
			else if (t == byte[].class) f.set(o, new byte[0]);
		}
		return o;
	}

	private static <T> T blank(T o) throws Exception {
		// Strings default to null, so writers that skip null text are tested.
		return blank(o, null);
	}

	/** A distinct value in every scalar field, so a value written or read under another field's tag shows. */
	private static <T> T fill(T o) throws Exception {
		// Chars start at 'A' for each object; the counter advances for every field, scalar or not,
		// so with next at 4 the first field gets n = 105: int 105, String "s105", float 105.5,
		// BigDecimal 105.5.
		char c = 'A';
		for (Field f : fields(o)) {
			int n = 100 + ++next;
			Class<?> t = f.getType();
			if (t == int.class) f.setInt(o, n);
			else if (t == short.class) f.setShort(o, (short) n);
			else if (t == char.class) f.setChar(o, c++);
			else if (t == float.class) f.setFloat(o, n + 0.5f);
			else if (t == String.class) f.set(o, "s" + n);
			else if (t == BigDecimal.class) f.set(o, new BigDecimal(n + ".5"));
			else if (t == byte[].class) f.set(o, ("b" + n).getBytes());
		}
		return o;
	}

	private static List<Field> fields(Object o) {
		// getFields returns public fields only, inherited ones included, so private fields are
		// never filled, blanked or compared.
		return Arrays.stream(o.getClass().getFields()).filter(f -> !Modifier.isStatic(f.getModifiers())).toList();
	}

	@SuppressWarnings("unchecked")
	private static <T> T read(String xml, Function<XMLParser, ?> getter) {
		// The fragment is wrapped as a reply with Status 0 before parsing, and the unchecked cast
		// lets each caller take the type it expects.
		return (T) getter.apply(new XMLParser("<?xml version=\"1.0\"?>\n<Reply_Output>\n<Status>0</Status>\n" + xml + "</Reply_Output>\n"));
	}

	/** Writes the list, reads it back and compares it, element by element, with what was sent. */
	@SuppressWarnings("rawtypes")
	private static void sameList(Vector<?> sent, Function<Vector, String> writer, Function<XMLParser, Vector<?>> getter,
			String... notRead) throws Exception {
		String xml = writer.apply(sent);
		Vector<?> got = read(xml, getter);
		// The written XML is the failure message, so a count mismatch shows what the writer
		// produced.
		assertEquals(sent.size(), got.size(), xml);
		for (int i = 0; i < sent.size(); i++) {
			same(sent.get(i), got.get(i), notRead);
		}
	}

	private static void same(Object sent, Object got, String... notRead) throws Exception {
		// Strings and JPDBIdValues are compared as text, a JPDBIdValues as its Id, a space and its
		// Value.
		if (sent instanceof String || sent instanceof JPDBIdValues) {
			assertEquals(text(sent), text(got));
			return;
		}
		for (Field f : fields(sent)) {
			if (Arrays.asList(notRead).contains(f.getName())) continue;
			// got is read with the sent object's Field, so it must be an instance of the same
			// class, or Field.get throws IllegalArgumentException.
			Object a = f.get(sent), b = f.get(got);
			String where = sent.getClass().getSimpleName() + "." + f.getName();
			// Arrays need assertArrayEquals because equals on arrays compares identity.
			if (a instanceof byte[]) assertArrayEquals((byte[]) a, (byte[]) b, where);
			else if (a instanceof Vector) {
				assertEquals(((Vector<?>) a).size(), ((Vector<?>) b).size(), where);
				// Nested elements are compared without notRead, so exclusions apply only to the
				// top-level fields.
				for (int i = 0; i < ((Vector<?>) a).size(); i++) same(((Vector<?>) a).get(i), ((Vector<?>) b).get(i));
			} else assertEquals(a, b, where);
		}
	}

	private static String text(Object o) {
		// String.valueOf turns null into "null", so a string missing on both sides still compares
		// equal.
		return o instanceof JPDBIdValues ? ((JPDBIdValues) o).Id + " " + ((JPDBIdValues) o).Value : String.valueOf(o);
	}
}
