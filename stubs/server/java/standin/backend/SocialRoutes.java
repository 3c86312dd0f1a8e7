// Stand-in for the app's backend, written for this build.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/**
 * Hotel timelines: posts with media, likes, flags and threaded comments, the guest's social
 * notifications, and the front-line discovery calls (nearby hotels, all posts, map search,
 * hotel page).
 */
final class SocialRoutes {

    private static final String POST = "mobile/{hotel}/post/{post}";
    private static final String COMMENT = "mobile/{hotel}/comment/{comment}";

    private final Store store;

    SocialRoutes(Store store) {
        this.store = store;
    }

    void addTo(BackendStandIn b) {
        b.user("GET", "mobile/near-by-hotels", this::nearBy);
        b.user("GET", "mobile/frontline/hotel/posts", this::frontline);
        b.user("GET", "mobile/property/{hotel}/show", this::hotelPage);
        b.user("GET", "mobile/api/v1/hotels/{hotel}/social-post-allowed", this::hotelPage);
        b.user("GET", "mobile/properties/map-view", this::mapView);
        b.user("GET", "mobile/{hotel}/notifications", this::notifications);
        b.user("GET", "mobile/{hotel}/posts", this::posts);
        b.user("POST", "mobile/{hotel}/post/create", this::create);
        b.user("GET", POST, this::post);
        b.user("POST", POST + "/update", this::update);
        b.user("DELETE", POST + "/delete", this::delete);
        b.user("PUT", POST + "/like", x -> mark(x, true, true));
        b.user("PUT", POST + "/unlike", x -> mark(x, true, false));
        b.user("PUT", POST + "/flag", x -> mark(x, false, true));
        b.user("PUT", POST + "/unflag", x -> mark(x, false, false));
        b.user("GET", POST + "/comments", this::comments);
        b.user("POST", POST + "/comment", this::comment);
        b.user("POST", COMMENT + "/reply", this::reply);
        b.user("PUT", COMMENT + "/update", this::editComment);
        b.user("PUT", COMMENT + "/flag", x -> markComment(x, false, true));
        b.user("PUT", COMMENT + "/unflag", x -> markComment(x, false, false));
        b.user("PUT", POST + "/comment/{comment}/like", x -> markComment(x, true, true));
        b.user("PUT", POST + "/comment/{comment}/unlike", x -> markComment(x, true, false));
        b.user("DELETE", POST + "/comment/{comment}/delete", this::deleteComment);
    }

    // ---- front line

    private MockResponse nearBy(Exchange x) {
        double lat = x.queryDouble("latitude"), lon = x.queryDouble("longitude");
        String keyword = x.query("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : store.hotels) {
            if (!Store.b(h, "isListed")) continue;
            if (keyword != null && !Store.s(h, "name").toLowerCase(Locale.ENGLISH).contains(keyword.toLowerCase(Locale.ENGLISH))) continue;
            found.add(h);
        }
        if ("name".equals(x.query("sortBy"))) found.sort(Comparator.comparing(h -> Store.s(h, "name")));
        else found.sort(Comparator.comparingDouble(h -> Store.distanceKm(h, lat, lon)));
        JsonArray hotels = new JsonArray();
        for (JsonObject h : page(found, x.queryInt("page", 1), x.queryInt("limit", 10))) {
            JsonObject o = store.hotelJson(h);
            o.addProperty("distance", (int) Store.distanceKm(h, lat, lon));
            o.addProperty("inStay", Store.s(h, "identity").equals(x.user.hotel));
            hotels.add(o);
        }
        return Exchange.ok(Exchange.obj("hotels", hotels));
    }

