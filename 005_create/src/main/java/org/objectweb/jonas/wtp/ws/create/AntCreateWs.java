package org.objectweb.jonas.wtp.ws.create;

import com.bull.eclipse.CallTrace.TracePackage;

import java.io.File;
import java.util.Map;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.objectweb.jonas.wtp.adapter.ui.JonasWtpAdapterUiPlugin;

/**
 * Runs the plug-in's Ant build file buildfiles/createWs.xml with the project properties: it
 * compiles the generated parameter classes and makes the WSDL file with Axis Java2WSDL.
 */
public class AntCreateWs {
    // tracer
    private static final String myClass = "<AntCreateWs>.";
    private static TracePackage tP = TracePackage.getTracePackage();

    /**
     * Runs the default target of the build file.
     *
     * @param properties
     *            the Ant properties (project.home, wsdl.file, ...)
     * @param monitor
     *            progress monitor, may be null
     * @return null when the build succeeded, else the statuses of the failure
     */
    public IStatus[] createWs(Map<String, String> properties, IProgressMonitor monitor) {
        String myMethod = myClass + "createWs";
        tP.ctrace(myMethod);

        File buildFile = new File(JonasWtpAdapterUiPlugin.getInstallPath(), "buildfiles/createWs.xml");
        Project project = new Project();
        DefaultLogger logger = new DefaultLogger();
        logger.setOutputPrintStream(System.out);
        logger.setErrorPrintStream(System.err);
        logger.setMessageOutputLevel(Project.MSG_WARN);
        project.addBuildListener(logger);
        try {
            project.init();
            for (Map.Entry<String, String> property : properties.entrySet()) {
                project.setUserProperty(property.getKey(), property.getValue());
            }
            project.setUserProperty("ant.file", buildFile.getPath());
            ProjectHelper.configureProject(project, buildFile);
            project.executeTarget(project.getDefaultTarget());
        } catch (BuildException e) {
            tP.etrace(99, myMethod, e);
            return new IStatus[] {
                new Status(IStatus.ERROR, JonasWtpAdapterUiPlugin.PLUGIN_ID, 0, e.getMessage(), e) };
        }
        tP.etrace(1, myMethod);
        return null;
    }
}
