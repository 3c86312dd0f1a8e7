/*
 * Builds the slide-out settings menu: the profile picture, user name, hotel name, room number,
 * checkout line, preferred language and login method. All of it is read from shared caches and
 * preferences through AppUtils, UserPreferences and StayTusCacheUtils. Every click is handed to
 * the host BaseActivity, which opens the chosen screen or closes the slide. The host is captured
 * in onAttach and the binding is created in onCreateView. Both must exist before onViewCreated,
 * refresh or updateRoomDetail run. checkForProfileDetails dereferences the host with !!, so the
 * fragment needs a BaseActivity host.
 */
package com.android.staytusguestapp.controllers.inAppViews.settings

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.databinding.FragmentSlideSettingsBinding
import com.android.staytusguestapp.db.ChatUser
import com.android.staytusguestapp.enums.LocationState
import com.android.staytusguestapp.enums.LoginType
import com.android.staytusguestapp.enums.RegisterType
import com.android.staytusguestapp.models.app.ProfileImageData
import com.android.staytusguestapp.models.otherModels.Language
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Acts as its own click listener, so one onClick decides what every registered view does.
 */
class SettingsSlideFragment : Fragment(), View.OnClickListener {
    /**
     * Written by checkForProfileDetails just before getLoginDetailMessage reads it, so the email
     * is only shown when this has been recomputed first.
     */
    var isValidEmailId = false
    /**
     * Stays null unless the attaching context is a BaseActivity; the !! calls below then throw.
     */
    protected var hostActivity: BaseActivity? = null
    private var mUsername: String? = null
    private var mRoomNumber: String? = null
    /**
     * Checkout time in milliseconds from UserPreferences.getCheckOutDate; only values above 1 are
     * treated as a real date.
     */
    private var mInitCheckOutTime = 0L
    private var emailId: String? = null
    private var profileImageData: String? = null
    /**
     * Copied from hostActivity.dateFormat the first time a checkout date is formatted and reused
     * afterwards.
     */
    private var mDateFormat: SimpleDateFormat? = null
    /**
     * An email containing this text is not counted as a valid email, so it is never shown next to
     * the login method.
     */
    private val FB_AUTO_GENERATED_EMAIL = "fake.com"
    private var isOtherInfoEditEnabled = false
    private var isEdit = false
    private var isRoomNumberEnabled = false
    /**
     * Parses the stored checkout string, for example "yyyy-MM-dd HH:mm:ss" text, using the device
     * default time zone.
     */
    private val mCheckoutServerDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private val mServerDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var mCheckOutDateToSend: String? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSlideSettingsBinding

    private var mCheckOutHours: Long = 1
    private var mCheckOutTime: Long = -1

