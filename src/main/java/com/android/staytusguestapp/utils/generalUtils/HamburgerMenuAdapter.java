/*
 * Renders a menu list in which each row has a text label and an icon picked by the item's name.
 * Known names get fixed drawables, "Loyalty" gets SVG markup from its loyalty data, and any other
 * name gets a URL icon loaded with Picasso. A tap on the label sends the Menu to
 * MenuClick.onMenuClick, and a tap on the other registered views calls onMenuDismissClick.
 * removeItem and clearItems change the shared list in place and redraw all rows.
 */
package com.android.staytusguestapp.utils.generalUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.bind.Menu;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGImageView;
import com.caverock.androidsvg.SVGParseException;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HamburgerMenuAdapter extends RecyclerView.Adapter<HamburgerMenuAdapter.HamburgerMenuHolder> {

    /**
     * This is the caller's list, held by reference. removeItem and clearItems change it in place,
     * so the caller sees those changes, and getMenuList returns this same object.
     */
    private final ArrayList<Menu> menuList;
    private final Context context;
    private final MenuClick mListener;

    public HamburgerMenuAdapter(ArrayList<Menu> menuList, Context context, MenuClick listener) {
        this.menuList = menuList;
        this.context = context;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public HamburgerMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because no parent is passed, the item layout's root layout_ attributes are not applied
        // when it is inflated.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menu_item, null);
        return new HamburgerMenuHolder(view);
    }

    /**
     * Removes by index, so an index outside 0..size-1 throws IndexOutOfBoundsException. Every row
     * is then redrawn.
     */
    public void removeItem(int pos) {
        this.menuList.remove(pos);
        notifyDataSetChanged();
    }


    public ArrayList<Menu> getMenuList() {
        return menuList;
    }

    public void clearItems() {
        this.menuList.clear();
        notifyDataSetChanged();
    }


    public interface MenuClick {
        void onMenuClick(Menu menu);

        void onMenuDismissClick();
    }


    public class HamburgerMenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View parentView;
        ImageView iv_menu;
        SVGImageView svg_menu;
        View menu_layout;
        TextView tv_menu;


        /**
         * The white tint is set once per holder, not per bind, so it applies to every icon later
         * loaded into iv_menu, including Picasso loads.
         */
        public HamburgerMenuHolder(View itemView) {
            super(itemView);
            Log.d("MAS","onClick point 1");
            parentView = itemView;
            svg_menu = itemView.findViewById(R.id.svg_menu);
            iv_menu = itemView.findViewById(R.id.iv_menu);
            menu_layout = itemView.findViewById(R.id.menu_layout);
            menu_layout.setOnClickListener(this);
            tv_menu = itemView.findViewById(R.id.tv_menu);
            tv_menu.setOnClickListener(this);
            iv_menu.setColorFilter(context.getResources().getColor(android.R.color.white));

            View menu_view = itemView.findViewById(R.id.menu_view);
            menu_view.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            // Only the label counts as picking an item. Taps on menu_layout and menu_view go to
            // the dismiss callback.
            if(view.getId()==R.id.tv_menu) {
                Log.d("MAS","onClick point 1");
                // getLayoutPosition gives the position as currently drawn, which is then resolved
                // to a Menu through getMenu.
                int position = getLayoutPosition();
                if (mListener != null) {
                    mListener.onMenuClick(getMenu(position));
                }
            } else {
                mListener.onMenuDismissClick();
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull HamburgerMenuHolder holder, int position) {
        Menu menu = menuList.get(position);

        if (menu != null) {
            // Appending "" makes a null name show as the text "null" instead of failing.
            holder.tv_menu.setText(menu.getName() + "");
            // Each bind restores the image view and hides the SVG view first, so a recycled holder
            // that showed the loyalty SVG goes back to a normal icon.
            holder.iv_menu.setVisibility(View.VISIBLE);

            holder.svg_menu.setVisibility(View.GONE);

            if (menu.getName() != null) {
                // Names are matched ignoring case. "What’s On" uses a typographic apostrophe, so a
                // name written with a plain ' fails this check and goes to the Picasso branch.
                if (menu.getName().equalsIgnoreCase("Call") || (menu.getName().equalsIgnoreCase("Guest service"))) {
                    holder.iv_menu.setImageResource(R.drawable.ic_call_us_small);
                } else if (menu.getName().equalsIgnoreCase("What’s On")) {
                    holder.iv_menu.setImageResource(R.drawable.ic_more_whats_on);
                } else if (menu.getName().equalsIgnoreCase("Request")) {
                    holder.iv_menu.setImageResource(R.drawable.ic_request_create);
                } else if (menu.getName().equalsIgnoreCase("Loyalty")) {

                    Log.d("MAS","LOYALTY:1");

                    // The loyalty icon arrives as SVG markup text. A parse failure is logged
                    // and the icon is left unset.
                    if (menu.getLoyaltyData() != null) {
                        Log.d("MAS","LOYALTY:2"+menu.getLoyaltyData().getLinkIcon());
                        // With no loyalty data, the image view stays visible with whatever image
                        // the recycled holder last had.
                        holder.iv_menu.setVisibility(View.GONE);
                        holder.svg_menu.setVisibility(View.VISIBLE);
                        try {
                            SVG svgData = SVG.getFromString(menu.getLoyaltyData().getLinkIcon());
                            holder.svg_menu.setSVG(svgData);
                        } catch (SVGParseException e) {
                            Log.e("MAS", "Loyalty icon could not be parsed", e);
                        }
                    }

                } else {
                    // A null or empty icon URL skips loading, so the holder keeps its previous
                    // image.
                    if (!TextUtils.isEmpty(menu.getIcon())) {
                        Log.d("MAS","menu.getIcon():"+menu.getIcon());
                        Picasso.get()
                                .load(menu.getIcon())
                                .into(holder.iv_menu);
                    }
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return menuList != null ? menuList.size() : 0;
    }

    public Menu getMenu(int pos) {
        // A null list returns null, but an out-of-range index still throws.
        return menuList != null ? menuList.get(pos) : null;
    }
}
