// Stand-in for the app's backend, written for this build.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * A hotel's outlets, eat and drink list, weekly activities, bookable slots, reservations that
 * really use them up, and the guest's favourites.
 */
final class ContentRoutes {

    private static final String PROPERTY = "mobile/api/v1/app/property/{hotel}/";
    private static final String FAVORITES = "mobile/api/v1/app/user/favorites/";
    private static final String[] CATEGORIES = {"Dine", "Special", "Drink", "Play", "Relax"};
    private static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    private final Store store;

    ContentRoutes(Store store) {
        this.store = store;
    }

    void addTo(BackendStandIn b) {
        b.user("GET", PROPERTY + "activities/weekly", this::weekly);
        b.user("GET", PROPERTY + "activities/{activity}/bookables", this::activityBookables);
        b.user("POST", PROPERTY + "activities/{activity}/reservations", this::reserveActivity);
        b.user("PUT", PROPERTY + "activities/{activity}/reservations/{id}", this::updateActivityReservation);
        b.user("PUT", PROPERTY + "activities/{activity}/reservations/{id}/status", this::cancel);
        b.user("GET", PROPERTY + "reservations", x -> list(x, false));
        b.user("GET", PROPERTY + "my-activity-reservations", x -> list(x, true));
        b.user("POST", FAVORITES + "property/{hotel}/outlet", x -> favorite(x, true));
        b.user("POST", FAVORITES + "property/{hotel}/activity", x -> favorite(x, false));
        b.user("GET", FAVORITES + "property/{hotel}/outlets", this::favoriteOutlets);
        b.user("GET", FAVORITES + "property/{hotel}/activities", this::favoriteActivities);
        b.user("GET", FAVORITES + "property-itinerary", this::itinerary);
        b.user("DELETE", FAVORITES + "property-itinerary/{item}", this::deleteFavorite);
        b.user("GET", "mobile/{hotel}/edn", this::edn);
        b.user("GET", "mobile/{hotel}/outlets", this::outlets);
        b.user("GET", "mobile/{hotel}/outlet/{outlet}/show", this::outletShow);
        b.user("GET", "mobile/{hotel}/bookables", this::outletBookables);
        b.user("POST", "mobile/{hotel}/bookable/reserve", this::reserveOutlet);
        b.user("PUT", "mobile/{hotel}/reservation/{id}/update", this::updateOutletReservation);
        b.user("GET", "mobile/{hotel}/reservation/{id}/show", this::show);
        b.user("PUT", "mobile/{hotel}/reservation/{id}/cancel", this::cancel);
    }

    private JsonObject hotel(Exchange x) {
        return store.hotel(x.path.get("hotel"));
    }

    private static MockResponse noHotel() {
        return Exchange.statusError(404, "hotel_not_found", "We could not find this hotel");
    }

    // ---- outlets and activities

    /** Minutes since midnight of "HH:mm". */
    private static int minutes(String time) {
        String[] p = time.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    private static int nowMinutes() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /** Open or closed by the hotel's own clock; the badge colour is named as the app reads it. */
    private JsonObject timings(JsonObject hotel, JsonObject outlet) {
        int open = minutes(Store.s(outlet, "opensAt"));
        int close = minutes(Store.s(outlet, "closesAt"));
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(Store.s(hotel, "timezone")));
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        boolean isOpen = now >= open && now < close;
        int toOpen = (open - now + 1440) % 1440;
        int toClose = close - now;
        String badge = isOpen ? (toClose <= 30 ? "Closing soon" : "Open now") : (toOpen <= 30 ? "Opening soon" : "Closed");
        return Exchange.obj("business_timing_set", true, "currently_open", isOpen,
                "opens_at", Store.s(outlet, "opensAt"), "closes_at", Store.s(outlet, "closesAt"),
                "open_in_minutes", isOpen ? 0 : toOpen, "close_in_minutes", isOpen ? toClose : 0,
                "badge", Exchange.obj("text", badge, "color", badge.endsWith("soon") ? "orange" : isOpen ? "green" : "red"));
    }

