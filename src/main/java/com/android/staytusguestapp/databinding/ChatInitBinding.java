/*
 * Binds the chat_init layout, exposing its root RelativeLayout, nine child views and the nested
 * username input form as final fields. inflate builds the tree and passes it to bind, which looks
 * up the children in a fixed order and stops at the first one that is absent. The
 * username_input_view child is not kept as a plain View. It is handed to
 * ChatUsernameInputBinding.bind, so the chat_init tree must also hold every view that binding
 * requires before this object can exist.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class ChatInitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout chatInitParentView;

  @NonNull
  public final AccessiblityTextView chatStartTimer;

  @NonNull
  public final AccessiblityTextView chatWelcomeText;

  @NonNull
  public final View dummyCenterView1;

  @NonNull
  public final AppCompatImageView ivChatHotelLogoMessageIcon;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final AccessiblityTextView messageIconName;

  @NonNull
  public final AccessiblityTextView startChatButton;

  /**
   * Holds the nested binding, not the included view; its getRoot returns the view found under
   * username_input_view, which must be a ScrollView.
   */
  @NonNull
  public final ChatUsernameInputBinding usernameInputView;

  private ChatInitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull RelativeLayout chatInitParentView,
      @NonNull AccessiblityTextView chatStartTimer,
      @NonNull AccessiblityTextView chatWelcomeText, @NonNull View dummyCenterView1,
      @NonNull AppCompatImageView ivChatHotelLogoMessageIcon,
      @NonNull AppCompatImageView messageIcon,
      @NonNull AccessiblityTextView messageIconName,
      @NonNull AccessiblityTextView startChatButton,
      @NonNull ChatUsernameInputBinding usernameInputView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chatInitParentView = chatInitParentView;
    this.chatStartTimer = chatStartTimer;
    this.chatWelcomeText = chatWelcomeText;
    this.dummyCenterView1 = dummyCenterView1;
    this.ivChatHotelLogoMessageIcon = ivChatHotelLogoMessageIcon;
    this.messageIcon = messageIcon;
    this.messageIconName = messageIconName;
    this.startChatButton = startChatButton;
    this.usernameInputView = usernameInputView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so layout params can be built; attaching waits for the
    // check below, where a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInitBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure exit: every lookup stores its id before searching, so breaking
    // out leaves id on the view that was not found, and the code after the block can name it.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chat_init_parent_view;
      RelativeLayout chatInitParentView = ViewBindings.findChildViewById(rootView, id);
      if (chatInitParentView == null) {
        break missingId;
      }

      id = R.id.chat_start_timer;
      AccessiblityTextView chatStartTimer = ViewBindings.findChildViewById(rootView, id);
      if (chatStartTimer == null) {
        break missingId;
      }

      id = R.id.chat_welcome_text;
      AccessiblityTextView chatWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (chatWelcomeText == null) {
        break missingId;
      }

      id = R.id.dummy_center_view_1;
      View dummyCenterView1 = ViewBindings.findChildViewById(rootView, id);
      if (dummyCenterView1 == null) {
        break missingId;
      }

      id = R.id.iv_chat_hotel_logo_message_icon;
      AppCompatImageView ivChatHotelLogoMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatHotelLogoMessageIcon == null) {
        break missingId;
      }

      id = R.id.message_icon;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_icon_name;
      AccessiblityTextView messageIconName = ViewBindings.findChildViewById(rootView, id);
      if (messageIconName == null) {
        break missingId;
      }

      id = R.id.start_chat_button;
      AccessiblityTextView startChatButton = ViewBindings.findChildViewById(rootView, id);
      if (startChatButton == null) {
        break missingId;
      }

      id = R.id.username_input_view;
      // Only the presence of the included root is checked here; its own thirteen children are
      // checked in the next step.
      View usernameInputView = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputView == null) {
        break missingId;
      }
      // Binding the included layout here means a view absent inside it, such as
      // first_name_edit_text, throws from ChatUsernameInputBinding.bind with that view's name
      // rather than username_input_view's.
      ChatUsernameInputBinding binding_usernameInputView = ChatUsernameInputBinding.bind(usernameInputView);

      // Reached only when all ten lookups and the nested bind succeed; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ChatInitBinding((RelativeLayout) rootView, backButton, chatInitParentView,
          chatStartTimer, chatWelcomeText, dummyCenterView1, ivChatHotelLogoMessageIcon,
          messageIcon, messageIconName, startChatButton, binding_usernameInputView);
    }
    // getResourceName turns the int id into its full resource name, such as
    // package:id/back_button, so the message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
