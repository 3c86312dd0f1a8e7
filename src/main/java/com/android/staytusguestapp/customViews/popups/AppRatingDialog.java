/*
 * A two-step rating prompt shown as a non-cancelable dialog. The constructor builds the views
 * through init and then calls start, which shows the like and dislike buttons with the opening
 * question. When a button's animation ends, a like swaps in a request to rate with Sure and No
 * thanks choices, and Sure dismisses before calling the RateClickHandler. A dislike shows a
 * thank-you note, makes the dialog cancelable and closes it after two seconds. The close icon
 * dismisses the dialog at any stage.
 */
package com.android.staytusguestapp.customViews.popups;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.utils.generalUtils.TextUtils;
import com.like.LikeButton;
import com.like.OnAnimationEndListener;

public class AppRatingDialog extends Dialog {

    private RelativeLayout mRelativeLayout;
    private LikeButton mLikeImageView;
    private LikeButton mDisLikeImageView;
    private TextView mRateTitleText;
    private TextView mRateAppreciateText;
    private TextView mSureButton;
    private TextView mNoThanksButton;
    private ImageView mCloseView;
    private Context mContext;

    private RateClickHandler mRateClickHandler;

    /**
     * init must run before start, since start writes to the views that init looks up.
     */
    public AppRatingDialog(Context context, RateClickHandler clickHandler) {
        super(context);
        mContext = context;
        init(context);
        start(clickHandler);
    }

    public static AppRatingDialog newInstance(Context context,
                                              RateClickHandler clickHandler) {
        return new AppRatingDialog(context,clickHandler);
    }

    /**
     * Called only from the Sure button, after the dialog has already been dismissed.
     */
    public interface RateClickHandler {
        void onRateClick();
    }

    private void init(Context context) {
        // Window features must be requested before setContentView adds content, or the framework
        // throws; the transparent background lets the layout draw its own shape.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setContentView(R.layout.dailog_app_rating);
        // Not cancelable while the question is open, so the back key cannot close it; only the
        // dislike path turns this back on.
        setCancelable(false);

        findViewById();

        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Sure and No thanks stay hidden until a like is registered.
        mSureButton.setVisibility(View.GONE);

        // Reacting when the animation ends, rather than on the click, lets the like animation
        // finish before the buttons are hidden.
        mLikeImageView.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                onFeedbackLikeClick();
            }
        });

        mDisLikeImageView.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                onFeedbackDisLikeClick();
            }
        });

        mNoThanksButton.setVisibility(View.GONE);
        TextUtils.underLineTextView(mNoThanksButton.getText().toString(), mNoThanksButton);


        mSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Null-checked because the handler passed to the constructor may be null.
                if (mRateClickHandler != null) {
                    mRateClickHandler.onRateClick();
                }

            }
        });

        mNoThanksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Consumes clicks on the dialog body
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    /**
     * Resets the dialog to its first state and stores the handler; the appreciate text is set here
     * but stays hidden until a like or dislike reveals it.
     */
    public void start(RateClickHandler clickHandler) {
        mRateClickHandler = clickHandler;
        mLikeImageView.setVisibility(View.VISIBLE);
        mDisLikeImageView.setVisibility(View.VISIBLE);
        mRateTitleText.setText(mContext.getString(R.string.how_do_u_like));
        mRateAppreciateText.setText(mContext.getString(R.string.we_appreciate_honesty));
        mRateAppreciateText.setVisibility(View.GONE);
    }

    /**
     * Hides both choice buttons so that a second vote cannot be made, then reveals the rating
     * request with its two answers.
     */
    private void onFeedbackLikeClick() {
        mLikeImageView.setVisibility(View.GONE);
        mDisLikeImageView.setVisibility(View.GONE);
        mRateTitleText.setText(mContext.getString(R.string.thanks_glad_hear));
        mRateAppreciateText.setText(mContext.getString(R.string.mind_giving_us_rating));
        mRateAppreciateText.setVisibility(View.VISIBLE);
        mSureButton.setVisibility(View.VISIBLE);
        mNoThanksButton.setVisibility(View.VISIBLE);
    }

    private void onFeedbackDisLikeClick() {

        mLikeImageView.setVisibility(View.GONE);
        mDisLikeImageView.setVisibility(View.GONE);

        mRateTitleText.setText(mContext.getString(R.string.thanks_for_ur_feedback));
        mRateAppreciateText.setText(mContext.getString(R.string.we_appreciate_honesty));
        mRateAppreciateText.setVisibility(View.VISIBLE);
        // Lets the user close the thank-you note early with the back key.
        setCancelable(true);

        // A new Handler on the calling thread's looper dismisses the dialog 2000 ms later; dismiss
        // on a dialog that is already closed has no further effect.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },2000);
    }


    /**
     * Looks up every child view once after setContentView; these calls resolve to
     * Dialog.findViewById(int), not to this no-argument method.
     */
    private void findViewById() {
        mRelativeLayout = findViewById(R.id.rate_parent_layout);
        mLikeImageView = findViewById(R.id.rate_like_icon);
        mDisLikeImageView = findViewById(R.id.rate_dislike_icon);
        mRateTitleText = findViewById(R.id.rate_title);
        mRateAppreciateText = findViewById(R.id.rate_text);
        mSureButton = findViewById(R.id.sure_button);
        mNoThanksButton = findViewById(R.id.no_thanks_button);
        mCloseView = findViewById(R.id.close_image_view);
    }

}
