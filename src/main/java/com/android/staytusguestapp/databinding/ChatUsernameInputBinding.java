/*
 * Binds the chat_username_input layout, a form whose root is a ScrollView holding thirteen
 * required child views. These are text labels, a logo image, a language list, and first name, last
 * name and room number inputs, each paired with its input layout. The tree can be inflated on its
 * own or bound to one that already exists. ChatInitBinding uses the bind path for its included
 * username_input_view. bind checks each child in turn and builds the binding only when all
 * thirteen are found; otherwise it throws, naming the first one that is absent.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputLayout;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class ChatUsernameInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AccessiblityTextView chatHotelLogoName;

  @NonNull
  public final AccessiblityTextView chatUsTitle;

  /**
   * Each edit text and the input layout paired with it are separate fields, each filled by its own
   * lookup in bind, so both ids must exist in the layout.
   */
  @NonNull
  public final AccessiblityTextInputEditText firstNameEditText;

  @NonNull
  public final AccessiblityTextInputLayout firstNameLayout;

  @NonNull
  public final RelativeLayout helpUsCenterLayout;

  @NonNull
  public final AppCompatImageView ivChatHotelLogo;

  /**
   * This class sets no adapter or layout manager on the list; the caller must set them before it
   * can show any items.
   */
  @NonNull
  public final RecyclerView languageSelectionList;

  @NonNull
  public final AccessiblityTextInputEditText lastNameEditText;

  @NonNull
  public final AccessiblityTextInputLayout lastNameLayout;

  @NonNull
  public final AccessiblityTextInputEditText roomNoEditText;

  @NonNull
  public final AccessiblityTextInputLayout roomNumberLayout;

  @NonNull
  public final AccessiblityTextView tvAnAgent;

  @NonNull
  public final AccessiblityTextView tvHowCanIHelpYou;

  /**
   * Private so that every instance comes through bind, which has already checked that none of the
   * thirteen views is null.
   */
  private ChatUsernameInputBinding(@NonNull ScrollView rootView,
      @NonNull AccessiblityTextView chatHotelLogoName,
      @NonNull AccessiblityTextView chatUsTitle,
      @NonNull AccessiblityTextInputEditText firstNameEditText,
      @NonNull AccessiblityTextInputLayout firstNameLayout,
      @NonNull RelativeLayout helpUsCenterLayout, @NonNull AppCompatImageView ivChatHotelLogo,
      @NonNull RecyclerView languageSelectionList,
      @NonNull AccessiblityTextInputEditText lastNameEditText,
      @NonNull AccessiblityTextInputLayout lastNameLayout,
      @NonNull AccessiblityTextInputEditText roomNoEditText,
      @NonNull AccessiblityTextInputLayout roomNumberLayout,
      @NonNull AccessiblityTextView tvAnAgent, @NonNull AccessiblityTextView tvHowCanIHelpYou) {
    this.rootView = rootView;
    this.chatHotelLogoName = chatHotelLogoName;
    this.chatUsTitle = chatUsTitle;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.helpUsCenterLayout = helpUsCenterLayout;
    this.ivChatHotelLogo = ivChatHotelLogo;
    this.languageSelectionList = languageSelectionList;
    this.lastNameEditText = lastNameEditText;
    this.lastNameLayout = lastNameLayout;
    this.roomNoEditText = roomNoEditText;
    this.roomNumberLayout = roomNumberLayout;
    this.tvAnAgent = tvAnAgent;
    this.tvHowCanIHelpYou = tvHowCanIHelpYou;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    // Returns the ScrollView root; when this binding is built through ChatInitBinding, this is the
    // view found under username_input_view.
    return rootView;
  }

  @NonNull
  public static ChatUsernameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUsernameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand below, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_username_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUsernameInputBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in field order and each sets id first; if both room_no_edit_text
    // and tv_an_agent are absent, only room_no_edit_text is reported, because the block exits at
    // the first failure.
    missingId: {
      id = R.id.chat_hotel_logo_name;
      AccessiblityTextView chatHotelLogoName = ViewBindings.findChildViewById(rootView, id);
      if (chatHotelLogoName == null) {
        break missingId;
      }

      id = R.id.chat_us_title;
      AccessiblityTextView chatUsTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatUsTitle == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      AccessiblityTextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_layout;
      AccessiblityTextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.help_us_center_layout;
      RelativeLayout helpUsCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpUsCenterLayout == null) {
        break missingId;
      }

      id = R.id.iv_chat_hotel_logo;
      AppCompatImageView ivChatHotelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHotelLogo == null) {
        break missingId;
      }

      id = R.id.language_selection_list;
      // The local's declared type adds a cast, so a view with this id that is not a RecyclerView
      // fails with ClassCastException rather than taking the missing-id path.
      RecyclerView languageSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionList == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      AccessiblityTextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_layout;
      AccessiblityTextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.room_no_edit_text;
      AccessiblityTextInputEditText roomNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (roomNoEditText == null) {
        break missingId;
      }

      id = R.id.room_number_layout;
      AccessiblityTextInputLayout roomNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomNumberLayout == null) {
        break missingId;
      }

      id = R.id.tv_an_agent;
      AccessiblityTextView tvAnAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnAgent == null) {
        break missingId;
      }

      id = R.id.tv_how_can_i_help_you;
      AccessiblityTextView tvHowCanIHelpYou = ViewBindings.findChildViewById(rootView, id);
      if (tvHowCanIHelpYou == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ScrollView; when called from
      // ChatInitBinding, this means the view with id username_input_view must be one.
      return new ChatUsernameInputBinding((ScrollView) rootView, chatHotelLogoName, chatUsTitle,
          firstNameEditText, firstNameLayout, helpUsCenterLayout, ivChatHotelLogo,
          languageSelectionList, lastNameEditText, lastNameLayout, roomNoEditText, roomNumberLayout,
          tvAnAgent, tvHowCanIHelpYou);
    }
    // Builds the message from the full resource name of the id left by the failed lookup, for
    // example package:id/chat_us_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