    fun SettingsNewFragment() {}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container; the root becomes the fragment's view.
        binding = FragmentSlideSettingsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Listeners are attached first. Then the hotel section is set up. checkForProfileDetails runs
     * last and sets hotelInfo visibility from the feed result again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        implementListener()
        updateConnectedHotel()
        checkForProfileDetails()
    }

    /**
     * Re-runs the same two view updates as onViewCreated, so it needs a created view and an
     * attached host.
     */
    fun refresh() {
        updateConnectedHotel()
        checkForProfileDetails()
    }

    /**
     * Sets only the room label, without checking isRoomNumberEnabled. For example, "12" gives
     * "Room 12" and an empty string gives "No room #".
     */
    fun updateRoomDetail(roomName: String) {
        mRoomNumber=roomName
        if(!TextUtils.isEmpty(roomName)){
            Log.d("MAS", "getSavedRoomNo settings3:" + mRoomNumber)
            binding.roomNoLabel.text = "Room " + mRoomNumber
        }else{
            Log.d("MAS", "getSavedRoomNo settings4:" + mRoomNumber)
            binding.roomNoLabel.text = "No room #"
        }

    }

    /**
     * Some views are registered twice; setOnClickListener replaces the previous listener, so each
     * view still fires onClick once.
     */
    private fun implementListener() {
        val slideMenuListener = this
        binding.reservationIcon.setOnClickListener(slideMenuListener)
        binding.reservationText.setOnClickListener(slideMenuListener)
        binding.reservationLayout.setOnClickListener(slideMenuListener)
        binding.favoriteIcon.setOnClickListener(slideMenuListener)
        binding.favoriteLayout.setOnClickListener(slideMenuListener)
        binding.favoriteText.setOnClickListener(slideMenuListener)
        binding.profileBasicInfoLayout.setOnClickListener(slideMenuListener)
        binding.otherDetailLabel.setOnClickListener(slideMenuListener)
        binding.hotelInfo.setOnClickListener(slideMenuListener)
        binding.hotelNameLabel.setOnClickListener(slideMenuListener)
        binding.roomNoLabel.setOnClickListener(slideMenuListener)
        binding.checkOutLabel.setOnClickListener(slideMenuListener)
        binding.editButton.setOnClickListener(slideMenuListener)
        binding.ivProfileImage.setOnClickListener(slideMenuListener)

        // invitation Code
        binding.invitationCodeIcon.setOnClickListener(slideMenuListener)
        binding.invitationCodeLayout.setOnClickListener(this)
        binding.invitationCodeText.setOnClickListener(slideMenuListener)
        binding.reservationCount.setOnClickListener(slideMenuListener)

        //my reservation
        binding.reservationText.setOnClickListener(slideMenuListener)
        binding.reservationIcon.setOnClickListener(slideMenuListener)
        binding.reservationLayout.setOnClickListener(slideMenuListener)

        // my preference
        binding.myPreferenceIcon.setOnClickListener(slideMenuListener)
        binding.myPreferenceLayout.setOnClickListener(slideMenuListener)
        binding.myPreferenceText.setOnClickListener(slideMenuListener)

        // my Collection
        binding.myCollectionLayout.setOnClickListener(slideMenuListener)
        binding.myCollectionIcon.setOnClickListener(slideMenuListener)
        binding.myCollectionText.setOnClickListener(slideMenuListener)

        //mAppSetting layout
        binding.appSettingIcon.setOnClickListener(slideMenuListener)
        binding.appSettingLayout.setOnClickListener(slideMenuListener)
        binding.appSettingText.setOnClickListener(slideMenuListener)

        //about us Layout
        binding.aboutStaytusIcon.setOnClickListener(slideMenuListener)
        binding.aboutStaytusLayout.setOnClickListener(slideMenuListener)
        binding.aboutStaytusText.setOnClickListener(slideMenuListener)

        //sign out Layout
        binding.signOutIcon.setOnClickListener(slideMenuListener)
        binding.signOutLayout.setOnClickListener(slideMenuListener)
        binding.signOutText.setOnClickListener(slideMenuListener)
        binding.editButton.setOnClickListener(slideMenuListener)

        binding.ivEdit.setOnClickListener(slideMenuListener)
        binding.profilePicLayout.setOnClickListener(slideMenuListener)
        binding.ivProfileImage.setOnClickListener(slideMenuListener)
        binding.userNameLabel.setOnClickListener(slideMenuListener)
        binding.otherDetailLabel.setOnClickListener(slideMenuListener)
        binding.hotelInfo.setOnClickListener(slideMenuListener)
        binding.hotelNameLabel.setOnClickListener(slideMenuListener)
        binding.roomNoLabel.setOnClickListener(slideMenuListener)
        binding.checkOutLabel.setOnClickListener(slideMenuListener)

        binding.shareProfileIcon.setOnClickListener(slideMenuListener)
        binding.shareProfileLayout.setOnClickListener(slideMenuListener)
        binding.shareProfileText.setOnClickListener(slideMenuListener)

        // The host can register further views under the root; those reach the final else branch of
        // onClick unless they match a group.
        if (hostActivity != null) {
            hostActivity!!.setOtherOnClickListeners(binding.root, slideMenuListener)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            hostActivity = context
        }
    }


    /**
     * With a feed result, the reservation row shows and the no-hotel notice hides, while hotelInfo
     * keeps whatever visibility checkForProfileDetails sets. Without one, the hotel and
     * reservation sections hide and the notice shows.
     */
    fun updateConnectedHotel() {
        val mAsFeedResult = AppUtils.getFeedResult()
        if (mAsFeedResult != null) {
            val hotel = AppUtils.getFeedResult()
            val hasLogin =
                hotel != null && hotel.ticketing != null && hotel.ticketing.isEnabled

            binding.reservationLayout.visibility = View.VISIBLE
            binding.noHotelInfo.visibility = View.GONE

        } else {
            binding.hotelInfo.visibility = View.GONE
            binding.reservationLayout.visibility = View.GONE
            binding.noHotelInfo.visibility = View.VISIBLE
        }

        // The reservation count badge is hidden in both branches.
        binding.reservationCount.visibility = View.GONE
    }

    /**
     * Views are matched by identity, group by group, and the first matching group wins. A view in
     * no group only closes the slide.
     */
    override fun onClick(view: View) {

        if (view === binding.invitationCodeIcon || view === binding.invitationCodeText || view === binding.invitationCodeLayout) {
            Log.d("MAS", "onClick")
            hostActivity?.openInvitationPage()
        } else if (view === binding.reservationCount || view === binding.reservationIcon || view === binding.reservationText || view === binding.reservationLayout) {
            Log.d("MAS", "onClick")
            hostActivity?.loadMyReservationList()
        } else if (view === binding.myPreferenceIcon || view === binding.myPreferenceText || view === binding.myPreferenceLayout) {
            hostActivity?.openPreferencePagerScreen()
        } else if (view === binding.appSettingIcon || view === binding.appSettingText || view === binding.appSettingLayout) {
            hostActivity?.openNotificationFragment()
        } else if (view === binding.aboutStaytusIcon || view === binding.aboutStaytusText || view === binding.aboutStaytusLayout) {
            hostActivity?.openAboutFragment()
        } else if (view === binding.signOutIcon || view === binding.signOutText || view === binding.signOutLayout) {
            hostActivity?.openSignOutScreen()
        } else if (view === binding.editButton || view === binding.ivEdit || view === binding.profilePicLayout || view === binding.ivProfileImage || view === binding.userNameLabel
            || view === binding.otherDetailLabel || view === binding.profileBasicInfoLayout
            || view === binding.hotelInfo || view === binding.hotelNameLabel || view === binding.roomNoLabel || view === binding.checkOutLabel) {
            hostActivity?.openLoginMethodFragment(LoginType.ROOM_NUMBER, false, null, false)
        } else if (view === binding.shareProfileIcon || view === binding.shareProfileLayout || view === binding.shareProfileText) {
            // Builds a ChatUser from the host's cached image and name plus the uuid and user name
            // from AppUtils. It then opens the guest detail view and closes the slide.
            val chatUserModel = ChatUser()
            chatUserModel.userUuid = AppUtils.userUuid
            chatUserModel.profileImage =
                if (hostActivity != null) hostActivity!!.profileImageData else null
            chatUserModel.name = if (hostActivity != null) hostActivity!!.userName else null
            chatUserModel.handlerName = AppUtils.getUserName(activity)
            // The local val holds one reference, so both calls go to the same host even if the
            // field changes.
            val hostActivity = hostActivity
            hostActivity?.loadGuestDetail(chatUserModel)
            hostActivity?.toggleSlideView(false)
        } else if (view === binding.myCollectionIcon || view === binding.myCollectionText || view === binding.myCollectionLayout) {
            val hostActivity = hostActivity
            hostActivity?.loadMyCollectionPage()
            hostActivity?.toggleSlideView(false)
        } else if (view === binding.favoriteIcon || view === binding.favoriteText || view === binding.favoriteLayout) {
            val hostActivity = hostActivity
            hostActivity?.loadMyFavPage()
            hostActivity?.toggleSlideView(false)
        } else {
            if (hostActivity != null) hostActivity!!.toggleSlideView(false)
        }
    }

    /**
     * Both this and enableUpdateInfo make the same call as the edit group in onClick, and both
     * throw if no host is attached.
     */
    private fun enableOtherInfo() {
        hostActivity!!.openLoginMethodFragment(LoginType.ROOM_NUMBER, false, null, false)
    }

    private fun enableUpdateInfo() {
        hostActivity!!.openLoginMethodFragment(LoginType.ROOM_NUMBER, false, null, false)
    }

    /**
     * Stores the new image URL here and on the host. It does not redraw; the next
     * checkForProfileDetails reads it back from the host.
     */
    fun updateProfileData(data: ProfileImageData) {
        profileImageData = data.profileImage
        hostActivity!!.profileImageData=profileImageData
        Log.d("MAS", "updateProfileData child setting called")
    }

    /**
     * Refreshes every profile field in order: image, email validity, login message, room flag,
     * then the hotel, room and checkout section, and finally the language and login line.
     */
    private fun checkForProfileDetails() {
        profileImageData = hostActivity!!.profileImageData
        if (!TextUtils.isEmpty(profileImageData)) {
            // Both listener callbacks return false, so Glide still places the loaded or error
            // drawable into the view. On success a circular background is also set.
            Glide.with(requireActivity())
                .load(profileImageData)
                .apply(RequestOptions.circleCropTransform())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.ivProfileImage.setImageResource(R.drawable.ic_profile)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.ivProfileImage.setBackgroundResource(R.drawable.circle_profile_bg)
                        return false
                    }
                })
                .into(binding.ivProfileImage)
        } else {
            binding.ivProfileImage.setImageResource(R.drawable.ic_profile)
        }
        //Email id section
        val accountInfo = StayTusCacheUtils.getUserAccountInfo(activity)
        // Reset to empty first, so an account missing from the cache leaves no stale email from an
        // earlier call.
        emailId = ""
        if (accountInfo != null) {
            emailId = accountInfo.email
        }
        isValidEmailId = if (!TextUtils.isEmpty(emailId)) !emailId?.contains(
            FB_AUTO_GENERATED_EMAIL
        )!! else false

        //OTHER DETAIL SECTION
        val loginDetailMessage = getLoginDetailMessage(emailId, UserPreferences.getLoginType(activity))

        val hotel = AppUtils.getHotel(AppUtils.getHotelId())
        // When the hotel lookup returns null, isRoomNumberEnabled keeps its value from the
        // previous call.
        if (hotel != null) {
            isRoomNumberEnabled = hotel.isRoomNumberEnabled
        }

        //checkOut Section
        val feedResult = AppUtils.getFeedResult()
        // This local value is compared with 2102400L in the fallback branch below.
        val mCheckOutTime = UserPreferences.getCheckOutTime(activity)
        val location = StayTusCacheUtils.getState(activity)
        val state = LocationState.getValue(location)
        mUsername = UserPreferences.getUserName(activity)
        binding.userNameLabel.text = mUsername ?: ""
        mRoomNumber = AppUtils.getSavedRoomNo(activity)
        Log.d("MAS", "getSavedRoomNo settings:" + mRoomNumber)
        Log.d(
            "MAS",
            "getSavedRoomNo settings1:" + mRoomNumber + ":" + (feedResult != null)
        )
        // The hotel, room and checkout section is filled only when a feed result exists; otherwise
        // the whole block is hidden.
        if (feedResult != null) {
            Log.d(
                "MAS",
                "getSavedRoomNo settings1.1:" + mRoomNumber + ":" + isRoomNumberEnabled
            )
            // When room numbers are disabled, the label keeps whatever text it already had.
            if (isRoomNumberEnabled) {

                Log.d("MAS", "getSavedRoomNo settings2:" + mRoomNumber)
                if (!TextUtils.isEmpty(mRoomNumber)) {
                    Log.d("MAS", "getSavedRoomNo settings3:" + mRoomNumber)
                    binding.roomNoLabel.text = "Room " + mRoomNumber
                } else {
                    Log.d("MAS", "getSavedRoomNo settings4:" + mRoomNumber)
                    binding.roomNoLabel.text = "No room #"
                }
            }
            var checkOutText = ""
            val checkOutDate = AppUtils.getCheckOutTime(activity)
            Log.d("MAS", "checkOutDate:" + checkOutDate)
            // A stored checkout string takes priority. The millisecond value from preferences is
            // used only when that string is empty.
            if (!TextUtils.isEmpty(checkOutDate)) {
                // Any string containing "9999" is shown as "I Live Here" without being parsed.
                if (checkOutDate.contains("9999")) {
                    checkOutText += "I Live Here" + "<br/>"
                } else {
                    try {
                        val checkoutDate = mCheckoutServerDateFormat.parse(checkOutDate)
                        val calendar = Calendar.getInstance()
                        // The cutoff is this time yesterday. If it is now 10:00, a checkout at
                        // 12:00 yesterday is still shown, but one at 09:00 yesterday leaves the
                        // text empty and hides the label.
                        calendar.add(Calendar.DATE, -1)
                        if (!checkoutDate.before(calendar.time)) {
                            if (mDateFormat == null) mDateFormat = hostActivity!!.dateFormat
                            val checkOutInfo = mDateFormat!!.format(checkoutDate)
                            if (!TextUtils.isEmpty(checkOutInfo)) {
                                Log.d("MAS", "checkoutInfo 3")
                                checkOutText += "Check out $checkOutInfo" + "<br/>"
                                initCheckOutDetail(checkoutDate)
                            } else {
                                Log.d("MAS", "checkoutInfo 4")
                                initCheckOutDetail(checkoutDate)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!TextUtils.isEmpty(checkOutText)) {
                    // Html.fromHtml turns each "<br/>" into a line break.
                    binding.checkOutLabel.text = Html.fromHtml(checkOutText)
                    binding.checkOutLabel.visibility = View.VISIBLE

                } else {
                    binding.checkOutLabel.visibility = View.GONE
                }

            } else {
                mInitCheckOutTime = UserPreferences.getCheckOutDate(activity)
                Log.d("MAS", "LOGIN METHOD CHECK OUT TIME:" + mInitCheckOutTime)
                var checkOutDetailDate: Date? = null
                var checkOutDate1 = ""
                // A value of 0 or 1 counts as unset, so checkOutDate1 stays empty and no date line
                // appears.
                if (mInitCheckOutTime > 1) {
                    checkOutDetailDate = Date()
                    checkOutDetailDate.time = mInitCheckOutTime
                    if (mDateFormat == null) mDateFormat = hostActivity!!.dateFormat
                    checkOutDate1 = mDateFormat!!.format(checkOutDetailDate)
                }
                Log.d("MAS", "checkoutInfo")
                // A stored checkout value equal to 2102400L shows "I Live Here" whatever date is
                // saved.
                if (mCheckOutTime == 2102400L) {
                    Log.d("MAS", "checkoutInfo 1")
                    checkOutText += "I Live Here" + "<br/>"
                } else {
                    Log.d("MAS", "checkoutInfo 2")
                    if (!TextUtils.isEmpty(checkOutDate1)) {
                        Log.d("MAS", "checkoutInfo 3")
                        checkOutText += "Check out $checkOutDate1" + "<br/>"
                        initCheckOutDetail(checkOutDetailDate)

                    } else {
                        Log.d("MAS", "checkoutInfo 4")
                        initCheckOutDetail(checkOutDetailDate)
                    }

                }
                if (!TextUtils.isEmpty(checkOutText)) {
                    binding.checkOutLabel.text = Html.fromHtml(checkOutText)
                    binding.checkOutLabel.visibility = View.VISIBLE

                } else {
                    binding.checkOutLabel.visibility = View.GONE
                }
            }

            // String concatenation turns the name into a String before it is set on the label.
            binding.hotelNameLabel.text = "" + AppUtils.getHotelName()
            binding.hotelInfo.visibility = View.VISIBLE
        } else {
            binding.hotelInfo.visibility = View.GONE
        }

        var message = getPreferredLanguage() + "<br/>"
        message += "Account verified via $loginDetailMessage"
        binding.otherDetailLabel.text = Html.fromHtml(message)
    }

    /**
     * Falls back to "en" when nothing is saved. The list lookup relies on Language's equals for a
     * probe holding only the code, and the method returns an empty string when there is no match.
     */
    private fun getPreferredLanguage(): String {
        var preferredLangCode = UserPreferences.getSelectedLang(activity)
        if (TextUtils.isEmpty(preferredLangCode)) preferredLangCode = "en"
        val languageModelBean = AppUtils.getLanguageList(activity)
        val languageList = languageModelBean.languageList
        val selectedLang = Language()
        selectedLang.code = preferredLangCode
        var indexOf = -1
        if (languageList != null) indexOf = languageList.indexOf(selectedLang)
        var message = ""
        if (indexOf != -1) {
            val language = (if (languageList != null) languageList[indexOf] else null) ?: Language()
            message += language.name
        }
        return message
    }

    /**
     * A null date makes Calendar.setTime throw; the exception is caught and printed here.
     */
    private fun initCheckOutDetail(date: Date?) {
        try {
            val now: Calendar = Calendar.getInstance()
            now.time = date

            val newTime: Calendar = Calendar.getInstance()
            newTime[Calendar.HOUR_OF_DAY] = 2
            newTime[Calendar.MINUTE] = 0
            newTime[Calendar.SECOND] = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getLoginDetailMessage(emailId: String?, loginType: Int): String {
        var loginDetailMessage = "\n$emailId"
        if (loginType == RegisterType.FACEBOOK.type) {
            loginDetailMessage = if (isValidEmailId) """
     Facebook
     $emailId
     """.trimIndent() else "Facebook"
        } else if (loginType == RegisterType.GMAIL.type) {
            loginDetailMessage = if (isValidEmailId) """
     Google
     $emailId
     """.trimIndent() else "Google"
        } else if (loginType == RegisterType.TWITTER.type) {
            loginDetailMessage = if (isValidEmailId) """
     Twitter
     $emailId
     """.trimIndent() else "Twitter"
        } else if (loginType == RegisterType.WECHAT.type) {
            loginDetailMessage = if (isValidEmailId) """
     WeChat
     $emailId
     """.trimIndent() else "WeChat"
        } else if (loginType == RegisterType.PHONE.type) {
            // Phone logins show the stored number instead of any email, whatever isValidEmailId
            // holds.
            val phoneNo = UserPreferences.getPhoneNo(context)
            loginDetailMessage = "Phone Number $phoneNo"
        }
        return loginDetailMessage
    }

}
