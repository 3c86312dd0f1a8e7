/*
 * Lets a guest link the app to a hotel stay in one of two ways: by scanning a code with the
 * camera, or by filling in a stay form with duration or check-out date, optional room number,
 * name, language and profile photo. onViewCreated finds the views, adds the scanner and restores
 * cached choices, in an order that later steps rely on. A scan result goes through callQrBind to
 * the network and then to the caches and host navigation. The proceed, keyboard Done and
 * no-room-number actions go through ValidateForm or the onClick branches, which save the stay,
 * start an initial sync and either bind a room or open the lurkers page. The duration picker, the
 * date picker and the cache restore all write the shared check-out state (mCheckOutTime,
 * mCheckOutHours, mCheckOutDateToSend), which the save paths then read.
 */
package com.android.staytusguestapp.controllers.inAppViews.login

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.android.staytusguestapp.R
import com.android.staytusguestapp.connection.ConnectionRetro
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity
import com.android.staytusguestapp.controllers.inAppViews.settings.ProfileUpdateFragment
import com.android.staytusguestapp.customViews.others.EditBox
import com.android.staytusguestapp.customViews.popups.InformationPopup
import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.customViews.popups.SearchableLanguageListDialog
import com.android.staytusguestapp.databinding.FragmentLoginMethodLayoutBinding
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface
import com.android.staytusguestapp.delegates.general.PermissionDelegate
import com.android.staytusguestapp.delegates.network.QrBindDelegate
import com.android.staytusguestapp.enums.AppTrackingAction
import com.android.staytusguestapp.enums.CanSeeFeeds
import com.android.staytusguestapp.enums.LocationState
import com.android.staytusguestapp.enums.LoginType
import com.android.staytusguestapp.enums.Scenario
import com.android.staytusguestapp.models.app.Status
import com.android.staytusguestapp.models.bind.FeedResult
import com.android.staytusguestapp.models.geoFencingModels.Zone
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.models.otherModels.Language
import com.android.staytusguestapp.models.otherModels.LanguageList
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord
import com.android.staytusguestapp.models.syncronize.Hotel
import com.android.staytusguestapp.services.GeoFencingManager
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler
import com.android.staytusguestapp.utils.generalUtils.APIHandler
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.android.staytusguestapp.utils.generalUtils.ValidationUtils
import com.bruce.pickerview.popwindow.DatePickerPopWin
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.JsonObject
import com.google.zxing.Result

import fr.arnaudguyon.tabstacker.TabStacker

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Screen fragment for both login methods; loginType decides which layout is visible and whether
 * the camera runs in onPause and onResume.
 */
class LoginMethodFragment : ProfileUpdateFragment, TabStacker.TabStackInterface, ZXingScannerView.ResultHandler, View.OnClickListener {

    private lateinit var binding: FragmentLoginMethodLayoutBinding
    private var genericActivity: GenericActivity? = null
    /**
     * Time zone name used by showCheckoutView to compute the check-out day; it is filled from
     * AppUtils in onViewCreated and filled again later if it is still empty.
     */
    private var mRequiredTimeZone: String? = null
    var preferredBox: EditBox? = null
    var languageList: List<Language>? = null
    /**
     * True only when a feed exists and the cached hotel has room numbers enabled; it decides
     * whether the room field is shown and whether ValidateForm attempts a room bind.
     */
    private var isRoomNumberEnabled = false
    /**
     * Set by setDurationText for each duration choice: false for "today only" and true otherwise.
     * A room bind happens only when this and isRoomNumberEnabled are both true.
     */
    private var isRoomNoRequired = false
    var dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
    /**
     * Created in onViewCreated and started or stopped in onResume and onPause, but only for
     * LoginType.SCAN_CODE.
     */
    private var mScannerView: ZXingScannerView? = null
    /**
     * Last full name saved or loaded, in the form "first last"; the save paths compare against it,
     * ignoring case, so an unchanged name is not written again.
     */
    private var mUsername: String? = null
    private var isFromChatPage = false
    private var mMediaPlayer: MediaPlayer? = null
    private var hostActivity: BaseActivity? = null
    private var last_name_edit_text: EditBox? = null
    private var first_name_edit_text: EditBox? = null

    private var inflatedView: View? = null
    private var confirmationLayout: View? = null
    private var textDetails: TextView? = null
    private lateinit var typeOfStayClick: View
    private var checkoutLayout: View? = null
    private var confirmationDurationLayout: View? = null
    private lateinit var checkoutDateClick: View
    private var mDateFormat: SimpleDateFormat? = null
    private var loginType: LoginType? = null
    private var roomNoFullLayout: ScrollView? = null
    private var scanCodeFullLayout: RelativeLayout? = null
    private var roomNoEditText: EditBox? = null
    private lateinit var dontHaveRoomNoText: TextView
    private var cameraPermissionText: TextView? = null
    private lateinit var roomNoProceedText: TextView
    private lateinit var roomNoBackArrow: ImageView
    private lateinit var scanBackArrow: ImageView
    private var rootView: View? = null
    private var roomWelcomeTitleText: TextView? = null
    private lateinit var checkoutDateEditText: EditBox
    private lateinit var confirmedDurationEditText: EditBox
    /**
     * Check-out instant in epoch milliseconds. It stays 0 until a duration or date is chosen, and
     * saveCheckOutData persists it.
     */
    private var mCheckOutTime: Long = 0
    /**
     * Index into typeOfStay of the current duration choice; saveCheckOutDetail persists it.
     */
    private var typeOfStayIndex: Int = 0
    private var selectedLanguage: String? = null
    private var roomNumber: String? = null
    /**
     * Stay length in hours; saveCheckOutData turns it into the geofencing stickiness. For example,
     * 3 nights gives 72 hours and 259,200,000 ms.
     */
    private var mCheckOutHours: Long = 1

    /**
     * Server-side date format; its output becomes mCheckOutDateToSend, sometimes with a time and "
     * +0000" appended by showCheckoutView.
     */
    private val mServerDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Check-out value sent to initialSync and to the room bind. It holds a plain "yyyy-MM-dd" from
     * setCheckOutTime, a "yyyy-MM-dd HH:mm:ss +0000" string from showCheckoutView, or "9999-12-31"
     * for the not-checking-out choice.
     */
    private var mCheckOutDateToSend: String? = null

