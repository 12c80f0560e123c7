/*
 * Fetches XML text over HTTP, parses it into a DOM document, and reads child tag text from its
 * elements. These are three separate calls: a caller fetches first, parses the returned string,
 * and then walks the elements it finds.
 */
package com.belvarel.addons.mods.minecraftpe.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads XML (the FAQ) from a URL or a string and the text of an entry's child tags.
 */
public class XMLParser {

    /**
     * Blocking GET; call it off the main thread. The body is read as UTF-8.
     */
    public String getXmlFromUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // getInputStream throws an IOException on an HTTP error status, so only a successful
            // body is read.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            // disconnect runs even when reading throws, so the connection is not left open.
            connection.disconnect();
        }
    }

    public Document getDomElement(String xml) throws ParserConfigurationException, SAXException, IOException {
        // The factory's defaults are used, so the parser is not namespace-aware and tag names
        // match exactly as written.
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        return builder.parse(new InputSource(new StringReader(xml)));
    }

    /**
     * The text of the first child element named tag, or "" when the element has none.
     */
    public String getValue(Element item, String tag) {
        // getElementsByTagName searches all descendants in document order, not only direct
        // children.
        NodeList nodes = item.getElementsByTagName(tag);
        if (nodes.getLength() == 0)
            return "";
        return nodes.item(0).getTextContent();
    }
}
