/*
 * Checks that XMLParser reads single values, typed objects and counted record lists out of reply
 * text. Small helpers build tagged strings and flatten each returned vector into one '|'-joined
 * string, so each expectation is a single string compare. Most tests wrap a body with reply(),
 * call one or more getters, and compare field dumps; the others build an XMLParser straight from
 * text when character offsets into that text are needed. The list tests pass a count and check
 * that each record is read from its own element, and that a field missing from one record does not
 * borrow the next record's value. Each test builds its own parser, and the helpers and FF hold no
 * state between tests.
 */
package Jdts.Parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.StringJoiner;
import java.util.Vector;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import Jdts.DataObject.*;

/**
 * Job 18: reading reply XML with XMLParser. Value lookups, list readers (two records each, read in
 * turn) and the missing or malformed tag branches of the getters. The getters that have a writer
 * are round-tripped in XMLFileProcessorTest.
 */
class XMLParserTest {

	/**
	 * The separator the assertions expect between the parts of a joined criterion or field value,
	 * as in "5" + FF + "1". Keeping it in a constant lets the expected strings be written the way
	 * the parser builds them.
	 */
	private static final String FF = "\u00ff";

	/**
	 * Wraps String.valueOf(value) in an opening and a closing tag with no attributes and no
	 * escaping. So t("Id", 1) gives <Id>1</Id>, t("Empty", "") gives <Empty></Empty>, and a null
	 * value would put the text "null" between the tags.
	 */
	private static String t(String tag, Object value) {
		return "<" + tag + ">" + value + "</" + tag + ">";
	}

	/** One record: rec("Site", "Id", 1, "Path", "p") gives {@code <Site><Id>1</Id><Path>p</Path></Site>}. */
	private static String rec(String tag, Object... pairs) {
		// Pairs are read as tag, value, tag, value. An odd count throws
		// ArrayIndexOutOfBoundsException on pairs[i + 1], and a tag that is not a String throws
		// ClassCastException. rec("Fragment") with no pairs gives an empty <Fragment></Fragment>,
		// which the gap tests use for a record that has no fields.
		StringBuilder b = new StringBuilder("<" + tag + ">");
		for (int i = 0; i < pairs.length; i += 2)
			b.append(t((String) pairs[i], pairs[i + 1]));
		// The closing tag goes on last, after every field, so each record is one complete element.
		return b.append("</").append(tag).append(">").toString();
	}

	/** A reply as the server sends one: declaration, root, Option and Status, then the body. */
	private static XMLParser reply(String... body) {
		// Option is "Test" and Status is 0, so getErrorCode reads 0 for every reply built here.
		// The body pieces are joined with no separator, so reply() with no arguments holds only
		// the declaration, Option and Status inside Test_Output.
		return new XMLParser("<?xml version=\"1.0\"?>\n<Test_Output><Option>Test</Option><Status>0</Status>"
				+ String.join("", body) + "</Test_Output>");
	}

	/** What f gives for each element, joined by '|'. */
	@SuppressWarnings("unchecked")
	private static <T> String each(Vector<?> list, Function<T, Object> f) {
		// Each element is cast to T unchecked. A lambda typed to the wrong class therefore fails
		// with ClassCastException inside apply, not at compile time. String.valueOf turns a null
		// result into "null", and an empty list gives "". Example: two records whose ids are 1 and
		// 2 give "1|2".
		StringJoiner b = new StringJoiner("|");
		for (Object o : list)
			b.add(String.valueOf(f.apply((T) o)));
		return b.toString();
	}

	// ---- job 18, the way JtsImgSrvr reads a reply ----

	@Test
	void job18_readsAReplyTheWayJtsImgSrvrDoes() {
		// The reply is laid out as the server sends it, with newlines between tags. The site
		// fields sit loose under the root rather than inside a record, and two MoveDoc records
		// follow a count of 2.
		XMLParser p = new XMLParser("<?xml version=\"1.0\"?>\n<NGOISGetEligibleDocumentForMove_Output>\n"
				+ "<Option>NGOISGetEligibleDocumentForMove</Option>\n<Status>0</Status>\n<Error>none</Error>\n"
				+ "<NoOfRecordsFetched>2</NoOfRecordsFetched>\n"
				+ "<SiteId>3</SiteId><SiteAddress>Host3.Example</SiteAddress><PortId>3333</PortId><SiteName>MainSite</SiteName><SMSType>1</SMSType>\n"
				+ rec("MoveDoc", "Id", 1, "SourceVolBlockId", 40000, "MigrationStatus", "P", "ScheduledTime", "t1") + "\n"
				+ rec("MoveDoc", "Id", 11, "SourceVolBlockId", 14, "MigrationStatus", "D", "ScheduledTime", "t2") + "\n"
				+ "</NGOISGetEligibleDocumentForMove_Output>\n");
		// Status 0 is read back as the int 0.
		assertEquals(0, p.getErrorCode());
		assertEquals("none", p.getErrorMessage());
		// The count is read from the reply itself and then sizes the move-doc read. A caller
		// follows this order: read the count first, then ask for that many records.
		int found = Integer.parseInt(p.getValueOf("NoOfRecordsFetched"));
		// the single site of a site reply keeps the case of its values
		JPDBISAddress site = (JPDBISAddress) p.getISAddressList((short) 1, -1).get(0);
		// With count 1 and -1, the address reader takes SiteId, SiteAddress, PortId, SiteName and
		// SMSType from the root. As the expected string shows, SiteName lands in m_strPath and the
		// port is kept as text in m_strPort.
		assertEquals("3 Host3.Example 3333 MainSite 1",
				site.m_nId + " " + site.m_strAddress + " " + site.m_strPort + " " + site.m_strPath + " " + site.m_strType);
		// found is 2 here, so exactly the two MoveDoc elements are read, in document order.
		Vector<?> docs = p.getMoveDocList(found);
		// a block id past the short range is read whole
		assertEquals("1 40000 P t1|11 14 D t2",
				each(docs, (JPDBMoveDoc d) -> d.id + " " + d.sourceVolBlockId + " " + d.migrationStatus + " " + d.scheduledTime));
	}

	// ---- value lookups ----

	@Test
	void getValueOfFormsAndDefaults() {
		// The body covers each branch of getValueOf: an ordinary tag, an empty one, one with an
		// attribute, and an opening tag that is never closed.
		XMLParser p = reply(t("Name", "MixedCase"), t("Empty", ""), "<Node kind=\"x\">attr</Node>", "<Open>no end");
		// The tag is matched whatever its case, but the value comes back in its original case.
		assertEquals("MixedCase", p.getValueOf("name"), "the tag in any case, the value in its own");
		// An absent tag gives the empty string, not null.
		assertEquals("", p.getValueOf("Missing"));
		// An opening tag with no closing tag is treated like an absent one.
		assertEquals("", p.getValueOf("Open"), "no closing tag");
		// The two-argument form returns the value it finds when that value is not empty.
		assertEquals("MixedCase", p.getValueOf("Name", "dflt"));
		// The default is returned for an absent tag, an empty value and an unclosed tag alike, so
		// callers cannot tell these three cases apart.
		assertEquals("dflt", p.getValueOf("Missing", "dflt"));
		assertEquals("dflt", p.getValueOf("Empty", "dflt"));
		assertEquals("dflt", p.getValueOf("Open", "dflt"));
		// the boolean form takes the tag as given, so on the upper-cased text it must be upper case
		assertEquals("MixedCase", p.getValueOf("NAME", true));
		// "Name" as given matches nothing in the upper-cased text, so the result is the empty
		// string and not the value.
		assertEquals("", p.getValueOf("Name", true));
		// The InfoPath lookup is given "node" in lower case and still finds <Node kind="x">, even
		// though its opening tag carries an attribute.
		assertEquals("attr", p.getValueOfInfoPathXmlNode("node"));
		// a sharp s, two letters in upper case, does not shift the values after it
		XMLParser sharp = reply(t("Street", "Straße"), t("Name", "n"));
		// Both values come back exactly as written: the ß is not replaced by an upper-case
		// spelling, and the Name value after it is still "n".
		assertEquals("Straße n", sharp.getValueOf("Street") + " " + sharp.getValueOf("Name"));
		// An absent node gives the empty string here as well.
		assertEquals("", p.getValueOfInfoPathXmlNode("Missing"));

		// With true as the second argument, the text keeps its case, so <Name> and <NAME> are two
		// distinct elements.
		XMLParser exact = new XMLParser("<r><Name>lower</Name><NAME>UPPER</NAME></r>", true);
		// With the flag, the tag is matched exactly, so "Name" finds only the lower-case element.
		assertEquals("lower", exact.getValueOf("Name", true));
		// "name" matches neither element in a case-keeping parser.
		assertEquals("", exact.getValueOf("name", true));
		// In a case-keeping parser this means the one-argument call reaches <NAME> and returns
		// UPPER, passing over <Name>.
		assertEquals("UPPER", exact.getValueOf("Name"), "the one-argument form upper-cases the tag");
	}

