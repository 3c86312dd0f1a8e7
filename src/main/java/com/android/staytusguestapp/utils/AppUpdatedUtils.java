/*
 * Asks the backend for the app's mandatory and recommended versions and shows an update popup when
 * one of them is newer than the fixed "3.10.8". checkForAppUpdate makes the Retrofit call only if
 * a cached authorization key exists. Its asynchronous response goes to checkForUpdate, which uses
 * versionCompare to choose the dialog. The mandatory dialog wins; the recommended one is skipped
 * if UserPreferences already holds that version. getInstance lazily creates the shared instance.
 */
package com.android.staytusguestapp.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.staytusguestapp.connection.APIEndpointsParametersHelper;
import com.android.staytusguestapp.customViews.popups.AppUpdatePopup;
import com.android.staytusguestapp.io.ApiClientBE;
import com.android.staytusguestapp.io.ApiInterface;
import com.android.staytusguestapp.models.app.AppVersion;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUpdatedUtils {
    private static AppUpdatedUtils appUpdatedUtils;

    /**
     * Creates the single instance on the first call and returns the same one afterwards.
     */
    public static AppUpdatedUtils getInstance(){
        if(appUpdatedUtils==null){
            appUpdatedUtils =new AppUpdatedUtils();
        }
        return appUpdatedUtils;
    }

    private void launchMarket(final Activity activity) {
        // Opens the store details page for this app's package; if no activity can handle the
        // intent, the exception is swallowed and nothing happens.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {

        }
    }

    public void showRecommendedUpdateDialog(Activity context,String recommendedVersion){
        // Does nothing for a null or finishing activity, so a popup is never attached to a dying
        // window.
        if(context!=null && !context.isFinishing()) {
            String recommendedDialogShownVersion = UserPreferences.
                    getRecommendedDialogShownVersion(context);
            // The popup is shown unless the stored version equals the recommended one, ignoring
            // case: stored "3.11" with recommended "3.11" shows nothing, while recommended "3.12"
            // shows it.
            if (TextUtils.isEmpty(recommendedDialogShownVersion)||
                    !recommendedDialogShownVersion.equalsIgnoreCase(recommendedVersion)) {

                AppUpdatePopup updatePopup = new AppUpdatePopup(context, true,recommendedVersion);
                updatePopup.show();
            }
        }
    }

    public void showMandatoryUpdateDialog(Activity context){
        if(context!=null && !context.isFinishing()) {
            AppUpdatePopup updatePopup = new AppUpdatePopup(context, false,null);
            updatePopup.show();
        }
    }

    public void checkForAppUpdate(final Activity activity) {
        Log.d("MAS", "checkForAppUpdate called");
        ApiInterface apiService = new ApiClientBE(activity).getApiServices();
        // With no cached key the method returns before any request, so nothing is shown.
        if(TextUtils.isEmpty(StayTusCacheUtils.getConnectionAuthorizationKey(activity))){
            return;
        }
        Call<AppVersion> call = apiService.checkAppVersionUpdate(
                StayTusCacheUtils.getConnectionAuthorizationKey(activity),
                APIEndpointsParametersHelper.getStaytusInfoHeaderValue(activity,false));
        // enqueue runs the request asynchronously; the result arrives later in onResponse or
        // onFailure.
        call.enqueue(new Callback<AppVersion>() {
            @Override
            public void onResponse(Call<AppVersion> call, Response<AppVersion> response) {
                Log.d("MAS", "checkForAppUpdate called 1");
                // Non-2xx responses and failures (onFailure) only log, and no dialog appears.
                if(response.isSuccessful()) {
                    Log.d("MAS", "checkForAppUpdate called 2");

                    checkForUpdate(response.body(),activity);
                }
            }

            @Override
            public void onFailure(Call<AppVersion> call, Throwable t) {
                Log.d("MAS", "checkForAppUpdate called 3");

            }
        });
    }

    private void checkForUpdate(AppVersion appVersion,Activity activity){
        // Any exception, including one from a null body or a version string versionCompare cannot
        // parse, is caught and printed.
        try {
            Log.d("MAS", "checkForAppUpdate called 4:"+appVersion.getMandatoryVersion()+
                    ": "+ appVersion.getRecommendedVersion()+":"+"3.10.8"+":");

            // versionCompare returns 1 when its first argument is newer. The recommended version
            // is checked only when the mandatory one is empty or not newer.
            if (!TextUtils.isEmpty(appVersion.getMandatoryVersion()) &&
                    versionCompare(appVersion.getMandatoryVersion(), "3.10.8") == 1) {
                showMandatoryUpdateDialog(activity);
            } else {
                if (!TextUtils.isEmpty(appVersion.getRecommendedVersion()) &&
                        versionCompare(appVersion.getRecommendedVersion(), "3.10.8") == 1) {
                    showRecommendedUpdateDialog(activity, appVersion.getRecommendedVersion());
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 for equal strings after padding, 1 when str1 is newer and 2 when str2 is newer.
     * Both are padded to the same part count, and then the parts are compared as integers, left to
     * right, after each letter is turned into its two-digit alphabet position. For example
     * "3.11.0" against "3.10.8" gives parts 13 and 13, then 111 and 110, so it returns 1.
     */
    public int versionCompare(String str1, String str2) {
        // Pads the string with fewer dots with ".0" parts: "3.10" against "3.10.8" becomes
        // "3.10.0", and at the third part 10 against 18 it returns 2.
        int versionDiff = StringUtils.countMatches(str1, ".") - StringUtils.countMatches(str2, ".");
        if(versionDiff!=0){
            versionDiff = Math.abs(versionDiff);
            if(StringUtils.countMatches(str1, ".")>StringUtils.countMatches(str2, ".")){
                for(int x=1;x<=versionDiff;x++){
                    str2=str2+".0";
                }
            }
            else{
                for(int x=1;x<=versionDiff;x++){
                    str1=str1+".0";
                }
            }
        }
        if(str1.equals(str2))
            return 0;
        String[] vals1 = StringUtils.split(str1, ".");
        String[] vals2 = StringUtils.split(str2, ".");
        char c;
        String s;
        String s1 = "";
        String s2 = "";
        for(int i=0;i<vals1.length;i++){
            // letters become their two-digit alphabet position so parts compare as numbers
            for(char c1: vals1[i].toCharArray()) {
                c = c1;
                if (Character.isLetter(c)) {
                    int position = 0;
                    // Lowercase 'a' is char 97, so 'a' becomes 1, written "01", and 'z' becomes
                    // 26. A part "1b" builds the digits "102".
                    position = (int) c - 96;
                    if (position < 10) {
                        s = "0" + position;
                        s1 += String.valueOf(s);
                    } else {
                        s1 += String.valueOf(position);
                    }
                }
                else{
                    s1 += String.valueOf(c);
                }
            }
            for(char c1: vals2[i].toCharArray()) {
                c = c1;
                if (Character.isLetter(c)) {
                    int position = 0;
                    position = (int) c - 96;
                    if (position < 10) {
                        s = "0" + position;
                        s2 += String.valueOf(s);
                    } else {
                        s2 += String.valueOf(position);
                    }
                }
                else{
                    s2 += String.valueOf(c);
                }
            }
            // The leading "1" keeps leading zeros significant: "01" becomes 101 while "1" becomes
            // 11.
            vals1[i]="1"+s1;
            vals2[i]="1"+s2;
            s1="";
            s2="";

            // parseInt throws for a part whose digits pass the int range or whose characters are
            // not digits; checkForUpdate catches that.
            int value1 = Integer.parseInt(vals1[i]);
            int value2 = Integer.parseInt(vals2[i]);
            if(value1!=value2) {
                if (value1 > value2)
                    return 1;
                else
                    return 2;
            }
        }
        // Reached when every part is numerically equal but the strings differ, e.g. "a" against
        // "01", which both become 101.
        return -1;
    }
}
