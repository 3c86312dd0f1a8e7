/*
 * Shows the user's favorite hotels in a two-column grid and opens a detail screen for the one
 * tapped. onCreate inflates the view binding, sets up the grid and the back buttons, then asks
 * FavoriteUtils for the favorites. The callback either installs a FavoriteCardAdapter and shows
 * the grid, or shows the empty layout. The activity is its own card click handler, so a tap goes
 * through onFavoriteClick to loadMyFavPage, which starts MyFavoriteActivity for a result. An OK
 * result is passed back to this activity's caller and this screen closes.
 */
package com.android.staytusguestapp.controllers.inAppViews.favorite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.android.staytusguestapp.R
import com.android.staytusguestapp.databinding.ActivityHotelFavoriteBinding
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.favUtils.FavoriteCardAdapter
import com.android.staytusguestapp.utils.favUtils.FavoriteUtils
import com.android.staytusguestapp.utils.generalUtils.GridSpacingItemDecoration

class HotelFavoriteActivity : FragmentActivity(),
    FavoriteCardAdapter.FavoriteCardClickHandler {

    private lateinit var binding: ActivityHotelFavoriteBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before init and getFavorite run, because both read it.
        binding = ActivityHotelFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        getFavorite()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()
    }

    fun init() {
        val itemDecoration =
            GridSpacingItemDecoration(2, 50, false)
        binding.hotelListView.addItemDecoration(itemDecoration)
        val layoutManager = GridLayoutManager(this, 2)
        binding.hotelListView.layoutManager = layoutManager

        binding.backLayout.setOnClickListener {
            this@HotelFavoriteActivity.finish()
        }

        binding.ivBackSettings.setOnClickListener {
            this@HotelFavoriteActivity.finish()
        }
    }




    private fun getFavorite() {
        // Because of the safe call, a null instance means no request is made and both layouts keep
        // the visibility set in the layout file.
        FavoriteUtils.getInstance()
            ?.getFavorites(
                this@HotelFavoriteActivity,
                object : FavoriteUtils.PropertyFavHandler {
                    override fun onSuccess(selectedHotelArrayList: ArrayList<SelectedHotel>?) {
                        // A null list and an empty list are handled the same way as a failure: the
                        // empty layout is shown and the grid is hidden.
                        if (selectedHotelArrayList != null && selectedHotelArrayList.size > 0) {
                            // Passing this activity as the last argument routes card taps back to
                            // onFavoriteClick.
                            val favoriteCardAdapter = FavoriteCardAdapter(
                                this@HotelFavoriteActivity,
                                selectedHotelArrayList,
                                this@HotelFavoriteActivity
                            )
                            binding.hotelListView.adapter = favoriteCardAdapter
                            binding.emptyLayout.visibility = View.GONE
                            binding.hotelListView.visibility = View.VISIBLE
                        } else {
                            binding.emptyLayout.visibility = View.VISIBLE
                            binding.hotelListView.visibility = View.GONE
                        }
                    }

                    override fun onFailure() {
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.hotelListView.visibility = View.GONE
                    }
                },
            )
    }

    override fun onFavoriteClick(hotel: SelectedHotel) {
        loadMyFavPage(hotel.hotelUuid)
    }

    // open the favorites screen for the selected hotel
    fun loadMyFavPage(hotelId: String?) {
        val myFavPage = Intent(this@HotelFavoriteActivity, MyFavoriteActivity::class.java)
        myFavPage.putExtra(Constants.HOTEL_UUID, hotelId)
        // Request code 1111 is never checked in onActivityResult, so any OK result from a child
        // activity closes this screen.
        startActivityForResult(myFavPage, 1111)
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code leaves the screen open with its old list, since favorites are only
        // loaded in onCreate.
        if(Activity.RESULT_OK == resultCode){
            setResult(Activity.RESULT_OK)
            this@HotelFavoriteActivity.finish()
        }
    }
}
