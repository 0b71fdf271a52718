/*
 * Runs the create web service action end to end on copies of a sample project in a temporary
 * workspace, then checks the files it writes and how it ends. Each test copies the sample under
 * its own project name through project(), compiling it or not. It then drives the action through
 * runAction(), which sets the selection of the active workbench window and calls init and then run
 * on a fresh delegate. Outcomes are read from the exit codes the trace package records per method,
 * from the number of error dialogs opened, and from the generated files read back with read() and
 * count().
 */
package org.objectweb.jonas.wtp.ws.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bull.eclipse.CallTrace.TracePackage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.internal.core.CompilationUnit;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The action run from run(): the workbench stand-in selects calc/Calc.java (add(int, int), norm(Point)) of
 * a sample web project compiled with --release 8; the plug-in folder is this module.
 */
public class CreateJonasWsActionDelegateTest {

    /**
     * Shared by every test in the class, so each test uses its own project name to keep its files
     * apart; the folder is removed after the last test.
     */
    @ClassRule
    public static TemporaryFolder workspace = new TemporaryFolder();

    /**
     * Key under which the trace package keeps the exit code of the action's run method: the tests
     * expect 1 when it gets through, and 98 or 99 in the failing cases below.
     */
    private static final String RUN = "<CreateJonasWsActionDelegate>.run";

    @BeforeClass
    public static void startPlugin() throws Exception {
        // The plug-in is started once, before any test, with this module as its folder (basedir,
        // or the working directory when unset) and the temporary folder as workspace root.
        Platform.startBundle(new File(System.getProperty("basedir", ".")), workspace.getRoot());
    }

