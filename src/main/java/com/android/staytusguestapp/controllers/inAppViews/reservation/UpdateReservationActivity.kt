/*
 * Shows one reservation's details and lets the guest edit it, cancel it or close the screen.
 * onCreate reads the reservation and flags from the Intent and wires the UpdateReservationModel
 * LiveData observers. init either switches to the completed-view buttons or asks the view model to
 * reload the reservation by id. Each non-null ReservedDetail the model emits replaces
 * reservationDetails and re-runs bindData, which rebuilds every label and the action-button
 * visibility from that one field. Cancelling goes through a confirmation dialog into cancel(),
 * whose loader is dismissed by the error, success or cancel-success observer.
 */
package com.android.staytusguestapp.controllers.inAppViews.reservation

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.reservation.model.UpdateReservationModel
import com.android.staytusguestapp.customViews.popups.CancelDialog
import com.android.staytusguestapp.customViews.popups.InformationPopup
import com.android.staytusguestapp.databinding.ActivityUpdateReservationBinding
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.models.directory.ReservedDetail
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler
import com.android.staytusguestapp.utils.directoryUtils.EDNHandler
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.google.gson.Gson
import java.text.DateFormat
import java.text.SimpleDateFormat

class UpdateReservationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUpdateReservationBinding
    /**
     * Only source bindData reads; it is set from the Intent extra, replaced by each model
     * emission, and its status is changed locally after a successful cancel.
     */
    var reservationDetails: ReservedDetail? = null
    lateinit  var viewModel: UpdateReservationModel
    var isFromChatScreen:Boolean=false
    var mRoomNumber:String?=null
    var mHotelUuid:String?=null
    /**
     * When true, init skips the server reload and shows the completed button layout instead of the
     * normal one.
     */
    var isReservationCompletedView=false
    var outlet: EDNOutlet? = null
    var outletName:String?=null
    var mUsername:String?=null
    var guestName:String? = null
    /**
     * bindData parses the server date with the first pattern and re-renders it with the second; no
     * Locale is passed, so both use the device default.
     */
    var serverDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    var dateFormat: DateFormat = SimpleDateFormat("EEE MMM dd, yyyy")
    var dateString:String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_reservation)
        // A missing extra leaves this null, and bindData then blanks the labels instead of
        // failing.
        reservationDetails = intent.getSerializableExtra("key_guest_reservation") as ReservedDetail?
        isFromChatScreen=intent.getBooleanExtra("isFromChatScreen",false)
        viewModel = ViewModelProvider(this).get(UpdateReservationModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        isReservationCompletedView=intent.getBooleanExtra("key_show_reservation_completed",false)
        mHotelUuid= AppUtils.getCurrentHotelUuid()
        mUsername=UserPreferences.getUserName(this)
        mRoomNumber=AppUtils.getSavedRoomNo(this)
        // init must run after viewModel, mUsername and mRoomNumber are set, because it calls
        // viewModel.getReservation and then bindData, which reads those fields.
        init()

        // Dismissing here clears the loader that cancel() showed, so a failed request does not
        // leave the spinner up.
        viewModel.mError.observe(this) {
            ScreenUtils.dismissLoader()
            showMsg("Error",it)
        }
        // Null emissions are ignored, so whatever was already bound stays on screen.
        viewModel.mReservedDetail.observe(this) { it ->
            if(it!=null){
                reservationDetails = it
                bindData()
            }

        }
        viewModel.mSuccess.observe(this){
            ScreenUtils.dismissLoader()
            showMsg("Success","Reservation cancelled")

        }
        // The status is set locally instead of refetching; re-binding with "Cancelled" hides the
        // update, cancel and edit buttons.
        viewModel.mCancelSuccess.observe(this){
            ScreenUtils.dismissLoader()
            reservationDetails?.status="Cancelled"
            bindData()
            val chatUuid = reservationDetails?.guest?.chat_uuid
            if (!TextUtils.isEmpty(chatUuid)) {
                showUpdateReservation()
            }
            showMsg("Success","Successfully cancelled reservation")


        }
        // Any emission closes the screen, whatever value it carries.
        viewModel.mAction.observe(this){
            finish()
        }
        Log.d("MAS","UpdateReservationActivity:"+Gson().toJson(reservationDetails))

    }

    private fun init(){
        if(isReservationCompletedView){
            binding.buttonLayoutCompleted.visibility= View.VISIBLE
            binding.buttonLayoutView.visibility=View.GONE
        }else{
            // Prefers id over reservation_id here, while cancel() checks them in the opposite
            // order.
            var id=reservationDetails?.id ?: reservationDetails?.reservation_id;
            viewModel.getReservation(id)
        }


        binding.buttonEditReservation.setOnClickListener {

            // Passes the current reservation under the same key this screen reads, so the edit
            // screen receives the data shown here.
            val intent = Intent(this, AddReservationActivity::class.java).apply {
                putExtra(
                    "key_guest_reservation",
                    reservationDetails
                )
            }
            startActivity(intent)
            this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
        }
        binding.buttonCancelReservation.setOnClickListener {
            loadUpdatePopup(false)
        }
        binding.buttonDone.setOnClickListener {
            // An Intent with no extras lets the caller tell Done apart from Update, which adds
            // UPDATE_RESERVATION_CLICK = true.
            setResult(AppCompatActivity.RESULT_OK,Intent())
            finish()
        }

        binding.buttonUpdateReservation.setOnClickListener {
            var data=Intent()
            data.putExtra("UPDATE_RESERVATION_CLICK", true)
            setResult(AppCompatActivity.RESULT_OK,data)
            finish()
        }

        // Binds the Intent data at once; it is bound again when the model delivers the reloaded
        // reservation.
        bindData()


    }
    /**
     * Builds the main label line by line: user name, room number if saved, outlet name if found,
     * formatted date plus time, then inventory bullets or a party size. Notes, creator and status
     * are set separately, and a null reservation clears the labels.
     */
    private fun bindData(){
        var createdByStaffLabel:String= ""
        if(reservationDetails!=null){
            Log.d("MAS", "bindData reservationDetails:" + Gson().toJson(reservationDetails))
            var guest = reservationDetails?.guest

            Log.d("MAS", "bindData reservationDetails mUsername:" + mUsername)

            var userName= this.mUsername ?: ""
            if(!TextUtils.isEmpty(mRoomNumber)){
                userName="$userName\n$mRoomNumber"
            }

            Log.d("MAS", "bindData reservationDetails:" + userName+":"+isReservationCompletedView)
            val mEdnHandler: EDNHandler? =
                EDNHandler.getInstance(application, false)
            var outlet: EDNOutlet? = null
            if (mEdnHandler != null) {
                outlet = mEdnHandler.getOutlet(reservationDetails?.outlet_uuid)
            }
            this.outlet = outlet

            var name= ""
            if(this.outlet!=null) {
                name = "${this.outlet?.name}"+"\n"
                outletName=this.outlet?.name
            }

            // The raw server value is kept as a fallback, so a parse exception leaves the
            // unformatted date on screen.
            dateString=reservationDetails?.date
            try {
                var date = serverDateFormat.parse(reservationDetails?.date)
                dateString=dateFormat.format(date)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            var reservationDateAndTime=name+""+dateString+", ";

            var outletReservationTime=reservationDetails?.time
            // Keeps the first five characters, so "19:30:00" becomes "19:30". Strings of four or
            // fewer characters are kept whole, and null becomes an empty string.
            outletReservationTime= if (outletReservationTime==null ||outletReservationTime.length<=4) "${outletReservationTime ?: ""}" else "${outletReservationTime.subSequence(0,5)}"
            reservationDateAndTime+=outletReservationTime
            var reservationTime=""

            var partyOfCountLable=""
            // Each inventory adds a bullet line such as "• Patio 4-Seater". Without inventories,
            // the covers count is shown via getCover instead.
            if(reservationDetails?.inventories!=null && reservationDetails!!.inventories!!.size>0){
                for(inventory in reservationDetails!!.inventories!!){
                    reservationTime+="\n"
                    reservationTime+="\u2022 " +" ${inventory.name} ${inventory.quantity}-Seater"
                }
                reservationDateAndTime+=reservationTime
            }
            else{
                // Null covers count as 0, giving "Party of 0".
                var partyOfCount=reservationDetails?.covers ?: 0
                partyOfCountLable=getCover(partyOfCount!!)
                reservationDateAndTime+="\nParty of $partyOfCountLable"
            }

            binding.tvReservationDetail.text = userName + "\n" + reservationDateAndTime

            //Reservation Notes
            var notes = ""+ reservationDetails?.special_request_note
            // The concatenation above turns a null note into the text "null", so that string is
            // treated as empty too.
            if (TextUtils.isEmpty(notes) || notes == "null") {
                binding.reservationNoteDetail.visibility = View.GONE
                binding.reservationNotes.visibility = View.GONE
                binding.reservationNoteDetail.text = ""
            } else {
                binding.reservationNoteDetail.text = notes
                binding.reservationNoteDetail.visibility = View.VISIBLE
                binding.reservationNotes.visibility = View.VISIBLE
            }


            // Precedence: top-level created_by_type first, then createdBy.type; matches ignore
            // case. Staff shows the socket user's nickname over "Staff", or just "Staff" if the
            // user is not found. Guest reuses userName, including the room line. With no match the
            // label stays empty.
            var createdBy=reservationDetails?.createdBy
            if (!TextUtils.isEmpty(reservationDetails?.created_by_type)
                && reservationDetails?.created_by_type.equals("Staff", true)) {
                var staff =
                    SocketUserListUpdateHandler.getInstance().getUser(reservationDetails?.staff_uuid, mHotelUuid, "")
                createdByStaffLabel = if (staff != null) staff.nickName + "\nStaff" else "Staff"

            } else if (!TextUtils.isEmpty(createdBy?.type)
                && createdBy?.type.equals("Staff", true)
            ) {
                var staff =
                    SocketUserListUpdateHandler.getInstance().getUser(createdBy?.staff_uuid, mHotelUuid, "")
                createdByStaffLabel = if (staff != null) staff.nickName + "\nStaff" else "Staff"
            }
            else if(!TextUtils.isEmpty(reservationDetails?.created_by_type)&& reservationDetails?.created_by_type.equals("Guest", true)){
                createdByStaffLabel=userName
            }
            else if(!TextUtils.isEmpty(createdBy?.type)
                && createdBy?.type.equals("Guest", true)){
                createdByStaffLabel=userName
            }



            //Reservation By
            binding.reservationByDetail.text = createdByStaffLabel

            //Status
            binding.reservationStatusDetail.text = reservationDetails?.status + ""
            setStautusColor()

            // The comparison is case-sensitive. Nothing in bindData makes these buttons visible
            // again once hidden.
            if(reservationDetails?.status?.equals("Cancelled") == true){
                binding.buttonUpdateReservation.visibility=View.GONE
                binding.buttonCancelReservation.visibility=View.GONE
                binding.buttonEditReservation.visibility=View.GONE
            }

        }else{
            // Clears the labels so no stale text remains when there is no reservation.
            Log.d("MAS","reservationDetails:null")

            binding.reservationByDetail.text = createdByStaffLabel
            binding.reservationStatusDetail.text = ""
            binding.tvReservationDetail.text = ""

        }

    }

    /**
     * Pads 1 to 9 with a leading zero: 5 gives "05", 12 gives "12", and 0 gives "0".
     */
    fun getCover(cover:Int): String{
        if(cover==0){
            return ""+cover
        }
        return  if (cover <= 9) "0$cover" else "$cover"
    }
    /**
     * Same trimming as the inline logic in bindData: "19:30:00" gives "19:30", "9:00" stays
     * "9:00", and null gives "".
     */
    fun getOutletReservationTime(time:String?): String{

        if (time == null) {
            return ""
        }
        var reservationTime = ""
        if (time.length > 4) {
            reservationTime = "${time.substring(0, 5)}"
        } else {
            reservationTime = time
        }
        return  reservationTime
    }
    /**
     * Comparisons are case-sensitive; only "Confirmed" turns green, and any other non-null status
     * gets the warning color. The !! calls are guarded by the null check above.
     */
    private fun setStautusColor(){
        if(reservationDetails?.status!=null){
            var colorId= when {
                reservationDetails?.status?.equals("Cancelled",false)!! -> {
                    R.color.feedback_warning
                }
                reservationDetails?.status?.equals("Confirmed",false)!! -> {
                    R.color.confirm_green
                }
                else -> {
                    R.color.feedback_warning
                }
            }
            var color: Int = ContextCompat.getColor(this, colorId)
            binding.reservationStatusDetail.setTextColor(color)
        }
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Both buttons route here, and it always opens the cancel confirmation regardless of the
     * argument.
     */
    private fun loadUpdatePopup(isEdit: Boolean) {

        showCancelConfirmationPopup()
    }

    /**
     * An empty id shows an error and returns before the loader is shown. Without an activity uuid,
     * the reservation is cancelled through its outlet; otherwise it is cancelled as an activity,
     * preferring reservationDetails.id.
     */
    private fun cancel(){
        var id=reservationDetails?.reservation_id ?: reservationDetails?.id;
        if(TextUtils.isEmpty(id)){
            showMsg("Error","Id is null")
            return
        }
        ScreenUtils.showLoader(this)
        if(TextUtils.isEmpty(reservationDetails?.activitUuid)){
            viewModel.cancel(reservationDetails?.outlet_uuid,id,)
        }else{
            viewModel.cancelActivity(reservationDetails?.activitUuid,reservationDetails?.id ?: id)
        }

    }

    private fun loadChatPage(msg: String) {
        Log.d("MAS","onCancelSuccess 2")

    }



    /**
     * Runs on the UI thread so it is safe to call from any thread; both button labels are null, so
     * the popup carries only a title and message.
     */
    private fun showMsg(tittle:String,msg:String?){
        runOnUiThread {
            val alertPopup =InformationPopup.newInstance(
                this,
                InformationPopUpForm(tittle, msg, null, null)
            )
            alertPopup.show()
        }

    }
    private fun showUpdateReservation(){
    }
    /**
     * Only Yes triggers cancel(); No and dismissal do nothing, leaving the reservation unchanged.
     */
    private fun showCancelConfirmationPopup() {
        val infoPopUpForm = InformationPopUpForm(
            this.getString(R.string.confirm),
            this.getString(R.string.confirm_reservation_cancel),
            this.getString(R.string.yes),
            this.getString(R.string.no),
            object : InformationPopUpInterface {
                override fun onPositiveButtonClicked() {
                    cancel()
                }

                override fun onNegativeButtonClicked() {

                }

                override fun onDismiss() {

                }

            }
        )
        CancelDialog(this@UpdateReservationActivity, infoPopUpForm).show()
    }


}
