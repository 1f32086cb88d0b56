/*
 * Contract for objects that can express themselves both as a JSONObject and as a flat map of
 * string pairs.
 */
package event.publish;

import java.util.Map;

import org.json.JSONObject;

public interface JsonConvertible {
    JSONObject toJSON();

    Map<String, String> toMap();
}
