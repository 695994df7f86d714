/*
 * Converts JSON text to XML through Jackson's tree model. The JSON is parsed into a JsonNode,
 * which an XmlMapper then serializes with an XML declaration at the front. main runs the
 * conversion on a fixed sample and prints the input and the output.
 */
package Jdts.Parser;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.fasterxml.jackson.dataformat.xml.ser.ToXmlGenerator;

import java.io.IOException;

public class JSONToXMLConverter {

    public static void main(String[] args) {
		String json = "{\r\n"
				+ "    \"status\": 0,\r\n"
				+ "    \"documentIndex\": 1,\r\n"
				+ "    \"volBlockIndex\": 0,\r\n"
				+ "    \"volBlockPath\": \"SMS:DEMOORCLSP2LABEL\",\r\n"
				+ "    \"documentOffset\": 819582,\r\n"
				+ "    \"volumeName\": \"imagevolume\",\r\n"
				+ "    \"volBlockSize\": 50,\r\n"
				+ "    \"replicateType\": \"L\",\r\n"
				+ "    \"siteId\": 1,\r\n"
				+ "    \"siteAddress\": \"127.0.0.1\",\r\n"
				+ "    \"portId\": 900,\r\n"
				+ "    \"smstype\": 1\r\n"
				+ "}";

        // An IOException raised by malformed input is caught and dropped, so on failure only the
        // input line is printed.
        try {
            System.out.println("Input JSON : " +json);
            String xml = convertJsonToXml(json);
            System.out.println("Output XML " + xml);
        } catch (IOException e) {
            
        }
    }

    public static String convertJsonToXml(String json) throws IOException {
        ObjectMapper objectMapper = new ObjectMapper();
        JsonNode jsonNode = objectMapper.readTree(json);
        
        // New mappers are built on each call, so no configuration or state is shared between
        // calls.
        XmlMapper xmlMapper = new XmlMapper();
        xmlMapper.configure(ToXmlGenerator.Feature.WRITE_XML_DECLARATION, true);
        
        // Each top-level JSON field becomes a child element of the root, e.g. "status": 0 becomes
        // <status>0</status>.
        return xmlMapper.writeValueAsString(jsonNode);
    }
}
