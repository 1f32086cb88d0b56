// The app's backend stand-in: an HTTP server on 127.0.0.1 (a free port) with in-memory state,
// started by the tests and the run command in the app's own JVM. REST under /v1/<endpoint>,
// socket.io at /socket.io/.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.android.billingclient.api.BillingClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import io.socket.engineio.server.JettyWebSocketHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import javax.servlet.MultipartConfigElement;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.eclipse.jetty.websocket.server.WebSocketHandler;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

/**
 * The backend the app talks to, on this machine. {@link #start()} sets the system properties
 * {@code neetho.api.url} and {@code neetho.socket.url} that the app reads.
 *
 * <pre>
 * BackendServer server = new BackendServer().start();
 * User asha = server.newUser().firstName("Asha").gender("female").age(27).create();
 * // ... run the app signed in with asha.token, or sign in through the OTP screens:
 * String code = server.outbox("9876543210");
 * server.stop();
 * </pre>
 */
public final class BackendServer {
    public static final String API_URL_PROPERTY = "neetho.api.url";
    public static final String SOCKET_URL_PROPERTY = "neetho.socket.url";

    final Store store = new Store(this);
    final Routes routes = new Routes();
    final Map<String, MediaFile> media = new ConcurrentHashMap<>();
    volatile SocketHub sockets;
    private Server jetty;
    private int port = -1;
    private int tlsPort = -1;
    private SelfSigned tlsCert;

    static final class MediaFile {
        final String contentType;
        final byte[] bytes;

        MediaFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public BackendServer() {
        AccountRoutes.register(routes, store);
        OnboardingRoutes.register(routes, store);
        HomeRoutes.register(routes, store);
        ChatRoutes.register(routes, store);
        MenuRoutes.register(routes, store);
        SubscriptionRoutes.register(routes, store);
    }

