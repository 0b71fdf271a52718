/*
 * Generates a web service from the Java file selected in the Eclipse workbench, then wires it into
 * the project's descriptors. run reads the selection into static fields, and createWebService
 * drives the rest in a fixed order. First getProjectProperties builds the property map and loads
 * the compiled class with a class loader over the project's output directory. Reflection then
 * gives method and parameter mappings, and helper classes are generated for parameter types. An
 * Ant run follows, then the generated WSDL is read back for part names. Last, webservices.xml, the
 * JAX-RPC mapping, web.xml or ejb-jar.xml and context.xml are written or updated by text splicing
 * and Velocity templates.
 */
package org.objectweb.jonas.wtp.ws.create;

import com.bull.eclipse.CallTrace.TracePackage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.internal.core.CompilationUnit;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.objectweb.jonas.wtp.adapter.ui.JonasWtpAdapterUiPlugin;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Implementation of the CreateJonasWs action.
 * It will :
 * <ul>
 * <li> look for the output directory in the .classpath file
 * <li> create a WSDL file
 * <li> create or update the xml descriptors (webservices, web-app, JAX-RPC mapping)
 * </ul>
 * 
 */
public class CreateJonasWsActionDelegate implements IWorkbenchWindowActionDelegate {
    // tracer
    private static final String myClass = "<CreateJonasWsActionDelegate>.";
    /**
     * Each method passes its qualified name to tP.ctrace on entry and a numeric code to tP.etrace
     * before returning. In this class codes 1 and 2 go with successful returns, and codes in the
     * 90s with each failing or early return, so a trace tells which branch was taken.
     */
    private static TracePackage tP = TracePackage.getTracePackage();

    /**
     * current window
     */
    protected static IWorkbenchWindow myWindow = null;
    
    /**
     * Selects which descriptor createWebService edits and which service-impl-bean link
     * updateWebservicesFile writes. "EjbProject" means ejb-jar.xml and <className>Bean;
     * "WebProject" means web.xml and <className>Servlet; any other value takes neither branch.
     */
    private static String projectType = "WebProject";

    /**
     * remember the WSDL wizard page
     */
    public static CreateJonasWsDialog page = null;
    
    /**
     * The selected Class File
     */
    public static IFile selectedIFile;
    
    /**
     * The selected Class
     */
    public static Class selectedClass;

    /**
     * default constructeur
     */
    public CreateJonasWsActionDelegate() {
        // Only tracing happens here; the state this action uses lives in the static fields, shared
        // by every instance.
        String myMethod = myClass + "CreateJonasWsActionDelegate";
        tP.ctrace(myMethod);
        tP.etrace(1,myClass + "CreateJonasWsActionDelegate");
    }

    /**
     * Do action defined only by extension
     * 
     * @return result
     * @exception Exception during code generation execution
     */
    public boolean doActionOn() throws Exception {
        // Generates nothing; it only traces and reports false, so generation is reached through
        // run instead.
        String myMethod = myClass + "doActionOn";
        tP.ctrace(myMethod);
        tP.etrace(1,myClass + "doActionOn");
        return false;
    }

    /**
     * the action
     * 
     * @param generationfile
     *            -file to be used
     * @return ok
     * @exception Exception
     *                unexpected
     */
    public boolean doAction(IFile generationfile) throws Exception {
        // The given file is not read; the method traces and returns false, while the real work
        // starts from run.
        String myMethod = myClass + "doAction";
        tP.ctrace(myMethod);
        tP.etrace(1,myClass + "doAction");
        return false;
    }

    /**
     * Give the current window.
     * 
     * @param window
     *            the window
     */
    public void init(IWorkbenchWindow window) {
        // Stored statically so getCurrentSelection can reach the window's selection service; run
        // replaces it with the active window before each use.
        String myMethod = myClass + "init";
        tP.ctrace(myMethod);
        myWindow = window;
        tP.etrace(1,myClass + "init");
    }

    /**
     * dispose action
     */
    public void dispose() {
        // Once the window is cleared, a getCurrentSelection call without a new init or run finds
        // no selection and sets selectedIFile to null.
        String myMethod = myClass + "dispose";
        tP.ctrace(myMethod);
        myWindow = null;
        tP.etrace(1,myClass + "dispose");
    }

    /**
     * get current preferences
     * 
     * @param dialog
     *            the current dialog
     * @exception CoreException
     *                problem
     */
    public void getCurrentPreferences(CreateJonasWsDialog dialog) throws CoreException {
        // Reads nothing from the dialog; only entry and exit are traced.
        String myMethod = myClass + "getCurrentPreferences";
        tP.ctrace(myMethod);
        tP.etrace(1,myClass + "getCurrentPreferences");
    }

    /**
     * set the current preferences
     * 
     * @param dialog
     *            the presence dialog
     * @exception CoreException
     *                problem
     */
    public static void setCurrentPreferences(CreateJonasWsDialog dialog) throws CoreException {
        // Writes nothing to the dialog or the preference store; only entry and exit are traced.
        String myMethod = myClass + "setCurrentPreferences";
        tP.ctrace(myMethod);
        tP.etrace(1,myClass + "setCurrentPreferences");
    }

    /**
     * The user selection
     */
    protected void getCurrentSelection() {
        // Only the first element of a structured selection is looked at. A compilation unit is
        // mapped to its underlying resource, and a plain file is taken as it is. Exit codes 1 and
        // 2 tell which of the two cases set selectedIFile.
        String myMethod = myClass + "getCurrentSelection";
        tP.ctrace(myMethod);
        if (myWindow != null) {
            ISelection selection = myWindow.getSelectionService().getSelection();
            if (selection instanceof IStructuredSelection) {
                Object obj = ((IStructuredSelection) selection).getFirstElement();
                if (obj instanceof CompilationUnit) {
                    CompilationUnit cu = (CompilationUnit) obj;
                    selectedIFile = (IFile) cu.getResource();
                    tP.etrace(1,myClass + "getCurrentSelection",selectedIFile.toString());
                    return;
                } else if (obj instanceof IFile) {
                    // Any selected file is accepted here, whatever its extension;
                    // getProjectProperties later derives the service and class names by cutting
                    // its name at the first '.'.
                    selectedIFile = (IFile) obj;
                    tP.etrace(2,myClass + "getCurrentSelection",selectedIFile.toString());
                    return;
                }
            }
        }
        // When nothing matches, selectedIFile is cleared so that a file stored by an earlier
        // run is not reused.
        selectedIFile = null;
        tP.etrace(99,myClass + "getCurrentSelection");
    }

