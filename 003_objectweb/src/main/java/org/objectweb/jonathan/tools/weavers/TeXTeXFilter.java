/*
 * Copies sections whose type equals `tex_type` straight to the writer, and passes other sections
 * to `next_filter`, or drops them when there is none. `begin` and `end` set the routing state that
 * `processLine` follows.
 */
package org.objectweb.jonathan.tools.weavers;

import java.io.BufferedWriter;
import java.io.IOException;

public class TeXTeXFilter
implements Filter
{
  int state;
  Filter next_filter;
  String tex_type;
  BufferedWriter writer;
  /**
   * Optional marker. A line containing it is cut just before its last occurrence and then ends
   * with a newline.
   */
  String end_skip;

  public TeXTeXFilter(String tex_type,
		      Filter next_filter,
		      BufferedWriter   writer) {
    this.tex_type= tex_type;
    this.next_filter= next_filter;
    this.writer= writer;
  }

  public TeXTeXFilter(String tex_type,
		      Filter next_filter,
		      BufferedWriter   writer,
		      String           end_skip) {
    this(tex_type, next_filter, writer);
    this.end_skip= end_skip;
  }

  public void begin(String type,
		     int    line)
    throws IOException {
    state=
      (tex_type.equals(type))?0:
      ((next_filter==null)?2:1);
    switch (state) {
    case 1:
      next_filter.begin(type, line);
    }
  }

  public void processLine(char[] buffer,
			  int    bol,
			  int    eol,
			  int    lineno)
    throws IOException {
    switch (state) {
    case 0:
      if (end_skip!=null) {
	String buf= new String(buffer, bol, eol-bol);
	// Only the last occurrence counts, so earlier copies of the marker on the line stay in the
	// output.
	int index= buf.lastIndexOf(end_skip);
	if (index!=-1) {
	  writer.write(buf, 0, index);
	  writer.newLine();
	  break;
	}
      }
      writer.write(buffer, bol, eol-bol);
      break;
    case 1:
      next_filter.processLine(buffer, bol, eol, lineno);
    }
  }

  public void end(String type)
    throws IOException {
    state= 
      (tex_type.equals(type))?0:
      ((next_filter==null)?2:1);
    switch (state) {
    case 1:
      next_filter.end(type);
    } // switch
    state= -1;
  }

}
