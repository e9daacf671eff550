/*
 * Holds what an HTTP upload of event batches needs: an encoder and a read timeout, plus the
 * Request and Response values. A Request carries the target URL, the JSON body and an API key. A
 * Response carries the status code, a redirect URL and the wait before the next request that the
 * server asked for, the value JsonParser reads into ResponseBody.
 */
package app.transport;

import java.net.URL;

import app.encoding.Encoder;
import app.payload.RequestBody;

/** Uploads event batches over HTTP. */
public class Backend {
    public final Encoder encoder;
    public final int readTimeout;

    public Backend(Encoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static final class Request {
        public final URL url;
        public final RequestBody body;
        public final String apiKey;

        public Request(URL url, RequestBody body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
