/*
 * Keeps one shared, in-memory list of outlets that is loaded from the backend and then queried
 * locally. getOutletList starts an asynchronous request using the cached authorization key and the
 * hotel id. On a successful response with a body, it stores the list in data before notifying the
 * handler. Until that happens, getOutlet returns null and getActivityCenterOutlet returns an empty
 * list. The companion holds the single instance, and forcing a new one discards any loaded list.
 */
package com.android.staytusguestapp.utils.chartUtils

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.directory.EDNBackground
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.models.outlets.OutletsResponse
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OutletsHandler {

    var data: ArrayList<EDNOutlet>? = null

    fun getOutlet(uuid: String?): EDNOutlet? {
        Log.d("MAS", "outletClicked uuid:" + uuid)
        // A null or empty uuid returns null without searching.
        if (TextUtils.isEmpty(uuid)) {
            return null
        }
        val ednOutlet = EDNOutlet()
        ednOutlet.uuid = uuid
        Log.d("MAS", "outletClicked data:" + (data == null))
        // The probe carries only the uuid, so whether it matches depends on EDNOutlet's equals. A
        // null list yields -1.
        val index = data?.indexOf(ednOutlet) ?: -1
        Log.d("MAS", "outletClicked uuid:" + index)
        return if (index != -1) {
            data?.get(index)
        } else
            null
    }

    companion object {
        private var mHandler: OutletsHandler? = null

        fun getInstance(isForce: Boolean): OutletsHandler? {
            // Passing true replaces the existing instance, so its loaded data is lost.
            if (mHandler == null || isForce) {
                init()
            }
            return mHandler
        }

        fun init() {
            mHandler = OutletsHandler()
        }

        fun getMediaUrl(media: ArrayList<EDNBackground>?): String {
            var url = ""
            // Only the first entry's url is used. For null or empty media the result is the empty
            // string.
            if (media != null && media.isNotEmpty()) {
                url = media[0].url
            }
            return url
        }
    }

    interface OutletsResponseHandler {
        fun onSuccess(response: ArrayList<EDNOutlet>?)
        fun failure()
    }

    fun getActivityCenterOutlet(): ArrayList<EDNOutlet> {
        val results = ArrayList<EDNOutlet>()
        data?.let {
            for (outlet in it) {
                // An outlet is kept only when the flag is exactly true. A null anywhere in the
                // chain excludes it.
                if (outlet.modules?.activityCenter?.active == true) {
                    results.add(outlet)
                }
            }
        }
        return results
    }

    fun getOutletList(
        context: Context?,
        responseHandler: OutletsResponseHandler?
    ) {
        val mApiInterface = ApiClientBE(context).apiServices
        val domain = StayTusCacheUtils.getConnectionAuthorizationKey(context)
        // Without a stored key the method returns silently, and neither callback is invoked.
        if (TextUtils.isEmpty(domain)) {
            return
        }
        val call = mApiInterface.getOutlets(
            AppUtils.getHotelId(),
            domain
        )
        Log.d("MAS", "outletClicked getOutlets: called")
        call.enqueue(object : Callback<OutletsResponse?> {
            override fun onResponse(
                call: Call<OutletsResponse?>,
                response: Response<OutletsResponse?>
            ) {
                if (response.isSuccessful) {
                    Log.d("MAS", "outletClicked getOutlets success")
                    val result = response.body()
                    if (result != null) {
                        // The list is stored before onSuccess runs, so the handler can already
                        // query it.
                        data = result.data
                        Log.d("MAS", "outletClicked getOutlets success" + data?.size.toString())
                        responseHandler?.onSuccess(result.data)
                    } else {
                        responseHandler?.failure()
                    }
                } else {
                    Log.d("MAS", "getOutlets failure")
                    // Any failure leaves previously loaded data in place.
                    responseHandler?.failure()
                }
            }

            override fun onFailure(
                call: Call<OutletsResponse?>,
                t: Throwable
            ) {
                Log.d("MAS", "getOutlets:" + t.localizedMessage)
                responseHandler?.failure()
            }
        })
    }

    fun clearData() {
        data = null
    }
}