    private static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + limit));
    }

    /** Posts of every hotel with a timeline, or of the hotels named by hotelUuids[]. */
    private MockResponse frontline(Exchange x) {
        List<String> uuids = x.queries("hotelUuids[]");
        List<Store.Post> found = new ArrayList<>();
        for (Store.Post p : newestFirst()) {
            JsonObject h = store.hotel(p.hotel);
            if (!Store.b(h, "hasSocialMedia")) continue;
            if (!uuids.isEmpty() && !uuids.contains(Store.s(h, "uuid"))) continue;
            found.add(p);
        }
        List<Store.Post> shown = x.query("page") == null ? found : page(found, x.queryInt("page", 1), x.queryInt("limit", 10));
        return Exchange.ok(postList(shown, found.size(), x.user));
    }

    /** HotelMap; the post-allowed form also names the viewer. */
    private MockResponse hotelPage(Exchange x) {
        JsonObject h = store.hotel(x.path.get("hotel"));
        if (h == null) return Exchange.error(404, "hotel_not_found", "We could not find this hotel");
        double lat = x.query("latitude") == null ? Double.NaN : x.queryDouble("latitude");
        JsonObject o = store.hotelMap(h, x.user, lat, x.queryDouble("longitude"));
        o.addProperty("userUuid", x.user.uuid);
        return Exchange.ok(o);
    }

    /** By keyword (name, region or country), or by the viewport corners "lat,lng". */
    private MockResponse mapView(Exchange x) {
        String keyword = x.query("keyword");
        double[] nw = point(x.query("viewportNW")), se = point(x.query("viewportSE"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : store.hotels) {
            if (keyword != null && !keyword.isEmpty()) {
                String k = keyword.toLowerCase(Locale.ENGLISH);
                boolean hit = false;
                for (String key : new String[]{"name", "region", "country"}) {
                    hit |= Store.s(h, key) != null && Store.s(h, key).toLowerCase(Locale.ENGLISH).contains(k);
                }
                if (!hit) continue;
            }
            if (nw != null && se != null) {
                double lat = Double.parseDouble(Store.s(h, "latitude")), lon = Double.parseDouble(Store.s(h, "longitude"));
                if (lat > nw[0] || lat < se[0] || lon < nw[1] || lon > se[1]) continue;
            }
            found.add(h);
        }
        double[] here = point(x.query("currentLocation"));
        JsonArray hotels = new JsonArray();
        for (JsonObject h : page(found, x.queryInt("page", 1), x.queryInt("limit", 1000))) {
            hotels.add(store.hotelMap(h, x.user, here == null ? Double.NaN : here[0], here == null ? 0 : here[1]));
        }
        return Exchange.ok(Exchange.obj("hotels", hotels));
    }

    private static double[] point(String latLng) {
        try {
            String[] p = latLng.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (Exception e) {
            return null;
        }
    }

    private MockResponse notifications(Exchange x) {
        JsonObject h = store.hotel(x.path.get("hotel"));
        JsonArray list = new JsonArray();
        for (int i = store.notices.size() - 1; i >= 0; i--) {
            Store.Notice n = store.notices.get(i);
            if (n.user != x.user || (h != null && !n.hotel.equals(Store.s(h, "identity")))) continue;
            list.add(Exchange.obj("id", "n" + i, "type", n.type, "sourceId", n.sourceId, "message", n.message,
                    "timestamp", n.timestamp, "metaData", Exchange.obj("postId", n.postId),
                    "userData", Exchange.obj("name", n.actorName)));
        }
        return Exchange.ok(Exchange.data(list));
    }

    private void notify(Store.User to, Store.User from, Store.Post post, String type, String sourceId, String what) {
        if (to == null || to == from) return;
        Store.Notice n = new Store.Notice();
        n.user = to;
        n.hotel = post.hotel;
        n.type = type;
        n.sourceId = sourceId;
        n.postId = post.id;
        n.actorName = from.name();
        n.message = from.name() + " " + what;
        n.timestamp = System.currentTimeMillis();
        store.notices.add(n);
    }

    // ---- posts

    private List<Store.Post> newestFirst() {
        List<Store.Post> list = new ArrayList<>(store.posts.values());
        list.sort((a, b) -> Long.compare(b.createdAt, a.createdAt));
        return list;
    }

    private JsonObject postJson(Store.Post p, Store.User viewer, boolean withComments) {
        JsonObject h = store.hotel(p.hotel);
        int comments = 0;
        JsonArray list = new JsonArray();
        for (Store.Comment c : store.comments.values()) {
            if (!p.id.equals(c.postId)) continue;
            comments++;
            if (withComments && c.parentId == null) list.add(store.commentJson(c, viewer));
        }
        JsonArray medias = new JsonArray();
        for (JsonObject m : p.medias) medias.add(m.deepCopy());
        JsonObject o = Exchange.obj("id", p.id, "identity", p.hotel, "hotelUuid", Store.s(h, "uuid"),
                "hotelName", Store.s(h, "name"),
                "profilePic", p.author == null ? Store.s(h, "logoUrl") : p.author.profilePhoto,
                "profileName", p.author == null ? p.staffName : p.author.name(),
                "postedTime", String.valueOf(p.createdAt), "text", p.text, "likes", p.likes.size(), "medias", medias,
                "isLiked", p.likes.contains(viewer.id), "commentable", true, "commentsCount", comments,
                "isFlagged", p.flags.contains(viewer.id), "postOwner", p.author == viewer,
                "booking", Exchange.obj("enabled", Store.s(h, "bookingUrl") != null, "url", Store.s(h, "bookingUrl")),
                "createdBy", store.creator(p.author, p.staffName));
        if (withComments) o.add("comments", list);
        return o;
    }

    private JsonObject postList(List<Store.Post> posts, int total, Store.User viewer) {
        JsonArray list = new JsonArray();
        for (Store.Post p : posts) list.add(postJson(p, viewer, false));
        return Exchange.obj("posts", list, "totalPosts", total);
    }

    private MockResponse posts(Exchange x) {
        JsonObject h = store.hotel(x.path.get("hotel"));
        if (h == null) return Exchange.error(404, "hotel_not_found", "We could not find this hotel");
        List<Store.Post> found = new ArrayList<>();
        for (Store.Post p : newestFirst()) {
            if (p.hotel.equals(Store.s(h, "identity"))) found.add(p);
        }
        return Exchange.ok(postList(page(found, x.queryInt("page", 1), x.queryInt("limit", 25)), found.size(), x.user));
    }

    /** Posts are found by id alone: the app names its current hotel even for other hotels' posts. */
    private Store.Post postOf(Exchange x) {
        return store.posts.get(x.path.get("post"));
    }

    private static MockResponse noPost() {
        return Exchange.error(404, "post_not_found", "This post is no longer available");
    }

    private MockResponse post(Exchange x) {
        Store.Post p = postOf(x);
        return p == null ? noPost() : Exchange.ok(Exchange.obj("post", postJson(p, x.user, true)));
    }

    /** Adds each "medias[]" file as a stored media item with its size. */
    private void addMedias(Exchange x, Store.Post p) {
        for (Exchange.Part part : x.parts()) {
            if (!"medias[]".equals(part.name) || part.fileName == null) continue;
            String url = store.saveFile(x, part.bytes, part.contentType, part.fileName);
            String type = part.contentType != null && part.contentType.startsWith("video")
                    || part.fileName.toLowerCase(Locale.ENGLISH).matches(".*\\.(mp4|mov|3gp|webm)") ? "video" : "image";
            int[] size = Store.imageSize(part.bytes);
            if (size == null) size = type.equals("video") ? new int[]{1280, 720} : new int[]{1080, 1080};
            p.medias.add(Exchange.obj("id", store.nextId("m"), "url", url, "previewImageUrl", url, "type", type,
                    "width", size[0], "height", size[1]));
        }
    }

    private MockResponse create(Exchange x) {
        JsonObject h = store.hotel(x.path.get("hotel"));
        if (h == null) return Exchange.error(404, "hotel_not_found", "We could not find this hotel");
        if (!store.allowedToPost(h, x.user, Double.NaN, 0)) {
            return Exchange.error(403, "not_allowed", "You can post here while staying at " + Store.s(h, "name"));
        }
        Store.Post p = new Store.Post();
        p.id = store.nextId("post-");
        p.hotel = Store.s(h, "identity");
        p.author = x.user;
        p.text = x.partText("text") == null ? "" : x.partText("text");
        p.createdAt = System.currentTimeMillis();
        addMedias(x, p);
        if (p.text.trim().isEmpty() && p.medias.isEmpty()) {
            return Exchange.error(400, "empty_post", "Write something or add a photo");
        }
        store.posts.put(p.id, p);
        return Exchange.ok(Exchange.obj("post", postJson(p, x.user, true)));
    }

    private MockResponse update(Exchange x) {
        Store.Post p = postOf(x);
        if (p == null) return noPost();
        if (p.author != x.user) return Exchange.error(403, "not_owner", "Only the author can edit this post");
        if (x.partText("text") != null) p.text = x.partText("text");
        for (Exchange.Part part : x.parts()) {
            if ("deletedMedias[]".equals(part.name)) {
                String id = part.text();
                p.medias.removeIf(m -> id.equals(Store.s(m, "id")));
            }
        }
        addMedias(x, p);
        return Exchange.ok(Exchange.obj("post", postJson(p, x.user, true)));
    }

    private MockResponse delete(Exchange x) {
        Store.Post p = postOf(x);
        if (p == null) return noPost();
        if (p.author != x.user) return Exchange.error(403, "not_owner", "Only the author can delete this post");
        store.posts.remove(p.id);
        store.comments.values().removeIf(c -> p.id.equals(c.postId));
        return Exchange.ok(Exchange.obj("id", p.id, "message", "Post deleted"));
    }

    /** Like/unlike or flag/unflag; answers with the post's new counts as a PostComment. */
    private MockResponse mark(Exchange x, boolean like, boolean on) {
        Store.Post p = postOf(x);
        if (p == null) return noPost();
        Set<Integer> set = like ? p.likes : p.flags;
        boolean changed = on ? set.add(x.user.id) : set.remove(x.user.id);
        if (like && on && changed) notify(p.author, x.user, p, "Post", p.id, "liked your post");
        return Exchange.ok(Exchange.obj("id", p.id, "likes", p.likes.size(), "isLiked", p.likes.contains(x.user.id),
                "isFlagged", p.flags.contains(x.user.id)));
    }

    // ---- comments

    private MockResponse comments(Exchange x) {
        Store.Post p = postOf(x);
        if (p == null) return noPost();
        JsonArray list = new JsonArray();
        for (Store.Comment c : store.comments.values()) {
            if (p.id.equals(c.postId) && c.parentId == null) list.add(store.commentJson(c, x.user));
        }
        return Exchange.ok(Exchange.obj("comments", list));
    }

    private Store.Comment newComment(Exchange x, String postId, String parentId) {
        Store.Comment c = new Store.Comment();
        c.id = store.nextId("c");
        c.postId = postId;
        c.parentId = parentId;
        c.author = x.user;
        c.text = x.str("text");
        c.createdAt = System.currentTimeMillis();
        store.comments.put(c.id, c);
        return c;
    }

    private static MockResponse emptyText() {
        return Exchange.error(400, "empty_comment", "Please write a comment");
    }

    private MockResponse comment(Exchange x) {
        Store.Post p = postOf(x);
        if (p == null) return noPost();
        if (x.str("text") == null || x.str("text").trim().isEmpty()) return emptyText();
        Store.Comment c = newComment(x, p.id, null);
        notify(p.author, x.user, p, "Comment", c.id, "commented on your post");
        return Exchange.ok(store.commentJson(c, x.user));
    }

    private Store.Comment commentOf(Exchange x) {
        Store.Comment c = store.comments.get(x.path.get("comment"));
        return c == null || c.postId == null ? null : c;
    }

    private static MockResponse noComment() {
        return Exchange.error(404, "comment_not_found", "This comment is no longer available");
    }

    /** A reply to a reply joins the same thread under the top comment. */
    private MockResponse reply(Exchange x) {
        Store.Comment to = commentOf(x);
        if (to == null) return noComment();
        if (x.str("text") == null || x.str("text").trim().isEmpty()) return emptyText();
        Store.Comment c = newComment(x, to.postId, to.parentId != null ? to.parentId : to.id);
        notify(to.author, x.user, store.posts.get(to.postId), "Comment", c.id, "replied to your comment");
        return Exchange.ok(store.commentJson(c, x.user));
    }

    private MockResponse editComment(Exchange x) {
        Store.Comment c = commentOf(x);
        if (c == null) return noComment();
        if (c.author != x.user) return Exchange.error(403, "not_owner", "Only the author can edit this comment");
        if (x.str("text") == null || x.str("text").trim().isEmpty()) return emptyText();
        c.text = x.str("text");
        return Exchange.ok(store.commentJson(c, x.user));
    }

    private MockResponse markComment(Exchange x, boolean like, boolean on) {
        Store.Comment c = commentOf(x);
        if (c == null) return noComment();
        Set<Integer> set = like ? c.likes : c.flags;
        if (on) set.add(x.user.id);
        else set.remove(x.user.id);
        return Exchange.ok(store.commentJson(c, x.user));
    }

    /** The comment's author or the post's author may delete it. */
    private MockResponse deleteComment(Exchange x) {
        Store.Comment c = commentOf(x);
        if (c == null) return noComment();
        Store.Post p = store.posts.get(c.postId);
        if (c.author != x.user && (p == null || p.author != x.user)) {
            return Exchange.error(403, "not_owner", "Only the author can delete this comment");
        }
        store.deleteComment(c);
        return Exchange.ok(Exchange.obj("id", c.id, "message", "Comment deleted"));
    }
}
