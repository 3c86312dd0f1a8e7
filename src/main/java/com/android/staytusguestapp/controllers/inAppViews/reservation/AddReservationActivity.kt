/*
 * Runs a booking screen where a guest picks a date, a party size or inventory items, and a time
 * slot for an outlet or activity, then confirms to create or update a reservation. onCreate
 * resolves the outlet, activity and any existing reservation from intent extras, hands them to
 * AddReservationModel, and observes its LiveData; each response dismisses the loader and rebuilds
 * the slot grid. The choices live in activity fields (selectedDate, peopleCount, selectedSlot,
 * inventoryToAdd). Next needs a slot, builds a CreateReservation draft and shows the confirmation
 * layout, whose reserve button sends the draft to the view model. A success opens
 * UpdateReservationActivity, and onActivityResult then resets, re-enters update mode or finishes.
 */
package com.android.staytusguestapp.controllers.inAppViews.reservation

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.login.EditProfileActivity
import com.android.staytusguestapp.controllers.inAppViews.reservation.model.AddReservationModel
import com.android.staytusguestapp.customViews.flexbox.FlexDirection
import com.android.staytusguestapp.customViews.flexbox.FlexboxLayoutManager
import com.android.staytusguestapp.customViews.flexbox.JustifyContent
import com.android.staytusguestapp.customViews.popups.InformationPopup
import com.android.staytusguestapp.databinding.ActivityAddReservationBinding
import com.android.staytusguestapp.models.directory.CountrySms
import com.android.staytusguestapp.models.directory.CreateReservation
import com.android.staytusguestapp.models.directory.EDNActivity
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.models.directory.Inventory
import com.android.staytusguestapp.models.directory.ReservedDetail
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.DeepLinkUtlits
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.directoryUtils.EDNHandler
import com.android.staytusguestapp.utils.directoryUtils.InventoryListAdapter
import com.android.staytusguestapp.utils.directoryUtils.ReservationTimeListAdapter
import com.android.staytusguestapp.utils.directoryUtils.ReservationTimeNewListAdapter
import com.android.staytusguestapp.utils.generalUtils.DateUtils
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.garlelor.android.models.reservation.BookableNew
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Serves as the click handler for the slot adapter (onTimeClick) and for the inventory adapter
 * (selection, deselection, count and selectedInventory), so both adapters write straight into this
 * activity's fields.
 */
