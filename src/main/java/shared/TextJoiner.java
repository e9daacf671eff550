/*
 * Concatenates two strings; a null one is joined as the text "null".
 */
package shared;

public final class TextJoiner {
    public static String join(String first, String second) {
        return first + second;
    }
}
