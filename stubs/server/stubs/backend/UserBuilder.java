// The app's backend stand-in: a builder that seeds a user into the server's state.
package stubs.backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Seeds a user. Defaults: a random +91 number, a complete approved profile (all general
 * information, two photos, an icebreaker), no subscription. {@link #onboarding()} makes a user
 * who has only just signed in (profile_state null).
 */
public final class UserBuilder {
    private final BackendServer server;
    private String phoneCode = "+91";
    private String mobileNumber;
    private String firstName = "Riya";
    private String lastName = "Sharma";
    private String gender = "female";
    private int age = 27;
    private String profileState = "approved";
    private String applicationStage = "completed";
    private int photos = 2;
    private boolean completeProfile = true;
    private String faith = "Hindu";
    private String language = "Hindi";
    private String city = "Mumbai";
    private boolean premium;
    private boolean plus;
    private boolean select;
    private boolean verified;
    private Integer notesLeft;
    private Integer dailyLikesLeft;

    UserBuilder(BackendServer server) {
        this.server = server;
    }

    public UserBuilder phone(String phoneCode, String mobileNumber) {
        this.phoneCode = phoneCode;
        this.mobileNumber = mobileNumber;
        return this;
    }

    public UserBuilder firstName(String v) {
        firstName = v;
        return this;
    }

    public UserBuilder lastName(String v) {
        lastName = v;
        return this;
    }

    /** "male" or "female". */
    public UserBuilder gender(String v) {
        gender = v;
        return this;
    }

    public UserBuilder age(int v) {
        age = v;
        return this;
    }

    public UserBuilder profileState(String v) {
        profileState = v;
        return this;
    }

    public UserBuilder applicationStage(String v) {
        applicationStage = v;
        return this;
    }

    public UserBuilder photos(int count) {
        photos = count;
        return this;
    }

    public UserBuilder faith(String v) {
        faith = v;
        return this;
    }

    public UserBuilder language(String v) {
        language = v;
        return this;
    }

    public UserBuilder city(String v) {
        city = v;
        return this;
    }

    public UserBuilder verified(boolean v) {
        verified = v;
        return this;
    }

    public UserBuilder premium() {
        premium = true;
        return this;
    }

    public UserBuilder plus() {
        plus = true;
        return this;
    }

    public UserBuilder select() {
        select = true;
        return this;
    }

    public UserBuilder notesLeft(int n) {
        notesLeft = n;
        return this;
    }

    public UserBuilder dailyLikesLeft(int n) {
        dailyLikesLeft = n;
        return this;
    }

    /** Just signed in: no profile, profile_state null, stage general_information_stage_1. */
    public UserBuilder onboarding() {
        profileState = null;
        applicationStage = "general_information_stage_1";
        completeProfile = false;
        firstName = null;
        lastName = null;
        gender = null;
        photos = 0;
        return this;
    }

    public User create() {
        Store s = server.store;
        synchronized (s) {
            String number = mobileNumber;
            while (number == null || s.byPhone(phoneCode, number) != null) {
                number = "9" + String.format(Locale.ROOT, "%09d", s.random.nextInt(1_000_000_000));
            }
            User u = s.newUser(phoneCode, number);
            u.profileState = profileState;
            u.applicationStage = applicationStage;
            u.firstName = firstName;
            u.lastName = lastName;
            u.gender = gender;
            if (completeProfile) {
                u.age = age;
                int year = java.time.LocalDate.now().getYear() - age;
                u.dateOfBirth = year + "-06-15";
                u.city = city;
                Object[] c = Geo.city(city);
                u.formattedAddress = c == null ? city : c[0] + ", " + c[1] + ", " + c[2];
                if (c != null) {
                    u.latitude = (Double) c[3];
                    u.longitude = (Double) c[4];
                }
                JsonObject gi = u.generalInformation();
                gi.addProperty("first_name", firstName);
                gi.addProperty("last_name", lastName);
                gi.addProperty("gender", gender);
                gi.addProperty("date_of_birth", u.dateOfBirth);
                gi.addProperty("heightString", "female".equals(gender) ? "5'4\"" : "5'10\"");
                gi.add("relationship_status", Json.tree(Catalog.item(Catalog.STATUSES, 0)));
                int f = Math.max(0, Catalog.indexOf(Catalog.FAITHS, faith));
                gi.add("faith", Json.tree(Catalog.item(Catalog.FAITHS, f)));
                gi.add("community", Json.tree(Catalog.communities(f + 1).get(0)));
                int l = Math.max(0, Catalog.indexOf(Catalog.LANGUAGES, language));
                gi.add("language", Json.tree(Catalog.item(Catalog.LANGUAGES, l)));
                gi.add("smoking", Json.tree(Catalog.item(Catalog.SMOKINGS, 0)));
                gi.add("drinking", Json.tree(Catalog.item(Catalog.DRINKINGS, 1)));
                gi.add("settle", Json.tree(Catalog.item(Catalog.SETTLES, 1)));
                u.profile.addProperty("first_name", firstName);
                u.profile.addProperty("story", "Hi, I'm " + firstName + ".");
                com.google.gson.JsonArray ice = new com.google.gson.JsonArray();
                JsonObject one = new JsonObject();
                one.addProperty("question_id", 1);
                one.addProperty("question", Catalog.ICEBREAKERS[0][0]);
                one.addProperty("answer", "Chai and a long walk.");
                one.addProperty("answer_id", u.id * 10 + 1);
                ice.add(one);
                u.profile.add("icebreakers", ice);
            }
            List<String> urls = new ArrayList<>();
            for (int i = 1; i <= photos; i++) urls.add("media/" + u.ref + "_" + i + ".png");
            if (!urls.isEmpty()) {
                u.profile.add("photos", BackendServer.photoArray(urls));
                u.avatar = urls.get(0);
            }
            u.hasPremiumSubscription = premium;
            u.hasPlusSubscription = plus;
            u.hasSelectSubscription = select;
            u.hasSubscription = premium || plus || select;
            if (verified) u.verificationStatus = "verified";
            if (notesLeft != null) u.notesLeft = notesLeft;
            if (dailyLikesLeft != null) u.dailyLikesLeft = dailyLikesLeft;
            return u;
        }
    }
}
