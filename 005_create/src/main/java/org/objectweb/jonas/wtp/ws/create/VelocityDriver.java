package org.objectweb.jonas.wtp.ws.create;

import com.bull.eclipse.CallTrace.TracePackage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.RuntimeConstants;

/**
 * Fills one Velocity template of the plug-in with the values added to its context and writes
 * the result to a file.
 */
public class VelocityDriver {
    // tracer
    private static final String myClass = "<VelocityDriver>.";
    private static TracePackage tP = TracePackage.getTracePackage();

    private final VelocityEngine engine = new VelocityEngine();

    private final VelocityContext context = new VelocityContext();

    private final String templateName;

    /**
     * @param templateDir
     *            the folder the template name is relative to
     * @param templateName
     *            the template, e.g. buildfiles/web.xml.vm
     */
    public VelocityDriver(String templateDir, String templateName) {
        String myMethod = myClass + "VelocityDriver";
        tP.ctrace(myMethod, "templateDir: " + templateDir + " templateName: " + templateName);
        this.templateName = templateName;
        engine.setProperty(RuntimeConstants.FILE_RESOURCE_LOADER_PATH, templateDir);
        engine.init();
        tP.etrace(1, myMethod);
    }

    /**
     * Gives the template a value under a name.
     */
    public void addToContext(String name, Object value) {
        context.put(name, value);
    }

    /**
     * Writes the filled template to the output file, creating its folder.
     *
     * @return ok
     */
    public boolean processTemplate(String outputFile) {
        String myMethod = myClass + "processTemplate";
        tP.ctrace(myMethod, "outputFile: " + outputFile);
        File out = new File(outputFile);
        out.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(out), StandardCharsets.UTF_8)) {
            Template template = engine.getTemplate(templateName, "UTF-8");
            template.merge(context, writer);
        } catch (IOException | RuntimeException e) {
            tP.etrace(99, myMethod, e);
            return false;
        }
        tP.etrace(1, myMethod);
        return true;
    }
}
