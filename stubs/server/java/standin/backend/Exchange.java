// Stand-in for the app's backend, written for this build.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * One request as the routes see it: path values, query, headers, the JSON or multipart body and
 * the signed-in user. Also builds the JSON answers and the two error shapes the app reads.
 */
final class Exchange {

    /** One multipart part: a text field or an uploaded file. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    final RecordedRequest request;
    final HttpUrl url;
    final Map<String, String> path = new HashMap<>();
    Store.User user;
    private JsonObject json;
    private List<Part> parts;

    Exchange(RecordedRequest request) {
        this.request = request;
        this.url = request.getRequestUrl();
    }

    /** The server root as the app reached it, used for URLs of stored files. */
    String baseUrl() {
        return url.newBuilder().encodedPath("/").query(null).build().toString();
    }

    String header(String name) {
        return request.getHeader(name);
    }

    String query(String name) {
        return url.queryParameter(name);
    }

    List<String> queries(String name) {
        return url.queryParameterValues(name);
    }

    int queryInt(String name, int fallback) {
        try {
            return Integer.parseInt(query(name));
        } catch (Exception e) {
            return fallback;
        }
    }

    double queryDouble(String name) {
        try {
            return Double.parseDouble(query(name));
        } catch (Exception e) {
            return 0;
        }
    }

    /** The JSON body, or an empty object when there is none or it is not an object. */
    JsonObject json() {
        if (json == null) {
            json = new JsonObject();
            try {
                JsonElement element = JsonParser.parseString(request.getBody().clone().readUtf8());
                if (element.isJsonObject()) json = element.getAsJsonObject();
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    String str(String key) {
        return str(json(), key);
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject o, String key, int fallback) {
        try {
            return o.get(key).getAsInt();
        } catch (Exception e) {
            return fallback;
        }
    }

    /** Multipart parts in the order sent; empty for any other body. */
    List<Part> parts() {
        if (parts != null) return parts;
        parts = new ArrayList<>();
        String type = header("Content-Type");
        if (type == null || !type.startsWith("multipart/")) return parts;
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        try (MultipartReader reader = new MultipartReader(request.getBody().clone(), boundary)) {
            MultipartReader.Part p;
            while ((p = reader.nextPart()) != null) {
                Part part = new Part();
                String disposition = p.headers().get("Content-Disposition");
                part.name = attribute(disposition, "name");
                part.fileName = attribute(disposition, "filename");
                part.contentType = p.headers().get("Content-Type");
                part.bytes = p.body().readByteArray();
                parts.add(part);
            }
        } catch (Exception ignored) {
        }
        return parts;
    }

    String partText(String name) {
        for (Part p : parts()) {
            if (name.equals(p.name) && p.fileName == null) return p.text();
        }
        return null;
    }

    private static String attribute(String disposition, String key) {
        if (disposition == null) return null;
        for (String piece : disposition.split(";")) {
            String s = piece.trim();
            if (s.startsWith(key + "=")) return s.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    static MockResponse ok(JsonElement body) {
        return send(200, body);
    }

    static MockResponse send(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    /**
     * The error body of the bind, identity and profile endpoints: ErrorMessage and the models
     * read as errors take "message", "error_code" and a plain "error" text.
     */
    static MockResponse error(int code, String errorCode, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("error_code", errorCode);
        o.addProperty("error", message);
        return send(code, o);
    }

    /** The error body of the reservation endpoints, read as {status, error{message}}. */
    static MockResponse statusError(int code, String errorCode, String message) {
        JsonObject o = new JsonObject();
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("code", errorCode);
        o.addProperty("status", "error");
        o.addProperty("message", message);
        o.addProperty("error_code", errorCode);
        o.add("error", error);
        return send(code, o);
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            put(o, (String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value == null) return;
        if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else o.addProperty(key, value.toString());
    }

    static JsonObject data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    static Buffer bytes(byte[] b) {
        return new Buffer().write(b);
    }
}
