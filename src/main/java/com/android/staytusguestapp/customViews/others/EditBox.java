/*
 * Compound input view that inflates a layout holding an editable field, a label and a read-only
 * text mirror. Its XML attributes set the text, hint, label, input type and an optional disabled
 * state. When disabled, the mirror is shown in place of the field. setText writes to both views,
 * so either one displays the value, while getText reads only the editable field.
 */
package com.android.staytusguestapp.customViews.others;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.staytusguestapp.R;

public class EditBox extends RelativeLayout {
    public TextView tv_label;
    public TextView dummy_edit_box;
    public EditText et_edit_box;

    /**
     * Skips init, so nothing is inflated and the child view fields stay null.
     */
    public EditBox(Context context) {
        super(context);
    }

    public EditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public EditBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EditBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_edit_box, this, true);
        et_edit_box = (EditText) findViewById(R.id.et_edit_box);
        tv_label = (TextView) findViewById(R.id.tv_label);
        dummy_edit_box = (TextView) findViewById(R.id.dummy_edit_box);
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.EditBox, 0, 0);

        // Attributes are read by raw index into the EditBox styleable array. The text goes to both
        // the field and its mirror.
        String text = a.getString(7);
        if (text != null) {
            et_edit_box.setText(text);
            dummy_edit_box.setText(text);
        }

        String hint = a.getString(3);
        if (hint != null) {
            et_edit_box.setHint(hint);
        }

        String label = a.getString(5);
        if (label != null)
            tv_label.setText(label);

        // 0, which is also the default when the attribute is unset, selects person-name text. Any
        // other value selects plain text.
        int inputType = a.getInt(4, 0);
        if (inputType == 0)
            et_edit_box.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        else
            et_edit_box.setInputType(InputType.TYPE_CLASS_TEXT);

        boolean disable = a.getBoolean(1, false);
        if(disable){
            disableEditText();
        }
        // Returns the TypedArray to the system, so all reads must come before this.
        a.recycle();
    }

    public Editable getText() {
        return et_edit_box.getText();
    }

    /**
     * Null is ignored. Both views get the text, so a disabled box shows the same value.
     */
    public void setText(String text){
        if(text == null) return;
        et_edit_box.setText(text);
        dummy_edit_box.setText(text);
    }

    public void disableEditText() {
        dummy_edit_box.setVisibility(View.VISIBLE);
        et_edit_box.setVisibility(View.GONE);
    }

    /**
     * One listener on both views makes taps work whether or not the box is disabled.
     */
    public void clickListener(OnClickListener value) {
        dummy_edit_box.setOnClickListener(value);
        et_edit_box.setOnClickListener(value);
    }
}
