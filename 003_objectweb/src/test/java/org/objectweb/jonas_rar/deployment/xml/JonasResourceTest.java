/*
 * Checks jonas-resource descriptors: a full read, write and read of a classpath resource, the
 * DOCTYPE that setDocType produces, and & surviving inside a nested element value. Each round trip
 * reparses only the text that marshal wrote.
 */
package org.objectweb.jonas_rar.deployment.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class JonasResourceTest {

    /**
     * Two config properties are expected, and index 1, the second in document order, holds user
     * and sa.
     */
    private static void check(JonasResource r) {
        assertEquals("jdbc_1", r.getJndiname().getValue());
        assertEquals("JDBC_DM", r.getRarlink().getValue());
        assertEquals("true", r.getLogEnabled().getValue());
        assertEquals("20", r.getPoolParams().getPoolMax().getValue());
        assertEquals("select 1", r.getJdbcConnParams().getJdbcTestStatement().getValue());
        assertEquals(2, r.getJonasConfigPropertyList().size());
        JonasConfigProperty p = (JonasConfigProperty) r.getJonasConfigPropertyList().get(1);
        assertEquals("user", p.getJonasConfigPropertyName().getValue());
        assertEquals("sa", p.getJonasConfigPropertyValue().getValue());
    }

    @Test
    public void readWriteReadJonasResource() throws IOException {
        // The resource is read from the classpath root as UTF-8.
        JonasResource r = JonasResourceImpl.unmarshal(
                new InputStreamReader(getClass().getResourceAsStream("/jonas-resource.xml"), "UTF-8"));
        check(r);
        StringWriter out = new StringWriter();
        r.marshal(out);
        check(JonasResourceImpl.unmarshal(new StringReader(out.toString())));
    }

    /** setDocType takes (publicId, systemId, dtdName): the DOCTYPE must name the root first. */
    @Test
    public void setDocTypeFollowsItsParameterNames() throws IOException {
        JdbcConnParams params = new JdbcConnParamsImpl();
        // Arguments are the public id, the system id and the root name, and the DOCTYPE must begin
        // with the root name.
        params.setDocType("-//P//DTD X//EN", "x.dtd", "jdbc-conn-params");
        StringWriter out = new StringWriter();
        params.marshal(out);
        assertTrue(out.toString(), out.toString().contains("<!DOCTYPE jdbc-conn-params PUBLIC \"-//P//DTD X//EN\" \"x.dtd\">"));

        JdbcTestStatement statement = new JdbcTestStatementImpl();
        // With a null public id the DOCTYPE takes the SYSTEM form, with only the system id.
        statement.setDocType(null, "s.dtd", "jdbc-test-statement");
        out = new StringWriter();
        statement.marshal(out);
        assertTrue(out.toString(), out.toString().contains("<!DOCTYPE jdbc-test-statement SYSTEM \"s.dtd\">"));
    }

    /** A value holding & is written as &amp; and reads back the same. */
    @Test
    public void ampersandInValueComesBack() throws IOException {
        // The & is escaped in the input, two levels down inside the root.
        JonasResource r = JonasResourceImpl.unmarshal(new StringReader("<jonas-resource><jonas-config-property>"
                + "<jonas-config-property-value>jdbc:x?a=1&amp;b=2</jonas-config-property-value>"
                + "</jonas-config-property></jonas-resource>"));
        StringWriter out = new StringWriter();
        r.marshal(out);
        JonasConfigProperty p = (JonasConfigProperty) JonasResourceImpl.unmarshal(new StringReader(out.toString()))
                .getJonasConfigPropertyList().get(0);
        // After writing and reading again, the URL has a single &.
        assertEquals("jdbc:x?a=1&b=2", p.getJonasConfigPropertyValue().getValue());
    }
}
