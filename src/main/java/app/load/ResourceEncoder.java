package app.load;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.engine.Resource;

/** An {@link Encoder} for resources. */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    /**
     * Returns the {@link EncodeStrategy} that should be used for the given options.
     *
     * @param options The options that may affect the encoding process.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}