    /**
     * called when the selection changed
     * 
     * @param action
     *            -used action
     * @param selection
     *            -the new selection
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // Selection changes are not tracked here; run reads the current selection itself each time
        // the action fires, so nothing stale is kept between runs.
        String myMethod = myClass + "selectionChanged";
        tP.ctrace(myMethod);
        tP.etrace(1,myClass + "selectionChanged");
    }

    /**
     * called by the action button
     * 
     * @param action
     *            - action used
     */
    public void run(IAction action) {
        // Order matters here: the active window is fetched first, then the selection is read into
        // selectedIFile, and only then does createWebService run, since it reads that field.
        String myMethod = myClass + "run";
        tP.ctrace(myMethod);

        // Obtain the active IWorkbenchWindow
        myWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        
        // Fills the static selectedIFile that getProjectProperties reads; with nothing usable
        // selected the action ends quietly with exit code 99.
        getCurrentSelection();
        // Null when the current selection holds no supported file.
        if (selectedIFile == null) {
            tP.etrace(99,myClass + "run");
            return;
        }

        if (!createWebService()) {
            // A short-lived Shell parents the blocking error dialog and is disposed when the
            // dialog closes. The failing step is only recorded by createWebService's exit code.
            Shell myShell = new Shell();
            MessageDialog.openError(myShell, "Web Service Create Error",
                    "Please collect the plug-in traces and report the problem");
            myShell.dispose();
            tP.etrace(98,myClass + "run");
            return;
        }

        tP.etrace(1,myClass + "run");
    }

    /**
     * create a WSDL file using a Ant context
     * 
     * @return ok result
     */
    protected boolean createWebService() {
        // Runs the steps in a fixed order because each feeds the next. The properties and the
        // loaded class come first, then the method mappings and helper classes, then the Ant run
        // that produces the WSDL. Part names are read from that WSDL into the mappings before the
        // mapping template uses them. Any failing step returns false, with exit codes 93 to 98
        // telling which one, and files written by earlier steps stay in place.
        String myMethod = myClass + "createWebService";
        tP.ctrace(myMethod);

        // Besides returning the map, this call sets the static selectedClass by loading the
        // compiled class, so getMethodMapping below must come after it. A null map means the
        // output directory or the class could not be found.
        Map<String, String> projectProperties = getProjectProperties();
        
        if (projectProperties == null) {
            tP.etrace(98,myClass + "createWebService");
            return false;
        }
        
        String projectHome = projectProperties.get("project.home");
        
        // Velocity templates are read from the plug-in's install directory, under buildfiles/.
        String templateDir = JonasWtpAdapterUiPlugin.getInstallPath();
        // On Windows, the path will be absolute and start with "C:\..."
        // On *nix, it will be absolute and start with "/usr/local/..."
        // In either case, we need to use "/" for the Velocity template
        // pathname separator.
        templateDir = templateDir.replace('\\','/');

        // Yields one MethodMapping for each method declared by the class itself, private and
        // static ones included, because getDeclaredMethods returns all of them but no inherited
        // ones.
        MethodMapping[] methodMappingArray = getMethodMapping(selectedClass);
        // Distinct parameter types outside java.* that carry a package; each gets a generated
        // helper class below.
        ArrayList paramTypesFound = getParamTypeList(methodMappingArray);

        // Place an entry for each extra class that we are going to create into projectProperties
        // so that it can be inserted in the build file.
        String extraClasses = "";
        // Each type is prefixed with a blank, so types com.x.Point and com.x.Line give "
        // com.x.Point com.x.Line", leading blank included.
        Iterator ptfi = paramTypesFound.iterator();
        while (ptfi.hasNext())
        {
            extraClasses += " " + (String)ptfi.next();
        }
        tP.atrace("extraClasses: ",extraClasses);
        
        // The list reaches the Ant build only through this property; it stays an empty string when
        // no parameter type qualifies.
        projectProperties.put("extra.classes",extraClasses);
        
        // Create the extra classes needed by this project.
        createParamClasses(projectProperties,paramTypesFound);
        
        // By this point createParamClasses has already written the helper sources and the
        // CompileList and DeleteList files, before the Ant run starts.
        AntCreateWs antCreateWs = new AntCreateWs();
        if (antCreateWs == null) {
            tP.etrace(97,myClass + "createWebService");
            return false;
        }
        
        // createWs may return null, which skips the check. Otherwise the first status with ERROR
        // severity stops the run with code 96, while other severities are only traced.
        IStatus[] status = antCreateWs.createWs(projectProperties, null);
        if (status != null) {
            for (int i = 0; i < status.length; i++) {
                tP.atrace("status", status[i].getSeverity() + status[i].getMessage());
                if (IStatus.ERROR == status[i].getSeverity()) {
                    tP.etrace(96,myClass + "createWebService");
                    return false;
                }
            }
        }
        
        // After the wsdl file has been generated, obtain some information from the generated file.
        getWsdlMessagePartNames(methodMappingArray,projectHome + "/WebContent/" +
                projectProperties.get("wsdl.dir") + "/" + projectProperties.get("wsdl.file"));
        
        // Writes webservices.xml entries that name the WSDL at wsdl.dir/wsdl.file and
        // WEB-INF/<className>Mapping.xml. Both files are produced in this method, so the
        // descriptor matches them.
        if (!updateWebservicesFile(projectProperties)) {
            tP.etrace(95,myClass + "createWebService");
            return false;
        }

        // Create the JaxRpcMapping file and write it out.                
        VelocityDriver jrmVelInstance = new VelocityDriver(templateDir,
                "buildfiles/JaxRpcMapping.xml.vm");
        // Keys such as service.entpoint.interface must be spelled exactly as getProjectProperties
        // stores them, or the template gets null. The mapping array carries the part names filled
        // in by getWsdlMessagePartNames just above.
        jrmVelInstance.addToContext("packageName", projectProperties.get("package.name"));
        jrmVelInstance.addToContext("className", projectProperties.get("class.name"));
        jrmVelInstance.addToContext("bindingName", projectProperties.get("binding.name"));
        jrmVelInstance.addToContext("serviceEndpointInterface", projectProperties.get("service.entpoint.interface"));
        jrmVelInstance.addToContext("portNameSpace", projectProperties.get("port.space.name"));
        jrmVelInstance.addToContext("methodMappingArray", methodMappingArray);
        // For class Calc the mapping is written to <project>/WebContent/WEB-INF/CalcMapping.xml,
        // the path updateWebservicesFile put into jaxrpc-mapping-file.
        jrmVelInstance.processTemplate(projectHome + "/WebContent/WEB-INF/" + projectProperties.get("class.name") + "Mapping.xml");
        
        // The implementation descriptor matches the service-impl-bean link chosen in
        // updateWebservicesFile: ejb-jar.xml for an EJB link, web.xml for a servlet link.
        if (projectType.equals("EjbProject")) {
            if (!updateEjbFile(projectProperties)) {
                tP.etrace(94,myClass + "createWebService");
                return false;
            }
        } else if (projectType.equals("WebProject")){
            if (!updateWebFile(projectProperties)) {
                tP.etrace(93,myClass + "createWebService");
                return false;
            }
        }
        
        // Create context.xml only if it does not exist yet.
        String contextFilePath = projectHome + "/WebContent/META-INF/context.xml";
        File contextFile = new File(contextFilePath);
        if (!contextFile.exists()) {
          VelocityDriver ctxVelInstance = new VelocityDriver(templateDir,
          "buildfiles/context.xml.vm");
          ctxVelInstance.processTemplate(contextFilePath);
        }
        
        tP.etrace(1,myClass + "createWebService");
        return true;
    }
    
