package com.android.staytusguestapp.utils.screensUtils;

import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.models.bind.FrontDoor;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;

import java.util.ArrayList;

/**
 * Remembers, in the cached FrontDoor, the hotels whose "at the hotel" front door was shown.
 */
public class FrontDoorViewUtil {

    /**
     * True when the front door was already shown for hotelName. Otherwise the hotel is recorded
     * now and false is returned, so the door is shown once per hotel.
     */
    public static boolean isAtFrontDoorShown(BaseActivity activity, String hotelName) {
        FrontDoor frontDoor = StayTusCacheUtils.getFrontDoor(activity);
        if (frontDoor == null) {
            frontDoor = new FrontDoor();
        }
        ArrayList<String> shownList = frontDoor.getAtViewShownList();
        if (shownList == null) {
            shownList = new ArrayList<>();
        }
        if (shownList.contains(hotelName)) {
            return true;
        }
        shownList.add(hotelName);
        frontDoor.setAtViewShownList(shownList);
        StayTusCacheUtils.cacheFrontDoor(frontDoor, activity);
        return false;
    }
}
