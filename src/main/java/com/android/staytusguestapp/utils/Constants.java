package com.android.staytusguestapp.utils;

public class Constants {

    // Intent and bundle keys
    public static final String HOTEL_UUID = "hotel_uuid";
    public static final String HOTEL_NAME = "hotel_name";
    public static final String USER_UUID = "user_uuid";
    public static final String COLLECTION_UUID = "collection_uuid";
    public static final String CREATE_FROM = "create_from";
    public static final String SEARCH_CHAT = "search_chat";
    public static final String KEY_CONTINENT = "key_continent";
    public static final String KEY_COUNTRY = "key_country";
    public static final String KEY_SEARCH = "key_search";
    public static final String KEY_PLACE_ID = "key_place_id";

    // Values of CREATE_FROM
    public static final String FROM_DEEPLINK = "from_deeplink";
    public static final String FROM_IMAGE = "from_image";
    public static final String FROM_TEXT = "from_text";
    public static final String FROM_VIDEO = "from_video";

    /**
     * HTTP status the backend answers with while it is under maintenance (ResponseCodes.Maintenance).
     */
    public static final int MAINTENANCE_ERROR_CODE = 503;

    /**
     * Text and type of the local chat row that shows the other side is typing.
     */
    public static final String TYPING = "typing";

    /**
     * Deep-link hosts read by OnBoardingActivity.handleIntent: the confirmed-email link is exactly
     * CONFIRMED_TEXT, the others carry the value after the marker, e.g. "promoCode=ABC12".
     */
    public static final String CONFIRMED_TEXT = "confirmed";
    public static final String PROMO_CODE_TEXT = "promoCode=";
    public static final String SYNC_TOKEN_TEXT = "syncToken=";

    /**
     * Languages the app has its own texts and date formats for; any other device language falls
     * back to English.
     */
    public static final String[] SUPPORTED_LANGUAGE_LIST = {"en", "ru", "ar", "hi", "fr", "zh", "it",
            "es", "de", "ja", "pt", "ko", "th", "vi", "tr"};

    /**
     * Computation mechanism of a bookable whose slots are limited by item inventories rather than
     * by party size.
     */
    public static final String Inventory = "inventory";

    /**
     * Kinds of chat user (ChatUser.userType).
     */
    public static class UserType {
        /**
         * The hotel's guest service chat.
         */
        public static final int GUEST = 0;
        /**
         * A one-to-one chat with another guest.
         */
        public static final int PRIVATE_GUEST = 1;
        public static final int GUEST_GROUP = 2;
    }
}
