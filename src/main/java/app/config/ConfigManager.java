/*
 * Keeps two config caches, fetched and active, plus the executor given at construction. Each Cache
 * holds one ConfigContainer behind its own monitor. get wraps the current value in an
 * already-completed Task, and put replaces the value, so a get after a put sees the new container.
 */
package app.config;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import app.configstore.ConfigContainer;

/** Remote config with its fetched and active caches. */
public class ConfigManager {
    public final Cache fetchedCache = new Cache();
    public final Cache activeCache = new Cache();
    public final Executor executor;

    public ConfigManager(Executor executor) {
        this.executor = executor;
    }

    public static final class Cache {
        public ConfigContainer container;

        public synchronized Task<ConfigContainer> get() {
            // Returns a completed Task even when nothing has been put yet, and its result is then
            // null.
            return Tasks.forResult(container);
        }

        public synchronized void put(ConfigContainer value) {
            container = value;
        }
    }
}