    /**
     * The no-argument constructor is the one the system uses when it recreates the fragment, so
     * loginType must also come from the arguments that onCreate reads.
     */
    constructor(): super()
    constructor(loginType: LoginType?): this() {
        this.loginType = loginType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("MAS", "onCreate 1")
        arguments?.let {
            if (it.containsKey(IS_FROM_FRONT_DOOR)) {
                isFromChatPage = it.getBoolean(IS_FROM_CHAT_PAGE)
            }
            // The arguments override any loginType passed to the constructor, so a recreated
            // fragment keeps the login method that newInstance stored.
            loginType = it.getSerializable(LOGIN_TYPE) as LoginType?
            roomNumber = it.getString(ROOM_NUMBER)
        }
        Log.d("MAS", "onCreate 1")
    }

    /**
     * Must run before anything else in onViewCreated touches these views. The lateinit fields
     * assigned here are dereferenced by setTypeOfStayTextBox, the text watcher and onClick.
     */
    private fun findViews(){
        last_name_edit_text = inflatedView!!.findViewById(R.id.last_name_edit_text)
        first_name_edit_text = inflatedView!!.findViewById(R.id.first_name_edit_text)
        textDetails = rootView!!.findViewById(R.id.you_are_in_details)
        roomNoFullLayout = rootView!!.findViewById(R.id.room_number_full_rel)
        scanCodeFullLayout = rootView!!.findViewById(R.id.scan_code_full_rel)
        dontHaveRoomNoText = rootView!!.findViewById(R.id.dont_have_room_number)
        cameraPermissionText = rootView!!.findViewById(R.id.camera_permission)
        roomNoProceedText = rootView!!.findViewById(R.id.room_number_proceed)
        roomNoBackArrow = rootView!!.findViewById(R.id.room_number_back)
        scanBackArrow = rootView!!.findViewById(R.id.scan_back_arrow)
        roomNoEditText = rootView!!.findViewById(R.id.room_number_edit_text)
        roomWelcomeTitleText = rootView!!.findViewById(R.id.room_welcome_title_tv)
        // The proceed button, both back arrows, the no-room-number text, the check-out and
        // stay-type click boxes and the profile image all share onClick, which tells them apart by
        // reference.
        roomNoProceedText.setOnClickListener(this)
        roomNoBackArrow.setOnClickListener(this)
        scanBackArrow.setOnClickListener(this)
        dontHaveRoomNoText.setOnClickListener(this)
        hostActivity?.setOtherOnClickListeners(inflatedView, this)
        confirmedDurationEditText = rootView!!.findViewById(R.id.confirmation_duration_edit_text)
        // The watcher is attached before setTypeOfStayTextBox fills the field, so the restored
        // value already drives the proceed button's visibility.
        confirmedDurationEditText.et_edit_box.addTextChangedListener(durationTextWatcher)
        checkoutDateEditText = rootView!!.findViewById(R.id.confirmation_check_out_edit_text)
        checkoutDateClick = rootView!!.findViewById(R.id.check_out_click_box)
        checkoutDateClick.setOnClickListener(this)
        typeOfStayClick = rootView!!.findViewById(R.id.type_stay_click_box)
        typeOfStayClick.setOnClickListener(this)
        confirmationDurationLayout = rootView!!.findViewById(R.id.confirmation_duration_layout)
        confirmationLayout = rootView!!.findViewById(R.id.confirmation_stay_box)
        checkoutLayout = rootView!!.findViewById(R.id.check_out_layout)
        iv_profile_image = rootView!!.findViewById(R.id.iv_profile_image)
        iv_profile_image.setOnClickListener(this)
        preferredBox = rootView!!.findViewById(R.id.preferred_language)
        preferredBox?.dummy_edit_box?.setOnClickListener {
            showLanguageSelection()
        }
    }

    /**
     * Called by ZXing for each decoded code. The scanner then waits, and the delayed
     * resumeCameraPreview lets it scan again 3 seconds later, even while the bind request is still
     * pending.
     */
    override fun handleResult(rawResult: Result) {
        callQrBind(rawResult.text)
        Handler().postDelayed({
            mScannerView!!.resumeCameraPreview(this@LoginMethodFragment)
        }, 3000)
    }

