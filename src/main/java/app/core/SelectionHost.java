/*
 * SelectionState holds a selected flag, false by default, and SelectionCallback answers whether a
 * given state counts as selected.
 */
package app.core;

/** Something that can tell whether a state is selected. */
public final class SelectionHost {
    public static final class SelectionState {
        public boolean selected;
    }

    public interface SelectionCallback {
        boolean isSelected(SelectionState state);
    }
}
