package com.android.staytusguestapp.customViews.others;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.databinding.LayoutCtaButtonBinding;

/**
 * Call-to-action button: a label on a box whose background shows whether the action is ready
 * (active) or still waiting for input (inactive).
 */
public class CIAButton extends RelativeLayout {

    private LayoutCtaButtonBinding binding;

    public CIAButton(Context context) {
        super(context);
        init(context, null);
    }

    public CIAButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CIAButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = LayoutCtaButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // The label comes from the plain android:text attribute of the layout tag.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) {
            binding.tvText.setText(text);
        }
    }

    public void setActiveBg() {
        binding.newRequestBox.setBackgroundResource(R.drawable.primary_button);
    }

    public void setInactiveBg() {
        binding.newRequestBox.setBackgroundResource(R.drawable.new_request_box_disable);
    }

    public CharSequence getText() {
        return binding.tvText.getText();
    }

    public void setText(CharSequence text) {
        binding.tvText.setText(text);
    }

    /**
     * The whole button reports the click, whatever part of it was tapped. Callers check their own
     * state, so an inactive button still reports it.
     */
    public void onClick(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