    /** Copies the sample project into the workspace and, when asked, compiles it as the builder would. */
    private static Path project(String name, boolean compile) throws IOException {
        // Every project receives all of the sample's files, so each one holds both Sum.java and
        // the calc package.
        Path sample = new File(System.getProperty("basedir", "."), "src/test/resources/sample").toPath();
        Path dir = workspace.getRoot().toPath().resolve(name);
        // The compiler arguments are built even when compile is false; each copied .java file is
        // appended below, and class files go to build/classes, where the tests look for them.
        List<String> javac = new ArrayList<String>(List.of("--release", "8", "-d", dir.resolve("build/classes").toString()));
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path from : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // relativize keeps the sample's layout, e.g. sample/src/calc/Calc.java lands at
                // name/src/calc/Calc.java.
                Path to = dir.resolve(sample.relativize(from));
                Files.createDirectories(to.getParent());
                Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                if (to.toString().endsWith(".java")) {
                    javac.add(to.toString());
                }
            }
        }
        // A nonzero javac status fails the test before the action runs; skipping this step leaves
        // no class files, which the unbuilt cases rely on.
        if (compile) {
            assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, javac.toArray(new String[0])));
        }
        return dir;
    }

    /** Selects the source file in the package explorer and clicks the action. */
    private static void runAction(Path dir) {
        runAction(new CompilationUnit(new Project(dir.toFile()).getFile("src/calc/Calc.java")));
    }

    /** Selects the object in the package explorer and clicks the action. */
    private static void runAction(Object selected) {
        WorkbenchWindow window = (WorkbenchWindow) PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        window.setSelection(new StructuredSelection(selected));
        // A new delegate for every call, so nothing held by an earlier run's instance carries
        // over; init gets the window whose selection was just set.
        CreateJonasWsActionDelegate action = new CreateJonasWsActionDelegate();
        action.init(window);
        action.run(new IAction() { });
    }

    private static String read(Path dir, String file) throws IOException {
        // Files.readString decodes UTF-8, so a generated file in another encoding would throw here
        // rather than compare.
        return Files.readString(dir.resolve(file));
    }

    private static int count(String text, String part) {
        // The limit -1 keeps trailing empty pieces, so pieces minus one is the number of
        // non-overlapping occurrences: "aXbX" split on "X" gives a, b and an empty string, so 2;
        // without -1 it would give 1. Pattern.quote makes characters such as "<" or "." match
        // literally.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void createsWsdlDescriptorsAndMapping() throws IOException {
        Path dir = project("calcweb", true);
        // Counted before and compared at the end, so neither run of the action may open an error
        // dialog.
        int dialogs = MessageDialog.getOpenedErrors().size();
        runAction(dir);
        assertEquals(1, TracePackage.getTracePackage().getExitCode(RUN));

        String wsdl = read(dir, "WebContent/WEB-INF/wsdl/Calc.wsdl");
        assertTrue(wsdl.contains("<wsdl:message name=\"addRequest\">"));
        assertTrue(wsdl.contains("<wsdl:message name=\"normRequest\">"));
        assertTrue(wsdl.contains("<wsdl:port binding=\"impl:CalcSoapBinding\" name=\"CalcPort\">"));
        assertTrue(wsdl.contains("<complexType name=\"Point\">"));
        // The endpoint address carries the project name, here calcweb, as its context path.
        assertTrue(wsdl.contains("location=\"http://localhost:9000/calcweb/services/Calc\""));

        String webservices = read(dir, "WebContent/WEB-INF/webservices.xml");
        assertTrue(webservices.contains("<wsdl-file>WEB-INF/wsdl/Calc.wsdl</wsdl-file>"));
        assertTrue(webservices.contains("<wsdl-port xmlns:pns=\"http://calc\">pns:CalcPort</wsdl-port>"));
        assertTrue(webservices.contains("<servlet-link>CalcServlet</servlet-link>"));

        String web = read(dir, "WebContent/WEB-INF/web.xml");
        assertTrue(web.contains("<display-name>calcweb</display-name>"));
        assertTrue(web.contains("<servlet-class>calc.Calc</servlet-class>"));
        assertTrue(web.contains("<url-pattern>/CalcServlet</url-pattern>"));

        // each parameter is mapped to the part at its position in its message in the WSDL
        String mapping = read(dir, "WebContent/WEB-INF/CalcMapping.xml");
        assertTrue(mapping.contains("<wsdl-binding xmlns:bindingNS=\"http://calc\">bindingNS:CalcSoapBinding</wsdl-binding>"));
        assertTrue(mapping.contains("<param-type>calc.Point</param-type>"));
        for (String message : new String[] {"addRequest", "normRequest"}) {
            // Captures the name of the first part right after each request message's opening tag;
            // the mapping must name that same part, whatever the WSDL generator called it.
            Matcher part = Pattern.compile("<wsdl:message name=\"" + message + "\">\\s*<wsdl:part name=\"(\\w+)\"").matcher(wsdl);
            assertTrue(part.find());
            // The expected text fixes the newline and ten-space indent of the mapping template, so
            // changing the template's whitespace breaks this check.
            assertTrue(mapping.contains("wsdlMsgNS:" + message + "</wsdl-message>\n          <wsdl-message-part-name>"
                    + part.group(1) + "</wsdl-message-part-name>"));
        }
        // Skips the first part of addRequest, which must close with its own end tag and hold no
        // element, then captures the name of the second.
        Matcher second = Pattern.compile("name=\"addRequest\">\\s*<wsdl:part [^<]*</wsdl:part>\\s*<wsdl:part name=\"(\\w+)\"").matcher(wsdl);
        assertTrue(second.find());
        // Position 1 is add's second int, so positions count from zero and each maps to the part
        // at the same index.
        assertTrue(mapping.contains("<param-position>1</param-position>\n        <param-type>int</param-type>\n        <wsdl-message-mapping>\n"
                + "          <wsdl-message xmlns:wsdlMsgNS=\"http://calc\">wsdlMsgNS:addRequest</wsdl-message>\n"
                + "          <wsdl-message-part-name>" + second.group(1) + "</wsdl-message-part-name>"));
        assertTrue(read(dir, "WebContent/META-INF/context.xml").contains("<Context>"));
        // the generated parameter classes were compiled aside and removed, the project's own stay
        assertTrue(Files.exists(dir.resolve("build/classes/calc/Point.class")));
        assertFalse(Files.exists(new File(workspace.getRoot(),
                ".metadata/.plugins/org.objectweb.jonas.wtp.adapter.ui/calc/Point.class").toPath()));

        // A second run over the same project must not add the servlet entry or the port component
        // again.
        runAction(dir);
        assertEquals(1, count(read(dir, "WebContent/WEB-INF/web.xml"), "<servlet-name>CalcServlet</servlet-name>\n\t\t<servlet-class>"));
        assertEquals(1, count(read(dir, "WebContent/WEB-INF/webservices.xml"), "<port-component-name>CalcPC"));
        assertEquals(dialogs, MessageDialog.getOpenedErrors().size());
    }

    @Test
    public void classInTheDefaultPackageIsNamedWithoutPackage() throws IOException {
        // Same sample, but Sum.java is selected, which has no package declaration.
        Path dir = project("sumweb", true);
        runAction(new CompilationUnit(new Project(dir.toFile()).getFile("src/Sum.java")));
        assertEquals(1, TracePackage.getTracePackage().getExitCode(RUN));
        // With no package the bare class name is used, and the service interface is the class name
        // followed by Service.
        assertTrue(read(dir, "WebContent/WEB-INF/web.xml").contains("<servlet-class>Sum</servlet-class>"));
        assertTrue(read(dir, "WebContent/WEB-INF/webservices.xml").contains("<service-endpoint-interface>Sum</service-endpoint-interface>"));
        assertTrue(read(dir, "WebContent/WEB-INF/SumMapping.xml").contains("<service-interface>SumService</service-interface>"));
    }

    @Test
    public void classThatCannotBeLoadedShowsErrorAndWritesNothing() throws IOException {
        // Not compiled, so build/classes never exists and the selected file's class cannot be
        // loaded.
        Path dir = project("notbuilt", false);
        int dialogs = MessageDialog.getOpenedErrors().size();
        runAction(dir);
        // Exactly one error dialog, with 97 from getProjectProperties and 98 from run as the codes
        // this failure leaves.
        assertEquals(dialogs + 1, MessageDialog.getOpenedErrors().size());
        assertEquals(97, TracePackage.getTracePackage().getExitCode("<CreateJonasWsActionDelegate>.getProjectProperties"));
        assertEquals(98, TracePackage.getTracePackage().getExitCode(RUN));
        // Nothing is written; this check also needs the sample itself to carry no WebContent
        // folder.
        assertFalse(Files.exists(dir.resolve("WebContent")));
    }

    @Test
    public void selectedProjectIsNoFileAndEarlierFileIsNotReused() throws IOException {
        Path dir = project("selectproject", false);
        // This first run fails like the unbuilt case, so its dialog is counted before the second
        // run.
        runAction(dir);
        int dialogs = MessageDialog.getOpenedErrors().size();
        // Selecting the project itself, not a file, must end run with 99, open no dialog, and not
        // pick up the file chosen in the first run.
        runAction(new Project(dir.toFile()));
        assertEquals(99, TracePackage.getTracePackage().getExitCode(RUN));
        assertEquals(dialogs, MessageDialog.getOpenedErrors().size());
    }

    @Test
    public void webXmlWithAccentedTextGetsTheServlet() throws IOException {
        Path dir = project("accentweb", true);
        Path web = dir.resolve("WebContent/WEB-INF/web.xml");
        Files.createDirectories(web.getParent());
        // Written as UTF-8, so the accented letter reaches the action as two bytes.
        Files.writeString(web, "<web-app>\n<display-name>Caf\u00e9</display-name>\n</web-app>\n");
        runAction(dir);
        assertEquals(1, TracePackage.getTracePackage().getExitCode(RUN));
        // The servlet entry goes after the existing content, after a blank line and with tab
        // indent, and the accented name must come back unchanged.
        assertTrue(read(dir, "WebContent/WEB-INF/web.xml").contains("<display-name>Caf\u00e9</display-name>\n\n\t<servlet>"));
    }

    @Test
    public void webXmlWithoutClosingTagFails() throws IOException {
        Path dir = project("brokenweb", true);
        Path web = dir.resolve("WebContent/WEB-INF/web.xml");
        Files.createDirectories(web.getParent());
        Files.writeString(web, "<web-app>\n");
        int dialogs = MessageDialog.getOpenedErrors().size();
        runAction(dir);
        assertEquals(dialogs + 1, MessageDialog.getOpenedErrors().size());
        assertEquals(93, TracePackage.getTracePackage().getExitCode("<CreateJonasWsActionDelegate>.createWebService"));
        // The failure in createWebService, exit code 93, leaves the file byte for byte as it was.
        assertEquals("<web-app>\n", Files.readString(web));
    }
}
