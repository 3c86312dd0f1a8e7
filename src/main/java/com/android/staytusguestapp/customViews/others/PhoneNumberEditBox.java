/*
 * A composite phone-number input that inflates a layout holding a text field, a flag image and a
 * dialing-code label, and keeps the chosen Country. Callers attach one click listener to the code
 * area and the flag to open their own picker, then pass the picked Country to setCountry, which
 * updates the flag and the code label. getPhoneNumber joins the country's dialing code, or +1 when
 * none is set, with the typed digits.
 */
package com.android.staytusguestapp.customViews.others;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.customViews.countrypicker.Country;
import com.blongho.country_data.World;

public class PhoneNumberEditBox extends RelativeLayout {

    private EditText et_edit_box;
    public ImageView ivCountryFlag;
    private View codeSelectionLayout;
    public TextView tv_phone_code;
    private Country country;


    public PhoneNumberEditBox(Context context) {
        super(context);
    }

    public PhoneNumberEditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PhoneNumberEditBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PhoneNumberEditBox(Context context, AttributeSet attrs, int defStyleAttr,
                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflates into this view itself with attach set to true, so the findViewById calls below
     * search the inflated children; the other methods rely on the fields set here.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_phone_number, this, true);
        et_edit_box = findViewById(R.id.et_edit_box);
        ivCountryFlag = findViewById(R.id.iv_flag);
        codeSelectionLayout = findViewById(R.id.code_selection_layout);

        tv_phone_code = findViewById(R.id.tv_phone_code);
        // Initial text and hint come from the EditBox styleable; getString returns null for an
        // attribute not set in XML, and in that case the layout's own value stays.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EditBox, 0, 0);

        String etValue = styledAttributes.getString(7);
        if (etValue != null)
            et_edit_box.setText(etValue);

        String hint = styledAttributes.getString(3);
        if (hint != null)
            et_edit_box.setHint(hint);

        // TypedArray instances are shared and must be recycled once they have been read.
        styledAttributes.recycle();
    }

    public Editable getText() {
        return et_edit_box.getText();
    }

    /**
     * A null message is ignored, which leaves the current text in place rather than clearing it.
     */
    public void setText(String msg) {
        if (msg == null)
            return;
        et_edit_box.setText(msg);
    }

    /**
     * The same listener goes on both the code area and the flag, so tapping either one triggers
     * the same selection.
     */
    public void setCodeSelectionLayoutListener(OnClickListener onClickListener) {
        codeSelectionLayout.setOnClickListener(onClickListener);
        ivCountryFlag.setOnClickListener(onClickListener);
    }

    /**
     * The flag is looked up from the ISO code through World, and the label shows the code as
     * (+NN); the country kept here drives the getters below.
     */
    public void setCountry(Country country, int countryFlagResourceCode) {
        this.country = country;
        int drawableFlagResId = World.getFlagOf(country.getIsoCode());
        ivCountryFlag.setImageResource(drawableFlagResId);
        tv_phone_code.setText("(+" + country.getDialingCode() + ")");

    }

    /**
     * With no country set, these getters fall back to the +1 code and the us ISO code, which
     * matches the default in getPhoneNumber.
     */
    public String getCountryPhoneCode() {
        if (country == null)
            return "+1";
        return "+" + country.getDialingCode();
    }

    public String getCountryCode() {
        if (country == null)
            return "us";
        return country.getIsoCode();
    }

    public EditText getEditBox() {
        return et_edit_box;
    }

    /**
     * Avoids doubling the prefix: with no country and field text 5551234 the result is +15551234,
     * while text already typed as +15551234 comes back unchanged.
     */
    public String getPhoneNumber() {
        String phoneNumber = "+1";
        if (country != null)
            phoneNumber = "+" + country.getDialingCode();

        String et_phone = et_edit_box.getText().toString();
        if (et_phone.startsWith(phoneNumber)) {
            return et_phone;
        }
        return phoneNumber + et_phone;
    }

}
