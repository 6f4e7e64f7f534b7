// Stand-in for RxHttp's RxHttpNoBodyParam, written for this project:
// the request that RxHttp.get(...) makes; asClass(...) names the class the JSON reply is read into.
package rxhttp.wrapper.param;

public class RxHttpNoBodyParam extends RxHttp {

    RxHttpNoBodyParam(String path) {
        super(path);
    }

    public <T> Reply<T> asClass(Class<T> type) {
        return new Reply<>(this, type);
    }
}