	/**
	 * getFirstValueOf and getNextValueOf share a cursor inside the parser. The first call resets
	 * it to the first match, and each next call moves one match on. An unrelated tag between the
	 * matches does not interrupt the walk.
	 */
	@Test
	void firstAndNextValueWalkTheRepeatedTag() {
		XMLParser p = reply(t("Alias", "a"), t("Other", "o"), t("Alias", "b"), t("Alias", "c"));
		assertEquals("a", p.getFirstValueOf("alias"));
		// The tag's case may change from call to call, and the cursor still moves on from "a" to
		// "b".
		assertEquals("b", p.getNextValueOf("ALIAS"));
		assertEquals("c", p.getNextValueOf("Alias"));
		assertEquals("", p.getNextValueOf("Alias"), "past the last one");
		assertEquals("a", p.getFirstValueOf("Alias"), "getFirstValueOf starts over");
		// getFirstValueOf on an absent tag gives the empty string.
		assertEquals("", p.getFirstValueOf("Missing"));
		// getNoOfFields counts all three Alias elements, whatever case the tag is given in.
		assertEquals(3, p.getNoOfFields("alias"));
		// An absent tag counts zero rather than failing.
		assertEquals(0, p.getNoOfFields("Missing"));
	}

	/**
	 * Covers the reply header: the error code from Status, the message from Error, the service
	 * name from Option, and the XML declaration check.
	 */
	@Test
	void statusErrorServiceNameAndDeclaration() {
		XMLParser p = new XMLParser("<?xml version=\"1.0\"?><R><Option>NGOISGetVersion</Option><Status>-50001</Status>"
				+ "<Error>Bad Thing</Error></R>");
		// A negative status is parsed with its sign.
		assertEquals(-50001, p.getErrorCode());
		assertEquals("Bad Thing", p.getErrorMessage());
		assertEquals("NGOISGetVersion", p.getServiceName());
		// The reply starts with an XML declaration, so the check passes.
		assertTrue(p.validateXML());

		// This reply has a non-numeric Status and no Error, no Option and no declaration, so each
		// header getter takes its failure branch.
		XMLParser bare = new XMLParser("<R><Status>x</Status></R>");
		// A non-numeric status is not turned into a default. The NumberFormatException reaches the
		// caller.
		assertThrows(NumberFormatException.class, bare::getErrorCode);
		// A reply with no Status tag at all throws StringIndexOutOfBoundsException instead of
		// returning a code.
		assertThrows(StringIndexOutOfBoundsException.class, () -> new XMLParser("<R/>").getErrorCode());
		// A missing Error gives the empty string, unlike a missing Status or Option.
		assertEquals("", bare.getErrorMessage());
		// A missing Option throws instead of giving an empty name.
		assertThrows(StringIndexOutOfBoundsException.class, bare::getServiceName);
		// Without a declaration, validateXML returns false.
		assertFalse(bare.validateXML());
		// the case-keeping constructor finds the declaration only when it is written in upper case
		assertFalse(new XMLParser("<?xml version=\"1.0\"?><R/>", true).validateXML());
		// The same declaration written in upper case passes the case-keeping parser.
		assertTrue(new XMLParser("<?XML VERSION=\"1.0\"?><R/>", true).validateXML());
	}

	/**
	 * Covers the ranged count, which counts only the elements that begin and end between two
	 * character positions.
	 */
	@Test
	void countsTheElementsOfARangeUpToItsEnd() {
		// Two Items are nested in List and a third follows it, so the ranged and unranged counts
		// differ.
		String text = "<R><List>" + t("Item", 1) + t("Item", 2) + "</List>" + t("Item", 3) + "</R>";
		XMLParser p = new XMLParser(text);
		// end is where </List> begins, which is the character just after the second </Item>.
		int start = text.indexOf("<List>"), end = text.indexOf("</List>");
		// Both items inside the list count, even though the second one closes exactly at end.
		assertEquals(2, p.getNoOfFields("item", start, end), "the last item ends right at the range end");
		// From the list's end to the end of the text, only the third Item lies in range.
		assertEquals(1, p.getNoOfFields("Item", end, text.length()));
		// With end one character earlier, the second item's closing tag no longer fits, so only
		// the first counts. An element has to close at or before end to be counted.
		assertEquals(1, p.getNoOfFields("Item", start, end - 1));
		// Without a range, every Item in the text counts.
		assertEquals(3, p.getNoOfFields("Item"));
	}

	/**
	 * Covers getSearchProperty, which turns repeated criteria tags into the joined strings the
	 * search fields hold.
	 */
	@Test
	void searchPropertyJoinsItsRepeatedCriteria() {
		// Every criterion the reader knows appears once or twice, so each joined field is built
		// from more than one piece.
		JPDBSearchProperty s = reply(t("LookInFolder", 1), t("LookInFolder", 2), t("IncludeSubFolder", "Y"),
				t("Name", "a_b?"), t("Owner", "o[x%"), t("CreationDateRange", "cr"), t("ExpiryDateRange", "er"),
				t("AccessDateRange", "ar"), t("RevisedDateRange", "rr"),
				"<DataDefinitions>", t("DataDefIndex", 5), t("DataDefIndex", 6), "</DataDefinitions>",
				"<DataDefCriterion>", t("DataDefIndex", 5),
				rec("DataDefCriteria", "IndexId", 1, "Operator", "=", "IndexValue", "x*", "JoinCondition", "AND"),
				rec("DataDefCriteria", "IndexId", 2, "Operator", "LIKE", "IndexValue", "y", "JoinCondition", "OR"),
				"</DataDefCriterion>", t("SearchScope", 1),
				"<PreviousList>", rec("Document", "Index", 1, "ParentFolderIndex", 2, "ReferenceFlag", "N"),
				rec("Document", "Index", 3, "ParentFolderIndex", 4, "ReferenceFlag", "Y"), "</PreviousList>",
				t("OrderBy", 2), t("SearchOnAlias", "Y"), "<Keywords>", t("Keyword", "k1"), t("Keyword", "k2"), "</Keywords>",
				"<GlobalIndexCriterion>",
				rec("GlobalIndexCriteria", "IndexType", "S", "IndexId", 1, "Operator", "=", "IndexValue", "g*", "JoinCondition", "AND"),
				rec("GlobalIndexCriteria", "IndexType", "I", "IndexId", 2, "Operator", ">", "IndexValue", "7"),
				"</GlobalIndexCriterion>").getSearchProperty();
		// Each LookInFolder value is followed by '#', and the trailing separator is kept: 1 and 2
		// give "1#2#".
		assertEquals("1#2#", s.m_strFolderIdList);
		// Only the first character of the flag value is kept.
		assertEquals('Y', s.m_cAddSubFolderFlag);
		// In the name, a literal '_' is bracketed and '?' becomes '_': "a_b?" becomes "a[_]b_".
		assertEquals("a[_]b_", s.m_strName);
		// In the owner, '[' and '%' are each bracketed: "o[x%" becomes "o[[]x[%]".
		assertEquals("o[[]x[%]", s.m_strOwner);
		assertEquals("cr er ar rr", s.m_strCreatedDateTimeCriteria + " " + s.m_strExpiryDateTimeCriteria + " "
				+ s.m_strAccessDateTimeCriteria + " " + s.m_strRevisedDateTimeCriteria);
		// The DataDefIndex values inside DataDefinitions are each followed by a comma.
		assertEquals("5,6,", s.m_strDDIList);
		// The search is on the DataDefIndex that sits inside DataDefCriterion, not on one of the
		// list above.
		assertEquals(5, s.m_nSearchOnDDI);
		// Each DataDefCriteria record gives the criterion's data definition index, IndexId,
		// Operator, value and join condition, joined by FF and ended with a comma. A '*' in the
		// value becomes '%', so "x*" becomes "x%".
		assertEquals("5" + FF + "1" + FF + "=" + FF + "x%" + FF + "AND,5" + FF + "2" + FF + "LIKE" + FF + "y" + FF + "OR,",
				s.m_strDDSearchCriteria);
		// SearchScope is read as a number.
		assertEquals(1, s.m_nSearchScope);
		// Each PreviousList Document becomes Index#ParentFolderIndex#ReferenceFlag followed by a
		// comma.
		assertEquals("1#2#N,3#4#Y,", s.m_strPrevFolderList);
		assertEquals(2, s.m_nOrderBy);
		assertEquals('Y', s.m_cAliasFlag);
		// The keywords are quoted and joined into a parenthesised, comma-separated list.
		assertEquals("('k1','k2')", s.m_strKeywordList);
		// a criterion without a join condition joins with OR
		assertEquals("S=1" + FF + "=" + FF + "g%\u00f8AND\u00fcI=2" + FF + ">" + FF + "7\u00f8OR\u00fc", s.m_strGlobalIndexList);

		// With only SearchScope present, all four list strings come back empty rather than null,
		// which is why the joined result is "|||".
		JPDBSearchProperty none = reply(t("SearchScope", 0)).getSearchProperty();
		assertEquals("|||", none.m_strFolderIdList + "|" + none.m_strDDIList + "|" + none.m_strPrevFolderList + "|" + none.m_strKeywordList);
		// data definitions without criteria: the search is on none of them
		assertEquals(0, reply("<DataDefinitions>", t("DataDefIndex", 5), "</DataDefinitions>").getSearchProperty().m_nSearchOnDDI);
	}

