/*
 * Fetches a guest's reservations from the backend and publishes them through mReservationList,
 * with any failure text going to mError. getGuestReservation posts the returned list as it comes,
 * while getGuestActiveReservation limits the request to a window around today and fills in outlet
 * names before posting. Outlet names come from the EDNHandler instance: if it already holds data
 * they are applied at once, otherwise getOutLet has it load its list and applies the names in its
 * callback. Both fetch methods stop silently when no authorization key is cached, and every result
 * is delivered with postValue.
 */
package com.android.staytusguestapp.controllers.inAppViews.reservation.model

import android.app.Application
import android.icu.util.Calendar
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.models.directory.ReservationResponse
import com.android.staytusguestapp.models.directory.ReservedDetail
import com.android.staytusguestapp.models.directory.ResponseStatus
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.directoryUtils.EDNHandler
import com.google.gson.Gson
import kotlin.text.Charsets
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * AndroidViewModel supplies the Application that each request needs as context for the API client,
 * the cache and the outlet handler.
 */
class ReservationListModel(application: Application): AndroidViewModel(application) {

    /**
     * Receives each list posted by either fetch method or by getOutLet; a response whose data is
     * null posts nothing, so observers keep the previous list.
     */
    var mReservationList = MutableLiveData<ArrayList<ReservedDetail>>()
    /**
     * Holds the server's error message when one can be parsed, otherwise the generic retry text.
     */
    var mError = MutableLiveData<String>()

