// Stand-in for the Google Places client (AutocompleteSessionToken), written for this build.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the requests of one search session. */
public final class AutocompleteSessionToken {

    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return "AutocompleteSessionToken(" + id + ")";
    }
}
