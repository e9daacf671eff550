/*
 * Keeps one process-wide ArrayList of TrackedEntry objects; ArrayList is unsynchronized.
 */
package app.bridge;

import java.util.ArrayList;

import app.core.TrackedEntry;

/** The entries in use. */
public final class EntryRegistry {
    public static final ArrayList<TrackedEntry> entries = new ArrayList<>();
}
