/*
 * Shows one or more directory images full screen, reading the URL list, a header title and a
 * deep-link flag from the fragment arguments built by newInstance. A list of exactly one URL is
 * shown as a single zoomable bitmap inside a scroll view, loaded with Picasso and rescaled to the
 * device width; any other list goes to a vertical RecyclerView with EDNImageDetailAdapter. A
 * main-thread Handler polls every 3 seconds until the Picasso callback sets isImageLoaded,
 * retrying the load each time, and onDestroyView cancels that polling. The adapter calls back
 * through onScrollViewTouched to switch the list's vertical scrolling off while an item is being
 * touched.
 */
package com.android.staytusguestapp.controllers.inAppViews.directory

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity
import com.android.staytusguestapp.utils.DeepLinkUtlits
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.directoryUtils.EDNImageDetailAdapter
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.jsibbold.zoomage.ZoomageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import fr.arnaudguyon.tabstacker.TabStacker

import kotlin.math.floor

class DirectoryDetailFragment : Fragment(), TabStacker.TabStackInterface, EDNImageDetailAdapter.AdapterListener {
    private var mUrlToLoadList: ArrayList<String>? = null
    private var zoom_image_view: ZoomageView? = null
    private var imageRecycleview: RecyclerView? = null
    private var scrollView: ScrollView? = null
    private var iv_back: ImageView? = null
    /**
     * Read from the arguments in onCreate and not used by the code shown here.
     */
    private var isFromDeepLink : Boolean = false


    private var hostActivity: BaseActivity? = null
    private var genericActivity : GenericActivity? = null
    private var headerRequired: String? = null
    /**
     * Read by the RecyclerView's layout manager on every scroll check, so changes apply at once
     * without rebuilding the list.
     */
    var isVerticalScrollEnabled: Boolean = true
    companion object {
        private const val ARG_URL_TO_LOAD = "ARG_URL_TO_LOAD"
        private const val ARG_HEADER_REQUIRED = "ARG_HEADER_REQUIRED"
        private const val FROM_DEEP_LINK = "FROM_DEEP_LINK"


        @JvmStatic
        fun newInstance(urlList: ArrayList<String>?, header: String?, isFromDeepLink : Boolean) = DirectoryDetailFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(ARG_URL_TO_LOAD, urlList)
                putString(ARG_HEADER_REQUIRED, header)
                putBoolean(FROM_DEEP_LINK, isFromDeepLink)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUrlToLoadList = requireArguments().getStringArrayList(ARG_URL_TO_LOAD)
            // The "" default covers both a missing key and a null header passed to newInstance.
            headerRequired = requireArguments().getString(ARG_HEADER_REQUIRED, "")
            isFromDeepLink = requireArguments().getBoolean(FROM_DEEP_LINK, false)

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_directory_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageRecycleview = view.findViewById(R.id.image_recyle_view)
        zoom_image_view = view.findViewById(R.id.zoom_image_view)
        scrollView = view.findViewById(R.id.scroll_view)

        // Only a list of exactly one URL uses the zoom view; a null, empty or multi-item list
        // takes the RecyclerView branch, and a null list is passed to the adapter unchanged.
        if (mUrlToLoadList != null && mUrlToLoadList!!.size == 1) {
            scrollView?.visibility = View.VISIBLE
            imageRecycleview?.visibility = View.GONE
            loadImage()

        } else {
            scrollView?.visibility = View.GONE
            imageRecycleview?.visibility = View.VISIBLE
            imageRecycleview?.layoutManager = object : LinearLayoutManager(activity) {
                override fun canScrollVertically(): Boolean {
                    return isVerticalScrollEnabled
                }
            }
            imageRecycleview?.adapter = EDNImageDetailAdapter(requireActivity(), mUrlToLoadList, this)
        }
        // Polling starts in both branches, so the Picasso load of the first URL is retried even
        // when the list view is showing.
        checkImageLoad()
        iv_back = view.findViewById(R.id.iv_back)
        iv_back?.setOnClickListener {
            // Calls whichever host references onAttach set, so the button works under either
            // activity type.
            hostActivity?.onBackPressed()
            genericActivity?.onBackPressed()

        }
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        // Null and "" both clear the title.
        if (!TextUtils.isEmpty(headerRequired)) { tvTitle.text = headerRequired }
        else  { tvTitle.text = "" }


    }

    override fun onStop() {
        super.onStop()
        DeepLinkUtlits.getInstance(false)?.clear(activity)
    }

