/*
 * Sends a string, on a new thread, to the Cloud Translation client held in the static translate
 * field, and can list the languages that client supports.
 */
package com.android.staytusguestapp.utils.chatUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.staytusguestapp.delegates.general.TranslateCallback;
import com.google.cloud.translate.Language;
import com.google.cloud.translate.Translate;
import com.google.cloud.translate.Translation;

import java.util.List;

public class TranslatorUtilsNew {

    private static final String TRANSLATE_KEY = "YOUR_TRANSLATE_API_KEY";
    private static Translate translate;
    private static String packageName;
    private static String sig;

    public static void getTranslateService(Context context){
    }

    public static void translate(final String text, final TranslateCallback callback, final String targetLang){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request pins the model to "base" and treats the input as plain text.
                Translation translation = translate.translate(text,
                        Translate.TranslateOption.targetLanguage(targetLang),
                        Translate.TranslateOption.format("text"),
                        Translate.TranslateOption.model("base"));

                String translatedText = translation.getTranslatedText();
                Log.d("MAS","translatedText:"+translatedText);
                // TextUtils.isEmpty is true for both null and "", so either result goes to
                // onFailure. The callback runs on the worker thread.
                if (!TextUtils.isEmpty(translatedText))
                    callback.onSuccess(translatedText);
                else
                    callback.onFailure();
            }
        }).start();
    }

    /**
     * Unlike translate, this call runs on the caller's thread and waits for the service's answer.
     */
    public static List<Language> getSupportedLanguages(){
        return translate.listSupportedLanguages();
    }
}
