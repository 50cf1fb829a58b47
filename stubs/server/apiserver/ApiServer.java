// Stand-in for the app's back-end, which can't be had: a small HTTP server on this machine that
// answers the app's three API calls from stubs/server/api-data.json, each answer computed from the
// request. The tests and the README's start command start it.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ApiServer {

    private static final int PAGE_SIZE = 15;
    private static HttpServer server;

    /** Starts the server once, on the port and path of the app's base URL. */
    public static synchronized void start(String baseUrl) throws IOException {
        if (server != null) {
            return;
        }
        URI base = URI.create(baseUrl);
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/api-data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), base.getPort()), 0);
        server.createContext(base.getPath(), exchange -> {
            Map<String, String> query = query(exchange.getRequestURI());
            switch (exchange.getRequestURI().getPath().substring(base.getPath().length())) {
                case "languages":
                    reply(exchange, 200, data.get("languages"));
                    break;
                case "categories":
                    reply(exchange, 200, list(matching(data.getAsJsonArray("categories"), "name", query.getOrDefault("search", ""))));
                    break;
                case "videos":
                    reply(exchange, 200, list(videos(data, query)));
                    break;
                default:
                    reply(exchange, 404, new JsonObject());
            }
        });
        server.start();
    }

    /** The category's videos in the language (all when empty), sorted by type, one page of them. */
    private static List<JsonObject> videos(JsonObject data, Map<String, String> query) {
        List<JsonObject> videos = new ArrayList<>();
        String lang = query.getOrDefault("lang", "");
        for (JsonObject video : matching(data.getAsJsonArray("videos"), "title", query.getOrDefault("search", ""))) {
            if (video.get("category_id").getAsString().equals(query.get("category_id"))
                    && (lang.isEmpty() || video.get("lang").getAsString().equals(lang))) {
                videos.add(video);
            }
        }
        switch (query.getOrDefault("type", "latest")) {
            case "popular":
                videos.sort(Comparator.comparing((JsonObject video) -> video.get("views").getAsInt()).reversed());
                break;
            case "random":
                Collections.shuffle(videos);
                break;
            default:
                videos.sort(Comparator.comparing((JsonObject video) -> video.get("date").getAsString()).reversed());
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        return videos.subList(Math.min((page - 1) * PAGE_SIZE, videos.size()), Math.min(page * PAGE_SIZE, videos.size()));
    }

    private static List<JsonObject> matching(JsonArray items, String field, String search) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(field).getAsString().toLowerCase().contains(search.toLowerCase())) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject answer = new JsonObject();
        answer.add("data", array);
        return answer;
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
