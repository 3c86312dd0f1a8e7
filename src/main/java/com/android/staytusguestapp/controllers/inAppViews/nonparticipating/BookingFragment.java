/*
 * Shows an external booking page in a web view, taking its address from the fragment arguments
 * written by newInstance. onCreate reads the address, and onViewCreated enables JavaScript and DOM
 * storage, wires the progress bar and the title text, and then loads the address if one was given.
 * The chrome client feeds both the bar and the page title, and the web view client shows the bar
 * again whenever a page starts. The back button and the header update go through the host captured
 * in onAttach.
 */
package com.android.staytusguestapp.controllers.inAppViews.nonparticipating;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.databinding.FragmentBookingBinding;

import fr.arnaudguyon.tabstacker.TabStacker;

/**
 * Shows a non-participating hotel's booking page in a web view, with the page's own title on top.
 */
public class BookingFragment extends Fragment implements TabStacker.TabStackInterface {
    /**
     * Argument key shared by newInstance, which writes it, and onCreate, which reads it back.
     */
    private static final String ARG_URL = "ARG_URL";

    private FragmentBookingBinding binding;
    private BaseActivity hostActivity;
    private String mUrl;

    /**
     * The address travels in the arguments bundle rather than a field, and Android restores
     * arguments when it recreates the fragment, so the address is still there after recreation.
     */
    public static BookingFragment newInstance(String url) {
        BookingFragment fragment = new BookingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mUrl stays null, and onViewCreated then loads nothing, leaving the web
        // view empty.
        if (getArguments() != null) {
            mUrl = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBookingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivBack.setOnClickListener(v -> {
            if (hostActivity != null) {
                hostActivity.onBackPressed();
            }
        });
        WebView webView = binding.webViewDirectory;
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets pages that keep data in web storage work inside the view.
        webView.getSettings().setDomStorageEnabled(true);
        binding.progressBar.setMax(100);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // At 100 the bar leaves the layout; earlier values such as 60 only move it.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Replaces the heading with the title the page reports, so it changes as the user
                // follows links.
                binding.webTitle.setText(title);
            }
        });
        // Links open inside the same view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows again the bar that the chrome client hid when the previous page reached
                // 100.
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });
        if (mUrl != null) {
            webView.loadUrl(mUrl);
        }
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
            hostActivity.updateHeaderView(false, 24);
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
