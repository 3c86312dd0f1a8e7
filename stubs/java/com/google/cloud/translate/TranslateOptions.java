// Stand-in for the Google Cloud Translation client (TranslateOptions), written for this build.
package com.google.cloud.translate;

import com.google.api.gax.rpc.HeaderProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The key and headers a client would sign its requests with. No translation server can be
 * reached from this build, so the service they give keeps every text as it is.
 */
public final class TranslateOptions {

    private final String apiKey;
    private final HeaderProvider headerProvider;

    private TranslateOptions(Builder builder) {
        apiKey = builder.apiKey;
        headerProvider = builder.headerProvider;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Translate getService() {
        return new Translate() {
            @Override
            public Translation translate(String text, TranslateOption... options) {
                return new Translation(text);
            }

            /** A text kept as it is reads the same in every language there is. */
            @Override
            public List<Language> listSupportedLanguages() {
                List<Language> languages = new ArrayList<>();
                for (String code : Locale.getISOLanguages()) {
                    languages.add(new Language(code, new Locale(code).getDisplayLanguage(Locale.ENGLISH)));
                }
                return languages;
            }
        };
    }

    public static final class Builder {
        private String apiKey;
        private HeaderProvider headerProvider;

        private Builder() {
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setHeaderProvider(HeaderProvider headerProvider) {
            this.headerProvider = headerProvider;
            return this;
        }

        public TranslateOptions build() {
            return new TranslateOptions(this);
        }
    }
}
