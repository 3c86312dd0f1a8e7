/*
 * Multi-line note field with a label and a counter of characters remaining. It reads the same
 * EditBox styleable indices for text, hint and label, plus a maximum length, counter text and
 * height. Input is capped at maxCount by a length filter. An internal TextWatcher refreshes the
 * counter on every change and forwards each callback to one optional NoteTextWatcher set through
 * setTextWatcher.
 */
package com.android.staytusguestapp.customViews.others;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.staytusguestapp.R;

public class NoteEditBox extends RelativeLayout {
    /**
     * Length limit used when index 6 of the styleable array is absent.
     */
    private static int DEFAULT_MAX_COUNT = 90;

    private TextView tv_label;
    private EditText et_edit_box;
    private TextView tv_text_count;

    public NoteEditBox(Context context) {
        super(context);
    }

    public NoteEditBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoteEditBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public NoteEditBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Called from the constructor after field initializers have run, so watcher below already
     * exists when it is registered.
     */
    private void init(Context context, AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_note_edit_box, this, true);
        et_edit_box = (EditText) findViewById(R.id.et_edit_box);
        tv_label = (TextView) findViewById(R.id.tv_label);
        tv_text_count = (TextView) findViewById(R.id.tv_text_count);
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.EditBox, 0, 0);

        // Set before the listener and length filter are installed, so it fires no callbacks and is
        // not cut to maxCount.
        String text = a.getString(7);
        if (text != null) {
            et_edit_box.setText(text);
        }

        String hint = a.getString(3);
        if (hint != null) {
            et_edit_box.setHint(hint);
        }

        String label = a.getString(5);
        if (label != null)
            tv_label.setText(label);

        // An explicit counter text shows only until the first edit replaces it. Without one,
        // maxCount 90 with 12 preset characters reads "78/90 ".
        String value = a.getString(0);
        maxCount = a.getInt(6, DEFAULT_MAX_COUNT);
        if (value != null)
            tv_text_count.setText(value);
        else
            tv_text_count.setText(maxCount - et_edit_box.length() + "/" + maxCount + " ");

        // Replaces any filters from the layout with a single cap of maxCount characters.
        et_edit_box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        et_edit_box.addTextChangedListener(watcher);

        // Only a positive height applies. The cast requires the field's parent in the inflated
        // layout to be a RelativeLayout.
        int height = a.getDimensionPixelSize(2, 0);
        if(height > 0){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)et_edit_box.getLayoutParams();
            layoutParams.height = height;
            et_edit_box.setLayoutParams(layoutParams);
        }
        a.recycle();
    }

    int maxCount;
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if(mWatcher != null){
                mWatcher.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows characters remaining; three typed characters with a limit of 90 give "87/90 ".
            String val = maxCount - s.length() + "/" + maxCount + " ";
            tv_text_count.setText(val);
            if(mWatcher != null){
                mWatcher.onTextChanged(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d("MAS", "nameTextWatcher:"+s.toString() +":"+(mWatcher == null));

            if(mWatcher != null){
                mWatcher.afterTextChanged(s);
            }
        }
    };

    public Editable getText() {
        return et_edit_box.getText();
    }

    public void setText(String text){
        if(text == null) return;
        et_edit_box.setText(text);
    }

    private NoteTextWatcher mWatcher;
    /**
     * Holds one delegate. A later call replaces it, and null stops forwarding.
     */
    public void setTextWatcher(NoteTextWatcher watcher){
        mWatcher = watcher;
        Log.d("MAS", "nameTextWatcher: setTextWatcher:"+(mWatcher == null));
    }
    public interface NoteTextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after);
        public void onTextChanged(CharSequence s, int start, int before, int count);
        public void afterTextChanged(Editable s);
    }
}