    /**
     * Starts on 127.0.0.1 at a free port and points the app at it (system properties). A restart
     * takes the ports it had, so the URLs the app holds work again.
     */
    public synchronized BackendServer start() {
        if (jetty != null) return this;
        // Jetty's start-up lines would fill the test output; warnings still show.
        if (System.getProperty("org.eclipse.jetty.LEVEL") == null) System.setProperty("org.eclipse.jetty.LEVEL", "WARN");
        if (System.getProperty("org.eclipse.jetty.util.log.announce") == null) {
            System.setProperty("org.eclipse.jetty.util.log.announce", "false");
        }
        try {
            sockets = new SocketHub(store);
        } catch (LinkageError e) {
            // engine.io-server 6.3 needs jakarta.servlet on the class path (6.2.1 uses javax.servlet,
            // as Jetty 9.4 does). Without it the REST side still runs, with no socket.
            System.err.println("Backend stand-in: socket.io is off: " + e);
            sockets = null;
        }
        QueuedThreadPool pool = new QueuedThreadPool(24, 2, 30000);
        pool.setName("backend-stub");
        pool.setDaemon(true);
        Server server = new Server(pool);
        ServerConnector connector = new ServerConnector(server, 1, 1);
        connector.setHost("127.0.0.1");
        connector.setPort(Math.max(port, 0));
        server.addConnector(connector);
        // Media also on https (this JVM's certificate for 127.0.0.1, which it trusts): uploaded photo URLs are https.
        ServerConnector tls = null;
        try {
            tlsCert = SelfSigned.shared();
            SslContextFactory.Server ssl = new SslContextFactory.Server();
            ssl.setKeyStore(tlsCert.keyStore);
            ssl.setKeyStorePassword(SelfSigned.PASSWORD);
            ssl.setKeyManagerPassword(SelfSigned.PASSWORD);
            HttpConfiguration httpsConfig = new HttpConfiguration();
            httpsConfig.addCustomizer(new SecureRequestCustomizer(false));
            tls = new ServerConnector(server, 1, 1, new SslConnectionFactory(ssl, "http/1.1"),
                    new HttpConnectionFactory(httpsConfig));
            tls.setHost("127.0.0.1");
            tls.setPort(Math.max(tlsPort, 0));
            server.addConnector(tls);
        } catch (Exception e) {
            // Without a certificate, media stays on plain http.
            tlsCert = null;
        }

        ServletContextHandler app = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        app.setContextPath("/");
        ServletHolder api = new ServletHolder(new ApiServlet(this));
        api.getRegistration().setMultipartConfig(new MultipartConfigElement(
                System.getProperty("java.io.tmpdir"), 32L << 20, 64L << 20, 32 << 20));
        app.addServlet(api, "/v1/*");
        ServletHolder pages = new ServletHolder(new MediaServlet(this));
        app.addServlet(pages, "/media/*");
        app.addServlet(pages, "/upload/*");
        app.addServlet(pages, "/support");
        app.addServlet(pages, "/instagram");
        for (String page : new String[] {"/faq", "/terms", "/privacy"}) app.addServlet(pages, page);
        app.addServlet(pages, "/pay/*");

        final SocketHub hub = sockets;
        WebSocketHandler ws = new WebSocketHandler() {
            @Override
            public void configure(WebSocketServletFactory factory) {
                factory.getPolicy().setIdleTimeout(120_000);
                factory.setCreator((req, resp) -> new JettyWebSocketHandler(hub.engine));
            }
        };
        // Only the websocket transport is served; a polling request gets engine.io's error.
        ws.setHandler(new AbstractHandler() {
            @Override
            public void handle(String target, Request base, javax.servlet.http.HttpServletRequest req,
                    javax.servlet.http.HttpServletResponse resp) throws java.io.IOException {
                base.setHandled(true);
                resp.setStatus(400);
                resp.setContentType("application/json");
                resp.getWriter().write("{\"code\":0,\"message\":\"Transport unknown\"}");
            }
        });
        ContextHandler socketContext = new ContextHandler("/socket.io");
        socketContext.setAllowNullPathInfo(true);
        socketContext.setHandler(ws);

        ContextHandlerCollection contexts = new ContextHandlerCollection();
        if (hub != null) contexts.addHandler(socketContext);
        contexts.addHandler(app);
        server.setHandler(contexts);
        server.setStopTimeout(2000);
        try {
            server.start();
        } catch (Exception e) {
            try {
                server.stop();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
            if (sockets != null) sockets.shutdown();
            throw new IllegalStateException("Backend stand-in did not start", e);
        }
        jetty = server;
        port = connector.getLocalPort();
        tlsPort = tls == null ? -1 : tls.getLocalPort();
        System.setProperty(API_URL_PROPERTY, apiUrl());
        System.setProperty(SOCKET_URL_PROPERTY, socketUrl());
        // The project's Remote Config gives the app the addresses of these pages.
        FirebaseRemoteConfig.setTestValue("faq", baseUrl() + "faq");
        FirebaseRemoteConfig.setTestValue("termsofuse", baseUrl() + "terms");
        FirebaseRemoteConfig.setTestValue("privacy_policy", baseUrl() + "privacy");
        // The Play store prices each product at its plan's amount here.
        BillingClient.setTestPrices(product -> {
            Integer plan = SubscriptionRoutes.planOfProduct(product);
            return plan == null ? 0 : SubscriptionRoutes.price(plan);
        });
        return this;
    }

    /** Stops the server, closes its sockets and frees the port. */
    public synchronized void stop() {
        if (jetty == null) return;
        if (sockets != null) sockets.shutdown();
        try {
            jetty.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            jetty.destroy();
            jetty = null;
            if (apiUrl().equals(System.getProperty(API_URL_PROPERTY))) System.clearProperty(API_URL_PROPERTY);
            if (socketUrl().equals(System.getProperty(SOCKET_URL_PROPERTY))) System.clearProperty(SOCKET_URL_PROPERTY);
        }
    }

    public synchronized boolean isRunning() {
        return jetty != null;
    }

    public int port() {
        return port;
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** http://127.0.0.1:PORT/v1/ */
    public String apiUrl() {
        return baseUrl() + "v1/";
    }

    /** http://127.0.0.1:PORT */
    public String socketUrl() {
        return "http://127.0.0.1:" + port;
    }

    /** https://127.0.0.1:TLSPORT/ where media is served too (http base URL if https is off). */
    public String mediaBaseUrl() {
        return tlsPort > 0 ? "https://127.0.0.1:" + tlsPort + "/" : baseUrl();
    }

    /** The self-signed certificate of the https port (null if https is off). */
    public java.security.cert.X509Certificate certificate() {
        return tlsCert == null ? null : tlsCert.certificate;
    }

    // ---------------------------------------------------------------- users

    /** A builder for a user; by default a complete, approved profile with two photos. */
    public UserBuilder newUser() {
        return new UserBuilder(this);
    }

    /** A user who has just verified this number: no profile yet (profile_state null). */
    public User addUser(String phoneCode, String mobileNumber) {
        return newUser().phone(phoneCode, mobileNumber).onboarding().create();
    }

    /** A complete, approved user with a random phone number. */
    public User addActiveUser(String firstName, String gender, int age) {
        return newUser().firstName(firstName).gender(gender).age(age).create();
    }

    /**
     * Seeds eight approved members (four women, four men, in several cities and faiths) for
     * discover, Select and likes; returns them. Two of them have already liked every user present.
     */
    public List<User> seedDemoUsers() {
        Object[][] people = {
            {"Ananya", "female", 26, "Mumbai", "Hindu", "Marathi"},
            {"Meera", "female", 29, "Bengaluru", "Hindu", "Kannada"},
            {"Sara", "female", 27, "Delhi", "Muslim", "Urdu"},
            {"Priya", "female", 31, "Pune", "Christian", "English"},
            {"Arjun", "male", 30, "Mumbai", "Hindu", "Hindi"},
            {"Kabir", "male", 28, "Hyderabad", "Muslim", "Urdu"},
            {"Rohan", "male", 33, "Chennai", "Hindu", "Tamil"},
            {"Aman", "male", 29, "Chandigarh", "Sikh", "Punjabi"},
        };
        List<User> existing = users();
        List<User> out = new ArrayList<>();
        for (Object[] p : people) {
            out.add(newUser().firstName((String) p[0]).lastName("Demo").gender((String) p[1]).age((Integer) p[2])
                    .city((String) p[3]).faith((String) p[4]).language((String) p[5]).photos(3).create());
        }
        synchronized (store) {
            for (User u : existing) {
                for (User fan : new User[] {out.get(1), out.get(5)}) {
                    if (u.gender == null || !u.gender.equalsIgnoreCase(fan.gender)) HomeRoutes.like(store, fan, u, null);
                }
            }
        }
        return out;
    }

    public User user(String ref) {
        synchronized (store) {
            return store.byRef(ref);
        }
    }

    public User userByToken(String token) {
        synchronized (store) {
            return store.byToken.get(token);
        }
    }

    /** By the number with or without its country code ("9876543210", "+919876543210"). */
    public User userByPhone(String number) {
        synchronized (store) {
            return store.byAnyNumber(number);
        }
    }

    public List<User> users() {
        synchronized (store) {
            return new ArrayList<>(store.users.values());
        }
    }

    /** Changes a user while holding the server's lock. */
    public void edit(User user, Consumer<User> change) {
        synchronized (store) {
            change.accept(user);
        }
    }

    /**
     * Sets the user's profile_state. With {@code answerWith403}, the user's next authorised call
     * (other than appLaunch and logout) answers 403 with {"profile_state": state}.
     */
    public void setProfileState(User user, String state, boolean answerWith403) {
        synchronized (store) {
            user.profileState = state;
            user.pendingStateChange = answerWith403 ? (state == null ? "" : state) : null;
        }
    }

    /** Revokes every token of the user: the next authorised call answers 401. */
    public void revokeTokens(User user) {
        synchronized (store) {
            store.revokeAll(user);
        }
    }

    /** A new token for the user (as a new login would give). */
    public String issueToken(User user) {
        synchronized (store) {
            return store.issueToken(user);
        }
    }

    /**
     * Flags the user's photos at these positions (0-based; none = all) as inappropriate and sets
     * profile_state image_inappropriate (the photo review's verdict).
     */
    public void rejectPhotos(User user, int... positions) {
        synchronized (store) {
            JsonArray photos = user.photos();
            for (int i = 0; i < photos.size(); i++) {
                boolean hit = positions.length == 0;
                for (int p : positions) hit |= p == i;
                if (hit && photos.get(i).isJsonObject()) photos.get(i).getAsJsonObject().addProperty("is_inappropriate", true);
            }
            user.profileState = "image_inappropriate";
        }
    }

    /** Clears the photo flags and approves the profile (the review passed). */
    public void approvePhotos(User user) {
        synchronized (store) {
            for (com.google.gson.JsonElement e : user.photos()) {
                if (e.isJsonObject()) e.getAsJsonObject().remove("is_inappropriate");
            }
            user.profileState = "approved";
        }
    }

    /** from likes to (as connectProfile would, without the daily limit): to gets a like and a user_event. */
    public void like(User from, User to) {
        synchronized (store) {
            HomeRoutes.like(store, from, to, null);
        }
    }

    /** from sends to a note (an invite with a message); returns the note's id (the reply_id the app sees). */
    public int sendNote(User from, User to, String message) {
        synchronized (store) {
            Store.Note n = store.addNote(from, to, Json.obj("invitation_type", "text", "reply_message", message,
                    "sender_ref", from.ref, "first_name", from.firstName));
            HomeRoutes.like(store, from, to, n);
            return n.id;
        }
    }

    /** Connects two users (likes both ways); returns the conversation id. */
    public int match(User a, User b) {
        synchronized (store) {
            if (!a.liked.contains(b.ref)) HomeRoutes.like(store, a, b, null);
            if (!b.liked.contains(a.ref)) HomeRoutes.like(store, b, a, null);
            Store.Match m = store.matchBetween(a, b);
            if (m == null) m = store.addMatch(a, b);
            return m.conversationId;
        }
    }

    /** The conversation id of two connected users, or null. */
    public Integer conversationId(User a, User b) {
        synchronized (store) {
            Store.Match m = store.matchBetween(a, b);
            return m == null ? null : m.conversationId;
        }
    }

    /** Records a chat message from one user to the other, as sendChatMessage does. */
    public void chat(User from, User to, String text) {
        synchronized (store) {
            Store.Match m = store.matchBetween(from, to);
            if (m == null) throw new IllegalStateException(from.ref + " and " + to.ref + " are not connected");
            m.messages.add(Json.obj("message", text, "sender_ref_id", from.ref,
                    "created_at", ChatRoutes.iso(System.currentTimeMillis()), "time", System.currentTimeMillis()));
            m.unread.merge(to.ref, 1, Integer::sum);
        }
    }

    /** The texts the server has recorded in the conversation of two users (oldest first). */
    public List<String> chatMessages(User a, User b) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.Match m : store.matches) {
                if (!m.has(a.ref) || !m.has(b.ref)) continue;
                for (Map<String, Object> msg : m.messages) out.add(String.valueOf(msg.get("message")));
            }
            return out;
        }
    }

