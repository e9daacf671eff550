/*
 * supports answers by exact, case-sensitive membership of the format's mimeType in the set given
 * at construction. The set is stored as given, not copied.
 */
package codecs;

import java.util.Set;

import media.TrackFormat;

/** One decoder and the MIME types it handles. */
public class CodecInfo {
    public final String name;
    public final Set<String> mimeTypes;

    public CodecInfo(String name, Set<String> mimeTypes) {
        this.name = name;
        this.mimeTypes = mimeTypes;
    }

    public boolean supports(TrackFormat format) throws CodecList.QueryException {
        return mimeTypes.contains(format.mimeType);
    }
}
