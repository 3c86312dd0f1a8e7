/*
 * Runs a row of five category buttons (special, dine, drink, relax, play) that opens and closes a
 * chart screen on the hosting BaseActivity. Buttons and their layouts are found either in the
 * activity or in a given view. The first tap loads the chart fragment for that category and slides
 * the layouts to collapsed offsets; the next tap on any button goes back and slides them to zero.
 * Callers fill five ordered slots with setSequenceView before collapsing; collapseView uses these
 * slots for its offsets, while expandView uses the five category layouts directly. initData shows
 * only categories that have entries. enableChartButtons, disableChartButtons and
 * disableChartButtonsNow show or hide the whole row.
 */
package com.android.staytusguestapp.utils.chartUtils;

import android.animation.Animator;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.models.activity.RefinedActivityList;

import fr.arnaudguyon.tabstacker.AnimationSet;

public class ChartCategoryButtonHandler implements View.OnClickListener {

    /**
     * The tappable list items whose ids onClick maps to a category.
     */
    public View splListItem;
    public View dineListItem;
    public View drinkListItem;
    public View relaxListItem;
    public View playListItem;
    /**
     * Container of the whole category row; the enable and disable methods change its visibility.
     */
    public View categoryListParent;
    /**
     * Layouts that are animated and hidden per category; initData also hides them when their
     * category is empty.
     */
    public View splLayout;
    public View dineLayout;
    public View drinksLayout;
    public View relaxLayout;
    public View playLayout;

    /**
     * Set only by the two-argument constructor; the view lookup then searches inside it instead of
     * the activity.
     */
    private View parentView;
    BaseActivity activity;
    /**
     * True after a tap has opened the chart. The next tap closes it instead of opening another
     * category.
     */
    public boolean isCollapsed;

    //this is used to handle the case where due to delay display buttons come in middle of animation
    boolean isDisableButtonsCalled;
    /**
     * Gate checked by enableChartButtons; until setEnabled(true) the row is not shown by that
     * method.
     */
    private boolean isEnabled;

    /**
     * Layout hidden at the end of the last collapse; expandView makes only this layout visible
     * again.
     */
    private View hiddenView;

    /**
     * Ordered slots filled by setSequenceView. They are processed from fifth to first in
     * collapseView, and null slots are skipped.
     */
    public View firstLayout;
    public View secondLayout;
    public View thirdLayout;
    public View fourthLayout;
    public View fifthLayout;

    //default activity for initialization
    public ChartCategoryButtonHandler(BaseActivity activity) {
        // All ids are looked up at once, so the activity's content view must already contain them
        // or setOnClickListener fails on a null view.
        this.activity = activity;
        initChartCategoryPage();
    }

    //if view other than activity has to be given
    public ChartCategoryButtonHandler(BaseActivity activity, View view) {
        // parentView is set before the lookup runs, because the lookup method reads the field, not
        // its argument.
        this.activity = activity;
        this.parentView = view;
        initChartCategoryPage(parentView);
    }

    private void initChartCategoryPage() {

        splListItem = activity.findViewById(R.id.spl_list_item);
        splListItem.setOnClickListener(this);
        dineListItem = activity.findViewById(R.id.dine_list_item);
        dineListItem.setOnClickListener(this);
        drinkListItem = activity.findViewById(R.id.drink_list_item);
        drinkListItem.setOnClickListener(this);
        relaxListItem = activity.findViewById(R.id.relax_list_item);
        relaxListItem.setOnClickListener(this);
        playListItem = activity.findViewById(R.id.play_list_item);
        playListItem.setOnClickListener(this);
        categoryListParent = activity.findViewById(R.id.category_list_parent);

        splLayout = activity.findViewById(R.id.spl_layout);
        dineLayout = activity.findViewById(R.id.dine_layout);
        drinksLayout = activity.findViewById(R.id.drink_layout);
        relaxLayout = activity.findViewById(R.id.relax_layout);
        playLayout = activity.findViewById(R.id.play_layout);
    }

    private void initChartCategoryPage(View view) {

        splListItem = parentView.findViewById(R.id.spl_list_item);
        splListItem.setOnClickListener(this);
        dineListItem = parentView.findViewById(R.id.dine_list_item);
        dineListItem.setOnClickListener(this);
        drinkListItem =parentView.findViewById(R.id.drink_list_item);
        drinkListItem.setOnClickListener(this);
        relaxListItem = parentView.findViewById(R.id.relax_list_item);
        relaxListItem.setOnClickListener(this);
        playListItem = parentView.findViewById(R.id.play_list_item);
        playListItem.setOnClickListener(this);
        categoryListParent = parentView.findViewById(R.id.category_list_parent);

        splLayout = parentView.findViewById(R.id.spl_layout);
        dineLayout = parentView.findViewById(R.id.dine_layout);
        drinksLayout = parentView.findViewById(R.id.drink_layout);
        relaxLayout = parentView.findViewById(R.id.relax_layout);
        playLayout = parentView.findViewById(R.id.play_layout);

    }


