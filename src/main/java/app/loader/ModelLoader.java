/*
 * Turns a model at a target size into load data: a cache key for the source and a fetcher for its
 * data; handles tells whether a model is supported.
 */
package app.loader;

import app.load.Options;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/** Turns a model into the data to load for it. */
public interface ModelLoader<Model, Data> {
  LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

  boolean handles(Model model);

  /** The cache key of a load and the fetcher that gets its data. */
  final class LoadData<Data> {
    public final Key sourceKey;
    public final DataFetcher<Data> fetcher;

    public LoadData(Key sourceKey, DataFetcher<Data> fetcher) {
      this.sourceKey = sourceKey;
      this.fetcher = fetcher;
    }
  }
}
