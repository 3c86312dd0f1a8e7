/*
 * Shows guest services as call buttons in a RecyclerView, binding each GuestService row either to
 * one button or to a pair of buttons. Each button's text comes from a service name and its view
 * tag holds the matching number. Clicks pass the clicked button itself to a GuestServiceHandler,
 * so the handler reads the number from the tag written during binding. updateData swaps the list
 * and triggers a full rebind.
 */
package com.android.staytusguestapp.utils.appUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.models.bind.GuestService;

import java.util.ArrayList;

public class CallListAdapter extends RecyclerView.Adapter<CallListAdapter.GuestServiceListHolder> {
	private final Context mContext;
	private final GuestServiceHandler mGuestServiceHandler;
	/**
	 * May be null; getItemCount then reports zero rows, so nothing is bound.
	 */
	private ArrayList<GuestService> textList;
	private int selectedLanguageId;

	public CallListAdapter(Context context, ArrayList<GuestService> objects, GuestServiceHandler guestServiceHandler) {
		mContext = context;
		textList = objects;
		mGuestServiceHandler = guestServiceHandler;
	}

	public void updateData(ArrayList<GuestService> textList, int selectedLanguageId) {
		this.textList = textList;
		notifyDataSetChanged();
	}

	/**
	 * Keeps the given list by reference rather than a copy, and rebinds every visible row.
	 */
	public void updateData(ArrayList<GuestService> menuServiceList) {
		this.textList = menuServiceList;
		notifyDataSetChanged();
	}

	@Override
	public GuestServiceListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_item, parent, false);
		return new GuestServiceListHolder(view);
	}

	@Override
	public void onBindViewHolder(GuestServiceListHolder holder, int position) {
		GuestService service = textList.get(position);
		// Both branches set both visibilities because a recycled holder keeps whatever the
		// previous row it showed left behind.
		if(service.isSingleButton()){
			holder.startButton.setText(service.getName());
			// The number is stored as the tag because the click listener is fixed when the holder
			// is created; reading the tag at click time gives the number of whichever row is bound
			// now.
			holder.startButton.setTag(service.getNumber());
			holder.two_button_layout.setVisibility(View.GONE);
			holder.startButton.setVisibility(View.VISIBLE);
		} else {
			holder.button_1.setText(service.getName());
			holder.button_1.setTag(service.getNumber());

			holder.button_2.setText(service.getNameSecond());
			holder.button_2.setTag(service.getNumberSecond());

			holder.two_button_layout.setVisibility(View.VISIBLE);
			holder.startButton.setVisibility(View.GONE);
		}
		if(position == 1){
			holder.orLayout.setVisibility(View.GONE);
		} else {
			holder.orLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return textList != null ? textList.size() : 0;
	}

	public class GuestServiceListHolder extends RecyclerView.ViewHolder {
		TextView startButton;
		View orLayout, two_button_layout;
		TextView button_1, button_2;
		public GuestServiceListHolder(final View itemView) {
			super(itemView);
			startButton = itemView.findViewById(R.id.start_chat_text);
			orLayout = itemView.findViewById(R.id.or_layout);
			two_button_layout = itemView.findViewById(R.id.two_button_layout);
			button_1 = itemView.findViewById(R.id.button_1);
			button_2 = itemView.findViewById(R.id.button_2);

			// Listeners are attached once per holder, not on each bind; with a null handler a
			// click does nothing.
			startButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mGuestServiceHandler!=null){
						mGuestServiceHandler.onCallClick(startButton);
					}
				}
			});

			button_1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mGuestServiceHandler!=null){
						mGuestServiceHandler.onCallClick(button_1);
					}
				}
			});

			button_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mGuestServiceHandler!=null){
						mGuestServiceHandler.onCallClick(button_2);
					}
				}
			});
		}
	}

	public interface GuestServiceHandler {
		void onCallClick(View view);
	}
}