    // Loads the outlet list first so outlet names can be filled in before posting the reservations
    fun getOutLet(
            reservationResponse: ReservationResponse?
    ) {
        // When getInstance returns null the whole load is skipped and the reservations in
        // reservationResponse are never posted.
        EDNHandler.getInstance(getApplication(), false)?.let {
            it.getEDNList(
                    getApplication(),
                    object : EDNHandler.EDNResponseHandler {
                        // The list passed in is not read; names are taken from the handler
                        // instance captured as it, which by this point has finished its load.
                        override fun onSuccess(response: java.util.ArrayList<EDNOutlet>?) {
                            // Any exception from updating names or posting is swallowed, and then
                            // nothing is posted for this load.
                            try {
                                reservationResponse?.updateOutletName(it)
                                reservationResponse?.data?.let {
                                    mReservationList.postValue(it)
                                }
                            } catch (e: java.lang.Exception) {

                            }
                        }

                        // A failed outlet load still posts the reservations, with whatever names
                        // updateOutletName can resolve from the handler.
                        override fun failure() {
                            try {
                                reservationResponse?.updateOutletName(it)
                                reservationResponse?.data?.let {
                                    mReservationList.postValue(it)
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }

                        override fun isFinishing(): Boolean {
                            return false
                        }
                    })
        }
    }

    /**
     * Loads all reservations of the guest for the current hotel, with no date range and no outlet
     * name lookup.
     */
    fun getGuestReservation() {
        val service = ApiClientBE(getApplication()).apiServices
        val auth = StayTusCacheUtils.getConnectionAuthorizationKey(getApplication())

        // Without a cached key no request is sent and neither LiveData changes, so observers get
        // no callback at all.
        if (TextUtils.isEmpty(auth)) {
            return
        }

        val apiCall = service.getGuestReservation(
            AppUtils.getHotelId(),
            auth
        )

        Log.d("MAS", "getGuestReservation: called")
        apiCall.enqueue(object: Callback<ReservationResponse> {
            override fun onResponse(call: Call<ReservationResponse>, response: Response<ReservationResponse>) {
                // A 2xx response with an empty body or null data posts neither a list nor an
                // error.
                if (response.isSuccessful) {
                    Log.d("MAS", "getGuestReservation success")
                    val arrivalList = response.body()
                    arrivalList?.data?.let {
                        mReservationList.postValue(it)
                    }
                    Log.d("MAS", "getMockReservation success:" + response.isSuccessful)

                } else {
                    Log.d("MAS", "getGuestReservation failure")
                    try {
                        // The error body can be read only once. If it is not valid JSON, the
                        // generic error text is posted.
                        val errorResponse = Gson().fromJson(response.errorBody()?.bytes()?.let { String(it, Charsets.UTF_8) }, ResponseStatus::class.java)
                        // A parsed body with a non-empty error.message posts that message; a null
                        // body, missing error object or empty message falls back to the generic
                        // text, e.g. {"error":{"message":""}} posts "Error, Please try later.".
                        mError.postValue(if (errorResponse != null && errorResponse.error != null && !TextUtils.isEmpty(errorResponse.error?.message)) {errorResponse.error?.message ?: ""} else {"Error, Please try later."})

                    }catch (e: Exception) {
                        mError.postValue("Error, Please try later.")
                    }
                }
            }

            // Network or conversion failures only post the generic text; the throwable itself is
            // just logged.
            override fun onFailure(call: Call<ReservationResponse>, t: Throwable) {
                Log.d("MAS", "getGuestReservation:" + t.localizedMessage)
                mError.postValue("Error, Please try later.")
            }

        })
    }

    /**
     * Requests reservations from 30 days before to 30 days after now, then makes sure outlet names
     * are set before the list is posted.
     */
    fun getGuestActiveReservation() {
        val service = ApiClientBE(getApplication()).apiServices
        val auth = StayTusCacheUtils.getConnectionAuthorizationKey(getApplication())

        if (TextUtils.isEmpty(auth)) {
            return
        }

        // Each bound comes from its own Calendar set to the current moment; run on day 100 of a
        // year, previous falls on day 70 and future on day 130, both formatted with
        // serverDateFormat.
        val previous = Calendar.getInstance()
        previous.add(Calendar.DATE, -30)

        val future = Calendar.getInstance()
        future.add(Calendar.DATE, 30)


        // The future date is passed before the past date, so this argument order has to match the
        // parameter order of getGuestActiveReservation.
        val apiCall = service.getGuestActiveReservation(
                AppUtils.getHotelId(),
                AppUtils.serverDateFormat.format(future.time),
                AppUtils.serverDateFormat.format(previous.time),
                auth
        )

        Log.d("MAS", "getGuestReservation: called")
        apiCall.enqueue(object: Callback<ReservationResponse> {
            override fun onResponse(call: Call<ReservationResponse>, response: Response<ReservationResponse>) {
                if (response.isSuccessful) {
                    Log.d("MAS", "getGuestReservation success")
                    val arrivalList = response.body()
                    Log.d("MAS", "getMockReservation success:" + response.isSuccessful)
                    // When the handler already holds outlet data no outlet load is needed and the
                    // list is posted now; otherwise getOutLet posts it later from its callback.
                    val outlet = EDNHandler.getInstance(getApplication(), false)
                    if (outlet?.data != null) {
                        arrivalList?.updateOutletName(outlet)
                        arrivalList?.data?.let { mReservationList.postValue(it) }
                    } else {
                        // arrivalList may be null here, in which case getOutLet ends up posting
                        // nothing.
                        getOutLet(arrivalList);
                    }

                } else {
                    Log.d("MAS", "getGuestReservation failure")
                    try {
                        val errorResponse = Gson().fromJson(response.errorBody()?.bytes()?.let { String(it, Charsets.UTF_8) }, ResponseStatus::class.java)
                        // Same parsing as in getGuestReservation, including the generic text when
                        // the error body is not valid JSON.
                        mError.postValue(if (errorResponse != null && errorResponse.error != null && !TextUtils.isEmpty(errorResponse.error?.message)) {errorResponse.error?.message ?: ""} else {"Error, Please try later."})

                    }catch (e: Exception) {
                        mError.postValue("Error, Please try later.")
                    }
                }
            }

            override fun onFailure(call: Call<ReservationResponse>, t: Throwable) {
                Log.d("MAS", "getGuestReservation:" + t.localizedMessage)
                mError.postValue("Error, Please try later.")
            }

        })
    }
}
