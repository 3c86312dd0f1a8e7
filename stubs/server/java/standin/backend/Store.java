// Stand-in for the app's backend, written for this build.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * All state of the backend stand-in: hotels from the data file, and the users, stays, posts,
 * collections, reservations and files made while the tests run.
 */
final class Store {

    static final class User {
        int id;
        String uuid = UUID.randomUUID().toString();
        String chatId;
        String chatSessionId;
        String email;
        String phone;
        String countryCode;
        String socialId;
        String appId;
        int userType;
        String firstName;
        String lastName;
        String username;
        String language;
        String profilePhoto;
        boolean emailConfirmed;
        String token;
        String pushToken;
        String otpCode;
        String otpRequestToken;
        JsonElement languages;
        JsonElement profile;
        JsonElement likedPreferences;
        JsonElement dislikedPreferences;
        // the stay
        String hotel;
        String room;
        int area;
        String checkInDate;
        String checkOutDate;
        String spoofedLocation;
        String spoofedHotel;
        String webHotel;
        String webRoom;
        // points
        int globalPoints;
        int pointsOfStay;
        int numberOfStays;
        int numberOfRedeemedVouchers;
        final Map<String, Set<String>> likedCards = new HashMap<>();
        final Set<String> redeemed = new HashSet<>();
        final Map<String, LinkedHashSet<String>> favOutlets = new LinkedHashMap<>();
        final Map<String, LinkedHashSet<String>> favActivities = new LinkedHashMap<>();
        final Map<String, String> itineraryIds = new HashMap<>();
        final Set<String> mayPostAt = new HashSet<>();

        String name() {
            String n = ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
            if (!n.isEmpty()) return n;
            return username != null ? username : "";
        }
    }

    static final class Post {
        String id;
        String hotel;
        User author;
        String staffName;
        String text;
        final List<JsonObject> medias = new ArrayList<>();
        long createdAt;
        final Set<Integer> likes = new HashSet<>();
        final Set<Integer> flags = new HashSet<>();
    }

    static final class Comment {
        String id;
        String postId;
        String collectionId;
        String parentId;
        User author;
        String text;
        long createdAt;
        final Set<Integer> likes = new HashSet<>();
        final Set<Integer> flags = new HashSet<>();
    }

    static final class Collection {
        String uuid = UUID.randomUUID().toString();
        User owner;
        String name;
        final List<String> hotelUuids = new ArrayList<>();
        final Set<Integer> likes = new HashSet<>();
        final Set<Integer> followers = new HashSet<>();
    }

    static final class Reservation {
        String id;
        User user;
        String hotel;
        String outletUuid;
        String activityUuid;
        String date;
        String time;
        int covers;
        JsonArray inventories = new JsonArray();
        String notes;
        String status = "Confirmed";
        String guestChatId;
        long createdAt;
        long updatedAt;
    }

    static final class Notice {
        User user;
        String hotel;
        String type;
        String sourceId;
        String postId;
        String message;
        String actorName;
        long timestamp;
    }

    final JsonObject config;
    final List<JsonObject> hotels = new ArrayList<>();
    String chatServerUrl;
    int androidOldestVersion;
    String recommendedVersion;
    String mandatoryVersion;
    boolean maintenance;

    final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    final Map<String, User> syncTokens = new HashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Collection> collections = new LinkedHashMap<>();
    final Map<String, Reservation> reservations = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final List<JsonElement> trackingRecords = new ArrayList<>();
    final List<JsonObject> hotelierPushes = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    private int nextUserId = 1;

    Store() {
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("/standin/backend/hotels.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("hotels.json missing", e);
        }
        config = data.getAsJsonObject("config");
        chatServerUrl = config.get("chatServerUrl").getAsString();
        androidOldestVersion = config.get("androidOldestVersion").getAsInt();
        recommendedVersion = config.get("recommendedVersion").getAsString();
        mandatoryVersion = config.get("mandatoryVersion").getAsString();
        for (JsonElement h : data.getAsJsonArray("hotels")) {
            JsonObject hotel = h.getAsJsonObject();
            hotels.add(hotel);
            for (JsonElement p : hotel.getAsJsonArray("posts")) {
                JsonObject seed = p.getAsJsonObject();
                Post post = new Post();
                post.id = seed.get("id").getAsString();
                post.hotel = hotel.get("identity").getAsString();
                post.staffName = seed.get("staffName").getAsString();
                post.text = seed.get("text").getAsString();
                post.createdAt = System.currentTimeMillis() - seed.get("ageMinutes").getAsLong() * 60000L;
                int m = 0;
                for (JsonElement media : seed.getAsJsonArray("medias")) {
                    JsonObject copy = media.getAsJsonObject().deepCopy();
                    copy.addProperty("id", post.id + "-m" + (++m));
                    copy.addProperty("previewImageUrl", copy.get("url").getAsString());
                    post.medias.add(copy);
                }
                posts.put(post.id, post);
            }
        }
    }

