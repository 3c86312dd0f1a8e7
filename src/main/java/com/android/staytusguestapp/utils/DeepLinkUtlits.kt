/*
 * Turns incoming app links into routing state and later sends that state to screens through a
 * DeepLinkHandler. handleDeepLinking fills the public fields, either from a Uri or from explicit
 * values, and caches a timestamped DeepLink copy. loadDeepLink runs later. If hotel is still null
 * it restores the cached copy when that copy is recent, then picks a route from the operation
 * string. Many routes first check mode "in-stay" and may bind a hotel before opening a page.
 * Completed routes call clear, which wipes every field, deletes the cached copy and drops the
 * shared instance, so getInstance builds a new one next time. Outlet routes finish asynchronously
 * through OutletsHandler, EDNHandler or a Retrofit call.
 */
package com.android.staytusguestapp.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.app.DeepLink
import com.android.staytusguestapp.models.directory.EDNMenu
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.models.directory.EDNResponse
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chartUtils.OutletsHandler
import com.android.staytusguestapp.utils.directoryUtils.EDNHandler
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the state of one pending deep link. A caller gets the shared instance from getInstance,
 * fills it with handleDeepLinking, then drives it with loadDeepLink or one of the load methods,
 * all on that same instance.
 */
class DeepLinkUtlits {
    /**
     * Route key compared against literal strings in loadDeepLink and the EDN methods; a null value
     * matches none of them because Kotlin's nullable equals returns false rather than throwing.
     */
    var operation: String? = null
    /**
     * Hotel id from the link; the query "hotelId" overrides "hotel" when non-empty. loadDeepLink
     * and loadGroupJoin treat a null value as the signal to restore the cached copy.
     */
    var hotel: String? = null
    var page: String? = null
    var section: String? = null
    var action: String? = null
    var uuid: String? = null
    var menuUid: String? = null
    var groupInviteCode: String? = null
    var userId: String? = null
    var collectionId: String? = null
    var propertyUuid: String? = null
    /**
     * Compared with "in-stay"; only that value makes a route connect the property's hotel before
     * opening its page.
     */
    var mode: String? = null
    var postUUID: String? = null
    var outletId: String? = null
    var activityUUID: String? = null
    /**
     * Filled only by the getOutlet response and read by handleDeepLinkAfterResponse, so it is null
     * until that request succeeds.
     */
    var outlet: EDNOutlet? = null
    var data: Uri? = null
    var webUrl:String?=null

    /**
     * Resets all eighteen fields to null, then deletes the cached DeepLink, so a later
     * loadDeepLink finds nothing to restore. Nulling mHandler detaches this object from the
     * companion, and the next getInstance call creates a fresh instance.
     */
    fun clear(context: Context?) {
        hotel = null
        page = null
        section = null
        action = null
        uuid = null
        menuUid = null
        outlet = null
        data = null
        mHandler = null
        operation = null
        groupInviteCode = null
        userId = null
        collectionId = null
        propertyUuid = null
        mode = null
        postUUID = null
        outletId = null
        activityUUID = null
        webUrl=null
        // Without this delete, loadDeepLink would restore the same link from the cache within five
        // minutes and open the page a second time.
        StayTusCacheUtils.deleteDeepLink(context)
    }

    /**
     * Binds the invited hotel only when it differs from the connected hotel and from the hotel
     * saved by an earlier invite. The second check stops a repeated invite link from binding the
     * same hotel again. State is cleared only inside the mismatch branch, so if the connected
     * hotel already matches, the link stays stored.
     */
    fun loadInviteDeepLink(
        connectedHotel: String?,
        context: Context?,
        handler: DeepLinkHandler
    ) {
        Log.d("MAS", "BranchSDK_Tester loadInviteDeepLink:$connectedHotel :$hotel")
        // A null connectedHotel always counts as a mismatch, so a guest with no connected hotel
        // takes the bind path.
        if (connectedHotel == null || !connectedHotel.equals(hotel, ignoreCase = true)) {
            val s = UserPreferences.getInviteConnectedHotel(context)
            if (TextUtils.isEmpty(s) || !s.equals(hotel, ignoreCase = true)) {
                handler.manuallyBindHotel(hotel, true, false)
                UserPreferences.setInviteConnectedHotel(context, hotel)
            }
            clear(context)
        }
    }

    /**
     * Binds the link's hotel and does not clear. groupInviteCode and operation stay set, so
     * loadGroupJoin can finish the invite once the hotel is connected.
     */
    fun bindGroupDeepLink(
        connectedHotel: String?,
        context: Context?,
        handler: DeepLinkHandler
    ) {
        handler.manuallyBindHotel(hotel, true, false)
    }

    /**
     * Joins the room named by groupInviteCode and clears. With an empty or null code it does
     * nothing and keeps the state.
     */
    fun loadGroupInviteDeepLink(
        connectedHotel: String?,
        context: Context?,
        handler: DeepLinkHandler
    ) {
        Log.d("MAS", "BranchSDK_Tester joinGroup: called:loadGroupInviteDeepLink:$groupInviteCode")
        if (!TextUtils.isEmpty(groupInviteCode)) {
            groupInviteCode?.let { handler.joinExternalRoom(it) }
            clear(context)
        }
    }

