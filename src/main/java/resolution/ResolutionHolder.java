/*
 * A mutable holder whose selector stays null until it is assigned.
 */
package resolution;

import sizing.SizeSelector;

/** Holds the resolution selector, if one is set. */
public final class ResolutionHolder {
    public SizeSelector selector;
}
