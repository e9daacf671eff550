/*
 * Lets a Uri be loaded through a loader built for UrlModel, accepting only http and https Uris.
 * handles filters by scheme, buildLoadData converts the Uri to a UrlModel and forwards the call,
 * and the nested factory obtains the UrlModel-to-InputStream delegate from the registry.
 */
package app.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.load.Options;

public class UriModelLoader<Data> implements ModelLoader<Uri, Data> {


  /**
   * Matching is exact and case-sensitive; a relative Uri has a null scheme, which the set does not
   * contain, so handles returns false for it.
   */
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<UrlModel, Data> delegate;


  public UriModelLoader(ModelLoader<UrlModel, Data> delegate) {
    this.delegate = delegate;
  }

  @Override
  public LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
    // Width, height and options pass through unchanged; only the model is rewrapped, built from
    // the Uri's string form.
    return delegate.buildLoadData(new UrlModel(model.toString()), width, height, options);
  }

  @Override
  public boolean handles(Uri model) {
    return SUPPORTED_SCHEMES.contains(model.getScheme());
  }

  public static class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    public ModelLoader<Uri, InputStream> build(LoaderRegistry registry) {
      return new UriModelLoader<>(registry.build(UrlModel.class, InputStream.class));
    }
  }
}
