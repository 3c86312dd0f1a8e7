/*
 * Lets a guest edit their profile and stay details: first and last name, preferred language,
 * profile photo, check-in and check-out dates, type of stay and room number. onCreate reads cached
 * hotel, language, room and date data and fills the form, and a series of private fields
 * (check-in/check-out millis, server date strings, stay hours, the room-required flag) carries the
 * current selection between the pickers and the submit path. Submitting writes the stay length to
 * preferences and the geofencing stickiness, saves the name, runs an initial sync, and then either
 * finishes with RESULT_OK or sends a room-bind request. The activity is the APIHandler callback
 * for that request and finishes in onRoomBind.
 */
package com.android.staytusguestapp.controllers.inAppViews.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog

import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.MainActivity
import com.android.staytusguestapp.controllers.inAppViews.StayDateSelectionActivity
import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.customViews.popups.SearchableLanguageListDialog
import com.android.staytusguestapp.databinding.FragmentEditProfileBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.delegates.general.PermissionDelegate
import com.android.staytusguestapp.enums.CanSeeFeeds
import com.android.staytusguestapp.enums.LocationState
import com.android.staytusguestapp.enums.LoginType
import com.android.staytusguestapp.enums.Scenario
import com.android.staytusguestapp.models.app.Status
import com.android.staytusguestapp.models.bind.FeedResult
import com.android.staytusguestapp.models.otherModels.Language
import com.android.staytusguestapp.models.otherModels.LanguageList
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

import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Both button taps and the room-bind request report back here: View.OnClickListener routes taps
 * through onClick, and APIHandler.onConnectionFinish receives the outcome of callRoomBindRequest.
 */
class EditProfileActivity constructor() : MainActivity(), View.OnClickListener, APIHandler.onConnectionFinish {

    /**
     * Stores only the login type; no code in this class reads loginType afterwards.
     */
    constructor(loginType: LoginType?) : this() {
        this.loginType = loginType
    }

    /**
     * Stays false when no feed result is cached; otherwise it comes from the current hotel in
     * onCreate and falls back to true when that hotel or its flag is null.
     */
    private var isRoomNumberEnabled: Boolean = false
    /**
     * The check-in and check-out dates are sent as yyyy-MM-dd strings. A check-out of "9999-12-31"
     * marks a guest who is not checking out, and several branches test for it with
     * contains("9999").
     */
    private var mCheckInDateToSend: String? = null
    private var mCheckOutDateToSend: String? = null
    /**
     * Stay length in hours. It feeds both UserPreferences.setCheckOutTime and GeoFencingManager
     * stickiness, so every stay branch must set it before submit: nights times 24, the fixed
     * 2102400 for not checking out, or the remaining hours plus 3 for today only.
     */
    private var mCheckOutHours: Long = 1
    private var mCheckInTimeCalender: Date? = null
    private var profileImageData: String? = null
    protected var imageFile: File? = null

    private var inflatedView : View?=null
    private var loginType: LoginType? = null
    /**
     * The chat-user snapshot that onPause hands to SocketUserListUpdateHandler. Its name, room and
     * profile image are updated as the form changes.
     */
    protected var selectedUser: ChatUser = ChatUser()

    private val IMAGE_SELECTOR = 2222
    private val PICK_IMAGE = 4100
    /**
     * Intent extra keys read in onCreate; the chat-page flag is read from the extra named
     * "isFromFrontDoor".
     */
    private val IS_FROM_CHAT_PAGE = "isFromFrontDoor"
    private val ROOM_NUMBER = "room_number"

    private var mDateFormat: SimpleDateFormat? = null
    private var mCheckOutTime: Long = 0
    /**
     * Both hold epoch millis. The -1 start value lets callCheckInView tell an unset check-in
     * apart, because it forwards the value only when it is greater than zero.
     */
    private var mCheckInTime: Long = -1
    private var launcherStayDetail: ActivityResultLauncher<Intent>? = null

    private var isFromChatPage: Boolean = false
    private var mUsername: String? = null
    private var roomNumber: String? = null

    /**
     * The stored check-out string includes a time, while check-in is stored as a date only. Both
     * parse in the device default time zone.
     */
    private val mCheckoutServerDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val mCheckInServerDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    var dateFormat = SimpleDateFormat("dd/MM/yyyy")
    private val mServerDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Decides in ValidateForm whether a room-bind request is attempted. It is set per stay type:
     * true for not checking out and for multi-night stays, false for today only.
     */
    private var isRoomNoRequired = false
    var typeOfStay: ArrayList<String>? = null

    /**
     * Time zone id from AppUtils. showCheckoutView uses it to compute check-out days and reloads
     * it if it is empty.
     */
    private var mRequiredTimeZone: String?=null


    private lateinit var binding : FragmentEditProfileBinding

    /**
     * Index into typeOfStay that saveCheckOutDetail persists. It is 0 for not checking out, 1 for
     * today only, and 2 or more for night counts.
     */
    private var typeOfStayIndex = 0

    private var selectedLanguage: String? = null

    var languageList: List<Language>? = null


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        inflatedView = binding.root

        // Both extras are optional. A missing chat-page flag keeps the default false, and a
        // missing room number leaves roomNumber null.
        if (intent != null) {
            if (intent.hasExtra(IS_FROM_CHAT_PAGE)) {
                isFromChatPage = intent.getBooleanExtra(IS_FROM_CHAT_PAGE, false)
            }
            roomNumber = intent.getStringExtra(ROOM_NUMBER)

        }

