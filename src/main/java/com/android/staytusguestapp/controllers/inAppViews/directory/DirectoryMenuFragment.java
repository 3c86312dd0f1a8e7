/*
 * Shows a page or document from a URL inside a WebView that can sit in a tab stack or a generic
 * activity, with special routing for PDF links, phone links and links flagged for an external
 * browser. A factory method stores the URL, title text and deep-link flag in the arguments,
 * onCreate reads them, and onCreateView configures the WebView and either loads the URL or
 * downloads a PDF on a background thread and hands the stream to a native PDF view (downloadUrl
 * then refreshUrl). While pages load, the installed WebViewClient inspects each request: tel links
 * open the dialer, PDF links are moved into the Google Docs viewer through showPdfFile, and an
 * external-browser query flag sends its target to another app. The fields webView, progressBar and
 * parentView are shared by the lifecycle methods, both client classes and the PDF path. Back
 * presses walk the WebView history before passing control to whichever host activity was recorded
 * in onAttach.
 */
package com.android.staytusguestapp.controllers.inAppViews.directory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity;
import com.android.staytusguestapp.utils.DeepLinkUtlits;
import com.android.staytusguestapp.utils.DefaultLinkHandler;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import fr.arnaudguyon.tabstacker.TabStacker;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class DirectoryMenuFragment extends Fragment implements TabStacker.TabStackInterface {
    /**
     * Bundle keys; the boolean factory writes only ARG_DINNING, while the URL factory writes the
     * other three.
     */
    private static final String ARG_DINNING = "ARG_DINNING";
    private static final String ARG_URL = "ARG_URL";
    private static final String ARG_HEADER_REQUIRED = "ARG_HEADER_REQUIRED";
    private static final String FROM_DEEP_LINK = "FROM_DEEP_LINK";

    /**
     * URL loaded in onCreateView; onCreate sets it to an empty string when the arguments carry no
     * URL.
     */
    private String mUrl;
    /**
     * Inflated root view; refreshUrl looks up the PDF view in it, and onSaveTabFragmentInstance
     * hands it to TabStacker.
     */
    private View parentView;

    /**
     * Set in onAttach only when the context is a BaseActivity; onBackPressed tries it before
     * genericActivity.
     */
    BaseActivity hostActivity;
    WebView webView;
    ProgressBar progressBar;
    String googleDocs = "https://docs.google.com/viewer?url=";
    String name;
    GenericActivity genericActivity;
    private Boolean isFromDeepLink = false;
    /**
     * Title text; when non-empty, onCreateView shows a title bar with back buttons, and when
     * empty, the bar is hidden.
     */
    private String headerRequired = "";
    // Removes the toolbar from the embedded Google Docs PDF viewer
    private String removePdfTopIcon ="javascript:(function() {document.querySelector('[role=\"toolbar\"]').remove();})()";

    /**
     * Dining variant: with no URL argument, onCreate falls into its else branch and mUrl becomes
     * "".
     */
    public static DirectoryMenuFragment newInstance(boolean isDining) {
        DirectoryMenuFragment fragment = new DirectoryMenuFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_DINNING, isDining);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The three values written here are read back in onCreate; a null header is stored as null and
     * later replaced by the "" default.
     */
    public static DirectoryMenuFragment newInstance(String mURL,String arg_header_required,Boolean fromDeepLink) {
        DirectoryMenuFragment fragment = new DirectoryMenuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, mURL);
        args.putString(ARG_HEADER_REQUIRED, arg_header_required);
        args.putBoolean(FROM_DEEP_LINK, fromDeepLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
        if (context instanceof GenericActivity) {
            genericActivity = (GenericActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getString(ARG_URL) != null){
                mUrl = getArguments().getString(ARG_URL);
            }else {
                // Without a URL argument, parentView is cleared only if a non-empty URL was
                // already held, and mUrl then becomes "".
                boolean isDining = getArguments().getBoolean(ARG_DINNING);
                if (mUrl != null && !mUrl.equalsIgnoreCase("")) {
                    parentView = null;
                }
                mUrl = "";
            }
            // The "" default keeps headerRequired non-null, so TextUtils.isEmpty in onCreateView
            // hides the title bar.
            headerRequired = getArguments().getString(ARG_HEADER_REQUIRED,"");
            isFromDeepLink = getArguments().getBoolean(FROM_DEEP_LINK,false);
            Log.d("MAS", "url:" + mUrl);

        }


    }

    @Override
    public void onStop() {
        super.onStop();
        if (DeepLinkUtlits.Companion.getInstance(false) != null){
            DeepLinkUtlits.Companion.getInstance(false).clear(getActivity());
        }

    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi", "ClickableViewAccessibility"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("MAS", "loadSubDirectoryTab DirectoryMenuFragment onCreateView:" + mUrl);
        parentView = inflater.inflate(R.layout.fragment_directory_menu, container, false);

        webView = parentView.findViewById(R.id.web_view_directory);
        progressBar = parentView.findViewById(R.id.progressBar);

        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setWebViewClient(new webClient());
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true); // allow pinch to zoom
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);


        if (mUrl != null && mUrl.toLowerCase().contains(".pdf")) {
            Log.d("MAS", "show pdf onCreateView:" + mUrl);
            downloadUrl(mUrl);
        } else {
            try {
                webView.loadUrl(mUrl);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The image and the surrounding layout both route to onBackPressed, so the WebView history
        // is used before the host activity sees the press.
        if (!TextUtils.isEmpty(headerRequired)) {
            parentView.findViewById(R.id.top_layout).setVisibility(View.VISIBLE);
            ((TextView) parentView.findViewById(R.id.tv_title)).setText(headerRequired);
            ((ImageView) parentView.findViewById(R.id.iv_back)).setOnClickListener(view -> onBackPressed());
            parentView.findViewById(R.id.back_layout).setOnClickListener(view -> onBackPressed());
        } else {
            parentView.findViewById(R.id.top_layout).setVisibility(View.GONE);
        }

        return parentView;
    }


    /**
     * Replaces webClient with an anonymous client, so every later navigation in this WebView
     * follows that client's rules; the loader shown here is dismissed in onPageFinished.
     */
    private void showPdfFile(final String imageString) {
        ScreenUtils.showLoader(getActivity());
        webView.invalidate();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + Uri.encode(imageString));
        webView.setWebViewClient(new WebViewClient() {
            // If onPageFinished arrives without onPageStarted having been seen by this client,
            // showPdfFile is called again, which reloads the viewer and installs a fresh client
            // with the flag reset to false.
            boolean checkOnPageStartedCalled = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                Log.d("MAS", "showPdfFile onPageStarted :" + imageString);
                checkOnPageStartedCalled = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("MAS", "showPdfFile onPageFinished :" + checkOnPageStartedCalled);
                progressBar.setVisibility(View.GONE);

                if (checkOnPageStartedCalled) {
                    // A finished load injects the toolbar-removal script and closes the loader
                    // opened at the start of showPdfFile.
                    webView.loadUrl(removePdfTopIcon);

                    ScreenUtils.dismissLoader();
                } else {

                    showPdfFile(imageString);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.d("loadUrl", "WebViewClientshouldInterceptRequest shouldInterceptRequest 1 1" + request.getUrl().toString());
                try {
                    Uri uri = request.getUrl();
                    String important_url = Uri.decode(request.getUrl().toString());

                    if (important_url.contains("tel:")) {
                        if (important_url.startsWith("tel:")) {
                            openPhoneApp(important_url);
                            // The request still gets the default response; the posted stop and
                            // goBack then leave the page that carried the link.
                            stopLoading();
                            return super.shouldInterceptRequest(view, request);
                        } else {
                            String phoneNumber = getNumber(important_url);
                            Log.d("loadUrl", "WebViewClientshouldInterceptRequest shouldInterceptRequest 1 number 2:" + phoneNumber);
                            if (!TextUtils.isEmpty(phoneNumber)) {
                                openPhoneApp(phoneNumber);
                                stopLoading();
                                return super.shouldInterceptRequest(view, request);
                            }
                        }
                    }
                    // Requests made by the Docs viewer itself contain both ".pdf" and
                    // docs.google.com once decoded, so the exclusion stops the viewer from
                    // re-triggering showPdfFile on its own traffic.
                    if (important_url.contains(".pdf") && !important_url.contains("docs.google.com")){
                        Log.d("loadUrl", "WebViewClientshouldInterceptRequest shouldInterceptRequest 1 number 3");

                        getActivity().runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                showPdfFile(important_url);
                            }
                        });
                        return super.shouldInterceptRequest(view, request);
                    }

                    Log.d("loadUrl", "WebViewClientshouldInterceptRequest shouldInterceptRequest  decode 4:" + important_url);

                    Uri uri1 = Uri.parse(important_url);
                    // getBooleanQueryParameter treats any value except "false" or "0" as true, so
                    // "external-browser=yes" counts as set, while an absent parameter gives false.
                    boolean externalBrowser = uri1.getBooleanQueryParameter("external-browser", false);
                    String externalUrl = uri1.getQueryParameter("external-url");
                    try {
                        if (externalBrowser) {
                            Log.d("loadUrl", "WebViewClient shouldInterceptRequest 1 5contains: : " + uri + "\n" + request.getUrl().toString());
                            Log.d("loadUrl", "WebViewClient shouldInterceptRequest 6:" + request.getUrl().toString());
                            if (!TextUtils.isEmpty(externalUrl) && isWebUrl(Uri.parse(externalUrl))) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                                Log.d("loadUrl", "WebViewClient shouldInterceptRequest 7called:" + externalUrl);
                                startActivity(intent);
                                Log.d("loadUrl", "WebViewClient shouldInterceptRequest 8 finished:");
                                stopLoading();
                                return null;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("loadUrl", "WebViewClient shouldInterceptRequest 10:" + e.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return super.shouldInterceptRequest(view, request);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("loadUrl", "WebViewClient shouldOverrideUrlLoading:" + url);
                String important_url = Uri.decode(url);

                Uri uri1 = Uri.parse(important_url);
                try {
                    boolean externalBrowser = uri1.getBooleanQueryParameter("external-browser", false);
                    Log.d("loadUrl", "shouldOverrideUrlLoading:" + externalBrowser + " : " + important_url);
                    if (externalBrowser) {
                        String externalUrl = uri1.getQueryParameter("external-url");
                        if (!TextUtils.isEmpty(externalUrl) && isWebUrl(Uri.parse(externalUrl))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                            startActivity(intent);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isWebUrl(uri1)) {
                    // Loads the original, undecoded url; the decoded form is used only to read the
                    // flags and the scheme.
                    view.loadUrl(url);
                }
                return true;
            }
        });

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d("MAS", "onSaveInstanceState");
        webView.saveState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the host to update its header every time the fragment resumes, for example when it
        // returns from another tab.
        if (hostActivity != null) hostActivity.updateHeaderView(false, 13);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }

    /**
     * The client installed in onCreateView. Most of its overrides only log and then defer to the
     * WebViewClient defaults, while its interception and URL-override rules mirror the anonymous
     * client in showPdfFile.
     */
    public class webClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d("loadUrl", "WebViewClient 1onPageStarted 1:");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            Log.d("loadUrl", "WebViewClient onReceivedError 1:");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.d("loadUrl", "WebViewClient onReceivedError 2:" + errorCode + ":" + failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            Log.d("loadUrl", "WebViewClient ssl onReceivedError 1");
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

            Log.d("loadUrl", "WebViewClient onReceivedHttpError 1:" + request.getUrl() + ":" + errorResponse.getStatusCode());
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Log.d("loadUrl", "WebViewClient onLoadResource url:" + url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Log.d("loadUrl", "WebViewClient1 shouldInterceptRequest 1 1 first" + request.getUrl().toString());
            try {
                Uri uri = request.getUrl();
                String important_url = Uri.decode(request.getUrl().toString());

                // Uri.decode runs before the tel check, so an encoded "tel%3A" inside a query
                // parameter is also recognised here.
                if (important_url.contains("tel:")) {
                    if (important_url.startsWith("tel:")) {
                        openPhoneApp(important_url);
                        stopLoading();
                        return super.shouldInterceptRequest(view, request);
                    } else {
                        String phoneNumber = getNumber(important_url);
                        Log.d("loadUrl", "WebViewClient1 shouldInterceptRequest 1 number 2:" + phoneNumber);
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            openPhoneApp(phoneNumber);
                            stopLoading();
                            return super.shouldInterceptRequest(view, request);
                        }
                    }
                }

                // Excluding docs.google.com stops the viewer's own requests, which embed the PDF
                // URL, from calling showPdfFile in a loop.
                if (important_url.contains(".pdf") && !important_url.contains("docs.google.com")){
                    Log.d("loadUrl", "WebViewClient1 shouldInterceptRequest 1 number 3");
                    // shouldInterceptRequest runs off the UI thread
                    getActivity().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            showPdfFile(important_url);
                        }
                    });
                    return super.shouldInterceptRequest(view, request);
                }

                Log.d("loadUrl", "WebViewClient1 shouldInterceptRequest  decode 4:" + important_url);

                Uri uri1 = Uri.parse(important_url);
                boolean externalBrowser = uri1.getBooleanQueryParameter("external-browser", false);
                String externalUrl = uri1.getQueryParameter("external-url");
                Log.d("loadUrl", "WebViewClient1 shouldInterceptRequest externalBrowser" + externalBrowser + ":" + externalUrl);
                try {
                    if (externalBrowser) {
                        Log.d("loadUrl", "WebViewClient1 shouldInterceptRequest 1 5contains: coming 1 : " + uri + "\n" + request.getUrl().toString());
                        Log.d("loadUrl", "WebViewClient1 shouldInterceptRequest 6 coming 2:" + request.getUrl().toString());
                        if (!TextUtils.isEmpty(externalUrl) && isWebUrl(Uri.parse(externalUrl))) {
                            Log.d("loadUrl", "WebViewClient1 shouldInterceptRequest 6 coming 3:" + request.getUrl().toString());
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                            Log.d("loadUrl", "WebViewClient1 shouldInterceptRequest 7called:" + externalUrl);
                            startActivity(intent);
                            Log.d("loadUrl", "WebViewClient1 shouldInterceptRequest 8 finished:");
                            stopLoading();
                            // Returning null lets the WebView fetch the request normally; the
                            // posted stopLoading then stops the page and steps back.
                            return null;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("loadUrl", "WebViewClient shouldInterceptRequest 10:" + e.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return super.shouldInterceptRequest(view, request);

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("loadUrl", "WebViewClient shouldOverrideUrlLoading:" + url);
            String important_url = Uri.decode(url);

            Uri uri1 = Uri.parse(important_url);
            try {
                boolean externalBrowser = uri1.getBooleanQueryParameter("external-browser", false);
                Log.d("loadUrl", "shouldOverrideUrlLoading:" + externalBrowser + " : " + important_url);
                if (externalBrowser) {
                    String externalUrl = uri1.getQueryParameter("external-url");
                    if (!TextUtils.isEmpty(externalUrl) && isWebUrl(Uri.parse(externalUrl))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
                        startActivity(intent);
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (isWebUrl(uri1)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.d("MAS", "WebViewClient shouldOverrideUrlLoading:" + request.getUrl());
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("MAS", "WebViewClient onPageFinish:" + url);
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason reason) {
        name = reason.name();
        Log.d("MAS", "onTabFragmentPresented:" + reason.name());
    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason reason) {
        Log.d("MAS", "onTabFragmentDismissed:" + reason.name());
    }

    @Override
    public View onSaveTabFragmentInstance(Bundle outState) {
        Log.d("MAS", "onSaveTabFragmentInstance:");
        return parentView;
    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle savedInstanceState) {
        Log.d("MAS", "onRestoreTabFragmentInstance:");
    }

    /**
     * Steps back through the WebView history first and hides the progress bar; once the history is
     * empty, it passes the press to hostActivity, or else to genericActivity.
     */
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            progressBar.setVisibility(View.GONE);
        } else {
            if (hostActivity != null) {
                hostActivity.onBackPressed();
            }else if(genericActivity != null){
                genericActivity.onBackPressed();
            }
        }
    }

    /**
     * Shows the progress bar on every progress update; it is hidden again by onPageFinished, by
     * showPdfFile's client or by onBackPressed.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }


    }

    private static boolean isWebUrl(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * The WebView must be touched on the main thread, but the interception callbacks that call
     * this method run elsewhere, so the stop and the goBack are posted to the main looper.
     */
    private void stopLoading() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                webView.stopLoading();
                webView.goBack();
            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the tel: number filled in, without placing the call.
     */
    private void openPhoneApp(final String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(phone));
        startActivity(intent);
    }

    /**
     * Example: "a=1&b=tel%3A5551234&flag" gives {a=1, b=tel:5551234}. The piece "flag" has no '='
     * and is skipped, and a repeated key keeps its last value in its first position.
     */
    public Map<String, String> splitQuery(URL url) {
        Map<String, String> query_pairs = new LinkedHashMap<String, String>();

        try {
            String query = url.getQuery();
            if (query != null) {
                String[] pairs = query.split("&");
                for (String pair : pairs) {
                    int idx = pair.indexOf("=");
                    if (idx < 0) continue;
                    query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return query_pairs;
    }


    /**
     * Returns the first query value, in query order, that starts with "tel:". It returns null for
     * a URL that java.net.URL rejects, such as an unknown scheme, or when no value matches.
     */
    private String getNumber(String urlToCheck) {
        URL url = null;
        try {
            url = new URL(urlToCheck);
            Map<String, String> query_pairs = splitQuery(url);
            if (query_pairs.size() > 0) {
                for (Map.Entry<String, String> entry : query_pairs.entrySet()) {
                    String value = entry.getValue();
                    if (value.startsWith("tel:")) {
                        return value;
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Does nothing once the fragment has no activity. Otherwise, on the UI thread, it hides the
     * WebView, shows the PDF view and streams the document into it; the loader closes when loading
     * completes.
     */
    private void refreshUrl(final InputStream inputStream) {
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    PDFView pdf_view = parentView.findViewById(R.id.pdfView);
                    webView.setVisibility(View.GONE);
                    pdf_view.setVisibility(View.VISIBLE);
                    pdf_view.fromStream(inputStream).linkHandler(new DefaultLinkHandler(pdf_view)).onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    ScreenUtils.dismissLoader();
                                    Log.d("MAS", "downloadUrl loaded:");
                                }
                            })
                            .load();
                    pdf_view.setMinZoom(100);
                    Log.d("MAS", "downloadUrl:" + inputStream.toString());
                }
            });
        }

    }

    /**
     * Hands the URL to another app as application/pdf; FLAG_ACTIVITY_NO_HISTORY keeps that app's
     * activity off the back stack, and any failure, such as no app accepting the intent, is
     * swallowed.
     */
    public void openPDFViewer(String url) {
        try {
            Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
            pdfOpenintent.setDataAndType(Uri.parse(url), "application/pdf");
            pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(pdfOpenintent);
        } catch (Exception e) {

        }
    }


    /**
     * Network access runs on a new thread because it cannot run on the main thread. Only an HTTP
     * 200 response passes its stream on to refreshUrl, while other status codes and IO failures
     * close the loader on the main thread.
     */
    private void downloadUrl(final String urlString) {
        ScreenUtils.showLoader(getActivity());
        new Thread(new Runnable() {
            public void run() {

                try {

                    URL url = new URL(urlString);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                        // The stream is handed over open; the PDF view reads it later on the UI
                        // thread through refreshUrl.
                        refreshUrl(inputStream);
                    } else {
                        new Handler(Looper.getMainLooper()).post(() -> ScreenUtils.dismissLoader());
                    }
                } catch (final IOException ioException) {
                    ioException.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(() -> ScreenUtils.dismissLoader());
                }

            }
        }).start();
    }

}
