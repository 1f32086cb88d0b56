// The app's backend stand-in: the realtime socket (socket.io at /socket.io/, websocket transport);
// remembers each signed-in user's sockets and pushes events to them.
package stubs.backend;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;

final class SocketHub {
    final EngineIoServer engine;
    private final SocketIoServer io;
    private final Store store;
    private final ScheduledThreadPoolExecutor timers;
    /** Sends run one at a time on this thread, outside the state lock. */
    private final ExecutorService sender;
    /** user id -> (socket -> the token it connected with) */
    private final Map<Integer, Map<SocketIoSocket, String>> byUser = new LinkedHashMap<>();
    private final List<Object[]> sent = new ArrayList<>();

    SocketHub(Store store) {
        this.store = store;
        timers = new ScheduledThreadPoolExecutor(1, r -> daemon(r, "backend-stub-eio-timer"));
        timers.setRemoveOnCancelPolicy(true);
        sender = Executors.newSingleThreadExecutor(r -> daemon(r, "backend-stub-socket-send"));
        EngineIoServerOptions options = EngineIoServerOptions.newFromDefault();
        options.setScheduledExecutorService(timers);
        options.setPingInterval(25000);
        options.setPingTimeout(20000);
        engine = new EngineIoServer(options);
        io = new SocketIoServer(engine);
        SocketIoNamespace ns = io.namespace("/");
        ns.on("connection", args -> onConnection((SocketIoSocket) args[0]));
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    private void onConnection(SocketIoSocket socket) {
        String token = socket.getInitialQuery() == null ? null : socket.getInitialQuery().get("Authorization");
        User u;
        synchronized (store) {
            u = token == null ? null : store.byToken.get(token);
            store.log("SOCKET connect " + (u == null ? "unknown token" : u.ref));
        }
        if (u == null || u.deleted) {
            sender.execute(() -> socket.disconnect(true));
            return;
        }
        final User user = u;
        synchronized (this) {
            byUser.computeIfAbsent(user.id, k -> new LinkedHashMap<>()).put(socket, token);
        }
        socket.on("disconnect", a -> {
            synchronized (SocketHub.this) {
                Map<SocketIoSocket, String> m = byUser.get(user.id);
                if (m != null) {
                    m.remove(socket);
                    if (m.isEmpty()) byUser.remove(user.id);
                }
            }
            synchronized (store) {
                store.log("SOCKET disconnect " + user.ref);
            }
        });
    }

    synchronized boolean isConnected(User u) {
        Map<SocketIoSocket, String> m = byUser.get(u.id);
        return m != null && !m.isEmpty();
    }

    synchronized int connectionCount(User u) {
        Map<SocketIoSocket, String> m = byUser.get(u.id);
        return m == null ? 0 : m.size();
    }

    /** Closes the user's sockets (all, or only those opened with one token). */
    void forget(User u, String token) {
        List<SocketIoSocket> close = new ArrayList<>();
        synchronized (this) {
            Map<SocketIoSocket, String> m = byUser.get(u.id);
            if (m == null) return;
            for (Map.Entry<SocketIoSocket, String> e : new ArrayList<>(m.entrySet())) {
                if (token == null || token.equals(e.getValue())) {
                    close.add(e.getKey());
                    m.remove(e.getKey());
                }
            }
            if (m.isEmpty()) byUser.remove(u.id);
        }
        for (SocketIoSocket s : close) sender.execute(() -> s.disconnect(true));
    }

    void forget(User u) {
        forget(u, null);
    }

    /**
     * Sends an event to every socket of the user. Maps and lists become JSON objects and arrays.
     * Returns how many sockets it went to.
     */
    int emit(User u, String event, Object... args) {
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) converted[i] = toOrgJson(args[i]);
        List<SocketIoSocket> targets;
        synchronized (this) {
            Map<SocketIoSocket, String> m = byUser.get(u.id);
            targets = m == null ? new ArrayList<>() : new ArrayList<>(m.keySet());
            sent.add(new Object[] {u.ref, event, args});
            if (sent.size() > 500) sent.remove(0);
        }
        for (SocketIoSocket s : targets) {
            sender.execute(() -> {
                try {
                    s.send(event, converted);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            });
        }
        return targets.size();
    }

    synchronized List<String> sentEvents(User u) {
        List<String> out = new ArrayList<>();
        for (Object[] e : sent) if (u.ref.equals(e[0])) out.add((String) e[1]);
        return out;
    }

    static Object toOrgJson(Object o) {
        if (o instanceof Map || o instanceof List || o instanceof com.google.gson.JsonElement) {
            String text = Json.write(o);
            try {
                return text.startsWith("[") ? new JSONArray(text) : new JSONObject(text);
            } catch (Exception e) {
                throw new IllegalArgumentException(text, e);
            }
        }
        return o;
    }

    void shutdown() {
        Set<SocketIoSocket> all = new LinkedHashSet<>();
        synchronized (this) {
            for (Map<SocketIoSocket, String> m : byUser.values()) all.addAll(m.keySet());
            byUser.clear();
        }
        for (SocketIoSocket s : all) {
            try {
                s.disconnect(true);
            } catch (RuntimeException ignored) {
                // The connection may already be gone.
            }
        }
        engine.shutdown();
        sender.shutdown();
        timers.shutdownNow();
        try {
            sender.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
