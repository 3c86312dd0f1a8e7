/*
 * Shows one privilege card as a full-screen page and handles everything the guest can do on it.
 * The card object and a position are read from the arguments. The layout is then bound from the
 * card: validity state, terms, action buttons, and a background image sized to the screen with
 * text tinted in the card's colour. Taps on like keep cached uid and card-id lists, write tracking
 * records and schedule local reminders. Taps on redeem open a PIN screen on the host activity; a
 * correct PIN triggers a network call, and its success updates caches, points and the layout. The
 * lifecycle order matters: onAttach stores the host, onCreate reads the arguments, onCreateView
 * inflates and sizes the page, onViewCreated binds it, and onStart/onStop subscribe to page-change
 * events.
 */
package com.android.staytusguestapp.controllers.inAppViews.privileges;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.connection.ConnectionRetro;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.customViews.others.CustomScrollView;
import com.android.staytusguestapp.customViews.popups.InformationPopup;
import com.android.staytusguestapp.customViews.popups.MaintenancePopup;
import com.android.staytusguestapp.customViews.popups.ToastDialog;
import com.android.staytusguestapp.customViews.viewanimations.Techniques;
import com.android.staytusguestapp.customViews.viewanimations.YoYo;
import com.android.staytusguestapp.delegates.network.RedeemDelegate;
import com.android.staytusguestapp.delegates.ui.RedeemInterface;
import com.android.staytusguestapp.enums.ActionType;
import com.android.staytusguestapp.enums.AppTrackingAction;
import com.android.staytusguestapp.enums.CropType;
import com.android.staytusguestapp.enums.PrivilegeValidity;
import com.android.staytusguestapp.events.PrivilegesPageChangedEvent;
import com.android.staytusguestapp.models.bind.Action;
import com.android.staytusguestapp.models.bind.FeedsCard;
import com.android.staytusguestapp.models.bind.RedeemedCardList;
import com.android.staytusguestapp.models.otherModels.ErrorMessage;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;
import com.android.staytusguestapp.models.register.Points;
import com.android.staytusguestapp.models.syncronize.AppTrackingRecord;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils;
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences;
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils;
import com.android.staytusguestapp.utils.notificaitonUtils.NotificationPublisher;
import com.android.staytusguestapp.utils.screensUtils.PrivilegesInfinitPagerAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This is the containing Fragment of the privilege cards in the privileges tab.
 */
public class PrivilegeFragment extends Fragment implements View.OnClickListener {

    /**
     * Guards the PIN screen so it is closed only once. doRedeem resets it to false before opening
     * the screen. The correct-PIN path and onPopupDismissed each set it to true, and whichever
     * runs first is the one that navigates back.
     */
    boolean removed = false;

    /*General variables*/

    // host activity and the inflated root view.
    private BaseActivity hostActivity;
    /**
     * Root view created in onCreateView; fixDetailsHeight, findViews and setOnClickListeners all
     * depend on it being set first.
     */
    private View inflatedView;

    /*Main object containing all the needed information*/

    // used for receiving the current card, with the data.
    private FeedsCard privilege;
    /**
     * Page position read from the "Position" argument; the separator margin in bindViews is taken
     * from the card's own getPosition instead.
     */
    private Integer myPosition;


    /*Controlling redeem on this privilege*/

    // not redeemable if the voucher is not live for now.
    private boolean isRedeemDisabled = false;

    /*Views references for layout initialization*/

    // scroll view container to all the information on top of the background image.
    private CustomScrollView mainScroll;
    // main layout on the middle of the screen, containing the information box.
    private ConstraintLayout on_screen_privilege;
    // to show/hide the arrow animation when changing pages with views pagerAdapter.
    private AppCompatImageView showMoreImageView;



    // privilege background layout for loading the background image.
    private ImageView privilege_background;
    // privilege title and privilege subtitle for initializing the description of the card with right view.
    private TextView privilege_title;
    private TextView privilege_subtitle;
    // privilege validity for referencing the time of validity of the card (on bottom under description).
    private TextView privilege_validity;

    // the rest of the views for reference the layout.

    private RelativeLayout privilege_like;
    private ImageView privilege_like_icon;
    private TextView privilege_like_text;

    private RelativeLayout privilege_redeem;
    private ImageView privilege_redeem_icon;
    private TextView privilege_redeem_text;

    /**
     * Shown by default in bindViews, and hidden for the REDEEMED state and after a successful
     * redeem.
     */
    private TextView privilege_redeem_message;

    /**
     * Its top margin is set per position in updateLayout, and its background is tinted in
     * changeFontColor.
     */
    private View separator;

    /**
     * Row holding the like and redeem buttons. It is hidden for expired or redeemed cards and
     * while sharing.
     */
    private LinearLayout like_redeem;

    /**
     * Box that replaces the like/redeem row when the card is expired or redeemed.
     */
    private RelativeLayout validity_box;
    private ImageView validity_box_image;
    private TextView validity_intro;
    private TextView validity_text;

    /**
     * Bottom section that bindViews hides when the card has neither terms nor actions.
     */
    private LinearLayout terms_and_actions;
    private TextView terms_text;

    /**
     * Each action row stays hidden unless bindViews finds an action of its type; the matching data
     * goes into phoneNumber, emailAddress, url or eventName.
     */
    private RelativeLayout call_action;
    private ImageView privilege_call_icon;
    private TextView privilege_call_text;

    private RelativeLayout chat_action;
    private ImageView privilege_chat_icon;
    private TextView privilege_chat_text;

    private RelativeLayout email_action;
    private ImageView privilege_email_icon;
    private TextView privilege_email_text;

    private RelativeLayout url_action;
    private ImageView privilege_url_icon;
    private TextView privilege_url_text;

    private RelativeLayout event_action;
    private ImageView privilege_event_icon;
    private TextView privilege_event_text;

    /*Variables for creation of the views and other configs*/

    // URL prefix for the URL image to load.
    private String imagesUrlPrefix;
    // integer describing the color of text to be applied to the fonts after the image is loaded.
    private int textColor;

    /*Variables for hiding and showing views when sharing*/

