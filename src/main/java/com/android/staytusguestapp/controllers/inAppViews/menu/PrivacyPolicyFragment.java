/*
 * Shows the privacy policy web page inside the tab stack, with a back button that defers to the
 * host's back handling. onViewCreated configures the web view before choosing whether to load:
 * with no network it only shows an information popup, otherwise it loads the fixed policy address.
 * Two web callbacks share the progress bar: the page client shows it and resets it to zero when a
 * page starts, and the chrome client advances it and hides it on completion. The host reference
 * comes from onAttach and also drives the header in onResume.
 */
package com.android.staytusguestapp.controllers.inAppViews.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.databinding.FragmentPrivacyPolicyBinding;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.utils.appUtils.AppUtils;

import fr.arnaudguyon.tabstacker.TabStacker;

/**
 * Controller class showing the privacy policy web page inside the tabs, opened from the About
 * text.
 */
public class PrivacyPolicyFragment extends Fragment implements TabStacker.TabStackInterface {
    /**
     * Fixed address, loaded only when the network check in onViewCreated passes.
     */
    private static final String POLICY_URL = "https://www.hotelguest.example/privacy";

    private FragmentPrivacyPolicyBinding binding;
    private BaseActivity hostActivity;

    public static PrivacyPolicyFragment newInstance() {
        return new PrivacyPolicyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.aboutBack.setOnClickListener(v -> {
            // Guarded because the host is set only when the attaching context is a BaseActivity.
            if (hostActivity != null) {
                hostActivity.onBackPressed();
            }
        });
        // Configured before any load, so the first page start and its progress already reach the
        // bar.
        initWebView();
        // Offline, no URL is loaded; only the popup shows over the blank page.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            InformationPopup.newInstance(getActivity(),
                    new InformationPopUpForm(getString(R.string.no_internet_connection),
                            getString(R.string.plz_connect_internet),
                            getString(R.string.ok), null, null));
        } else {
            binding.privacyPolicyHtml.loadUrl(POLICY_URL);
        }
    }

    /**
     * The bar follows the page's load progress and hides at 100; each new page shows it again.
     */
    private void initWebView() {
        binding.progressBar.setMax(100);
        // SRC_IN paints the drawable's shape white while keeping its alpha, so the filled part of
        // the bar shows in white.
        binding.progressBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Transparent, so the screen background shows behind the page.
        binding.privacyPolicyHtml.setBackgroundColor(Color.TRANSPARENT);
        binding.privacyPolicyHtml.getSettings().setJavaScriptEnabled(true);
        binding.privacyPolicyHtml.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // For example, progress 40 only moves the bar; at 100 the bar is removed from the
                // layout until onPageStarted shows it again.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
        binding.privacyPolicyHtml.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
                // Reset to zero so a following page does not start the bar at the previous page's
                // 100.
                binding.progressBar.setProgress(0);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hostActivity != null) {
            // Sets the shared header again each time this page comes back to the front.
            hostActivity.updateHeaderView(false, 21);
        }
    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle bundle) {

    }

    @Override
    public View onSaveTabFragmentInstance(Bundle bundle) {
        return null;
    }

    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }
}
