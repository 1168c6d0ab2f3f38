// Stands in for the school's backend API, which can't be had here: a small HTTP server on loopback
// that serves the endpoints the app calls and computes each answer from the request and the seed data.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The school API answers {flag, msg, data} (flag 0 is success), the question-bank API
 * {code, message, data} (code 1 is success). Paths may hold {name} segments, read as parameters.
 * "{host}" in the seed data becomes this server's address, so that images load from it.
 * /img/NAME answers an uploaded file kept under that name, else a small solid-colour placeholder image.
 */
public class StandInServer {
    /** Answers one call; throws ApiError for a refusal that the app shows. */
    /** An answer with fields beside data (as a page of a list gives totalCount). */
    public static final class Envelope {
        final Object data;
        final JsonObject beside;

        public Envelope(Object data, JsonObject beside) {
            this.data = data;
            this.beside = beside;
        }
    }

    public interface Endpoint {
        Object handle(Request request);
    }

    public static final Gson GSON = new Gson();
    public final Store store = new Store();
    /** The paths answered so far, in order, for the tests to read. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** Uploaded files by their path (img/NAME). */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<Pattern, Route> routes = new LinkedHashMap<>();
    private HttpServer http;
    private String baseUrl;

    private static class Route {
        final boolean tiku;
        final List<String> names;
        final Endpoint endpoint;

        Route(boolean tiku, List<String> names, Endpoint endpoint) {
            this.tiku = tiku;
            this.names = names;
            this.endpoint = endpoint;
        }
    }

    /** Loads the seed data, registers the endpoints and starts serving on a free loopback port. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        Apis.registerAll(server);
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newFixedThreadPool(4));
        server.http.start();
        server.baseUrl = "http://" + server.http.getAddress().getHostString() + ":" + server.http.getAddress().getPort() + "/";
        return server;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** A school-API endpoint. */
    public void api(String path, Endpoint endpoint) {
        route(false, path, endpoint);
    }

    /** A question-bank endpoint. */
    public void tiku(String path, Endpoint endpoint) {
        route(true, path, endpoint);
    }

    private void route(boolean tiku, String path, Endpoint endpoint) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuffer regex = new StringBuffer();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.put(Pattern.compile(regex.toString()), new Route(tiku, names, endpoint));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("img/")) {
                byte[] file = files.get(path);
                send(exchange, 200, file != null && path.endsWith(".jpg") ? "image/jpeg" : "image/png", file == null ? png(path) : file);
                return;
            }
            for (Map.Entry<Pattern, Route> entry : routes.entrySet()) {
                Matcher m = entry.getKey().matcher(path);
                if (!m.matches()) {
                    continue;
                }
                Route route = entry.getValue();
                JsonObject params = params(exchange);
                for (int i = 0; i < route.names.size(); i++) {
                    params.addProperty(route.names.get(i), m.group(i + 1));
                }
                Request request = new Request(this, path, params, exchange.getRequestHeaders().getFirst("token"));
                JsonObject reply = new JsonObject();
                try {
                    Object data;
                    synchronized (store) {
                        data = route.endpoint.handle(request);
                    }
                    if (data instanceof byte[]) {
                        send(exchange, 200, "image/png", (byte[]) data);
                        return;
                    }
                    reply.addProperty(route.tiku ? "code" : "flag", route.tiku ? 1 : 0);
                    reply.addProperty(route.tiku ? "message" : "msg", "");
                    if (data instanceof Envelope) {
                        for (Map.Entry<String, JsonElement> e : ((Envelope) data).beside.entrySet()) {
                            reply.add(e.getKey(), e.getValue());
                        }
                        data = ((Envelope) data).data;
                    }
                    reply.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                } catch (ApiError e) {
                    reply.addProperty(route.tiku ? "code" : "flag", route.tiku ? 0 : e.flag);
                    reply.addProperty(route.tiku ? "message" : "msg", e.getMessage());
                }
                String body = reply.toString().replace("{host}", baseUrl);
                send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(out);
        }
        String body = out.toString("UTF-8").trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        }
        return params;
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
        calls.add(exchange.getRequestURI().getPath().replaceFirst("^/+", ""));
    }

    /** A 64 x 64 image of one colour, picked from the name so that images tell apart. */
    static byte[] png(String name) throws IOException {
        int rgb = 0x808080 | (name.hashCode() & 0x7F7F7F);
        int size = 64;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
