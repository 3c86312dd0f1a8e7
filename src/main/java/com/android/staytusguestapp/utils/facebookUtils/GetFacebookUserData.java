/*
 * Reports a user-details fetch, passing the FacebookUserDetails on success or the
 * FacebookException on failure.
 */
package com.android.staytusguestapp.utils.facebookUtils;

import com.facebook.FacebookException;

public interface GetFacebookUserData {


    public void onGetDetailsSuccess(FacebookUserDetails userDetails);

    public void onGetDetailsFailure(FacebookException exception);
}
