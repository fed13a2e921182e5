package co.norrilin.android.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static co.norrilin.android.server.StandInServer.data;
import static co.norrilin.android.server.StandInServer.error;
import static co.norrilin.android.server.StandInServer.string;

/**
 * The stand-in server's content: posts, comments, polls, groups, profiles, notifications, search,
 * uploads, missions and the organization's lists, answered from the seeded state. Stored posts
 * and groups hold user ids (lover_ids, member_ids, ...); the answers turn them into the counts,
 * flags and users the app reads, as seen by the signed-in user.
 */
class ContentRoutes {

    private static final int PAGE = 10;

    private final StandInServer server;
    private final JsonObject state;
    private final Map<String, JsonElement> shareTokens = new HashMap<>();

    ContentRoutes(StandInServer server) {
        this.server = server;
        this.state = server.getState();
        addPostRoutes();
        addCommentAndPollRoutes();
        addGroupRoutes();
        addUserRoutes();
        addOtherRoutes();
    }

    /** A route for signed-in users only. */
    private void on(String method, String path, StandInServer.Route route) {
        server.route(method, path, call -> call.user == null ? error(401, "Unauthorized") : route.handle(call));
    }

    // ---- state helpers

    private JsonArray list(String name) {
        if (!state.has(name)) state.add(name, new JsonArray());
        return state.getAsJsonArray(name);
    }

