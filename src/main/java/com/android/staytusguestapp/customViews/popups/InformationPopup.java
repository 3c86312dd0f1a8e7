package com.android.staytusguestapp.customViews.popups;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.databinding.InformationPopupLayoutBinding;
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface;
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm;

/**
 *
 * Information Popup shows a title, a message and up to two buttons, and reports the choice to the
 * form's interface.
 */
public class InformationPopup extends Dialog implements View.OnClickListener {

    private final Context context;
    private final InformationPopUpForm informationPopUpForm;
    private InformationPopupLayoutBinding binding;
    private boolean singleButton;

    /**
     * Constructing the popup already shows it, because init() ends with show(). Without a form it
     * displays the fallback connection-error content.
     */
    public InformationPopup(@NonNull Context context, InformationPopUpForm informationPopUpForm) {
        super(context);
        this.context = context;
        this.informationPopUpForm = informationPopUpForm;
        init();
    }

    public static InformationPopup newInstance(@NonNull Context context, InformationPopUpForm informationPopUpForm) {
        return new InformationPopup(context, informationPopUpForm);
    }

    /**
     * Order matters: the no-title feature must be requested before setContentView, and show()
     * comes last so the first frame has the final content.
     */
    private void init() {
        //remove the title bar
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //set rounded white background
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_rounded_background);

        binding = InformationPopupLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.positiveTextview.setOnClickListener(this);
        binding.negativeTextview.setOnClickListener(this);

        //validate screen data
        validateScreenData();
        //show up
        show();
    }

    /**
     * With neither button label, the positive button alone shows OK and only dismisses.
     */
    private void validateScreenData() {
        if (informationPopUpForm == null) {
            binding.informationTitleTextview.setText(context.getString(R.string.sorry));
            binding.informationDetailsTextview.setText(context.getString(R.string.connection_error_try));
            showSingleButton();
            return;
        }
        String title = informationPopUpForm.getTitle();
        String bodyMessage = informationPopUpForm.getBodyMessage();
        String positiveButton = informationPopUpForm.getPositiveButton();
        String negativeButton = informationPopUpForm.getNegativeButton();

        // Only null is replaced; an empty title is shown as empty.
        if (title == null) {
            title = context.getString(R.string.sorry);
        }
        if (informationPopUpForm.isHideTitle()) {
            binding.informationTitleTextview.setVisibility(View.GONE);
        }
        if (bodyMessage == null) {
            bodyMessage = context.getString(R.string.connection_error_try);
        }
        binding.informationTitleTextview.setText(title);
        binding.informationDetailsTextview.setText(Html.fromHtml(bodyMessage));

        if (positiveButton == null && negativeButton == null) {
            showSingleButton();
            return;
        }
        if (positiveButton == null) {
            binding.positiveTextview.setVisibility(View.GONE);
        } else {
            binding.positiveTextview.setText(positiveButton);
        }
        if (negativeButton == null) {
            binding.negativeTextview.setVisibility(View.GONE);
        } else {
            binding.negativeTextview.setText(negativeButton);
        }
        // The separator between the buttons is needed only when both are shown.
        binding.separatorButtons.setVisibility(positiveButton != null && negativeButton != null ? View.VISIBLE : View.GONE);
    }

    private void showSingleButton() {
        singleButton = true;
        binding.positiveTextview.setText(context.getString(R.string.ok));
        binding.negativeTextview.setVisibility(View.GONE);
        binding.separatorButtons.setVisibility(View.GONE);
    }

    private InformationPopUpInterface getPopUpInterface() {
        return informationPopUpForm != null ? informationPopUpForm.getInformationPopUpInterface() : null;
    }

    /**
     * The callback fires before dismiss(), so the interface gets the button event first and
     * onDismiss afterwards. The single OK button only dismisses.
     */
    @Override
    public void onClick(View view) {
        InformationPopUpInterface popUpInterface = getPopUpInterface();
        if (popUpInterface != null && !singleButton) {
            if (view == binding.positiveTextview) {
                popUpInterface.onPositiveButtonClicked();
            } else if (view == binding.negativeTextview) {
                popUpInterface.onNegativeButtonClicked();
            }
        }
        dismiss();
    }

    /**
     * Every dismissal goes through here, including back press and outside touch.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        InformationPopUpInterface popUpInterface = getPopUpInterface();
        if (popUpInterface != null) {
            popUpInterface.onDismiss();
        }
    }
}
