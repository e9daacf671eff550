/*
 * Defines capture option keys and the priority levels an option can be set with. Option values
 * themselves live in an implementation such as MutableOptionsBundle.
 */
package a0;

/** Capture options. */
public interface Config {
    /** The key of one option. */
    final class Option<T> {
        /**
         * The key's identity is the Option object itself; two Options with the same id are
         * separate keys.
         */
        public final String id;

        public Option(String id) {
            this.id = id;
        }
    }

    /** How strongly an option value is set. */
    enum OptionPriority {
        ALWAYS_OVERRIDE, REQUIRED, OPTIONAL
    }
}
