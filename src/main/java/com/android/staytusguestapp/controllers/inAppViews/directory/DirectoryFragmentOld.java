/*
 * Fills a two-column grid with the directory sections from SampleData, and turns any tap on a
 * section into a request to the host to open the sub-directory tab. The host is kept from onAttach
 * only when it is a BaseActivity. Under any other host both the tap and the header refresh in
 * onResume do nothing. The tab-stack callbacks keep no state.
 */
package com.android.staytusguestapp.controllers.inAppViews.directory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.databinding.FragmentDirectoryBinding;
import com.android.staytusguestapp.utils.directoryUtils.DirectoryAdapter;
import com.android.staytusguestapp.utils.directoryUtils.SampleData;

import fr.arnaudguyon.tabstacker.TabStacker;

/**
 * The earlier directory home: a two-column grid of the fixed SampleData sections. Any section
 * opens the outlet directory.
 */
public class DirectoryFragmentOld extends Fragment implements TabStacker.TabStackInterface, DirectoryAdapter.OnDirectoryItemClick {

    /**
     * Null until onAttach runs, and it stays null under a host that is not a BaseActivity.
     */
    private BaseActivity hostActivity;

    public static DirectoryFragmentOld newInstance() {
        return new DirectoryFragmentOld();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDirectoryBinding binding = FragmentDirectoryBinding.inflate(inflater, container, false);
        binding.directoryList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter sends taps back through this fragment's onDirectoryClick.
        binding.directoryList.setAdapter(new DirectoryAdapter(getActivity(), SampleData.getDirectoryTabMenu().getDirectoryItems(), this));
        return binding.getRoot();
    }

    @Override
    public void onDirectoryClick(View view) {
        // The tapped view is never inspected, so every section leads to the same tab.
        if (hostActivity != null) {
            hostActivity.loadSubDirectoryTab();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hostActivity != null) {
            // Refreshes the host's header every time the fragment comes back to the foreground.
            hostActivity.updateHeaderView(false, 31);
        }
    }

    @Override
    public void onRestoreTabFragmentInstance(Bundle bundle) {

    }

    @Override
    public View onSaveTabFragmentInstance(Bundle bundle) {
        return null;
    }

    @Override
    public void onTabFragmentPresented(TabStacker.PresentReason presentReason) {

    }

    @Override
    public void onTabFragmentDismissed(TabStacker.DismissReason dismissReason) {

    }
}