    /**
     * Adds a servlet and servlet-mapping for <className>Servlet to web.xml, creating the file from
     * a template first when it is missing. Editing works on the raw text, not on a parsed XML
     * tree. Returns true when an entry was added or was already there. Returns false on a read or
     * write error, or when the text has no </web-app>.
     */
    public static boolean updateWebFile(Map projectProperties) {
        String myMethod = myClass + "updateWebFile";
        tP.ctrace(myMethod);
        
        boolean foundIt = false;
        String className = (String) projectProperties.get("class.name");
        String projectHome = (String) projectProperties.get("project.home");
        
        // If web.xml doesn't exist, we need to create it before we can update it.
        String webFilePath = projectHome + "/WebContent/WEB-INF/web.xml";
        File webFile = new File(webFilePath);
        // A new web.xml gets only projectName from the properties; the servlet entries are then
        // spliced in by the same code that edits an existing file.
        if (!webFile.exists()) {
            String templateDir = JonasWtpAdapterUiPlugin.getInstallPath();
            VelocityDriver wsVelInstance = new VelocityDriver(templateDir,
            "buildfiles/web.xml.vm");
            wsVelInstance.addToContext("projectName", (String) projectProperties.get("project.name"));
            wsVelInstance.processTemplate(webFilePath);
        }
        
        // Read in the contents of web.xml    
        try {
            FileInputStream fis = new FileInputStream(webFile);
            FileChannel fc = fis.getChannel();
            // The buffer is sized from the channel and filled by one read, and the String is built
            // from readCount bytes with the platform default charset.
            byte [] inBuf = new byte[(int)fc.size()];
            ByteBuffer bbi = ByteBuffer.wrap(inBuf);
            int readCount = fc.read(bbi);
            fis.close();
            
            String work = new String(inBuf, 0, readCount);

            // See if we already have an entry for our class. 
            int servletTagOffset = 0;
            // Each pass finds the next <servlet-name> at or after servletTagOffset, moves the
            // offset just past the tag and checks the text that follows. For className Calc and
            // "<servlet-name>CalcServlet</servlet-name>", the offset lands on "CalcServlet..." and
            // foundIt becomes true. The loop ends when no tag is left.
            while (!foundIt) {
                String searchTag = "<servlet-name>";
                int nextSearchTag = work.substring(servletTagOffset).indexOf(searchTag);
                if (nextSearchTag < 0) {
                    break;
                }
                servletTagOffset += nextSearchTag + searchTag.length();
                if (work.substring(servletTagOffset).startsWith(className + "Servlet")) {
                    foundIt = true;
                }
            }

            // An existing entry leaves web.xml untouched and counts as success, traced with code 1
            // rather than the 2 used after an insertion.
            if (foundIt) {
                tP.etrace(1,myClass + "updateWebFile");
                return true;
            }
            
            String servletTag, servletMappingTag;
            // The new elements go just before the first </web-app> so they stay inside the root
            // element; without that tag nothing is written and false is returned.
            int rootTagEnd = work.indexOf("</web-app>");
            if (rootTagEnd < 0) {
                tP.etrace(99,myClass + "updateWebFile");
                return false;
            }
            // For input.class.file com.x.Calc this declares servlet CalcServlet with class
            // com.x.Calc, mapped to /CalcServlet; that servlet name is what the servlet-link in
            // webservices.xml refers to.
            servletTag = "\n\t<servlet>" +
                "\n\t\t<display-name>" + className + "Display" + "</display-name>" + 
                "\n\t\t<servlet-name>" + className + "Servlet" + "</servlet-name>" + 
                "\n\t\t<servlet-class>" + projectProperties.get("input.class.file") + "</servlet-class>" + 
                "\n\t</servlet>\n";
            servletMappingTag = "\n\t<servlet-mapping>" + 
                "\n\t\t<servlet-name>" + className + "Servlet" + "</servlet-name>" + 
                "\n\t\t<url-pattern>" + "/" + className + "Servlet" + "</url-pattern>" + 
                "\n\t</servlet-mapping>\n";
            
            work = work.substring(0,rootTagEnd) + servletTag + servletMappingTag + work.substring(rootTagEnd);
            
            byte [] buf1 = new byte[work.length()];
            buf1 = work.getBytes();
            
            // Opening the FileOutputStream truncates web.xml, and the whole spliced text is then
            // written back through one channel write.
            FileOutputStream fos = new FileOutputStream(webFile);
            FileChannel fco = fos.getChannel();
            ByteBuffer bbo = ByteBuffer.wrap(buf1);
            fco.write(bbo);
            fos.close();
            
        } catch(IOException e) {
            tP.etrace(98,myClass + "updateWebFile",e);
            return false;
        }
        
        tP.etrace(2,myClass + "updateWebFile");
        return true;
    }

