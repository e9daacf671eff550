/*
 * Marks pooled objects as returned: SimplePool sets released, and assertNotReleased then throws
 * IllegalStateException.
 */
package pool;

public abstract class ReleasableBase {

    public static class ReleasableImpl extends ReleasableBase {

        /**
         * volatile, so a release on one thread is seen by checks on another.
         */
        public volatile boolean released;

        @Override
        public void assertNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }

    public abstract void assertNotReleased();
}
