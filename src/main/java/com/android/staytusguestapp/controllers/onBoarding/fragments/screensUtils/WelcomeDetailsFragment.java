package com.android.staytusguestapp.controllers.onBoarding.fragments.screensUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.databinding.FragmentWelcomeDetailsBinding;
import com.android.staytusguestapp.events.IntroPageChangedEvent;
import com.android.staytusguestapp.mpEventBus.MPEventBus;

/**
 * One page of the introduction pager: a title and a detail text from the arguments "title" and
 * "detail". Next and previous ask the intro screen to turn the page through IntroPageChangedEvent.
 */
public class WelcomeDetailsFragment extends Fragment {

    private String title;
    private String detail;
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            detail = getArguments().getString("detail");
            position = getArguments().getInt("Position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWelcomeDetailsBinding binding = FragmentWelcomeDetailsBinding.inflate(inflater, container, false);
        binding.welcomeDetialsTitle.setText(title);
        binding.welcomeDetialsText.setText(detail);
        // The first page has nothing before it.
        binding.prevTv.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        binding.prevTv.setOnClickListener(v -> MPEventBus.getDefault().postToAll(new IntroPageChangedEvent(position - 1)));
        binding.nextTv.setOnClickListener(v -> MPEventBus.getDefault().postToAll(new IntroPageChangedEvent(position + 1)));
        return binding.getRoot();
    }
}
