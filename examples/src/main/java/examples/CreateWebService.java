package examples;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.internal.core.CompilationUnit;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchWindow;
import org.w3c.dom.Element;

/**
 * Plays the workbench for the create web service action: copies a sample web project into
 * a workspace, compiles it as the IDE's builder would, activates the plug-in, creates the action
 * named in its plugin.xml, selects the class's source file and runs the action, then prints the
 * files produced.
 * Usage: CreateWebService &lt;plug-in folder&gt; &lt;sample project&gt; &lt;workspace&gt; &lt;source file in project&gt;
 */
public class CreateWebService {

  public static void main(String[] args) throws Exception {
    if (args.length != 4) {
      System.err.println("usage: CreateWebService <plug-in folder> <sample project> <workspace> <source file>");
      System.exit(2);
    }
    File pluginDir = new File(args[0]);
    Path sample = new File(args[1]).toPath();
    File workspace = new File(args[2]).getAbsoluteFile();
    Path projectDir = workspace.toPath().resolve(sample.getFileName());

    // the project, as imported into the workspace
    List<Path> sources = new ArrayList<>();
    try (Stream<Path> files = Files.walk(sample)) {
      for (Path from : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path to = projectDir.resolve(sample.relativize(from));
        Files.createDirectories(to.getParent());
        Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
        if (to.toString().endsWith(".java")) {
          sources.add(to);
        }
      }
    }
    // the builder: src -> build/classes
    Path classes = projectDir.resolve("build/classes");
    Files.createDirectories(classes);
    List<String> javac = new ArrayList<>(List.of("--release", "8", "-d", classes.toString()));
    sources.forEach(s -> javac.add(s.toString()));
    JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
    if (compiler.run(null, null, null, javac.toArray(new String[0])) != 0) {
      throw new IOException("sample project does not compile");
    }

    // the platform: activate the bundle, create the action its plugin.xml declares
    Platform.startBundle(pluginDir, workspace);
    Element action = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File(pluginDir, "plugin.xml")).getElementsByTagName("action").item(0);
    IWorkbenchWindowActionDelegate delegate = (IWorkbenchWindowActionDelegate)
        Class.forName(action.getAttribute("class")).getDeclaredConstructor().newInstance();

    // the package explorer selects the source file, the user clicks the action
    WorkbenchWindow window = (WorkbenchWindow) PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    Project project = new Project(projectDir.toFile());
    window.setSelection(new StructuredSelection(new CompilationUnit(project.getFile(args[3]))));
    delegate.init(window);
    delegate.run(new IAction() { });
    delegate.dispose();

    if (!MessageDialog.getOpenedErrors().isEmpty()) {
      System.exit(1);
    }
    System.out.println("files of " + projectDir + ":");
    try (Stream<Path> files = Files.walk(projectDir.resolve("WebContent"))) {
      files.filter(Files::isRegularFile).sorted()
          .forEach(f -> System.out.println("  " + projectDir.relativize(f) + " (" + f.toFile().length() + " bytes)"));
    }
    for (String name : new String[] {"webservices.xml", "web.xml"}) {
      System.out.println("--- WebContent/WEB-INF/" + name);
      System.out.print(Files.readString(projectDir.resolve("WebContent/WEB-INF/" + name)));
    }
  }
}