	// ---- list readers: the count decides the size, and each record is read in turn ----

	@Test
	void keywordListsReadEachKeyword() {
		// The first keyword carries two aliases in its own Aliases block, and the second one
		// carries one.
		String k1 = "<KeywordProperty>" + t("KeywordIndex", 1) + t("GroupIndex", 10) + t("Keyword", "Ka")
				+ t("AuthorizationFlag", "Y") + "<Aliases>" + t("Alias", "a1") + t("Alias", "a2") + "</Aliases></KeywordProperty>";
		String k2 = "<KeywordProperty>" + t("KeywordIndex", 2) + t("GroupIndex", 20) + t("Keyword", "Kb")
				+ t("AuthorizationFlag", "N") + "<Aliases>" + t("Alias", "b1") + "</Aliases></KeywordProperty>";
		XMLParser p = reply(k1, k2);
		// Each keyword's aliases come only from its own block, giving [a1, a2] and then [b1]. The
		// vector prints through its toString.
		assertEquals("1 10 Ka Y [a1, a2]|2 20 Kb N [b1]", each(p.getKeywordsList((short) 2), (JPDBKeywordProperty k) ->
				k.m_nKeywordIndex + " " + k.m_nGroupId + " " + k.m_strKeywordValue + " " + k.m_cAuthorizationFlag + " " + k.m_vAliases));
		// The dictionary alias reader returns the raw Alias markup of each keyword, tags included,
		// one string per keyword.
		assertEquals("<Alias>a1</Alias><Alias>a2</Alias>|<Alias>b1</Alias>",
				each(p.getAliasListForAllKeywordsInDict((short) 2), (String a) -> a));
		// The single-keyword getter reads the same fields from the first KeywordProperty.
		JPDBKeywordProperty one = reply(k1).getKeywordProperty();
		assertEquals("1 10 Ka Y [a1, a2]", one.m_nKeywordIndex + " " + one.m_nGroupId + " " + one.m_strKeywordValue
				+ " " + one.m_cAuthorizationFlag + " " + one.m_vAliases);
		// A count of 0 gives an empty vector even though the reply holds two records: the count
		// sets the size, not the text.
		assertEquals(0, p.getKeywordsList((short) 0).size());
	}

	@Test
	void versionListReadsEachVersionWithItsOwnAnnotationsAndAttachments() {
		// The first version holds one annotation group and two attachments, so its nested lists
		// must stop at its own closing tag.
		String v1 = "<Version>" + t("DocumentIndex", 100) + t("ParentFolderIndex", 1) + t("VersionNo", "1.0")
				+ t("Name", "Va") + t("ISIndex", "5#6") + t("DocumentSize", 10) + t("NoOfPages", 1) + t("LockByUser", 1)
				+ t("LockFlag", "Y") + "<AnnotationGroups>" + rec("AnnotationGroup", "AnnotGroupIndex", 1, "PageNo", 1)
				+ "</AnnotationGroups><Attachments>" + rec("Attachment", "ObjectIndex", 1, "ISIndex", "11#1")
				+ rec("Attachment", "ObjectIndex", 2, "ISIndex", "12#1") + "</Attachments></Version>";
		// The version number "2.10" has a trailing zero, which checks that the BigDecimal keeps
		// its scale.
		String v2 = "<Version>" + t("DocumentIndex", 200) + t("ParentFolderIndex", 2) + t("VersionNo", "2.10")
				+ t("Name", "Vb") + t("ISIndex", "7#8") + t("DocumentSize", 20) + t("NoOfPages", 2) + t("LockByUser", 2)
				+ t("LockFlag", "N") + "<AnnotationGroups>" + rec("AnnotationGroup", "AnnotGroupIndex", 2, "PageNo", 2)
				+ "</AnnotationGroups><Attachments>" + rec("Attachment", "ObjectIndex", 3, "ISIndex", "13#1")
				+ "</Attachments></Version>";
		// ISIndex "5#6" is split into an image index of 5 and a volume index of 6. Each version's
		// nested lists hold only its own groups and attachments: [1] [1,2] and then [2] [3].
		assertEquals("100 1 1.0 Va 5#6 10 1 1 Y [1] [1,2]|200 2 2.10 Vb 7#8 20 2 2 N [2] [3]",
				each(reply(v1, v2).getVersionList((short) 2), (JPDBVersionProperty v) -> v.m_nDocIndex + " "
						+ v.m_nParentFolderIndex + " " + v.m_bdVersionNo + " " + v.m_strName + " " + v.m_nImageIndex + "#"
						+ v.m_nVolumeIndex + " " + v.m_nDocumentSize + " " + v.m_nNoOfPages + " " + v.m_nLockByUser + " "
						+ v.m_cLockFlag + " [" + each(v.m_vAnnotationList, (JPDBAnnotationGroupProperty a) -> a.m_nAnnotGroupIndex)
								.replace('|', ',') + "] ["
						+ each(v.m_vAttachmentList, (JPDBAttachment a) -> a.m_nObjectId).replace('|', ',') + "]"));
	}

	@Test
	void annotationAndAttachmentListsReadEachRecord() {
		// This group has no AnnotationData. The second one has data padded with spaces, and the
		// third has only an index and data.
		String a1 = rec("AnnotationGroup", "AccessType", "S", "AnnotGroupIndex", 1, "AnnotationType", "A", "PageNo", 1,
				"AnnotGroupName", "Ga", "LoginUserRights", "r1", "Owner", "Oa", "OwnerIndex", 1);
		String a2 = rec("AnnotationGroup", "AccessType", "I", "AnnotGroupIndex", 2, "AnnotationType", "B", "PageNo", 2,
				"AnnotGroupName", "Gb", "AnnotationData", " Db ", "OwnerIndex", 2);
		String a3 = rec("AnnotationGroup", "AnnotGroupIndex", 3, "AnnotationData", "Dc");
		String text = "<R>" + a1 + a2 + a3 + "</R>";
		// The parser is built from the same text that indexOf searches, so the start offsets
		// passed below are character positions in this string.
		XMLParser groups = new XMLParser(text);
		// the first group has no data of its own and takes none from the next; data is trimmed
		assertEquals("S 1 A 1 Ga r1 Oa 1 |I 2 B 2 Gb null null 2 Db|\0 3 \0 0 null null null 0 Dc",
				each(groups.getAnnotationGroupList((short) 3, 0), (JPDBAnnotationGroupProperty g) -> g.m_cAccessType + " "
						+ g.m_nAnnotGroupIndex + " " + g.m_cAnnotationType + " " + g.m_nPageNo + " " + g.m_strAnnotGroupName + " "
						+ g.m_strLoginUserRights + " " + g.m_strOwner + " " + g.m_nOwnerId + " " + new String(g.m_bAnnotationData)));
		// Starting at the second group's position with a count of 2 reads groups 2 and 3, and
		// group 1 is skipped.
		assertEquals("2|3", each(groups.getAnnotationGroupList((short) 2, text.indexOf(a2)),
				(JPDBAnnotationGroupProperty g) -> g.m_nAnnotGroupIndex), "a start position skips the groups before it");

		// The first attachment's ISIndex has both parts, while the second one's "22" has no '#'.
		String t1 = rec("Attachment", "ObjectIndex", 1, "ObjectType", "X", "PageNo", 1, "ISIndex", "11#1",
				"AttachmentName", "Na", "Owner", "Oa", "NoOfObjects", 1, "LoginUserRights", "r1");
		String t2 = rec("Attachment", "ObjectIndex", 2, "ObjectType", "Y", "PageNo", 2, "ISIndex", "22",
				"AttachmentName", "Nb", "Owner", "Ob", "NoOfObjects", 2, "LoginUserRights", "r2");
		// text is reassigned so that the start offset below is taken from the attachment text this
		// parser holds.
		text = "<R>" + t1 + t2 + "</R>";
		XMLParser p = new XMLParser(text);
		// AttachmentName is read into m_strNotes, as the expected strings below show.
		Function<JPDBAttachment, Object> att = a -> a.m_nObjectId + " " + a.m_cObjectType + " " + a.m_nPageNo + " "
				+ a.m_nImageIndex + "#" + a.m_nVolumeIndex + " " + a.m_strNotes + " " + a.m_strOwner + " " + a.m_nNoOfObjects
				+ " " + a.m_strLoginUserRights;
		// ISIndex "22" with no '#' gives image 22 and leaves the volume at 0.
		assertEquals("1 X 1 11#1 Na Oa 1 r1|2 Y 2 22#0 Nb Ob 2 r2", each(p.getAttachment((short) 2), att));
		// Starting at the second attachment's position with a count of 1 reads only that record.
		assertEquals("2 Y 2 22#0 Nb Ob 2 r2", each(p.getAttachment((short) 1, text.indexOf(t2)), att),
				"a start position skips the attachments before it");
	}