    private JsonObject outletJson(JsonObject hotel, JsonObject outlet) {
        JsonObject o = Exchange.obj("id", outlet.get("id"), "uuid", Store.s(outlet, "uuid"), "slug", Store.s(outlet, "uuid"),
                "name", Store.s(outlet, "name"), "description", Store.s(outlet, "description"),
                "type", Store.s(outlet, "type"), "status", true, "website", Store.s(hotel, "website"),
                "category", Exchange.obj("name", Store.s(outlet, "category")),
                "accept_guest_reservation", outlet.has("reservation"), "appear_in_reservation", outlet.has("reservation"),
                "order_url", Store.s(outlet, "orderUrl"), "order_url_target", Store.s(outlet, "orderUrlTarget"),
                "timings", timings(hotel, outlet));
        JsonObject picture = Exchange.obj("url", Store.s(outlet, "image"));
        JsonArray pictures = new JsonArray();
        pictures.add(picture);
        o.add("image", pictures);
        o.add("medias", Exchange.obj("backgrounds", pictures.deepCopy()));
        JsonObject modules = new JsonObject();
        int order = 1;
        for (Map.Entry<String, JsonElement> m : outlet.getAsJsonObject("modules").entrySet()) {
            boolean on = m.getValue().getAsBoolean();
            modules.add(m.getKey(), Exchange.obj("active", on, "guest_active", on, "order", order++));
        }
        o.add("modules", modules);
        JsonArray menus = new JsonArray();
        for (JsonElement m : store.list(outlet, "menus")) {
            JsonObject menu = m.getAsJsonObject().deepCopy();
            menu.addProperty("has_booking", outlet.has("reservation"));
            menus.add(menu);
        }
        o.add("menus", menus);
        JsonArray booking = new JsonArray();
        for (JsonElement a : store.list(outlet, "activities")) {
            if (Store.b(a.getAsJsonObject(), "hasBooking")) booking.add(ednActivity(outlet, a.getAsJsonObject()));
        }
        o.add("activities_with_booking", booking);
        return o;
    }

    /** Whether the activity runs on this day; "days" runs Monday to Sunday. */
    private static boolean runsOn(JsonObject activity, Calendar day) {
        int monday0 = (day.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return Store.s(activity, "days").charAt(monday0) == '1';
    }

    private JsonObject ednActivity(JsonObject outlet, JsonObject a) {
        JsonArray schedules = new JsonArray();
        String days = Store.s(a, "days");
        StringBuilder on = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (days.charAt(i) == '1') on.append(on.length() == 0 ? "" : ", ").append(DAYS[i]);
        }
        schedules.add((days.equals("1111111") ? "Daily" : on.toString()) + " " + Store.s(a, "startTime") + " - " + Store.s(a, "endTime"));
        boolean today = runsOn(a, Calendar.getInstance());
        boolean over = today && nowMinutes() >= minutes(Store.s(a, "endTime"));
        return Exchange.obj("uuid", Store.s(a, "uuid"), "name", Store.s(a, "name"),
                "description", Store.s(a, "description"), "image", Store.s(a, "image"),
                "has_booking", Store.b(a, "hasBooking"),
                "outlet", Exchange.obj("uuid", Store.s(outlet, "uuid"), "name", Store.s(outlet, "name"), "type", Store.s(outlet, "type")),
                "schedules", schedules,
                "timelines", Exchange.obj("happening", today && !over, "future", !today || over, "past", false));
    }

