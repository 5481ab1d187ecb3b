/*
 * Stub server: stands in for the school's server (http://203.0.113.10:9292 and
 * http://203.0.113.1:9292) and for the outside image host of the featured videos' thumbnails.
 * It listens on 127.0.0.1:9292; the JVM's proxy setting (http.proxyHost=127.0.0.1,
 * http.proxyPort=9292) sends the app's requests here, and the path of the request URI picks the
 * answer. The records are the JSON files beside this file; any other GET serves the file under
 * this folder at that path.
 *
 * Run: java stubs/ServerStub.java [folder] [port]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("unchecked")
public class ServerStub {
    private static final Pattern FILTERED = Pattern.compile("/(messages|todo_items|cookbooks)/(\\w+)\\.json");
    private static final String[] REQUIRED = {"full_name", "email", "mobile", "password"};

    private final File dir;
    private final HttpServer server;
    private final List<Map<String, Object>> parents = new ArrayList<>();

    public ServerStub(File dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new ServerStub(new File(args.length > 0 ? args[0] : "stubs"), args.length > 1 ? Integer.parseInt(args[1]) : 9292);
        System.out.println("stub server on 127.0.0.1:" + (args.length > 1 ? args[1] : "9292"));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("POST") && path.equals("/parents")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                register(ex, (Map<String, Object>) new Json(body).value().get("parent"));
                return;
            }
            Matcher m = FILTERED.matcher(path);
            if (m.matches() || path.equals("/photos.json") || path.equals("/videos.json")) {
                String name = m.matches() ? m.group(1) : path.substring(1, path.length() - 5);
                String key = name.equals("messages") ? "parent_id" : "dayofweek";
                List<Object> records = new ArrayList<>();
                for (Object record : new Json(read(name + ".json")).array()) {
                    if (!m.matches() || m.group(2).equals(String.valueOf(((Map<?, ?>) record).get(key)))) {
                        records.add(record);
                    }
                }
                send(ex, 200, Json.write(records));
                return;
            }
            File file = new File(dir, path);
            if (file.isFile()) {
                send(ex, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(ex, 404, new byte[0]);
            }
        } catch (RuntimeException e) {
            send(ex, 400, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Keeps a filled-in parent under a new id and answers it without the password; else 422. */
    private void register(HttpExchange ex, Map<String, Object> parent) throws IOException {
        Map<String, Object> errors = new LinkedHashMap<>();
        for (String field : REQUIRED) {
            if (parent.get(field) == null || String.valueOf(parent.get(field)).isEmpty()) {
                errors.put(field, List.of("can't be blank"));
            }
        }
        if (!String.valueOf(parent.get("password")).equals(String.valueOf(parent.get("password_confirmation")))) {
            errors.put("password_confirmation", List.of("doesn't match Password"));
        }
        if (!errors.isEmpty()) {
            send(ex, 422, Json.write(Map.of("errors", errors)));
            return;
        }
        Map<String, Object> kept = new LinkedHashMap<>(parent);
        kept.remove("password");
        kept.remove("password_confirmation");
        synchronized (parents) {
            kept.put("id", parents.size() + 1);
            parents.add(kept);
        }
        send(ex, 201, Json.write(kept));
    }

    /** The parents kept so far, in the order they registered. */
    public List<Map<String, Object>> parents() {
        synchronized (parents) {
            return new ArrayList<>(parents);
        }
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, code, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Just enough JSON for the records and the registration: objects, arrays, strings, numbers. */
    static class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Map<String, Object> value() {
            return (Map<String, Object>) next();
        }

        List<Object> array() {
            return (List<Object>) next();
        }

        private Object next() {
            while (Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            char c = s.charAt(i);
            if (c == '{' || c == '[') {
                Map<String, Object> map = new LinkedHashMap<>();
                List<Object> list = new ArrayList<>();
                i++;
                while (true) {
                    Object item = next();
                    if (item == END) {
                        return c == '{' ? map : list;
                    } else if (item == COMMA) {
                        continue;
                    } else if (c == '{') {
                        next(); // the colon
                        map.put((String) item, next());
                    } else {
                        list.add(item);
                    }
                }
            }
            i++;
            if (c == '}' || c == ']') {
                return END;
            } else if (c == ',') {
                return COMMA;
            } else if (c == ':') {
                return null;
            } else if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (char d = s.charAt(i++); d != '"'; d = s.charAt(i++)) {
                    if (d == '\\') {
                        d = s.charAt(i++);
                        d = d == 'n' ? '\n' : d == 't' ? '\t' : d == 'r' ? '\r' : d == 'u' ? (char) Integer.parseInt(s.substring(i, i += 4), 16) : d;
                    }
                    sb.append(d);
                }
                return sb.toString();
            }
            int start = i - 1;
            while (i < s.length() && "+-.eE0123456789truefalsn".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String word = s.substring(start, i);
            return word.equals("null") ? null : word.equals("true") || word.equals("false")
                    ? Boolean.valueOf(word) : word.matches("-?\\d+") ? (Object) Long.valueOf(word) : Double.valueOf(word);
        }

        private static final Object END = new Object();
        private static final Object COMMA = new Object();

        static String write(Object o) {
            if (o instanceof Map) {
                StringBuilder sb = new StringBuilder("{");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    sb.append(sb.length() > 1 ? "," : "").append(write(e.getKey())).append(':').append(write(e.getValue()));
                }
                return sb.append('}').toString();
            } else if (o instanceof List) {
                StringBuilder sb = new StringBuilder("[");
                for (Object item : (List<?>) o) {
                    sb.append(sb.length() > 1 ? "," : "").append(write(item));
                }
                return sb.append(']').toString();
            } else if (o instanceof String) {
                return '"' + ((String) o).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
            }
            return String.valueOf(o);
        }
    }
}
