// Stand-in for the TabStacker library, written for this build.
package fr.arnaudguyon.tabstacker;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Keeps one fragment back stack per tab name in one container. A fragment covered by
 * replaceFragment, or left by a tab switch, is detached (so the FragmentManager keeps it and its
 * state) and attached again when it comes back on top. addFragment puts a fragment over the
 * current one without hiding it.
 */
public class TabStacker {

    public enum PresentReason { NEW_FRAGMENT, BACK_FROM_OTHER_FRAGMENT, TAB_SWITCH }

    public enum DismissReason { REPLACED, BACK, TAB_SWITCH }

    /**
     * Callbacks for fragments kept in a tab stack. onSaveTabFragmentInstance may fill the bundle
     * and return the view whose state is kept; the bundle comes back in
     * onRestoreTabFragmentInstance before the fragment is shown again.
     */
    public interface TabStackInterface {
        void onTabFragmentPresented(PresentReason reason);

        void onTabFragmentDismissed(DismissReason reason);

        View onSaveTabFragmentInstance(Bundle outState);

        void onRestoreTabFragmentInstance(Bundle savedInstanceState);
    }

    private static final String KEY_TABS = "tabstacker_tabs";
    private static final String KEY_CURRENT = "tabstacker_current";
    private static final String KEY_TAB = "tabstacker_tab_";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_ADDED = "added";
    private static final String KEY_ANIMS = "anims";
    private static final String KEY_STATE = "state_";
    private static final String KEY_VIEW_STATE = "view_state_";

    private static class Entry {
        Fragment fragment;
        String tag;
        boolean added;              // put over the fragment below by addFragment
        AnimationSet animations;
        Bundle state;
        SparseArray<Parcelable> viewState;
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final HashMap<String, ArrayList<Entry>> stacks = new HashMap<>();
    private String currentTabName = "";

    public TabStacker(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public String getCurrentTabName() {
        return currentTabName;
    }

    public int getCurrentTabSize() {
        return currentStack().size();
    }

    public Fragment getCurrentTopFragment() {
        ArrayList<Entry> stack = currentStack();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).fragment;
    }

    /** Pushes the fragment in place of the current top one, which is kept below it. */
    public void replaceFragment(Fragment fragment, AnimationSet animations) {
        push(fragment, animations, false);
    }

    /** Pushes the fragment over the current top one, which stays shown under it. */
    public void addFragment(Fragment fragment, AnimationSet animations) {
        push(fragment, animations, true);
    }

