// Stand-in for the Google Cloud Translation client (Language), written for this build.
package com.google.cloud.translate;

/** A language by its ISO code and English name. */
public final class Language {

    private final String code;
    private final String name;

    Language(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
