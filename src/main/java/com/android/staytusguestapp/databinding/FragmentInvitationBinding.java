/*
 * Connects the fragment_invitation layout to typed view references. Both inflate overloads expand
 * the layout and pass its root to bind. bind can also be called on a view that is already
 * inflated. bind looks up ten required child views by id and gives them, with the root, to the
 * private constructor, so every public final field of the result is non-null. If a view is absent,
 * bind stops at the first missing one and throws a NullPointerException naming its resource id, so
 * no partially filled object is ever returned.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextInputLayout;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;

public final class FragmentInvitationBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; the cast in bind fixes its type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout enterCodeLayout;

  @NonNull
  public final AccessiblityTextInputEditText enterCodeText;

  @NonNull
  public final AccessiblityTextInputLayout invitationCodeBox;

  @NonNull
  public final RelativeLayout invitationCodeBox1;

  @NonNull
  public final AppCompatImageView ivBackSettings;

  @NonNull
  public final RelativeLayout scanCodeLayout;

  @NonNull
  public final AccessiblityTextView scanMessageTextView;

  @NonNull
  public final AccessiblityTextView tvInvitationCodeDesc;

  @NonNull
  public final AccessiblityTextView tvInvitationCodeTitle;

  @NonNull
  public final AccessiblityTextView tvOk;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private FragmentInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout enterCodeLayout,
      @NonNull AccessiblityTextInputEditText enterCodeText,
      @NonNull AccessiblityTextInputLayout invitationCodeBox,
      @NonNull RelativeLayout invitationCodeBox1, @NonNull AppCompatImageView ivBackSettings,
      @NonNull RelativeLayout scanCodeLayout, @NonNull AccessiblityTextView scanMessageTextView,
      @NonNull AccessiblityTextView tvInvitationCodeDesc,
      @NonNull AccessiblityTextView tvInvitationCodeTitle, @NonNull AccessiblityTextView tvOk) {
    this.rootView = rootView;
    this.enterCodeLayout = enterCodeLayout;
    this.enterCodeText = enterCodeText;
    this.invitationCodeBox = invitationCodeBox;
    this.invitationCodeBox1 = invitationCodeBox1;
    this.ivBackSettings = ivBackSettings;
    this.scanCodeLayout = scanCodeLayout;
    this.scanMessageTextView = scanMessageTextView;
    this.tvInvitationCodeDesc = tvInvitationCodeDesc;
    this.tvInvitationCodeTitle = tvInvitationCodeTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from any parent and is not attached, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; the parent is still passed so the root receives layout params generated by that
    // parent.
    View root = inflater.inflate(R.layout.fragment_invitation, parent, false);
    // Attaching happens by hand after inflation, so attachToParent set to true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id that was not found,
    // which skips the return below.
    missingId: {
      id = R.id.enter_code_layout;
      RelativeLayout enterCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeLayout == null) {
        break missingId;
      }

      id = R.id.enter_code_text;
      // findChildViewById returns a generic type, so a view that has this id but another class
      // fails here with ClassCastException instead of the missing-view message.
      AccessiblityTextInputEditText enterCodeText = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeText == null) {
        break missingId;
      }

      id = R.id.invitation_code_box;
      AccessiblityTextInputLayout invitationCodeBox = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeBox == null) {
        break missingId;
      }

      id = R.id.invitation_code_box_1;
      RelativeLayout invitationCodeBox1 = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeBox1 == null) {
        break missingId;
      }

      id = R.id.iv_back_settings;
      AppCompatImageView ivBackSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSettings == null) {
        break missingId;
      }

      id = R.id.scan_code_layout;
      RelativeLayout scanCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeLayout == null) {
        break missingId;
      }

      id = R.id.scan_message_text_view;
      AccessiblityTextView scanMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanMessageTextView == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code_desc;
      AccessiblityTextView tvInvitationCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCodeDesc == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code_title;
      AccessiblityTextView tvInvitationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccessiblityTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; rootView must itself be a RelativeLayout or
      // this cast throws ClassCastException.
      return new FragmentInvitationBinding((RelativeLayout) rootView, enterCodeLayout, enterCodeText,
          invitationCodeBox, invitationCodeBox1, ivBackSettings, scanCodeLayout, scanMessageTextView,
          tvInvitationCodeDesc, tvInvitationCodeTitle, tvOk);
    }
    // Example: if enter_code_layout is found but enter_code_text is not, id equals
    // R.id.enter_code_text and the message ends with that full resource name in
    // package:id/enter_code_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