class AddReservationActivity : AppCompatActivity(),
    ReservationTimeNewListAdapter.ReservationTimeClickHandler,
    InventoryListAdapter.InverntoryUpdateHandler {
    private lateinit var binding: ActivityAddReservationBinding
    lateinit var viewModel: AddReservationModel
    /**
     * The chosen slot time string; while it is null the Next button does nothing.
     */
    var selectedSlot: String? = null
    /**
     * Set to now by initFirstView when still null; initUpdateView and the date picker replace it
     * later.
     */
    var selectedDate: Calendar? = null
    /**
     * Party size sent as covers; starts at 2 and the minus button never takes it below 1.
     */
    var peopleCount = 2
    /**
     * Gives the short weekday prefix that updateDate shows for days other than today.
     */
    var weekFormat: DateFormat = SimpleDateFormat("EEE")
    var dateFormat: DateFormat = SimpleDateFormat("dd MMM yyyy")
    var mUsername: String? = null
    var mRoomNumber: String? = null
    /**
     * Request codes that onActivityResult uses to tell the profile editor result from the booking
     * result screen.
     */
    val UPDATE_GUEST = 1001
    val LOAD_UPDATE_PAGE = 1002
    /**
     * Only one slot adapter is used per rebuild: the new one when bookableDataNew is set, the old
     * one for plain outlet bookables.
     */
    private var mTimeListAdapterOld: ReservationTimeListAdapter? = null
    private var mTimeListAdapterNew: ReservationTimeNewListAdapter? = null
    /**
     * Draft built by createReservation() on Next and sent by the reserve button.
     */
    var createReservation: CreateReservation? = null
    var guestReservation: ReservedDetail? = null
    var isUpdate = false
    var isFromChatScreen = false
    var outlet: EDNOutlet? = null
    var activity: EDNActivity? = null
    var outletId: String? = null
    var activityId: String? = null
    var bookableDataNew: BookableNew? = null
    /**
     * Stays null until the bookable uses the inventory mechanism; the inventory callbacks change
     * nothing while it is null.
     */
    var inventoryToAdd: ArrayList<Inventory>? = null
    var inventoryListAdapter: InventoryListAdapter? = null
    var selectGuestPageLaunch = false
    /**
     * While true, the three inventory callbacks return at once; updateData sets it back to false
     * 2000 ms after restoring a saved selection.
     */
    var testing: Boolean = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_reservation)
        // Falls back to a bare EDNOutlet that holds only the uuid, so later code still has an
        // outlet id when the handler has no matching outlet.
        if (intent.hasExtra("OUTLET_DETAIL")) {
            outletId = intent.getStringExtra("OUTLET_DETAIL")
            outlet = EDNHandler.getInstance(this, false)?.getOutlet(outletId)
            if (outlet == null) {
                outlet = EDNOutlet()
                outlet?.uuid = outletId
            }
        }

        // The handler's current activity gives the outlet only when its uuid matches the extra.
        if (intent.hasExtra("activity-uuid")) {
            activityId = intent.getStringExtra("activity-uuid")
            activity = EDNHandler.getInstance(this, false)?.activity
            if (activity != null && activity?.getUuid().equals(activityId)) {
                outletId = activity?.getOutlet()?.uuid
                outlet = EDNHandler.getInstance(this, false)?.getOutlet(outletId)
                if (outlet == null) {
                    outlet = EDNOutlet()
                    outlet?.uuid = outletId
                }
            }
        }

        // An existing reservation switches the screen to update mode; this block runs last, so its
        // outlet replaces any outlet from the two blocks above, and the fallback also keeps the
        // name for the summary text.
        if (intent.hasExtra("key_guest_reservation")) {
            isUpdate = true
            binding.tvPageHeader.setText(getString(R.string.update_reservation))
            guestReservation =
                intent.getSerializableExtra("key_guest_reservation") as ReservedDetail?
            outlet =
                EDNHandler.getInstance(this, false)?.getOutlet(guestReservation?.outlet_uuid)
            if (outlet == null) {
                outlet = EDNOutlet()
                outlet?.uuid = guestReservation?.outlet_uuid
                outlet?.name = guestReservation?.outlet_name
            }
        }

        // Must run after the extras are resolved, because the factory gets the outlet, activity
        // and reservation found above.
        val factory = AddReservationModel.Factory(application, outlet, activity, guestReservation)
        viewModel = ViewModelProvider(this, factory)[AddReservationModel::class.java]

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Plain outlet bookables arrived, so the grid is rebuilt from mBookablesData.
        viewModel.mBookablesData?.observe(this) {
            ScreenUtils.dismissLoader()
            initRecycleView()
        }

        // The created or updated reservation is kept before loadReservationSuccess so the result
        // screen receives the server's copy.
        viewModel.mCreateReservationData?.observe(this) {
            ScreenUtils.dismissLoader()
            guestReservation = it
            loadReservationSuccess()

        }

        // bookableDataNew is set before updateViewOnInventory because that method reads its
        // mechanism; updateData then restores an existing reservation's items and time.
        viewModel.mBookableNew?.observe(this) {
            bookableDataNew = it
            ScreenUtils.dismissLoader()
            updateViewOnInventory(false)
            updateData()
        }
        viewModel.countriesList.observe(this) {
            loadCountryList(it)
        }
        viewModel.mError.observe(this) {
            ScreenUtils.dismissLoader()
            showErrorMsg(it)

        }
        viewModel.mAction.observe(this) {
            handleAction(it)
        }
        // Any exception from setupUI is caught and dropped, so the screen still opens.
        try {
            AppUtils.setupUI(binding.root, this)
        } catch (ex: java.lang.Exception) {
            ex.message
        }


        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )


        // Name and room are read before the layouts are set up, because onGuestSelection shows
        // them on the confirmation view.
        mUsername = UserPreferences.getUserName(this)
        mRoomNumber = AppUtils.getSavedRoomNo(this)
        initFirstView()
        initGuestSelectionLayout()
        initGuestSelectedLayout()
        // Runs after initFirstView so the reservation's date and party size replace the defaults.
        if (isUpdate) {
            initUpdateView()
        }
        checkForProfileDetails()
    }

    /**
     * For the inventory mechanism (compared ignoring case) the party-size control is hidden, and
     * the items list is shown with a fresh empty inventoryToAdd, which turns on the inventory
     * callbacks; both branches then rebuild the slot grid.
     */
    private fun updateViewOnInventory(isFromCreate: Boolean) {
        val mechanism = bookableDataNew?.computation_mechanism
        if (Constants.Inventory.equals(mechanism, true)) {
            binding.partyOfLayout.visibility = View.GONE
            binding.tvItemsToBook.visibility = View.VISIBLE
            binding.itemsRecyclerView.visibility = View.VISIBLE
            val linearLayoutManager = LinearLayoutManager(this)
            binding.itemsRecyclerView.layoutManager = linearLayoutManager
            inventoryListAdapter = InventoryListAdapter(bookableDataNew?.inventories, this)
            binding.itemsRecyclerView.adapter = inventoryListAdapter
            inventoryToAdd = ArrayList()

            initRecycleView()
        } else {
            initRecycleView()
        }

    }


    override fun onBackPressed() {
        handleBackClick()
    }

    /**
     * Back closes the screen from the outlet list or the input step, and goes from the
     * confirmation step back to the input step.
     */
    private fun handleBackClick() {
        Log.d("MAS","handleBackClick1")
        if (binding.outletRecycleView.visibility == View.VISIBLE) {
            finish()
        } else if (binding.inputLayout.visibility == View.VISIBLE) {
            Log.d("MAS","handleBackClick2")
            finish()
        } else if (binding.guestSelectedLayout.visibility == View.VISIBLE) {
            Log.d("MAS","handleBackClick3")
            showFirstView()
        } else {
            Log.d("MAS","handleBackClick4")
            showFirstView()
        }
    }

    private fun showOutletSelection() {

    }

    private fun onUpdateNextClick() {

    }

    /**
     * Refills the input step from the reservation: covers fall back to 2 (4 shows as "04"), and
     * the date is parsed with the server format.
     */
    private fun initUpdateView() {
        if (guestReservation != null) {
            peopleCount = guestReservation?.covers ?: 2
            binding.tvPeople.text = "" + getCover(peopleCount)
            val cal = Calendar.getInstance()
            val dateFormat: DateFormat = viewModel.serverDateFormat
            cal.time = dateFormat.parse(guestReservation?.date)
            selectedDate = cal
            updateDate()
            if (!TextUtils.isEmpty(guestReservation?.special_request_note)) {
                binding.noteEditBox.setText(guestReservation?.special_request_note ?: "")
            }

            // Reservations without an activity uuid reload outlet bookables; the others reload
            // that activity's bookables, whose result goes through the mBookableNew observer.
            if (TextUtils.isEmpty(guestReservation?.activitUuid)) {
                viewModel.getBookables(selectedDate?.time, peopleCount)
            } else {
                ScreenUtils.showLoader(this)
                viewModel.getActivityBookableList(
                    selectedDate?.time, guestReservation?.activitUuid
                )
            }
        }

    }

    /**
     * Restores an existing reservation after activity bookables load: it takes the saved
     * inventories when there are any, cuts the time to five characters and marks it in whichever
     * slot adapter exists.
     */
    fun updateData() {
        if (guestReservation != null) {
            if (guestReservation?.inventories != null && guestReservation?.inventories?.size!! > 0) {
                inventoryToAdd = guestReservation?.inventories
                inventoryListAdapter?.notifyDataSetChanged()
            }

            val time = getOutletReservationTime(guestReservation?.time)
            Log.d("MAS", "initUpdateView time:" + time)
            var isContain: Boolean? = false
            if (mTimeListAdapterNew != null) {
                // setSelectedTime reports whether the grid offers that time; only then does the
                // slot count as chosen and Next become active.
                isContain = mTimeListAdapterNew?.setSelectedTime(time.toString())
            } else {
                isContain = mTimeListAdapterOld?.setSelectedTime(time.toString())
            }
            if (isContain == true) {
                selectedSlot = time
                binding.buttonNext.setActiveBg()
            }
            // The 2000 ms delay clears testing after the adapters have had time to redraw with the
            // restored selection.
            binding.itemsRecyclerView.postDelayed(
                {
                    testing = false
                }, 2000
            )
        }
    }

    private fun handleAction(action: AddReservationModel.AddReservationPageAction?) {
        // action value 3 asks for the loader
        if (action?.actionValue == AddReservationModel.AddReservationPageAction.SHOW_LOADER) {
            ScreenUtils.showLoader(this)
        }
    }

    private fun loadCountryList(countriesList: java.util.ArrayList<CountrySms>) {
    }

    private fun showErrorMsg(errorMsg: String?) {
        runOnUiThread {
            InformationPopup.newInstance(
                this@AddReservationActivity, InformationPopUpForm(
                    "Error", errorMsg, null, null
                )
            ).show()
        }

    }

    /**
     * Rebuilds the slot grid from bookableDataNew when set, otherwise from the view model's outlet
     * bookables; a null or empty slot list shows the closed message, worded for activities or for
     * outlets.
     */
    private fun initRecycleView() {
        if (bookableDataNew != null) {
            Log.d("MAS", "bookableDataNew:" + bookableDataNew?.slots?.size)

            mTimeListAdapterNew = ReservationTimeNewListAdapter(
                this, bookableDataNew?.slots, this, bookableDataNew?.computation_mechanism
            )
            binding.timeGridRecyclerView.adapter = mTimeListAdapterNew
            if (bookableDataNew?.slots == null || bookableDataNew?.slots?.size == 0) {
                binding.emptyTextView.visibility = View.VISIBLE
                binding.emptyTextView.text = getString(R.string.activity_closed)
            } else {
                binding.emptyTextView.visibility = View.GONE
            }
        } else {
            mTimeListAdapterOld =
                ReservationTimeListAdapter(this, viewModel.mBookablesData.value?.slots, this)
            binding.timeGridRecyclerView.adapter = mTimeListAdapterOld
            if (viewModel.mBookablesData.value?.slots == null || viewModel.mBookablesData.value?.slots?.size == 0) {
                binding.emptyTextView.visibility = View.VISIBLE
                binding.emptyTextView.text = getString(R.string.outlet_closed)
            } else {
                binding.emptyTextView.visibility = View.GONE
            }
        }



        // A new adapter starts with nothing marked, so the choice is applied again: in update mode
        // from the reservation's time, otherwise from the slot picked before.
        if (isUpdate) {
            val time = getOutletReservationTime(guestReservation?.time)
            Log.d("MAS", "guestReservation?.time:" + guestReservation?.time)

            var isContain: Boolean? = false
            if (mTimeListAdapterNew != null) {
                isContain = mTimeListAdapterNew?.setSelectedTime(time.toString())
            } else {
                isContain = mTimeListAdapterOld?.setSelectedTime(time.toString())
            }
            if (isContain == true) {
                selectedSlot = time
                binding.buttonNext.setActiveBg()
            }
        } else if (!TextUtils.isEmpty(selectedSlot)) {
            var isContain: Boolean? = false
            if (mTimeListAdapterNew != null) {
                isContain = mTimeListAdapterNew?.setSelectedTime(selectedSlot)
            } else {
                isContain = mTimeListAdapterOld?.setSelectedTime(selectedSlot)
            }
            if (isContain == true) {
                binding.buttonNext.setActiveBg()
            } else {
                selectedSlot = null
            }
        }
    }

    /**
     * Pads sizes 1 to 9 to two digits: 2 gives "02", 12 gives "12", and 0 gives "0".
     */
    fun getCover(cover: Int): String {
        if (cover == 0) return "" + cover
        return if (cover > 9) "" + cover else "0" + cover
    }

    /**
     * Keeps the first five characters of longer times, so "19:30:00" gives "19:30"; a time of up
     * to four characters comes back unchanged and null gives "".
     */
    fun getOutletReservationTime(time: String?): String {
        if (time == null) return ""
        if (time.length > 4) {
            return time.substring(0, 5)
        }
        return time
    }

    private fun initGuestSelectionLayout() {


    }

    /**
     * Wires the confirmation step: the edit link opens the profile editor, and reserve sends the
     * draft built by Next.
     */
    private fun initGuestSelectedLayout() {
        binding.tvEdit.setOnClickListener {
            loadUserEditPage()
        }

        binding.buttonReserve.onClick {


            // Updates set the note only when one was typed; those without an activity uuid update
            // an outlet reservation, the others also carry the chosen inventories and update the
            // activity booking by reservation id.
            if (isUpdate) {
                if (!TextUtils.isEmpty(binding.noteEditBox.text)) {
                    createReservation?.setNotes(binding.noteEditBox.text.toString())
                }
                if (TextUtils.isEmpty(guestReservation?.activitUuid)) {
                    ScreenUtils.showLoader(this)
                    viewModel.updateReservation(createReservation)
                } else {
                    createReservation?.setInventories(inventoryToAdd)

                    ScreenUtils.showLoader(this)
                    viewModel.updateBooking(
                        createReservation, guestReservation?.activitUuid, guestReservation?.id
                    )
                }

            } else {
                // New bookings attach the chat id and clear the note when the box is empty;
                // activity bookings also send the chosen inventories.
                createReservation?.setGuestChatId(UserPreferences.getChatId(this))
                if (!TextUtils.isEmpty(binding.noteEditBox.text)) {
                    createReservation?.setNotes(binding.noteEditBox.text.toString())
                } else {
                    createReservation?.setNotes(null)
                }
                ScreenUtils.showLoader(this)
                if (activity != null) {

                    createReservation?.setInventories(inventoryToAdd)
                    viewModel.createActivityReservation(createReservation)
                } else {
                    viewModel.createReservation(createReservation)
                }
            }
        }

    }

    /**
     * Opens the result screen with the reservation; its answer comes back to onActivityResult
     * under LOAD_UPDATE_PAGE.
     */
    private fun loadReservationSuccess() {
        val intent = Intent(this, UpdateReservationActivity::class.java)
        intent.putExtra("key_show_reservation_completed", true)
        intent.putExtra("key_guest_reservation", guestReservation as Serializable?)
        intent.putExtra("isFromChatScreen", isFromChatScreen)
        startActivityForResult(intent, LOAD_UPDATE_PAGE)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    private fun initFirstView() {
        // The flexbox manager wraps slot chips into rows instead of one long list.
        val layoutManager = FlexboxLayoutManager(this)
        // row direction, items packed at the start
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        binding.timeGridRecyclerView.layoutManager = layoutManager
        binding.backLayout.setOnClickListener {
            handleBackClick()
        }

        binding.ivBack.setOnClickListener {
            handleBackClick()
        }

        // Each change of party size queries bookables again for the same date, since slots depend
        // on the number of covers; plus has no upper limit here.
        binding.plusLayout.setOnClickListener {
            peopleCount++
            binding.tvPeople.text = "" + getCover(peopleCount)
            ScreenUtils.showLoader(this)
            viewModel.getBookables(selectedDate?.time, peopleCount)
        }
        binding.minusLayout.setOnClickListener {
            if (peopleCount == 1) return@setOnClickListener
            peopleCount--
            binding.tvPeople.text = "" + getCover(peopleCount)
            ScreenUtils.showLoader(this)
            viewModel.getBookables(selectedDate?.time, peopleCount)
        }
        binding.buttonNext.setInactiveBg()
        if (selectedDate == null) selectedDate = Calendar.getInstance()
        updateDate()
        binding.tvSelectedDate.setOnClickListener {
            showCalendar()

        }
        binding.ivCalendar.setOnClickListener {
            showCalendar()
        }
        binding.calendarLayout.setOnClickListener {
            showCalendar()
        }
        // Next needs a slot; every branch builds the draft and calls onGuestSelection, which hides
        // the input layout itself.
        binding.buttonNext.onClick {
            if (selectedSlot == null) return@onClick
            createReservation()
            if (isUpdate) {
                binding.inputLayout.visibility = View.GONE
                onGuestSelection()
            } else if (isFromChatScreen) {
                binding.inputLayout.visibility = View.GONE
                onGuestSelection()

            } else {
                onGuestSelection()

            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Lists country names in a dialog; it returns when the list is not loaded yet, and every
     * country must have a name, or the !! throws.
     */
    private fun showPopUp() {
        if (viewModel.countriesList.value == null) return
        val item = ArrayList<String>()
        for (record in viewModel.countriesList.value!!) {
            val name = record.name
            item.add(name!!)
        }

        val dialog: AlertDialog
        val builder = AlertDialog.Builder(this)
        builder.setItems(item.toTypedArray()) { _, i ->
            if (viewModel.countriesList.value != null) {
                val countrySms =
                    (viewModel.countriesList.value as ArrayList<CountrySms>)[i]
            }
        }
        dialog = builder.create()
        dialog.show()

    }

    /**
     * Builds a new draft each time Next is pressed; the date uses the server format and the outlet
     * id from the extras wins over the outlet's uuid.
     */
    private fun createReservation() {
        createReservation = CreateReservation()


        createReservation?.setDate(viewModel.serverDateFormat.format(selectedDate?.time))
        createReservation?.setTime(selectedSlot)
        createReservation?.setOutletUuid(outletId ?: outlet?.uuid)
        var reservationDetail: String
        // Here the mechanism is compared ignoring case, as in updateViewOnInventory. Each item
        // adds a line such as "•  Table 4-Seater", using its quantity. In the
        // other branch covers are sent and the summary shows "+Party of 02".
        if (bookableDataNew != null && Constants.Inventory.equals(bookableDataNew?.computation_mechanism, true)) {
            // The inventory summary names the outlet only; no activity name is added and no covers
            // are set.
            reservationDetail = outlet?.name + "\n" + binding.tvSelectedDate.text + ", " + selectedSlot
            if (inventoryToAdd != null) {
                for (inventory in inventoryToAdd!!) {
                    reservationDetail += "\n" + "\u2022" + "  " + inventory.getName() + " " + inventory.getQuantity() + "-Seater"
                }
            }

        } else {
            // The activity's outlet name wins over the screen's outlet, and the activity name gets
            // its own line when there is an activity.
            reservationDetail = (activity?.getOutlet()?.name ?: outlet?.name) + "\n" + (if (activity != null) activity?.getName() + "\n" else "") + binding.tvSelectedDate.text + ", " + selectedSlot
            createReservation?.setCovers(peopleCount)
            reservationDetail += "\n+Party of " + getCover(peopleCount)
        }

        binding.tvReservationDetail.text = reservationDetail


    }

    /**
     * Called by the slot adapter; any tapped time activates Next without checks.
     */
    override fun onTimeClick(time: String?) {
        selectedSlot = time
        binding.buttonNext.setActiveBg()

    }

    /**
     * The picker always opens on today, not on selectedDate, and sets no minimum date.
     */
    private fun showCalendar() {
        //To show current date in the datepicker
        val mcurrentDate = Calendar.getInstance()

        val dpd = DatePickerDialog(
            this, R.style.DialogTheme, { _, selectedyear, selectedmonth, selectedday ->
                val c = Calendar.getInstance()
                c[Calendar.YEAR] = selectedyear
                c[Calendar.MONTH] = selectedmonth
                c[Calendar.DAY_OF_MONTH] = selectedday
                selectedDate = c
                updateDate()
                ScreenUtils.showLoader(this)
                viewModel.getBookables(selectedDate?.time, peopleCount)

            }, mcurrentDate[Calendar.YEAR], mcurrentDate[Calendar.MONTH], mcurrentDate[Calendar.DAY_OF_MONTH]
        )

        dpd.show()


    }

    private fun updateDate() {
        // Today gives "Today, " before the date; any other day gives its short weekday name, then
        // the day, short month and year.
        var date = if (DateUtils.isToday(selectedDate)) "Today, " else weekFormat.format(selectedDate?.time) + ", "
        date += dateFormat.format(selectedDate?.time)
        binding.tvSelectedDate.text = date
    }

    /**
     * UPDATE_GUEST refreshes guest details whatever the result code; any other request code, or a
     * result that is not OK, closes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("MAS", "LOAD_UPDATE_PAGE requestCode:" + requestCode + " resultCode:" + resultCode)
        if (requestCode == UPDATE_GUEST) {
            updateGuestInfo()
        } else if (requestCode == LOAD_UPDATE_PAGE) {
            Log.d("MAS", "LOAD_UPDATE_PAGE 1")
            if (resultCode == Activity.RESULT_OK) {
                Log.d("MAS", "LOAD_UPDATE_PAGE 1 2")
                // The first extra found decides: add resets to a new booking, update reloads the
                // same reservation in update mode, and a chat click passes this screen's own
                // launch intent back as the result.
                if (data != null && data.hasExtra("ADD_RESERVATION_CLICK")) {
                    isUpdate = false
                    clearData()
                    showOutletSelection()

                } else if (data != null && data.hasExtra("UPDATE_RESERVATION_CLICK")) {
                    Log.d("MAS", "LOAD_UPDATE_PAGE 1 3")
                    isUpdate = true;
                    // The view model gets the reservation from the result screen before
                    // initUpdateView reloads its bookables.
                    viewModel.selectedReservation = guestReservation
                    showFirstView()
                    initUpdateView()

                } else if (data != null && data.hasExtra("chat_clicked_user")) {
                    Log.d("MAS", "LOAD_UPDATE_PAGE 1 4")
                    setResult(Activity.RESULT_OK, intent)
                    Log.d("MAS", "onCancelSuccess 4")
                    finish()

                } else {
                    Log.d("MAS", "LOAD_UPDATE_PAGE 1 5")
                    finish()
                }
            } else {
                finish()
            }

        } else {
            finish()
        }
    }

    private fun showFirstView() {
        binding.inputLayout.visibility = View.VISIBLE
        binding.guestSelectedLayout.visibility = View.GONE
    }

    /**
     * Shows the confirmation step and sets the button text to update or book; an empty room number
     * shows "No room".
     */
    private fun onGuestSelection() {
        binding.inputLayout.visibility = View.GONE
        binding.buttonReserve.setActiveBg()
        binding.guestSelectedLayout.visibility = View.VISIBLE
        binding.selectedGuestDetail.visibility = View.VISIBLE
        if (isUpdate) binding.buttonReserve.text = getString(R.string.update)
        else binding.buttonReserve.text = getString(R.string.book)
        binding.tvGuestName.text = "" + mUsername
        if (TextUtils.isEmpty(mRoomNumber)) binding.tvGuestRoom.text = "No room"
        else binding.tvGuestRoom.text = "Room " + mRoomNumber

    }

    /**
     * Shows the confirmation container with the guest detail block hidden.
     */
    private fun onManualGuestSelection() {
        binding.guestSelectedLayout.visibility = View.VISIBLE
        binding.selectedGuestDetail.visibility = View.GONE
    }

    /**
     * Resets choices to a new booking for today with two people and reloads outlet bookables;
     * selectedSlot is kept here, and initRecycleView marks it again only if the new grid offers
     * it.
     */
    private fun clearData() {
        createReservation = null
        peopleCount = 2
        binding.tvPeople.text = "" + getCover(peopleCount)
        binding.buttonNext.setInactiveBg()
        val cal = Calendar.getInstance()
        selectedDate = cal

        val date = "Today, " + dateFormat.format(cal.time)
        binding.tvSelectedDate.text = date

        guestReservation = null
        ScreenUtils.showLoader(this)
        viewModel.getBookables(selectedDate?.time, peopleCount)

    }

    /**
     * Called after the profile editor returns, so the name, room and avatar are read again from
     * storage.
     */
    private fun updateGuestInfo() {
        mUsername = UserPreferences.getUserName(this)
        mRoomNumber = AppUtils.getSavedRoomNo(this)
        checkForProfileDetails()
        binding.tvGuestName.text = "" + mUsername
        if (TextUtils.isEmpty(mRoomNumber)) binding.tvGuestRoom.text = "No room"
        else binding.tvGuestRoom.text = "Room " + mRoomNumber
    }

    private fun loadUserEditPage() {
        val intent = Intent(this, EditProfileActivity::class.java)
        intent.putExtra(
            "PAGE_TYPE", "PAGE_TYPE_USER_INFO_EDIT"
        )
        startActivityForResult(intent, UPDATE_GUEST)
    }

    /**
     * Clears the deep-link state whenever the screen stops.
     */
    override fun onStop() {
        super.onStop()
        DeepLinkUtlits.getInstance(false)?.clear(this)
    }

    /**
     * Adds a new Inventory holding only id, name and chosen count, so the list keeps the quantity
     * and not the adapter's object; an item already in the list is skipped.
     */
    override fun inventorySelection(inventory: Inventory, count: Int) {
        Log.d("MAS", "updateList inventorySelection:")
        if (testing) {
            Log.d("MAS", "updateList testing true:")
            return
        }

        if (inventoryToAdd != null && !inventoryToAdd!!.contains(inventory)) {
            val inventory1 = Inventory()
            inventory1.setId(inventory.getId())
            inventory1.setQuantity(count)
            inventory1.setName(inventory.getName())
            inventoryToAdd?.add(inventory1)
            if (inventoryToAdd == null) inventoryToAdd = ArrayList()
            if (mTimeListAdapterNew != null) {
                // The slot adapter gets the updated selection after every change.
                mTimeListAdapterNew?.updateList(inventoryToAdd!!)
            }
        }
    }

    /**
     * Removes the item when the list contains it; otherwise it only logs.
     */
    override fun inventoryDeSelection(inventory: Inventory, count: Int) {
        Log.d("MAS", "updateList inventoryDESelection:")
        if (testing) {
            Log.d("MAS", "updateList testing true:")
            return
        }
        if (inventoryToAdd != null && inventoryToAdd!!.contains(inventory)) {
            inventoryToAdd?.remove(inventory)
            if (inventoryToAdd == null) inventoryToAdd = ArrayList()
            if (mTimeListAdapterNew != null) {
                mTimeListAdapterNew?.updateList(inventoryToAdd!!)
            }
        } else {
            Log.d("MAS", "updateList inventoryDESelection contains false:")
        }

    }

    /**
     * The inventory adapter reads the live selection list through this property.
     */
    override val selectedInventory: ArrayList<Inventory>?
        get() = inventoryToAdd

    /**
     * Replaces the item's entry with a copy holding the new count, removed at its index and added
     * at the end, so [A, B] with A changed becomes [B, A]; items not in the list are ignored.
     */
    override fun inventoryCountUpdate(inventory: Inventory, count: Int) {
        var findIndex = inventoryToAdd?.indexOf(inventory) ?: -1
        Log.d("MAS", "updateList inventoryCountUpdate:" + count + ":" + findIndex)

        if (testing) {
            Log.d("MAS", "updateList testing true:")
            return
        }
        Log.d("MAS", "updateList inventoryCountUpdate:" + count + ":" + findIndex)
        if (findIndex != -1) {

            val inventory1 = Inventory()
            inventory1.setId(inventory.getId())
            inventory1.setQuantity(count)
            inventory1.setName(inventory.getName())
            inventoryToAdd?.removeAt(findIndex)
            inventoryToAdd?.add(inventory1)

            if (inventoryToAdd == null) inventoryToAdd = ArrayList()
            if (mTimeListAdapterNew != null) {
                mTimeListAdapterNew?.updateList(inventoryToAdd!!)
            }

        }
    }

    /**
     * Shows the cached profile image cropped to a circle, or hides the view when there is no URL.
     */
    private fun checkForProfileDetails() {

        val profileImageUrl = StayTusCacheUtils.getProfileImageUrl()
        if (profileImageUrl != null) {
            binding.profileImage.visibility = View.VISIBLE
            Glide.with(this)
                .load(profileImageUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.profileImage)
        } else {
            binding.profileImage.visibility = View.GONE
        }
    }

    fun showGuestListPopup() {
    }


}
