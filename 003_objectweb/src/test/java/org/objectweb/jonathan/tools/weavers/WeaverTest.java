/*
 * Runs Weaver.main on a Java source and reads back the TeX it writes. Each test checks one rule of
 * how comment blocks, javadoc and code become LaTeX. Code lines go inside javatex and verbatim
 * environments, each prefixed with its line number. The numbers are right-aligned to the width of
 * the largest one, as " 5" in a 26-line file and " 999" beside "1000" show. Javadoc becomes a
 * javadoc environment, headed by a class, method or member macro named after the declaration that
 * follows it.
 */
package org.objectweb.jonathan.tools.weavers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WeaverTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Weaver.main takes the input path and then the output path. The output is decoded as UTF-8 and
   * its CRLF endings are turned into LF, so the assertions hold whatever line separator is
   * written.
   */
  private String weave(String in) throws IOException {
    File out = tmp.newFile("out.tex");
    Weaver.main(new String[] {in, out.getPath()});
    return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8)
        .replace("\r\n", "\n");
  }

  private String weaveText(String source) throws IOException {
    File in = tmp.newFile("In.java");
    Files.write(in.toPath(), source.getBytes(StandardCharsets.UTF_8));
    return weave(in.getPath());
  }

  @Test
  public void weavesTeXPartsJavadocAndNumberedCode() throws Exception {
    // The path is relative, so the test must run with the project folder as the working directory.
    String tex = weave("src/test/resources/org/objectweb/jonathan/tools/weavers/Counter.java");
    // The TeX part is copied without its marker and its closing "*/".
    assertTrue(tex, tex.startsWith("\\section{A counter}\nThe counter's code, woven with its documentation.\n"));
    assertFalse(tex, tex.contains("/*TeX") || tex.contains("*/"));
    assertTrue(tex, tex.contains("\\begin{javatex}\n\\begin{verbatim}\n 5 package demo;\n\\end{verbatim}\n\\end{javatex}\n"));
    assertTrue(tex, tex.contains("\\class{Counter}\n\\begin{javadoc}\n\\item[]\n"));
    // Blank code lines stay in the listing, each as its number and a space, so the numbering stays
    // aligned with the source.
    assertTrue(tex, tex.contains("14   int count;\n15 \n16 \n17   int step= 1;\n"));
    assertTrue(tex, tex.contains("\\method{add}\n\\begin{javadoc}\n\\item[]\n\n Adds to the count; it's never negative.\n"
        + "  \\param{step} how much to add\n\n\\end{javadoc}\n"));
    assertTrue(tex, tex.contains("24     count+= step;\n25   }\n26 }\n\\end{verbatim}\n\\end{javatex}\n"));
  }

  @Test
  public void blankLinesInCodeKeepTheirNumbers() throws Exception {
    // Four lines need only one digit, so no number is padded.
    String tex = weaveText("int a;\n\n\nint b;\n");
    assertTrue(tex, tex.contains("1 int a;\n2 \n3 \n4 int b;\n"));
  }

  @Test
  public void listItemIsSeparatedFromItsText() throws Exception {
    String tex = weaveText("/**\n * <ul><li>first</ul>\n */\nint a;\n");
    assertTrue(tex, tex.contains("\\begin{itemize}\\item first\\end{itemize}"));
  }

  @Test
  public void lessThanSlashBeforeASpaceIsKept() throws Exception {
    String tex = weaveText("/**\n * if a </ b\n */\nint a;\n");
    assertTrue(tex, tex.contains(" if a </ b"));
  }

  @Test
  public void lineThousandIsAlignedWithTheOthers() throws Exception {
    StringBuilder source = new StringBuilder();
    // 1000 lines make the widest number four digits wide, so 999 gets one leading space.
    for (int i = 0; i < 1000; i++) {
      source.append("int a;\n");
    }
    String tex = weaveText(source.toString());
    assertTrue(tex, tex.contains("\n 999 int a;\n1000 int a;\n"));
  }

  @Test
  public void quotesInJavadocKeepTheRestOfTheLine() throws Exception {
    String tex = weaveText("/**\n * it's \"quoted\" here */\nint a;\nString s= \"x\";\n");
    assertTrue(tex, tex.contains(" it's \"quoted\" here \n\\end{javadoc}"));
    assertEquals(tex, "\\member{a}", tex.substring(0, 10));
    assertTrue(tex, tex.contains("4 String s= \"x\";\n"));
  }
}
