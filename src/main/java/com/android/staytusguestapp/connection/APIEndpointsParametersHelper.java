/*
 * Builds the staytusInfo header value and the JSON request bodies sent to the guest-app server,
 * along with a readable device name and two WeChat OAuth request URLs. Most body builders first
 * check the inputs they require and return null when one is missing, so callers must handle a null
 * body. Most bodies carry the caller's authToken and app id. Some values are read from shared
 * state rather than passed in: StayTusCacheUtils supplies the cached app status, location state,
 * feeds and auth key, and BrandUtils supplies the app type.
 */
package com.android.staytusguestapp.connection;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.staytusguestapp.BrandUtils;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.enums.LocationState;
import com.android.staytusguestapp.enums.Scenario;
import com.android.staytusguestapp.models.app.Status;
import com.android.staytusguestapp.models.bind.FeedResult;
import com.android.staytusguestapp.models.bind.FeedsCard;
import com.android.staytusguestapp.models.register.RegisterForm;
import com.android.staytusguestapp.models.syncronize.AppTrackingList;
import com.android.staytusguestapp.models.user.Preferences;
import com.android.staytusguestapp.models.user.Profile;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members and no per-instance state, so every method can be called without an
 * instance.
 */
public class APIEndpointsParametersHelper {
    /**
     * Sent as passkey in the email registration body; being public, static and non-final, any code
     * can reassign it, and the new value is used by every later call.
     */
    public static String connectionPassKey = "YOUR_CONNECTION_PASS_KEY";

    /***
     *  This methode will return a String object that will contain a JSON with the required staytusInfo
     * header parameter
     *
     */
    public static String getStaytusInfoHeaderValue(Context context , boolean needForEmptyScenario){
        // Scenarios come from the cached app status; when nothing is cached, an empty array is
        // used.
        Status status = StayTusCacheUtils.getAppStatus();
        JsonArray scnanos = status != null ? status.getScenariosIntAsJsonArray() : new JsonArray();
        // The Distant index is added only when the caller asks for it and no scenario is present.
        // With nothing cached and needForEmptyScenario true, activeScenarios holds that single
        // index; with the flag false it stays [].
        if(needForEmptyScenario && scnanos.size() == 0){
            scnanos.add(Scenario.Distant.getIndex());
        }
        // The cached location state is mapped through LocationState to its feed index, which is
        // written unquoted as activeState.
        int state = LocationState.getValue(StayTusCacheUtils.getState(context)).getFeedIndex();
        // The JSON is assembled by string concatenation in a fixed key order. sysVersion, model
        // and lang come from the device, appVersion is fixed text, pushEnabled is always true, and
        // appType comes from BrandUtils.
        String myString = "{\"sysVersion\":\""+ Build.VERSION.RELEASE+"\",\"model\":\""+ getDeviceName()+"\",\"appVersion\":\"GuestAppAndroid 3.10.8\",\"lang\":\""+ Locale.getDefault().toString()+"\",\"pushEnabled\":true,\"appType\":\""+BrandUtils.connectionAppType+"\",\"activeState\":"+state+",\"activeScenarios\":"+scnanos.toString()+"}";
        return myString;
    }

    public static JsonObject getPhoneRegisterBodyParameters(RegisterForm form ,
                                                            Context context,
                                                            String appId) {
        // Only the phone number and country code are required here. The names and lang are copied
        // from the form as they are, so a null one is stored as JSON null.
        if(context == null || form == null || form.getPhoneNumber() == null || form.getCountryCode() ==null){
            return null;
        }
        JsonObject jsonObject =  new JsonObject();
        jsonObject.addProperty("appId" , appId);
        jsonObject.addProperty("appType" , BrandUtils.connectionAppType);
        jsonObject.addProperty("lang" , form.getLang());

        jsonObject.addProperty("firstName" , form.getFirstName());
        jsonObject.addProperty("lastName" , form.getLastName());
        jsonObject.addProperty("phoneNumber" , form.getPhoneNumber());
        jsonObject.addProperty("countryCode" , form.getCountryCode());
        return jsonObject;
    }

