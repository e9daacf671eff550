/*
 * Maps an image format code to the size chosen for it.
 */
package sizing;

import android.util.Size;

/** Picks a preferred output size for an image format. */
public interface SizeSelector {
    Size sizeFor(int format);
}
