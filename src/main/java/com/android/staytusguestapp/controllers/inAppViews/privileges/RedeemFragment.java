/*
 * Provides an on-screen keypad for typing a numeric redeem code and hands the code to a
 * RedeemInterface. Digit taps append to currentRedeemValue and write it into the edit text. The
 * edit text's TextWatcher copies the text back, switches the delete key's label between delete and
 * cancel, and dims or restores the redeem button. Redeem sends the value; cancel on an empty field
 * and dismissal from the tab stack both report onPopupDismissed, and back goes to the activity.
 * The blur layer is started and locked in onStart and paused in onPause.
 */
package com.android.staytusguestapp.controllers.inAppViews.privileges;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.delegates.ui.RedeemInterface;
import com.flurgle.blurkit.BlurLayout;

import fr.arnaudguyon.tabstacker.TabStacker;

public class RedeemFragment extends Fragment implements View.OnClickListener, fr.arnaudguyon.tabstacker.TabStacker.TabStackInterface{

    private ImageView backButton;
    private ImageView infoButton;
    private RelativeLayout redeemButton;
    private EditText firstDigitEditText;

    private Button num1Button;
    private Button num2Button;
    private Button num3Button;
    private Button num4Button;
    private Button num5Button;
    private Button num6Button;
    private Button num7Button;
    private Button num8Button;
    private Button num9Button;
    private Button num0Button;
    private TextView numDeleteImageView;
    private Button numForgotButton;

    /**
     * This is the value that gets redeemed. The edit text mirrors it, and the value is read back
     * from the field whenever its text changes.
     */
    private String currentRedeemValue = "";
    private BlurLayout blurLayout;
    /**
     * Null when the fragment is built with the no-argument constructor or with newInstance, so
     * every callback checks for null first.
     */
    RedeemInterface redeemInterface;

    public RedeemFragment(){

    }

    /**
     * Only this constructor wires up the callbacks; an instance created through the no-argument
     * constructor reports nothing.
     */
    public RedeemFragment(RedeemInterface redeemInterface){
        this.redeemInterface = redeemInterface;
    }

    // creates a new instance of the Fragment.
    public static RedeemFragment newInstance() {

        return new RedeemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate the view, set it up and return it
        View view = inflater.inflate(R.layout.redeem_fragment, container, false);

        // findViews must run before initListener, because the watcher attaches to the edit text
        // that findViews looks up.
        findViews(view);
        initListener();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            blurLayout.startBlur();//static blur
            blurLayout.lockView();//lock blur
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pairs with startBlur in onStart.
            blurLayout.pauseBlur();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener(){

        firstDigitEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every text change, including setText from the keypad, so the field's text
            // ends up as the value. The delete key's label doubles as state: it reads cancel only
            // while the field is empty, and onClick checks that label. The redeem button stays
            // clickable at 0.6 alpha; only its look changes.
            @Override
            public void afterTextChanged(Editable s) {
                currentRedeemValue = s.toString();
                if (firstDigitEditText.getText().toString().length()>0){
                    numDeleteImageView.setText(getString(R.string.delete));
                    redeemButton.setAlpha(1);
                }else {
                    numDeleteImageView.setText(getString(R.string.cancel));
                    redeemButton.setAlpha((float) 0.6);
                }
            }
        });

    }

    /**
     * All digit keys and the info, forgot, delete, back and redeem views share this fragment as
     * their click listener.
     */
    private void findViews(View v){
        num1Button = v.findViewById(R.id.num_1_button);
        num2Button = v.findViewById(R.id.num_2_button);
        num3Button = v.findViewById(R.id.num_3_button);

        num4Button = v.findViewById(R.id.num_4_button);
        num5Button = v.findViewById(R.id.num_5_button);
        num6Button = v.findViewById(R.id.num_6_button);

        num7Button = v.findViewById(R.id.num_7_button);
        infoButton = v.findViewById(R.id.info_button);
        num8Button = v.findViewById(R.id.num_8_button);

        num9Button = v.findViewById(R.id.num_9_button);
        numForgotButton = v.findViewById(R.id.num_forgot_button);
        num0Button = v.findViewById(R.id.num_0_button);

        numDeleteImageView = v.findViewById(R.id.num_delete_imageview);


        firstDigitEditText = v.findViewById(R.id.first_digit_edit_text);

        backButton = v.findViewById(R.id.back_button);
        redeemButton = v.findViewById(R.id.redeemButton);
        blurLayout = v.findViewById(R.id.blur_layout);

        num1Button.setOnClickListener(this);
        num2Button.setOnClickListener(this);
        num3Button.setOnClickListener(this);
        num4Button.setOnClickListener(this);
        num5Button.setOnClickListener(this);
        num6Button.setOnClickListener(this);
        num7Button.setOnClickListener(this);
        num8Button.setOnClickListener(this);
        num9Button.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        numForgotButton.setOnClickListener(this);
        num0Button.setOnClickListener(this);
        numDeleteImageView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        redeemButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The label decides the action: cancel on an empty field dismisses, while delete removes
        // the last character, so 123 becomes 12. Delete is shown only while the field has text, so
        // substring never gets a negative end.
        if (v == numDeleteImageView){
            if (numDeleteImageView.getText().toString().equalsIgnoreCase(getString(R.string.cancel))){
                if (redeemInterface != null)
                    redeemInterface.onPopupDismissed();
            }else {
                firstDigitEditText.setText(firstDigitEditText.getText().toString().substring(0, firstDigitEditText.getText().length() - 1));
                // The watcher has already set this from the new text; this assignment gives the
                // same value.
                currentRedeemValue = firstDigitEditText.getText().toString();
            }
        }else if (v == redeemButton){
            if (redeemInterface != null)
                redeemInterface.onRedeemClicked(currentRedeemValue);
        }else if (v == backButton){
            backButtonClicked();

        }else{
            // Info and forgot also land here with nextVal empty, so the value is unchanged and is
            // only written to the field again.
            String nextVal = "";
            if (v == num1Button)
                nextVal = "1";
            else if (v == num2Button)
                nextVal = "2";
            else if (v == num3Button)
                nextVal = "3";
            else if (v == num4Button)
                nextVal = "4";
            else if (v == num5Button)
                nextVal = "5";
            else if (v == num6Button)
                nextVal = "6";
            else if (v == num7Button)
                nextVal = "7";
            else if (v == num8Button)
                nextVal = "8";
            else if (v == num9Button)
                nextVal = "9";
            else if (v == num0Button)
                nextVal = "0";

            // A value of 12 plus a tap on 5 gives 125, which setEditTextsValues writes to the
            // field, triggering the watcher.
            currentRedeemValue = currentRedeemValue + nextVal;
            setEditTextsValues();
        }
    }

    private void setEditTextsValues(){
        firstDigitEditText.setText("" + currentRedeemValue);
    }

    private void backButtonClicked(){
        // Back uses the activity's normal back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle outState) {

    }

    @Override
    public View onSaveTabFragmentInstance(Bundle outState) {
        // Returns no view for TabStacker to keep, so the layout is built again by onCreateView.
        return null;
    }

    @Override
    public void onTabFragmentPresented(fr.arnaudguyon.tabstacker.TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onTabFragmentDismissed(fr.arnaudguyon.tabstacker.TabStacker.DismissReason dismissReason) {
        // Leaving the tab stack reports the same dismissal as the cancel key.
        if (redeemInterface != null)
            redeemInterface.onPopupDismissed();
    }
}
