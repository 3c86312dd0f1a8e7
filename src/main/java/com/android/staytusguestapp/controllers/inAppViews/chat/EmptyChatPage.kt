/*
 * An empty fragment placed in a TabStacker tab stack. All four stack callbacks do nothing, and the
 * save callback returns null, so no view is handed back for the saved state.
 */
package com.android.staytusguestapp.controllers.inAppViews.chat

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import fr.arnaudguyon.tabstacker.TabStacker

class EmptyChatPage : Fragment(), TabStacker.TabStackInterface {
    override fun onTabFragmentPresented(reason: TabStacker.PresentReason) {

    }

    override fun onTabFragmentDismissed(reason: TabStacker.DismissReason) {

    }

    override fun onSaveTabFragmentInstance(outState: Bundle?): View? {
        return null;
    }

    override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle?) {

    }
}