    /** Pops the top fragment of the current tab; false when there is nothing below it. */
    public boolean onBackPressed() {
        ArrayList<Entry> stack = currentStack();
        if (stack.size() <= 1) {
            return false;
        }
        Entry top = stack.remove(stack.size() - 1);
        if (top.fragment instanceof TabStackInterface) {
            ((TabStackInterface) top.fragment).onTabFragmentDismissed(DismissReason.BACK);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (top.animations != null) {
            transaction.setCustomAnimations(top.animations.popEnter, top.animations.popExit);
        }
        transaction.remove(top.fragment);
        if (!top.added) {
            show(transaction, stack, PresentReason.BACK_FROM_OTHER_FRAGMENT);
        }
        transaction.commit();
        return true;
    }

    /**
     * Makes the named tab current. Returns true when the tab already had fragments (its top ones
     * are shown again), false when it starts empty.
     */
    public boolean switchToTab(String tabName) {
        if (tabName.equals(currentTabName)) {
            return !currentStack().isEmpty();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hide(transaction, currentStack(), DismissReason.TAB_SWITCH);
        currentTabName = tabName;
        ArrayList<Entry> stack = currentStack();
        show(transaction, stack, PresentReason.TAB_SWITCH);
        transaction.commit();
        return !stack.isEmpty();
    }

    public void saveInstance(Bundle outState) {
        ArrayList<String> tabs = new ArrayList<>(stacks.keySet());
        outState.putStringArrayList(KEY_TABS, tabs);
        outState.putString(KEY_CURRENT, currentTabName);
        for (String tab : tabs) {
            ArrayList<Entry> stack = stacks.get(tab);
            Bundle tabBundle = new Bundle();
            ArrayList<String> tags = new ArrayList<>();
            boolean[] added = new boolean[stack.size()];
            int[] anims = new int[stack.size() * 4];
            for (int i = 0; i < stack.size(); i++) {
                Entry entry = stack.get(i);
                tags.add(entry.tag);
                added[i] = entry.added;
                if (entry.animations != null) {
                    anims[i * 4] = entry.animations.enter;
                    anims[i * 4 + 1] = entry.animations.exit;
                    anims[i * 4 + 2] = entry.animations.popEnter;
                    anims[i * 4 + 3] = entry.animations.popExit;
                }
                tabBundle.putBundle(KEY_STATE + i, entry.state);
                tabBundle.putSparseParcelableArray(KEY_VIEW_STATE + i, entry.viewState);
            }
            tabBundle.putStringArrayList(KEY_TAGS, tags);
            tabBundle.putBooleanArray(KEY_ADDED, added);
            tabBundle.putIntArray(KEY_ANIMS, anims);
            outState.putBundle(KEY_TAB + tab, tabBundle);
        }
    }

    /**
     * Rebuilds the stacks saved by saveInstance from the fragments the FragmentManager restored
     * under their tags.
     */
    public void restoreInstance(Bundle savedInstanceState) {
        ArrayList<String> tabs = savedInstanceState.getStringArrayList(KEY_TABS);
        if (tabs == null) {
            return;
        }
        stacks.clear();
        currentTabName = savedInstanceState.getString(KEY_CURRENT, "");
        for (String tab : tabs) {
            Bundle tabBundle = savedInstanceState.getBundle(KEY_TAB + tab);
            ArrayList<String> tags = tabBundle.getStringArrayList(KEY_TAGS);
            boolean[] added = tabBundle.getBooleanArray(KEY_ADDED);
            int[] anims = tabBundle.getIntArray(KEY_ANIMS);
            ArrayList<Entry> stack = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                Fragment fragment = fragmentManager.findFragmentByTag(tags.get(i));
                if (fragment == null) {
                    continue;
                }
                Entry entry = new Entry();
                entry.fragment = fragment;
                entry.tag = tags.get(i);
                entry.added = added[i];
                if (anims[i * 4] != 0 || anims[i * 4 + 1] != 0 || anims[i * 4 + 2] != 0 || anims[i * 4 + 3] != 0) {
                    entry.animations = new AnimationSet(anims[i * 4], anims[i * 4 + 1], anims[i * 4 + 2], anims[i * 4 + 3]);
                }
                entry.state = tabBundle.getBundle(KEY_STATE + i);
                entry.viewState = tabBundle.getSparseParcelableArray(KEY_VIEW_STATE + i);
                stack.add(entry);
            }
            stacks.put(tab, stack);
        }
    }

    /** Puts back the view state saved when the fragment was last covered into its new view. */
    public void restoreView(Fragment fragment, View view) {
        for (List<Entry> stack : stacks.values()) {
            for (Entry entry : stack) {
                if (entry.fragment == fragment && entry.viewState != null) {
                    view.restoreHierarchyState(entry.viewState);
                    return;
                }
            }
        }
    }

    private ArrayList<Entry> currentStack() {
        ArrayList<Entry> stack = stacks.get(currentTabName);
        if (stack == null) {
            stack = new ArrayList<>();
            stacks.put(currentTabName, stack);
        }
        return stack;
    }

    private void push(Fragment fragment, AnimationSet animations, boolean added) {
        ArrayList<Entry> stack = currentStack();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animations != null) {
            transaction.setCustomAnimations(animations.enter, animations.exit);
        }
        if (!added) {
            hide(transaction, stack, DismissReason.REPLACED);
        }
        Entry entry = new Entry();
        entry.fragment = fragment;
        entry.tag = UUID.randomUUID().toString();
        entry.added = added;
        entry.animations = animations;
        stack.add(entry);
        transaction.add(containerId, fragment, entry.tag);
        transaction.commit();
        if (fragment instanceof TabStackInterface) {
            ((TabStackInterface) fragment).onTabFragmentPresented(PresentReason.NEW_FRAGMENT);
        }
    }

    /** First index of the fragments shown at the top of the stack (the top one and those it was added over). */
    private static int firstShown(List<Entry> stack) {
        int first = stack.size() - 1;
        while (first > 0 && stack.get(first).added) {
            first--;
        }
        return first;
    }

    private void hide(FragmentTransaction transaction, List<Entry> stack, DismissReason reason) {
        for (int i = stack.size() - 1, first = firstShown(stack); i >= first && i >= 0; i--) {
            Entry entry = stack.get(i);
            if (entry.fragment instanceof TabStackInterface) {
                TabStackInterface tabFragment = (TabStackInterface) entry.fragment;
                tabFragment.onTabFragmentDismissed(reason);
                entry.state = new Bundle();
                View view = tabFragment.onSaveTabFragmentInstance(entry.state);
                if (view != null) {
                    entry.viewState = new SparseArray<>();
                    view.saveHierarchyState(entry.viewState);
                }
            }
            transaction.detach(entry.fragment);
        }
    }

    private void show(FragmentTransaction transaction, List<Entry> stack, PresentReason reason) {
        for (int i = firstShown(stack); i >= 0 && i < stack.size(); i++) {
            Entry entry = stack.get(i);
            if (entry.fragment instanceof TabStackInterface) {
                TabStackInterface tabFragment = (TabStackInterface) entry.fragment;
                tabFragment.onRestoreTabFragmentInstance(entry.state != null ? entry.state : new Bundle());
                tabFragment.onTabFragmentPresented(reason);
            }
            transaction.attach(entry.fragment);
        }
    }
}