    /**
     * Returns true when it had to bind a hotel: either no hotel is connected, or the current hotel
     * uuid differs, ignoring case, from propertyUuid. Callers then stop and leave the link stored.
     * For example, if the current uuid is "ABC" and propertyUuid is "abc", it returns false and
     * the caller opens the page at once.
     */
    fun connectHotelId(
        connectedHotel: String?,
        context: Context?,
        handler: DeepLinkHandler
    ): Boolean {
        Log.d("MAS", "BranchSDK_Tester connectHotelId:$connectedHotel :$propertyUuid:")
        if (connectedHotel == null || !AppUtils.getCurrentHotelUuid().equals(propertyUuid, ignoreCase = true)) {
            handler.manuallyBindHotel(propertyUuid, true, false)
            // This saves the field hotel as the invite-connected hotel, while the bind above uses
            // propertyUuid.
            UserPreferences.setInviteConnectedHotel(context, hotel)
            return true
        }
        return false
    }

    /**
     * Opens chat for the given property. In "in-stay" mode it first defers to connectHotelId, and
     * on a true result it neither opens chat nor clears. Any other mode, including null, opens
     * chat directly. The schedule, join, activity-center, discover, directory, create and EDN
     * loaders below follow the same pattern.
     */
    fun chatLoad(
        connectedHotel: String?,
        propertyUuid: String?,
        mode: String?,
        context: Context?, handler: DeepLinkHandler
    ) {
        Log.d("BranchSDK_Tester", "loadDeepLink chat called:$mode")
        // The equals call here is the case-sensitive Kotlin comparison, so "In-Stay" takes the
        // else path and skips hotel binding.
        if (!TextUtils.isEmpty(mode) && mode.equals("in-stay")) {
            if (!connectHotelId(connectedHotel, context, handler)) {
                handler.loadChatService(propertyUuid)
                clear(context)
            }
        } else {
            handler.loadChatService(propertyUuid)
            clear(context)
        }
    }

    fun scheduleLoad(
        connectedHotel: String?,
        propertyUuid: String?,
        mode: String?,
        context: Context?, handler: DeepLinkHandler
    ) {
        Log.d("BranchSDK_Tester", "loadDeepLink scheduleLoad called:$mode" + "property uuid:" + propertyUuid)
        if (!TextUtils.isEmpty(mode) && mode.equals("in-stay")) {
            if (!connectHotelId(connectedHotel, context, handler)) {
                handler.onSeeActivitiesClick()
                clear(context)
            }
        } else {
            handler.onSeeActivitiesClick()
            clear(context)
        }
    }

    /**
     * Unlike its neighbours, this method does not clear itself. clear runs only inside
     * loadOutlet's success callback, so a failed outlet fetch leaves the link stored.
     */
    fun activityCenterDetailLoad(
        connectedHotel: String?,
        propertyUuid: String?,
        mode: String?,
        context: Context?, handler: DeepLinkHandler
    ) {
        Log.d(
            "BranchSDK_Tester",
            "loadDeepLink activityCenterDetailLoad called:" + mode + "property uuid:" + propertyUuid + " activityUUID:" + activityUUID
        )
        if (!TextUtils.isEmpty(mode) && mode.equals("in-stay")) {
            if (!connectHotelId(connectedHotel, context, handler)) {
                loadOutlet(context, handler)
            }
        } else {
            loadOutlet(context, handler)
        }
    }

    /**
     * Shows a loader, fetches the outlet list, and on success opens the activity center followed
     * by the detail for activityUUID. The response list itself is not read; the fetch only has to
     * succeed before the two screens open.
     */
    fun loadOutlet(context: Context?, handler: DeepLinkHandler) {
        ScreenUtils.showLoader(context)
        Log.d("BranchSDK_Tester", "loadDeepLink loadOutlet ")
        OutletsHandler.getInstance(false)?.getOutletList(context, object : OutletsHandler.OutletsResponseHandler {
            override fun onSuccess(response: java.util.ArrayList<EDNOutlet>?) {
                ScreenUtils.dismissLoader()
                Log.d("BranchSDK_Tester", "loadDeepLink loadOutlet onSuccess:" + activityUUID)
                handler?.loadActivityCenter()
                handler.loadActivityDetail(activityUUID)
                clear(context)
            }

            // On failure only the loader is dismissed and the fields are kept.
            override fun failure() {
                Log.d("BranchSDK_Tester", "loadDeepLink loadOutlet onError:")
                ScreenUtils.dismissLoader()
            }
        })
    }

    /**
     * Joins the external room named by groupInviteCode. A null code skips the join, but clear
     * still runs in the paths that reach it.
     */
    fun joinLoad(
        connectedHotel: String?,
        propertyUuid: String?,
        mode: String?,
        context: Context?, handler: DeepLinkHandler
    ) {
        Log.d("BranchSDK_Tester", "loadDeepLink scheduleLoad called:$mode" + "property uuid:" + propertyUuid)
        if (!TextUtils.isEmpty(mode) && mode.equals("in-stay")) {
            if (!connectHotelId(connectedHotel, context, handler)) {
                groupInviteCode?.let { handler.joinExternalRoom(it) }
                clear(context)
            }
        } else {
            groupInviteCode?.let { handler.joinExternalRoom(it) }
            clear(context)
        }
    }

    fun activityCenterLoad(
        connectedHotel: String?,
        propertyUuid: String?,
        mode: String?,
        context: Context?, handler: DeepLinkHandler
    ) {
        Log.d("BranchSDK_Tester", "loadDeepLink scheduleLoad called:$mode" + "property uuid:" + propertyUuid)
        if (!TextUtils.isEmpty(mode) && mode.equals("in-stay")) {
            if (!connectHotelId(connectedHotel, context, handler)) {
                handler.loadActivityCenter()
                clear(context)
            }
        } else {
            handler.loadActivityCenter()
            clear(context)
        }
    }

