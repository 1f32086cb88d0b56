// The app's backend stand-in: login and account endpoints (appLaunch, postSession, getPhoneCodes,
// sendOtp, verifyOtp, updateAdjust, logout).
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
    private AccountRoutes() {}

    /** Country phone codes as the PhoneCode model reads them. */
    static final Object[][] PHONE_CODES = {
        // code, country_short_name, id, name, min_length, max_length
        {"+91", "IN", 1, "India", 10, 11},
        {"+1", "US", 2, "United States", 10, 10},
        {"+44", "GB", 3, "United Kingdom", 10, 10},
        {"+971", "AE", 4, "United Arab Emirates", 9, 9},
        {"+1", "CA", 5, "Canada", 10, 10},
        {"+61", "AU", 6, "Australia", 9, 9},
        {"+65", "SG", 7, "Singapore", 8, 8},
        {"+49", "DE", 8, "Germany", 10, 11},
    };

    static void register(Routes r, Store s) {
        r.auth("appLaunch", c -> Views.launch(s, c.user));

        r.open("postSession", c -> {
            Map<String, Object> session = Json.obj(
                "login_type", c.str("login_type"),
                "signature_v1", c.str("signature_v1"),
                "is_backup_key", c.str("is_backup_key"),
                "device_type", c.header("device-type"),
                "app_version", c.header("app-version"),
                "model_details", c.header("model-details"),
                "os_version", c.header("os-version"),
                "app_name", c.header("app-name"),
                "time", System.currentTimeMillis());
            s.sessions.add(session);
            return Json.obj("status", true, "message", "Session recorded");
        });

        r.open("getPhoneCodes", c -> {
            List<Object> codes = new ArrayList<>();
            for (Object[] p : PHONE_CODES) {
                codes.add(Json.obj(
                    "code", p[0], "country_short_name", p[1], "iso", p[1], "id", p[2],
                    "is_default", ((Integer) p[2]) == 1, "name", p[3],
                    "min_length", p[4], "max_length", p[5]));
            }
            return Json.obj("phonecodes", codes);
        });

        r.open("sendOtp", c -> {
            String code = c.required("phone_code");
            String number = Store.digits(c.required("mobile_number"));
            if (number.isEmpty()) throw ApiError.badRequest("Please enter a valid phone number.");
            Object[] country = country(code, c.integer("phone_code_id"));
            if (country != null && (number.length() < (Integer) country[4] || number.length() > (Integer) country[5])) {
                throw ApiError.badRequest("Please enter a valid phone number.");
            }
            if (s.unknownAsn && !c.has("app_check_device_token")) {
                return Json.obj("status", false, "is_unknown_asn", true, "message", s.unknownAsnMessage);
            }
            String otp = s.randomOtp();
            s.send(code, number, otp);
            return Json.obj("status", true, "is_unknown_asn", false,
                "message", "OTP sent to " + Store.dialCode(code) + " " + number);
        });

        r.open("verifyOtp", c -> {
            String code = c.required("phone_code");
            String number = Store.digits(c.required("mobile_number"));
            String otp = c.str("otp", "").trim();
            String full = Store.digits(code) + number;
            String expected = s.pendingOtp.get(full);
            if (expected == null || !expected.equals(otp)) {
                return Json.obj("status", false, "message", "The OTP you entered is incorrect.");
            }
            s.pendingOtp.remove(full);
            User u = s.byPhone(code, number);
            if (u == null) {
                u = s.newUser(code, number);
            } else {
                s.issueToken(u);
            }
            u.phoneCodeId = c.integer("phone_code_id");
            Map<String, Object> m = Views.launch(s, u);
            m.put("status", true);
            m.put("auth_token", u.token);
            m.put("message", "Verified");
            return m;
        });

        // The code screen posts the ids before the code is verified: a new number has no token yet.
        r.open("updateAdjust", c -> {
            s.adjustIds.add(Json.obj("adjust_id", c.str("adjust_id"), "gps_adid", c.str("gps_adid")));
            return Json.obj("status", true);
        });

        r.auth("logout", c -> {
            s.revokeToken(c.token);
            s.server.closeSockets(c.user, c.token);
            return Json.obj("status", true, "message", "Logged out");
        });
    }

    static Object[] country(String code, Integer id) {
        if (id != null) {
            for (Object[] p : PHONE_CODES) if (p[2].equals(id)) return p;
        }
        String dial = Store.dialCode(code);
        for (Object[] p : PHONE_CODES) if (p[0].equals(dial)) return p;
        return null;
    }
}
