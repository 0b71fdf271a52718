package org.objectweb.jonathan.tools.weavers;

import java.io.IOException;

/**
 * A stage of the weaving chain. The weaver opens each part of the woven file with begin, hands it
 * its lines one by one, then closes it with end. A filter handles the parts of its own type and
 * passes the others to the next filter, if any.
 */
public interface Filter {

  /**
   * Opens a part. type is null for a code part; line is the number (from 1) of its first line.
   */
  void begin(String type,
	     int    line)
    throws IOException;

  /**
   * Handles the line [bol,eol) of buffer, line terminator included, numbered line.
   */
  void processLine(char[] buffer,
		   int    bol,
		   int    eol,
		   int    line)
    throws IOException;

  /**
   * Closes the part of the given type.
   */
  void end(String type)
    throws IOException;
}
