/*
 * Wires the activity category rows (all, special, dine, drink, relax, play) to a click handler and
 * animates the category layouts when one is picked. A click reports a category code through
 * OnActivityCategoryClickHandler, then collapseView slides the layouts registered through
 * setSequenceView (slots 1 to 5) by dimension offsets. When its animation ends, the picked layout
 * is hidden and remembered in hiddenView, and expandView slides the category layouts back to zero
 * and shows that one again. initData sets from the data whether the list is enabled and which
 * category layouts show. The enable and disable methods toggle the list parent, and a later enable
 * call can cancel a delayed hide.
 */
package com.android.staytusguestapp.utils.chartUtils;

import android.animation.Animator;
import android.util.Log;
import android.view.View;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity;
import com.android.staytusguestapp.models.activity.RefinedActivityList;
import com.android.staytusguestapp.models.bind.MenuConfig;
import com.android.staytusguestapp.utils.appUtils.AppUtils;

public class ActivityCategoryButtonHandler implements View.OnClickListener {
	public View all_list_item, splListItem,
			dineListItem, drinkListItem, playListItem, relaxListItem;
	/**
	 * isCollapsed is true after collapseView and false after expandView; isDisableButtonsCalled is
	 * the pending-hide flag that the delayed runnable in disableChartButtons checks before hiding.
	 */
	public boolean isCollapsed, isDisableButtonsCalled;
	/**
	 * The five slot fields are not looked up in the view tree; they stay null until
	 * setSequenceView fills them, and collapseView skips any slot that is null.
	 */
	public View splLayout, dineLayout, drinksLayout,
			relaxLayout, playLayout,allLayout, firstLayout,secondLayout,thirdLayout,fourthLayout, fifthLayout, categoryListParent;
	OnActivityCategoryClickHandler mClickHandler;
	BaseActivity activity;
	/**
	 * hiddenView is the layout that collapseView last hid; expandView compares each category
	 * layout against it to decide which one to show again.
	 */
	private View parentView, hiddenView;
	/**
	 * Set by initData; while false, enableChartButtons leaves the list parent's visibility
	 * unchanged.
	 */
	private boolean isEnabled;

	public ActivityCategoryButtonHandler(BaseActivity activity, View parentView, OnActivityCategoryClickHandler clickHandler) {
		this.activity = activity;
		this.parentView = parentView;
		mClickHandler = clickHandler;
		initChartCategoryPage(parentView);
	}

	/**
	 * The six list-item views are used at once to attach listeners, so the parent view must
	 * contain those ids or construction throws.
	 */
	private void initChartCategoryPage(View parentView) {


		all_list_item = parentView.findViewById(R.id.all_list_item);
		all_list_item.setOnClickListener(this);

		splListItem = parentView.findViewById(R.id.spl_list_item);
		splListItem.setOnClickListener(this);
		dineListItem = parentView.findViewById(R.id.dine_list_item);
		dineListItem.setOnClickListener(this);
		drinkListItem = parentView.findViewById(R.id.drink_list_item);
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
		allLayout = parentView.findViewById(R.id.all_layout);

	}


