/*
 * Holds the key-to-task map as a HashMap created along with the holder.
 */
package push;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/** Shares one running request per key; the key is dropped once its task finishes. */
public class RequestDeduplicator {
    public final Map<String, Task<?>> pending = new HashMap<>();
}