    /**
     * Reads <project.home>/ejbModule/META-INF/ejb-jar.xml into a string and traces its size and
     * text. Returns false with code 95 when the file cannot be opened or read, and true otherwise.
     */
    public static boolean updateEjbFile(Map projectProperties) {
        String myMethod = myClass + "updateEjbFile";
        tP.ctrace(myMethod);
        
        // The path is fixed under project.home, and unlike web.xml and webservices.xml no template
        // creates this file when it is absent.
        File inputFile = new File(projectProperties.get("project.home") + "/ejbModule/META-INF/ejb-jar.xml");
        
        try {
            FileInputStream fis = new FileInputStream(inputFile);
            FileChannel fc = fis.getChannel();
            byte [] inBuf = new byte[(int)fc.size()];
            ByteBuffer bbi = ByteBuffer.wrap(inBuf);
            int readCount = fc.read(bbi);
            tP.atrace("readCount: ",""+readCount);
            fis.close();
            
            String work = new String(inBuf, 0, readCount);
            tP.atrace("read buffer: ",work);
        } catch(IOException e) {
            tP.etrace(95,myClass + "updateEjbFile",e);
            return false;
        }
        
        tP.etrace(2,myClass + "updateEjbFile");
        return true;
    }
    
    /**
     * Adds one webservice-description for the class to webservices.xml, creating the file from a
     * template when missing. The port-component-name <className>PC is the key: if it already
     * appears, the file is left as it is and true is returned. Returns false when </webservices>
     * is absent or on an I/O error.
     */
    public static boolean updateWebservicesFile(Map projectProperties) {
        String myMethod = myClass + "updateWebservicesFile";
        tP.ctrace(myMethod);
        
        boolean foundIt = false;
        String className = (String) projectProperties.get("class.name");
        String projectHome = (String) projectProperties.get("project.home");
        
        // If webservices.xml doesn't exist, we need to create it before we can update it.
        String webservicesFilePath = projectHome + "/WebContent/WEB-INF/webservices.xml";
        File webservicesFile = new File(webservicesFilePath);
        // The template gets no context values here, so a new file takes whatever fixed content the
        // template holds before the splice below.
        if (!webservicesFile.exists()) {
            String templateDir = JonasWtpAdapterUiPlugin.getInstallPath();
            VelocityDriver wsVelInstance = new VelocityDriver(templateDir,
            "buildfiles/webservices.xml.vm");
          wsVelInstance.processTemplate(webservicesFilePath);
        }
        
        // Read in the contents of webservices.xml    
        try {
            FileInputStream fis = new FileInputStream(webservicesFile);
            FileChannel fc = fis.getChannel();
            byte [] inBuf = new byte[(int)fc.size()];
            ByteBuffer bbi = ByteBuffer.wrap(inBuf);
            int readCount = fc.read(bbi);
            fis.close();
            
            String work = new String(inBuf, 0, readCount);

            // See if we already have an entry for our class. 
            int portComponentNameTagOffset = 0;
            // Works like the servlet-name scan in updateWebFile. For className Calc, text
            // "<port-component-name>CalcPC</port-component-name>" puts the offset on "CalcPC..."
            // and sets foundIt, so a second run adds no duplicate description.
            while (!foundIt) {
                String searchTag = "<port-component-name>";
                int nextSearchTag = work.substring(portComponentNameTagOffset).indexOf(searchTag);
                if (nextSearchTag < 0) {
                    break;
                }
                portComponentNameTagOffset += nextSearchTag + searchTag.length();
                if (work.substring(portComponentNameTagOffset).startsWith(className + "PC")) {
                    foundIt = true;
                }
            }

            if (foundIt) {
                tP.etrace(1,myClass + "updateWebservicesFile");
                return true;
            }
            
            String displayNameTag, descriptionNameTag;
            // The description is inserted right before the first </webservices>, keeping it inside
            // the root element.
            int rootTagEnd = work.indexOf("</webservices>");
            if (rootTagEnd < 0) {
                tP.etrace(98,myClass + "updateWebservicesFile");
                return false;
            }
            String wsdlFileTag, jaxrpcMappingFileTag, portComponentNameTag, wsdlPortTag, serviceEndpointInterfaceTag,
                serviceImplBeanTag,  webservicesDescriptionTag;
            // For class Calc with default properties this gives display and description names
            // "Calc Web Service", wsdl-file WEB-INF/wsdl/Calc.wsdl, jaxrpc-mapping-file
            // WEB-INF/CalcMapping.xml and port component CalcPC.
            displayNameTag = "<display-name>" + className + " Web Service</display-name>";
            descriptionNameTag = "<webservice-description-name>" + className + " Web Service</webservice-description-name>";
            wsdlFileTag = "<wsdl-file>" + projectProperties.get("wsdl.dir") + "/" + projectProperties.get("wsdl.file") + "</wsdl-file>";
            jaxrpcMappingFileTag = "<jaxrpc-mapping-file>" + "WEB-INF/" + className + "Mapping.xml</jaxrpc-mapping-file>";
            portComponentNameTag = "<port-component-name>" + className + "PC</port-component-name>";
            wsdlPortTag = "<wsdl-port xmlns:pns=\"" + projectProperties.get("port.space.name") + "\">pns:" + className + "Port</wsdl-port>";
            serviceEndpointInterfaceTag = "<service-endpoint-interface>" + projectProperties.get("service.entpoint.interface") + "</service-endpoint-interface>";
            serviceImplBeanTag = null;
            
            // The servlet link is <className>Servlet, the same servlet-name updateWebFile adds to
            // web.xml; the EJB link is <className>Bean.
            if (projectType.equals("EjbProject")) {
                serviceImplBeanTag = "<service-impl-bean>\n" +
                    "        <ejb-link>" + className + "Bean" + "</ejb-link>\n" +
                    "      </service-impl-bean>";
            } else if (projectType.equals("WebProject")){
                serviceImplBeanTag = "<service-impl-bean>\n" +
                    "        <servlet-link>" + className + "Servlet" + "</servlet-link>\n" +
                    "      </service-impl-bean>";
            }
            // Fixed two-space indentation per nesting level makes the inserted block line up
            // inside the root element of a conventionally indented file.
            webservicesDescriptionTag = "\n  <webservice-description>\n    " + displayNameTag + "\n    " + descriptionNameTag + "\n    " +
                wsdlFileTag + "\n    " + jaxrpcMappingFileTag + "\n    <port-component>\n      " + portComponentNameTag + "\n      " +
                wsdlPortTag + "\n      " + serviceEndpointInterfaceTag + "\n      " + serviceImplBeanTag + "\n    </port-component>\n  </webservice-description>\n";
        
            // The original text is kept around the inserted description, and the result replaces
            // the file through a truncating stream below.
            work = work.substring(0,rootTagEnd) + webservicesDescriptionTag + work.substring(rootTagEnd);
            
            byte [] buf1 = new byte[work.length()];
            buf1 = work.getBytes();
            
            FileOutputStream fos = new FileOutputStream(webservicesFile);
            FileChannel fco = fos.getChannel();
            ByteBuffer bbo = ByteBuffer.wrap(buf1);
            fco.write(bbo);
            fos.close();
            
        } catch(IOException e) {
            tP.etrace(97,myClass + "updateWebservicesFile",e);
            return false;
        }
        
        tP.etrace(2,myClass + "updateWebservicesFile");
        return true;
    }
    
