/*
 * Only null and the zero-length string count as empty; " " does not.
 */
package xinhua.query.cidian.widget;

public class EmptyCheck {
    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