    /** activityList: category → day → group → activities, for the seven days from today. */
    private MockResponse weekly(Exchange x) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        JsonObject list = new JsonObject();
        for (String category : CATEGORIES) list.add(category, new JsonObject());
        for (int d = 0; d < 7; d++) {
            Calendar day = Store.startOfDay(d);
            for (JsonElement o : store.list(hotel, "outlets")) {
                JsonObject outlet = o.getAsJsonObject();
                JsonArray activities = store.list(outlet, "activities");
                for (int i = 0; i < activities.size(); i++) {
                    JsonObject a = activities.get(i).getAsJsonObject();
                    if (!runsOn(a, day)) continue;
                    JsonObject byDay = list.getAsJsonObject(Store.s(a, "category"));
                    if (!byDay.has(Store.day(day))) byDay.add(Store.day(day), new JsonObject());
                    JsonObject byGroup = byDay.getAsJsonObject(Store.day(day));
                    if (!byGroup.has(Store.s(a, "group"))) byGroup.add(Store.s(a, "group"), new JsonArray());
                    byGroup.getAsJsonArray(Store.s(a, "group")).add(Exchange.obj("id", outlet.get("id").getAsInt() * 100 + i,
                            "name", Store.s(a, "name"), "description", Store.s(a, "description"),
                            "startTime", Store.s(a, "startTime"), "endTime", Store.s(a, "endTime"),
                            "outlet", Store.s(outlet, "name"), "outletUuid", Store.s(outlet, "uuid"),
                            "phone", Store.s(hotel, "contactNum"), "hasBooking", Store.b(a, "hasBooking"),
                            "image", Store.s(a, "image"), "activityUuid", Store.s(a, "uuid")));
                }
            }
        }
        boolean gantt = !hotel.has("ganttChart") || Store.b(hotel.getAsJsonObject("ganttChart"), "isGanttChartEnabled");
        return Exchange.ok(Exchange.obj("responseCode", 200, "isGanttChartEnabled", gantt, "activityList", list));
    }

    private MockResponse edn(Exchange x) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        JsonArray outlets = new JsonArray();
        for (JsonElement o : store.list(hotel, "outlets")) {
            if (o.getAsJsonObject().getAsJsonObject("modules").get("eat_drink").getAsBoolean()) {
                outlets.add(outletJson(hotel, o.getAsJsonObject()));
            }
        }
        return Exchange.ok(Exchange.data(Exchange.obj("outlets", outlets)));
    }

    private MockResponse outlets(Exchange x) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        JsonArray outlets = new JsonArray();
        for (JsonElement o : store.list(hotel, "outlets")) outlets.add(outletJson(hotel, o.getAsJsonObject()));
        return Exchange.ok(Exchange.data(outlets));
    }

    private MockResponse outletShow(Exchange x) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        JsonObject outlet = store.outlet(hotel, x.path.get("outlet"));
        if (outlet == null) return Exchange.statusError(404, "outlet_not_found", "We could not find this outlet");
        return Exchange.ok(Exchange.obj("outlet", outletJson(hotel, outlet)));
    }

    // ---- availability

    private static Calendar parseDay(String date) {
        if (date == null) return null;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            f.setLenient(false);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    /** A slot can still be booked when its day and time are not in the past. */
    private static boolean notPast(String date, String time) {
        String today = Store.day(Calendar.getInstance());
        int cmp = date.compareTo(today);
        return cmp > 0 || (cmp == 0 && minutes(time) > nowMinutes());
    }

    private List<Store.Reservation> taken(String outletUuid, String activityUuid, String date, String time, Store.Reservation except) {
        List<Store.Reservation> list = new ArrayList<>();
        for (Store.Reservation r : store.reservations.values()) {
            if (r == except || "Cancelled".equals(r.status) || !date.equals(r.date) || !time.equals(r.time)) continue;
            if (activityUuid != null ? activityUuid.equals(r.activityUuid) : (r.activityUuid == null && outletUuid.equals(r.outletUuid))) {
                list.add(r);
            }
        }
        return list;
    }

    private int coversLeft(JsonObject capacityHolder, String capacityKey, String outletUuid, String activityUuid,
                           String date, String time, Store.Reservation except) {
        int left = capacityHolder.get(capacityKey).getAsInt();
        for (Store.Reservation r : taken(outletUuid, activityUuid, date, time, except)) left -= r.covers;
        return left;
    }

    /** Inventory id → units still free in the slot. */
    private Map<String, Integer> inventoryLeft(JsonObject activity, String date, String time, Store.Reservation except) {
        Map<String, Integer> left = new HashMap<>();
        for (JsonElement i : store.list(activity, "inventories")) {
            left.put(Store.s(i.getAsJsonObject(), "id"), i.getAsJsonObject().get("quantity").getAsInt());
        }
        for (Store.Reservation r : taken(null, Store.s(activity, "uuid"), date, time, except)) {
            for (JsonElement i : r.inventories) {
                String id = Store.s(i.getAsJsonObject(), "id");
                if (left.containsKey(id)) left.put(id, left.get(id) - Exchange.integer(i.getAsJsonObject(), "quantity", 0));
            }
        }
        return left;
    }

    private MockResponse outletBookables(Exchange x) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        JsonObject outlet = store.outlet(hotel, x.query("outletUuid"));
        if (outlet == null || !outlet.has("reservation")) {
            return Exchange.statusError(404, "outlet_not_bookable", "This outlet does not take reservations");
        }
        String date = x.query("date");
        if (parseDay(date) == null) return Exchange.statusError(400, "invalid_date", "Please choose a valid date");
        int covers = Math.max(1, x.queryInt("covers", 1));
        JsonObject slots = new JsonObject();
        JsonObject reservation = outlet.getAsJsonObject("reservation");
        for (JsonElement t : reservation.getAsJsonArray("times")) {
            String time = t.getAsString();
            slots.addProperty(time, notPast(date, time)
                    && coversLeft(reservation, "coversPerSlot", Store.s(outlet, "uuid"), null, date, time, null) >= covers);
        }
        return Exchange.ok(Exchange.data(Exchange.obj("date", date, "covers", covers, "slots", slots)));
    }

    private MockResponse activityBookables(Exchange x) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        JsonObject[] found = store.activity(hotel, x.path.get("activity"));
        if (found == null || !Store.b(found[1], "hasBooking")) {
            return Exchange.statusError(404, "activity_not_bookable", "This activity cannot be booked");
        }
        JsonObject a = found[1];
        String date = x.query("date");
        Calendar day = parseDay(date);
        if (day == null) return Exchange.statusError(400, "invalid_date", "Please choose a valid date");
        boolean inventory = "inventory".equals(Store.s(a, "mechanism"));
        JsonObject slots = new JsonObject();
        if (runsOn(a, day)) {
            for (JsonElement t : store.list(a, "slots")) {
                String time = t.getAsString();
                boolean open = notPast(date, time);
                JsonObject slot = Exchange.obj("time", time, "datetime", date + " " + time + ":00", "bookable", open,
                        "details", Exchange.obj("timeslot", minutes(Store.s(a, "endTime")) - minutes(Store.s(a, "startTime"))));
                if (inventory) {
                    Map<String, Integer> left = inventoryLeft(a, date, time, null);
                    JsonArray available = new JsonArray();
                    for (JsonElement i : store.list(a, "inventories")) {
                        JsonObject item = i.getAsJsonObject().deepCopy();
                        item.addProperty("available_quantity", open ? left.get(Store.s(item, "id")) : 0);
                        available.add(item);
                    }
                    slot.add("available_inventories", available);
                } else {
                    int left = coversLeft(a, "totalCovers", null, Store.s(a, "uuid"), date, time, null);
                    slot.addProperty("total_covers", a.get("totalCovers").getAsInt());
                    slot.addProperty("available_covers", open ? left : 0);
                }
                JsonArray mine = new JsonArray();
                for (Store.Reservation r : taken(null, Store.s(a, "uuid"), date, time, null)) {
                    if (r.user == x.user) mine.add(reservationJson(r));
                }
                slot.add("reserved_guests", mine);
                slots.add(time, slot);
            }
        }
        return Exchange.ok(Exchange.data(Exchange.obj("computation_mechanism", inventory ? "inventory" : "cover",
                "date", date, "inventories", a.has("inventories") ? a.get("inventories") : new JsonArray(), "slots", slots)));
    }

    // ---- reservations

    private JsonObject reservationJson(Store.Reservation r) {
        JsonObject hotel = store.hotel(r.hotel);
        JsonObject outlet = store.outlet(hotel, r.outletUuid);
        JsonObject[] activity = r.activityUuid == null ? null : store.activity(hotel, r.activityUuid);
        JsonArray notes = new JsonArray();
        if (r.notes != null) {
            notes.add(Exchange.obj("type", "guest", "created_by_type", "Guest", "guest_uuid", r.user.uuid,
                    "message", r.notes, "created_at", r.createdAt));
        }
        return Exchange.obj("id", r.id, "reservation_id", r.id, "property_uuid", Store.s(hotel, "uuid"),
                "outlet_uuid", r.outletUuid, "outlet_name", outlet == null ? null : Store.s(outlet, "name"),
                "activity_uuid", r.activityUuid, "activity_name", activity == null ? null : Store.s(activity[1], "name"),
                "guest_uuid", r.user.uuid, "guest", Exchange.obj("chat_uuid", r.guestChatId),
                "date", r.date, "time", r.time, "covers", r.covers, "inventories", r.inventories,
                "type", r.activityUuid == null ? "Outlet" : "Activity", "status", r.status,
                "special_request_note", r.notes, "notes", notes, "duration", activity == null ? 90
                        : minutes(Store.s(activity[1], "endTime")) - minutes(Store.s(activity[1], "startTime")),
                "created_by", Exchange.obj("type", "Guest"), "created_by_type", "Guest",
                "created_at", r.createdAt, "updated_at", r.updatedAt);
    }

    /**
     * Checks the request against the slot and, when it fits, writes it into the reservation
     * (a new one when r has no id yet). Returns the refusal, or null on success.
     */
    private MockResponse place(Exchange x, JsonObject hotel, Store.Reservation r, JsonObject outlet, JsonObject activity) {
        JsonObject body = x.json();
        String date = body.has("date") ? Exchange.str(body, "date") : r.date;
        String time = body.has("time") ? Exchange.str(body, "time") : r.time;
        int covers = Exchange.integer(body, "covers", r.covers);
        JsonArray inventories = body.has("inventories") && body.get("inventories").isJsonArray()
                ? body.getAsJsonArray("inventories") : r.inventories;
        Calendar day = parseDay(date);
        if (day == null || time == null) return Exchange.statusError(400, "invalid_slot", "Please choose a date and time");
        boolean known = false;
        if (activity != null) {
            for (JsonElement t : store.list(activity, "slots")) known |= t.getAsString().equals(time);
            known &= runsOn(activity, day);
        } else {
            for (JsonElement t : outlet.getAsJsonObject("reservation").getAsJsonArray("times")) known |= t.getAsString().equals(time);
        }
        if (!known) return Exchange.statusError(400, "invalid_slot", "This time cannot be booked");
        if (!notPast(date, time)) return Exchange.statusError(400, "slot_passed", "This time has already passed");
        Store.Reservation except = r.id == null ? null : r;
        if (activity != null && "inventory".equals(Store.s(activity, "mechanism"))) {
            Map<String, Integer> left = inventoryLeft(activity, date, time, except);
            JsonArray chosen = new JsonArray();
            int units = 0;
            for (JsonElement i : inventories) {
                String id = Store.s(i.getAsJsonObject(), "id");
                int quantity = Exchange.integer(i.getAsJsonObject(), "quantity", 0);
                if (!left.containsKey(id)) return Exchange.statusError(400, "invalid_inventory", "Unknown seating choice");
                if (quantity > left.get(id)) return Exchange.statusError(409, "fully_booked", "Not enough places are left at " + time);
                if (quantity < 1) continue;
                for (JsonElement e : store.list(activity, "inventories")) {
                    JsonObject item = e.getAsJsonObject();
                    if (id.equals(Store.s(item, "id"))) {
                        chosen.add(Exchange.obj("id", item.get("id"), "name", Store.s(item, "name"), "quantity", quantity));
                    }
                }
                units += quantity;
            }
            if (units < 1) return Exchange.statusError(400, "nothing_chosen", "Please choose your seating");
            covers = units;
            inventories = chosen;
        } else {
            if (covers < 1) return Exchange.statusError(400, "invalid_covers", "Please choose the number of guests");
            int left = activity != null
                    ? coversLeft(activity, "totalCovers", null, Store.s(activity, "uuid"), date, time, except)
                    : coversLeft(outlet.getAsJsonObject("reservation"), "coversPerSlot", Store.s(outlet, "uuid"), null, date, time, except);
            if (covers > left) return Exchange.statusError(409, "fully_booked", "Not enough places are left at " + time);
            inventories = new JsonArray();
        }
        long now = System.currentTimeMillis();
        if (r.id == null) {
            r.id = UUID.randomUUID().toString();
            r.user = x.user;
            r.hotel = Store.s(hotel, "identity");
            r.createdAt = now;
            store.reservations.put(r.id, r);
        }
        r.date = date;
        r.time = time;
        r.covers = covers;
        r.inventories = inventories;
        if (body.has("notes")) r.notes = Exchange.str(body, "notes");
        if (body.has("guestChatId")) r.guestChatId = Exchange.str(body, "guestChatId");
        r.updatedAt = now;
        return null;
    }

    private MockResponse reserveOutlet(Exchange x) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        JsonObject outlet = store.outlet(hotel, x.str("outletUuid"));
        if (outlet == null || !outlet.has("reservation")) {
            return Exchange.statusError(404, "outlet_not_bookable", "This outlet does not take reservations");
        }
        Store.Reservation r = new Store.Reservation();
        r.outletUuid = Store.s(outlet, "uuid");
        MockResponse refused = place(x, hotel, r, outlet, null);
        return refused != null ? refused : Exchange.ok(Exchange.data(reservationJson(r)));
    }

    private MockResponse reserveActivity(Exchange x) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        JsonObject[] found = store.activity(hotel, x.path.get("activity"));
        if (found == null || !Store.b(found[1], "hasBooking")) {
            return Exchange.statusError(404, "activity_not_bookable", "This activity cannot be booked");
        }
        Store.Reservation r = new Store.Reservation();
        r.outletUuid = Store.s(found[0], "uuid");
        r.activityUuid = Store.s(found[1], "uuid");
        MockResponse refused = place(x, hotel, r, found[0], found[1]);
        return refused != null ? refused : Exchange.ok(Exchange.data(reservationJson(r)));
    }

    /** The user's own reservation at this hotel, or null. */
    private Store.Reservation mine(Exchange x) {
        Store.Reservation r = store.reservations.get(x.path.get("id"));
        JsonObject hotel = hotel(x);
        if (r == null || r.user != x.user || hotel == null || !r.hotel.equals(Store.s(hotel, "identity"))) return null;
        return r;
    }

    private static MockResponse notFound() {
        return Exchange.statusError(404, "reservation_not_found", "We could not find this reservation");
    }

    private MockResponse updateOutletReservation(Exchange x) {
        Store.Reservation r = mine(x);
        if (r == null || r.activityUuid != null) return notFound();
        if ("Cancelled".equals(r.status)) return Exchange.statusError(409, "cancelled", "This reservation was cancelled");
        MockResponse refused = place(x, hotel(x), r, store.outlet(hotel(x), r.outletUuid), null);
        return refused != null ? refused : Exchange.ok(Exchange.data(reservationJson(r)));
    }

    private MockResponse updateActivityReservation(Exchange x) {
        Store.Reservation r = mine(x);
        if (r == null || !x.path.get("activity").equals(r.activityUuid)) return notFound();
        if ("Cancelled".equals(r.status)) return Exchange.statusError(409, "cancelled", "This reservation was cancelled");
        JsonObject[] found = store.activity(hotel(x), r.activityUuid);
        MockResponse refused = place(x, hotel(x), r, found[0], found[1]);
        return refused != null ? refused : Exchange.ok(Exchange.data(reservationJson(r)));
    }

    private MockResponse show(Exchange x) {
        Store.Reservation r = mine(x);
        return r == null ? notFound() : Exchange.ok(Exchange.data(reservationJson(r)));
    }

    /** Cancelling frees the places for others at once. */
    private MockResponse cancel(Exchange x) {
        Store.Reservation r = mine(x);
        if (r == null || (x.path.containsKey("activity") && !x.path.get("activity").equals(r.activityUuid))) return notFound();
        if (!"Cancelled".equalsIgnoreCase(x.str("status"))) {
            return Exchange.statusError(400, "invalid_status", "Only cancelling is possible");
        }
        r.status = "Cancelled";
        r.updatedAt = System.currentTimeMillis();
        return Exchange.ok(Exchange.data(reservationJson(r)));
    }

    /** All the guest's reservations, tables and activities, or activity bookings between two dates in either order. */
    private MockResponse list(Exchange x, boolean activities) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        String a = x.query("startDate"), b = x.query("endDate");
        String from = a == null ? null : (b == null || a.compareTo(b) <= 0 ? a : b);
        String to = b == null ? null : (a == null || a.compareTo(b) <= 0 ? b : a);
        List<Store.Reservation> found = new ArrayList<>();
        for (Store.Reservation r : store.reservations.values()) {
            if (r.user != x.user || !r.hotel.equals(Store.s(hotel, "identity"))) continue;
            if (activities && r.activityUuid == null) continue;
            if (from != null && r.date.compareTo(from) < 0) continue;
            if (to != null && r.date.compareTo(to) > 0) continue;
            found.add(r);
        }
        found.sort((p, q) -> (p.date + p.time).compareTo(q.date + q.time));
        JsonArray list = new JsonArray();
        for (Store.Reservation r : found) list.add(reservationJson(r));
        return Exchange.ok(Exchange.data(list));
    }

    // ---- favourites

    private static String firstOf(JsonObject body, String... keys) {
        for (String k : keys) {
            String v = Exchange.str(body, k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    private MockResponse favorite(Exchange x, boolean outlet) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        String identity = Store.s(hotel, "identity");
        String uuid = outlet ? firstOf(x.json(), "outletUuid", "outlet_uuid", "uuid", "itemUuid")
                : firstOf(x.json(), "activityUuid", "activity_uuid", "uuid", "itemUuid");
        if (outlet ? store.outlet(hotel, uuid) == null : store.activity(hotel, uuid) == null) {
            return Exchange.statusError(404, "item_not_found", "We could not find this item");
        }
        (outlet ? x.user.favOutlets : x.user.favActivities).computeIfAbsent(identity, k -> new LinkedHashSet<>()).add(uuid);
        x.user.itineraryIds.computeIfAbsent(identity, k -> UUID.randomUUID().toString());
        return Exchange.ok(Exchange.obj("message", "Added to favourites", "itemUuid", uuid));
    }

    private MockResponse favoriteOutlets(Exchange x) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        JsonArray list = new JsonArray();
        for (String uuid : x.user.favOutlets.getOrDefault(Store.s(hotel, "identity"), new LinkedHashSet<>())) {
            list.add(outletJson(hotel, store.outlet(hotel, uuid)));
        }
        return Exchange.ok(Exchange.data(list));
    }

    private MockResponse favoriteActivities(Exchange x) {
        JsonObject hotel = hotel(x);
        if (hotel == null) return noHotel();
        JsonArray list = new JsonArray();
        for (String uuid : x.user.favActivities.getOrDefault(Store.s(hotel, "identity"), new LinkedHashSet<>())) {
            JsonObject[] found = store.activity(hotel, uuid);
            list.add(ednActivity(found[0], found[1]));
        }
        return Exchange.ok(Exchange.data(list));
    }

    /** Hotels where the guest has favourites, each with its itinerary item id. */
    private MockResponse itinerary(Exchange x) {
        JsonArray list = new JsonArray();
        for (JsonObject hotel : store.hotels) {
            String identity = Store.s(hotel, "identity");
            boolean any = !x.user.favOutlets.getOrDefault(identity, new LinkedHashSet<>()).isEmpty()
                    || !x.user.favActivities.getOrDefault(identity, new LinkedHashSet<>()).isEmpty();
            if (!any) continue;
            list.add(Exchange.obj("hotelName", Store.s(hotel, "name"), "hotelUuid", Store.s(hotel, "uuid"),
                    "itemUuid", x.user.itineraryIds.get(identity), "hotelBackgroundImage", Store.s(hotel, "homeBackgroundUrl")));
        }
        return Exchange.ok(Exchange.data(list));
    }

    /** The id is a favourite outlet or activity, or an itinerary item (all of one hotel). */
    private MockResponse deleteFavorite(Exchange x) {
        String item = x.path.get("item");
        boolean removed = false;
        for (LinkedHashSet<String> set : x.user.favOutlets.values()) removed |= set.remove(item);
        for (LinkedHashSet<String> set : x.user.favActivities.values()) removed |= set.remove(item);
        for (Map.Entry<String, String> e : x.user.itineraryIds.entrySet()) {
            if (e.getValue().equals(item)) {
                x.user.favOutlets.remove(e.getKey());
                x.user.favActivities.remove(e.getKey());
                removed = true;
            }
        }
        if (!removed) return Exchange.statusError(404, "item_not_found", "This favourite does not exist");
        return Exchange.ok(Exchange.obj("message", "Removed from favourites"));
    }
}
