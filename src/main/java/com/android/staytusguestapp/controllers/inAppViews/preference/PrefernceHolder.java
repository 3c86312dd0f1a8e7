/*
 * Draws one preference row with its name and a like icon, and toggles the item between liked and
 * unselected when tapped. onBind stores the item, preferences and listener, and sets the status
 * from whether preferences lists the item as liked. A tap flips the status, passes the item to the
 * listener and redraws; updateLayout renders the state through alpha and colour.
 */
package com.android.staytusguestapp.controllers.inAppViews.preference;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.delegates.general.PreferenceChangeListener;
import com.android.staytusguestapp.enums.PreferenceStatus;
import com.android.staytusguestapp.models.user.Preferences;

public class PrefernceHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    private PreferencesInnerItem content;
    /**
     * Parsed once in initData: likeColor tints the icon when liked, and selectedColor is used for
     * the text and for the icon when not liked.
     */
    private int likeColor,selectedColor;
    /**
     * Liked views are drawn fully opaque and unselected views at 0.3 opacity.
     */
    private float selectedAlpha = 1.0f, unselectedAlpha = 0.3f;
    private TextView title;
    private ImageView likeImage;
    private RelativeLayout preference_item;
    private PreferenceChangeListener preferenceChangeListener;
    private Preferences preferences;




    public PrefernceHolder(@NonNull View itemView) {
        super(itemView);
        // findViews must come before setOnClickListeners, which uses the views it finds.
        findViews(itemView);
        initData();
        setOnClickListeners();
    }

    private void initData(){
        likeColor = Color.parseColor("#FFCC00");
        selectedColor = Color.parseColor("#ffffff");
    }

    private void setOnClickListeners(){
        preference_item.setOnClickListener(this);
        title.setOnClickListener(this);
        likeImage.setOnClickListener(this);
    }
    private void findViews(View itemView) {
        title = itemView.findViewById(R.id.title);
        likeImage = itemView.findViewById(R.id.selection_icon);
        preference_item = itemView.findViewById(R.id.preference_item);
    }

    public void onBind(PreferencesInnerItem preferencesInnerItem, Preferences preferences, PreferenceChangeListener preferenceChangeListener){
        // A null argument keeps the value from the previous bind instead of clearing it.
        if(preferencesInnerItem!=null){
            content = preferencesInnerItem;
        }
        if(preferenceChangeListener!=null){
            this.preferenceChangeListener = preferenceChangeListener;
        }
        if(preferences!=null){
            this.preferences = preferences;
        }

        // With no item ever bound there is nothing to draw.
        if(content==null){
            return;
        }
        if(content.getItem()==null){
            return;
        }else {
            title.setText(content.getItem().getName(title.getContext()));
            // Status is worked out again on every bind from the preferences argument, so a tapped
            // state that preferences does not reflect is replaced when the row is rebound.
            if(preferences!=null&&preferences.isInLikedList(content.getItem())){
                content.setPreferenceStatus(PreferenceStatus.liked);
            }else{
                content.setPreferenceStatus(PreferenceStatus.unselected);
            }
            updateLayout(content);

        }

    }

    @Override
    public void onClick(View v) {
        // Only these three views toggle the like; any other view, such as the root the adapter
        // registers, just redraws.
        if(v==preference_item||v==title||v==likeImage){
            implementLikeClickListener();
        }

            updateLayout(content);

    }

    private void implementLikeClickListener(){
        // Any status other than liked becomes liked, and liked becomes unselected.
        if(content!=null&&content.getPreferenceStatus()!=PreferenceStatus.liked){
            content.setPreferenceStatus(PreferenceStatus.liked);
        }else if(content!=null&&content.getPreferenceStatus()==PreferenceStatus.liked){
            content.setPreferenceStatus(PreferenceStatus.unselected);

        }

        if (preferenceChangeListener!=null){
            // The listener gets the same item object, already carrying its new status.
            preferenceChangeListener.onItemChange(content);
        }
    }

    private void updateLayout(PreferencesInnerItem content) {
        if(content.getPreferenceStatus().equals(PreferenceStatus.liked)){
            //Selected State
            title.setAlpha(selectedAlpha);
            // The title stays white in both states; only its alpha, 1.0 versus 0.3, shows the
            // difference.
            title.setTextColor(selectedColor);
            likeImage.setAlpha(selectedAlpha);
            likeImage.setColorFilter(likeColor);
        }

        else {
            //UnselectedState
            title.setTextColor(selectedColor);
            likeImage.setColorFilter(selectedColor);
            title.setAlpha(unselectedAlpha);
            likeImage.setAlpha(unselectedAlpha);
        }
    }

}