    /**
     * Opens the lurkers page without clearing; loadDeepLink's "frontline" branch calls clear after
     * this returns.
     */
    fun onFrontLineLoad(context: Context?, handler: DeepLinkHandler) {
        handler.loadLurkersPage()
    }

    /**
     * In "in-stay" mode it only tries to bind the hotel and opens nothing, whatever connectHotelId
     * returns. Otherwise it opens the property page. No path clears, so the link stays cached.
     */
    fun onPropertyLoad(
        connectedHotel: String?,
        hotelId: String?,
        propertyUuid: String?,
        context: Context?,
        handler: DeepLinkHandler
    ) {
        // This reads the field mode, not a parameter; the method has no mode parameter.
        if (!TextUtils.isEmpty(mode) && mode.equals("in-stay")) {
            Log.d("BranchSDK_Tester", "loadDeepLink chat called 1:$mode")
            connectHotelId(connectedHotel, context, handler)
        } else {
            handler.loadProperty(hotelId, propertyUuid)
        }
    }

    fun discoverLoad(
        connectedHotel: String?,
        propertyUuid: String?,
        mode: String?,
        context: Context?,
        handler: DeepLinkHandler
    ) {
        Log.d("BranchSDK_Tester", "loadDeepLink chat called:$mode")
        if (!TextUtils.isEmpty(mode) && mode.equals("in-stay")) {
            Log.d("BranchSDK_Tester", "loadDeepLink chat called 1:$mode")
            if (connectHotelId(connectedHotel, context, handler)) {
                Log.d("BranchSDK_Tester", "loadDeepLink chat called 2:$mode")
            } else {
                Log.d("BranchSDK_Tester", "loadDeepLink chat called 3:$mode")
                handler.loadDiscoverPage(propertyUuid)
                clear(context)
            }
        } else {
            Log.d("BranchSDK_Tester", "loadDeepLink chat called4:$mode")
            handler.loadDiscoverPage(propertyUuid)
            clear(context)
        }
    }

    /**
     * Opens the directory with webUrl, the "webview-url" value from the link, in the same
     * connect-first pattern. The propertyUuid argument is only logged.
     */
    fun directoryLoad(
        connectedHotel: String?,
        propertyUuid: String?,
        mode: String?,
        context: Context?,
        handler: DeepLinkHandler
    ) {
        Log.d("BranchSDK_Tester", "loadDeepLink chat called:$mode")
        if (!TextUtils.isEmpty(mode) && mode.equals("in-stay")) {
            Log.d("BranchSDK_Tester", "loadDeepLink chat called 1:$mode")
            if (connectHotelId(connectedHotel, context, handler)) {
                Log.d("BranchSDK_Tester", "loadDeepLink chat called 2:$mode")
            } else {
                Log.d("BranchSDK_Tester", "loadDeepLink chat called 3:$mode")
                handler.onDirectoryClick(webUrl)
                clear(context)
            }
        } else {
            Log.d("BranchSDK_Tester", "loadDeepLink chat called4:$mode")
            handler.onDirectoryClick(webUrl)
            clear(context)
        }
    }

    /**
     * Wraps the asynchronous EDN lookup in the "in-stay" connect check. Neither branch clears
     * here; the lookup itself does not clear either, so the link remains cached after it finishes.
     */
    fun ednOutletLoad(
        connectedHotel: String?,
        propertyUuid: String?,
        mode: String?,
        context: Context?,
        handler: DeepLinkHandler
    ) {
        Log.d("BranchSDK_Tester", "loadDeepLink ednOutletLoad called propertyUuid:$propertyUuid")
        if (!TextUtils.isEmpty(mode) && mode.equals("in-stay")) {
            Log.d("BranchSDK_Tester", "loadDeepLink ednOutletLoad called 1:$mode")
            if (connectHotelId(connectedHotel, context, handler)) {
                Log.d("BranchSDK_Tester", "loadDeepLink ednOutletLoad called 2:$mode")
            } else {
                Log.d("BranchSDK_Tester", "loadDeepLink ednOutletLoad called 3:$mode")
                ednOutletLoad(context, handler)
            }
        } else {
            Log.d("BranchSDK_Tester", "loadDeepLink ednOutletLoad called4:$mode")
            ednOutletLoad(context, handler)
        }
    }

    fun createLoad(
        connectedHotel: String?,
        propertyUuid: String?,
        mode: String?,
        context: Context?, handler: DeepLinkHandler
    ) {
        Log.d("BranchSDK_Tester", "loadDeepLink createLoad called:$mode")

        if (!TextUtils.isEmpty(mode) && mode.equals("in-stay")) {
            Log.d("BranchSDK_Tester", "loadDeepLink createLoad called 1:$mode")
            if (connectHotelId(connectedHotel, context, handler)) {
                Log.d("BranchSDK_Tester", "loadDeepLink createLoad called 2:$mode")
            } else {

                Log.d("BranchSDK_Tester", "loadDeepLink createLoad called 3:$mode")
                handler.onRequestTabClick()
                clear(context)
            }
        } else {

            Log.d("BranchSDK_Tester", "loadDeepLink createLoad called4:$mode")
            handler.onRequestTabClick()
            clear(context)
        }
    }

