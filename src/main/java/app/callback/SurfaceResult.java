/*
 * Holds an immutable pairing of a result code and a non-null Surface with value semantics: two
 * results are equal when their codes and surfaces match, compared against any
 * SurfaceRequestTypes.Result implementation.
 */
package app.callback;

import android.view.Surface;

import java.util.Objects;

import app.callback.SurfaceRequestTypes;

public final class SurfaceResult extends SurfaceRequestTypes.Result {

    public final int resultCode;

    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        // A null surface fails here with the message Null surface, so equals and hashCode can use
        // the field without checks.
        Objects.requireNonNull(surface, "Null surface");
        this.surface = surface;
    }

    @Override
    public int getResultCode() {
        return this.resultCode;
    }

    @Override
    public Surface getSurface() {
        return this.surface;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SurfaceRequestTypes.Result)) {
            return false;
        }
        SurfaceRequestTypes.Result other = (SurfaceRequestTypes.Result) obj;
        if (this.resultCode != other.getResultCode() || !this.surface.equals(other.getSurface())) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Mixes the code and the surface hash using the constant 1000003 and only the fields that
        // equals compares, so equal results hash alike.
        return ((this.resultCode ^ 1000003) * 1000003) ^ this.surface.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Result{resultCode=");
        builder.append(this.resultCode);
        builder.append(", surface=");
        builder.append(this.surface);
        builder.append("}");
        return builder.toString();
    }
}
