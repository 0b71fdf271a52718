package org.objectweb.jonathan.tools.weavers;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Weaves a Java source with embedded TeX parts into LaTeX.
 * Usage: Weaver &lt;woven input file&gt; &lt;LaTeX output file&gt;
 * <p>
 * A TeX part opens on a line whose first non-blank characters are the marker {@link #BEGIN_TEX}
 * (the rest of that line belongs to the part) and closes on the first line holding
 * {@link #END_TEX}: the text before it is kept, the text after it is dropped. Everything else is
 * code. TeX parts are copied unchanged by a TeXTeXFilter; code parts go to the JavaTeXFilter behind
 * it, which numbers their lines and translates their javadoc comments. The output uses the
 * environments and macros of javatex.sty, beside these sources.
 */
public class Weaver {

  /**
   * Type of the TeX parts; code parts have the null type.
   */
  public static final String TEX_TYPE= "TeX";
  /**
   * Opens a TeX part (a Java comment, so the woven file stays a Java source).
   */
  public static final String BEGIN_TEX= "/*TeX";
  /**
   * Closes a TeX part.
   */
  public static final String END_TEX= "*/";

  public static void main(String[] args) {
    try {
      if (args.length!=2)
	throw new WeaveException
	  ("usage: Weaver <woven input file> <LaTeX output file>", 1);
      weave(args[0], args[1]);
    } catch (WeaveException e) {
      System.err.println(e.getMessage());
      System.exit(e.exitCode());
    }
  }

  /**
   * Weaves the file input into the file output.
   */
  public static void weave(String input,
			   String output)
    throws WeaveException {
    char[] buffer;
    try {
      String text= new String(Files.readAllBytes(Paths.get(input)),
			      StandardCharsets.UTF_8);
      // The last line gets a terminator, so that code never runs into \end{verbatim}.
      if (text.length()>0 && !text.endsWith("\n") && !text.endsWith("\r"))
	text= text+System.lineSeparator();
      buffer= text.toCharArray();
    } catch (IOException e) {
      throw new WeaveException(e.toString(), 2);
    }
    try (BufferedWriter writer=
	 Files.newBufferedWriter(Paths.get(output), StandardCharsets.UTF_8)) {
      Filter filter=
	new TeXTeXFilter(TEX_TYPE,
			 new JavaTeXFilter(buffer, null, writer),
			 writer,
			 END_TEX);
      weave(buffer, filter);
    } catch (IOException e) {
      throw new WeaveException(e.toString(), 3);
    }
  }

  /**
   * Cuts buffer into code and TeX parts and drives filter over them. Lines are numbered from 1,
   * a line ending on "\n", "\r" or "\r\n", as StreamTokenizer counts them.
   */
  static void weave(char[] buffer,
		    Filter filter)
    throws IOException {
    String type= null;
    boolean open= false;
    int line= 1;
    for (int bol= 0; bol<buffer.length; line++) {
      int eol= endOfLine(buffer, bol);
      int start= bol;
      if (type==null) {
	int marker= skipBlanks(buffer, bol, eol);
	if (startsWith(buffer, marker, eol, BEGIN_TEX)) {
	  if (open)
	    filter.end(null);
	  open= false;
	  type= TEX_TYPE;
	  start= marker+BEGIN_TEX.length();
	  // A marker alone on its line gives no line to the part.
	  if (emptyLine(buffer, start, eol))
	    start= eol;
	}
      }
      if (start<eol) {
	if (!open)
	  filter.begin(type, line);
	open= true;
	filter.processLine(buffer, start, eol, line);
	if (type!=null && indexOf(buffer, start, eol, END_TEX)>=0) {
	  filter.end(type);
	  open= false;
	  type= null;
	}
      }
      bol= eol;
    }
    if (open)
      filter.end(type);
  }

  /**
   * True if [bol,eol) holds only blanks and line terminators.
   */
  public static boolean emptyLine(char[] buffer,
				  int    bol,
				  int    eol) {
    for (int i= bol; i<eol; i++)
      if (!Character.isWhitespace(buffer[i]))
	return false;
    return true;
  }

  /**
   * Returns the end of the line starting at bol, past its terminator.
   */
  static int endOfLine(char[] buffer,
		       int    bol) {
    int i= bol;
    while (i<buffer.length && buffer[i]!='\n' && buffer[i]!='\r')
      i++;
    if (i<buffer.length && buffer[i++]=='\r' &&
	i<buffer.length && buffer[i]=='\n')
      i++;
    return i;
  }

  static int skipBlanks(char[] buffer,
			int    bol,
			int    eol) {
    while (bol<eol && (buffer[bol]==' ' || buffer[bol]=='\t'))
      bol++;
    return bol;
  }

  static boolean startsWith(char[] buffer,
			    int    from,
			    int    eol,
			    String prefix) {
    return indexOf(buffer, from, eol, prefix)==from;
  }

  static int indexOf(char[] buffer,
		     int    from,
		     int    eol,
		     String what) {
    int index= new String(buffer, from, eol-from).indexOf(what);
    return (index<0)?-1:from+index;
  }
}
