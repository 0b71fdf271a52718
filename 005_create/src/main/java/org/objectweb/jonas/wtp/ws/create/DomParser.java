package org.objectweb.jonas.wtp.ws.create;

import com.bull.eclipse.CallTrace.TracePackage;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads an XML file (the generated WSDL) into a DOM and finds elements in it by their name as
 * written, prefix included (e.g. wsdl:message).
 */
public class DomParser {
    // tracer
    private static final String myClass = "<DomParser>.";
    private static TracePackage tP = TracePackage.getTracePackage();

    /** root element, null when the file could not be read */
    private Node domRoot;

    public DomParser(String fileName) {
        String myMethod = myClass + "DomParser";
        tP.ctrace(myMethod, "fileName: " + fileName);
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(fileName));
            domRoot = doc.getDocumentElement();
        } catch (Exception e) {
            tP.etrace(99, myMethod, e);
            return;
        }
        tP.etrace(1, myMethod);
    }

    public Node getDomRoot() {
        return domRoot;
    }

    /**
     * Finds the first element below a node, in document order, with that name and, when
     * attrName is not null, that attribute value.
     *
     * @return the element, or null
     */
    public Node findNode(Node start, String tagName, String attrName, String attrValue) {
        if (start == null) {
            return null;
        }
        NodeList children = start.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            if (child.getNodeName().equals(tagName)
                    && (attrName == null || attrValue != null && attrValue.equals(getAttributeValue(child, attrName)))) {
                return child;
            }
            Node found = findNode(child, tagName, attrName, attrValue);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * @return the attribute value, or null when the element has no such attribute
     */
    public String getAttributeValue(Node node, String attrName) {
        Element element = (Element) node;
        return element.hasAttribute(attrName) ? element.getAttribute(attrName) : null;
    }
}
