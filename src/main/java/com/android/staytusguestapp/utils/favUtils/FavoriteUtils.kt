/*
 * Keeps one shared FavoriteUtils, reached through getInstance, whose two lists hold the server's
 * favourite outlets and activities of the current hotel once getData has run. Lookups go through
 * isOutletFav and isActivityFav and through the converters between schedule activities and
 * favourite entries. Writes go to the server through addFavorite or deleteFav, which confirm with
 * a banner and leave the lists alone. Every API call first needs the cached connection auth token,
 * and an error response with the maintenance code shows the maintenance popup in place of the
 * usual failure path whenever that popup can be shown.
 */
package com.android.staytusguestapp.utils.favUtils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.android.staytusguestapp.R
import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.collection.FavoritePropertyResponse
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.models.directory.ActivityResponse
import com.android.staytusguestapp.models.directory.EDNActivity
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.models.outlets.OutletsResponse
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.github.gfranks.minimal.notification.GFMinimalNotification
import com.google.gson.JsonObject

import java.util.ArrayList

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the guest's favourite outlets and activities of the current hotel, and runs the favourite
 * API calls. Screens change the lists themselves when the guest taps the heart, then call
 * setFavorite* or deleteFav to tell the server; a banner confirms the change.
 */
class FavoriteUtils {

    /**
     * getData replaces these with the server lists and turns a missing list into an empty one; the
     * isXFav checks treat a null list as no favourites.
     */
    var outletFavList: ArrayList<EDNOutlet>? = ArrayList()
    var activityFavList: ArrayList<EDNActivity>? = ArrayList()

    /**
     * The activity picked on the favourites page, read by the activity description page it opens.
     */
    var selectedActivity: com.android.staytusguestapp.models.activity.Activity? = null

    /**
     * The banner now on screen, dismissed when a newer one is shown so that two never stack.
     */
    private var mCurrentNotification: GFMinimalNotification? = null

    companion object {
        /**
         * Created on the first getInstance call and kept for the process, so getInstance never
         * returns null despite its nullable type.
         */
        private var mHandler: FavoriteUtils? = null

        fun getInstance(): FavoriteUtils? {
            if (mHandler == null) {
                mHandler = FavoriteUtils()
            }
            return mHandler
        }
    }

    /**
     * Implemented by the screen that shows the banner; showActivity or showOutlet runs when the
     * guest taps the banner's "View".
     */
    interface FavoriteHandle {
        fun showActivity(activity: EDNActivity)
        fun showOutlet(outlet: EDNOutlet)
        fun getPageName(): String
    }

    interface FavoriteActivityHandler {
        fun onSuccess(list: ArrayList<EDNActivity>?)
        fun onFailure()
    }

    interface FavoriteOutletHandler {
        fun onSuccess(list: ArrayList<EDNOutlet>?)
        fun onFailure()
    }

    /**
     * getData reports the two lists separately, in whatever order the responses arrive, so a
     * screen may get one success and one failure.
     */
    interface FavoriteDataHandler {
        fun onActivitySuccess(list: ArrayList<EDNActivity>?)
        fun onOutletSuccess(list: ArrayList<EDNOutlet>?)
        fun onActivityFailure()
        fun onOutletFailure()
    }

    interface PropertyFavHandler {
        fun onSuccess(list: ArrayList<SelectedHotel>?)
        fun onFailure()
    }

    /**
     * Kotlin == is equals here, so a null uuid matches an entry whose uuid is also null.
     */
    fun isOutletFav(uuid: String?): Boolean {
        return outletFavList?.any { it.uuid == uuid } ?: false
    }

    fun isActivityFav(uuid: String?): Boolean {
        return activityFavList?.any { it.uuid == uuid } ?: false
    }

