// Stand-in for RxHttp's request builder the project calls k.f.i.p, written for this project:
// a GET request to a path under the API base address, with query parameters.
package k.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

public class p {

    final String path;
    final Map<String, Object> params = new LinkedHashMap<>();

    p(String path) {
        this.path = path;
    }

    /** A new request for the given path, relative to the API base address. */
    public static p n(String path) {
        return new r(path);
    }

    /** Adds a query parameter. */
    public p d(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
