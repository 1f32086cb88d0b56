// The app's backend stand-in: home endpoints (own info, discover, pass, like and match, notes,
// block and report, likes and invites, the Select list, account activation, Firebase tokens).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {}

    static final int PAGE = 20;
    static final int DISCOVER_BATCH = 10;

    static void register(Routes r, Store s) {
        r.auth("getOwnInfo", c -> ownInfo(s, c.user));

        r.auth("getProfiles", c -> {
            User me = c.user;
            // Statuses queued by the app (pass, like, report) are applied once more, idempotently.
            JsonArray statuses = c.array("status_array");
            if (statuses != null) {
                for (JsonElement e : statuses) {
                    if (!e.isJsonObject()) continue;
                    String status = Json.string(e.getAsJsonObject(), "status");
                    User other = s.byRef(Json.string(e.getAsJsonObject(), "ref"));
                    if (other == null || status == null) continue;
                    if (status.equals("pass") || status.equals("report")) me.passed.add(other.ref);
                    else if (status.equals("like") && !me.liked.contains(other.ref)) like(s, me, other, null);
                }
            }
            List<Object> users = new ArrayList<>();
            for (User other : discoverable(s, me)) {
                if (users.size() >= DISCOVER_BATCH) break;
                users.add(Profiles.profile(s, other, me));
            }
            return Json.obj(
                "status", true,
                "users", users,
                "report_options", Catalog.items(Catalog.REPORT_OPTIONS),
                "own_info", ownInfo(s, me),
                "show_profile_verify_button", !"verified".equals(me.verificationStatus),
                "recievedEmptyUsersList", users.isEmpty());
        });

        r.auth("fetchProfile", c -> {
            User other = s.byRef(c.pathOr("ref", "refId", "ref_id"));
            if (other == null || other.deleted) throw ApiError.notFound("This profile is no longer available.");
            Map<String, Object> m = Json.obj("status", true, "user", Profiles.profile(s, other, c.user));
            m.put("profile", m.get("user"));
            m.put("report_options", Catalog.items(Catalog.REPORT_OPTIONS));
            return m;
        });

        r.auth("fetchCombinedData", c -> Profiles.profile(s, c.user, c.user));

        r.auth("passProfile", c -> {
            User other = target(s, c);
            c.user.passed.add(other.ref);
            c.user.liked.remove(other.ref);
            Store.Note note = pendingNote(s, other, c.user);
            if (note != null) note.status = "passed";
            return Json.obj("status", true, "message", "Passed", "ref", other.ref);
        });

        r.auth("connectProfile", c -> connect(s, c.user, target(s, c)));
        r.auth("likeBackProfile", c -> connect(s, c.user, target(s, c)));
        r.auth("acceptInvite", c -> connect(s, c.user, inviteTarget(s, c)));

        r.auth("passInvite", c -> {
            User other = inviteTarget(s, c);
            Store.Note note = pendingNote(s, other, c.user);
            if (note != null) note.status = "passed";
            c.user.passed.add(other.ref);
            return Json.obj("status", true, "message", "Passed");
        });

        r.auth("sendNote", c -> {
            User me = c.user;
            User other = target(s, c);
            boolean unlimited = me.hasPremiumSubscription || me.hasSelectSubscription;
            if (!unlimited && me.notesLeft <= 0) {
                throw new ApiError(400, "Out of notes", "You have no notes left. Buy more notes to send one.")
                    .with("notes_left", 0);
            }
            Map<String, Object> fields = Json.obj(
                "invitation_type", c.str("invitation_type", "text"),
                "reply_message", c.str("reply_message", c.str("message")),
                "answer_id", c.str("answer_id"),
                "question_id", c.str("question_id"),
                "question", c.str("question"),
                "audio_url", c.str("audio_url"),
                "image_url", c.str("image_url"),
                "prompt_id", c.str("prompt_id"),
                "sender_ref", me.ref,
                "first_name", me.firstName,
                "avatar", s.server.abs(me.avatar));
            fields.values().removeIf(v -> v == null);
            if (!unlimited) me.notesLeft--;
            Store.Note note = s.addNote(me, other, fields);
            Map<String, Object> liked = like(s, me, other, note);
            liked.put("notes_left", me.notesLeft);
            liked.put("note_id", note.id);
            liked.put("message", "Note sent");
            return liked;
        });

        r.auth("reportBlockProfile", c -> {
            User me = c.user;
            User other = target(s, c);
            me.blocked.add(other.ref);
            me.passed.add(other.ref);
            me.liked.remove(other.ref);
            Store.Match m = s.matchBetween(me, other);
            if (m != null) m.active = false;
            if (c.has("id") || c.has("message") || c.has("report_id") || c.has("reason_id")) {
                me.reports.add(Json.obj("ref", other.ref, "id", c.str("id", c.str("report_id", c.str("reason_id"))),
                    "message", c.str("message"), "time", System.currentTimeMillis()));
            }
            return Json.obj("status", true, "message", c.has("id") ? "Reported" : "Blocked");
        });

        r.auth("getInvitesAndLikesList", c -> invites(s, c.user, 0));
        r.auth("getLikesList", c -> {
            Integer from = c.integer("nextCursor");
            if (from == null) from = c.integer("cursor");
            return invites(s, c.user, from == null ? 0 : from);
        });

        r.auth("markInvitesAndLikesSeen", c -> {
            c.user.unseenRequestAndLikes = 0;
            return Json.obj("status", true);
        });

        r.auth("getPassedUsers", c -> recent(s, c, c.user.passed));
        r.auth("getRequestedUsers", c -> {
            // Likes still waiting for an answer: connections are left out.
            java.util.Set<String> waiting = new java.util.LinkedHashSet<>();
            for (String ref : c.user.liked) {
                User other = s.byRef(ref);
                if (other != null && s.matchBetween(c.user, other) == null) waiting.add(ref);
            }
            return recent(s, c, waiting);
        });

        r.auth("activateAccount", c -> {
            User u = c.user;
            if (u.profileState != null && u.profileState.endsWith("deactivated")) {
                u.profileState = u.profileState.equals("deactivated") ? "approved"
                    : u.profileState.substring(0, u.profileState.length() - "_deactivated".length());
            }
            u.deactivated = false;
            return Json.obj("status", true, "profile_state", u.profileState, "message", "Your account is active again.");
        });

        r.auth("deactivateAccount", c -> {
            User u = c.user;
            if (u.profileState == null || !u.profileState.endsWith("deactivated")) {
                u.profileState = "approved".equals(u.profileState) || u.profileState == null ? "deactivated"
                    : u.profileState + "_deactivated";
            }
            u.deactivated = true;
            return Json.obj("status", true, "profile_state", u.profileState, "message", "Your account is deactivated.");
        });

        r.auth("getFirebaseToken", c -> Json.obj("status", true, "firebase_token", firebaseToken(s, c.user)));

        r.auth("updateFirebaseToken", c -> {
            String t = c.str("device_id", c.str("token", c.str("firebase_token", c.str("fcm_token"))));
            if (t != null) c.user.pushToken = t;
            return Json.obj("status", true);
        });

        r.auth("getSelectSearchList", c -> Json.obj(
            "status", true,
            "countries", Catalog.items(Catalog.COUNTRIES),
            "faiths", Catalog.items(Catalog.FAITHS),
            "statuses", Catalog.items(Catalog.STATUSES)));

        r.auth("getStateList", c -> {
            Integer country = c.integer("country_id");
            if (country == null && c.pathArg != null) {
                try {
                    country = Integer.parseInt(c.pathArg);
                } catch (NumberFormatException ignored) {
                    // Not a number: the default country below.
                }
            }
            if (country == null) country = 1;
            List<Map<String, Object>> states = country >= 1 && country <= Catalog.STATES.length
                ? Catalog.items(Catalog.STATES[country - 1], country * 100 + 1) : new ArrayList<>();
            return Json.obj("status", true, "states", states);
        });

        r.auth("getSelectList", c -> {
            User me = c.user;
            List<User> all = new ArrayList<>();
            for (User other : s.users.values()) {
                if (!visible(s, me, other)) continue;
                if (!selectFilter(c, other)) continue;
                all.add(other);
            }
            all.sort((x, y) -> Boolean.compare(y.hasSelectSubscription, x.hasSelectSubscription));
            Integer from = c.integer("nextCursor");
            if (from == null) from = c.integer("cursor");
            int start = from == null ? 0 : Math.max(0, from);
            List<Object> users = new ArrayList<>();
            for (int i = start; i < all.size() && users.size() < PAGE; i++) users.add(Profiles.profile(s, all.get(i), me));
            int next = start + users.size();
            return Json.obj(
                "status", true,
                "users", users,
                "nextCursor", next < all.size() ? String.valueOf(next) : null,
                // The filters this list was searched with, which the filter sheet starts from.
                "search_filters", Json.obj(
                    "age_range", Json.obj("min_age", c.integer("min_age") == null ? 18 : c.integer("min_age"),
                        "max_age", c.integer("max_age") == null ? 55 : c.integer("max_age")),
                    "height", Json.obj("min_height", c.integer("min_height") == null ? 48 : c.integer("min_height"),
                        "max_height", c.integer("max_height") == null ? 96 : c.integer("max_height"))),
                "box_message", me.hasSelectSubscription ? null
                    : "Upgrade to Select to send likes and notes to these members.",
                "know_more_message", "Select members are verified, serious about marriage and hand-picked for you.");
        });
    }

    // ------------------------------------------------------------------ relations

    static User target(Store s, Call c) {
        User other = s.byRef(c.pathOr("ref", "refId", "ref_id", "user_ref"));
        if (other == null || other.deleted) throw ApiError.notFound("This profile is no longer available.");
        if (other.id == c.user.id) throw ApiError.badRequest("That is your own profile.");
        return other;
    }

    /** The sender of an invite: by ref, or by the note id (reply_id / id). */
    static User inviteTarget(Store s, Call c) {
        if (c.has("ref") || c.has("refId") || c.pathArg != null) return target(s, c);
        Integer id = c.integer("reply_id");
        if (id == null) id = c.integer("id");
        if (id != null) {
            for (Store.Note n : s.notes) {
                if (n.id == id && n.to.equals(c.user.ref)) {
                    User other = s.byRef(n.from);
                    if (other != null) return other;
                }
            }
        }
        throw ApiError.missing("ref");
    }

    static Store.Note pendingNote(Store s, User from, User to) {
        for (int i = s.notes.size() - 1; i >= 0; i--) {
            Store.Note n = s.notes.get(i);
            if (n.from.equals(from.ref) && n.to.equals(to.ref) && n.status.equals("pending")) return n;
        }
        return null;
    }

    /** A like, with the daily limit for users without a subscription. */
    static Map<String, Object> connect(Store s, User me, User other) {
        boolean unlimited = me.hasPremiumSubscription || me.hasSelectSubscription || me.hasPlusSubscription;
        boolean answering = other.liked.contains(me.ref) || pendingNote(s, other, me) != null;
        if (!unlimited && !answering && !me.liked.contains(other.ref)) {
            if (me.dailyLikesLeft <= 0) {
                throw new ApiError(400, "Out of Likes", "You are out of Likes. Come back later or upgrade.")
                    .with("daily_likes_left", 0);
            }
            me.dailyLikesLeft--;
        }
        Map<String, Object> m = like(s, me, other, null);
        m.put("daily_likes_left", me.dailyLikesLeft);
        return m;
    }

    /**
     * Records me liking other. When other has liked me (or sent me a note), the two are matched:
     * a conversation starts and both get a user_event. Otherwise other gets a like (and a
     * user_event).
     */
    static Map<String, Object> like(Store s, User me, User other, Store.Note note) {
        me.liked.add(other.ref);
        me.passed.remove(other.ref);
        Store.Note theirs = pendingNote(s, other, me);
        boolean mutual = other.liked.contains(me.ref) || theirs != null;
        Store.Match match = s.matchBetween(me, other);
        if (mutual && match == null) {
            match = s.addMatch(me, other);
            if (theirs != null) theirs.status = "accepted";
            if (note != null) note.status = "accepted";
            other.unseenConnectedUsers++;
            me.unseenConnectedUsers++;
            notifyCounts(s, other);
            notifyCounts(s, me);
        } else if (!mutual) {
            other.unseenRequestAndLikes++;
            notifyCounts(s, other);
        }
        return Json.obj(
            "status", true,
            "message", match != null ? "It's a match!" : "Liked",
            "is_match", match != null,
            "is_connected", match != null,
            "conversation_id", match == null ? null : match.conversationId,
            "ref", other.ref);
    }

    /** The user's unseen counts: a user_event on the socket and events/<uid> in the realtime database. */
    static void notifyCounts(Store s, User u) {
        s.server.push(u, "user_event", userEvent(u));
        com.google.firebase.database.InMemoryDatabase.updateChildren("events/" + u.ref, userEvent(u));
    }

    static Map<String, Object> userEvent(User u) {
        return Json.obj("unseen_connected_users", u.unseenConnectedUsers,
            "unseen_request_and_likes", u.unseenRequestAndLikes);
    }

    static boolean visible(Store s, User me, User other) {
        return other.id != me.id && !other.deleted && "approved".equals(other.profileState)
            && !me.blocked.contains(other.ref) && !other.blocked.contains(me.ref);
    }

    /** Profiles for discover: visible, not yet acted on, of the other gender, within preferences. */
    static List<User> discoverable(Store s, User me) {
        List<User> first = new ArrayList<>();
        List<User> rest = new ArrayList<>();
        for (User other : s.users.values()) {
            if (!visible(s, me, other)) continue;
            if (me.passed.contains(other.ref) || me.liked.contains(other.ref)) continue;
            if (s.matchBetween(me, other) != null) continue;
            if (me.gender != null && other.gender != null && me.gender.equalsIgnoreCase(other.gender)) continue;
            if (!Settings.accepts(me, other)) continue;
            if (other.liked.contains(me.ref)) first.add(other);
            else rest.add(other);
        }
        first.addAll(rest);
        return first;
    }

    /** Users who liked me (no note) and are waiting for my answer. */
    static List<User> likesToMe(Store s, User me) {
        List<User> out = new ArrayList<>();
        for (User other : s.users.values()) {
            if (!visible(s, me, other) || !other.liked.contains(me.ref)) continue;
            if (me.passed.contains(other.ref) || me.liked.contains(other.ref)) continue;
            if (pendingNote(s, other, me) != null) continue;
            out.add(other);
        }
        return out;
    }

    /** Users whose notes to me wait for my answer. */
    static List<User> invitesToMe(Store s, User me) {
        List<User> out = new ArrayList<>();
        for (Store.Note n : s.notes) {
            if (!n.to.equals(me.ref) || !n.status.equals("pending")) continue;
            User other = s.byRef(n.from);
            if (other == null || !visible(s, me, other) || me.passed.contains(other.ref) || out.contains(other)) continue;
            out.add(other);
        }
        return out;
    }

    static Map<String, Object> invites(Store s, User me, int from) {
        List<User> likes = likesToMe(s, me);
        List<User> invites = invitesToMe(s, me);
        List<Object> users = new ArrayList<>();
        // The cursor is the id of the last member given, so likes answered meanwhile shift nothing.
        int last = from, left = 0;
        // A like's avatar is the blurred picture of one the member may not see (no Premium or Select).
        boolean seesLikes = me.hasPremiumSubscription || me.hasSelectSubscription;
        for (User u : likes) {
            if (u.id <= from) continue;
            if (users.size() < PAGE) {
                JsonObject p = Profiles.profile(s, u, me);
                if (seesLikes) p.remove("avatar");
                users.add(p);
                last = u.id;
            } else left++;
        }
        List<Object> inviteProfiles = new ArrayList<>();
        for (User u : invites) inviteProfiles.add(Profiles.profile(s, u, me));
        return Json.obj(
            "status", true,
            "users", users,
            "invites", from == 0 ? inviteProfiles : new ArrayList<>(),
            "nextCursor", left > 0 ? String.valueOf(last) : null,
            "refreshedTime", System.currentTimeMillis(),
            "likes_received_count", likes.size(),
            "pending_invitations_count", invites.size(),
            "report_options", Catalog.items(Catalog.REPORT_OPTIONS));
    }

    /** RecentPassResponse over the passed or liked refs, newest first. */
    static Map<String, Object> recent(Store s, Call c, java.util.Set<String> refs) {
        List<User> all = new ArrayList<>();
        for (String ref : refs) {
            User other = s.byRef(ref);
            if (other != null && !other.deleted && !c.user.blocked.contains(ref)) all.add(0, other);
        }
        Integer from = c.integer("nextCursor");
        if (from == null) from = c.integer("nextCursor_1");
        if (from == null) from = c.integer("cursor");
        int start = from == null ? 0 : Math.max(0, from);
        List<Object> users = new ArrayList<>();
        for (int i = start; i < all.size() && users.size() < PAGE; i++) users.add(Profiles.profile(s, all.get(i), c.user));
        int next = start + users.size();
        String cursor = next < all.size() ? String.valueOf(next) : null;
        return Json.obj("status", true, "users", users, "nextCursor_1", cursor, "nextCursor_2", cursor);
    }

    static boolean selectFilter(Call c, User other) {
        JsonObject gi = other.generalInformation();
        String faith = c.str("faith", c.str("faith_id"));
        if (faith != null && !faith.isEmpty() && !matchesItem(gi.get("faith"), faith)) return false;
        String status = c.str("status", c.str("relationship_status"));
        if (status != null && !status.isEmpty() && !matchesItem(gi.get("relationship_status"), status)) return false;
        Integer minAge = c.integer("min_age");
        Integer maxAge = c.integer("max_age");
        if (other.age != null && minAge != null && other.age < minAge) return false;
        if (other.age != null && maxAge != null && other.age > maxAge) return false;
        String state = c.str("state", c.str("state_name", Catalog.stateName(c.integer("state_id"))));
        if (state != null && !state.isEmpty() && other.formattedAddress != null
            && !other.formattedAddress.toLowerCase().contains(state.toLowerCase())) return false;
        return true;
    }

    /** An {id, name} item (or a plain name) against an id or a name, or a JSON list of them. */
    static boolean matchesItem(JsonElement item, String wanted) {
        if (item == null || item.isJsonNull()) return false;
        String id = item.isJsonObject() ? Json.string(item.getAsJsonObject(), "id") : null;
        String name = item.isJsonObject() ? Json.string(item.getAsJsonObject(), "name") : item.getAsString();
        JsonElement parsed = Json.parseLenient(wanted);
        List<String> options = new ArrayList<>();
        if (parsed != null && parsed.isJsonArray()) {
            for (JsonElement e : parsed.getAsJsonArray()) {
                options.add(e.isJsonObject() ? Json.string(e.getAsJsonObject(), "id") : e.getAsString());
                if (e.isJsonObject()) options.add(Json.string(e.getAsJsonObject(), "name"));
            }
        } else {
            for (String part : wanted.split(",")) options.add(part.trim());
        }
        if (options.isEmpty()) return true;
        for (String o : options) {
            if (o == null) continue;
            if (o.equals(id) || o.equalsIgnoreCase(name)) return true;
            try {
                if (id != null && Double.parseDouble(o) == Double.parseDouble(id)) return true;
            } catch (NumberFormatException ignored) {
                // A name, not an id.
            }
        }
        return false;
    }

    /** A Firebase custom token (a JWT whose uid is the user's ref), signed with the server's key. */
    static String firebaseToken(Store s, User u) {
        long now = System.currentTimeMillis() / 1000;
        // Firebase Auth accepts a custom token only when it is signed with RS256 by a service
        // account's private key, with that account's email as iss and sub. This one is HMAC-SHA256
        // with the store's own key and a made-up issuer, so Firebase itself would reject it.
        String header = b64(Json.write(Json.obj("alg", "HS256", "typ", "JWT")));
        String payload = b64(Json.write(Json.obj(
            "iss", "backend-stub@127.0.0.1",
            "sub", "backend-stub@127.0.0.1",
            "aud", "https://identitytoolkit.googleapis.com/google.identity.identitytoolkit.v1.IdentityToolkit",
            "iat", now, "exp", now + 3600,
            "uid", u.ref,
            "claims", Json.obj("user_id", u.id, "first_name", u.firstName))));
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(s.signingKey, "HmacSHA256"));
            byte[] sig = mac.doFinal((header + "." + payload).getBytes(StandardCharsets.US_ASCII));
            return header + "." + payload + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(sig);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** OwnInfo of a user. */
    static Map<String, Object> ownInfo(Store s, User u) {
        JsonObject gi = u.generalInformation();
        JsonElement faith = gi.get("faith");
        List<Object> intro = new ArrayList<>();
        // The app seeds its written and audio prompt lists from these: the icebreaker questions.
        for (int i = 0; i < Catalog.ICEBREAKERS.length; i++) {
            intro.add(Json.obj("question_id", i + 1, "question", Catalog.ICEBREAKERS[i][0], "hint", Catalog.ICEBREAKERS[i][1]));
        }
        Map<String, Object> m = Json.obj(
            "user_id", u.id,
            "id", u.id,
            "ref", u.ref,
            "profile_state", u.profileState,
            "zendesk_url", s.server.baseUrl() + "support",
            "first_name", u.firstName,
            "name", u.firstName,
            "gender", u.gender,
            "age", u.age,
            "avatar", s.server.abs(u.avatar),
            "verification_status", u.verificationStatus,
            "percentage_profile_complete", Views.completion(u, true),
            "profile_complete_without_selfie", Views.completion(u, false),
            "has_subscription", u.hasSubscription,
            "has_premium_subscription", u.hasPremiumSubscription,
            "has_plus_subscription", u.hasPlusSubscription,
            "has_select_subscription", u.hasSelectSubscription,
            "audio_calls_left", u.audioCallsLeft,
            "video_calls_left", u.videoCallsLeft,
            "notes_left", u.notesLeft,
            "daily_likes_left", u.dailyLikesLeft,
            "likes_received_count", likesToMe(s, u).size(),
            "pending_invitations_count", invitesToMe(s, u).size(),
            "total_connections_count", s.matchesOf(u).size(),
            "total_invites_count", likesToMe(s, u).size() + invitesToMe(s, u).size(),
            "unseen_connected_users", u.unseenConnectedUsers,
            "unseen_request_and_likes", u.unseenRequestAndLikes,
            "has_all_photos", u.photoUrls().size() >= Profiles.PHOTO_LIMIT,
            "has_audio_prompt", !Json.isEmpty(u.profile.get("audio_prompt")),
            "has_icebreakers", !Json.isEmpty(u.profile.get("icebreakers")),
            "has_settle", !Json.isEmpty(gi.get("settle")),
            "intro_questions", intro,
            "faith_name", faith != null && faith.isJsonObject() ? Json.string(faith.getAsJsonObject(), "name")
                : (faith != null && faith.isJsonPrimitive() ? faith.getAsString() : null),
            "show_buy_extra_invites_popup", !u.hasPremiumSubscription && !u.hasSelectSubscription && u.notesLeft <= 0);
        m.putAll(u.extra);
        return m;
    }
}
