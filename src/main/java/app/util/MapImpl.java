package app.util;

import androidx.collection.ArrayMap;

/** Array map used for option values. */
public final class MapImpl<K, V> extends ArrayMap<K, V> {}
