/*
 * JSON message codec. a encodes one value as UTF-8 JSON text. b decodes bytes back into a JSON
 * value, or null.
 */
package u4;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class j_2 {
    public ByteBuffer a(Object message) {
        // Wrapping the value in an array lets bare strings and numbers be serialized. Stripping
        // the outer brackets leaves only the element, so List.of(1) becomes [[1]] and then [1].
        String array = new JSONArray().put(JSONObject.wrap(message)).toString();
        return ByteBuffer.wrap(array.substring(1, array.length() - 1).getBytes(StandardCharsets.UTF_8));
    }

    public Object b(ByteBuffer message) {
        try {
            // A null buffer decodes to null. Malformed text is rethrown as
            // IllegalArgumentException.
            return message == null ? null : new JSONTokener(StandardCharsets.UTF_8.decode(message).toString()).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
