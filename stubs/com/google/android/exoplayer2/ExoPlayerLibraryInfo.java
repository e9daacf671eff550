// Stand-in for ExoPlayer's ExoPlayerLibraryInfo (not on Maven Central): the set of registered module names.
package com.google.android.exoplayer2;

import java.util.LinkedHashSet;

public final class ExoPlayerLibraryInfo {
  private static final LinkedHashSet<String> registeredModules = new LinkedHashSet<>();

  public static synchronized void registerModule(String name) {
    registeredModules.add(name);
  }
}
