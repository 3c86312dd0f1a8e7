/*
 * Translates a string with the Google Cloud Translation client on a new background thread and
 * reports the result through a TranslateCallback. Each request sends the app's package name and
 * the SHA-1 of its first signing certificate as headers. Both values are computed once and cached
 * in static fields. getSignature reads the certificate from the PackageManager, and
 * signatureDigest turns it into lowercase hex.
 */
package com.android.staytusguestapp.utils.chatUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import com.android.staytusguestapp.BrandUtils;
import com.android.staytusguestapp.delegates.general.TranslateCallback;
import com.google.api.gax.rpc.HeaderProvider;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.TranslateOptions;
import com.google.cloud.translate.Translation;
import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class TranslatorUtils {

    /**
     * translate fills these lazily from the worker thread. If the signature lookup returns null,
     * sig stays empty, so the lookup is tried again on the next call.
     */
    private static String packageName;
    private static String sig;

    /**
     * Returns immediately. onSuccess or onFailure runs later on the worker thread, not on the
     * thread that called translate, so any UI work in the callback has to be posted back to the
     * main thread.
     */
    public static void translate(final String text, final String targetLang, final TranslateCallback callback, final Context context){
        new Thread(new Runnable(){
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(packageName)) {
                        packageName = context.getApplicationContext().getPackageName();
                    }

                    if (TextUtils.isEmpty(sig)){
                        sig = getSignature(context.getApplicationContext().getPackageManager(),packageName);
                    }

                    HeaderProvider headerProvider = new HeaderProvider() {
                        @Override
                        public Map<String, String> getHeaders() {
                            Map<String, String> headers = new HashMap<>();
                            headers.put("X-Android-Package", packageName);
                            headers.put("X-Android-Cert", sig);
                            return headers;
                        }
                    };

                    // A new TranslateOptions and service are built for every call, using the API
                    // key from BrandUtils and the header provider above.
                    TranslateOptions options = TranslateOptions.newBuilder().setApiKey(BrandUtils.TRANSLATE_KEY).setHeaderProvider(headerProvider).build();
                    Translate translate = options.getService();
                    // format("text") makes the service treat the input as plain text rather than
                    // HTML.
                    Translation translation =
                            translate.translate(text, Translate.TranslateOption.targetLanguage(targetLang),
                                    Translate.TranslateOption.format("text"));
                    Log.d("MAS", "translate success 1:" + translation.getTranslatedText());
                    callback.onSuccess(translation.getTranslatedText());
                } catch (Exception e) {
                    // Any exception, whether from the package lookup or from the network request,
                    // ends in onFailure.
                    e.printStackTrace();
                    Log.d("MAS","translate 1:" + e.getMessage());
                    callback.onFailure();
                }
            }
        }).start();
    }


    public static String getSignature(PackageManager pm, String packageName) {
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Returns null when the package has no signature entry. If several certificates are
            // present, only the first is used.
            if (packageInfo == null
                    || packageInfo.signatures == null
                    || packageInfo.signatures.length == 0
                    || packageInfo.signatures[0] == null) {
                return null;
            }
            return signatureDigest(packageInfo.signatures[0]);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String signatureDigest(Signature sig) {
        byte[] signature = sig.toByteArray();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] digest = md.digest(signature);
            // The 20-byte SHA-1 digest becomes 40 lowercase hex characters.
            return BaseEncoding.base16().lowerCase().encode(digest);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