    /**
     * Turns the scanned text into a bind code, shows a loader and a beep, and sends the code
     * together with the cached UUID, the authorization key and any room number. Every callback
     * checks isAppRunning before touching the UI, except onMaintenance, which wraps its work in
     * try instead.
     */
    fun callQrBind(recognizedCode: String){
        if(!isAppRunning()){
            return
        }

        ScreenUtils.showLoader(activity, getString(R.string.unlocking_please_wait))

        playMusic()

        var finalRecognizedCode: String = recognizedCode
        try{
            // For text with slashes, the code is the last two path segments joined: "x/a/b" gives
            // "ab". Text with no slash has one segment, so index size - 2 is -1 and throws. The
            // catch then keeps the raw text; for example "AB12" is sent as it is.
            var segmentsOfUrl = recognizedCode.split("/".toRegex()).toTypedArray()
            if(recognizedCode.length > 1){
                finalRecognizedCode = "${segmentsOfUrl[segmentsOfUrl.size - 2]}${segmentsOfUrl[segmentsOfUrl.size - 1]}"
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }

        ConnectionRetro.qrBindConnection(object: QrBindDelegate {
            override fun onQrBindSuccess(success: Boolean, feedResult: FeedResult) {
                //Disable UI & show the app status
                if(!isAppRunning()){
                    return
                }

                ScreenUtils.dismissLoader()

                // The status is cached as Invited for the returned hotel and room before the host
                // screens reopen, so the opened tabs read the new binding.
                StayTusCacheUtils.cacheAppStatus(Status(Scenario.Invited, feedResult.hotelName, feedResult.room), activity)
                StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes)
                // The location state resets to C only when no hotel name is cached or the name
                // differs, ignoring case, from the bound hotel; rescanning the same hotel keeps
                // the current state.
                if(AppUtils.getHotelName() == null || !AppUtils.getHotelName().equals(feedResult.hotelName, ignoreCase = true)){
                    StayTusCacheUtils.cacheState(LocationState.C, activity, false)
                }

                feedResult.lastUpdated = Calendar.getInstance()

                // The first-scanned code is written once and never replaced here, while the
                // last-scanned code below is overwritten on every success.
                if(TextUtils.isEmpty(UserPreferences.getFirstScannedCode(activity))){
                    UserPreferences.setFirstScannedCode(activity, finalRecognizedCode)
                }
                UserPreferences.setLastScannedCode(activity, finalRecognizedCode)
                StayTusCacheUtils.cacheFeeds(feedResult, activity)
                AppUtils.saveCard(feedResult, activity)

                AppUtils.saveSupportJID(feedResult, activity, true)

                // Zones are refreshed with an empty completion callback; the following tab changes
                // do not wait for it.
                hostActivity?.getUpdatedZonesAndTriggerChanges {
                }

                hostActivity?.clearFeedback()
                hostActivity?.openInitTab()
                Log.d("MAS", "enableTimelyTipsOverlay 9")
                hostActivity?.enableTimelyTipsOverlay(feedResult.hotelName)

                //Track Data
                val trackingObject: JsonObject = JsonObject()
                trackingObject.addProperty("type", "qrBind")
                AppUtils.addToTrackingList(AppTrackingRecord(AppTrackingAction.bind, trackingObject, Calendar.getInstance()), activity)

                fabricLoginMethodLog(true)
                AppUtils.trackHotelBind(feedResult.hotelName)

                //If checked in and if clicked on qr code/access code, and on further osm user did check in to a hotel which is
                //different from the original one, then clear the local flag
                val checkedInHotel: Zone? = StayTusCacheUtils.getCheckedInHotelZone(activity)
                // The cached checked-in zone survives only when both hotel values are present and
                // equal ignoring case; any missing value or different hotel clears it.
                if(checkedInHotel == null || checkedInHotel.hotel == null || feedResult.hotel == null || !checkedInHotel.hotel.equals(feedResult.hotel, true)){
                    StayTusCacheUtils.clearCheckedInHotelZone()
                }
            }

            override fun onQrBindConnectionError() {
                if(!isAppRunning()){
                    return
                }

                fabricLoginMethodLog(false)
                ScreenUtils.dismissLoader()
                val message = getString(R.string.connection_error_try)
                InformationPopup.newInstance(requireActivity(), InformationPopUpForm(getString(R.string.sorry), message, getString(R.string.retry),
                    getString(R.string.ok), object : InformationPopUpInterface {
                        override fun onPositiveButtonClicked() {
                            // A retry reuses the derived code. Splitting it again usually leaves
                            // it unchanged, because a slash-free code falls into the catch.
                            callQrBind(finalRecognizedCode)
                        }

                        override fun onNegativeButtonClicked() {
                        }
                        override fun onDismiss() {}
                    }))
            }

            // A session expiry shows the shared expiry dialog and offers no retry.
            override fun onSessionExpired() {
                if(!isAppRunning()){
                    return
                }

                fabricLoginMethodLog(false)
                ScreenUtils.dismissLoader()
                AppUtils.showSessionExpiredDialog(activity, 19)
            }

            override fun onQrBindParameterError() {
                if(!isAppRunning()){
                    return
                }

                fabricLoginMethodLog(false)
                ScreenUtils.dismissLoader()
                val message = getString(R.string.connection_error_try)
                InformationPopup.newInstance(requireActivity(), InformationPopUpForm(getString(R.string.sorry), message, getString(R.string.retry),
                    getString(R.string.ok), object : InformationPopUpInterface {
                        override fun onPositiveButtonClicked() {
                            callQrBind(finalRecognizedCode)
                        }

                        override fun onNegativeButtonClicked() {
                        }
                        override fun onDismiss() {}
                    }))
            }

            override fun onQrBindGeneralFailure(message: String) {
                if(!isAppRunning()){
                    return
                }

                fabricLoginMethodLog(false)
                ScreenUtils.dismissLoader()
                InformationPopup.newInstance(requireActivity(), InformationPopUpForm(getString(R.string.sorry), message, getString(R.string.retry),
                    getString(R.string.ok), object : InformationPopUpInterface {
                        override fun onPositiveButtonClicked() {
                            callQrBind(finalRecognizedCode)
                        }

                        override fun onNegativeButtonClicked() {
                        }
                        override fun onDismiss() {}
                    }))
            }

            override fun onMaintenance() {
                try {
                    ScreenUtils.dismissLoader()
                    // activity!! throws when the fragment is detached, and the catch absorbs that
                    // along with any popup error; the popup is shown only if it is not already
                    // showing.
                    val maintenancePopup = MaintenancePopup.newInstance(activity!!)
                    if (!maintenancePopup.isShowing) {
                        maintenancePopup.show()
                    }
                }catch (ex: Exception){
                    ex.printStackTrace()
                }
            }
        }, activity, finalRecognizedCode, StayTusCacheUtils.getCachedUUID(), StayTusCacheUtils.getConnectionAuthorizationKey(activity), roomNumber)
    }

    /**
     * The camera is released whenever the screen pauses in scan mode; onResume restarts it and
     * registers this fragment as the result handler again.
     */
    override fun onPause() {
        super.onPause()
        if (loginType == LoginType.SCAN_CODE){
            mScannerView?.stopCamera()
        }
        SocketUserListUpdateHandler.setCurrentChatUser(selectedUser)
    }

    override fun onResume() {
        super.onResume()
        if (loginType == LoginType.SCAN_CODE) {
            mScannerView?.setResultHandler(this)
            mScannerView?.startCamera()
        }

        if(hostActivity != null) {
            Log.d("MAS", "updateHeaderView 3:")
            hostActivity?.updateHeaderView(false,4)
        }
    }

    override fun onAttach(context: Context){
        super.onAttach(context)
        // The host may match BaseActivity, GenericActivity, both or neither. Later code prefers
        // hostActivity and falls back to genericActivity for room binding and permissions.
        if(context is BaseActivity){
            hostActivity = context
        }
        if(context is GenericActivity){
            genericActivity = context
        }
        Log.d("MAS", "onCreate onAttach")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("MAS", "onCreate onCreateView")
        binding = FragmentLoginMethodLayoutBinding.inflate(inflater)
        inflatedView = binding.root
        Log.d("MAS", "onCreate onCreateView")
        return inflatedView
    }