    /**
     * Fetches the EDN outlet list and routes on operation once outletId is found in it.
     * "edn-outlet-book" opens a reservation. "edn-menu" and "edn" open dining and the outlet.
     * "edn-menu-detail" also opens one menu. If the outlet is missing, only the dining tab opens.
     * When context is null the loader is shown but no request is made.
     */
    fun ednOutletLoad(
        context: Context?,
        handler: DeepLinkHandler
    ) {
        ScreenUtils.showLoader(context)
        Log.d("BranchSDK_Tester", "loadDeepLink ednOutletLoad api called:$mode")


        context?.let {
            EDNHandler.getInstance(it, false)?.getEDNList(it, object : EDNHandler.EDNResponseHandler {
                override fun onSuccess(response: ArrayList<EDNOutlet>?) {
                    try {
                        // Builds a probe outlet carrying only the uuid; indexOf then finds a match
                        // through EDNOutlet's equals, so the lookup relies on that equality
                        // comparing uuids.
                        var outlet = EDNOutlet()
                        outlet.uuid = outletId

                        // A null response gives -1, which is handled as "outlet not found".
                        val indexOutLet = response?.indexOf(outlet) ?: -1;
                        Log.d("BranchSDK_Tester", "loadDeepLink ednOutletLoad api indexOutLet:$indexOutLet")
                        if (indexOutLet != -1) {
                            if (operation.equals("edn-outlet-book")) {
                                outletId?.let {
                                    handler.loadAddReservationActivity(it)
                                }
                            } else if (operation.equals("edn-menu") || operation.equals(
                                    "edn"
                                )
                            ) {
                                Log.d("BranchSDK_Tester", "loadDeepLink ednOutletLoad api EDN_MENU:$indexOutLet")

                                handler.onDinningTabClick()
                                outletId?.let {
                                    handler.loadSubDirectory(it, true)
                                }
                            } else if (operation.equals("edn-menu-detail")) {
                                // indexOutLet is valid here, so get cannot go out of range; the !!
                                // only guards the nullable list type.
                                var outlet = response?.get(indexOutLet)!!
                                var menu = EDNMenu()
                                menu.uuid = menuUid
                                var list = ArrayList<String>()
                                // Finds the menu in the same way as the outlet, through a probe
                                // EDNMenu carrying only menuUid. If no menu matches, nothing opens
                                // for this operation.
                                val indexMenu = outlet?.menus?.indexOf(menu) ?: -1;
                                if (indexMenu != -1) {
                                    menu = outlet?.menus?.get(indexMenu) ?: EDNMenu()
                                    // For an "image" file type (case ignored) the tab shows the
                                    // menu's image list; any other type gets a one-item list
                                    // holding its url, or an empty list when url is null.
                                    if (menu.fileType.equals("image", true)) {
                                        list = menu.images
                                    } else {
                                        menu.url?.let { it1 -> list.add(it1) }
                                    }
                                    handler.onDinningTabClick()
                                    outletId?.let {
                                        handler.loadSubDirectory(it, true)
                                    }
                                    handler.loadSubDirectoryTab(list, menu.name, true)
                                }
                            }
                        } else {
                            handler.onDinningTabClick()

                        }
                        ScreenUtils.dismissLoader()
                    } catch (e: Exception) {
                        Log.e("BranchSDK_Tester", "loadDeepLink ednOutletLoad error:" + e.message)
                        ScreenUtils.dismissLoader()
                    }
                }

                // Always reports not finishing, which lets the EDNHandler deliver the result.
                override fun isFinishing(): Boolean {
                    return false
                }

                override fun failure() {
                    try {
                        ScreenUtils.dismissLoader()
                    } catch (e: Exception) {
                    }
                }
            })
        }
    }

    /**
     * Opens the dining tab for links with no usable outlet. The in-stay path calls the overload
     * without a property, while other modes pass propertyUuid.
     */
    fun ednLoad(
        connectedHotel: String?,
        propertyUuid: String?,
        mode: String?,
        context: Context?, handler: DeepLinkHandler
    ) {
        Log.d("BranchSDK_Tester", "loadDeepLink ACTION ednLoad called:$mode")

        if (!TextUtils.isEmpty(mode) && mode.equals("in-stay")) {
            Log.d("BranchSDK_Tester", "loadDeepLink ACTION ednLoad called 1:$mode")
            if (connectHotelId(connectedHotel, context, handler)) {
                Log.d("BranchSDK_Tester", "loadDeepLink ACTION  ednLoad called 2:$mode")
            } else {

                Log.d("BranchSDK_Tester", "loadDeepLink ACTION ednLoad called 3:$mode")
                handler.onDinningTabClick()
                clear(context)
            }
        } else {

            Log.d("BranchSDK_Tester", "loadDeepLink ACTION ednLoad called4:$mode")
            handler.onDinningTabClick(propertyUuid)

            clear(context)
        }
    }

    /**
     * Opens the guest detail for userId and clears. With an empty userId the link is kept.
     */
    fun loadUserProfileDeepLink(connectedHotel: String?, context: Context?, handler: DeepLinkHandler) {
        Log.d("MAS", "BranchSDK_Tester joinGroup: called:loadGroupInviteDeepLink:$groupInviteCode")
        if (!TextUtils.isEmpty(userId)) {
            handler.loadGuestDetail(userId)
            clear(context)
        }
    }

    /**
     * Reports whether operation is one of three values: "invite-guest", "chat-group-invite" or
     * "user-profile". A null operation and every other value return false.
     */
    fun operationRequired(): Boolean {
        if (operation == null)
            return false
        if (operation.equals("invite-guest"))
            return true
        if (operation.equals("chat-group-invite"))
            return true
        return operation.equals("user-profile")
    }