    /**
     * Builds the mapping for each declared method. For int add(int a, com.x.Point p) this gives
     * operation add with two parameters, both in message addRequest, of types int and com.x.Point,
     * and return type int. Part names stay unset until getWsdlMessagePartNames fills them.
     */
    private MethodMapping[] getMethodMapping(Class requestedClass)
    {
        String myMethod = myClass + "getMethodMapping";
        tP.ctrace(myMethod);
 
        Method[] methods = requestedClass.getDeclaredMethods();
        MethodMapping[] methodInfoArray = new MethodMapping[methods.length];
        
        for (int i=0; i<methods.length; i++)
        {
            methodInfoArray[i] = new MethodMapping();

            String methodName = methods[i].getName();
            methodInfoArray[i].setJavaMethodName(methodName);
            methodInfoArray[i].setWsdlOperation(methodName);
            
            ArrayList<MethodParamMapping> methodParamArray = methodInfoArray[i].getMethodParamMappingArray();
            Class[] paramTypeClasses = methods[i].getParameterTypes();
            for (int j=0; j<paramTypeClasses.length; j++)
            {
                MethodParamMapping mpm = new MethodParamMapping();
                mpm.setWsdlMessage(methodName + "Request");
                // Class.toString gives "class com.x.Point" or "interface com.x.Shape" for
                // reference types but just "int" for primitives. Cutting after the first blank
                // handles both, since indexOf returns -1 for a primitive and -1+1 keeps the whole
                // name.
                String paramType = paramTypeClasses[j].toString();
                // Remove the "class " portion from the start of the string
                paramType = paramType.substring(paramType.indexOf(' ')+1);
                mpm.setParamType(paramType);
                methodParamArray.add(mpm);
            }
            
            String returnType = methods[i].getReturnType().toString();
            // Remove the "class " portion from the start of the string
            returnType = returnType.substring(returnType.indexOf(' ')+1);
            // The return mapping is set on the field directly and then filled through its getter,
            // so every MethodMapping leaves here with a return value, "void" included.
            methodInfoArray[i].methodReturnMapping = new MethodReturnMapping();
            methodInfoArray[i].getMethodReturnMapping().setMethodReturnValue(returnType);
        }
        
        tP.etrace(1,myClass + "getMethodMapping");
        return methodInfoArray;
    }

    /**
     * Collects parameter types across all methods, keeping each one once in first-seen order.
     * Example: int has no dot and java.lang.String starts with java., so both are dropped;
     * com.x.Point is kept once even if several methods take it.
     */
    public ArrayList getParamTypeList(MethodMapping[] methodMappingArray)
    {
        String myMethod = myClass + "getParamTypeList";
        tP.ctrace(myMethod);

        ArrayList<String> paramTypesFound = new ArrayList<String>();
        
        for (int i = 0; i < methodMappingArray.length; i++) {
            ArrayList mpma = methodMappingArray[i].getMethodParamMappingArray();
            Iterator mpmi = mpma.iterator();
            while (mpmi.hasNext()) {
                MethodParamMapping mpm = (MethodParamMapping)mpmi.next();
                String paramType = mpm.getParamType();
                
                boolean alreadyFound = false;
                // A linear scan of the types found so far is enough to skip duplicates and keeps
                // the list in the order the types first appear.
                Iterator ptfi = paramTypesFound.iterator();
                while (ptfi.hasNext()) {
                    String entry = (String)ptfi.next();
                    if (paramType.equals(entry)) {
                        alreadyFound = true;
                        break;
                    }
                }
                // A primitive type (no package) or a java.* library type needs no extra class.
                if (!alreadyFound && paramType.indexOf('.') > 0 && !paramType.startsWith("java.")) {
                    tP.atrace("paramType: ",paramType);
                    paramTypesFound.add(paramType);
                }
            }
        }
        
        tP.etrace(1,myClass + "getParamTypeList");
        return paramTypesFound;
    }
    