    String nextId(String prefix) {
        return prefix + (nextId++);
    }

    // ---- users, codes and tokens

    User newUser() {
        User u = new User();
        u.id = nextUserId++;
        u.chatId = "guest-" + u.uuid.substring(0, 8);
        users.add(u);
        return u;
    }

    User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    User userByUuid(String uuid) {
        for (User u : users) {
            if (u.uuid.equals(uuid)) return u;
        }
        return null;
    }

    User userByEmail(String email) {
        for (User u : users) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    User userByPhone(String countryCode, String phone) {
        for (User u : users) {
            if (phone.equals(u.phone) && (countryCode == null || countryCode.equals(u.countryCode))) return u;
        }
        return null;
    }

    User userBySocialId(String socialId) {
        for (User u : users) {
            if (socialId.equals(u.socialId)) return u;
        }
        return null;
    }

    /** A guest by email, phone number, country code and phone number together, or Facebook user id. */
    User userByAddress(String emailOrPhone) {
        for (User u : users) {
            if (emailOrPhone == null) break;
            if (emailOrPhone.equalsIgnoreCase(u.email) || emailOrPhone.equals(u.phone)
                    || (u.phone != null && emailOrPhone.equals(u.countryCode + u.phone))
                    || emailOrPhone.equals(u.socialId)) return u;
        }
        return null;
    }

    String issueToken(User u) {
        if (u.token == null) {
            u.token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(u.token, u);
        }
        return u.token;
    }

    void dropUser(User u) {
        tokens.remove(u.token);
        users.remove(u);
        u.token = null;
    }

    /** A new four-digit code and request token for the user, "sent" to each address given and logged as the outbox. */
    void sendOtp(User u, String... addresses) {
        u.otpCode = String.format(Locale.ENGLISH, "%04d", random.nextInt(10000));
        u.otpRequestToken = UUID.randomUUID().toString();
        for (String a : addresses) {
            if (a == null) continue;
            outbox.put(a.toLowerCase(Locale.ENGLISH), u.otpCode);
            System.out.println("[outbox] code " + u.otpCode + " sent to " + a);
        }
    }

    String lastOtpFor(String emailOrPhone) {
        return emailOrPhone == null ? null : outbox.get(emailOrPhone.toLowerCase(Locale.ENGLISH));
    }

    String issueSyncToken(String hotelIdentity, String room, String firstName, String lastName) {
        User u = newUser();
        u.firstName = firstName;
        u.lastName = lastName;
        u.webHotel = hotelIdentity;
        u.webRoom = room;
        issueToken(u);
        String syncToken = UUID.randomUUID().toString();
        syncTokens.put(syncToken, u);
        return syncToken;
    }

    /**
     * Each hotel's seeded guests, checked in with their posts and comments, and its web guests
     * under their own sync tokens. Only the servers' own start calls it; tests build their own.
     */
    void seedGuests() {
        for (JsonObject hotel : hotels) {
            for (JsonElement g : list(hotel, "guests")) {
                JsonObject seed = g.getAsJsonObject();
                User u = newUser();
                u.email = s(seed, "email");
                u.emailConfirmed = true;
                u.firstName = s(seed, "firstName");
                u.lastName = s(seed, "lastName");
                u.username = s(seed, "username");
                issueToken(u);
                bind(u, hotel, 1, s(seed, "room"));
                for (JsonElement p : list(seed, "posts")) {
                    Post post = new Post();
                    post.id = s(p.getAsJsonObject(), "id");
                    post.hotel = u.hotel;
                    post.author = u;
                    post.text = s(p.getAsJsonObject(), "text");
                    post.createdAt = System.currentTimeMillis() - p.getAsJsonObject().get("ageMinutes").getAsLong() * 60000L;
                    posts.put(post.id, post);
                }
                for (JsonElement c : list(seed, "comments")) {
                    Comment comment = new Comment();
                    comment.id = nextId("c");
                    comment.postId = s(c.getAsJsonObject(), "postId");
                    comment.author = u;
                    comment.text = s(c.getAsJsonObject(), "text");
                    comment.createdAt = System.currentTimeMillis() - c.getAsJsonObject().get("ageMinutes").getAsLong() * 60000L;
                    comments.put(comment.id, comment);
                }
            }
            for (JsonElement w : list(hotel, "webGuests")) {
                JsonObject seed = w.getAsJsonObject();
                String token = issueSyncToken(s(hotel, "identity"), s(seed, "room"), s(seed, "firstName"), s(seed, "lastName"));
                syncTokens.put(s(seed, "syncToken"), syncTokens.remove(token));
            }
        }
    }

    String chatSession(User u) {
        if (u.chatSessionId == null) u.chatSessionId = UUID.randomUUID().toString();
        return u.chatSessionId;
    }

    // ---- hotels and stays

    /** A hotel by identity or uuid. */
    JsonObject hotel(String key) {
        if (key == null) return null;
        for (JsonObject h : hotels) {
            if (key.equalsIgnoreCase(s(h, "identity")) || key.equalsIgnoreCase(s(h, "uuid"))) return h;
        }
        return null;
    }

    static String s(JsonObject o, String key) {
        return Exchange.str(o, key);
    }

    static boolean b(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    JsonArray list(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    JsonObject outlet(JsonObject hotel, String uuid) {
        for (JsonElement e : list(hotel, "outlets")) {
            if (s(e.getAsJsonObject(), "uuid").equals(uuid)) return e.getAsJsonObject();
        }
        return null;
    }

    /** [outlet, activity] for the activity uuid, or null. */
    JsonObject[] activity(JsonObject hotel, String uuid) {
        for (JsonElement o : list(hotel, "outlets")) {
            for (JsonElement a : list(o.getAsJsonObject(), "activities")) {
                if (s(a.getAsJsonObject(), "uuid").equals(uuid)) {
                    return new JsonObject[]{o.getAsJsonObject(), a.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** Starts or continues a stay. A bind to another hotel ends the previous stay first. */
    void bind(User u, JsonObject hotel, int area, String room) {
        String identity = s(hotel, "identity");
        if (!identity.equals(u.hotel)) {
            free(u);
            u.hotel = identity;
            u.numberOfStays++;
        }
        u.area = area;
        if (room != null && !room.isEmpty()) u.room = room;
        chatSession(u);
    }

    void free(User u) {
        u.hotel = null;
        u.room = null;
        u.area = 0;
        u.checkInDate = null;
        u.checkOutDate = null;
        u.pointsOfStay = 0;
    }

    JsonObject points(User u) {
        JsonObject ladder = config.getAsJsonObject("pointsLadder");
        int bonus = 0;
        for (Map.Entry<String, JsonElement> step : ladder.entrySet()) {
            if (u.globalPoints >= step.getValue().getAsInt()) bonus++;
        }
        return Exchange.obj("globalPoints", u.globalPoints, "pointsOfStay", u.pointsOfStay,
                "numberOfStays", u.numberOfStays, "numberOfRedeemedVouchers", u.numberOfRedeemedVouchers,
                "numberOfEarnedBonus", bonus, "pointsLadder", ladder.deepCopy());
    }

    /** The hotel as synchronize and the hotel lists carry it. */
    JsonObject hotelJson(JsonObject h) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"identity", "uuid", "name", "brand", "latitude", "longitude",
                "areaOneRadius", "areaTwoRadius", "areaOneAutoUnlockKey", "areaTwoAutoUnlockKey", "messageAt",
                "messageNear", "isParticipating", "isRoomNumberEnabled", "isChatEnabled", "hasSocialMedia",
                "isListed", "bookingUrl", "contactNum", "logoUrl", "homeBackgroundUrl", "website", "region",
                "country"}) {
            if (h.has(key)) o.add(key, h.get(key));
        }
        o.addProperty("hotelUuid", s(h, "uuid"));
        o.addProperty("propertyBackgroundImage", s(h, "homeBackgroundUrl"));
        o.addProperty("logo", s(h, "logoUrl"));
        return o;
    }

    /** The hotel as the map search, property show and post-allowed calls carry it. */
    JsonObject hotelMap(JsonObject h, User viewer, double lat, double lon) {
        JsonObject o = Exchange.obj("uuid", s(h, "uuid"), "identity", s(h, "identity"), "name", s(h, "name"),
                "backgroundImage", s(h, "homeBackgroundUrl"), "logoUrl", s(h, "logoUrl"),
                "inStay", viewer != null && s(h, "identity").equals(viewer.hotel),
                "participating", b(h, "isParticipating"),
                "allowedToPost", allowedToPost(h, viewer, lat, lon));
        o.add("location", Exchange.obj("latitude", Double.parseDouble(s(h, "latitude")),
                "longitude", Double.parseDouble(s(h, "longitude")), "address", s(h, "address")));
        JsonObject features = Exchange.obj("hasSocialMedia", b(h, "hasSocialMedia"),
                "isRoomNumberEnabled", b(h, "isRoomNumberEnabled"), "isChatEnabled", b(h, "isChatEnabled"),
                "isAnnouncementEnabled", b(h, "isAnnouncementEnabled"));
        features.add("booking", Exchange.obj("enabled", s(h, "bookingUrl") != null, "url", s(h, "bookingUrl")));
        o.add("features", features);
        return o;
    }

    /**
     * Guests may post on a hotel's timeline while staying there or once they were seen inside its
     * area.
     */
    boolean allowedToPost(JsonObject h, User viewer, double lat, double lon) {
        if (viewer == null || !b(h, "hasSocialMedia")) return false;
        String identity = s(h, "identity");
        if (identity.equals(viewer.hotel) || viewer.mayPostAt.contains(identity)) return true;
        if (!(distanceKm(h, lat, lon) * 1000 <= h.get("areaTwoRadius").getAsInt())) return false;
        // remembered, since creating the post carries no location
        viewer.mayPostAt.add(identity);
        return true;
    }

    static double distanceKm(JsonObject h, double lat, double lon) {
        double lat2 = Double.parseDouble(s(h, "latitude"));
        double lon2 = Double.parseDouble(s(h, "longitude"));
        double dLat = Math.toRadians(lat2 - lat);
        double dLon = Math.toRadians(lon2 - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** createdBy of posts, comments and collections. */
    JsonObject creator(User u, String staffName) {
        if (u == null) return Exchange.obj("uuid", "", "name", staffName, "username", staffName, "type", "staff");
        return Exchange.obj("uuid", u.uuid, "name", u.name(), "username", u.username,
                "profilePhoto", u.profilePhoto, "type", "guest");
    }

    /** A comment (PostComment) as the viewer sees it, with its replies when it has any. */
    JsonObject commentJson(Comment c, User viewer) {
        JsonObject o = Exchange.obj("id", c.id, "text", c.text, "parentComment", c.parentId,
                "commentedAt", c.createdAt, "commentedBy", c.author == null ? "" : c.author.name(),
                "hidden", false, "isFlagged", viewer != null && c.flags.contains(viewer.id),
                "isLiked", viewer != null && c.likes.contains(viewer.id), "likes", c.likes.size(),
                "createdBy", creator(c.author, ""), "commentOwner", viewer != null && c.author == viewer);
        if (c.parentId == null) {
            JsonArray replies = new JsonArray();
            for (Comment r : comments.values()) {
                if (c.id.equals(r.parentId)) replies.add(commentJson(r, viewer));
            }
            o.add("replies", replies);
        }
        return o;
    }

    /** Removes a comment and its replies. */
    void deleteComment(Comment c) {
        comments.values().removeIf(r -> c.id.equals(r.parentId));
        comments.remove(c.id);
    }

    /** The user profile of get-profile, update-profile, username and user-profile. */
    JsonObject profile(User u) {
        return Exchange.obj("uuid", u.uuid, "chatId", u.chatId, "firstName", u.firstName, "lastName", u.lastName,
                "name", u.name(), "username", u.username, "email", u.email, "preferredLanguage", u.language,
                "profilePhoto", u.profilePhoto, "emailConfirmed", u.emailConfirmed,
                "socialProfileLink", s(config, "shareDomain") + "/user-profile?userId=" + u.uuid);
    }

    // ---- clock

    static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(c.getTime());
    }

    static String stamp(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(c.getTime());
    }

    static Calendar startOfDay(int addDays) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, addDays);
        return c;
    }

    // ---- files

    /** Keeps the bytes and returns the URL this server serves them from. */
    String saveFile(Exchange x, byte[] bytes, String contentType, String fileName) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "";
        String id = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(id, bytes);
        fileTypes.put(id, contentType == null ? "application/octet-stream" : contentType);
        return x.baseUrl() + "files/" + id;
    }

    MockResponse fileResponse(String id) {
        byte[] bytes = files.get(id);
        if (bytes == null) return Exchange.error(404, "not_found", "No such file");
        return new MockResponse().setHeader("Content-Type", fileTypes.get(id)).setBody(Exchange.bytes(bytes));
    }

    /** {width, height} read from a PNG, GIF or JPEG header, or null. */
    static int[] imageSize(byte[] b) {
        try {
            if (b.length > 24 && (b[0] & 0xff) == 0x89 && b[1] == 'P') {
                return new int[]{be(b, 16, 4), be(b, 20, 4)};
            }
            if (b.length > 10 && b[0] == 'G' && b[1] == 'I') {
                return new int[]{(b[6] & 0xff) | (b[7] & 0xff) << 8, (b[8] & 0xff) | (b[9] & 0xff) << 8};
            }
            if (b.length > 4 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
                int i = 2;
                while (i + 9 < b.length) {
                    int marker = b[i + 1] & 0xff;
                    int len = be(b, i + 2, 2);
                    if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                        return new int[]{be(b, i + 7, 2), be(b, i + 5, 2)};
                    }
                    i += 2 + len;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private static int be(byte[] b, int at, int n) {
        int v = 0;
        for (int i = 0; i < n; i++) v = v << 8 | (b[at + i] & 0xff);
        return v;
    }
}
