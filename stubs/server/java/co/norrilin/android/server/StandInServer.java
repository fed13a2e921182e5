package co.norrilin.android.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend, which can't be had: an HTTP server on localhost that keeps its
 * state in memory, seeded from stubs/server/seed.json, and answers the API calls from that state.
 * Routes are "METHOD path" under /culture/ (the chat API's under /chat/), with {name} for a path
 * parameter.
 */
public class StandInServer {

    /** One endpoint: gets the call, returns the status and fills in the answer. */
    public interface Route {
        Answer handle(Call call);
    }

    /** A request as a route sees it. */
    public static class Call {
        public final String method;
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final JsonObject body;
        /** The signed-in user, or null when the request carries no valid session token. */
        public final JsonObject user;
        /** The chat API's user id, or null when the request carries no valid chat token. */
        public final Integer chatUserId;

        Call(String method, JsonObject body, JsonObject user, Integer chatUserId) {
            this.method = method;
            this.body = body;
            this.user = user;
            this.chatUserId = chatUserId;
        }
    }

    /** A status with an optional JSON body. */
    public static class Answer {
        public final int status;
        public final JsonElement body;

        public Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    public static final String BASE_PATH = "/culture/";

    private final JsonObject state;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Integer> passwordTokens = new HashMap<>();
    private final Map<String, Integer> chatTokens = new HashMap<>();
    private final Map<Pattern, Route> routes = new LinkedHashMap<>();
    private final Map<Pattern, List<String>> routeParams = new HashMap<>();
    private final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    public StandInServer(JsonObject seed) {
        this.state = seed;
        state.add("devices", new JsonArray());
        state.add("conversations", new JsonArray());
        addAuthRoutes();
        addChatRoutes();
    }

    /** Seeded from the file named by the "stub.seed" property, else stubs/server/seed.json. */
    public static StandInServer fromSeedFile() throws IOException {
        File file = new File(System.getProperty("stub.seed", "stubs/server/seed.json"));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new StandInServer(JsonParser.parseString(text).getAsJsonObject());
    }

    /** Starts on a free port and returns the API base URL, e.g. http://127.0.0.1:40123/culture/. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public JsonObject getState() {
        return state;
    }

    /** "METHOD /path" of every request received, oldest first. */
    public List<String> getRequests() {
        return requests;
    }

    /** Adds an endpoint, e.g. route("GET", "groups/{id}", call -> ...). */
    public void route(String method, String path, Route route) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
        StringBuffer regex = new StringBuffer(method + " ");
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        Pattern pattern = Pattern.compile(regex.toString());
        routes.put(pattern, route);
        routeParams.put(pattern, names);
    }

    // ---- state helpers

    public JsonObject findById(String collection, int id) {
        for (JsonElement e : state.getAsJsonArray(collection)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject organizationByTeamName(String teamName) {
        for (JsonElement e : state.getAsJsonArray("organizations")) {
            if (e.getAsJsonObject().get("team_name").getAsString().equals(teamName)) return e.getAsJsonObject();
        }
        return null;
    }

    public JsonObject userByEmail(String email, JsonObject organization) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("email").getAsString().equalsIgnoreCase(email)
                    && (organization == null
                    || user.get("organization_id").getAsInt() == organization.get("id").getAsInt())) {
                return user;
            }
        }
        return null;
    }

    /** A user as the API shows it: without the password, with the organization inside. */
    public JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("activated");
        JsonObject organization = findById("organizations", copy.remove("organization_id").getAsInt());
        copy.add("organization", organization);
        return copy;
    }

    public static Answer data(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Answer(200, body);
    }

    public static Answer error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return new Answer(status, body);
    }

    private static String string(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    // ---- the log-in, session and password endpoints

    private void addAuthRoutes() {
        route("POST", "login", call -> {
            JsonObject organization = organizationByTeamName(string(call.body, "team_name"));
            if (organization == null) return error(404, "Organization not found");
            JsonObject user = userByEmail(string(call.body, "username"), organization);
            if (user == null || !user.get("password").getAsString().equals(string(call.body, "password"))) {
                return error(401, "Wrong email or password");
            }
            if (!user.get("activated").getAsBoolean()) return error(422, "Account hasn't activated");
            String token = UUID.randomUUID().toString();
            sessions.put(token, user.get("id").getAsInt());
            JsonObject body = new JsonObject();
            body.addProperty("access_token", token);
            body.add("me", publicUser(user));
            body.add("phone_number", new JsonArray());
            return new Answer(200, body);
        });
        route("POST", "logout", call -> {
            if (call.user == null) return error(401, "Unauthorized");
            sessions.remove(string(call.body, "token"));
            JsonObject logout = new JsonObject();
            logout.add("logout_url", JsonNull.INSTANCE);
            return data(logout);
        });
        route("GET", "organizations/{team_name}", call -> {
            JsonObject organization = organizationByTeamName(call.path.get("team_name"));
            return organization == null ? error(404, "Organization not found") : data(organization);
        });
        route("GET", "resource/data", call -> data(state.get("locale")));
        route("POST", "device", call -> {
            if (call.user == null) return error(401, "Unauthorized");
            JsonObject device = call.body.getAsJsonObject("device").deepCopy();
            device.add("user_id", call.user.get("id"));
            state.getAsJsonArray("devices").add(device);
            return new Answer(201, null);
        });
        route("GET", "users/me", call ->
                call.user == null ? error(401, "Unauthorized") : data(publicUser(call.user)));
        route("GET", "password/check_user_status", call -> {
            JsonObject organization = call.query.containsKey("team_name")
                    ? organizationByTeamName(call.query.get("team_name")) : null;
            JsonObject user = userByEmail(call.query.getOrDefault("email", ""), organization);
            JsonObject status = new JsonObject();
            status.addProperty("user_status", user == null ? "not_found"
                    : user.get("activated").getAsBoolean() ? "active" : "inactive");
            int organizations = 0;
            for (JsonElement e : state.getAsJsonArray("users")) {
                if (string(e.getAsJsonObject(), "email").equalsIgnoreCase(call.query.getOrDefault("email", ""))) {
                    organizations++;
                }
            }
            status.addProperty("multiple_organization", organizations > 1);
            if (user != null) status.add("organization", findById("organizations", user.get("organization_id").getAsInt()));
            return data(status);
        });
        route("POST", "remind_team_domain", call ->
                userByEmail(string(call.body, "email"), null) == null
                        ? error(404, "Email not found") : data(new JsonObject()));
        route("GET", "password/resend_password_token", call -> {
            JsonObject user = userByEmail(call.query.getOrDefault("email", ""),
                    organizationByTeamName(call.query.getOrDefault("team_name", "")));
            if (user == null) return error(404, "Email not found");
            passwordTokens.put(UUID.randomUUID().toString().substring(0, 6), user.get("id").getAsInt());
            JsonObject status = new JsonObject();
            status.addProperty("status", "sent");
            return data(status);
        });
        route("GET", "password/check_password_token", call -> {
            Integer userId = passwordTokens.get(call.query.getOrDefault("token", ""));
            JsonObject status = new JsonObject();
            status.addProperty("status", userId == null ? "invalid" : "valid");
            return userId == null ? error(422, "Invalid code") : data(status);
        });
        route("POST", "password", call -> {
            Integer userId = passwordTokens.get(string(call.body, "token"));
            if (userId == null) return error(422, "Invalid code");
            if (!string(call.body, "password").equals(string(call.body, "confirmation_password"))) {
                return error(422, "Password confirmation doesn't match");
            }
            JsonObject user = findById("users", userId);
            user.addProperty("password", string(call.body, "password"));
            user.addProperty("activated", true);
            passwordTokens.remove(string(call.body, "token"));
            return data(new JsonObject());
        });
        route("PATCH", "users/update_password", call -> {
            if (call.user == null) return error(401, "Unauthorized");
            if (!call.user.get("password").getAsString().equals(string(call.body, "current_password"))) {
                return error(422, "Current password is wrong");
            }
            if (!string(call.body, "new_password").equals(string(call.body, "password_confirmation"))) {
                return error(422, "Password confirmation doesn't match");
            }
            call.user.addProperty("password", string(call.body, "new_password"));
            return data(new JsonObject());
        });
    }

    // ---- the chat API: its own token, fetched with the session

    private void addChatRoutes() {
        route("GET", "chat_token", call -> {
            if (call.user == null) return error(401, "Unauthorized");
            String token = UUID.randomUUID().toString();
            chatTokens.put(token, call.user.get("id").getAsInt());
            return data(new com.google.gson.JsonPrimitive(token));
        });
        route("POST", "chat/fcm_tokens", call -> {
            if (call.chatUserId == null) return error(401, "Unauthorized");
            JsonObject device = new JsonObject();
            device.addProperty("device_type", "fcm");
            device.add("token", call.body.get("fcm_token"));
            device.addProperty("user_id", call.chatUserId);
            state.getAsJsonArray("devices").add(device);
            return new Answer(200, new JsonObject());
        });
        route("POST", "chat/conversations", call -> {
            if (call.chatUserId == null) return error(401, "Unauthorized");
            JsonArray conversations = state.getAsJsonArray("conversations");
            JsonObject conversation = new JsonObject();
            conversation.addProperty("id", conversations.size() + 1);
            conversation.add("metadata", call.body.get("metadata"));
            JsonArray participants = new JsonArray();
            participants.add(String.valueOf(call.chatUserId));
            participants.add(call.body.get("recipient_id"));
            conversation.add("participants", participants);
            conversation.addProperty("created_by", String.valueOf(call.chatUserId));
            String now = java.time.OffsetDateTime.now().toString();
            conversation.addProperty("created_at", now);
            conversation.addProperty("updated_at", now);
            conversations.add(conversation);
            return new Answer(201, conversation);
        });
    }

    /** The reset/activation codes issued so far (a user would get them by email). */
    public Map<String, Integer> getPasswordTokens() {
        return passwordTokens;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = dispatch(exchange);
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        byte[] bytes = answer.body == null ? new byte[0] : new Gson().toJson(answer.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Answer dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        // Routes are named without the API's "/culture/"; the chat API's keep their "chat/"
        String key = exchange.getRequestMethod() + " "
                + (path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : path.substring(1));

        JsonObject body = null;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(readAll(in), StandardCharsets.UTF_8);
            if (!text.trim().isEmpty()) body = JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject user = null;
        Integer chatUserId = null;
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.startsWith("Bearer ")) {
            String token = authorization.substring("Bearer ".length());
            Integer userId = sessions.get(token);
            if (userId != null) user = findById("users", userId);
            chatUserId = chatTokens.get(token);
        }

        for (Map.Entry<Pattern, Route> entry : routes.entrySet()) {
            Matcher m = entry.getKey().matcher(key);
            if (!m.matches()) continue;
            Call call = new Call(exchange.getRequestMethod(), body, user, chatUserId);
            List<String> names = routeParams.get(entry.getKey());
            for (int i = 0; i < names.size(); i++) {
                call.path.put(names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    call.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            return entry.getValue().handle(call);
        }
        return error(404, "No route for " + key);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
