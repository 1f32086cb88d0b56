// The app's backend stand-in: one account in the server's memory.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A user as the server holds it. Fields are public so tests can read them; change them through
 * {@link BackendServer#edit} (which holds the server's lock) while the server runs.
 * The profile the app edits (general_information, photos, icebreakers, audio_prompt, work, ...)
 * is kept as the app's own Profile JSON in {@link #profile}.
 */
public final class User {
    public final int id;
    public final String ref;
    public String phoneCode;
    public String mobileNumber;
    public Integer phoneCodeId;
    /** Every token this user may sign in with; the last one issued is {@link #token}. */
    public final Set<String> tokens = new LinkedHashSet<>();
    public String token;

    /** null while onboarding; then approved (live), disapproved, image_pending_approval, image_inappropriate, deactivated (also pending_/disapproved_deactivated), banned_state, disabled. */
    public String profileState;
    public String applicationStage = "general_information_stage_1";
    /** A profile_state the server changed that the next authorised call answers with a 403. */
    public String pendingStateChange;

    public String firstName;
    public String lastName;
    public String email;
    public String gender;
    public Integer age;
    public String dateOfBirth;
    public String avatar;
    public String verificationStatus = "not_verified";
    public String selfieUrl;
    /** The photo review asks for a selfie before the photos are posted again. */
    public boolean selfieRequired;
    public int uploads;
    public int verificationAttemptsLeft = 3;
    /** The next selfie check fails (a test's way to see the retry screens). */
    public boolean failNextVerification;
    public boolean hideFirstName;

    public boolean invalidAccount;
    public boolean deactivated;
    public boolean deleted;
    public String deleteReasonId;
    public String deleteNote;

    public boolean hasSubscription;
    public boolean hasPremiumSubscription;
    public boolean hasPlusSubscription;
    public boolean hasSelectSubscription;
    public String subscriptionPlan;
    public String subscriptionValidTill;
    /** google or cashfree: where the last payment went. */
    public String paymentGateway = "google";

    public int unseenConnectedUsers;
    public int unseenRequestAndLikes;
    public int notesLeft = 3;
    public int dailyLikesLeft = 10;
    public int audioCallsLeft = 3;
    public int videoCallsLeft = 3;

    public String pushToken;
    public Double latitude;
    public Double longitude;
    public String formattedAddress;
    public String city;

    /** The Profile JSON as the app sends and reads it. */
    public JsonObject profile = new JsonObject();
    /** Match preferences as getUserSettings answers them (filled on first read). */
    public JsonObject settings;
    /** Free-form extra fields a test wants appLaunch/getOwnInfo to carry. */
    public final Map<String, Object> extra = new LinkedHashMap<>();

    /** Refs this user passed, liked (requests sent), and is connected with. */
    public final Set<String> passed = new LinkedHashSet<>();
    public final Set<String> liked = new LinkedHashSet<>();
    public final Set<String> blocked = new LinkedHashSet<>();
    public final List<String> seenLikes = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();

    User(int id, String ref) {
        this.id = id;
        this.ref = ref;
    }

    public String fullNumber() {
        return (phoneCode == null ? "" : phoneCode) + (mobileNumber == null ? "" : mobileNumber);
    }

    public boolean isSubscribed() {
        return hasSubscription || hasPremiumSubscription || hasPlusSubscription || hasSelectSubscription;
    }

    /** The user's photos as the Profile JSON lists them ({photo, prompt_id, ...}). */
    public JsonArray photos() {
        JsonElement e = profile.get("photos");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public List<String> photoUrls() {
        List<String> out = new ArrayList<>();
        for (JsonElement e : photos()) {
            if (e.isJsonObject()) {
                String url = Json.string(e.getAsJsonObject(), "photo");
                if (url != null && !url.isEmpty()) out.add(url);
            } else if (e.isJsonPrimitive()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** general_information of the Profile JSON (created when absent). */
    public JsonObject generalInformation() {
        JsonElement e = profile.get("general_information");
        if (e == null || !e.isJsonObject()) {
            JsonObject gi = new JsonObject();
            profile.add("general_information", gi);
            return gi;
        }
        return e.getAsJsonObject();
    }

    @Override
    public String toString() {
        return "User{" + id + " " + ref + " " + fullNumber() + " " + firstName + " state=" + profileState
                + " stage=" + applicationStage + "}";
    }
}
