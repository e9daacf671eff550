/*
 * Holds an empty order array and a KindListener callback that returns a reflective constructor, or
 * throws when the class or constructor is missing.
 */
package extractor;

import java.lang.reflect.Constructor;

/** Extractor types and the loading of optional ones. */
public final class ExtractorTypes {
    public static final int[] order = new int[0];

    public static final class Loader {
        public interface KindListener {
            Constructor loadExtractorConstructor() throws ClassNotFoundException, NoSuchMethodException;
        }
    }
}
