/**
 * Sample service class in the default package with one two-int method.
 */
public class Sum {
    public int of(int a, int b) {
        return a + b;
    }
}
