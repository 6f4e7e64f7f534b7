// Stand-in for RxHttp's request type the project calls k.f.i.r, written for this project:
// the request that p.n(...) makes; b(...) names the class the JSON reply is read into.
package k.f.i;

public class r extends p {

    r(String path) {
        super(path);
    }

    public <T> Reply<T> b(Class<T> type) {
        return new Reply<>(this, type);
    }
}
