/*
 * Shows one of two fixed web pages inside the app, picked by the integer "action" extra of the
 * launching intent: 1 loads the privacy page, any other value loads the terms page. onCreate looks
 * up the views first, then configures the web view, then sets the title and loads the page. While
 * a page loads, a chrome client reports progress to a progress bar, which is hidden at 100. The
 * web view client shows the bar again and resets it to 0 each time a page starts, and it keeps
 * clicked links inside this same view.
 */
package com.android.staytusguestapp.controllers.inAppViews;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.utils.appUtils.AppUtils;

public class WebPageLoadActivity extends AppCompatActivity {
    BaseActivity hostActivity;
    private static final String POLICY_URL = "https://www.hotelguest.example/privacy";
    private static final String TERMS_SERVICE_URL = "https://www.hotelguest.example/termsofuse";

    WebView mWebView;
     ImageView about_back;
    View inflatedView;
     private int action; // 1 is privacy policy
     private ProgressBar progressBar;
     private ConstraintLayout parentView;
     private TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page_load);
        // A missing extra gives the default 0, so the activity then shows the terms page.
        this.action = getIntent().getIntExtra("action", 0); // anything else is terms of service
        // This must run before initWebView and bindData, because both use the view fields it
        // assigns.
        findViews();
        initWebView();
        bindData();
        about_back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The bar is hidden only at exactly 100. Lower values do not make it visible, so onPageStarted
     * has to show it again for the next page.
     */
    private void setProgressBar(int progressValue) {
        this.progressBar.setProgress(progressValue);
        if (progressValue == 100) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * initializing web view with client and chrome client.
     */
    private void initWebView() {
        this.mWebView.setBackgroundColor(Color.TRANSPARENT);
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                WebPageLoadActivity.this.setProgressBar(newProgress);
            }
        });

        this.mWebView.setWebViewClient(new CustomWebViewClient());

        WebSettings webSettings = this.mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Starts the bar empty before the first onProgressChanged call arrives.
        this.progressBar.setProgress(0);
    }

    /**
     * setting the title and also setting the web view link based on the action.
     */
    private void bindData() {
        String title;
        if(action == 1){
            title = getString(R.string.privacy_policy_link);
        }else{
            title = getString(R.string.tc_lnk);
        }
        this.titleTextView.setText(title);

        // When offline, the title is still set but no URL is loaded. For example, action 1 shows
        // the privacy title over an empty web view, with the popup on top.
        if (!AppUtils.isNetworkAvailable(this)) {
            InformationPopup.newInstance(this,
                    new InformationPopUpForm(getString(R.string.no_internet_connection),
                            getString(R.string.plz_connect_internet),
                            getString(R.string.ok), null, null));
        } else if (this.action == 1) {
            this.mWebView.loadUrl(POLICY_URL);
        } else {
            this.mWebView.loadUrl(TERMS_SERVICE_URL);
        }
    }

    private void findViews() {
        this.mWebView = (WebView) findViewById(R.id.web_view);
        this.about_back = (ImageView)findViewById(R.id.about_back);
        this.parentView = (ConstraintLayout)findViewById(R.id.parentView);
        this.titleTextView = (TextView) findViewById(R.id.web_title);
        this.parentView.setBackground(getResources().getDrawable(R.drawable.staytus_bg));
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.progressBar.setMax(100);
        // SRC_IN keeps the shape of the progress drawable and paints it white.
        this.progressBar.getProgressDrawable().setColorFilter(Color.WHITE,
                PorterDuff.Mode.SRC_IN);
    }

    /*
        WebViewClient class and its methods.
     */
    private class CustomWebViewClient extends WebViewClient{
        /**
         * Loading the URL here and returning true keeps each link the user follows in this web
         * view rather than passing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The bar may have been hidden when the previous page reached 100, so each new page
            // shows it again and resets it to 0.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }
    }
}
