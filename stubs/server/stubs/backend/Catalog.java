// The app's backend stand-in: the fixed lists the server offers (profile field options,
// communities, states, report and delete reasons, prompts).
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Catalog {
    private Catalog() {}

    static final String[] FAITHS = {"Hindu", "Muslim", "Christian", "Sikh", "Jain", "Buddhist", "Parsi", "Jewish", "Spiritual", "Other"};
    static final String[] STATUSES = {"Never Married", "Divorced", "Widowed", "Separated"};
    static final String[] LANGUAGES = {"Hindi", "English", "Bengali", "Marathi", "Telugu", "Tamil", "Gujarati", "Kannada", "Malayalam", "Punjabi", "Urdu", "Odia"};
    static final String[] SMOKINGS = {"Never", "Socially", "Regularly", "Trying to quit"};
    static final String[] DRINKINGS = {"Never", "Socially", "Regularly", "Trying to quit"};
    static final String[] SETTLES = {"Within a year", "In 1-2 years", "In 3-4 years", "Not sure yet"};
    static final String[] INDUSTRIES = {"Technology", "Finance", "Healthcare", "Education", "Media", "Law", "Government", "Business", "Arts", "Other"};
    static final String[] QUALIFICATIONS = {"High school", "Bachelor's", "Master's", "Doctorate", "Diploma"};
    static final String[] EXPERIENCES = {"0-2 years", "3-5 years", "6-10 years", "10+ years"};
    static final String[] KIDS = {"Don't have kids", "Have kids", "Want kids", "Don't want kids", "Not sure yet"};
    static final String[] PETS = {"Dog", "Cat", "Other pets", "No pets", "Want a pet"};
    static final String[] DIETS = {"Vegetarian", "Non-vegetarian", "Eggetarian", "Vegan", "Jain"};
    static final String[] POLITICS = {"Liberal", "Moderate", "Conservative", "Not political"};
    static final String[] SUN_SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    static final String[] STARS = {"Ashwini", "Bharani", "Krittika", "Rohini", "Mrigashira", "Ardra", "Punarvasu", "Pushya", "Ashlesha",
        "Magha", "Purva Phalguni", "Uttara Phalguni", "Hasta", "Chitra", "Swati", "Vishakha", "Anuradha", "Jyeshtha",
        "Mula", "Purva Ashadha", "Uttara Ashadha", "Shravana", "Dhanishta", "Shatabhisha", "Purva Bhadrapada", "Uttara Bhadrapada", "Revati"};
    static final String[] INCOMES = {"Under 5 lakh", "5-10 lakh", "10-20 lakh", "20-50 lakh", "50 lakh+"};
    static final String[] STUDIES = {"Engineering", "Medicine", "Commerce", "Arts", "Science", "Law", "Management", "Other"};
    static final String[][] COMMUNITIES = {
        {"Brahmin", "Kshatriya", "Vaishya", "Kayastha", "Maratha", "Rajput", "Other"},
        {"Sunni", "Shia", "Other"},
        {"Catholic", "Protestant", "Orthodox", "Other"},
        {"Jat", "Khatri", "Arora", "Other"},
        {"Digambar", "Shwetambar", "Other"},
        {"Theravada", "Mahayana", "Other"},
        {"Parsi", "Irani"},
        {"Ashkenazi", "Sephardi", "Other"},
        {"Spiritual"},
        {"Other"},
    };
    static final String[] COUNTRIES = {"India", "United States", "United Kingdom", "United Arab Emirates", "Canada", "Australia", "Singapore"};
    static final String[][] STATES = {
        {"Maharashtra", "Karnataka", "Delhi", "Tamil Nadu", "West Bengal", "Gujarat", "Telangana", "Kerala", "Punjab", "Uttar Pradesh"},
        {"California", "New York", "Texas", "New Jersey", "Illinois", "Washington"},
        {"England", "Scotland", "Wales", "Northern Ireland"},
        {"Dubai", "Abu Dhabi", "Sharjah"},
        {"Ontario", "British Columbia", "Quebec", "Alberta"},
        {"New South Wales", "Victoria", "Queensland"},
        {"Singapore"},
    };
    static final String[] REPORT_OPTIONS = {
        "Fake profile", "Inappropriate photos", "Rude or abusive behaviour", "Scam or spam", "Underage", "Other"
    };
    static final String[] DELETE_REASONS = {
        "I found someone here", "I found someone elsewhere", "Not enough matches", "Taking a break", "Other"
    };
    static final String[][] ICEBREAKERS = {
        {"My ideal Sunday", "Brunch, a long walk, a good book..."},
        {"I'm looking for", "Someone kind and curious..."},
        {"A fact about me that surprises people", "I can cook for twenty."},
        {"My love language is", "Quality time."},
        {"The way to win me over is", "Make me laugh."},
    };
    /** Trivia: the question, the right answer, then wrong answers. */
    static final String[][] TRIVIA = {
        {"Which planet is known as the Red Planet?", "Mars", "Venus", "Jupiter", "Saturn"},
        {"How many days are there in a leap year?", "366", "365", "364", "367"},
        {"Which is the largest ocean?", "Pacific", "Atlantic", "Indian", "Arctic"},
        {"What is the capital of Japan?", "Tokyo", "Kyoto", "Osaka", "Seoul"},
        {"Which instrument has 88 keys?", "Piano", "Guitar", "Violin", "Flute"},
        {"What do bees make?", "Honey", "Silk", "Wax paper", "Milk"},
        {"Which festival is known as the festival of lights?", "Diwali", "Holi", "Onam", "Pongal"},
        {"How many players are in a cricket team on the field?", "11", "9", "10", "12"},
        {"Which gas do plants take in?", "Carbon dioxide", "Oxygen", "Nitrogen", "Helium"},
        {"What is the fastest land animal?", "Cheetah", "Lion", "Horse", "Deer"},
        {"Which colour do you get mixing blue and yellow?", "Green", "Purple", "Orange", "Brown"},
        {"How many continents are there?", "7", "5", "6", "8"},
        {"Which city is called the Pink City?", "Jaipur", "Udaipur", "Jodhpur", "Agra"},
        {"What is frozen water called?", "Ice", "Steam", "Dew", "Fog"},
    };

    static final String[] IMAGE_PROMPTS = {
        "My happy place", "Me, on a weekend", "My favourite dish", "Travel memory",
    };

    /** [{id: 1.., name}] */
    /** The name of a state by the id getStateList gives it (country * 100 + 1 onwards), or null. */
    static String stateName(Integer id) {
        if (id == null || id / 100 < 1 || id / 100 > STATES.length) return null;
        String[] states = STATES[id / 100 - 1];
        return id % 100 >= 1 && id % 100 <= states.length ? states[id % 100 - 1] : null;
    }

    static List<Map<String, Object>> items(String[] names) {
        return items(names, 1);
    }

    static List<Map<String, Object>> items(String[] names, int firstId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) out.add(Json.obj("id", firstId + i, "name", names[i]));
        return out;
    }

    static Map<String, Object> item(String[] names, int index) {
        return Json.obj("id", index + 1, "name", names[index]);
    }

    static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) if (names[i].equalsIgnoreCase(name)) return i;
        return -1;
    }

    /** Community ids are faith id * 100 + position. */
    static List<Map<String, Object>> communities(int faithId) {
        if (faithId < 1 || faithId > COMMUNITIES.length) return new ArrayList<>();
        return items(COMMUNITIES[faithId - 1], faithId * 100 + 1);
    }

    /** Heights 4'0" to 8'0" as the app labels them. */
    static List<String> heights() {
        List<String> out = new ArrayList<>();
        for (int feet = 4; feet <= 8; feet++) {
            for (int inches = 0; inches <= (feet == 8 ? 0 : 11); inches++) out.add(feet + "'" + inches + "\"");
        }
        return out;
    }

    /** Inches of a label such as 5'7" (null if unreadable). */
    static Integer inches(String label) {
        if (label == null) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)'\\s*(\\d+)?").matcher(label);
        if (!m.find()) return null;
        return Integer.parseInt(m.group(1)) * 12 + (m.group(2) == null ? 0 : Integer.parseInt(m.group(2)));
    }
}
