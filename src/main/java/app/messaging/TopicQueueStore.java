package app.messaging;

import java.util.ArrayDeque;

/**
 * Holds the queued serialized topic operations; TopicSyncManager locks on this store while
 * polling.
 */
public final class TopicQueueStore {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
}
