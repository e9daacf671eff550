/*
 * A session with one int option; each Inner exposes its enclosing Session through outer.
 */
package app.playback;

public class Session {
    public int option;

    public final class Inner {
        public final Session outer = Session.this;
    }
}
