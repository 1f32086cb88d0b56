// The app's backend stand-in: the server's in-memory state (users, sessions, OTP outbox, ...).
package stubs.backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All state of one server. Every route runs while holding this object's lock, and so does every
 * public method of {@link BackendServer} that reads or changes state.
 */
final class Store {
    final SecureRandom random = new SecureRandom();
    /** Key for the tokens this server signs (Firebase custom tokens). */
    final byte[] signingKey = new byte[32];
    final BackendServer server;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> byRef = new LinkedHashMap<>();
    final Map<String, User> byToken = new LinkedHashMap<>();
    private int nextUserId = 1001;

    /** The last SMS sent to each number (digits of code + number, and of the number alone). */
    final Map<String, Sms> outbox = new LinkedHashMap<>();
    /** The code each number may still verify with. */
    final Map<String, String> pendingOtp = new LinkedHashMap<>();
    final List<Map<String, Object>> sessions = new ArrayList<>();
    /** Attribution ids posted (updateAdjust), oldest first. */
    final List<Map<String, Object>> adjustIds = new ArrayList<>();
    final List<String> requestLog = new ArrayList<>();

    // Server-side settings a test may change.
    boolean mandatoryUpdate;
    String mandatoryMessage = "A new version of the app is available. Please update to continue.";
    boolean unknownAsn;
    String unknownAsnMessage = "";
    boolean useFirebaseFaceRecognition;
    boolean usePresignedUrl;
    boolean showWeekly;
    /** When on, a finished onboarding waits for photo review (image_pending_approval). */
    boolean photoReview;

    /** One SMS as a gateway's outbox holds it. */
    static final class Sms {
        final String number;
        final String code;
        final String text;
        final long time;

        Sms(String number, String code, String text) {
            this.number = number;
            this.code = code;
            this.text = text;
            this.time = System.currentTimeMillis();
        }
    }

    /** A note (an invite with a message) sent with a like. */
    static final class Note {
        final int id;
        final String from;
        final String to;
        final Map<String, Object> fields;
        final long time = System.currentTimeMillis();
        /** pending, accepted, passed */
        String status = "pending";

