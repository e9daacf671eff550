/*
 * Returns the first quirk in list order that is an instance of the class, so an instance of a
 * subclass also matches.
 */
package g0;

/** Device quirks: the quirk of a class, or null when the device has none. */
public final class a_2 {
    public static final java.util.List<Object> quirks = new java.util.ArrayList<>();

    public static Object a(Class<?> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