    /**
     * Finishes a pending group invite. If hotel is null it restores only hotel, operation and the
     * invite code from a cache entry no more than five minutes old. It then joins only when the
     * operation is "chat-group-invite".
     */
    fun loadGroupJoin(connectedHotel: String?, context: Context?, handler: DeepLinkHandler) {
        Log.d("MAS", "BranchSDK_Tester joinGroup: called:loadGroupInviteDeepLink:$groupInviteCode")
        if (hotel == null) {
            val deepLink = StayTusCacheUtils.getDeepLink(context)
            deepLink?.let {
                val timeDiff = Date().time - it.getTime()
                // toMinutes truncates. An entry 359,000 ms old gives 5 and is restored; one
                // 360,000 ms old gives 6 and is ignored.
                if (TimeUnit.MILLISECONDS.toMinutes(timeDiff) <= 5) {
                    hotel = it.getHotel()
                    operation = it.getOperation()
                    groupInviteCode = it.groupInviteCode

                }
            }
        }
        if (operation != null && operation.equals("chat-group-invite")) loadGroupInviteDeepLink(
            connectedHotel,
            context,
            handler
        )
    }


    /**
     * Stores link values that were already parsed into named arguments and caches a timestamped
     * copy. page, section, action, uuid, outlet and data are not set here, so they keep whatever
     * values they held before.
     */
    fun handleDeepLinking(
        operation: String, hotel: String?, groupInviteCode: String?,
        userId: String?, collectionId: String?, propertyUuid: String?, mode: String?, postId: String?,
        outletId: String?, menuUUID: String?, activityUUID: String?,webUrl:String?,
        context: Context?
    ) {
        this.operation = operation
        this.hotel = hotel
        this.groupInviteCode = groupInviteCode
        this.userId = userId
        this.collectionId = collectionId
        this.propertyUuid = propertyUuid
        this.mode = mode
        this.postUUID = postId
        this.outletId = outletId
        this.menuUid = menuUUID
        this.activityUUID = activityUUID
        this.webUrl = webUrl
        val deepLink = DeepLink()
        deepLink.setHotel(hotel)
        deepLink.setOperation(operation)
        deepLink.setGroupInviteCode(groupInviteCode)
        deepLink.setUserId(userId)
        deepLink.setCollectionId(collectionId)
        // The timestamp is what loadDeepLink and loadGroupJoin measure against their five-minute
        // window.
        deepLink.setTime(Date().time)
        deepLink.setPropertyUuid(propertyUuid)
        deepLink.setMode(mode)
        deepLink.setPostId(postId)
        deepLink.setOutletUuid(outletId)
        deepLink.setMenuUid(menuUUID)
        deepLink.setActivityUuid(activityUUID)
        deepLink.setWebUrl(webUrl)
        StayTusCacheUtils.cacheDeepLink(deepLink, context)
    }

