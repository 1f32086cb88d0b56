// The app's backend stand-in: own profile and menu endpoints (edit profile, prompts, audio,
// preferences, safety tips, selfie verification, account deletion).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MenuRoutes {
    private MenuRoutes() {}

    static final String[][] SAFETY_TIPS = {
        {"Protect your personal information", "personal",
            "Never share your home address, workplace or daily routine with someone you have not met."},
        {"Never send money", "financial",
            "Do not send money or share bank details, however convincing the story sounds."},
        {"Watch out for fake profiles", "catfishing",
            "Ask for a video call before meeting. Report profiles that feel fake."},
        {"Meet in public", "personal",
            "Meet in a public place for the first few times and tell a friend where you are going."},
    };

    static void register(Routes r, Store s) {
        r.auth("getSelfProfile", c -> selfProfile(s, c.user));

        r.auth("saveSelfProfile", c -> {
            JsonObject body = OnboardingRoutes.profileBody(c);
            // The app sends the whole profile and clears its audio prompt by leaving it out.
            if (Json.isEmpty(body.get("audio_prompt"))) c.user.profile.remove("audio_prompt");
            Profiles.merge(c.user, body);
            return saved(c.user, "Profile saved");
        });

        r.auth("toggleHideFirstName", c -> {
            c.user.hideFirstName = !c.user.hideFirstName;
            return Json.obj("status", true, "hide_first_name", c.user.hideFirstName);
        });

        r.auth("getUserSettings", c -> {
            JsonObject o = Settings.view(c.user);
            o.add("delete_reasons", Json.tree(Catalog.items(Catalog.DELETE_REASONS)));
            return o;
        });
        r.auth("updateSettings", c -> {
            Settings.update(c.user, c);
            return Json.obj("status", true, "message", "Preferences updated");
        });
        r.auth("resetSetting", c -> {
            c.user.settings = Settings.defaults();
            return Settings.view(c.user);
        });

        r.auth("getImagePrompts", c -> Json.obj(
            "status", true,
            "image_prompts", Catalog.items(Catalog.IMAGE_PROMPTS),
            "prompts", Catalog.items(Catalog.IMAGE_PROMPTS)));

        r.auth("saveImagePrompts", c -> {
            JsonArray photos = c.user.photos();
            JsonArray sent = c.array("image_prompts");
            if (sent == null) sent = c.array("photos");
            if (sent != null && sent.size() > 0 && sent.get(0).isJsonObject()) {
                for (JsonElement e : sent) applyPrompt(photos, e.getAsJsonObject());
            } else {
                applyPrompt(photos, c.params);
            }
            return Json.obj("status", true, "message", "Saved");
        });

        r.auth("uploadAudio", c -> {
            String url = OnboardingRoutes.store(s, c.user, c, "audio");
            return Json.obj("status", true, "audio_url", url, "url", url, "message", "Uploaded");
        });

        r.auth("updateVoicePrompt", c -> {
            JsonObject a = new JsonObject();
            String questionId = c.str("question_id");
            a.addProperty("question_id", questionId == null ? null : c.integer("question_id"));
            String question = c.str("question");
            if (question == null && c.integer("question_id") != null) {
                int i = c.integer("question_id") - 1;
                // The app offers the icebreaker questions for the audio prompt.
                if (i >= 0 && i < Catalog.ICEBREAKERS.length) question = Catalog.ICEBREAKERS[i][0];
            }
            a.addProperty("question", question);
            a.addProperty("audio_url", c.str("audio_url", c.str("url")));
            if (Json.string(a, "audio_url") == null) {
                // Only a question: the audio prompt is removed.
                c.user.profile.remove("audio_prompt");
            } else {
                c.user.profile.add("audio_prompt", a);
            }
            return saved(c.user, "Voice prompt saved");
        });

        r.auth("updateWrittenPrompt", c -> {
            JsonArray ice = c.array("icebreakers");
            if (ice == null) throw ApiError.missing("icebreakers");
            JsonArray kept = new JsonArray();
            int n = 0;
            for (JsonElement e : ice) {
                if (!e.isJsonObject()) continue;
                JsonObject q = e.getAsJsonObject().deepCopy();
                if (!q.has("answer_id") || q.get("answer_id").isJsonNull()) q.addProperty("answer_id", c.user.id * 10 + (++n));
                kept.add(q);
            }
            c.user.profile.add("icebreakers", kept);
            return saved(c.user, "Prompts saved");
        });

        r.auth("getSafetyTips", c -> {
            List<Object> tips = new ArrayList<>();
            for (String[] t : SAFETY_TIPS) tips.add(Json.obj("title", t[0], "type", t[1], "message", t[2]));
            return Json.obj("status", true, "safety_tips", tips, "tips", tips);
        });

        r.auth("deleteAccount", c -> {
            User u = c.user;
            u.deleted = true;
            u.deleteReasonId = c.str("reason_id");
            u.deleteNote = c.str("note");
            for (Store.Match m : s.matches) if (m.has(u.ref)) m.active = false;
            s.revokeAll(u);
            s.server.closeSockets(u, null);
            return Json.obj("status", true, "message", "Your account has been deleted.");
        });

        // Selfie verification: the selfie (uploaded with uploadImage) is checked against the photos.
        r.auth("getVerified", c -> verify(s, c));
        r.auth("sendVerification", c -> verify(s, c));
        r.auth("verifySelfie", c -> verify(s, c));
    }

    static void applyPrompt(JsonArray photos, JsonObject p) {
        String photo = Json.string(p, "photo");
        Integer position = null;
        try {
            if (p.has("position")) position = p.get("position").getAsInt();
        } catch (RuntimeException ignored) {
            // Not a number: matched by photo URL instead.
        }
        for (int i = 0; i < photos.size(); i++) {
            if (!photos.get(i).isJsonObject()) continue;
            JsonObject mine = photos.get(i).getAsJsonObject();
            boolean hit = (position != null && position == i) || (photo != null && photo.equals(Json.string(mine, "photo")));
            if (!hit) continue;
            if (p.has("prompt_id")) mine.add("prompt_id", p.get("prompt_id"));
            if (p.has("prompt")) mine.add("prompt", p.get("prompt"));
        }
    }

    static Map<String, Object> saved(User u, String message) {
        return Json.obj(
            "status", true,
            "message", message,
            "percentage_profile_complete", Views.completion(u, true),
            "profile_complete_without_selfie", Views.completion(u, false),
            "can_edit_date_of_birth", u.dateOfBirth == null,
            "general_information_filled_completely", Profiles.generalInfoDone(u),
            "work_filled_partially", !Json.isEmpty(u.profile.get("work")) || !Json.isEmpty(u.profile.get("partial_work")));
    }

    static Map<String, Object> selfProfile(Store s, User u) {
        List<Object> questions = new ArrayList<>();
        for (int i = 0; i < Catalog.ICEBREAKERS.length; i++) {
            questions.add(Json.obj("question_id", i + 1, "question", Catalog.ICEBREAKERS[i][0], "hint", Catalog.ICEBREAKERS[i][1]));
        }
        Map<String, Object> m = saved(u, null);
        m.put("user", Profiles.profile(s, u, u));
        m.put("icebreaker_questions", questions);
        m.put("hide_first_name", u.hideFirstName);
        m.put("image_prompts", Catalog.items(Catalog.IMAGE_PROMPTS));
        // The options the edit screens pick from.
        m.put("faiths", Catalog.items(Catalog.FAITHS));
        m.put("statuses", Catalog.items(Catalog.STATUSES));
        m.put("languages", Catalog.items(Catalog.LANGUAGES));
        m.put("smokings", Catalog.items(Catalog.SMOKINGS));
        m.put("drinkings", Catalog.items(Catalog.DRINKINGS));
        m.put("settles", Catalog.items(Catalog.SETTLES));
        m.put("qualifications", Catalog.items(Catalog.QUALIFICATIONS));
        m.put("experiences", Catalog.items(Catalog.EXPERIENCES));
        m.put("kid", Catalog.items(Catalog.KIDS));
        m.put("pet", Catalog.items(Catalog.PETS));
        m.put("diet", Catalog.items(Catalog.DIETS));
        m.put("political_view", Catalog.items(Catalog.POLITICS));
        m.put("sun_signs", Catalog.items(Catalog.SUN_SIGNS));
        m.put("stars", Catalog.items(Catalog.STARS));
        m.put("incomes", Catalog.items(Catalog.INCOMES));
        m.put("studies", Catalog.items(Catalog.STUDIES));
        return m;
    }

    /**
     * The selfie check: verified when the user has at least two photos and a selfie URL was sent
     * (selfie_url, or the last selfie stored); otherwise an attempt is used up.
     */
    static Map<String, Object> verify(Store s, Call c) {
        User u = c.user;
        String selfie = c.str("selfie_url", c.str("image_url", c.str("url")));
        if (selfie != null && !selfie.isEmpty()) u.selfieUrl = selfie;
        String message;
        if (u.verificationAttemptsLeft <= 0 && !"verified".equals(u.verificationStatus)) {
            message = "You have used all your verification attempts.";
        } else if (u.selfieUrl != null && u.photoUrls().size() >= 2 && !u.failNextVerification) {
            u.verificationStatus = "verified";
            message = "You are verified.";
        } else {
            u.failNextVerification = false;
            u.verificationAttemptsLeft = Math.max(0, u.verificationAttemptsLeft - 1);
            u.verificationStatus = "failed";
            message = "We couldn't verify you.";
        }
        return Json.obj(
            "status", true,
            "verification_status", u.verificationStatus,
            "percentage_profile_complete", Views.completion(u, true),
            "profile_complete_without_selfie", Views.completion(u, false),
            "attempts_left", u.verificationAttemptsLeft,
            "selfie_verification_allowed", u.verificationAttemptsLeft > 0 && !"verified".equals(u.verificationStatus),
            "selfie_gesture", s.server.baseUrl() + "media/gesture.png",
            "message", message);
    }
}
