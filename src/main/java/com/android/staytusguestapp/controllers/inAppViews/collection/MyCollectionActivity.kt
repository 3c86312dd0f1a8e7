/*
 * Shows collections in two-column grids, in one of two modes chosen by the user id in the launch
 * intent. With no id, the saved and followed lists cached in the CollectionUtils singleton are
 * shown. With an id, one list for that user is loaded into the followed grid. getCollection asks
 * CollectionUtils to fetch, and its handler either calls back into getSavedList, which re-renders
 * from the cache, or fills the grid itself. Between onResume and onPause the activity is
 * registered as CollectionUtils' collectionUtilHandler. Follow and unfollow requests send the
 * cached bearer token and show a loader until a response arrives.
 */
package com.android.staytusguestapp.controllers.inAppViews.collection

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.android.staytusguestapp.R
import com.android.staytusguestapp.customViews.popups.MaintenancePopup
import com.android.staytusguestapp.databinding.ActivityMyCollectionBinding
import com.android.staytusguestapp.io.ApiClientBE
import com.android.staytusguestapp.models.collection.Collection
import com.android.staytusguestapp.models.collection.CollectionResponse
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.generalUtils.CollectionCardAdapter
import com.android.staytusguestapp.utils.generalUtils.CollectionUtils
import com.android.staytusguestapp.utils.generalUtils.GridSpacingItemDecoration
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyCollectionActivity : CollectionActivity() {
    private lateinit var binding: ActivityMyCollectionBinding
    /**
     * Layout top of followedByTextView, recorded on each global layout pass; stays 0 until the
     * first layout. Setting translationY does not change top, so this keeps the unpinned position
     * even while the header is pinned.
     */
    private var stickyViewOriginalTop = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // userId is inherited from CollectionActivity; null or empty selects the saved and
        // followed mode.
        userId = intent.getStringExtra(Constants.USER_UUID)
        initActivityLauncher()
        init()
        if (!TextUtils.isEmpty(userId)) {
            // Hidden until the other user's list arrives; onSuccess in getCollection(userId) makes
            // it visible again.
            binding.nestedScrollView.visibility=View.GONE
            userId?.let { getCollection(it) }
        } else {
            getCollection()
        }
    }

    override fun onResume() {
        super.onResume()
        CollectionUtils.getInstance()?.collectionUtilHandler = this
        // With a user id, the list is fetched again on every resume. On first start this follows
        // the fetch from onCreate, so two requests run.
        if (!TextUtils.isEmpty(userId)) {
            userId?.let { getCollection(it) }
        } else {
            // Re-renders whatever CollectionUtils already holds, without a network call; the fetch
            // from onCreate refreshes it when it completes.
            getSavedList(false)
        }
    }

    override fun onPause() {
        super.onPause()
        CollectionUtils.getInstance()?.collectionUtilHandler = null
    }

    override fun onDelete() {
    }

    /**
     * Adds one item decoration per grid, so calling it again would stack a second spacing
     * decoration; onCreate calls it once, before any list is fetched.
     */
    fun init() {
        val gridSpacingItemDecoration = GridSpacingItemDecoration(2, 50, false)
        binding.collectionListView.addItemDecoration(gridSpacingItemDecoration)
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.collectionListView.layoutManager = gridLayoutManager

        val gridSpacingItemDecoration1 = GridSpacingItemDecoration(2, 50, false)
        binding.followingListView.addItemDecoration(gridSpacingItemDecoration1)
        val gridLayoutManager1 = GridLayoutManager(this, 2)
        binding.followingListView.layoutManager = gridLayoutManager1
        // Tapping the label scrolls the whole page back to the top.
        binding.createdByTextView.setOnClickListener{
            scrollStart()
        }
        binding.backLayout.setOnClickListener {
            finish()
        }
        binding.ivBackSettings.setOnClickListener {
            finish()
        }
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            updateStickyViewPosition(scrollY)
        })
        // The listener stays registered, so the recorded top is refreshed after every layout pass,
        // including when the lists above it change height.
        binding.followedByTextView.viewTreeObserver.addOnGlobalLayoutListener {
            stickyViewOriginalTop = binding.followedByTextView.top
        }

    }

    // Keeps the header pinned to the top once it has been scrolled past
    fun updateStickyViewPosition(scrollY: Int) {
        val stickyViewTop = binding.followedByTextView.top

        // Example: original top 400 and scrollY 650 give a translation of 250, which keeps the
        // header at the top of the visible area; scrollY 300 gives 0, so it sits in its laid-out
        // place.
        if (scrollY > stickyViewOriginalTop) {
            binding.followedByTextView.setTranslationY((scrollY - stickyViewOriginalTop).toFloat())
        } else {
            binding.followedByTextView.setTranslationY(0f)
        }
    }
    fun scrollStart() {
        // Posting queues the scroll behind work already on the view's message queue, so fullScroll
        // runs after that work has been handled.
        binding.nestedScrollView.post {
            binding.nestedScrollView.fullScroll(View.FOCUS_UP)
        }
    }
    override fun onUnFollowClick(collection: Collection) {
        // The loader goes up before the token check, so the empty-token path must dismiss it
        // before returning. No request is sent in that case.
        ScreenUtils.showLoader(this)
        val apiInterface = ApiClientBE(this).apiServices
        val bearerToken =
            StayTusCacheUtils.getConnectionAuthorizationKey(this)
        if (TextUtils.isEmpty(bearerToken)) {
            ScreenUtils.dismissLoader()
            return
        }
        val call =
            apiInterface.unFollowCollection(bearerToken, collection.collectionUuid)
        call.enqueue(object : Callback<CollectionResponse?> {
            override fun onResponse(
                call: Call<CollectionResponse?>,
                response: Response<CollectionResponse?>,
            ) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                if (response.isSuccessful) {
                    // Removes the clicked item by equality, then redraws the grid. In the saved
                    // and followed mode, getSavedList then reloads followingCollectionList from
                    // the CollectionUtils cache, replacing the local copy.
                    followingCollectionList?.remove(collection)
                    followingCollectionAdapter?.notifyDataSetChanged()
                    if (TextUtils.isEmpty(userId)) {
                        getSavedList(false)
                    }
                } else {
                    val errorCode = response.code()
                    Toast.makeText(
                        this@MyCollectionActivity,
                        "Error:" + errorCode,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    // For the maintenance code, the error toast is shown and a popup is also
                    // opened, unless one is already showing. Any exception while building it is
                    // printed, not rethrown.
                    if (errorCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val maintenancePopup: MaintenancePopup? =
                                MaintenancePopup.newInstance(this@MyCollectionActivity)
                            if (maintenancePopup != null && !maintenancePopup.isShowing) {
                                maintenancePopup?.show()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }

            // Unlike followCollection's failure path, this does not dismiss
            // mCreateCollectionPopup.
            override fun onFailure(call: Call<CollectionResponse?>, t: Throwable) {
                ScreenUtils.dismissLoader()
                Toast.makeText(
                    this@MyCollectionActivity,
                    "Error",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

    }

    override fun followCollection(collection: Collection) {
        ScreenUtils.showLoader(this)
        // Builds the client from applicationContext, whereas onUnFollowClick passes the activity.
        val apiInterface = ApiClientBE(applicationContext).apiServices
        val bearerToken =
            StayTusCacheUtils.getConnectionAuthorizationKey(this)
        if (TextUtils.isEmpty(bearerToken)) {
            ScreenUtils.dismissLoader()
            return
        }
        val call = apiInterface.followCollection(bearerToken, collection.collectionUuid)
        call.enqueue(object : Callback<CollectionResponse?> {
            override fun onResponse(
                call: Call<CollectionResponse?>,
                response: Response<CollectionResponse?>,
            ) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                if (response.isSuccessful) {
                } else {
                    val errorCode = response.code()
                    Toast.makeText(
                        this@MyCollectionActivity,
                        "Error:" + errorCode,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    // Same maintenance handling as in onUnFollowClick: a toast, then a popup only
                    // if none is showing.
                    if (errorCode == Constants.MAINTENANCE_ERROR_CODE) {
                        try {
                            ScreenUtils.dismissLoader()
                            val maintenancePopup: MaintenancePopup? =
                                MaintenancePopup.newInstance(this@MyCollectionActivity)
                            if (maintenancePopup != null && !maintenancePopup.isShowing) {
                                maintenancePopup?.show()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }

            override fun onFailure(call: Call<CollectionResponse?>, t: Throwable) {
                mCreateCollectionPopup?.dismiss()
                ScreenUtils.dismissLoader()
                Toast.makeText(
                    this@MyCollectionActivity,
                    "Error",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

    }

    override fun onCollectionDelete(collectUUID: String) {
        // The adapter removes the card matching this uuid; the cached lists are not touched here.
        collectionCardAdapter?.deleteCollection(collectUUID)
    }

    override fun onCollectionUpdate(collectionList: ArrayList<Collection>?) {
    }

    override fun onCollectionEdit(collectionUuid: String, collectionName: String) {
        // The adapter renames the card with this uuid in place.
        collectionCardAdapter?.updateName(collectionName, collectionUuid)
    }

    override fun getParentView(): View {
        // Hands the base class this screen's root view.
        return binding.root
    }

    /**
     * Renders both cached lists in the same way. A null list shows that section's empty state. A
     * non-empty list builds the adapter on the first call and later calls update plus
     * notifyDataSetChanged.
     */
    fun getSavedList(emptyNeeded: Boolean) {
        if (CollectionUtils.getInstance()?.collectionList == null) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.collectionListView.visibility = View.GONE
        } else {
            collectionList = CollectionUtils.getInstance()?.collectionList
            // An empty list falls through to the empty state, the same as a null one.
            if (collectionList != null && collectionList?.size!! > 0) {
                binding.emptyLayout.visibility = View.GONE
                binding.collectionListView.visibility = View.VISIBLE
                if (collectionCardAdapter == null) {
                    collectionCardAdapter =
                        CollectionCardAdapter(this@MyCollectionActivity, collectionList, this)
                    binding.collectionListView.adapter = collectionCardAdapter
                } else {
                    collectionCardAdapter?.update(collectionList!!)
                    collectionCardAdapter?.notifyDataSetChanged()
                }

            } else {
                binding.emptyLayout.visibility = View.VISIBLE
                binding.collectionListView.visibility = View.GONE
            }
        }
        if (CollectionUtils.getInstance()?.followingCollectionList == null) {
            binding.tvNotFollowingTitle.visibility = View.VISIBLE
            binding.followingListView.visibility = View.GONE
        } else {
            followingCollectionList = CollectionUtils.getInstance()?.followingCollectionList
            if (followingCollectionList != null && followingCollectionList?.size!! > 0) {
                // INVISIBLE keeps the label's space in the layout, while the other branches use
                // GONE for the grid.
                binding.tvNotFollowingTitle.visibility = View.INVISIBLE
                binding.followingListView.visibility = View.VISIBLE
                if (followingCollectionAdapter == null) {
                    followingCollectionAdapter =
                        CollectionCardAdapter(this@MyCollectionActivity, followingCollectionList, this)
                    binding.followingListView.adapter = followingCollectionAdapter
                } else {
                    followingCollectionAdapter?.update(followingCollectionList!!)
                    followingCollectionAdapter?.notifyDataSetChanged()
                }
                // Example: three followed collections make the header read the following string,
                // then " (3)".
                binding.followedByTextView.text = getString(R.string.following)+" (" + followingCollectionList!!.size+ ")"

            } else {
                // When nothing is followed, the count is dropped from the header.
                binding.followedByTextView.setText(getString(R.string.following))
                binding.tvNotFollowingTitle.visibility = View.VISIBLE
                binding.followingListView.visibility = View.GONE
            }
        }

    }

    fun getCollection(userId: String) {
        CollectionUtils.getInstance()
            ?.getCollection(this, userId, object : CollectionUtils.CollectionHandler {
                override fun onSuccess(list: ArrayList<Collection>?) {
                    // Viewing another user reuses the followed grid and its adapter for that
                    // user's list. It hides the saved grid, its empty layout and the created-by
                    // label.
                    followingCollectionList = list
                    binding.nestedScrollView.visibility=View.VISIBLE
                    binding.tvNotFollowingTitle.visibility = View.INVISIBLE
                    binding.followingListView.visibility = View.VISIBLE
                    binding.emptyLayout.visibility = View.GONE
                    binding.collectionListView.visibility = View.GONE
                    binding.createdByTextView.visibility = View.INVISIBLE
                    if (list != null && list.size > 0
                    ) {
                        // The creator name comes only from the first item, so the header assumes
                        // every item has the same creator; a null username shows as "null".
                        binding.followedByTextView.text =
                            "Created by @" + list[0].createdBy?.username
                    } else {
                        // An empty or null result blanks the header but still shows the empty
                        // grid.
                        binding.followedByTextView.text =""
                    }
                    if (followingCollectionAdapter == null) {
                        followingCollectionAdapter = CollectionCardAdapter(
                            this@MyCollectionActivity,
                            followingCollectionList,
                            this@MyCollectionActivity
                        )
                        binding.followingListView.adapter = followingCollectionAdapter
                    } else {
                        followingCollectionAdapter?.update(
                            followingCollectionList ?: ArrayList()
                        )
                        followingCollectionAdapter?.notifyDataSetChanged()
                    }
                }

                override fun onFollowingSuccess(collectionList: ArrayList<Collection>?) {
                    // In this mode the followed list arrives through onSuccess, but this callback
                    // still re-renders from the cache.
                    getSavedList(true)
                }

                // Failures change nothing, so with a user id the scroll view hidden in onCreate
                // stays hidden.
                override fun onFailure() {
                }

                override fun onFollowingFailure() {
                }

            })
    }

    fun getCollection() {
        CollectionUtils.getInstance()
            ?.getCollection(this, object : CollectionUtils.CollectionHandler {
                // Both success callbacks re-render from the CollectionUtils cache instead of using
                // the list passed in. This depends on CollectionUtils storing its results before
                // it calls back.
                override fun onSuccess(list: ArrayList<Collection>?) {
                    getSavedList(true)
                }

                override fun onFollowingSuccess(collectionList: ArrayList<Collection>?) {
                    getSavedList(true)
                }

                // On failure the views keep whatever getSavedList last drew, or their layout
                // defaults.
                override fun onFailure() {
                }

                override fun onFollowingFailure() {
                }

            })
    }

}
