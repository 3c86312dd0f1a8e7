/*
 * Shows a searchable list of languages and tracks one selected row. It keeps the caller's full
 * list for searching and a separate displayed list, mListItem, which every position refers to. The
 * filter matches the keyword against a language's name or code, ignoring case, then replaces the
 * displayed rows and clears the selection. A tap selects a row, redraws the list and passes that
 * row's Language to the handler.
 */
package com.android.staytusguestapp.utils.generalUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.otherModels.Language;

import java.util.ArrayList;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.ViewHolder> implements Filterable {

    /**
     * The caller's list, held by reference and searched by each filter run, so later changes to it
     * affect the next search.
     */
    ArrayList<Language> mOriginalListItem;
    ArrayList<Language> mListItem;

    /**
     * An index into the filtered list, not the full one. It is reset when the filter changes.
     */
    private int mSelectedItem=-1;
    private onLanguageSelection mHandler;

    public LanguageListAdapter(Context context, ArrayList<Language> objects, onLanguageSelection handler){
        mListItem = new ArrayList<>();
        // The displayed list must be a separate copy because publishResults clears it. If it were
        // the caller's list, an empty keyword would clear the list and then add back nothing.
        mListItem.addAll(objects);

        mOriginalListItem = objects;
        mHandler = handler;
    }

    public Language getItem(int position){
        return mListItem.get(position);
    }

    public int getSelectedItem() {
        return mSelectedItem;
    }

    public void setSelectedItem(int mSelectedItem) {
        this.mSelectedItem = mSelectedItem;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_langauge_selector, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Language data = getItem(position);
        holder.nameTextView.setText(data.getName());

        // The selected style takes priority over the top-language highlight.
        if(position == mSelectedItem){
            holder.parentLayout.setBackgroundResource(R.drawable.language_selected);
        } else if(data.isTopLanguage()) {
            holder.parentLayout.setBackgroundResource(R.drawable.language_highlighted);
        } else {
            holder.parentLayout.setBackgroundResource(R.drawable.language_normal);
        }

    }

    @Override
    public int getItemCount() {
        return mListItem!=null?mListItem.size():0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence keyword) {
                FilterResults filterResults = new FilterResults();

                // A null or empty keyword restores the full list.
                if(TextUtils.isEmpty(keyword)) {
                    filterResults.values = mOriginalListItem;
                    filterResults.count = mOriginalListItem.size();
                } else {

                    ArrayList<Language> filterList = new ArrayList<>();

                    for(Language item:mOriginalListItem){
                        // This is a lower-case substring match on either field. For example, "EN"
                        // matches a language named "English" and any code that contains "en".
                        if(item.getName().toLowerCase().contains(keyword.toString().toLowerCase()) || item.getCode().toLowerCase().contains(keyword.toString().toLowerCase())){
                            filterList.add(item);
                        }
                    }

                    filterResults.values=filterList;
                    filterResults.count=filterList.size();

                }


                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                mListItem.clear();
                // values is always either the original list or the new filter list, and both are
                // ArrayLists, so the cast holds.
                mListItem.addAll((ArrayList<Language>)filterResults.values);
                // The old index would point at a different language in the new list, so the
                // selection is cleared.
                mSelectedItem = -1;
                notifyDataSetChanged();
            }
        };
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView nameTextView;
        private View parentLayout;

        public ViewHolder(View itemView){
            super(itemView);

            nameTextView = (TextView) itemView.findViewById(R.id.text);
            parentLayout = itemView.findViewById(R.id.parent_layout);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            int position = getAbsoluteAdapterPosition();
            if(position == RecyclerView.NO_POSITION)
                return;

            mSelectedItem = position;
            // The whole list is redrawn so that the previously selected row loses its highlight.
            notifyDataSetChanged();

            if(mHandler!=null)
                mHandler.onLanguageSelection(mListItem.get(position));
        }
    }

    public interface onLanguageSelection{
        void onLanguageSelection(Language language);
    }
}
