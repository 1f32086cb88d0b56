// The app's backend stand-in: profile storage rules (merging what the app sends, onboarding
// stages) and the Profile JSON the app reads (own profile and other users' cards).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.Period;
import java.util.Locale;
import java.util.Map;

final class Profiles {
    private Profiles() {}

    /** The max photos one profile holds. */
    static final int PHOTO_LIMIT = 6;

    /**
     * Merges a Profile JSON the app sent into the stored one: non-null top-level fields replace
     * the stored ones, general_information is merged field by field.
     */
    static void merge(User u, JsonObject incoming) {
        if (incoming == null) return;
        for (Map.Entry<String, JsonElement> e : incoming.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) continue;
            if (k.equals("general_information") && v.isJsonObject()) {
                JsonObject gi = u.generalInformation();
                for (Map.Entry<String, JsonElement> g : v.getAsJsonObject().entrySet()) {
                    if (g.getValue() == null || g.getValue().isJsonNull()) continue;
                    // location, ref and age are the server's own.
                    if (g.getKey().equals("location") || g.getKey().equals("ref")) continue;
                    gi.add(g.getKey(), g.getValue().deepCopy());
                }
            } else if (k.equals("ref") || k.equals("id")) {
                continue;
            } else {
                u.profile.add(k, v.deepCopy());
            }
        }
        derive(u);
    }

    /** Copies the typed fields out of the Profile JSON. */
    static void derive(User u) {
        JsonObject gi = u.generalInformation();
        String first = Json.string(gi, "first_name");
        if (first == null) first = Json.string(u.profile, "first_name");
        if (first != null && !first.isEmpty()) u.firstName = first;
        String last = Json.string(gi, "last_name");
        if (last != null) u.lastName = last;
        String gender = Json.string(gi, "gender");
        if (gender != null && !gender.isEmpty()) u.gender = gender.toLowerCase(Locale.ROOT);
        String email = Json.string(gi, "email");
        if (email != null) u.email = email;
        for (String key : new String[] {"date_of_birth", "dob", "birth_date"}) {
            String dob = Json.string(gi, key);
            if (dob == null) dob = Json.string(u.profile, key);
            Integer age = ageOf(dob);
            if (age != null) {
                u.dateOfBirth = dob;
                u.age = age;
            }
        }
        String age = Json.string(gi, "age");
        if (age != null) {
            try {
                u.age = (int) Double.parseDouble(age);
            } catch (NumberFormatException ignored) {
                // Not a number: the age stays as it was.
            }
        }
        if (gi.has("hide_first_name")) u.hideFirstName = gi.get("hide_first_name").getAsBoolean();
        java.util.List<String> urls = u.photoUrls();
        u.avatar = urls.isEmpty() ? null : urls.get(0);
    }

    /** Age in years of a yyyy-M-d date (null if unreadable). */
    static Integer ageOf(String dob) {
        if (dob == null) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})").matcher(dob);
        if (!m.find()) return null;
        try {
            LocalDate d = LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            return Period.between(d, LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean basicInfoDone(User u) {
        return Views.notEmpty(u.firstName) && Views.notEmpty(u.gender);
    }

    static boolean generalInfoDone(User u) {
        JsonObject gi = u.generalInformation();
        for (String f : Views.GENERAL_FIELDS) if (Json.isEmpty(gi.get(f))) return false;
        return true;
    }

    /**
     * Moves an onboarding user along: basic info, then photos (at least two), then the eight
     * general fields; when all are in, the application is completed and the profile goes live
     * (or waits for photo review, or is sent back for inappropriate photos).
     */
    static void advanceStage(Store s, User u) {
        if (u.profileState != null) return;
        if (!basicInfoDone(u)) {
            u.applicationStage = "general_information_stage_1";
        } else if (u.age != null && u.age < 18) {
            u.applicationStage = "underage";
        } else if (u.photoUrls().size() < 2) {
            u.applicationStage = "photos";
        } else if (!generalInfoDone(u)) {
            u.applicationStage = "general_information_stage_2";
        } else {
            u.applicationStage = "completed";
            if (hasInappropriatePhoto(u)) u.profileState = "image_inappropriate";
            else if (s.photoReview) u.profileState = "image_pending_approval";
            else u.profileState = "approved";
        }
    }

    static boolean hasInappropriatePhoto(User u) {
        for (JsonElement e : u.photos()) {
            if (e.isJsonObject() && e.getAsJsonObject().has("is_inappropriate")
                    && e.getAsJsonObject().get("is_inappropriate").getAsBoolean()) return true;
        }
        return false;
    }

    /** Photos with full URLs. */
    static JsonArray photos(Store s, User u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : u.photos()) {
            JsonObject p = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
            if (e.isJsonPrimitive()) p.addProperty("photo", e.getAsString());
            p.addProperty("photo", s.server.abs(Json.string(p, "photo")));
            out.add(p);
        }
        return out;
    }

    static JsonObject location(User u) {
        if (u.formattedAddress == null && u.city == null) return null;
        JsonObject l = new JsonObject();
        l.addProperty("summary", u.city != null ? u.city : u.formattedAddress);
        l.addProperty("formatted_address", u.formattedAddress);
        l.addProperty("city", u.city);
        if (u.latitude != null) l.addProperty("latitude", u.latitude);
        if (u.longitude != null) l.addProperty("longitude", u.longitude);
        return l;
    }

    /** The Profile JSON of a user: the stored profile plus the server's own fields. */
    static JsonObject profile(Store s, User u, User viewer) {
        JsonObject p = u.profile.deepCopy();
        boolean own = viewer == null || viewer.id == u.id;
        JsonObject gi = u.generalInformation().deepCopy();
        gi.addProperty("ref", u.ref);
        String shownName = !own && u.hideFirstName && u.firstName != null ? u.firstName.substring(0, 1) + "." : u.firstName;
        gi.addProperty("first_name", shownName);
        if (own) gi.addProperty("last_name", u.lastName);
        else gi.remove("last_name");
        if (!own) gi.remove("email");
        gi.addProperty("gender", u.gender);
        if (u.age != null) gi.addProperty("age", u.age);
        JsonObject loc = location(u);
        if (loc != null) gi.add("location", loc);
        else gi.remove("location");
        gi.addProperty("general_info_full", generalInfoFull(u));
        p.add("general_information", gi);
        p.addProperty("ref", u.ref);
        p.addProperty("id", u.id);
        p.addProperty("first_name", shownName);
        p.addProperty("avatar", s.server.abs(u.avatar));
        p.add("photos", photos(s, u));
        p.addProperty("is_verified", "verified".equals(u.verificationStatus));
        p.addProperty("hide_first_name", u.hideFirstName);
        p.addProperty("can_edit_date_of_birth", u.dateOfBirth == null);
        p.addProperty("last_seen_window", "Active recently");
        JsonElement audio = p.get("audio_prompt");
        if (audio != null && audio.isJsonObject()) {
            JsonObject a = audio.getAsJsonObject();
            a.addProperty("audio_url", s.server.abs(Json.string(a, "audio_url")));
        }
        if (viewer != null && !own) {
            p.addProperty("has_sent_request", viewer.liked.contains(u.ref));
            p.addProperty("has_received_like", u.liked.contains(viewer.ref));
            Map<String, Object> invite = s.noteFrom(u, viewer);
            if (invite != null) {
                p.add("request_object", Json.tree(invite));
                p.addProperty("reply_id", (Integer) invite.get("id"));
            } else {
                p.addProperty("reply_id", 0);
            }
            p.addProperty("userDistanceandfaith", distanceAndFaith(viewer, u));
        }
        return p;
    }

    /** The About fields, in the order the app's About screen lists them. */
    static final String[] ABOUT_FIELDS = {"sun_sign", "heightString", "language", "relationship_status", "faith",
        "community", "drinking", "smoking", "star", "settle", "kid", "diet", "political_view", "pet"};

    /** The About summary: the About fields filled in (a text, or an option's name), comma-separated. */
    static String generalInfoFull(User u) {
        JsonObject gi = u.generalInformation();
        java.util.List<String> parts = new java.util.ArrayList<>();
        for (String f : ABOUT_FIELDS) {
            JsonElement e = gi.get(f);
            if (Json.isEmpty(e)) continue;
            String text = e.isJsonObject() ? Json.string(e.getAsJsonObject(), "name") : Json.string(gi, f);
            if (text != null && !text.isEmpty()) parts.add(text);
        }
        return String.join(", ", parts);
    }

    static String distanceAndFaith(User viewer, User u) {
        StringBuilder sb = new StringBuilder();
        Double km = distanceKm(viewer, u);
        if (km != null) sb.append(km < 1 ? "Less than 1 km away" : Math.round(km) + " km away");
        else if (u.city != null) sb.append(u.city);
        String faith = Json.string(u.generalInformation().has("faith") && u.generalInformation().get("faith").isJsonObject()
                ? u.generalInformation().getAsJsonObject("faith") : null, "name");
        if (faith != null) sb.append(sb.length() > 0 ? " \u00b7 " : "").append(faith);
        return sb.toString();
    }

    static Double distanceKm(User a, User b) {
        if (a.latitude == null || a.longitude == null || b.latitude == null || b.longitude == null) return null;
        double r = 6371;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }
}
