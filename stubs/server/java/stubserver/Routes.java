// Stand-in for the unavailable backend (stubs/server): the endpoint table.
package stubserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Paths relative to the API base ("login", "home/menuList"), each with its endpoint and whether
 * it needs a session. One handler class per API group registers its paths here
 * (see {@link LoginHandlers#register}).
 */
public final class Routes {

    public static final class Route {
        public final String path;
        public final boolean needsSession;
        public final Endpoint endpoint;

        Route(String path, boolean needsSession, Endpoint endpoint) {
            this.path = path;
            this.needsSession = needsSession;
            this.endpoint = endpoint;
        }
    }

    private final Map<String, Route> routes = new LinkedHashMap<>();

    /** An endpoint anyone may call (login, verification codes, …). */
    public Routes open(String path, Endpoint endpoint) {
        return add(path, false, endpoint);
    }

    /** An endpoint that answers 401 unless the caller sends the guid of a live session. */
    public Routes session(String path, Endpoint endpoint) {
        return add(path, true, endpoint);
    }

    private Routes add(String path, boolean needsSession, Endpoint endpoint) {
        String key = normalise(path);
        if (routes.containsKey(key)) throw new IllegalStateException("endpoint registered twice: " + key);
        routes.put(key, new Route(key, needsSession, endpoint));
        return this;
    }

    public Route find(String path) {
        return routes.get(normalise(path));
    }

    public Map<String, Route> all() {
        return Collections.unmodifiableMap(routes);
    }

    static String normalise(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
