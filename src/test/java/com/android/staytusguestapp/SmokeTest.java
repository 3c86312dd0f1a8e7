package com.android.staytusguestapp;

import static org.junit.Assert.assertNotNull;

import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        ActivityController<OnBoardingActivity> c = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(c.get());
    }
}
