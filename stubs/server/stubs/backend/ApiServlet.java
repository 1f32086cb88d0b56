// The app's backend stand-in: the REST front (/v1/<endpoint>[/<arg>]): parses any verb, query,
// form, multipart or JSON body, checks the token, runs the route under the state lock.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;

final class ApiServlet extends HttpServlet {
    private final BackendServer server;

    ApiServlet(BackendServer server) {
        this.server = server;
    }

    @Override
    protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        String path = req.getPathInfo() == null ? "" : req.getPathInfo();
        while (path.startsWith("/")) path = path.substring(1);
        String endpoint = path;
        String pathArg = null;
        int slash = path.indexOf('/');
        if (slash >= 0) {
            endpoint = path.substring(0, slash);
            pathArg = URLDecoder.decode(path.substring(slash + 1), "UTF-8");
            if (pathArg.endsWith("/")) pathArg = pathArg.substring(0, pathArg.length() - 1);
        }
        Routes.Route route = server.routes.find(endpoint);
        Store s = server.store;
        try {
            if (route == null) throw ApiError.notFound("Unknown endpoint " + endpoint);
            Call call = parse(req, route.name, pathArg);
            Object result;
            synchronized (s) {
                s.log(req.getMethod() + " " + route.name + (pathArg == null ? "" : "/" + pathArg)
                        + " " + call.params);
                if (route.authorised) {
                    String token = call.header("Authorization");
                    if (token == null || token.isEmpty()) token = call.str("Authorization");
                    if (token != null && token.startsWith("Bearer ")) token = token.substring(7).trim();
                    User u = token == null ? null : s.byToken.get(token);
                    if (u == null || u.deleted) throw ApiError.unauthorised();
                    call.user = u;
                    call.token = token;
                    if (u.pendingStateChange != null && !route.name.equals("appLaunch") && !route.name.equals("logout")) {
                        String state = u.pendingStateChange;
                        u.pendingStateChange = null;
                        throw new ApiError(403, "Account status changed", "Your account status has changed.")
                                .with("profile_state", state);
                    }
                }
                result = route.handler.handle(call);
            }
            write(resp, 200, result);
        } catch (ApiError e) {
            write(resp, e.status, e.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            write(resp, 500, Json.obj("title", "Server error", "message", String.valueOf(e),
                    "is_backend_error", true));
        }
    }

    private static void write(HttpServletResponse resp, int status, Object body) throws IOException {
        byte[] bytes = (body instanceof String ? (String) body : Json.write(body)).getBytes(StandardCharsets.UTF_8);
        resp.setStatus(status);
        resp.setContentType("application/json; charset=utf-8");
        resp.setContentLength(bytes.length);
        resp.getOutputStream().write(bytes);
    }

    private static Call parse(HttpServletRequest req, String endpoint, String pathArg) throws IOException {
        JsonObject params = new JsonObject();
        Map<String, String> headers = new LinkedHashMap<>();
        for (String name : Collections.list(req.getHeaderNames())) {
            headers.put(name.toLowerCase(Locale.ROOT), req.getHeader(name));
        }
        // Query parameters first, so that body fields of the same name win.
        String query = req.getQueryString();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                addParam(params, k, new JsonPrimitive(v));
            }
        }
        String type = req.getContentType() == null ? "" : req.getContentType().toLowerCase(Locale.ROOT);
        JsonElement body = null;
        Map<String, Call.Upload> files = new LinkedHashMap<>();
        if (type.startsWith("multipart/")) {
            try {
                Collection<Part> parts = req.getParts();
                for (Part p : parts) {
                    byte[] bytes = readAll(p.getInputStream());
                    if (p.getSubmittedFileName() != null) {
                        files.put(p.getName(), new Call.Upload(p.getName(), p.getSubmittedFileName(),
                                p.getContentType(), bytes));
                    } else {
                        addParam(params, p.getName(), new JsonPrimitive(new String(bytes, StandardCharsets.UTF_8)));
                    }
                }
            } catch (javax.servlet.ServletException e) {
                throw ApiError.badRequest("Malformed multipart body");
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (Map.Entry<String, String[]> e : req.getParameterMap().entrySet()) {
                // getParameterMap also holds the query parameters, which are already in.
                if (params.has(e.getKey()) && e.getValue().length == 1) continue;
                params.remove(e.getKey());
                for (String v : e.getValue()) addParam(params, e.getKey(), new JsonPrimitive(v));
            }
        } else {
            byte[] raw = readAll(req.getInputStream());
            if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8);
                body = Json.parseLenient(text);
                if (body == null) {
                    body = new JsonPrimitive(text);
                } else if (body.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                        params.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return new Call(endpoint, req.getMethod(), pathArg, params, body, headers, files);
    }

    /** A repeated key becomes an array; a "key[]" name is stored as "key". */
    private static void addParam(JsonObject params, String key, JsonElement value) {
        boolean forceArray = key.endsWith("[]");
        if (forceArray) key = key.substring(0, key.length() - 2);
        JsonElement old = params.get(key);
        if (old == null) {
            if (forceArray) {
                JsonArray a = new JsonArray();
                a.add(value);
                params.add(key, a);
            } else {
                params.add(key, value);
            }
        } else if (old.isJsonArray()) {
            old.getAsJsonArray().add(value);
        } else {
            JsonArray a = new JsonArray();
            a.add(old);
            a.add(value);
            params.add(key, a);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
