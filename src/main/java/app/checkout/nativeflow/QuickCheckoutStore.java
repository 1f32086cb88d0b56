/*
 * Holds a list of quick-checkout entries and converts it to and from JSON under the key
 * quickCheckout. fromJSONObject parses each array element through QuickCheckoutItem.fromJSON into
 * a new list and swaps that list in at the end. toJSON and toMap write every item through
 * QuickCheckoutItem.toJSON, and toMap stores the whole array as one string. Items carry optional
 * fields, each written only when set, plus a required payment mode.
 */
package app.checkout.nativeflow;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.ISerializable;

import event.publish.JsonConvertible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickCheckoutStore implements ISerializable, JsonConvertible {
    public List<QuickCheckoutItem> items = new ArrayList<>();

    @Override
    public void fromJSONObject(JSONObject jsonObject) {
        // Parsing into a separate list replaces items in one step; a missing quickCheckout key
        // gives an empty list, which replaces any earlier entries.
        List<QuickCheckoutItem> tempItems = new ArrayList<>();
        try {
            if (jsonObject.has("quickCheckout")) {
                JSONArray jsonArray = jsonObject.getJSONArray("quickCheckout");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // The per-element try logs and skips a bad entry, so an array of three with
                    // one entry lacking paymentMode yields two items.
                    try {
                        tempItems.add((QuickCheckoutItem.fromJSON(jsonArray.getJSONObject(i))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Also reached when quickCheckout is not an array, which leaves items empty.
        items = tempItems;
    }

    @Override
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Every item needs paymentMode set: its toJSON calls paymentMode.name(), and a
            // NullPointerException from that is not caught here.
            for (QuickCheckoutItem item: items) {
                jsonArray.put(item.toJSON());
            }
            jsonObject.put("quickCheckout", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        for (QuickCheckoutItem item: items){
            jsonArray.put(item.toJSON());
        }
        // A single key holds the array's JSON text.
        map.put("quickCheckout", jsonArray.toString());
        return map;
    }

    public static class QuickCheckoutItem implements JsonConvertible {
        /**
         * Read and written under the key iconURL.
         */
        public String iconUrl;
        public String name;
        public String id;
        /**
         * Zero stands for absent: a missing key leaves 0, and 0 is never written, so an explicit
         * code of 0 does not survive a round trip.
         */
        public int code;
        public String phone;
        public PaymentMode paymentMode;
        public String label;

        /**
         * Optional keys are copied only when present; paymentMode is required, and a missing key
         * or an unknown name throws, which QuickCheckoutStore catches per element.
         */
        public static QuickCheckoutItem fromJSON(JSONObject jsonObject) throws JSONException {
            QuickCheckoutItem item = new QuickCheckoutItem();
            if (jsonObject.has("iconURL")) {
                item.iconUrl = jsonObject.getString("iconURL");
            }
            if (jsonObject.has("name")) {
                item.name = jsonObject.getString("name");
            }
            if (jsonObject.has("id")) {
                item.id = jsonObject.getString("id");
            }

            if (jsonObject.has("code")) {
                item.code = jsonObject.getInt("code");
            }

            if (jsonObject.has("phone")) {
                item.phone = jsonObject.getString("phone");
            }

            item.paymentMode = PaymentMode.valueOf(
                    jsonObject.getString("paymentMode")
            );
            return item;
        }

        @Override
        public JSONObject toJSON() {
            JSONObject jsonObject = new JSONObject();
            try {
                if (iconUrl != null ) {
                    jsonObject.put("iconURL", iconUrl);
                }
                if (name != null) {
                    jsonObject.put("name", name);
                }
                if (id != null) {
                    jsonObject.put("id", id);
                }
                // Matches toMap: a zero code is left out.
                if (code != 0) {
                    jsonObject.put("code", code);
                }
                if (phone != null) {
                    jsonObject.put("phone", phone);
                }
                jsonObject.put("paymentMode",paymentMode.name());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

        @Override
        public Map<String, String> toMap() {
            Map<String, String> map = new HashMap<>();
            if (iconUrl != null) {
                map.put("iconURL", iconUrl);
            }
            if (name != null) {
                map.put("name", name);
            }

            if (id != null) {
                map.put("id", id);
            }

            if (code != 0) {
                // toMap holds strings only, so the code is written as decimal text.
                map.put("code", String.valueOf(code));
            }

            if (phone != null) {
                map.put("phone", phone);
            }
            map.put("paymentMode", paymentMode.name());
            return map;
        }
    }
}
