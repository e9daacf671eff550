package messages;

/** A message to encode. */
public class Message {
}
