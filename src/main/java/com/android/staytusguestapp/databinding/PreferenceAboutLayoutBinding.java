/*
 * Holds typed references to the views of the preference_about layout so callers can reach them
 * without looking each one up. A caller either uses inflate, which builds the view tree and hands
 * it to bind, or passes an existing tree straight to bind. bind finds each child by resource ID
 * and, if all are present, gives them to the private constructor, which stores them in final
 * fields. If any ID is absent, bind throws instead, so no instance ever exists with a null field.
 * After construction the object holds no other state and its references never change.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

/**
 * Every view field is public and final, so callers read views straight from the instance; only the
 * root is kept private and exposed through getRoot.
 */
public final class PreferenceAboutLayoutBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; it is the same object that
   * preferenceRel points to, since bind fills both from the one root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Two pairs of Guideline views (about, and family and with further down) are kept as fields only
   * because each has an ID in the layout; they take no input.
   */
  @NonNull
  public final Guideline aboutGuideline1;

  @NonNull
  public final Guideline aboutGuideline2;

  /**
   * Three ConstraintLayout groups, numbered 1 to 3; only their type and order come from this code,
   * not what each one shows.
   */
  @NonNull
  public final ConstraintLayout aboutMe1Rel;

  @NonNull
  public final ConstraintLayout aboutMe2Rel;

  @NonNull
  public final ConstraintLayout aboutMe3Rel;

  /**
   * The baby, birthday, child, couple, family, location, single and teen options each have three
   * fields: a RelativeLayout container, an AppCompatImageView and an AccessiblityTextView. The
   * same pattern holds for genderFemale and genderMale with their female and male image and text
   * fields.
   */
  @NonNull
  public final RelativeLayout babyButton;

  @NonNull
  public final AppCompatImageView babyIv;

  @NonNull
  public final AccessiblityTextView babyText;

  @NonNull
  public final RelativeLayout birthdayButton;

  @NonNull
  public final AppCompatImageView birthdayIv;

  @NonNull
  public final AccessiblityTextView birthdayText;

  @NonNull
  public final RelativeLayout childButton;

  @NonNull
  public final AppCompatImageView childIv;

  @NonNull
  public final AccessiblityTextView childText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout coupleButton;

  @NonNull
  public final AppCompatImageView coupleIv;

  @NonNull
  public final AccessiblityTextView coupleText;

  @NonNull
  public final RelativeLayout familyButton;

  @NonNull
  public final Guideline familyGuideline1;

  @NonNull
  public final Guideline familyGuideline2;

  @NonNull
  public final AppCompatImageView familyIv;

  @NonNull
  public final AccessiblityTextView familyText;

  @NonNull
  public final AppCompatImageView femaleIv;

  @NonNull
  public final AccessiblityTextView femaleText;

  @NonNull
  public final RelativeLayout genderFemale;

  @NonNull
  public final RelativeLayout genderMale;

  @NonNull
  public final RelativeLayout locationButton;

  @NonNull
  public final AppCompatImageView locationIv;

  @NonNull
  public final AccessiblityTextView locationText;

  @NonNull
  public final AppCompatImageView maleIv;

  @NonNull
  public final AccessiblityTextView maleText;

  /**
   * Text view for the page heading, typed as AccessiblityTextView like every text field here, so
   * callers reach that class's own methods without a cast.
   */
  @NonNull
  public final AccessiblityTextView pageTitleTextView;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it always equals rootView and
   * getRoot.
   */
  @NonNull
  public final RelativeLayout preferenceRel;

  /**
   * The field name and its resource ID both keep their spelling as written; renaming one without
   * the other breaks the lookup in bind.
   */
  @NonNull
  public final AppCompatImageView prefernceIcon;

  /**
   * Typed as plain View because bind only needs to find it by ID, not call any subclass method on
   * it; the same holds for separatorButtons.
   */
  @NonNull
  public final View sep;

  @NonNull
  public final View separatorButtons;

  @NonNull
  public final RelativeLayout singleButton;

  @NonNull
  public final AppCompatImageView singleIv;

  @NonNull
  public final AccessiblityTextView singleText;

  @NonNull
  public final RelativeLayout teenButton;

  @NonNull
  public final AppCompatImageView teenIv;

  @NonNull
  public final AccessiblityTextView teenText;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final Guideline withGuideline1;

  @NonNull
  public final Guideline withGuideline2;

  /**
   * Private so that instances come only from bind, which checks every argument for null first. The
   * argument order must match the call in bind exactly, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private PreferenceAboutLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline aboutGuideline1, @NonNull Guideline aboutGuideline2,
      @NonNull ConstraintLayout aboutMe1Rel, @NonNull ConstraintLayout aboutMe2Rel,
      @NonNull ConstraintLayout aboutMe3Rel, @NonNull RelativeLayout babyButton,
      @NonNull AppCompatImageView babyIv, @NonNull AccessiblityTextView babyText,
      @NonNull RelativeLayout birthdayButton, @NonNull AppCompatImageView birthdayIv,
      @NonNull AccessiblityTextView birthdayText, @NonNull RelativeLayout childButton,
      @NonNull AppCompatImageView childIv, @NonNull AccessiblityTextView childText,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout coupleButton,
      @NonNull AppCompatImageView coupleIv, @NonNull AccessiblityTextView coupleText,
      @NonNull RelativeLayout familyButton, @NonNull Guideline familyGuideline1,
      @NonNull Guideline familyGuideline2, @NonNull AppCompatImageView familyIv,
      @NonNull AccessiblityTextView familyText, @NonNull AppCompatImageView femaleIv,
      @NonNull AccessiblityTextView femaleText, @NonNull RelativeLayout genderFemale,
      @NonNull RelativeLayout genderMale, @NonNull RelativeLayout locationButton,
      @NonNull AppCompatImageView locationIv, @NonNull AccessiblityTextView locationText,
      @NonNull AppCompatImageView maleIv, @NonNull AccessiblityTextView maleText,
      @NonNull AccessiblityTextView pageTitleTextView, @NonNull RelativeLayout preferenceRel,
      @NonNull AppCompatImageView prefernceIcon, @NonNull View sep,
      @NonNull View separatorButtons, @NonNull RelativeLayout singleButton,
      @NonNull AppCompatImageView singleIv, @NonNull AccessiblityTextView singleText,
      @NonNull RelativeLayout teenButton, @NonNull AppCompatImageView teenIv,
      @NonNull AccessiblityTextView teenText, @NonNull RelativeLayout topBarLayout,
      @NonNull Guideline withGuideline1, @NonNull Guideline withGuideline2) {
    // Plain assignments with no checks or copies; the @NonNull rule is kept by bind, not here.
    this.rootView = rootView;
    this.aboutGuideline1 = aboutGuideline1;
    this.aboutGuideline2 = aboutGuideline2;
    this.aboutMe1Rel = aboutMe1Rel;
    this.aboutMe2Rel = aboutMe2Rel;
    this.aboutMe3Rel = aboutMe3Rel;
    this.babyButton = babyButton;
    this.babyIv = babyIv;
    this.babyText = babyText;
    this.birthdayButton = birthdayButton;
    this.birthdayIv = birthdayIv;
    this.birthdayText = birthdayText;
    this.childButton = childButton;
    this.childIv = childIv;
    this.childText = childText;
    this.contentLayout = contentLayout;
    this.coupleButton = coupleButton;
    this.coupleIv = coupleIv;
    this.coupleText = coupleText;
    this.familyButton = familyButton;
    this.familyGuideline1 = familyGuideline1;
    this.familyGuideline2 = familyGuideline2;
    this.familyIv = familyIv;
    this.familyText = familyText;
    this.femaleIv = femaleIv;
    this.femaleText = femaleText;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.locationButton = locationButton;
    this.locationIv = locationIv;
    this.locationText = locationText;
    this.maleIv = maleIv;
    this.maleText = maleText;
    this.pageTitleTextView = pageTitleTextView;
    this.preferenceRel = preferenceRel;
    this.prefernceIcon = prefernceIcon;
    this.sep = sep;
    this.separatorButtons = separatorButtons;
    this.singleButton = singleButton;
    this.singleIv = singleIv;
    this.singleText = singleText;
    this.teenButton = teenButton;
    this.teenIv = teenIv;
    this.teenText = teenText;
    this.topBarLayout = topBarLayout;
    this.withGuideline1 = withGuideline1;
    this.withGuideline2 = withGuideline2;
  }

  /**
   * Meets the ViewBinding contract; callers pass this to setContentView or return it from a
   * fragment's onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so the new tree gets no layout params
   * from a container until some caller adds it to one.
   */
  @NonNull
  public static PreferenceAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false is the one pairing that needs no parent; passing true with null
    // would reach parent.addView and throw.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call throws
   * a NullPointerException.
   */
  @NonNull
  public static PreferenceAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching, even if the caller asked for true. A
    // non-null parent is still used to build the root's layout params, but the view is added by
    // hand below, so the inflater never attaches it itself.
    View root = inflater.inflate(R.layout.preference_about_layout, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing ID the root view is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here; any inflated tree goes through the same checks as one
    // passed directly to bind.
    return bind(root);
  }

  /**
   * Accepts any view tree, but the root must be a RelativeLayout and must contain every listed ID;
   * otherwise it throws a ClassCastException or a NullPointerException.
   */
  @NonNull
  public static PreferenceAboutLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block lets each failed lookup jump straight past the return to the throw below,
    // with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup so that, when one fails, the error message names that exact
      // ID and not an earlier one.
      id = R.id.about_guideline1;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // ID. The result is assigned to the declared type without a check, so a view of another
      // class under this ID fails with a ClassCastException, not the missing-ID error.
      Guideline aboutGuideline1 = ViewBindings.findChildViewById(rootView, id);
      // The checks run in a fixed order from here to the last guideline, and the first null ends
      // the search. If two IDs are missing, only the earlier one is reported; for example, with
      // both baby_iv and teen_text absent, the message names baby_iv.
      if (aboutGuideline1 == null) {
        break missingId;
      }

      id = R.id.about_guideline2;
      Guideline aboutGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (aboutGuideline2 == null) {
        break missingId;
      }

      id = R.id.about_me1_rel;
      ConstraintLayout aboutMe1Rel = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe1Rel == null) {
        break missingId;
      }

      id = R.id.about_me2_rel;
      ConstraintLayout aboutMe2Rel = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe2Rel == null) {
        break missingId;
      }

      id = R.id.about_me3_rel;
      ConstraintLayout aboutMe3Rel = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe3Rel == null) {
        break missingId;
      }

      id = R.id.baby_button;
      RelativeLayout babyButton = ViewBindings.findChildViewById(rootView, id);
      if (babyButton == null) {
        break missingId;
      }

      id = R.id.baby_iv;
      AppCompatImageView babyIv = ViewBindings.findChildViewById(rootView, id);
      if (babyIv == null) {
        break missingId;
      }

      id = R.id.baby_text;
      AccessiblityTextView babyText = ViewBindings.findChildViewById(rootView, id);
      if (babyText == null) {
        break missingId;
      }

      id = R.id.birthday_button;
      RelativeLayout birthdayButton = ViewBindings.findChildViewById(rootView, id);
      if (birthdayButton == null) {
        break missingId;
      }

      id = R.id.birthday_iv;
      AppCompatImageView birthdayIv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayIv == null) {
        break missingId;
      }

      id = R.id.birthday_text;
      AccessiblityTextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.child_button;
      RelativeLayout childButton = ViewBindings.findChildViewById(rootView, id);
      if (childButton == null) {
        break missingId;
      }

      id = R.id.child_iv;
      AppCompatImageView childIv = ViewBindings.findChildViewById(rootView, id);
      if (childIv == null) {
        break missingId;
      }

      id = R.id.child_text;
      AccessiblityTextView childText = ViewBindings.findChildViewById(rootView, id);
      if (childText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.couple_button;
      RelativeLayout coupleButton = ViewBindings.findChildViewById(rootView, id);
      if (coupleButton == null) {
        break missingId;
      }

      id = R.id.couple_iv;
      AppCompatImageView coupleIv = ViewBindings.findChildViewById(rootView, id);
      if (coupleIv == null) {
        break missingId;
      }

      id = R.id.couple_text;
      AccessiblityTextView coupleText = ViewBindings.findChildViewById(rootView, id);
      if (coupleText == null) {
        break missingId;
      }

      id = R.id.family_button;
      RelativeLayout familyButton = ViewBindings.findChildViewById(rootView, id);
      if (familyButton == null) {
        break missingId;
      }

      id = R.id.family_guideline1;
      Guideline familyGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (familyGuideline1 == null) {
        break missingId;
      }

      id = R.id.family_guideline2;
      Guideline familyGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (familyGuideline2 == null) {
        break missingId;
      }

      id = R.id.family_iv;
      AppCompatImageView familyIv = ViewBindings.findChildViewById(rootView, id);
      if (familyIv == null) {
        break missingId;
      }

      id = R.id.family_text;
      AccessiblityTextView familyText = ViewBindings.findChildViewById(rootView, id);
      if (familyText == null) {
        break missingId;
      }

      id = R.id.female_iv;
      AppCompatImageView femaleIv = ViewBindings.findChildViewById(rootView, id);
      if (femaleIv == null) {
        break missingId;
      }

      id = R.id.female_text;
      AccessiblityTextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.gender_female;
      RelativeLayout genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.gender_male;
      RelativeLayout genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.location_button;
      RelativeLayout locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_iv;
      AppCompatImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.location_text;
      AccessiblityTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.male_iv;
      AppCompatImageView maleIv = ViewBindings.findChildViewById(rootView, id);
      if (maleIv == null) {
        break missingId;
      }

      id = R.id.male_text;
      AccessiblityTextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      id = R.id.page_title_text_view;
      AccessiblityTextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleTextView == null) {
        break missingId;
      }

      // The root cannot be found as its own child, so it is cast rather than looked up, and needs
      // no null check. A root that is not a RelativeLayout throws a ClassCastException here, after
      // the earlier lookups have already passed.
      RelativeLayout preferenceRel = (RelativeLayout) rootView;

      // The trailing underscore is part of the resource name in R and must match the layout file
      // as written.
      id = R.id.prefernce_icon_;
      AppCompatImageView prefernceIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefernceIcon == null) {
        break missingId;
      }

      // sep and separator_buttons are looked up as plain View, so any view class under these IDs
      // passes the check.
      id = R.id.sep;
      View sep = ViewBindings.findChildViewById(rootView, id);
      if (sep == null) {
        break missingId;
      }

      id = R.id.separator_buttons;
      View separatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (separatorButtons == null) {
        break missingId;
      }

      id = R.id.single_button;
      RelativeLayout singleButton = ViewBindings.findChildViewById(rootView, id);
      if (singleButton == null) {
        break missingId;
      }

      id = R.id.single_iv;
      AppCompatImageView singleIv = ViewBindings.findChildViewById(rootView, id);
      if (singleIv == null) {
        break missingId;
      }

      id = R.id.single_text;
      AccessiblityTextView singleText = ViewBindings.findChildViewById(rootView, id);
      if (singleText == null) {
        break missingId;
      }

      id = R.id.teen_button;
      RelativeLayout teenButton = ViewBindings.findChildViewById(rootView, id);
      if (teenButton == null) {
        break missingId;
      }

      id = R.id.teen_iv;
      AppCompatImageView teenIv = ViewBindings.findChildViewById(rootView, id);
      if (teenIv == null) {
        break missingId;
      }

      id = R.id.teen_text;
      AccessiblityTextView teenText = ViewBindings.findChildViewById(rootView, id);
      if (teenText == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // The last two lookups are the with guidelines; once they pass, all the views that need an
      // ID have been found.
      id = R.id.with_guideline1;
      Guideline withGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (withGuideline1 == null) {
        break missingId;
      }

      id = R.id.with_guideline2;
      Guideline withGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (withGuideline2 == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null, so each constructor argument is
      // known to be present. The root is cast again, which is why preferenceRel and rootView end
      // up pointing to the same object.
      return new PreferenceAboutLayoutBinding((RelativeLayout) rootView, aboutGuideline1,
          aboutGuideline2, aboutMe1Rel, aboutMe2Rel, aboutMe3Rel, babyButton, babyIv, babyText,
          birthdayButton, birthdayIv, birthdayText, childButton, childIv, childText, contentLayout,
          coupleButton, coupleIv, coupleText, familyButton, familyGuideline1, familyGuideline2,
          familyIv, familyText, femaleIv, femaleText, genderFemale, genderMale, locationButton,
          locationIv, locationText, maleIv, maleText, pageTitleTextView, preferenceRel,
          prefernceIcon, sep, separatorButtons, singleButton, singleIv, singleText, teenButton,
          teenIv, teenText, topBarLayout, withGuideline1, withGuideline2);
    }
    // Reached only through a break, so id still holds the first ID that was not found.
    // getResourceName turns it into its full name (package, type and entry), which is easier to
    // trace than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
