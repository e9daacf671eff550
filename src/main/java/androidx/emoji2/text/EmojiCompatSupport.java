/*
 * Declares the callback told about the outcome of loading emoji metadata.
 */
package androidx.emoji2.text;

/** Emoji compat. */
public final class EmojiCompatSupport {
    /** Told when metadata loading finishes or fails. */
    public interface MetadataLoaderCallback {
        void onFailed(Throwable error);

        void onLoaded(EmojiMetadataRepo metadata);
    }
}
