/*
 * A topic operation and its stored form, built once as operation, '!', topic: ('S', 'news') gives
 * 'S!news'.
 */
package app.messaging;

/** A subscribe ("S") or unsubscribe ("U") operation on a topic, stored as "op!topic". */
public final class TopicOperation {
    public final String operation;
    public final String topic;
    public final String serialized;

    public TopicOperation(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
        this.serialized = operation + "!" + topic;
    }
}
