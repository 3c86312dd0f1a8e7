/*
 * Edits the profile of a checked-in guest in the edit activity opened from the home activity, then
 * waits until the backend's stay record shows the change. The language is picked by searching a
 * dialog list. The photo is an 8 by 8 PNG written to the cache directory and returned as the
 * result of the pick intent the app starts.
 */
package com.android.staytusguestapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.login.EditProfileActivity;
import com.android.staytusguestapp.customViews.others.EditBox;
import com.android.staytusguestapp.support.AppTestCase;
import com.android.staytusguestapp.support.StaySteps;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** The guest edits name and language from the profile slide. */
public class ProfileSettingsTest extends AppTestCase {

    @Test
    public void newNameAndLanguageAreSavedAndShown() {
        BaseActivity base = StaySteps.checkedInAtHarbour(this, "noor@guest.example").get();
        EditProfileActivity edit = StaySteps.openEditProfile(this, base).get();

        ((EditBox) edit.findViewById(R.id.first_name_edit_text)).setText("Noor");
        ((EditBox) edit.findViewById(R.id.last_name_edit_text)).setText("Haddad");
        ((EditBox) edit.findViewById(R.id.preferred_language_box)).dummy_edit_box.performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        ((SearchView) languages.findViewById(R.id.search)).setQuery("German", false);
        RecyclerView list = languages.findViewById(R.id.listItems);
        // The list may filter after setQuery returns, so the wait is for exactly one row showing
        // the searched language.
        waitUntil("German in the list", () -> list.getChildCount() == 1
                && "German".equals(((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString()));
        list.getChildAt(0).performClick();
        click(edit, R.id.room_number_proceed);

        // Waits until both the language code and the first name match on the backend; the last
        // name is read only after that.
        waitUntil("the profile to reach the hotel", () -> "de".equals(backend.stayOf("noor@guest.example").get("language"))
                && "Noor".equals(backend.stayOf("noor@guest.example").get("firstName")));
        Map<String, String> guest = backend.stayOf("noor@guest.example");
        assertEquals("Haddad", guest.get("lastName"));
        // The chosen language is also stored locally as its code.
        assertEquals("de", UserPreferences.getSelectedLang(edit));
        click(base, R.id.profile_layout);
        // The label is expected to join first and last name with a space; trim ignores whitespace
        // around them.
        assertEquals("Noor Haddad", ((TextView) base.findViewById(R.id.user_name_label)).getText().toString().trim());
    }

    @Test
    public void pickedPhotoBecomesTheProfilePhoto() throws Exception {
        BaseActivity base = StaySteps.checkedInAtHarbour(this, "noor@guest.example").get();
        EditProfileActivity edit = StaySteps.openEditProfile(this, base).get();
        File photo = new File(edit.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real PNG is written so the app has a file it can decode when the pick returns.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        click(edit, R.id.iv_profile_image);
        ShadowDialog.getLatestDialog().findViewById(R.id.photos_layout).performClick();
        // The intent the app started for a result is answered as if the user picked the file, with
        // the file URI as its data.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Only the presence of a profile photo on the backend is checked, not its content.
        waitUntil("the photo to reach the hotel", () -> backend.stayOf("noor@guest.example").get("profilePhoto") != null);
    }
}