	/**
	 * Each category layout animates back to translationY 0 over 300 ms. Calling setListener on a
	 * view's animator replaces its earlier listener, so these end callbacks take over from any
	 * collapse listener still set on the same view. Only the layout equal to hiddenView is made
	 * visible again.
	 */
	public void expandView() {

		isCollapsed = false;


		// Move every layout back and show again the one hidden by collapseView
		playLayout.animate()
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						if (hiddenView != null && hiddenView == playLayout)
							playLayout.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				})
				.translationY(0)
				.setDuration(300)
				.start();
		relaxLayout.animate()
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						if (hiddenView != null && hiddenView == relaxLayout)
							relaxLayout.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				})
				.translationY(0)
				.setDuration(300)
				.start();
		drinksLayout.animate()
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						if (hiddenView != null && hiddenView == drinksLayout)
							drinksLayout.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				})
				.translationY(0)
				.setDuration(300)
				.start();
		dineLayout.animate()
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						if (hiddenView != null && hiddenView == dineLayout)
							dineLayout.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				})
				.translationY(0)
				.setDuration(300)
				.start();

		splLayout.animate()
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						if (hiddenView != null && hiddenView == splLayout)
							splLayout.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				})
				.translationY(0)
				.setDuration(300)
				.start();
	}

	/**
	 * Slots are processed from fifth down to first, and first and second are never reset, so once
	 * the picked layout is reached its extra offsets are also subtracted from every lower-numbered
	 * slot. Example: if view is thirdLayout, the fifth and fourth slots move by their collapse
	 * dimension alone. The third, second and first slots each move by their collapse dimension
	 * minus category_value minus category_extra_value. Matching is by reference, so a layout is
	 * hidden only if that same View object was registered in a slot.
	 */
	public void collapseView(final View view) {
		isCollapsed = true;
		int first = 0, second = 0;
		if (fifthLayout != null) {
			// The fifth slot subtracts only first from its own translation; the second value set
			// here only affects the slots after it.
			if (view == fifthLayout) {
				// Extra offsets used when the selected layout is this one
				first = (int) activity.getResources().getDimension(R.dimen.category_value);
				second = (int) activity.getResources().getDimension(R.dimen.category_extra_value_play);
			}
			fifthLayout.animate()
					.setListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							// Hiding waits for the slide to end so the picked layout stays on
							// screen while it moves.
							if (view == fifthLayout) {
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
					})
					.translationY(activity.getResources().getDimension(R.dimen.play_layout_collapse) - first)
					.setDuration(300)
					.start();
			Log.d("MAS", "collapseView 5:" + (activity.getResources().getDimension(R.dimen.play_layout_collapse) - first));
		}
		if (fourthLayout != null) {
			if (view == fourthLayout) {
				first = (int) activity.getResources().getDimension(R.dimen.category_value);
				second = (int) activity.getResources().getDimension(R.dimen.category_extra_value_relax);
			}
			fourthLayout.animate()
					.setListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							if (view == fourthLayout) {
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
					})
					.translationY(activity.getResources().getDimension(R.dimen.relax_layout_collapse) - first - second)
					.setDuration(300)
					.start();
			Log.d("MAS", "collapseView 4:" + (activity.getResources().getDimension(R.dimen.relax_layout_collapse) - first - second));
		}
		if (thirdLayout != null) {
			if (view == thirdLayout) {
				first = (int) activity.getResources().getDimension(R.dimen.category_value);
				second = (int) activity.getResources().getDimension(R.dimen.category_extra_value);
			}
			thirdLayout.animate()
					.setListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							if (view == thirdLayout) {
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
					})
					.translationY(activity.getResources().getDimension(R.dimen.drinks_layout_collapse) - first - second)
					.setDuration(300)
					.start();
			Log.d("MAS", "collapseView 3:" + (activity.getResources().getDimension(R.dimen.drinks_layout_collapse) - first - second));
		}
		if (secondLayout != null) {
			if (view == secondLayout) {
				first = (int) activity.getResources().getDimension(R.dimen.category_value);
				second = (int) activity.getResources().getDimension(R.dimen.category_extra_value);
			}
			secondLayout.animate()
					.setListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							if (view == secondLayout) {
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
					})
					.translationY(activity.getResources().getDimension(R.dimen.dine_layout_collapse) - first - second)
					.setDuration(300)
					.start();
			Log.d("MAS", "collapseView 2:" + (activity.getResources().getDimension(R.dimen.dine_layout_collapse) - first - second));
		}
		if (firstLayout != null) {
			// The first slot sets only first; second stays 0 unless the same view was registered
			// in a higher slot too.
			if (view == firstLayout) {
				first = (int) activity.getResources().getDimension(R.dimen.category_value);
			}
			firstLayout.animate()
					.setListener(new Animator.AnimatorListener() {
						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							if (view == firstLayout) {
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
					})
					.translationY(activity.getResources().getDimension(R.dimen.spl_layout_collapse) - first - second)
					.setDuration(300)
					.start();
			Log.d("MAS", "collapseView 1:" + (activity.getResources().getDimension(R.dimen.dine_layout_collapse) - first - second));
		}

		Log.d("MAS", "collapseView:" + first + " : " + second);
	}

	/**
	 * Reports the category code first, then collapses the layouts with the picked one as the
	 * layout to hide.
	 */
	private void animateItems(int type, String name, View layoutToAnimate) {
		mClickHandler.loadGrantChatFragment(type);
		collapseView(layoutToAnimate);
	}

	@Override
	public void onClick(View v) {
		// Codes sent to the handler are special 0, dine 1, drink 2, relax 3, play 4 and all 5; any
		// other id is ignored.
		switch (v.getId()) {
			case R.id.all_list_item:
				animateItems(5, "All", allLayout);
				break;
			case R.id.spl_list_item:
				animateItems(0, "Special", splLayout);
				break;
			case R.id.dine_list_item:
				animateItems(1, "dine", dineLayout);
				break;
			case R.id.drink_list_item:
				animateItems(2, "Drink", drinksLayout);
				break;
			case R.id.relax_list_item:
				animateItems(3, "Relax", relaxLayout);
				break;
			case R.id.play_list_item:
				animateItems(4, "Play", playLayout);
				break;
			default:
				break;
		}
	}

	public void enableChartButtons() {
		// Clearing the flag before the isEnabled check cancels a hide still pending from
		// disableChartButtons, even when this method then returns early.
		isDisableButtonsCalled = false;
		Log.d("MAS", "enableChartButtons isEnabled:" + isEnabled);
		if (!isEnabled){
			return;
		}
		Log.d("MAS", "enableChartButtons isDisableButtonsCalled:" + isDisableButtonsCalled);
		categoryListParent.setVisibility(View.VISIBLE);
	}

	public void disableChartButtonsNow() {
		Log.d("MAS", "enableChartButtons disableChartButtons now:");
		// Setting the flag as well means a delayed hide queued earlier will still run its hide,
		// which is harmless since the parent is already gone.
		isDisableButtonsCalled = true;
		categoryListParent.setVisibility(View.GONE);
	}

	/**
	 * Hides the list parent after 100 ms only if no enableChartButtons call cleared the flag in
	 * the meantime. Example: disable followed by enable within 100 ms leaves the list unhidden.
	 */
	public void disableChartButtons() {
		Log.d("MAS", "enableChartButtons disableChartButtons called:");
		isDisableButtonsCalled = true;
		categoryListParent.postDelayed(new Runnable() {
			@Override
			public void run() {
				Log.d("MAS", "enableChartButtons disableChartButtons:" + isDisableButtonsCalled);
				if (!isDisableButtonsCalled){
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

	/**
	 * Only records the flag; visibility changes happen in initData and enableChartButtons.
	 */
	public void setEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	/**
	 * After this, collapseView animates nothing until slots are registered again.
	 */
	public void clearSequenceView() {
		fifthLayout = null;
		fourthLayout = null;
		thirdLayout = null;
		secondLayout = null;
		firstLayout = null;
	}

	/**
	 * Positions outside 1 to 5 are ignored; registering a position again replaces the earlier
	 * view.
	 */
	public void setSequenceView(int sequencePresent, View sequenceView) {
		switch (sequencePresent) {
			case 1:
				firstLayout = sequenceView;
				break;
			case 2:
				secondLayout = sequenceView;
				break;
			case 3:
				thirdLayout = sequenceView;
				break;
			case 4:
				fourthLayout = sequenceView;
				break;
			case 5:
				fifthLayout = sequenceView;
				break;
		}
	}

	public void initData(final RefinedActivityList refinedActivityList, boolean isRoomNotChanged) {
		MenuConfig menuConfig = AppUtils.getMenuConfig();
		// A null list, or a menu config with the Gantt chart turned off, disables and hides the
		// whole list; a null menu config counts as enabled.
		if (refinedActivityList == null || (menuConfig != null && !menuConfig.isGanttChartEnabled())) {
			setEnabled(false);
			categoryListParent.setVisibility(View.GONE);
		} else {
			setEnabled(true);

			// The list parent is shown here only when isRoomNotChanged is true; otherwise its
			// visibility is left as it was.
			if (isRoomNotChanged){
				enableChartButtons();
			}

			// Each category layout is visible only when its list is non-null and non-empty, and
			// this is applied on every call, so a category can appear or disappear when the data
			// is refreshed.
			if (refinedActivityList.getSpecial() == null ||
					refinedActivityList.getSpecial().size() == 0) {
				splLayout.setVisibility(View.GONE);
			} else {
				splLayout.setVisibility(View.VISIBLE);
			}

			if (refinedActivityList.getDine() == null
					|| refinedActivityList.getDine().size() == 0) {
				dineLayout.setVisibility(View.GONE);
			} else {
				dineLayout.setVisibility(View.VISIBLE);
			}
			if (refinedActivityList.getDrink() == null
					|| refinedActivityList.getDrink().size() == 0) {
				drinksLayout.setVisibility(View.GONE);
			} else {
				drinksLayout.setVisibility(View.VISIBLE);
			}
			if (refinedActivityList.getRelax() == null
					|| refinedActivityList.getRelax().size() == 0) {
				relaxLayout.setVisibility(View.GONE);
			} else {
				relaxLayout.setVisibility(View.VISIBLE);
			}
			if (refinedActivityList.getPlay() == null
					|| refinedActivityList.getPlay().size() == 0) {
				playLayout.setVisibility(View.GONE);
			} else {
				playLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * loadGrantChatFragment receives the category code chosen in onClick.
	 */
	public interface OnActivityCategoryClickHandler {
		void loadGrantChatFragment(int mapCategoryAll);

		void onGanttChartBackPressed();
	}


}
