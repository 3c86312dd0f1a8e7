/*
 * Lists the guest's reservations in an expandable, grouped list, or an empty-state view when there
 * are none. Each onResume shows a loader and asks the view model to fetch reservations. The view
 * model's mReservationList LiveData, observed in onCreateView, dismisses the loader and rebuilds
 * the adapter whenever a new value arrives. Tapping a guest entry hands the selected
 * ReservedDetail to the host activity, which is captured in onAttach. onPause also dismisses the
 * loader, so leaving before the data arrives does not leave it on screen.
 */
package com.android.staytusguestapp.controllers.inAppViews.reservation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.controllers.inAppViews.reservation.model.ReservationListModel
import com.android.staytusguestapp.databinding.FragmentReservationListBinding
import com.android.staytusguestapp.models.directory.ReservedDetail
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.directoryUtils.ReservationGuestListAdapter
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import fr.arnaudguyon.tabstacker.TabStacker

class ReservationListFragment : Fragment(), TabStacker.TabStackInterface, ReservationGuestListAdapter.ReservationGuestInfoHandler {
    private lateinit var binding: FragmentReservationListBinding
    private var viewModel: ReservationListModel? = null
    var mReservationGuestListAdapter: ReservationGuestListAdapter? = null
    private var hostActivity: BaseActivity? = null;

    companion object {
        private const val OUTLET_ID = "OUTLET_ID"

        /**
         * The arguments bundle is empty, so the fragment needs no input to be built.
         */
        fun newInstance(): ReservationListFragment {
            return ReservationListFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reservation_list, container, false)
        // ViewModelProvider(this) scopes the model to the fragment, so the same instance and its
        // loaded list are kept when the view is recreated.
        viewModel = ViewModelProvider(this).get(ReservationListModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Observing with viewLifecycleOwner ties the observer to the current view, so it is
        // removed when the view is destroyed and registered again in the next onCreateView; the
        // activity check skips updates while the activity is going away.
        viewModel?.mReservationList?.observe(viewLifecycleOwner) {
            if (activity != null && activity?.isFinishing != true) {
                ScreenUtils.dismissLoader()
                initRecycleView()
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager and spacing decoration are set once per created view; adding the
        // decoration again on the same view would stack the spacing.
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.myReservationList.layoutManager = layoutManager
        val verticalSpaceItemDecoration = VerticalSpaceItemDecoration(20)
        binding.myReservationList.addItemDecoration(verticalSpaceItemDecoration)

        binding.backLayout.setOnClickListener {
            hostActivity!!.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The fetch runs on every resume, so returning to this screen reloads the list; the loader
        // stays up until the observer or onPause dismisses it.
        ScreenUtils.showLoader(context)
        viewModel?.getGuestReservation()
        hostActivity?.updateHeaderView(false, 19)
    }

    override fun onPause() {
        super.onPause()
        ScreenUtils.dismissLoader()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) hostActivity = context
    }

    /**
     * Builds a new adapter from the current LiveData value each time it is called. For example, a
     * list of three reservations shows the list and hides the empty view, while a null or
     * zero-size list does the reverse.
     */
    fun initRecycleView() {
        activity?.runOnUiThread {
            // The null test comes first, so the !! on size is reached only when the value is
            // non-null.
            if (viewModel?.mReservationList?.value != null && viewModel?.mReservationList?.value?.size!! > 0) {

                mReservationGuestListAdapter =
                    ReservationGuestListAdapter(viewModel?.mReservationList?.value, requireActivity(), this)
                // The first two groups are expanded as soon as the adapter is created, before it
                // is attached to the list.
                mReservationGuestListAdapter?.expandGroup(0, false)
                mReservationGuestListAdapter?.expandGroup(1, false)
                binding.myReservationList.adapter = mReservationGuestListAdapter
                binding.myReservationList.visibility = View.VISIBLE
                binding.emptyReservationList.visibility = View.GONE
            } else {
                binding.myReservationList.visibility = View.GONE
                binding.emptyReservationList.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The tapped reservation, which may be null, is passed unchanged to the host activity.
     */
    override fun onGuestClick(guestReservation: ReservedDetail?) {
        hostActivity?.loadReservationSuccess(guestReservation)
    }

    /**
     * Returns no saved view; the restore, present and dismiss callbacks below are empty.
     */
    override fun onSaveTabFragmentInstance(outState: Bundle): View? {
        return null
    }

    override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle) {

    }

    override fun onTabFragmentPresented(reason: TabStacker.PresentReason) {

    }

    override fun onTabFragmentDismissed(reason: TabStacker.DismissReason) {

    }
}
