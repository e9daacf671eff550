package w6;

/** A transport context: the backend events are sent to. */
public class q_2 {
}