        Note(int id, String from, String to, Map<String, Object> fields) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.fields = fields;
        }
    }

    final List<Note> notes = new ArrayList<>();
    private int nextNoteId = 1;

    Note addNote(User from, User to, Map<String, Object> fields) {
        Note n = new Note(nextNoteId++, from.ref, to.ref, fields);
        notes.add(n);
        return n;
    }

    /** The last pending note from one user to another, as the app's request_object. */
    Map<String, Object> noteFrom(User from, User to) {
        for (int i = notes.size() - 1; i >= 0; i--) {
            Note n = notes.get(i);
            if (n.from.equals(from.ref) && n.to.equals(to.ref) && n.status.equals("pending")) {
                Map<String, Object> m = new LinkedHashMap<>(n.fields);
                m.put("id", n.id);
                return m;
            }
        }
        return null;
    }

    /** A connection (match) between two users, with its conversation. */
    static final class Match {
        final int conversationId;
        final String a;
        final String b;
        final long time = System.currentTimeMillis();
        boolean active = true;
        /** Refs of the two sides that have seen the new connection. */
        final java.util.Set<String> seenBy = new java.util.HashSet<>();
        final Map<String, Boolean> audioEnabled = new java.util.HashMap<>();
        final Map<String, Boolean> videoEnabled = new java.util.HashMap<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final Map<String, Integer> unread = new java.util.HashMap<>();
        /** Refs that liked a message, keyed by the message's firebase id. */
        final Map<String, java.util.Set<String>> messageLikes = new java.util.HashMap<>();

        Match(int conversationId, String a, String b) {
            this.conversationId = conversationId;
            this.a = a;
            this.b = b;
        }

        boolean has(String ref) {
            return a.equals(ref) || b.equals(ref);
        }

        String other(String ref) {
            return a.equals(ref) ? b : a;
        }
    }

    final List<Match> matches = new ArrayList<>();
    private int nextConversationId = 5001;

    Match matchBetween(User x, User y) {
        for (Match m : matches) if (m.active && m.has(x.ref) && m.has(y.ref)) return m;
        return null;
    }

    Match match(Integer conversationId) {
        if (conversationId == null) return null;
        for (Match m : matches) if (m.conversationId == conversationId) return m;
        return null;
    }

    List<Match> matchesOf(User u) {
        List<Match> out = new ArrayList<>();
        for (Match m : matches) {
            if (!m.active || !m.has(u.ref)) continue;
            User other = byRef.get(m.other(u.ref));
            if (other == null || other.deleted) continue;
            out.add(m);
        }
        return out;
    }

    Match addMatch(User x, User y) {
        Match m = new Match(nextConversationId++, x.ref, y.ref);
        m.audioEnabled.put(x.ref, true);
        m.audioEnabled.put(y.ref, true);
        m.videoEnabled.put(x.ref, true);
        m.videoEnabled.put(y.ref, true);
        matches.add(m);
        return m;
    }

    /** An audio, video or trivia call in a conversation. */
    static final class CallSession {
        final int requestId;
        final int conversationId;
        final String caller;
        final String callee;
        final String kind;
        final String channelName;
        final String token;
        final long time = System.currentTimeMillis();
        /** ringing, active, ended, declined */
        String state = "ringing";
        int duration = 300;
        int round;
        final List<Map<String, Object>> results = new ArrayList<>();

        CallSession(int requestId, int conversationId, String caller, String callee, String kind, String channelName, String token) {
            this.requestId = requestId;
            this.conversationId = conversationId;
            this.caller = caller;
            this.callee = callee;
            this.kind = kind;
            this.channelName = channelName;
            this.token = token;
        }
    }

    final List<CallSession> calls = new ArrayList<>();
    /** Push messages (data payloads) sent to each user's device, by ref, oldest first. */
    final Map<String, List<Map<String, String>>> pushes = new HashMap<>();
    private int nextRequestId = 9001;

    CallSession addCall(Match m, User caller, User callee, String kind) {
        int id = nextRequestId++;
        CallSession c = new CallSession(id, m.conversationId, caller.ref, callee.ref, kind,
                kind + "_" + m.conversationId + "_" + id, randomToken());
        calls.add(c);
        return c;
    }

    /** A payment order (Cashfree). */
    static final class Order {
        final String orderId;
        final String sessionId;
        final String userRef;
        final int planId;
        final int amount;
        boolean paid;
        boolean fulfilled;

        Order(String orderId, String sessionId, String userRef, int planId, int amount) {
            this.orderId = orderId;
            this.sessionId = sessionId;
            this.userRef = userRef;
            this.planId = planId;
            this.amount = amount;
        }
    }

    final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextOrder = 1;
    /** Payments count as received without a test's word for each (off: nothing is paid). */
    boolean acceptPayments;
    final java.util.Set<String> acceptedPurchases = new java.util.HashSet<>();
    final java.util.Set<String> usedPurchaseTokens = new java.util.HashSet<>();

    Order addOrder(User u, int planId) {
        String id = "order_" + u.id + "_" + (nextOrder++);
        Order o = new Order(id, "session_" + randomToken(), u.ref, planId, SubscriptionRoutes.price(planId));
        orders.put(id, o);
        return o;
    }

    Store(BackendServer server) {
        this.server = server;
        random.nextBytes(signingKey);
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** "+91" for "91", "+91" or " +91 ". */
    static String dialCode(String code) {
        String d = digits(code);
        return d.isEmpty() ? "" : "+" + d;
    }

    String randomToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder("tk");
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }

    private String randomRef() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
            if (!byRef.containsKey(sb.toString())) return sb.toString();
        }
    }

    String randomOtp() {
        return String.format(Locale.ROOT, "%04d", random.nextInt(10000));
    }

    User newUser(String phoneCode, String mobileNumber) {
        User u = new User(nextUserId++, randomRef());
        u.phoneCode = dialCode(phoneCode);
        u.mobileNumber = digits(mobileNumber);
        users.put(u.id, u);
        byRef.put(u.ref, u);
        issueToken(u);
        return u;
    }

    String issueToken(User u) {
        String t = randomToken();
        u.tokens.add(t);
        u.token = t;
        byToken.put(t, u);
        return t;
    }

    void revokeToken(String token) {
        User u = byToken.remove(token);
        if (u != null) {
            u.tokens.remove(token);
            if (token.equals(u.token)) u.token = u.tokens.isEmpty() ? null : u.tokens.iterator().next();
        }
    }

    void revokeAll(User u) {
        for (String t : new ArrayList<>(u.tokens)) byToken.remove(t);
        u.tokens.clear();
        u.token = null;
    }

    User byPhone(String phoneCode, String mobileNumber) {
        String full = digits(phoneCode) + digits(mobileNumber);
        for (User u : users.values()) {
            if (!u.deleted && digits(u.fullNumber()).equals(full)) return u;
        }
        return null;
    }

    /** A user by the digits of the number with or without its code. */
    User byAnyNumber(String number) {
        String d = digits(number);
        for (User u : users.values()) {
            if (u.deleted) continue;
            if (digits(u.fullNumber()).equals(d) || digits(u.mobileNumber).equals(d)) return u;
        }
        return null;
    }

    User byRef(String ref) {
        if (ref == null) return null;
        User u = byRef.get(ref);
        if (u != null) return u;
        // An id in place of a ref is accepted too.
        try {
            return users.get(Integer.parseInt(ref.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    void send(String phoneCode, String mobileNumber, String code) {
        String full = digits(phoneCode) + digits(mobileNumber);
        String text = "<#> " + code + " is your verification code. Do not share it with anyone.";
        Sms sms = new Sms(dialCode(phoneCode) + digits(mobileNumber), code, text);
        outbox.put(full, sms);
        outbox.put(digits(mobileNumber), sms);
        pendingOtp.put(full, code);
    }

    Sms lastSms(String number) {
        return outbox.get(digits(number));
    }

    void log(String line) {
        requestLog.add(line);
        if (requestLog.size() > 1000) requestLog.remove(0);
    }

    List<String> requestLog() {
        return Collections.unmodifiableList(new ArrayList<>(requestLog));
    }
}
