/*
 * Displays the guest's activity outlets in two switchable views: a vertical list and a child chart
 * fragment, over a background image that is blurred after it loads. The first onCreateView builds
 * the binding, the list and the chart, then loads data. Later calls reuse that view and only
 * rebuild the chart, using any state restored through the TabStacker callbacks. getData fills the
 * list from OutletsHandler's cache and then refreshes it. Row and favorite clicks find the outlet
 * by its list position and hand it to the host BaseActivity, which is held only between onAttach
 * and onDetach.
 */
package com.android.staytusguestapp.controllers.inAppViews.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.customViews.others.TwoWhiteListTabView
import com.android.staytusguestapp.databinding.FragmentActivitySchedulerBinding
import com.android.staytusguestapp.models.bind.FeedResult
import com.android.staytusguestapp.models.directory.EDNActivity
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.chartUtils.ActivityCenterAdapter
import com.android.staytusguestapp.utils.chartUtils.OutletsHandler
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.flurgle.blurkit.BlurKit
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import fr.arnaudguyon.tabstacker.TabStacker

import kotlin.math.floor

class ActivityFragment : Fragment(), TabStacker.TabStackInterface, TwoWhiteListTabView.OnTabClick,
    ActivityCenterAdapter.ActivityClickListener, View.OnClickListener, FavoriteUtils.FavoriteHandle {

    private var parentView: View? = null
    lateinit var binding: FragmentActivitySchedulerBinding
    private var adapter: ActivityCenterAdapter? = null
    private lateinit var ganttChartFragment: ActivityChartFragment
    /**
     * Chart state read back in onRestoreTabFragmentInstance; it is used only when onCreateView
     * runs again on the kept view.
     */
    private var saveChart:Int? = null
    /**
     * Picasso holds its Target weakly, so this field keeps the anonymous callback from setImage
     * alive until the bitmap arrives.
     */
    private var backgroundTarget: Target? = null
    /**
     * -1 means no category was passed. Any other value only makes the first view open on the chart
     * tab; the number itself is not used anywhere else.
     */
    private var mSelectedCategory: Int = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mSelectedCategory = it.getInt("selected_category", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A non-null parentView means this instance already built its view, so binding is
        // initialised and only the chart child fragment is replaced. For example, a restored
        // saveChart of 2 becomes newInstance(2).
        if(parentView!==null){
            if(saveChart!==null){
                ganttChartFragment = ActivityChartFragment.newInstance(saveChart!!)
            }else{
                ganttChartFragment = ActivityChartFragment.newInstance()
            }
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            ft.replace(binding.grantChartContainer.id, ganttChartFragment)
            ft.commit()
        }else {
            binding = FragmentActivitySchedulerBinding.inflate(inflater)
            binding.tabLayout.handler = this
            parentView = binding.root
            binding.ivClose.setOnClickListener(this)
            binding.closeLayout.setOnClickListener(this)
            var mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.activityCenterList.layoutManager = mLayoutManager
            val mVerticalDecoration = VerticalSpaceItemDecoration(10)
            binding.activityCenterList.addItemDecoration(mVerticalDecoration)
            ganttChartFragment = ActivityChartFragment.newInstance()
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            ft.replace(binding.grantChartContainer.id, ganttChartFragment)
            ft.commit()
            // getData runs only on the first build, so a reused view keeps its current adapter.
            getData()
            if(mSelectedCategory!=-1){
                onSecondTabClick()
            }
        }
        return parentView
    }

    /**
     * Stores the chart's current state under "KEY_SAVED_CATEGORY". Any exception is swallowed,
     * such as reading the lateinit ganttChartFragment before it is set. The kept view is still
     * returned.
     */
    override fun onSaveTabFragmentInstance(outState: Bundle?): View? {
        try{
            Log.d("MAS", "onChartDescriptionPageBackPressed onBackPressed success onSaveTabFragmentInstance")
            outState?.putInt("KEY_SAVED_CATEGORY", ganttChartFragment.getCurrentState())
        }catch (ex:java.lang.Exception){

        }
        return parentView
    }

    override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle?) {
        // This logs the value held before this restore.
        Log.d("MAS", "onChartDescriptionPageBackPressed onBackPressed success onRestoreTabFragmentInstance:${saveChart}")
        // Bundle.getInt returns 0 for a missing key, so saveChart is null only when the bundle
        // itself is null.
        saveChart = savedInstanceState?.getInt("KEY_SAVED_CATEGORY")
    }


    override fun onTabFragmentPresented(why: TabStacker.PresentReason) {}

    override fun onTabFragmentDismissed(why: TabStacker.DismissReason) {}

    /**
     * The tabs only swap visibility, so both the list and the chart fragment stay alive and keep
     * their state.
     */
    override fun onFirstTabClick() {
        binding.activityCenterList.visibility=View.VISIBLE
        binding.grantChartContainer.visibility=View.GONE
    }

    override fun onSecondTabClick() {
        binding.activityCenterList.visibility=View.GONE
        binding.grantChartContainer.visibility=View.VISIBLE
    }

    // Shows the cached outlets (or a loader) and then refreshes the list
    private fun getData() {
        val feedResult = AppUtils.getFeedResult()
        setImage(feedResult)
        // With cached outlets the list shows at once; without them a loader covers the screen
        // until the request below finishes.
        if (OutletsHandler.getInstance(false) != null && OutletsHandler.getInstance(false)
                ?.data != null
        ) {
            adapter = ActivityCenterAdapter(
                activity, OutletsHandler.getInstance(false)?.data, this
            )
            binding.activityCenterList.adapter = adapter
        } else {
            ScreenUtils.showLoader(activity)
        }
        // The refresh is requested whether or not the cache was shown. On success the adapter is
        // rebuilt from the new response, which replaces the cached one.
        OutletsHandler.getInstance(false)?.getOutletList(activity, object : OutletsHandler.OutletsResponseHandler {
            override fun onSuccess(response: ArrayList<EDNOutlet>?) {

                ScreenUtils.dismissLoader()
                adapter = ActivityCenterAdapter(activity, response, this@ActivityFragment)
                binding.activityCenterList.adapter = adapter
            }

            override fun failure() {
                ScreenUtils.dismissLoader()
            }
        })
    }

    /**
     * The blur runs 1000 ms later on the Handler of the calling thread, with radius 10. A null
     * bitmap is ignored. On an exception the unblurred image set in onBitmapLoaded stays in place.
     */
    private fun blurView(bm: Bitmap?) {
        Handler().postDelayed({

            if (bm == null) return@postDelayed
            try {
                val bitmap = BlurKit.getInstance().blur(bm, 10)
                binding.activityBackground.setImageBitmap(bitmap)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }, 1000)
    }

    /**
     * Returns early for an empty URL, leaving the background unchanged.
     */
    private fun setImage(feedResult: FeedResult) {
        Log.d("MAS", "feedResult.getHomeBackgroundUrl():${feedResult.getHomeBackgroundUrl()}")
        if (TextUtils.isEmpty(feedResult.getHomeBackgroundUrl())) {
            return
        }
        val picasso = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {

                Log.d("MAS", "picasso onBitmapLoaded")
                // The sharp bitmap is shown first, and the blurred copy replaces it after the
                // delay.
                binding.activityBackground.setImageBitmap(bitmap)

                if (bitmap != null) {
                    blurView(bitmap)
                }
            }

            override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                Log.d("MAS", "picasso onBitmapFailed")
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                Log.d("MAS", "picasso placeHolderDrawable")
            }

        }
        backgroundTarget = picasso
        // The screen height comes from the host activity, falling back to AppUtils when there is
        // no host or it reports 0.
        var phoneHeight: Int = 0
        if (hostActivity != null) {
            phoneHeight = hostActivity!!.getScreenHeight()
        }
        if (phoneHeight == 0) {
            phoneHeight = AppUtils.getScreenHeight()
        }
        var phoneWidth: Int = resources.displayMetrics.widthPixels

        // The target height is the width scaled by the aspect ratio and floored. For example, 1080
        // × 2.0 gives 2160, and 1080 × 1.777 gives 1919.
        val modifiedHeight: Int = floor(
            resources.displayMetrics.widthPixels
                    * ScreenUtils.getScreenAspectRatio(hostActivity, phoneHeight)
        ).toInt()
        Log.d("MAS", "picasso" + "$phoneWidth:$modifiedHeight")
        if (phoneWidth > 0 && modifiedHeight > 0) {

            Picasso.get().load(feedResult.getHomeBackgroundUrl()).resize(phoneWidth, modifiedHeight)
                .into(picasso)
        } else {
            // When either size is 0 or less, the image loads straight into the view, with no
            // resize and no blur.
            Picasso.get().load(feedResult.getHomeBackgroundUrl()).into(binding.activityBackground)
        }

    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ActivityFragment().apply {
                arguments = Bundle().apply {
                }
            }

        @JvmStatic
        fun newInstance(selectedCategory: Int) = ActivityFragment().apply {
            arguments = Bundle().apply {
                putInt("selected_category", selectedCategory)
            }
        }
    }

    /**
     * Null while detached, so every host call below made through ?. is skipped in that state.
     */
    private var hostActivity: BaseActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            hostActivity = context
        }

    }

    override fun onResume() {
        super.onResume()
        // The host header is re-applied on every resume, including when the fragment returns from
        // another tab.
        hostActivity?.updateHeaderView(false, 15)
    }

    override fun onDetach() {
        super.onDetach()
        hostActivity = null
    }

    /**
     * The outlet is taken from the clicked row's layout position. With no adapter, outlet stays
     * null and a null uuid is passed on.
     */
    override fun onActivityClick(v: View) {

        val itemPosition: Int =
            binding.activityCenterList.getChildLayoutPosition(v)
        var outlet: EDNOutlet? = null
        if (adapter != null) {
            outlet = adapter!!.getOutlet(itemPosition)
        }
        hostActivity?.loadActivityDetail(outlet?.uuid)

    }

    /**
     * isFav is the row's current state. True removes the outlet from the local favorite list and
     * deletes it; false adds and saves it. The local list changes before either request, and the
     * rows are redrawn afterwards.
     */
    override fun onFavoriteClick(view: View?, isFav: Boolean) {

        if (view == null) return
        val itemPosition: Int =
            binding.activityCenterList.getChildLayoutPosition(view)
        var outlet: EDNOutlet? = null
        if (adapter != null) {
            outlet = adapter!!.getOutlet(itemPosition)
        }
        if (isFav) {
            FavoriteUtils.getInstance()?.outletFavList?.remove(outlet)
            FavoriteUtils.getInstance()?.deleteFav(
                outlet?.uuid,
                outlet?.name,
                context,
                binding.root
            )
        } else {
            outlet?.let { FavoriteUtils.getInstance()?.outletFavList?.add(it) }
            FavoriteUtils.getInstance()?.setFavoriteOutlet(
                outlet,
                outlet?.uuid,
                outlet?.name,
                context,
                binding.root,
                object : FavoriteUtils.FavoriteHandle {
                    override fun showOutlet(outlet: EDNOutlet) {


                        Log.d("MAS", "showOutlet coming here:${outlet.uuid}")
                        hostActivity?.loadActivityDetail(outlet.uuid)
                    }

                    override fun showActivity(activity: EDNActivity) {

                    }

                    override fun getPageName(): String {
                        return "inside activity fragment"
                    }
                })

        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * The close icon and its surrounding layout both go back through the host activity.
     */
    override fun onClick(v: View?) {
        if (v == binding.closeLayout || v == binding.ivClose) {
            hostActivity?.onBackPressed()
        }

    }

    /**
     * The fragment's own FavoriteHandle methods: showOutlet opens the outlet detail, showActivity
     * does nothing, and getPageName returns a fixed label.
     */
    override fun showOutlet(outlet: EDNOutlet) {
        Log.d("MAS", "showOutlet:${outlet.uuid}")
        hostActivity?.loadActivityDetail(outlet.uuid)
    }

    override fun showActivity(activity: EDNActivity) {
    }

    override fun getPageName(): String {
        return "activity Fragment"
    }
}
