package co.norrilin.android.server;

import com.google.gson.GsonBuilder;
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
    private final Map<String, String> deviceCodes = new HashMap<>();
    // Keyed by the route's pattern, so that adding a route again replaces it
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, List<String>> routeParams = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private String baseUrl = "";
    private final List<String> requests = java.util.Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    public StandInServer(JsonObject seed) {
        this.state = seed;
        state.add("devices", new JsonArray());
        state.add("conversations", new JsonArray());
        state.add("messages", new JsonArray());
        addAuthRoutes();
        addChatRoutes();
        new ContentRoutes(this);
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
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
        return baseUrl;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The API base URL once started; signed upload addresses point under it. */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The bytes put to a signed upload address, by their path under uploads/files/. */
    public Map<String, byte[]> getFiles() {
        return files;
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
        routes.put(regex.toString(), route);
        routeParams.put(regex.toString(), names);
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
        // The chat API knows a user by their id (see the chat routes)
        copy.addProperty("layer_id", copy.get("id").getAsString());
        // The picture is always there; without one its secure_url is null
        if (!copy.has("profile_picture")) {
            copy.add("profile_picture", new JsonObject());
            copy.getAsJsonObject("profile_picture").add("secure_url", JsonNull.INSTANCE);
        }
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

    static String string(JsonObject object, String key) {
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
            // Two-factor log-in: no session yet, the phones a code can go to
            if (organization.has("use_tfa") && organization.get("use_tfa").getAsBoolean()) {
                JsonObject body = new JsonObject();
                body.addProperty("access_token", "");
                body.add("phone_number", user.has("phones") ? user.get("phones") : new JsonArray());
                return new Answer(200, body);
            }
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
        route("GET", "users/me", call -> {
            if (call.user == null) return error(401, "Unauthorized");
            JsonObject me = publicUser(call.user);
            // A survey waits for the user while one of its questions has no answer of theirs
            for (JsonElement survey : state.getAsJsonArray("surveys")) {
                for (JsonElement question : survey.getAsJsonObject().getAsJsonArray("questions")) {
                    boolean answered = false;
                    for (JsonElement option : question.getAsJsonObject().getAsJsonArray("poll_options")) {
                        answered |= option.getAsJsonObject().getAsJsonArray("voter_ids").contains(call.user.get("id"));
                    }
                    if (!answered && !me.has("survey")) me.add("survey", survey);
                }
            }
            return data(me);
        });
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
            Answer answer = data(status);
            ((JsonObject) answer.body).addProperty("use_tfa", user != null && string(status.getAsJsonObject("organization"), "use_tfa").equals("true"));
            return answer;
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
        // Two-factor log-in: the code "sent" to the phone is printed, as a stand-in for the SMS.
        route("POST", "request_device_otp", call -> {
            String code = String.format("%06d", new java.util.Random().nextInt(1000000));
            deviceCodes.put(code, string(call.body, "phone_number"));
            System.out.println("StandInServer: code " + code + " sent to " + string(call.body, "phone_number"));
            JsonObject sent = new JsonObject();
            sent.addProperty("message", "Code sent");
            sent.addProperty("expired_at", java.time.OffsetDateTime.now().plusMinutes(5).toString());
            return new Answer(200, sent);
        });
        route("POST", "submit_device_otp", call -> {
            JsonObject user = userByEmail(string(call.body, "username"), organizationByTeamName(string(call.body, "team_name")));
            if (user == null || !user.get("password").getAsString().equals(string(call.body, "password"))) {
                return error(401, "Wrong email or password");
            }
            if (deviceCodes.remove(string(call.body, "device_token")) == null) return error(422, "Invalid code");
            return new Answer(200, newSession(user));
        });
        // Single sign-on: the session the organization's sign-in page opened, as a new log-in.
        route("GET", "auth", call -> call.user == null ? error(401, "Unauthorized") : new Answer(200, newSession(call.user)));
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

    private JsonObject newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user.get("id").getAsInt());
        JsonObject body = new JsonObject();
        body.addProperty("access_token", token);
        body.add("me", publicUser(user));
        body.add("phone_number", new JsonArray());
        return body;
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
        route("GET", "chat/conversations", call -> {
            if (call.chatUserId == null) return error(401, "Unauthorized");
            JsonArray mine = new JsonArray();
            for (JsonElement conversation : state.getAsJsonArray("conversations")) {
                if (conversation.getAsJsonObject().getAsJsonArray("participants").contains(new com.google.gson.JsonPrimitive(String.valueOf(call.chatUserId)))) {
                    mine.add(conversation);
                }
            }
            return new Answer(200, mine);
        });
        route("GET", "chat/conversations/{id}/messages", call -> {
            if (call.chatUserId == null) return error(401, "Unauthorized");
            JsonArray messages = new JsonArray();
            for (JsonElement message : state.getAsJsonArray("messages")) {
                if (message.getAsJsonObject().get("conversation_id").getAsString().equals(call.path.get("id"))) messages.add(message);
            }
            return new Answer(200, messages);
        });
        route("POST", "chat/messages", call -> {
            if (call.chatUserId == null) return error(401, "Unauthorized");
            JsonArray messages = state.getAsJsonArray("messages");
            JsonObject message = new JsonObject();
            message.addProperty("id", messages.size() + 1);
            message.add("conversation_id", call.body.get("conversation_id"));
            message.addProperty("user_id", String.valueOf(call.chatUserId));
            message.add("body", call.body.get("body"));
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", java.util.Locale.US).format(new java.util.Date());
            message.addProperty("created_at", now);
            message.addProperty("updated_at", now);
            messages.add(message);
            return new Answer(201, message);
        });
    }

    /** The two-factor codes sent so far, with the phone each went to (a user would get them by SMS). */
    public Map<String, String> getDeviceCodes() {
        return deviceCodes;
    }

    /** The reset/activation codes issued so far (a user would get them by email). */
    public Map<String, Integer> getPasswordTokens() {
        return passwordTokens;
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        // Files put to a signed upload address, and read back from it
        String path = exchange.getRequestURI().getPath();
        int at = path.indexOf("/uploads/files/");
        if (at >= 0) {
            String key = path.substring(at + "/uploads/files/".length());
            requests.add(exchange.getRequestMethod() + " " + path);
            byte[] bytes = exchange.getRequestMethod().equals("PUT") ? readAll(exchange.getRequestBody()) : files.get(key);
            if (exchange.getRequestMethod().equals("PUT")) files.put(key, bytes);
            exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null || exchange.getRequestMethod().equals("PUT") ? -1 : bytes.length);
            if (bytes != null && !exchange.getRequestMethod().equals("PUT")) exchange.getResponseBody().write(bytes);
            exchange.close();
            return;
        }
        Answer answer;
        try {
            answer = dispatch(exchange);
        } catch (RuntimeException e) {
            answer = error(500, String.valueOf(e));
        }
        byte[] bytes = answer.body == null ? new byte[0] : new GsonBuilder().serializeNulls().create().toJson(answer.body).getBytes(StandardCharsets.UTF_8);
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

        // Where several routes match, the one with the fewest parameters ("groups/v2" before "groups/{id}")
        String best = null;
        Matcher m = null;
        for (String pattern : routes.keySet()) {
            Matcher candidate = Pattern.compile(pattern).matcher(key);
            if (candidate.matches() && (best == null || routeParams.get(pattern).size() < routeParams.get(best).size())) {
                best = pattern;
                m = candidate;
            }
        }
        if (best != null) {
            Call call = new Call(exchange.getRequestMethod(), body, user, chatUserId);
            List<String> names = routeParams.get(best);
            for (int i = 0; i < names.size(); i++) {
                call.path.put(names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    // A repeated key (user_ids[]) keeps every value, comma-separated
                    call.query.merge(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "",
                            (first, next) -> first + "," + next);
                }
            }
            return routes.get(best).handle(call);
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
