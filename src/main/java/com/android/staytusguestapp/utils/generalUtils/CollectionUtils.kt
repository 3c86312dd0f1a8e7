/*
 * Keeps an in-memory cache of the signed-in user's collections, the collections they follow and
 * another user's collections, and runs the server calls and UI that change them. One shared
 * instance comes from getInstance. The fetch methods fill the cached lists, while the create, add,
 * remove, delete and edit calls each send a Retrofit request and, on success, change the cache
 * through the local helpers and tell collectionUtilHandler. Saving a hotel starts at
 * collectionClick, which opens either the collection list sheet or the create popup; the sheet's
 * adapter calls back into onAddClick and onRemoveClick. Successful create, add and remove calls
 * show a banner whose undo button goes through onUndoClick to the reverse request. Lookups find
 * entries with a probe object that carries only a uuid, so they depend on how the model classes
 * define equality.
 */
package com.android.staytusguestapp.utils.generalUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.R
import com.android.staytusguestapp.customViews.popups.CreateCollectionPopup
import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.collection.Collection
import com.android.staytusguestapp.models.collection.CollectionListResponse
import com.android.staytusguestapp.models.collection.CollectionResponse
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.models.socialmedia.ShareDetail
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.gfranks.minimal.notification.GFMinimalNotification
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectionUtils : CollectionListAdapter.CollectionClickHandler {
    /**
     * Set by the host screen. It receives cache-change callbacks and supplies the view that
     * banners attach to. While it is null, requests still update the cache, but no banner appears
     * and nothing is notified.
     */
    var collectionUtilHandler:CollectionUtilHandler?=null
    /**
     * Holds the last popup built by createPopupShow, so the create, delete and edit callbacks can
     * close it once the server answers.
     */
    var mCreateCollectionPopup: CreateCollectionPopup? = null
    /**
     * Cache of the user's own collections. It is null until first loaded or first added to, is
     * replaced by getCollection(activity, handler), and is changed in place by the helpers below.
     */
    var collectionList: ArrayList<Collection>?=null
    /**
     * Collections the user follows, each flagged following = true when loaded. Among the lookups,
     * only getCollection(uuid) and getFollowingCollection read it.
     */
    var followingCollectionList: ArrayList<Collection>?=null
    /**
     * The banner made last by showBannerNotification. The undo listener and the delayed dismiss
     * act on this field, not on a local reference.
     */
    var mCurrentNotification:GFMinimalNotification? = null
    /**
     * Collections fetched for a given userId. They are kept apart from collectionList, so loading
     * another user's collections leaves the owned cache as it was.
     */
    var collectionUserList:ArrayList<Collection>?=null
    var shareObject:ShareDetail?=null

    companion object {
        /**
         * The shared instance handed out by getInstance.
         */
        private var mHandler: CollectionUtils? = null
        /**
         * Banner and undo types passed to showBannerNotification and onUndoClick.
         * REMOVE_FROM_COLLECTION is public, so callers outside the class can pass it.
         */
        private var CREATE_COLLECTION = 1
        private var ADD_COLLECTION = 2
        var REMOVE_FROM_COLLECTION = 3
        private var DELETE_COLLECTION = 4

        /**
         * Creates the instance on the first call and returns the same object afterwards, so its
         * cached lists and handler persist across screens.
         */
        fun getInstance(): CollectionUtils? {
            if (mHandler == null) {
                init()
            }
            return mHandler
        }
        /**
         * Replaces the shared instance with a fresh one, which drops every cached list and the
         * registered handler.
         */
        fun init() {
            mHandler = CollectionUtils()
        }
    }

    /**
     * Searches collectionList first, then followingCollectionList, using a probe Collection that
     * carries only the uuid. A null collectionList returns null at once, so the following list is
     * not searched in that case.
     */
    fun getCollection(collectionUuid: String) : Collection? {
        collectionList ?: return null
        val collection = Collection()
        collection.collectionUuid = collectionUuid
        val index = collectionList?.indexOf(collection)?:-1
        if (index != -1) {
            return collectionList?.get(index)
        }
        followingCollectionList ?: return null
        val index2 = followingCollectionList?.indexOf(collection)?:-1
        if (index2 != -1) {
            return followingCollectionList?.get(index2)
        }
        return null
    }

    /**
     * Same probe lookup as getCollection(uuid), but only among followed collections. It returns
     * null when that list is null or has no match.
     */
    fun getFollowingCollection(collectionUuid: String) : Collection? {
        followingCollectionList ?: return null
        val collection = Collection()
        collection.collectionUuid = collectionUuid
        val index2 = followingCollectionList?.indexOf(collection)?:-1
        if (index2 != -1) {
            return followingCollectionList?.get(index2)
        }
        return null
    }

    /**
     * Appends without a duplicate check, so adding an equal collection twice stores it twice. It
     * returns the live cache list itself, which callers then assign back to collectionList.
     */
    fun addCollection(collection:Collection): java.util.ArrayList<Collection>? {
        if (collectionList == null) {
            collectionList = java.util.ArrayList<Collection>()
        }
        collectionList?.add(collection)
        return collectionList
    }

    /**
     * Removes the first entry equal to the uuid probe. It does nothing when the cache is null or
     * nothing matches, and followed collections are never touched.
     */
    fun removeCollection(collectionUuid:String){
        val collection = Collection()
        collection.collectionUuid = collectionUuid
        if (collectionList != null) {
            collectionList?.remove(collection)
        }
    }

    /**
     * A missing cache is replaced by an empty list, so the lookup then finds nothing and no name
     * is set.
     */
    fun updateCollectionName(collectionUuid:String, name:String){
        if (collectionList == null) {
            collectionList = java.util.ArrayList<Collection>()
        }
        val collection = Collection()
        collection.collectionUuid = collectionUuid
        val index = collectionList?.indexOf(collection)?:-1
        if (index != -1) {
            collectionList?.get(index)?.name = name
        }
    }

    /**
     * A hotel already in the collection is not stored again (the list sheet adds it to the same
     * cached object before the server answers). An unknown collection uuid leaves the list
     * unchanged.
     */
    fun addHotelToCollection(collectionUuid:String, hotel : SelectedHotel): java.util.ArrayList<Collection>? {

        if (collectionList == null) {
            collectionList = java.util.ArrayList<Collection>()
        }
        val collection = Collection()
        collection.collectionUuid = collectionUuid
        val index = collectionList?.indexOf(collection)?:-1
        if (index != -1) {
            // A collection loaded without hotels gets an empty list here, so the hotel can be
            // stored.
            if (collectionList?.get(index)?.hotels == null) {
                collectionList?.get(index)?.hotels = ArrayList()
            }
            // This keeps each hotel at most once per collection, as judged by SelectedHotel
            // equality.
            if (collectionList?.get(index)?.hotels?.contains(hotel) == false) {
                collectionList?.get(index)?.hotels?.add(hotel)
            }
        }
        return collectionList
    }

    /**
     * Drops the hotel from the matching collection. An unknown uuid or a null hotels list leaves
     * the cache unchanged. Like the add, it creates an empty cache when none exists and returns
     * the live list.
     */
    fun removeHotelFromCollection(collectionUuid:String, hotel : SelectedHotel) : java.util.ArrayList<Collection>? {
        if (collectionList == null) {
            collectionList = java.util.ArrayList<Collection>()
        }

        val collection = Collection()
        collection.collectionUuid = collectionUuid
        val index = collectionList?.indexOf(collection)?:-1

        if (index != -1) {
            collectionList?.get(index)?.hotels?.remove(hotel)
        }
        return collectionList
    }

    /**
     * Reports whether any owned collection holds a hotel with this uuid, using a probe
     * SelectedHotel with only hotelUuid set. Followed collections are not checked, and a null uuid
     * or a null cache gives false.
     */
    fun isHotelIdExist(hotelUuid:String?):Boolean{

        collectionList ?: return false
        hotelUuid ?: return false
        val hotel = SelectedHotel()
        hotel.hotelUuid = hotelUuid

        for (collection in collectionList!!) {
            if (collection.hotels !=null ) {
                if (collection.hotels!!.contains(hotel)) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * Loads another user's collections and the signed-in user's followed collections with two
     * requests sent back to back. The responses can arrive in either order, and each goes to its
     * own pair of handler methods: onSuccess or onFailure for the user's list, onFollowingSuccess
     * or onFollowingFailure for the followed list. With no stored auth token, the loader is closed
     * and no handler method runs.
     */
    fun getCollection(activity: Context, userId:String, handler: CollectionHandler) {

        ScreenUtils.showLoader(activity)
        val apiServices = ApiClientBE(activity).apiServices
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(activity)
        if (TextUtils.isEmpty(authToken)) {
            ScreenUtils.dismissLoader()
            return
        }

        apiServices.getCollectionOfGivebUser(authToken!!,userId)
            .enqueue(object : Callback<CollectionListResponse> {
                override fun onResponse(
                    call: Call<CollectionListResponse>,
                    response: Response<CollectionListResponse>
                ) {
                    // Both callbacks close the same loader, so it goes away when the first of the
                    // two responses arrives.
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        // A body without data is stored and passed on as null.
                        collectionUserList = response.body()?.data
                        handler.onSuccess(collectionUserList)
                    } else {

                        // A maintenance status shows the maintenance popup, unless one is already
                        // up, and returns, so the handler hears no failure. Control falls through
                        // to onFailure only if building or showing the popup throws.
                        if (response.code() == Constants.MAINTENANCE_ERROR_CODE) {
                            try {
                                ScreenUtils.dismissLoader()
                                val mMaintenancePopup =
                                    if (activity != null) MaintenancePopup.newInstance(activity) else null
                                if (mMaintenancePopup != null && !mMaintenancePopup.isShowing) {
                                    mMaintenancePopup?.show()
                                }
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        handler.onFailure()
                    }
                }

                override fun onFailure(call: Call<CollectionListResponse>, t: Throwable) {
                    handler.onFailure()
                }
            })

        // Sent without waiting for the first request. The auth token has already passed the
        // emptiness check above.
        apiServices.getFollowingCollection(authToken)
            .enqueue(object : Callback<CollectionListResponse> {
                override fun onResponse(
                    call: Call<CollectionListResponse>,
                    response: Response<CollectionListResponse>
                ) {
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        // Either getCollection variant replaces the followed list on every
                        // successful fetch.
                        followingCollectionList = response.body()?.data
                        // A missing list becomes empty, so the loop below and the success handler
                        // never get null.
                        if (followingCollectionList == null) {
                            followingCollectionList = java.util.ArrayList()
                        }

                        // Every followed entry is flagged before the handler sees the list.
                        followingCollectionList!!.forEach {
                            it.following = true
                        }
                        handler.onFollowingSuccess(followingCollectionList)

                    } else {

                        if (response.code() == Constants.MAINTENANCE_ERROR_CODE) {
                            try {
                                ScreenUtils.dismissLoader()
                                val mMaintenancePopup =
                                    if (activity != null) MaintenancePopup.newInstance(activity) else null
                                if (mMaintenancePopup != null && !mMaintenancePopup.isShowing) {
                                    mMaintenancePopup?.show()
                                }
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        handler.onFollowingFailure()
                    }
                }

                override fun onFailure(call: Call<CollectionListResponse>, t: Throwable) {
                    handler.onFollowingFailure()
                }
            })
    }

    /**
     * Loads the user's own collections into collectionList, the cache the other methods edit, and
     * loads the followed collections, with the same paired handler calls as the userId variant.
     * This variant opens no loader and returns silently when the auth token is empty, but its
     * callbacks still call dismissLoader, which closes any loader a caller opened.
     */
    fun getCollection(activity: Context, handler: CollectionHandler) {

        val apiServices = ApiClientBE(activity).apiServices
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(activity)
        if (TextUtils.isEmpty(authToken)) {
            return
        }

        apiServices.getCollection(authToken!!)
            .enqueue(object : Callback<CollectionListResponse> {
                override fun onResponse(
                    call: Call<CollectionListResponse>,
                    response: Response<CollectionListResponse>
                ) {
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        // Replaces the whole cache. Anything that kept the old list, such as an
                        // open list-sheet adapter, keeps pointing at the old object.
                        collectionList = response.body()?.data
                        handler.onSuccess(collectionList)
                    } else {
                        if (response.code() == Constants.MAINTENANCE_ERROR_CODE) {
                            try {
                                ScreenUtils.dismissLoader()
                                val mMaintenancePopup =
                                    if (activity != null) MaintenancePopup.newInstance(activity) else null
                                if (mMaintenancePopup != null && !mMaintenancePopup.isShowing) {
                                    mMaintenancePopup?.show()
                                }
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        handler.onFailure()
                    }
                }

                override fun onFailure(call: Call<CollectionListResponse>, t: Throwable) {
                    handler.onFailure()
                }
            })

        apiServices.getFollowingCollection(authToken)
            .enqueue(object : Callback<CollectionListResponse> {
                override fun onResponse(
                    call: Call<CollectionListResponse>,
                    response: Response<CollectionListResponse>
                ) {
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        followingCollectionList = response.body()?.data
                        if (followingCollectionList == null) {
                            followingCollectionList = java.util.ArrayList()
                        }

                        followingCollectionList!!.forEach {
                            it.following = true
                        }
                        handler.onFollowingSuccess(followingCollectionList)

                    } else {

                        if (response.code() == Constants.MAINTENANCE_ERROR_CODE) {
                            try {
                                ScreenUtils.dismissLoader()
                                val mMaintenancePopup =
                                    if (activity != null) MaintenancePopup.newInstance(activity) else null
                                if (mMaintenancePopup != null && !mMaintenancePopup.isShowing) {
                                    mMaintenancePopup?.show()
                                }
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        handler.onFollowingFailure()
                    }
                }

                override fun onFailure(call: Call<CollectionListResponse>, t: Throwable) {
                    handler.onFollowingFailure()
                }
            })
    }


    /**
     * Called by CollectionListAdapter when a collection row is picked for the hotel. It goes
     * straight to the server request with the banner enabled.
     */
    override fun onAddClick(collectionUuid: String, hotel: SelectedHotel, context: Context) {
        addCollection(collectionUuid, hotel, context)
    }

    /**
     * Adapter callback for taking the hotel out of a collection. The name is passed on so the
     * banner can show it.
     */
    override fun onRemoveClick(
        collectionUuid: String,
        collectionName: String?,
        hotel: SelectedHotel,
        context: Context
    ) {
        removeCollection(collectionUuid, collectionName, hotel, context)
    }

    /**
     * A null or empty cache counts as zero collections, so a user with none goes straight to the
     * create popup. Its create action also saves the hotel into the new collection.
     */
    fun collectionClick(hotel: SelectedHotel, context: Context) {
        if (collectionList?.size?:0 > 0) {
            // show collection list
            showCollectionListDialog(hotel, context)
        } else {
            // show create new collection popup
            createPopupShow(hotel, context)
        }
    }

    /**
     * Builds a bottom sheet listing collectionList for this hotel. The adapter gets this object as
     * its click handler, so row taps land in onAddClick and onRemoveClick.
     */
    private fun showCollectionListDialog(hotel: SelectedHotel, context: Context) {

        val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme)
        val li = LayoutInflater.from(context)
        val layout = li.inflate(R.layout.layout_collection_list, null)
        val deviceList = layout?.findViewById<View>(R.id.collection_list) as RecyclerView
        deviceList.layoutManager = LinearLayoutManager(context)
        // The adapter receives the live cache list. In-place edits by addHotelToCollection and
        // removeHotelFromCollection therefore change the same list object it was given.
        val adapter = CollectionListAdapter(context, collectionList, hotel.hotelUuid, hotel.hotelName, this@CollectionUtils)
        deviceList.adapter = adapter

          // Both create controls open the create popup and close the sheet.
          layout?.findViewById<View>(R.id.create_button_layout)
            ?.setOnClickListener {
                createPopupShow(hotel, context)
                dialog.dismiss()
            }

        layout?.findViewById<View>(R.id.tv_create_new_collection)
            ?.setOnClickListener {
                createPopupShow(hotel, context)
                dialog.dismiss()
            }

        val textViewHotelName = layout.findViewById<View>(R.id.tv_hotel_name) as TextView
        textViewHotelName.text = hotel.hotelName?:""

        dialog.setContentView(layout)
        dialog.show()
    }

    /**
     * Each call builds a new popup and stores it in mCreateCollectionPopup, replacing the
     * reference to any earlier one. Only the create action does work here; the close and edit
     * callbacks are empty.
     */
    fun createPopupShow(hotel: SelectedHotel, context: Context) {
        mCreateCollectionPopup = CreateCollectionPopup(context, hotel,
            object : CreateCollectionPopup.CreateCollectionHandler {
                override fun onCreateClick(collectName: String, handleHotel: SelectedHotel) {
                    createCollection(collectName, handleHotel, context)
                }

                override fun onCloseClick() {}
                override fun onEditClick(name:String, hotelUUID:String){
                }
            })

        mCreateCollectionPopup!!.show()
    }

    /**
     * Creates a collection named name that holds the given hotel, in one request. The popup is
     * closed on every response or failure. On success a banner is shown, the returned collection
     * is appended to the cache, and collectionUtilHandler gets the updated list. A failed status
     * shows a toast with the status code, and a network failure shows a plain error toast.
     */
    fun createCollection(name:String, hotel: SelectedHotel, context:Context) {
        ScreenUtils.showLoader(context)
        val apiServices = ApiClientBE(context).apiServices
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        if (TextUtils.isEmpty(authToken)) {
            ScreenUtils.dismissLoader()
            return
        }

        val collection = Collection()
        collection.collectionName = name
        collection.hotelUuid = hotel.hotelUuid

        apiServices.createCollection(authToken!!, collection)
            .enqueue(object : Callback<CollectionResponse> {
                override fun onResponse(call: Call<CollectionResponse>, response: Response<CollectionResponse>) {
                    mCreateCollectionPopup?.dismiss()
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        var hotelOfCollection: SelectedHotel? = hotel
                        // The banner shows the first hotel of the returned collection when the
                        // server sends one, otherwise the hotel passed in. For example, a response
                        // with hotels H1 and H2 shows H1.
                        if (response?.body()?.data?.hotels != null && (response?.body()?.data?.hotels?.size ?: 0) > 0) {
                            hotelOfCollection = response.body()?.data?.hotels?.get(0)!!
                        }
                        // A response without a collection uuid still gets a banner, but its undo
                        // only closes it, because undo needs a uuid.
                        showBannerNotification(name, response?.body()?.data?.collectionUuid, hotelOfCollection, context, CREATE_COLLECTION)

                        val dataObject = response?.body()?.data
                        if (dataObject != null) {

                            // The add goes through the shared instance. When this object is that
                            // instance, the returned list is its own cache, so the assignment
                            // keeps the same list object.
                            collectionList = getInstance()?.addCollection(dataObject)
                            collectionUtilHandler?.onCollectionUpdate(collectionList)
                        }
                    } else {
                        val errorCode = response.code()
                        // The toast comes before the maintenance check, so the status code is
                        // shown even when the maintenance popup follows.
                        Toast.makeText(context, "Error:$errorCode", Toast.LENGTH_SHORT).show()
                        if (errorCode == Constants.MAINTENANCE_ERROR_CODE) {
                            try {
                                ScreenUtils.dismissLoader()
                                val mMaintenancePopup =
                                    if (context != null) MaintenancePopup.newInstance(context) else null
                                if (mMaintenancePopup != null && !mMaintenancePopup.isShowing) {
                                    mMaintenancePopup?.show()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        }
                    }
                }

                override fun onFailure(call: Call<CollectionResponse>, t: Throwable) {
                    mCreateCollectionPopup?.dismiss()
                    ScreenUtils.dismissLoader()
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Adds the hotel to an existing collection on the server and changes the cache only after
     * success. Undo passes showBanner as false, so reversing a removal shows no new banner.
     */
    fun addCollection(collectUUID:String, hotel: SelectedHotel, context:Context, showBanner:Boolean = true){
        ScreenUtils.showLoader(context)
        val apiServices = ApiClientBE(context).apiServices
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        if (TextUtils.isEmpty(authToken)) {
            ScreenUtils.dismissLoader()
            return
        }
        val collection = Collection()
        collection.hotelUuid = hotel.hotelUuid
        apiServices.addCollection(authToken!!, collectUUID, collection)
            .enqueue(object : Callback<CollectionResponse> {
                override fun onResponse(call: Call<CollectionResponse>, response: Response<CollectionResponse>) {
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        // The banner appears only when the response carries a collection name and
                        // showBanner is set. The cache update below runs either way.
                        response?.body()?.data?.name?.takeIf { showBanner }?.let {
                            showBannerNotification(it, collectUUID, hotel, context, ADD_COLLECTION)
                        }
                        // addHotelToCollection ignores a hotel that is already present, so a
                        // repeated add does not duplicate the cached entry.
                        addHotelToCollection(collectUUID, hotel)
                        collectionUtilHandler?.onCollectionUpdate(collectionList)
                    } else {
                        val errorCode = response.code()
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                        if (errorCode == Constants.MAINTENANCE_ERROR_CODE) {
                            try {
                                ScreenUtils.dismissLoader()
                                val mMaintenancePopup =
                                    if (context != null) MaintenancePopup.newInstance(context) else null
                                if (mMaintenancePopup != null && !mMaintenancePopup.isShowing) {
                                    mMaintenancePopup?.show()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        }
                    }
                }

                override fun onFailure(call: Call<CollectionResponse>, t: Throwable) {
                    ScreenUtils.dismissLoader()
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Takes the hotel out of the collection on the server, sending its uuid both as a separate
     * argument and in the body. A null collectionName, which undo passes, skips the banner; the
     * cache and handler updates still run on success.
     */
    fun removeCollection(collectUUID:String, collectionName:String?, hotel: SelectedHotel, context:Context) {
        ScreenUtils.showLoader(context)
        val apiServices = ApiClientBE(context).apiServices
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        if (TextUtils.isEmpty(authToken)) {
            ScreenUtils.dismissLoader()
            return
        }
        val collection = Collection()
        collection.hotelUuid = hotel.hotelUuid
        apiServices.removeCollection(authToken!!, collectUUID, hotel.hotelUuid, collection)
            .enqueue(object : Callback<CollectionResponse> {
                override fun onResponse(
                    call: Call<CollectionResponse>,
                    response: Response<CollectionResponse>
                ) {
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {

                        collectionName?.let {
                            showBannerNotification(
                                it,
                                collectUUID,
                                hotel,
                                context,
                                REMOVE_FROM_COLLECTION
                            )
                        }
                        // Runs after the banner is built. The banner keeps its own uuid and hotel
                        // for undo, so changing the cache here does not affect it.
                        removeHotelFromCollection(collectUUID, hotel)

                        collectionUtilHandler?.onCollectionUpdate(collectionList)
                    } else {
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                        if (response.code() == Constants.MAINTENANCE_ERROR_CODE) {
                            try {
                                ScreenUtils.dismissLoader()
                                val mMaintenancePopup =
                                    if (context != null) MaintenancePopup.newInstance(context) else null
                                if (mMaintenancePopup != null && !mMaintenancePopup.isShowing) {
                                    mMaintenancePopup?.show()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        }
                    }
                }

                override fun onFailure(call: Call<CollectionResponse>, t: Throwable) {
                    ScreenUtils.dismissLoader()
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Shows a banner of the given type inside the host's parent view; with no handler or no parent
     * view, nothing is shown and no timer starts. Create and add show "Saved to", and remove shows
     * "Removed from". Any other type, delete included, puts "Removed" and the name in the hotel
     * line and hides the collection line.
     */
    fun showBannerNotification(collectionName: String, collectionUuid: String?, hotel: SelectedHotel?, context: Context,
                               type:Int) {

        collectionUtilHandler?.getParentView()?.let { parentView ->
            mCurrentNotification = GFMinimalNotification.make(
                parentView,
                R.layout.layout_collection_created
            )

            mCurrentNotification?.let { notification->
                notification.setDirection(2)
                notification.setType(1)
                notification.setDuration(-2)

                val hotelName = notification.view.findViewById<TextView>(R.id.tv_hotel_name)
                val collectionNameText = notification.view.findViewById<TextView>(R.id.tv_collection_name)


                if (type == CREATE_COLLECTION || type == ADD_COLLECTION) {
                    collectionNameText.setText("Saved to " + collectionName)
                    hotelName.setText(hotel?.hotelName ?: "")
                } else if (type == REMOVE_FROM_COLLECTION) {
                    collectionNameText.setText("Removed from " + collectionName)
                    hotelName.setText(hotel?.hotelName ?: "")
                } else {
                    hotelName.setText("Removed " + collectionName)
                    collectionNameText.visibility = View.GONE
                }


                val textViewUndo = notification.view.findViewById<View>(R.id.tv_undo)
                // Only the delete banner hides undo; onUndoClick has no branch for that type.
                if (type == DELETE_COLLECTION) {
                    textViewUndo.visibility = View.GONE
                }

                // Undo first closes the banner. It then reverses the action only when the
                // collection uuid and the hotel's uuid are both known; otherwise the tap just
                // closes the banner.
                textViewUndo?.setOnClickListener {
                    // nothing to undo once the banner is gone
                    mCurrentNotification ?: return@setOnClickListener
                    mCurrentNotification?.dismiss()
                    if (collectionUuid != null && hotel != null && hotel?.hotelUuid != null) {
                        onUndoClick(type, collectionUuid, hotel, context)
                    }
                }

                // The image starts as the empty-hotel colour, and Glide replaces it once its load
                // finishes. Hotels without an image URL keep the colour.
                val image = notification.view.findViewById<View>(R.id.iv_hotel_bg) as ImageView
                notification?.view?.setBackgroundResource(R.color.transparentBlackColor)
                if (!TextUtils.isEmpty(hotel?.hotelBackgroundImage) ) {
                    // The image is requested at a fixed 140 dp square, converted to pixels and
                    // truncated by toInt, so Glide decodes it no larger than that size before
                    // centre-cropping.
                    val width = ScreenUtils.dpToPx(context, 140f).toInt()
                    val height = ScreenUtils.dpToPx(context, 140f).toInt()

                    image.setImageResource(R.color.hotel_empty)
                    Glide.with(context)
                        .load(hotel?.hotelBackgroundImage)
                        .apply(RequestOptions().override(width, height))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(image)

                } else {
                    image.setImageResource(R.color.hotel_empty)
                }

                notification.show()
            }

            // After 10,000 ms this closes whatever mCurrentNotification holds at that moment. Each
            // banner schedules its own timer.
            Handler().postDelayed({ mCurrentNotification?.dismiss() }, 10000)

        }

    }


    /**
     * Returns the first non-empty background image URL in the collection's hotel order, or null
     * for a null item, no hotels, or no image. For example, hotels whose images are empty, then b,
     * then c give b.
     */
    fun getBackgroundImage(item: Collection?) : String? {
        if (item?.hotels != null && (item?.hotels?.size ?: 0) > 0) {
            item?.hotels?.forEach { hotel ->
                if(!TextUtils.isEmpty(hotel?.hotelBackgroundImage) ) {
                    return hotel?.hotelBackgroundImage
                }
            }
        }
        return null
    }

    /**
     * Deletes the collection on the server and closes mCreateCollectionPopup on every path. On
     * success it shows a toast, tells collectionUtilHandler, and only then drops the collection
     * from the cache, so onCollectionDelete still finds it in collectionList. Undo of a create
     * also comes here.
     */
    fun deleteCollection(collectionUuid:String, context:Context) {
        ScreenUtils.showLoader(context)
        val apiServices = ApiClientBE(context).apiServices
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        if (TextUtils.isEmpty(authToken)) {
            ScreenUtils.dismissLoader()
            return
        }
        apiServices.deleteCollection(authToken!!, collectionUuid)
            .enqueue(object : Callback<CollectionResponse> {
                override fun onResponse(call: Call<CollectionResponse>, response: Response<CollectionResponse>) {
                    mCreateCollectionPopup?.dismiss()
                    ScreenUtils.dismissLoader()
                    if (response!!.isSuccessful) {
                        Toast.makeText(context, "Collection deleted", Toast.LENGTH_SHORT).show()
                        collectionUtilHandler?.onCollectionDelete(collectionUuid)
                        removeCollection(collectionUuid)
                    } else {
                        val errorCode = response.code()
                        Toast.makeText(context, "Error:$errorCode", Toast.LENGTH_SHORT).show()
                        if (errorCode == Constants.MAINTENANCE_ERROR_CODE) {
                            try {
                                ScreenUtils.dismissLoader()
                                val mMaintenancePopup = MaintenancePopup.newInstance(context)
                                if (mMaintenancePopup != null && !mMaintenancePopup.isShowing) {
                                    mMaintenancePopup?.show()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        }
                    }
                }

                override fun onFailure(call: Call<CollectionResponse>, t: Throwable) {
                    mCreateCollectionPopup?.dismiss()
                    ScreenUtils.dismissLoader()
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Renames the collection on the server with a body carrying only the new name, and closes
     * mCreateCollectionPopup on every path. On success onCollectionEdit runs before
     * updateCollectionName, so the cache still holds the old name during that callback.
     */
    fun editCollection(name:String, collectionUuid:String, context:Context) {
        ScreenUtils.showLoader(context)
        val apiServices = ApiClientBE(context).apiServices
        val authToken = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        if (TextUtils.isEmpty(authToken)) {
            ScreenUtils.dismissLoader()
            return
        }
        val collection = Collection()
        collection.collectionName = name
        apiServices.editCollection(authToken!!, collectionUuid, collection)
            .enqueue(object : Callback<CollectionResponse> {
                override fun onResponse(call: Call<CollectionResponse>, response: Response<CollectionResponse>) {
                    mCreateCollectionPopup?.dismiss()
                    ScreenUtils.dismissLoader()
                    if (response.isSuccessful) {
                        Toast.makeText(context, "Collection name updated", Toast.LENGTH_SHORT).show()
                        collectionUtilHandler?.onCollectionEdit(collectionUuid,name)
                        updateCollectionName(collectionUuid,name)

                    } else {
                        val errorCode = response.code()
                        Toast.makeText(context, "Error:$errorCode", Toast.LENGTH_SHORT).show()
                        if (errorCode == Constants.MAINTENANCE_ERROR_CODE) {
                            try {
                                ScreenUtils.dismissLoader()
                                val mMaintenancePopup = MaintenancePopup.newInstance(context)
                                if (mMaintenancePopup != null && !mMaintenancePopup.isShowing) {
                                    mMaintenancePopup?.show()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return
                        }
                    }
                }

                override fun onFailure(call: Call<CollectionResponse>, t: Throwable) {
                    mCreateCollectionPopup?.dismiss()
                    ScreenUtils.dismissLoader()
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Reverses the action named by type on the server. CREATE_COLLECTION deletes the new
     * collection. The other two cases send the opposite hotel request, which updates the local
     * cache and notifies collectionUtilHandler on success, and shows no new banner.
     */
    fun onUndoClick(type: Int, collectUUID:String, hotel: SelectedHotel, context:Context) {
        if (type == CREATE_COLLECTION) {
            deleteCollection(collectUUID,context)
        } else if (type == ADD_COLLECTION) {

            removeCollection(collectUUID, null, hotel, context)
        } else if (type == REMOVE_FROM_COLLECTION) {

            addCollection(collectUUID, hotel, context, false)
        }
    }

    fun shareText(activity: Activity, url:String){
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/*"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "Share to"))
    }

    /**
     * Result callbacks for the two fetches. Each request calls at most one method of its pair, and
     * a maintenance status or an empty auth token calls none.
     */
    interface CollectionHandler {
        fun onSuccess(collectionList: ArrayList<Collection>?)
        fun onFollowingSuccess(collectionList: ArrayList<Collection>?)
        fun onFailure()
        fun onFollowingFailure()
    }

    /**
     * Implemented by the screen that shows the cached collections. getParentView returning null
     * turns banners off.
     */
    interface CollectionUtilHandler {
        fun onCollectionDelete(collectUUID:String)
        fun onCollectionUpdate(collectionList:ArrayList<Collection>?)
        fun onCollectionEdit(collectionUuid:String,collectionName:String)
        fun getParentView(): View?
    }

    interface CollectionUpdateHandler {
        fun onSuccess()
        fun onFailure()
    }

}