    /**
     * The favourite entry of this activity when there is one, so removing it from activityFavList
     * works; otherwise a new entry built from the activity.
     */
    fun getEDNActivity(activity: com.android.staytusguestapp.models.activity.Activity?): EDNActivity {
        // Returns the stored instance itself, so removing it from activityFavList finds it
        // whatever EDNActivity's equals does; the null check keeps a null uuid from matching.
        activityFavList?.firstOrNull { it.uuid != null && it.uuid == activity?.activityUuid }?.let {
            return it
        }
        // No stored entry: a fresh one is built from the activity's uuid, name, description,
        // booking flag and outlet, with no image set.
        val ednActivity = EDNActivity()
        ednActivity.uuid = activity?.activityUuid
        ednActivity.name = activity?.name
        ednActivity.setDescription(activity?.description)
        ednActivity.setHas_booking(activity?.isHasBooking ?: false)
        val ednOutlet = EDNOutlet()
        ednOutlet.uuid = activity?.outletUuid
        ednOutlet.name = activity?.outlet
        ednActivity.outlet = ednOutlet
        return ednActivity
    }

    /**
     * The schedule activity for a favourite activity entry, carrying its uuid, name, outlet and
     * image; null for a null entry.
     */
    fun getActivity(ednActivity: EDNActivity?): com.android.staytusguestapp.models.activity.Activity? {
        ednActivity ?: return null
        val activity = com.android.staytusguestapp.models.activity.Activity()
        activity.activityUuid = ednActivity.uuid
        activity.name = ednActivity.name
        // Both outlet fields come from the nested outlet, and a missing outlet leaves both null.
        activity.outlet = ednActivity.outlet?.name
        activity.outletUuid = ednActivity.outlet?.uuid
        activity.image = ednActivity.image
        return activity
    }

    /**
     * Loads the favourites of the current hotel into outletFavList and activityFavList. The
     * handler, when given, hears about each list separately.
     */
    fun getData(activity: Activity?, handler: FavoriteDataHandler?) {
        // A null activity returns at once, and no handler is called.
        activity ?: return
        // Both requests go out together with showLoader false, so favourites load without a
        // loader; each request reads the hotel id from AppUtils on its own.
        getFavoriteActivity(activity, AppUtils.getHotelId(), object : FavoriteActivityHandler {
            override fun onSuccess(list: ArrayList<EDNActivity>?) {
                // A missing list from the server is stored as empty, so later checks report no
                // favourites.
                activityFavList = list ?: ArrayList()
                handler?.onActivitySuccess(activityFavList)
            }

            // On failure the list loaded earlier stays as it was.
            override fun onFailure() {
                handler?.onActivityFailure()
            }
        }, false)
        getFavoriteOutlet(activity, AppUtils.getHotelId(), object : FavoriteOutletHandler {
            override fun onSuccess(list: ArrayList<EDNOutlet>?) {
                outletFavList = list ?: ArrayList()
                handler?.onOutletSuccess(outletFavList)
            }

            override fun onFailure() {
                handler?.onOutletFailure()
            }
        }, false)
    }

    /**
     * Favourite activities of the given hotel, with a loader while they load.
     */
    fun getFavoriteActivity(activity: Activity, hotelId: String?, handler: FavoriteActivityHandler) {
        getFavoriteActivity(activity, hotelId, handler, true)
    }

    /**
     * Favourite outlets of the given hotel, with a loader while they load.
     */
    fun getFavoriteOutlet(activity: Activity, hotelId: String?, handler: FavoriteOutletHandler) {
        getFavoriteOutlet(activity, hotelId, handler, true)
    }