    private JsonObject find(String name, int id) {
        for (JsonElement e : list(name)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> where(JsonArray array, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : array) {
            if (test.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private static int nextId(List<JsonObject> items) {
        int max = 0;
        for (JsonObject item : items) max = Math.max(max, item.get("id").getAsInt());
        return max + 1;
    }

    private static JsonArray ids(JsonObject object, String key) {
        if (!object.has(key) || !object.get(key).isJsonArray()) object.add(key, new JsonArray());
        return object.getAsJsonArray(key);
    }

    private static boolean has(JsonArray ids, int id) {
        return ids.contains(new JsonPrimitive(id));
    }

    private static void add(JsonArray ids, int id) {
        if (!has(ids, id)) ids.add(id);
    }

    private static void remove(JsonArray ids, int id) {
        ids.remove(new JsonPrimitive(id));
    }

    private static int me(StandInServer.Call call) {
        return call.user.get("id").getAsInt();
    }

    private static int id(StandInServer.Call call, String name) {
        return Integer.parseInt(call.path.get(name));
    }

    private static Integer queryInt(StandInServer.Call call, String name) {
        String value = call.query.get(name);
        return value == null || value.isEmpty() ? null : Integer.valueOf(value);
    }

    private static JsonObject object(JsonObject parent, String key) {
        return parent != null && parent.has(key) && parent.get(key).isJsonObject() ? parent.getAsJsonObject(key) : new JsonObject();
    }

    private static JsonObject of(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            object.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value
                    : value instanceof Number ? new JsonPrimitive((Number) value)
                    : value instanceof Boolean ? new JsonPrimitive((Boolean) value)
                    : value == null ? null : new JsonPrimitive(value.toString()));
        }
        return object;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(new Date());
    }

    private boolean isAdmin(int userId) {
        JsonObject user = find("users", userId);
        return user != null && user.has("is_admin") && user.get("is_admin").getAsBoolean();
    }

    /** Items newest first, those before last_id, one page. */
    private static List<JsonObject> before(List<JsonObject> items, Integer lastId) {
        items.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject item : items) {
            if ((lastId == null || lastId <= 0 || item.get("id").getAsInt() < lastId) && page.size() < PAGE) page.add(item);
        }
        return page;
    }

    /** A page of users as SearchDataModel: the cursor is the offset, next_cursor 0 after the last page. */
    private JsonObject userPage(JsonArray userIds, StandInServer.Call call, String query) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement id : userIds) {
            JsonObject user = find("users", id.getAsInt());
            if (user != null && (query == null || string(user, "full_name").toLowerCase().contains(query.toLowerCase()))) {
                users.add(server.publicUser(user));
            }
        }
        Integer cursor = queryInt(call, "cursor");
        Integer page = queryInt(call, "page");
        Integer limit = queryInt(call, "limit");
        int size = limit != null && limit > 0 ? limit : PAGE;
        int from = cursor != null ? cursor : page != null && page > 1 ? (page - 1) * size : 0;
        int to = Math.min(users.size(), from + size);
        return of("data", array(from < to ? users.subList(from, to) : new ArrayList<>()), "next_cursor", to < users.size() ? to : 0);
    }

    private JsonArray allUserIds() {
        JsonArray all = new JsonArray();
        for (JsonElement e : list("users")) all.add(e.getAsJsonObject().get("id"));
        return all;
    }

    private void notify(int userId, String type, int objectId, int actorId, String message) {
        if (userId == actorId) return;
        JsonArray notifications = list("notifications");
        notifications.add(of("id", nextId(where(notifications, n -> true)), "user_id", userId, "type", type,
                "object_id", objectId, "actor_id", actorId, "message", message, "read", false, "seen", false,
                "created_at", now()));
    }

    /** A mission task of this kind (and target, where it names one) counts one more time for the user. */
    private void progress(int userId, String eventType, int targetId) {
        for (JsonElement mission : list("missions")) {
            for (JsonElement e : ids(mission.getAsJsonObject(), "tasks")) {
                JsonObject task = e.getAsJsonObject();
                if (!string(task, "event_type").equals(eventType)
                        || task.has("target_id") && task.get("target_id").getAsInt() != targetId) continue;
                JsonObject done = userTask(task, userId, true);
                if (!string(done, "completed_at").isEmpty()) continue;
                int count = done.get("repetition_count").getAsInt() + 1;
                done.addProperty("repetition_count", count);
                if (count >= task.get("repetition").getAsInt()) {
                    done.addProperty("completed_at", now());
                    addPoints(find("users", userId), task.get("point").getAsInt());
                }
            }
        }
    }

    private static void addPoints(JsonObject user, int points) {
        user.addProperty("current_points", (user.has("current_points") ? user.get("current_points").getAsInt() : 0) + points);
    }

    private JsonObject userTask(JsonObject task, int userId, boolean create) {
        JsonArray all = list("missions_users_tasks");
        for (JsonObject done : where(all, t -> t.get("user_id").getAsInt() == userId)) {
            if (done.get("task_id").getAsInt() == task.get("id").getAsInt()) return done;
        }
        if (!create) return null;
        JsonObject done = of("id", nextId(where(all, t -> true)), "task_id", task.get("id"), "user_id", userId,
                "repetition_count", 0, "completed_at", "");
        all.add(done);
        return done;
    }

    // ---- what the app sees

    private JsonObject user(int id) {
        JsonObject user = find("users", id);
        return user == null ? null : server.publicUser(user);
    }

    private JsonArray users(JsonArray userIds) {
        JsonArray users = new JsonArray();
        for (JsonElement id : userIds) {
            JsonObject user = user(id.getAsInt());
            if (user != null) users.add(user);
        }
        return users;
    }

    private JsonArray values(JsonArray valueIds) {
        JsonArray values = new JsonArray();
        for (JsonElement id : valueIds) {
            JsonObject value = find("values", id.getAsInt());
            if (value != null) values.add(value);
        }
        return values;
    }

    private JsonArray skills(JsonArray skillIds) {
        JsonArray skills = new JsonArray();
        for (JsonElement id : skillIds) {
            JsonObject skill = find("skills", id.getAsInt());
            if (skill != null) skills.add(skill);
        }
        return skills;
    }

    private boolean canSee(JsonObject group, int userId) {
        return !string(group, "group_type").equals("secret") || has(ids(group, "member_ids"), userId);
    }

    private JsonObject group(int id, int userId) {
        JsonObject group = find("groups", id);
        return group != null && canSee(group, userId) ? group : null;
    }

    private JsonObject lastPost(int groupId) {
        List<JsonObject> posts = where(list("posts"), p -> p.get("group_id").getAsInt() == groupId);
        return posts.isEmpty() ? null : of("id", nextId(posts) - 1, "created_at", string(before(posts, null).get(0), "created_at"));
    }

    private JsonObject publicGroup(JsonObject stored, int userId) {
        JsonObject group = stored.deepCopy();
        for (String key : new String[]{"member_ids", "admin_ids", "pending_ids", "invitee_ids", "blocked_ids", "subscriber_ids", "creator_id"}) {
            group.remove(key);
        }
        boolean member = has(ids(stored, "member_ids"), userId);
        group.addProperty("membership_status", member ? "member" : has(ids(stored, "pending_ids"), userId) ? "pending" : "not_member");
        group.addProperty("membership_type", stored.get("creator_id").getAsInt() == userId ? "owner"
                : has(ids(stored, "admin_ids"), userId) ? "admin" : member ? "member" : "");
        group.addProperty("member_count", ids(stored, "member_ids").size());
        group.addProperty("admin_count", ids(stored, "admin_ids").size());
        JsonArray members = users(ids(stored, "member_ids"));
        while (members.size() > 5) members.remove(5);
        group.add("members", members);
        group.add("creator", user(stored.get("creator_id").getAsInt()));
        group.addProperty("notification", has(ids(stored, "subscriber_ids"), userId));
        group.addProperty("allow_post", member);
        if (!group.has("feed_tabs_config")) group.add("feed_tabs_config", state.get("feed_tabs_config"));
        // GroupDataModel has no defaults to fall back on: every field is sent
        if (!group.has("allow_extensions")) group.add("allow_extensions", new JsonArray());
        if (!group.has("toggle_group_notification")) group.addProperty("toggle_group_notification", true);
        group.add("last_post", lastPost(stored.get("id").getAsInt()));
        return group;
    }

    private JsonObject publicPoll(JsonObject stored, int userId) {
        JsonObject poll = stored.deepCopy();
        JsonArray voters = new JsonArray();
        for (JsonElement e : poll.getAsJsonArray("poll_options")) {
            JsonObject option = e.getAsJsonObject();
            JsonArray optionVoters = ids(option, "voter_ids");
            option.remove("voter_ids");
            option.addProperty("count", optionVoters.size());
            option.addProperty("voted", has(optionVoters, userId));
            for (JsonElement voter : optionVoters) add(voters, voter.getAsInt());
        }
        poll.remove("participant_ids");
        poll.addProperty("voted", has(voters, userId));
        poll.addProperty("voter_count", voters.size());
        return poll;
    }

    private JsonObject publicPost(JsonObject stored, int userId) {
        JsonObject post = stored.deepCopy();
        String type = string(post, "post_type");
        int id = post.get("id").getAsInt();
        for (String key : new String[]{"user_id", "group_id", "lover_ids", "viewer_ids", "shares", "label_ids", "reactions"}) {
            post.remove(key);
        }
        post.add("user", user(stored.get("user_id").getAsInt()));
        post.addProperty("post_type_v2", type);
        JsonObject group = find("groups", stored.get("group_id").getAsInt());
        if (group != null) post.add("group", publicGroup(group, userId));
        post.addProperty("lovers_count", ids(stored, "lover_ids").size());
        post.addProperty("loved", has(ids(stored, "lover_ids"), userId));
        post.addProperty("viewers_count", ids(stored, "viewer_ids").size());
        post.addProperty("viewed", has(ids(stored, "viewer_ids"), userId));
        post.addProperty("shares_count", ids(stored, "shares").size());
        post.addProperty("comments_count", where(list("comments"), c -> c.get("post_id").getAsInt() == id).size());
        boolean mine = stored.get("user_id").getAsInt() == userId;
        post.addProperty("deletable", mine || isAdmin(userId));
        post.addProperty("editable", mine);
        post.add("edit_status", of("editable", mine, "edited", post.has("edited") && post.get("edited").getAsBoolean()));
        post.addProperty("highlightable", isAdmin(userId));
        post.add("labels", array(where(list("labels"), l -> has(ids(stored, "label_ids"), l.get("id").getAsInt()))));
        JsonObject content = post.has(type) && post.get(type).isJsonObject() ? post.getAsJsonObject(type) : null;
        if (content != null && content.has("user_ids")) content.add("users", users(content.getAsJsonArray("user_ids")));
        if (content != null && content.has("value_ids")) content.add("values", values(content.getAsJsonArray("value_ids")));
        if (content != null && content.has("skill_ids")) content.add("skills", skills(content.getAsJsonArray("skill_ids")));
        // A feeling post's colour goes out without its '#', as the feed's row reads it
        if (content != null && type.equals("feeling")) content.addProperty("color", string(content, "color").replace("#", ""));
        if (content != null && type.equals("group_recognition")) {
            JsonObject target = find("groups", content.get("group_id").getAsInt());
            if (target != null) content.add("group", publicGroup(target, userId));
        }
        if (type.equals("poll")) {
            JsonObject poll = publicPoll(stored.getAsJsonObject("poll"), userId);
            poll.addProperty("participant_count", participants(stored).size());
            post.add("poll", poll);
        }
        return post;
    }

    /** Who a poll asks: those it names, else the members of its group. */
    private JsonArray participants(JsonObject post) {
        JsonObject group = find("groups", post.get("group_id").getAsInt());
        return post.getAsJsonObject("poll").has("participant_ids") ? post.getAsJsonObject("poll").getAsJsonArray("participant_ids")
                : group != null ? ids(group, "member_ids") : allUserIds();
    }

    private JsonObject publicComment(JsonObject stored, int userId) {
        JsonObject comment = stored.deepCopy();
        comment.remove("user_id");
        comment.add("user", user(stored.get("user_id").getAsInt()));
        JsonObject post = find("posts", stored.get("post_id").getAsInt());
        boolean mine = stored.get("user_id").getAsInt() == userId;
        comment.addProperty("deletable", mine || post != null && post.get("user_id").getAsInt() == userId);
        comment.addProperty("editable", mine);
        return comment;
    }

    /** The activity screens route a row by what it opens: the post's type, or a group (pending: a request to join). */
    private JsonObject publicNotification(JsonObject stored) {
        JsonObject notification = stored.deepCopy();
        notification.add("user", user(stored.get("actor_id").getAsInt()));
        String kind = string(stored, "type");
        JsonObject post = find("posts", stored.get("object_id").getAsInt());
        if (kind.equals("join_request") || kind.equals("join_approved") || kind.equals("group_invite")) {
            notification.addProperty("type", "group");
            if (kind.equals("join_request")) notification.addProperty("status", "pending");
        } else if (post != null) {
            String type = string(post, "post_type");
            notification.addProperty("type", type.equals("multiple_media") ? "photos" : !type.equals("media") ? type
                    : string(object(post, "media"), "resource_type").equals("video") ? "video" : "photo");
        }
        return notification;
    }

    /** The post, when it is there and the user may see it. */
    private StandInServer.Answer withPost(StandInServer.Call call, Function<JsonObject, StandInServer.Answer> then) {
        JsonObject post = find("posts", id(call, "id"));
        JsonObject group = post == null ? null : find("groups", post.get("group_id").getAsInt());
        if (post == null || group != null && !canSee(group, me(call))) return error(404, "Post not found");
        return then.apply(post);
    }

    private JsonObject counts(JsonObject post) {
        int id = post.get("id").getAsInt();
        return of("lovers_count", ids(post, "lover_ids").size(), "viewers_count", ids(post, "viewer_ids").size(),
                "shares_count", ids(post, "shares").size(),
                "comments_count", where(list("comments"), c -> c.get("post_id").getAsInt() == id).size());
    }

    private static String text(JsonObject post) {
        JsonObject content = object(post, string(post, "post_type"));
        return string(content, "content") + " " + string(content, "caption") + " " + string(content, "question")
                + " " + string(content, "comment") + " " + string(content, "title");
    }

    // ---- posts

    private void addPostRoutes() {
        on("GET", "posts/{id}", call -> withPost(call, post -> data(publicPost(post, me(call)))));
        on("GET", "posts/{id}/details", call -> withPost(call, post -> data(publicPost(post, me(call)))));
        on("GET", "posts/{id}/summary", call -> withPost(call, post -> data(counts(post))));
        on("GET", "posts/{id}/stats", call -> withPost(call, post -> data(counts(post))));
        on("GET", "posts/{id}/likers", call -> withPost(call, post -> new StandInServer.Answer(200, userPage(ids(post, "lover_ids"), call, null))));
        on("GET", "posts/{id}/viewers", call -> withPost(call, post -> new StandInServer.Answer(200, userPage(ids(post, "viewer_ids"), call, null))));
        on("GET", "posts/{id}/shares", call -> withPost(call, post -> {
            JsonArray shares = new JsonArray();
            for (JsonElement e : ids(post, "shares")) {
                JsonObject share = e.getAsJsonObject().deepCopy();
                share.add("user", user(share.remove("user_id").getAsInt()));
                shares.add(share);
            }
            return data(shares);
        }));
        on("POST", "posts/{id}/love", call -> withPost(call, post -> {
            add(ids(post, "lover_ids"), me(call));
            progress(me(call), "love", post.get("id").getAsInt());
            return data(counts(post));
        }));
        on("POST", "posts/{id}/unlove", call -> withPost(call, post -> {
            remove(ids(post, "lover_ids"), me(call));
            return data(counts(post));
        }));
        on("POST", "posts/{id}/reaction", call -> withPost(call, post -> {
            JsonObject reactions = object(post, "reactions");
            reactions.addProperty(String.valueOf(me(call)), call.query.getOrDefault("reaction", ""));
            post.add("reactions", reactions);
            return data(reactions);
        }));
        on("POST", "posts/{id}/view", call -> withPost(call, post -> {
            add(ids(post, "viewer_ids"), me(call));
            progress(me(call), "post.view", post.get("id").getAsInt());
            return data(counts(post));
        }));
        on("POST", "posts/{id}/notify", call -> withPost(call, post -> {
            if (post.get("user_id").getAsInt() != me(call)) return error(403, "Only the author may remind");
            if (!post.has("poll")) return error(422, "Not a poll");
            JsonObject poll = publicPoll(post.getAsJsonObject("poll"), me(call));
            int notified = 0;
            for (JsonElement participant : participants(post)) {
                boolean voted = false;
                for (JsonElement option : post.getAsJsonObject("poll").getAsJsonArray("poll_options")) {
                    voted |= has(ids(option.getAsJsonObject(), "voter_ids"), participant.getAsInt());
                }
                if (!voted && participant.getAsInt() != me(call)) {
                    notify(participant.getAsInt(), "poll", post.get("id").getAsInt(), me(call),
                            string(call.user, "full_name") + " asks you to vote: " + string(poll, "question"));
                    notified++;
                }
            }
            return data(of("notified", notified));
        }));
        on("POST", "posts/{id}/share", call -> withPost(call, post -> {
            ids(post, "shares").add(of("user_id", me(call), "share_to", string(call.body, "share_to"), "created_at", now()));
            return data(counts(post));
        }));
        on("POST", "posts/{id}/share_token", call -> withPost(call, post -> {
            String token = UUID.randomUUID().toString();
            shareTokens.put(token, call.body);
            return data(of("token", token));
        }));
        on("GET", "posts/view_public", call -> {
            JsonElement payload = shareTokens.get(call.query.getOrDefault("token", ""));
            return payload == null ? error(404, "Link not found") : data(payload);
        });
        on("DELETE", "posts/{id}", call -> withPost(call, post -> {
            if (post.get("user_id").getAsInt() != me(call) && !isAdmin(me(call))) return error(403, "Not your post");
            list("posts").remove(post);
            for (JsonObject comment : where(list("comments"), c -> c.get("post_id").equals(post.get("id")))) {
                list("comments").remove(comment);
            }
            return data(null);
        }));
        on("POST", "posts/{post_id}/highlight", call -> highlight(call, true));
        on("POST", "posts/{post_id}/unhighlight", call -> highlight(call, false));
        on("GET", "feeds", call -> {
            boolean highlighted = Boolean.parseBoolean(call.query.get("highlighted"));
            List<JsonObject> found = where(list("posts"), p -> (!highlighted || p.has("highlighted") && p.get("highlighted").getAsBoolean())
                    && inFeed(p, call.query));
            // Newest first; the popular feed puts the most loved first.
            found.sort((a, b) -> string(b, "created_at").compareTo(string(a, "created_at")));
            if ("popular".equals(call.query.get("feed_type"))) found.sort((a, b) -> ids(b, "lover_ids").size() - ids(a, "lover_ids").size());
            // One page of those the user may see, the page the app asks for (the first without one)
            Integer page = queryInt(call, "page");
            int skip = page != null && page > 1 ? (page - 1) * PAGE : 0;
            JsonArray posts = new JsonArray();
            for (JsonObject post : found) {
                JsonObject group = find("groups", post.get("group_id").getAsInt());
                if (group != null && !canSee(group, me(call))) continue;
                if (skip-- <= 0 && posts.size() < PAGE) posts.add(publicPost(post, me(call)));
            }
            return data(posts);
        });
        on("DELETE", "saved_posts/{post_id}", call -> {
            JsonObject post = find("posts", id(call, "post_id"));
            if (post == null) return error(404, "Post not found");
            remove(ids(post, "saver_ids"), me(call));
            return data(null);
        });
        on("POST", "posts", call -> {
            JsonObject request = object(call.body, "post");
            JsonObject post = newPost(request, me(call));
            if (post == null) return error(422, "Unknown post type " + string(request, "post_type"));
            JsonObject group = find("groups", post.get("group_id").getAsInt());
            if (group == null || !has(ids(group, "member_ids"), me(call))) return error(403, "Not a member of the group");
            list("posts").add(post);
            JsonObject content = post.getAsJsonObject(string(post, "post_type"));
            if (content.has("user_ids")) {
                for (JsonElement receiver : content.getAsJsonArray("user_ids")) {
                    notify(receiver.getAsInt(), "recognition", post.get("id").getAsInt(), me(call),
                            string(call.user, "full_name") + " recognized you");
                }
            }
            return new StandInServer.Answer(201, data(publicPost(post, me(call))).body);
        });
        on("PATCH", "posts/{post_id}", call -> {
            JsonObject post = find("posts", id(call, "post_id"));
            if (post == null) return error(404, "Post not found");
            if (post.get("user_id").getAsInt() != me(call)) return error(403, "Not your post");
            JsonObject request = object(call.body, "post");
            JsonObject edit = object(request, "edit_attributes");
            // A post of a type the app does not know keeps its text in its media
            JsonObject content = post.getAsJsonObject(post.has(string(post, "post_type")) ? string(post, "post_type") : "media");
            String field = content.has("content") ? "content" : content.has("comment") ? "comment" : content.has("question") ? "question" : "caption";
            if (edit.has("caption")) content.add(field, edit.get("caption"));
            if (edit.has("meta_mentions")) content.add("meta_mentions", edit.get("meta_mentions"));
            if (request.has("label_ids")) post.add("label_ids", request.get("label_ids"));
            post.addProperty("edited", true);
            return data(publicPost(post, me(call)));
        });
    }

    /** Whether a post passes the feed list's filters: group, post type, hashtag, label, employee and feed type. */
    private static boolean inFeed(JsonObject post, Map<String, String> query) {
        String type = string(post, "post_type");
        String postType = query.get("post_type");
        String feedType = query.getOrDefault("feed_type", "");
        String user = query.get("user_id");
        if (query.containsKey("group_id") && !query.get("group_id").equals(post.get("group_id").getAsString())) return false;
        if (postType != null && !postType.equals("all") && !postType.equals(type)) return false;
        if (query.containsKey("label_id") && !has(ids(post, "label_ids"), Integer.parseInt(query.get("label_id")))) return false;
        if (query.containsKey("hashtag")) {
            boolean tagged = false;
            for (JsonElement tag : ids(post, "hashtags")) tagged |= string(tag.getAsJsonObject(), "title").equalsIgnoreCase(query.get("hashtag"));
            if (!tagged) return false;
        }
        switch (feedType) {
            case "recent_without_feeling":
                return !type.equals("feeling");
            case "recognition_received":
                return type.equals("recognition") && user != null && has(ids(post.getAsJsonObject("recognition"), "user_ids"), Integer.parseInt(user));
            case "feeling":
                return type.equals("feeling") && user != null && user.equals(post.get("user_id").getAsString());
            case "saved":
                return user != null && post.has("saver_ids") && has(post.getAsJsonArray("saver_ids"), Integer.parseInt(user));
            default:
                return user == null || user.equals(post.get("user_id").getAsString());
        }
    }

    private StandInServer.Answer highlight(StandInServer.Call call, boolean highlighted) {
        JsonObject post = find("posts", id(call, "post_id"));
        if (post == null) return error(404, "Post not found");
        if (!isAdmin(me(call))) return error(403, "Admins only");
        post.addProperty("highlighted", highlighted);
        return data(publicPost(post, me(call)));
    }

    /** A stored post from the composer's request, or null for a type the server doesn't know. */
    private JsonObject newPost(JsonObject request, int userId) {
        String type = string(request, "post_type");
        JsonObject content;
        JsonObject attributes = object(request, type + "_attributes");
        switch (type) {
            case "thought":
                content = of("content", string(attributes, "caption"));
                break;
            case "media":
            case "attachment":
            case "link":
                content = of("caption", string(attributes, "caption"));
                if (type.equals("media")) {
                    JsonObject video = object(attributes, "video_attributes");
                    content = of("caption", string(attributes, "caption"), "secure_url", string(attributes, "secure_url"),
                            "width", attributes.get("width"), "height", attributes.get("height"),
                            "resource_type", video.has("secure_url") ? "video" : "image");
                    if (video.has("secure_url")) content.add("video", of("secure_url", video.get("secure_url"),
                            "width", video.get("width"), "height", video.get("height"), "resource_type", "video"));
                } else if (type.equals("attachment")) {
                    String url = attributes.has("file_url") && attributes.getAsJsonArray("file_url").size() > 0
                            ? attributes.getAsJsonArray("file_url").get(0).getAsString() : "";
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    byte[] bytes = server.getFiles().get(url.substring(url.indexOf("uploads/files/") + "uploads/files/".length()));
                    content.addProperty("secure_url", url);
                    content.addProperty("file_name", name);
                    content.addProperty("file_type", name.substring(name.lastIndexOf('.') + 1));
                    content.addProperty("file_size", bytes == null ? 0 : bytes.length);
                } else {
                    JsonObject info = urlInfo(string(attributes, "url_link"));
                    content.addProperty("url", string(attributes, "url_link"));
                    content.add("title", info.get("title"));
                    content.addProperty("description", string(attributes, "url_desc"));
                    content.addProperty("domain", string(attributes, "url_domain").isEmpty() ? string(info, "domain") : string(attributes, "url_domain"));
                    content.addProperty("image_url", string(attributes, "image_url"));
                }
                break;
            case "multiple_media":
                content = of("caption", string(attributes, "caption"), "resources", attributes.has("resources") ? attributes.get("resources") : new JsonArray());
                break;
            case "poll":
                List<JsonObject> polls = polls();
                List<JsonObject> options = new ArrayList<>();
                for (JsonObject poll : polls) options.addAll(where(poll.getAsJsonArray("poll_options"), o -> true));
                JsonArray pollOptions = new JsonArray();
                int optionId = nextId(options);
                for (JsonElement option : attributes.has("poll_options_attributes") ? attributes.getAsJsonArray("poll_options_attributes") : new JsonArray()) {
                    pollOptions.add(of("id", optionId++, "option", string(option.getAsJsonObject(), "option"), "voter_ids", new JsonArray()));
                }
                content = of("id", nextId(polls), "question", string(attributes, "question"), "expiration", string(attributes, "expiration"),
                        "type", "poll", "poll_options", pollOptions);
                if (attributes.has("participation")) content.add("participant_ids", attributes.get("participation"));
                break;
            case "feeling":
                JsonObject feeling = find("feelings", attributes.has("feeling_type_id") ? attributes.get("feeling_type_id").getAsInt() : 0);
                if (feeling == null) return null;
                content = of("id", feeling.get("id"), "title", feeling.get("title"), "color", feeling.get("color"),
                        "sticker_url", feeling.get("sticker_url"), "reason", string(attributes, "feeling_reason"));
                break;
            case "recognition":
            case "group_recognition":
                content = of("comment", string(attributes, "caption"), "image_url", string(attributes, "image_url"),
                        "value_ids", attributes.has("value_ids") ? attributes.get("value_ids") : new JsonArray());
                if (attributes.has("skill_ids")) content.add("skill_ids", attributes.get("skill_ids"));
                if (type.equals("recognition")) content.add("user_ids", attributes.has("user_ids") ? attributes.get("user_ids") : new JsonArray());
                else content.addProperty("group_id", attributes.has("group_id") ? attributes.get("group_id").getAsInt() : -1);
                break;
            default:
                return null;
        }
        if (attributes.has("meta_mentions")) content.add("meta_mentions", attributes.get("meta_mentions"));
        JsonArray hashtags = new JsonArray();
        Matcher tag = Pattern.compile("#(\\w+)").matcher(text(of("post_type", type, type, content)));
        while (tag.find()) hashtags.add(hashtag(tag.group(1)));
        JsonObject post = of("id", nextId(where(list("posts"), p -> true)), "post_type", type, "user_id", userId,
                "group_id", request.has("group_id") && !request.get("group_id").isJsonNull() ? request.get("group_id").getAsInt() : -1,
                "created_at", now(), type, content, "lover_ids", new JsonArray(), "viewer_ids", new JsonArray(),
                "shares", new JsonArray(), "label_ids", request.has("label_ids") ? request.get("label_ids") : new JsonArray(),
                "hashtags", hashtags, "anonymous", request.has("anonymous") && request.get("anonymous").getAsBoolean());
        if (request.has("tagged_users")) post.add("tagged_users", users(request.getAsJsonArray("tagged_users")));
        return post;
    }

    private JsonObject hashtag(String title) {
        for (JsonObject hashtag : where(list("hashtags"), h -> string(h, "title").equalsIgnoreCase(title))) return hashtag;
        JsonObject hashtag = of("id", nextId(where(list("hashtags"), h -> true)), "title", title.toLowerCase());
        list("hashtags").add(hashtag);
        return hashtag;
    }

    private JsonObject urlInfo(String url) {
        String host = url.replaceFirst("^\\w+://", "").replaceFirst("[/?#].*$", "");
        String path = url.replaceFirst("^\\w+://[^/]*", "").replaceAll("/+$", "");
        String title = path.isEmpty() ? host : path.substring(path.lastIndexOf('/') + 1);
        return of("title", title, "description", "", "domain", host, "image_url", "", "uri", url);
    }

    // ---- comments and polls

    /** Every poll: those of poll posts and the survey questions. */
    private List<JsonObject> polls() {
        List<JsonObject> polls = new ArrayList<>();
        for (JsonObject post : where(list("posts"), p -> p.has("poll"))) polls.add(post.getAsJsonObject("poll"));
        for (JsonElement survey : list("surveys")) polls.addAll(where(ids(survey.getAsJsonObject(), "questions"), q -> true));
        return polls;
    }

    private void addCommentAndPollRoutes() {
        on("GET", "posts/{id}/comments", call -> withPost(call, post -> {
            List<JsonObject> comments = where(list("comments"), c -> c.get("post_id").equals(post.get("id")));
            JsonArray page = new JsonArray();
            for (JsonObject comment : before(comments, queryInt(call, "last_id"))) page.add(publicComment(comment, me(call)));
            return data(page);
        }));
        on("POST", "posts/{id}/comments", call -> withPost(call, post -> comment(call, post, null)));
        on("POST", "posts/{id}/comments/{comment_id}/replies", call -> withPost(call, post -> {
            JsonObject parent = find("comments", id(call, "comment_id"));
            if (parent == null || !parent.get("post_id").equals(post.get("id"))) return error(404, "Comment not found");
            return comment(call, post, parent.get("id").getAsInt());
        }));
        on("DELETE", "posts/{id}/comments/{comment_id}", call -> withPost(call, post -> {
            JsonObject comment = find("comments", id(call, "comment_id"));
            if (comment == null || !comment.get("post_id").equals(post.get("id"))) return error(404, "Comment not found");
            if (!publicComment(comment, me(call)).get("deletable").getAsBoolean()) return error(403, "Not your comment");
            list("comments").remove(comment);
            return data(null);
        }));
        on("POST", "poll/{poll_id}/vote/{option_id}", call -> {
            JsonObject poll = null;
            for (JsonObject candidate : polls()) {
                if (candidate.get("id").getAsInt() == id(call, "poll_id")) poll = candidate;
            }
            if (poll == null) return error(404, "Poll not found");
            if (!string(poll, "expiration").isEmpty() && string(poll, "expiration").compareTo(now()) < 0) {
                return error(422, "The poll has ended");
            }
            JsonObject chosen = null;
            for (JsonObject option : where(poll.getAsJsonArray("poll_options"), o -> o.get("id").getAsInt() == id(call, "option_id"))) {
                chosen = option;
            }
            if (chosen == null) return error(404, "Option not found");
            // A vote again moves the user's vote to the option chosen now
            boolean votedBefore = false;
            for (JsonElement option : poll.getAsJsonArray("poll_options")) {
                votedBefore |= has(ids(option.getAsJsonObject(), "voter_ids"), me(call));
                remove(ids(option.getAsJsonObject(), "voter_ids"), me(call));
            }
            add(ids(chosen, "voter_ids"), me(call));
            boolean correct = !string(poll, "answer").isEmpty() && string(poll, "answer").equals(string(chosen, "option"));
            int points = correct && !votedBefore && poll.has("question_point") ? poll.get("question_point").getAsInt() : 0;
            addPoints(call.user, points);
            // Answering a quiz's question counts for the mission task naming that quiz
            for (JsonElement survey : list("surveys")) {
                if (ids(survey.getAsJsonObject(), "questions").contains(poll)) progress(me(call), "quiz.answer", survey.getAsJsonObject().get("id").getAsInt());
            }
            return data(of("id", chosen.get("id"), "user_id", me(call), "poll_id", poll.get("id"), "poll_option_id", chosen.get("id"),
                    "is_correct_option", correct ? 1 : 0, "point_earned", points, "total_point", call.user.get("current_points")));
        });
    }

    private StandInServer.Answer comment(StandInServer.Call call, JsonObject post, Integer parentId) {
        JsonObject request = object(call.body, "comment");
        if (string(request, "content").trim().isEmpty()) return error(422, "Comment can't be blank");
        JsonObject comment = of("id", nextId(where(list("comments"), c -> true)), "post_id", post.get("id"),
                "user_id", me(call), "content", string(request, "content"), "created_at", now(),
                "meta_mentions", request.has("meta_mentions") ? request.get("meta_mentions") : new JsonArray(),
                "admin_comment", request.has("admin_comment") && request.get("admin_comment").getAsBoolean());
        if (parentId != null) comment.addProperty("parent_id", parentId);
        list("comments").add(comment);
        progress(me(call), "comment", post.get("id").getAsInt());
        notify(post.get("user_id").getAsInt(), "comment", post.get("id").getAsInt(), me(call),
                string(call.user, "full_name") + " commented on your post");
        return new StandInServer.Answer(201, data(publicComment(comment, me(call))).body);
    }

    // ---- groups

    /** The group, when it is there and the user may see it; admin asks that the user be one of its admins. */
    private StandInServer.Answer withGroup(StandInServer.Call call, boolean admin, Function<JsonObject, StandInServer.Answer> then) {
        JsonObject group = group(id(call, "id"), me(call));
        if (group == null) return error(404, "Group not found");
        if (admin && !has(ids(group, "admin_ids"), me(call))) return error(403, "Group admins only");
        return then.apply(group);
    }

    private JsonArray groupList(Predicate<JsonObject> test, int userId) {
        JsonArray groups = new JsonArray();
        for (JsonObject group : where(list("groups"), test)) {
            if (canSee(group, userId)) groups.add(publicGroup(group, userId));
        }
        return groups;
    }

    private void addGroupRoutes() {
        on("GET", "groups/v2", call -> data(groupList(g -> g.get("id").getAsInt() > 0, me(call))));
        on("GET", "groups/postables", call -> data(groupList(g -> has(ids(g, "member_ids"), me(call)), me(call))));
        on("POST", "groups", call -> {
            JsonObject request = object(call.body, "group");
            if (string(request, "name").trim().isEmpty()) return error(422, "Name can't be blank");
            JsonArray members = request.has("all") && request.get("all").getAsBoolean() ? allUserIds()
                    : request.has("member_ids") ? request.getAsJsonArray("member_ids").deepCopy() : new JsonArray();
            add(members, me(call));
            JsonArray admins = new JsonArray();
            admins.add(me(call));
            JsonObject group = of("id", nextId(where(list("groups"), g -> true)), "name", request.get("name"),
                    "description", string(request, "description"), "group_type", string(request, "group_type").isEmpty() ? "open" : string(request, "group_type"),
                    "created_at", now(), "creator_id", me(call), "member_ids", members, "admin_ids", admins,
                    "subscriber_ids", members.deepCopy());
            if (request.has("group_picture_attributes")) group.add("group_picture", request.get("group_picture_attributes"));
            list("groups").add(group);
            return new StandInServer.Answer(201, data(publicGroup(group, me(call))).body);
        });
        on("GET", "groups/{id}", call -> withGroup(call, false, group -> data(publicGroup(group, me(call)))));
        on("GET", "groups/{id}/information", call -> withGroup(call, false, group -> data(publicGroup(group, me(call)))));
        on("GET", "groups/{id}/last_posts", call -> {
            JsonArray lastPosts = new JsonArray();
            for (JsonObject group : where(list("groups"), g -> id(call, "id") == -1 ? has(ids(g, "member_ids"), me(call)) : g.get("id").getAsInt() == id(call, "id"))) {
                JsonObject last = lastPost(group.get("id").getAsInt());
                if (last != null && canSee(group, me(call))) lastPosts.add(of("group_id", group.get("id"), "last_post", last));
            }
            return data(lastPosts);
        });
        for (String[] members : new String[][]{{"members", "member_ids"}, {"moderators", "admin_ids"}, {"admins", "admin_ids"},
                {"invitees", "invitee_ids"}, {"pending_members", "pending_ids"}}) {
            on("GET", "groups/{id}/" + members[0], call -> withGroup(call, false, group ->
                    new StandInServer.Answer(200, userPage(ids(group, members[1]), call, null))));
        }
        on("GET", "groups/{id}/search_members_v2", call -> withGroup(call, false, group ->
                new StandInServer.Answer(200, userPage(ids(group, "member_ids"), call, call.query.getOrDefault("q", "")))));
        on("GET", "groups/{id}/employees", call -> withGroup(call, false, group -> {
            JsonArray outside = new JsonArray();
            for (JsonElement id : allUserIds()) if (!has(ids(group, "member_ids"), id.getAsInt())) outside.add(id);
            return data(users(outside));
        }));
        on("GET", "groups/{id}/employee_directory", call -> withGroup(call, false, group -> data(users(allUserIds()))));
        on("PATCH", "groups/{id}", call -> withGroup(call, true, group -> {
            JsonObject request = object(call.body, "group");
            for (String key : new String[]{"name", "description", "group_type"}) {
                if (request.has(key) && !request.get(key).isJsonNull()) group.add(key, request.get(key));
            }
            if (request.has("group_picture_attributes")) group.add("group_picture", request.get("group_picture_attributes"));
            return data(publicGroup(group, me(call)));
        }));
        on("POST", "groups/{id}/reset_configuration", call -> withGroup(call, true, group -> {
            group.remove("feed_tabs_config");
            return data(publicGroup(group, me(call)));
        }));
        on("POST", "groups/{id}/join_group", call -> withGroup(call, false, group -> {
            int me = me(call);
            if (has(ids(group, "blocked_ids"), me)) return error(403, "You can't join this group");
            boolean invited = has(ids(group, "invitee_ids"), me);
            if (string(group, "group_type").equals("open") || invited) {
                add(ids(group, "member_ids"), me);
                remove(ids(group, "invitee_ids"), me);
                remove(ids(group, "pending_ids"), me);
            } else if (!has(ids(group, "member_ids"), me)) {
                add(ids(group, "pending_ids"), me);
                for (JsonElement admin : ids(group, "admin_ids")) {
                    notify(admin.getAsInt(), "join_request", group.get("id").getAsInt(), me,
                            string(call.user, "full_name") + " asks to join " + string(group, "name"));
                }
            }
            return data(publicGroup(group, me));
        }));
        on("POST", "groups/{id}/leave_group", call -> withGroup(call, false, group -> {
            for (String key : new String[]{"member_ids", "admin_ids", "pending_ids", "subscriber_ids"}) remove(ids(group, key), me(call));
            return data(publicGroup(group, me(call)));
        }));
        on("POST", "groups/{id}/subscribe", call -> withGroup(call, false, group -> {
            if (!has(ids(group, "member_ids"), me(call))) return error(403, "Members only");
            add(ids(group, "subscriber_ids"), me(call));
            return data(publicGroup(group, me(call)));
        }));
        on("POST", "groups/{id}/unsubscribe", call -> withGroup(call, false, group -> {
            remove(ids(group, "subscriber_ids"), me(call));
            return data(publicGroup(group, me(call)));
        }));
        on("POST", "groups/{id}/invite", call -> withGroup(call, false, group -> {
            if (!has(ids(group, "member_ids"), me(call))) return error(403, "Members only");
            JsonArray targets = call.body != null && call.body.has("all") && call.body.get("all").getAsBoolean() ? allUserIds()
                    : call.body != null && call.body.has("target_ids") ? call.body.getAsJsonArray("target_ids") : new JsonArray();
            for (JsonElement target : targets) {
                if (has(ids(group, "member_ids"), target.getAsInt()) || find("users", target.getAsInt()) == null) continue;
                add(ids(group, "invitee_ids"), target.getAsInt());
                notify(target.getAsInt(), "group_invite", group.get("id").getAsInt(), me(call),
                        string(call.user, "full_name") + " invites you to " + string(group, "name"));
            }
            return data(publicGroup(group, me(call)));
        }));
        on("POST", "groups/{id}/requests/{user_id}/approve", call -> withGroup(call, true, group -> request(call, group, true)));
        on("POST", "groups/{id}/requests/{user_id}/decline", call -> withGroup(call, true, group -> request(call, group, false)));
        on("POST", "groups/{id}/members/{user_id}/make_admin", call -> withGroup(call, true, group -> {
            if (!has(ids(group, "member_ids"), id(call, "user_id"))) return error(404, "Not a member");
            add(ids(group, "admin_ids"), id(call, "user_id"));
            return data(publicGroup(group, me(call)));
        }));
        on("POST", "groups/{id}/members/{user_id}/block", call -> withGroup(call, true, group -> {
            for (String key : new String[]{"member_ids", "admin_ids", "pending_ids", "subscriber_ids", "invitee_ids"}) {
                remove(ids(group, key), id(call, "user_id"));
            }
            add(ids(group, "blocked_ids"), id(call, "user_id"));
            return data(publicGroup(group, me(call)));
        }));
        on("DELETE", "groups/{id}/members/{user_id}", call -> withGroup(call, true, group -> {
            if (!has(ids(group, "member_ids"), id(call, "user_id"))) return error(404, "Not a member");
            for (String key : new String[]{"member_ids", "admin_ids", "subscriber_ids"}) remove(ids(group, key), id(call, "user_id"));
            return data(publicGroup(group, me(call)));
        }));
    }

    private StandInServer.Answer request(StandInServer.Call call, JsonObject group, boolean approve) {
        int userId = id(call, "user_id");
        if (!has(ids(group, "pending_ids"), userId)) return error(404, "No such request");
        remove(ids(group, "pending_ids"), userId);
        if (approve) {
            add(ids(group, "member_ids"), userId);
            notify(userId, "join_approved", group.get("id").getAsInt(), me(call), "You joined " + string(group, "name"));
        }
        return data(publicGroup(group, me(call)));
    }

    // ---- users

    private void addUserRoutes() {
        on("GET", "users/{id}", call -> {
            JsonObject stored = find("users", id(call, "id"));
            if (stored == null) return error(404, "User not found");
            int userId = stored.get("id").getAsInt();
            JsonObject profile = server.publicUser(stored);
            List<JsonObject> posts = where(list("posts"), p -> p.get("user_id").getAsInt() == userId && inPeriod(p, call));
            int given = 0;
            int feelings = 0;
            for (JsonObject post : posts) {
                given += string(post, "post_type").endsWith("recognition") ? 1 : 0;
                feelings += string(post, "post_type").equals("feeling") ? 1 : 0;
            }
            int received = where(list("posts"), p -> has(ids(object(p, "recognition"), "user_ids"), userId) && inPeriod(p, call)).size();
            profile.addProperty("recognition_given", given);
            profile.addProperty("recognition_received", received);
            profile.add("activities", of("feeling", feelings, "recognition", received, "posts", posts.size(),
                    "saved_posts", where(list("posts"), p -> has(ids(p, "saver_ids"), userId)).size()));
            int tasks = 0;
            for (JsonElement mission : list("missions")) tasks += ids(mission.getAsJsonObject(), "tasks").size();
            profile.addProperty("received_task", tasks);
            profile.addProperty("finished_task", where(list("missions_users_tasks"),
                    t -> t.get("user_id").getAsInt() == userId && !string(t, "completed_at").isEmpty()).size());
            profile.add("all_time_points", profile.get("current_points"));
            return data(profile);
        });
        on("PATCH", "users/update", call -> {
            JsonObject request = object(call.body, "user");
            for (Map.Entry<String, JsonElement> field : request.entrySet()) {
                if (field.getValue().isJsonNull()) continue;
                call.user.add(field.getKey().replace("_attributes", ""), field.getValue());
            }
            if (request.has("title")) call.user.add("job_title", request.get("title"));
            if (!request.has("full_name") && (request.has("first_name") || request.has("last_name"))) {
                call.user.addProperty("full_name", (string(call.user, "first_name") + " " + string(call.user, "last_name")).trim());
            }
            return data(server.publicUser(call.user));
        });
        on("GET", "search_users_new", call -> new StandInServer.Answer(200, userPage(allUserIds(), call, call.query.getOrDefault("q", ""))));
    }

    // ---- notifications, search, lists of the organization, uploads, missions

    private void addOtherRoutes() {
        on("GET", "notifications", call -> {
            JsonArray page = new JsonArray();
            for (JsonObject notification : before(where(list("notifications"), n -> n.get("user_id").getAsInt() == me(call)), queryInt(call, "last_id"))) {
                page.add(publicNotification(notification));
            }
            return data(page);
        });
        on("POST", "notifications/{id}/read", call -> mark(call, "read", n -> n.get("id").getAsInt() == id(call, "id")));
        on("POST", "notifications/read_all", call -> mark(call, "read", n -> queryInt(call, "last_id") == null || n.get("id").getAsInt() <= queryInt(call, "last_id")));
        on("POST", "notifications/{id}/see", call -> mark(call, "seen", n -> n.get("id").getAsInt() == id(call, "id")));
        on("DELETE", "notifications/unseen/{id}", call -> mark(call, "seen", n -> n.get("id").getAsInt() <= id(call, "id")));
        on("GET", "notifications/unseen/count", call -> data(new JsonPrimitive(where(list("notifications"),
                n -> n.get("user_id").getAsInt() == me(call) && !n.get("seen").getAsBoolean()).size())));
        on("GET", "search", call -> {
            String q = call.query.getOrDefault("q", "").toLowerCase();
            Integer groupId = queryInt(call, "group_id");
            JsonArray page = new JsonArray();
            List<JsonObject> found = where(list("posts"), p -> text(p).toLowerCase().contains(q)
                    && (groupId == null || p.get("group_id").getAsInt() == groupId)
                    && (find("groups", p.get("group_id").getAsInt()) == null || canSee(find("groups", p.get("group_id").getAsInt()), me(call))));
            JsonObject searchMetadata = new JsonObject();
            searchMetadata.addProperty("total", found.size());
            for (JsonObject post : before(found, queryInt(call, "last_id"))) {
                JsonObject hit = publicPost(post, me(call));
                hit.add("search_metadata", searchMetadata);
                page.add(hit);
            }
            return data(page);
        });
        on("GET", "search_groups", call -> {
            String q = call.query.getOrDefault("q", "").toLowerCase();
            Integer lastId = queryInt(call, "last_id");
            JsonArray groups = groupList(g -> g.get("id").getAsInt() > 0 && string(g, "name").toLowerCase().contains(q)
                    && (lastId == null || g.get("id").getAsInt() > lastId), me(call));
            Integer limit = queryInt(call, "limit");
            while (groups.size() > (limit != null && limit > 0 ? limit : PAGE)) groups.remove(groups.size() - 1);
            return data(groups);
        });
        on("GET", "search_hashtags", call -> {
            String q = call.query.getOrDefault("q", "").replace("#", "").toLowerCase();
            Integer lastId = queryInt(call, "last_id");
            return data(array(where(list("hashtags"), h -> string(h, "title").toLowerCase().startsWith(q)
                    && (lastId == null || h.get("id").getAsInt() > lastId))));
        });
        on("GET", "feelings", call -> {
            JsonArray feelings = new JsonArray();
            for (JsonElement e : list("feelings")) {
                JsonObject feeling = e.getAsJsonObject().deepCopy();
                feeling.remove("reasons");
                feeling.remove("stickers");
                feelings.add(feeling);
            }
            return data(feelings);
        });
        on("GET", "feelings/{id}/reasons", call -> {
            JsonObject feeling = find("feelings", id(call, "id"));
            if (feeling == null) return error(404, "Feeling not found");
            JsonArray reasons = new JsonArray();
            for (JsonElement reason : ids(feeling, "reasons")) reasons.add(of("id", reasons.size() + 1, "title", reason, "reason", reason));
            return data(reasons);
        });
        on("GET", "feelings/{id}/stickers", call -> {
            JsonObject feeling = find("feelings", id(call, "id"));
            if (feeling == null) return error(404, "Feeling not found");
            JsonArray stickers = new JsonArray();
            for (JsonElement url : ids(feeling, "stickers")) stickers.add(of("id", stickers.size() + 1, "secure_url", url));
            return data(stickers);
        });
        on("GET", "labels", call -> data(array(where(list("labels"), l -> {
            String type = string(l, "label_type");
            return type.equals("admin") ? Boolean.parseBoolean(call.query.get("admin_label"))
                    : !type.equals("announcement") || Boolean.parseBoolean(call.query.get("announcement_label"));
        }))));
        on("GET", "values", call -> {
            // A value kept for some groups shows where the group, or one of the users, is in one of them
            Integer groupId = queryInt(call, "group_id");
            String userIds = call.query.getOrDefault("user_ids[]", "");
            return data(array(where(list("values"), v -> {
                if (!v.has("group_ids")) return true;
                for (JsonElement g : v.getAsJsonArray("group_ids")) {
                    JsonObject group = find("groups", g.getAsInt());
                    if (groupId != null && g.getAsInt() == groupId) return true;
                    for (String userId : userIds.isEmpty() ? new String[0] : userIds.split(",")) {
                        if (group != null && has(ids(group, "member_ids"), Integer.parseInt(userId))) return true;
                    }
                }
                return false;
            })));
        });
        on("GET", "skills", call -> data(list("skills")));
        on("GET", "config/recognition", call -> data(state.get("recognition_config")));
        on("GET", "organizations/information", call -> {
            JsonObject organization = call.user.has("organization_id") ? find("organizations", call.user.get("organization_id").getAsInt()) : null;
            if (organization == null) return error(404, "Organization not found");
            JsonObject about = organization.deepCopy();
            for (JsonObject more : where(list("about"), a -> a.get("organization_id").equals(organization.get("id")))) {
                for (Map.Entry<String, JsonElement> field : more.entrySet()) about.add(field.getKey(), field.getValue());
            }
            about.add("values", list("values"));
            return data(about);
        });
        on("GET", "helper/crawler", call -> data(urlInfo(call.query.getOrDefault("url", ""))));
        on("GET", "surveys", call -> {
            Integer usageId = queryInt(call, "usage_id");
            JsonArray surveys = new JsonArray();
            for (JsonObject survey : where(list("surveys"), s -> usageId == null || s.get("usage_id").getAsInt() == usageId)) {
                surveys.add(publicSurvey(survey, me(call)));
            }
            return data(surveys);
        });
        on("GET", "surveys/{id}", call -> {
            JsonObject survey = find("surveys", id(call, "id"));
            return survey == null ? error(404, "Survey not found") : data(publicSurvey(survey, me(call)));
        });
        // Signed upload addresses point at this server, which keeps what is put there
        on("GET", "uploads/aws_sign", call -> data(sign(call.query.get("file_type"), "." + call.query.get("file_format"))));
        on("GET", "uploads/aws_sign_attachment", call -> data(sign(call.query.get("file_type"), "/" + call.query.get("file_name"))));
        on("GET", "uploads/aws_sign_video", call -> data(of("video", sign(call.query.get("file_type"), "." + call.query.get("file_format")),
                "thumbnail", sign(call.query.get("file_type"), ".jpg"))));
        on("POST", "uploads/aws_sign_multiple_media", call -> {
            JsonArray signs = new JsonArray();
            for (JsonElement file : call.body != null && call.body.has("files") ? call.body.getAsJsonArray("files") : new JsonArray()) {
                signs.add(sign(string(file.getAsJsonObject(), "file_type"), "." + string(file.getAsJsonObject(), "file_format")));
            }
            return data(signs);
        });
        on("GET", "missions", call -> {
            int userId = queryInt(call, "user_id") != null ? queryInt(call, "user_id") : me(call);
            String wanted = call.query.getOrDefault("state", "");
            JsonArray missions = new JsonArray();
            for (JsonElement e : list("missions")) {
                JsonObject mission = e.getAsJsonObject().deepCopy();
                int left = 0;
                for (JsonElement task : ids(mission, "tasks")) {
                    JsonObject done = userTask(task.getAsJsonObject(), userId, false);
                    left += done == null || string(done, "completed_at").isEmpty() ? 1 : 0;
                }
                mission.remove("tasks");
                mission.addProperty("tasks_left", left);
                boolean ended = string(mission, "ends_at").compareTo(now()) < 0;
                String status = left == 0 ? "completed" : ended ? "expired" : "ongoing";
                if (wanted.isEmpty() || wanted.equals(status)) missions.add(mission);
            }
            return data(missions);
        });
        on("GET", "missions/{missions_id}/tasks", call -> {
            JsonObject mission = find("missions", id(call, "missions_id"));
            if (mission == null) return error(404, "Mission not found");
            int userId = queryInt(call, "user_id") != null ? queryInt(call, "user_id") : me(call);
            JsonArray tasks = new JsonArray();
            for (JsonElement e : ids(mission, "tasks")) {
                JsonObject task = e.getAsJsonObject().deepCopy();
                task.add("mission_group_id", mission.get("id"));
                JsonObject done = userTask(e.getAsJsonObject(), userId, false);
                // The task's count as the mission screen reads it: none done yet is 0, an unfinished one has no completed_at
                done = done == null ? of("repetition_count", 0) : done.deepCopy();
                if (string(done, "completed_at").isEmpty()) done.remove("completed_at");
                task.add("missions_users_tasks", done);
                tasks.add(task);
            }
            return data(tasks);
        });
        on("GET", "missions/tasks", call -> {
            int userId = queryInt(call, "user_id") != null ? queryInt(call, "user_id") : me(call);
            boolean completed = call.query.getOrDefault("state", "completed").equals("completed");
            JsonArray history = new JsonArray();
            for (JsonElement mission : list("missions")) {
                for (JsonElement e : ids(mission.getAsJsonObject(), "tasks")) {
                    JsonObject done = userTask(e.getAsJsonObject(), userId, false);
                    if (done != null && string(done, "completed_at").isEmpty() != completed) {
                        JsonObject task = e.getAsJsonObject();
                        history.add(of("id", task.get("id"), "name", task.get("name"), "point", task.get("point"), "missions_users_tasks", done));
                    }
                }
            }
            return data(history);
        });
    }

    /** Whether the post was made in the period asked for (period_begin to period_end, days), if one is. */
    private static boolean inPeriod(JsonObject post, StandInServer.Call call) {
        String day = string(post, "created_at").substring(0, 10);
        return day.compareTo(call.query.getOrDefault("period_begin", "")) >= 0 && day.compareTo(call.query.getOrDefault("period_end", "9")) <= 0;
    }

    private StandInServer.Answer mark(StandInServer.Call call, String flag, Predicate<JsonObject> which) {
        List<JsonObject> marked = where(list("notifications"), n -> n.get("user_id").getAsInt() == me(call) && which.test(n));
        for (JsonObject notification : marked) notification.addProperty(flag, true);
        return marked.isEmpty() ? error(404, "Notification not found") : data(of("count", marked.size()));
    }

    private JsonObject publicSurvey(JsonObject stored, int userId) {
        JsonObject survey = stored.deepCopy();
        JsonArray questions = new JsonArray();
        for (JsonElement question : ids(stored, "questions")) {
            JsonObject poll = publicPoll(question.getAsJsonObject(), userId);
            // The right answer shows once the user has answered
            if (!poll.get("voted").getAsBoolean()) poll.remove("answer");
            questions.add(poll);
        }
        survey.add("questions", questions);
        return survey;
    }

    private JsonObject sign(String folder, String suffix) {
        String url = server.getBaseUrl() + "uploads/files/" + (folder == null || folder.isEmpty() ? "" : folder + "/") + UUID.randomUUID() + suffix;
        return of("presigned_url", url, "secure_url", url);
    }
}
