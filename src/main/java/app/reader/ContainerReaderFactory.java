/*
 * Returns an array of ContainerReader candidates for a uri; the map parameter is a raw Map with no
 * declared key or value types.
 */
package app.reader;

import android.net.Uri;

import java.util.Map;

/** Makes the readers to try on a media uri. */
public interface ContainerReaderFactory {
    ContainerReader[] createReaders(Uri uri, Map map);
}