    public static JsonObject getRegisterBodyParameters(RegisterForm form ,
                                                            Context context,
                                                            String appId) {
        // Returns null unless context, form, email, password, username and lang are all present.
        if(context == null || form == null || form.getEmail() == null || form.getUserPassword() == null || form.getUsername() == null||form.getLang()==null){
            return null;
        }
        JsonObject object = new JsonObject();
        // The shared connectionPassKey value is read at call time.
        object.addProperty("passkey" , connectionPassKey);
        object.addProperty("email" , form.getEmail());
        object.addProperty("appId" , appId);
        object.addProperty("userPassword" , form.getUserPassword());
        object.addProperty("username" , form.getUsername());
        object.addProperty("userType" , form.getUserType());
        object.addProperty("appType" , BrandUtils.connectionAppType);
        object.addProperty("lang" , form.getLang());
        // The names are trimmed of surrounding whitespace; the other fields are sent exactly as
        // given.
        object.addProperty("firstName" , form.getFirstName().trim());
        object.addProperty("lastName" , form.getLastName().trim());
        // hotelIdentity is left out entirely when it is null or empty, rather than being sent as
        // an empty value.
        if(!TextUtils.isEmpty(form.getHotelIdentity())){
            object.addProperty("hotelIdentity" , form.getHotelIdentity());
        }
        return object;
    }