    /**
     * Restores the form from cached preferences: the language, the room number, and either a
     * stored check-out date or a stay-type choice. It needs mDateFormat and typeOfStay, so
     * initDateFormat and setTypeOfStay must run first.
     */
    private fun setTypeOfStayTextBox() {
        /*Have to show this section from cache (If already set)*/

        selectedLanguage = UserPreferences.getSelectedLang(activity)
        if(TextUtils.isEmpty(selectedLanguage)){
            // With no stored language the code falls back to "en", so the language box can still
            // find a matching entry.
            selectedLanguage = "en"
        }

        languageList = (AppUtils.getLanguageList(context) ?: LanguageList()).languageList
        var selectedLanguage = Language()
        selectedLanguage.code = this.selectedLanguage
        // The lookup uses indexOf with a Language that carries only the code, so it matches only
        // as far as Language's equals compares codes; with no match the box is cleared.
        var index = languageList?.indexOf(selectedLanguage) ?: -1
        if(index != -1){
            selectedLanguage = languageList?.get(index) ?: Language()
            preferredBox?.dummy_edit_box?.setText("${selectedLanguage.name}")
        }else{
            preferredBox?.dummy_edit_box?.setText("")
        }

        val feedResult = AppUtils.getFeedResult()
        if(feedResult == null){
            binding.hotelDetailLayout.visibility = View.GONE
            roomNoProceedText.visibility = View.VISIBLE
        }


        val roomNo = AppUtils.getSavedRoomNo(activity)
        if(!TextUtils.isEmpty(roomNo)){
            roomNoEditText!!.setText(roomNo)
            selectedUser.room = roomNumber
        }

        val checkOutTime = UserPreferences.getCheckOutDate(activity)
        // A stored value above 1 is read as check-out epoch milliseconds. A stored 1 selects
        // "today only" (index 1); anything else, including 0, selects "not checking out" (index
        // 0).
        if(checkOutTime > 1){
            val date = Date()
            date.time = checkOutTime
            var checkOutDate = mDateFormat!!.format(date)

            checkoutDateEditText.setText(checkOutDate)
            mCheckOutDateToSend = mServerDateFormat.format(date.time)

            var today = Calendar.getInstance()
            // Both ends are pinned to 02:00:00 of their day, so whole-day differences are counted
            // from the same hour.
            today.set(Calendar.HOUR_OF_DAY, 2)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.SECOND, 0)

            // The first-pass night count is floored and shown only for future dates;
            // setCheckOutTime just below recomputes it with rounding up and overwrites the text
            // and mCheckOutHours.
            if(today.timeInMillis < date.time){
                val compDifference = date.time - today.time.time
                val days = TimeUnit.DAYS.convert(compDifference, TimeUnit.MILLISECONDS).toInt()
                val millis = TimeUnit.DAYS.toMillis(days.toLong())

                confirmedDurationEditText.setText("$days nights")
            }

            var checkOutCal = Calendar.getInstance()
            checkOutCal.time = date
            setCheckOutTime(checkOutCal, today)

            roomNoProceedText.visibility = View.VISIBLE
            // This early return skips the stay-type defaults, so a restored date keeps the
            // duration computed by setCheckOutTime.
            return
        }else{
            if(checkOutTime == 1.toLong()){
                confirmedDurationEditText.setText(typeOfStay!![1])
                confirmedDurationEditText.tag = 1
                typeOfStayIndex = 1
                setDurationText(1)
            }else{
                confirmedDurationEditText.setText(typeOfStay!![0])
                confirmedDurationEditText.tag = 0
                typeOfStayIndex = 0
                setDurationText(0)
            }
        }
        Log.d("MAS", "onCreate setTypeOfStayTextBox2")
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The steps below run in a fixed order. The views must be found before the scanner and
        // form setup, the date format and stay list must exist before the cached values are
        // applied, and the login type is applied after the text setup.
        super.onViewCreated(view, savedInstanceState)
        Log.d("MAS", "onCreate onViewCreated")
        rootView = view
        findViews()
        val contentFrame: ViewGroup = view.findViewById(R.id.content_frame)
        val context: FragmentActivity? = activity
        // Scanner that draws its viewfinder with CustomViewFinderView
        mScannerView = object : ZXingScannerView(context) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return CustomViewFinderView(context)
            }
        }

        contentFrame.addView(mScannerView)

        mRequiredTimeZone = AppUtils.getTimeZone()
        scanBackArrow.visibility = View.VISIBLE

        // Room-number support is read from the cached hotel only when a feed is cached; otherwise
        // it stays false and no room bind will happen.
        if(AppUtils.getFeedResult() != null){
            val hotel: Hotel? = AppUtils.getHotel(AppUtils.getHotelId())
            isRoomNumberEnabled = hotel?.isRoomNumberEnabled ?: false
        }

        if(isRoomNumberEnabled){
            isRoomNoRequired = true
        }

        confirmedDurationEditText.requestFocus()
        // The proceed button starts hidden, and setTypeOfStayTextBox or the text watcher shows it
        // once a duration is present.
        roomNoProceedText.visibility = View.INVISIBLE
        initDateFormat()
        setTypeOfStay()
        setTypeOfStayTextBox()
        implementKeyboardDoneClick()
        underLineViews()
        SetupText()
        validateLoginTypes()
        AppUtils.setupUI(rootView, activity)
        checkForProfileDetails()
        Log.d("MAS", "onCreate onViewCreated end")
    }

    /**
     * Opens a searchable list of the loaded languages. A pick updates the app locale, stores the
     * language code and shows the name, which the shown code does only after setTypeOfStayTextBox
     * has loaded languageList.
     */
    private fun showLanguageSelection(){
        Log.d("MAS", "onStartClick showLanguageSelection")
        SearchableLanguageListDialog.newInstance(activity, ArrayList(languageList!!)){
            Log.d("MAS", "onLanguageSelection:${it.name}")
            selectedLanguage = it.code
            AppUtils.updateLocale(activity, selectedLanguage, ArrayList())
            Log.d("MAS", "onLanguageSelection:${it.code}")

            UserPreferences.setSelectedLang(activity, selectedLanguage)
            preferredBox?.dummy_edit_box?.setText(it.name)
        }.show()
    }

    private fun underLineViews(){
        val allowPermission = getString(R.string.allow)
        // Underlines the span of the camera-permission text that equals the localized "allow"
        // string, from its first index to that index plus its length.
        com.android.staytusguestapp.utils.generalUtils.TextUtils.underLineTextViewWithIndex(cameraPermissionText!!.text.toString(), cameraPermissionText, cameraPermissionText!!.text.toString().
            indexOf(allowPermission), cameraPermissionText!!.text.toString().indexOf(allowPermission) + allowPermission.length)
    }

    /**
     * The room-number layout is shown only for LoginType.ROOM_NUMBER; every other value, including
     * null, shows the scanner layout.
     */
    private fun validateLoginTypes(){
        if(loginType == LoginType.ROOM_NUMBER) {
            textDetails!!.text = getString(R.string.enjoy_your_stay)
            roomNoFullLayout!!.visibility = View.VISIBLE
            scanCodeFullLayout!!.visibility = View.GONE
        }else {
            roomNoFullLayout!!.visibility = View.GONE
            scanCodeFullLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Used as the end of each path that does no room bind: it marks feeds as viewable and asks the
     * host to open the lurkers page.
     */
    private fun showTheBasicStuff(){
        StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes)
        hostActivity?.openLurkersPage(isFromChatPage)
    }

    private fun SetupText() {
        AppUtils.getHotelName()
        roomWelcomeTitleText!!.text = getString(R.string.user_information)
    }

    /**
     * Reacts to every change of the duration field, including the programmatic setText calls in
     * setDurationText, setCheckOutTime and setTypeOfStayTextBox.
     */
    var durationTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // The proceed button is shown only while a duration is filled in
            if (confirmedDurationEditText.getText().toString().trim { it <= ' ' }.isNotEmpty()) {
                // The no-room-number text is hidden in both branches; only the proceed button
                // depends on whether the field holds non-blank text.
                dontHaveRoomNoText.visibility = View.INVISIBLE
                roomNoProceedText.visibility = View.VISIBLE
            } else {
                dontHaveRoomNoText.visibility = View.INVISIBLE
                roomNoProceedText.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Joins the two name fields with a space, and only if the result differs from mUsername,
     * ignoring case, does it update selectedUser, the three stored name preferences and the remote
     * profile.
     */
    private fun saveUserName(){
        val firstName = first_name_edit_text!!.getText().toString()
        val lastName = last_name_edit_text!!.getText().toString()
        val fullName = "$firstName $lastName"
        if (!TextUtils.isEmpty(fullName) && !fullName.equals(mUsername, true)){

            mUsername = fullName

            selectedUser.name = mUsername
            UserPreferences.setUserName(activity, mUsername)
            UserPreferences.setFirstName(activity, firstName)
            UserPreferences.setLastName(activity, lastName)
            AppUtils.updateProfile(activity, firstName, lastName)
        }
    }

    /**
     * Saves the check-out data and the name, marks a not-checking-out stay as Hotel status, then
     * always starts an initial sync. After that it either sends a room bind or goes straight to
     * showTheBasicStuff.
     */
    private fun ValidateForm() {

        //Save Check-out Date/Time
        saveCheckOutData()

        saveUserName()

        // "9999-12-31" is the value setDurationText stores for the not-checking-out choice; only
        // that choice switches the state to A and the status to Hotel.
        if(mCheckOutDateToSend != null && mCheckOutDateToSend!!.contains("9999-12-31")){
            StayTusCacheUtils.cacheState(LocationState.A, activity, false)
            StayTusCacheUtils.cacheAppStatus(Status(Scenario.Hotel, AppUtils.getHotelName(), null), activity)
        }

        //Do initial sync
        AppUtils.initialSync(activity, mCheckOutDateToSend, null, null, null,false)

        // A room bind needs both flags and a room number that ValidationUtils accepts; an invalid
        // number silently falls through to showTheBasicStuff without binding.
        if (isRoomNumberEnabled && isRoomNoRequired) {
            Log.d("MAS", "saveDateToServer room bind:$roomNumber:$mCheckOutDateToSend")
            if (ValidationUtils.isValidRoomNumber(roomNoEditText!!.getText().toString())) {
                val room = roomNoEditText?.getText().toString()
                selectedUser.room = room
                Log.d("MAS", "saveDateToServer room bind point 1:")
                ScreenUtils.showLoader(activity, getString(R.string.unlocking_with_room) + " " + roomNoEditText!!.getText())
                if(hostActivity != null) {
                    // The host activity is cast to the connection-finished listener. The retry
                    // handler clicks proceed again, which reruns ValidateForm and
                    // saveCheckOutDetail from the start.
                    APIHandler.callRoomBindRequest(roomNoEditText!!.getText().toString(), mCheckOutDateToSend, null, object : IRetryHandler {
                        override fun onRetryClick() {
                            roomNoProceedText.performClick()
                        }
                    }, false, activity, hostActivity as APIHandler.onConnectionFinish?, true, )
                }else{
                    Log.d("MAS", "saveDateToServer room bind point 2:")
                    // The same bind request, sent with the GenericActivity as the listener when no
                    // BaseActivity is attached.
                    APIHandler.callRoomBindRequest(roomNoEditText!!.getText().toString(), mCheckOutDateToSend, null, object : IRetryHandler {
                        override fun onRetryClick() {
                            roomNoProceedText.performClick()
                        }
                    }, false, activity, genericActivity  as APIHandler.onConnectionFinish?, true, )
                }
            } else{
                showTheBasicStuff()
            }
        } else{
            Log.d("MAS", "saveDateToServer init sync 2 mUsername:$mUsername mCheckOutDateToSend:$mCheckOutDateToSend")
            showTheBasicStuff()
        }
    }

    /**
     * Callbacks use this to skip UI work once the fragment has no activity or the activity is
     * finishing.
     */
    private fun isAppRunning(): Boolean{
        return (activity != null && !requireActivity().isFinishing())
    }

    /**
     * Each call creates its own player, which releases itself when playback completes; any failure
     * to create or start it is swallowed so the bind still goes ahead.
     */
    private fun playMusic() {
        try {
            val player = MediaPlayer.create(activity, R.raw.beep_sound)
            player.setOnCompletionListener { mp -> mp.release() }
            player.start()
        } catch (e: Exception) {
        }
    }

    private fun implementKeyboardDoneClick() {
        // Done on the room-number keyboard saves the hours and stickiness and submits the form
        // like proceed, but without saving the stay-type index. Returning false leaves the action
        // unconsumed, so the keyboard's default handling still runs.
        roomNoEditText?.et_edit_box?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                UserPreferences.setCheckOutTime(activity, mCheckOutHours)
                GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours))

                ValidateForm()
            }
            false
        }
    }

    /**
     * Opens a date picker set to the date in the check-out field. If that field is empty or does
     * not parse with mDateFormat, the picker starts on today; if formatting fails, it starts on
     * 1900-01-01.
     */
    private fun showCalendar(){

        val today = Calendar.getInstance()

        var checkOutDateValue = Date()
        if (!TextUtils.isEmpty(checkoutDateEditText.text)){
            try {
                checkOutDateValue = mDateFormat!!.parse(checkoutDateEditText.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        val simpleDateFormat = try {
            val leaveSDF = SimpleDateFormat("yyyy-MM-dd") // date formate
            leaveSDF.format(checkOutDateValue)
        } catch (ex: Exception) {
            ex.printStackTrace()
            "1900-01-01"
        }

        // The year range runs from 1900 to next year. A picked day only takes effect when it falls
        // after today, both compared at 02:00:00.
        val pickerPopWin = DatePickerPopWin.Builder(activity,
            DatePickerPopWin.OnDatePickedListener { year, month, day, dateDesc ->
                val checkOutTime = Calendar.getInstance()

                checkOutTime.set(Calendar.YEAR, year)
                checkOutTime.set(Calendar.MONTH, month)
                checkOutTime.set(Calendar.DAY_OF_MONTH, day)
                checkOutTime.set(Calendar.HOUR_OF_DAY, 2)
                checkOutTime.set(Calendar.MINUTE, 0)
                checkOutTime.set(Calendar.SECOND, 0)

                val tempToday = Calendar.getInstance()
                tempToday.set(Calendar.HOUR_OF_DAY, 2)
                tempToday.set(Calendar.MINUTE, 0)
                tempToday.set(Calendar.SECOND, 0)

                // Picking today or any earlier day is ignored and leaves the current check-out
                // unchanged.
                if(tempToday.timeInMillis >= checkOutTime.timeInMillis){
                    return@OnDatePickedListener
                }
                setCheckOutTime(checkOutTime, tempToday)

            }).textConfirm(getString(R.string.confirm))
            .textCancel(getString(R.string.cancel))
            .btnTextSize(16).viewTextSize(25)
            .colorCancel(Color.parseColor("#999999"))//color of cancel button
            .colorConfirm(Color.parseColor("#009900"))//color of confirm button
            .minYear(1900) //min year in loop
            .maxYear(today.get(Calendar.YEAR) + 1) // max year in loop
            .showDayMonthYear(true) // shows like dd mm yyyy (default is false)
            .dateChose(simpleDateFormat) // date chose when init popwindow
            .build()
        pickerPopWin.showPopWin(activity)
    }

    /**
     * Stores the chosen check-out instant and both date strings, then counts nights rounded up and
     * sets hours to nights times 24. The caller's two calendars must already be pinned to the same
     * hour.
     */
    private fun setCheckOutTime(checkOutTime: Calendar, today: Calendar){
        val checkOutDate = mDateFormat!!.format(checkOutTime.time)

        mCheckOutTime = checkOutTime.time.time

        checkoutDateEditText.setText(checkOutDate)
        mCheckOutDateToSend = mServerDateFormat.format(checkOutTime.time)

        val compDifference = checkOutTime.time.time - today.time.time
        var days = TimeUnit.DAYS.convert(compDifference, TimeUnit.MILLISECONDS).toInt()
        val millis = TimeUnit.DAYS.toMillis(days.toLong())

        // The two calendars share the hour but not the millisecond field, so the difference is
        // rarely exact. For example, 3 days minus 5 ms floors to 2, does not equal 2 days in ms,
        // and becomes 3 nights, which is 72 hours.
        if(compDifference != millis){
            days += 1
        }

        confirmedDurationEditText.setText("$days nights")
        mCheckOutHours = ((days * 24).toLong())
    }

    /**
     * Views are matched by identity. Proceed submits the whole form, the room back arrow returns
     * and reopens the lurkers page, the scan back arrow goes to settings, and the no-room-number
     * text saves everything and skips the room bind.
     */
    override fun onClick(view: View) {
        if (view == roomNoProceedText){
            Log.d("MAS", "click 1")
            UserPreferences.setCheckOutTime(activity, mCheckOutHours)
            GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours))

            ValidateForm()
            // The stay-type index is saved after ValidateForm, so a room bind started there runs
            // before the index is stored.
            saveCheckOutDetail()
        }else if(view == roomNoBackArrow){
            Log.d("MAS", "click 2")
            hostActivity?.hideTabs(false)
            requireActivity().onBackPressed()
            hostActivity?.openLurkersPage(isFromChatPage)
        }else if (view == scanBackArrow){
            Log.d("MAS", "click 3")
            hostActivity?.hideTabs(false)
            hostActivity?.onSettingTabClick(true)
        }else if (view == dontHaveRoomNoText){

            Log.d("MAS", "click 4")
            UserPreferences.setCheckOutTime(activity, mCheckOutHours)
            GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours))
            saveCheckOutDetail()
            //Save Check-out Date/Time
            saveCheckOutData()
            val firstName = first_name_edit_text!!.getText().toString()
            val lastName = last_name_edit_text!!.getText().toString()
            val fullName = "$firstName $lastName"
            if (!TextUtils.isEmpty(fullName) && !fullName.equals(mUsername, true)){

                mUsername = fullName

                UserPreferences.setUserName(activity, mUsername)
                UserPreferences.setFirstName(activity, firstName)
                UserPreferences.setLastName(activity, lastName)

                AppUtils.updateProfile(activity, firstName, lastName)
                Log.d("MAS", "saveDateToServer init sync:$mUsername:$mCheckOutDateToSend")
            }
            //Do initial sync
            AppUtils.initialSync(activity, mCheckOutDateToSend, null, null, null,false)
            showTheBasicStuff()
        }else if (view == checkoutDateClick){
            showCalendar()
        }else if (view == typeOfStayClick){
            showTypeOfStayPopup()
        }else if(view == iv_profile_image){
            loadAttachment()
        }
    }

    var typeOfStay: java.util.ArrayList<String>? = null
    /**
     * Builds 32 choices: index 0 is not checking out, index 1 is today only, index 2 is one night,
     * and indexes 3 to 31 hold "2 nights" to "30 nights".
     */
    private fun setTypeOfStay() {
        typeOfStay = java.util.ArrayList()
        typeOfStay?.add(getString(R.string.not_checking_out))
        typeOfStay?.add(getString(R.string.today_only))
        typeOfStay?.add(getString(R.string.night_1))

        var i = 2
        while (i < 31) {
            typeOfStay!!.add("$i ${getString(R.string.nights)}")
            i++
        }

    }

    /**
     * Lists every stay type. A choice writes its label and index into the field's text and tag and
     * into typeOfStayIndex, then applies setDurationText.
     */
    private fun showTypeOfStayPopup() {
        val builder: AlertDialog.Builder? = activity?.let {
            AlertDialog.Builder(it)
        }
        builder?.setTitle("Select")

        builder?.setItems(typeOfStay!!.toTypedArray()) { d, position ->

            //here im overwriting the button text with what you selected in the list
            confirmedDurationEditText.setText(typeOfStay!![position])
            confirmedDurationEditText.tag = position
            typeOfStayIndex = position
            setDurationText(position)
        }
        val diag: AlertDialog? = builder?.create()

        diag?.show()

    }

    private fun saveCheckOutDetail() {
        UserPreferences.setTypeOfStayIndex(typeOfStayIndex, activity)
    }

    /**
     * Positions are indexes into typeOfStay: 0 is not checking out, 1 is today only, and index p
     * from 2 to 31 means p - 1 nights, so index 2 is one night. The last entry, index 31, also
     * widens the duration field and hides the checkout box.
     */
    private fun setDurationText(position: Int) {
        Log.d("MAS", "callRoomBindRequest setDurationText:" + position)

        // Index 31 computes a 30-day check-out like the other night counts, but it also widens the
        // duration field and hides the check-out box.
        if (position == 31) {
            showCheckoutView(position - 1, false)
            (confirmationDurationLayout!!.layoutParams as LinearLayout.LayoutParams).weight = 2f
            checkoutLayout!!.visibility = View.GONE
            roomNoEditText?.visibility = if (isRoomNumberEnabled) View.VISIBLE else View.INVISIBLE
            isRoomNoRequired = true
        } else if(position == 0){
            //                weight to 2
            (confirmationDurationLayout!!.layoutParams as LinearLayout.LayoutParams).weight = 2f
            checkoutLayout!!.visibility = View.GONE
            //and for room number
            if(isRoomNumberEnabled){
                //show room no. field
                roomNoEditText?.visibility = View.VISIBLE
                dontHaveRoomNoText.visibility = View.INVISIBLE
            }else{
                //hide room no. field
                roomNoEditText?.visibility = View.INVISIBLE
                dontHaveRoomNoText.visibility = View.INVISIBLE
            }

            // "Not checking out" sends the 9999-12-31 marker with a fixed hour count, and it does
            // not call showCheckoutView, so mCheckOutTime keeps its previous value.
            mCheckOutDateToSend = "9999-12-31"
            mCheckOutHours = 2102400L
            isRoomNoRequired = true
        }  else if (position == 1) {
            // "Today only" puts check-out at 03:00 tomorrow, hides the room field and needs no
            // room number.
            showCheckoutView(0, true)
            //                weight to 1
            checkoutLayout!!.visibility = View.VISIBLE
            (confirmationDurationLayout!!.layoutParams as LinearLayout.LayoutParams).weight = 1f
            //also hide room textbox
            roomNoEditText?.visibility = View.INVISIBLE
            dontHaveRoomNoText.visibility = View.INVISIBLE
            isRoomNoRequired = false
        } else if(position > 0 && position <=30){
            showCheckoutView(position - 1, false)
            checkoutLayout!!.visibility = View.VISIBLE
            (confirmationDurationLayout!!.layoutParams as LinearLayout.LayoutParams).weight = 1f
            //and for room number
            if(isRoomNumberEnabled){
                //show room no. field
                roomNoEditText?.visibility = View.VISIBLE
                dontHaveRoomNoText.visibility = View.INVISIBLE
            }else{
                //hide room no. field
                roomNoEditText?.visibility = View.INVISIBLE
                dontHaveRoomNoText.visibility = View.INVISIBLE
            }
            isRoomNoRequired = true
        }
    }

    /**
     * Shows the confirmation box and fills the locked check-out field with today plus
     * daysDifference, using the hotel time zone when it parses and the device zone if it throws.
     * It also sets mCheckOutTime, mCheckOutHours and the server string, which always ends in "
     * +0000".
     */
    private fun showCheckoutView(daysDifference : Int, isToday : Boolean){
        confirmationLayout!!.visibility = View.VISIBLE

        if(TextUtils.isEmpty(mRequiredTimeZone)){
            mRequiredTimeZone = AppUtils.getTimeZone()
        }

        var todayCal = try {
            Calendar.getInstance(TimeZone.getTimeZone(mRequiredTimeZone))
        }catch (ex: Exception){
            Calendar.getInstance()
        }
        todayCal.add(Calendar.DATE, daysDifference)

        mCheckOutTime = todayCal.timeInMillis
        val checkOutDate = mDateFormat!!.format(todayCal.time)

        checkoutDateEditText.requestFocus()
        checkoutDateEditText.setText(checkOutDate)
        checkoutDateEditText.isEnabled = false
        checkoutDateEditText.setOnClickListener(this)

        if(isToday){
            // The hours are counted from the current hour to 03:00 the next day. At 15:40 this
            // gives 24 - 15 + 3 = 12 hours, and the date sent is tomorrow followed by " 03:00:00".
            val hoursToAdd = 24 - todayCal.get(Calendar.HOUR_OF_DAY) + 3 //To add 00:00 + 3
            mCheckOutHours = hoursToAdd.toLong()
            todayCal.add(Calendar.DATE, 1)
            mCheckOutDateToSend = mServerDateFormat.format(todayCal.time) + " 03:00:00"
        }else{
            // For night counts the hours are exact multiples of 24, so 3 nights is 72, and the
            // date gets " 23:59:00".
            val hoursToAdd = daysDifference * 24
            mCheckOutHours = hoursToAdd.toLong()
            mCheckOutDateToSend = mServerDateFormat.format(todayCal.time) + " 23:59:00"
        }
        mCheckOutDateToSend += " +0000"
    }

    private fun initDateFormat() {
        // The cast assumes the platform's medium date format is a SimpleDateFormat; this same
        // format is used to display dates and to parse them back in showCalendar.
        mDateFormat = android.text.format.DateFormat.getMediumDateFormat(requireActivity().getApplicationContext()) as SimpleDateFormat
    }

    override fun onTabFragmentPresented(presentReason: TabStacker.PresentReason) {
    }

    override fun onTabFragmentDismissed(dismissReason: TabStacker.DismissReason) {
    }

    override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle) {

    }

    override fun onSaveTabFragmentInstance(outState: Bundle): View? {
        return null
    }

    /**
     * Retry callback passed to the room bind request; both callers in ValidateForm implement it by
     * clicking proceed again.
     */
    interface IRetryHandler{
        fun onRetryClick()
    }

    companion object {
        private const val TAG = "WelcomeFragment"
        private const val LOGIN_TYPE = "login_type"
        private const val ROOM_NUMBER = "room_number"
        private const val IS_FROM_FRONT_DOOR = "isFromFrontDoor"
        /**
         * Both key constants hold the same string, so onCreate's containsKey check and its
         * getBoolean read the same entry.
         */
        private const val IS_FROM_CHAT_PAGE = "isFromFrontDoor"
        /**
         * Passes loginType to the constructor and also stores it in the arguments, so the value
         * survives when the system rebuilds the fragment with the no-argument constructor.
         */
        @JvmStatic
        fun newInstance(loginType: LoginType?, isFromFrontDoor: Boolean, roomNumber: String?, isFromChatPage: Boolean) =
            LoginMethodFragment(loginType).apply {
                arguments = Bundle().apply {
                    putBoolean(IS_FROM_FRONT_DOOR, isFromChatPage)
                    putSerializable(LOGIN_TYPE, loginType)
                    putString(ROOM_NUMBER, roomNumber)
                }
            }
    }

    /**
     * Scanner overlay that forces a square viewfinder and draws a white label just below it.
     */
    internal class CustomViewFinderView : ViewFinderView {
        val PAINT = Paint()
        constructor(context: Context) : super(context){
            init()
        }
        constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
            init()
        }
        fun init() {
            PAINT.color = Color.WHITE
            PAINT.isAntiAlias = true
            // Converts the 40 sp size into pixels for the current display, so the label scales
            // with the user's font setting.
            val textPixelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TRADE_MARK_TEXT_SIZE_SP.toFloat(), resources.displayMetrics)
            PAINT.textSize = textPixelSize
            setSquareViewFinder(true)
        }
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            drawTradeMark(canvas)
        }
        private fun drawTradeMark(canvas: Canvas) {
            val framingRect = framingRect
            val tradeMarkTop: Float
            val tradeMarkLeft: Float
            if (framingRect != null) {
                // With a framing rect the label's baseline sits one text height plus 10 px below
                // the rect, aligned with its left edge; without one, fixed fallback coordinates
                // are used.
                tradeMarkTop = framingRect.bottom + PAINT.textSize + 10
                tradeMarkLeft = framingRect.left.toFloat()
            } else {
                tradeMarkTop = 10f
                tradeMarkLeft = (canvas.height - PAINT.textSize) - 10
            }
            canvas.drawText(TRADE_MARK_TEXT, tradeMarkLeft, tradeMarkTop, PAINT)
        }
        companion object {
            const val TRADE_MARK_TEXT = ""
            const val TRADE_MARK_TEXT_SIZE_SP = 40
        }
    }


    private var profileImageData: String? = null

    /**
     * From Android 13 (TIRAMISU) on, the attachment dialog opens with no storage check; on older
     * versions the attached activity checks the permission first and shows a toast if it is
     * denied.
     */
    protected fun loadAttachment() {
        if(hostActivity != null) {
            val onPermissionCallBack: PermissionDelegate = object : PermissionDelegate {
                override fun onAllowPermission() {
                    Log.d("MAS", "loadAttachment onAllowPermission")
                    showAttachmentDialog()
                }

                override fun onDenyPermission() {
                    Log.d("MAS", "loadAttachment onDenyPermission")
                    Toast.makeText(
                        activity,
                        "Please enable storage permission from settings",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                showAttachmentDialog()
            }else{
                // When hostActivity is null, the else branch asks genericActivity instead, and if
                // that is also null, nothing happens on older versions.
                hostActivity?.checkForStoragePermission(onPermissionCallBack)
            }
        }else{
            val onPermissionCallBack: PermissionDelegate = object : PermissionDelegate {
                override fun onAllowPermission() {
                    showAttachmentDialog()
                }

                override fun onDenyPermission() {
                    Toast.makeText(activity, "Please enable storage permission from settings", Toast.LENGTH_LONG).show()
                }
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                showAttachmentDialog()
            }else{
                genericActivity?.checkForStoragePermission(onPermissionCallBack)
            }
        }
    }

    /**
     * After the parent's handling runs, the new image URL is kept on this fragment and on the host
     * and written to the cache, so checkForProfileDetails finds it later.
     */
    override fun updateProfileData(imageURL: String?) {
        super.updateProfileData(imageURL)
        profileImageData = imageURL
        hostActivity?.profileImageData = imageURL
        StayTusCacheUtils.cacheProfileImage(imageURL)
        Log.d("MAS", "updateProfileData child setting called")

    }

    /**
     * Loads the profile image, preferring the host's value over the cached URL, and fills the name
     * fields from preferences only when a full user name is stored.
     */
    private fun checkForProfileDetails(){
        profileImageData = hostActivity?.profileImageData
        if(profileImageData == null){
            profileImageData = StayTusCacheUtils.getProfileImageUrl()
        }

        selectedUser.profileImage = profileImageData

        val options = RequestOptions.circleCropTransform()
        options.placeholder(R.drawable.ic_profile)
        options.error(R.drawable.ic_profile)
        if(!TextUtils.isEmpty(profileImageData)){
            Glide.with(requireActivity())
                .load(profileImageData)
                .apply(options)
                .listener(object: RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On a failed load the default profile icon is restored; returning false
                        // lets Glide also apply its configured error drawable.
                        iv_profile_image.setImageResource(R.drawable.ic_profile)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide put the loaded drawable into the view after
                        // the circular background is set.
                        iv_profile_image.setBackgroundResource(R.drawable.circle_profile_bg)
                        return false
                    }
                })
                .into(iv_profile_image)
        }else{
            iv_profile_image.setImageResource(R.drawable.ic_profile)
        }

        mUsername = UserPreferences.getUserName(activity)
        selectedUser.name = mUsername

        if (!TextUtils.isEmpty(mUsername)){
            val firstName = UserPreferences.getFirstName(activity)
            val lastName = UserPreferences.getLastName(activity)
            first_name_edit_text!!.setText("$firstName")
            last_name_edit_text!!.setText("$lastName")
        }
    }

    /**
     * Persists the check-out instant and hours and sets the geofencing stickiness to the same
     * hours in milliseconds; ValidateForm and the no-room-number path call it before their sync
     * starts.
     */
    fun saveCheckOutData() {
        Log.d("MAS", "saveDateToServer saveCheckOutData mCheckOutTime:$mCheckOutTime mCheckOutHours:$mCheckOutHours")
        UserPreferences.setCheckOutDate(activity, mCheckOutTime)
        UserPreferences.setCheckOutTime(activity, mCheckOutHours)
        GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours))
    }

    private fun fabricLoginMethodLog(isSuccess: Boolean) {

    }
}