        // initViews must run before checkForProfileDetails, because it assigns iv_profile_image,
        // which the Glide load and the click handler use.
        initViews()
        mRequiredTimeZone = AppUtils.getTimeZone();

        if(AppUtils.getFeedResult() != null){
            val hotel: Hotel? = AppUtils.getHotel(
                AppUtils.getHotelId()
            )
            // The Elvis fallback means an unknown hotel turns room-number entry on rather than
            // off.
            isRoomNumberEnabled = hotel?.isRoomNumberEnabled?:true
        }
        if(isRoomNumberEnabled){
            isRoomNoRequired =  true;
        }
        binding.confirmationDurationEditText.requestFocus()

        binding.roomNumberProceed.visibility = View.VISIBLE
        binding.checkInEditText.disableEditText()

        binding.checkInEditText.clickListener { callCheckInView() }
        // The result launcher is registered during onCreate, before the activity is started, as
        // the Activity Result API requires. callCheckInView relies on it being non-null.
        setLauncher()
        // initDateFormat has to come before setTypeOfStayTextBox, which formats the cached dates
        // with mDateFormat!! and would throw if it were still null.
        initDateFormat()
        setTypeOfStay()
        setTypeOfStayTextBox()
        implementKeyboardDoneClick()
        SetupText()
        AppUtils.setupUI(binding.root,this)
        // Loads the cached profile image and stored name last, so they overwrite whatever the
        // earlier setup left in selectedUser.
        checkForProfileDetails()
        Log.d("MAS", "EditProfileFragment onCreate onViewCreated end")
    }


    private fun initViews() {
        binding.roomNumberProceed.setOnClickListener(this)
        binding.roomNumberBackArrow.setOnClickListener(this)
        binding.dontHaveRoomNumber.setOnClickListener(this)
        setOtherOnClickListeners(inflatedView, this)
        // The watcher attached here has empty bodies, so typing in the checkout box changes no
        // state.
        binding.confirmationCheckOutEditText.et_edit_box.addTextChangedListener(durationTextWatcher)
        binding.checkOutClickBox.setOnClickListener(this)
        binding.typeStayClickBox.setOnClickListener(this)
        iv_profile_image = binding.root.findViewById(R.id.iv_profile_image) as ImageView
        iv_profile_image.setOnClickListener(this)

        // The language row is a tap target rather than a text input; tapping it opens the
        // searchable language dialog.
        binding.preferredLanguageBox.dummy_edit_box.setOnClickListener{ showLanguageSelection() }

    }


    /**
     * Opens the date-range screen. The current check-in and check-out are passed in only for a
     * real dated stay; for the "9999" not-checking-out case the picker opens with no extras. The
     * answer comes back through the launcher set up in setLauncher.
     */
    private fun callCheckInView() {
        val intent:Intent = Intent(this,StayDateSelectionActivity::class.java)
        // Each extra is added only when its millis value is positive, so unset values (-1 or 0)
        // are left out rather than sent.
        if(mCheckOutDateToSend != null && !mCheckOutDateToSend!!.contains("9999")) {
            if(mCheckInTime > 0){
                intent.putExtra("CHECK_IN_DATE",mCheckInTime)
            }
            if(mCheckOutTime > 0){
                intent.putExtra("CHECK_OUT_DATE",mCheckOutTime)
            }
        }

        launcherStayDetail!!.launch(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * Runs on every pause, so the chat layer receives the latest name, room and image even when
     * the user leaves without submitting.
     */
    override fun onPause() {
        super.onPause()
            Log.d("MAS","updateProfileData parent called selectedUser:"+selectedUser.profileImage)
        SocketUserListUpdateHandler.setCurrentChatUser(selectedUser)
    }


    override fun onResume() {
        super.onResume()
        Log.d("MAS", "EditProfileFragment onResume 1")


    }

    /**
     * Despite its name, this fills the whole form from cache: preferred language, hotel title,
     * saved room number and the stay date text. It also seeds the check-in/check-out fields,
     * mCheckOutHours and isRoomNoRequired from the stored values.
     */
    private fun setTypeOfStayTextBox() {
        selectedLanguage = UserPreferences.getSelectedLang(this);
        // With no saved language, "en" is used as the code to look up in the language list.
        if(TextUtils.isEmpty(selectedLanguage)){
            selectedLanguage = "en";
        }
        // A missing cached list becomes an empty LanguageList, so languageList may be empty or
        // null and the lookup below then gives -1.
        var langList: LanguageList? = AppUtils.getLanguageList(this);
        if (langList == null) {
            langList = LanguageList();
        }
        languageList = langList.languageList;
        // The probe Language carries only a code, so indexOf finds a match only if Language.equals
        // compares by code. A miss leaves the language field blank.
        var index = -1;
        val language: Language = Language();
        language.code = selectedLanguage;
        if(languageList!=null) {
            index = languageList!!.indexOf(language);
        }
        if(index != -1) {
            var lang: Language? = languageList?.get(index);
            if(lang == null){
                lang = Language()
            }
            binding.preferredLanguageBox.dummy_edit_box.text = "" + lang.name
        }else{
            binding.preferredLanguageBox.dummy_edit_box.text = ""
        }


        // Without a cached feed result, no hotel is known, so the hotel block is hidden. Otherwise
        // the title reads the you-at-hotel prefix followed by the name, and it is set only when
        // the name is non-empty.
        if(AppUtils.getFeedResult() == null) {
            binding.hotelDetailLayout.visibility = View.GONE
            binding.roomNumberProceed.visibility = View.VISIBLE
        }else{

            val hotelName = AppUtils.getHotelName()
            Log.d("MAS","EditProfileActivity Hotel Name:"+hotelName)
            if (!TextUtils.isEmpty(hotelName)) {

                val titlePrefix: String = getString(R.string.you_at_hotel_name)
                val title = "$titlePrefix $hotelName"
                binding.tvStayHotel.text = title
            }

        }
        // A saved room number pre-fills the field and selectedUser.room, so the chat layer sees it
        // even before submit.
        val roomNoSaved = AppUtils.getSavedRoomNo(this);
        Log.d("MAS", "roomNoSaved:" + roomNoSaved);
        if (!TextUtils.isEmpty(roomNoSaved)) {

            binding.roomNumberEditText.setText(roomNoSaved)
            selectedUser.room = roomNoSaved
        }
        // Every parse below sits inside this try. A malformed cached date stops the rest of the
        // block silently and leaves the earlier defaults in place.
        try {
            val holdCheckOutDate = UserPreferences.getCheckOutDate(this)
            val time = Date()
            time.time = holdCheckOutDate
            Log.d("MAS", "setTypeOfStayTextBox:time$time")
            val mCheckOutDate = AppUtils.getCheckOutTime(this)
            Log.d("MAS", "setTypeOfStayTextBox checkOutDate:$mCheckOutDate")
            val mCheckInDate = AppUtils.getCheckInTime(this)
            if (!TextUtils.isEmpty(mCheckInDate)) {
                if (mCheckOutDate != null && mCheckOutDate.contains("9999")) {
                    binding.checkInEditText.setText(getString(R.string.i_live_here))
                    typeOfStayIndex = 0
                    if(isRoomNumberEnabled) {
                        binding.roomNumberEditText.visibility = View.VISIBLE
                        binding.dontHaveRoomNumber.visibility = View.INVISIBLE
                    }else{
                        binding.roomNumberEditText.visibility = View.GONE
                        binding.dontHaveRoomNumber.visibility = View.INVISIBLE
                    }
                    mCheckOutDateToSend = "9999-12-31"
                    mCheckOutHours = 2102400L
                    isRoomNoRequired = true

                    binding.confirmationStayBox.visibility = View.GONE
                    binding.checkInEditText.visibility = View.VISIBLE
                } else {
                    // Dated stay: the cached check-in is parsed as yyyy-MM-dd, and mCheckInTime
                    // becomes that day's midnight in the default zone.
                    mCheckInTimeCalender = mCheckInServerDateFormat.parse(mCheckInDate)
                    mCheckInTime = mCheckInTimeCalender?.time!!
                    mCheckInDateToSend = mServerDateFormat.format(mCheckInTimeCalender)
                    val mCheckInDateText = mDateFormat!!.format(mCheckInTimeCalender!!.time)
                    // The display text is built only when a check-out string exists; otherwise it
                    // is empty and the range text below is cleared.
                    val mCheckOutDateText = if (!TextUtils.isEmpty(mCheckOutDate)) {
                        val checkoutDate = mCheckoutServerDateFormat.parse(mCheckOutDate)
                        mCheckOutTime = checkoutDate.time
                        mCheckOutDateToSend = mServerDateFormat.format(checkoutDate)
                        // The check-out string is parsed again with the date-only format.
                        // SimpleDateFormat.parse(String) stops after the pattern and ignores the
                        // trailing time, giving midnight of the check-out day.
                        val checkoutDay = mCheckInServerDateFormat.parse(mCheckOutDate)
                        // Whole days between the two midnights, rounded, times 24. For example,
                        // check-in midnight and check-out midnight three days later give 259200000
                        // ms, which is 3.0 days and 72 hours. Rounding absorbs a 23- or 25-hour
                        // day around a DST change.
                        mCheckOutHours = Math.round((checkoutDay.time - mCheckInTime).toDouble() / TimeUnit.DAYS.toMillis(1)) * 24
                        mDateFormat!!.format(checkoutDate.time)
                    } else ""

                    binding.confirmationStayBox.visibility = View.GONE
                    binding.checkInEditText.visibility = View.VISIBLE

                    // mCheckInDateText is always formatted here, so the range text depends mainly
                    // on whether a check-out string was cached.
                    if (!TextUtils.isEmpty(mCheckInDateText) && !TextUtils.isEmpty(mCheckOutDate)) {
                        binding.checkInEditText.setText("$mCheckInDateText to $mCheckOutDateText")
                    } else {
                        binding.checkInEditText.setText("")
                    }
                    binding.roomNumberProceed.visibility = View.VISIBLE
                }
            } else if (!TextUtils.isEmpty(mCheckOutDate)) {
                if (mCheckOutDate.contains("9999")) {
                    binding.checkInEditText.setText(getString(R.string.i_live_here))
                    typeOfStayIndex = 0
                    if(isRoomNumberEnabled) {
                        binding.roomNumberEditText.visibility = View.VISIBLE
                        binding.dontHaveRoomNumber.visibility = View.INVISIBLE
                    }else{
                        binding.roomNumberEditText.visibility = View.GONE
                        binding.dontHaveRoomNumber.visibility = View.INVISIBLE
                    }
                    mCheckOutDateToSend = "9999-12-31"
                    mCheckOutHours = 2102400L
                    isRoomNoRequired = true
                    binding.confirmationStayBox.visibility = View.GONE
                    binding.checkInEditText.visibility = View.VISIBLE
                } else {
                    binding.confirmationStayBox.visibility = View.GONE
                    binding.checkInEditText.visibility = View.VISIBLE
                    binding.checkInEditText.setText("")
                    binding.roomNumberProceed.visibility = View.VISIBLE
                }
            } else {
                // Neither date is cached: the field starts blank and the proceed button stays
                // visible.
                binding.confirmationStayBox.visibility = View.GONE
                binding.checkInEditText.visibility = View.VISIBLE
                binding.checkInEditText.setText("")
                binding.roomNumberProceed.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
        Log.d("MAS", "EditProfileFragment onCreate setTypeOfStayTextBox2")
        // Applied after all the branches above, so the no-room-number link starts out invisible
        // whichever path ran.
        binding.dontHaveRoomNumber.visibility = View.INVISIBLE
    }

    /**
     * The dialog gets a fresh ArrayList copy of languageList. Picking an entry applies the locale,
     * saves the code to preferences and shows the name in the field.
     */
    private fun showLanguageSelection() {
        Log.d("MAS","onStartClick showLanguageSelection");
        SearchableLanguageListDialog.newInstance(this,
            ArrayList(languageList)) { language ->
            Log.d("MAS","onLanguageSelection:"+language.name);
            selectedLanguage = language.code;
            // The locale is switched immediately on selection, before the form is submitted.
            AppUtils.updateLocale(this,selectedLanguage,ArrayList())
            Log.d("MAS","onLanguageSelection:"+language.code);
            UserPreferences.setSelectedLang(this, selectedLanguage);
            if (binding.preferredLanguageBox != null && binding.preferredLanguageBox.dummy_edit_box != null) {
                binding.preferredLanguageBox.dummy_edit_box.text = language.name;
            }
        }.show()

    }

    /**
     * Marks feeds as visible, then closes with RESULT_OK. This is the exit for paths that skip or
     * do not need room binding.
     */
    private fun showTheBasicStuff() {
        StayTusCacheUtils.cacheCanSeeFeeds(CanSeeFeeds.Yes)
        setResult(Activity.RESULT_OK)
        finish()
    }


    private fun SetupText(){
        binding.roomWelcomeTitleText.text = getString(R.string.user_information)
    }




    /**
     * Writes the name only when "first last" differs from the stored user name, ignoring case.
     * Typed names that differ only in letter case are therefore not saved. A change updates
     * selectedUser, three preference keys and the server profile.
     */
    private fun saveUserName() {
        val firstName: String = binding.firstNameEditText.text.toString()
        val lastName: String = binding.lastNameEditText.text.toString()

        var sb: String = firstName + " " + lastName;
        if(!TextUtils.isEmpty(sb)
            && !(sb.equals(mUsername,true))) {
            mUsername = sb
            selectedUser.name = mUsername
            UserPreferences.setUserName(this, mUsername)
            UserPreferences.setFirstName(this, firstName)
            UserPreferences.setLastName(this,lastName)
            AppUtils.updateProfile(this,firstName,lastName)
        }
    }



    /**
     * Submit path. Check-out data and the name are saved first, then the sync runs with the
     * current date strings, and only after that is the room-bind decision made.
     */
    private fun ValidateForm() {
        saveCheckOutData()
        saveUserName();
        // Not checking out: the location state and the hotel status scenario are cached before the
        // sync runs.
        if(mCheckOutDateToSend!=null && mCheckOutDateToSend!!.contains("9999-12-31")){
            StayTusCacheUtils.cacheState(LocationState.A, this, false);
            StayTusCacheUtils.cacheAppStatus(
                Status(Scenario.Hotel, AppUtils.getHotelName(), null),
                this
            );
        }

        // initialSync runs on every submit, whether or not a room bind follows.
        AppUtils.initialSync(this, mCheckOutDateToSend, mCheckInDateToSend, null, null, false);
        // A bind request goes out only when the hotel has room numbers enabled and the stay type
        // requires one. Today-only stays and hotels without room numbers finish straight away.
        if (!isRoomNumberEnabled || !isRoomNoRequired) {
            showTheBasicStuff()
        } else {
            // If the room number fails validation, the form still finishes through
            // showTheBasicStuff with no bind attempt, rather than showing an error.
            if (ValidationUtils.isValidRoomNumber(
                    binding.roomNumberEditText.text.toString()
                )
            ) {
                selectedUser.room = binding.roomNumberEditText?.text.toString();

                Log.d("MAS", "saveDateToServer room bind point 1:");
                ScreenUtils.showLoader(
                    this,
                    getString(R.string.unlocking_with_room) + " " + binding.roomNumberEditText.text
                )
                // A loader is shown first with the room number in its text. The result arrives on
                // this activity's callbacks; onRoomBind finishes with RESULT_OK.
                APIHandler.callRoomBindRequest(
                    binding.roomNumberEditText.text.toString(),
                    mCheckOutDateToSend, mCheckInDateToSend, object : LoginMethodFragment.IRetryHandler {
                        // Retry simulates a tap on proceed, so the whole onClick path runs again:
                        // preferences, stickiness, ValidateForm and saveCheckOutDetail.
                        override fun onRetryClick() {
                            binding.roomNumberProceed.performClick()
                        }
                    }, false, this, this, true
                )
            } else {
                showTheBasicStuff()
            }
        }
    }

    private val isAppRunning: Boolean
        get() = isFinishing

    /**
     * The keyboard Done action on the room field submits the form like the proceed button, except
     * that saveCheckOutDetail is not called.
     */
    private fun implementKeyboardDoneClick() {
        binding.roomNumberEditText.et_edit_box?.setOnEditorActionListener(
           TextView.OnEditorActionListener { textView: TextView?, i: Int, keyEvent: KeyEvent? ->
                if (i == EditorInfo.IME_ACTION_DONE) {
                    UserPreferences.setCheckOutTime(this, mCheckOutHours)
                    GeoFencingManager.setStickinessInMilliSeconds(
                        TimeUnit.HOURS.toMillis(
                            mCheckOutHours
                        )
                    )
                    ValidateForm()
                }
                // Returning false lets the IME carry out its default handling of the action as
                // well.
                false
            }
        )

    }


    /**
     * Opens a wheel date picker for the check-out day. It is pre-selected from the dd MMM yyyy
     * text in the checkout box, or today when that box is empty or does not parse.
     */
    private fun showCalendar() {
        val ca = Calendar.getInstance()
        var checkOutDate = Date()
        if (!TextUtils.isEmpty(binding.confirmationCheckOutEditText.text)) {
            try {
                checkOutDate =
                    mDateFormat!!.parse(binding.confirmationCheckOutEditText.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        var checkinDate: String
        // The picker takes its start date as a yyyy-MM-dd string, so the parsed date is
        // reformatted here, with "1900-01-01" if formatting throws.
        checkinDate = try {
            val sdf24 = SimpleDateFormat("yyyy-MM-dd")
            sdf24.format(checkOutDate)
        } catch (e: Exception) {
            e.printStackTrace()
            "1900-01-01"
        }
        val popWin = DatePickerPopWin.Builder(
            this
        ) { year, month, day, dateDesc ->
            val selectedCheckOutCalendar = Calendar.getInstance()
            selectedCheckOutCalendar[Calendar.YEAR] = year
            selectedCheckOutCalendar[Calendar.MONTH] = month
            selectedCheckOutCalendar[Calendar.DATE] = day
            selectedCheckOutCalendar[Calendar.HOUR_OF_DAY] = 2
            selectedCheckOutCalendar[Calendar.MINUTE] = 0
            selectedCheckOutCalendar[Calendar.SECOND] = 0
            // Both calendars are pinned to 02:00:00 on their day, so the comparison works on
            // calendar days. A pick of today or earlier is ignored and leaves the old state as it
            // was.
            val todayDate = Calendar.getInstance()
            todayDate[Calendar.HOUR_OF_DAY] = 2
            todayDate[Calendar.MINUTE] = 0
            todayDate[Calendar.SECOND] = 0
            // Strictly later only: choosing today changes nothing.
            if (todayDate.getTimeInMillis() < selectedCheckOutCalendar.getTimeInMillis()) {
                setCheckOutTime(selectedCheckOutCalendar, todayDate)
            }
        }
            .textConfirm(getString(R.string.confirm)) //text of confirm button
            .textCancel(getString(R.string.cancel)) //text of cancel button
            .btnTextSize(16) // button text size
            .viewTextSize(25) // pick view text size
            .colorCancel(Color.parseColor("#999999")) //color of cancel button
            .colorConfirm(Color.parseColor("#009900")) //color of confirm button
            .minYear(1900) //min year in loop
            .maxYear(ca[Calendar.YEAR] + 1) // max year in loop



            .showDayMonthYear(true) // shows like dd mm yyyy
            .dateChose(checkinDate) // date chose when init popwindow
            .build()
        popWin.showPopWin(this)
    }



    /**
     * Applies a picked check-out day: it stores the millis and the yyyy-MM-dd string, shows the
     * date, and turns the gap from today into nights and hours.
     */
    private fun setCheckOutTime(selectedCheckOutCalendar: Calendar, todayDate: Calendar) {
        val checkoutTime: String = mDateFormat!!.format(selectedCheckOutCalendar.getTime())
        mCheckOutTime = selectedCheckOutCalendar.getTime().getTime()
        binding.confirmationCheckOutEditText.setText(checkoutTime)
        mCheckOutDateToSend = mServerDateFormat.format(selectedCheckOutCalendar.getTime())
        val milis1 = selectedCheckOutCalendar.getTime().getTime()
        val milis2 = todayDate.getTime().getTime()
        val diff = milis1 - milis2
        // TimeUnit.convert truncates, so the whole days come first. Any leftover milliseconds then
        // add a night. For example, a gap of 2 days 5 hours gives 2, the 5-hour remainder raises
        // it to 3 nights, and that becomes 72 hours.
        var diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
        val daysInMilli = TimeUnit.DAYS.toMillis(diffDays.toLong())
        val whatRemains = diff - daysInMilli
        // Round a partial day up to a whole night
        if (whatRemains != 0L) {
            diffDays++
        }
        binding.confirmationDurationEditText.setText("" + diffDays + " " + "nights")
        mCheckOutHours = (diffDays * 24).toLong()
    }



    var durationTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {}
    }


    /**
     * Handles the StayDateSelectionActivity result. Only RESULT_OK is read, and each date extra is
     * applied only when it is positive, so a missing extra (default 0) keeps the current value.
     */
    private fun setLauncher() {
        launcherStayDetail = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult?> { result ->
                if(result != null) {
                    if (result.resultCode == Activity.RESULT_OK) {

                        // Check-in updates the millis, the Date and the server string. The display
                        // text is refreshed only in the check-out branch below.
                        val checkinTime: Long = result.data!!.getLongExtra("CHECK_IN_DATE", 0)
                        if (checkinTime > 0){
                            mCheckInTimeCalender = Date()
                            mCheckInTimeCalender?.time = checkinTime
                            mCheckInTime = mCheckInTimeCalender?.time!!
                            val checkInDateFormat: String = mDateFormat!!.format(mCheckInTimeCalender?.time!!)
                            Log.d("showCalender","poiunt 1:"+checkInDateFormat)
                             mCheckInDateToSend = mServerDateFormat.format(mCheckInTimeCalender);
                        }

                        val checkoutTime: Long = result.data!!.getLongExtra("CHECK_OUT_DATE", 0)
                        if (checkoutTime > 0){
                            val mCheckOutTimeCalender = Date()
                            mCheckOutTimeCalender.time = checkoutTime;
                            val checkOutDateFormat: String? = mDateFormat!!.format(mCheckOutTimeCalender.time)
                            mCheckOutTime = mCheckOutTimeCalender.time ;

                             mCheckOutDateToSend = mServerDateFormat.format(mCheckOutTimeCalender.time)
                              // The hours come from the returned STAY_DAYS, not from the two
                              // dates. A missing extra counts as 1 day, which gives 24 hours.
                              var diffDays = result.data!!.getIntExtra("STAY_DAYS",1)


                              mCheckOutHours = (diffDays * 24).toLong()

                            val stayDays: String = checkOutDateFormat.toString()
                            // When no check-in has been set, the range reads "null to <date>".
                            val checkInDays = mCheckInTimeCalender?.time?.let { mDateFormat!!.format(it) }
                            val totalStayDays = "$checkInDays to $stayDays"

                            binding.checkInEditText.setText("$totalStayDays")
                        }


                    }
                }
            })

    }


    /**
     * Dispatches every click target registered in initViews. The two submit buttons write
     * stickiness from mCheckOutHours before anything else.
     */
    override fun onClick(view: View) {
        if (view === binding.roomNumberProceed) {
            Log.d("MAS", "click 1")
            UserPreferences.setCheckOutTime(this, mCheckOutHours)
            GeoFencingManager.setStickinessInMilliSeconds(
                TimeUnit.HOURS.toMillis(
                    mCheckOutHours
                )
            )
            ValidateForm()
            // The stay-type index is saved after ValidateForm, which may already have called
            // finish(). The write still runs because finish does not stop this method.
            saveCheckOutDetail()
        } else if (view === binding.roomNumberBackArrow) {
            Log.d("MAS", "click 2")
            setResult(Activity.RESULT_OK)
            finish()
        }
        else if (view === binding.dontHaveRoomNumber) {
            // No-room-number path: the same saves and sync as ValidateForm, but with no room bind.
            // This inline name save does not update selectedUser.name, unlike saveUserName.
            Log.d("MAS", "click 4")
            UserPreferences.setCheckOutTime(this, mCheckOutHours)
            GeoFencingManager.setStickinessInMilliSeconds(
                TimeUnit.HOURS.toMillis(
                    mCheckOutHours
                )
            )
            saveCheckOutDetail()
            saveCheckOutData()
            val firstName: String = binding.firstNameEditText.text.toString()
            val lastName: String = binding.lastNameEditText.text.toString()

            var sb: String = firstName + " " + lastName;
            if(!TextUtils.isEmpty(sb)
                && !(sb.equals(mUsername,true))) {
                mUsername = sb
                UserPreferences.setUserName(this, mUsername)
                UserPreferences.setFirstName(this, firstName)
                UserPreferences.setLastName(this,lastName)
                AppUtils.updateProfile(this,firstName,lastName)
                Log.d("MAS","saveDateToServer init sync:"+mUsername+":"+mCheckOutDateToSend)
            }

            // The sync runs and the form finishes regardless of the room settings.
            AppUtils.initialSync(this, mCheckOutDateToSend, mCheckInDateToSend, null, null, false)
            showTheBasicStuff()
        } else if (view === binding.checkOutClickBox) {
            showCalendar()
        } else if (view === binding.typeStayClickBox) {
            showTypeOfStayPopup()
        }else if (view === iv_profile_image) {
            loadAttachment()
        }
    }


    /**
     * Builds 32 entries: index 0 is not checking out, 1 is today only, 2 is one night, and 3 to 31
     * are 2 to 30 nights. So for which of 2 or more, the night count is which minus 1.
     */
    private fun setTypeOfStay() {
        typeOfStay = ArrayList<String>()
        typeOfStay!!.add(getString(R.string.not_checking_out))
        typeOfStay!!.add(getString(R.string.today_only))
        typeOfStay!!.add(getString(R.string.night_1))
        for (i in 2..30) {
            typeOfStay!!.add("$i ${getString(R.string.nights)}")
        }
    }



    /**
     * The chosen label is shown in the duration field and its index is stored both as the view tag
     * and in typeOfStayIndex before setDurationText applies it.
     */
    private fun showTypeOfStayPopup() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)

        builder.setTitle("Select")
        builder.setItems(typeOfStay!!.toTypedArray(),
            DialogInterface.OnClickListener { dialog, which ->
                binding.confirmationDurationEditText.setText(typeOfStay!![which])
                binding.confirmationDurationEditText.tag = which
                typeOfStayIndex = which
                setDurationText(which)
            })
        val alert: AlertDialog? = builder.create()
        alert?.show()
    }



    private fun saveCheckOutDetail() {
        UserPreferences.setTypeOfStayIndex(typeOfStayIndex, this)
    }

    private fun setDurationText(which: Int) {
        Log.d("MAS", "callRoomBindRequest setDurationText:$which")
        // Index 31 is the last list entry, "30 nights". This branch sets the checkout date and
        // hours, then widens the duration field and hides the checkout box.
        if (which == 31) {
            showCheckoutView(which - 1, false)
            val param = binding.confirmationDurationLayout.layoutParams as LinearLayout.LayoutParams
            param.weight = 2f
            binding.checkOutLayout.visibility = View.GONE
        } else if (which == 0) {
            // Not Checking Out Selected
            val param = binding.confirmationDurationLayout.layoutParams as LinearLayout.LayoutParams
            // Not checking out: the checkout column is hidden, the duration column is widened to
            // weight 2, and the sentinel check-out and fixed hours are set without touching
            // showCheckoutView.
            param.weight = 2f
            binding.checkOutLayout.visibility = View.GONE
            if(isRoomNumberEnabled) {
                binding.roomNumberEditText.visibility = View.VISIBLE
                binding.dontHaveRoomNumber.visibility = View.INVISIBLE
            }else{
                binding.roomNumberEditText.visibility = View.GONE
                binding.dontHaveRoomNumber.visibility = View.INVISIBLE
            }
            mCheckOutDateToSend = "9999-12-31"
            mCheckOutHours = 2102400L
            isRoomNoRequired = true
        } else if (which == 1) {
            // Today Only Selected
            showCheckoutView(0, true)
            // Today only: the checkout column is shown and room entry is hidden. isRoomNoRequired
            // false makes ValidateForm skip the bind.
            binding.checkOutLayout.visibility = View.VISIBLE
            val param = binding.confirmationDurationLayout.layoutParams as LinearLayout.LayoutParams
            param.weight = 1f
            binding.roomNumberEditText.visibility = View.GONE
            binding.dontHaveRoomNumber.visibility = View.INVISIBLE
            isRoomNoRequired = false
        } else {
            // Multiple Days Selected
            if (which > 0 && which <= 30) {
                // which minus 1 is the night count. For example, which 4 ("3 nights") gives days
                // 3, a check-out three days ahead and 72 hours.
                showCheckoutView(which - 1, false)
                binding.checkOutLayout.visibility = View.VISIBLE
                val param =
                    binding.confirmationDurationLayout.layoutParams as LinearLayout.LayoutParams
                param.weight = 1f
                if(isRoomNumberEnabled) {
                    binding.roomNumberEditText.visibility = View.VISIBLE
                    binding.dontHaveRoomNumber.visibility = View.INVISIBLE
                }else{
                    binding.roomNumberEditText.visibility = View.GONE
                    binding.dontHaveRoomNumber.visibility = View.INVISIBLE
                }
                isRoomNoRequired = true
            }
        }
    }



    /**
     * Computes the check-out from now in the hotel time zone plus the given days, then shows it in
     * a disabled checkout field. It sets mCheckOutTime, mCheckOutHours and mCheckOutDateToSend
     * together.
     */
    private fun showCheckoutView(days: Int, isToday: Boolean) {
        binding.confirmationStayBox.visibility = View.VISIBLE
        if (TextUtils.isEmpty(mRequiredTimeZone)) {
            mRequiredTimeZone = AppUtils.getTimeZone();
        }
        // An unusable zone id falls back to the device default calendar.
        val c: Calendar = try {
            Calendar.getInstance(TimeZone.getTimeZone(mRequiredTimeZone))
        } catch (e: Exception) {
            Calendar.getInstance()
        }
        c.add(Calendar.DATE, days)
        mCheckOutTime = c.timeInMillis
        val checkouttime: String = mDateFormat!!.format(c.time)
        binding.confirmationCheckOutEditText.requestFocus()
        binding.confirmationCheckOutEditText.setText(checkouttime)
        binding.confirmationCheckOutEditText.isEnabled = false
        binding.confirmationCheckOutEditText.setOnClickListener(this)
        if (isToday) {
            // Today only: the hours left in the current day plus 3, with check-out sent as
            // tomorrow. For example, at 20:xx that is 24 minus 20, which is 4, plus 3 for 7 hours.
            val hours = (24 - c[Calendar.HOUR_OF_DAY]).toLong()
            mCheckOutHours = hours + 3
            c.add(Calendar.DATE, 1)
            mCheckOutDateToSend = mServerDateFormat.format(c.time)
        } else {
            // Whole days times 24. The calendar keeps the current time of day, but only the date
            // part is sent.
            mCheckOutHours = (24 * days).toLong()
            mCheckOutDateToSend = mServerDateFormat.format(c.time)
        }
    }

    /**
     * Display format for every date shown in the form. It must be set before setTypeOfStayTextBox,
     * setLauncher results or showCheckoutView use it.
     */
    private fun initDateFormat() {
        mDateFormat = SimpleDateFormat("dd MMM yyyy")
    }

    protected fun loadAttachment() {
        Log.d("MAS", "UploadImageToServer iv_profile_image:" + (iv_profile_image == null))
        // From Android 13 (TIRAMISU) onward the picker opens directly. Older versions first go
        // through the storage permission request, and a denial only shows a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showAttachmentDialog()
        } else {
            checkForStoragePermission(object : PermissionDelegate {

                override fun onAllowPermission() {
                    Log.d("MAS", "loadAttachment onAllowPermission")
                    showAttachmentDialog()
                }

                override fun onDenyPermission() {
                    Log.d("MAS", "loadAttachment onDenyPermission")
                    Toast.makeText(
                        this@EditProfileActivity,
                        "Please enable storage permission from settings",
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
        }
    }

    override fun showInformationPopup(title: String?, msg: String?, isHide: Boolean) {
    }



    /**
     * Successful room bind: the activity closes with RESULT_OK. The caller reads only the result
     * code, since no data is attached.
     */
    override fun onRoomBind(
        isFromFrontDoor: Boolean,
        roomName: String?,
        hotelName: String?
    ) {
        setResult(Activity.RESULT_OK)
        finish()

    }

    /**
     * Reports isFinishing, so the API callback path can tell whether this activity is closing.
     */
    override fun isActivityFinishing(): Boolean {
        return isFinishing
    }

    override fun onManualBind(hotelId: String?, hotelName: String?, locationState: LocationState?) {
    }


    override fun onInvitationBind(feedResult: FeedResult?) {
    }

    override fun onHotelBind(hotelId: String?, hotelName: String?, locationState: LocationState?) {
    }

    /**
     * Hides the loader, then shows the maintenance popup if it is not already showing. Any
     * exception is only printed.
     */
    override fun onMaintenance() {
        try {
            ScreenUtils.dismissLoader(37)
            val mMaintainencePopup: MaintenancePopup = MaintenancePopup.newInstance(this)
            if (!mMaintainencePopup.isShowing) {
                mMaintainencePopup.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Receives the new profile image value. It is cached and placed on selectedUser so that the
     * next onPause passes it to the chat layer.
     */
    override fun updateProfileData(data: String?) {
        profileImageData = data
        StayTusCacheUtils.cacheProfileImage(data);
        selectedUser.profileImage = data
    }

    override fun showRoomNoNotRecognizedPopup() {
    }

    /**
     * Loads the cached image into selectedUser and the avatar, then fills the name fields from
     * preferences when a user name is stored.
     */
    private fun checkForProfileDetails() {

        profileImageData = StayTusCacheUtils.getProfileImageUrl()
        selectedUser.profileImage = profileImageData

        // Circle crop with the default profile drawable used as both placeholder and error image.
        val requestOptions = RequestOptions.circleCropTransform()
        requestOptions.placeholder(R.drawable.ic_profile)
        requestOptions.error(R.drawable.ic_profile)



        if(!TextUtils.isEmpty(this.profileImageData)) {
            Glide.with(this)
                .load(this.profileImageData)
                .apply(requestOptions)
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any, target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        iv_profile_image.setImageResource(R.drawable.ic_profile)
                        // Both listener methods return false, so Glide still sets the result or
                        // error drawable on the target itself.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any, target: Target<Drawable?>,
                        dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        iv_profile_image.setBackgroundResource(R.drawable.circle_profile_bg)
                        return false
                    }

                })
                .into(iv_profile_image)
        }else{
            iv_profile_image?.setImageResource(R.drawable.ic_profile);
        }

        // The name fields are filled only when a combined user name exists. A null first or last
        // name shows as the text "null" because of the string concatenation.
        mUsername = UserPreferences.getUserName(this);
        selectedUser.name = mUsername
        if(!TextUtils.isEmpty(mUsername)){
            val firstName: String? = UserPreferences.getFirstName(this)
            val lastName: String? = UserPreferences.getLastName(this)

            binding.firstNameEditText.setText(""+firstName)
            binding.lastNameEditText.setText(""+lastName)

        }

    }


    /**
     * Persists the check-out millis and hours and pushes the hours to geofencing stickiness,
     * converted to milliseconds. For example, 72 hours becomes 259200000 ms.
     */
    fun saveCheckOutData() {
        Log.d("MAS","saveDateToServer saveCheckOutData mCheckOutTime:"+mCheckOutTime+ " mCheckOutHours:"+mCheckOutHours)
        UserPreferences.setCheckOutDate(this, mCheckOutTime)
        UserPreferences.setCheckOutTime(this, mCheckOutHours)
        GeoFencingManager.setStickinessInMilliSeconds(TimeUnit.HOURS.toMillis(mCheckOutHours))
    }
}
