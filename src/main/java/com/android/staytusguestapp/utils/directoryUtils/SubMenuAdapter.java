/*
 * Lists menus followed by bookable activities in one RecyclerView. Positions below the menu count
 * bind menus. The remaining positions bind activities, offset by the menu count. getItemCount adds
 * both list sizes and treats a null list as empty. A tap on a row's title reaches OnSubMenuClick
 * as onSubMenuClick or onActivityClick, carrying the bound model.
 */
package com.android.staytusguestapp.utils.directoryUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.directory.EDNActivity;
import com.android.staytusguestapp.models.directory.EDNMenu;

import java.util.ArrayList;

public class SubMenuAdapter extends RecyclerView.Adapter<SubMenuAdapter.SubMenuListHolder> {

    private final Context context;
    private final ArrayList<EDNMenu> subMenus;
    private final ArrayList<EDNActivity> subBookingMenus;

    private final OnSubMenuClick mListener;

    public SubMenuAdapter(Context context, ArrayList<EDNMenu> subMenus, ArrayList<EDNActivity> subBookingMenusMenus, OnSubMenuClick mListener) {
        this.context = context;
        this.subMenus = subMenus;
        this.subBookingMenus = subBookingMenusMenus;
        this.mListener = mListener;
    }


    @NonNull
    public SubMenuAdapter.SubMenuListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sub_item, parent, false);
        return new SubMenuListHolder(view);
    }

    /**
     * With 3 menus and 2 activities there are 5 rows. Positions 0 to 2 are menus. Position 3 maps
     * to activity 0 and shows the booking header. Position 4 maps to activity 1.
     */
    public void onBindViewHolder(@NonNull SubMenuListHolder holder, final int position) {
        int menuCount = subMenus != null ? subMenus.size() : 0;
        if(position < menuCount)    {
            final EDNMenu finalSubMenu = subMenus.get(position);
            // Visibility is set in every branch because holders are recycled. Without that, a
            // holder that showed the header for an activity would keep showing it when rebound to
            // a menu.
            holder.tv_book_activity.setVisibility(View.GONE);
            holder.tv_sub_item_title.setText(finalSubMenu.getName());
            // The listener goes on the title, not the whole row. It is replaced on each bind, so
            // it always refers to the menu bound at that moment.
            holder.tv_sub_item_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null) {
                        mListener.onSubMenuClick(finalSubMenu);
                    }
                }
            });
        }   else    {
            int lastItemPos = position - menuCount;
            // subBookingMenus needs no null check here: when it is null, getItemCount counts only
            // menus, so this branch is never reached.
            final EDNActivity activity = subBookingMenus.get(lastItemPos);
            // Only the first activity row shows the booking header
            if(lastItemPos == 0)    {
                holder.tv_book_activity.setVisibility(View.VISIBLE);
            }   else    {
                holder.tv_book_activity.setVisibility(View.GONE);
            }
            holder.tv_sub_item_title.setText(activity.getName());
            holder.tv_sub_item_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null) {
                        mListener.onActivityClick(activity);
                    }
                }
            });
        }
    }

    public int getItemCount() {
        int menuCount = 0;
        if(subMenus != null)    {
            menuCount = subMenus.size();
        }
        if(subBookingMenus != null) {
            menuCount += subBookingMenus.size();
        }
        return menuCount;
    }

    /**
     * mListener may be null; every tap checks it before calling either method.
     */
    public interface OnSubMenuClick {
        void onSubMenuClick(EDNMenu subMenu);

        void onActivityClick(EDNActivity ednActivity);
    }

    public class  SubMenuListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_sub_item_title, tv_book_activity;
        View parentView;
        public SubMenuListHolder(View itemView) {
            super(itemView);
            this.tv_sub_item_title = (TextView) itemView.findViewById(R.id.tv_sub_item_title);
            this.tv_book_activity = (TextView) itemView.findViewById(R.id.tv_book_activity);
            this.parentView = itemView;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
