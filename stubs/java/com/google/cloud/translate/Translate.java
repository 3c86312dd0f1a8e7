// Stand-in for the Google Cloud Translation client (Translate), written for this build.
package com.google.cloud.translate;

import java.util.List;

public interface Translate {

    Translation translate(String text, TranslateOption... options);

    List<Language> listSupportedLanguages();

    /** One setting of a translate call, as its name and value. */
    final class TranslateOption {
        private final String name;
        private final String value;

        private TranslateOption(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public static TranslateOption targetLanguage(String targetLanguage) {
            return new TranslateOption("target", targetLanguage);
        }

        public static TranslateOption format(String format) {
            return new TranslateOption("format", format);
        }

        public static TranslateOption model(String model) {
            return new TranslateOption("model", model);
        }
    }
}