    /**
     * The user's calls, newest last, as maps: request_id, conversation_id, kind (audio, video,
     * trivia), caller, callee (refs), channel_name, app_id, agora_token, state (ringing, active,
     * ended, declined), duration, round_number.
     */
    public List<Map<String, Object>> calls(User user) {
        synchronized (store) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.CallSession c : store.calls) {
                if (!c.caller.equals(user.ref) && !c.callee.equals(user.ref)) continue;
                out.add(Json.obj("request_id", c.requestId, "conversation_id", c.conversationId, "kind", c.kind,
                        "caller", c.caller, "callee", c.callee, "channel_name", c.channelName,
                        "app_id", ChatRoutes.AGORA_APP_ID, "agora_token", c.token, "state", c.state,
                        "duration", c.duration, "round_number", c.round));
            }
            return out;
        }
    }

    /** from starts a call (audio, video or trivia) to to, as the call endpoints do; to gets its push. */
    public Map<String, Object> startCall(User from, User to, String kind) {
        synchronized (store) {
            return ChatRoutes.call(store, from, to, kind);
        }
    }

    /** Turns user's consent to audio or video calls with other on or off, as toggleAudioCall/toggleVideo do. */
    public void setCallEnabled(User user, User other, String kind, boolean on) {
        synchronized (store) {
            Store.Match m = store.matchBetween(user, other);
            (kind.equals("audio") ? m.audioEnabled : m.videoEnabled).put(user.ref, on);
        }
    }

    /** Whether user consents to audio or video calls with other. */
    public boolean isCallEnabled(User user, User other, String kind) {
        synchronized (store) {
            Store.Match m = store.matchBetween(user, other);
            return (kind.equals("audio") ? m.audioEnabled : m.videoEnabled).getOrDefault(user.ref, true);
        }
    }

    /** The push messages sent to the user's device (data payloads), oldest first. */
    public List<Map<String, String>> pushes(User user) {
        synchronized (store) {
            return new ArrayList<>(store.pushes.getOrDefault(user.ref, new ArrayList<>()));
        }
    }

    /** Stores a file as this server's media; returns its URL. */
    public String putMedia(String name, String contentType, byte[] bytes) {
        media.put(name, new MediaFile(contentType, bytes));
        return abs("media/" + name);
    }

    // ---------------------------------------------------------------- server settings

    public void setMandatoryUpdate(boolean on) {
        synchronized (store) {
            store.mandatoryUpdate = on;
        }
    }

    /** sendOtp answers is_unknown_asn (no code sent) until a request carries app_check_device_token. */
    public void setUnknownAsn(boolean on) {
        synchronized (store) {
            store.unknownAsn = on;
        }
    }

    /** The message with an unknown-ASN answer; empty (the default) makes the app retry with a token. */
    public void setUnknownAsnMessage(String message) {
        synchronized (store) {
            store.unknownAsnMessage = message;
        }
    }

    /** When on, a finished onboarding leaves the profile in image_pending_approval. */
    public void setPhotoReview(boolean on) {
        synchronized (store) {
            store.photoReview = on;
        }
    }

    public void setUseFirebaseFaceRecognition(boolean on) {
        synchronized (store) {
            store.useFirebaseFaceRecognition = on;
        }
    }

    public void setUsePresignedUrl(boolean on) {
        synchronized (store) {
            store.usePresignedUrl = on;
        }
    }

    public void setShowWeekly(boolean on) {
        synchronized (store) {
            store.showWeekly = on;
        }
    }

    // ---------------------------------------------------------------- payments (unpaid unless a test says so)

    /** When on, every Cashfree order and Play purchase counts as paid. Off by default. */
    public void acceptPayments(boolean on) {
        synchronized (store) {
            store.acceptPayments = on;
        }
    }

    /** Marks one Cashfree order as paid (confirmCashfreePayment then grants it). */
    public void payOrder(String orderId) {
        synchronized (store) {
            Store.Order o = store.orders.get(orderId);
            if (o == null) throw new IllegalArgumentException("Unknown order " + orderId);
            o.paid = true;
        }
    }

    /** The ids of the user's Cashfree orders, oldest first. */
    public List<String> orders(User user) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.Order o : store.orders.values()) if (o.userRef.equals(user.ref)) out.add(o.orderId);
            return out;
        }
    }

    /** Accepts one Play purchase token (verifyGooglePayment then grants its product). */
    public void acceptPurchase(String purchaseToken) {
        synchronized (store) {
            store.acceptedPurchases.add(purchaseToken);
        }
    }

    // ---------------------------------------------------------------- outbox, sessions, log

    /** The last OTP code sent to the number (with or without its country code), or null. */
    public String outbox(String phoneNumber) {
        synchronized (store) {
            Store.Sms sms = store.lastSms(phoneNumber);
            return sms == null ? null : sms.code;
        }
    }

    /** The full text of the last SMS sent to the number, or null. */
    public String outboxText(String phoneNumber) {
        synchronized (store) {
            Store.Sms sms = store.lastSms(phoneNumber);
            return sms == null ? null : sms.text;
        }
    }

    /** Login sessions posted (postSession), oldest first. */
    public List<Map<String, Object>> sessions() {
        synchronized (store) {
            return new ArrayList<>(store.sessions);
        }
    }

    /** Attribution ids posted (updateAdjust), oldest first. */
    public List<Map<String, Object>> adjustIds() {
        synchronized (store) {
            return new ArrayList<>(store.adjustIds);
        }
    }

    /** Every REST call so far as "VERB endpoint params" lines, plus socket connects/disconnects. */
    public List<String> requests() {
        synchronized (store) {
            return store.requestLog();
        }
    }

    /** How many calls reached the endpoint. */
    public int callCount(String endpoint) {
        int n = 0;
        for (String line : requests()) {
            String[] parts = line.split(" ", 3);
            if (parts.length > 1 && (parts[1].equalsIgnoreCase(endpoint) || parts[1].startsWith(endpoint + "/"))) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- socket

    /** Emits "user_event" {unseen_connected_users, unseen_request_and_likes} from the user's counters. */
    public int emitUserEvent(User user) {
        Map<String, Object> payload;
        synchronized (store) {
            payload = Json.obj("unseen_connected_users", user.unseenConnectedUsers,
                    "unseen_request_and_likes", user.unseenRequestAndLikes);
        }
        return push(user, "user_event", payload);
    }

    /** Emits any event to the user's sockets (maps and lists go as JSON); returns the socket count. */
    public int emit(User user, String event, Object... args) {
        return push(user, event, args);
    }

    public boolean isSocketConnected(User user) {
        return sockets != null && sockets.isConnected(user);
    }

    public void disconnectSockets(User user) {
        closeSockets(user, null);
    }

    /** Events emitted to the user so far (names, oldest first). */
    public List<String> emittedEvents(User user) {
        SocketHub h = sockets;
        return h == null ? new ArrayList<>() : h.sentEvents(user);
    }

    int push(User user, String event, Object... args) {
        SocketHub h = sockets;
        return h == null ? 0 : h.emit(user, event, args);
    }

    /** Closes the user's sockets (only those opened with the token, if one is given). */
    void closeSockets(User user, String token) {
        SocketHub h = sockets;
        if (h != null) h.forget(user, token);
    }

    // ---------------------------------------------------------------- helpers for builders

    /** A stored relative media path ("media/x.png") as a full (https) URL on this server. */
    String abs(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http://") || url.startsWith("https://")) return url;
        return mediaBaseUrl() + (url.startsWith("/") ? url.substring(1) : url);
    }

    static JsonArray photoArray(List<String> urls) {
        JsonArray a = new JsonArray();
        for (String url : urls) {
            JsonObject p = new JsonObject();
            p.addProperty("photo", url);
            a.add(p);
        }
        return a;
    }
}
