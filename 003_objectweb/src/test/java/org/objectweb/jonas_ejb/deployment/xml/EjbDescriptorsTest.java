/*
 * Checks three descriptor types by reading each from a classpath resource, checking its values,
 * writing it back to text and checking the text read again. The same check method runs on both
 * objects, so anything the writer drops or changes fails the second pass. The list getters return
 * untyped elements, hence the casts, and element values are compared as text, numbers included. A
 * last test covers escaping of & in an element value.
 */
package org.objectweb.jonas_ejb.deployment.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class EjbDescriptorsTest {

    /**
     * The file is read from the classpath root as UTF-8.
     */
    private Reader resource(String name) throws IOException {
        return new InputStreamReader(getClass().getResourceAsStream("/" + name), "UTF-8");
    }

    /**
     * Values come from jonas-entity.xml, and index 0 is the first element of each list.
     */
    private static void checkEntity(JonasEntity e) {
        assertEquals("Account", e.getEjbName().getValue());
        assertEquals("AccountHome", e.getJndiName().getValue());
        JonasResource res = (JonasResource) e.getJonasResourceList().get(0);
        assertEquals("jdbc/bank", res.getResRefName().getValue());
        assertEquals("jdbc_1", res.getJndiName().getValue());
        assertEquals("CustomerHome", ((JonasEjbRef) e.getJonasEjbRefList().get(0)).getJndiName().getValue());
        assertEquals("60", e.getPassivationTimeout().getValue());
        assertEquals("true", e.getShared().getValue());
        assertEquals("create", e.getCleanup().getValue());
        assertEquals("ACCOUNT", e.getJdbcMapping().getJdbcTableName().getValue());
        // An element that is absent reads as null, and it must still be null after the round trip.
        assertNull(e.getPrefetch());
    }

    @Test
    public void readWriteReadJonasEntity() throws IOException {
        JonasEntity e = JonasEntityImpl.unmarshal(resource("jonas-entity.xml"));
        checkEntity(e);
        StringWriter out = new StringWriter();
        e.marshal(out);
        // The second check reads only what marshal wrote.
        checkEntity(JonasEntityImpl.unmarshal(new StringReader(out.toString())));
    }

    private static void checkJonasSession(JonasSession s) {
        assertEquals("Teller", s.getEjbName().getValue());
        // Lists of different child elements are kept apart, each with its own getter.
        assertEquals("sampleQueue", ((JonasResourceEnv) s.getJonasResourceEnvList().get(0)).getJndiName().getValue());
        JonasServiceRef ref = (JonasServiceRef) s.getJonasServiceRefList().get(0);
        assertEquals("QuoteService", ref.getJndiName().getValue());
        // The service ref carries its own nested list of init params.
        JonasInitParam param = (JonasInitParam) ref.getJonasInitParamList().get(0);
        assertEquals("url", param.getParamName().getValue());
        assertEquals("http://localhost/quote", param.getParamValue().getValue());
        assertEquals("300", s.getSessionTimeout().getValue());
        assertEquals("10", s.getMaxCacheSize().getValue());
        assertEquals("1", s.getMinPoolSize().getValue());
    }

    @Test
    public void readWriteReadJonasSession() throws IOException {
        JonasSession s = JonasSessionImpl.unmarshal(resource("jonas-session.xml"));
        checkJonasSession(s);
        StringWriter out = new StringWriter();
        s.marshal(out);
        checkJonasSession(JonasSessionImpl.unmarshal(new StringReader(out.toString())));
    }

    private static void checkSession(Session s) {
        // The id is an attribute, returned as a String rather than an element with getValue.
        assertEquals("Teller", s.getId());
        assertEquals("bank.TellerHome", s.getHome().getValue());
        assertEquals("bank.Teller", s.getRemote().getValue());
        assertEquals("Stateless", s.getSessionType().getValue());
        EnvEntry env = (EnvEntry) s.getEnvEntryList().get(0);
        assertEquals("1000", env.getEnvEntryValue().getValue());
        EjbLocalRef local = (EjbLocalRef) s.getEjbLocalRefList().get(0);
        assertEquals("bank.AccountLocal", local.getLocal().getValue());
        assertEquals("employee", ((SecurityRoleRef) s.getSecurityRoleRefList().get(0)).getRoleLink().getValue());
        assertEquals("employee", s.getSecurityIdentity().getRunAs().getRoleName().getValue());
        // Only run-as is given in the resource, so the other choice under security-identity is
        // null.
        assertNull(s.getSecurityIdentity().getUseCallerIdentity());
        assertEquals("javax.sql.DataSource", ((ResourceRef) s.getResourceRefList().get(0)).getResType().getValue());
        // With no ejb-ref element the list is empty, not null.
        assertEquals(0, s.getEjbRefList().size());
    }

    @Test
    public void readWriteReadSession() throws IOException {
        Session s = SessionImpl.unmarshal(resource("session.xml"));
        checkSession(s);
        StringWriter out = new StringWriter();
        s.marshal(out);
        checkSession(SessionImpl.unmarshal(new StringReader(out.toString())));
    }

    /** A name holding & is written as &amp; and reads back the same. */
    @Test
    public void ampersandInValueComesBack() throws IOException {
        // The input holds &amp;, so the parsed name is A&B.
        JonasEntity e = JonasEntityImpl.unmarshal(new StringReader("<jonas-entity><ejb-name>A&amp;B</ejb-name></jonas-entity>"));
        StringWriter out = new StringWriter();
        e.marshal(out);
        // After writing and reading again, the name is still A&B, not A&amp;B.
        assertEquals("A&B", JonasEntityImpl.unmarshal(new StringReader(out.toString())).getEjbName().getValue());
    }
}
