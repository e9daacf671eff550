/*
 * Records only how many track groups a renderer has.
 */
package tracks;

/** The track groups offered to one renderer. */
public class GroupList {
    public final int length;

    public GroupList(int length) {
        this.length = length;
    }
}
