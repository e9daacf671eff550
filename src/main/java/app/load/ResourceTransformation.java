package app.load;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface to transform loaded resources.
 *
 * @param <T> The type of resource that this transformation operates on.
 */
public interface ResourceTransformation<T> extends Key {
    /**
     * Returns the transformed resource, which may differ from the given resource.
     *
     * @param context A context.
     * @param resource The resource to transform.
     * @param outWidth The ideal width of the transformed resource.
     * @param outHeight The ideal height of the transformed resource.
     */
    @NonNull
    Resource<T> transform(
            @NonNull Context context,
            @NonNull Resource<T> resource,
            int outWidth,
            int outHeight);
}
