/*
 * Lets the user pick a continent or the near-me option and passes that choice to the hosting
 * BaseActivity, which opens the map. Each selector tap highlights its icon, writes its label into
 * tvSearch and shows goButton. The go button reads that label back to build its loadMapPage call,
 * while the search and back controls also call the host. The host is captured in onAttach, and
 * onViewCreated sets up the Places SDK and client before wiring the listeners. Private helpers
 * query Places autocomplete and place details and log the results, and two more animate the search
 * sections in and out.
 */
package com.android.staytusguestapp.controllers.inAppViews.map

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.TranslateAnimation

import androidx.fragment.app.Fragment

import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.databinding.FragmentMapSearchBinding
import com.android.staytusguestapp.models.otherModels.MapSearchItem
import com.android.staytusguestapp.utils.mapUtils.CountryUtils
import com.android.staytusguestapp.utils.mapUtils.HotelMap
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient

import kotlin.jvm.JvmStatic

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * These Bundle keys are written by newInstance(param1, param2) and read back in onCreate.
 */
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [MapSearchFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MapSearchFragment : Fragment() {
    /**
     * Assigned in onCreateView. The listeners in initViews and the animation helpers use it, so
     * they must not run before the view is inflated, or Kotlin throws on the uninitialized
     * property.
     */
    lateinit var binding: FragmentMapSearchBinding
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    private var mCountryUtils: CountryUtils? = null
    private var searchedHotelList: ArrayList<HotelMap>? = null
    /**
     * Set in onViewCreated. performPlaceAutocomplete and fetchPlaceDetails need it to be set
     * first.
     */
    private lateinit var placesClient: PlacesClient

    /**
     * Set only when the attaching context is a BaseActivity. Otherwise it stays null and every
     * hostActivity?. call in this class does nothing.
     */
    private var hostActivity: BaseActivity? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment is built with its bare constructor, and
        // newInstance() supplies an empty Bundle, so in both cases param1 and param2 stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Starts the view one height below its place and moves it up to rest over 1000 ms, so a 300 px
     * tall view begins 300 px lower. Visibility is set first so the motion can be seen, and
     * fillAfter keeps the final position applied.
     */
    fun slideUp(view: View) {
        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(
            0f,
            0f,
            view.height.toFloat(),
            0f
        );
        animate.duration = 1000
        animate.fillAfter = true;
        view.startAnimation(animate);
    }

    /**
     * Moves the view down by its own height over 500 ms and, through fillAfter, leaves it drawn
     * there. Visibility is not changed, and as a view animation it moves only the drawing, not the
     * layout bounds.
     */
    fun slideDown(view:View){

        val animate = TranslateAnimation(
            0f,
            0f,
            0f,
            view.height.toFloat()
        );
        animate.duration = 500
        animate.fillAfter = true;
        view.startAnimation(animate);

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMapSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Places setup is process-wide, so it is initialized only once, with the key taken from
        // the map_key string resource. createClient below needs the SDK to be initialized.
        if (!Places.isInitialized()) {
            Places.initialize(activity?.applicationContext, getString(R.string.map_key))
        }

        // Create a new PlacesClient instance
        placesClient = Places.createClient(activity)

        // Stays null when the activity or its application is unavailable.
        this.mCountryUtils = activity?.application?.let { CountryUtils.getInstance(it) }

        initViews()
    }


    /**
     * Each continent listener calls this before setting its own selected drawable, so among the
     * five continent icons only the tapped one appears selected.
     */
    fun unSelectAll() {

        binding.ivAsia.setImageResource(R.drawable.ic_asia_unselected)
        binding.ivNorthAmerica.setImageResource(R.drawable.ic_na_unselected)
        binding.ivSouthAmerica.setImageResource(R.drawable.ic_sa_unselected)
        binding.ivAfrica.setImageResource(R.drawable.ic_africa_unselected)
        binding.ivEurope.setImageResource(R.drawable.ic_europe_unselected)


    }

    /**
     * A selector tap replaces tvSearch's text, and the go button later reads that text to decide
     * what the map query is.
     */
    fun initViews() {
        binding.ivAsia.setOnClickListener {

            unSelectAll()

            binding.ivAsia.setImageResource(R.drawable.ic_asia_selected)
            // The continent name is written as fixed text and later passed unchanged to
            // loadMapPage as the first argument.
            binding.tvSearch.text = "Asia"
            binding.goButton.visibility = View.VISIBLE

        }
        binding.ivNorthAmerica.setOnClickListener {
            unSelectAll()

            binding.ivNorthAmerica.setImageResource(R.drawable.ic_na_selected)
            binding.tvSearch.text = "North America"
            binding.goButton.visibility = View.VISIBLE
        }
        binding.ivSouthAmerica.setOnClickListener {
            unSelectAll()

            binding.ivSouthAmerica.setImageResource(R.drawable.ic_sa_selected)
            binding.tvSearch.text = "South America"
            binding.goButton.visibility = View.VISIBLE

        }
        binding.ivAfrica.setOnClickListener {
            unSelectAll()

            binding.ivAfrica.setImageResource(R.drawable.ic_africa_selected)
            binding.tvSearch.text = "Africa"
            binding.goButton.visibility = View.VISIBLE
        }
        binding.ivEurope.setOnClickListener {
            unSelectAll()

            binding.ivEurope.setImageResource(R.drawable.ic_europe_selected)
            binding.tvSearch.text = "Europe"
            binding.goButton.visibility = View.VISIBLE
        }
        binding.ivNearBy.setOnClickListener {
            unSelectAll()

            binding.ivNearBy.setImageResource(R.drawable.ic_near_me_selected)
            binding.tvSearch.text = getString(R.string.near_me)
            binding.goButton.visibility = View.VISIBLE
        }

        binding.goButton.setOnClickListener {
            // Near me is detected by comparing the label with the near_me string. Tapping ivNearBy
            // leads to null as the first loadMapPage argument, while tapping Europe passes
            // "Europe". Both cases pass tvSearch and its text as the last two arguments.
            if(binding.tvSearch.text.equals(getString(R.string.near_me))){
                hostActivity?.loadMapPage(null,null,null,binding.tvSearch,binding.tvSearch.text.toString())

            }else
            {
                hostActivity?.loadMapPage(binding.tvSearch.text.toString(),null,null,binding.tvSearch,binding.tvSearch.text.toString())

            }
        }

        // Tapping the label or the search icon gives the host the label view and its current text,
        // for example "Asia" after a tap on ivAsia.
        binding.tvSearch.setOnClickListener {
            hostActivity?.loadMapSearchPage(binding.tvSearch,binding.tvSearch.text.toString())
        }

        binding.ivSearch.setOnClickListener {

            hostActivity?.loadMapSearchPage(binding.tvSearch,binding.tvSearch.text.toString())
        }

        // The back layout and the back icon both call onFrontLineToggle(false) on the host.
        binding.backLayout.setOnClickListener {
            hostActivity?.onFrontLineToggle(false)
        }

        binding.ivBack.setOnClickListener {
            hostActivity?.onFrontLineToggle(false)
        }
    }


    /**
     * Sends the query to Places autocomplete asynchronously. On success, each prediction becomes a
     * MapSearchItem with its primary text as name, its placeId as id and isPlaceSearch set to
     * true. On failure, only an ApiException is logged, together with its status code.
     */
    private fun performPlaceAutocomplete(query: String) {
        val token = FindAutocompletePredictionsRequest.builder().setQuery(query).build()
        val predictionsTask: Task<FindAutocompletePredictionsResponse> =
            placesClient.findAutocompletePredictions(token)
        predictionsTask.addOnSuccessListener { response ->

            var searchedHotelList = arrayListOf<MapSearchItem>()
            for (prediction in response.autocompletePredictions) {
                Log.i(
                    "MAS_SEARCH",
                    prediction.placeId
                ) // place_id, used to fetch more information on the selected place

                Log.i(
                    "MAS_SEARCH",
                    prediction.getPrimaryText(null)
                        .toString()
                )

                val mapSearchItem = MapSearchItem().apply {
                    // A null style returns the primary text without span styling.
                    name = prediction.getPrimaryText(null).toString()
                    id = prediction.placeId
                    isPlaceSearch = true
                }
                searchedHotelList.add(mapSearchItem)


            }
        }
            .addOnFailureListener { exception: Exception? ->
                if (exception is ApiException) {
                    Log.e("MAS_SEARCH", "Place not found: ${exception.statusCode}: ${exception.message}")
                }
            }
    }


    /**
     * Requests only the name and coordinates of one place, so other Place fields on the result are
     * not filled in. On success the name is logged, and only ApiException failures are logged.
     */
    private fun fetchPlaceDetails(placeId: String) {
        val field = listOf(
            Place.Field.NAME,
            Place.Field.LAT_LNG
        )
        val fetchPlaceRequest = FetchPlaceRequest.builder(placeId,field).build()
        val fetchPlaceTask = placesClient.fetchPlace(fetchPlaceRequest)

        fetchPlaceTask.addOnSuccessListener { fetchPlaceResponse ->
            var place = fetchPlaceResponse.place
            place.name
            place.latLng


            Log.i("MAS_SEARCH", "place:" + place.name)

        }
            .addOnFailureListener { exception: Exception? ->
                if (exception is ApiException) {
                    Log.e("MAS_SEARCH", "Place details not found: ${exception.statusCode}: ${exception.message}")
                }
            }
    }

    /**
     * Shows the search bar, the continent label and the scroller, then animates translationY from
     * startY to endY over 500 ms with an accelerate-decelerate curve. With startY -200 and endY 0,
     * the view slides 200 px down into place.
     */
    private fun slideDownView(view: View, startY: Float, endY: Float) {

        binding.searchBar.visibility = View.VISIBLE
        // INVISIBLE keeps the title's space in the layout while it is hidden, and the end listener
        // shows it again once the slide finishes.
        binding.textTitle.visibility = View.INVISIBLE
        binding.searchContinentLabel.visibility = View.VISIBLE
        binding.horizontalScrollView.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            startY,
            endY
        )

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator)
        animatorSet.duration = 500 // Set the duration of the animation in milliseconds
        animatorSet.interpolator = AccelerateDecelerateInterpolator() // Set the interpolator for smooth animation

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Animation started
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.textTitle.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                // Animation canceled
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Animation repeated
            }
        })

        animatorSet.start() // Start the animation
    }


    /**
     * Hides the title, continent label, scroller and search bar with GONE, which also frees their
     * layout space, then starts a 500 ms animator set.
     */
    private fun slideView(view: View, startY: Float, endY: Float) {

        binding.textTitle.visibility = View.GONE
        binding.searchContinentLabel.visibility = View.GONE
        binding.horizontalScrollView.visibility = View.GONE
        binding.searchBar.visibility = View.GONE

        val animatorSet = AnimatorSet()
        animatorSet.duration = 500 // Set the duration of the animation in milliseconds
        animatorSet.interpolator = AccelerateDecelerateInterpolator() // Set the interpolator for smooth animation

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Animation started
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {
                // Animation canceled
            }

            override fun onAnimationRepeat(animation: Animator) {
                // Animation repeated
            }
        })

        animatorSet.start() // Start the animation
    }

    /**
     * isFrontLineFragmentHolderVisible returns a visibility constant, and the header is updated
     * with false and GONE only when that value equals VISIBLE. A null host compares unequal, so
     * nothing happens.
     */
    override fun onResume() {
        super.onResume()
        if(hostActivity?.isFrontLineFragmentHolderVisible()==View.VISIBLE) {
            hostActivity?.updateHeaderView(false, View.GONE)
        }
    }

    /**
     * newInstance() attaches an empty Bundle, which leaves both params null, while
     * newInstance(param1, param2) stores them under the ARG keys for onCreate to read.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment MapSearchFragment.
         */
        // TODO: Rename and change types and number of parameters
        @JvmStatic
        fun newInstance() =
            MapSearchFragment().apply {
                arguments = Bundle().apply {

                }
            }
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MapSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Runs before onCreate and onViewCreated, so hostActivity is set before any listener can fire.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if(context is BaseActivity){
            this.hostActivity = context
        }
    }


}
