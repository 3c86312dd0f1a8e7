package com.android.staytusguestapp.connection;

import com.android.staytusguestapp.utils.Staytus;

public enum APIEndpoints {

    /**
     * Must stay the first constant. Every other constant calls BaseURL.getLink() while the enum is
     * being initialised, and BaseURL would still be null there if it were declared later, so class
     * initialisation would fail. Staytus.isProduction is read only once, so changing it afterwards
     * leaves every link unchanged. The system property api.base.url, when set, takes the place of both.
     */
    BaseURL(System.getProperty("api.base.url", Staytus.isProduction?"https://mobile.guestservice.example/":"https://beta-mobile.guestservice.example/")),


    /**
     * The base ends with a slash, so each path is appended without a leading one. For example,
     * bind becomes the base followed by mobile/bind.
     */
    bind(BaseURL.getLink()+"mobile/bind"),
    confirmEmailCode(BaseURL.getLink()+"mobile/confirmEmailCode"),
    feed(BaseURL.getLink()+"mobile/feed"),
    free(BaseURL.getLink()+"mobile/free"),
    hotelBind(BaseURL.getLink()+"mobile/hotelBind"),
    preferencesSave(BaseURL.getLink()+"mobile/preferences/save"),
    profileSave(BaseURL.getLink()+"mobile/profile/save"),
    qrbind(BaseURL.getLink()+"mobile/qrbind"),
    invitationCodebind(BaseURL.getLink()+"mobile/invitationCode"),
    register(BaseURL.getLink()+"mobile/register"),
    roomBind(BaseURL.getLink()+"mobile/roomBind"),
    sendConfirmEmail(BaseURL.getLink()+"mobile/sendConfirmEmail"),
    syncLocation(BaseURL.getLink()+"mobile/syncLocation"),
    synchronize(BaseURL.getLink()+"mobile/synchronize"),
    nearByHotels(BaseURL.getLink()+"mobile/nearByHotels"),
    synchronizePush(BaseURL.getLink()+"mobile/synchronize/push"),
    version(BaseURL.getLink()+"mobile/version"),
    voucherRedeem(BaseURL.getLink()+"mobile/voucher/redeem"),
    like(BaseURL.getLink()+"mobile/card/like"),
    greetingPushMessage(BaseURL.getLink()+"mobile/pushMessage"),
    updatePrivilege(BaseURL.getLink()+"mobile/updatePrivilege"),
    preBind(BaseURL.getLink()+"mobile/preBind"),
    chatPushHotelier(BaseURL.getLink()+"mobile/chatPushMessageHotelier"),
    activity(BaseURL.getLink()+"mobile/activity");

    private final String link;

    APIEndpoints(String link) {
        this.link = link;
    }


    public String getLink() {
        return link;
    }
}
