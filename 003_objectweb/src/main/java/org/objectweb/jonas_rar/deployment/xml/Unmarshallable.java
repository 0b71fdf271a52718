/*
 * A SAX content handler that also keeps links to two other handlers of its own kind, a current
 * node and a parent node, each readable and settable.
 */
package org.objectweb.jonas_rar.deployment.xml;

import org.xml.sax.ContentHandler;

public interface Unmarshallable extends ContentHandler {

    /** Method getCurrentUNode */
    Unmarshallable getCurrentUNode();
    /** Method setCurrentUNode */
    void setCurrentUNode(Unmarshallable node);
    /** Method getParentUNode */
    Unmarshallable getParentUNode();
    /** Method setParentUNode */
    void setParentUNode(Unmarshallable node);

}
