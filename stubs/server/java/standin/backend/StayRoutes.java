// Stand-in for the app's backend, written for this build.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * Synchronize, the ways into a hotel (geofence, QR, invitation, room, manual), leaving it, the
 * privilege feed with likes and redemption, versions, tracking and the chat session.
 */
final class StayRoutes {

    private static final Pattern APP_VERSION = Pattern.compile("\"appVersion\"\\s*:\\s*\"[^\"]*?([0-9][0-9.]*)\"");

    private final Store store;

    StayRoutes(Store store) {
        this.store = store;
    }

    void addTo(BackendStandIn b) {
        b.open("PUT", "mobile/synchronize", this::synchronize);
        b.user("PUT", "mobile/sync/checkOutDate", this::checkOutDate);
        b.user("PUT", "mobile/bind", this::bind);
        b.user("PUT", "mobile/hotelBind", this::hotelBind);
        b.user("POST", "mobile/preBind", this::preBind);
        b.user("PUT", "mobile/qrbind", this::qrBind);
        b.user("PUT", "mobile/invitationCode", this::invitationCode);
        b.user("PUT", "mobile/roomBind", this::roomBind);
        b.user("PUT", "mobile/free", this::free);
        b.user("GET", "mobile/api/v1/app/spoof-location", this::spoofLocation);
        b.user("GET", "mobile/hotels", this::hotels);
        b.user("GET", "mobile/feed", x -> Exchange.ok(feedResult(x.user, true)));
        b.user("POST", "mobile/updatePrivilege", this::updatePrivilege);
        b.user("PUT", "mobile/like", this::like);
        b.user("PUT", "mobile/voucher/redeem", this::redeem);
        b.open("POST", "mobile/api/v1/app/track", this::track);
        b.user("POST", "mobile/chatPushMessageHotelier", this::pushToHotelier);
        b.user("POST", "mobile/chat/session", this::chatSession);
        b.open("GET", "mobile/version", x -> Exchange.ok(Exchange.obj("androidOldestVersion", store.androidOldestVersion)));
        b.user("GET", "mobile/app/version", this::appVersion);
    }

    /** Works signed in or not; zones come from the hotels either way. */
    private MockResponse synchronize(Exchange x) {
        String token = x.str("authToken");
        Store.User u = token == null ? null : store.userByToken(token);
        if (token != null && u == null) return Exchange.error(401, "session_expired", "Your session has expired");
        long version = store.config.get("syncVersion").getAsLong();
        JsonArray hotels = new JsonArray();
        for (JsonObject h : store.hotels) hotels.add(store.hotelJson(h));
        JsonObject o = Exchange.obj("hotels", hotels, "version", version,
                "updated", Exchange.integer(x.json(), "version", -1) != version,
                "chatServerUrl", store.chatServerUrl, "groupInviteDomain", Store.s(store.config, "groupInviteDomain"),
                "server_prefix", Store.s(store.config, "imagesPrefix"), "trackingSaved", true,
                "fileSettings", Exchange.obj("maxFileSize", store.config.get("maxFileSize")),
                "audio", Exchange.obj("duration", store.config.get("audioDuration")));
        if (u != null) {
            // The app sends its own "lang" on every sync; it only stands in for a guest with no language yet.
            if (u.language == null && x.str("lang") != null) u.language = x.str("lang");
            if (x.str("pushToken") != null) u.pushToken = x.str("pushToken");
            takeStayDates(x, u);
            if (u.username == null && x.str("chatNickname") != null) u.username = x.str("chatNickname");
            store.chatSession(u);
            JsonObject stay = Exchange.obj("roomNumber", u.room, "checkInDate", u.checkInDate,
                    "checkOutDate", u.checkOutDate,
                    "currentState", u.hotel == null ? "Checked out" : u.room != null ? "In room " + u.room : "Connected");
            JsonArray brands = new JsonArray();
            for (JsonObject h : store.hotels) brands.add(Store.s(h, "brand"));
            o.add("user", Exchange.obj("id", u.id, "userUuid", u.uuid, "email", u.email,
                    "emailConfirmed", u.emailConfirmed, "enabled", true, "locked", false, "username", u.username,
                    "profileBaseUrl", Store.s(store.config, "shareDomain"),
                    "profileImage", u.profilePhoto, "chatSessionId", u.chatSessionId, "chatAccountId", u.chatId,
                    "points", store.points(u), "authorizedBrands", brands, "userStay", stay,
                    "userLocation", u.spoofedLocation == null ? "" : u.spoofedLocation + " " + u.spoofedHotel));
            JsonObject hotel = store.hotel(u.hotel);
            if (hotel != null) {
                o.add("menuConfig", hotel.get("menuConfig"));
                o.add("ganttChart", hotel.get("ganttChart"));
                o.addProperty("guestServicePhone", Store.s(hotel, "guestServicePhone"));
                o.addProperty("isChatEnabled", Store.b(hotel, "isChatEnabled"));
                o.add("chat", Exchange.obj("isChatEnabled", Store.b(hotel, "isChatEnabled"),
                        "welcomeMessage", Store.s(hotel, "welcomeMessage")));
            }
        }
        return Exchange.ok(o);
    }

