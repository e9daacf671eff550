/*
 * Wraps a bit set of event numbers; contains reads false for any bit never set.
 */
package app.events;

import java.util.BitSet;

/** The set of event kinds raised in one iteration. */
public final class EventFlags {
    public final BitSet flags;

    public EventFlags(BitSet flags) {
        this.flags = flags;
    }

    public boolean contains(int event) {
        return flags.get(event);
    }
}
