// The app's backend stand-in: answers shaped as the app's models read them (field names in snake_case).
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/** Builders of the JSON objects the app's response models read. */
final class Views {
    private Views() {}

    static final String[] GENERAL_FIELDS = {
        "heightString", "relationship_status", "faith", "community", "language", "smoking", "drinking", "settle"
    };

    /** Percent of the profile filled in, with or without the selfie check. */
    static int completion(User u, boolean withSelfie) {
        int total = 0;
        int done = 0;
        JsonObject gi = u.generalInformation();
        boolean[] checks = {
            notEmpty(u.firstName), notEmpty(u.gender), u.age != null || notEmpty(u.dateOfBirth),
            u.photoUrls().size() >= 2, u.photoUrls().size() >= 4,
            !Json.isEmpty(u.profile.get("icebreakers")), !Json.isEmpty(u.profile.get("audio_prompt")),
            !Json.isEmpty(u.profile.get("work")) || !Json.isEmpty(u.profile.get("partial_work")),
            !Json.isEmpty(u.profile.get("story")),
        };
        for (boolean c : checks) {
            total++;
            if (c) done++;
        }
        for (String f : GENERAL_FIELDS) {
            total++;
            if (!Json.isEmpty(gi.get(f))) done++;
        }
        if (withSelfie) {
            total++;
            if ("verified".equals(u.verificationStatus)) done++;
        }
        return done * 100 / total;
    }

    static boolean notEmpty(String s) {
        return s != null && !s.trim().isEmpty();
    }

    /** The AppLaunchResponse of a user (also the body of a successful verifyOtp). */
    static Map<String, Object> launch(Store s, User u) {
        String base = s.server.baseUrl();
        Map<String, Object> m = Json.obj(
            "mandatory", s.mandatoryUpdate,
            "invalid_account", u.invalidAccount,
            "message", s.mandatoryUpdate ? s.mandatoryMessage : null,
            "profile_state", u.profileState,
            "first_name", u.firstName,
            "age", u.age,
            "gender", u.gender,
            "avatar", s.server.abs(u.avatar),
            "ref", u.ref,
            "percentage_profile_complete", completion(u, true),
            "profile_complete_without_selfie", completion(u, false),
            "show_weekly", s.showWeekly,
            "verification_status", u.verificationStatus,
            "has_premium_subscription", u.hasPremiumSubscription,
            "has_subscription", u.hasSubscription,
            "application_stage", u.applicationStage,
            "zendesk_url", base + "support",
            "use_firebase_face_recognition", s.useFirebaseFaceRecognition,
            "id", u.id,
            "use_presigned_url", s.usePresignedUrl,
            "image_upload_api", base + "v1/uploadImage",
            "selfie_verification_allowed", u.verificationAttemptsLeft > 0 && !"verified".equals(u.verificationStatus),
            "selfie_verification_message", u.verificationAttemptsLeft > 0 ? "" : "You have used all your verification attempts.",
            "can_make_audio_call", true,
            "can_make_video_call", true,
            "can_play_trivia", true,
            "instagram_reel_webpage_url", base + "instagram",
            "selfie_gesture", base + "media/gesture.png",
            "attempts_left", u.verificationAttemptsLeft,
            "has_select_subscription", u.hasSelectSubscription,
            "has_plus_subscription", u.hasPlusSubscription);
        m.putAll(u.extra);
        return m;
    }

    static JsonElement orNull(JsonObject o, String key) {
        return o == null ? null : o.get(key);
    }
}
