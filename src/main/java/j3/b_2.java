package j3;

import coil.disk.DiskLruCache;
import kotlinx.coroutines.CoroutineDispatcher;
import okio.FileSystem;
import okio.Path;

/** Journaled LRU disk cache (Coil's DiskLruCache) under the names j3/d_2 calls; its own monitor guards every call. */
public final class b_2 {
  private final DiskLruCache cache;

  public b_2(FileSystem fileSystem, Path directory, CoroutineDispatcher dispatcher, long maxSize, int appVersion, int valueCount) {
    cache = new DiskLruCache(fileSystem, directory, dispatcher, maxSize, appVersion, valueCount);
  }

  /** Snapshot of the entry, or null when there is no readable one. */
  public synchronized c_2 t(String key) {
    DiskLruCache.Snapshot snapshot = cache.get(key);
    return snapshot == null ? null : new c_2(this, snapshot);
  }

  /** Editor of the entry, or null while another edit is open. */
  public synchronized a_2 h(String key) {
    DiskLruCache.Editor editor = cache.edit(key);
    return editor == null ? null : new a_2(this, editor);
  }

  public static final class Entry {
    public final String a;

    Entry(String key) {
      a = key;
    }
  }

  public static final class a_2 {
    public final b_2 cache;
    public final Entry a;
    private final DiskLruCache.Editor editor;

    a_2(b_2 cache, DiskLruCache.Editor editor) {
      this.cache = cache;
      this.editor = editor;
      a = new Entry(editor.getEntry().getKey());
    }

    /** Commits (true) or aborts (false) the edit. */
    public void a(boolean success) {
      synchronized (cache) {
        if (success) editor.commit(); else editor.abort();
      }
    }

    public Path b(int index) {
      return editor.file(index);
    }
  }

  public static final class c_2 {
    public final b_2 cache;
    public final Entry a;
    private final DiskLruCache.Snapshot snapshot;

    c_2(b_2 cache, DiskLruCache.Snapshot snapshot) {
      this.cache = cache;
      this.snapshot = snapshot;
      a = new Entry(snapshot.getEntry().getKey());
    }

    public Path b(int index) {
      return snapshot.file(index);
    }

    public void close() {
      synchronized (cache) {
        snapshot.close();
      }
    }
  }
}
