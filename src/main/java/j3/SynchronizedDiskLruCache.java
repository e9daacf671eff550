/*
 * Wraps a DiskLruCache so that get, edit, commit, abort and close all run under this wrapper's
 * monitor. Editor and Snapshot record the wrapper and the entry key, letting callers combine
 * several steps under the same lock.
 */
package j3;

import coil.disk.DiskLruCache;
import kotlinx.coroutines.CoroutineDispatcher;
import okio.FileSystem;
import okio.Path;

/** Journaled LRU disk cache (Coil's DiskLruCache) under the names j3/RealDiskCache calls; its own monitor guards every call. */
public final class SynchronizedDiskLruCache {
  /**
   * Touched only through this class.
   */
  private final DiskLruCache cache;

  public SynchronizedDiskLruCache(FileSystem fileSystem, Path directory, CoroutineDispatcher dispatcher, long maxSize, int appVersion, int valueCount) {
    // appVersion and valueCount pass straight through; valueCount sets how many file indexes each
    // entry has.
    cache = new DiskLruCache(fileSystem, directory, dispatcher, maxSize, appVersion, valueCount);
  }

  /** Snapshot of the entry, or null when there is no readable one. */
  public synchronized Snapshot get(String key) {
    DiskLruCache.Snapshot snapshot = cache.get(key);
    // A null from the inner cache is kept, so no wrapper exists for a missing entry.
    return snapshot == null ? null : new Snapshot(this, snapshot);
  }

  /** Editor of the entry, or null while another edit is open. */
  public synchronized Editor edit(String key) {
    DiskLruCache.Editor editor = cache.edit(key);
    return editor == null ? null : new Editor(this, editor);
  }

  public static final class Entry {
    public final String key;

    Entry(String key) {
      this.key = key;
    }
  }

  public static final class Editor {
    public final SynchronizedDiskLruCache cache;
    public final Entry entry;
    private final DiskLruCache.Editor editor;

    Editor(SynchronizedDiskLruCache cache, DiskLruCache.Editor editor) {
      this.cache = cache;
      this.editor = editor;
      // The key is copied once, so entry.key stays readable after the edit completes.
      entry = new Entry(editor.getEntry().getKey());
    }

    /** Commits (true) or aborts (false) the edit. */
    public void complete(boolean success) {
      // Locking the wrapper rather than the editor shares the monitor that get and edit use, so a
      // commit never overlaps another get, edit or close.
      synchronized (cache) {
        if (success) editor.commit(); else editor.abort();
      }
    }

    public Path file(int index) {
      return editor.file(index);
    }
  }

  public static final class Snapshot {
    public final SynchronizedDiskLruCache cache;
    public final Entry entry;
    private final DiskLruCache.Snapshot snapshot;

    Snapshot(SynchronizedDiskLruCache cache, DiskLruCache.Snapshot snapshot) {
      this.cache = cache;
      this.snapshot = snapshot;
      entry = new Entry(snapshot.getEntry().getKey());
    }

    public Path file(int index) {
      return snapshot.file(index);
    }

    public void close() {
      synchronized (cache) {
        snapshot.close();
      }
    }
  }
}
