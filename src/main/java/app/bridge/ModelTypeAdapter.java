package app.bridge;

import app.model.BundleSerializable;

/** Rebuilds a value from a Bundle. */
public interface ModelTypeAdapter extends BundleSerializable.Factory {
}
