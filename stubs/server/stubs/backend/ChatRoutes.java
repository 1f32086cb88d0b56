// The app's backend stand-in: matches, chat bookkeeping (messages themselves travel through the
// realtime database on the app's side), audio/video calls and trivia rounds.
package stubs.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class ChatRoutes {
    private ChatRoutes() {}

    /**
     * A fixed string rather than an App ID that Agora issues for a project.
     */
    static final String AGORA_APP_ID = "backend-stub-agora";
    static final int CALL_SECONDS = 300;
    static final int FREE_CALL_SECONDS = 120;
    static final int TRIVIA_QUESTIONS = 7;

    static void register(Routes r, Store s) {
        r.auth("getCombinedMatches", c -> {
            User me = c.user;
            String likeAvatar = null;
            List<User> likes = HomeRoutes.likesToMe(s, me);
            if (!likes.isEmpty()) likeAvatar = s.server.abs(likes.get(0).avatar);
            return Json.obj(
                "status", true,
                "conversations", conversations(s, me, 1),
                "active_linked_users", linked(s, me, 1),
                "has_subscription", me.isSubscribed(),
                "like_received_avatar", likeAvatar);
        });
        r.auth("getMatches", c -> conversations(s, c.user, page(c)));
        r.auth("getLinkedConnection", c -> linked(s, c.user, page(c)));

        r.auth("markChatRead", c -> {
            String ref = c.pathOr("ref", "refId", "ref_id");
            User other = ref == null ? null : s.byRef(ref);
            Store.Match m = other != null ? s.matchBetween(c.user, other) : s.match(c.integer("conversation_id"));
            if (m != null) {
                m.unread.put(c.user.ref, 0);
                m.seenBy.add(c.user.ref);
            }
            return Json.obj("status", true);
        });

        r.auth("markAllChatSeen", c -> {
            for (Store.Match m : s.matchesOf(c.user)) m.seenBy.add(c.user.ref);
            c.user.unseenConnectedUsers = 0;
            return Json.obj("status", true);
        });

        r.auth("sendChatMessage", c -> {
            User me = c.user;
            User other = HomeRoutes.target(s, c);
            Store.Match m = s.matchBetween(me, other);
            if (m == null) throw ApiError.badRequest("You are not connected with this member.");
            if (m.messages.isEmpty() && !canSendFirst(s, me, other, m)) {
                throw new ApiError(400, "Oops!", other.firstName + " gets to message first.");
            }
            String text = c.str("message", c.str("text", ""));
            Map<String, Object> msg = Json.obj(
                "message", text,
                "sender_ref_id", me.ref,
                "firebase_message_id", c.str("firebase_message_id"),
                "created_at", iso(System.currentTimeMillis()),
                "time", System.currentTimeMillis());
            m.messages.add(msg);
            m.unread.merge(other.ref, 1, Integer::sum);
            m.seenBy.add(me.ref);
            if (m.messages.size() == 1) {
                other.unseenConnectedUsers++;
                s.server.push(other, "user_event", HomeRoutes.userEvent(other));
            }
            return Json.obj("status", true, "message", "Sent", "conversation_id", m.conversationId,
                "firebase_message_id", c.str("firebase_message_id"), "is_first_message", m.messages.size() == 1);
        });

        r.auth("likeChat", c -> likeMessage(s, c, true));
        r.auth("unlikeChat", c -> likeMessage(s, c, false));

        r.auth("unmatchProfile", c -> {
            Store.Match m = conversation(s, c);
            m.active = false;
            User other = s.byRef(m.other(c.user.ref));
            if (other != null) {
                c.user.liked.remove(other.ref);
                c.user.passed.add(other.ref);
            }
            return Json.obj("status", true, "message", "Unmatched");
        });

        r.auth("toggleAudioCall", c -> {
            Store.Match m = conversation(s, c);
            boolean on = !m.audioEnabled.getOrDefault(c.user.ref, true);
            m.audioEnabled.put(c.user.ref, on);
            return Json.obj("status", true, "own_audio_call_enabled", on);
        });
        r.auth("toggleVideo", c -> {
            Store.Match m = conversation(s, c);
            boolean on = !m.videoEnabled.getOrDefault(c.user.ref, true);
            m.videoEnabled.put(c.user.ref, on);
            return Json.obj("status", true, "own_video_call_enabled", on);
        });

        r.auth("startAudioCall", c -> startCall(s, c, "audio"));
        r.auth("startVideoCall", c -> startCall(s, c, "video"));
        r.auth("checkChannelStatus", c -> channelStatus(s, c));
        r.auth("checkAudioChannelStatus", c -> channelStatus(s, c));
        r.auth("leaveChannel", c -> endCall(s, c, "ended"));
        r.auth("leaveAudioChannel", c -> endCall(s, c, "ended"));
        r.auth("declineCall", c -> endCall(s, c, "declined"));
        r.auth("declineAudioCall", c -> endCall(s, c, "declined"));

        r.auth("sendTriviaInvite", c -> triviaInvite(s, c.user, conversation(s, c)));

        r.auth("acceptTriviaInvite", c -> {
            Store.CallSession call = findCall(s, c);
            if (call == null || !call.state.equals("ringing")) {
                return Json.obj("status", false, "message", "This invite has expired.");
            }
            call.state = "active";
            return trivia(s, call, c.user);
        });

        r.auth("declineTriviaInvite", c -> {
            Store.CallSession call = findCall(s, c);
            if (call != null) call.state = "declined";
            return Json.obj("status", true);
        });

        r.auth("startAnotherRound", c -> {
            Store.Match m = conversation(s, c);
            Store.CallSession last = null;
            for (Store.CallSession call : s.calls) {
                if (call.conversationId == m.conversationId && call.kind.equals("trivia")) last = call;
            }
            if (last == null) throw ApiError.badRequest("No trivia game in this conversation.");
            last.round++;
            last.state = "active";
            return trivia(s, last, c.user);
        });

        r.auth("saveTriviaResults", c -> {
            Store.CallSession call = findCall(s, c);
            if (call != null) call.results.add(Json.obj("ref", c.user.ref, "round", call.round, "result", c.params));
            return Json.obj("status", true);
        });

        r.auth("endTrivia", c -> {
            Store.CallSession call = findCall(s, c);
            if (call != null) call.state = "ended";
            return Json.obj("status", true);
        });
    }

    static int page(Call c) {
        Integer p = c.integer("page");
        return p == null || p < 1 ? 1 : p;
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    /** The conversation named by conversation_id (path, query or body) or by the other's ref. */
    static Store.Match conversation(Store s, Call c) {
        Integer id = null;
        String arg = c.pathOr("conversation_id", "conversationId", "id");
        if (arg != null) {
            try {
                id = (int) Double.parseDouble(arg);
            } catch (NumberFormatException ignored) {
                // Not an id: maybe a ref.
            }
        }
        Store.Match m = s.match(id);
        if (m == null && (c.has("ref") || arg != null)) {
            User other = s.byRef(c.has("ref") ? c.str("ref") : arg);
            if (other != null) m = s.matchBetween(c.user, other);
        }
        if (m == null || !m.has(c.user.ref)) throw ApiError.notFound("This conversation is no longer available.");
        return m;
    }

    /** Who may write first in a new connection: women, members with a subscription, or anyone once the other wrote. */
    static boolean canSendFirst(Store s, User me, User other, Store.Match m) {
        if (!m.messages.isEmpty()) return true;
        if (me.isSubscribed()) return true;
        if (me.gender == null || other.gender == null || me.gender.equalsIgnoreCase(other.gender)) return true;
        return "female".equalsIgnoreCase(me.gender);
    }

    /** A conversation row (Message / MatchedUser) as the matches list reads it. */
    static Map<String, Object> row(Store s, User me, Store.Match m) {
        User other = s.byRef(m.other(me.ref));
        Map<String, Object> last = m.messages.isEmpty() ? null : m.messages.get(m.messages.size() - 1);
        long time = last == null ? m.time : (Long) last.get("time");
        String initiator = m.messages.isEmpty() ? m.a : (String) m.messages.get(0).get("sender_ref_id");
        return Json.obj(
            "conversation_id", m.conversationId,
            "ref_id", other.ref,
            "ref", other.ref,
            "first_name", other.firstName,
            "avatar", s.server.abs(other.avatar),
            "is_verified", "verified".equals(other.verificationStatus),
            "message", last == null ? null : last.get("message"),
            "date", iso(time),
            "unread", m.unread.getOrDefault(me.ref, 0) > 0 || (m.messages.isEmpty() && !m.seenBy.contains(me.ref)),
            "unread_count", m.unread.getOrDefault(me.ref, 0),
            "can_send_message", canSendFirst(s, me, other, m),
            "can_start_trivia", true,
            "is_initiator", me.ref.equals(initiator),
            "own_audio_call_enabled", m.audioEnabled.getOrDefault(me.ref, true),
            "other_audio_call_enabled", m.audioEnabled.getOrDefault(other.ref, true),
            "own_video_call_enabled", m.videoEnabled.getOrDefault(me.ref, true),
            "other_video_call_enabled", m.videoEnabled.getOrDefault(other.ref, true),
            "has_subscription", me.isSubscribed());
    }

    static List<Store.Match> sorted(Store s, User me, boolean withMessages) {
        List<Store.Match> out = new ArrayList<>();
        for (Store.Match m : s.matchesOf(me)) if (m.messages.isEmpty() != withMessages) out.add(m);
        out.sort((x, y) -> Long.compare(lastTime(y), lastTime(x)));
        return out;
    }

    static long lastTime(Store.Match m) {
        return m.messages.isEmpty() ? m.time : (Long) m.messages.get(m.messages.size() - 1).get("time");
    }

    static Map<String, Object> conversations(Store s, User me, int page) {
        List<Store.Match> all = sorted(s, me, true);
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * HomeRoutes.PAGE; i < all.size() && rows.size() < HomeRoutes.PAGE; i++) rows.add(row(s, me, all.get(i)));
        int pages = Math.max(1, (all.size() + HomeRoutes.PAGE - 1) / HomeRoutes.PAGE);
        return Json.obj("status", true, "messages", rows, "totalPages", pages, "total_pages", pages, "page", page);
    }

    static Map<String, Object> linked(Store s, User me, int page) {
        List<Store.Match> all = sorted(s, me, false);
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * HomeRoutes.PAGE; i < all.size() && rows.size() < HomeRoutes.PAGE; i++) rows.add(row(s, me, all.get(i)));
        int pages = Math.max(1, (all.size() + HomeRoutes.PAGE - 1) / HomeRoutes.PAGE);
        return Json.obj("status", true, "users", rows, "total_pages", pages, "totalPages", pages, "page", page);
    }

    static Map<String, Object> likeMessage(Store s, Call c, boolean like) {
        String id = c.required("firebase_message_id");
        for (Store.Match m : s.matchesOf(c.user)) {
            for (Map<String, Object> msg : m.messages) {
                if (id.equals(msg.get("firebase_message_id"))) {
                    java.util.Set<String> likes = m.messageLikes.computeIfAbsent(id, k -> new java.util.HashSet<>());
                    if (like) likes.add(c.user.ref);
                    else likes.remove(c.user.ref);
                    return Json.obj("status", true);
                }
            }
        }
        // The message may have reached the realtime database only; the like is still accepted.
        return Json.obj("status", true);
    }

    static Map<String, Object> startCall(Store s, Call c, String kind) {
        return call(s, c.user, HomeRoutes.target(s, c), kind);
    }

    /** Opens an audio or video call from me to other (checks, calls left), and pushes it to other. */
    static Map<String, Object> call(Store s, User me, User other, String kind) {
        if (kind.equals("trivia")) return triviaInvite(s, me, s.matchBetween(me, other));
        Store.Match m = s.matchBetween(me, other);
        if (m == null) throw ApiError.badRequest("You are not connected with this member.");
        java.util.Map<String, Boolean> enabled = kind.equals("audio") ? m.audioEnabled : m.videoEnabled;
        if (!enabled.getOrDefault(other.ref, true)) {
            throw new ApiError(400, "Oops!", other.firstName + " has turned off " + kind + " calls.");
        }
        boolean subscribed = me.hasPremiumSubscription || me.hasSelectSubscription;
        if (!subscribed) {
            int left = kind.equals("audio") ? me.audioCallsLeft : me.videoCallsLeft;
            if (left <= 0) {
                throw new ApiError(400, "Out of calls", "You have no " + kind + " calls left. Upgrade to call more.")
                    .with(kind + "_calls_left", 0);
            }
            if (kind.equals("audio")) me.audioCallsLeft--;
            else me.videoCallsLeft--;
        }
        Store.CallSession call = s.addCall(m, me, other, kind);
        call.duration = subscribed ? CALL_SECONDS : FREE_CALL_SECONDS;
        Map<String, Object> out = agora(s, call, me);
        out.put("status", true);
        out.put("request_id", call.requestId);
        out.put("conversation_id", m.conversationId);
        out.put("audio_calls_left", me.audioCallsLeft);
        out.put("video_calls_left", me.videoCallsLeft);
        push(s, call, me, other, kind.equals("audio") ? "audio_call_new" : "video_call");
        return out;
    }

    /** The call push the callee's device gets: its type names the call screen SplashActivity opens. */
    static void push(Store s, Store.CallSession call, User me, User other, String type) {
        Map<String, String> data = new java.util.LinkedHashMap<>();
        data.put("type", type);
        data.put("REFID", me.ref);
        data.put("USER_NAME", me.firstName);
        data.put("USER_IMAGE_URL", s.server.abs(me.avatar));
        data.put("AGORA_ACCESS_TOKEN", call.token);
        data.put("AGORA_APP_ID", AGORA_APP_ID);
        data.put("AGORA_CHANNEL_NAME", call.channelName);
        data.put("USER_ID", String.valueOf(other.id));
        data.put("CALL_DURATION", String.valueOf(call.duration));
        data.put("USER_AVATAR", s.server.abs(other.avatar));
        data.put("conversation_id", String.valueOf(call.conversationId));
        data.put("request_id", String.valueOf(call.requestId));
        s.pushes.computeIfAbsent(other.ref, k -> new ArrayList<>()).add(data);
    }

    static Map<String, Object> triviaInvite(Store s, User me, Store.Match m) {
        if (m == null) throw ApiError.badRequest("You are not connected with this member.");
        User other = s.byRef(m.other(me.ref));
        Store.CallSession call = s.addCall(m, me, other, "trivia");
        call.round = 1;
        Map<String, Object> out = trivia(s, call, me);
        out.put("message", "Invite sent");
        push(s, call, me, other, "audio_call");
        return out;
    }

    /** The call in a request: by channel_name (path or field), request_id, or the conversation's last call. */
    static Store.CallSession findCall(Store s, Call c) {
        String channel = c.pathOr("channel_name", "channelName");
        String request = c.str("request_id");
        for (int i = s.calls.size() - 1; i >= 0; i--) {
            Store.CallSession call = s.calls.get(i);
            if (!call.caller.equals(c.user.ref) && !call.callee.equals(c.user.ref)) continue;
            if (channel != null && channel.equals(call.channelName)) return call;
            if (request != null && request.equals(String.valueOf(call.requestId))) return call;
        }
        Integer conv = c.integer("conversation_id");
        String ref = c.str("ref");
        for (int i = s.calls.size() - 1; i >= 0; i--) {
            Store.CallSession call = s.calls.get(i);
            if (!call.caller.equals(c.user.ref) && !call.callee.equals(c.user.ref)) continue;
            if (conv != null && conv == call.conversationId) return call;
            if (ref != null && (ref.equals(call.caller) || ref.equals(call.callee))) return call;
        }
        return null;
    }

    static Map<String, Object> channelStatus(Store s, Call c) {
        Store.CallSession call = findCall(s, c);
        boolean live = call != null && (call.state.equals("ringing") || call.state.equals("active"));
        if (live && !call.caller.equals(c.user.ref)) call.state = "active";
        return Json.obj("status", live, "state", call == null ? "unknown" : call.state);
    }

    static Map<String, Object> endCall(Store s, Call c, String how) {
        Store.CallSession call = findCall(s, c);
        if (call != null && !call.state.equals("ended") && !call.state.equals("declined")) call.state = how;
        return Json.obj("status", true);
    }

    static Map<String, Object> agora(Store s, Store.CallSession call, User me) {
        return Json.obj(
            "app_id", AGORA_APP_ID,
            "agora_token", call.token,
            "channel_name", call.channelName,
            "uid", me.id,
            "duration", call.duration);
    }

    /** SendTriviaRequest / AcceptTriviaRequest of a trivia call for one side. */
    static Map<String, Object> trivia(Store s, Store.CallSession call, User me) {
        Map<String, Object> agora = agora(s, call, me);
        Map<String, Object> out = Json.obj("status", true);
        out.putAll(agora);
        out.put("agora_details", agora);
        out.put("request_id", call.requestId);
        out.put("conversation_id", call.conversationId);
        out.put("round_number", call.round);
        out.put("help_text", "Answer together: each correct answer you both pick scores a point.");
        out.put("question_list", questions(call.round));
        return out;
    }

    static List<Object> questions(int round) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < TRIVIA_QUESTIONS; i++) {
            int n = (round - 1) * TRIVIA_QUESTIONS + i;
            String[] q = Catalog.TRIVIA[n % Catalog.TRIVIA.length];
            List<Object> answers = new ArrayList<>();
            for (int a = 1; a < q.length; a++) {
                answers.add(Json.obj("answer", q[a], "answer_id", (n + 1) * 10 + a, "is_correct", a == 1));
            }
            java.util.Collections.rotate(answers, n % (q.length - 1));
            out.add(Json.obj("question_id", n + 1, "question", q[0], "answers", answers));
        }
        return out;
    }
}
