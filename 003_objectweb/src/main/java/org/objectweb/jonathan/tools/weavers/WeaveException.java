/*
 * Checked exception carrying an exit code with its message; constructors without a code use 0.
 */
package org.objectweb.jonathan.tools.weavers;

public class WeaveException
extends Exception {
  private int exit_code;
  public WeaveException(String reason,
			int    exit_code) {
    super(reason);
    this.exit_code= exit_code;
  }
  public WeaveException() {
    this("", 0);
  }
  public WeaveException(String reason) {
    this(reason, 0);
  }
  public int exitCode() {
    return exit_code;
  }
}
