/*
 * Connects the fragment_login_layout layout to typed view references. Both inflate overloads
 * expand the layout and pass its root to bind. bind can also be used on a view that is already
 * inflated. bind checks nineteen child ids in a fixed order, collecting each view, and only then
 * calls the private constructor, so the fields are either all set and non-null or no object is
 * created. The first id that is absent from the tree ends the lookups, and bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentLoginLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its RelativeLayout type is enforced by the cast in bind,
   * not by the lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout connectButtons;

  @NonNull
  public final AccessiblityTextView details;

  @NonNull
  public final RelativeLayout enterCodeLayout;

  @NonNull
  public final AccessiblityTextInputEditText enterCodeText;

  @NonNull
  public final RelativeLayout enterRoomRel;

  @NonNull
  public final AccessiblityTextInputLayout invitationCodeBox;

  @NonNull
  public final AppCompatImageView ivScan;

  @NonNull
  public final RelativeLayout qrYesNo;

  @NonNull
  public final RelativeLayout relDontHaveRoomNumber;

  @NonNull
  public final RelativeLayout scanCodeLayout;

  @NonNull
  public final AccessiblityTextView scanMessageTextView;

  @NonNull
  public final RelativeLayout scanRel;

  /**
   * Typed as plain View, so any view class carrying the separator_buttons id satisfies its lookup;
   * every other field needs its exact declared class.
   */
  @NonNull
  public final View separatorButtons;

  @NonNull
  public final AccessiblityTextView title;

  @NonNull
  public final AccessiblityTextView tvFacebook;

  @NonNull
  public final AccessiblityTextView tvIDoNoHaveCode;

  @NonNull
  public final AccessiblityTextView tvIDoNotNow;

  @NonNull
  public final AccessiblityTextView tvOk;

  @NonNull
  public final AccessiblityTextView tvScan;

  /**
   * Private so that bind is the only way to create an instance; it copies the nineteen looked-up
   * views and the root into final fields without further checks.
   */
  private FragmentLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout connectButtons, @NonNull AccessiblityTextView details,
      @NonNull RelativeLayout enterCodeLayout, @NonNull AccessiblityTextInputEditText enterCodeText,
      @NonNull RelativeLayout enterRoomRel, @NonNull AccessiblityTextInputLayout invitationCodeBox,
      @NonNull AppCompatImageView ivScan, @NonNull RelativeLayout qrYesNo,
      @NonNull RelativeLayout relDontHaveRoomNumber, @NonNull RelativeLayout scanCodeLayout,
      @NonNull AccessiblityTextView scanMessageTextView, @NonNull RelativeLayout scanRel,
      @NonNull View separatorButtons, @NonNull AccessiblityTextView title,
      @NonNull AccessiblityTextView tvFacebook, @NonNull AccessiblityTextView tvIDoNoHaveCode,
      @NonNull AccessiblityTextView tvIDoNotNow, @NonNull AccessiblityTextView tvOk,
      @NonNull AccessiblityTextView tvScan) {
    this.rootView = rootView;
    this.connectButtons = connectButtons;
    this.details = details;
    this.enterCodeLayout = enterCodeLayout;
    this.enterCodeText = enterCodeText;
    this.enterRoomRel = enterRoomRel;
    this.invitationCodeBox = invitationCodeBox;
    this.ivScan = ivScan;
    this.qrYesNo = qrYesNo;
    this.relDontHaveRoomNumber = relDontHaveRoomNumber;
    this.scanCodeLayout = scanCodeLayout;
    this.scanMessageTextView = scanMessageTextView;
    this.scanRel = scanRel;
    this.separatorButtons = separatorButtons;
    this.title = title;
    this.tvFacebook = tvFacebook;
    this.tvIDoNoHaveCode = tvIDoNoHaveCode;
    this.tvIDoNotNow = tvIDoNotNow;
    this.tvOk = tvOk;
    this.tvScan = tvScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent layout params and is not
    // attached anywhere until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the inflater returns the layout
    // root itself and bind receives the right view; a non-null parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_login_layout, parent, false);
    // The root is added by hand after inflation; requesting attachment requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: a null lookup breaks out with id left holding the id that was not found,
    // bypassing the return and reaching the throw below.
    missingId: {
      // Lookups run in this fixed order, connect_buttons first and tv_scan last, so when several
      // views are missing only the earliest one in this order is reported.
      id = R.id.connect_buttons;
      // findChildViewById is generic, so a view with this id but the wrong class throws
      // ClassCastException at this assignment instead of giving the missing-view error.
      LinearLayout connectButtons = ViewBindings.findChildViewById(rootView, id);
      if (connectButtons == null) {
        break missingId;
      }

      id = R.id.details;
      AccessiblityTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.enter_code_layout;
      RelativeLayout enterCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeLayout == null) {
        break missingId;
      }

      id = R.id.enter_code_text;
      AccessiblityTextInputEditText enterCodeText = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeText == null) {
        break missingId;
      }

      id = R.id.enter_room_rel;
      RelativeLayout enterRoomRel = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomRel == null) {
        break missingId;
      }

      id = R.id.invitation_code_box;
      AccessiblityTextInputLayout invitationCodeBox = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeBox == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      AppCompatImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.qr_yes_no;
      RelativeLayout qrYesNo = ViewBindings.findChildViewById(rootView, id);
      if (qrYesNo == null) {
        break missingId;
      }

      id = R.id.rel_dont_have_room_number;
      RelativeLayout relDontHaveRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (relDontHaveRoomNumber == null) {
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

      id = R.id.scan_rel;
      RelativeLayout scanRel = ViewBindings.findChildViewById(rootView, id);
      if (scanRel == null) {
        break missingId;
      }

      id = R.id.separator_buttons;
      // Views after a failed lookup are never searched, so one failure hides any later missing
      // ids.
      View separatorButtons = ViewBindings.findChildViewById(rootView, id);
      if (separatorButtons == null) {
        break missingId;
      }

      id = R.id.title;
      AccessiblityTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      AccessiblityTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_i_do_no_have_code;
      AccessiblityTextView tvIDoNoHaveCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIDoNoHaveCode == null) {
        break missingId;
      }

      id = R.id.tv_i_do_not_now;
      AccessiblityTextView tvIDoNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvIDoNotNow == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AccessiblityTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      AccessiblityTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups return non-null; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout, even when every child was found.
      return new FragmentLoginLayoutBinding((RelativeLayout) rootView, connectButtons, details,
          enterCodeLayout, enterCodeText, enterRoomRel, invitationCodeBox, ivScan, qrYesNo,
          relDontHaveRoomNumber, scanCodeLayout, scanMessageTextView, scanRel, separatorButtons,
          title, tvFacebook, tvIDoNoHaveCode, tvIDoNotNow, tvOk, tvScan);
    }
    // Example: if the first fifteen lookups pass and tv_i_do_no_have_code is absent, id equals
    // R.id.tv_i_do_no_have_code, tv_i_do_not_now, tv_ok and tv_scan are never checked, and the
    // message ends with package:id/tv_i_do_no_have_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
