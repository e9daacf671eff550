/*
 * Maps a font file behind a content uri into a read-only ByteBuffer, returning null whenever the
 * file cannot be opened or read.
 */
package app.typeface;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Font file helpers. */
public final class FontFileUtils {
    /** Maps the file behind the uri into memory, or gives null if it can't be read. */
    public static ByteBuffer mapFile(Context context, Object cancellationSignal, Uri uri) {
        // try-with-resources closes the descriptor and the stream once mapping ends; a mapped
        // buffer stays valid after its channel is closed, so the returned buffer is still
        // readable.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            // A content provider can return null instead of a descriptor, so this returns null
            // before any stream is made.
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                // Maps the whole file, from offset 0 to its current size, read-only.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            // FileNotFoundException is an IOException, so a missing file ends here as null too.
            return null;
        }
    }
}
