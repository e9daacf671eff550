package app.core;

import app.model.BundleSerializable;

/** Rebuilds a value from a Bundle. */
public interface CoreTypeAdapter extends BundleSerializable.Factory {
}
