/*
 * Shows one card, passed in as a serialized argument, as a full-screen page with a title, a
 * description, optional terms, up to four action rows (call, email, link, calendar event) and a
 * background image loaded with Picasso. The lifecycle sets the order: onAttach keeps the host
 * activity, onCreate reads the card, onCreateView inflates the layout and sizes it to the screen,
 * and onViewCreated loads the image URL prefix, looks up views, binds the card and wires
 * listeners. The card's colour is applied to the text right away and again when the image arrives.
 * A bouncing arrow hint is played on page-selection events received through EventBus between
 * onStart and onStop, and stops for good once the user scrolls down. Each resume and each
 * completed call is recorded as a tracking record holding the card id.
 */
package com.android.staytusguestapp.controllers.inAppViews.timelyTips;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.others.CustomScrollView;
import com.android.staytusguestapp.customViews.viewanimations.Techniques;
import com.android.staytusguestapp.customViews.viewanimations.YoYo;
import com.android.staytusguestapp.delegates.general.AnimateArrowDelegate;
import com.android.staytusguestapp.enums.ActionType;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.CropType;
import com.android.staytusguestapp.events.TTPageChangedEvent;
import com.android.staytusguestapp.models.bind.Action;
import com.android.staytusguestapp.models.bind.FeedsCard;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.screensUtils.CropTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TimelyTipFragment extends Fragment implements View.OnClickListener, AnimateArrowDelegate {

    /**
     * Action targets filled in by bindViews from the card's actions and read later by the matching
     * do*Action method when an icon is tapped.
     */
    private String url;
    private String phoneNumber;
    private String emailAddress;
    private Calendar eventDate;
    private String eventName;
    /**
     * Only stopAnimation changes this; once it is false, neither onPageSelected nor animate plays
     * the bounce again for this instance.
     */
    boolean shouldAnimateArrow = true;

    private FeedsCard timelyTip;
    private View inflatedView;

    private TextView timely_tip_title;
    private TextView timely_tip_subtitle;
    private TextView terms_text;
    private RelativeLayout on_screen_timely_tip;

    private RelativeLayout call_action;
    private RelativeLayout email_action;
    private RelativeLayout url_action;
    private RelativeLayout event_action;
    private RelativeLayout card_desc_layout;
    private TextView timely_tip_call_text;
    private TextView timely_tip_email_text;
    private TextView timely_tip_url_text;
    private TextView timely_tip_event_text;
    private ImageView timely_tip_call_icon;
    private ImageView timely_tip_email_icon;
    private ImageView timely_tip_url_icon;
    private ImageView timely_tip_event_icon;
    private ImageView timely_tip_background;
    private RelativeLayout timely_tip_container;
    private LinearLayout terms_and_actions;
    private AppCompatImageView showMoreImageView;


    /**
     * Divider whose top margin is set by updateLayout and whose background takes the card's text
     * colour.
     */
    private View seperator;

    private CustomScrollView mainScroll;
    /**
     * Prepended to the card's image path to build the full Picasso load URL.
     */
    private String imagesUrlPrefix;
    /**
     * Last colour applied by changeFontColor, exposed through getTextColor; it is white when there
     * is no card or the card colour cannot be parsed.
     */
    private int textColor;

    /**
     * Set only in onAttach when the context is a BaseActivity; sizing, binding, click handling and
     * tracking all dereference it.
     */
    private BaseActivity hostActivity;


    /**
     * The arguments bundle must be present and hold the card under the "Timely_tips" key; the
     * bundle is read without a null check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        timelyTip = (FeedsCard) args.getSerializable("Timely_tips");
    }

    public FeedsCard getTimelyTip() {
        return timelyTip;
    }

    /**
     * Must run before initScrollListener, bindViews and setOnClickListeners, since those use the
     * fields assigned here.
     */
    private void findViews(View view) {
        timely_tip_container = view.findViewById(R.id.timely_tip_container);
        showMoreImageView = view.findViewById(R.id.showMoreImageView);
        mainScroll = view.findViewById(R.id.mainScroll);
        timely_tip_background = view.findViewById(R.id.timely_tip_background);
        timely_tip_title = view.findViewById(R.id.timely_tip_title);

        timely_tip_subtitle = view.findViewById(R.id.timely_tip_subtitle);
        on_screen_timely_tip = view.findViewById(R.id.on_screen_timely_tip);
        seperator = view.findViewById(R.id.separator_buttons);

        terms_and_actions = view.findViewById(R.id.timely_tip_terms_and_actions);
        terms_text = view.findViewById(R.id.terms_text);
        call_action = view.findViewById(R.id.call_action);
        timely_tip_call_icon = view.findViewById(R.id.call_icon);
        timely_tip_call_text = view.findViewById(R.id.call_text);
        email_action = view.findViewById(R.id.email_action);
        timely_tip_email_icon = view.findViewById(R.id.email_icon);
        timely_tip_email_text = view.findViewById(R.id.email_text);
        url_action = view.findViewById(R.id.url_action);
        timely_tip_url_icon = view.findViewById(R.id.url_icon);
        timely_tip_url_text = view.findViewById(R.id.url_text);
        event_action = view.findViewById(R.id.event_action);
        timely_tip_event_icon = view.findViewById(R.id.event_icon);
        timely_tip_event_text = view.findViewById(R.id.event_text);
        card_desc_layout = view.findViewById(R.id.card_desc_layout);

        // Lets long titles wrap onto several lines instead of being cut to one.
        timely_tip_title.setSingleLine(false);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflatedView = inflater.inflate(R.layout.fragment_timely_tip, container, false);
        // Runs before findViews, so fixDetailsHeight looks up its container itself from the
        // inflated view.
        fixDetailsHeight();
        return inflatedView;
    }

    /**
     * The content height is the host's screen height minus the status bar dimension, e.g. 1920 -
     * 72 = 1848 px. The params object is changed in place without calling setLayoutParams, which
     * works here because the view has not been laid out yet.
     */
    private void fixDetailsHeight() {
        on_screen_timely_tip = inflatedView.findViewById(R.id.on_screen_timely_tip);
        int height = hostActivity.getScreenHeight();
        ViewGroup.LayoutParams layoutParams = on_screen_timely_tip.getLayoutParams();
        layoutParams.height = (int) (height - getResources().getDimension(R.dimen.status_bar_height));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Loads the image prefix first so bindViews can build the image URL.
        initialize();
        findViews(inflatedView);
        initScrollListener();
        bindViews();
        setOnClickListeners();
    }

    public int getTextColor() {
        return textColor;
    }


    /**
     * Only downward scrolling matters: the user has found the content below, so the arrow hint is
     * hidden for good.
     */
    private void initScrollListener() {
        mainScroll.setOnCustomScrollViewListener(new CustomScrollView.OnCustomScrollViewListener() {

            @Override
            public void onScrollChangedUp() {

            }

            @Override
            public void onScrollChanged() {

            }

            @Override
            public void onScrollChangedDown() {
                stopAnimation();

            }
        });
    }

    /**
     * Clears any running bounce and hides the arrow; with the flag false, later page events will
     * not bring it back.
     */
    private void stopAnimation() {
        shouldAnimateArrow = false;
        showMoreImageView.clearAnimation();
        showMoreImageView.setVisibility(View.GONE);
    }

    private void initialize() {
        loadImagesUrlPrefixFromCache();
    }

    /**
     * Only the four icons start actions; the inflated view and this listener are also handed to
     * the host, and any click on a view other than the icons falls to the tab toggle in onClick.
     */
    private void setOnClickListeners() {
        timely_tip_call_icon.setOnClickListener(this);
        timely_tip_email_icon.setOnClickListener(this);
        timely_tip_url_icon.setOnClickListener(this);
        timely_tip_event_icon.setOnClickListener(this);
        hostActivity.setOtherOnClickListeners(inflatedView, this);
    }

    private void loadImagesUrlPrefixFromCache() {
        imagesUrlPrefix = StayTusCacheUtils.getImagesUrLPrefix(hostActivity);
    }


    private void bindViews() {
        // Nothing is bound when the argument held no card, leaving the layout's defaults.
        if (timelyTip != null) {

            timely_tip_title.setText(fixNewlines(timelyTip.getTitle()));
            timely_tip_subtitle.setText(fixNewlines(timelyTip.getDescription()));
            updateLayout(timelyTip.getPosition());
            // Becomes false if the card has non-empty terms or at least one action; it decides
            // whether the terms/actions panel and the arrow show.
            Boolean hideActions = true;
            if (timelyTip.getTerms() != null && !timelyTip.getTerms().isEmpty()) {
                terms_text.setText(fixNewlines(timelyTip.getTerms()));
                hideActions = false;
            }

            // The action list is used without a null check, so the card is expected to carry a
            // list, possibly empty.
            ArrayList<Action> actions = timelyTip.getActions();
            if (actions.size() > 0) {
                hideActions = false;
            }

            // Each known action type fills and shows its own row. If two actions share a type, the
            // later one overwrites the text and data of the earlier, and unknown types are
            // skipped.
            for (int i = 0; i < actions.size(); i++) {
                Action action = actions.get(i);
                if (action.getType() == ActionType.callPhoneNumber.getType()) {
                    timely_tip_call_text.setText(action.getTitle());
                    phoneNumber = action.getData();
                    call_action.setVisibility(View.VISIBLE);
                } else if (action.getType() == ActionType.sendEmail.getType()) {
                    timely_tip_email_text.setText(action.getTitle());
                    emailAddress = action.getData();
                    email_action.setVisibility(View.VISIBLE);
                } else if (action.getType() == ActionType.openUrl.getType()) {
                    timely_tip_url_text.setText(action.getTitle());
                    url = action.getData();
                    url_action.setVisibility(View.VISIBLE);
                } else if (action.getType() == ActionType.createEvent.getType()) {
                    timely_tip_event_text.setText(action.getTitle());

                    // Expects an ISO-style timestamp with a numeric zone offset such as +0000. On
                    // a parse failure result stays null and the event time falls back to the
                    // current moment.
                    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
                    String string = action.getData();
                    Date result = null;
                    try {
                        result = dateformat.parse(string);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    eventDate = Calendar.getInstance();
                    if (result != null)
                        eventDate.setTime(result);
                    eventName = action.getTitle();
                    event_action.setVisibility(View.VISIBLE);
                }
            }

            if (hideActions) {
                terms_and_actions.setVisibility(View.GONE);
            } else {
                terms_and_actions.setVisibility(View.VISIBLE);
            }
            // The arrow only shows when there is terms or action content below to scroll to.
            validateArrowAvailability(hideActions);

            int screenHeight = hostActivity.getScreenHeight();
            // Falls back to the app-wide screen height when the host has not measured one yet.
            if (screenHeight == 0) {
                screenHeight = AppUtils.getScreenHeight();
            }

            // Position 1 crops keeping the top of the image; every other position keeps the
            // bottom.
            CropType position = CropType.BOTTOM;

            if (timelyTip.getPosition() == 1) {
                position = CropType.TOP;
            }


            RequestOptions options =
                    new RequestOptions()
                            .skipMemoryCache(false)
                            .timeout(6000)
                            .onlyRetrieveFromCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .transform(new CropTransformation(getResources().getDisplayMetrics().widthPixels,
                                    (int) Math.floor(getResources().getDisplayMetrics().widthPixels * ScreenUtils.getScreenAspectRatio(hostActivity, screenHeight)), position));
            Log.d("MAS", "image url:" + imagesUrlPrefix + timelyTip.getImage());

            // The target puts the decoded bitmap on the background view and reapplies the text
            // colour once the image is in place; failures leave the background unchanged.
            Target picassoTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Log.d("MAS", "picasso onBitmapLoaded");
                    timely_tip_background.setImageBitmap(bitmap);
                    changeFontColor();
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.d("MAS", "picasso onBitmapFailed");
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    Log.d("MAS", "picasso placeHolderDrawable");

                }
            };


            int width = getResources().getDisplayMetrics().widthPixels;
            // Height is the screen width times the aspect ratio, floored; e.g. 1080 px × 1.6 gives
            // 1728 px.
            int height = (int) Math.floor(getResources().getDisplayMetrics().widthPixels * ScreenUtils.getScreenAspectRatio(hostActivity, screenHeight));

            // Resize and center-crop only with two positive sizes; otherwise the image is loaded
            // at its own size.
            if (width > 0 && height > 0)
                Picasso.get().
                        load(imagesUrlPrefix + timelyTip.getImage())
                        .resize(width, height)
                        .centerCrop()
                        .into(picassoTarget);
            else {
                Picasso.get().
                        load(imagesUrlPrefix + timelyTip.getImage())
                        .into(picassoTarget);
            }
            // Applied now as well, so the text takes the card colour even while the image is still
            // loading or if it fails.
            changeFontColor();
            // Keep a strong reference to the target so Picasso does not lose it
            timely_tip_background.setTag(picassoTarget);


        }
    }


    /**
     * Looks up the platform's status bar dimension by name; returns 0 when the resource id is not
     * found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Hidden when there is nothing below the description, visible otherwise.
     */
    private void validateArrowAvailability(Boolean hideActions) {
        if (hideActions) {
            showMoreImageView.setVisibility(View.GONE);
        } else {
            showMoreImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns literal backslash-n pairs in the card text into real line breaks, so "Line1\\nLine2"
     * shows on two lines.
     */
    private String fixNewlines(String orig) {
        return orig.replace("\\n", "\n");
    }

    /**
     * Returns the default display's height in pixels, read from its current metrics.
     */
    private static int getScreenResolution(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return height;
    }

    /**
     * Position 2 pins the description block to the parent bottom with a 90 dp bottom margin. Any
     * other position moves the separator instead, using a top margin from calculateTop.
     */
    private void updateLayout(int position) {

        RelativeLayout.LayoutParams layoutParams;
        if (position == 2) {
            layoutParams =
                    (RelativeLayout.LayoutParams) card_desc_layout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            DisplayMetrics metrics = card_desc_layout.getResources().getDisplayMetrics();
            int bottom = convertDpToPx(90, metrics);

            int left = convertDpToPx(0, metrics);
            int top = convertDpToPx(0, metrics);
            int right = convertDpToPx(0, metrics);

            layoutParams.setMargins(left, top, right, bottom);
            card_desc_layout.setLayoutParams(layoutParams);


        } else {

            DisplayMetrics metrics = seperator.getResources().getDisplayMetrics();
            int top = convertDpToPx(calculateTop(position), metrics);

            // For position 1 the top margin becomes half the screen height minus the bottom bar
            // height, e.g. 1920 / 2 - 168 = 792 px, replacing the dp value.
            if (position == 1) {
                int height = getScreenResolution(getActivity());
                top = (int) ((height / 2) - (getResources().getDimension(R.dimen.bottom_bar_height_new)));
            }

            Log.d("MAS", "updateLayout:" + getScreenResolution(getActivity()) / 2 + ":" + top);

            // New params are built from a copy of the current margins, so the separator keeps only
            // CENTER_HORIZONTAL as its relative rule.
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(seperator.getLayoutParams());
            int bottom = convertDpToPx(0, metrics);
            int left = convertDpToPx(0, metrics);

            int right = convertDpToPx(0, metrics);

            margin.setMargins(left, top, right, bottom);
            layoutParams = new RelativeLayout.LayoutParams(margin);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            seperator.setLayoutParams(layoutParams);
        }


    }

    /**
     * Converts density-independent pixels to rounded pixels, e.g. 90 dp at density 3.0 gives 270
     * px.
     */
    private int convertDpToPx(int dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    private void changeFontColor() {
        if (timelyTip != null) {
            int colour;
            // Any parsing exception, such as a null or malformed colour string, falls back to
            // white.
            try {
                colour = Color.parseColor(timelyTip.getColor());

            } catch (Exception e) {
                colour = Color.parseColor("#ffffff");
            }
            timely_tip_title.setTextColor(colour);
            timely_tip_subtitle.setTextColor(colour);
            seperator.setBackgroundColor(colour);
            textColor = colour;
        } else {
            textColor = Color.parseColor("#ffffff");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Other contexts leave hostActivity null, and the methods that use it would then fail.
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onClick(View view) {

        // Views are matched by identity, so only the exact icon instances found in findViews start
        // actions.
        if (view == timely_tip_call_icon) {
            doCallAction();
        } else if (view == timely_tip_email_icon) {
            doEmailAction();
        } else if (view == timely_tip_url_icon) {
            doUrlAction();
        } else if (view == timely_tip_event_icon) {
            doEventAction();
        } else {
            // Every other view registered with this listener toggles the host's tabs.
            hostActivity.toggleTabs();
        }

    }

    /**
     * Builds a record holding the card id and the current time, then passes it to the shared
     * tracking list.
     */
    private void addToTrackingList(AppTrackingAction appTrackingAction) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cardId", timelyTip.getCardId());
        AppTrackingRecord appTrackingRecord = new AppTrackingRecord(appTrackingAction, jsonObject, Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord, hostActivity);
    }


    /**
     * Opens the system calendar insert screen prefilled with the action's title and start time;
     * any failure, such as no calendar app, is only logged.
     */
    private void doEventAction() {
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setData(CalendarContract.Events.CONTENT_URI);
            intent.putExtra(CalendarContract.Events.TITLE, eventName);
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventDate.getTimeInMillis());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the stored link with any app that can view it; a missing handler or bad URI is only
     * logged.
     */
    private void doUrlAction() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            hostActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The recipient comes from the email action; the subject and body are fixed texts. A chooser
     * lists the mail apps, and a toast is shown if none is installed.
     */
    private void doEmailAction() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Important message from a Staytus guest");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Guest Services,\n\n [write your question or request here]");

        try {
            hostActivity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(hostActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The host performs the call; the call is only tracked when the host invokes onCall.
     */
    private void doCallAction() {
        hostActivity.doCallAction(phoneNumber, new BaseActivity.CallHandler() {
            @Override
            public void onCall() {
                addToTrackingList(AppTrackingAction.callCTA);
            }
        });

    }


    /**
     * Records a view each time the page resumes, so returning to it logs another view.
     */
    @Override
    public void onResume() {
        super.onResume();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cardId", timelyTip.getCardId());
        AppTrackingRecord appTrackingRecord = new AppTrackingRecord(AppTrackingAction.viewedTip, jsonObject, Calendar.getInstance());
        AppUtils.addToTrackingList(appTrackingRecord, hostActivity);
    }


    /**
     * Every registered tip fragment receives this event, so getUserVisibleHint limits the bounce
     * to the page on screen. The Handler uses the looper of the thread that delivers the event; if
     * that thread has none, the exception is logged and nothing plays.
     */
    @Subscribe
    public void onPageSelected(TTPageChangedEvent event) {
        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Waits 700 ms, then bounces for 1000 ms repeated twice, as long as the arrow
                    // is still shown and scrolling has not stopped the hint.
                    if (showMoreImageView != null && showMoreImageView.getVisibility() != View.GONE && shouldAnimateArrow && getUserVisibleHint()) {
                        YoYo.with(Techniques.Bounce).interpolate(new AccelerateDecelerateInterpolator()).duration(1000).repeat(2).playOn(showMoreImageView);
                    }
                }
            }, 700);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Registration is paired with the unregister in onStop, so page events are only received while
     * the fragment is started; errors such as a double registration are logged.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Errors from unregistering, such as when registration had failed, are only logged.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void animate(int dura) {
        if (showMoreImageView != null && showMoreImageView.getVisibility() != View.GONE && shouldAnimateArrow) {
            YoYo.with(Techniques.Bounce).interpolate(new AccelerateDecelerateInterpolator()).duration(1000).repeat(2).delay(500).playOn(showMoreImageView);
        }
    }


    public int getCardId() {
        return timelyTip.getCardId();
    }

    /**
     * Returns the container whose height fixDetailsHeight set to fill the screen.
     */
    public View getScreenTimelyTips() {
        return on_screen_timely_tip;
    }


    /**
     * Top margin in dp for the separator: 40 for position 0, 350 for position 2, and 200 for any
     * other value.
     */
    private int calculateTop(int position) {
        if (position == 0) return 40;
        else if (position == 2) return 350;
        return 200;
    }
}
