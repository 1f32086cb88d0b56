// The app's backend stand-in: an error answer (4xx with a JSON body {"message", "title", ...}).
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Thrown by a route to answer with an HTTP error status and a JSON body. */
public final class ApiError extends RuntimeException {
    final int status;
    final Map<String, Object> body = new LinkedHashMap<>();

    ApiError(int status, String title, String message) {
        super(status + " " + message);
        this.status = status;
        body.put("title", title);
        body.put("message", message);
        // The app shows the server's own message only when it is marked as the backend's error.
        body.put("is_backend_error", true);
    }

    ApiError with(String key, Object value) {
        body.put(key, value);
        return this;
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, "Oops!", message);
    }

    static ApiError missing(String param) {
        return badRequest("The field " + param + " is required.");
    }

    static ApiError notFound(String message) {
        return new ApiError(404, "Not found", message);
    }

    static ApiError unauthorised() {
        return new ApiError(401, "Session expired", "Please log in again.");
    }
}