    int likeRedeemViewVisibility;
    /**
     * Visibilities saved by hideBeforeShare so that showAfterShare restores the exact previous
     * state instead of forcing VISIBLE; both start at 0, which equals View.VISIBLE.
     */
    int showMoreImageViewVisibility;

    // reference for knowing if the card is liked or not, to initialize and use when pressed the like button.
    private boolean liked;
    // reference for the redeemed state.
    private boolean redeemed;

    // the uri of the card that when clicked is to be opened in a different activity.
    private String url;
    // the phone number of the Staytus hotel to call when the action call is to be performed.
    private String phoneNumber;
    // the email address of the Staytus hotel for the Staytus team to email.
    private String emailAddress;
    // the name of the event to be added in the calendar, if any.
    private String eventName;

    // whether the show-more arrow should still be animated.
    boolean shouldAnimateArrow = true;

    PrivilegesInfinitPagerAdapter pagerAdapterInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requires arguments carrying a serializable "Privilege" card. getInt returns 0 if
        // "Position" is absent.
        super.onCreate(savedInstanceState);
        privilege = (FeedsCard) getArguments().getSerializable("Privilege");
        myPosition = getArguments().getInt("Position");
    }

    // get a reference to this privilege data (bound to a card).
    public FeedsCard getPrivilege() {
        // Returns the same card instance the fragment binds, so changes such as setRedeemed(true)
        // after a redeem are visible to callers.
        return this.privilege;
    }

    // find views for the current layout of the card.
    private void findViews(View inflatedView) {
        // Must run after onCreateView has set inflatedView. Every view used later by binding,
        // colouring and click handling is looked up here.
        showMoreImageView = (AppCompatImageView) inflatedView.findViewById(R.id.showMoreImageView);
        mainScroll = (CustomScrollView) inflatedView.findViewById(R.id.mainScroll);

        privilege_background = (ImageView) inflatedView.findViewById(R.id.privilege_background);
        privilege_title = (TextView) inflatedView.findViewById(R.id.privilege_title);
        privilege_subtitle = (TextView) inflatedView.findViewById(R.id.privilege_subtitle);
        privilege_validity = (TextView) inflatedView.findViewById(R.id.privilege_validity);
        on_screen_privilege = (ConstraintLayout) inflatedView.findViewById(R.id.on_screen_privilege);

        privilege_like = (RelativeLayout) inflatedView.findViewById(R.id.privilege_like);
        privilege_like_icon = (ImageView) inflatedView.findViewById(R.id.privilege_like_icon);
        privilege_like_text = (TextView) inflatedView.findViewById(R.id.privilege_like_text);

        privilege_redeem = (RelativeLayout) inflatedView.findViewById(R.id.privilege_redeem);
        privilege_redeem_icon = (ImageView) inflatedView.findViewById(R.id.privilege_redeem_icon);
        privilege_redeem_text = (TextView) inflatedView.findViewById(R.id.privilege_redeem_text);

        privilege_redeem_message = (TextView) inflatedView.findViewById(R.id.privilege_redeem_message);

        separator = inflatedView.findViewById(R.id.separator_buttons);

        like_redeem = (LinearLayout) inflatedView.findViewById(R.id.like_reedem);

        validity_box = (RelativeLayout) inflatedView.findViewById(R.id.validity_box);
        validity_box_image = (ImageView) inflatedView.findViewById(R.id.validity_box_image);
        validity_intro = (TextView) inflatedView.findViewById(R.id.validity_intro);
        validity_text = (TextView) inflatedView.findViewById(R.id.validity_text);

        terms_and_actions = (LinearLayout) inflatedView.findViewById(R.id.terms_and_actions);
        terms_text = (TextView) inflatedView.findViewById(R.id.terms_text);

        call_action = (RelativeLayout) inflatedView.findViewById(R.id.call_action);
        privilege_call_icon = (ImageView) inflatedView.findViewById(R.id.call_icon);
        privilege_call_text = (TextView) inflatedView.findViewById(R.id.call_text);

        chat_action = (RelativeLayout) inflatedView.findViewById(R.id.chat_action);
        privilege_chat_icon = (ImageView) inflatedView.findViewById(R.id.chat_icon);
        privilege_chat_text = (TextView) inflatedView.findViewById(R.id.chat_text);

        email_action = (RelativeLayout) inflatedView.findViewById(R.id.email_action);
        privilege_email_icon = (ImageView) inflatedView.findViewById(R.id.email_icon);
        privilege_email_text = (TextView) inflatedView.findViewById(R.id.email_text);

        url_action = (RelativeLayout) inflatedView.findViewById(R.id.url_action);
        privilege_url_icon = (ImageView) inflatedView.findViewById(R.id.url_icon);
        privilege_url_text = (TextView) inflatedView.findViewById(R.id.url_text);

        event_action = (RelativeLayout) inflatedView.findViewById(R.id.event_action);
        privilege_event_icon = (ImageView) inflatedView.findViewById(R.id.event_icon);
        privilege_event_text = (TextView) inflatedView.findViewById(R.id.event_text);



        privilege_title.setSingleLine(false); // enable multiline title text.

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        inflatedView = inflater.inflate(R.layout.fragment_privilege, container, false);
        // Runs before findViews, which is why fixDetailsHeight looks up on_screen_privilege on its
        // own.
        fixDetailsHeight();
        return inflatedView;
    }

    /**
     * Makes the details box exactly one screen tall minus the status bar. For example, a screen
     * height of 1920 px and a 72 px status bar dimension give 1848 px. This relies on onAttach
     * having stored a BaseActivity host.
     */
    private void fixDetailsHeight() {
        on_screen_privilege = (ConstraintLayout) inflatedView.findViewById(R.id.on_screen_privilege);
        on_screen_privilege.getLayoutParams().height = (int) (hostActivity.getScreenHeight()-getResources().getDimension(R.dimen.status_bar_height));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initialize only reads caches and sets liked, which bindViews later uses to colour the
        // like button. findViews must come before initScrollListener and bindViews, because both
        // use the view fields.
        initialize();
        findViews(inflatedView);

        initScrollListener();

        // bind views.
        bindViews();

        setOnClickListeners();
    }

    // initialize variables and settings.
    private void initialize() {
        // load URL prefix for images
        loadImagesUrlPrefixFromCache();

        // check whether current privilege card is liked or not.
        ArrayList<String> list = StayTusCacheUtils.getLikedPrivilegesList();
        // A missing cached list counts as empty, so the card starts as not liked.
        if (list == null) list = new ArrayList<>();

        // Any exception here, such as a card without a voucher, is logged, and liked keeps its
        // default of false.
        try {
            this.liked = list.contains(this.privilege.getVoucher().getUid());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // reference for redeeming or not.
        this.redeemed = false;

    }

    /**
     * Call, email, URL and event respond only through their icons. Chat responds on its icon, text
     * and container, and like and redeem on their containers. The title, the root and any other
     * view onClick does not match fall through to toggling the tabs.
     */
    private void setOnClickListeners() {
        // on click listeners for the actions buttons.
        privilege_call_icon.setOnClickListener(this);
        privilege_email_icon.setOnClickListener(this);
        privilege_url_icon.setOnClickListener(this);
        privilege_event_icon.setOnClickListener(this);

        privilege_chat_icon.setOnClickListener(this);
        privilege_chat_text.setOnClickListener(this);
        chat_action.setOnClickListener(this);

        // on click listeners for like and redeem buttons.
        privilege_like.setOnClickListener(this);
        privilege_redeem.setOnClickListener(this);

        // clicking the title toggles the tabs.
        privilege_title.setOnClickListener(this);

        // clicking the root view toggles the tabs.
        inflatedView.setOnClickListener(this);

        hostActivity.setOtherOnClickListeners(inflatedView, this);
    }

    private void initScrollListener() {
        // Only a downward scroll reacts. It stops and hides the show-more arrow for the rest of
        // this fragment's life.
        mainScroll.setOnCustomScrollViewListener(new CustomScrollView.OnCustomScrollViewListener() {
            @Override
            public void onScrollChangedUp() {
            }

            @Override
            public void onScrollChangedDown() {
                stopAnimation();
            }

            @Override
            public void onScrollChanged() {
            }
        });
    }

    /**
     * Clearing shouldAnimateArrow and setting GONE both stop later page-selected events from
     * bouncing the arrow; the GONE check in onPageSelected returns first.
     */
    private void stopAnimation() {
        shouldAnimateArrow = false;
        showMoreImageView.clearAnimation();
        showMoreImageView.setVisibility(View.GONE);
    }

    // load URL prefix for images from cache.
    private void loadImagesUrlPrefixFromCache() {
        // Needs hostActivity, so it only works after onAttach.
        this.imagesUrlPrefix = StayTusCacheUtils.getImagesUrLPrefix(hostActivity);
    }

    // bind others views (not referenced before).
    private void bindViews() {
        // With no card, nothing is bound and the layout keeps its XML defaults.
        if (this.privilege != null) {
            // title and sub title text.
            // set description of card.

            privilege_title.setText(fixNewlines(this.privilege.getTitle()));
            // fixNewlines turns escaped "\n" text from the card into real line breaks.
            privilege_subtitle.setText(fixNewlines(this.privilege.getDescription()));

            // show the redeem message by default.
            privilege_redeem_message.setVisibility(View.VISIBLE);

            // The validity is evaluated against the current time. updateLayout may set
            // isRedeemDisabled, and changeFontColor, called further down, reads that flag to dim
            // the redeem button, so this must run first.
            if (this.privilege.getVoucher() != null) {
                PrivilegeValidity privilegeValidity = this.privilege.getVoucher().validity(Calendar.getInstance(),getActivity());
                int position = this.privilege.getPosition();
                updateLayout(privilegeValidity, position);
                privilege_validity.setText(this.privilege.getVoucher().getValidity().toUpperCase());
            }


            // check if at least one of the option is available, otherwise hide the bottom section.
            Boolean shouldToggleShowMore = true;

            // get and set terms
            if ((this.privilege.getTerms() != null) && (!this.privilege.getTerms().isEmpty())) {
                // Non-empty terms mean the bottom section has content, so it and the arrow stay
                // visible.
                terms_text.setText(fixNewlines(this.privilege.getTerms()));
                shouldToggleShowMore = false;
            }

            // get buttons for actions.
            ArrayList<Action> actions = this.privilege.getActions();
            // A null action list is treated as empty.
            if (actions == null) {
                actions = new ArrayList<>();
            }

            if (actions.size() > 0) {
                shouldToggleShowMore = false;
                // Each action shows its own row. If two actions share a type, the later one
                // overwrites the text and data of the earlier one. Unknown types are ignored.
                for (int i = 0; i < actions.size(); i++) {
                    Action action = actions.get(i);

                    if (action.getType() == ActionType.callPhoneNumber.getType()) { // call action.
                        privilege_call_text.setText(action.getTitle());
                        this.phoneNumber = action.getData();
                        call_action.setVisibility(View.VISIBLE);
                    } else if (action.getType() == ActionType.sendEmail.getType()) { // email action.
                        privilege_email_text.setText(action.getTitle());
                        this.emailAddress = action.getData();
                        email_action.setVisibility(View.VISIBLE);
                    } else if (action.getType() == ActionType.openUrl.getType()) { // url action.
                        privilege_url_text.setText(action.getTitle());
                        this.url = action.getData();
                        url_action.setVisibility(View.VISIBLE);
                    } else if (action.getType() == ActionType.createEvent.getType()) { // event action.
                        privilege_event_text.setText(action.getTitle());
                        this.eventName = action.getData();
                        event_action.setVisibility(View.VISIBLE);
                    } else if (action.getType() == ActionType.chat.getType()) { // chat action.
                        privilege_chat_text.setText(action.getTitle());
                        // Chat keeps no action data; doChatAction builds its message from the card
                        // content instead.
                        chat_action.setVisibility(View.VISIBLE);
                    }
                }
            }

            // True only when the card has neither terms nor actions, in which case both the bottom
            // section and the arrow are hidden.
            if (shouldToggleShowMore) {
                terms_and_actions.setVisibility(View.GONE);
            } else {
                terms_and_actions.setVisibility(View.VISIBLE);
            }

            validateArrowAvailability(shouldToggleShowMore);

            // load the background image sized to the screen.
            int screenHeight = hostActivity.getScreenHeight();
            // Falls back to the app-wide screen height when the host reports 0.
            if (screenHeight == 0) screenHeight = AppUtils.getScreenHeight();
            CropType bottomType = CropType.BOTTOM;
            if (this.privilege.getPosition() == 1) {
                bottomType = CropType.TOP;
            }


            // Picasso callback target. On success it sets the bitmap and reapplies the card
            // colours; on failure it only logs, and the background keeps its layout default.
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Log.d("MAS", "picasso onBitmapLoaded");

                    privilege_background.setImageBitmap(bitmap);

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

            int destinationWidht = getResources().getDisplayMetrics().widthPixels;
            // The height is the display width scaled by the screen aspect ratio from ScreenUtils.
            // For example, a width of 1080 px and a ratio of 1.7777 give floor(1919.9) = 1919 px.
            int destinationHeight = (int) Math.floor(getResources().getDisplayMetrics().widthPixels * ScreenUtils.getScreenAspectRatio(hostActivity, screenHeight));

            // Resizes only when both target sizes are positive.
            if (destinationWidht > 0 && destinationHeight > 0) { // resize and crop the image is performance benefic.
                Picasso.get().load(imagesUrlPrefix + this.privilege.getImage()).resize(destinationWidht, destinationHeight).centerCrop().into(target);
            } else {
                Picasso.get().load(imagesUrlPrefix + this.privilege.getImage()).centerCrop().into(target);
            }

            // Applies the colours right away, so the text matches the card before the image
            // arrives; onBitmapLoaded applies them again.
            changeFontColor();

            // keep a strong reference to the target so it is not garbage collected.
            privilege_background.setTag(target);

            // change like button color.
            if (this.liked) likeThisPrivilege(false);
            else unlikeThisPrivilege();


        }


    }



    private String fixNewlines(String text) {
        // Replaces the two-character sequence backslash-n with a real newline. For example, text
        // stored as "Spa\nAccess" with a literal backslash becomes two lines.
        return text.replace("\\n", "\n");
    }

    // decide the inner layout of the layout depending on the validity of the card.
    private void updateLayout(PrivilegeValidity privilegeValidity, int position) {

        // EXPIRED and REDEEMED show the grey box in place of the like/redeem row. The four VALID_*
        // states keep the row but disable redeem. The EXPIRES_* and ALL_DAY states only hide the
        // box and leave redeem enabled. Any other state leaves the views unchanged.
        switch (privilegeValidity) {
            case EXPIRED:
                validity_box_image.setBackgroundResource(R.drawable.validity_gray);
                validity_intro.setText(getString(R.string.next_time));
                validity_text.setText(privilege.getVoucher().getValidity());
                validity_box.setVisibility(View.VISIBLE);
                like_redeem.setVisibility(View.GONE);
                privilege_validity.setVisibility(View.GONE);
                break;
            case VALID_IN_FUTURE_DATE:
            case VALID_TONIGHT:
            case VALID_TOMORROW:
            case VALID_TODAY:
                // doRedeem checks this flag to show the coming-soon popup instead of the PIN
                // screen.
                isRedeemDisabled = true; // redeem button uses same background and image but text that says to see valid date.
                validity_box_image.setBackgroundResource(R.drawable.validity_gold);
                validity_intro.setText(getString(R.string.on_way_privilege_valid));
                validity_text.setText(privilege.getVoucher().getValidity());
                validity_box.setVisibility(View.GONE);
                like_redeem.setVisibility(View.VISIBLE);
                privilege_validity.setVisibility(View.VISIBLE);
                break;
            case REDEEMED:
                validity_box_image.setBackgroundResource(R.drawable.validity_gray);
                validity_intro.setText(getString(R.string.privilege_redeemed));
                validity_text.setText(privilege.getVoucher().getValidity());
                validity_box.setVisibility(View.VISIBLE);
                like_redeem.setVisibility(View.GONE);
                privilege_validity.setVisibility(View.GONE);
                // Only the redeemed state also hides the redeem message; expired cards keep it.
                privilege_redeem_message.setVisibility(View.GONE);
                break;
            case EXPIRES_TODAY:
            case EXPIRES_TONIGHT:
            case EXPIRES_IN_TIME:
            case ALL_DAY:
                validity_box.setVisibility(View.GONE);
                like_redeem.setVisibility(View.VISIBLE);
                privilege_validity.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // change layout margin programtically.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(separator.getLayoutParams().width, separator.getLayoutParams().height);
        ConstraintSet set = new ConstraintSet();
        set.clone(on_screen_privilege);
        set.setMargin(separator.getId(), ConstraintSet.TOP, calculateTop(position));
        separator.setLayoutParams(params);

        set.applyTo(on_screen_privilege);
        // refresh the change of layout. otherwise wont change.
        on_screen_privilege.invalidate();
    }

    /**
     * Position 0 gives 40 dp, and position 2 gives 195 dp (about 536 px at density 2.75). Any
     * other position gives half the screen height minus the bottom bar dimension; for example,
     * 2000 px and a 150 px bar give 850 px.
     */
    private int calculateTop(int position) {
        DisplayMetrics displayMetrics = separator.getResources().getDisplayMetrics();
        if (position == 0) return convertDpToPx(40, displayMetrics);
        else if (position == 2) return convertDpToPx(195, displayMetrics);
        else
            return (int) ((hostActivity.getScreenHeight() / 2) - getResources().getDimension(R.dimen.bottom_bar_height_new));
    }

    private int convertDpToPx(int dp, DisplayMetrics displayMetrics) {
        // Converts using the display density and rounds to the nearest pixel. For example, 40 dp
        // at density 2.625 gives 105 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    // getter for the applied text color.

    public int getTextColor() {
        // Holds the last colour applied by changeFontColor; it stays 0 until that method has run
        // with a non-null card colour.
        return textColor;
    }

    // change the font color to the color given by the privilege.
    private void changeFontColor() {
        // A card without a colour leaves every text and icon colour as it is.
        if ((this.privilege != null) && (this.privilege.getColor() != null)) {
            int color_as_primary;
            try {
                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB". Anything it
                // rejects falls back to opaque white.
                color_as_primary = Color.parseColor(this.privilege.getColor());
            } catch (Exception e) {
                // length or illegal character
                color_as_primary = Color.parseColor("#ffffff");
            }

            // An alpha of 60 out of 255 gives about 24% opacity. For example, 0xFFFFFFFF becomes
            // 0x3CFFFFFF; this faded colour is used for a disabled redeem button.
            int color_as_secondary = ColorUtils.setAlphaComponent(color_as_primary, 60);


            privilege_title.setTextColor(color_as_primary);
            privilege_subtitle.setTextColor(color_as_primary);

            privilege_validity.setTextColor(color_as_primary);

            // A liked card keeps the like button red whatever the card colour is.
            int like_color = this.liked ? Color.RED : color_as_primary;
            privilege_like_text.setTextColor(like_color);
            privilege_like_icon.setColorFilter(like_color);
            privilege_like_text.setTextColor(like_color);


            // The disabled state uses SRC_IN, which paints the icon's shape entirely in the faded
            // colour. The enabled branch uses the single-argument setColorFilter, whose default
            // mode is SRC_ATOP.
            if (this.isRedeemDisabled) {
                privilege_redeem_icon.setColorFilter(color_as_secondary, PorterDuff.Mode.SRC_IN);
                privilege_redeem_text.setTextColor(color_as_secondary);
            } else {
                privilege_redeem_icon.setColorFilter(color_as_primary);
                privilege_redeem_text.setTextColor(color_as_primary);
            }

            showMoreImageView.setColorFilter(color_as_primary);

            privilege_redeem_message.setTextColor(color_as_primary);
            separator.setBackgroundColor(color_as_primary);

            // Stored so that getTextColor reports the colour actually applied.
            this.textColor = color_as_primary;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is stored only when it is a BaseActivity. Sizing, image loading, caching,
        // tracking and tab toggling all read hostActivity.
        if (context instanceof BaseActivity) {
            this.hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by identity against each group. Any view outside these groups,
        // such as the root or the title, toggles the host's tabs.
        if (view == privilege_call_icon) { // call action.
            doCallAction();
        } else if (view == privilege_email_icon) { // email action.
            doEmailAction();
        } else if (view == privilege_url_icon) { // url action.
            doUrlAction();
        } else if (view == privilege_event_icon) { // event action.
            doEventAction();
        } else if ((view == privilege_chat_icon) || (view == privilege_chat_text) || (view == chat_action)) {
            doChatAction();
        } else if ((view == privilege_like) || (view == privilege_like_icon) || (view == privilege_like_text)) {
            doLike();
        } else if ((view == privilege_redeem) || (view == privilege_redeem_icon) || (view == privilege_redeem_text)) {
            doRedeem();
        } else { // toggle the tabs.
            hostActivity.toggleTabs();
        }
    }

    /**
     * Returns the details box whose height fixDetailsHeight set and whose separator margin
     * updateLayout adjusts.
     */
    public View getScreenPrivilege() {
        return this.on_screen_privilege;
    }

    /**
     * Must be paired with showAfterShare, in that order. The current visibilities are saved first
     * so they can be restored exactly.
     */
    public void hideBeforeShare() {
        likeRedeemViewVisibility = like_redeem.getVisibility();
        showMoreImageViewVisibility = showMoreImageView.getVisibility();

        like_redeem.setVisibility(View.GONE);
        showMoreImageView.setVisibility(View.GONE);
    }

    public int getCardId() {
        // Requires the card to be present.
        return privilege.getCardId();
    }

    public void showAfterShare() {
        like_redeem.setVisibility(likeRedeemViewVisibility);
        showMoreImageView.setVisibility(showMoreImageViewVisibility);
    }

    /**
     * Builds the text by removing every case-sensitive "valid" from the validity; for example,
     * "valid from 18:00" becomes " from 18:00". The dialog closes itself after 3 seconds. Any
     * exception is swallowed, and then no popup appears.
     */
    private void showComingSoonPopup() {
        try {
            String enjoy = getString(R.string.enjoy_this_privilege) + privilege.getVoucher().getValidity().replace("valid", "");
            final ToastDialog dialog = ToastDialog.newInstance(getActivity(), getString(R.string.coming_soon), enjoy);
            dialog.disableCloseButton();
            dialog.show();
            // Handler() binds to the calling thread's looper, here the UI thread that delivered
            // the click.
            new Handler().postDelayed( new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, 3000);
        }  catch (Exception e) {
        }
    }

    // perform the redeem action.
    private void doRedeem() {
        // Ignores taps while the fragment is detached.
        if (getActivity() == null) return;
        // A card that is not yet valid shows the coming-soon popup instead of the PIN screen.
        if (isRedeemDisabled) {
            showComingSoonPopup();
            // this privilege is not redeemable yet, so notice the user.
            return;
        }
        // for a network connection.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            // no connection, should pop-up a dialog to notify this to user.
            InformationPopup.newInstance(getActivity(), new InformationPopUpForm(getString(R.string.no_internet_connection),
                    getString(R.string.plz_connect_internet), getString(R.string.ok), null, null));
            // Stops before the PIN screen when there is no network; the no-connection popup is
            // built just above.
            return;
        }

        // Reset for every attempt so that the dismiss callback of this PIN screen is able to close
        // it.
        removed = false;
        // push the screen displaying the pin pad.
        ((BaseActivity) getActivity()).addRedeemScreen(new RedeemInterface() {
            @Override
            public void onRedeemClicked(String input) {
                // Input is compared against the text form of the voucher PIN.
                if (getActivity() == null) return;

                // based on the key pressed we understand if to perform the redeem action of not.
                if (input.equals(String.valueOf(privilege.getVoucher().getPin()))) {
                    // perform redeem.

                    // write to server that I redeem the particular privilege.
                    doRedeemConnection(input);

                    ((BaseActivity) getActivity()).hideTabs(false);

                    // Set before going back, so that if onPopupDismissed runs as a result it does
                    // not go back a second time.
                    removed = true;
                    getActivity().onBackPressed();
                } else { // wrong code, try a second time.
                    // On a wrong PIN the screen stays open so the guest can try again.
                    Toast.makeText(hostActivity,getString(R.string.wrong_code),Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onPopupDismissed() {
                // A dismiss without a correct PIN closes the screen once and brings the tabs back.
                if (!removed) {
                    removed = true;
                    if (PrivilegeFragment.this.getActivity() != null) {
                        (PrivilegeFragment.this.getActivity()).onBackPressed();
                        ((BaseActivity)  (PrivilegeFragment.this.getActivity())).hideTabs(false);
                    }
                }
            }
        });


    }

    private void addAppRatingDialog() {
        // show the app rating view once, after a successful redeem.
        if (getActivity() == null) return;
        // The rating view appears at most once, based on the preference flag set below.
        if (UserPreferences.isAppRatingDialogShowed(getActivity())) {
            return;
        }
        // Waits 5 seconds after a successful redeem and checks the activity again, because the
        // fragment may have detached in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                ((BaseActivity) getActivity()).showAppRatingView();
                UserPreferences.setAppRatingDialogShowed(getActivity(), true);
            }
        },5000);
    }

    // add current redeemed card to list with date of redeem.
    private void addRedeemedCardToList() {
        // get cached list of redeemed cards.
        RedeemedCardList redeemedCardList = StayTusCacheUtils.getRedeemedDateList();
        // Missing cached containers are replaced with empty ones, so the first redeem starts a
        // fresh map.
        if (redeemedCardList == null) redeemedCardList = new RedeemedCardList();

        // get inner list.
        HashMap<String, Long> list = redeemedCardList.getCardList();
        if (list == null) list = new HashMap<>();

        // use the uid as key and the actual time as value.
        list.put(this.privilege.getVoucher().getUid(), Calendar.getInstance().getTimeInMillis());

        // The map is keyed by voucher uid, so redeeming the same uid again overwrites its
        // timestamp.
        redeemedCardList.setCardList(list);

        // cache to memory.
        StayTusCacheUtils.cacheRedeemedDateList(redeemedCardList, this.hostActivity);
    }

    private void doRedeemConnection(String pin) {
        // Keeps the previously cached redeem list so the server's answer can be appended to it;
        // the request itself sends only the current voucher uid.
        JsonArray list = StayTusCacheUtils.getRedeemList();
        final JsonArray finalRedeemedListOld = (list == null) ? new JsonArray() : list;
        final JsonArray redeemList = new JsonArray(); // the redeem request only carries the current voucher.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("uid",this.privilege.getVoucher().getUid());
        redeemList.add(jsonObject);

        ScreenUtils.showLoader(hostActivity);
        // Every outcome dismisses the loader. The success path runs in this order: clear the
        // redeeming flag, append the result and recache, update points, mark the voucher redeemed,
        // switch the layout, record the redeem date, add a tracking record, then queue the rating
        // view.
        ConnectionRetro.redeem(new RedeemDelegate() {
            @Override
            public void onRedeemSuccess(boolean ok, Points points, JsonArray redeemed) {
                hostActivity.setRedeeming(false);

                // Only the first returned element is appended. A null or empty answer still
                // rewrites the cache with the old list unchanged.
                if ((redeemed != null) && (redeemed.size() > 0)) {
                    // redeem one by one to maintain the existing redeem cards.
                    finalRedeemedListOld.add(redeemed.get(0));
                }
                StayTusCacheUtils.cacheRedeemList(finalRedeemedListOld, hostActivity);

                AppUtils.updatePoints(points, hostActivity);

                // Marks the in-memory voucher as redeemed, which getPrivilege callers see too.
                PrivilegeFragment.this.privilege.getVoucher().setRedeemed(true);

                ScreenUtils.dismissLoader();

                // makeRedeemed posts its view changes to the UI thread, so this callback works
                // from any thread.
                makeRedeemed();

                // cache the redeem date of this card.
                addRedeemedCardToList();
                // add redeem tracking record.
                addRedemptionToTrackingList();

                addAppRatingDialog();
            }

            @Override
            public void onRedeemParameterError() {
                hostActivity.setRedeeming(false);
                ScreenUtils.dismissLoader();
            }

            @Override
            public void onMaintenance() {
                try {
                    ScreenUtils.dismissLoader();
                    MaintenancePopup maintenancePopup = MaintenancePopup.newInstance(getActivity());
                    if (!maintenancePopup.isShowing()) maintenancePopup.show();
                } catch(Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onRedeemFailure(ErrorMessage errorMessage) {
                hostActivity.setRedeeming(false);
                ScreenUtils.dismissLoader();
            }

            @Override
            public void onRedeemConnectionError() {
                hostActivity.setRedeeming(false);
                ScreenUtils.dismissLoader();
            }

            @Override
            public void onRedeemGeneralFailure(String message) {
                hostActivity.setRedeeming(false);
                ScreenUtils.dismissLoader();
            }
        },hostActivity.getApplicationContext(), redeemList, Integer.parseInt(pin), StayTusCacheUtils.getCachedUUID(), StayTusCacheUtils.getConnectionAuthorizationKey(hostActivity));
    }

    private void addRedemptionToTrackingList() {
        JsonObject element = new JsonObject();
        // The record holds the voucher uid and card id, plus roomName only when the cached app
        // status has a non-empty room.
        element.addProperty("voucherUid", this.privilege.getVoucher().getUid()); // bar code voucher uid.
        element.addProperty("cardId", this.privilege.getCardId());
        com.android.staytusguestapp.models.app.Status appStatus = StayTusCacheUtils.getAppStatus();
        if (appStatus != null && !TextUtils.isEmpty(appStatus.getRoom())) {
            element.addProperty("roomName", appStatus.getRoom());
        }
        // Timestamped with the current time.
        AppTrackingRecord trackingRecord = new AppTrackingRecord(AppTrackingAction.redeem,element,Calendar.getInstance());
        AppUtils.addToTrackingList(trackingRecord, hostActivity);
    }

    // after redeeming it should be blank. just show redeemed.
    private void makeRedeemed() {
        // Shows the same grey redeemed box as updateLayout's REDEEMED case, but with "reference"
        // and the voucher uid in place of the validity text.
        if (getActivity() == null) return;

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                validity_box_image.setBackgroundResource(R.drawable.validity_gray);
                validity_intro.setText(getString(R.string.privilege_redeemed));
                validity_text.setText(getString(R.string.reference) + " "  + privilege.getVoucher().getUid());
                validity_box.setVisibility(View.VISIBLE);
                like_redeem.setVisibility(View.GONE);
                privilege_validity.setVisibility(View.GONE);
                privilege_redeem_message.setVisibility(View.GONE);

            }
        });

    }
    // like and unlike the current privilege.
    private void doLike() {
        // Flips the state before updating the view. A like from a click also schedules reminders
        // and shows the popup, because userClicked is true.
        this.liked = !this.liked;

        if (this.liked) likeThisPrivilege(true);
        else unlikeThisPrivilege();

        // Updates the cached card-id list in the background. The voucher-uid list is updated
        // synchronously by likeThisPrivilege and unlikeThisPrivilege.
        new UpdateLikeTask().execute();
    }

    private void setLocalNotification(Date time, String message) {
        try {
            // The request code is the hash of "cardId_millis"; for example, card 42 at time 1000
            // uses "42_1000".hashCode(). Each card and time pair gets its own PendingIntent, and
            // repeating a pair replaces its extras via FLAG_UPDATE_CURRENT. FLAG_IMMUTABLE
            // satisfies the mutability flag that Android 12 and later require.
            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            Intent alarmIntent = new Intent(getActivity(), NotificationPublisher.class);
            alarmIntent.putExtra("message", message);
            alarmIntent.putExtra("cardId", String.valueOf(privilege.getCardId()));
            int requestCode = (String.valueOf(privilege.getCardId()) + "_" + time.getTime()).hashCode();
            PendingIntent pending = PendingIntent.getBroadcast(getActivity(), requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Times already in the past schedule nothing.
            if (time.after(new Date())) { // ignore times that have already passed.
                // From Android 12, the exact alarm is set only when the app may schedule exact
                // alarms; otherwise nothing is scheduled. Any exception is swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, time.getTime(), pending);
                    }
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, time.getTime(), pending);
                }
            }
        } catch (Exception e) {
        }
    }

    // performed when like button is pushed.
    private void likeThisPrivilege(boolean userClicked) {
        // Sets the red liked look, then adds the uid to the cached liked list. That list also
        // records a like tracking event the first time the uid is added.
        privilege_like_text.setTextColor(Color.RED);
        privilege_like_text.setText(R.string.liked);
        privilege_like_icon.setColorFilter(Color.RED);
        if (this.privilege.getVoucher() != null) addToLikedList(this.privilege.getVoucher().getUid());
        //check here for notification.
        if (!userClicked) return;

        // Without a voucher window end there are no reminders and no popup.
        if (this.privilege.getVoucher() == null || this.privilege.getVoucher().getWindowEnd() == null)
            return;
        try {
            // remind the user six hours before the privilege expires.
            String message = this.privilege.getReminder();
            // Falls back to a default text when the card has no reminder text of its own.
            if (TextUtils.isEmpty(message)) {
                message = getActivity().getString(R.string.privilege_expire_soon);
            }
            Date endDate = this.privilege.getVoucher().getWindowEnd().getTime();
            // The reminder is due six hours before the window end; for example, an end at 22:00
            // gives 16:00. If that moment has passed, setLocalNotification skips it.
            Date reminderTime = new Date(endDate.getTime() - TimeUnit.HOURS.toMillis(6));
            setLocalNotification(reminderTime, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String message = getString(R.string.statytus_remind);
        // For a card not yet redeemable, the popup text changes, and a second alarm fires at the
        // window start if there is one.
        if (this.isRedeemDisabled) {
            message = getString(R.string.notify_privilege_redeemable);
            if (this.privilege.getVoucher().getWindowStart() != null) {
                setLocalNotification(this.privilege.getVoucher().getWindowStart().getTime(), getString(R.string.privilege_liked_now_redeemable));
            }
        }

        // modern pop up for showing the user that it's a liked privilege.
        final ToastDialog dialog = ToastDialog.newInstance(getActivity(), getString(R.string.glad_u_like), message);
        // The popup has no close button and dismisses itself after 3 seconds; the preference
        // records that the liked popup was shown.
        dialog.disableCloseButton();
        dialog.show();
        new Handler().postDelayed( new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 3000);
        UserPreferences.setLikedPopupShowed(getActivity(), true);

    }

    /**
     * True only when the validity text contains "00:00:00"; null or empty text gives false.
     */
    private boolean isTimeNeedTobeAdded(String validity) {
        if (TextUtils.isEmpty(validity)) return false;
        return validity.contains("00:00:00");
    }


    // performed when unlike button is pushed.
    private void unlikeThisPrivilege() {
        // Without a card colour this returns early, so the text stays as it is and the uid stays
        // in the liked list.
        if ((this.privilege == null) || (this.privilege.getColor() == null)) return;

        int color_as_primary;
        try {
            color_as_primary = Color.parseColor(this.privilege.getColor());
        } catch (Exception e) {
            // length or illegal character
            color_as_primary = Color.parseColor("#ffffff");
        }

        privilege_like_text.setTextColor(color_as_primary);
        privilege_like_text.setText(R.string.like);
        privilege_like_icon.setColorFilter(color_as_primary);
        // Needs the card to have a voucher.
        removeFromLikedList(this.privilege.getVoucher().getUid());
    }

    // remove from the like list from cache the uid passed.
    private void removeFromLikedList(String uid) {
        // get cached list of liked cards.
        ArrayList<String> likedList = StayTusCacheUtils.getLikedPrivilegesList();
        // A missing list counts as empty. Only the first occurrence is removed, and the list is
        // recached even when the uid was absent.
        if (likedList == null) likedList = new ArrayList<>();

        likedList.remove(uid);

        // cache to memory.
        StayTusCacheUtils.cacheLikedPrivilegesList(likedList, this.hostActivity);
    }

    // add current liked card to list if not already added.
    private void addToLikedList(String uid) {
        // get cached array list of liked privileges uid.
        ArrayList<String> likedList = StayTusCacheUtils.getLikedPrivilegesList();
        if (likedList == null) likedList = new ArrayList<>();

        // The uid is added, and the like event tracked, only the first time. The list is written
        // back to the cache either way.
        if (!likedList.contains(uid)) {
            likedList.add(uid);
            JsonObject element = new JsonObject();
            element.addProperty("voucherUid", uid); // bar code voucher uid.
            element.addProperty("cardId", this.privilege.getCardId());
            AppTrackingRecord trackingRecord = new AppTrackingRecord(AppTrackingAction.like,element,Calendar.getInstance());
            AppUtils.addToTrackingList(trackingRecord, hostActivity);
        }

        // cache to memory the new liked set of array list.
        StayTusCacheUtils.cacheLikedPrivilegesList(likedList, this.hostActivity);
    }

    private void doEventAction() {
        try {
            // Opens the calendar insert screen with the event name and the voucher window as begin
            // and end millis. A missing window throws, which is caught, so neither the calendar
            // screen nor the tracking record happens.
            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setData(CalendarContract.Events.CONTENT_URI);
            intent.putExtra(CalendarContract.Events.TITLE, eventName);
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, privilege.getVoucher().getWindowStart().getTime().getTime());
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, privilege.getVoucher().getWindowEnd().getTime().getTime());
            startActivity(intent);
            // Recorded only after startActivity has returned without throwing.
            addToTrackingList(AppTrackingAction.addEventCTA);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void doChatAction() {
        // Builds a dash-prefixed summary: "-Title\n-Description\n-Validity\n" and then "-Terms"
        // only when terms exist. For example, "-Spa\n-Free entry\n-Valid today\n".
        String messageText = "-" + this.privilege.getTitle() + "\n";
        messageText += "-" + this.privilege.getDescription() + "\n";
        messageText += "-" + this.privilege.getVoucher().getValidity() + "\n";
        if (!TextUtils.isEmpty(this.privilege.getTerms())) {
            messageText += "-" + this.privilege.getTerms();
        }
        hostActivity.onChatNavigation(messageText);
        addToTrackingList(AppTrackingAction.ChatCTA);
    }

    private void doUrlAction() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Uses the URL stored from the openUrl action. Any failure is logged, and no tracking
            // record is written.
            intent.setData(Uri.parse(this.url));
            hostActivity.startActivity(intent);
            addToTrackingList(AppTrackingAction.openURLCTA);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void doEmailAction() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type asks the chooser for email apps; the recipient is the address
        // from the sendEmail action.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.emailAddress});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Important message from a Staytus guest");
        intent.putExtra(Intent.EXTRA_TEXT, "Dear Guest Services,\n\n [write your question or request here]");

        try {
            // Tracking is recorded once the chooser starts, not when an email is actually sent.
            // With no handler, a toast is shown instead.
            hostActivity.startActivity(Intent.createChooser(intent, "Send email..."));
            addToTrackingList(AppTrackingAction.sendEmailCTA);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(hostActivity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    // performed when pressing on the call action.
    private void doCallAction() {
        // The host decides whether the call happens; the callback records the CTA only when the
        // host calls onCall.
        hostActivity.doCallAction(phoneNumber, new BaseActivity.CallHandler() {
            @Override
            public void onCall() {
                addToTrackingList(AppTrackingAction.callCTA);
            }
        });
    }

    /**
     * Shared helper for the action CTAs; each record holds just the card id and the current time.
     */
    private void addToTrackingList(AppTrackingAction action) {
        JsonObject element = new JsonObject();
        element.addProperty("cardId", this.privilege.getCardId());
        AppTrackingRecord trackingRecord = new AppTrackingRecord(action,element,Calendar.getInstance());
        AppUtils.addToTrackingList(trackingRecord, hostActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a view record on every resume, so returning to this page logs it again.
        addViewedAppTracking();
    }

    /**
     * Any failure, such as a missing card, is logged and no record is added.
     */
    private void addViewedAppTracking() {
        try {
            JsonObject element = new JsonObject();
            element.addProperty("cardId", this.privilege.getCardId());
            AppTrackingRecord trackingRecord = new AppTrackingRecord(AppTrackingAction.viewedPrivilege, element, Calendar.getInstance());
            AppUtils.addToTrackingList(trackingRecord, hostActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // update the cached list of liked card ids.
    private class UpdateLikeTask extends AsyncTask<Void, Void, Void> {

        /**
         * Runs off the UI thread and reads the liked field as it is when the task runs. This list
         * holds card ids as strings, separate from the voucher-uid list.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ArrayList<String> list = StayTusCacheUtils.getLikedCardList();
                if (list == null) list = new ArrayList<>();
                if (liked) {
                    if (!list.contains(String.valueOf(privilege.getCardId()))) {
                        list.add(String.valueOf(privilege.getCardId()));
                    }
                } else {
                    list.remove(String.valueOf(privilege.getCardId()));
                }
                // Deduplicates while keeping order; for example, ["3","5","3"] becomes ["3","5"].
                LinkedHashSet<String> set = new LinkedHashSet<>(list);
                list = new ArrayList<>(set);
                StayTusCacheUtils.cacheLikedCardList(list, PrivilegeFragment.this.getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The arrow is visible only when the bottom section has terms or actions to show.
     */
    private void validateArrowAvailability(Boolean shouldToggleShowMore) {
        if (shouldToggleShowMore) {
            showMoreImageView.setVisibility(View.GONE);
        } else {
            showMoreImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every registered PrivilegeFragment receives this event. The 700 ms delayed check bounces the
     * arrow only when it is visible, not stopped by scrolling, and this fragment is the
     * user-visible page. The animation lasts 1000 ms per bounce with repeat(2).
     */
    @Subscribe
    public void onPageSelected(PrivilegesPageChangedEvent event) {
        // bounce the show-more arrow shortly after the page is shown.
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (showMoreImageView != null) {
                        if (showMoreImageView.getVisibility() == View.GONE) {
                            return;
                        }

                        if (shouldAnimateArrow && PrivilegeFragment.this.getUserVisibleHint()) {
                            YoYo.with(Techniques.Bounce)
                                    .interpolate(new AccelerateDecelerateInterpolator())
                                    .duration(1000)
                                    .repeat(2)
                                    .playOn(showMoreImageView);
                        }
                    }
                }
            }, 700);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Subscription is paired with onStop, so events arrive only while the fragment is
            // started. A registration failure is logged.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Unregisters to match onStart; a failure here is logged.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
