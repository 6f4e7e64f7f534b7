// Stand-in for RxHttp's request builder, written for this project:
// a GET request to a path under the API base address, with query parameters.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

public class RxHttp {

    final String path;
    final Map<String, Object> params = new LinkedHashMap<>();

    RxHttp(String path) {
        this.path = path;
    }

    /** A new request for the given path, relative to the API base address. */
    public static RxHttpNoBodyParam get(String path) {
        return new RxHttpNoBodyParam(path);
    }

    /** Adds a query parameter. */
    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