    override fun onDestroyView() {
        // Removes every pending poll so no retry or adapter swap runs against a destroyed view.
        imageCheckHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
    private fun checkImageLoad() {
        // Each run reposts itself only while isImageLoaded is false, giving a 3 s retry loop that
        // ends after the first successful bitmap.
        imageCheckHandler.postDelayed({
             when {
                !isImageLoaded -> {
                    loadImage()
                    checkImageLoad()
                }
                 else -> {
                 }
            }

            // Every poll run also replaces the list adapter with a new one when attached, or sets
            // it to null when detached.
            imageRecycleview?.adapter = if(activity != null) {EDNImageDetailAdapter(activity!!, mUrlToLoadList, this)} else null
        }, 3000)

    }

    override fun onResume() {
        super.onResume()
        hostActivity?.updateHeaderView(false, 18)

    }


    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, the largest rescaled bitmap that will replace the
     * original in the zoom view.
     */
    private val MAX_BITMAP_SIZE: Int = 100 * 1024 * 1024

    /**
     * Set only in onBitmapLoaded; a failed load leaves it false, so the poll keeps retrying.
     */
    private var isImageLoaded: Boolean = false
    private val imageCheckHandler = Handler()
    /**
     * Picasso holds its Target only weakly, so this field keeps the anonymous target alive until
     * the callback fires.
     */
    private var imageTarget: Target? = null
    /**
     * Does nothing when detached or when the list is null or empty; otherwise it shows the loader
     * and always loads the first URL.
     */
    private fun loadImage() {
        if(activity != null && !mUrlToLoadList.isNullOrEmpty()) {
            // Uses the host activity's stored height, falling back to AppUtils when there is no
            // BaseActivity host or the value is 0.
            var height = hostActivity?.screenHeight ?: 0
            if (height == 0) height = AppUtils.getScreenHeight()
            ScreenUtils.showLoader(activity)
            val width = resources.displayMetrics.widthPixels
            val screenAspectRatio: Double = ScreenUtils.getScreenAspectRatio(activity, height)
            val targetHeight: Int = floor(width * screenAspectRatio).toInt()
            Picasso.get().setLoggingEnabled(true);
            val target: Target = object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    // The callback can arrive after the fragment detaches, so it returns early to
                    // avoid touching views or resources.
                    if (null == activity) return
                    // The original bitmap is shown first, so the image stays visible even if the
                    // rescale below fails or is too large.
                    zoom_image_view?.setImageBitmap(bitmap)
                    isImageLoaded = true
                    ScreenUtils.dismissLoader()
                    val bitmapSize = bitmap?.byteCount ?: 0
                    Log.d("MAS", "bitmapSize:$bitmapSize")
                    val width = bitmap?.width ?: 0
                    val height = bitmap?.height ?: 0
                    Log.d("MAS", "bitmapSize:$width:$height")
                    Log.d("MAS", "bitmapSize:$bitmapSize")
                    // 900 is the fallback width when the activity or its metrics are unavailable.
                    var deviceWidth = 900
                    try {
                        deviceWidth = activity?.resources?.displayMetrics?.widthPixels ?: 900
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Keeps the aspect ratio at the device width: a 2000x3000 bitmap on a
                    // 1080-pixel-wide screen gives 3000 * 1080 / 2000 = 1620.
                    var newHeight = (height * deviceWidth) / width
                    try {
                        val new_bitmap = Bitmap.createScaledBitmap(bitmap!!, deviceWidth, newHeight, true);
                        Log.d("MAS", "bitmapSize new:" + deviceWidth + ":" + newHeight)
                        Log.d("MAS", "bitmapSize new:${new_bitmap.byteCount}")

                        // The rescaled copy replaces the original only below MAX_BITMAP_SIZE;
                        // otherwise the original stays shown.
                        if (new_bitmap.byteCount < MAX_BITMAP_SIZE) {
                            zoom_image_view?.setImageBitmap(new_bitmap)
                        }
                    } catch (e: Exception) {
                        e.message

                    }
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                    // Dismisses the loader but leaves isImageLoaded false, so the next poll tries
                    // again.
                    ScreenUtils.dismissLoader()

                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
            imageTarget = target
            Picasso.get().load(mUrlToLoadList!!.get(0)).into(target)
        }
    }



    private fun loadUrl(url: String) {
        Log.d("attachment_view", "load url:$url")
        val w = "https://docs.google.com/gview?embedded=true&url=$url"
        Log.d("loadUrl", "url:$w")

    }

    private inner class CustomWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.d("loadUrl", "shouldOverrideUrlLoading:$url")
            // Loads the new URL into the same WebView instead of handing it to another app.
            view.loadUrl(url)

            return false
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap) {
            super.onPageStarted(view, url, favicon)

        }


        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            Log.d("loadUrl", "error:$error")

        }
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            Log.d("loadUrl", "onReceivedSslError error:$error")


        }


    }

    /**
     * Keeps typed host references for the back button and header update; if the context is neither
     * type, both stay null and those calls do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            hostActivity = context
        }
        if (context is GenericActivity) {
            genericActivity = context
        }
    }

    override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle) {
      }

    /**
     * Returning null hands no view back to TabStacker for saving.
     */
    override fun onSaveTabFragmentInstance(outState: Bundle): View? {
        return null
    }

    override fun onTabFragmentDismissed(reason: TabStacker.DismissReason) {
       }

    override fun onTabFragmentPresented(reason: TabStacker.PresentReason) {
    }

    override fun onScrollViewTouched(isTouched: Boolean) {
        // Called by the adapter: while an item is touched the list stops scrolling vertically, and
        // scrolling resumes when the touch ends.
        isVerticalScrollEnabled = !isTouched // Disable vertical scrolling when ScrollView is touched
    }

}