    /**
     * For each listed type, loads its compiled class, derives fields from its setters and
     * generates a Java source from ImplClass.java.vm under build/classes. Each type loaded is also
     * recorded in CompileList as .java and in DeleteList as .class. Any I/O error ends the method
     * early with a 9x code and leaves no error for the caller to see.
     */
    private void createParamClasses(Map projectProperties,ArrayList paramTypeList)
    {
        String myMethod = myClass + "createParamClasses";
        tP.ctrace(myMethod);
        
        String projectHome = (String)projectProperties.get("project.home");
        
        String templateDir = JonasWtpAdapterUiPlugin.getInstallPath();
        // On Windows, the path will be absolute and start with "C:\..."
        // On *nix, it will be absolute and start with "/usr/local/..."
        // In either case, we need to use "/" for the Velocity template
        // pathname separator.
        templateDir = templateDir.replace('\\','/');
        
        tP.atrace("projectHome: ",projectHome);
        tP.atrace("templateDir: ",templateDir);
        
        // Open both the CompileList and DeleteList files new so that existing files are overwritten.
        FileOutputStream compileListOutput = null;
        FileOutputStream deleteListOutput = null;
        // Both list files sit in the project's build/classes and are truncated on each run, even
        // when the type list is empty, so they only name this run's types.
        File compileFile = new File(projectHome + "/build/classes/" + "CompileList");
        File deleteFile = new File(projectHome + "/build/classes/" + "DeleteList");
        try {
            compileListOutput = new FileOutputStream(compileFile);
            deleteListOutput = new FileOutputStream(deleteFile);
        }
        catch (FileNotFoundException e) {
            tP.etrace(99,myClass + "createParamClasses",e);
            return;
        }
        
        Iterator pcai = paramTypeList.iterator();
        while (pcai.hasNext())
        {
            String paramType = (String)pcai.next();
            // The list comes from getParamTypeList, which keeps only names with a '.' past their
            // first character, so lastIndexOf finds one here: com.x.Point splits into com.x and
            // Point.
            String packageName = paramType.substring(0, paramType.lastIndexOf('.'));
            String className = paramType.substring(paramType.lastIndexOf('.')+1);
            
            tP.atrace("packageName: ",packageName);
            tP.atrace("className: ",className);
            
            // Obtain an instance of the class referenced in paramType.
            Class paramClass = getClassInstance(projectHome, paramType);
            // A type whose class cannot be loaded from the output directory is skipped entirely:
            // it gets neither list entries nor a generated source.
            if (paramClass == null)
            {
                tP.atrace(myClass + "createParamClasses","Skipping parameter: " + paramType);
                continue;
            }
            
            // Dots become slashes to form a path relative to build/classes, so com.x.Point turns
            // into com/x/Point.
            paramType = paramType.replace('.','/');
            tP.atrace("paramType: ",paramType);
            
            try {
                // java: Append the specified java file name to compileList.
                // class: Append the specified class file name to deleteList.
                compileListOutput.write((paramType + ".java\n").getBytes());
                deleteListOutput.write((paramType + ".class\n").getBytes());
            }
            catch (IOException e) {
                tP.etrace(98,myClass + "createParamClasses",e);
                return;
            }
            
            // Derives the helper class's variables from the setters of the loaded parameter class.
            GeneratedClassVariables[] generatedClassVariablesArray = 
                getGeneratedClassVariables(paramClass);
            
            VelocityDriver jiVelInstance = new VelocityDriver(templateDir,
                "buildfiles/ImplClass.java.vm");
            jiVelInstance.addToContext("packageName", packageName);
            jiVelInstance.addToContext("className", className);
            jiVelInstance.addToContext("generatedClassVariablesArray", generatedClassVariablesArray);
            // The source goes to build/classes/com/x/Point.java, the same relative name written to
            // CompileList, filled with the package, the simple name and the setter-derived
            // variables.
            jiVelInstance.processTemplate(projectHome + "/build/classes/" + paramType + ".java");
        }
        
        // Both streams are closed only after every type is processed, so each list holds one line
        // per loaded type.
        try {
            compileListOutput.close();
            deleteListOutput.close();
        }
        catch (IOException e) {
            tP.etrace(97,myClass + "createParamClasses",e);
            return;
        }
        
        tP.etrace(1,myClass + "createParamClasses");
    }
    
    /**
     * Turns single-argument setters into variable names and types: setTotalPrice(int) gives
     * variable totalPrice of type int. Methods not starting with "set", or taking a number of
     * arguments other than one, are ignored. The order follows getDeclaredMethods, which
     * guarantees none.
     */
    private GeneratedClassVariables[] getGeneratedClassVariables(Class paramClass)
    {
        String myMethod = myClass + "getGeneratedClassVariables";
        tP.ctrace(myMethod);

        if (paramClass == null) {
            tP.etrace(99,myClass + "getGeneratedClassVariables");
            return null;
        }
        
        ArrayList<GeneratedClassVariables> generatedClassVariables = new ArrayList<GeneratedClassVariables>();
        
        Method[] methods = paramClass.getDeclaredMethods();        
        for (int j=0; j<methods.length; j++)
        {
            if (methods[j].getName().startsWith("set"))
            {
                String variableName = methods[j].getName().substring(3);
                // Make lower case first character
                variableName = variableName.substring(0,1).toLowerCase() + variableName.substring(1);
                tP.atrace("variableName: ",variableName);
                 
                Class[] paramTypeClasses = methods[j].getParameterTypes();
                if (paramTypeClasses.length == 1) {
                    String variableType = paramTypeClasses[0].toString();
                    // Remove the "class " portion from the start of the string
                    variableType = variableType.substring(variableType.indexOf(' ')+1);
                    tP.atrace("variableType: ",variableType);
                    
                    GeneratedClassVariables gcv = new GeneratedClassVariables();
                    gcv.setVariableName(variableName);
                    gcv.setVariableType(variableType);
                    generatedClassVariables.add(gcv);
                }
                
            }
        }

        // Passing a zero-length array gives a correctly typed result array, empty when the class
        // has no qualifying setter.
        GeneratedClassVariables[] results = generatedClassVariables.toArray(new GeneratedClassVariables[0]);
        
        tP.etrace(1,myClass + "getGeneratedClassVariables");
        return results;
    }
    
