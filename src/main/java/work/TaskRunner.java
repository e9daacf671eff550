/*
 * Counts refresh calls; each call adds one to refreshCount.
 */
package work;

/** Runs queued work; refresh re-reads what is due. */
public class TaskRunner {
    public int refreshCount;

    public void refresh() {
        refreshCount++;
    }
}
