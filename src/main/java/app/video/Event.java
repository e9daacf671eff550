/*
 * An immutable video event identified only by an int type code.
 */
package app.video;

public final class Event {
    public final int type;

    public Event(int type) {
        this.type = type;
    }
}