	@Test
	void documentServiceFormApplicationAndAuditListsReadEachRecord() {
		// The second service lacks Comment, which checks that it does not take the first one's.
		XMLParser services = reply(rec("Service", "ServiceIndex", 1, "ServiceType", "T1", "HostName", "H1", "DBName", "D1", "Comment", "C1"),
				rec("Service", "ServiceIndex", 2, "ServiceType", "T2", "HostName", "H2", "DBName", "D2"));
		// The missing comment comes back as null, not as the empty string.
		assertEquals("1 T1 H1 D1 C1|2 T2 H2 D2 null", each(services.getServiceList((short) 2), (JPDBServiceProperty s) ->
				s.m_nServiceIndex + " " + s.m_strServiceType + " " + s.m_strHostName + " " + s.m_strDBName + " " + s.m_strComment));

		XMLParser forms = reply(rec("Form", "FormIndex", 1, "FormName", "Fa", "FormType", "T", "Owner", 3, "CreationDateTime", "c1",
				"RevisedDateTime", "r1", "AccessedDateTime", "a1", "DataDefIndex", 4, "DataDefName", "Da", "Comment", "Ca", "FormBuffer", "Ba"),
				rec("Form", "FormIndex", 2, "FormName", "Fb", "FormType", "U", "Owner", 5, "CreationDateTime", "c2",
				"RevisedDateTime", "r2", "AccessedDateTime", "a2", "DataDefIndex", 6, "DataDefName", "Db", "Comment", "Cb", "FormBuffer", "Bb"));
		// FormType is read as a char, and Owner as a number.
		assertEquals("1 Fa T 3 c1 r1 a1 4 Da Ca Ba|2 Fb U 5 c2 r2 a2 6 Db Cb Bb", each(forms.getFormList(2), (JPDBForm f) ->
				f.m_nFormIndex + " " + f.m_strFormName + " " + f.m_cFormType + " " + f.m_nOwner + " " + f.m_strCreatedDateTime + " "
				+ f.m_strRevisedDateTime + " " + f.m_strAccessedDateTime + " " + f.m_nDataDefIndex + " " + f.m_strDataDefName + " "
				+ f.m_strComment + " " + f.m_strFormBuffer));

		// The second application lacks NoOfBytesInIcon and CreatedByAppName.
		XMLParser apps = reply(rec("Application", "NoOfBytesInIcon", 2, "ApplicationIcon", "ic", "CreatedByApp", 1, "CreatedByAppName", "tif"),
				rec("Application", "ApplicationIcon", "jc", "CreatedByApp", 2));
		// The icon text is read as written, and the missing application name is null.
		assertEquals("ic 1 tif|jc 2 null", each(apps.getApplicationList((short) 2), (JPDBApplicationProperty a) ->
				a.m_strApplicationIcon + " " + a.m_nCreatedByApp + " " + a.m_strCreatedByAppName));

		XMLParser audit = reply(rec("AuditLog", "ActionId", 1, "ActionLogId", 11, "ObjectIndex", 111, "ObjectName", "Oa", "ObjectType", "F",
				"UserIndex", 1, "UserName", "Ua", "ActionDateTime", "t1", "NewValue", "n1", "OldValue", "o1"),
				rec("AuditLog", "ActionId", 2, "ActionLogId", 22, "ObjectIndex", 222, "ObjectName", "Ob", "ObjectType", "D",
				"UserIndex", 2, "UserName", "Ub", "ActionDateTime", "t2"));
		// The second record's missing NewValue and OldValue are null rather than the first
		// record's values.
		assertEquals("1 11 111 Oa F 1 Ua t1 n1 o1|2 22 222 Ob D 2 Ub t2 null null", each(audit.getAuditLog((short) 2), (JPDBAuditLog a) ->
				a.m_nActionId + " " + a.m_nActionLogId + " " + a.m_nObjectIndex + " " + a.m_strObjectName + " " + a.m_cObjectType + " "
				+ a.m_nUserIndex + " " + a.m_strUserName + " " + a.m_strActionDateTime + " " + a.m_strNewValue + " " + a.m_strOldValue));

		XMLParser acls = reply(rec("UserGroupACL", "UserGroupIndex", 1, "UserGroupName", "Ua", "UserGroupType", "U", "Rights", "11"),
				rec("UserGroupACL", "UserGroupIndex", 2, "UserGroupName", "Gb", "UserGroupType", "G"));
		// UserGroupIndex, UserGroupName and UserGroupType are read into the object fields
		// m_nObjectIndex, m_strObjectName and m_cObjectType. The missing Rights value is null.
		assertEquals("1 Ua U 11|2 Gb G null", each(acls.getUserGroupACLList((short) 2), (JPDBUserGroupACL a) ->
				a.m_nObjectIndex + " " + a.m_strObjectName + " " + a.m_cObjectType + " " + a.m_strRights));
	}

	@Test
	void alarmAndReminderListsReadEachRecordWithinItsBounds() {
		// Only the second alarm has a Comment, placed last in its record.
		XMLParser alarms = reply(rec("Alarm", "AlarmIndex", 1, "AlarmType", "A", "ObjectType", "D", "ObjectId", 11, "UserIndex", 1,
				"ActionType", 3, "AlarmGenerated", "Y", "AlarmDateTime", "t1", "UserName", "ua", "ObjectName", "oa", "SetByUser", 1,
				"DocumentType", "I", "DocumentSize", 5, "NoOfPages", 1, "ISIndex", "1#1", "CreatedByAppName", "tif", "InformMode", "M"),
				rec("Alarm", "AlarmIndex", 2, "AlarmType", "B", "ObjectType", "F", "ObjectId", 22, "UserIndex", 2, "ActionType", 4,
				"AlarmGenerated", "N", "AlarmDateTime", "t2", "UserName", "ub", "ObjectName", "ob", "SetByUser", 2, "DocumentType", "P",
				"DocumentSize", 6, "NoOfPages", 2, "ISIndex", "2#2", "CreatedByAppName", "pdf", "InformMode", "N", "Comment", "cb"));
		// the first alarm has no comment and does not take the second one's
		assertEquals("1 A D 11 1 3 Y t1 ua oa 1 I 5 1 1#1 tif M null|2 B F 22 2 4 N t2 ub ob 2 P 6 2 2#2 pdf N cb",
				each(alarms.getAlarm((short) 2), (JPDBAlarm a) -> a.m_nAlarmIndex + " " + a.m_cAlarmType + " " + a.m_cObjectType + " "
						+ a.m_nObjectId + " " + a.m_nUserIndex + " " + a.m_nActionType + " " + a.m_cAlarmGenerated + " "
						+ a.m_strAlarmDateTime + " " + a.m_strUserName + " " + a.m_strObjectName + " " + a.m_nSetByUser + " "
						+ a.m_cDocumentType + " " + a.m_nDocumentSize + " " + a.m_nNoOfPages + " " + a.m_strDocImageIndex + " "
						+ a.m_strCreatedByAppName + " " + a.m_cInformMode + " " + a.m_strComment));

		// The second reminder puts Comment before DocumentName, so the order of fields inside a
		// record does not matter to the reader.
		XMLParser reminders = reply(rec("Reminder", "ReminderIndex", 1, "UserIndex", 1, "DocumentIndex", 11, "ReminderDateTime", "t1",
				"DocumentName", "da", "SetByUser", 1, "UserName", "ua", "DocumentType", "I", "DocumentSize", 5, "NoOfPages", 1,
				"ISIndex", "1#1", "CreatedByAppName", "tif", "InformMode", "M"),
				rec("Reminder", "ReminderIndex", 2, "UserIndex", 2, "DocumentIndex", 22, "ReminderDateTime", "t2", "Comment", "cb",
				"DocumentName", "db", "SetByUser", 2, "UserName", "ub", "DocumentType", "P", "DocumentSize", 6, "NoOfPages", 2,
				"ISIndex", "2#2", "CreatedByAppName", "pdf", "InformMode", "N"));
		// The first reminder's missing comment is null, and the second's is read in spite of its
		// position.
		assertEquals("1 1 11 t1 null da 1 ua I 5 1 1#1 tif M|2 2 22 t2 cb db 2 ub P 6 2 2#2 pdf N",
				each(reminders.getReminder((short) 2), (JPDBReminder r) -> r.m_nReminderIndex + " " + r.m_nUserIndex + " "
						+ r.m_nDocIndex + " " + r.m_strReminderDateTime + " " + r.m_strComment + " " + r.m_strDocName + " "
						+ r.m_nSetByUser + " " + r.m_strUserName + " " + r.m_cDocumentType + " " + r.m_nDocumentSize + " "
						+ r.m_nNoOfPages + " " + r.m_strDocImageIndex + " " + r.m_strCreatedByAppName + " " + r.m_cInformMode));
	}