    /**
     * Dispatches the stored link by operation. The first group of comparisons ignores case only
     * for "directories-detail", "join-external-group-chat" and "user-collections"; the rest are
     * exact. Routes not matched first fall to the nested else chain. That chain ends by either
     * handling an EDN page for the connected hotel or binding the link's hotel.
     */
    fun loadDeepLink(
        connectedHotel: String?,
        context: Context?,
        handler: DeepLinkHandler
    ) {
        // Restore a cached deep link if it is no older than five minutes
        if (hotel == null) {
            val deepLink = StayTusCacheUtils.getDeepLink(context)
            deepLink?.let {
                val timeDiff = Date().time - it.getTime()
                // Same truncating window as loadGroupJoin: anything under six whole minutes old is
                // restored into every field.
                if (TimeUnit.MILLISECONDS.toMinutes(timeDiff) <= 5) {
                    hotel = it.getHotel()
                    operation = it.getOperation()
                    groupInviteCode = it.groupInviteCode
                    userId = it.userId
                    collectionId = it.collectionId
                    propertyUuid = it.propertyUuid
                    mode = it.mode
                    postUUID = it.postId
                    outletId = it.outletUuid
                    menuUid = it.menuUid
                    activityUUID = it.activityUuid
                    postUUID = it.postId
                    webUrl = it.webUrl
                }
            }
        }
        Log.e(
            "BranchSDK_Tester",
            "loadDeepLink called after fetch operation:" + operation + ": userId:" + userId + " property:" + propertyUuid
        )
        if (operation.equals("directories-detail", true)) {
            directoryLoad(connectedHotel, propertyUuid, mode, context, handler)
        } else if (operation.equals("join-external-group-chat", true)) {
            joinLoad(connectedHotel, propertyUuid, mode, context, handler)
        } else if (operation.equals("user-collections", true)) {
            // Opens the collection page without calling clear, so the link stays cached for up to
            // five minutes.
            handler.loadMyCollectionPage(userId)
        } else if (operation.equals("activity-center")) {

            activityCenterLoad(connectedHotel, propertyUuid, mode, context, handler)
        } else if (operation.equals("activity-center-detail")) {

            activityCenterDetailLoad(connectedHotel, propertyUuid, mode, context, handler)
        } else if (operation.equals("activities-schedule")) {
            scheduleLoad(connectedHotel, propertyUuid, mode, context, handler)
        } else if (operation.equals("collection-items")) {
            // Both ids must be present; otherwise this route does nothing and the link stays
            // stored.
            if (userId != null && collectionId != null)
                handler.loadCollectionItem(userId!!, collectionId!!)
        } else if (operation.equals("invite-guest")) loadInviteDeepLink(
            connectedHotel,
            context,
            handler
        ) else if (operation.equals("chat-group-invite")) {

            // With no connected hotel, the hotel is bound first and the invite is left pending for
            // loadGroupJoin. With a connected hotel, the join happens only if the handler allows
            // it, and a refused join keeps the link.
            if (TextUtils.isEmpty(connectedHotel)) bindGroupDeepLink(
                connectedHotel,
                context,
                handler
            ) else {
                if (handler.canJoinExternalRoom()) loadGroupInviteDeepLink(
                    connectedHotel,
                    context,
                    handler
                )
            }
        } else if (operation.equals("user-profile")) loadUserProfileDeepLink(
            connectedHotel,
            context,
            handler
        ) else if (operation.equals("frontline")) {

            handler.loadLurkersPage()
            clear(context)
        } else if (operation.equals("map")) {

            handler.loadMapSearchPage()
            clear(context)
        }
        else if (operation.equals("chat")) {
            Log.d("BranchSDK_Tester", "loadDeepLink chat called:")
            chatLoad(connectedHotel, propertyUuid, mode, context, handler)
        } else if (operation.equals("share")) {
            Log.d("BranchSDK_Tester", "loadDeepLink share called called:")
            discoverLoad(connectedHotel, propertyUuid, mode, context, handler)
        } else if (operation.equals("edn")) {
            Log.d("BranchSDK_Tester", "loadDeepLink edn called called outletId:" + outletId + ":" + !(TextUtils.isEmpty(outletId)))

            // The literal text "null" is treated like a missing outlet id, so such a link goes to
            // ednLoad and the plain dining tab.
            if (!TextUtils.isEmpty(outletId) && !outletId.equals("null")) {
                Log.d("BranchSDK_Tester", "loadDeepLink edn outlet called called 1 outletId:" + outletId)
                ednOutletLoad(connectedHotel, propertyUuid, mode, context, handler)
            } else {
                Log.d("BranchSDK_Tester", "loadDeepLink edn called called 2 outletId:" + outletId)
                ednLoad(connectedHotel, propertyUuid, mode, context, handler)
            }
        } else {
            Log.e(
                "BranchSDK_Tester",
                "loadDeepLink called operation after edn:" + operation + ": hotel:" + hotel + " property:" + propertyUuid
            )
            if (operation.equals("edn-menu-detail")) {
                Log.d("BranchSDK_Tester", "loadDeepLink EDN_MENU called called:" + outletId)
                ednOutletLoad(connectedHotel, propertyUuid, mode, context, handler)
            } else if (operation.equals("edn-menu")) {
                Log.d("BranchSDK_Tester", "loadDeepLink EDN_MENU called called:" + outletId)
                ednOutletLoad(connectedHotel, propertyUuid, mode, context, handler)
            } else if (operation.equals("edn-outlet-book")) {
                Log.d("BranchSDK_Tester", "loadDeepLink EDN_MENU called called:" + outletId)
                ednOutletLoad(connectedHotel, propertyUuid, mode, context, handler)
            } else if (operation.equals("requests-create")) {
                Log.d("BranchSDK_Tester", "loadDeepLink REQUESTS_CREATE called called:" + outletId)
                createLoad(connectedHotel, propertyUuid, mode, context, handler)
            } else if (operation.equals("directories")) {

                directoryLoad(connectedHotel, propertyUuid, mode, context, handler)
            } else if (operation.equals("frontline")) {

                onFrontLineLoad(context, handler)
                clear(context)
            } else if (operation.equals("properties")) {
                Log.d("BranchSDK_Tester", "ACTION_PROPERTIES:propertyUuid" + propertyUuid)

                onPropertyLoad(connectedHotel, hotel, propertyUuid, context, handler)

            } else if (operation.equals("posts-detail")) {
                Log.d("BranchSDK_Tester", "POSTS_DETAIL:" + postUUID + ":propertyUuid" + propertyUuid)
                handler.loadFrontPostDetailPage(postUUID, propertyUuid)
                clear(context)
            } else if (operation.equals("map")) {
                handler.loadMapSearchPage()
                clear(context)
            } else if (hotel == null && propertyUuid == null) {
                return
            } else if (connectedHotel != null && hotel.equals(connectedHotel, ignoreCase = true)) {


                if (page != null && page.equals("edn", true)) {
                    if (action != null && action.equals("list", ignoreCase = true)) {
                        handler.onDinningTabClick()
                    } else if (action != null && action.equals("book", ignoreCase = true)) {
                        if (uuid != null) {
                            handler.loadAddReservationActivity(uuid!!)
                        }
                    } else {
                        uuid?.let {
                            getOutlet(context,
                                it, handler)
                        }
                    }

                }
            } else {
                // Prefers hotel over propertyUuid when binding, skipping a hotel that is empty or
                // the text "null". If both are unusable it still clears.
                if (!TextUtils.isEmpty(hotel) && !hotel.equals("null"))
                    handler.manuallyBindHotel(hotel, true, false)
                else if (!TextUtils.isEmpty(propertyUuid))
                    handler.manuallyBindHotel(propertyUuid, true, false)
                clear(context)
            }

        }
    }