    private MockResponse checkOutDate(Exchange x) {
        takeStayDates(x, x.user);
        return Exchange.ok(new JsonObject());
    }

    /** The stay's dates the request gives, kept as stayDate writes them. */
    private static void takeStayDates(Exchange x, Store.User u) {
        if (x.str("checkoutDate") != null) u.checkOutDate = stayDate(x.str("checkoutDate"));
        if (x.str("checkInDate") != null) u.checkInDate = stayDate(x.str("checkInDate"));
    }

    /**
     * A stay's date as the app reads it back, "yyyy-MM-dd HH:mm:ss": a day alone starts at midnight,
     * a date-time keeps its time without the zone after it.
     */
    private static String stayDate(String date) {
        if (date.length() < 10) return date;
        return date.length() < 19 ? date.substring(0, 10) + " 00:00:00" : date.substring(0, 19);
    }

    /** Binding needs a participating hotel; the answer is the hotel's FeedResult. */
    private MockResponse bindTo(Exchange x, JsonObject hotel, int area, String room, boolean feeds) {
        if (!Store.b(hotel, "isParticipating")) {
            return Exchange.error(403, "not_participating", Store.s(hotel, "name") + " does not take part yet");
        }
        store.bind(x.user, hotel, area, room);
        return Exchange.ok(feedResult(x.user, feeds));
    }

    private MockResponse bind(Exchange x) {
        JsonObject hotel = store.hotel(x.str("hotelIdentityToConnect"));
        if (hotel == null) return Exchange.error(404, "hotel_not_found", "We could not find this hotel");
        return bindTo(x, hotel, Exchange.integer(x.json(), "areaName", 1), null, true);
    }

    /** [hotel, area] whose area-one or area-two unlock key this is, or null. */
    private Object[] byAreaKey(String key) {
        for (JsonObject h : store.hotels) {
            if (key != null && key.equals(Store.s(h, "areaOneAutoUnlockKey"))) return new Object[]{h, 1};
            if (key != null && key.equals(Store.s(h, "areaTwoAutoUnlockKey"))) return new Object[]{h, 2};
        }
        return null;
    }

    private MockResponse hotelBind(Exchange x) {
        Object[] found = byAreaKey(x.str("areaKey"));
        if (found == null) return Exchange.error(404, "area_not_found", "This area key is not known");
        return bindTo(x, (JsonObject) found[0], (Integer) found[1], null, Exchange.integer(x.json(), "excludeFeed", 0) != 1);
    }

    private MockResponse preBind(Exchange x) {
        Object[] found = byAreaKey(x.str("areaKey"));
        if (found == null) return Exchange.error(404, "area_not_found", "This area key is not known");
        JsonObject hotel = (JsonObject) found[0];
        return Exchange.ok(Exchange.obj("message", "Entered " + Store.s(hotel, "name"),
                "hotel", Store.s(hotel, "identity"), "area", found[1]));
    }

    private MockResponse qrBind(Exchange x) {
        String key = x.str("staytusKey");
        for (JsonObject h : store.hotels) {
            JsonObject keys = h.getAsJsonObject("qrKeys");
            if (key != null && keys.has(key)) {
                String room = keys.get(key).getAsString();
                if (room.isEmpty()) room = x.str("roomName");
                return bindTo(x, h, 1, room, true);
            }
        }
        return Exchange.error(404, "invalid_qr", "This code does not belong to a hotel");
    }

