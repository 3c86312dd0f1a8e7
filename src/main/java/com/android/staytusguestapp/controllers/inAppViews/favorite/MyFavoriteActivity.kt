/*
 * Shows the guest's favourite activities and outlets in two vertical lists, with a two-tab header
 * choosing which list is visible. With no hotel UUID extra, it first shows the lists held by the
 * FavoriteUtils singleton and then reloads both through getData. With a UUID, it fetches both
 * lists for that hotel, and each list gets an adapter only when its callback succeeds. Row clicks
 * open GenericActivity detail pages, and favourite clicks remove the item from the singleton's
 * list and this activity's list and call deleteFav. An OK result from a detail page is passed back
 * to the caller, and this screen closes.
 */
package com.android.staytusguestapp.controllers.inAppViews.favorite

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity
import com.android.staytusguestapp.customViews.others.TwoWhiteListTabView
import com.android.staytusguestapp.databinding.ActivityMyFavoriteBinding
import com.android.staytusguestapp.models.directory.EDNActivity
import com.android.staytusguestapp.models.directory.EDNOutlet
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.directoryUtils.EDNHandler
import com.android.staytusguestapp.utils.favUtils.ActivityFavListAdapter
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils
import com.android.staytusguestapp.utils.favUtils.OutletFavListAdapter

class MyFavoriteActivity : AppCompatActivity(),ActivityFavListAdapter.ActivityClickListener, TwoWhiteListTabView.OnTabClick {

