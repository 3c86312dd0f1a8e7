/*
 * Drives a screen for viewing or cancelling one reservation: it loads the reservation, sends
 * cancel requests and relays back and close taps. Results leave through separate LiveData fields,
 * mReservedDetail for a loaded reservation, mCancelSuccess for a completed cancel, mError for a
 * failed cancel and mAction for navigation, so the screen must observe each one it relies on.
 * Every network method reads the cached authorization key first and returns with no request and no
 * post when it is empty. The two cancel methods send the same status body and share the same error
 * handling, differing only in the endpoint and the ids passed.
 */
package com.android.staytusguestapp.controllers.inAppViews.reservation.model

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.directory.CancelReservationResponse
import com.android.staytusguestapp.models.directory.ReservedDetail
import com.android.staytusguestapp.models.directory.ResponseStatus
import com.android.staytusguestapp.models.directory.UpdateReservationResponse
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlin.text.Charsets
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateReservationModel(application: Application): AndroidViewModel(application) {

    /**
     * Set only by the cancel paths, with the server's message or the generic retry text.
     */
    var mError = MutableLiveData<String>()
    /**
     * Set only by cancel1, with its msg argument.
     */
    var mSuccess = MutableLiveData<String>()
    /**
     * Receives the fixed text "Success" after a successful cancel of either kind.
     */
    var mCancelSuccess = MutableLiveData<String>()
    /**
     * Each tap posts a new UpdateReservationPageAction object, so two taps on the same button
     * arrive as two separate values.
     */
    val mAction: MutableLiveData<UpdateReservationPageAction> = MutableLiveData()
    /**
     * Receives the data of the getReservation response, which can be null when the body or its
     * data is missing.
     */
    val mReservedDetail: MutableLiveData<ReservedDetail> = MutableLiveData()

    /**
     * Posts msg, or an empty string when msg is null, to mSuccess; no request is sent and neither
     * id is read.
     */
    fun cancel1(outletUUId: String, reservationId: String?, msg: String?) {
        mSuccess.postValue(msg?:"")
    }

    fun onBackClick() {
        mAction.postValue(UpdateReservationPageAction(UpdateReservationPageAction.BACK_CLICK))
    }

    fun onCloseClick() {
        mAction.postValue(UpdateReservationPageAction(UpdateReservationPageAction.CLOSE_CLICK))
    }

    /**
     * Event carried by mAction; observers compare actionValue with the constants, and error stays
     * null unless the two-argument constructor is used.
     */
    class UpdateReservationPageAction(val actionValue: Int) {
        companion object {
            const val BACK_CLICK = 1
            const val CLOSE_CLICK = 0
        }

        var error: String? = null

        /**
         * Delegates to the primary constructor first, then stores error; the click methods in this
         * class use only the one-argument form.
         */
        constructor(actionValue:Int, error: String?) : this(actionValue) {
            this.error = error
        }
    }

    /**
     * Fetches one reservation by id for the current hotel; a null id is still handed to the API
     * call.
     */
    fun getReservation( reservationId: String?) {
        val service = ApiClientBE(getApplication()).apiServices
        val auth = StayTusCacheUtils.getConnectionAuthorizationKey(getApplication())

        if (TextUtils.isEmpty(auth)) {
            return
        }

        val apiCall = service.getReservation(
                AppUtils.getHotelId(),
                reservationId,
                auth
        )

        Log.d("MAS", "createReservation: called")
        apiCall.enqueue(object: Callback<UpdateReservationResponse> {
            override fun onResponse(call: Call<UpdateReservationResponse>, response: Response<UpdateReservationResponse>) {
                // Only a 2xx response posts; an error status or a transport failure is only logged
                // and leaves every LiveData unchanged, so observers get nothing.
                if (response.isSuccessful) {
                    Log.d("MAS", "createReservation success")
                    val reservation = response.body()
                    mReservedDetail.postValue(reservation?.data)
                } else {
                    Log.d("MAS", "createReservation failure")
                }
            }

            override fun onFailure(call: Call<UpdateReservationResponse>, t: Throwable) {
                Log.d("MAS", "getBookable:" + t.localizedMessage)
            }

        })
    }




    /**
     * Asks the server to set the reservation's status to Cancelled, identified by the hotel id and
     * reservationId.
     */
    fun cancel(outletUUId: String?, reservationId: String?) {
        // The request body sent is {"status":"Cancelled"}.
        val status = JsonObject()
        status.addProperty("status", "Cancelled")
        val service = ApiClientBE(getApplication()).apiServices

        val auth = StayTusCacheUtils.getConnectionAuthorizationKey(getApplication())

        if (TextUtils.isEmpty(auth)) {
            return
        }

        val apiCall = service.cancelReservation(
                AppUtils.getHotelId(),
                reservationId,
                auth,
                status
        )

        Log.d("MAS", "cancelReservation: called")
        apiCall.enqueue(object: Callback<CancelReservationResponse> {
            override fun onResponse(call: Call<CancelReservationResponse>, response: Response<CancelReservationResponse>) {
                // The response body is not read; any 2xx status counts as a successful cancel.
                if (response.isSuccessful) {
                    Log.d("MAS", "cancelReservation success")
                    mCancelSuccess.postValue("Success")
                } else {
                    Log.d("MAS", "cancelReservation failure")
                    try {
                        // A malformed error body throws here. It is caught, and the generic text
                        // is posted for that failure.
                        val errorResponse = Gson().fromJson(response.errorBody()?.bytes()?.let { String(it, Charsets.UTF_8) }, ResponseStatus::class.java)
                        mError.postValue(if (errorResponse != null && errorResponse.error != null && !TextUtils.isEmpty(errorResponse.error?.message)) {errorResponse.error?.message ?: ""} else {"Error, Please try later."})

                    }catch (e: Exception) {
                        mError.postValue("Error, Please try later.")
                    }
                }
            }

            // A transport failure posts the generic text, since there is no server error body to
            // parse.
            override fun onFailure(call: Call<CancelReservationResponse>, t: Throwable) {
                Log.d("MAS", "cancelReservation:" + t.localizedMessage)
                    mError.postValue("Error, Please try later.")
            }

        })
    }

    /**
     * Cancels a reservation made under an activity, passing acivityId and then reservationId to
     * cancelActivityReservation with the same status body as cancel.
     */
    fun cancelActivity(acivityId: String?, reservationId: String?) {
        val status = JsonObject()
        status.addProperty("status", "Cancelled")
        val service = ApiClientBE(getApplication()).apiServices

        val auth = StayTusCacheUtils.getConnectionAuthorizationKey(getApplication())

        if (TextUtils.isEmpty(auth)) {
            return
        }

        val apiCall = service.cancelActivityReservation(
                AppUtils.getHotelId(),
                acivityId,
                reservationId,
                auth,
                status
        )

        Log.d("MAS", "cancelReservation: called")
        apiCall.enqueue(object: Callback<CancelReservationResponse> {
            override fun onResponse(call: Call<CancelReservationResponse>, response: Response<CancelReservationResponse>) {
                // Success here posts to the same mCancelSuccess as cancel, so an observer cannot
                // tell which kind of cancel finished.
                if (response.isSuccessful) {
                    Log.d("MAS", "cancelReservation success")
                    mCancelSuccess.postValue("Success")
                } else {
                    Log.d("MAS", "cancelReservation failure")
                    try {
                        val errorResponse = Gson().fromJson(response.errorBody()?.bytes()?.let { String(it, Charsets.UTF_8) }, ResponseStatus::class.java)
                        // Same parsing as in cancel: a non-empty error.message is shown, otherwise
                        // the generic text.
                        mError.postValue(if (errorResponse != null && errorResponse.error != null && !TextUtils.isEmpty(errorResponse.error?.message)) {errorResponse.error?.message ?: ""} else {"Error, Please try later."})

                    }catch (e: Exception) {
                        mError.postValue("Error, Please try later.")
                    }
                }
            }

            // As in cancel, a network failure posts only the generic text and logs the throwable.
            override fun onFailure(call: Call<CancelReservationResponse>, t: Throwable) {
                Log.d("MAS", "cancelReservation:" + t.localizedMessage)
                mError.postValue("Error, Please try later.")
            }

        })
    }
}
