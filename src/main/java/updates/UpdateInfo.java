package updates;

/** What changed in the player's state, with the reason. */
public final class UpdateInfo {
    public final int reason;

    public UpdateInfo(int reason) {
        this.reason = reason;
    }
}