	@Test
	void siteAndVolumeListsReadEachRecord() {
		// One reply holds two records of each of ten kinds. Each getter picks out only its own
		// record tag and ignores the others.
		XMLParser p = reply(rec("ISSite", "Id", 1, "Path", "Pa", "PortId", 11, "DefaultVolPath", "da"),
				rec("ISSite", "Id", 2, "Path", "Pb", "PortId", 22, "DefaultVolPath", "db"),
				rec("ISIdPath", "Id", 70000, "Path", "Pa"), rec("ISIdPath", "Id", 2, "Path", "Pb"),
				rec("ISAddress", "Id", 1, "Path", "Pa", "Address", "Aa", "PortId", 11, "SMSType", 1),
				rec("ISAddress", "Id", 2, "Path", "Pb", "Address", "Ab", "PortId", 22, "SMSType", 2),
				rec("ISReplicate", "DocsReplicated", 5, "SiteId", 1), rec("ISReplicate", "DocsReplicated", 6, "SiteId", 2),
				rec("ISVolReplica", "VolumeIndex", 1, "SiteId", 11, "SiteAddress", "Aa", "PortId", 111, "DefaultVolumePath", "pa"),
				rec("ISVolReplica", "VolumeIndex", 2, "SiteId", 22, "SiteAddress", "Ab", "PortId", 222, "DefaultVolumePath", "pb"),
				rec("ReplicatedDoc", "DocumentISIndex", 7), rec("ReplicatedDoc", "DocumentISIndex", 8),
				rec("VolumeInfo", "VolumeId", 1, "HomeSite", 11), rec("VolumeInfo", "VolumeId", 2, "HomeSite", 22),
				rec("VolumeRepsite", "VolumeId", 3, "SiteId", 33), rec("VolumeRepsite", "VolumeId", 4, "SiteId", 44),
				rec("LockedVolumeBlock", "SiteId", 1, "VolumeId", 2, "VolBlockId", 70000, "LockByUser", 4, "ForProcessId", 5),
				rec("LockedVolumeBlock", "SiteId", 6, "VolumeId", 7, "VolBlockId", 8, "LockByUser", 9, "ForProcessId", 10));
		assertEquals("1 Pa 11 da|2 Pb 22 db", each(p.getISSiteList((short) 2), (JPDBISSite s) ->
				s.m_nId + " " + s.m_strPath + " " + s.m_nPortId + " " + s.m_strDefaultVolPath));
		// An Id of 70000, past the short range, comes back whole.
		assertEquals("70000 Pa|2 Pb", each(p.getISIdPathList(2), (JPDBISIdPath s) -> s.m_nId + " " + s.m_strPath));
		Function<JPDBISAddress, Object> adr = a -> a.m_nId + " " + a.m_strPath + " " + a.m_strAddress + " " + a.m_strPort + " " + a.m_strType;
		assertEquals("1 Pa Aa 11 1|2 Pb Ab 22 2", each(p.getISAddressList((short) 2), adr));
		// The three-argument form with -1 for both extra arguments gives the same list as the
		// two-argument form.
		assertEquals("1 Pa Aa 11 1|2 Pb Ab 22 2", each(p.getISAddressList((short) 2, -1, -1), adr));
		assertEquals("5 1|6 2", each(p.getISReplicateList((short) 2), (JPDBISReplicate r) -> r.m_nDocsReplicated + " " + r.m_nSiteId));
		// In the replica records, SiteId is read into m_nId and SiteAddress into m_strPath.
		assertEquals("1 11 Aa 111 pa|2 22 Ab 222 pb", each(p.getISVolReplicaList(2), (JPDBISVolReplica v) ->
				v.m_nVolumeId + " " + v.m_nId + " " + v.m_strPath + " " + v.m_nPortId + " " + v.m_strDefaultVolPath));
		// Each ReplicatedDoc index is wrapped in a JPDBInteger.
		assertEquals("7|8", each(p.getReplicatedDocsList(2), (JPDBInteger i) -> i.value));
		assertEquals("1 11|2 22", each(p.getVolumeHomesite(2), (JPDBISVolume v) -> v.m_nVolumeId + " " + v.m_nHomeSite));
		// VolumeRepsite records are read into JPDBISVolReplica, with SiteId in m_nId.
		assertEquals("3 33|4 44", each(p.getVolRepList(2), (JPDBISVolReplica v) -> v.m_nVolumeId + " " + v.m_nId));
		// VolBlockId 70000 is read whole. LockByUser goes to m_nUserId and ForProcessId goes to
		// m_nProcId.
		assertEquals("1 2 70000 4 5|6 7 8 9 10", each(p.getlockVolBlockList(2), (JPDBISVolBlockList b) ->
				b.m_nSiteId + " " + b.m_nVolumeId + " " + b.m_nVolBlockId + " " + b.m_nUserId + " " + b.m_nProcId));
	}

