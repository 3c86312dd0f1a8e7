/*
 * Collects the app's location helpers, all static. getLastKnownLocation asks the fused provider
 * asynchronously, stores the result in the shared savedLocation field, caches nonzero coordinates
 * through StayTusCacheUtils on a background thread and then notifies the listener.
 * getLocationCoordinate instead reads LocationManager synchronously, trying the GPS, network and
 * passive providers in turn. The remaining methods check permissions or the system location
 * setting, or measure the distance between two points with Location.distanceTo, converting meters
 * to kilometers where asked.
 */
package com.android.staytusguestapp.utils.locationUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Created to handle location services for the app
 */
public class LocationUtils {

    /**
     * Written by each successful fused lookup, even with a null location, and by setSavedLocation;
     * it stays null until one of these runs.
     */
    public static Location savedLocation;

    /**
     * Returns true once the request is registered, not when a location exists; the answer arrives
     * later through the listener. False means a null context or a SecurityException thrown while
     * registering, and in that case the listener is never called.
     */
    public static boolean getLastKnownLocation(final Context context, final LastKnowLocationHandler listener){
        Log.d("getLastKnownLocation:","point");
        if(context==null) {
            return false;
        }

        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        try {
            fusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        savedLocation = location;
                        // The location is passed on even when null; saveLastLocation does its own
                        // filtering before writing to the cache.
                        saveLastLocation(context,location);
                        if(listener != null) {
                            listener.onSuccess(location);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if(listener != null) {
                            listener.onSuccess(null);
                        }
                    }
                }).addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        if(listener != null) {
                            listener.onSuccess(null);
                        }
                    }
                });
        }
        catch (SecurityException excp){
            return false;
        }
        return true;
    }


    public static Location getSavedLocation() {
        return savedLocation;
    }

    public static void setSavedLocation(Location savedLocation) {
        LocationUtils.savedLocation = savedLocation;
    }

    /**
     * Coordinates are boxed and start null; calculateDistance(LatLang, LatLang) unboxes them with
     * no guard, so both must be set before it is called.
     */
    public static class LatLang{
        private Double latitude;
        private Double longitude;

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * Single callback for every outcome of getLastKnownLocation: failure, cancellation and an
     * empty result all arrive as a null argument, so it cannot tell them apart.
     */
    public interface LastKnowLocationHandler{
        void onSuccess(Location location);
    }

    /**
     * Returns null unless both fine and coarse permission are granted, so coarse alone is not
     * enough. Otherwise it takes the first cached fix from GPS, then network, then passive, and
     * copies only its latitude and longitude, returning null when none of the three has one.
     * Providers are asked for cached values only, so no new fix is requested.
     */
    public static LatLang getLocationCoordinate(Context context){
         LatLang latLang = new LatLang();
       LocationManager  locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location lastKnownLocationGPS  = null;
        if(locationManager != null) {
            lastKnownLocationGPS = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if(lastKnownLocationGPS != null) {
            latLang.setLatitude(lastKnownLocationGPS.getLatitude());
            latLang.setLongitude(lastKnownLocationGPS.getLongitude());
            return latLang;

        }else{
            Location loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            if(loc != null) {
                latLang.setLatitude(loc.getLatitude());
                latLang.setLongitude(loc.getLongitude());
                return latLang;
            }
            else{
                lastKnownLocationGPS = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                if(lastKnownLocationGPS != null) {
                    latLang.setLatitude(lastKnownLocationGPS.getLatitude());
                    latLang.setLongitude(lastKnownLocationGPS.getLongitude());

                    return latLang;

                }
            }
        }

        return null;
    }

    /**
     * Same rule as getLocationCoordinate: true only when fine and coarse location are both
     * granted.
     */
    public static boolean isLocationPermissionEnabled(Context mContext){
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Reads the system LOCATION_MODE setting; any mode other than off counts as enabled, and a
     * missing setting is reported as disabled after printing the exception.
     */
    public static boolean isLocationEnabled(Context mContext) {
	    int locationMode = 0;
	   
	   try
	   {
	    locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);

	   }
	   catch(Settings.SettingNotFoundException e)
	   {
	    e.printStackTrace();
	    return false;
	   }
	   return locationMode != Settings.Secure.LOCATION_MODE_OFF;


	  }

    /**
     * Call to calculate the distance in kilometer between the user and another point
     * @param user User location
     * @param oType The second location to get a distance between
     * @return distance in kilometer
     */
    public static double calculateDistance(LatLang user, LatLang oType){
        Location locationA = new Location("point A");
        locationA.setLatitude(user.latitude);
        locationA.setLongitude(user.longitude);
        Location locationB = new Location("point B");
        locationB.setLatitude(oType.latitude);
        locationB.setLongitude(oType.longitude);
        // distanceTo gives meters as a float; dividing by 1000 gives kilometers and ceil rounds
        // up, so 1234 m returns 2.0 and any nonzero gap returns at least 1.0.
        float distance = locationA.distanceTo(locationB) / 1000;
        return Math.ceil(distance);

    }
    /**
     * Call to calculate the distance in kilometer between the user and another point
     * @param firstLocationLatitude firstLocationLat
     * @param firstLocationLongitude firstLocationLng
     * @param secondLocationLatitude secondLocationLat
     * @param secondLocationLongitude secondLocationLng
     * @return distance in kilometer
     */
    public static Double calculateDistance(Double firstLocationLatitude,
                                           Double firstLocationLongitude,
                                           Double secondLocationLatitude,
                                           Double secondLocationLongitude){
        // Rounds up like the LatLang version, but a null argument fails while being unboxed inside
        // the try, so the method returns null instead of throwing.
        try {
            Location locationA = new Location("point A");
            locationA.setLatitude(firstLocationLatitude);
            locationA.setLongitude(firstLocationLongitude);
            Location locationB = new Location("point B");
            locationB.setLatitude(secondLocationLatitude);
            locationB.setLongitude(secondLocationLongitude);
            float distance = locationA.distanceTo(locationB) / 1000;
            return Math.ceil(distance);
        }catch (Exception exception){
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Call to calculate the distance in meter between the user and another point
     * @param firstLocationLatitude firstLocationLat
     * @param firstLocationLongitude firstLocationLng
     * @param secondLocationLatitude secondLocationLat
     * @param secondLocationLongitude secondLocationLng
     * @return distance in meter
     */
    public static Float calculateDistanceInMeter(Double firstLocationLatitude,
                                           Double firstLocationLongitude,
                                           Double secondLocationLatitude,
                                           Double secondLocationLongitude){
        // Returns the raw meters from distanceTo without rounding, or null when an argument is
        // null.
        try {
            Location locationA = new Location("point A");
            locationA.setLatitude(firstLocationLatitude);
            locationA.setLongitude(firstLocationLongitude);
            Location locationB = new Location("point B");
            locationB.setLatitude(secondLocationLatitude);
            locationB.setLongitude(secondLocationLongitude);
            return locationA.distanceTo(locationB);
        }catch (Exception exception){
            exception.printStackTrace();
            return null;
        }
    }

    //needs to check if thier is no location exsist then we will not preform that step
    private static void saveLastLocation(final Context context , final  Location location) {

        // Each call starts a new thread, so the cache write happens off the caller's thread.
        // Locations with a latitude or longitude of exactly 0 are skipped along with null, so a
        // point on the equator or the prime meridian is never cached.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (location != null && location.getLongitude() != 0 && location.getLatitude() != 0) {
                    LatLang latLang = new LatLang();
                    latLang.setLatitude(location.getLatitude());
                    latLang.setLongitude(location.getLongitude());
                    StayTusCacheUtils.cacheLastLocation(latLang,context);
                }
            }
        });
        thread.start();
    }



    private static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Unlike calculateDistance, this rounds to the nearest kilometer: Math.round on the float
     * quotient returns an int, so 1499 m gives 1 and 1500 m gives 2.
     */
    public static int distanceInKM(double lat1, double lon1, double lat2,
                                double lon2) {

        Location locationA = new Location("point A");
        locationA.setLatitude(lat1);
        locationA.setLongitude(lon1);
        Location locationB = new Location("point B");
        locationB.setLatitude(lat2);
        locationB.setLongitude(lon2);
        return Math.round(locationA.distanceTo(locationB) / 1000);

    }

}
