// Stand-in for RxHttp's typed reply, written for this project: fetches the request over HTTP
// with OkHttp and reads the JSON body into the given class with Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import reader.ydyqv.book.entity.ApiConfig;

public class Reply<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final RxHttp request;
    private final Class<T> type;

    Reply(RxHttp request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    /** Binds the request to a lifecycle; the result's subscribe(...) sends it. */
    public ObservableLife<T> to(RxLife binding) {
        return new ObservableLife<>(this::fetch, binding);
    }

    private T fetch() throws IOException {
        String base = ApiConfig.getBaseUrl();
        HttpUrl.Builder url = HttpUrl.get(base + request.path).newBuilder();
        for (Map.Entry<String, Object> param : request.params.entrySet()) {
            Object value = param.getValue();
            url.addQueryParameter(param.getKey(), value == null ? null : String.valueOf(value));
        }
        Request call = new Request.Builder().url(url.build()).get().build();
        try (Response response = CLIENT.newCall(call).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + call.url());
            }
            ResponseBody body = response.body();
            T result = GSON.fromJson(body == null ? "" : body.string(), type);
            if (result == null) {
                throw new IOException("empty reply for " + call.url());
            }
            return result;
        }
    }
}
