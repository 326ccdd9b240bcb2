package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One request: its key, and the values it carries as JSON, a form, a multipart body or a query. */
public final class Request {

    public final String method;
    public final String path;
    /** The p parameter, else the last path segment (the two last ones before API_KEY_PLACEHOLDER). */
    public final String key;
    public final Map<String, List<String>> query = new HashMap<>();
    /** Form fields and multipart text parts. */
    public final Map<String, List<String>> form = new HashMap<>();
    /** Multipart file parts. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The body when it is JSON, else null. */
    public final JsonElement body;
    private final HttpExchange exchange;

    Request(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        parse(exchange.getRequestURI().getRawQuery(), query);
        String[] segments = path.split("/");
        String last = segments.length > 0 ? segments[segments.length - 1] : "";
        if (query.containsKey("p")) {
            key = query.get("p").get(0);
        } else if (last.equals("API_KEY_PLACEHOLDER") && segments.length > 1) {
            key = segments[segments.length - 2] + "/" + last;
        } else {
            key = last;
        }
        byte[] raw = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonElement json = null;
        if (type.startsWith("multipart/")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(raw, StandardCharsets.UTF_8), form);
        } else if (raw.length > 0) {
            try {
                json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            } catch (RuntimeException notJson) {
                parse(new String(raw, StandardCharsets.UTF_8), form);
            }
        }
        body = json;
    }

    /** The body as a JSON object (empty when it is none). */
    public JsonObject json() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A value by name from the JSON body, the form or the query; null when absent. */
    public String str(String name) {
        JsonObject json = json();
        if (json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement value = json.get(name);
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        if (form.containsKey(name)) return form.get(name).get(0);
        if (query.containsKey(name)) return query.get(name).get(0);
        return null;
    }

    /** str(name), or otherwise when absent or empty. */
    public String str(String name, String otherwise) {
        String value = str(name);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    public int num(String name, int otherwise) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Every value of a repeated form field (name or name[]), or of a JSON array. */
    public List<String> all(String name) {
        List<String> values = new ArrayList<>();
        JsonObject json = json();
        if (json.has(name) && json.get(name).isJsonArray()) {
            for (JsonElement e : json.getAsJsonArray(name)) values.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        } else if (json.has(name)) {
            values.add(str(name));
        }
        for (String k : new String[]{name, name + "[]"}) {
            if (form.containsKey(k)) values.addAll(form.get(k));
        }
        return values;
    }

    private static void parse(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void multipart(byte[] raw, String boundary) {
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form.computeIfAbsent(name.group(1), x -> new ArrayList<>())
                        .add(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
