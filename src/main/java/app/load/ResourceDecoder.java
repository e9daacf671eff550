package app.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for decoding resource data into a decoded resource of a particular type.
 *
 * @param <T> The type of the unprocessed data to decode.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * Returns {@code true} if this decoder is capable of decoding the given source.
     *
     * @param source The raw unprocessed resource data.
     * @param options The options that may affect how the resource is decoded.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Returns the decoded resource.
     *
     * @param source The unprocessed resource data.
     * @param width The ideal width of the output resource.
     * @param height The ideal height of the output resource.
     * @param options The options that may affect how the resource is decoded.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