	@Test
	void documentBlockAndSizeListsReadEachRecord() {
		// The second document's FileType is a single blank, which checks the blank-value branch.
		String isDoc = rec("ISDoc", "DocIndex", 1, "DocSize", 10, "VolBlockOffset", 100, "FileExt", "tif", "FileType", "I", "DocFlag", "A")
				+ rec("ISDoc", "DocIndex", 2, "DocSize", 20, "VolBlockOffset", 200, "FileExt", "pdf", "FileType", " ", "DocFlag", "B");
		// The Fragment records carry the fields of three different readers, and each reader takes
		// only the ones it needs.
		XMLParser p = reply(isDoc,
				rec("DeletedISDoc", "DocIndex", 3, "DocSize", 30, "VolBlockOffset", 300, "FileExt", "a", "FileType", "I", "DocFlag", "A", "CreatedDate", "d3"),
				rec("DeletedISDoc", "DocIndex", 4, "DocSize", 40, "VolBlockOffset", 400, "FileExt", "b", "FileType", "P", "DocFlag", "B", "CreatedDate", " "),
				rec("Fragment", "VolumeIndex", 1, "VolumeName", "Va", "VolumeBlockSize", 100, "CurrVolBlock", 5, "DefaultVolumePath", "pa",
						"VolumeId", 1, "SiteId", 11, "AvBlocks", 3, "FreeSpace", 4000000000L, "CompBlocks", 4, "FreedSpace", 500, "Id", 1, "Path", "Pa",
						"SpaceFragment", 10, "CurrentOffset", 100),
				rec("Fragment", "VolumeIndex", 2, "VolumeName", "Vb", "VolumeBlockSize", 200, "CurrVolBlock", 6, "DefaultVolumePath", "pb",
						"VolumeId", 2, "SiteId", 22, "AvBlocks", 5, "FreeSpace", 2000, "CompBlocks", 6, "FreedSpace", 700, "Id", 2, "Path", "Pb",
						"SpaceFragment", 20, "CurrentOffset", 200),
				rec("VolBlock", "Id", 31, "VolBlockIndex", 801), rec("VolBlock", "Id", 32, "VolBlockIndex", 802),
				rec("DocsPerVolumePerSite", "DocsExisting", 5, "SiteId", 1, "VolumeId", 2, "DocSizeSum", 5000000000L),
				rec("DocsPerVolumePerSite", "DocsExisting", 6, "SiteId", 3, "VolumeId", 4, "DocSizeSum", 400),
				rec("DocsPerVolumePerSiteBtwDates", "DocsExisting", 7, "SiteId", 5, "VolumeId", 6, "DocSizeSum", 500),
				rec("DocsPerVolumePerSiteBtwDates", "DocsExisting", 8, "SiteId", 7, "VolumeId", 8, "DocSizeSum", 600),
				rec("VolTotalSizeInfo", "SiteId", 1, "VolumeId", 2, "TotalSize", 300), rec("VolTotalSizeInfo", "SiteId", 3, "VolumeId", 4, "TotalSize", 400),
				rec("VolFreeSizeInfo", "SiteId", 5, "VolumeId", 6, "FreeSize", 500), rec("VolFreeSizeInfo", "SiteId", 7, "VolumeId", 8, "FreeSize", 600));
		// The default created date prints as nothing, which the trailing space in the expected
		// strings shows.
		Function<JPDBISDoc, Object> doc = d -> d.m_nDocIndex + " " + d.m_nDocSize + " " + d.m_nVolBlockOffset + " " + d.m_strFileExt
				+ " " + d.m_cFileType + " " + d.m_cDocFlag + " " + d.m_createdDate;
		// a blank type or date keeps the default
		assertEquals("1 10 100 tif I A |2 20 200 pdf \0 B ", each(p.getISDocList(2), doc));
		// CreatedDate "d3" is read, while the blank date of the second record leaves the default.
		assertEquals("3 30 300 a I A d3|4 40 400 b P B ", each(p.getDeletedISDocList(2), doc));
		// The index-size reader fills only the index and the size.
		assertEquals("1 10|2 20", each(p.getISDocIndexSizeList(2), (JPDBISDoc d) -> d.m_nDocIndex + " " + d.m_nDocSize));
		// getVolumesListforSite reads VolumeIndex, VolumeName, VolumeBlockSize, CurrVolBlock and
		// DefaultVolumePath from the Fragment records.
		assertEquals("1 Va 100 5 pa|2 Vb 200 6 pb", each(p.getVolumesListforSite(2), (JPDBISVolumeForSite v) ->
				v.m_nVolumeId + " " + v.m_strVolumeName + " " + v.m_nVolBlockSize + " " + v.m_nCurrentVolBlock + " " + v.m_strDefVolumePath));
		// FreeSpace 4000000000 is past the int range and comes back whole. SiteId lands in
		// m_nHomeSite.
		assertEquals("1 11 3 4000000000 4 500|2 22 5 2000 6 700", each(p.getCompFragmentList(2), (JPDBFragmentComp f) ->
				f.m_nVolumeId + " " + f.m_nHomeSite + " " + f.m_nAvBlocks + " " + f.m_nAvSpace + " " + f.m_nCompBlocks + " " + f.m_nFreedSpace));
		// The same Fragment records give Id, Path, SpaceFragment and CurrentOffset to the fragment
		// list.
		assertEquals("1 Pa 10 100|2 Pb 20 200", each(p.getFragmentList(2), (JPDBFragment f) ->
				f.m_nId + " " + f.m_strPath + " " + f.m_nFragment + " " + f.m_nCurrentOffset));
		assertEquals("31|32", each(p.getRepBlockList(2), (JPDBFragment f) -> f.m_nId));
		// The migration list wraps each VolBlockIndex in a JPDBInteger.
		assertEquals("801|802", each(p.getEligibleVolBlockListForMigration(2), (JPDBInteger i) -> i.value));
		Function<JPDBISReplicateDoc, Object> rep = r -> r.m_nDocsReplicated + " " + r.m_nSiteId + " " + r.m_nVolumeId + " " + r.m_nSumDocSize;
		// DocSizeSum 5000000000 is read whole.
		assertEquals("5 1 2 5000000000|6 3 4 400", each(p.getDocListPerVolPerSite(2), rep));
		assertEquals("7 5 6 500|8 7 8 600", each(p.getDocListPerVolPerSiteBtwDates(2), rep));
		// The total-size records have no DocsExisting, so that field stays 0, and TotalSize goes
		// to m_nSumDocSize.
		assertEquals("0 1 2 300|0 3 4 400", each(p.getSiteVolumeTotalSize(2), rep));
		// FreeSize goes to the same sum field.
		assertEquals("0 5 6 500|0 7 8 600", each(p.getSiteVolumeFreeSize(2), rep));
		// a record without a field does not take the next record's
		XMLParser gaps = reply(rec("VolFreeSizeInfo", "SiteId", 5, "FreeSize", 500), rec("VolFreeSizeInfo", "SiteId", 7, "VolumeId", 8, "FreeSize", 600),
				rec("ISDoc", "DocIndex", 1), rec("ISDoc", "DocIndex", 2, "DocSize", 20), rec("VolBlock", "Id", 31), rec("VolBlock", "Id", 32, "VolBlockIndex", 802),
				rec("DocsPerVolumePerSite", "SiteId", 1), rec("DocsPerVolumePerSite", "DocsExisting", 6),
				rec("DocsPerVolumePerSiteBtwDates", "SiteId", 5), rec("DocsPerVolumePerSiteBtwDates", "DocsExisting", 8),
				rec("VolTotalSizeInfo", "VolumeId", 2), rec("VolTotalSizeInfo", "SiteId", 3), rec("VolumeInfo", "VolumeId", 1), rec("VolumeInfo", "VolumeId", 2, "HomeSite", 22),
				rec("VolumeRepsite", "VolumeId", 3), rec("VolumeRepsite", "VolumeId", 4, "SiteId", 44), rec("LockedVolumeBlock", "VolumeId", 2), rec("LockedVolumeBlock", "SiteId", 6),
				rec("Attachment", "ObjectIndex", 1), rec("Attachment", "ObjectIndex", 2, "PageNo", 3), rec("Form", "FormIndex", 1), rec("Form", "FormIndex", 2, "DataDefIndex", 6),
				rec("Document", "DocumentIndex", 1), rec("Document", "DocumentIndex", 2, "NoOfPages", 5),
				rec("DeletedISDoc", "DocIndex", 3), rec("DeletedISDoc", "DocIndex", 4, "DocSize", 40), rec("ISReplicate", "DocsReplicated", 5), rec("ISReplicate", "SiteId", 2),
				rec("Volume", "VolumeIndex", 1), rec("Volume", "HomeSite", 22), rec("Fragment"), rec("Fragment", "VolumeIndex", 2, "VolumeId", 3, "Id", 4),
				rec("ISVolReplica", "VolumeIndex", 1), rec("ISVolReplica", "SiteId", 22), rec("Reference", "FolderName", "Fa"), rec("Reference", "FolderIndex", 2),
				rec("CabinetStructure", "CabinetName", "Ca"), rec("CabinetStructure", "DSNName", "Db"), rec("Group", "GroupIndex", 1), rec("Group", "MainGroupIndex", 5),
				rec("Folder", "FolderIndex", 1), rec("Folder", "NoOfDocuments", 7), rec("DataDefinition", "DataDefName", "Da"), rec("DataDefinition", "DataDefIndex", 6),
				rec("ReplicatedDoc"), rec("ReplicatedDoc", "DocumentISIndex", 8), rec("Field"), rec("Field", "IndexId", 2, "IndexLength", 3, "IndexAttribute", 4, "UsefulInfoSize", 5),
				rec("User"), rec("User", "UserIndex", 2, "Account", 3, "UserInbox", 4, "UserSentItem", 5, "UserTrash", 6), rec("Version"),
				rec("Version", "DocumentIndex", 2, "ParentFolderIndex", 3, "VersionNo", 4, "DocumentSize", 5, "NoOfPages", 6, "LockByUser", 7, "LockFlag", "Y"),
				rec("KeywordProperty"), rec("KeywordProperty", "KeywordIndex", 2, "GroupIndex", 3), rec("Service"), rec("Service", "ServiceIndex", 2),
				rec("AnnotationGroup"), rec("AnnotationGroup", "AnnotGroupIndex", 2, "PageNo", 3, "OwnerIndex", 4),
				rec("AuditLog"), rec("AuditLog", "ActionId", 2, "ActionLogId", 3, "ObjectIndex", 4, "UserIndex", 5),
				rec("Application"), rec("Application", "ApplicationIcon", "jc", "CreatedByApp", 2), rec("UserGroupACL"), rec("UserGroupACL", "UserGroupIndex", 2),
				rec("ISSite"), rec("ISSite", "Id", 2, "PortId", 3), rec("ISIdPath"), rec("ISIdPath", "Id", 2), rec("ISAddress"), rec("ISAddress", "Id", 2));
		// Record one omits a field that record two has. A 0 in the first slot shows the reader did
		// not go on to take the second record's value, and every reader is checked below in this
		// same way.
		assertEquals("0 5 0 500|0 7 8 600", each(gaps.getSiteVolumeFreeSize(2), rep));
		assertEquals("1 0|2 20", each(gaps.getISDocIndexSizeList(2), (JPDBISDoc d) -> d.m_nDocIndex + " " + d.m_nDocSize));
		assertEquals("1 0|2 20", each(gaps.getISDocList(2), (JPDBISDoc d) -> d.m_nDocIndex + " " + d.m_nDocSize));
		assertEquals("0|802", each(gaps.getEligibleVolBlockListForMigration(2), (JPDBInteger i) -> i.value));
		assertEquals("0|6", each(gaps.getDocListPerVolPerSite(2), (JPDBISReplicateDoc r) -> r.m_nDocsReplicated));
		assertEquals("0|8", each(gaps.getDocListPerVolPerSiteBtwDates(2), (JPDBISReplicateDoc r) -> r.m_nDocsReplicated));
		assertEquals("0|3", each(gaps.getSiteVolumeTotalSize(2), (JPDBISReplicateDoc r) -> r.m_nSiteId));
		assertEquals("1 0|2 22", each(gaps.getVolumeHomesite(2), (JPDBISVolume v) -> v.m_nVolumeId + " " + v.m_nHomeSite));
		assertEquals("3 0|4 44", each(gaps.getVolRepList(2), (JPDBISVolReplica v) -> v.m_nVolumeId + " " + v.m_nId));
		assertEquals("0|6", each(gaps.getlockVolBlockList(2), (JPDBISVolBlockList b) -> b.m_nSiteId));
		assertEquals("0|3", each(gaps.getAttachment((short) 2), (JPDBAttachment a) -> a.m_nPageNo));
		assertEquals("0|6", each(gaps.getFormList(2), (JPDBForm f) -> f.m_nDataDefIndex));
		assertEquals("0|5", each(gaps.getDocumentList((short) 2), (JPDBDocumentProperty d) -> d.m_nNoOfPages));
		assertEquals("0|40", each(gaps.getDeletedISDocList(2), (JPDBISDoc d) -> d.m_nDocSize));
		assertEquals("0|2", each(gaps.getISReplicateList((short) 2), (JPDBISReplicate r) -> r.m_nSiteId));
		assertEquals("0|22", each(gaps.getVolumeList(2), (JPDBISVolume v) -> v.m_nHomeSite));
		assertEquals("0|2", each(gaps.getVolumesListforSite(2), (JPDBISVolumeForSite v) -> v.m_nVolumeId));
		assertEquals("0|3", each(gaps.getCompFragmentList(2), (JPDBFragmentComp f) -> f.m_nVolumeId));
		assertEquals("0|4", each(gaps.getFragmentList(2), (JPDBFragment f) -> f.m_nId));
		assertEquals("0|22", each(gaps.getISVolReplicaList(2), (JPDBISVolReplica v) -> v.m_nId));
		assertEquals("0|2", each(gaps.getReferenceList((short) 2), (JPDBReference r) -> r.m_nFolderIndex));
		// The missing DSN name of a cabinet comes back as the empty string, unlike the null
		// strings of other readers.
		assertEquals("|Db", each(gaps.getCabinetList((short) 2), (JPDBCabinetStructure c) -> c.m_strDSNName));
		assertEquals("0|5", each(gaps.getGroupList((short) 2), (JPDBGroupProperty g) -> g.m_nMainGroupIndex));
		assertEquals("0|7", each(gaps.getFolderList((short) 2), (JPDBFolderProperty f) -> f.m_nNoOfDocs));
		assertEquals("0|6", each(gaps.getDataDefList((short) 2), (JPDBDataDefProperty d) -> d.m_nDataDefIndex));
		// A ReplicatedDoc without an index gives a null entry, while the list still holds two
		// entries.
		assertEquals("null|8", each(gaps.getReplicatedDocsList(2), (JPDBInteger i) -> i == null ? null : i.value));
		// getDataList reads the Field records starting from position 0.
		assertEquals("0|2", each(gaps.getDataList(0, (short) 2), (JPDBIdValues d) -> d.Id));
		assertEquals("0 0|2 3", each(gaps.getGlobalIndexList(0, (short) 2), (JPDBGlobalIndexProperty g) -> g.m_nIndexId + " " + g.m_nIndexLength));
		assertEquals("0 0 0|3 4 5", each(gaps.getDataDefFieldList(0, (short) 2), (JPDBDataDefFieldProperty f) ->
				f.m_nIndexLength + " " + f.m_nIndexAttribute + " " + f.m_nUsefulInfoSize));
		assertEquals("0 0 0 0 0|2 3 4 5 6", each(gaps.getUserList((short) 2), (JPDBUserProperty u) ->
				u.m_nUserIndex + " " + u.m_nAccount + " " + u.m_nUserInbox + " " + u.m_nUserSentItem + " " + u.m_nUserTrash));
		// VersionNo 4 becomes the BigDecimal 4. The first version keeps a null version number and
		// a '\0' lock flag.
		assertEquals("0 0 null 0 0 0 \0|2 3 4 5 6 7 Y", each(gaps.getVersionList((short) 2), (JPDBVersionProperty v) -> v.m_nDocIndex + " "
				+ v.m_nParentFolderIndex + " " + v.m_bdVersionNo + " " + v.m_nDocumentSize + " " + v.m_nNoOfPages + " " + v.m_nLockByUser + " " + v.m_cLockFlag));
		assertEquals("0 0|2 3", each(gaps.getKeywordsList((short) 2), (JPDBKeywordProperty k) -> k.m_nKeywordIndex + " " + k.m_nGroupId));
		assertEquals("0|2", each(gaps.getServiceList((short) 2), (JPDBServiceProperty s) -> s.m_nServiceIndex));
		// The annotation reader starts at position 0, so both AnnotationGroup records are read.
		assertEquals("0 0 0|2 3 4", each(gaps.getAnnotationGroupList((short) 2, 0), (JPDBAnnotationGroupProperty a) ->
				a.m_nAnnotGroupIndex + " " + a.m_nPageNo + " " + a.m_nOwnerId));
		assertEquals("0 0 0 0|2 3 4 5", each(gaps.getAuditLog((short) 2), (JPDBAuditLog a) ->
				a.m_nActionId + " " + a.m_nActionLogId + " " + a.m_nObjectIndex + " " + a.m_nUserIndex));
		// The missing application icon gives the empty string, not null.
		assertEquals(" 0|jc 2", each(gaps.getApplicationList((short) 2), (JPDBApplicationProperty a) -> a.m_strApplicationIcon + " " + a.m_nCreatedByApp));
		assertEquals("0|2", each(gaps.getUserGroupACLList((short) 2), (JPDBUserGroupACL a) -> a.m_nObjectIndex));
		assertEquals("0 0|2 3", each(gaps.getISSiteList((short) 2), (JPDBISSite s) -> s.m_nId + " " + s.m_nPortId));
		assertEquals("0|2", each(gaps.getISIdPathList(2), (JPDBISIdPath s) -> s.m_nId));
		assertEquals("0|2", each(gaps.getISAddressList((short) 2), (JPDBISAddress a) -> a.m_nId));
		// The three-argument address form checks the same gap.
		assertEquals("0|2", each(gaps.getISAddressList((short) 2, -1, -1), (JPDBISAddress a) -> a.m_nId));
	}