    /**
     * get default properties for WSDL File
     */
    private Map<String, String> getProjectProperties() {
        // Derives every name the later steps use from selectedIFile, which must be non-null, and
        // from the project location. As a side effect it loads the class into the static
        // selectedClass. Returns null when that load fails, and createWebService then stops.
        String myMethod = myClass + "getProjectProperties";
        tP.ctrace(myMethod);
        
        Map<String, String> props = new HashMap<String, String>();
        String projectHome = selectedIFile.getProject().getLocation().toString();
        props.put("project.home", projectHome);

        // The axis home directory path of the project.
        String axisHome = projectHome + "/WebContent/WEB-INF/lib";
        props.put("axis.home", axisHome);
        String serviceName = selectedIFile.getFullPath().lastSegment();
        // Cut at the first '.', so Calc.java gives service name Calc and wsdl.file Calc.wsdl.
        serviceName = serviceName.substring(0, serviceName.indexOf('.'));
        
        // The created wsdl  file will have the same name as the current class but with a .wsdl extention.
        props.put("wsdl.file", serviceName+".wsdl");

        // Set the location where the WSDL file will be stored and accessed:
        // a WEB-INF/wsdl directory.
        props.put("wsdl.dir", "WEB-INF/wsdl");
        
        // Host and port are fixed values, not read from any server configuration.
        String serverAddress = "localhost";
        
        // The service location uses the project name as the web application context.
        String portNumber = "9000";
        String projectName = selectedIFile.getProject().getLocation().lastSegment();
        props.put("project.name", projectName);
        String locationUrl = "http://" + serverAddress + ":" + portNumber + "/" +
            projectName + "/services/" + serviceName;
        props.put("location.url", locationUrl);
        // Drops the project and source-folder segments and strips the extension:
        // /proj/src/com/x/Calc.java becomes com/x/Calc.java, then com.x.Calc. This assumes the
        // source folder is one segment deep.
        String inputClassFile = selectedIFile.getFullPath().removeFirstSegments(2).toString();
        inputClassFile = inputClassFile.substring(0, inputClassFile.indexOf('.'));
        inputClassFile = inputClassFile.replace('/', '.');
        inputClassFile = inputClassFile.replace('\\', '.');
        props.put("input.class.file", inputClassFile);
        
        // For com.x.Calc, class.name is Calc and package.name is com.x; for Calc in the default
        // package, package.name is empty.
        String className = inputClassFile.substring(inputClassFile.lastIndexOf('.')+1);
        props.put("class.name",className);

        // Math.max keeps the end index at 0 when the name has no '.', so the substring call does
        // not get -1.
        String packageName = inputClassFile.substring(0,Math.max(0,inputClassFile.lastIndexOf('.')));
        props.put("package.name",packageName);

        // For Calc this is CalcSoapBinding, passed to the Ant build and to the mapping template.
        String bindingName = className + "SoapBinding";
        props.put("binding.name",bindingName);

        // Turns the package into a URI by reversing its parts, as createNameSpaceString shows.
        String portNameSpace = createNameSpaceString(packageName);
        props.put("port.space.name",portNameSpace);
        
        // The class is loaded from the project's compiled output, so the selected source must
        // already be built; otherwise the whole run stops here with code 97.
        selectedClass = getClassInstance(projectHome,inputClassFile);
        if (selectedClass == null) {
            tP.etrace(97,myClass + "getProjectProperties");
            return null;
        }
        
        // Only the first interface in the implements clause becomes the endpoint interface;
        // getInterfaces returns them in declaration order.
        Class[] ints = selectedClass.getInterfaces();
        if (ints.length > 0) {
            props.put("service.entpoint.interface",ints[0].getName());
        } else {
            // in case no interface is implemented we use the fully qualified name of the class
            props.put("service.entpoint.interface",inputClassFile);
        }
        
        // Set the work directory and the schemaData file location
        File stateLocation = JonasWtpAdapterUiPlugin.getInstance().getStateLocation().toFile();
        // The plug-in's state location serves as the work directory, with separators normalised to
        // '/' below.
        String workDir = stateLocation.toString();
        // On Windows, the workDir path will be absolute and start with "C:\..."
        // On *nix, it will be absoulte and start with "/usr/local/..."
        // In either case, we need to use "/" for the workDir path separator.
        workDir = workDir.replace('\\','/');
        props.put("work.dir",workDir);
        // schemaData.xml is addressed inside the same state location as work.dir.
        String schemaFile  = (new File(stateLocation,"schemaData.xml")).toString();
        // On Windows, the schemaData path will be absolute and start with "C:\..."
        // On *nix, it will be absolute and start with "/usr/local/..."
        // In either case, we need to use "/" for the schemaData path separator.
        schemaFile = schemaFile.replace('\\','/');
        props.put("schema.file",schemaFile);

        // Every property is traced as name::value in HashMap order, which is not the order of
        // insertion.
        Iterator propsIterator = props.keySet().iterator();
        while (propsIterator.hasNext()) {
            String propertyName = (String)propsIterator.next();
            String propertyValue = props.get(propertyName);
            tP.atrace("PropertyName::PropertyValue",propertyName + "::" + propertyValue);
        }
        
        tP.etrace(1,myClass + "getProjectProperties");
        return props;
    }
    
    private String createNameSpaceString(String packageName)
    {
        String myMethod = myClass + "createNameSpaceString";
        tP.ctrace(myMethod,"packageName: " + packageName);
        
        String nameSpaceString = "";
        int offset;
        
        while ((offset = packageName.lastIndexOf('.')) != -1)
        {
            nameSpaceString += packageName.substring(offset+1) + ".";
            packageName = packageName.substring(0,offset);
        }
        // After the loop packageName holds the leftmost part only, which becomes the last label of
        // the host name.
        nameSpaceString = "http://" + nameSpaceString + packageName;
        
        tP.etrace(1,myClass + "createNameSpaceString");
        return nameSpaceString;
    }
    
