// The app's backend stand-in: onboarding endpoints (application fields, communities, profile
// updates with the application stages, location, photo uploads, photo review).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

final class OnboardingRoutes {
    private OnboardingRoutes() {}

    static void register(Routes r, Store s) {
        r.auth("getApplicationFields", c -> Json.obj(
            "faiths", Catalog.items(Catalog.FAITHS),
            "statuses", Catalog.items(Catalog.STATUSES),
            "languages", Catalog.items(Catalog.LANGUAGES),
            "smokings", Catalog.items(Catalog.SMOKINGS),
            "drinkings", Catalog.items(Catalog.DRINKINGS),
            "settles", Catalog.items(Catalog.SETTLES),
            "heights", Catalog.heights()));

        r.auth("getCommunities", c -> {
            Integer faith = c.integer("faith_id");
            if (faith == null) throw ApiError.missing("faith_id");
            return Json.obj("status", true, "communities", Catalog.communities(faith));
        });

        r.auth("updateProfile", c -> {
            User u = c.user;
            Profiles.merge(u, profileBody(c));
            Profiles.advanceStage(s, u);
            Map<String, Object> m = Views.launch(s, u);
            m.put("status", true);
            m.put("auth_token", c.token);
            return m;
        });

        r.auth("getFormattedLocation", c -> {
            double[] at = latLong(c);
            return Json.obj("status", true, "formatted_address", Geo.address(at[0], at[1]),
                "refresh_profile_list", false);
        });

        r.auth("updateLocation", c -> {
            double[] at = latLong(c);
            User u = c.user;
            boolean moved = u.latitude != null && u.longitude != null
                && Geo.km(u.latitude, u.longitude, at[0], at[1]) > 50;
            u.latitude = at[0];
            u.longitude = at[1];
            u.formattedAddress = Geo.address(at[0], at[1]);
            Object[] city = Geo.nearest(at[0], at[1]);
            u.city = city == null ? null : (String) city[0];
            return Json.obj("status", true, "formatted_address", u.formattedAddress, "refresh_profile_list", moved);
        });

        r.auth("uploadImage", c -> {
            User u = c.user;
            if (u.photoUrls().size() >= Profiles.PHOTO_LIMIT && !c.flag("is_selfie")) {
                return Json.obj("status", true,
                    "message", "You can add up to " + Profiles.PHOTO_LIMIT + " photos. Remove one to add another.");
            }
            String url = store(s, u, c, "photo");
            Map<String, Object> m = Json.obj("status", true, "photo", url, "url", url);
            // Face detection results the app sent come back with the stored photo.
            if (c.has("isFaceDetected")) m.put("isFaceDetected", c.flag("isFaceDetected"));
            return m;
        });

        r.auth("getPhotos", c -> photoReview(s, c.user, null));
        r.auth("reUploadQuabeLio", c -> photoReview(s, c.user, null));

        r.auth("postPhotos", c -> {
            User u = c.user;
            JsonObject body = c.params;
            JsonArray images = body.has("images") && body.get("images").isJsonArray() ? body.getAsJsonArray("images") : null;
            if (images != null && images.size() > 0) {
                java.util.Set<String> flagged = new java.util.HashSet<>();
                for (JsonElement e : u.photos()) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("is_inappropriate")
                        && e.getAsJsonObject().get("is_inappropriate").getAsBoolean()) {
                        flagged.add(s.server.abs(Json.string(e.getAsJsonObject(), "photo")));
                    }
                }
                JsonArray kept = new JsonArray();
                for (JsonElement e : images) {
                    if (!e.isJsonObject()) continue;
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    p.addProperty("is_inappropriate", flagged.contains(Json.string(p, "photo")));
                    kept.add(p);
                }
                u.profile.add("photos", kept);
                Profiles.derive(u);
            }
            String selfie = Json.string(body, "selfie_url");
            if (selfie != null && !selfie.isEmpty()) u.selfieUrl = selfie;
            if (u.photoUrls().size() < 2) {
                return photoReview(s, u, "Please upload at least 2 photos.");
            }
            if (Profiles.hasInappropriatePhoto(u)) {
                u.profileState = "image_inappropriate";
                return photoReview(s, u, "Some of your photos are still not appropriate. Please replace them.");
            }
            if ("banned_state".equals(u.profileState)) return photoReview(s, u, null);
            u.profileState = s.photoReview ? "image_pending_approval" : "approved";
            return photoReview(s, u, s.photoReview ? "Your photos are under review." : "Your photos are approved.");
        });
    }

    /** The InappropriateImageResponse of a user. */
    static Map<String, Object> photoReview(Store s, User u, String message) {
        return Json.obj(
            "status", true,
            "message", message,
            "images", Profiles.photos(s, u),
            "profile_state", u.profileState,
            "self_verification_required", u.selfieRequired,
            "selfie_url", s.server.abs(u.selfieUrl));
    }

    /** The Profile the app sent: the JSON body, or a "profile"/"user" field holding it. */
    static JsonObject profileBody(Call c) {
        JsonObject nested = c.object("profile");
        if (nested == null) nested = c.object("user");
        return nested != null ? nested : c.params;
    }

    static double[] latLong(Call c) {
        Double lat = c.number("latitude");
        Double lon = c.number("longitude");
        if (lat == null) lat = c.number("lat");
        if (lon == null) lon = c.number("long");
        if (lat == null || lon == null) throw ApiError.badRequest("latitude and longitude are required.");
        return new double[] {lat, lon};
    }

    /**
     * Stores an uploaded file and returns its https URL: a multipart file part, a base64 field,
     * or a path on this machine (the app and this server share it); else a placeholder image.
     */
    static String store(Store s, User u, Call c, String kind) {
        byte[] bytes = null;
        String type = "image/jpeg";
        String ext = "jpg";
        if (!c.files.isEmpty()) {
            Call.Upload up = c.files.values().iterator().next();
            bytes = up.bytes;
            if (up.contentType != null) type = up.contentType;
            ext = extension(up.fileName, ext);
        }
        for (String key : new String[] {"image_base64", "base64", "image_data"}) {
            if (bytes == null && c.has(key)) {
                try {
                    bytes = Base64.getMimeDecoder().decode(c.str(key));
                } catch (IllegalArgumentException ignored) {
                    // Not base64: try the other sources.
                }
            }
        }
        if (bytes == null) {
            for (String key : new String[] {"file", "path", "image"}) {
                String path = c.str(key);
                if (path == null) continue;
                File f = new File(path.startsWith("file://") ? path.substring(7) : path);
                if (f.isFile() && f.length() < (32 << 20)) {
                    try {
                        bytes = Files.readAllBytes(f.toPath());
                        ext = extension(f.getName(), ext);
                        type = ext.equals("png") ? "image/png" : "image/jpeg";
                    } catch (java.io.IOException ignored) {
                        // Unreadable: a placeholder is stored below.
                    }
                }
                break;
            }
        }
        if (bytes == null) {
            try {
                bytes = MediaServlet.png(96, 96, MediaServlet.colourFor(u.ref + System.nanoTime()));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            type = "image/png";
            ext = "png";
        }
        String name = kind + "_" + u.ref + "_" + (++u.uploads) + "." + ext;
        s.server.media.put(name, new BackendServer.MediaFile(type, bytes));
        return s.server.abs("media/" + name);
    }

    static String extension(String fileName, String fallback) {
        if (fileName == null) return fallback;
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? fallback : fileName.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }
}
