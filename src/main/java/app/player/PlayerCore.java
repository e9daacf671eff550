/*
 * Base player class that keeps a final reference to the object owning it.
 */
package app.player;

public class PlayerCore {
    public final Object owner;

    public PlayerCore(Object owner) {
        this.owner = owner;
    }
}
