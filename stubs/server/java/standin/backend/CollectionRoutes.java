// Stand-in for the app's backend, written for this build.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

/** Guests' hotel collections: create, fill, rename, delete, share, like, follow and discuss. */
final class CollectionRoutes {

    private static final String USER = "mobile/api/v1/app/user/";
    private static final String ONE = USER + "favorite-hotel-collection/{collection}";
    private static final String COMMENT = USER + "favorite-hotel-collection/comment/{comment}";

    private final Store store;

    CollectionRoutes(Store store) {
        this.store = store;
    }

    void addTo(BackendStandIn b) {
        b.user("POST", USER + "favorite-hotel-collection", this::create);
        b.user("GET", USER + "favorite-hotel-collection", x -> listOf(x, x.user));
        b.user("GET", USER + "following-hotel-collections", this::following);
        b.user("GET", USER + "{owner}/favorite-hotel-collection", this::listOfUser);
        b.user("GET", USER + "{owner}/favorite-hotel-collection/{collection}", this::view);
        b.user("PUT", COMMENT + "/update", this::editComment);
        b.user("POST", COMMENT + "/reply", this::reply);
        b.user("POST", COMMENT + "/like", x -> likeComment(x, true));
        b.user("PUT", COMMENT + "/unlike", x -> likeComment(x, false));
        b.user("DELETE", COMMENT, this::deleteComment);
        b.user("PUT", ONE + "/add", this::add);
        b.user("PUT", ONE + "/remove/{hotel}", this::remove);
        b.user("PUT", ONE, this::rename);
        b.user("DELETE", ONE, this::delete);
        b.user("POST", ONE + "/like", x -> mark(x, true, true));
        b.user("PUT", ONE + "/unlike", x -> mark(x, true, false));
        b.user("POST", ONE + "/follow", x -> mark(x, false, true));
        b.user("PUT", ONE + "/unfollow", x -> mark(x, false, false));
        b.user("GET", ONE + "/comment", this::comments);
        b.user("POST", ONE + "/comment", this::comment);
    }

    private JsonObject json(Store.Collection c, Store.User viewer) {
        JsonArray hotels = new JsonArray();
        for (String uuid : c.hotelUuids) {
            JsonObject h = store.hotel(uuid);
            hotels.add(Exchange.obj("hotelName", Store.s(h, "name"), "hotelUuid", uuid,
                    "itemUuid", c.uuid + ":" + uuid, "hotelBackgroundImage", Store.s(h, "homeBackgroundUrl")));
        }
        JsonArray comments = new JsonArray();
        for (Store.Comment m : store.comments.values()) {
            if (c.uuid.equals(m.collectionId) && m.parentId == null) comments.add(store.commentJson(m, viewer));
        }
        return Exchange.obj("collectionUuid", c.uuid, "name", c.name, "collectionName", c.name,
                "collectionUrl", Store.s(store.config, "shareDomain") + "/user-collections?userId=" + c.owner.uuid
                        + "&collectionId=" + c.uuid,
                "likes", c.likes.size(), "isLiked", c.likes.contains(viewer.id), "following", c.followers.contains(viewer.id),
                "createdBy", store.creator(c.owner, ""), "hotels", hotels, "comments", comments);
    }

    private MockResponse one(Store.Collection c, Store.User viewer) {
        return Exchange.ok(Exchange.data(json(c, viewer)));
    }

    private MockResponse list(Iterable<Store.Collection> list, Store.User viewer) {
        JsonArray a = new JsonArray();
        for (Store.Collection c : list) a.add(json(c, viewer));
        return Exchange.ok(Exchange.data(a));
    }

    private MockResponse listOf(Exchange x, Store.User owner) {
        List<Store.Collection> mine = new ArrayList<>();
        for (Store.Collection c : store.collections.values()) {
            if (c.owner == owner) mine.add(c);
        }
        return list(mine, x.user);
    }

    private MockResponse listOfUser(Exchange x) {
        Store.User owner = store.userByUuid(x.path.get("owner"));
        if (owner == null) return Exchange.error(404, "user_not_found", "No such user");
        return listOf(x, owner);
    }

    private MockResponse following(Exchange x) {
        List<Store.Collection> followed = new ArrayList<>();
        for (Store.Collection c : store.collections.values()) {
            if (c.followers.contains(x.user.id)) followed.add(c);
        }
        return list(followed, x.user);
    }

    private static MockResponse missing() {
        return Exchange.error(404, "collection_not_found", "This collection no longer exists");
    }

    private static MockResponse notOwner() {
        return Exchange.error(403, "not_owner", "Only the owner can change this collection");
    }

    /** The name is sent as collectionName; name is taken too. */
    private static String nameOf(Exchange x) {
        String name = x.str("collectionName") != null ? x.str("collectionName") : x.str("name");
        return name == null || name.trim().isEmpty() ? null : name.trim();
    }

    private MockResponse create(Exchange x) {
        String name = nameOf(x);
        if (name == null) return Exchange.error(400, "name_required", "Please give the collection a name");
        String hotel = x.str("hotelUuid");
        if (hotel != null && store.hotel(hotel) == null) return Exchange.error(404, "hotel_not_found", "We could not find this hotel");
        Store.Collection c = new Store.Collection();
        c.owner = x.user;
        c.name = name;
        if (hotel != null) c.hotelUuids.add(Store.s(store.hotel(hotel), "uuid"));
        store.collections.put(c.uuid, c);
        return one(c, x.user);
    }

