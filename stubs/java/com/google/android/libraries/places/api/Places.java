// Stand-in for the Google Places client (Places), written for this build.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Places search answered from the place list places.json beside this class (no Places server is
 * reachable from this build): predictions are the places whose "name, region, country" has a
 * word starting with the typed text, at most MAX_PREDICTIONS of them.
 */
public final class Places {

    private static final int MAX_PREDICTIONS = 5;

    private static boolean initialized;
    private static JSONArray places;

    private Places() {
    }

    /** The API key would sign requests to the Places server; the local list needs none. */
    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static void initializeWithNewPlacesApiEnabled(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Unlike the SDK, whose createClient throws IllegalStateException before initialize, this
     * never checks the initialized flag; the context is ignored, and each call gives a new client
     * sharing the one cached list.
     */
    public static PlacesClient createClient(Context context) {
        return new LocalPlacesClient();
    }

    /**
     * The list is read once, on the first search or fetch. An unreadable or malformed places.json
     * throws from that call itself, where the SDK would fail the returned Task instead.
     */
    private static synchronized JSONArray places() {
        if (places == null) {
            try (InputStream in = Places.class.getResourceAsStream("places.json")) {
                places = new JSONArray(IOUtils.toString(in, StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read places.json", e);
            }
        }
        return places;
    }

    private static String describe(JSONObject place) {
        String region = place.optString("region");
        String country = place.optString("country");
        return region.isEmpty() ? country : region + ", " + country;
    }

    private static final class LocalPlacesClient implements PlacesClient {

        /**
         * The answer comes as an already completed Task, not from the network later. A null or
         * blank query gives an empty prediction list.
         */
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
            List<AutocompletePrediction> predictions = new ArrayList<>();
            JSONArray all = places();
            for (int i = 0; i < all.length() && predictions.size() < MAX_PREDICTIONS && !query.isEmpty(); i++) {
                JSONObject place = all.optJSONObject(i);
                String secondary = describe(place);
                String text = (place.optString("name") + ", " + secondary).toLowerCase(Locale.ROOT);
                if ((text.startsWith(query) || text.contains(" " + query)) && passes(place, request.getTypesFilter())) {
                    predictions.add(new AutocompletePrediction(place.optString("id"), place.optString("name"), secondary));
                }
            }
            return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            JSONArray all = places();
            for (int i = 0; i < all.length(); i++) {
                JSONObject place = all.optJSONObject(i);
                if (place.optString("id").equals(request.getPlaceId())) {
                    List<Place.Field> fields = request.getPlaceFields();
                    String name = fields.contains(Place.Field.NAME) ? place.optString("name") : null;
                    LatLng latLng = fields.contains(Place.Field.LAT_LNG)
                            ? new LatLng(place.optDouble("lat"), place.optDouble("lng")) : null;
                    return Tasks.forResult(new FetchPlaceResponse(new Place(name, latLng)));
                }
            }
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No place with id " + request.getPlaceId())));
        }

        /** "(cities)" keeps towns and cities; any other filter entry is a place type to keep. */
        private static boolean passes(JSONObject place, List<String> typesFilter) {
            if (typesFilter.isEmpty()) {
                return true;
            }
            JSONArray types = place.optJSONArray("types");
            for (String filter : typesFilter) {
                String wanted = "(cities)".equals(filter) ? "locality" : filter;
                for (int t = 0; types != null && t < types.length(); t++) {
                    if (wanted.equals(types.optString(t))) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