    private MockResponse invitationCode(Exchange x) {
        String code = x.str("staytusKey");
        for (JsonObject h : store.hotels) {
            for (JsonElement c : store.list(h, "invitationCodes")) {
                if (c.getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) return bindTo(x, h, 1, null, true);
            }
        }
        return Exchange.error(404, "invalid_code", "This invitation code is not valid");
    }

    private MockResponse roomBind(Exchange x) {
        JsonObject hotel = store.hotel(x.str("hotelIdentity"));
        if (hotel == null) return Exchange.error(404, "hotel_not_found", "We could not find this hotel");
        if (!Store.b(hotel, "isRoomNumberEnabled")) {
            return Exchange.error(405, "rooms_disabled", "This hotel does not take room numbers");
        }
        String room = x.str("roomName");
        boolean known = false;
        for (JsonElement r : store.list(hotel, "rooms")) known |= r.getAsString().equalsIgnoreCase(room);
        if (!known) return Exchange.error(404, "room_not_found", "Room " + room + " was not found");
        MockResponse answer = bindTo(x, hotel, 1, room, true);
        takeStayDates(x, x.user);
        return answer;
    }

    private MockResponse free(Exchange x) {
        store.free(x.user);
        return Exchange.ok(Exchange.obj("message", "Checked out", "points", store.points(x.user)));
    }

    private MockResponse spoofLocation(Exchange x) {
        String location = x.query("spoofedLocation");
        if (location == null || location.startsWith("CLEAR")) {
            x.user.spoofedLocation = null;
            x.user.spoofedHotel = null;
        } else {
            x.user.spoofedLocation = location;
            x.user.spoofedHotel = x.query("hotelId");
        }
        return Exchange.ok(new JsonObject());
    }

