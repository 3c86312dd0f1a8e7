/*
 * Parses the hotel feed JSON returned for a binding into one object: hotel identity and branding,
 * distance, guest service numbers, chat settings, loyalty program, bookings, publication time,
 * feeds and points. The constructor reads each section on its own, mostly inside its own try
 * block. A malformed or missing section is logged and left at its default while the rest are still
 * read. Getters and setters expose the fields, and toJsonObject writes a subset back out,
 * embedding several nested values as strings.
 */
package com.android.staytusguestapp.models.bind;

import com.android.staytusguestapp.enums.BindingType;
import com.android.staytusguestapp.models.register.Points;
import com.google.gson.Gson;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedResult implements Serializable {

    private BindingType bindingType;
    /**
     * Never set by the constructor; it is only filled through setLastUpdated and read by
     * getLastUpdatedString.
     */
    private Calendar lastUpdated;
    private boolean community;
    private String timezone;
    private Distance distance;
    private String hotel;
    private String hotelUuid;
    private String hotelName;
    private String hotelLogoUrl;
    private String homeBackgroundUrl;
    private String room;
    private String guestServicePhone;
    private ArrayList<Object> bookingList;
    private Calendar publication;
    private String prefix;
    private ArrayList<Feed> feeds;
    private Points points;
    private String chatSupportJid;
    private String welcomeMessage;
    private boolean isChatEnabled;
    private ChatFeed chat;
    private ArrayList<GuestService> guestServiceList;
    private String chatAccountId;
    private String chatSessionId;
    private String chatServerUrl;
    private MenuConfig menuConfig;
    private Ticketing ticketing;
    private LoyaltyProgram loyaltyProgram;

    public String getHotelUuid() {
        return hotelUuid;
    }

    public void setHotelUuid(String hotelUuid) {
        this.hotelUuid = hotelUuid;
    }

    /**
     * A null object leaves every field at its default, including bindingType and points. String
     * fields use optString, so a missing key gives an empty string rather than null.
     */
    public FeedResult(JSONObject object, BindingType bindingType) {
        if (object == null) {
            return;
        }

        // bindingType comes from the caller, not from the JSON, and is stored only once object is
        // known to be non-null.
        this.bindingType = bindingType;
        community = object.optBoolean("community");
        timezone = object.optString("timezone");
        // distance is built only when the key holds an object; otherwise it stays null, which
        // toJsonObject checks.
        if (object.optJSONObject("distance") != null)
            distance = new Distance(object.optJSONObject("distance"));

        hotel = object.optString("hotel");
        hotelUuid = object.optString("hotelUuid");
        hotelName = object.optString("hotelName");
        // The logo address is read from the logoUrl key and written back under the same key by
        // toJsonObject.
        hotelLogoUrl = object.optString("logoUrl");
        homeBackgroundUrl = object.optString("homeBackgroundUrl");
        room = object.optString("room");
        guestServicePhone = object.optString("guestServicePhone");

        // Ticketing and MenuConfig receive whatever optJSONObject returns, null included; any
        // exception they throw is logged and leaves the field null.
        try {
            ticketing = new Ticketing(object.optJSONObject("ticketing"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            menuConfig = new MenuConfig(object.optJSONObject("menuConfig"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Each entry needs id, name and number strings; an entry missing one throws JSONException
        // and is skipped alone. An entry that is not an object fails the cast instead, which the
        // outer catch takes, ending the loop with the entries read so far kept.
        try {
            JSONArray guestServiceArray = object.optJSONArray("guestServiceCTA");
            if (guestServiceArray != null) {
                guestServiceList = new ArrayList<>();
                for (int i = 0; i < guestServiceArray.length(); i++) {
                    try {
                        JSONObject cardAsJsonObject = (JSONObject) guestServiceArray.get(i);
                        GuestService guestService = new GuestService();
                        guestService.setId(cardAsJsonObject.getString("id"));
                        guestService.setName(cardAsJsonObject.getString("name"));
                        guestService.setNumber(cardAsJsonObject.getString("number"));
                        guestServiceList.add(guestService);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }

        // getJSONObject throws when loyaltyProgram is absent or not an object, so
        // loyaltyJsonObject and loyaltyProgram stay null; otherwise Gson maps the object's JSON
        // text onto LoyaltyProgram.
        JSONObject loyaltyJsonObject = null;
        try {
            try {
                loyaltyJsonObject = object.getJSONObject("loyaltyProgram");
            }catch (JSONException e) {
                e.printStackTrace();
            }

            if (loyaltyJsonObject != null) {
                Gson gson = new Gson();
                loyaltyProgram = gson.fromJson(loyaltyJsonObject.toString(), LoyaltyProgram.class);
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }


        // Chat settings come from a nested chat object when present; otherwise the else branch
        // reads chatSupportJid, welcomeMessage and isChatEnabled from the top level and leaves
        // chat and the chat ids null.
        JSONObject chatObject = null;
        try {
            chatObject = object.getJSONObject("chat");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (chatObject != null) {
            chatSupportJid = chatObject.optString("chatSupportJid");
            welcomeMessage = chatObject.optString("welcomeMessage");
            try {
                // getBoolean throws when the key is missing or not a boolean value, leaving
                // isChatEnabled false.
                isChatEnabled = chatObject.getBoolean("isChatEnabled");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            chatSessionId = chatObject.optString("chatSessionId");
            chatAccountId = chatObject.optString("chatAccountId");
            chatServerUrl = chatObject.optString("chatServerUrl");
            // chat is created whenever the chat object exists, so getChat returns null only after
            // the top-level fallback or a null constructor argument.
            chat = new ChatFeed();
            try {
                chat.setChatAvailableNow(chatObject.getBoolean("isChatAvailableNow"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // optString gives an empty string when chatbotUrl is missing, so the URL is not
                // null in this branch.
                chat.setChatbotUrl(chatObject.optString("chatbotUrl"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The window is parsed with a pattern whose Z expects a numeric offset such as +0100.
            // getJSONObject throws when the span is missing, leaving both times null. If only the
            // to value fails to parse, the start time is already set and the end stays null.
            try {
                JSONObject chatAvailabilityJsonObject = null;
                chatAvailabilityJsonObject = chatObject.getJSONObject("chatAvailabilityTimeSpan");

                if (chatAvailabilityJsonObject != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
                    Date start = sdf.parse(chatAvailabilityJsonObject.optString("from"));
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(start);
                    chat.setAvailableStartTime(cal);
                    Date end = sdf.parse(chatAvailabilityJsonObject.optString("to"));
                    cal = Calendar.getInstance();
                    cal.setTime(end);
                    chat.setAvailableEndTime(cal);
                }
            } catch (JSONException | ParseException e) {
                e.printStackTrace();
            }
        } else {
            chatSupportJid = object.optString("chatSupportJid");
            welcomeMessage = object.optString("welcomeMessage");
            try {
                isChatEnabled = object.getBoolean("isChatEnabled");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Bookings are kept as the raw values from the array, such as JSONObject instances,
        // without conversion.
        JSONArray bookingListArray = object.optJSONArray("bookingList");
        if (bookingListArray != null) {
            bookingList = new ArrayList<>();
            for (int i = 0; i < bookingListArray.length(); i++) {
                // get only throws for an index out of range, which the loop bounds rule out.
                try {
                    Object bookingObject = bookingListArray.get(i);
                    bookingList.add(bookingObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // A missing publication becomes an empty string, which fails to parse and leaves
        // publication null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        try {
            Date dateTime = sdf.parse(object.optString("publication"));
            publication = Calendar.getInstance();
            publication.setTime(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        prefix = object.optString("prefix");

        // The keys are only counted; element i is fetched by the key for i. With keys 0, 1 and 2
        // this yields three feeds in order. With keys 0 and 2, the lookup for 1 fails and is
        // skipped, and the value under 2 is never read.
        JSONObject feedsObject = object.optJSONObject("feeds");
        if (feedsObject != null) {
            feeds = new ArrayList<>();
            int i = 0;
            Iterator<String> iter = feedsObject.keys();
            while (iter.hasNext()) {
                iter.next();
                JSONObject feedElementObject = null;
                try {
                    // feeds are keyed by their position: "0", "1", ...
                    feedElementObject = feedsObject.getJSONObject(String.valueOf(i));
                    Feed feed = new Feed(feedElementObject);
                    feeds.add(feed);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                i++;
            }
        }

        // points is built even when the key is missing, so it is non-null after the constructor
        // reads a non-null object, which toJsonObject relies on.
        points = new Points(object.optJSONObject("points"));
    }

    public BindingType getBindingType() {
        return bindingType;
    }

    public void setBindingType(BindingType bindingType) {
        this.bindingType = bindingType;
    }

    public Calendar getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Calendar lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * Formats on a 12-hour clock, for example 14:05 gives 2:05 PM; returns null until
     * setLastUpdated is called.
     */
    public String getLastUpdatedString() {
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
        return lastUpdated != null ? sdf.format(lastUpdated.getTime()) : null;
    }

    public boolean isCommunity() {
        return community;
    }

    public void setCommunity(boolean community) {
        this.community = community;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Distance getDistance() {
        return distance;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public String getHotel() {
        return hotel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public ArrayList<Object> getBookingList() {
        return bookingList;
    }

    public void setBookingList(ArrayList<Object> bookingList) {
        this.bookingList = bookingList;
    }

    public Calendar getPublication() {
        return publication;
    }

    public void setPublication(Calendar publication) {
        this.publication = publication;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public ArrayList<Feed> getFeeds() {
        return feeds;
    }

    public void setFeeds(ArrayList<Feed> feeds) {
        this.feeds = feeds;
    }

    public Points getPoints() {
        return points;
    }

    public void setPoints(Points points) {
        this.points = points;
    }

    public String getHotelLogoUrl() {
        return hotelLogoUrl;
    }

    public void setHotelLogoUrl(String hotelLogoUrl) {
        this.hotelLogoUrl = hotelLogoUrl;
    }

    public String getChatSupportJid() {
        return chatSupportJid;
    }

    public void setChatSupportJid(String chatSupportJid) {
        this.chatSupportJid = chatSupportJid;
    }

    /**
     * False unless the constructor found a boolean isChatEnabled in the chat object or at the top
     * level, or the setter changed it.
     */
    public boolean getIsChatEnabled() {
        return isChatEnabled;
    }

    public void setIsChatEnabled(boolean chatEnabled) {
        isChatEnabled = chatEnabled;
    }

    /**
     * distance, bookingList, feeds and points are stored as their string forms, not as nested
     * JSON, so a reader must parse them again. Keys such as hotelUuid, prefix, welcomeMessage,
     * chat, menuConfig and ticketing are not written, so passing this output back to the
     * constructor does not restore them.
     */
    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("community", community);
            object.put("timezone", timezone);
            if (distance != null) {
                object.put("distance", distance.toJsonObject().toString());
            }
            object.put("hotel", hotel);
            object.put("hotelName", hotelName);
            object.put("logoUrl", hotelLogoUrl);
            object.put("room", room);
            if (bookingList != null) {
                object.put("bookingList", bookingList.toString());
            }
            // publication is written in the same pattern the constructor parses, so the value
            // reads back; when it is null, putting a null value leaves the key out.
            object.put("publication", publication != null ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(publication.getTime()) : null);
            if (feeds != null) {
                object.put("feeds", feeds.toString());
            }
            object.put("points", points.toJsonObject().toString());
            object.put("chatSupportJid", chatSupportJid);
            object.put("isChatEnabled", isChatEnabled);
            object.put("guestServicePhone", guestServicePhone);
            // loyaltyProgram and guestServiceList are put as Java objects rather than converted to
            // JSON first.
            object.put("loyaltyProgram", loyaltyProgram);
            object.put("guestServiceCTA", guestServiceList);
            object.put("chatAccountId", chatAccountId);
            object.put("chatSessionId", chatSessionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public ChatFeed getChat() {
        return chat;
    }

    public void setChat(ChatFeed chat) {
        this.chat = chat;
    }

    public String getGuestServicePhone() {
        return guestServicePhone;
    }

    public void setGuestServicePhone(String guestServicePhone) {
        this.guestServicePhone = guestServicePhone;
    }

    /**
     * Null when guestServiceCTA was missing or not an array.
     */
    public ArrayList<GuestService> getGuestServiceList() {
        return guestServiceList;
    }

    public void setGuestServiceList(ArrayList<GuestService> guestServiceList) {
        this.guestServiceList = guestServiceList;
    }

    public MenuConfig getMenuConfig() {
        return menuConfig;
    }

    public void setMenuConfig(MenuConfig menuConfig) {
        this.menuConfig = menuConfig;
    }

    public String getChatAccountId() {
        return chatAccountId;
    }

    public void setChatAccountId(String chatAccountId) {
        this.chatAccountId = chatAccountId;
    }

    public String getChatSessionId() {
        return chatSessionId;
    }

    public void setChatSessionId(String chatSessionId) {
        this.chatSessionId = chatSessionId;
    }

    public String getChatServerUrl() {
        return chatServerUrl;
    }

    public void setChatServerUrl(String chatServerUrl) {
        this.chatServerUrl = chatServerUrl;
    }

    public Ticketing getTicketing() {
        return ticketing;
    }

    public void setTicketing(Ticketing ticketing) {
        this.ticketing = ticketing;
    }

    public String getHomeBackgroundUrl() {
        return homeBackgroundUrl;
    }

    /**
     * Null when the feed had no loyaltyProgram object or Gson could not map it.
     */
    public LoyaltyProgram getLoyaltyProgram() {
        return loyaltyProgram;
    }

    public void setLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        this.loyaltyProgram = loyaltyProgram;
    }
}
