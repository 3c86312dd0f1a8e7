/*
 * Hosts one fragment container and picks its first screen from the PAGE_TYPE intent extra in
 * onCreate, then swaps fragments or starts other activities when hosted screens call its public
 * methods. Most loaders replace whatever sits in nav_host_fragment with slide animations and push
 * a named back stack entry. onBackPressed finishes the activity once the container is left empty.
 * Results go back to the caller through setResult followed by finish, either a bare RESULT_OK or
 * with hotel extras. The hotel fields and selectedPostId are read only by onBackCreateClick, so
 * they must be assigned before that call or the rebuilt feed list gets nulls.
 */
package com.android.staytusguestapp.controllers.inAppViews

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.MainActivity
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityDescriptionFragment
import com.android.staytusguestapp.controllers.inAppViews.activity.ActivityDetailFragment
import com.android.staytusguestapp.controllers.inAppViews.chat.GuestInfoActivity
import com.android.staytusguestapp.controllers.inAppViews.directory.DirectoryDetailFragment
import com.android.staytusguestapp.controllers.inAppViews.directory.DirectoryMenuFragment
import com.android.staytusguestapp.controllers.inAppViews.directory.EDNSubMenuFragment
import com.android.staytusguestapp.controllers.inAppViews.frontline.FrontLineFeedListFragment
import com.android.staytusguestapp.controllers.inAppViews.login.LoginMethodFragment
import com.android.staytusguestapp.controllers.inAppViews.reservation.AddReservationActivity
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.CreatePostFragment
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.PostCommentFragment
import com.android.staytusguestapp.customViews.popups.InformationPopup
import com.android.staytusguestapp.databinding.ActivityGenericBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.enums.FragmentTags
import com.android.staytusguestapp.enums.LocationState
import com.android.staytusguestapp.enums.LoginType
import com.android.staytusguestapp.models.activity.Activity
import com.android.staytusguestapp.models.activity.RefinedActivityList
import com.android.staytusguestapp.models.bind.FeedResult
import com.android.staytusguestapp.models.directory.EDNActivity
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils
import com.android.staytusguestapp.utils.generalUtils.APIHandler
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import java.io.Serializable

/**
 * The bind callbacks below (onHotelBind, onManualBind, onInvitationBind and the others) have empty
 * bodies, so those events change nothing on this screen.
 */
