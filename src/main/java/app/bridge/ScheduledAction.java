/*
 * One unit of deferred work, run by calling perform.
 */
package app.bridge;

/** Work scheduled to run later. */
public interface ScheduledAction {
    void perform();
}
