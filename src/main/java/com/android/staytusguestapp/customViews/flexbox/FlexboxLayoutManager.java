/*
 * Positions RecyclerView items by hand. onLayoutChildren measures every adapter item in order,
 * groups them into lines that fit the inner width and hands each line to layoutLine. layoutLine
 * spaces the line by justifyContent and mirrors it for ROW_REVERSE. scrollOffset and contentHeight
 * are shared between layout and scrolling: each layout pass recomputes the height and shifts items
 * up by the current offset, and scrollVerticallyBy keeps the offset within that height.
 */
package com.android.staytusguestapp.customViews.flexbox;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays children out in rows that wrap to a new line when the width is used up, like words in a
 * paragraph. justifyContent places each row's items along its width; the rows stack downwards and
 * scroll vertically. All items are laid out at once, which suits short lists such as time slots.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Only ROW_REVERSE changes placement; any other value lays out like ROW.
     */
    @FlexDirection
    private int flexDirection = FlexDirection.ROW;
    @JustifyContent
    private int justifyContent = JustifyContent.FLEX_START;
    /**
     * Pixels scrolled down from the top, kept between 0 and contentHeight minus the view height.
     */
    private int scrollOffset;
    /**
     * Height of all lines plus top and bottom padding, as computed by the last layout pass.
     */
    private int contentHeight;

    /**
     * The context is not used.
     */
    public FlexboxLayoutManager(Context context) {
    }

    public int getFlexDirection() {
        return flexDirection;
    }

    /**
     * Rows run left to right for ROW and are mirrored for ROW_REVERSE.
     */
    public void setFlexDirection(@FlexDirection int flexDirection) {
        this.flexDirection = flexDirection;
        // Re-runs the layout so the new direction applies at once.
        requestLayout();
    }

    public int getJustifyContent() {
        return justifyContent;
    }

    public void setJustifyContent(@JustifyContent int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets RecyclerView measure itself by running this layout, so a wrap_content height
        // follows the content.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass removes all views and lays out every item again from the first.
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        int left = getPaddingLeft();
        int lineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> line = new ArrayList<>();
        int lineUsed = 0;
        int lineHeight = 0;
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            // A line is closed only when it already holds an item, so an item wider than the row
            // still gets a line of its own.
            if (!line.isEmpty() && lineUsed + width > lineWidth) {
                // Lines are placed shifted by the current scroll, so a relayout keeps the visible
                // position.
                layoutLine(line, lineUsed, lineWidth, left, top - scrollOffset);
                top += lineHeight;
                line.clear();
                lineUsed = 0;
                lineHeight = 0;
            }
            line.add(child);
            lineUsed += width;
            // Each line is as tall as its tallest item.
            lineHeight = Math.max(lineHeight, getDecoratedMeasuredHeight(child));
        }
        if (!line.isEmpty()) {
            layoutLine(line, lineUsed, lineWidth, left, top - scrollOffset);
            top += lineHeight;
        }
        contentHeight = top + getPaddingBottom();
        // A shorter list after a data change may leave the old offset past the end.
        int maxOffset = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > maxOffset) {
            // Example: 900 px of content in a 600 px view gives maxOffset 300; an old offset of
            // 500 moves the children down by 200 px.
            offsetChildrenVertical(scrollOffset - maxOffset);
            scrollOffset = maxOffset;
        }
    }

    /**
     * Example for SPACE_BETWEEN: three items using 300 px of a 400 px row get 50 px between each.
     */
    private void layoutLine(List<View> line, int used, int lineWidth, int left, int top) {
        // An overfull line gets no free space, so its items start at the line's start edge.
        int free = Math.max(0, lineWidth - used);
        int count = line.size();
        float start;
        float gap;
        switch (justifyContent) {
            case JustifyContent.FLEX_END:
                start = free;
                gap = 0;
                break;
            case JustifyContent.CENTER:
                start = free / 2f;
                gap = 0;
                break;
            case JustifyContent.SPACE_BETWEEN:
                start = 0;
                gap = count > 1 ? free / (float) (count - 1) : 0;
                break;
            case JustifyContent.SPACE_AROUND:
                // Half a gap at each end; the line is never empty here, so count is at least 1.
                gap = free / (float) count;
                start = gap / 2f;
                break;
            case JustifyContent.SPACE_EVENLY:
                // Equal gaps at both ends and between items.
                gap = free / (float) (count + 1);
                start = gap;
                break;
            default:
                start = 0;
                gap = 0;
                break;
        }
        float x = start;
        for (View child : line) {
            int width = getDecoratedMeasuredWidth(child);
            int childLeft = left + Math.round(x);
            if (flexDirection == FlexDirection.ROW_REVERSE) {
                // Mirrors x across the line, so the first item sits at the right edge.
                childLeft = left + lineWidth - Math.round(x) - width;
            }
            layoutDecoratedWithMargins(child, childLeft, top, childLeft + width, top + getDecoratedMeasuredHeight(child));
            x += width + gap;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        // Example: offset 100 and maxOffset 300 cut dy 250 to 200 and dy -150 to -100.
        int consumed = Math.max(-scrollOffset, Math.min(dy, maxOffset - scrollOffset));
        scrollOffset += consumed;
        // Children move opposite to the scroll direction.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
