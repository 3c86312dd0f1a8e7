/*
 * Runs the guest sign-up and sign-in screen by showing and hiding panels of a single layout: the
 * option list, an email form, a phone number entry, a shared four-box code entry, an email
 * confirmation notice and a details form for name, language and photo. In the email and phone
 * flows, a code is sent and verified, the profile is fetched with getProfile, and then the details
 * form appears. In the Google and Facebook flows, the details form appears first and saving it
 * registers the user through callRegisterRequest. Saving details in the code flows calls
 * updateProfile, then checkEmailConfirmation synchronizes, uploadImage sends any photo, and
 * loadHomeScreen passes control to the location step or to the host activity. The fields
 * currentLoginType, mRegisterResult, mEmailRegisterResult, mRegisterDetail, userFirstName,
 * userLastName, userProfileUrl and languageCode carry state between these asynchronous callbacks.
 */
package com.android.staytusguestapp.controllers.onBoarding.fragments;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.staytusguestapp.BrandUtils;
import com.android.staytusguestapp.R;
import com.android.staytusguestapp.connection.APIEndpointsParametersHelper;
import com.android.staytusguestapp.connection.ConnectionRetro;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.controllers.inAppViews.settings.ProfileUpdateFragment;
import com.android.staytusguestapp.controllers.onBoarding.OnBoardingActivity;
import com.android.staytusguestapp.customViews.accessiblityUI.AccessiblityEditText;
import com.android.staytusguestapp.customViews.countrypicker.Country;
import com.android.staytusguestapp.customViews.countrypicker.CountryPickerCallbacks;
import com.android.staytusguestapp.customViews.countrypicker.CountryPickerDialog;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.customViews.popups.MaintenancePopup;
import com.android.staytusguestapp.customViews.popups.SearchableLanguageListDialog;
import com.android.staytusguestapp.customViews.viewanimations.Techniques;
import com.android.staytusguestapp.customViews.viewanimations.YoYo;
import com.android.staytusguestapp.databinding.FragmentRegisterBinding;
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface;
import com.android.staytusguestapp.delegates.general.PermessionResult;
import com.android.staytusguestapp.delegates.general.PermissionDelegate;
import com.android.staytusguestapp.delegates.network.ConnectionDelegateWithMessage;
import com.android.staytusguestapp.delegates.network.OtpSentDelegate;
import com.android.staytusguestapp.delegates.network.RegisterDelegate;
import com.android.staytusguestapp.delegates.network.SendConfirmEmailDelegate;
import com.android.staytusguestapp.delegates.network.SynchronizeDelegate;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.RegisterType;
import com.android.staytusguestapp.events.EmailConfirmedEvent;
import com.android.staytusguestapp.events.UserConfirmedEvent;
import com.android.staytusguestapp.io.ApiClientBE;
import com.android.staytusguestapp.io.ApiInterface;
import com.android.staytusguestapp.models.config.ConfigResponse;
import com.android.staytusguestapp.models.config.SignInConfig;
import com.android.staytusguestapp.models.otherModels.ErrorMessage;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.models.otherModels.Language;
import com.android.staytusguestapp.models.otherModels.LanguageList;
import com.android.staytusguestapp.models.register.OTPSentResult;
import com.android.staytusguestapp.models.register.OTPVerification;
import com.android.staytusguestapp.models.register.RegisterForm;
import com.android.staytusguestapp.models.register.RegisterResult;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.models.syncronize.SynchronizeResult;
import com.android.staytusguestapp.models.user.ChatUserProfile;
import com.android.staytusguestapp.models.user.ChatUserProfileResponse;
import com.android.staytusguestapp.models.web.WebAppUser;
import com.android.staytusguestapp.services.GeoFencingManager;
import com.android.staytusguestapp.utils.DeviceUtils.DeviceUniqueId;
import com.android.staytusguestapp.utils.ImageSaveUtils;
import com.android.staytusguestapp.utils.StringUtils;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.facebookUtils.FacebookUserDetails;
import com.android.staytusguestapp.utils.facebookUtils.GetFacebookUserData;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.generalUtils.ValidationUtils;
import com.android.staytusguestapp.utils.locationUtils.LocationUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Switches among the sign-in panels of one layout by visibility, so the visible panel is whatever
 * the last flow method left showing. The fragment is the click listener for most views and routes
 * taps in onClick by view identity, or by id for the Twitter and WeChat views. It is also the
 * update listener of the four code boxes, so a paste into any box spreads the code across all
 * four. The profile image view, the picked image file and the attachment dialog it uses are
 * inherited from ProfileUpdateFragment.
 */
public class RegisterFragment extends ProfileUpdateFragment implements View.OnClickListener, AccessiblityEditText.UpdateListener {
    private static final String TAG = "WelcomeFragment";
    /**
     * Created in onCreateView. findViews also looks up several of the same views through
     * rootView.findViewById, so either handle may be used for a given view.
     */
    FragmentRegisterBinding binding;

    /**
     * Passes the flag through the arguments Bundle under "KEY_DIALOGUE_REQUIRE". Unlike
     * constructor parameters, arguments are restored when the framework recreates the fragment.
     */
    public static RegisterFragment newInstance(boolean isDialogueRequired) {
        Bundle mArgs = new Bundle();
        RegisterFragment mFragment = new RegisterFragment();
        mArgs.putBoolean("KEY_DIALOGUE_REQUIRE", isDialogueRequired);
        mFragment.setArguments(mArgs);
        return mFragment;
    }

    private RelativeLayout register_form_layout;
    private RelativeLayout googleLoginRel;
    private RelativeLayout twitterLoginRel;
    private RelativeLayout weChatLoginRel;
    private View twitterImageView;
    private View twitterTextView;
    private View weChatImageView;
    private View weChatTextView;
    private RelativeLayout facebookLoginRel;
    private CallbackManager callbackManager;
    private TextView tc_and_condition_text_view;
    /**
     * Kept only when the host implements the empty ISocialLogin interface; it stays null
     * otherwise.
     */
    private ISocialLogin mSocialLoginListener;
    private TextView tv_sign_up_name;
    private ImageView ivFacebook, ivGmail;
    /**
     * Set in onAttach only when the host is an OnBoardingActivity. The flows call loadWebPage,
     * setLoginType, clearDB, signIn and the fragment openers on it directly, so the fragment has
     * to be hosted by that activity.
     */
    private OnBoardingActivity hostActivity;
    private TextView tvFacebook, tvGmail;
    private ConstraintLayout confirmationRelative;
    private ImageView ivBack;
    private TextView tvIGetIt;
    private TextView tvDoNotRecieveMail;
    private TextView tv_use_email_id;
    private TextView accountConfirmationDetails;
    private TextView accountConfirmationDetails_1;
    private TextView tv_sign_up_desc;
    /**
     * Facebook access token taken from the LoginManager callback in initFaceBookDetails, which
     * also installs it as the SDK's current token.
     */
    private AccessToken mAccessToken;
    private TextView sign_up_title;
    private View web_app_syn_layout;
    /**
     * Name parts come from Google or Facebook sign-in, from a web-app user, or from the details
     * form. callRegisterRequest, updateProfile and verifyUserInfo read them, so they must be
     * filled before those methods run.
     */
    private String userFirstName;
    private String userLastName;
    /**
     * Remote photo address from social sign-in. verifyUserInfo displays it only when it starts
     * with "http", and uploadImage sends it when no local file was picked.
     */
    private String userProfileUrl;
    private View rootView;
    /**
     * Language code sent by updateProfile and stored by saveUserName. It stays empty until
     * showLanguageSelection or a getLanguage call with a non-empty code sets it.
     */
    private String languageCode = "";


    boolean shown = false;
    /**
     * Set by the ValidateForm overloads. callRegisterRequest maps it to the form's user type, with
     * null falling back to EMAIL. Both register success callbacks call equals on it, so it must be
     * set before any register request is sent.
     */
    RegisterType userRegisterType = null;