	@Test
	void moveDocListReadsEachStatusFromItsOwnRecord() {
		// Only the second record has MigrationStatus, which checks that the first one keeps its
		// default.
		String m1 = rec("MoveDoc", "Id", 1, "SourceVolumeId", 2, "SourceSiteId", 3, "SourceVolBlockId", 4, "ImageIndex", 5,
				"DocSize", 6, "DocIndex", 7, "DestinationVolumeId", 8, "DestinationSiteId", 9, "ScheduledTime", "t1");
		String m2 = rec("MoveDoc", "Id", 11, "SourceVolumeId", 12, "SourceSiteId", 13, "SourceVolBlockId", 14, "ImageIndex", 15,
				"DocSize", 16, "DocIndex", 17, "DestinationVolumeId", 18, "DestinationSiteId", 19, "MigrationStatus", "D", "ScheduledTime", "t2");
		// Status after the records, as a converted reply may put it
		XMLParser p = new XMLParser("<R>" + m1 + m2 + t("Status", 0) + "</R>");
		// The first record's status stays '\0' rather than taking "D" from the second. The Status
		// tag after the records does not upset the count.
		assertEquals("1 2 3 4 5 6 7 8 9 \0 t1|11 12 13 14 15 16 17 18 19 D t2", each(p.getMoveDocList(2), (JPDBMoveDoc d) ->
				d.id + " " + d.sourceVolumeId + " " + d.sourceSiteId + " " + d.sourceVolBlockId + " " + d.imageIndex + " " + d.docSize
				+ " " + d.docIndex + " " + d.destinationVolumeId + " " + d.destinationSiteId + " " + d.migrationStatus + " " + d.scheduledTime));
		// a record without a source volume does not take the next record's
		assertEquals("0|5", each(reply(rec("MoveDoc", "Id", 1), rec("MoveDoc", "Id", 2, "SourceVolumeId", 5)).getMoveDocList(2), (JPDBMoveDoc d) -> d.sourceVolumeId));
	}

	// ---- missing and malformed tags ----

	@Test
	void aMissingTagLeavesTheFieldAtItsDefault() {
		// With only the header present, every getter below takes its missing-tag branch.
		XMLParser empty = reply();
		JPDBFolderProperty folder = empty.getFolderProperty();
		// Defaults are 0 for numbers, null for strings and '\0' for chars. The folder data vector
		// exists and is empty, not null.
		assertEquals("0 null \0 0", folder.m_nFolderIndex + " " + folder.m_strFolderName + " " + folder.m_cReferenceFlag + " " + folder.m_vFolderData.size());
		// CabinetType is present but empty.
		JPDBCabinetProperty cabinet = reply(t("CabinetName", "Cab"), t("CabinetType", "")).getCabinetProperty();
		assertEquals("Cab \0 0", cabinet.m_strCabinetName + " " + cabinet.m_cCabinetType + " " + cabinet.m_nSecurityLevel, "an empty flag keeps its default");
		assertEquals("0 null", empty.getKeywordProperty().m_nKeywordIndex + " " + empty.getKeywordProperty().m_strKeywordValue);
		assertEquals("0 null", empty.getServiceProperty().m_nServiceIndex + " " + empty.getServiceProperty().m_strHostName);
		assertArrayEquals(new byte[0], empty.getAnnotationGroupProperty().m_bAnnotationData, "no data gives an empty array");
		// Each single-record getter still returns an object whose key number is 0, instead of null
		// or an exception.
		assertEquals(0, empty.getAttachment().m_nObjectId);
		assertEquals(0, empty.getForm().m_nFormIndex);
		assertEquals(0, empty.getFTSDocument().m_nFtsIndex);
		assertEquals(0, empty.getDocumentProperty().m_nDocumentIndex);
		assertEquals(0, empty.getUserProperty().m_nUserIndex);
		assertNull(empty.getGroupProperty().m_strGroupName);
		assertEquals(0, empty.getDataDefProperty().m_vFieldList.size());
		assertEquals(0, empty.getDataDefFieldProperty().m_nIndexId);
		assertEquals(0, empty.getGlobalIndexProperty().m_nIndexId);
		assertEquals(0, empty.getApplicationProperty().m_nCreatedByApp);
		assertEquals(0, empty.getAlarm().m_nAlarmIndex);
		assertEquals(0, empty.getReminder().m_nReminderIndex);
		assertEquals(0, empty.getMessage().m_nSize);
		// list entries: a missing index gives a null entry or a default one; the count still holds
		assertNull(reply(rec("ReplicatedDoc", "Other", 1)).getReplicatedDocsList(1).get(0));
		// A VolBlock with no index gives a JPDBInteger holding 0, while a ReplicatedDoc without
		// one gives null.
		assertEquals(0, ((JPDBInteger) reply(rec("VolBlock", "Other", 1)).getEligibleVolBlockListForMigration(1).get(0)).value);
		// the four size fields share one try: a missing site id leaves the volume and sum unread
		assertEquals("5 0 0 0", each(reply(rec("DocsPerVolumePerSite", "DocsExisting", 5, "VolumeId", 2, "DocSizeSum", 3))
				.getDocListPerVolPerSite(1), (JPDBISReplicateDoc r) -> r.m_nDocsReplicated + " " + r.m_nSiteId + " " + r.m_nVolumeId + " " + r.m_nSumDocSize));
	}

