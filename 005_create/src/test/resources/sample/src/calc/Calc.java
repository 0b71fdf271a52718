/*
 * Sample service: one method on two ints, one on a bean parameter.
 */
package calc;

public class Calc {
    public int add(int a, int b) {
        return a + b;
    }

    public int norm(Point p) {
        return Math.abs(p.getX()) + Math.abs(p.getY());
    }
}
