/*
 * One method: given a uri and a raw map, return an array of extractors.
 */
package extractor;

import android.net.Uri;

import java.util.Map;

/** Makes the extractors to try on a media uri. */
public interface ExtractorFactory {
    Extractor[] createExtractors(Uri uri, Map map);
}
