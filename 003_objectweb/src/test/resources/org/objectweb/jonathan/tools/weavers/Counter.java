/*TeX
\section{A counter}
The counter's code, woven with its documentation.
*/
package demo;

/**
 * Counts up from zero.
 * <ul>
 * <li>first
 * </ul>
 */
public class Counter {
  int count;


  int step= 1;

  /**
   * Adds to the count; it's never negative.
   * @param step how much to add
   */
  public void add(int step) {
    count+= step;
  }
}