    private MockResponse view(Exchange x) {
        Store.Collection c = store.collections.get(x.path.get("collection"));
        if (c == null || !c.owner.uuid.equals(x.path.get("owner"))) return missing();
        return one(c, x.user);
    }

    private MockResponse add(Exchange x) {
        Store.Collection c = store.collections.get(x.path.get("collection"));
        if (c == null) return missing();
        if (c.owner != x.user) return notOwner();
        JsonObject h = store.hotel(x.str("hotelUuid"));
        if (h == null) return Exchange.error(404, "hotel_not_found", "We could not find this hotel");
        if (!c.hotelUuids.contains(Store.s(h, "uuid"))) c.hotelUuids.add(Store.s(h, "uuid"));
        return one(c, x.user);
    }

    private MockResponse remove(Exchange x) {
        Store.Collection c = store.collections.get(x.path.get("collection"));
        if (c == null) return missing();
        if (c.owner != x.user) return notOwner();
        JsonObject h = store.hotel(x.path.get("hotel"));
        if (h == null || !c.hotelUuids.remove(Store.s(h, "uuid"))) {
            return Exchange.error(404, "hotel_not_in_collection", "This hotel is not in the collection");
        }
        return one(c, x.user);
    }

    private MockResponse rename(Exchange x) {
        Store.Collection c = store.collections.get(x.path.get("collection"));
        if (c == null) return missing();
        if (c.owner != x.user) return notOwner();
        String name = nameOf(x);
        if (name == null) return Exchange.error(400, "name_required", "Please give the collection a name");
        c.name = name;
        return one(c, x.user);
    }

    private MockResponse delete(Exchange x) {
        Store.Collection c = store.collections.get(x.path.get("collection"));
        if (c == null) return missing();
        if (c.owner != x.user) return notOwner();
        MockResponse answer = one(c, x.user);
        store.collections.remove(c.uuid);
        store.comments.values().removeIf(m -> c.uuid.equals(m.collectionId));
        return answer;
    }

    /** Like/unlike or follow/unfollow; nobody follows their own collection. */
    private MockResponse mark(Exchange x, boolean like, boolean on) {
        Store.Collection c = store.collections.get(x.path.get("collection"));
        if (c == null) return missing();
        if (!like && c.owner == x.user) return Exchange.error(400, "own_collection", "You cannot follow your own collection");
        Set<Integer> set = like ? c.likes : c.followers;
        if (on) set.add(x.user.id);
        else set.remove(x.user.id);
        return one(c, x.user);
    }

    // ---- comments

    private MockResponse comments(Exchange x) {
        Store.Collection c = store.collections.get(x.path.get("collection"));
        if (c == null) return missing();
        return Exchange.ok(Exchange.data(json(c, x.user).get("comments")));
    }

    private Store.Comment add(Exchange x, String collectionId, String parentId) {
        Store.Comment m = new Store.Comment();
        m.id = store.nextId("cc");
        m.collectionId = collectionId;
        m.parentId = parentId;
        m.author = x.user;
        m.text = x.str("text");
        m.createdAt = System.currentTimeMillis();
        store.comments.put(m.id, m);
        return m;
    }

    private static boolean blank(Exchange x) {
        return x.str("text") == null || x.str("text").trim().isEmpty();
    }

    private MockResponse comment(Exchange x) {
        Store.Collection c = store.collections.get(x.path.get("collection"));
        if (c == null) return missing();
        if (blank(x)) return Exchange.error(400, "empty_comment", "Please write a comment");
        return Exchange.ok(Exchange.data(store.commentJson(add(x, c.uuid, null), x.user)));
    }

    private Store.Comment commentOf(Exchange x) {
        Store.Comment m = store.comments.get(x.path.get("comment"));
        return m == null || m.collectionId == null ? null : m;
    }

    private static MockResponse noComment() {
        return Exchange.error(404, "comment_not_found", "This comment is no longer available");
    }

    private MockResponse reply(Exchange x) {
        Store.Comment to = commentOf(x);
        if (to == null) return noComment();
        if (blank(x)) return Exchange.error(400, "empty_comment", "Please write a comment");
        Store.Comment m = add(x, to.collectionId, to.parentId != null ? to.parentId : to.id);
        return Exchange.ok(Exchange.data(store.commentJson(m, x.user)));
    }

    private MockResponse editComment(Exchange x) {
        Store.Comment m = commentOf(x);
        if (m == null) return noComment();
        if (m.author != x.user) return Exchange.error(403, "not_owner", "Only the author can edit this comment");
        if (blank(x)) return Exchange.error(400, "empty_comment", "Please write a comment");
        m.text = x.str("text");
        return Exchange.ok(Exchange.data(store.commentJson(m, x.user)));
    }

    private MockResponse likeComment(Exchange x, boolean on) {
        Store.Comment m = commentOf(x);
        if (m == null) return noComment();
        if (on) m.likes.add(x.user.id);
        else m.likes.remove(x.user.id);
        return Exchange.ok(Exchange.data(store.commentJson(m, x.user)));
    }

    /** The comment's author or the collection's owner may delete it. */
    private MockResponse deleteComment(Exchange x) {
        Store.Comment m = commentOf(x);
        if (m == null) return noComment();
        Store.Collection c = store.collections.get(m.collectionId);
        if (m.author != x.user && (c == null || c.owner != x.user)) {
            return Exchange.error(403, "not_owner", "Only the author can delete this comment");
        }
        JsonObject answer = store.commentJson(m, x.user);
        store.deleteComment(m);
        return Exchange.ok(Exchange.data(answer));
    }
}