    /**
     * Creates a new URLClassLoader over the project's output directory for each call, with this
     * plug-in's loader as parent. Classes the parent can find are therefore taken from it first.
     * forName with true runs the class's static initialisers, and any failure returns null with
     * codes 97 to 99.
     */
    private Class getClassInstance(String projectHome,String className) {
        String myMethod = myClass + "getClassInstance";
        tP.ctrace(myMethod,"className: " + className);
        
        Class classInstance = null;
        
        try {
            String outputDir = getOutputDir(projectHome + "/.classpath");
            if (outputDir == null) {
                tP.etrace(99,myClass + "getClassInstance");
                return null;
            }
            // URLClassLoader treats a URL ending in '/' as a directory, and File.toURL adds that
            // slash only when the directory exists.
            URL urlList [] = { (new File(projectHome + outputDir)).toURL() };
            URLClassLoader ucl = new URLClassLoader(urlList,this.getClass().getClassLoader());
            classInstance = Class.forName(className,true,ucl);
        } catch (MalformedURLException mue) {
            tP.etrace(98,myClass + "getClassInstance",mue);
            return null;
        } catch (ClassNotFoundException cnfe) {
            tP.etrace(97,myClass + "getClassInstance",cnfe);
            return null;
        }
        
        tP.etrace(1,myClass + "getClassInstance");
        return classInstance;
    }
    
    /**
     * Reads the output folder from the project's .classpath, returning it wrapped in slashes so it
     * can be appended to the project home. Returns null when the file is missing, has no output
     * entry or cannot be read.
     */
    private String getOutputDir(String classpathFilePath) {
        String myMethod = myClass + "getOutputDir";
        tP.ctrace(myMethod,"classpathFilePath: " + classpathFilePath);
        
        // The classpath file is the project's .classpath file.
        File classpathFile = new File(classpathFilePath);
        if (!classpathFile.exists()) {
            tP.etrace(99,myClass + "getOutputDir");
            return null;
        }
        
        try {
            FileInputStream fis = new FileInputStream(classpathFilePath);
            FileChannel fc = fis.getChannel();
            byte [] inBuf = new byte[(int)fc.size()];
            ByteBuffer bbi = ByteBuffer.wrap(inBuf);
            int readCount = fc.read(bbi);
            fis.close();
            
            String work = new String(inBuf, 0, readCount);

            // The entry for the output directory looks like:
            //   <classpathentry kind="output" path="build/classes"/>

            String searchTag = "kind=\"output\"";
            // Only the first kind="output" entry counts. Its path is taken as the next
            // double-quoted value after it, so path must follow kind in that element.
            int searchTagOffset = work.indexOf(searchTag);
            if (searchTagOffset < 0) {
                tP.etrace(98,myClass + "getOutputDir");
                return null;
            }
            String outputDir = work.substring(searchTagOffset+searchTag.length());
            outputDir = outputDir.substring(outputDir.indexOf('\"')+1);
            outputDir = outputDir.substring(0,outputDir.indexOf('\"'));
            // For path="build/classes" the steps leave build/classes, returned as /build/classes/.
            outputDir = "/" + outputDir + "/";
            
            tP.etrace(1,myClass + "getOutputDir");
            return outputDir;
            
        } catch(IOException e) {
            // A read error is traced with code 97 and falls through to the null return below.
            tP.etrace(97,myClass + "getOutputDir",e);
        }
        
        return null;
    }
    
    /**
     * Fills in each parameter's WSDL part name by matching on position: the parameter at index n
     * of a method takes the n-th wsdl:part of that method's <method>Request message. Parameters
     * whose message, part or name attribute cannot be found are skipped and keep no part name.
     */
    private void getWsdlMessagePartNames(MethodMapping[] methodArray, String wsdlFile)
    {
        String myMethod = myClass + "getWsdlMessagePartNames";
        tP.ctrace(myMethod,"wsdlFile: " + wsdlFile);

        // The WSDL written by the Ant run is parsed here, so this runs only after createWs has
        // succeeded.
        DomParser wsdlDom = new DomParser(wsdlFile);
        Node wsdlRootNode = wsdlDom.getDomRoot();
        
        for (int i=0; i<methodArray.length; i++)
        {
            ArrayList mpma = methodArray[i].getMethodParamMappingArray();
            Iterator mpmi = mpma.iterator();
            while (mpmi.hasNext())
            {
                MethodParamMapping mpm = (MethodParamMapping)mpmi.next();
                String messageName = mpm.getWsdlMessage();
                
                // Every parameter of one method shares the message <method>Request; each one takes
                // the part at its own position in that message.
                Node msgNode = wsdlDom.findNode(wsdlRootNode,"wsdl:message","name",messageName);
                if (msgNode == null)
                {
                    tP.atrace(myClass + "getWsdlMessagePartNames","Could not find wsdl:message tag for " + messageName);
                    continue;
                }
                
                // For add(int a, com.x.Point p) the second mapping has index 1 and takes the
                // second part of addRequest. getElementsByTagName matches the literal tag name
                // wsdl:part, and item returns null when there are fewer parts than parameters.
                Node msgPartNode = ((Element)msgNode).getElementsByTagName("wsdl:part").item(mpma.indexOf(mpm));
                if (msgPartNode == null)
                {
                    tP.atrace(myClass + "getWsdlMessagePartNames","Could not find wsdl:part tag");
                    continue;
                }
                
                String msgPartName = wsdlDom.getAttributeValue(msgPartNode,"name");
                if (msgPartName == null)
                {
                    tP.atrace(myClass + "getWsdlMessagePartNames","Could not find value for name attribute");
                    continue;
                }
                
                tP.atrace(myClass + "getWsdlMessagePartNames","messageName: " + messageName +
                        "    msgPartName: " + msgPartName);
                // The part name is stored on the shared mapping object, which is how it reaches
                // the JAX-RPC mapping template.
                mpm.setWsdlMessagePartName(msgPartName);
            }
        }
        
        tP.etrace(1,myClass + "getWsdlMessagePartNames");
    }

    /**
     * Set the default preferences.
     * 
     * @param p_Project
     *            the project
     * @exception CoreException
     *                problem
     */
    public static void defaultPreferencesIfNotExist(IProject p_Project) throws CoreException {
        // Sets no preferences on the project; only entry and exit are traced.
        String myMethod = myClass + "defaultPreferencesIfNotExist";
        tP.ctrace(myMethod);
        tP.etrace(1,myClass + "defaultPreferencesIfNotExist");
    }
}
