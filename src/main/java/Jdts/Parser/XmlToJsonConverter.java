/*
 * Converts XML text to JSON by reading it into a JsonNode tree with XmlMapper and writing that
 * tree out with a plain ObjectMapper. main runs the conversion on a fixed request document and
 * prints both forms.
 */
package Jdts.Parser;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class XmlToJsonConverter {

    public static void main(String[] args) {
        String xml = "<?xml version=\"1.0\"?>\r\n"
        		+ "<NGOISAddDocument_Input>\r\n"
        		+ "  <Option>NGOISAddDocument</Option>\r\n"
        		+ "  <CabinetName>demosql22jan</CabinetName>\r\n"
        		+ "  <VolumeIndex>1</VolumeIndex>\r\n"
        		+ "  <DocumentSize>390617</DocumentSize>\r\n"
        		+ "  <UserIndex>2</UserIndex>\r\n"
        		+ "  <ActualDocumentSize>390617</ActualDocumentSize>\r\n"
        		+ "  <IsDocumentEncrypted>N</IsDocumentEncrypted>\r\n"
        		+ "  <FileExt>jpg</FileExt>\r\n"
        		+ "  <CurrentVersion>11200</CurrentVersion>\r\n"
        		+ "</NGOISAddDocument_Input>\r\n" 		+ "\r\n"
        		+ "\r\n"
        		+ "";
        // An IOException raised by malformed XML is caught and dropped, so on failure only the
        // input is printed.
        try {
            System.out.println("Input XML : " +xml);
            String json = convertXmlToJson(xml);
            System.out.println("Output JSON " + json);
        } catch (IOException e) {
            
        }
    }

    /**
     * The root element's name is not kept: its children become the top-level JSON fields, and leaf
     * values come out as strings, e.g. <VolumeIndex>1</VolumeIndex> yields "VolumeIndex":"1".
     */
    public static String convertXmlToJson(String xmlString) throws IOException {
        XmlMapper xmlMapper = new XmlMapper();
        // The bytes are UTF-8, the encoding the parser reads when the declaration names none.
        JsonNode node = xmlMapper.readTree(xmlString.getBytes(StandardCharsets.UTF_8));
        
        // No pretty printer is enabled, so the JSON is written on a single line without
        // indentation.
        ObjectMapper jsonMapper = new ObjectMapper();
        return jsonMapper.writeValueAsString(node);
    }
}