    /** Paged hotel search; with no query at all, every hotel. */
    private MockResponse hotels(Exchange x) {
        String keyword = x.query("keyword");
        List<String> uuids = x.queries("uuid[]");
        double lat = x.queryDouble("latitude");
        double lon = x.queryDouble("longitude");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : store.hotels) {
            if (keyword != null && !Store.s(h, "name").toLowerCase(Locale.ENGLISH).contains(keyword.toLowerCase(Locale.ENGLISH))) continue;
            if (!uuids.isEmpty() && !uuids.contains(Store.s(h, "uuid"))) continue;
            found.add(h);
        }
        if ("distance".equals(x.query("sortBy"))) {
            found.sort(Comparator.comparingDouble(h -> Store.distanceKm(h, lat, lon)));
        } else {
            found.sort(Comparator.comparing(h -> Store.s(h, "name")));
        }
        int page = x.queryInt("page", 0);
        int size = 20;
        JsonArray list = new JsonArray();
        for (int i = page < 1 ? 0 : (page - 1) * size; i < found.size() && (page < 1 || i < page * size); i++) {
            JsonObject h = store.hotelJson(found.get(i));
            if (x.query("latitude") != null) h.addProperty("distance", (int) Store.distanceKm(found.get(i), lat, lon));
            list.add(h);
        }
        return Exchange.ok(Exchange.obj("hotels", list));
    }

    // ---- feed

    /** The FeedResult of the user's hotel: details, chat, menu, points and the three feeds. */
    JsonObject feedResult(Store.User u, boolean withFeeds) {
        JsonObject hotel = store.hotel(u.hotel);
        JsonObject o = Exchange.obj("points", store.points(u), "prefix", Store.s(store.config, "imagesPrefix"),
                "publication", Store.stamp(Calendar.getInstance()), "community", false, "bookingList", new JsonArray());
        if (hotel == null) {
            o.add("feeds", new JsonObject());
            return o;
        }
        Calendar from = Store.startOfDay(0);
        Calendar to = Store.startOfDay(1);
        to.add(Calendar.SECOND, -1);
        JsonObject chat = Exchange.obj("chatServerUrl", store.chatServerUrl, "chatSessionId", store.chatSession(u),
                "chatAccountId", u.chatId, "isChatEnabled", Store.b(hotel, "isChatEnabled"),
                "welcomeMessage", Store.s(hotel, "welcomeMessage"), "isChatAvailableNow", Store.b(hotel, "isChatEnabled"),
                "chatAvailabilityTimeSpan", Exchange.obj("from", Store.stamp(from), "to", Store.stamp(to)));
        Exchange.put(o, "hotel", Store.s(hotel, "identity"));
        Exchange.put(o, "hotelUuid", Store.s(hotel, "uuid"));
        Exchange.put(o, "hotelName", Store.s(hotel, "name"));
        Exchange.put(o, "logoUrl", Store.s(hotel, "logoUrl"));
        Exchange.put(o, "homeBackgroundUrl", Store.s(hotel, "homeBackgroundUrl"));
        Exchange.put(o, "room", u.room == null ? "" : u.room);
        Exchange.put(o, "timezone", Store.s(hotel, "timezone"));
        Exchange.put(o, "guestServicePhone", Store.s(hotel, "guestServicePhone"));
        Exchange.put(o, "guestServiceCTA", hotel.get("guestServiceCTA"));
        Exchange.put(o, "menuConfig", hotel.get("menuConfig"));
        Exchange.put(o, "loyaltyProgram", hotel.get("loyaltyProgram"));
        Exchange.put(o, "ticketing", hotel.get("ticketing"));
        o.add("chat", chat);
        if (withFeeds) {
            JsonObject feeds = new JsonObject();
            for (int i = 0; i < 3; i++) {
                JsonArray cards = new JsonArray();
                for (JsonElement c : store.list(hotel, "cards")) {
                    for (JsonElement f : store.list(c.getAsJsonObject(), "feeds")) {
                        if (f.getAsInt() == i) cards.add(card(u, hotel, c.getAsJsonObject()));
                    }
                }
                feeds.add(String.valueOf(i), Exchange.obj("cards", cards));
            }
            o.add("feeds", feeds);
        }
        return o;
    }

    /** A card as this user sees it, with a voucher of the user's own. */
    private JsonObject card(Store.User u, JsonObject hotel, JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("feeds");
        int cardId = c.get("cardId").getAsInt();
        Set<String> liked = u.likedCards.get(Store.s(hotel, "identity"));
        o.addProperty("likeStatus", liked != null && liked.contains(String.valueOf(cardId)) ? 1 : 0);
        if (c.has("voucher")) {
            JsonObject seed = c.getAsJsonObject("voucher");
            Calendar start = Store.startOfDay(-1);
            Calendar end = Store.startOfDay(-1 + seed.get("days").getAsInt());
            // Equal window ends mean all day; a timed window opened an hour ago.
            Calendar windowStart = start;
            Calendar windowEnd = start;
            if (seed.has("windowHours")) {
                windowStart = Calendar.getInstance();
                windowStart.set(Calendar.MINUTE, 0);
                windowStart.set(Calendar.SECOND, 0);
                windowStart.add(Calendar.HOUR_OF_DAY, -1);
                windowEnd = (Calendar) windowStart.clone();
                windowEnd.add(Calendar.HOUR_OF_DAY, seed.get("windowHours").getAsInt());
            }
            o.add("voucher", Exchange.obj("id", cardId * 1000 + u.id, "voucherId", seed.get("voucherId"),
                    "uid", voucherUid(u, cardId), "code", seed.get("code"), "pin", hotel.get("staffPin"),
                    "points", seed.get("points"),
                    "week", seed.get("week"), "hideEnd", false,
                    "campaignStart", Store.stamp(start), "campaignEnd", Store.stamp(end),
                    "windowStart", Store.stamp(windowStart), "windowEnd", Store.stamp(windowEnd), "expires", Store.stamp(end)));
        }
        return o;
    }

    private static String voucherUid(Store.User u, int cardId) {
        return "V" + cardId + "U" + u.id;
    }

    /** [hotel, card] of a voucher uid belonging to the user, or null. */
    private JsonObject[] voucher(Store.User u, String uid) {
        for (JsonObject h : store.hotels) {
            for (JsonElement c : store.list(h, "cards")) {
                JsonObject card = c.getAsJsonObject();
                if (card.has("voucher") && voucherUid(u, card.get("cardId").getAsInt()).equals(uid)) {
                    return new JsonObject[]{h, card};
                }
            }
        }
        return null;
    }

    /** The current version of each saved card the app asks about, found by localized card id. */
    private MockResponse updatePrivilege(Exchange x) {
        JsonArray cards = new JsonArray();
        for (JsonElement r : store.list(x.json(), "ruleList")) {
            int localized = Exchange.integer(r.getAsJsonObject(), "localizedCardId", -1);
            for (JsonObject h : store.hotels) {
                for (JsonElement c : store.list(h, "cards")) {
                    if (c.getAsJsonObject().get("localizedCardId").getAsInt() == localized) {
                        cards.add(card(x.user, h, c.getAsJsonObject()));
                    }
                }
            }
        }
        return Exchange.ok(Exchange.obj("cards", cards));
    }

    private MockResponse like(Exchange x) {
        String hotel = x.str("hotelId") == null ? (x.user.hotel == null ? "" : x.user.hotel) : x.str("hotelId");
        Set<String> liked = x.user.likedCards.computeIfAbsent(hotel, k -> new LinkedHashSet<>());
        for (JsonElement id : store.list(x.json(), "likedCardList")) liked.add(id.getAsString());
        JsonArray all = new JsonArray();
        for (String id : liked) all.add(id);
        return Exchange.ok(Exchange.obj("likedCardList", all));
    }

    /** Staff confirm with the hotel's PIN; each voucher counts once and adds its points. */
    private MockResponse redeem(Exchange x) {
        int pin = Exchange.integer(x.json(), "uid", -1);
        JsonArray list = store.list(x.json(), "redeemList");
        if (list.size() == 0) return Exchange.error(400, "nothing_to_redeem", "No voucher to redeem");
        List<JsonObject[]> vouchers = new ArrayList<>();
        for (JsonElement e : list) {
            String uid = Exchange.str(e.getAsJsonObject(), "uid");
            JsonObject[] v = voucher(x.user, uid);
            if (v == null) return Exchange.error(404, "voucher_not_found", "This voucher is not yours");
            if (v[0].get("staffPin").getAsInt() != pin) return Exchange.error(400, "wrong_pin", "The PIN is not correct");
            if (x.user.redeemed.contains(uid)) return Exchange.error(400, "already_redeemed", "This voucher was already redeemed");
            vouchers.add(v);
        }
        JsonArray redeemed = new JsonArray();
        for (JsonObject[] v : vouchers) {
            String uid = voucherUid(x.user, v[1].get("cardId").getAsInt());
            int points = v[1].getAsJsonObject("voucher").get("points").getAsInt();
            x.user.redeemed.add(uid);
            x.user.globalPoints += points;
            if (Store.s(v[0], "identity").equals(x.user.hotel)) x.user.pointsOfStay += points;
            x.user.numberOfRedeemedVouchers++;
            redeemed.add(Exchange.obj("uid", uid, "points", points, "redeemedAt", Store.stamp(Calendar.getInstance())));
        }
        return Exchange.ok(Exchange.obj("points", store.points(x.user), "redeemedList", redeemed));
    }

    /** Records come signed in or not; a token that is sent must be valid. */
    private MockResponse track(Exchange x) {
        String token = x.header("authToken");
        if (token != null && !token.isEmpty() && store.userByToken(token) == null) {
            return Exchange.error(401, "session_expired", "Your session has expired");
        }
        for (JsonElement record : store.list(x.json(), "appTrackingList")) store.trackingRecords.add(record);
        return Exchange.ok(Exchange.obj("trackingSaved", true, "count", store.trackingRecords.size()));
    }

    private MockResponse pushToHotelier(Exchange x) {
        if (store.hotel(x.str("hotel_identity")) == null) {
            return Exchange.error(404, "hotel_not_found", "We could not find this hotel");
        }
        store.hotelierPushes.add(x.json());
        return Exchange.ok(Exchange.obj("message", "The hotel has been notified"));
    }

    private MockResponse chatSession(Exchange x) {
        return Exchange.ok(Exchange.obj("hotelIdentity", x.str("hotelIdentity"),
                "chatSessionId", store.chatSession(x.user)));
    }

    /** The installed version comes from the app-info header, e.g. "appVersion":"<app> 3.10.8". */
    private MockResponse appVersion(Exchange x) {
        String current = "";
        for (int i = 0; i < x.request.getHeaders().size(); i++) {
            Matcher m = APP_VERSION.matcher(x.request.getHeaders().value(i));
            if (m.find()) current = m.group(1);
        }
        return Exchange.ok(Exchange.obj("recommendedVersion", store.recommendedVersion,
                "mandatoryVersion", store.mandatoryVersion,
                "mandatory_update_required", newer(store.mandatoryVersion, current),
                "recommended_update_available", newer(store.recommendedVersion, current)));
    }

    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (Exception e) {
            return 0;
        }
    }
}