    /**
     * Parses a link Uri into the fields, first from query parameters and then from '&'-separated
     * pairs in the host, which override them. It then caches a timestamped copy. Any exception
     * during parsing skips the caching but keeps the fields already assigned.
     */
    fun handleDeepLinking(data: Uri, context: Context?) {
        try {
            this.data = data
            val host = data.host
            hotel = data.getQueryParameter("hotel")
            page = data.getQueryParameter("page")
            section = data.getQueryParameter("section")
            action = data.getQueryParameter("action")
            // Rewrites "hotel-invite", ignoring case, to "invite-guest" so that loadDeepLink and
            // operationRequired recognise it.
            operation = action
            if (action.equals("hotel-invite", ignoreCase = true)) {
                operation = "invite-guest"
                action = "invite-guest"
            }
            uuid = data.getQueryParameter("uuid")
            propertyUuid = data.getQueryParameter("property-uuid")
            menuUid = data.getQueryParameter("menu")
            groupInviteCode = data.getQueryParameter("code")
            mode = data.getQueryParameter("mode")
            outletId = data.getQueryParameter("outlet-uuid")
            // "menu-uuid" wins over "menu" when both are present; a missing "menu-uuid" keeps the
            // value read from "menu".
            menuUid = data.getQueryParameter("menu-uuid") ?: menuUid
            activityUUID = data.getQueryParameter("activity-uuid")
            if (!TextUtils.isEmpty(data.getQueryParameter("hotelId"))) hotel = data.getQueryParameter("hotelId")
            userId = data.getQueryParameter("userId")
            webUrl = data.getQueryParameter("webview-url")
            collectionId = data.getQueryParameter("collectionId")
            postUUID = data.getQueryParameter("post-uuid")
            // Some links carry their parameters in the host part, separated by '&'
            if (TextUtils.isEmpty(host) == false) {
                // Each pair goes to the first test it passes. Most tests are plain substring
                // checks, so the order of branches decides where a pair lands, and replace removes
                // only the expected "key=" prefix. For example, "property-uuid=7" fails the
                // startsWith "uuid=" test and reaches the property-uuid branch, giving
                // propertyUuid "7".
                val valueList = host!!.split("&".toRegex()).toTypedArray()
                Log.d("MAS", "handleDeepLinking valueList:$valueList")
                for (value in valueList) {
                    if (value.contains("hotel=")) {
                        hotel = value.replace("hotel=", "")
                    } else if (value.contains("page")) {
                        page = value.replace("page=", "")
                    } else if (value.contains("section")) {
                        section = value.replace("section=", "")
                    } else if (value.contains("action")) {
                        action = value.replace("action=", "")
                        operation = action
                        if (action.equals("hotel-invite", ignoreCase = true)) {
                            operation = "invite-guest"
                            action = "invite-guest"
                        }
                    } else if (value.startsWith("uuid=")) {
                        uuid = value.replace("uuid=", "")
                    } else if (value.contains("menu=")) {
                        menuUid = value.replace("menu=", "")
                    } else if (value.contains("code")) {
                        groupInviteCode = value.replace("code=", "")
                    } else if (value.contains("property-uuid")) {
                        propertyUuid = value.replace("property-uuid=", "")
                    } else if (value.contains("mode")) {
                        mode = value.replace("mode=", "")
                    } else if (value.contains("outlet-uuid")) {
                        outletId = value.replace("outlet-uuid=", "")
                    } else if (value.contains("menu-uuid")) {
                        menuUid = value.replace("menu-uuid=", "")
                    } else if (value.contains("activity-uuid")) {
                        activityUUID = value.replace("activity-uuid=", "")
                    } else if (value.contains("hotelId")) {
                        hotel = value.replace("hotelId=", "")
                    } else if (value.contains("userId")) {
                        userId = value.replace("userId=", "")
                    }
                    else if (value.contains("webview-url")) {
                        webUrl = value.replace("webview-url=", "")
                    }
                    else if (value.contains("collectionId")) {
                        collectionId = value.replace("collectionId=", "")
                    }
                }
            }
            val deepLink = DeepLink()
            deepLink.setHotel(hotel)
            deepLink.setOperation(operation)
            deepLink.setGroupInviteCode(groupInviteCode)
            deepLink.setUserId(userId)
            deepLink.setCollectionId(collectionId)
            deepLink.setTime(Date().time)
            deepLink.setPropertyUuid(propertyUuid)
            deepLink.setMode(mode)
            deepLink.setPostId(postUUID)
            deepLink.setOutletUuid(outletId)
            deepLink.setMenuUid(menuUid)
            deepLink.setActivityUuid(activityUUID)
            deepLink.setWebUrl(webUrl)
            StayTusCacheUtils.cacheDeepLink(deepLink, context)
        } catch (e: Exception) {
        }
    }

    /**
     * Fetches one outlet's details for the current hotel and then continues with
     * handleDeepLinkAfterResponse. Without a stored connection authorization key it dismisses the
     * loader and stops before any request.
     */
    fun getOutlet(context: Context?, outletId: String, handler: DeepLinkHandler) {
        ScreenUtils.showLoader(context)
        val apiCall = ApiClientBE(context).apiServices
        val authorization = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        if (TextUtils.isEmpty(authorization)) {
            ScreenUtils.dismissLoader()
            return
        }
        val call =
            apiCall.getOutletDetails(AppUtils.getHotelId(), outletId, authorization)
        // enqueue runs the request asynchronously, so this method returns before outlet is set.
        call.enqueue(object : Callback<EDNResponse?> {
            override fun onResponse(call: Call<EDNResponse?>, response: Response<EDNResponse?>) {
                ScreenUtils.dismissLoader()
                Log.d("MAS", "OutletResponse 1")
                if (response.isSuccessful) {
                    Log.d("MAS", "OutletResponse success")
                    Log.d("MAS", "OutletResponse 2")
                    val response1 = response.body()
                    // The response outlet is stored in the field so that
                    // handleDeepLinkAfterResponse can read it; a null body leaves outlet null.
                    outlet = response1?.outlet
                    Log.d("MAS", "OutletResponse 3")
                    try {
                        Log.d("MAS", "OutletResponse 4")
                        handleDeepLinkAfterResponse(handler)
                        Log.d("MAS", "OutletResponse 4 after")
                    } catch (ex: Exception) {
                        Log.d("MAS", "OutletResponse 6:" + ex.localizedMessage)
                    }
                } else {
                    Log.d("MAS", "OutletResponse 7")
                }
            }

            override fun onFailure(call: Call<EDNResponse?>, t: Throwable) {
                Log.d("MAS", "OutletResponse 8:" + t.message)
                ScreenUtils.dismissLoader()
            }
        })
    }

