// Stand-in for the app's config server, written for this project: answers the config and policy
// API, article pages and policy pages under /m/ on 127.0.0.1, from stubs/server/settings.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConfigServer {

    private static final Pattern ARTICLE = Pattern.compile("/m/article/(\\d{1,9})\\.html");
    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonObject configs;
    private final JsonObject policies;
    private volatile boolean failing;

    private ConfigServer(HttpServer http, JsonObject settings) {
        this.http = http;
        this.configs = settings.has("configs") ? settings.getAsJsonObject("configs") : new JsonObject();
        this.policies = settings.has("policies") ? settings.getAsJsonObject("policies") : new JsonObject();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static ConfigServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ConfigServer server = new ConfigServer(http, readSettings());
        http.createContext("/m/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/m/";
    }

    /** While failing, every request answers HTTP 500. */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ConfigServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("ConfigServer listening at " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Matcher article = ARTICLE.matcher(path);
            if (failing) {
                send(exchange, 500, "text/plain; charset=utf-8", "failing on purpose");
            } else if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain; charset=utf-8", "only GET");
            } else if (path.equals("/m/api/queryConfigByKey")) {
                JsonElement config = configs.get(String.valueOf(query.get("key")));
                if (config == null) {
                    JsonObject missing = new JsonObject();
                    missing.addProperty("code", 0);
                    missing.addProperty("msg", "not found");
                    missing.addProperty("closeAd", 0);
                    missing.addProperty("vacation", 0);
                    config = missing;
                }
                sendJson(exchange, config);
            } else if (path.equals("/m/api/getPolicyInfo")) {
                JsonElement policy = policies.get(String.valueOf(query.get("umengid")));
                if (policy == null) {
                    JsonObject missing = new JsonObject();
                    missing.addProperty("code", 0);
                    missing.addProperty("msg", "not found");
                    policy = missing;
                }
                sendJson(exchange, policy);
            } else if (article.matches()) {
                sendHtml(exchange, articlePage(Integer.parseInt(article.group(1))));
            } else if (path.equals("/m/page/policy.html")) {
                sendHtml(exchange, page("隐私政策"));
            } else if (path.equals("/m/page/agreement.html")) {
                sendHtml(exchange, page("用户协议"));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found");
            }
        } finally {
            exchange.close();
        }
    }

    private static String articlePage(int n) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>文章 " + n + "</title></head>\n<body>\n"
                + "<div class=\"header\">写书阅读</div>\n"
                + "<div class=\"single-content\">\n"
                + "<p class=\"title\">第" + n + "篇文章</p>\n"
                + "<p>这是第" + n + "篇文章的正文。</p>\n"
                + "<img src=\"http://example.invalid/img/" + n + ".png\" style=\"width:10px\">\n"
                + "<a href=\"http://example.invalid/\">相关链接</a>\n"
                + "<div class=\"reply-read\">回复可见</div>\n"
                + "</div>\n"
                + "<div class=\"footer\">页脚</div>\n"
                + "</body></html>\n";
    }

    private static String page(String title) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body>\n"
                + "<h1>" + title + "</h1>\n<p>" + title + "的内容。</p>\n</body></html>\n";
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void sendJson(HttpExchange exchange, JsonElement json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(json));
    }

    private static void sendHtml(HttpExchange exchange, String html) throws IOException {
        send(exchange, 200, "text/html; charset=utf-8", html);
    }

    private static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Reads stubs/server/settings.json from the working directory, else /server/settings.json on the class path. */
    private static JsonObject readSettings() throws IOException {
        Path file = Paths.get("stubs", "server", "settings.json");
        if (Files.isRegularFile(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        InputStream resource = ConfigServer.class.getResourceAsStream("/server/settings.json");
        if (resource == null) {
            throw new IOException("settings.json not found in stubs/server/ or on the class path");
        }
        try (Reader reader = new InputStreamReader(resource, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
