/*
 * Shows the details of one outlet, chosen by the id that newInstance stores in the fragment
 * arguments. When the view is created, getData fills the title, description, menu list, background
 * image and favorite icon from the outlet that OutletsHandler already holds. It then always
 * requests the outlet from the server and, on success, rebuilds the menu list with the bookable
 * activities and refreshes the favorite state. A single onClick handles every tap: the favorite
 * controls toggle the outlet in FavoriteUtils, and the back and close controls navigate back
 * through the host. Menu and activity taps from SubMenuAdapter go to the host BaseActivity.
 */
package com.android.staytusguestapp.controllers.inAppViews.activity

import android.app.Activity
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity
import com.android.staytusguestapp.databinding.FragmentActivityDeatilBinding
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.directory.EDNActivity
import com.android.staytusguestapp.models.directory.EDNMenu
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.models.directory.EDNResponse
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.chartUtils.OutletsHandler
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.directoryUtils.EDNHandler
import com.android.staytusguestapp.utils.directoryUtils.SubMenuAdapter
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.flurgle.blurkit.BlurKit
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import fr.arnaudguyon.tabstacker.TabStacker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.floor

class ActivityDetailFragment : Fragment(), SubMenuAdapter.OnSubMenuClick,
  TabStacker.TabStackInterface, View.OnClickListener,
  FavoriteUtils.FavoriteHandle {

  /**
   * Starts as the outlet from OutletsHandler and is then replaced by the outlet in the server
   * response, which can set it to null.
   */
  private var mOutlet: EDNOutlet? = null
  private var outletId: String? = null
  /**
   * Set in onAttach only when the context is a BaseActivity, otherwise it stays null and every
   * call made through it does nothing.
   */
  private var hostActivity: BaseActivity? = null
  private var genericActivity: GenericActivity? = null
  lateinit var binding: FragmentActivityDeatilBinding
  /**
   * Picasso keeps only a weak reference to a Target, so storing it here keeps the load callback
   * alive until the bitmap arrives.
   */
  private var imageTarget: Target? = null
  private
  /**
   * Copy of the favorite state for the current outlet: setFavorite fills it from FavoriteUtils and
   * onClick flips it locally.
   */
  var isFav = false

  companion
  object {
    private const val OUTLET_ID = "OUTLET_ID"
    /**
     * A null id is stored as is, so outletId is null later and both the lookup and the server
     * request receive null.
     */
    @JvmStatic
    fun newInstance(id: String?): ActivityDetailFragment {
      val fragment = ActivityDetailFragment()
      val args = Bundle()
      args.putString(OUTLET_ID, id)
      fragment.arguments = args
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without arguments, outletId stays null.
    if (arguments != null) {
      outletId = arguments?.getString(OUTLET_ID)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentActivityDeatilBinding.inflate(inflater)
    val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    binding.directoryMenuList.layoutManager = mLayoutManager
    val verticalSpaceItemDecoration = VerticalSpaceItemDecoration(10)
    binding.backLayout.setOnClickListener(this)
    binding.ivBack.setOnClickListener(this)
    binding.closeLayout.setOnClickListener(this)
    binding.ivClose.setOnClickListener(this)
    binding.directoryMenuList.addItemDecoration(verticalSpaceItemDecoration)
    binding.ivFavorite.setOnClickListener(this)
    binding.favoriteLayout.setOnClickListener(this)

    // Runs only after binding is assigned, because getData writes straight into the binding's
    // views.
    getData()

    return binding.root
  }

  fun getData() {
    mOutlet =
      OutletsHandler.getInstance(false)?.getOutlet(outletId)
    if (mOutlet != null) {
      Log.d("MAS", "outletClicked:" + mOutlet!!.uuid)
      binding.tvTitle.text = """${mOutlet?.name ?: ""}"""
      binding.tvDesc.text = """${mOutlet?.description ?: ""}"""
      // This first adapter gets null for the bookable activities, and only the server path below
      // supplies them.
      val subMenuAdapter = SubMenuAdapter(
        activity, mOutlet!!.menus, null, this
      )
      binding.directoryMenuList.adapter = subMenuAdapter
      setImage(OutletsHandler.getMediaUrl(mOutlet?.mediaList))
      setFavorite()
    } else {
      Log.d("MAS", "outletClicked null:")
    }
    // Runs even when the outlet was found locally, so the list is built twice: once from
    // OutletsHandler and once from the response.
    getDataFromServer()
  }

  private fun setFavorite() {
    // Falls back to false when the uuid or the FavoriteUtils instance is null.
    isFav = mOutlet?.uuid?.let { FavoriteUtils.getInstance()?.isOutletFav(it) } ?: false
    if (isFav) {
      binding.ivFavorite.setImageResource(R.drawable.ic_favorite)
    } else {
      binding.ivFavorite.setImageResource(R.drawable.ic_add_favorite)
    }
  }

  private fun getDataFromServer() {
    // The loader is shown before the key check, so each exit path dismisses it: an empty key, a
    // response or a failure.
    ScreenUtils.showLoader(context)
    val apiService =
      ApiClientBE(context).apiServices
    val authkey = StayTusCacheUtils.getConnectionAuthorizationKey(context)

    if (TextUtils.isEmpty(authkey)) {
      ScreenUtils.dismissLoader()
      return
    }

    val call =
      apiService.getOutletDetails(
        AppUtils.getHotelId(),
        outletId, authkey
      )
    // The double-bang throws if getOutletDetails returned null.
    call!!.enqueue(object :
      Callback<EDNResponse?> {
      override fun onResponse(
        call: Call<EDNResponse?>,
        response: Response<EDNResponse?>
      ) {
        // Dismissed before the success check, so unsuccessful responses clear the loader too.
        ScreenUtils.dismissLoader()
        Log.d("MAS", "OutletResponse 1")
        if (response.isSuccessful) {
          Log.d("MAS", "OutletResponse success")
          Log.d("MAS", "OutletResponse 2")
          val ednResponse = response.body()
          // A successful body without an outlet sets mOutlet to null and leaves the earlier
          // adapter in place.
          mOutlet = ednResponse?.outlet
          if (mOutlet != null) {
            // Only the menus, bookable activities and favorite icon are refreshed from the
            // response, while the title, description and image keep the earlier data.
            val subMenuAdapter = SubMenuAdapter(
              activity, mOutlet!!.menus,
              mOutlet!!.activitiesWithBooking, this@ActivityDetailFragment
            )
            binding.directoryMenuList.adapter = subMenuAdapter
            setFavorite()
          }
          Log.d("MAS", "OutletResponse 3")
          try {
            Log.d("MAS", "OutletResponse 4")
            Log.d("MAS", "OutletResponse 4 after")
          } catch (ex: Exception) {
            Log.d("MAS", "OutletResponse 6:" + ex.localizedMessage)
          }
        } else {
          Log.d("MAS", "OutletResponse 7")
        }
      }

      override fun onFailure(
        call: Call<EDNResponse?>,
        t: Throwable
      ) {
        Log.d("MAS", "OutletResponse 8:" + t.message)
        ScreenUtils.dismissLoader()
      }
    })
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is BaseActivity) {
      hostActivity = context
    }
    if (context is GenericActivity) {
      genericActivity = context
    }
  }

  override fun showActivity(activity: EDNActivity) {}
  override fun showOutlet(outlet: EDNOutlet) {}

  override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle?) {
  }

  override fun onSaveTabFragmentInstance(outState: Bundle?): View? {
    return null
  }

  override fun onTabFragmentPresented(reason: TabStacker.PresentReason) {}
  override fun onTabFragmentDismissed(reason: TabStacker.DismissReason) {}
  override fun getPageName(): String {
    return "ActivityDetailFragment"
  }

  // Replaces the background with a blurred copy of the bitmap after a short delay
  private fun blurView(bitmap: Bitmap?) {
    // Picasso delivers onBitmapLoaded on the main thread, so this Handler posts there too: the
    // sharp bitmap shows first and the blurred copy replaces it after 1000 ms.
    val handler = Handler()
    handler.postDelayed({
      if (bitmap == null) return@postDelayed
      try {
        val blurredBitmap = BlurKit.getInstance().blur(bitmap, 10)
        binding.activityBackground.setImageBitmap(blurredBitmap)
      } catch (e: java.lang.Exception) {
        e.printStackTrace()
      }
    }, 1000)
  }

  private fun setImage(url:String?) {
    // A null or empty URL leaves the background unchanged.
    if (TextUtils.isEmpty(url)) {
      return
    }
    val screenHeight: Int = AppUtils.getScreenHeight()
    val width = resources.displayMetrics.widthPixels
    // The height is the screen width times the aspect ratio and is then floored, so a width of
    // 1080 with a ratio of 0.5 gives 540.
    val height = floor(
      resources
        .displayMetrics.widthPixels * ScreenUtils
        .getScreenAspectRatio(activity as Activity?, screenHeight)
    ).toInt()
    // Resizing needs two positive sizes. Otherwise the image is loaded straight into the view,
    // with no target and no blur.
    if (width > 0 && height > 0) {
      val target: Target = object : Target {
        override fun onBitmapLoaded(
          bitmap: Bitmap?,
          from: Picasso.LoadedFrom?
        ) {
          binding.activityBackground.setImageBitmap(bitmap)
          blurView(bitmap)
        }

        override fun onBitmapFailed(
          e: Exception?,
          errorDrawable: Drawable?
        ) {
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
      }
      imageTarget = target
      Picasso.get().load(url)
        .resize(width, height).into(target)
    } else {
      Picasso.get().load(url).into(binding.activityBackground)
    }
  }

  override fun onSubMenuClick(subMenu: EDNMenu?) {
    Log.d("MAS", "onSubMenuClick:" + subMenu?.has_booking.toString())
    // A menu with a booking is only logged here. A menu without one opens its images as a
    // sub-directory tab, and nothing happens when the image list is null.
    if (subMenu?.has_booking == true) {
      Log.d("MAS", "onSubMenuClick 1:" + subMenu?.has_booking.toString())
    } else {
      Log.d("MAS", "onSubMenuClick 2:" + subMenu?.has_booking.toString())
      val list = subMenu?.images
      list?.let { hostActivity?.loadSubDirectoryTab(it, subMenu?.name, false) }
    }
  }

  override fun onActivityClick(activity: EDNActivity?) {
    // Inside this method the parameter activity shadows the fragment's activity property, so
    // getActivity() is used for the host. The chosen activity is stored in EDNHandler before the
    // host opens the reservation screen.
    if (getActivity() != null) {
      val handlerDirectory =
        EDNHandler.getInstance(
          getActivity() as Context,
          false
        )
      handlerDirectory?.activity = activity
      hostActivity?.loadAddReservationActivity(activity)
    }
  }

  override fun onResume() {
    super.onResume()
    hostActivity?.updateHeaderView(false, 14)
  }

  override fun onClick(view: View?) {
    // The direction of the toggle comes from isFav, not from a new FavoriteUtils query. The icon
    // and the flag change right away, without waiting on any result from the FavoriteUtils calls.
    if(view==binding.ivFavorite || view==binding.favoriteLayout) {
      if (isFav) {
        FavoriteUtils.getInstance()?.outletFavList?.remove(mOutlet)
        FavoriteUtils.getInstance()?.deleteFav(
          mOutlet?.uuid,mOutlet?.name,
          hostActivity,
          binding.root
        )
        binding.ivFavorite.setImageResource(R.drawable.ic_add_favorite)
        isFav = false
      } else {
        // The outlet is added to the list only when mOutlet is not null, and this fragment is
        // passed as the FavoriteHandle callback.
        mOutlet?.let { FavoriteUtils.getInstance()?.outletFavList?.add(it) }
        FavoriteUtils.getInstance()?.setFavoriteOutlet(
          mOutlet,
          mOutlet?.uuid,
          mOutlet?.name,
          hostActivity,
          binding.root,
          this)
        binding.ivFavorite.setImageResource(R.drawable.ic_favorite)
        isFav = true
      }
    }else{
      // Every other view registered with this listener is a back or close control, so both host
      // references are asked to go back.
      hostActivity?.onBackPressed()
      genericActivity?.onBackPressed()
    }
  }
}
