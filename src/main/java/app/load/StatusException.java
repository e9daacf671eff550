package app.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** An {@link IOException} whose message carries a status code. */
public final class StatusException extends IOException {
    public StatusException(@NonNull String message, int statusCode, @Nullable Throwable cause) {
        // The code is appended to the message, so "Not found" with 404 reads "Not found, status
        // code: 404".
        super(message + ", status code: " + statusCode, cause);
    }
}
