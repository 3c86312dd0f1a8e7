package com.android.staytusguestapp.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.pixplicity.sharp.Sharp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.IOUtils;

/**
 * Loads SVG images over HTTP and renders them into ImageViews with Sharp.
 */
public class SvgUtils {

    private static OkHttpClient httpClient;

    public static void fetchSvg(Context context, String url, final ImageView target,
                                String requiredColor) {
        // The first call creates one shared client with a disk cache in the app cache directory,
        // capped at 5191680 bytes. Later calls reuse it.
        if(httpClient ==null) {
            httpClient = new OkHttpClient.Builder()
                    .cache(new Cache(context.getCacheDir(), 5191680L))
                    .build();

        }
        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(new Callback() {

            // Any network failure shows the fixed placeholder drawable, set on the view's UI thread.
            public void onFailure(Call call, IOException e) {
                target.post(() -> target.setImageResource(R.drawable.ic_request_create));
            }

            public void onResponse(Call call, Response response) throws IOException {
                // An error status such as 404 carries no SVG, so it shows the placeholder too.
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("Unexpected code " + response.code()));
                    return;
                }
                InputStream inputStream= response.body().byteStream();
                String svgData= IOUtils.toString(inputStream, StandardCharsets.UTF_8);
                AppUtils.printValues(svgData);
                // replace the first colour code in the SVG with the required one
                Matcher colorMatcher=Pattern.compile("#[0-9a-fA-F]{6}\\b").matcher(svgData);
                if(colorMatcher.find()){
                    // The first six-digit code, as in "#1A2B3C". replace then swaps every occurrence
                    // of that code, not only the first. For example, all "#1A2B3C" fills become
                    // requiredColor.
                    String color=colorMatcher.group();
                    Log.d("COLOR_CODE","color:"+color);

                    svgData=svgData.replace(color,requiredColor);
                    AppUtils.printValues(svgData);
                }
                final String finalSvgData = svgData;
                target.post(() -> Sharp.loadString(finalSvgData).into(target));
                // The stream is closed once the rendering is posted to the UI thread. An exception
                // before this point leaves it open.
                inputStream.close();
            }
        });
    }


    public static void loadSvgCodeOnImage(String svgCode,ImageView imageView){
        Sharp.loadString(svgCode).into(imageView);

    }
    /**
     * Wraps the given SVG markup in a minimal HTML page. The page loads index.js relative to its
     * base URL.
     */
    public static String getHTMLBody(String encodedSvg){
        return "<!DOCTYPE HTML>\n" +
                "<html>\n" +
                "<body>\n" +
                "    <div id=\"div\" class=\"container\">\n" +
                "\t\n" +
                encodedSvg+
                "\n" +
                "    <script src=\"index.js\"></script>\n" +
                "</body>\n" +
                "</html>";
    }
}
