/*
 * Shows a list of start-chat labels as buttons in a RecyclerView and forwards a tap on any button
 * to a single StartClickHandler. The caller supplies the labels and replaces them through
 * updateData, which redraws every row so that each bind re-reads the current list. The button
 * background depends on the list size: gold for exactly one label and gray for more. An "or"
 * separator appears only on the row at index 1.
 */
package com.android.staytusguestapp.utils.chatUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;

import java.util.ArrayList;

public class StartChatListAdapter extends RecyclerView.Adapter<StartChatListAdapter.StartChatListHolder>{

    private ArrayList<String> textList;
    private Context mContext;
    private StartClickHandler mStartClickHandler;
    private int selectedLanguageId;


    public interface StartClickHandler{
        void onStartClick(View view);
    }


    public StartChatListAdapter(Context context, ArrayList<String> objects, StartClickHandler startClickHandler,int selectedLanguageId){
        mContext = context;
        textList = objects;
        mStartClickHandler =startClickHandler;
        this.selectedLanguageId = selectedLanguageId;
    }

    /**
     * Both overloads swap in the new list and call notifyDataSetChanged, so every visible row is
     * bound again. For example, going from two labels to one turns the remaining button gold. This
     * overload also replaces selectedLanguageId.
     */
    public void updateData(ArrayList<String> objects,int selectedLanguage){
        textList = objects;
        this.selectedLanguageId = selectedLanguage;
        notifyDataSetChanged();
    }

    public void updateData(ArrayList<String> objects){
        textList = objects;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StartChatListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.start_chat_item, parent, false);
        return new StartChatListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StartChatListHolder holder, int position) {
        // RecyclerView binds only positions below getItemCount, which is 0 for a null list, so
        // textList is non-null here.
        holder.startButton.setText(textList.get(position));
        if (textList.size() == 1){
            holder.startButton.setBackgroundResource(R.drawable.enabled_gold_button);
        }
        else {
            holder.startButton.setBackgroundResource(R.drawable.disabled_gray_button);
        }
        // Index 1 is the only row that shows or_layout. With labels [A, B], A's row hides it and
        // B's row shows it, and a third row would hide it again.
        if (position == 1){
            holder.orLayout.setVisibility(View.VISIBLE);
        }else {
            holder.orLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is created or bound until updateData supplies
        // labels.
        return textList != null?textList.size():0;
    }

    public class StartChatListHolder extends RecyclerView.ViewHolder {
        TextView startButton;
        View orLayout;

        public StartChatListHolder(final View itemView) {
            super(itemView);
            startButton = itemView.findViewById(R.id.start_chat_text);
            orLayout = itemView.findViewById(R.id.or_layout);
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler receives the row's root view, not the tapped TextView or a
                    // position. With a null handler, taps do nothing.
                    if (mStartClickHandler != null)
                        mStartClickHandler.onStartClick(itemView);
                }
            });

            // The background is chosen once, when the holder is created, from the list size at
            // that moment. Exactly one item gets the gold button, two or more get gray. Each
            // bind sets it again from the current list size.
            if (textList.size() == 1){
                startButton.setBackgroundResource(R.drawable.enabled_gold_button);
            }
            else {
                startButton.setBackgroundResource(R.drawable.disabled_gray_button);
            }
        }
    }
}