    private lateinit var binding: ActivityMyFavoriteBinding
    /**
     * Both lists stay null until a source fills them, and each is handed to its adapter as it
     * stands, so adapters must accept null.
     */
    var activityFavList:ArrayList<EDNActivity>? = null
    var outletFavList:ArrayList<EDNOutlet>? = null
    /**
     * Read from the Constants.HOTEL_UUID extra; null selects the path that uses the current
     * favourites held in FavoriteUtils.
     */
    var hotelId:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.activityList.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        // Each RecyclerView gets its own decoration instance with the same value of 20, so the two
        // lists get the same spacing.
        val verticalSpaceItemDecoration = VerticalSpaceItemDecoration(20);
        binding.activityList.addItemDecoration(verticalSpaceItemDecoration);
        binding.outletList.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        val verticalSpaceItemDecoration1 = VerticalSpaceItemDecoration(20);
        binding.outletList.addItemDecoration(verticalSpaceItemDecoration1);
        // The activity list starts visible, which matches onFirstTabClick.
        binding.activityList.visibility = View.VISIBLE
        // Tab taps call back into onFirstTabClick and onSecondTabClick below.
        binding.tabLayout.handler = this
        hotelId = intent.getStringExtra(Constants.HOTEL_UUID)
        if(hotelId==null)
        {
            activityFavList = FavoriteUtils.getInstance()?.activityFavList
            outletFavList = FavoriteUtils.getInstance()?.outletFavList
            // The cached lists appear at once, and loadCurrentHotelData then replaces each adapter
            // when its callback arrives.
            initRecycleView()
            loadCurrentHotelData()
        }
        else
        {
            // Here no adapter is set until a fetch succeeds, so a failed fetch leaves that list
            // without one.
            loadHotelData()
        }
        binding.backLayout.setOnClickListener {
            finish()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * The activity and outlet requests are separate, and each success installs a fresh adapter for
     * its own list only, so they may complete in any order.
     */
    private fun loadHotelData() {
        FavoriteUtils.getInstance()?.getFavoriteActivity(this,hotelId,object :FavoriteUtils.FavoriteActivityHandler{
            override fun onSuccess(list: java.util.ArrayList<EDNActivity>?) {
                activityFavList = list
                binding.activityList.adapter = ActivityFavListAdapter(
                    this@MyFavoriteActivity,
                    activityFavList,
                    this@MyFavoriteActivity
                )
            }

            // Failures are ignored, so whatever the list showed before stays on screen.
            override fun onFailure() {

            }

        })
        FavoriteUtils.getInstance()?.getFavoriteOutlet(this,hotelId,object :FavoriteUtils.FavoriteOutletHandler{
            override fun onSuccess(list: java.util.ArrayList<EDNOutlet>?) {
                outletFavList = list
                binding.outletList.adapter = OutletFavListAdapter(
                    this@MyFavoriteActivity,
                    outletFavList,
                    this@MyFavoriteActivity
                )
            }

            override fun onFailure() {

            }

        })
    }

    private fun loadCurrentHotelData() {
        // getData reports activities and outlets through separate success and failure callbacks,
        // so one list can load while the other fails.
        FavoriteUtils.getInstance()?.getData(this,object :FavoriteUtils.FavoriteDataHandler{
            override fun onActivitySuccess(list: java.util.ArrayList<EDNActivity>?) {
                activityFavList = list
                binding.activityList.adapter = ActivityFavListAdapter(
                    this@MyFavoriteActivity,
                    activityFavList,
                    this@MyFavoriteActivity
                )
            }

            override fun onOutletSuccess(list: java.util.ArrayList<EDNOutlet>?) {
                outletFavList = list
                binding.outletList.adapter = OutletFavListAdapter(
                    this@MyFavoriteActivity,
                    outletFavList,
                    this@MyFavoriteActivity
                )
            }

            override fun onActivityFailure() {

            }

            override fun onOutletFailure() {

            }

        })
    }

    private fun initRecycleView() {

        // The current field values are wrapped as they are, including null.
        binding.activityList.adapter = ActivityFavListAdapter(this,activityFavList,this)
        binding.outletList.adapter = OutletFavListAdapter(this,outletFavList,this)
    }

    /**
     * Nothing happens until AppUtils.getFeedResult() is non-null. The chosen activity is stored in
     * FavoriteUtils before GenericActivity opens with request code 6543, so onActivityResult can
     * react.
     */
    override fun onActivityClick(view: View?) {
        if (AppUtils.getFeedResult()!=null){
            val adapter = binding.activityList.adapter as ActivityFavListAdapter
            if (view != null) {
                val position = adapter.getActivity(binding.outletList.getChildLayoutPosition(view))
                // If the adapter returns no activity, selectedActivity is cleared and the uuid
                // extra is null.
                FavoriteUtils.getInstance()?.selectedActivity = if (position!=null) FavoriteUtils.getInstance()?.getActivity(position) else null
                val intent = Intent(this@MyFavoriteActivity, GenericActivity::class.java)
                intent.putExtra("PAGE_TYPE", "PAGE_ACTIVITY_DESCRIPTION")
                intent.putExtra("activity-uuid", position?.uuid)
                startActivityForResult(intent,6543)
            }
        }

    }

    /**
     * This also requires a non-null feed result. The outlet's modules decide which GenericActivity
     * page type opens.
     */
    override fun onOutletClick(view: View?) {
        if (AppUtils.getFeedResult()!=null){
            val adapter = binding.outletList.adapter as OutletFavListAdapter
            if (view != null) {
                val position = adapter.getOutlet(binding.outletList.getChildLayoutPosition(view))
                // Outlets with an active eat & drink module open the EDN outlet detail page
                if (position?.modules!=null && position.modules!!.eatDrink!=null && position?.modules!!.eatDrink!!.active)
                {
                    val intent = Intent(this@MyFavoriteActivity, GenericActivity::class.java)
                    intent.putExtra("PAGE_TYPE", "PAGE_TYPE_EDN_OUTLET_DETAIL")
                    // The EDN detail page gets the outlet through EDNHandler's selectedEDNOutlet
                    // as well as through the uuid extra.
                    EDNHandler.getInstance(this,false)?.selectedEDNOutlet = position
                    intent.putExtra("outlet-uuid", position?.uuid)
                    // This uses startActivity, so, unlike the activity detail page, no result
                    // comes back here.
                    startActivity(intent)
                }
                else
                {
                    val intent = Intent(this@MyFavoriteActivity, GenericActivity::class.java)
                    intent.putExtra("PAGE_TYPE", "PAGE_TYPE_ACTIVITY_OUTLET_DETAIL")
                    intent.putExtra("outlet-uuid", position?.uuid)
                    startActivity(intent)
                }
            }

        }
    }

    /**
     * The steps run in order: remove from the singleton's list, call deleteFav with the item's
     * uuid and name, remove from the local list, then push that list into the adapter and redraw
     * it.
     */
    override fun onFavoriteActivityClick(view: View?) {
        val adapter = binding.activityList.adapter as ActivityFavListAdapter
        if (view != null) {
            val position = adapter.getActivity(binding.outletList.getChildLayoutPosition(view))
            FavoriteUtils.getInstance()?.activityFavList?.remove(position)
            FavoriteUtils.getInstance()?.deleteFav(position?.uuid,position?.name,this,binding.root)
            activityFavList?.remove(position)
            adapter.updateList(activityFavList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * This mirrors onFavoriteActivityClick for outlets: the singleton list, deleteFav, the local
     * list, then an adapter refresh.
     */
    override fun onFavoriteOutletClick(view: View?) {
        val adapter = binding.outletList.adapter as OutletFavListAdapter
        if (view != null) {
            val position = adapter.getOutlet(binding.outletList.getChildLayoutPosition(view))
            FavoriteUtils.getInstance()?.outletFavList?.remove(position)
            FavoriteUtils.getInstance()?.deleteFav(position?.uuid,position?.name,this,binding.root)
            outletFavList?.remove(position)
            adapter.updateList(outletFavList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Only one list is visible at a time, and GONE also frees the hidden list's layout space.
     */
    override fun onFirstTabClick() {
        binding.activityList.visibility = View.VISIBLE
        binding.outletList.visibility = View.GONE
    }

    override fun onSecondTabClick() {
        binding.activityList.visibility = View.GONE
        binding.outletList.visibility = View.VISIBLE
    }
    /**
     * The request code is not checked. The only request started for a result here is 6543
     * (activity detail), and its RESULT_OK is forwarded to the caller before this screen finishes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode==RESULT_OK)
        {
            setResult(RESULT_OK)
            finish()
        }
    }
}