    /**
     * Registering in onStart and unregistering in onStop limits delivery to UserConfirmedEvent and
     * onEmailConfirmedEvent to the time the fragment is started. Any exception from registration
     * is printed and ignored.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Pairs with onStart. Without unregistering, EventBus would keep a reference to this fragment
     * after it stops and would keep delivering events to it.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) { e.printStackTrace(); }
    }


    /**
     * Caches views and wires their listeners. It relies on rootView and callbackManager having
     * been set in onViewCreated, because the Facebook LoginButton registers with callbackManager
     * further down. Most tap targets come in groups of a row, an icon and a label that all lead to
     * the same onClick branch.
     */
    private void findViews() {
        tc_and_condition_text_view = rootView.findViewById(R.id.tc_and_condition_text_view);

        tv_sign_up_name = rootView.findViewById(R.id.tv_sign_up_name);
        iv_profile_image = rootView.findViewById(R.id.iv_profile);
        // this::onClick forwards to the same dispatcher as passing this, so every view wired
        // either way ends up in onClick.
        iv_profile_image.setOnClickListener(this::onClick);
        binding.emailSaveButton.setOnClickListener(this::onClick);
        sign_up_title = rootView.findViewById(R.id.tv_sign_up_title);
        googleLoginRel = rootView.findViewById(R.id.google_login_rel);
        facebookLoginRel = rootView.findViewById(R.id.facebook_login_rel);
        twitterLoginRel = rootView.findViewById(R.id.twitter_login_rel);
        twitterImageView = rootView.findViewById(R.id.iv_twitter);
        twitterTextView = rootView.findViewById(R.id.tv_twitter);
        weChatLoginRel = rootView.findViewById(R.id.wechat_login_rel);
        weChatImageView = rootView.findViewById(R.id.iv_wechat);
        weChatTextView = rootView.findViewById(R.id.tv_wechat);
        register_form_layout = rootView.findViewById(R.id.register_form_linear);
        ivFacebook = rootView.findViewById(R.id.iv_fb);
        tvFacebook = rootView.findViewById(R.id.tv_facebook);
        ivGmail = rootView.findViewById(R.id.iv_gmail);
        tvGmail = rootView.findViewById(R.id.tv_gmail);
        confirmationRelative = rootView.findViewById(R.id.confirmation_relative);
        accountConfirmationDetails = rootView.findViewById(R.id.account_confirmation_details);
        accountConfirmationDetails_1 = rootView.findViewById(R.id.account_confirmation_details_1);
        tvIGetIt = rootView.findViewById(R.id.tv_i_get_it);
        tvDoNotRecieveMail = rootView.findViewById(R.id.tv_do_not_recieve_mail);
        tv_use_email_id = rootView.findViewById(R.id.tv_use_email_id);

        tv_use_email_id.setOnClickListener(this);
        tvFacebook.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        googleLoginRel.setOnClickListener(this);
        facebookLoginRel.setOnClickListener(this);
        tvGmail.setOnClickListener(this);
        ivGmail.setOnClickListener(this);
        tvIGetIt.setOnClickListener(this);

        twitterLoginRel.setOnClickListener(this);
        twitterImageView.setOnClickListener(this);
        twitterTextView.setOnClickListener(this);

        weChatLoginRel.setOnClickListener(this);
        weChatImageView.setOnClickListener(this);
        weChatTextView.setOnClickListener(this);

        tvOpenEmail = rootView.findViewById(R.id.open_email_button);
        tvOpenEmail.setOnClickListener(this);
        ivBack = rootView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tv_sign_up_desc = rootView.findViewById(R.id.tv_sign_up_desc);
        TextView okayButton = rootView.findViewById(R.id.okay_button);
        web_app_syn_layout = rootView.findViewById(R.id.web_app_syn_layout);
        // The okay button of the web-app sync panel fetches the init config and opens its sync
        // address in a browser app.
        okayButton.setOnClickListener((view) -> {
            getInitUrl();
        });
        TextView create_new_account_button = rootView.findViewById(R.id.create_new_account_button);
        // Dismissing the sync panel reveals the ordinary sign-up options underneath without any
        // request.
        create_new_account_button.setOnClickListener((view) -> {
            web_app_syn_layout.setVisibility(View.GONE);
        });


        binding.tvUseMobile.setOnClickListener(this::onClick);
        // Tapping the country-code part of the phone box opens the country picker. The chosen
        // country is what getCountryCode returns when the code is requested.
        binding.phoneNoEditBox.setCodeSelectionLayoutListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCountryPicker();
            }
        });
        // PhoneNumberTextWatcher only restyles the send button. The validity check that actually
        // blocks the request is repeated in the send listener below.
        binding.phoneNoEditBox.getEditBox().addTextChangedListener(new PhoneNumberTextWatcher());
        // Each box gets its own watcher, so entering one digit moves focus forward and clearing a
        // box moves focus back.
        binding.otpBox1.addTextChangedListener(new GenericTextWatcher(binding.otpBox1));
        binding.otpBox2.addTextChangedListener(new GenericTextWatcher(binding.otpBox2));
        binding.otpBox3.addTextChangedListener(new GenericTextWatcher(binding.otpBox3));
        binding.otpBox4.addTextChangedListener(new GenericTextWatcher(binding.otpBox4));

        // Registering the fragment as update listener routes paste events from any of the four
        // boxes to onPaste.
        binding.otpBox1.setUpdateListener(this);
        binding.otpBox2.setUpdateListener(this);
        binding.otpBox3.setUpdateListener(this);
        binding.otpBox4.setUpdateListener(this);

        // The request is sent only when the number is non-empty and passes
        // ValidationUtils.isValidPhoneNumber. Otherwise the tap does nothing and shows no message;
        // the grey button style is the only hint.
        binding.tvSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phoneNumber = binding.phoneNoEditBox.getPhoneNumber();
                if (!TextUtils.isEmpty(phoneNumber) && ValidationUtils.isValidPhoneNumber(phoneNumber)) {
                    callSendOtp(phoneNumber, binding.phoneNoEditBox.getCountryCode());
                }
            }
        });

        // Submit and resend belong to the code-entry panel shared by the phone and email flows;
        // onClick chooses the flow from currentLoginType.
        binding.tvSubmitOtp.setOnClickListener(this::onClick);
        binding.tvResendCode.setOnClickListener(this::onClick);


        // Both the back strip and the back icon of the phone panel reach the same onClick branch,
        // which steps back from code entry or from number entry.
        binding.phoneBackLayout.setOnClickListener(this::onClick);
        binding.ivBackPhone.setOnClickListener(this::onClick);

        // The LoginButton asks only for the "email" permission, and its callback only logs. The
        // Facebook row on screen signs in through implementFacebookLoginProvess instead.
        loginButton = rootView.findViewById(R.id.login_button);
        loginButton.setPermissions(Arrays.asList("email"));

        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // User logged in successfully
                Log.d("MAS", "fb login onSuccess");
            }

            @Override
            public void onCancel() {
                Log.d("MAS", "fb login onCancel");
                // User cancelled the login
            }

            @Override
            public void onError(@NonNull FacebookException exception) {
                Log.d("MAS", "fb login onError");
                // Login error occurred
            }
        });


        // The language box cannot be typed into. The searchable list opened on click is the only
        // way the user changes languageCode.
        binding.languageEditBox.disableEditText();
        binding.languageEditBox.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguageSelection();
            }
        });

        // The details form's save button and every email and details back control are routed
        // through onClick.
        binding.otherInfoSaveButton.setOnClickListener(this::onClick);
        binding.emailBackLayout.setOnClickListener(this::onClick);
        binding.ivBackEmail.setOnClickListener(this::onClick);
        binding.otherInfoBackLayout.setOnClickListener(this::onClick);
        binding.ivBackOtherInfo.setOnClickListener(this::onClick);
    }

    /**
     * The picker's callback writes the chosen country and its flag resource into the phone box,
     * replacing the country previously shown there.
     */
    private void showCountryPicker() {
        CountryPickerDialog picker = new CountryPickerDialog(getActivity(), new CountryPickerCallbacks() {
            @Override
            public void onCountrySelected(Country country, int flagResId) {
                binding.phoneNoEditBox.setCountry(country, flagResId);
            }
        }, null, true);
        picker.show();
    }

    /**
     * Fetches the init config and opens its web-user sync address in a browser. The appType
     * parameter is joined with "&" when the address already contains "?" and with "?" otherwise.
     * For example, "base?x=1" becomes "base?x=1&appType=" plus BrandUtils.AppType, and "base"
     * becomes "base?appType=" plus the same value. An empty address only dismisses the loader, and
     * every failure callback also dismisses it without a message.
     */
    private void getInitUrl() {
        ScreenUtils.showLoader(getActivity());
        ConnectionRetro.getInitConfig(getActivity(), new ConnectionDelegateWithMessage() {
            @Override
            public void onConnectionSuccess(ConfigResponse configResponse) {
                ScreenUtils.dismissLoader(68);
                Log.d("MAS", "onConnectionSuccess:" + configResponse.getWebUserSyncUrl());
                String webUrl = configResponse.getWebUserSyncUrl();
                if (!TextUtils.isEmpty(webUrl)) {
                    if (webUrl.contains("?")) {
                        webUrl = webUrl + "&appType=" + BrandUtils.AppType;
                    } else {
                        webUrl = webUrl + "?appType=" + BrandUtils.AppType;
                    }
                    // makeMainSelectorActivity restricts resolution to apps in the browser
                    // category. The chooser lets the user pick one when several match, instead of
                    // opening a default silently.
                    Intent selector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
                    selector.setData(Uri.parse(webUrl));

                    Intent chooser = Intent.createChooser(selector, "Choose app");
                    startActivity(chooser);
                }
            }

            @Override
            public void onConnectionSuccess(WebAppUser webAppUser) {

            }

            @Override
            public void onConnectionFailure() {
                ScreenUtils.dismissLoader(71);
            }

            @Override
            public void onStackErrorConnectionFailure() {
                ScreenUtils.dismissLoader(71);
            }

            @Override
            public void onConnectionFailure(String message) {
                ScreenUtils.dismissLoader(72);
            }

            @Override
            public void onMaintenance() {
                ScreenUtils.dismissLoader(69);
            }
        });
    }


    /**
     * Turns two labels into clickable spans and reads the text already set on them, so it must run
     * after setString. The whole resend label becomes one span that calls
     * implementResendEmailProcess. In the sign-in notice, the terms and privacy strings are
     * located with indexOf, so both must appear verbatim inside by_signing_in. For example, in "By
     * signing in you accept Terms of Use" the terms span runs from 25 to 37. A missing substring
     * gives -1, and setSpan then throws.
     */
    private void underlineText() {
        String resendText = tvDoNotRecieveMail.getText().toString();
        SpannableString resendSpannableString = new SpannableString(resendText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                implementResendEmailProcess();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overriding updateDrawState replaces the default link look: white without
                // underline for the resend label, and a fixed grey with underline for the two
                // notice links.
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(false);
            }
        };
        resendSpannableString.setSpan(clickableSpan, 0, resendText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDoNotRecieveMail.setText(resendSpannableString);
        // LinkMovementMethod lets the TextView pass taps to its ClickableSpans, and the
        // transparent highlight hides the press flash on the tapped span.
        tvDoNotRecieveMail.setMovementMethod(LinkMovementMethod.getInstance());
        tvDoNotRecieveMail.setHighlightColor(getResources().getColor(android.R.color.transparent));

        String signingSpan = getString(R.string.by_signing_in);
        String termsOfUse = getString(R.string.terms_of_use);
        String privacyPolicy = getString(R.string.privacy_policy_link);

        SpannableString spannableString = new SpannableString(signingSpan);

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                hostActivity.loadWebPage(0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#9F9F9F"));
                ds.setUnderlineText(true);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                hostActivity.loadWebPage(1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#9F9F9F"));
                ds.setUnderlineText(true);
            }
        };

        int termsFirstIndex = signingSpan.indexOf(termsOfUse);
        int privacyFirstIndex = signingSpan.indexOf(privacyPolicy);
        // Each span ends at its start index plus the length of its own string, so only that phrase
        // becomes clickable.
        spannableString.setSpan(termsSpan, termsFirstIndex, termsFirstIndex + termsOfUse.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, privacyFirstIndex, privacyFirstIndex + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tc_and_condition_text_view.setText(spannableString);
        tc_and_condition_text_view.setMovementMethod(LinkMovementMethod.getInstance());
        tc_and_condition_text_view.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }


    /**
     * Opens BaseActivity with the slide animation and finishes the onboarding activity, so Back
     * from the main screen does not return here. overridePendingTransition applies to that
     * transition because it directly follows startActivity.
     */
    private void enterApplication() {
        Intent intent = new Intent(hostActivity, BaseActivity.class);
        hostActivity.startActivity(intent);
        hostActivity.overridePendingTransition(R.anim.right_in, R.anim.default_exit);
        hostActivity.finish();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Inflates without a parent container. onViewCreated then stores the same root as rootView, so
     * findViewById and the binding reach the same views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRegisterBinding.inflate(inflater);
        return binding.getRoot();
    }


    /**
     * Each cast is guarded by instanceof, so a host that implements neither type leaves
     * hostActivity and mSocialLoginListener null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnBoardingActivity) {
            hostActivity = (OnBoardingActivity) context;
        }
        if (context instanceof RegisterFragment.ISocialLogin) {
            mSocialLoginListener = (RegisterFragment.ISocialLogin) context;
        }

    }

    LoginButton loginButton;

    /**
     * Results must reach callbackManager for the Facebook SDK to finish a login started from this
     * fragment. The manager used is the instance initFaceBookDetails created last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("MAS", "fb login onActivityResult");
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Checks the first name, then the last name. On the first empty one it shows the matching
     * popup and returns false, so the caller skips updateProfile. On success it stores the full
     * name as first name, a space and last name; for example, "Ana" and "Lee" give "Ana Lee". It
     * also stores both parts and languageCode, which may still be empty if no language was picked.
     */
    private boolean saveUserName() {
        if (TextUtils.isEmpty(userFirstName)) {
            showFailureMsg(getString(R.string.enter_the_first_name));
            return false;
        } else if (TextUtils.isEmpty(userLastName)) {
            showFailureMsg(getString(R.string.enter_the_last_name));
            return false;
        } else {
            String fullName = userFirstName + " " + userLastName;
            UserPreferences.setUserName(getActivity(), fullName);
            UserPreferences.setFirstName(getActivity(), userFirstName);
            UserPreferences.setLastName(getActivity(), userLastName);
            UserPreferences.setSelectedLang(getActivity(),languageCode);
            return true;
        }

    }

    /**
     * Back from the details form depends on the flow. The email flow returns to code entry without
     * a countdown. The phone flow first restores the phone panel and then does the same. A social
     * sign-in returns to the option list.
     */
    private void otherInfoBackClick() {
        if (currentLoginType == email_type) {
            showOtpPage(false);
        } else if (currentLoginType == phone_type) {
            binding.registerFormLinear.setVisibility(View.GONE);
            binding.phoneNumberLogin.setVisibility(View.VISIBLE);
            binding.userOtherDetail.setVisibility(View.GONE);
            showOtpPage(false);
        }else{
            implementStartOverProcess();
        }
    }

    /**
     * Handles save on the details form after Google or Facebook sign-in. Both names must be
     * non-empty. They are copied into the fields and preferences before registration, because
     * callRegisterRequest reads userFirstName and userLastName. With no mRegisterDetail, the names
     * are stored but nothing is registered. Otherwise the stored provider values go through the
     * five-argument ValidateForm.
     */
    private void onSocialMediaLoginClick() {
        if (!TextUtils.isEmpty(binding.firstNameEditBox.getText())
                && !TextUtils.isEmpty(binding.lastNameEditBox.getText())) {
            String fullName = binding.firstNameEditBox.getText().toString()  +" "+binding.lastNameEditBox.getText().toString();
            userFirstName = binding.firstNameEditBox.getText().toString();
            userLastName = binding.lastNameEditBox.getText().toString();
            Log.d("MAS", "onSocialMediaLoginClick:" + userFirstName + ":" + userLastName);
            UserPreferences.setUserName(getActivity(), fullName);
            UserPreferences.setFirstName(getActivity(), userFirstName);
            UserPreferences.setLastName(getActivity(), userLastName);

            if(mRegisterDetail == null){
               return;
            }

            ValidateForm(mRegisterDetail.registerType, mRegisterDetail.email,   mRegisterDetail.userName,
                    mRegisterDetail.password, mRegisterDetail.userId);

        } else if (TextUtils.isEmpty(binding.firstNameEditBox.getText())) {
            // The else branches report the first missing part, checking the first name before the
            // last.
            showFailureMsg(getString(R.string.enter_the_first_name));

        } else if (TextUtils.isEmpty(binding.lastNameEditBox.getText())) {
            showFailureMsg(getString(R.string.enter_the_last_name));

        }
    }

    /**
     * Routes each click by view identity, or by id for the Twitter and WeChat views, in a fixed
     * order where the first match wins. Several branches set currentLoginType before starting a
     * flow. Later code-entry, resend and back handling read it to choose between the phone, email
     * and social paths.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.otherInfoBackLayout || view == binding.ivBackOtherInfo) {
            otherInfoBackClick();
        } else if (view == binding.otherInfoSaveButton) {
            // The save button serves two flows. A social sign-in registers through
            // onSocialMediaLoginClick. The email and phone flows, already registered and verified
            // by code, only send the names and language through updateProfile.
            if(currentLoginType == social_type){
                onSocialMediaLoginClick();
            }else {
                userFirstName = binding.firstNameEditBox.getText().toString();
                userLastName = binding.lastNameEditBox.getText().toString();
                if (saveUserName()) {
                    updateProfile(false);
                }
            }
        } else if (view == binding.emailSaveButton) {
            // Marks the email flow before validating, so the later code-entry screen shows the
            // email prompt and submit calls verifyEmailOTP.
            currentLoginType = email_type;
            ValidateForm(RegisterType.EMAIL);
        } else if (view == ivFacebook || view == facebookLoginRel || view == tvFacebook) {
            currentLoginType = social_type;
            implementFacebookLoginProvess();
        } else if (view == tvDoNotRecieveMail) {
            implementUserDontRecieveEmailProcess();
        } else if (view == tvIGetIt) {
            implementUserGetITProcess();
        } else if (view == googleLoginRel || view == tvGmail || view == ivGmail) {
            currentLoginType = social_type;
            implementGmailLoginProcess();
        } else if(view.getId() == R.id.twitter_login_rel || view.getId() == R.id.iv_twitter || view.getId() == R.id.tv_twitter){
            currentLoginType = social_type;
            twitterLoginClick();
        } else if(view.getId() == R.id.wechat_login_rel || view.getId() == R.id.iv_wechat || view.getId() == R.id.tv_wechat) {
            currentLoginType = social_type;

        } else if (view == tvOpenEmail) {
            openEmailApps();
        } else if (view == ivBack || view == binding.emailBackLayout || view == binding.ivBackEmail || view == binding.backLayout) {
            onBackPressed();
        } else if (view == tv_use_email_id) {
            // Switching to the email panel hides the option list and the notice. Names from a
            // web-app user received through UserConfirmedEvent are filled into the details fields
            // ahead of time.
            register_form_layout.setVisibility(View.GONE);
            tc_and_condition_text_view.setVisibility(View.GONE);
            binding.emailIdLogin.setVisibility(View.VISIBLE);
            confirmationRelative.setVisibility(View.GONE);
            if (mWebUser != null) {
                userFirstName = mWebUser.getFirstName();
                userLastName = mWebUser.getLastName();
                binding.firstNameEditBox.setText("" + userFirstName);
                binding.lastNameEditBox.setText("" + userLastName);
            }
        } else if (view == iv_profile_image) {
            loadAttachment();
        } else if (view == binding.tvUseMobile) {
            loadMobileLogin();
        } else if (view == binding.tvSubmitOtp) {
            // Submit requires all four boxes to hold text. The code is their concatenation in box
            // order, so boxes holding 4, 0, 7 and 2 give "4072". Only the phone flow uses
            // verifyOTP; the email and social types both go to verifyEmailOTP.
            if (!TextUtils.isEmpty(binding.otpBox1.getText()) && !TextUtils.isEmpty(binding.otpBox2.getText()) &&
                    !TextUtils.isEmpty(binding.otpBox3.getText()) && !TextUtils.isEmpty(binding.otpBox4.getText())) {

                String otp = binding.otpBox1.getText().toString() +
                        binding.otpBox2.getText() +
                        binding.otpBox3.getText() +
                        binding.otpBox4.getText();
                if(currentLoginType == phone_type) {
                    verifyOTP(otp);
                }else{
                    verifyEmailOTP(otp);
                }
            }
        } else if (view == binding.tvResendCode) {
            // Resend also needs the button to be enabled. The button stays disabled while the
            // 30-second countdown from startTimer runs, so repeated taps during that time are
            // ignored.
            Log.d("MAS","tvResendCode 1");
            // The phone flow resends with the phone result, the email flow with the email result
            if ((currentLoginType == phone_type ? mRegisterResult : mEmailRegisterResult) != null
                    && binding.tvResendCode.isEnabled()) {
                Log.d("MAS","tvResendCode 2");

                if(currentLoginType == phone_type) {
                    Log.d("MAS","tvResendCode 3");

                    resendOtp();
                } else{
                    Log.d("MAS","tvResendCode 4");

                    resenEmailOtp();
                }
            }
            Log.d("MAS","tvResendCode 5");

        } else if (view == binding.phoneBackLayout || view == binding.ivBackPhone) {
            // Back on the phone panel: from number entry it returns to the option list. From code
            // entry it returns to the number or email input of the current flow and cancels the
            // countdown, so its ticks stop rewriting the resend label.
            if (binding.phoneNumberInput.getVisibility() == View.VISIBLE) {
                implementStartOverProcess();
            } else {
                if(currentLoginType == phone_type) {
                    loadMobileLogin();
                }else{
                    loadEmailInputPage();
                }
                if (cTimer != null) {
                    cTimer.cancel();
                    cTimer = null;
                }
            }

        }
    }

    /**
     * Shows phone-number entry and hides code entry. currentLoginType switches to phone only after
     * callSendOtp succeeds.
     */
    private void loadMobileLogin() {
        binding.phoneNumberLogin.setVisibility(View.VISIBLE);
        binding.registerFormLinear.setVisibility(View.GONE);
        binding.phoneNumberInput.setVisibility(View.VISIBLE);
        binding.phoneTittleView.setText(getString(R.string.sign_in_mobile_number));
        binding.otpInputBox.setVisibility(View.GONE);
    }

    /**
     * From API 33 (TIRAMISU) onward, the attachment dialog opens directly. On older versions the
     * host's storage permission check must pass first, and a denial shows a toast.
     */
    protected void loadAttachment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showAttachmentDialog();
        } else {
            hostActivity.checkForStoragePermission(new PermissionDelegate() {
                @Override
                public void onAllowPermission() {
                    showAttachmentDialog();
                }

                @Override
                public void onDenyPermission() {
                    Toast.makeText(getActivity(), "Please enable storage permission from settings", Toast.LENGTH_LONG).show();
                }
            });
        }

    }


    /**
     * Builds a mailto SENDTO intent only to find the installed email apps; that intent is never
     * launched. App names and package names are collected in parallel lists, so the index the
     * dialog reports selects the matching package, and that app's launcher intent is started. With
     * no email app found, no dialog appears, and any exception is printed.
     */
    private void openEmailApps() {
        try {
            final List<String> emailAppNames = new ArrayList<>();
            final List<String> emailClientPackageNames = new ArrayList<>();

            String uri = "someone@example.com";
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", uri, null));

            if (getActivity() == null) {
                return;
            }
            final List<ResolveInfo> emailApps = getActivity().getPackageManager().queryIntentActivities(
                    emailIntent, 0);

            if (!emailApps.isEmpty()) {
                for (ResolveInfo resolveInfo : emailApps) {
                    String clientPackageName = resolveInfo.activityInfo.packageName;
                    String appName = resolveInfo.loadLabel(
                            getActivity().getPackageManager()).toString();
                    emailAppNames.add(appName);
                    emailClientPackageNames.add(clientPackageName);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Select email application");
                builder.setItems(emailAppNames.toArray(new String[emailAppNames.size()]),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (getActivity() == null) {
                                    return;
                                }
                                Intent intent = getActivity().getPackageManager()
                                        .getLaunchIntentForPackage(emailClientPackageNames.get(which));

                                startActivity(intent);
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists apps that handle an http ACTION_VIEW intent. The query uses MATCH_ALL so the platform
     * filters no results out. The chosen app is opened with background_url as its data, using the
     * same parallel name and package lists as openEmailApps.
     */
    private void openBrowserApps(String background_url) {

        try {
            final List<String> emailAppNames = new ArrayList<>();
            final List<String> emailClientPackageNames = new ArrayList<>();

            // build a Browseable Intent
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse("http://www.google.com"));

            // query Intent Activities
            PackageManager packageManager = getActivity().getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(browserIntent,PackageManager.MATCH_ALL);

            // now you can loop through the list Activities to find info about each activity
            boolean isIntentSafe = activities.isEmpty();
            // The logged flag is true when no app matched; the dialog is built only when it is
            // false.
            Log.d("MAS","openBrowserApps:"+isIntentSafe);
            if (!isIntentSafe) {
                for (ResolveInfo resolveInfo : activities) {
                    String clientPackageName = resolveInfo.activityInfo.packageName;
                    String appName = resolveInfo.loadLabel(
                            getActivity().getPackageManager()).toString();
                    emailAppNames.add(appName);
                    emailClientPackageNames.add(clientPackageName);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Select email application");
                builder.setItems(emailAppNames.toArray(new String[emailAppNames.size()]),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (getActivity() == null) {
                                    return;
                                }
                                Intent intent = getActivity().getPackageManager()
                                        .getLaunchIntentForPackage(emailClientPackageNames.get(which));
                                intent.setData(Uri.parse(background_url));
                                startActivity(intent);
                            }
                        });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks the server to resend the confirmation email, using the cached authorization key and
     * UUID. Success hides the secondary detail text. Each failure path shows a popup whose retry
     * button calls this method again, and a null message falls back to the generic connection
     * text. Maintenance shows its popup only when one is not already visible, and session expiry
     * only dismisses the loader.
     */
    private void implementResendEmailProcess() {
        ScreenUtils.showLoader(getActivity(), getString(R.string.sending_progress_bar));
        ConnectionRetro.sendConfirmEmail(new SendConfirmEmailDelegate() {
            @Override
            public void onSendConfirmEmailSuccess(boolean success) {
                ScreenUtils.dismissLoader(73);
                accountConfirmationDetails_1.setVisibility(View.GONE);
            }

            @Override
            public void onSendConfirmEmailFailure(String errorMessage) {
                ScreenUtils.dismissLoader(70);
                if (errorMessage == null) {
                    errorMessage = getString(R.string.connection_error_try);
                }
                InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.sorry), errorMessage, getString(R.string.retry), getString(R.string.ok), new InformationPopUpInterface() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onPositiveButtonClicked() {
                        implementResendEmailProcess();
                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                })).show();
            }

            @Override
            public void onSendConfirmEmailConnectionError() {
                ScreenUtils.dismissLoader(74);
                String errMsg = getString(R.string.connection_error_try);
                InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.sorry), errMsg, getString(R.string.retry), getString(R.string.ok), new InformationPopUpInterface() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onPositiveButtonClicked() {
                        implementResendEmailProcess();
                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                })).show();
            }

            @Override
            public void onSendConfirmEmailServerResponse(String errMsg) {
                ScreenUtils.dismissLoader(78);
                if (errMsg == null) {
                    errMsg = getString(R.string.connection_error_try);
                }

                InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.sorry), errMsg, getString(R.string.retry), getString(R.string.ok), new InformationPopUpInterface() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onPositiveButtonClicked() {
                        implementResendEmailProcess();
                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                })).show();
            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader(77);
                    MaintenancePopup popup = MaintenancePopup.newInstance(getActivity());
                    if (!popup.isShowing()) {
                        popup.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSendConfirmEmailParametersError() {
                ScreenUtils.dismissLoader(76);
                InformationPopup informationPopup = InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.done), getString(R.string.connection_error_try),
                        null, getString(R.string.ok)));

                informationPopup.show();
            }

            @Override
            public void onSessionExpired() {
                ScreenUtils.dismissLoader(75);
            }
        }
                , getActivity(), StayTusCacheUtils.getConnectionAuthorizationKey(getActivity()), StayTusCacheUtils.getCachedUUID());


    }


    /**
     * The user says the email is already confirmed. getProfile(false) checks the server's
     * emailConfirmed flag before the flow continues.
     */
    private void implementUserGetITProcess() {
        getProfile(false);
    }

    /**
     * Returns to the option list by hiding the email, confirmation, phone and details panels.
     * currentLoginType, the code boxes and any cached results are left unchanged.
     */
    private void implementStartOverProcess() {
        register_form_layout.setVisibility(View.VISIBLE);
        tc_and_condition_text_view.setVisibility(View.VISIBLE);
        binding.emailIdLogin.setVisibility(View.GONE);
        confirmationRelative.setVisibility(View.GONE);
        binding.phoneNumberLogin.setVisibility(View.GONE);
        binding.userOtherDetail.setVisibility(View.GONE);
    }

    /**
     * Delegates Google sign-in to the host. On success the names and photo address are copied.
     * Only when the account has an email is that email filled into the email field, the login type
     * recorded as "google", a GMAIL RegisterDetail stored and the details form shown; registration
     * waits until the user saves that form. An account without an email stops after copying the
     * names.
     */
    private void implementGmailLoginProcess() {
        if (getActivity() == null) {
            return;
        }

        ((OnBoardingActivity) (getActivity())).signIn(new OnBoardingActivity.GoogleLoginInterface() {
            @Override
            public void onGmailLoginSuccess(GoogleSignInAccount googleSignInAccount) {
                userFirstName = googleSignInAccount.getGivenName();
                userLastName = googleSignInAccount.getFamilyName();
                if (googleSignInAccount.getPhotoUrl() != null) {
                    userProfileUrl = googleSignInAccount.getPhotoUrl().toString();
                }
                if (googleSignInAccount.getEmail() != null) {
                    binding.emailEditText.setText(googleSignInAccount.getEmail());
                    hostActivity.setLoginType("google");
                    mRegisterDetail = new RegisterDetail(RegisterType.GMAIL,googleSignInAccount.getEmail(),"","","");
                    verifyUserInfo();
                }
            }

            @Override
            public void onGmailLoginFailed(int errorCode, String errdetails) {
                // A non-null detail string is shown as it is. Otherwise the text is built from the
                // error code, using the connection-error text for NETWORK_ERROR; the final
                // fallback covers code 0. Retry clicks the Google row again to restart sign-in.
                Log.d("MAS", "onGmailLoginSuccess:" + errdetails);
                final String GOOGLE_SIGN_ERROR = "google sign in error: ";
                String errorToShow = null;
                if (errdetails != null) {
                    errorToShow = errdetails;
                } else if (errorCode != 0) {
                    if (errorCode == CommonStatusCodes.NETWORK_ERROR) {
                        errorToShow = getString(R.string.connection_error_try) + " " +
                                errdetails + " :" + errorCode;
                    } else {
                        errorToShow = GOOGLE_SIGN_ERROR + errdetails + ": " + errorCode;
                    }
                }
                if (errorToShow == null) {
                    errorToShow = GOOGLE_SIGN_ERROR + errdetails + ": " + errorCode;
                }

                InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.sorry), errorToShow, getString(R.string.retry), getString(R.string.ok), new InformationPopUpInterface() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onPositiveButtonClicked() {
                        googleLoginRel.performClick();
                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                })).show();


            }
        });
    }

    /**
     * Delegates Facebook sign-in to the host. Both branches store the same FACEBOOK
     * RegisterDetail: an empty email, the display name as username, and the Facebook id as both
     * password and user id. The email branch also fills in the email field. Details with neither
     * an email nor an id only update the name and photo fields, and a failure is only logged.
     */
    private void implementFacebookLoginProvess() {
        if (getActivity() == null) {
            return;
        }
        ((OnBoardingActivity) (getActivity())).implementFacebookButtonClick(new GetFacebookUserData() {
            @Override
            public void onGetDetailsSuccess(FacebookUserDetails facebookUserDetails) {
                Log.d("MAS", "FB_TRACK: RegisterFragment.onGetDetailsSuccess");
                if (facebookUserDetails != null) {
                    Log.d("MAS", "FB_TRACK: RegisterFragment.onGetDetailsSuccess:" + facebookUserDetails.getProfileUrl());
                    userFirstName = facebookUserDetails.getFirstName();
                    userLastName = facebookUserDetails.getLastName();
                    userProfileUrl = facebookUserDetails.getProfileUrl();
                    if (!TextUtils.isEmpty(facebookUserDetails.getEmail())) {
                        binding.emailEditText.setText(facebookUserDetails.getEmail());
                        hostActivity.setLoginType("facebook");
                        mRegisterDetail = new RegisterDetail(RegisterType.FACEBOOK,"",facebookUserDetails.getName(),facebookUserDetails.getId(),facebookUserDetails.getId());
                        verifyUserInfo();
                    } else if (!TextUtils.isEmpty(facebookUserDetails.getId())) {
                        hostActivity.setLoginType("facebook");
                        mRegisterDetail = new RegisterDetail(RegisterType.FACEBOOK,"",facebookUserDetails.getName(),facebookUserDetails.getId(),facebookUserDetails.getId());
                        verifyUserInfo();
                    }
                }
            }

            @Override
            public void onGetDetailsFailure(FacebookException e) {
                Log.d("MAS", "FB_TRACK:RegisterFragment.onGetDetailsFailure:");
            }
        });
    }

    /**
     * OK-only popup for validation and flow errors. It does nothing once the fragment is detached,
     * because getActivity is checked first.
     */
    private void showFailureMsg(String errorToShow) {
        if (getActivity() == null) {
            return;
        }
        InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.sorry), errorToShow, null, getString(R.string.ok), new InformationPopUpInterface() {
            @Override
            public void onDismiss() {

            }

            @Override
            public void onPositiveButtonClicked() {

            }

            @Override
            public void onNegativeButtonClicked() {

            }
        })).show();
    }


    /**
     * Set only by the Google and Facebook success callbacks and read by onSocialMediaLoginClick.
     * It carries the sign-in result until the details form is saved.
     */
    RegisterDetail mRegisterDetail;
    /**
     * Plain holder whose five fields map in order to the arguments of the five-argument
     * ValidateForm and then of callRegisterRequest.
     */
    class RegisterDetail{
        RegisterType registerType;
        String email;
        String userName;
        String password;
        String userId;
        RegisterDetail(RegisterType registerType,String email,String username,String password,String userId){
            this.registerType = registerType;
            this.email = email;
            this.userName = username;
            this.password = password;
            this.userId = userId;
        }
    }

    /**
     * Social path: the values come from the sign-in provider and are not checked here; it records
     * the type and registers.
     */
    private void ValidateForm(RegisterType registerType, String email, String userName, String password, String userId) {
        userRegisterType = registerType;
        checkUUIDPermissionThenRegister(email, userName, password, userId);
    }
    /**
     * Email path: the trimmed address must pass isValidEmail. Otherwise the field shakes for 200
     * ms and a message appears. userRegisterType is set only after the check passes.
     */
    private void ValidateForm(RegisterType registerType) {
        String email = binding.emailEditText.getText().toString().trim();
        if (!ValidationUtils.isValidEmail(email)) {
            YoYo.with(Techniques.Shake).duration(200).playOn(binding.emailEditText);
            showFailureMsg(getString(R.string.enter_valid_message));
            return;
        }
        userRegisterType = registerType;
        checkUUIDPermissionThenRegister(binding.emailEditText.getText().toString().trim());

    }




    /**
     * Caches the app id as device name, "-" and device id before registering, because the register
     * request reads it back with getCachedUUID. For example, a device name "model X" and id "42"
     * give "model X-42".
     */
    private void checkUUIDPermissionThenRegister(final String email, final String userName, final String password, final String userId) {
        if (getActivity() == null) {
            return;
        }
        String deviceId = DeviceUniqueId.id(getActivity());
        StayTusCacheUtils.cacheUUID(DeviceUniqueId.getDeviceName() + "-" + deviceId);
        callRegisterRequest(email, userName, password, userId);
    }
    /**
     * Caches the app id the same way as the other overload, then starts the email code flow.
     */
    private void checkUUIDPermissionThenRegister(final String email) {
        if (getActivity() == null) {
            return;
        }
        String deviceId = DeviceUniqueId.id(getActivity());
        StayTusCacheUtils.cacheUUID(DeviceUniqueId.getDeviceName() + "-" + deviceId);
        emailRegisterRequest(email);
    }

    /**
     * Flow markers compared with ==: phone is 1, email is 0 and social is 2.
     */
    private int phone_type = 1;
    private int email_type = 0;
    private int social_type = 2;

    /**
     * Starts as email, so a session that never sets it follows the email paths in onClick,
     * otherInfoBackClick and showOtpPage.
     */
    private int currentLoginType = email_type;


    /**
     * Shows the details form for a social sign-in and marks the flow as social. getLanguage("en")
     * also sets languageCode to "en", so saving without picking a language sends that code. Names
     * are filled in only when non-empty. The photo loads only from an address starting with
     * "http"; in that case imageFile is cleared, so uploadImage sends the remote address instead
     * of an earlier picked file.
     */
    private void verifyUserInfo() {

        currentLoginType = social_type;

        ScreenUtils.dismissLoader(79);
        register_form_layout.setVisibility(View.GONE);
        tc_and_condition_text_view.setVisibility(View.GONE);
        confirmationRelative.setVisibility(View.GONE);
        binding.confirmationRelative.setVisibility(View.GONE);
        binding.userOtherDetail.setVisibility(View.VISIBLE);
        binding.registerFormLinear.setVisibility(View.GONE);
        binding.phoneNumberLogin.setVisibility(View.GONE);

        String language = getLanguage("en");
        binding.languageEditBox.setText(language);

        binding.tvWelcomeBack.setText(getString(R.string.welcome));
        binding.otherInfoSaveButton.setText(getString(R.string.verify_info));
        if (!TextUtils.isEmpty(userFirstName)) {
            binding.firstNameEditBox.setText(userFirstName);
        }
        if (!TextUtils.isEmpty(userLastName)) {
            binding.lastNameEditBox.setText(userLastName);
        }
        if (!TextUtils.isEmpty(userProfileUrl) && userProfileUrl.startsWith("http")) {
            imageFile = null;
            RequestOptions options = RequestOptions.circleCropTransform();
            options.placeholder(R.drawable.ic_profile);
            options.error(R.drawable.ic_profile);
            options.centerCrop();
            Glide.with(getActivity()).load(userProfileUrl).apply(options).into(iv_profile_image);
        } else {
            iv_profile_image.setImageResource(R.drawable.ic_profile);
        }
    }

    /**
     * Builds and sends the registration for a social sign-in. The username defaults to the email
     * field text and is replaced by userNameTemp when that is non-empty. The password falls back
     * to the email when empty, and the user id is set only when non-empty. A Google detail (email,
     * "", "", "") therefore sends the email as password and no user id. A Facebook detail ("",
     * name, id, id) sends an empty email, the name as username and the id as both password and
     * user id.
     */
    private void callRegisterRequest(String emailTemp, String userNameTemp, String userPassword, String userId) {
        if (getActivity() == null) {
            return;
        }
        ScreenUtils.showLoader(getActivity(), getString(R.string.registration_in_progress));
        final RegisterForm registerForm = new RegisterForm();
        registerForm.setEmail(emailTemp);
        registerForm.setLang("en");
        registerForm.setUsername(binding.emailEditText.getText().toString());
        // Any type other than the four social ones, including a null type, is sent as EMAIL.
        if (userRegisterType != null) {
            if (userRegisterType.equals(RegisterType.FACEBOOK)) {
                registerForm.setUserType(RegisterType.FACEBOOK.getType());
            } else if (userRegisterType.equals(RegisterType.GMAIL)) {
                registerForm.setUserType(RegisterType.GMAIL.getType());
            } else if (userRegisterType.equals(RegisterType.WECHAT)) {
                registerForm.setUserType(RegisterType.WECHAT.getType());
            } else if (userRegisterType.equals(RegisterType.TWITTER)) {
                registerForm.setUserType(RegisterType.TWITTER.getType());
            } else {
                registerForm.setUserType(RegisterType.EMAIL.getType());
            }
        } else {
            registerForm.setUserType(RegisterType.EMAIL.getType());
        }
        if (!TextUtils.isEmpty(userPassword)) {
            registerForm.setUserPassword(userPassword);
        } else {
            registerForm.setUserPassword(emailTemp);
        }
        if (!TextUtils.isEmpty(userId)) {
            registerForm.setUserId(userId);
        }
        if (!TextUtils.isEmpty(userNameTemp)) {
            registerForm.setUsername(userNameTemp);
        }

        registerForm.setFirstName(userFirstName);
        registerForm.setLastName(userLastName);

        String token = null;

        // With a web-app user from UserConfirmedEvent, its hotel identity and auth token are sent
        // along; otherwise the token passed to the request stays null.
        if (mWebUser != null) {
            registerForm.setHotelIdentity(mWebUser.getHotelIdentity());
            token = mWebUser.getAuthToken();
        }



        ConnectionRetro.register(new RegisterDelegate() {
                                     @Override
                                     public void onRegisterSuccess(boolean isError, RegisterResult registerResult) {
                                         if (getActivity() == null) {
                                             return;
                                         }
                                         // The stored login type comes from the form, so it is
                                         // exactly the type sent to the server.
                                         UserPreferences.setLoginType(getActivity(), registerForm.getUserType());
                                         //Gmail and Facebook Authentications
                                         if (registerResult != null && registerResult.getAuthToken() != null && (
                                                 userRegisterType.equals(RegisterType.FACEBOOK) || userRegisterType.equals(RegisterType.GMAIL)
                                                         || userRegisterType.equals(RegisterType.TWITTER)
                                                         || userRegisterType.equals(RegisterType.WECHAT)
                                         )
                                         ) {
                                             // A social type with a returned auth token counts as
                                             // confirmed. Synchronization starts, and the result
                                             // is cached with detail-updated and email-confirmed
                                             // both set.
                                             checkEmailConfirmation(false);

                                             if (registerResult != null) {
                                                 registerResult.setDetailUpdated(true);
                                                 registerResult.setEmailConfirmed(true);
                                             }
                                             StayTusCacheUtils.cacheUserAccountInfo(registerResult, hostActivity);
                                         } else {
                                             // Any other success shows the confirmation panel with
                                             // the email bolded. Its position is found with
                                             // indexOf in the formatted text; an address of 13
                                             // characters found at 20 is bolded from 20 to 33.
                                             ScreenUtils.dismissLoader(80);
                                             register_form_layout.setVisibility(View.GONE);
                                             tc_and_condition_text_view.setVisibility(View.GONE);
                                             confirmationRelative.setVisibility(View.VISIBLE);
                                             try {
                                                 String emailId = binding.emailEditText.getText().toString();
                                                 accountConfirmationDetails.setText(getResources().getString(R.string.account_confirmation_detials, emailId));
                                                 com.android.staytusguestapp.utils.generalUtils.TextUtils.boldTextViewAndWhiteWithIndex(getActivity(),
                                                         accountConfirmationDetails.getText().toString(),
                                                         accountConfirmationDetails,
                                                         accountConfirmationDetails.getText().toString().indexOf(emailId),
                                                         accountConfirmationDetails.getText().toString().indexOf(emailId) + emailId.length());

                                             } catch (Exception e) {
                                                 e.printStackTrace();
                                             }
                                         }

                                     }

                                     @Override
                                     public void onMaintenance() {
                                         try {
                                             // Shows the maintenance popup only when it is not
                                             // already visible; any exception while showing it is
                                             // printed.
                                             ScreenUtils.dismissLoader(81);
                                             MaintenancePopup popup = MaintenancePopup.newInstance(getActivity());
                                             if (!popup.isShowing()) {
                                                 popup.show();
                                             }
                                         } catch (Exception e) {
                                             e.printStackTrace();
                                         }
                                     }

                                     @Override
                                     public void onRegisterGeneralFailure(String errorMessage) {
                                         ScreenUtils.dismissLoader(84);
                                         InformationPopup dialog = InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.error), errorMessage,
                                                         null, null
                                                 , new InformationPopUpInterface() {
                                             @Override
                                             public void onDismiss() {

                                             }

                                             @Override
                                             public void onPositiveButtonClicked() {

                                             }

                                             @Override
                                             public void onNegativeButtonClicked() {

                                             }
                                         }));
                                     }

                                     @Override
                                     public void onRegisterFailure(ErrorMessage errorMessage, String errorMessageString) {
                                         // Message priority: the server's error text, then the raw
                                         // error string, then the generic connection text; empty
                                         // strings count as missing. Retry clicks the email save
                                         // button.
                                         ScreenUtils.dismissLoader(85);
                                         String errorToBeShown = getString(R.string.connection_error_try);
                                         if (errorMessage != null && errorMessage.getError() != null && errorMessage.getError().length() > 0) {
                                             errorToBeShown = errorMessage.getError();
                                         } else if (errorMessageString != null && errorMessageString.length() > 0) {
                                             errorToBeShown = errorMessageString;
                                         }
                                         InformationPopup dialog = InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.sorry), errorToBeShown,
                                                         getString(R.string.retry), getString(R.string.ok)
                                                 , new InformationPopUpInterface() {
                                             @Override
                                             public void onDismiss() {

                                             }

                                             @Override
                                             public void onPositiveButtonClicked() {
                                                 binding.emailSaveButton.performClick();
                                             }

                                             @Override
                                             public void onNegativeButtonClicked() {

                                             }
                                         }));

                                     }

                                     @Override
                                     public void onRegisterParameterError() {
                                         ScreenUtils.dismissLoader(82);
                                     }

                                     @Override
                                     public void onRegisterConnectionError() {
                                         // A response arriving after detachment is dropped before
                                         // any popup is built.
                                         if (getActivity() == null) {
                                             return;
                                         }
                                         ScreenUtils.dismissLoader(83);
                                         InformationPopup dialog = InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.sorry), getString(R.string.connection_error_try),
                                                         getString(R.string.retry), getString(R.string.ok)
                                                 , new InformationPopUpInterface() {
                                             @Override
                                             public void onDismiss() {

                                             }

                                             @Override
                                             public void onPositiveButtonClicked() {
                                                 binding.emailSaveButton.performClick();
                                             }

                                             @Override
                                             public void onNegativeButtonClicked() {

                                             }
                                         }));
                                     }

                                     @Override
                                     public void onSessionExpired() {
                                         ScreenUtils.dismissLoader(86);
                                     }
                                 }
                , getActivity(), registerForm, StayTusCacheUtils.getCachedUUID(), token);
    }


    /**
     * Starts the email code flow. The form carries only the trimmed email, the EMAIL type and the
     * cached app id, plus the web user's hotel identity and token when present. When called
     * through the one-argument ValidateForm, userRegisterType is EMAIL, so success takes the else
     * branch. There the result is kept in mEmailRegisterResult for resend and verification, and
     * code entry opens with the countdown running.
     */
    private void emailRegisterRequest(String emailTemp) {
        if (getActivity() == null) {
            return;
        }
        ScreenUtils.showLoader(getActivity(), getString(R.string.registration_in_progress));
        final RegisterForm registerForm = new RegisterForm();
        registerForm.setEmail(emailTemp.trim());
        registerForm.setUserType(RegisterType.EMAIL.getType());
        registerForm.setAppId(StayTusCacheUtils.getCachedUUID());
        String token = null;


        if (mWebUser != null) {
            registerForm.setHotelIdentity(mWebUser.getHotelIdentity());
            token = mWebUser.getAuthToken();
        }



        ConnectionRetro.emailRegister(new RegisterDelegate() {
                                     @Override
                                     public void onRegisterSuccess(boolean isError, RegisterResult registerResult) {
                                         if (getActivity() == null) {
                                             return;
                                         }
                                         UserPreferences.setLoginType(getActivity(), registerForm.getUserType());
                                         //Gmail and Facebook Authentications
                                         if (registerResult != null && registerResult.getAuthToken() != null && (
                                                 userRegisterType.equals(RegisterType.FACEBOOK) || userRegisterType.equals(RegisterType.GMAIL)
                                                         || userRegisterType.equals(RegisterType.TWITTER)
                                                         || userRegisterType.equals(RegisterType.WECHAT)
                                         )
                                         ) {
                                             implementUserGetITProcess();

                                         } else {
                                             // mEmailRegisterResult must be set before
                                             // showOtpPage, which reads its email for the prompt.
                                             mEmailRegisterResult = registerResult;
                                             ScreenUtils.dismissLoader(80);
                                             register_form_layout.setVisibility(View.GONE);
                                             tc_and_condition_text_view.setVisibility(View.GONE);
                                             confirmationRelative.setVisibility(View.GONE);
                                             binding.emailIdLogin.setVisibility(View.GONE);
                                             showOtpPage(true);
                                         }

                                     }

                                     @Override
                                     public void onMaintenance() {
                                         try {
                                             ScreenUtils.dismissLoader(81);
                                             MaintenancePopup popup = MaintenancePopup.newInstance(getActivity());
                                             if (!popup.isShowing()) {
                                                 popup.show();
                                             }
                                         } catch (Exception e) {
                                             e.printStackTrace();
                                         }
                                     }

                                     @Override
                                     public void onRegisterGeneralFailure(String errorMessage) {
                                         ScreenUtils.dismissLoader(84);
                                         InformationPopup dialog = InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.error), errorMessage,
                                                 null, null
                                                 , new InformationPopUpInterface() {
                                                     @Override
                                                     public void onDismiss() {

                                                     }

                                                     @Override
                                                     public void onPositiveButtonClicked() {

                                                     }

                                                     @Override
                                                     public void onNegativeButtonClicked() {

                                                     }
                                                 }));
                                     }

                                     @Override
                                     public void onRegisterFailure(ErrorMessage errorMessage, String errorMessageString) {
                                         // Uses the same message priority as the social register
                                         // failure: server error, then raw text, then the generic
                                         // connection text.
                                         ScreenUtils.dismissLoader(85);
                                         String errorToBeShown = getString(R.string.connection_error_try);
                                         if (errorMessage != null && errorMessage.getError() != null && errorMessage.getError().length() > 0) {
                                             errorToBeShown = errorMessage.getError();
                                         } else if (errorMessageString != null && errorMessageString.length() > 0) {
                                             errorToBeShown = errorMessageString;
                                         }
                                         InformationPopup dialog = InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.sorry), errorToBeShown,
                                                 getString(R.string.retry), getString(R.string.ok)
                                                 , new InformationPopUpInterface() {
                                                     @Override
                                                     public void onDismiss() {

                                                     }

                                                     @Override
                                                     public void onPositiveButtonClicked() {
                                                         binding.emailSaveButton.performClick();
                                                     }

                                                     @Override
                                                     public void onNegativeButtonClicked() {

                                                     }
                                                 }));

                                     }

                                     @Override
                                     public void onRegisterParameterError() {
                                         ScreenUtils.dismissLoader(82);
                                     }

                                     @Override
                                     public void onRegisterConnectionError() {
                                         if (getActivity() == null) {
                                             return;
                                         }
                                         ScreenUtils.dismissLoader(83);
                                         InformationPopup dialog = InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.sorry), getString(R.string.connection_error_try),
                                                 getString(R.string.retry), getString(R.string.ok)
                                                 , new InformationPopUpInterface() {
                                                     @Override
                                                     public void onDismiss() {

                                                     }

                                                     @Override
                                                     public void onPositiveButtonClicked() {
                                                         binding.emailSaveButton.performClick();
                                                     }

                                                     @Override
                                                     public void onNegativeButtonClicked() {

                                                     }
                                                 }));
                                     }

                                     @Override
                                     public void onSessionExpired() {
                                         ScreenUtils.dismissLoader(86);
                                     }
                                 }
                , getActivity(), registerForm,token);
    }


    /**
     * Stores the current time in epoch milliseconds as the registration time.
     */
    private void cacheLoginTime() {
        UserPreferences.setRegisterTime(getActivity(), new Date().getTime());
    }

    /**
     * Records the login in the app tracking list, tagged with the login type the host currently
     * holds, such as "google" or "facebook" set by the sign-in callbacks.
     */
    private void trackLogin() {
        cacheLoginTime();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", hostActivity.getLoginType());
        AppTrackingRecord appTrackingRecord = new AppTrackingRecord(AppTrackingAction.login, jsonObject, Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord, hostActivity);

        String userCountry = null;
        try {
            // Derives a country name from the network ISO code, upper-cased before building the
            // Locale. For example, "de" becomes "DE", and getDisplayCountry then gives the name in
            // the default locale, such as "Germany" in English. Any exception, such as a missing
            // telephony service, is swallowed.
            TelephonyManager tm = (TelephonyManager) hostActivity.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCodeValue = tm.getNetworkCountryIso().toUpperCase();
            Locale loc = new Locale("", countryCodeValue);
            userCountry = loc.getDisplayCountry();
        } catch (Exception e) {

        }
    }

    /**
     * Always dismisses the loader first, so callers need not. The OK-only popup appears only while
     * a host activity is attached.
     */
    private void errorPopup(String title, String msg) {
        ScreenUtils.dismissLoader(87);
        if (hostActivity != null) {
            InformationPopup popup = InformationPopup.newInstance(hostActivity, new InformationPopUpForm(title, msg, null, getString(R.string.ok)));
            popup.show();
        }
    }


    /**
     * Fetches the user profile with the cached authorization key. With isPhoneFlow set, the
     * server's emailConfirmed flag is ignored; verifyOTP and verifyEmailOTP both pass true, so
     * after code verification the flag is not consulted. When confirmed, the cached account is
     * marked confirmed, its id stored, the profile cached and the details form shown. An
     * unconfirmed flag, an HTTP error or a network failure shows the not-confirmed popup, and an
     * empty body shows the generic error.
     */
    private void getProfile(boolean isPhoneFlow) {
        ScreenUtils.showLoader(getActivity(), getString(R.string.checking_email_confirmation));
        ApiInterface apiInterface = new ApiClientBE(getActivity()).getApiServices();
        Call<ChatUserProfileResponse> call = apiInterface.getProfile(StayTusCacheUtils.getConnectionAuthorizationKey(getActivity()), APIEndpointsParametersHelper.getStaytusInfoHeaderValue(getActivity(), false));
        call.enqueue(new Callback<ChatUserProfileResponse>() {
            @Override
            public void onResponse(Call<ChatUserProfileResponse> call, Response<ChatUserProfileResponse> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    ChatUserProfileResponse chatUserProfileInfo = response.body();
                    if (chatUserProfileInfo != null && chatUserProfileInfo.getData() != null) {
                        ChatUserProfile chatProfile = chatUserProfileInfo.getData();
                        boolean isConfirmed = chatProfile.getEmailConfirmed();
                        if(isPhoneFlow){
                            isConfirmed = true;
                        }
                        if (isConfirmed) {
                            ScreenUtils.dismissLoader(88);
                            RegisterResult userReg = StayTusCacheUtils.getUserAccountInfo(hostActivity);
                            if(userReg!=null) {
                                userReg.setEmailConfirmed(true);
                                UserPreferences.setUserId(getActivity(), userReg.getId());
                            }
                            StayTusCacheUtils.cacheUserAccountInfo(userReg, hostActivity);

                            StayTusCacheUtils.cacheChatUserProfile(chatProfile, hostActivity);
                            showUpdateProfilePage(chatProfile);
                        } else {
                            ScreenUtils.dismissLoader(88);
                            errorPopup(getString(R.string.email_failed), getString(R.string.email_still_not_confirmed));
                        }

                    } else {
                        errorPopup(getString(R.string.sorry), getString(R.string.connection_error_try));
                    }

                } else {
                    ScreenUtils.dismissLoader(88);
                    errorPopup(getString(R.string.email_failed), getString(R.string.email_still_not_confirmed));
                }

            }

            @Override
            public void onFailure(Call<ChatUserProfileResponse> call, Throwable throwable) {
                ScreenUtils.dismissLoader(88);
                errorPopup(getString(R.string.email_failed), getString(R.string.email_still_not_confirmed));
            }
        });
    }


    /**
     * Sends the first name, last name and languageCode. On success the cached account is marked
     * detail-updated, synchronization starts through checkEmailConfirmation and the hotel list is
     * refreshed. On an HTTP error, the error body is parsed with Gson into ErrorMessage: a
     * non-empty error text is shown, otherwise the message depends on isPhoneFlow. An empty or
     * non-JSON body ends in the catch, which shows the generic retry text.
     */
    private void updateProfile(boolean isPhoneFlow) {
        ScreenUtils.showLoader(getActivity());
        ApiInterface apiInterface = new ApiClientBE(getActivity()).getApiServices();

        final ChatUserProfile chatUserProfile = new ChatUserProfile();
        chatUserProfile.setFirstName(userFirstName);
        chatUserProfile.setLastName(userLastName);
        chatUserProfile.setLanguage(languageCode);

        Call<ChatUserProfileResponse> call = apiInterface.updateProfile(StayTusCacheUtils.getConnectionAuthorizationKey(getActivity()), APIEndpointsParametersHelper.getStaytusInfoHeaderValue(getActivity(), false),
                chatUserProfile);

        call.enqueue(new Callback<ChatUserProfileResponse>() {
            @Override
            public void onResponse(Call<ChatUserProfileResponse> call, Response<ChatUserProfileResponse> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    ScreenUtils.dismissLoader(88);
                    RegisterResult userReg = StayTusCacheUtils.getUserAccountInfo(hostActivity);
                    if(userReg!=null) {
                        userReg.setDetailUpdated(true);
                    }
                    StayTusCacheUtils.cacheUserAccountInfo(userReg, hostActivity);
                    checkEmailConfirmation(isPhoneFlow);
                    AppUtils.updateFullHotelList(getActivity().getApplicationContext(),true);
                } else {
                    ScreenUtils.dismissLoader(88);
                    ResponseBody responseBody = response.errorBody();

                    String s = null;
                    try {
                        // Reading the error body can throw IOException. It is rethrown unchecked,
                        // so it escapes the parsing block below instead of producing a popup.
                        s = new String(responseBody.bytes());

                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    Gson gson = new Gson();

                    try{
                        ErrorMessage errorMessage;
                        errorMessage = gson.fromJson(s, ErrorMessage.class);
                        if (!TextUtils.isEmpty(errorMessage.getError())) {
                            errorPopup("Error", errorMessage.getError());
                        } else {
                            if(isPhoneFlow){
                                errorPopup("Error", "Error,Please try again");
                            }else {
                                errorPopup(getString(R.string.email_failed), getString(R.string.email_still_not_confirmed));
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                        errorPopup("Error", "Error,Please try again");
                    }

                }

            }

            @Override
            public void onFailure(Call<ChatUserProfileResponse> call, Throwable throwable) {
                ScreenUtils.dismissLoader(88);
                if(isPhoneFlow){
                    errorPopup("Error", "Error,Please try again");
                }else {
                    errorPopup(getString(R.string.email_failed), getString(R.string.email_still_not_confirmed));
                }
            }
        });
    }

    /**
     * Fills the details form from a server profile; a null profile leaves the screen unchanged. A
     * profile with a first name is treated as a returning user: the names and language are filled,
     * the heading uses welcome_back and the button verify_info. Without a first name, the fields
     * are cleared, the heading uses welcome and the button next. A server photo clears imageFile,
     * so uploadImage does not upload an earlier pick.
     */
    private void showUpdateProfilePage(ChatUserProfile chatProfile) {
        if(chatProfile == null){
            return;
        }
        binding.confirmationRelative.setVisibility(View.GONE);
        binding.userOtherDetail.setVisibility(View.VISIBLE);
        binding.registerFormLinear.setVisibility(View.GONE);
        binding.phoneNumberLogin.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(chatProfile.getFirstName())) {
            binding.firstNameEditBox.setText(chatProfile.getFirstName());
            binding.lastNameEditBox.setText("" + chatProfile.getLastName());

            String language = getLanguage(chatProfile.getPreferredLanguage());
            binding.languageEditBox.setText(language);

            binding.tvWelcomeBack.setText(getString(R.string.welcome_back));
            binding.otherInfoSaveButton.setText(getString(R.string.verify_info));
        } else {
            binding.firstNameEditBox.setText("");
            binding.lastNameEditBox.setText("");
            binding.languageEditBox.setText("");
            binding.tvWelcomeBack.setText(getString(R.string.welcome));
            binding.otherInfoSaveButton.setText(getString(R.string.next));
        }

        if (!TextUtils.isEmpty(chatProfile.getProfilePhoto())) {
            imageFile = null;

            RequestOptions options = RequestOptions.circleCropTransform();
            options.placeholder(R.drawable.ic_profile);
            options.error(R.drawable.ic_profile);
            Glide.with(getActivity()).load(chatProfile.getProfilePhoto()).apply(options).into(iv_profile_image);
        } else {
            iv_profile_image.setImageResource(R.drawable.ic_profile);
        }
    }

    /**
     * Passes a new list built from the cached language list to the dialog. A selection sets both
     * the displayed name and languageCode.
     */
    private void showLanguageSelection() {
        Log.d("MAS","onStartClick showLanguageSelection");
        LanguageList defaultLanguageList = AppUtils.getLanguageList(getActivity());

        SearchableLanguageListDialog searchableListDialog =
                SearchableLanguageListDialog.newInstance(getActivity(), new ArrayList<Language>(defaultLanguageList.getLanguageList()), new SearchableLanguageListDialog.LanguageSectionHandler() {
                    @Override
                    public void onLanguageSelection(Language item) {
                        binding.languageEditBox.setText(item.getName());
                        languageCode = item.getCode();
                    }
                });
        searchableListDialog.show();

    }

    /**
     * Maps a code to its display name. An empty code returns "" and leaves languageCode unchanged.
     * Any other code is stored in languageCode even when it is not found. indexOf compares entries
     * through Language.equals against a probe that holds only the code, and no match returns "".
     */
    private String getLanguage(String preferredLanguage) {
        if(TextUtils.isEmpty(preferredLanguage)){
            return "";
        }
        languageCode = preferredLanguage;
        List<Language> languageList = AppUtils.getLanguageList(getActivity()).getLanguageList();
        Language searchLanguage = new Language();
        searchLanguage.setCode(preferredLanguage);
        int checkVal = languageList.indexOf(searchLanguage);
        if (checkVal != -1) {
            return languageList.get(checkVal).getName();
        } else {
            return "";
        }
    }


    /**
     * Synchronizes the account. On a result that carries a user, it caches the result, saves it
     * for chat, records the login and moves on to uploadImage and the home screen. It sends the
     * cached authorization key and UUID, the id stored under "regId" in the "ah_firebase"
     * preferences (null if absent), and the getChatUserName value as the preferred language, which
     * onViewCreated cleared to "". Every failure path other than maintenance shows the generic
     * error popup after a detachment check.
     */
    private void checkEmailConfirmation(boolean isPhoneFlow) {
        if (getActivity() == null) {
            return;
        }
        ScreenUtils.showLoader(getActivity(), "Please wait..");
        SharedPreferences sharedPref = getActivity().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        String firebaseAuth = sharedPref.getString("regId", null);
        String preferredLanguage = UserPreferences.getChatUserName(getActivity());
        Log.d("MAS","point 4 synchronize called:1");
        ConnectionRetro.synchronize(new SynchronizeDelegate() {
                                        @Override
                                        public void onSynchronizeSuccess(boolean isNewVersionAvailable, SynchronizeResult synchronizeResult) {
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            if (synchronizeResult != null && synchronizeResult.getUser() != null) {
                                                StayTusCacheUtils.cacheInitSync(synchronizeResult);
                                                AppUtils.saveSyncResponseForChat(synchronizeResult, getActivity());
                                                trackLogin();
                                                uploadImage();
                                            } else {
                                                errorPopup(getString(R.string.sorry), getString(R.string.connection_error_try));
                                            }
                                        }

                                        @Override
                                        public void onSynchronizeParameterError() {
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            errorPopup(getString(R.string.sorry), getString(R.string.connection_error_try));
                                        }

                                        @Override
                                        public void onSynchronizeFailure(String message) {
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            errorPopup(getString(R.string.sorry), getString(R.string.connection_error_try));
                                        }

                                        @Override
                                        public void onSynchronizeGeneralFailure(String errorMessage) {
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            errorPopup(getString(R.string.sorry), getString(R.string.connection_error_try));
                                        }

                                        @Override
                                        public void onMaintenance() {
                                            try {
                                                ScreenUtils.dismissLoader(90);
                                                MaintenancePopup popup = MaintenancePopup.newInstance(getActivity());
                                                if (!popup.isShowing()) {
                                                    popup.show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onSynchronizeConnectionError() {
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            errorPopup(getString(R.string.sorry), getString(R.string.connection_error_try));
                                        }

                                        @Override
                                        public void onSessionExpired() {
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            errorPopup(getString(R.string.sorry), getString(R.string.connection_error_try));
                                        }
                                    }
                , getActivity().getApplicationContext(), StayTusCacheUtils.getConnectionAuthorizationKey(getActivity()), StayTusCacheUtils.getCachedUUID(), 0L, "en", firebaseAuth, preferredLanguage, null, null, null);
    }

    private TextView tvOpenEmail;
    /**
     * Running resend countdown, or null. It is cleared when the countdown finishes, on pause, on
     * back from code entry and by showOtpPage(false).
     */
    CountDownTimer cTimer;
    /**
     * Email-flow result. It is set by emailRegisterRequest and verifyEmailOTP and restored from
     * the cached account in checkOldFlow. Its address and user UUID are read when resending or
     * verifying a code.
     */
    RegisterResult mEmailRegisterResult;

    /**
     * Setup order matters. rootView and callbackManager are set before findViews. setString runs
     * before underlineText, which wraps the label text. checkOldFlow runs after the views exist,
     * because it may jump straight to a code or details panel. Afterwards the chat user name is
     * cleared, old saved data and the host database are wiped, and the sign-in options are applied
     * from AppUtils.signInConfig.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("MAS", "Register called onViewCreated" + new Date().toString());
        rootView = view;
        callbackManager = CallbackManager.Factory.create();

        findViews();
        setString();
        initFaceBookDetails();

        underlineText();
        checkOldFlow();
        checkKeyboardUp();
        UserPreferences.setChatUserName(getActivity(), "");
        AppUtils.clearOldSavedData(getActivity());
        checkWebAppInitPageRequired();
        hostActivity.clearDB();
        setSignInOption(AppUtils.signInConfig);

    }

    /**
     * Resumes a flow started within the last five minutes. Ages are converted to whole minutes
     * with TimeUnit, which truncates: a phone code sent 5 min 59 s ago counts as 5 and resumes,
     * while one sent 6 min 10 s ago counts as 6 and does not. A recent phone result wins and opens
     * code entry without a countdown. Otherwise a recent cached account fills in the email and
     * opens the details form if confirmed, or code entry if not.
     */
    private void checkOldFlow() {
        mRegisterResult = StayTusCacheUtils.getOtpVerification(getActivity());
        long duration = 0;
        if (mRegisterResult != null) {
            duration = (new Date().getTime() - mRegisterResult.getCalledTime());
            duration = TimeUnit.MILLISECONDS.toMinutes(duration);
        }
        mEmailRegisterResult = StayTusCacheUtils.getUserAccountInfo(getActivity());
        if (mEmailRegisterResult != null) {
            long d = (new Date().getTime() - mEmailRegisterResult.getCalledTime());
            if (TimeUnit.MILLISECONDS.toMinutes(d) <= 5) {
                isTermNotDialogRequired = true;
            }

        }


        // Here the phone age alone sets the flag, so an older phone result resets it to false even
        // after a recent email result set it. The email check below sets it again.
        if (mRegisterResult != null) {
            if (duration <= 5) {
                isTermNotDialogRequired = true;
            } else {
                isTermNotDialogRequired = false;
            }

            if (isTermNotDialogRequired) {
                binding.registerFormLinear.setVisibility(View.GONE);
                binding.phoneNumberLogin.setVisibility(View.VISIBLE);
                currentLoginType = phone_type;
                showOtpPage(false);
                return;
            }
        }

        if (mEmailRegisterResult != null) {
            currentLoginType = email_type;
            long d = (new Date().getTime() - mEmailRegisterResult.getCalledTime());
            if (TimeUnit.MILLISECONDS.toMinutes(d) <= 5) {
                isTermNotDialogRequired = true;
            }
        }

        Log.d("MAS", "mRegisterResult called 4:"+isTermNotDialogRequired);

        if (!isTermNotDialogRequired) {
            Log.d("MAS", "mRegisterResult called 5:"+isTermNotDialogRequired);
            Log.d("MAS", "Show confirm called:");
        } else {
            Log.d("MAS", "mRegisterResult called 6:"+isTermNotDialogRequired);
            // The flag can only be true here through a recent email result, so
            // mEmailRegisterResult is non-null at this point.
            binding.emailEditText.setText(mEmailRegisterResult.getEmail());

            Log.d("MAS", "mRegisterResult called 7:");
            if (mEmailRegisterResult.isEmailConfirmedNew()) {
                showUpdateProfilePage(StayTusCacheUtils.getChatUserProfile(getActivity()));
            } else {
                Log.d("MAS", "mRegisterResult called 8:");
                showOtpPage(false);
            }
        }
    }


    /**
     * Moves the option list back down by a third of the value from ScreenUtils.getScreenHeight,
     * animated over 300 ms; for example, 2400 px gives 800 px. translationYBy is relative, so each
     * shift needs exactly one matching opposite shift, or the offsets add up.
     */
    private void resetTopSectionHeight() {
        int statusBarHeight = ScreenUtils.getScreenHeight(getActivity());
        register_form_layout.animate().translationYBy(statusBarHeight / 3).setDuration(300).start();
    }

    /**
     * The opposite shift of resetTopSectionHeight, applied in 1 ms so it shows as a jump rather
     * than an animation.
     */
    private void minimizeTopSectionHeight() {
        int statusBarHeight = ScreenUtils.getScreenHeight(getActivity());
        register_form_layout.animate().translationYBy(-statusBarHeight / 3).setDuration(1).start();
    }

    /**
     * Asks the Graph API asynchronously for the id, email and name fields of the user who owns the
     * given token.
     */
    public void getUserData(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {

            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id, email, name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Creates a new CallbackManager, replacing the one made in onViewCreated, and registers the
     * LoginManager callback with it; onActivityResult forwards to this instance. A successful
     * login installs the token as current and requests the user's fields. Cancel does nothing, and
     * errors are printed.
     */
    private void initFaceBookDetails() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        mAccessToken = loginResult.getAccessToken();
                        AccessToken.setCurrentAccessToken(mAccessToken);
                        getUserData(mAccessToken);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        exception.printStackTrace();
                    }
                });
    }

    /**
     * Handles a confirmed web-app user. It keeps the user for filling in names and for the hotel
     * identity and token sent with registration, hides the sync panel and greets by name. A user
     * with an empty last name gets "Hello, Ana!"; otherwise the greeting reads "Hello, Ana Lee!".
     * Events without a web user are ignored.
     */
    @Subscribe
    public void UserConfirmedEvent(UserConfirmedEvent event) {
        if (event.getWebAppUser() != null) {
            mWebUser = event.getWebAppUser();
            web_app_syn_layout.setVisibility(View.GONE);
            tv_sign_up_name.setVisibility(View.VISIBLE);
            tv_sign_up_desc.setVisibility(View.VISIBLE);
            String name = mWebUser.getFirstName();
            if (!TextUtils.isEmpty(mWebUser.getLastName())) {
                name = name + " " + mWebUser.getLastName();
            }
            tv_sign_up_name.setText("Hello, " + name + "!");
            sign_up_title.setVisibility(View.GONE);
        }
    }

    WebAppUser mWebUser;
    /**
     * Set by checkOldFlow when a cached phone or email flow is recent enough to resume.
     */
    boolean isTermNotDialogRequired = false;
    boolean isConfirmCalled = false;

    /**
     * On confirmation, shows the waiting panel and checks the profile. If either step throws
     * synchronously, the fallback marks the cached account confirmed and goes to the location step
     * when location services are on, or to openYouAreInFragment otherwise. An exception inside the
     * fallback is caught by the outer block.
     */
    @Subscribe
    public void onEmailConfirmedEvent(EmailConfirmedEvent event) {
        try {
            isConfirmCalled = true;
            try {
                showWaitingForConfirmation();
                getProfile(false);
            } catch (Exception e) {
                RegisterResult userReg = StayTusCacheUtils.getUserAccountInfo(getActivity());
                if(userReg!=null) {
                    userReg.setEmailConfirmed(true);
                }
                StayTusCacheUtils.cacheUserAccountInfo(userReg, getActivity());
                if(LocationUtils.isLocationEnabled(hostActivity)){
                    openTheLockScreen();
                }else{
                    hostActivity.openYouAreInFragment();
                }

                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the position against the geofence and enters the app once validation reports done.
     * A null location is sent as 0.0, 0.0.
     */
    private void handleLocationUpdate(LocationUtils.LatLang location) {
        double latitude = 0.0;
        double longitude = 0.0;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        ScreenUtils.showLoader(getActivity());
        GeoFencingManager.ValidateThisArea(latitude, longitude, getActivity(), new GeoFencingManager.checkingZoneIsDoneInterface() {
            @Override
            public void onDone() {
                ScreenUtils.dismissLoader(91);
                enterApplication();
            }
        },"");
    }


    /**
     * Waits 100 ms on a Handler bound to the calling thread's looper, then asks for location
     * permission. When it is allowed, the last known location is passed on; null is passed when
     * none is returned or when getLastKnownLocation reports false. When it is denied, the app
     * opens without geofence validation. Both outcomes are recorded with
     * AppUtils.trackLocationPermission.
     */
    private void openTheLockScreen() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PermissionUtils.handleLocationUtils(hostActivity, null, new PermessionResult() {
                    @Override
                    public void PermissionAllowed() {
                        AppUtils.trackLocationPermission("Always");
                        Log.d("getLastKnownLocation:", "point 6");
                        if (!LocationUtils.getLastKnownLocation(getActivity(), new LocationUtils.LastKnowLocationHandler() {
                            @Override
                            public void onSuccess(Location location) {
                                if (location != null) {
                                    LocationUtils.LatLang l = new LocationUtils.LatLang();
                                    l.setLatitude(location.getLatitude());
                                    l.setLongitude(location.getLongitude());
                                    handleLocationUpdate(l);
                                } else {
                                    handleLocationUpdate(null);
                                }
                            }
                        })) {//If Not enabled from setting
                            handleLocationUpdate(null);
                        }
                    }

                    @Override
                    public void PermissionDenient() {
                        AppUtils.trackLocationPermission("Denied");
                        enterApplication();
                    }
                });

            }
        }, 100);


    }


    /**
     * Cut and copy are only logged; only paste changes the code boxes.
     */
    @Override
    public void onCut() {
        Log.d("MAS", "UpdateListener onCut");
    }

    @Override
    public void onCopy() {
        Log.d("MAS", "UpdateListener onCopy");
    }

    @Override
    public void onPaste() {
        Log.d("MAS", "UpdateListener onPaste");
        onPasteCallback();
    }

    /**
     * Reads the primary clip on the UI thread. A plain-text clip of at least four characters fills
     * the boxes with its first four characters, so "5821xyz" gives 5, 8, 2 and 1; shorter clips
     * are ignored. Each setText fires that box's GenericTextWatcher and moves focus forward until
     * it rests on box 4. With no clip, or one that is not plain text, the same fill runs inside a
     * try, so a missing clip or missing text only prints the exception.
     */
    private void onPasteCallback() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard.hasPrimaryClip()
                        && clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);

                    // Gets the clipboard as text.
                    CharSequence pasteData = item.getText();
                    Log.d("MAS", "UpdateListener onPaste: clip received");

                    // The length check keeps positions 0 to 3 within range for charAt.
                    if (pasteData.length() >= 4) {
                        binding.otpBox1.setText("" + pasteData.charAt(0));
                        binding.otpBox1.setSelection(binding.otpBox1.length());
                        binding.otpBox2.setText("" + pasteData.charAt(1));
                        binding.otpBox2.setSelection(binding.otpBox2.length());
                        binding.otpBox3.setText("" + pasteData.charAt(2));
                        binding.otpBox3.setSelection(binding.otpBox3.length());
                        binding.otpBox4.setText("" + pasteData.charAt(3));
                        binding.otpBox4.setSelection(binding.otpBox4.length());
                    }
                } else {
                    try{
                        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);

                        // Gets the clipboard as text.
                        CharSequence pasteData = item.getText();

                        if (pasteData.length() >= 4) {
                            binding.otpBox1.setText("" + pasteData.charAt(0));
                            binding.otpBox1.setSelection(binding.otpBox1.length());
                            binding.otpBox2.setText("" + pasteData.charAt(1));
                            binding.otpBox2.setSelection(binding.otpBox2.length());
                            binding.otpBox3.setText("" + pasteData.charAt(2));
                            binding.otpBox3.setSelection(binding.otpBox3.length());
                            binding.otpBox4.setText("" + pasteData.charAt(3));
                            binding.otpBox4.setSelection(binding.otpBox4.length());
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Empty marker interface; onAttach keeps the host as mSocialLoginListener when the host
     * implements it.
     */
    public interface ISocialLogin {
    }

    /**
     * Callback shape for a sign-in result that carries name parts, photo address, user id and
     * email, plus a failure signal.
     */
    public interface IWeChatLoginHandler {
        public void onSuccess(String firstName, String lastName, String picUrl, String userId, String email);
        public void onFailure();
    }

    private void twitterLoginClick(){

    }

    /**
     * Same callback shape as IWeChatLoginHandler: one success method with five strings and one
     * failure method.
     */
    public interface ITwitterLoginHandler {
        public void onSuccess(String firstName, String lastName, String picUrl, String userId, String email);
        public void onFailure();
    }

    /**
     * Steps back one panel and reports whether it did. The email panel returns to the option list,
     * and the confirmation panel returns to the email panel. Anything else returns false, so the
     * caller can handle Back itself. onClick also calls this for the back icons and ignores the
     * result.
     */
    public boolean onBackPressed() {
        Log.d("MAS","onBackPressed");
        if (binding.emailIdLogin.getVisibility() == View.VISIBLE) {
            implementStartOverProcess();
            return true;
        } else if(confirmationRelative.getVisibility() == View.VISIBLE){
            binding.emailIdLogin.setVisibility(View.VISIBLE);
            Log.d("MAS","onBackPressed 3");
            register_form_layout.setVisibility(View.GONE);
            confirmationRelative.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Shows the email input and hides the option list, confirmation and phone panels. Used by the
     * "Change" link and by back from email code entry.
     */
    private void loadEmailInputPage(){
        binding.emailIdLogin.setVisibility(View.VISIBLE);
        Log.d("MAS","onBackPressed 3");
        register_form_layout.setVisibility(View.GONE);
        confirmationRelative.setVisibility(View.GONE);
        binding.phoneNumberLogin.setVisibility(View.GONE);
    }

    /**
     * Uploads the profile photo before entering the app. A picked file takes priority; on success,
     * its local path is saved together with the returned URL. Otherwise a remote social photo
     * address is uploaded by URL. Every outcome, including failure or no photo at all, ends in
     * loadHomeScreen.
     */
    private void uploadImage() {
        Log.d("MAS", "uploadImage 1");
        if (imageFile != null) {
            Log.d("MAS", "uploadImage 2");
            String savedImageFilePath = imageFile.getAbsolutePath();
            AppUtils.shareProfileFile(imageFile, null, getActivity(), new AppUtils.OnProfileImageUpdate() {
                @Override
                public void onSuccess(String url) {
                    Log.d("MAS", "uploadImage 2 onSuccess");
                    ImageSaveUtils.saveProfileInfo(url, savedImageFilePath, null);
                    loadHomeScreen();
                }

                @Override
                public void onFailure() {
                    Log.d("MAS", "uploadImage 2 onFailure");
                    loadHomeScreen();
                }
            });

        } else if (!TextUtils.isEmpty(userProfileUrl)) {
            Log.d("MAS", "uploadImage 3");
            AppUtils.shareProfileFile(null, userProfileUrl, getActivity(), new AppUtils.OnProfileImageUpdate() {
                @Override
                public void onSuccess(String url) {
                    Log.d("MAS", "uploadImage 3onSuccess");
                    ImageSaveUtils.saveProfileInfo(url, "", null);
                    loadHomeScreen();
                }

                @Override
                public void onFailure() {
                    Log.d("MAS", "uploadImage 3onFailure");
                    loadHomeScreen();
                }
            });

        } else {
            Log.d("MAS", "uploadImage 4");
            loadHomeScreen();
        }
    }

    /**
     * Goes to the location lock step only when location services are on and permission is already
     * granted; otherwise it goes to openYouAreInFragment.
     */
    private void loadHomeScreen() {
        ScreenUtils.dismissLoader(92);
        if(LocationUtils.isLocationEnabled(hostActivity)) {
            if (LocationUtils.isLocationPermissionEnabled(hostActivity)) {
                openTheLockScreen();
            } else {
                hostActivity.openYouAreInFragment();
            }
        }else{
            hostActivity.openYouAreInFragment();
        }
    }

    /**
     * Kept so onDestroyView can remove the listener from the activity's content view, which
     * outlives this fragment's view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    private View keyboardRootView;

    /**
     * Watches layout changes of the activity content view to detect the keyboard. The keyboard
     * height is the root view height minus the bottom of the visible frame. With a 2000 px root
     * and a bottom of 1200, the difference of 800 exceeds 15% (300) and counts as open, which
     * hides the spacer; a bottom of 1950 leaves 50 and shows it. Any setup exception is swallowed.
     */
    private void checkKeyboardUp(){
        try {
            final View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            keyboardRootView = rootView;
            keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();

                    rootView.getWindowVisibleDisplayFrame(r);

                    int screenHeight = rootView.getRootView().getHeight();

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    int keypadHeight = screenHeight - r.bottom;

                    if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                        // keyboard is opened
                        if (getActivity() == null) {
                            return;
                        }
                        binding.dummyUserOtherDetail.setVisibility(View.GONE);
                    } else {
                        if (getActivity() == null) {
                            return;
                        }
                        binding.dummyUserOtherDetail.setVisibility(View.VISIBLE);
                    }
                }
            };
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }catch (Exception e){

        }
    }

    /**
     * Shows the email confirmation panel with the entered address bolded and hides the option
     * list, notice and details form. Formatting errors are printed without affecting the panel
     * switch.
     */
    private void showWaitingForConfirmation(){
        register_form_layout.setVisibility(View.GONE);
        tc_and_condition_text_view.setVisibility(View.GONE);
        confirmationRelative.setVisibility(View.VISIBLE);
        binding.userOtherDetail.setVisibility(View.GONE);
        try {
            String emailId = binding.emailEditText.getText().toString();
            accountConfirmationDetails.setText(getResources().getString(R.string.account_confirmation_detials, emailId));
            com.android.staytusguestapp.utils.generalUtils.TextUtils.boldTextViewAndWhiteWithIndex(getActivity(),
                    accountConfirmationDetails.getText().toString(),
                    accountConfirmationDetails,
                    accountConfirmationDetails.getText().toString().indexOf(emailId),
                    accountConfirmationDetails.getText().toString().indexOf(emailId) + emailId.length());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the screen labels through StringUtils, passing a key and a bundled string resource for
     * each. underlineText later wraps the resend label set here, and the confirmation detail text
     * is replaced with the formatted address when that panel appears.
     */
    private void setString(){
        binding.tvSignUpTitle.setText(StringUtils.Companion.getString(getActivity(),"sign_up",R.string.sign_up));
        binding.tvUseEmailId.setText(StringUtils.Companion.getString(getActivity(),"use_email_id",R.string.use_email_id));
        binding.tvOr.setText(StringUtils.Companion.getString(getActivity(),"or",R.string.or));
        binding.tvOr.setText(StringUtils.Companion.getString(getActivity(),"or",R.string.or));
        binding.tvWechat.setText(StringUtils.Companion.getString(getActivity(),"sign_wechat",R.string.sign_wechat));
        binding.tvTwitter.setText(StringUtils.Companion.getString(getActivity(),"sign_twitter",R.string.sign_twitter));
        binding.tvFacebook.setText(StringUtils.Companion.getString(getActivity(),"sign_facebook",R.string.sign_facebook));
        binding.tvGmail.setText(StringUtils.Companion.getString(getActivity(),"sign_google",R.string.sign_google));

        binding.accountConfirmationTitle.setText(StringUtils.Companion.getString(getActivity(),"account_confirmation",R.string.account_confirmation));
        binding.accountConfirmationDetails.setText(StringUtils.Companion.getString(getActivity(),"account_confirmation_detials",R.string.account_confirmation_detials));
        binding.accountConfirmationDetails1.setText(StringUtils.Companion.getString(getActivity(),"account_confirmation_detials_1",R.string.account_confirmation_detials_1));
        binding.openEmailButton.setText(StringUtils.Companion.getString(getActivity(),"open_email_app",R.string.open_email_app));
        binding.tvIGetIt.setText(StringUtils.Companion.getString(getActivity(),"already_confirmed",R.string.already_confirmed));
        binding.tvDoNotRecieveMail.setText(StringUtils.Companion.getString(getActivity(),"resend_link_email",R.string.resend_link_email));

    }

    /**
     * Requests a phone code, deriving and caching the app id the same way as for registration. On
     * a result with an empty error, the send time is stamped for checkOldFlow's five-minute window
     * and the country code is kept. The result is cached and stored in mRegisterResult, the flow
     * is marked as phone, and code entry opens with the countdown. A result that carries an error
     * shows that error instead.
     */
    private void callSendOtp(String phoneNo,String countryCode){
        if(getActivity() == null){
            return;
        }
        if(getActivity() == null){
            return;
        }
        String deviceId = DeviceUniqueId.id(getActivity());
        String appId = DeviceUniqueId.getDeviceName() + "-" + deviceId;
        StayTusCacheUtils.cacheUUID(appId);
        ScreenUtils.showLoader(getActivity());
        RegisterForm registerForm = new RegisterForm();
        registerForm.setPhoneNumber(phoneNo);
        registerForm.setCountryCode(countryCode);
        registerForm.setAppId(appId);
        ConnectionRetro.sendOtp(new OtpSentDelegate() {
            @Override
            public void onRegisterSuccess(OTPSentResult registerResult) {
                ScreenUtils.dismissLoader();
                if(TextUtils.isEmpty(registerResult.getError())) {
                    registerResult.setCalledTime(new Date().getTime());
                    registerResult.setCountryCode(registerForm.getCountryCode());
                    StayTusCacheUtils.cacheOtpVerification(registerResult,getActivity());
                    mRegisterResult = registerResult;
                   currentLoginType = phone_type;
                    showOtpPage(true);
                }else{
                  showFailureMsg(registerResult.getError());
                }
            }

            @Override
            public void onRegisterGeneralFailure(String errorMessage) {
                ScreenUtils.dismissLoader(899);
                if(TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.connection_error_try);
                }
                showFailureMsg(errorMessage);
            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader(81);
                    MaintenancePopup popup = MaintenancePopup.newInstance(getActivity());
                    if (!popup.isShowing()) {
                        popup.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSessionExpired() {

            }
        },getActivity(),registerForm);

    }


    /**
     * Asks for a new phone code, using the stored number and guest UUID. Success replaces only the
     * request token in mRegisterResult, so the next verifyOTP sends the newest one; the send time
     * and failure count stay the same. Needs a stored mRegisterResult, which the resend branch in
     * onClick checks first.
     */
    private void resendOtp(){
        if(getActivity() == null){
            return;
        }
        ScreenUtils.showLoader(getActivity());
        OTPVerification otpVerificationForm = new OTPVerification();
        otpVerificationForm.setPhoneNumber(mRegisterResult.getPhoneNumber());

        ConnectionRetro.resendOTP(new OtpSentDelegate() {
            @Override
            public void onRegisterSuccess(OTPSentResult registerResult) {
                ScreenUtils.dismissLoader();
                if(TextUtils.isEmpty(registerResult.getError())) {
                   mRegisterResult.setOtpRequestToken(registerResult.getOtpRequestToken());
                }else{
                    showFailureMsg(registerResult.getError());
                }
            }

            @Override
            public void onRegisterGeneralFailure(String errorMessage) {
                ScreenUtils.dismissLoader(899);

                if(TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.connection_error_try);
                }
                showFailureMsg(errorMessage);

            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader(81);
                    MaintenancePopup popup = MaintenancePopup.newInstance(getActivity());
                    if (!popup.isShowing()) {
                        popup.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSessionExpired() {

            }
        },getActivity(),mRegisterResult.getGuestUuid(),otpVerificationForm);

    }

    /**
     * Resends the email code for the stored address and user UUID; success only dismisses the
     * loader. Needs mEmailRegisterResult, which the resend branch in onClick checks first.
     */
    private void resenEmailOtp(){
        if(getActivity() == null){
            return;
        }
        ScreenUtils.showLoader(getActivity());
        OTPVerification otpVerificationForm = new OTPVerification();
        otpVerificationForm.setEmail(mEmailRegisterResult.getEmail());

        ConnectionRetro.resendEmailOTP(new SendConfirmEmailDelegate() {
            @Override
            public void onSendConfirmEmailSuccess(boolean confirm) {
                ScreenUtils.dismissLoader();
            }

            @Override
            public void onSendConfirmEmailFailure(String errorMessage) {
                ScreenUtils.dismissLoader(899);
                if(TextUtils.isEmpty(errorMessage)) {
                    errorMessage = getString(R.string.connection_error_try);
                }
                showFailureMsg(errorMessage);
            }

            @Override
            public void onSendConfirmEmailConnectionError() {
                ScreenUtils.dismissLoader(899);
                String errorMessage = getString(R.string.connection_error_try);
                showFailureMsg(errorMessage);
            }

            @Override
            public void onSendConfirmEmailParametersError() {
                ScreenUtils.dismissLoader(899);
            }

            @Override
            public void onSendConfirmEmailServerResponse(String resposneMessage) {
                ScreenUtils.dismissLoader(899);
            }

            @Override
            public void onSessionExpired() {
                ScreenUtils.dismissLoader(899);
            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader(81);
                    MaintenancePopup popup = MaintenancePopup.newInstance(getActivity());
                    if (!popup.isShowing()) {
                        popup.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        },getActivity(),mEmailRegisterResult.getUserUuid(), otpVerificationForm);

    }

    /**
     * Phone-flow state: number, request token, guest UUID, send time and failure count. It is
     * cached through StayTusCacheUtils so checkOldFlow can resume it.
     */
    OTPSentResult mRegisterResult;

    /**
     * Verifies a phone code against the stored number and request token; without a stored result
     * nothing happens. Success records the PHONE login type and the number, then loads the profile
     * with isPhoneFlow true. Every failure path other than maintenance increments the failure
     * count and goes through checkForFailedMessage, so the third failure resets the phone flow.
     */
    private void verifyOTP(String otp){
        if(getActivity() == null){
            return;
        }
        if(mRegisterResult == null){
            return;
        }
        ScreenUtils.showLoader(getActivity(),"Please wait...");
        OTPVerification otpVerificationForm = new OTPVerification();
        otpVerificationForm.setPhoneNumber(mRegisterResult.getPhoneNumber());
        otpVerificationForm.setOtpRequestToken(mRegisterResult.getOtpRequestToken());
        otpVerificationForm.setOtpCode(otp);
         ConnectionRetro.verifyOTP(new RegisterDelegate() {
                                     @Override
                                     public void onRegisterSuccess(boolean isError, RegisterResult registerResult) {
                                         if(getActivity() == null){
                                             return;
                                         }
                                         UserPreferences.setLoginType(getActivity(), RegisterType.PHONE.getType());
                                         UserPreferences.setPhoneNo(getActivity(),mRegisterResult.getPhoneNumber());
                                         getProfile(true);
                                     }

                                     @Override
                                     public void onMaintenance() {
                                         try {
                                             ScreenUtils.dismissLoader(81);
                                             MaintenancePopup popup = MaintenancePopup.newInstance(getActivity());
                                             if (!popup.isShowing()) {
                                                 popup.show();
                                             }
                                         } catch (Exception e) {
                                             e.printStackTrace();
                                         }
                                     }

                                     @Override
                                     public void onRegisterGeneralFailure(String errorMessage) {
                                         ScreenUtils.dismissLoader(84);
                                         showFailureMsg(errorMessage);
                                         mRegisterResult.setFailedCount(mRegisterResult.getFailedCount()+1);
                                         checkForFailedMessage();
                                     }

                                     @Override
                                     public void onRegisterFailure(ErrorMessage errorMessageObject, String errorMessage) {
                                         ScreenUtils.dismissLoader(85);
                                         String errorToBeShown = getString(R.string.connection_error_try);
                                         if (errorMessageObject != null && errorMessageObject.getError() != null && errorMessageObject.getError().length() > 0) {
                                             errorToBeShown = errorMessageObject.getError();
                                         } else if (errorMessage != null && errorMessage.length() > 0) {
                                             errorToBeShown = errorMessage;
                                         }
                                         showFailureMsg(errorToBeShown);

                                         mRegisterResult.setFailedCount(mRegisterResult.getFailedCount()+1);
                                         checkForFailedMessage();

                                     }

                                     @Override
                                     public void onRegisterParameterError() {
                                         ScreenUtils.dismissLoader(82);
                                         mRegisterResult.setFailedCount(mRegisterResult.getFailedCount()+1);
                                         checkForFailedMessage();
                                     }

                                     @Override
                                     public void onRegisterConnectionError() {
                                         if(getActivity() == null){
                                             return;
                                         }
                                         ScreenUtils.dismissLoader(83);
                                         showFailureMsg(getString(R.string.connection_error_try));
                                         mRegisterResult.setFailedCount(mRegisterResult.getFailedCount()+1);
                                         checkForFailedMessage();
                                     }

                                     @Override
                                     public void onSessionExpired() {
                                         ScreenUtils.dismissLoader(86);
                                         showFailureMsg(getString(R.string.connection_error_try));
                                         mRegisterResult.setFailedCount(mRegisterResult.getFailedCount()+1);
                                         checkForFailedMessage();
                                     }
                                 }
                , getActivity(), mRegisterResult.getGuestUuid(), otpVerificationForm);
    }

    /**
     * Verifies an email code against the stored address, with the user UUID. mEmailRegisterResult
     * is replaced by the server result before the attachment check. Success records the EMAIL
     * login type and loads the profile with isPhoneFlow true, which skips the confirmation flag.
     * Unlike the phone flow, failures here are not counted.
     */
    private void verifyEmailOTP(String otp){
        if(getActivity() == null){
            return;
        }
        ScreenUtils.showLoader(getActivity(),"Please wait...");
        OTPVerification otpVerificationForm = new OTPVerification();
        otpVerificationForm.setEmail(mEmailRegisterResult.getEmail());
        otpVerificationForm.setConfirmationCode(otp);
        ConnectionRetro.verifyEmailOTP(new RegisterDelegate() {
                                     @Override
                                     public void onRegisterSuccess(boolean isError, RegisterResult registerResult) {
                                         mEmailRegisterResult = registerResult;
                                         if(getActivity() == null){
                                             return;
                                         }
                                         UserPreferences.setLoginType(getActivity(), RegisterType.EMAIL.getType());
                                         getProfile(true);
                                     }

                                     @Override
                                     public void onMaintenance() {
                                         try {
                                             ScreenUtils.dismissLoader(81);
                                             MaintenancePopup popup = MaintenancePopup.newInstance(getActivity());
                                             if (!popup.isShowing()) {
                                                 popup.show();
                                             }
                                         } catch (Exception e) {
                                             e.printStackTrace();
                                         }
                                     }

                                     @Override
                                     public void onRegisterGeneralFailure(String errorMessage) {
                                         ScreenUtils.dismissLoader(84);
                                         showFailureMsg(errorMessage);
                                     }

                                     @Override
                                     public void onRegisterFailure(ErrorMessage errorMessageObject, String errorMessage) {
                                         ScreenUtils.dismissLoader(85);
                                         String errorToBeShown = getString(R.string.connection_error_try);
                                         if (errorMessageObject != null && errorMessageObject.getError() != null && errorMessageObject.getError().length() > 0) {
                                             errorToBeShown = errorMessageObject.getError();
                                         } else if (errorMessage != null && errorMessage.length() > 0) {
                                             errorToBeShown = errorMessage;
                                         }
                                         showFailureMsg(errorToBeShown);

                                     }

                                     @Override
                                     public void onRegisterParameterError() {
                                         ScreenUtils.dismissLoader(82);
                                     }

                                     @Override
                                     public void onRegisterConnectionError() {
                                         if(getActivity() == null){
                                             return;
                                         }
                                         ScreenUtils.dismissLoader(83);
                                         showFailureMsg(getString(R.string.connection_error_try));
                                     }

                                     @Override
                                     public void onSessionExpired() {
                                         ScreenUtils.dismissLoader(86);
                                         showFailureMsg(getString(R.string.connection_error_try));
                                     }
                                 }
                , getActivity(), mEmailRegisterResult.getUserUuid(), otpVerificationForm);
    }

    /**
     * Below the limit, the updated count is cached, so a restart within checkOldFlow's window
     * keeps it. For example, failures one and two are saved, and the third clears the fields and
     * the cache.
     */
    private void checkForFailedMessage(){
        // After three failed attempts the phone flow starts over
        if(mRegisterResult.getFailedCount()>= 3){
            implementStartOverProcess();
            clearPhoneField();
        } else {
            StayTusCacheUtils.cacheOtpVerification(mRegisterResult,getActivity());
        }
    }

    /**
     * Clears the number and the four boxes; clearing the boxes also moves focus back through the
     * box watchers. It then deletes the cached phone result so checkOldFlow will not resume it.
     */
    private void clearPhoneField(){
        binding.phoneNoEditBox.getEditBox().setText("");
        binding.otpBox1.setText("");
        binding.otpBox2.setText("");
        binding.otpBox3.setText("");
        binding.otpBox4.setText("");
        StayTusCacheUtils.deleteOtpVerification(getActivity());
    }

    private void showMessage(String title,String errorMessage){
        InformationPopup.newInstance(getActivity(), new InformationPopUpForm(title, errorMessage,
                                null, null
                        , new InformationPopUpInterface() {
                            @Override
                            public void onDismiss() {

                            }

                            @Override
                            public void onPositiveButtonClicked() {

                            }

                            @Override
                            public void onNegativeButtonClicked() {

                            }
                        }));
    }

    /**
     * Shows the shared code-entry panel. The phone prompt reads mRegisterResult, so that must be
     * set. The email prompt ends in " Change", and setClickText then turns that word into a link,
     * which is why the text is set first. With showTimer, resend is disabled and greyed for the
     * 30-second countdown; without it, resend is enabled at once and the timer reference is
     * dropped.
     */
    private void showOtpPage(boolean showTimer){
        register_form_layout.setVisibility(View.GONE);
        binding.phoneNumberInput.setVisibility(View.GONE);
        binding.phoneNumberLogin.setVisibility(View.VISIBLE);
        binding.otpInputBox.setVisibility(View.VISIBLE);
        binding.otpBox1.requestFocus();
        if(currentLoginType == phone_type) {
            binding.tvOtpSentTo.setText(getString(R.string.please_enter_code) + " " + mRegisterResult.getPhoneNumber());
            binding.tvEmailNotReceived.setVisibility(View.GONE);
        }else{
            if(mEmailRegisterResult!=null) {
                binding.tvOtpSentTo.setText(getString(R.string.please_enter_code) + " " + mEmailRegisterResult.getEmail() + " Change");
            }else{
                binding.tvOtpSentTo.setText(getString(R.string.please_enter_code) + " Change");
            }
            binding.tvEmailNotReceived.setVisibility(View.VISIBLE);
            setClickText();
        }
        binding.phoneTittleView.setText(getString(R.string.enter_otp_code));


        if(showTimer){
            binding.tvResendCode.setTextColor(Color.parseColor("#3F3E3E"));
            binding.tvResendCode.setEnabled(false);
            startTimer();
        }else{
            binding.tvResendCode.setText(" "+getString(R.string.Resend));
            binding.tvResendCode.setEnabled(true);
            binding.tvResendCode.setTextColor(Color.parseColor("#A98000"));
            cTimer = null;
        }

    }

   /**
    * Counts down 30 s with 1 s ticks and shows whole seconds by integer division, so 12999 ms
    * remaining reads "(12s)". On finish it restores the plain label, re-enables resend and clears
    * cTimer.
    */
   void startTimer(){
       cTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                binding.tvResendCode.setText(" "+getString(R.string.Resend)+" ("+millisUntilFinished / 1000+"s)");
            }
            public void onFinish() {
                binding.tvResendCode.setText(" "+getString(R.string.Resend));
                binding.tvResendCode.setEnabled(true);
                binding.tvResendCode.setTextColor(Color.parseColor("#A98000"));
                cTimer = null;
            }
        }.start();
    }


    /**
     * Cancels the countdown so its ticks stop updating views while the fragment is paused.
     */
    @Override
    public void onPause() {
       super.onPause();
       if(cTimer!=null){
           cTimer.cancel();
           cTimer = null;
       }
    }

    /**
     * Removes the keyboard listener before the view is destroyed. The content view it was added to
     * belongs to the activity and would otherwise keep calling into this fragment.
     */
    @Override
    public void onDestroyView() {
        if (keyboardRootView != null && keyboardLayoutListener != null) {
            keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
        keyboardRootView = null;
        super.onDestroyView();
    }

    /**
     * Moves focus between the code boxes after each edit: one character moves forward, and an
     * empty box moves back. Box 1 never moves back and box 4 never moves forward. For example,
     * typing "7" in box 2 focuses box 3, and clearing box 2 focuses box 1.
     */
    public class GenericTextWatcher implements TextWatcher {

        private View view;
        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // A switch over R.id values compiles only because they are constants in an application
            // module.
            switch(view.getId()) {

                case R.id.otp_box_1:
                    if (text.length() == 1)
                        binding.otpBox2.requestFocus();
                    break;
                case R.id.otp_box_2:
                    if (text.length() == 1)
                        binding.otpBox3.requestFocus();
                    else if (text.length() == 0)
                        binding.otpBox1.requestFocus();
                    break;
                case R.id.otp_box_3:
                    if (text.length() == 1)
                        binding.otpBox4.requestFocus();
                    else if (text.length() == 0)
                        binding.otpBox2.requestFocus();
                    break;
                case R.id.otp_box_4:
                    if (text.length() == 0)
                        binding.otpBox3.requestFocus();
                    break;
            }

        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Only restyles the send button: gold when the number is non-empty and valid, grey otherwise.
     */
    public class PhoneNumberTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String phoneNumber = binding.phoneNoEditBox.getPhoneNumber();
            if (!TextUtils.isEmpty(phoneNumber) && ValidationUtils.isValidPhoneNumber(phoneNumber)) {
                binding.tvSendOtp.setBackgroundResource(R.drawable.gold_button_2);
            }else{
                binding.tvSendOtp.setBackgroundResource(R.drawable.disabled_gray_button);
            }
        }
    }


    /**
     * Makes "Change" in the code prompt a link back to the email input. indexOf finds the first
     * occurrence, so an address that contains "Change" would move the link onto the address. The
     * text must already contain the word, as the email branch of showOtpPage ensures; otherwise
     * indexOf gives -1 and setSpan throws.
     */
    private void setClickText(){
        String emailTexts = binding.tvOtpSentTo.getText().toString();
        SpannableString emailSpannableString = new SpannableString(emailTexts);
        int clickFirstIndex = emailTexts.indexOf("Change");

        ClickableSpan verifyClickAbleSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
               loadEmailInputPage();
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#B99309"));
                ds.setUnderlineText(false);
            }
        };

        emailSpannableString.setSpan(verifyClickAbleSpan, clickFirstIndex,
                clickFirstIndex + "Change".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvOtpSentTo.setText(emailSpannableString);
        binding.tvOtpSentTo.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvOtpSentTo.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Shows or hides the email, phone, Google and Facebook options according to the config. A null
     * config leaves the layout's defaults, and the Twitter and WeChat rows are not changed.
     */
    public void setSignInOption(SignInConfig signInConfig){
        if(signInConfig!=null){
            if(signInConfig.getEmail()){
                binding.tvUseEmailId.setVisibility(View.VISIBLE);
            }else{
                binding.tvUseEmailId.setVisibility(View.GONE);
            }

            if(signInConfig.getPhone()){
                binding.tvUseMobile.setVisibility(View.VISIBLE);
            }else{
                binding.tvUseMobile.setVisibility(View.GONE);
            }

            if(signInConfig.getGoogle()){
                binding.googleLoginRel.setVisibility(View.VISIBLE);
            }else{
                binding.googleLoginRel.setVisibility(View.GONE);
            }

            if(signInConfig.getFacebook()){
                binding.facebookLoginRel.setVisibility(View.VISIBLE);
            }else{
                binding.facebookLoginRel.setVisibility(View.GONE);
            }
        }
    }

    private void checkWebAppInitPageRequired(){

    }

    private void implementUserDontRecieveEmailProcess(){

    }
    
}
