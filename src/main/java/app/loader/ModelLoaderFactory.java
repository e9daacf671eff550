/*
 * Builds a model loader given the registry, for loaders it wraps.
 */
package app.loader;

/** Builds a model loader, taking any loaders it wraps from the registry. */
public interface ModelLoaderFactory<Model, Data> {
  ModelLoader<Model, Data> build(LoaderRegistry registry);
}