    public static JsonObject getQrbindBodyParameters(String staytusKey,
                                                                     Context context,
                                                                     String appId,
                                                                     String authToken,
                                                                     String roomName){
        // Returns null when context, key, app id or token is missing; the room name is optional.
        if(context == null || staytusKey == null || appId == null || authToken == null){
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authToken" , authToken);
        jsonObject.addProperty("app_id" , appId);
        jsonObject.addProperty("staytusKey" , staytusKey);
        if(!TextUtils.isEmpty(roomName)){
            jsonObject.addProperty("roomName" , roomName);
        }
        return jsonObject;
    }

    public static JsonObject getInviteBodyParameters(String staytusKey,
                                                  Context context,
                                                  String appId,
                                                  String authToken){
        // Uses the same guard and fields as the QR bind body, but never includes a room name.
        if(context == null || staytusKey == null || appId == null || authToken == null){
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authToken" , authToken);
        jsonObject.addProperty("app_id" , appId);
        jsonObject.addProperty("staytusKey" , staytusKey);
        return jsonObject;
    }

    public static JsonObject getBindBodyParameters(String hotelIdentifity,
                                                  int areaName,
                                                  Context context,
                                                  String appId,
                                                  String authToken){
        // An areaName of 0 counts as missing, so a bind with area 0 yields null just as a null
        // hotel identity does.
        if(context == null || hotelIdentifity == null || areaName == 0|| appId == null || authToken == null){
            return null;
        }
        JsonObject object = new JsonObject();
        object.addProperty("authToken" , authToken);
        object.addProperty("app_id" , appId);
        object.addProperty("hotelIdentityToConnect" , hotelIdentifity);
        object.addProperty("areaName" , areaName);
        return object;
    }

    public static JsonObject getRoomBindBodyParameters(String roomName,
                                                       String checkOutDate,
                                                       String checkInDate,
                                                       String hotelIdentifier,
                                                       Context context,
                                                       String appId,
                                                       String authToken){
        // Both dates are optional and are added only when non-empty. Note the key spellings:
        // checkoutDate uses a lowercase o, while checkInDate uses a capital I.
        if(context == null || appId == null || authToken == null || roomName == null || hotelIdentifier == null){
            return null;
        }
        JsonObject object =  new JsonObject();
        object.addProperty("authToken" , authToken);
        object.addProperty("app_id" , appId);
        object.addProperty("roomName" , roomName);
        object.addProperty("hotelIdentity" , hotelIdentifier);
        if(!TextUtils.isEmpty(checkOutDate)){
            object.addProperty("checkoutDate" , checkOutDate);
        }

        if(!TextUtils.isEmpty(checkInDate)){
            object.addProperty("checkInDate" , checkInDate);
        }

        return object;
    }

    public static JsonObject getFreeBodyParameters(Context context,
                                                   String appId,
                                                   String authToken,
                                                   String hotelIdentifier,
                                                   String roomName){
        // All five inputs are required; the body holds exactly the token, app id, hotel identity
        // and room name.
        if(context == null || hotelIdentifier ==null || appId == null || authToken == null || roomName == null){
            return null;
        }
        JsonObject object = new JsonObject();
        object.addProperty("authToken" , authToken);
        object.addProperty("app_id" , appId);
        object.addProperty("hotelIdentity" , hotelIdentifier);
        object.addProperty("roomName" , roomName);
        return object;
    }

    public static JsonObject getRedeemBodyParameters(JsonArray redeemList , int uid,String authToken ,  Context context, String appId){

        // Only context, app id and token are checked.
        if(context == null || appId == null || authToken == null ){
            return null;
        }

        JsonObject object = new JsonObject();
        object.addProperty("authToken" , authToken);
        object.addProperty("app_id" , appId);
        // A null redeem list is sent as an empty array, so the key is always present.
        object.add("redeemList" , redeemList == null ? new JsonArray() : redeemList);
        // uid is always sent, including when it is 0.
        object.addProperty("uid" , uid);
        return object;
    }

    public static JsonObject getLikeBodyParameters(ArrayList<String> likedArrayList, String hotelId,String authToken , Context context, String appid){
        // hotelId is not checked; a null one is stored as JSON null.
        if(context == null || appid == null || authToken == null ){
            return null;
        }

        Gson gson = new Gson();
        // A null liked list becomes an empty array. Gson turns the list into a JsonArray of
        // strings using the List<String> type token.
        JsonArray likedArray = gson.toJsonTree(likedArrayList == null ? new ArrayList<String>() : likedArrayList , new TypeToken<List<String>>() {}.getType()).getAsJsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authToken" , authToken);
        jsonObject.addProperty("app_id" , appid);
        jsonObject.add("likedCardList" , likedArray);
        jsonObject.addProperty("hotelId" , hotelId);
        return jsonObject;
    }

    /**
     * There is no guard, so this never returns null. The token and app id appear only when
     * non-empty, while the other three fields are always written.
     */
    public static JsonObject getGreetingPushBodyParameters(String hotelIdentity , String email , int locationState , String authToken, String appId){
        JsonObject jsonObject = new JsonObject();
        if(!TextUtils.isEmpty(authToken)){
            jsonObject.addProperty("authToken" , authToken);
        }
        if(!TextUtils.isEmpty(appId)){
            jsonObject.addProperty("app_id" , appId);
        }
        jsonObject.addProperty("hotelIdentity" , hotelIdentity);
        jsonObject.addProperty("email" , email);
        jsonObject.addProperty("locationState" , locationState);
        return jsonObject;
    }

    public static JsonObject getSynchronizeBodyParameters(String authToken ,  Context context, String appId , Long version ,String lang , String pushToken , String chatUserName  , String checkOutDate  , String checkInDate ,String hcmToken  ,double latitude , double longitude){
        // This overload also sends coordinates. The guard rejects a null token, but an empty token
        // passes it and is then left out of the body.
        if(context == null || version == null || appId == null || authToken == null ){
            return null;
        }
        JsonObject object = new JsonObject();
        if(!TextUtils.isEmpty(authToken)){
            object.addProperty("authToken" , authToken);
        }

        object.addProperty("app_id" , appId);
        object.addProperty("version" , version);
        // lang and pushToken are added whenever they are non-null, even when empty. The chat
        // nickname, dates and HMS token need a non-empty value.
        if(lang != null){
            object.addProperty("lang" , lang);
        }
        if(pushToken!=null){
            object.addProperty("pushToken" , pushToken);
        }

        if(!TextUtils.isEmpty(chatUserName)){
            object.addProperty("chatNickname" , chatUserName);
        }

        if(!TextUtils.isEmpty(checkOutDate)){
            object.addProperty("checkoutDate" , checkOutDate);
        }

        if(!TextUtils.isEmpty(checkInDate)){
            object.addProperty("checkInDate" , checkInDate);
        }

        if(!TextUtils.isEmpty(hcmToken)){
            object.addProperty("hcmPushToken" , hcmToken);
        }

        // Coordinates are always written, including 0.0 values.
        object.addProperty("latitude" , latitude);
        object.addProperty("longitude" , longitude);
        return object;
    }

    public static JsonObject getSynchronizeBodyParameters(String authToken ,  Context context, String appId , Long version ,String lang , String pushToken , String chatUserName  , String checkOutDate  , String checkInDate ,String hcmToken ){
        // Same rules as the overload above, but with no latitude or longitude in the body.
        if(context == null || version == null || appId == null || authToken == null ){
            return null;
        }
        JsonObject object = new JsonObject();
        if(!TextUtils.isEmpty(authToken)){
            object.addProperty("authToken" , authToken);
        }

        object.addProperty("app_id" , appId);
        object.addProperty("version" , version);
        if(lang != null){
            object.addProperty("lang" , lang);
        }
        if(pushToken!=null){
            object.addProperty("pushToken" , pushToken);
        }

        if(!TextUtils.isEmpty(chatUserName)){
            object.addProperty("chatNickname" , chatUserName);
        }

        if(!TextUtils.isEmpty(checkOutDate)){
            object.addProperty("checkoutDate" , checkOutDate);
        }

        if(!TextUtils.isEmpty(checkInDate)){
            object.addProperty("checkInDate" , checkInDate);
        }

        if(!TextUtils.isEmpty(hcmToken)){
            object.addProperty("hcmPushToken" , hcmToken);
        }

        return object;
    }

    public static JsonObject getTrackBodyParameters(String authToken ,  Context context, AppTrackingList list){
        // Only context is required; a null or empty token is simply left out.
        if(context == null ){
            return null;
        }
        JsonObject object = new JsonObject();
        if(!TextUtils.isEmpty(authToken)){
            object.addProperty("authToken" , authToken);
        }
        // The tracking list is added only when both the wrapper and its inner list exist.
        if(list != null && list.getList() != null){
            // If converting the list throws, the exception is swallowed and the body is returned
            // without appTrackingList.
            try {
                object.add("appTrackingList" , list.toJsonArray());
            } catch (Exception e) {
                e.getMessage();
            }
        }

        return object;
    }

    public static JsonObject getNearByHotelBodyParameters(String authToken ,  Context context, double latitude , double longitude){
        // A null token yields null; an empty token passes the guard but is not written.
        if(context == null || authToken == null){
            return null;
        }
        JsonObject object =  new JsonObject();
        if(!TextUtils.isEmpty(authToken)){
            object.addProperty("authToken" , authToken);
        }
        object.addProperty("longitude",longitude);
        object.addProperty("latitude",latitude);
        return object;

    }

    public static JsonObject getConfirmEmailCodeBodyParameters(Context context , String authToken , String code , String app_id){
        // code must be non-null for a body to be built, and the body carries the token and app id.
        if(context == null || authToken == null || code == null||app_id==null){
            return null;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authToken" , authToken);
        jsonObject.addProperty("app_id" , app_id);
        return jsonObject;
    }



    public static JsonObject getProfileSaveBodyParameters(Context context , String authToken ,String app_id , Profile profile){
        // The profile is serialised by its own toJson and nested under the profile key.
        if(context == null || authToken == null||app_id==null||profile==null){
            return null;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authToken" , authToken);
        jsonObject.addProperty("app_id" , app_id);
        jsonObject.add("profile" , profile.toJson());
        return jsonObject;
    }

    public static JsonObject getPreferencesSaveBodyParameters(Context context , String authToken ,String app_id , Preferences preferences){
        // The liked and disliked lists are taken from the Preferences object as JSON arrays.
        if(context == null || authToken == null||app_id==null||preferences==null){
            return null;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authToken" , authToken);
        jsonObject.addProperty("app_id" , app_id);
        jsonObject.add("likedList" , preferences.getLikedListAsJsonArray());
        jsonObject.add("dislikedList" , preferences.getDislikedListAsJsonArray());
        return jsonObject;
    }


    /**
     * Needs context, token and app id; the body holds just those last two.
     */
    public static JsonObject getSendConfirmEmailBodyParameters(Context context , String authToken ,String app_id){
        if(context == null || authToken == null||app_id==null){
            return null;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authToken" , authToken);
        jsonObject.addProperty("app_id" , app_id);
        return jsonObject;
    }

    public static JsonObject getUpdatePrivilegeParameter(ArrayList<FeedsCard> feedsCards , String authToken){
        // Returns null only when the list is null. A null token is not checked and is stored as
        // JSON null.
        if(feedsCards == null){
            return null;
        }
        JsonObject object = new JsonObject();
        JsonArray feeds = new JsonArray();
        JsonObject card ;
        // Only cards with a voucher become rules. For example, three cards where only one has a
        // voucher give a ruleList of one entry holding voucherId, localizedCardId and
        // scenarioType.
        for (FeedsCard cards : feedsCards) {
            if(cards.getVoucher() != null) {
                card = new JsonObject();
                card.addProperty("voucherId" , cards.getVoucher().getId());
                card.addProperty("localizedCardId" , cards.getLocalizedCardId());
                Gson gson = new Gson();
                // The card's scenario type list is turned into a JsonArray of integers.
                JsonArray scenario = (JsonArray) gson.toJsonTree(cards.getScenarioType() , new TypeToken<List<Integer>>() {}.getType());
                card.add("scenarioType"  , scenario);
                feeds.add(card);
            }

        }
        object.addProperty("authToken" , authToken);
        object.add("ruleList"  , feeds);
        return object;
    }

    public static JsonObject getHotelBindBodyParameters(String areaKey ,Context context, String appId , String authToken){
        // All four inputs are required.
        if(context == null || appId == null || authToken == null  || areaKey == null){
            return null;
        }
        JsonObject object  = new JsonObject();
        object.addProperty("authToken" , authToken);
        object.addProperty("app_id" , appId);
        object.addProperty("areaKey" , areaKey);
        // excludeFeed is always 1 for this request.
        object.addProperty("excludeFeed" , 1);
        return object;
    }

    public static JsonObject getSyncLocationBodyParameters(Integer last_area_entered , LocationUtils.LatLang userLocation , Integer last_area_left , Context context, String appId){
        // The hotel comes from the cached feeds. A missing feed or hotel leaves it null.
        String hotel = null;
        // Any exception while reading the cache is printed, and the method carries on with hotel
        // still null.
        try{
            FeedResult feed = StayTusCacheUtils.getFeeds();
            if(feed != null && feed.getHotel() != null){
                hotel = feed.getHotel();
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

        // The token is read from the cache rather than passed in, unlike the other body builders.
        String authToken =  StayTusCacheUtils.getConnectionAuthorizationKey(context);
        // Both coordinates must be non-null, as well as context, token, location and app id.
        if(context == null || authToken == null || userLocation == null || userLocation.getLatitude() == null ||userLocation.getLongitude() ==null || appId ==null){
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("authToken" , authToken);
        jsonObject.addProperty("latitude" , userLocation.getLatitude());
        jsonObject.addProperty("longitude" , userLocation.getLongitude());
        // hotel is always written, so a missing hotel goes out as JSON null.
        jsonObject.addProperty("hotel" , hotel);
        jsonObject.addProperty("app_id" , appId);
        // The area fields are added only when present; 0 is still sent.
        if(last_area_entered != null){
            jsonObject.addProperty("last_area_entered" , last_area_entered);
        }

        if(last_area_left !=null){
            jsonObject.addProperty("last_area_left" ,  last_area_left);
        }

        return jsonObject;

    }



    /**
     * Returns the capitalised model alone when it already begins with the manufacturer, and
     * otherwise the capitalised manufacturer, a space and the model. Any exception gives UN-KNOWN.
     */
    public static String getDeviceName() {
        try{
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // The prefix test is case-sensitive. Manufacturer motorola with model motorola one
            // gives Motorola One; manufacturer samsung with model SM-G991B gives Samsung SM-G991B.
            if (model.startsWith(manufacturer)) {
                return capitalize(model);
            } else {
                return capitalize(manufacturer) + " " + model;
            }
        }catch (Exception ex){
            ex.printStackTrace();
            return "UN-KNOWN";
        }

    }


    /**
     * Uppercases the first letter at the start and the first letter after each whitespace
     * character; an empty or null input is returned unchanged.
     */
    private static String capitalize(String s) {
        try{
            if (TextUtils.isEmpty(s)) {
                return s;
            }
            char[] arr = s.toCharArray();
            boolean capitalizeNext = true;
            String phrase = "";
            // A non-letter does not clear the flag, so the next letter is still capitalised. For
            // example, 1st gen becomes 1St Gen.
            for (char c : arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase += Character.toUpperCase(c);
                    capitalizeNext = false;
                    continue;
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase += c;
            }
            return phrase;
        }catch (Exception ex){
            ex.printStackTrace();
            return "UN-KNOWN";
        }

    }

    /**
     * Builds the WeChat OAuth access_token request from the app credentials in string resources,
     * the given authorization code and grant_type authorization_code.
     */
    public static String getWeChatAuthorizationUrl(Context context , String code){
        String url = "";
        // Parameters
        String param = "appid=" + context.getString(R.string.wechat_app_id)
                + "&secret=" + context.getString(R.string.wechat_app_secret)
                + "&code=" + code
                + "&grant_type=authorization_code";

        url = "https://api.weixin.qq.com/sns/oauth2/access_token?" + param;

        return url;
    }

    /**
     * Builds the WeChat userinfo request from an access token and open id.
     */
    public static String getWeChatUserInfo(String accessToken , String openId){
        String url = "";
        // Parameters
        String param = "access_token=" + accessToken
                + "&openid=" + openId ;

        url = "https://api.weixin.qq.com/sns/userinfo?" + param;

        return url;
    }

    public static JsonObject  getPreBindBodyParameters(String areaKey,
                                                       Context context,
                                                       String appId,
                                                       String authToken,
                                                       int event,
                                                       String hotelName){
        // hotelName is required and is sent as hotelIdentityToConnect; event is sent as given.
        if(context == null || areaKey == null ||  appId == null || authToken == null || hotelName == null){
            return null;
        }
        JsonObject object = new JsonObject();
        object.addProperty("authToken" , authToken);
        object.addProperty("app_id" , appId);
        object.addProperty("areaKey" , areaKey);
        object.addProperty("event" , event);
        object.addProperty("hotelIdentityToConnect" , hotelName);
        return object;
    }

    public static JsonObject getChatPushTokenParameter(Context context,
                                                       String from,
                                                       String hotelIdentity,
                                                       ArrayList<String> onlineGuidArray,
                                                       ArrayList<String> membersGuidArray,
                                                       String title,
                                                       String body){
        // Context, sender, hotel identity, title and body are required, while both id lists are
        // optional.
        if(context == null || from == null ||  hotelIdentity == null || title == null||body==null){
            return null;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("from" , from);
        // This key uses an underscore, hotel_identity, unlike the camel-case hotelIdentity used
        // elsewhere.
        jsonObject.addProperty("hotel_identity" , hotelIdentity);
        jsonObject.addProperty("title" , title);
        jsonObject.addProperty("body" , body);
        Gson gson = new Gson();
        // online is always present, as an empty array when no list is given.
        onlineGuidArray =  onlineGuidArray == null ? new ArrayList<>() : onlineGuidArray;
        JsonArray onlineArray = gson.toJsonTree(onlineGuidArray , new TypeToken<List<String>>() {}.getType()).getAsJsonArray();
        jsonObject.add("online" , onlineArray);
        // forced is added only when a members list is supplied, so the key is absent rather than
        // empty.
        if(membersGuidArray != null){
            JsonArray membersArray= gson.toJsonTree(membersGuidArray , new TypeToken<List<String>>() {}.getType()).getAsJsonArray();
            jsonObject.add("forced" , membersArray);
        }
        return jsonObject;

    }
}
