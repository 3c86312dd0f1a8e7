/*
 * Edit text whose attribute-taking constructors pass their XML attributes to
 * FontManager.initializeFont. It reports cut, copy and paste context-menu actions to an optional
 * UpdateListener.
 */
package com.android.staytusguestapp.customViews.accessiblityUI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.android.staytusguestapp.utils.generalUtils.fontsPackage.FontManager;

public class AccessiblityEditText extends AppCompatEditText {

    public AccessiblityEditText (Context context) {
        super(context);
    }

    public AccessiblityEditText (Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager.initializeFont(context,this,null,null,attrs);


    }

    public AccessiblityEditText (Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        FontManager.initializeFont(context,this,null,null,attrs);
    }


    /**
     * May be null; while it is, the cut, copy and paste callbacks are skipped.
     */
    private UpdateListener listener;

    public UpdateListener getUpdateListener() {
        return listener;
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }

    public interface UpdateListener {
        void onCut();
        void onCopy();
        void onPaste();
    }




    @Override
    public boolean onTextContextMenuItem(int id) {
        // The superclass performs the action first, so a listener runs after the cut, copy or
        // paste has been applied, and this result is returned unchanged whether or not a listener
        // is set.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id){
            case android.R.id.cut:
                if (listener != null) listener.onCut();
                break;
            case android.R.id.copy:
                if (listener != null) listener.onCopy();
                break;
            case android.R.id.paste:
                if (listener != null) listener.onPaste();
                break;
            default:
                // do nothing
        }
        return consumed;
    }
}