    /**
     * Marks the row as open and slides each of the five category layouts back to translationY 0
     * over 300 ms.
     */
    public void expandView() {

        isCollapsed = false;

        playLayout.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the layout that collapseView hid is made visible, once its slide back has
                // ended.
                if (hiddenView != null && hiddenView == playLayout) {
                    playLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).translationY(0).setDuration(300).start();

        relaxLayout.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (hiddenView != null && hiddenView == relaxLayout) {
                    relaxLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).translationY(0).setDuration(300).start();

        drinksLayout.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (hiddenView != null && hiddenView == drinksLayout) {
                    drinksLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).translationY(0).setDuration(300).start();

        dineLayout.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (hiddenView != null && hiddenView == dineLayout) {
                    dineLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).translationY(0).setDuration(300).start();
        splLayout.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (hiddenView != null && hiddenView == splLayout) {
                    splLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).translationY(0).setDuration(300).start();
    }

    /**
     * Runs the collapse animation for every non-null slot, from fifth to first, over 300 ms each.
     * Each slot slides to its category's collapse dimension minus totalHeightY and important.
     * These values are set when the slot equals the tapped view and then carry on to every later
     * slot. Example: if vw is thirdLayout, the fifth and fourth slots slide by their plain
     * collapse dimensions, and the third, second and first slots also subtract category_value and
     * category_extra_value.
     */
    public void collapseView(View vw) {

        isCollapsed = true;
        int totalHeightY = 0;
        int important = 0;

        // The fifth slot subtracts only totalHeightY, so its important value affects only the
        // slots that follow.
        if (fifthLayout != null) {
            if (vw == fifthLayout) {
                totalHeightY = (int) activity.getResources().getDimension(R.dimen.category_value);
                important = (int) activity.getResources().getDimension(R.dimen.category_extra_value_play);
            }

            fifthLayout.animate().setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only the tapped view is set to GONE and remembered, and only when its own
                    // animation ends.
                    if (vw == fifthLayout) {
                        fifthLayout.setVisibility(View.GONE);
                        hiddenView = fifthLayout;
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).translationY(activity.getResources().getDimension(R.dimen.play_layout_collapse) - totalHeightY).setDuration(300).start();
            Log.d("MAS", "collapseView 5:" + (activity.getResources().getDimension(R.dimen.play_layout_collapse) - totalHeightY));


        }

        if (fourthLayout != null) {
            if (vw == fourthLayout) {
                totalHeightY = (int) activity.getResources().getDimension(R.dimen.category_value);
                important = (int) activity.getResources().getDimension(R.dimen.category_extra_value_relax);
            }

            fourthLayout.animate().setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (vw == fourthLayout) {
                        fourthLayout.setVisibility(View.GONE);
                        hiddenView = fourthLayout;
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).translationY(activity.getResources().getDimension(R.dimen.relax_layout_collapse) - totalHeightY - important).setDuration(300).start();
            Log.d("MAS", "collapseView 4:" + (activity.getResources().getDimension(R.dimen.relax_layout_collapse) - totalHeightY - important));
        }
        if (thirdLayout != null) {
            if (vw == thirdLayout) {
                totalHeightY = (int) activity.getResources().getDimension(R.dimen.category_value);
                important = (int) activity.getResources().getDimension(R.dimen.category_extra_value);
            }

            thirdLayout.animate().setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (vw == thirdLayout) {
                        thirdLayout.setVisibility(View.GONE);
                        hiddenView = thirdLayout;
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).translationY(activity.getResources().getDimension(R.dimen.drinks_layout_collapse) - totalHeightY - important).setDuration(300).start();
            Log.d("MAS", "collapseView 3:" + (activity.getResources().getDimension(R.dimen.drinks_layout_collapse) - totalHeightY - important));

        }

        if (secondLayout != null) {
            if (vw == secondLayout) {
                totalHeightY = (int) activity.getResources().getDimension(R.dimen.category_value);
                important = (int) activity.getResources().getDimension(R.dimen.category_extra_value);
            }

            secondLayout.animate().setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (vw == secondLayout) {
                        secondLayout.setVisibility(View.GONE);
                        hiddenView = secondLayout;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).translationY(activity.getResources().getDimension(R.dimen.dine_layout_collapse) - totalHeightY - important).setDuration(300).start();
            Log.d("MAS", "collapseView 2:" + (activity.getResources().getDimension(R.dimen.dine_layout_collapse) - totalHeightY - important));

        }
        if (firstLayout != null) {

            // The first slot sets only totalHeightY, so important keeps whatever value an earlier
            // slot set, or 0 if none matched.
            if (vw == firstLayout) {
                totalHeightY = (int) activity.getResources().getDimension(R.dimen.category_value);
            }

            firstLayout.animate().setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (vw == firstLayout) {
                        firstLayout.setVisibility(View.GONE);
                        hiddenView = firstLayout;
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).translationY(activity.getResources().getDimension(R.dimen.spl_layout_collapse) - totalHeightY - important).setDuration(300).start();
            Log.d("MAS", "collapseView 1:" + (activity.getResources().getDimension(R.dimen.dine_layout_collapse) - totalHeightY - important));

        }
        Log.d("MAS", "collapseView:" + totalHeightY + " : " + important);
    }

