/*
 * Static helpers that check one runtime permission and either report success at once or ask the
 * system for it. When the permission is missing, most helpers first register a PermissionDelegate
 * on the activity through setPermissionDelegate and then call ActivityCompat.requestPermissions.
 * The user's answer arrives later through the activity, not through the helper call. Callers
 * passing a PermessionResult are bridged by an anonymous delegate that maps onAllowPermission and
 * onDenyPermission to PermissionAllowed and PermissionDenient. In every handle method, an
 * exception during the check or request is reported as allowed.
 */
package com.android.staytusguestapp.utils.generalUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.delegates.general.PermessionResult;
import com.android.staytusguestapp.delegates.general.PermissionDelegate;
import com.android.staytusguestapp.enums.RequestCodes;

public class PermissionUtils {


    /**
     * If CALL_PHONE is already granted, PermissionAllowed runs synchronously inside this call.
     * Otherwise the result comes later through the registered delegate.
     */
    public static void handleCallPermission(BaseActivity context, final PermessionResult permessionResult) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                context.setPermissionDelegate(new PermissionDelegate() {
                    @Override
                    public void onAllowPermission() {
                        permessionResult.PermissionAllowed();
                    }

                    @Override
                    public void onDenyPermission() {
                        permessionResult.PermissionDenient();
                    }
                });
                // Request code 60 is a literal rather than a RequestCodes entry.
                // handleUUIDPermission and the BaseActivity branch of handleLocationUtils use the
                // same value, so the code alone does not identify which permission was requested.
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CALL_PHONE}, 60);
            } else {
                permessionResult.PermissionAllowed();
            }
        } catch (Exception e) {
            permessionResult.PermissionAllowed();
            e.printStackTrace();
        }
    }

    /**
     * No delegate is registered here, so permessionResult is called only when the permission is
     * already granted or the check throws. After a request, the answer reaches the activity only
     * under RequestCodes.GetCallPermission.
     */
    public static void handleCallPermission1(Activity context, final PermessionResult permessionResult) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.CALL_PHONE},
                        RequestCodes.GetCallPermission.getRequestCode());
            } else {
                permessionResult.PermissionAllowed();
            }
        } catch (Exception e) {
            permessionResult.PermissionAllowed();
            e.printStackTrace();
        }
    }


    /**
     * The caller's PermissionDelegate is registered unchanged, so its own onAllowPermission and
     * onDenyPermission receive the later result. The request uses RequestCodes.GetAudioPermission.
     */
    public static void handleRecordingPermission(final MainActivity context, final PermissionDelegate permessionResult) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                context.setPermissionDelegate(permessionResult);
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        RequestCodes.GetAudioPermission.getRequestCode());
            } else {
                permessionResult.onAllowPermission();
            }
        } catch (Exception e) {
            permessionResult.onAllowPermission();
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as handleRecordingPermission, for CAMERA under
     * RequestCodes.GetCameraPermission.
     */
    public static void handleCameraPermission(final MainActivity context, final PermissionDelegate permessionResult) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                context.setPermissionDelegate(permessionResult);
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.CAMERA},
                        RequestCodes.GetCameraPermission.getRequestCode());
            } else {
                permessionResult.onAllowPermission();
            }
        } catch (Exception e) {
            permessionResult.onAllowPermission();
            e.printStackTrace();
        }
    }

    /**
     * Asks for READ_PHONE_STATE on an OnBoardingActivity, bridging the result to PermessionResult
     * through the shared code 60.
     */
    public static void handleUUIDPermission(final OnBoardingActivity context, final PermessionResult permessionResult) {
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                context.setPermissionDelegate(new PermissionDelegate() {
                    @Override
                    public void onAllowPermission() {
                        permessionResult.PermissionAllowed();
                    }

                    @Override
                    public void onDenyPermission() {
                        permessionResult.PermissionDenient();
                    }
                });
                ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE}, 60);
            } else {
                permessionResult.PermissionAllowed();
            }
        } catch (Exception e) {
            permessionResult.PermissionAllowed();
            e.printStackTrace();
        }
    }

    /**
     * context1 takes priority. context2 is used only when context1 is null, so at least one of
     * them must be non-null. The OnBoardingActivity branch requests with
     * RequestCodes.GetLocationGenericPermission, and the BaseActivity branch requests with 60.
     */
    public static void handleLocationUtils(final OnBoardingActivity context1, final BaseActivity context2, final PermessionResult permessionResult) {
        if (context1 != null) {
            try {
                if (ContextCompat.checkSelfPermission(context1, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    context1.setPermissionDelegate(new PermissionDelegate() {
                        @Override
                        public void onAllowPermission() {
                            permessionResult.PermissionAllowed();
                        }

                        @Override
                        public void onDenyPermission() {
                            permessionResult.PermissionDenient();
                        }
                    });
                    ActivityCompat.requestPermissions(context1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, RequestCodes.GetLocationGenericPermission.getRequestCode());

                } else {
                    permessionResult.PermissionAllowed();
                }
            } catch (Exception e) {
                permessionResult.PermissionAllowed();
                e.printStackTrace();
            }
        } else {
            try {
                if (ContextCompat.checkSelfPermission(context2, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    context2.setPermissionDelegate(new PermissionDelegate() {
                        @Override
                        public void onAllowPermission() {
                            permessionResult.PermissionAllowed();
                        }

                        @Override
                        public void onDenyPermission() {
                            permessionResult.PermissionDenient();
                        }
                    });
                    ActivityCompat.requestPermissions(context2,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            60);
                } else {
                    permessionResult.PermissionAllowed();
                }
            } catch (Exception e) {
                permessionResult.PermissionAllowed();
                e.printStackTrace();
            }
        }
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked. Returns 0 when it is not granted. When it is granted,
     * returns 1 on Android 10 (API 29) and later, and 2 on earlier versions.
     */
    public static int getLocationPermissionType(Context context) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return 1;
            }
        } else {
            return 0;
        }
        return 2;
    }

    /**
     * Asks for both fine and background location only when both are already granted. In every
     * other case, only ACCESS_FINE_LOCATION is requested.
     */
    private void requestPermissions(Activity context, int request_code) {

        boolean fineLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean backgroundLocationPermission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (fineLocationPermission && backgroundLocationPermission) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    request_code);
        } else {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    request_code);
        }

    }
}
