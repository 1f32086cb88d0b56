// The app's backend stand-in: the table of REST endpoints (/v1/<endpoint>) and their handlers.
package stubs.backend;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** Endpoint names are matched without regard to case; any HTTP verb reaches a route. */
final class Routes {
    interface Handler {
        Object handle(Call call);
    }

    static final class Route {
        final String name;
        final boolean authorised;
        final Handler handler;

        Route(String name, boolean authorised, Handler handler) {
            this.name = name;
            this.authorised = authorised;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new TreeMap<>();

    /** A route that needs the caller's token. */
    void auth(String name, Handler handler) {
        routes.put(name.toLowerCase(Locale.ROOT), new Route(name, true, handler));
    }

    /** A route open before login. */
    void open(String name, Handler handler) {
        routes.put(name.toLowerCase(Locale.ROOT), new Route(name, false, handler));
    }

    Route find(String name) {
        return routes.get(name.toLowerCase(Locale.ROOT));
    }

    Collection<Route> all() {
        return routes.values();
    }
}
