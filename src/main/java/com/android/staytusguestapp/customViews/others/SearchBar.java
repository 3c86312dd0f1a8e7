package com.android.staytusguestapp.customViews.others;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.android.staytusguestapp.databinding.LayoutSearchBarBinding;

/**
 * Search field with a magnifier icon. Callers listen to editBox for the typed text.
 */
public class SearchBar extends RelativeLayout {

    public EditText editBox;

    public SearchBar(Context context) {
        super(context);
        init(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutSearchBarBinding binding = LayoutSearchBarBinding.inflate(LayoutInflater.from(context), this, true);
        editBox = binding.etEditBox;
        // The hint comes from the plain android:hint attribute of the layout tag.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        CharSequence hint = a.getText(0);
        a.recycle();
        if (hint != null) {
            editBox.setHint(hint);
        }
    }
}
