/*
 * Runs once a combined list of tasks finishes and decides whether the fetched config replaces the
 * active one. The combined list's own result is not read; only fetchedTask and activeTask are
 * inspected. Going ahead puts the fetched config into manager.activeCache and yields a completed
 * task of true; every other path yields a completed task of false, never a failed one.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import app.config.ConfigManager;
import app.configstore.ConfigContainer;

/**
 * Makes the fetched config the active one. Answers false when nothing was fetched or the fetched
 * config is not newer than the active one.
 */
public final class ActivationContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    public final ConfigManager manager;
    public final Task<ConfigContainer> fetchedTask;
    public final Task<ConfigContainer> activeTask;

    public ActivationContinuation(ConfigManager manager, Task<ConfigContainer> fetchedTask, Task<ConfigContainer> activeTask) {
        this.manager = manager;
        this.fetchedTask = fetchedTask;
        this.activeTask = activeTask;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        // isSuccessful is tested before getResult because getResult throws for a failed task; a
        // failed fetch and a successful fetch with no config are treated alike.
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        ConfigContainer fetched = fetchedTask.getResult();
        // A failed or empty read of the active config counts as no active config, so the fetched
        // one is activated without a time comparison.
        ConfigContainer active = activeTask.isSuccessful() ? activeTask.getResult() : null;
        if (active != null && !fetched.fetchTime.after(active.fetchTime)) {
            return Tasks.forResult(false);
        }
        // Activation is only this put into the active cache; the boolean returned does not depend
        // on what the put does.
        manager.activeCache.put(fetched);
        return Tasks.forResult(true);
    }
}
