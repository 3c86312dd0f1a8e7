/*
 * Backs the screen for adding or editing a table or activity reservation and exposes every result
 * through LiveData fields that the UI observes. Creating the model picks one availability request
 * from the selections it was given and always starts loading the SMS country list. Each network
 * method reads the cached authorization key and returns without posting anything if that key is
 * empty. Otherwise it queues a Retrofit call and posts the result from the callback with
 * postValue. Failed HTTP responses are read as ResponseStatus JSON for a server message, with a
 * generic message used when none is found.
 */
package com.android.staytusguestapp.controllers.inAppViews.reservation.model

import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.directory.Bookables
import com.android.staytusguestapp.models.directory.BookablesResponse
import com.android.staytusguestapp.models.directory.CountrySms
import com.android.staytusguestapp.models.directory.CreateReservation
import com.android.staytusguestapp.models.directory.EDNActivity
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.models.directory.ReservedDetail
import com.android.staytusguestapp.models.directory.ResponseStatus
import com.android.staytusguestapp.models.directory.UpdateReservationResponse
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler
import com.android.staytusguestapp.utils.directoryUtils.SMSCountryUtils
import com.google.gson.Gson
import com.garlelor.android.models.reservation.BookableNew
import com.garlelor.android.models.reservation.BookablesResponseNew

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The three selections decide the mode. A non-null selectedReservation means editing, and creation
 * then skips the availability fetch. Without a reservation, selectedActivity wins over
 * selectedOutlet, and with neither set only the country list is loaded.
 */
