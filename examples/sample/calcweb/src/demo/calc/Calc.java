package demo.calc;

/** A small service class: select it and run the action to make it a web service. */
public class Calc {

    public int add(int a, int b) {
        return a + b;
    }

    public String describe(Point p) {
        return "(" + p.getX() + ", " + p.getY() + ")";
    }
}
