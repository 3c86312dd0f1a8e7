/*
 * Fetches the directory outlet data for the current hotel over Retrofit and keeps the latest
 * result in one shared handler instance. getEDNList sends the request with the cached connection
 * authorization key, stores the response's data on the handler and reports to an
 * EDNResponseHandler. getOutlet then looks an outlet up in that stored data, so it returns null
 * until a successful response has arrived or after clearData. getInstance hands out the same
 * handler until forced, when a new empty handler replaces it.
 */
package com.android.staytusguestapp.utils.directoryUtils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.android.staytusguestapp.connection.APIEndpointsParametersHelper
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.directory.EDNActivity
import com.android.staytusguestapp.models.directory.EDNData
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.models.directory.EDNResponse
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EDNHandler {
    /**
     * Receives the result of getEDNList; isFinishing is asked first in each callback, and a true
     * answer makes the callback skip both failure and onSuccess.
     */
    interface EDNResponseHandler{
        fun failure()
        fun onSuccess(response: ArrayList<EDNOutlet>?)
        fun isFinishing():Boolean
    }
    var data : EDNData? = null
    var activity : EDNActivity? = null
    var selectedEDNOutlet : EDNOutlet? = null


    fun getOutlet(id:String?) : EDNOutlet?{
        if(id == null) return null
        if(data == null) return null
        val outlets = data?.outlets

        // Outlets are matched by uuid
        val ednOutlet = EDNOutlet()
        ednOutlet.uuid = id

        // indexOf compares with EDNOutlet's equals, so the probe built above finds the first
        // stored outlet equal to it, or -1 when none is, including when outlets is null.
        val index =  outlets?.indexOf(ednOutlet) ?: -1

        var outlet : EDNOutlet? = null
        if(index != -1) {
           outlet = outlets?.get(index)
        }

        return outlet
    }
    fun getEDNList(context: Context?,outletResponseHandler: EDNResponseHandler?) {
        val apiServices = ApiClientBE(context).apiServices
        val connectionAuthorizationKey = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        // Without an authorization key the request is not sent and neither handler callback is
        // invoked.
        if(TextUtils.isEmpty(connectionAuthorizationKey)) return
        val outletsData = apiServices.getEDNData(AppUtils.getHotelId(), APIEndpointsParametersHelper.getStaytusInfoHeaderValue(context, false),connectionAuthorizationKey)
        Log.d("MAS", "getOutlets: called")
        outletsData.enqueue(object: Callback<EDNResponse?> {
            override fun onFailure(call: Call<EDNResponse?>, t: Throwable) {
                try {
                    if (outletResponseHandler != null && outletResponseHandler.isFinishing()) {
                        return
                    }
                    outletResponseHandler?.failure()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponse(call: Call<EDNResponse?>, response: Response<EDNResponse?>) {
                try {
                    if (outletResponseHandler != null && outletResponseHandler.isFinishing()) {
                        return
                    }
                    if (response.isSuccessful) {
                        Log.d("MAS", "OutletResponse success")
                        val outletResponse: EDNResponse? = response.body()
                        // Replaces whatever data an earlier call stored; a successful response
                        // with no body sets it to null and passes null to onSuccess.
                        data = outletResponse?.data
                        Log.d("MAS", "OutletResponse success" + data?.outlets?.size)
                        outletResponseHandler?.onSuccess(data?.outlets)
                    } else {
                        Log.d("MAS", "OutletResponse failure")
                        outletResponseHandler?.failure()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun clearData(){
        data = null
    }

    companion object{
        private var mHandler : EDNHandler? = null

        fun getInstance(context: Context,isForce : Boolean):EDNHandler?{
            // isForce discards the current instance, so a forced call loses the stored data and
            // selectedEDNOutlet.
            if(mHandler == null || isForce){
               init(context)
            }
            return mHandler
        }

        fun init(context: Context){
            mHandler = EDNHandler()
        }

    }

}