    /**
     * Routes on action after getOutlet has filled outlet. "detail" opens the EDN tab and uuid.
     * "view-menu" opens one menu of the outlet. "order" opens the outlet's order url. Matching
     * ignores case, and other actions do nothing. No branch clears.
     */
    fun handleDeepLinkAfterResponse(handler: DeepLinkHandler) {
        Log.d("MAS", "OutletResponse 4.1")
        if (action != null && action.equals("detail", ignoreCase = true)) {
            Log.d("MAS", "OutletResponse 4.2")
            uuid?.let {
                handler.onEDNTabClick()
                handler.loadSubDirectory(it, true)
            }
        } else if (action != null && action.equals(
                "view-menu",
                ignoreCase = true
            )
        ) {
            Log.d("MAS", "OutletResponse 4.3")
            var menu = EDNMenu()
            menu.uuid = menuUid
            // A null outlet or menu list gives -1, so "view-menu" then opens nothing.
            var indexMenu = outlet?.menus?.indexOf(menu) ?: -1;
            if (indexMenu != -1) {
                var menu = outlet?.menus?.get(indexMenu) ?: EDNMenu()
                var list = ArrayList<String>()
                if (menu.fileType.equals("image", true)) {
                    list = menu.images
                } else {
                    menu.url?.let { it1 -> list.add(it1) }
                }

                handler.onDinningTabClick()
                outlet?.uuid?.let {
                    handler.loadSubDirectory(it, true)
                }
                handler.loadSubDirectoryTab(list, menu.name, true)
            }
        } else if (action != null && action.equals("order", ignoreCase = true)) {
            Log.d("MAS", "OutletResponse 4.4")
            // Only an outlet with a non-empty order url is handled; otherwise "order" opens
            // nothing.
            if (!TextUtils.isEmpty(outlet?.orderUrl)) {
                handler.onEDNTabClick()
                // An order target of "External browser" (case ignored) opens the url outside the
                // app. Any other target shows it as a single in-app tab with an empty header.
                if (outlet?.orderUrlTarget != null && outlet?.orderUrlTarget.equals("External browser", true)) {
                    handler.loadExternalBrowser(outlet?.orderUrl!!)
                } else {
                    Log.d("MAS", "OutletResponse 4.5")
                    var list = ArrayList<String>()
                    Log.d("MAS", "OutletResponse 4.6:" + outlet?.orderUrl)
                    list.add(outlet?.orderUrl!!)
                    Log.d("MAS", "OutletResponse 4.7:")
                    handler.onDinningTabClick()
                    outlet?.uuid?.let {
                        handler.loadSubDirectory(it, true)
                    }
                    handler.loadSubDirectoryTab(list, "", true)
                    Log.d("MAS", "OutletResponse 4.8:")
                }
            }
        }
    }

    fun postDetailPage(postId: String?, context: Context?, handler: DeepLinkHandler) {
    }

    /**
     * Screen actions the host implements; every route in this class ends in calls to these
     * methods. Two names are overloaded, loadAddReservationActivity and onDinningTabClick, and the
     * code above uses the form with an argument where it has an id or property to pass.
     */
    interface DeepLinkHandler {
        fun canJoinExternalRoom(): Boolean
        fun joinExternalRoom(invitationCode: String)
        fun loadFrontPostDetailPage(postId: String?, propertyUuid: String?)
        fun loadAddReservationActivity()
        fun manuallyBindHotel(hotelId: String?, isFromDeepLink: Boolean, isSocialNav: Boolean)
        fun loadAddReservationActivity(uuid: String)
        fun loadDiscoverPage(propertyUuid: String?)
        fun loadChatService(propertyUuid: String?)
        fun loadActivityCenter()
        fun loadProperty(hotelId: String?, propertyUuid: String?)

        fun loadUserCollection(userId: String?)
        fun loadMyCollectionPage(userId: String?)
        fun loadActivityDetail(id: String?)
        fun loadGuestDetail(userId: String?)
        fun loadCollectionItem(userId: String, collectionId: String)
        fun onChatTabClick()
        fun onRequestTabClick()
        fun onDinningTabClick()
        fun onDinningTabClick(propertyUuid: String?)
        fun onDirectoryClick(url: String?)
        fun onEDNTabClick()
        fun loadLurkersPage()
        fun onSeeActivitiesClick()
        fun loadSubDirectory(id: String, isFromDeepLink: Boolean)
        fun loadSubDirectoryTab(
            urlList: ArrayList<String>,
            header: String?,
            isFromDeepLink: Boolean
        )
        fun loadMapSearchPage()
        fun loadExternalBrowser(externalUrl: String)

    }

    companion object {


        /**
         * Returns the shared instance, creating one when none exists or when isForce is true.
         * After clear has run, the next call creates a new instance, so callers should fetch it
         * again rather than keep an old reference.
         */
        fun getInstance(isForce: Boolean): DeepLinkUtlits? {
            if (null == mHandler || isForce) {
                init()

            }
            return mHandler
        }

        /**
         * The single shared instance, or null until init runs or after clear resets it.
         */
        private var mHandler: DeepLinkUtlits? = null
        fun init() {
            mHandler = DeepLinkUtlits()

        }
    }
}