    /**
     * Serves both the public overload (loader shown) and getData (no loader); showLoader gates
     * both the show and the dismiss, so a quiet load never calls dismissLoader.
     */
    private fun getFavoriteActivity(activity: Activity, hotelId: String?, handler: FavoriteActivityHandler, showLoader: Boolean) {
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(activity)
        // A missing token or hotel id fails synchronously, before any loader or request.
        if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(hotelId)) {
            handler.onFailure()
            return
        }
        if (showLoader) ScreenUtils.showLoader(activity)
        ApiClientBE(activity).apiServices.getFavoriteActivity(hotelId, authToken)
            .enqueue(object : Callback<ActivityResponse> {
                override fun onResponse(call: Call<ActivityResponse>, response: Response<ActivityResponse>) {
                    // The loader is closed first on every response path, including the maintenance
                    // return.
                    if (showLoader) ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        // A successful response without a body passes null to onSuccess.
                        handler.onSuccess(response.body()?.data)
                    } else {
                        // On a 503, if the popup shows, the handler hears nothing at all, neither
                        // success nor failure; if the popup can't be shown, the call falls through
                        // to onFailure.
                        if (response.code() == Constants.MAINTENANCE_ERROR_CODE && showMaintenancePopup(activity)) {
                            return
                        }
                        handler.onFailure()
                    }
                }

                override fun onFailure(call: Call<ActivityResponse>, t: Throwable) {
                    if (showLoader) ScreenUtils.dismissLoader()
                    Log.d("MAS", "getFavoriteActivity:" + t.localizedMessage)
                    handler.onFailure()
                }
            })
    }

    /**
     * Same flow and rules as getFavoriteActivity, applied to the outlet endpoint.
     */
    private fun getFavoriteOutlet(activity: Activity, hotelId: String?, handler: FavoriteOutletHandler, showLoader: Boolean) {
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(activity)
        if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(hotelId)) {
            handler.onFailure()
            return
        }
        if (showLoader) ScreenUtils.showLoader(activity)
        ApiClientBE(activity).apiServices.getFavoriteOutlet(hotelId, authToken)
            .enqueue(object : Callback<OutletsResponse> {
                override fun onResponse(call: Call<OutletsResponse>, response: Response<OutletsResponse>) {
                    if (showLoader) ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        handler.onSuccess(response.body()?.data)
                    } else {
                        if (response.code() == Constants.MAINTENANCE_ERROR_CODE && showMaintenancePopup(activity)) {
                            return
                        }
                        handler.onFailure()
                    }
                }

                override fun onFailure(call: Call<OutletsResponse>, t: Throwable) {
                    if (showLoader) ScreenUtils.dismissLoader()
                    Log.d("MAS", "getFavoriteOutlet:" + t.localizedMessage)
                    handler.onFailure()
                }
            })
    }

    /**
     * The hotels the guest has favourites in.
     */
    fun getFavorites(activity: Activity, handler: PropertyFavHandler) {
        // Needs only the token, with no hotel id, and always shows the loader.
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(activity)
        if (TextUtils.isEmpty(authToken)) {
            handler.onFailure()
            return
        }
        ScreenUtils.showLoader(activity)
        ApiClientBE(activity).apiServices.getFavorites(authToken)
            .enqueue(object : Callback<FavoritePropertyResponse> {
                override fun onResponse(call: Call<FavoritePropertyResponse>, response: Response<FavoritePropertyResponse>) {
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        handler.onSuccess(response.body()?.data)
                    } else {
                        if (response.code() == Constants.MAINTENANCE_ERROR_CODE && showMaintenancePopup(activity)) {
                            return
                        }
                        handler.onFailure()
                    }
                }

                override fun onFailure(call: Call<FavoritePropertyResponse>, t: Throwable) {
                    ScreenUtils.dismissLoader()
                    Log.d("MAS", "getFavorites:" + t.localizedMessage)
                    handler.onFailure()
                }
            })
    }

    /**
     * Adds the outlet uuid to the guest's favourites of the current hotel. On success a banner
     * named after the outlet is shown in parentView; its "View" opens the outlet through handle.
     */
    fun setFavoriteOutlet(outlet: EDNOutlet?, uuid: String?, name: String?, context: Context?, parentView: View?, handle: FavoriteHandle?) {
        context ?: return
        // Sends {"outletUuid": uuid}; a null uuid becomes a JSON null rather than a missing key.
        val body = JsonObject()
        body.addProperty("outletUuid", uuid)
        // Runs only from the banner's "View" tap; with a null outlet, the tap just closes the
        // banner.
        addFavorite(context, body, false, name, parentView) {
            outlet?.let { handle?.showOutlet(it) }
        }
    }

    /**
     * Adds the activity uuid to the guest's favourites of the current hotel, like
     * setFavoriteOutlet; the banner's "View" opens the activity through handle.
     */
    fun setFavoriteActivity(ednActivity: EDNActivity?, uuid: String?, name: String?, context: Context?, parentView: View?, handle: FavoriteHandle?) {
        context ?: return
        val body = JsonObject()
        // Sends {"activityUuid": uuid} to the activity endpoint.
        body.addProperty("activityUuid", uuid)
        addFavorite(context, body, true, name, parentView) {
            ednActivity?.let { handle?.showActivity(it) }
        }
    }

    private fun addFavorite(context: Context, body: JsonObject, isActivity: Boolean, name: String?, parentView: View?, onView: () -> Unit) {
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        // Without a token it returns silently, with no toast and no banner.
        if (TextUtils.isEmpty(authToken)) {
            return
        }
        val apiServices = ApiClientBE(context).apiServices
        // isActivity picks the endpoint, and both are tied to the hotel id current at call time.
        val call = if (isActivity) apiServices.favoriteActivity(AppUtils.getHotelId(), authToken, body)
        else apiServices.favoriteOutlet(AppUtils.getHotelId(), authToken, body)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    showBannerNotification(name, true, parentView, onView)
                } else {
                    if (response.code() == Constants.MAINTENANCE_ERROR_CODE && showMaintenancePopup(context)) {
                        return
                    }
                    // Other errors give only a generic toast; lists the screen already changed are
                    // not rolled back here.
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.d("MAS", "addFavorite:" + t.localizedMessage)
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Removes the favourite outlet or activity with this uuid on the server and shows a banner
     * named after it.
     */
    fun deleteFav(uuid: String?, name: String?, context: Context?, parentView: View?) {
        context ?: return
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        // Unlike addFavorite, an empty uuid also stops here, and the delete call names no hotel.
        if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(uuid)) {
            return
        }
        ApiClientBE(context).apiServices.deleteFav(uuid, authToken)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        // The removal banner gets no onView, so its "View" text is hidden.
                        showBannerNotification(name, false, parentView, null)
                    } else {
                        if (response.code() == Constants.MAINTENANCE_ERROR_CODE && showMaintenancePopup(context)) {
                            return
                        }
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.d("MAS", "deleteFav:" + t.localizedMessage)
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Shows the "added"/"removed" banner for 5 seconds. Without a parentView nothing is shown.
     */
    private fun showBannerNotification(name: String?, isAdded: Boolean, parentView: View?, onView: (() -> Unit)?) {
        parentView ?: return
        // The earlier banner is closed before this one takes its place as mCurrentNotification.
        mCurrentNotification?.dismiss()
        val notification = GFMinimalNotification.make(parentView, R.layout.layout_favorite_added)
        mCurrentNotification = notification
        notification.setDirection(2)
        notification.setType(1)
        notification.setDuration(-2)

        // The safe calls tolerate a layout without these views, and a null name shows as blank.
        notification.view.findViewById<TextView>(R.id.tv_item_name)?.text = name ?: ""
        notification.view.findViewById<TextView>(R.id.tv_detail)?.text =
            if (isAdded) "Added to your favorites" else "Removed from your favorites"
        val viewText = notification.view.findViewById<View>(R.id.tv_view)
        if (onView == null) {
            viewText?.visibility = View.GONE
        } else {
            // A "View" tap closes the banner before running onView.
            viewText?.setOnClickListener {
                notification.dismiss()
                onView()
            }
        }
        notification.show()
        // Closes this banner after 5000 ms, even if a "View" tap or a newer banner closed it
        // already. Handler() binds to the calling thread's looper, which is the main thread for
        // Retrofit callbacks on Android.
        Handler().postDelayed({ notification.dismiss() }, 5000)
    }

    /**
     * True when the maintenance popup could be shown for this context.
     */
    private fun showMaintenancePopup(context: Context): Boolean {
        // Returns true even when a popup was already showing, so callers still stop; any exception
        // while building or showing it gives false, and the caller goes on to its normal failure
        // handling.
        try {
            val maintenancePopup = MaintenancePopup.newInstance(context)
            if (!maintenancePopup.isShowing) {
                maintenancePopup.show()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
