/*
 * Binds the country_picker layout: a LinearLayout root holding a search EditText and a ListView,
 * both required. inflate builds the tree and passes it to bind. bind looks up the search field
 * first, then the list, and throws, naming whichever one it fails to find first.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;

public final class CountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText countryCodePickerSearch;

  /**
   * No adapter or text listener is set here; any link between the search field and this list is
   * made by the caller.
   */
  @NonNull
  public final ListView countryPickerListview;

  private CountryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText countryCodePickerSearch, @NonNull ListView countryPickerListview) {
    this.rootView = rootView;
    this.countryCodePickerSearch = countryCodePickerSearch;
    this.countryPickerListview = countryPickerListview;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand below, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so if both views are absent the message names
    // country_code_picker_search, the one checked first.
    missingId: {
      id = R.id.country_code_picker_search;
      EditText countryCodePickerSearch = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePickerSearch == null) {
        break missingId;
      }

      id = R.id.country_picker_listview;
      ListView countryPickerListview = ViewBindings.findChildViewById(rootView, id);
      if (countryPickerListview == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new CountryPickerBinding((LinearLayout) rootView, countryCodePickerSearch,
          countryPickerListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
