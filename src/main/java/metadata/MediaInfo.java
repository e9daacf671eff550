package metadata;

/** Metadata of the playing media. */
public class MediaInfo {
}
