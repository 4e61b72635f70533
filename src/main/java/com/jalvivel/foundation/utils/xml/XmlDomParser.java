/*
 * Reads an XML file through DOM and returns its name and value texts as one flat list of
 * alternating entries. Before the document is built, the factory is set not to load external
 * entities or DTDs.
 */
package com.jalvivel.foundation.utils.xml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class XmlDomParser {
    public static List<String> xmlParser(String xmlfilePath) {
        List<String> list = new ArrayList<String>();
        try {
            File file = new File(xmlfilePath);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            disableExternalEntities(factory);
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(file);

            // Only the count of String elements is used. For each index i, the i-th name and i-th
            // value elements anywhere in the document are paired, so two String elements give
            // name0, value0, name1, value1.
            NodeList list2 = document.getElementsByTagName("String");

            for (int i = 0; i < list2.getLength(); i++) {
                String name = document.getElementsByTagName("name").item(i).getFirstChild().getNodeValue();
                String value = document.getElementsByTagName("value").item(i).getFirstChild().getNodeValue();
                list.add(name);
                list.add(value);
            }

        } catch (Exception e) {
            // Any failure is printed, and whatever was gathered before it is returned; an
            // unreadable file gives an empty list instead of an exception.
            e.printStackTrace();
        }

        return list;
    }

    // Turns off external entity and DTD loading; features the parser does not support are skipped
    private static void disableExternalEntities(DocumentBuilderFactory factory) {
        String[] features = {
                "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities",
                "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        for (String feature : features) {
            try {
                factory.setFeature(feature, false);
            } catch (ParserConfigurationException e) {
                // not supported by this parser
            }
        }
        // Keeps entity references as nodes instead of replacing them with their text.
        factory.setExpandEntityReferences(false);
    }
}
