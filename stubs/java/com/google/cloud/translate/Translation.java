// Stand-in for the Google Cloud Translation client (Translation), written for this build.
package com.google.cloud.translate;

public final class Translation {

    private final String translatedText;

    Translation(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getTranslatedText() {
        return translatedText;
    }
}
