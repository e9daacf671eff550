/*
 * Keeps factories in registration order and builds a loader from the first one whose classes fit
 * the request.
 */
package app.loader;

import java.util.ArrayList;
import java.util.List;

/** Model loader factories by model and data class. */
public final class LoaderRegistry {
  private final List<Object[]> entries = new ArrayList<>();

  public <M, D> void append(Class<M> modelClass, Class<D> dataClass, ModelLoaderFactory<M, D> factory) {
    entries.add(new Object[] {modelClass, dataClass, factory});
  }

  /** A loader from the first factory registered for these classes; IllegalStateException when there is none. */
  @SuppressWarnings("unchecked")
  public <M, D> ModelLoader<M, D> build(Class<M> modelClass, Class<D> dataClass) {
    for (Object[] entry : entries) {
      // A match needs the requested model to extend the registered one and the registered data to
      // extend the requested one, so (Object, InputStream) serves build(String, Object).
      if (((Class<?>) entry[0]).isAssignableFrom(modelClass) && dataClass.isAssignableFrom((Class<?>) entry[1])) {
        return ((ModelLoaderFactory<M, D>) entry[2]).build(this);
      }
    }
    throw new IllegalStateException("No loader for " + modelClass + " -> " + dataClass);
  }
}
