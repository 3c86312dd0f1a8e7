/*
 * Checks in a guest at the harbour hotel, goes from the profile slide to the About page, and taps
 * its two linked phrases one after the other. Each tap must start a WebPageLoadActivity that loads
 * the privacy or terms address. tapLink acts in place of a finger: it finds the phrase in the
 * TextView's styled text and calls the ClickableSpan over it, so no touch coordinates or layout
 * are involved.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.WebPageLoadActivity;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.ContentSteps;
import com.android.staytusguestapp.support.StaySteps;

import org.junit.Test;

/** Slide → About; its Privacy Policy and Terms of Use links open those pages. */
public class AboutPagesTest extends AppTestCase {

    @Test
    public void aboutLinksOpenPrivacyAndTerms() {
        BaseActivity app = StaySteps.checkedInAtHarbour(this, "abe@guest.example").get();
        click(app, R.id.profile_layout);
        click(app, R.id.about_staytus_text);
        waitUntil("the about page", () -> isShown(app, R.id.about_text1));
        TextView about = app.findViewById(R.id.about_text1);
        tapLink(about, "Privacy Policy");
        WebPageLoadActivity privacy = ContentSteps.started(this, WebPageLoadActivity.class);
        assertEquals("https://www.hotelguest.example/privacy", ContentSteps.loadedUrl(privacy));
        tapLink(about, "Terms of Use");
        WebPageLoadActivity terms = ContentSteps.started(this, WebPageLoadActivity.class);
        assertEquals("https://www.hotelguest.example/termsofuse", ContentSteps.loadedUrl(terms));
    }

    /** What a tap on the linked words does: the text's movement method runs their span. */
    private static void tapLink(TextView text, String words) {
        // The cast requires the text to be styled text; a plain String here would throw
        // ClassCastException.
        Spanned spanned = (Spanned) text.getText();
        int at = spanned.toString().indexOf(words);
        // Only the phrase's first occurrence is used, and the first span over it runs; with no
        // span in range getSpans returns an empty array and [0] throws.
        spanned.getSpans(at, at + words.length(), ClickableSpan.class)[0].onClick(text);
    }
}