class AddReservationModel(application: Application,
                          var selectedOutlet: EDNOutlet?,
                          var selectedActivity: EDNActivity?,
                          var selectedReservation: ReservedDetail?) : AndroidViewModel(application) {

    /**
     * Server dates go out as a four-digit year, two-digit month and two-digit day joined by
     * dashes, in the device's default time zone. Only the date part is sent, so the time of day in
     * the passed Date has no effect on the request.
     */
    var serverDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Receives outlet availability on success. Both availability fetches also post an empty
     * Bookables here on failure, so an observer gets an empty value instead of no update.
     */
    var mBookablesData = MutableLiveData<Bookables>()
    /**
     * Set only by a successful activity fetch. It can hold null when the response body or its data
     * is null.
     */
    var mBookableNew = MutableLiveData<BookableNew?>()
    var countriesList = MutableLiveData<ArrayList<CountrySms>>()
    /**
     * Shared by createReservation, createActivityReservation, updateReservation and updateBooking,
     * so an observer cannot tell from the value alone which call produced it.
     */
    var mCreateReservationData = MutableLiveData<ReservedDetail?>()
    /**
     * Holds either the server's own error message or the generic retry text.
     */
    var mError = MutableLiveData<String?>()

    /**
     * A command the screen reacts to. actionValue is one of the companion constants, and error is
     * only filled in by the two-argument constructor. In this class only SHOW_LOADER is ever
     * posted.
     */
    class AddReservationPageAction {
        val actionValue: Int

        constructor(action: Int) {
            actionValue = action
        }

        constructor(action: Int, error: String?) {
            actionValue = action
            this.error = error
        }

        // With no primary constructor, this null initializer runs before either constructor body,
        // so the value assigned in the two-argument constructor is kept.
        var error: String? = null

        companion object {
            const val SHOW_INPUT_ERROR = 0
            const val SHOW_LOADER = 3
        }
    }

    /**
     * Posted from init, so the loader command is queued before any observer attaches and is
     * delivered once one does.
     */
    val mAction: MutableLiveData<AddReservationPageAction> = MutableLiveData()

    fun onBackClick() {}

    /**
     * Carries the three selections into the model, since the default NewInstanceFactory can only
     * call a no-argument constructor.
     */
    class Factory(private val application: Application,
                  private val selectedOutlet: EDNOutlet?,
                  private val activity: EDNActivity?,
                  private val guestReservation: ReservedDetail?) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts a request for AddReservationModel or any supertype of it. Any other class
            // throws, so this factory must only be used for this model.
            if (modelClass.isAssignableFrom(AddReservationModel::class.java)) {
                return AddReservationModel(application, selectedOutlet, activity, guestReservation) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * A cached country list is posted immediately. Otherwise a load is started, and only a
     * non-null successful response is posted. If getInstance yields null, the ?. calls skip both
     * branches and countriesList is never set.
     */
    fun getCountryList() {
        val instance = SMSCountryUtils.getInstance(getApplication(), false)
        val list = instance?.countriesList //get cached list
        if (list != null) {
            countriesList.postValue(instance?.countriesList) //return cached list
        } else {
            instance?.loadSMSSupportedCountries(getApplication(), object: SMSCountryUtils.SmsResponseResponseHandler {
                override fun onSuccess(response: ArrayList<CountrySms>?) {
                    if (response != null) {
                        countriesList.postValue(response)
                    }
                }

                // A failed load posts nothing, so observers keep whatever list they already had,
                // or none.
                override fun failure() {

                }

            }
            ) //else get list from server
        }
    }

    /**
     * Fetches activity slots for one day. date must be non-null because formatting a null Date
     * throws before any request is made. activityId must also be non-null for the success path,
     * which asserts it with !!.
     */
    fun getActivityBookableList(date: Date?, activityId: String?) {
        val mApiInterface = ApiClientBE(getApplication()).apiServices
        val authKey = StayTusCacheUtils.getConnectionAuthorizationKey(getApplication())
        if (TextUtils.isEmpty(authKey)) {
            return
        }
        val formatedDate = serverDateFormat.format(date)
        val call: Call<BookablesResponseNew?> = mApiInterface.getActivityBookable(AppUtils.getHotelId(),
                activityId, formatedDate, authKey)
        Log.d("MAS", "getOutlets: called")
        call.enqueue(object : Callback<BookablesResponseNew?> {
            override fun onResponse(call: Call<BookablesResponseNew?>, response: Response<BookablesResponseNew?>) {
                if (response.isSuccessful) {
                    val brn = response.body()
                    val bn = brn?.data
                    Log.d("MAS", "getBookableListMock: success before:" + Gson().toJson(bn))
                    // The parsed data goes through updateData with the shared socket handler
                    // before it reaches observers.
                    bn?.updateData(SocketUserListUpdateHandler.getInstance(), activityId!!)
                    mBookableNew.postValue(bn)
                } else {
                    // Failures go to mBookablesData and mError rather than mBookableNew, so an
                    // activity screen must watch those fields to stop its loader.
                    mBookablesData.postValue(Bookables())
                    val errorBody = response.errorBody()
                    try {
                        var errorString: String? = null
                        if (errorBody != null) {
                            errorString = String(errorBody.bytes(), Charsets.UTF_8)
                        }
                        // Gson returns null for a null string, so a missing error body falls
                        // through to the generic message. A body that is not valid JSON throws,
                        // and the catch below posts the generic message.
                        val errorStatus = Gson().fromJson(errorString, ResponseStatus::class.java)
                        // A server message is used only when it is non-empty. For example, an
                        // error object whose message is blank falls back to the generic text.
                        val error = if (errorStatus != null && errorStatus.error != null && !TextUtils.isEmpty(errorStatus.error!!.message)) {
                            errorStatus.error!!.message ?: ""
                        } else {
                            "Error, " +
                                    "Please try later."
                        }
                        mError.postValue(error)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        mError.postValue("Error, Please try later.")
                    }
                }
            }

            // A transport failure, such as no network, posts both an empty Bookables and the
            // generic message.
            override fun onFailure(call: Call<BookablesResponseNew?>, t: Throwable) {
                Log.d("MAS", "getBookableListMock error:" + t.message)
                mBookablesData.postValue(Bookables())
                try {
                    //handle error
                    val error = "Error, Please try later."
                    mError.postValue(error)
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Fetches outlet slots for the given date and party size, using selectedOutlet's uuid. A null
     * outlet sends a null uuid. As in getActivityBookableList, date must be non-null.
     */
    fun getBookables(date: Date?, covers: Int) {
        val mApiInterface = ApiClientBE(getApplication()).apiServices
        val authKey = StayTusCacheUtils.getConnectionAuthorizationKey(getApplication())
        if (TextUtils.isEmpty(authKey)) {
            return
        }
        val formatedDate = serverDateFormat.format(date)
        val call: Call<BookablesResponse?> = mApiInterface.getBookable(
                AppUtils.getHotelId(), selectedOutlet?.uuid, formatedDate, covers,
                authKey)
        Log.d("MAS", "getBookable: called")
        call.enqueue(object : Callback<BookablesResponse?> {
            override fun onResponse(call: Call<BookablesResponse?>, response: Response<BookablesResponse?>) {
                if (response.isSuccessful) {
                    Log.d("MAS", "getBookable success")
                    mBookablesData.postValue(response.body()?.data)
                } else {
                    // The empty value is posted before the error body is parsed, so observers see
                    // it even when parsing throws.
                    mBookablesData.postValue(Bookables())
                    val errorBody = response.errorBody()
                    try {
                        var errorString: String? = null
                        if (errorBody != null) {
                            errorString = String(errorBody.bytes(), Charsets.UTF_8)
                        }
                        val errorStatus = Gson().fromJson(errorString, ResponseStatus::class.java)

                        val error = if (errorStatus != null && errorStatus.error != null && !TextUtils.isEmpty(errorStatus.error!!.message)) {
                            errorStatus.error!!.message ?: ""
                        } else {
                            "Error, " +
                                    "Please try later."
                        }
                        mError.postValue(error)
                    } catch (e: Exception) {
                        mError.postValue("Error, Please try later.")
                    }
                }
            }

            // Unlike the activity fetch, a transport failure here posts only the empty Bookables
            // and no message to mError.
            override fun onFailure(call: Call<BookablesResponse?>, t: Throwable) {
                Log.d("MAS", "getBookable:" + t.localizedMessage)
                mBookablesData.postValue(Bookables())
            }
        })
    }

    /**
     * Creates an outlet reservation scoped only by hotel id. The reservation body must carry
     * whatever identifies the outlet, because no outlet uuid is passed.
     */
    fun createReservation(reservation: CreateReservation?) {
        val mApiInterface = ApiClientBE(getApplication()).apiServices
        val authKey = StayTusCacheUtils.getConnectionAuthorizationKey(getApplication())
        if (TextUtils.isEmpty(authKey)) {
            return
        }
        val call: Call<UpdateReservationResponse?> = mApiInterface.createReservation(AppUtils.getHotelId(),
                authKey, reservation)
        Log.d("MAS", "createReservation: called")
        call.enqueue(object : Callback<UpdateReservationResponse?> {
            override fun onResponse(call: Call<UpdateReservationResponse?>, response: Response<UpdateReservationResponse?>) {
                if (response.isSuccessful) {
                    Log.d("MAS", "createReservation success")
                    mCreateReservationData.postValue(response.body()?.data)
                } else {
                    // Pre-set so that a parsing exception, swallowed by the empty catch, still
                    // leaves a message. Exactly one value reaches mError after the try block.
                    var error = "Error, " +
                            "Please try later."
                    Log.d("MAS", "createReservation failure")
                    val errorBody = response.errorBody()
                    try {
                        var errorString: String? = null
                        if (errorBody != null) {
                            errorString = String(errorBody.bytes(), Charsets.UTF_8)
                        }
                        val errorStatus = Gson().fromJson(errorString, ResponseStatus::class.java)

                        error = if (errorStatus != null && errorStatus.error != null && !TextUtils.isEmpty(errorStatus.error!!.message)) {
                            errorStatus.error!!.message ?: ""
                        } else {
                            "Error, " +
                                    "Please try later."
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    mError.postValue(error)
                }
            }

            override fun onFailure(call: Call<UpdateReservationResponse?>, t: Throwable) {
                Log.d("MAS", "getBookable:" + t.localizedMessage)
                mError.postValue("Error, Please try later.")
            }
        })
    }

    /**
     * Same flow as createReservation, but scoped to selectedActivity's uuid, which is sent as null
     * when no activity is selected.
     */
    fun createActivityReservation(reservation: CreateReservation?) {
        val mApiInterface = ApiClientBE(getApplication()).apiServices
        val authKey = StayTusCacheUtils.getConnectionAuthorizationKey(getApplication())
        if (TextUtils.isEmpty(authKey)) {
            return
        }
        val call: Call<UpdateReservationResponse?> = mApiInterface.createActivityReservation(AppUtils.getHotelId(),
                selectedActivity?.uuid, authKey, reservation)
        Log.d("MAS", "createReservation: called")
        call.enqueue(object : Callback<UpdateReservationResponse?> {
            override fun onResponse(call: Call<UpdateReservationResponse?>, response: Response<UpdateReservationResponse?>) {
                if (response.isSuccessful) {
                    Log.d("MAS", "createReservation success")
                    mCreateReservationData.postValue(response.body()?.data)
                } else {
                    var error = "Error, " +
                            "Please try later."
                    Log.d("MAS", "createReservation failure")
                    val errorBody = response.errorBody()
                    try {
                        var errorString: String? = null
                        if (errorBody != null) {
                            errorString = String(errorBody.bytes(), Charsets.UTF_8)
                        }
                        val errorStatus = Gson().fromJson(errorString, ResponseStatus::class.java)

                        error = if (errorStatus != null && errorStatus.error != null && !TextUtils.isEmpty(errorStatus.error!!.message)) {
                            errorStatus.error!!.message ?: ""
                        } else {
                            "Error, " +
                                    "Please try later."
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    mError.postValue(error)
                }
            }

            override fun onFailure(call: Call<UpdateReservationResponse?>, t: Throwable) {
                Log.d("MAS", "getBookable:" + t.localizedMessage)
                mError.postValue("Error, Please try later.")
            }
        })
    }

    /**
     * Edits the selected outlet reservation. The path id prefers reservation_id and falls back to
     * id.
     */
    fun updateReservation(reservation: CreateReservation?) {
        val mApiInterface = ApiClientBE(getApplication()).apiServices
        val authKey = StayTusCacheUtils.getConnectionAuthorizationKey(getApplication())
        if (TextUtils.isEmpty(authKey)) {
            return
        }
        var id = selectedReservation?.reservation_id
        // For example, a reservation with reservation_id null and id "r1" sends "r1". With no
        // selected reservation, both lookups give null and null is sent.
        if (selectedReservation == null || id == null) {
            id = selectedReservation?.id
        }
        val call: Call<UpdateReservationResponse?> = mApiInterface.updateReservation(AppUtils.getHotelId(),
                id, authKey,
                reservation)
        Log.d("MAS", "createReservation: called")
        call.enqueue(object : Callback<UpdateReservationResponse?> {
            override fun onResponse(call: Call<UpdateReservationResponse?>, response: Response<UpdateReservationResponse?>) {
                if (response.isSuccessful) {
                    Log.d("MAS", "createReservation success")
                    mCreateReservationData.postValue(response.body()?.data)
                } else {
                    var error = "Error, " +
                            "Please try later."
                    Log.d("MAS", "createReservation failure")
                    val errorBody = response.errorBody()
                    try {
                        var errorString: String? = null
                        if (errorBody != null) {
                            errorString = String(errorBody.bytes(), Charsets.UTF_8)
                        }
                        val errorStatus = Gson().fromJson(errorString, ResponseStatus::class.java)

                        error = if (errorStatus != null && errorStatus.error != null && !TextUtils.isEmpty(errorStatus.error!!.message)) {
                            errorStatus.error!!.message ?: ""
                        } else {
                            "Error, " +
                                    "Please try later."
                        }
                    } catch (e: Exception) {
                    }
                    mError.postValue(error)
                }
            }

            override fun onFailure(call: Call<UpdateReservationResponse?>, t: Throwable) {
                Log.d("MAS", "getBookable:" + t.localizedMessage)
                mError.postValue("Error, Please try later.")
            }
        })
    }

    /**
     * Edits an activity booking. Unlike updateReservation, the activity id and booking id come
     * from the caller rather than from the stored selections.
     */
    fun updateBooking(reservation: CreateReservation?, activityId: String?,
                      bookinId: String?) {
        val mApiInterface = ApiClientBE(getApplication()).apiServices
        val authKey = StayTusCacheUtils.getConnectionAuthorizationKey(getApplication())
        if (TextUtils.isEmpty(authKey)) {
            return
        }

        val call: Call<UpdateReservationResponse?> = mApiInterface.updateActivityReservation(AppUtils.getHotelId(),
                activityId, bookinId, authKey,
                reservation)
        Log.d("MAS", "createReservation: called")
        call.enqueue(object : Callback<UpdateReservationResponse?> {
            override fun onResponse(call: Call<UpdateReservationResponse?>, response: Response<UpdateReservationResponse?>) {
                if (response.isSuccessful) {
                    Log.d("MAS", "createReservation success")
                    mCreateReservationData.postValue(response.body()?.data)
                } else {
                    var error = "Error, " +
                            "Please try later."
                    Log.d("MAS", "createReservation failure")
                    val errorBody = response.errorBody()
                    try {
                        var errorString: String? = null
                        if (errorBody != null) {
                            errorString = String(errorBody.bytes(), Charsets.UTF_8)
                        }
                        val errorStatus = Gson().fromJson(errorString, ResponseStatus::class.java)

                        error = if (errorStatus != null && errorStatus.error != null && !TextUtils.isEmpty(errorStatus.error!!.message)) {
                            errorStatus.error!!.message ?: ""
                        } else {
                            "Error, " +
                                    "Please try later."
                        }
                    } catch (e: Exception) {
                    }
                    mError.postValue(error)
                }
            }

            override fun onFailure(call: Call<UpdateReservationResponse?>, t: Throwable) {
                Log.d("MAS", "getBookable:" + t.localizedMessage)
                mError.postValue("Error, Please try later.")
            }
        })
    }

    /**
     * Property initializers and init blocks run in text order. Placing this block last guarantees
     * that every LiveData field above exists before it posts to them.
     */
    init {
        //fetch bookables
        if (selectedReservation == null) {
            if (selectedActivity != null) {
                // Posting the loader before the request starts means an observer can show it ahead
                // of the response that later fills mBookableNew or mBookablesData.
                mAction.postValue(AddReservationPageAction(AddReservationPageAction.SHOW_LOADER))
                getActivityBookableList(Calendar.getInstance().time, selectedActivity?.uuid)
            } else if (selectedOutlet != null) {
                mAction.postValue(AddReservationPageAction(AddReservationPageAction.SHOW_LOADER))
                // The initial outlet lookup uses today's date and a fixed party size of 2 covers.
                getBookables(Calendar.getInstance().time, 2)
            }
        }
        // Runs in every mode, including editing, so the country list is loaded even when no
        // availability is fetched.
        getCountryList()
    }
}
