/*
 * Gives typed access to the views of the fragment_register layout, so screen code can reach each
 * one through a field instead of searching the view tree again. Callers get an instance from
 * inflate, which inflates the layout and passes its root to bind, or call bind directly on a root
 * that is already inflated. bind looks up every required child by resource ID in a fixed order and
 * stops at the first one it cannot find. If all are found, it hands them to the private
 * constructor, which stores them in public final fields. The root view must be a RelativeLayout,
 * because bind casts it twice.
 */
package com.android.staytusguestapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityTextView;
import com.android.staytusguestapp.customViews.others.EditBox;
import com.android.staytusguestapp.customViews.others.PhoneNumberEditBox;
import com.facebook.login.widget.LoginButton;

/**
 * Each public field is final and set once by the constructor, so a binding describes exactly one
 * inflated view tree. Holding an instance keeps strong references to all of its views, which keeps
 * the whole tree alive as long as the binding is reachable.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. It is the same object that parentLayout
   * holds, because bind casts the root into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AccessiblityTextView accountConfirmationDetails;

  @NonNull
  public final AccessiblityTextView accountConfirmationDetails1;

  @NonNull
  public final AccessiblityTextView accountConfirmationTitle;

  @NonNull
  public final AccessiblityTextView appChecking;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final AppCompatImageView confirmationImageView;

  @NonNull
  public final ConstraintLayout confirmationRelative;

  @NonNull
  public final AccessiblityTextView createNewAccountButton;

  /**
   * Declared as a plain View rather than a subclass, so bind accepts any view class under the
   * dummy_user_other_detail ID without a cast failure.
   */
  @NonNull
  public final View dummyUserOtherDetail;

  @NonNull
  public final RelativeLayout emailBackLayout;

  @NonNull
  public final EditBox emailEditText;

  @NonNull
  public final ScrollView emailIdLogin;

  @NonNull
  public final AppCompatImageView emailImageView;

  @NonNull
  public final AccessiblityTextView emailSaveButton;

  @NonNull
  public final AccessiblityTextView emailTittleTextView;

  @NonNull
  public final RelativeLayout facebookLoginRel;

  @NonNull
  public final EditBox firstNameEditBox;

  @NonNull
  public final RelativeLayout googleLoginRel;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackEmail;

  @NonNull
  public final AppCompatImageView ivBackOtherInfo;

  @NonNull
  public final AppCompatImageView ivBackPhone;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final AppCompatImageView ivGlobalSearch;

  @NonNull
  public final ImageView ivGmail;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final EditBox languageEditBox;

  @NonNull
  public final EditBox lastNameEditBox;

  /**
   * Unlike the clickable text views in this class, this is the Facebook SDK's LoginButton widget.
   * bind therefore requires the view under login_button to be that exact class or a subclass of
   * it.
   */
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final AccessiblityTextView okayButton;

  @NonNull
  public final AccessiblityTextView oneSecond;

  @NonNull
  public final AccessiblityTextView openEmailButton;

  @NonNull
  public final RelativeLayout otherInfoBackLayout;

  @NonNull
  public final AccessiblityTextView otherInfoSaveButton;

  /**
   * The four OTP boxes are separate fields with separate IDs, looked up one by one in bind. A
   * layout that drops any one of them fails binding, even if the other three are present.
   */
  @NonNull
  public final AccessiblityEditText otpBox1;

  @NonNull
  public final AccessiblityEditText otpBox2;

  @NonNull
  public final AccessiblityEditText otpBox3;

  @NonNull
  public final AccessiblityEditText otpBox4;

  /**
   * The RelativeLayout that holds the OTP entry. It is distinct from otpLayout, which is a
   * LinearLayout under its own ID.
   */
  @NonNull
  public final RelativeLayout otpInputBox;

  @NonNull
  public final LinearLayout otpLayout;

  /**
   * Not looked up by ID: bind fills this with the root view itself, so it is always identical to
   * rootView and to the result of getRoot.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout phoneBackLayout;

  @NonNull
  public final AppCompatImageView phoneImageView;

  /**
   * Typed as PhoneNumberEditBox rather than EditBox, so a view under phone_no_edit_box that is
   * only an EditBox would not satisfy the binding.
   */
  @NonNull
  public final PhoneNumberEditBox phoneNoEditBox;

  @NonNull
  public final RelativeLayout phoneNumberInput;

  @NonNull
  public final ScrollView phoneNumberLogin;

  @NonNull
  public final AccessiblityTextView phoneTittleView;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final RelativeLayout registerFormLinear;

  /**
   * Bound from the ID resendLayout, which keeps its camelCase spelling, so the XML ID and this
   * field name must stay in step if either is renamed.
   */
  @NonNull
  public final LinearLayout resendLayout;

  @NonNull
  public final AccessiblityTextView tcAndConditionTextView;

  @NonNull
  public final AccessiblityTextView tvDoNotRecieveMail;

  @NonNull
  public final AccessiblityTextView tvEmailNotReceived;

  @NonNull
  public final AccessiblityTextView tvFacebook;

  @NonNull
  public final AccessiblityTextView tvGmail;

  @NonNull
  public final AccessiblityTextView tvIGetIt;

  @NonNull
  public final AccessiblityTextView tvOr;

  @NonNull
  public final AccessiblityTextView tvOtpSentTo;

  @NonNull
  public final AccessiblityTextView tvPhoneDisc;

  @NonNull
  public final AccessiblityTextView tvResendCode;

  @NonNull
  public final AccessiblityTextView tvResendCodeLabel;

  @NonNull
  public final AccessiblityTextView tvSendOtp;

  @NonNull
  public final AccessiblityTextView tvSignUpDesc;

  @NonNull
  public final AccessiblityTextView tvSignUpName;

  @NonNull
  public final AccessiblityTextView tvSignUpTitle;

  @NonNull
  public final AccessiblityTextView tvSubmitOtp;

  @NonNull
  public final AccessiblityTextView tvTwitter;

  @NonNull
  public final AccessiblityTextView tvUseEmailId;

  @NonNull
  public final AccessiblityTextView tvUseMobile;

  @NonNull
  public final AccessiblityTextView tvWechat;

  @NonNull
  public final AccessiblityTextView tvWelcomeBack;

  @NonNull
  public final RelativeLayout twitterLoginRel;

  /**
   * Like phoneNumberLogin and emailIdLogin, this is a ScrollView, so code that switches between
   * these sections works with three scrolling containers.
   */
  @NonNull
  public final ScrollView userOtherDetail;

  @NonNull
  public final RelativeLayout webAppSynLayout;

  @NonNull
  public final RelativeLayout wechatLoginRel;

  private FragmentRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AccessiblityTextView accountConfirmationDetails,
      @NonNull AccessiblityTextView accountConfirmationDetails1,
      @NonNull AccessiblityTextView accountConfirmationTitle,
      @NonNull AccessiblityTextView appChecking, @NonNull RelativeLayout backLayout,
      @NonNull AppCompatImageView confirmationImageView,
      @NonNull ConstraintLayout confirmationRelative,
      @NonNull AccessiblityTextView createNewAccountButton, @NonNull View dummyUserOtherDetail,
      @NonNull RelativeLayout emailBackLayout, @NonNull EditBox emailEditText,
      @NonNull ScrollView emailIdLogin, @NonNull AppCompatImageView emailImageView,
      @NonNull AccessiblityTextView emailSaveButton,
      @NonNull AccessiblityTextView emailTittleTextView,
      @NonNull RelativeLayout facebookLoginRel, @NonNull EditBox firstNameEditBox,
      @NonNull RelativeLayout googleLoginRel, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBackEmail, @NonNull AppCompatImageView ivBackOtherInfo,
      @NonNull AppCompatImageView ivBackPhone, @NonNull ImageView ivFb,
      @NonNull AppCompatImageView ivGlobalSearch, @NonNull ImageView ivGmail,
      @NonNull AppCompatImageView ivProfile, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivWechat, @NonNull EditBox languageEditBox,
      @NonNull EditBox lastNameEditBox, @NonNull LoginButton loginButton,
      @NonNull AccessiblityTextView okayButton, @NonNull AccessiblityTextView oneSecond,
      @NonNull AccessiblityTextView openEmailButton, @NonNull RelativeLayout otherInfoBackLayout,
      @NonNull AccessiblityTextView otherInfoSaveButton, @NonNull AccessiblityEditText otpBox1,
      @NonNull AccessiblityEditText otpBox2, @NonNull AccessiblityEditText otpBox3,
      @NonNull AccessiblityEditText otpBox4, @NonNull RelativeLayout otpInputBox,
      @NonNull LinearLayout otpLayout, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout phoneBackLayout, @NonNull AppCompatImageView phoneImageView,
      @NonNull PhoneNumberEditBox phoneNoEditBox, @NonNull RelativeLayout phoneNumberInput,
      @NonNull ScrollView phoneNumberLogin, @NonNull AccessiblityTextView phoneTittleView,
      @NonNull RelativeLayout profileLayout, @NonNull RelativeLayout registerFormLinear,
      @NonNull LinearLayout resendLayout, @NonNull AccessiblityTextView tcAndConditionTextView,
      @NonNull AccessiblityTextView tvDoNotRecieveMail,
      @NonNull AccessiblityTextView tvEmailNotReceived, @NonNull AccessiblityTextView tvFacebook,
      @NonNull AccessiblityTextView tvGmail, @NonNull AccessiblityTextView tvIGetIt,
      @NonNull AccessiblityTextView tvOr, @NonNull AccessiblityTextView tvOtpSentTo,
      @NonNull AccessiblityTextView tvPhoneDisc, @NonNull AccessiblityTextView tvResendCode,
      @NonNull AccessiblityTextView tvResendCodeLabel, @NonNull AccessiblityTextView tvSendOtp,
      @NonNull AccessiblityTextView tvSignUpDesc, @NonNull AccessiblityTextView tvSignUpName,
      @NonNull AccessiblityTextView tvSignUpTitle, @NonNull AccessiblityTextView tvSubmitOtp,
      @NonNull AccessiblityTextView tvTwitter, @NonNull AccessiblityTextView tvUseEmailId,
      @NonNull AccessiblityTextView tvUseMobile, @NonNull AccessiblityTextView tvWechat,
      @NonNull AccessiblityTextView tvWelcomeBack, @NonNull RelativeLayout twitterLoginRel,
      @NonNull ScrollView userOtherDetail, @NonNull RelativeLayout webAppSynLayout,
      @NonNull RelativeLayout wechatLoginRel) {
    // The root is kept separately from the child fields so that getRoot can return it with the
    // narrower RelativeLayout type.
    this.rootView = rootView;
    this.accountConfirmationDetails = accountConfirmationDetails;
    this.accountConfirmationDetails1 = accountConfirmationDetails1;
    this.accountConfirmationTitle = accountConfirmationTitle;
    this.appChecking = appChecking;
    this.backLayout = backLayout;
    this.confirmationImageView = confirmationImageView;
    this.confirmationRelative = confirmationRelative;
    this.createNewAccountButton = createNewAccountButton;
    this.dummyUserOtherDetail = dummyUserOtherDetail;
    this.emailBackLayout = emailBackLayout;
    this.emailEditText = emailEditText;
    this.emailIdLogin = emailIdLogin;
    this.emailImageView = emailImageView;
    this.emailSaveButton = emailSaveButton;
    this.emailTittleTextView = emailTittleTextView;
    this.facebookLoginRel = facebookLoginRel;
    this.firstNameEditBox = firstNameEditBox;
    this.googleLoginRel = googleLoginRel;
    this.ivBack = ivBack;
    this.ivBackEmail = ivBackEmail;
    this.ivBackOtherInfo = ivBackOtherInfo;
    this.ivBackPhone = ivBackPhone;
    this.ivFb = ivFb;
    this.ivGlobalSearch = ivGlobalSearch;
    this.ivGmail = ivGmail;
    this.ivProfile = ivProfile;
    this.ivTwitter = ivTwitter;
    this.ivWechat = ivWechat;
    this.languageEditBox = languageEditBox;
    this.lastNameEditBox = lastNameEditBox;
    this.loginButton = loginButton;
    this.okayButton = okayButton;
    this.oneSecond = oneSecond;
    this.openEmailButton = openEmailButton;
    this.otherInfoBackLayout = otherInfoBackLayout;
    this.otherInfoSaveButton = otherInfoSaveButton;
    this.otpBox1 = otpBox1;
    this.otpBox2 = otpBox2;
    this.otpBox3 = otpBox3;
    this.otpBox4 = otpBox4;
    this.otpInputBox = otpInputBox;
    this.otpLayout = otpLayout;
    // Receives the same object as rootView, because bind passes the cast root for both parameters.
    this.parentLayout = parentLayout;
    this.phoneBackLayout = phoneBackLayout;
    this.phoneImageView = phoneImageView;
    this.phoneNoEditBox = phoneNoEditBox;
    this.phoneNumberInput = phoneNumberInput;
    this.phoneNumberLogin = phoneNumberLogin;
    this.phoneTittleView = phoneTittleView;
    this.profileLayout = profileLayout;
    this.registerFormLinear = registerFormLinear;
    this.resendLayout = resendLayout;
    this.tcAndConditionTextView = tcAndConditionTextView;
    this.tvDoNotRecieveMail = tvDoNotRecieveMail;
    this.tvEmailNotReceived = tvEmailNotReceived;
    this.tvFacebook = tvFacebook;
    this.tvGmail = tvGmail;
    this.tvIGetIt = tvIGetIt;
    this.tvOr = tvOr;
    this.tvOtpSentTo = tvOtpSentTo;
    this.tvPhoneDisc = tvPhoneDisc;
    this.tvResendCode = tvResendCode;
    this.tvResendCodeLabel = tvResendCodeLabel;
    this.tvSendOtp = tvSendOtp;
    this.tvSignUpDesc = tvSignUpDesc;
    this.tvSignUpName = tvSignUpName;
    this.tvSignUpTitle = tvSignUpTitle;
    this.tvSubmitOtp = tvSubmitOtp;
    this.tvTwitter = tvTwitter;
    this.tvUseEmailId = tvUseEmailId;
    this.tvUseMobile = tvUseMobile;
    this.tvWechat = tvWechat;
    this.tvWelcomeBack = tvWelcomeBack;
    this.twitterLoginRel = twitterLoginRel;
    this.userOtherDetail = userOtherDetail;
    this.webAppSynLayout = webAppSynLayout;
    this.wechatLoginRel = wechatLoginRel;
  }

  /**
   * Overrides the View-returning method of ViewBinding with a RelativeLayout return type, so
   * callers get the concrete layout without casting. The result is the object passed to the
   * constructor as rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that supplies a null parent and never attaches. With a null parent,
   * LayoutInflater cannot build layout params for the root element's layout_ attributes, so the
   * caller supplies params when adding the root somewhere.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null: the parent.addView call dereferences it
   * directly. When attachToParent is false, parent is used only to build layout params for the
   * root.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when the caller asked for it.
    // LayoutInflater returns the parent instead of the new root when it attaches, and bind needs
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // Attaching happens here, after inflation, so the binding's root is the inflated layout and
    // not the parent. For example, inflate(inflater, container, true) adds the new RelativeLayout
    // to container and still returns a binding whose getRoot is that RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to the parent. If a required view is missing, the
    // exception is thrown while the root already sits in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and returns a binding only when all of them exist.
   * Otherwise it throws a NullPointerException naming the first missing ID in lookup order. The
   * caller must pass the root of this layout, or a view shaped like it, that is a RelativeLayout.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. The error message after the block reads it from here.
    int id;
    // Each lookup leaves this block with break when it finds nothing. The success path returns
    // from inside the block, so the code after the block runs only when some ID was not found.
    missingId: {
      // Lookups follow the order written below, and the first failure ends the method. For
      // example, if both iv_fb and tv_or are absent, id still holds iv_fb at the break, and the
      // message names only iv_fb.
      id = R.id.account_confirmation_details;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the declared type on assignment, so a view of the wrong
      // class under a right ID raises ClassCastException rather than a null.
      AccessiblityTextView accountConfirmationDetails = ViewBindings.findChildViewById(rootView, id);
      if (accountConfirmationDetails == null) {
        break missingId;
      }

      id = R.id.account_confirmation_details_1;
      AccessiblityTextView accountConfirmationDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (accountConfirmationDetails1 == null) {
        break missingId;
      }

      id = R.id.account_confirmation_title;
      AccessiblityTextView accountConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.app_checking;
      AccessiblityTextView appChecking = ViewBindings.findChildViewById(rootView, id);
      if (appChecking == null) {
        break missingId;
      }

      id = R.id.back_layout;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.confirmation_image_view;
      AppCompatImageView confirmationImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationImageView == null) {
        break missingId;
      }

      id = R.id.confirmation_relative;
      ConstraintLayout confirmationRelative = ViewBindings.findChildViewById(rootView, id);
      if (confirmationRelative == null) {
        break missingId;
      }

      id = R.id.create_new_account_button;
      AccessiblityTextView createNewAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createNewAccountButton == null) {
        break missingId;
      }

      id = R.id.dummy_user_other_detail;
      // The plain View target means any view found under this ID passes, so only a missing ID can
      // fail this step.
      View dummyUserOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (dummyUserOtherDetail == null) {
        break missingId;
      }

      id = R.id.email_back_layout;
      RelativeLayout emailBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailBackLayout == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      EditBox emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_id_login;
      ScrollView emailIdLogin = ViewBindings.findChildViewById(rootView, id);
      if (emailIdLogin == null) {
        break missingId;
      }

      id = R.id.email_image_view;
      AppCompatImageView emailImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailImageView == null) {
        break missingId;
      }

      id = R.id.email_save_button;
      AccessiblityTextView emailSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (emailSaveButton == null) {
        break missingId;
      }

      id = R.id.email_tittle_text_view;
      AccessiblityTextView emailTittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTittleTextView == null) {
        break missingId;
      }

      id = R.id.facebook_login_rel;
      RelativeLayout facebookLoginRel = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginRel == null) {
        break missingId;
      }

      id = R.id.first_name_edit_box;
      EditBox firstNameEditBox = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditBox == null) {
        break missingId;
      }

      id = R.id.google_login_rel;
      RelativeLayout googleLoginRel = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginRel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_email;
      AppCompatImageView ivBackEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivBackEmail == null) {
        break missingId;
      }

      id = R.id.iv_back_other_info;
      AppCompatImageView ivBackOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOtherInfo == null) {
        break missingId;
      }

      id = R.id.iv_back_phone;
      AppCompatImageView ivBackPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPhone == null) {
        break missingId;
      }

      id = R.id.iv_fb;
      ImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.iv_global_search;
      AppCompatImageView ivGlobalSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobalSearch == null) {
        break missingId;
      }

      id = R.id.iv_gmail;
      ImageView ivGmail = ViewBindings.findChildViewById(rootView, id);
      if (ivGmail == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.language_edit_box;
      EditBox languageEditBox = ViewBindings.findChildViewById(rootView, id);
      if (languageEditBox == null) {
        break missingId;
      }

      id = R.id.last_name_edit_box;
      EditBox lastNameEditBox = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditBox == null) {
        break missingId;
      }

      id = R.id.login_button;
      // The generic return is cast to LoginButton here. A different widget left under login_button
      // would throw a ClassCastException at this assignment instead of taking the missing-view
      // path.
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.okay_button;
      AccessiblityTextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.one_second;
      AccessiblityTextView oneSecond = ViewBindings.findChildViewById(rootView, id);
      if (oneSecond == null) {
        break missingId;
      }

      id = R.id.open_email_button;
      AccessiblityTextView openEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (openEmailButton == null) {
        break missingId;
      }

      id = R.id.other_info_back_layout;
      RelativeLayout otherInfoBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoBackLayout == null) {
        break missingId;
      }

      id = R.id.other_info_save_button;
      AccessiblityTextView otherInfoSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoSaveButton == null) {
        break missingId;
      }

      // The four OTP boxes are checked in order 1 to 4. If boxes 2 and 3 are both missing, the
      // error names otp_box_2.
      id = R.id.otp_box_1;
      AccessiblityEditText otpBox1 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox1 == null) {
        break missingId;
      }

      id = R.id.otp_box_2;
      AccessiblityEditText otpBox2 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox2 == null) {
        break missingId;
      }

      id = R.id.otp_box_3;
      AccessiblityEditText otpBox3 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox3 == null) {
        break missingId;
      }

      id = R.id.otp_box_4;
      AccessiblityEditText otpBox4 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox4 == null) {
        break missingId;
      }

      id = R.id.otp_input_box;
      RelativeLayout otpInputBox = ViewBindings.findChildViewById(rootView, id);
      if (otpInputBox == null) {
        break missingId;
      }

      id = R.id.otp_layout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for by ID, because findChildViewById looks
      // only below rootView and would never return the root itself. This cast runs after the
      // otp_layout check, so a root that is not a RelativeLayout fails here with
      // ClassCastException, but only when every earlier lookup has succeeded.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.phone_back_layout;
      RelativeLayout phoneBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneBackLayout == null) {
        break missingId;
      }

      id = R.id.phone_image_view;
      AppCompatImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.phone_no_edit_box;
      PhoneNumberEditBox phoneNoEditBox = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoEditBox == null) {
        break missingId;
      }

      id = R.id.phone_number_input;
      RelativeLayout phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.phone_number_login;
      ScrollView phoneNumberLogin = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLogin == null) {
        break missingId;
      }

      id = R.id.phone_tittle_view;
      AccessiblityTextView phoneTittleView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTittleView == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.register_form_linear;
      RelativeLayout registerFormLinear = ViewBindings.findChildViewById(rootView, id);
      if (registerFormLinear == null) {
        break missingId;
      }

      // This lookup uses the ID exactly as spelled in the layout, resendLayout. Renaming it there
      // to a snake_case form would change the generated R.id constant and this reference with it.
      id = R.id.resendLayout;
      LinearLayout resendLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendLayout == null) {
        break missingId;
      }

      id = R.id.tc_and_condition_text_view;
      AccessiblityTextView tcAndConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (tcAndConditionTextView == null) {
        break missingId;
      }

      id = R.id.tv_do_not_recieve_mail;
      AccessiblityTextView tvDoNotRecieveMail = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotRecieveMail == null) {
        break missingId;
      }

      id = R.id.tv_email_not_received;
      AccessiblityTextView tvEmailNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNotReceived == null) {
        break missingId;
      }

      id = R.id.tv_facebook;
      AccessiblityTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_gmail;
      AccessiblityTextView tvGmail = ViewBindings.findChildViewById(rootView, id);
      if (tvGmail == null) {
        break missingId;
      }

      id = R.id.tv_i_get_it;
      AccessiblityTextView tvIGetIt = ViewBindings.findChildViewById(rootView, id);
      if (tvIGetIt == null) {
        break missingId;
      }

      id = R.id.tv_or;
      AccessiblityTextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_otp_sent_to;
      AccessiblityTextView tvOtpSentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSentTo == null) {
        break missingId;
      }

      id = R.id.tv_phone_disc;
      AccessiblityTextView tvPhoneDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDisc == null) {
        break missingId;
      }

      id = R.id.tv_resend_code;
      AccessiblityTextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tv_resend_code_label;
      AccessiblityTextView tvResendCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_send_otp;
      AccessiblityTextView tvSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOtp == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_desc;
      AccessiblityTextView tvSignUpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpDesc == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_name;
      AccessiblityTextView tvSignUpName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpName == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_title;
      AccessiblityTextView tvSignUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_otp;
      AccessiblityTextView tvSubmitOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOtp == null) {
        break missingId;
      }

      id = R.id.tv_twitter;
      AccessiblityTextView tvTwitter = ViewBindings.findChildViewById(rootView, id);
      if (tvTwitter == null) {
        break missingId;
      }

      id = R.id.tv_use_email_id;
      AccessiblityTextView tvUseEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvUseEmailId == null) {
        break missingId;
      }

      id = R.id.tv_use_mobile;
      AccessiblityTextView tvUseMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUseMobile == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      AccessiblityTextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // As in every step, the check only rejects an absent view. An ID that exists but is hidden
      // or has no size still passes, so visibility is left to the screen code.
      id = R.id.tv_welcome_back;
      AccessiblityTextView tvWelcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeBack == null) {
        break missingId;
      }

      id = R.id.twitter_login_rel;
      RelativeLayout twitterLoginRel = ViewBindings.findChildViewById(rootView, id);
      if (twitterLoginRel == null) {
        break missingId;
      }

      id = R.id.user_other_detail;
      ScrollView userOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (userOtherDetail == null) {
        break missingId;
      }

      id = R.id.web_app_syn_layout;
      RelativeLayout webAppSynLayout = ViewBindings.findChildViewById(rootView, id);
      if (webAppSynLayout == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means every ID checked above
      // resolved to a view of its declared type.
      id = R.id.wechat_login_rel;
      RelativeLayout wechatLoginRel = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginRel == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. Many of them share the
      // AccessiblityTextView or RelativeLayout type, so swapping two such arguments would still
      // compile but would store views in the wrong fields. The root is cast again here for the
      // rootView parameter, and that cast has already succeeded for parentLayout.
      return new FragmentRegisterBinding((RelativeLayout) rootView, accountConfirmationDetails,
          accountConfirmationDetails1, accountConfirmationTitle, appChecking, backLayout,
          confirmationImageView, confirmationRelative, createNewAccountButton, dummyUserOtherDetail,
          emailBackLayout, emailEditText, emailIdLogin, emailImageView, emailSaveButton,
          emailTittleTextView, facebookLoginRel, firstNameEditBox, googleLoginRel, ivBack,
          ivBackEmail, ivBackOtherInfo, ivBackPhone, ivFb, ivGlobalSearch, ivGmail, ivProfile,
          ivTwitter, ivWechat, languageEditBox, lastNameEditBox, loginButton, okayButton, oneSecond,
          openEmailButton, otherInfoBackLayout, otherInfoSaveButton, otpBox1, otpBox2,
          otpBox3, otpBox4, otpInputBox, otpLayout, parentLayout, phoneBackLayout,
          phoneImageView, phoneNoEditBox, phoneNumberInput, phoneNumberLogin, phoneTittleView,
          profileLayout, registerFormLinear, resendLayout, tcAndConditionTextView,
          tvDoNotRecieveMail, tvEmailNotReceived, tvFacebook, tvGmail, tvIGetIt, tvOr,
          tvOtpSentTo, tvPhoneDisc, tvResendCode, tvResendCodeLabel, tvSendOtp, tvSignUpDesc,
          tvSignUpName, tvSignUpTitle, tvSubmitOtp, tvTwitter, tvUseEmailId, tvUseMobile, tvWechat,
          tvWelcomeBack, twitterLoginRel, userOtherDetail, webAppSynLayout, wechatLoginRel);
    }
    // Reached only through a break, with id naming the failed lookup. getResourceName turns the
    // integer into its package:type/entry form, for example com.android.staytusguestapp:id/tv_or
    // for the tv_or ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, not a resource exception, so callers that catch
    // failures must catch it. The message is the fixed prefix joined to the resource name from the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
