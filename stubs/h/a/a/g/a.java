// Stand-in for the RxJava observer type the project calls h.a.a.g.a, written for this project:
// receives the parsed reply, an error, or the end of a request.
package h.a.a.g;

public interface a<T> {

    void d(T result);

    void onError(Throwable e);

    void onComplete();
}
