/*
 * Converts a small request from XML to JSON and back, checks that malformed JSON or XML raises
 * IOException, and runs each converter's main with System.out captured to check the sample it
 * prints.
 */
package Jdts.Parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** Job 19: XML to JSON and back, and each converter's sample. */
class ConverterTest {

	@Test
	void xmlToJsonDropsTheRootAndBack() throws Exception {
		String json = XmlToJsonConverter.convertXmlToJson(
				"<NGOISAddDocument_Input><Option>NGOISAddDocument</Option><DocumentSize>390617</DocumentSize></NGOISAddDocument_Input>");
		// The root element is dropped and the number 390617 stays a JSON string.
		assertEquals("{\"Option\":\"NGOISAddDocument\",\"DocumentSize\":\"390617\"}", json);
		String xml = JSONToXMLConverter.convertJsonToXml(json);
		assertTrue(xml.startsWith("<?xml"), xml);
		assertTrue(xml.contains("<Option>NGOISAddDocument</Option><DocumentSize>390617</DocumentSize>"), xml);
		assertThrows(IOException.class, () -> JSONToXMLConverter.convertJsonToXml("{\"status\":"));
		assertThrows(IOException.class, () -> XmlToJsonConverter.convertXmlToJson("<a><b></a>"));
	}

	@Test
	void samplesPrintTheirConversion() {
		// System.out is restored in finally, so a main that throws cannot leave the JVM's output
		// redirected.
		PrintStream saved = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			XmlToJsonConverter.main(new String[0]);
			JSONToXMLConverter.main(new String[0]);
		} finally {
			System.setOut(saved);
		}
		String printed = out.toString();
		assertTrue(printed.contains("Output JSON {\"Option\":\"NGOISAddDocument\",\"CabinetName\":\"demosql22jan\""), printed);
		assertTrue(printed.contains("<volumeName>imagevolume</volumeName>"), printed);
	}
}
