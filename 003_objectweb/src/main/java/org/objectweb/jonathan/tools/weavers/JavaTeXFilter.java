/*
 * Turns a Java source into LaTeX, with javadoc comments rewritten as LaTeX and code lines printed
 * with line numbers. The constructor runs `start`, which tokenizes the whole buffer once. It
 * translates each javadoc comment into `comment_lines`, one buffer per source line, and prepends a
 * heading that names the declaration after the comment. The weaver then calls `begin`,
 * `processLine` for each line, and `end` for each section. Sections whose type is null are handled
 * here: a line with stored comment text is replaced by that text, and other lines are printed
 * numbered inside javatex/verbatim environments. Typed sections go to `next_filter`, or are
 * dropped when there is none.
 */
package org.objectweb.jonathan.tools.weavers;

import java.io.BufferedWriter;
import java.io.CharArrayReader;
import java.io.IOException;
import java.io.StreamTokenizer;

public class JavaTeXFilter
implements Filter
{
  /**
   * Keyed by source line number; each value is the translated comment text for that line. `start`
   * fills it, and `begin` and `processLine` read it.
   */
  HTable comment_lines= new HTable();
  /**
   * Last line handled in state 0; it tells whether two blank lines are consecutive.
   */
  int previous;
  /**
   * While this or `to_start` is true, no verbatim environment is open, so the next code line must
   * open one.
   */
  boolean javadoc;
  int state;
  Filter next_filter;
  BufferedWriter writer;
  /**
   * First line of a pending run of blank lines, or -1 if there is none. Blank lines are held back
   * so they are printed only when code follows, and dropped when a comment line comes first.
   */
  int empty= -1;
  /**
   * Number of digits in the last line number, less one; `lineNumber` uses it to right-align
   * numbers.
   */
  int max_spaces;

  boolean to_start= false;

  public JavaTeXFilter(char[] buffer,
		       Filter  next_filter,
		       BufferedWriter writer)
    throws WeaveException {
    this.writer= writer;
    try {
      this.next_filter= next_filter;
      state= -1;
      // Every comment must be in `comment_lines` before the weaver feeds any line, so the whole
      // buffer is parsed here.
      start(buffer);
    } catch (IOException e) {
      throw new WeaveException(e.toString(), -1);
    }
  }

  public void begin(String type,
		     int    line)
    throws IOException {
    // State 0 means this filter handles the section (type null), 1 means it delegates, and 2 means
    // it ignores the section.
    state=
      (type==null)?0:
      ((next_filter==null)?2:1);
    switch (state) {
    case 0:
      // Both branches leave no environment open, so the first code line of the section starts a
      // javatex block.
      Object obj= comment_lines.get(line);
      if (obj!=null) {
	javadoc= true;
      } else {
	javadoc= false;
	to_start= true;
      }
      return;
    case 1:
      next_filter.begin(type, line);
      return;
    }
  }

  public void processLine(char[] buffer,
			  int    bol,
			  int    eol,
			  int    line)
    throws IOException {
    switch (state) {
    case 0: {
      StringBuffer comment_line= (StringBuffer)comment_lines.get(line);
      if (comment_line!=null) {
	endSource();
	javadoc= true;
	empty= -1;
	writer.write(comment_line.toString());
	writer.newLine();
      } else if (Weaver.emptyLine(buffer, bol, eol)) {
	if (empty==-1) {
	  empty= line;
	} else if (line!=previous+1) {
	  empty= -1;
	}
      } else {
	// This is the first code line after a comment or a section start, so a verbatim block is
	// opened.
	if (javadoc || to_start) {
	  writer.newLine();
	  writer.write("\\begin{javatex}");
	  writer.newLine();
	  writer.write("\\begin{verbatim}");
	  writer.newLine();
	  if (javadoc)       javadoc= false;
	  else if (to_start) to_start= false;
	}
	if (empty>=0) {
	  while (empty<line) {
	    lineNumber(empty++);
	    writer.newLine();
	  }
	  empty= -1;
	}
	lineNumber(line);
	writer.write(buffer, bol, (eol-bol));
      }
      previous= line;
      return;
    }
    case 1:
      next_filter.processLine(buffer, bol, eol, line);
      return;
    default:
      break;
    }
  }

  public void end(String type)
    throws IOException {
    state= 
      (type==null)?0:
      ((next_filter==null)?2:1);
    switch (state) {
    case 1:
      next_filter.end(type);
      break;
    case 0:
      endSource();
      break;
    }
    // With -1, any `processLine` before the next `begin` falls into the default case and does
    // nothing.
    state= -1;
  }

  // Scans the source once and records the translated javadoc comments by line.
  void start(char[] buffer)
    throws WeaveException,
	   IOException {
    // Letters, digits, high characters and '.' form words, and control characters are whitespace.
    // Built-in comment handling is off, so '/' and '*' arrive as ordinary tokens, and line ends
    // are reported as tokens.
    StreamTokenizer st=
    new StreamTokenizer(new CharArrayReader(buffer));
    st.resetSyntax();
    st.wordChars('A', 'Z');
    st.wordChars('a', 'z');
    st.wordChars('0', '9');
    st.wordChars('\240', '\377');
    st.wordChars('.', '.');
    st.whitespaceChars(0, ' ');
    st.ordinaryChar(' ');
    st.ordinaryChar('\t');
    st.quoteChar('"');
    st.quoteChar('\'');
    st.slashSlashComments(false);
    st.slashStarComments(false);
    st.eolIsSignificant(true);
    int ttype= 0;
    int javadoc_start= 0;
    do {
      st.nextToken();
      switch (st.ttype) {
      case StreamTokenizer.TT_EOF:
	continue;
      case StreamTokenizer.TT_EOL:
      case '\t':
      case ' ':
	continue;
      case '/':
	st.nextToken();
	if (st.ttype=='*') {
	  st.nextToken();
	  if (st.ttype=='*') {
	    st.nextToken();
	    switch (st.ttype) {
	    case StreamTokenizer.TT_EOL:
	      // The tokenizer has already counted the newline, so the comment starts on `lineno()-1`.
	      // The EOL is pushed back so `parseComment` closes that line's buffer.
	      st.pushBack();
	      parseComment(st, st.lineno()-1);
	      break;
	    case '\t':
	    case ' ':
	      parseComment(st, st.lineno());
	      break;
	    }
	  }
	}
	break;
      }
      // Skips whatever is left on the current line.
      do {
	st.nextToken();
      } while (st.ttype!=StreamTokenizer.TT_EOF &&
	       st.ttype!=StreamTokenizer.TT_EOL);
    } while (st.ttype!=StreamTokenizer.TT_EOF);
    // The digit count less one: for example, 250 lines give 2, so numbers are padded to three
    // columns.
    max_spaces= Integer.toString(st.lineno()).length()-1;
  }

  /**
   * Creates a line's buffer lazily, when the first content of that line arrives, then flushes the
   * stars held back from that line. After an EOL token, `lineno()` has already moved on, so `eol`
   * selects the previous line.
   */
  StringBuffer check(StreamTokenizer st,
		     StringBuffer string_buf,
		     int          stars,
		     boolean      eol) {
    if (string_buf==null) {
      string_buf  = new StringBuffer();
      comment_lines.put((eol?st.lineno()-1:st.lineno()), string_buf);
    }
    for (int i=0; i<stars; i++)
      string_buf.append('*');
    return string_buf;
  }
  
  StringBuffer check_eol(StreamTokenizer st,
			 StringBuffer string_buf,
			 int          stars) {
    return check(st, string_buf, stars, true);
  }

  StringBuffer check(StreamTokenizer st,
		     StringBuffer string_buf,
		     int          stars) {
    return check(st, string_buf, stars, false);
  }

  /**
   * Reads the declaration after the comment and prepends a heading to the comment's first buffer.
   * For example, "public int size()" gives \method{size}, "Foo(int x)" gives \constructor{Foo},
   * "class Bar" gives \class{Bar}, and "int n;" gives \member{n}. For anything else, the token is
   * pushed back and no heading is added.
   */
  void javadocEnd(StreamTokenizer st,
		  int             javadoc_start)
    throws IOException {
    String name;
    StringBuffer start_buffer;
    start_buffer= (StringBuffer)comment_lines.get(javadoc_start);
    if (start_buffer==null) {
      start_buffer= new StringBuffer();
      comment_lines.put(javadoc_start, start_buffer);
    }
    while (true) {
      st.nextToken();
      switch (st.ttype) {
      case StreamTokenizer.TT_EOL:
      case ' ':
      case '\t':
	continue;
      // A line starting with '/' (such as a line comment) is skipped whole.
      case '/':
	do {
	  st.nextToken();
	} while (st.ttype!=StreamTokenizer.TT_EOL &&
		 st.ttype!=StreamTokenizer.TT_EOF);
	continue;
      case StreamTokenizer.TT_WORD:
	// Modifiers are skipped, so the first other word decides the kind of declaration.
	name= readId(st.sval, st);
	if (name.equals("public")||
	    name.equals("private")||
	    name.equals("protected")||
	    name.equals("final")||
	    name.equals("abstract")||
	    name.equals("static"))
	  continue;
	while (true) {
	  st.nextToken();
	  switch (st.ttype) {
	  case '(':
	    start_buffer.insert(0, "\\constructor{"+name+"}\n");
	    return;
	  case StreamTokenizer.TT_WORD:
	    String name2= readId(st.sval, st);
	    if (name.equals("interface")) {
	      start_buffer.insert
		(0, "\\interface{"+name2+"}\n");
	      return;
	    } else if (name.equals("class")) {
	      start_buffer.insert
		(0, "\\class{"+name2+"}\n");
	      return;
	    }
	    while (true) {
	      st.nextToken();
	      switch (st.ttype) {
	      case StreamTokenizer.TT_EOL:
	      case '\t':
	      case ' ':
		continue;
	      case ';':
	      case ',':
	      case '=':
		start_buffer.insert
		  (0, "\\member{"+name2+"}\n");
		return;
	      case '(':
		start_buffer.insert
		  (0, "\\method{"+name2+"}\n");
		return;
	      }
	      st.pushBack();
	      return;
	    }
	  case StreamTokenizer.TT_EOL:
	  case '\t':
	  case ' ':
	    continue;
	  }
	  st.pushBack();
	  return;
	}
      } // switch
      st.pushBack();
      return;
    } // while
  }
  
  void parseComment(StreamTokenizer st, int javadoc_start)
    throws IOException {
    boolean bol= false;
    StringBuffer string_buf= new StringBuffer();
    comment_lines.put(javadoc_start, string_buf);
    string_buf.append("\\begin{javadoc}\n\\item[]\n");
    // Quotes are plain text in a comment: as Java quotes they would swallow the rest of the line.
    st.ordinaryChar('"');
    st.ordinaryChar('\'');
    // Count of '*' tokens not yet written. Stars at the start of a line are the comment margin and
    // are never counted.
    int stars= 0;
    lloop:
    while (true) {
      st.nextToken();
      switch (st.ttype) {
      // For example, "@throws IOException" becomes " \exception{IOException}" and "@param x"
      // becomes " \param{x}". A param, see or exception tag without a name emits an empty
      // placeholder, and the token is handled again. "@return" becomes \return{}. Unknown tags are
      // copied with their '@'.
      case '@':    {
	st.nextToken();
	string_buf= check(st, string_buf, stars);
	stars= 0;
	bol= false;
	if (st.ttype!=StreamTokenizer.TT_WORD) {
	  string_buf.append('@');
	  st.pushBack();
	  continue;
	}
	String cmd= readId(st.sval, st);
	String lcmd= cmd.toLowerCase();
	boolean is_param= lcmd.equals("param");
	boolean is_see= false;
	boolean is_link= false;
	boolean is_since= false;
	if (is_param||
	    (is_see=lcmd.equals("see"))||
	    ((is_link=lcmd.equals("link")))||
	    lcmd.equals("exception")||
	    lcmd.equals("throws")||
	    ((is_since=lcmd.equals("since")))) {
	  String param_name;
	  scloop:
	  while (true) {
	    st.nextToken();
	    switch (st.ttype) {
	    case '_':
	      // The name starts with '_', so `readId` starts from an empty name and escapes the
	      // underscore.
	      st.pushBack();
	      param_name= readId("", st);
	      break;
	    case StreamTokenizer.TT_WORD:
	      param_name= readId(st.sval, st);
	      break;
	    case ' ': case '\t':
	      continue scloop;
	    default:
	      if (is_param)
		string_buf.append(" \\param{} ");
	      else if (is_see)
		string_buf.append(" \\see{} ");
	      else if (is_link||is_since)
		;
	      else
		string_buf.append(" \\exception{} ");
	      st.pushBack();
	      continue lloop;
	    }
	    break;
	  }
	  string_buf.append(' ');
	  string_buf.append('\\');
	  if (is_param)
	    string_buf.append("param");
	  else if (is_see)
	    string_buf.append("see");
	  else  if (is_link)
	    string_buf.append("link");
	  else  if (is_since)
	    string_buf.append("since");
	  else
	    string_buf.append("exception");
	  string_buf.append('{');
	  string_buf.append(param_name);
	  string_buf.append('}');
	} else if (lcmd.equals("return")) {
	  string_buf.append("\\return{}");
	} else {
	  string_buf.append('@');
	  string_buf.append(cmd);
	}
	break;
      } // case '@'
      case StreamTokenizer.TT_EOF: {
	// An unterminated comment ends here without "\end{javadoc}" or a declaration heading.
	string_buf= check(st, string_buf, stars);
	return;
      }
      case StreamTokenizer.TT_EOL: { // NL
	string_buf= check_eol(st, string_buf, stars);
	stars= 0;
	// The next content on the following line creates a fresh buffer under its own line number.
	string_buf= null;
	bol= true;
	break;
      }
      case ' ': case '\t': {
	// Blanks at the start of a line (indentation before the margin) are dropped.
	if (!bol) {
	  string_buf= check(st, string_buf, stars);
	  stars= 0;
	  string_buf.append((char)st.ttype);
	}
	break;
      }
      // These are special characters in TeX, so each is escaped with a backslash.
      case '$': case '#': case '_': {
	string_buf= check(st, string_buf, stars);
	stars= 0;
	string_buf.append('\\');
	string_buf.append((char)st.ttype);
	bol= false;
	break;
      }
      // Known HTML tags map to LaTeX: pre to a javatex/verbatim block, ul/ol to lists, li to an
      // item, i/b/tt/code to font commands closed by their end tags, and p to a blank line. Other
      // tags and a stray '<' are copied literally.
      case '<':     {
	st.nextToken();
	string_buf= check(st, string_buf, stars);
	stars= 0;
	bol= false;
	switch (st.ttype) {
	case StreamTokenizer.TT_WORD: {
	  String tag=st.sval;
	  st.nextToken();
	  if (st.ttype=='>') {
	    String lower_tag= tag.toLowerCase();
	    if (lower_tag.equals("pre")) {
	      string_buf.append("\n\\begin{javatex}\n");
	      string_buf.append("\\begin{verbatim}");
	    } else if (lower_tag.equals("ul")) {
	      string_buf.append("\\begin{itemize}");
	    } else if (lower_tag.equals("ol")) {
	      string_buf.append("\\begin{enumeration}");
	    } else if (lower_tag.equals("li")) {
	      string_buf.append("\\item ");
	    } else if (lower_tag.equals("i")) {
	      string_buf.append("\\textit{");
	    } else if (lower_tag.equals("b")) {
	      string_buf.append("\\textbf{");
	    } else if (lower_tag.equals("tt")) {
	      string_buf.append("\\texttt{");
	    } else if (lower_tag.equals("code")) {
	      string_buf.append("\\texttt{");
	    } else if (lower_tag.equals("p")) {
	      string_buf.append("\n\n");
	    } else {
	      string_buf.append('<');
	      string_buf.append(tag);
	      string_buf.append('>');
	    }
	  } else {
	    string_buf.append('<');
	    string_buf.append(tag);
	    st.pushBack();
	  }
	  break;
	}
	case '/':
	  st.nextToken();
	  if (st.ttype==StreamTokenizer.TT_WORD) {
	    String tag=st.sval;
	    st.nextToken();
	    if (st.ttype=='>') {
	      String lower_tag= tag.toLowerCase();
	      if (lower_tag.equals("pre")) {
		string_buf.append("\\end{verbatim}\n");
		string_buf.append("\\end{javatex}");
	      } else if (lower_tag.equals("ul")) {
		string_buf.append("\\end{itemize}");
	      } else if (lower_tag.equals("ol")) {
		string_buf.append("\\end{enumeration}");
	      } else if (lower_tag.equals("i") ||
			 lower_tag.equals("b") ||
			 lower_tag.equals("tt") ||
			 lower_tag.equals("code")) {
		string_buf.append("}");
	      } else {
		string_buf.append('<');
		string_buf.append('/');
		string_buf.append(tag);
		string_buf.append('>');
	      }
	    } else {
	      string_buf.append('<');
	      string_buf.append('/');
	      string_buf.append(tag);
	      st.pushBack();
	    }
	  } else {
	    string_buf.append('<');
	    string_buf.append('/');
	    st.pushBack();
	  }
	  break;
	default:
	  string_buf= check(st, string_buf, stars);
	  stars= 0;
	  string_buf.append('<');
	  bol= false;
	  st.pushBack();
	} // Switch
        break;
      }
      case '*':     {
	st.nextToken();
	switch (st.ttype) {
	case StreamTokenizer.TT_EOF:
	  break;
	case '/':
	  int line= st.lineno();
	  string_buf= (StringBuffer)comment_lines.get(line);
	  if (string_buf==null) {
	    string_buf= new StringBuffer();
	    comment_lines.put(line, string_buf);
	  }
	  string_buf.append("\n\\end{javadoc}");
	  // Back to Java quotes for the code that follows.
	  st.quoteChar('"');
	  st.quoteChar('\'');
	  javadocEnd(st, javadoc_start);
	  break lloop;
	case '*':
	  // A run of stars at line start is margin: the second star is pushed back and handled again
	  // while `bol` is still true.
	  if (bol) {
	    st.pushBack();
	    continue;
	  }
	}
	if (!bol)
	  stars++; 
	bol= false;
	st.pushBack();
	break;
      } // case '*'
      case StreamTokenizer.TT_WORD: {
	string_buf= check(st, string_buf, stars);
	stars= 0;
	bol= false;
	string_buf.append(st.sval);
	break;
      }
      default:      {
	string_buf= check(st, string_buf, stars);
	stars= 0;
	bol= false;
	string_buf.append((char)st.ttype);
	break;
      }
      }
    }
  }

  /**
   * Extends a word across '_', '#' and '$', escaping each one. For example, the tokens "my", '_',
   * "var" give "my\_var". A word that does not follow such a character falls through and is pushed
   * back.
   */
  public String readId(String init_name, StreamTokenizer st)
    throws IOException {
    StringBuffer string_buf= null;
    boolean cont= false;
    for (;;) { 
      st.nextToken();
      switch (st.ttype) {
      case '_': case '#': case '$':
	if (string_buf==null)
	  string_buf= new StringBuffer(init_name);
	string_buf.append('\\');
	string_buf.append((char)st.ttype);
	cont= true;
	break;
      case StreamTokenizer.TT_WORD:
	if (cont) {
	  string_buf.append(st.sval);
	  cont= false;
	  break;
	}
      default:
	st.pushBack();
	return
	  (string_buf==null)
	  ?init_name
	  :string_buf.toString();
      }
    }
  }

  /**
   * Closes the verbatim block only when one is open, and resets the blank-line and open flags.
   */
  void endSource()
    throws IOException {
    if (!javadoc && !to_start) {
      writer.write("\\end{verbatim}");
      writer.newLine();
      writer.write("\\end{javatex}");
      writer.newLine();
      writer.newLine();
    }
    empty= -1;
    to_start= false;
    javadoc= false;
  }

  protected void lineNumber(int nb)
    throws IOException {
    int sz= Integer.toString(nb).length()-1;
    for (int i= sz; i<max_spaces; i++)
      writer.write(' ');
    writer.write(Integer.toString(nb));
    writer.write(' ');
  }
  
}