	@Test
	void fieldDataSlotsForMissingParts() {
		// The Field has only IndexId and IndexValue, so every other part of its joined value has
		// to be filled in.
		String field = "<Fields>" + rec("Field", "IndexId", 4, "IndexValue", "V") + "</Fields>";
		// Read as folder data.
		JPDBIdValues f = (JPDBIdValues) reply("<Folder>", field, "</Folder>").getFolderProperty().m_vFolderData.get(0);
		assertEquals(4, f.Id);
		// The value joins five parts with FF: a blank, '\0', 0, 0 and then the value, with no
		// trailing separator.
		assertEquals(" " + FF + "\0" + FF + "0" + FF + "0" + FF + "V", f.Value);
		JPDBIdValues d = (JPDBIdValues) reply("<DataDefinition>", field, "</DataDefinition>").getDocumentProperty().m_vDocumentData.get(0);
		// The document reader fills the same gaps differently: two blanks, 0, 0 and the value,
		// followed by a trailing FF.
		assertEquals(" " + FF + " " + FF + "0" + FF + "0" + FF + "V" + FF, d.Value);
		// IndexLength "x" is not a number.
		JPDBDataDefFieldProperty bad = (JPDBDataDefFieldProperty) reply(rec("Field", "IndexId", 1, "IndexLength", "x"))
				.getDataDefFieldList(0, (short) 1).get(0);
		assertEquals("1 0", bad.m_nIndexId + " " + bad.m_nIndexLength, "a non-numeric length reads as 0");
	}

	@Test
	void malformedValuesKeepTheirDefaultsAndRequiredTagsEndTheCall() {
		// an empty, blank, non-numeric or out-of-range number is logged; that field keeps its default, the rest are read
		JPDBUserProperty user = reply(t("UserIndex", "x"), t("Name", "n")).getUserProperty();
		// A non-numeric UserIndex leaves 0, and Name after it is still read.
		assertEquals("0 n", user.m_nUserIndex + " " + user.m_strUserName);
		JPDBFolderProperty folder = reply(t("FolderIndex", ""), t("FolderName", "F")).getFolderProperty();
		// An empty FolderIndex is treated like a non-numeric one.
		assertEquals("0 F", folder.m_nFolderIndex + " " + folder.m_strFolderName);
		JPDBDocumentProperty doc = reply(t("OwnerIndex", 40000), t("DocumentName", "D")).getDocumentProperty();
		// OwnerIndex 40000 is rejected and leaves 0, while the document name is still read.
		assertEquals("0 D", doc.m_nOwnerId + " " + doc.m_strDocumentName);
		JPDBVersionProperty version = reply(t("VersionNo", "1.x"), t("DocumentIndex", 1), t("ParentFolderIndex", 1), t("Name", "V")).getVersionProperty();
		// "1.x" is not a decimal, so the version number stays null and the name is still set.
		assertEquals("null V", version.m_bdVersionNo + " " + version.m_strName);
		// The list form of the alarm reader handles a bad index in the same way as the single
		// form.
		assertEquals("0 A", each(reply(rec("Alarm", "AlarmIndex", "x", "AlarmType", "A")).getAlarm((short) 1), (JPDBAlarm a) -> a.m_nAlarmIndex + " " + a.m_cAlarmType));
		JPDBAlarm alarm = reply(t("AlarmIndex", "x"), t("AlarmType", "A")).getAlarm();
		assertEquals("0 A", alarm.m_nAlarmIndex + " " + alarm.m_cAlarmType);
		// " 1" with a leading space is not trimmed before parsing, so it reads as 0.
		assertEquals("0 2", each(reply(rec("Reminder", "ReminderIndex", " 1", "UserIndex", 2)).getReminder((short) 1), (JPDBReminder r) -> r.m_nReminderIndex + " " + r.m_nUserIndex));
		JPDBMessage message = reply(t("Size", "1.5"), t("MessageFolderId", 7)).getMessage();
		// "1.5" is not an integer, so the size stays 0 and the next field is read.
		assertEquals("0 7", message.m_nSize + " " + message.m_nMessageFolderId);
		assertEquals("0 3", each(reply(rec("Attachment", "ObjectIndex", "", "PageNo", 3)).getAttachment((short) 1), (JPDBAttachment a) -> a.m_nObjectId + " " + a.m_nPageNo));
		// An empty Id leaves 0 in a move-doc record.
		assertEquals("0 3", each(reply(rec("MoveDoc", "Id", "", "SourceSiteId", 3)).getMoveDocList(1), (JPDBMoveDoc d) -> d.id + " " + d.sourceSiteId));
		// A non-numeric IndexId leaves 0, while IndexLength is still read.
		assertEquals("0 4", each(reply(rec("Field", "IndexId", "x", "IndexLength", 4)).getGlobalIndexList(0, (short) 1), (JPDBGlobalIndexProperty g) -> g.m_nIndexId + " " + g.m_nIndexLength));
		JPDBSearchProperty search = reply(t("SearchScope", ""), t("OrderBy", 2)).getSearchProperty();
		// An empty SearchScope leaves 0, and OrderBy is still read.
		assertEquals("0 2", search.m_nSearchScope + " " + search.m_nOrderBy);
		// a folder of a list without its parent index keeps the default parent
		assertEquals("1 0 F", each(reply(rec("Folder", "FolderIndex", 1, "FolderName", "F")).getFolderList((short) 1), (JPDBFolderProperty f) ->
				f.m_nFolderIndex + " " + f.m_nParentFolderIndex + " " + f.m_strFolderName));
		// tags read outside any try block
		assertThrows(StringIndexOutOfBoundsException.class, () -> reply(t("ParentFolderIndex", 1)).getVersionProperty());
		// A version record holding only ParentFolderIndex makes the list reader throw too, so the
		// call ends without a partial list.
		assertThrows(StringIndexOutOfBoundsException.class, () -> reply(rec("Version", "ParentFolderIndex", 1)).getVersionList((short) 1));
		// A Field without IndexId under Fields makes the folder getter throw.
		assertThrows(StringIndexOutOfBoundsException.class, () -> reply("<Fields>", rec("Field", "IndexValue", "v"), "</Fields>").getFolderProperty());
		// The same Field under DataDefinition makes the document getter throw.
		assertThrows(StringIndexOutOfBoundsException.class, () -> reply("<DataDefinition>", rec("Field", "IndexValue", "v"), "</DataDefinition>").getDocumentProperty());
		// An Aliases block that is never closed makes the alias reader throw.
		assertThrows(StringIndexOutOfBoundsException.class, () -> reply("<Aliases>", t("Alias", "a")).getAliasListForAllKeywordsInDict((short) 1));
		// A reply with SiteId but none of the other site tags makes the address reader throw.
		assertThrows(StringIndexOutOfBoundsException.class, () -> reply(t("SiteId", 1)).getISAddressList((short) 1, -1));
		// ISIndex: one number sets only the image index, a bad number is logged and leaves both
		JPDBVersionProperty one = reply(t("DocumentIndex", 1), t("ParentFolderIndex", 2), t("ISIndex", 12)).getVersionProperty();
		// ISIndex "12" sets the image index to 12 and leaves the volume at 0, and the missing
		// VersionNo stays null.
		assertEquals("12 0 null", one.m_nImageIndex + " " + one.m_nVolumeIndex + " " + one.m_bdVersionNo);
		JPDBAttachment bad = reply(t("ISIndex", "x#3")).getAttachment();
		// In "x#3" the image part is not a number, so the volume stays 0 even though its own part
		// is numeric.
		assertEquals("0 0", bad.m_nImageIndex + " " + bad.m_nVolumeIndex);
		// BigDecimal.equals compares scale as well as value, so this passes only if "2.50" keeps
		// its two decimal places.
		assertEquals(new BigDecimal("2.50"), reply(t("DocumentIndex", 1), t("ParentFolderIndex", 2), t("VersionNo", "2.50")).getVersionProperty().m_bdVersionNo);
	}
}
