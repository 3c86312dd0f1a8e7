/*
 * Shows a loyalty programme's caption, description and logo, read from the host activity's loyalty
 * menu, with one button that opens the registration URL in an external browser and one that opens
 * the store URL through an ACTION_VIEW intent. The host is captured in onAttach, so it is set
 * before onViewCreated reads the data. When no loyalty data is found, the fragment asks the host
 * to go back instead of showing the screen. The tab-stack callbacks do nothing.
 */
package com.android.staytusguestapp.controllers.inAppViews.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.databinding.FragmentLoyaltyBinding
import com.android.staytusguestapp.models.bind.LoyaltyData
import com.bumptech.glide.Glide
import fr.arnaudguyon.tabstacker.TabStacker

class LoyaltyFragment : Fragment(), TabStacker.TabStackInterface {

    private lateinit var binding: FragmentLoyaltyBinding
    private var loyaltyData: LoyaltyData? = null
    /**
     * Set only in onAttach when the context is a BaseActivity; otherwise it stays null and every
     * host call below is skipped through the safe calls.
     */
    protected var hostActivity: BaseActivity? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLoyaltyBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Get the loyalty data from the host activity
        loyaltyData = hostActivity?.loyaltyMenu?.loyaltyData

        // The elvis branch runs only when loyaltyData is null, so a missing loyalty menu sends the
        // user back rather than leaving blank text.
        loyaltyData?.let {loyalty->
            //set data
            binding.tvLoyaltyDesc.text = loyalty.description ?: ""
            binding.tvLoyaltyTittle.text = loyalty.caption ?: ""

            // TextUtils.isEmpty is true for both null and "", so either case clears the logo to
            // transparent and no Glide request is made.
            if (!TextUtils.isEmpty(loyalty.logo)) {
                Glide.with(this).load(loyalty.logo).into(binding.logoIcon)
            } else {
                binding.logoIcon.setImageResource(android.R.color.transparent)
            }
        } ?: run {
            //back
            hostActivity?.onBackPressed()
        }

        // The URL is read when the button is tapped; with no URL found the tap does nothing.
        binding.joinButton.setOnClickListener {
            //Use external browser to open registration url
            loyaltyData?.registrationUrl?.let { hostActivity?.loadExternalBrowser(it) }
        }

        // Uses the fragment's own activity rather than hostActivity, so this button works even
        // when the host is not a BaseActivity.
        binding.alreadyMemberButton.setOnClickListener {
            activity?.let {
                //Go to playstore and open the app
                launchMarket(it)
            }
        }
    }

    private fun launchMarket(activity: Activity) {
        // The return inside the elvis leaves launchMarket when there is no store URL, so no intent
        // is built or started.
        val uri: Uri = Uri.parse(loyaltyData?.playStoreUrl ?: return)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Any exception from startActivity, such as no app being able to handle the URI, is caught
        // and ignored, so the tap has no visible effect.
        try {
            activity.startActivity(goToMarket)
        } catch (e: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) hostActivity = context
    }

    /**
     * Returns no saved view; the restore, present and dismiss callbacks below are empty.
     */
    override fun onSaveTabFragmentInstance(outState: Bundle?): View? {
        return null
    }

    override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle?) {

    }

    override fun onTabFragmentPresented(reason: TabStacker.PresentReason?) {

    }

    override fun onTabFragmentDismissed(reason: TabStacker.DismissReason?) {

    }
}