    /**
     * The transition slides the fragment up on entry and down when it is popped; the other two
     * steps use the "nothing" animation. When the row is collapsed, any button closes the chart,
     * whichever category it belongs to.
     */
    private void animateItems(int categoryId, String catName, View view) {
        int enter = R.anim.slide_in_up;
        int exit = R.anim.nothing;
        int popEnter = R.anim.nothing;
        int popExit = R.anim.slide_out_down;
        AnimationSet set = new AnimationSet(enter, exit, popEnter, popExit);
        if (!isCollapsed) {
            // The fragment is requested before the collapse animation starts, so both run
            // together.
            activity.loadGrantChatFragment(categoryId, catName, set);
            collapseView(view);
        } else {
            activity.onGanttChartBackPressed();
            expandView();
        }
    }


    @Override
    public void onClick(View v) {

        // Category ids passed on: special 0, dine 1, drink 2, relax 3, play 4.
        switch (v.getId()) {
            case R.id.dine_list_item:
                animateItems(1, "dine", dineLayout);

                break;
            case R.id.drink_list_item:
                animateItems(2, "Drink", drinksLayout);

                break;
            case R.id.play_list_item:
                animateItems(4, "Play", playLayout);

                break;
            case R.id.relax_list_item:
                animateItems(3, "Relax", relaxLayout);

                break;
            case R.id.spl_list_item:
                animateItems(0, "Special", splLayout);
                break;
        }

    }

    public void enableChartButtons() {
        // Clearing the flag first cancels a pending delayed hide even when the row is not enabled.
        // Example: disable at 0 ms and enable at 50 ms leaves the flag false when the runnable
        // runs at 100 ms, so nothing is hidden.
        isDisableButtonsCalled = false;
        Log.d("MAS", "enableChartButtons isEnabled:" + isEnabled);
        if (!isEnabled)
            return;
        Log.d("MAS", "enableChartButtons isDisableButtonsCalled:" + isDisableButtonsCalled);

        categoryListParent.setVisibility(View.VISIBLE);

    }

    public void disableChartButtonsNow() {
        Log.d("MAS", "enableChartButtons disableChartButtons now:");
        // Hides the row at once, without the 100 ms delay or the cancel flag.
        categoryListParent.setVisibility(View.GONE);

    }

    public void disableChartButtons() {


        Log.d("MAS", "enableChartButtons disableChartButtons called:");
        isDisableButtonsCalled = true;
        //hide after a delay, so that a following enableChartButtons call can cancel it
        categoryListParent.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("MAS", "enableChartButtons disableChartButtons:" + isDisableButtonsCalled);
                if (!isDisableButtonsCalled) {
                    return;
                }
                Log.d("MAS", "enableChartButtons disableChartButtons 1:" + isDisableButtonsCalled);
                categoryListParent.setVisibility(View.GONE);
            }
        }, 100);
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    /**
     * Empties all five slots; collapseView skips every slot until they are set again.
     */
    public void clearSequenceView() {
        firstLayout = null;
        secondLayout = null;
        thirdLayout = null;
        fourthLayout = null;
        fifthLayout = null;
    }

    public void setSequenceView(int sequence, View view) {

        // Values outside 1 to 5 are ignored and change no slot.
        switch (sequence) {
            case 1:
                firstLayout = view;
                break;
            case 2:
                secondLayout = view;
                break;
            case 3:
                thirdLayout = view;
                break;
            case 4:
                fourthLayout = view;
                break;
            case 5:
                fifthLayout = view;
                break;
        }
    }

    public void initData(RefinedActivityList refinedOutlet) {
        Log.d("MAS", "enableChartButtons chart category initPagerData");

        Log.d("MAS", "enableChartButtons chart category");
        // Enabling comes first, so enableChartButtons then passes its gate and shows the row.
        setEnabled(true);
        enableChartButtons();
        // A category with a null or empty list has its layout set to GONE; otherwise it is made
        // visible again, which undoes an earlier hide.
        if (refinedOutlet.getSpecial() == null || refinedOutlet.getSpecial().size() == 0)
            splLayout.setVisibility(View.GONE);
        else
            splLayout.setVisibility(View.VISIBLE);

        if (refinedOutlet.getDine() == null || refinedOutlet.getDine().size() == 0)
            dineLayout.setVisibility(View.GONE);
        else
            dineLayout.setVisibility(View.VISIBLE);

        if (refinedOutlet.getDrink() == null || refinedOutlet.getDrink().size() == 0)
            drinksLayout.setVisibility(View.GONE);
        else
            drinksLayout.setVisibility(View.VISIBLE);

        if (refinedOutlet.getRelax() == null || refinedOutlet.getRelax().size() == 0)
            relaxLayout.setVisibility(View.GONE);
        else
            relaxLayout.setVisibility(View.VISIBLE);

        if (refinedOutlet.getPlay() == null || refinedOutlet.getPlay().size() == 0)
            playLayout.setVisibility(View.GONE);
        else
            playLayout.setVisibility(View.VISIBLE);
    }
}
