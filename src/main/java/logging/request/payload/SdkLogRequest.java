/*
 * Wraps an analytics payment so it can be sent as a request body. The payment's JSON text is
 * Base64-encoded and placed under a single data key.
 */
package logging.request.payload;

import android.util.Base64;

import analytics.payment.AnalyticsPayment;
import event.log.Logger;
import event.publish.Describable;
import event.publish.JsonConvertible;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkLogRequest implements JsonConvertible, Describable {

    public final AnalyticsPayment body;

    public SdkLogRequest(AnalyticsPayment body) {
        this.body = body;
    }

    @Override
    public String getDescription() {
        return toJSON().toString();
    }

    @Override
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            // getBytes uses the platform default charset, and NO_WRAP keeps the encoded text on
            // one line. If put throws JSONException, the error is logged and the empty object is
            // still returned.
            json.put("data", Base64.encodeToString(body.toJSON().toString().getBytes(), Base64.NO_WRAP));
        } catch (JSONException e) {
            Logger.getInstance().error("SDKLoggingRequest", e.getMessage());
        }
        return json;
    }

    @Override
    public Map<String, String> toMap() {
        return null;
    }
}
