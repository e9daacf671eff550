package app.core;

import player.BundleSerializable;

/** Rebuilds a value from a Bundle. */
public interface BundleDispatcher extends BundleSerializable.BundleCreator {
}
