/*
 * Encodes a request body by writing the string of its JSON form to the writer and flushing.
 */
package app.json;

import java.io.IOException;
import java.io.Writer;

import app.encoding.Encoder;
import app.encoding.EncodingException;
import app.payload.RequestBody;

public final class JsonEncoder implements Encoder<RequestBody> {
    @Override
    public void encode(RequestBody body, Writer writer) throws EncodingException, IOException {
        // A missing body or missing JSON fails with EncodingException before anything is written.
        if (body == null || body.json == null) {
            throw new EncodingException("No request body to encode");
        }
        writer.write(body.json.toString());
        writer.flush();
    }
}
