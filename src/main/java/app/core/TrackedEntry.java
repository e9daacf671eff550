package app.core;

/** An entry kept in a registry while it is in use. */
public class TrackedEntry {
}