class GenericActivity : MainActivity(), APIHandler.onConnectionFinish {
    lateinit var binding: ActivityGenericBinding
    var hotelId: String? = null
    var hotelName: String? = null
    var hotelUUid: String? = null
    var selectedPostId: String? = null
    private val STORAGE_PERMISSION = 9001
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGenericBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // statusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared, so both flag changes must come before the
        // transparent colour.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }
        // Matching ignores case, and String?.equals returns false on a null receiver. A missing or
        // unknown PAGE_TYPE adds no fragment and leaves the container empty.
        if (intent.hasExtra("PAGE_TYPE")) {
            if (intent.getStringExtra("PAGE_TYPE").equals("PAGE_TYPE_USER_INFO_EDIT", true)) {
                // This branch uses add with no back stack entry, so the login screen is the root
                // and a back press leaves the activity.
                var checkInFragment = LoginMethodFragment.newInstance(
                    LoginType.ROOM_NUMBER,
                    true,
                    null,
                    false
                )
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.nav_host_fragment, checkInFragment)
                transaction.commitAllowingStateLoss()
            }else  if (intent.getStringExtra("PAGE_TYPE").equals("PAGE_TYPE_FEEDS", true)) {
                val hotelId = intent.getStringExtra("hotel")
                val hotelName = intent.getStringExtra(Constants.HOTEL_NAME)
                val hotelUuid = intent.getStringExtra(Constants.HOTEL_UUID)
                val postId = intent.getStringExtra("POST_ID")
                // Every extra is passed through unchecked, so any of them may be null here.
                var checkInFragment = FrontLineFeedListFragment.newInstance(
                    1, hotelId, hotelName,hotelUuid,postId,1
                )
                val transaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.nav_host_fragment, checkInFragment)
                transaction.commitAllowingStateLoss()
            }else if (intent.getStringExtra("PAGE_TYPE").equals("PAGE_TYPE_FEEDS_DETAIL", true)) {
                val postId = intent.getStringExtra("POST_ID")
                // A missing id skips loading entirely. When an id is present, the detail loader
                // adds one back stack entry, so the first back press pops it, empties the
                // container and finishes the activity.
                postId?.let {
                    loadFrontPostDetail(it)
                }
            }else if (intent.getStringExtra("PAGE_TYPE").equals("PAGE_TYPE_EDN_OUTLET_DETAIL", true)) {
                val outletId = intent.getStringExtra("outlet-uuid")
                outletId?.let {
                    loadEDNOutletDetail(it)
                }
            }else if (intent.getStringExtra("PAGE_TYPE").equals("PAGE_TYPE_ACTIVITY_OUTLET_DETAIL", true)) {
                val outletId = intent.getStringExtra("outlet-uuid")
                outletId?.let {
                    loadOutletDetail(it)
                }
            }else if (intent.getStringExtra("PAGE_TYPE").equals("PAGE_ACTIVITY_DESCRIPTION", true)) {
                val activityUuid = intent.getStringExtra("activity-uuid")
                activityUuid?.let {
                    loadChartDescriptionFragment(it)
                }
            }
        }
    }


    /**
     * The room name and hotel name are ignored; the caller only receives RESULT_OK with no data.
     */
    override fun onRoomBind(isFromFrontDoor: Boolean, roomName: String?, hotelName: String?) {
        setResult(RESULT_OK)
        finish()
    }

    fun loadEditPost(id: String?) {

    }

    fun loadFrontPostDetail(id: String) {
        val outletDetailFragment = PostCommentFragment.newInstance(id,1)
        val transaction = supportFragmentManager.beginTransaction()
        // The first pair of animations plays when this fragment enters, and the second pair plays
        // when the back stack is popped.
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.nav_host_fragment, outletDetailFragment)
        transaction.addToBackStack(FragmentTags.PostDetailPageFragment.fragmentName)
        // A plain commit throws IllegalStateException if it runs after the activity state has been
        // saved. Called from onCreate, it runs before that point.
        transaction.commit()
    }
    fun loadOutletDetail(outletId: String) {
        val outletDetailFragment = ActivityDetailFragment.newInstance(outletId)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.nav_host_fragment, outletDetailFragment)
        transaction.addToBackStack(FragmentTags.OutletDetailPageFragment.fragmentName)
        transaction.commit()
    }

    fun loadEDNOutletDetail(outletId: String) {
        val outletDetailFragment = EDNSubMenuFragment.newInstance(outletId,false)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.nav_host_fragment, outletDetailFragment)
        // This shares the DirectoryFragment back stack name with onBookingLinkClick and
        // loadChartDescriptionFragment, so popping by that name reaches whichever of those entries
        // is most recent.
        transaction.addToBackStack(FragmentTags.DirectoryFragment.fragmentName)
        transaction.commit()
    }
    fun loadCreatePostFromFrontLine() {
        val outletDetailFragment = CreatePostFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right
        )
        transaction.replace(R.id.nav_host_fragment, outletDetailFragment)
        transaction.addToBackStack(FragmentTags.CreatePostPageFragment.fragmentName)
        transaction.commit()
    }

    fun loadGuestDetail(chatUser: ChatUser?) {
        val intent = Intent(this, GuestInfoActivity::class.java)
        // The cast picks the Serializable overload of putExtra. A null user is stored as a null
        // extra, and a non-null ChatUser that is not Serializable makes the cast throw
        // ClassCastException.
        intent.putExtra("CHAT_SELECTED_USER", chatUser as Serializable?)
        startActivity(intent)
        // This must follow startActivity: the new activity slides in from the right while this one
        // uses the nothing animation.
        overridePendingTransition(
            R.anim.enter_from_right,
            R.anim.nothing
        )
    }

    /**
     * The hotel is returned under the same keys that onCreate reads for PAGE_TYPE_FEEDS ("hotel",
     * HOTEL_NAME, HOTEL_UUID), so a caller can feed the result straight back in.
     */
    fun onSetResult(hotelId: String?, hotelName: String?, hotelUuid: String?) {
        val conIntent = Intent()
        conIntent.putExtra("hotel", hotelId)
        conIntent.putExtra(Constants.HOTEL_NAME, hotelName)
        conIntent.putExtra(Constants.HOTEL_UUID, hotelUuid)
        setResult(RESULT_OK, conIntent)
        finish()
    }

    override fun isActivityFinishing() = isFinishing

    /**
     * The two middle form fields are always null here; isHide is passed through unchanged.
     */
    override fun showInformationPopup(title: String?, msg: String?, isHide: Boolean) {
        InformationPopup.newInstance(
            this, InformationPopUpForm(title, msg, null, null, isHide)
        ).show()
    }
    /**
     * super pops the top back stack entry, or finishes when there is none. Example: opened with
     * PAGE_TYPE_FEEDS_DETAIL, the stack holds one entry; back pops it, findFragmentById returns
     * null and finish runs, so no blank screen is shown.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) == null){
            this.finish()
        }
    }

    fun onBackCreateClick() {
        // This uses add rather than replace, so any fragment still in the container stays
        // underneath the new feed list. No back stack entry is pushed.
        val checkInFragment = FrontLineFeedListFragment.newInstance(
            1, hotelId, hotelName,hotelUUid,selectedPostId,1
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.nav_host_fragment, checkInFragment)
        transaction.commitAllowingStateLoss()
    }
    fun loadAddReservationActivity(outletId: String?) {
        val intent = Intent(this, AddReservationActivity::class.java)
        // This overload sends an outlet id under OUTLET_DETAIL, while the EDNActivity overload
        // below sends a uuid under "activity-uuid". The reservation screen receives one key or the
        // other.
        intent.putExtra("OUTLET_DETAIL", outletId)
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_out_up
        )
    }

    // Image links open the detail viewer, anything else opens the menu page
    fun loadSubDirectoryTab(urlList: ArrayList<String>?, header: String?, isFromDeepLink: Boolean) {
        // Only the first URL chooses the branch. A null list makes deepLink null so the !! throws,
        // and an empty list makes get(0) throw.
        val deepLink= urlList?.get(0)
        Log.d("MAS", "loadSubDirectoryTab:$urlList")
        // This is a substring test on the lowercased link, so "menu.JPG?size=2" takes the image
        // branch while "menu.pdf" falls through to the menu page.
        if (deepLink!!.lowercase().contains(".png") ||
            deepLink.lowercase().contains(".jpg")||
            deepLink.lowercase().contains(".jpeg")){
            Log.d("BranchSDK_Tester", "loadSubDirectoryTab 1")
            // The image viewer gets the whole list. Neither branch pushes a back stack entry, so
            // back skips this page and goes to the previous entry or finishes.
            val directoryFragment = DirectoryDetailFragment.newInstance(urlList, header, isFromDeepLink)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            transaction.replace(R.id.nav_host_fragment, directoryFragment)
            transaction.commit()
        }else{
            Log.d("BranchSDK_Tester", "loadSubDirectoryTab 2")
            // Only the menu branch is guarded. An IllegalStateException, such as from committing
            // after state is saved, is printed and the current screen stays as it was.
            try {

                val subDirectoryFragment = DirectoryMenuFragment.newInstance(deepLink, header, isFromDeepLink)
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                transaction.replace(R.id.nav_host_fragment, subDirectoryFragment)
                transaction.commit()
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            }
        }
    }


    fun onBookingLinkClick(url: String?, header: String?) {
        // Unlike loadSubDirectoryTab, this pushes a back stack entry so back returns to the page
        // that held the link, and isFromDeepLink is always false.
        val subDirectoryFragment = DirectoryMenuFragment.newInstance(url, header,false)
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            transaction.replace(R.id.nav_host_fragment, subDirectoryFragment)
            transaction.addToBackStack(FragmentTags.DirectoryFragment.fragmentName)
            transaction.commit()
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    fun loadAddReservationActivity(activity: EDNActivity) {
        val intent = Intent(this, AddReservationActivity::class.java)
        intent.putExtra("activity-uuid", activity.uuid)
        startActivity(intent)
        overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_out_up
        )
    }


    override fun onHotelBind(hotelId: String?, hotelName: String?, locationState: LocationState?) {

    }

    override fun onManualBind(hotelId: String?, hotelName: String?, locationState: LocationState?) {

    }

    override fun showRoomNoNotRecognizedPopup() {

    }

    override fun onMaintenance() {

    }

    override fun onInvitationBind(feedResult: FeedResult?) {

    }

    fun updateActivityData() {
        Log.d("MAS", "fetchActivity getData1")
        Log.d("MAS", "fetchActivity getData 2")
        val context: Context = this
        // The loader is shown before the request, and both callbacks dismiss it, so it closes on
        // success and on failure. The refined list is not used here.
        ScreenUtils.showLoader(context)
        AppUtils.updateActivity(context, object  : BaseActivity.ActivityResponseHandler {

            override fun onSuccess(refinedActivityList: RefinedActivityList) {
                ScreenUtils.dismissLoader(31)
            }

            override fun onFailure() {
                ScreenUtils.dismissLoader(32)
            }
        })
    }

    /**
     * This field is captured from the FavoriteUtils singleton each time a description loads. It is
     * null when the instance or its selection is null.
     */
    var selectedActivity: Activity?= null
    fun loadChartDescriptionFragment(activityUuid: String) {
        // The outer catch covers getInstance and fragment creation; the inner one covers the
        // transaction. Either failure is printed and the current screen stays.
        try {
            val f = FavoriteUtils.getInstance()
            selectedActivity = f?.selectedActivity
            val outletDetailFragment = ActivityDescriptionFragment.newInstance(activityUuid)
            try {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                transaction.replace(R.id.nav_host_fragment, outletDetailFragment)
                transaction.addToBackStack(FragmentTags.DirectoryFragment.fragmentName)
                transaction.commit()
            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            }
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    fun onChatClick() {
        // This behaves like onRoomBind: a bare RESULT_OK, then finish.
        setResult(RESULT_OK)
        finish()
    }

}
