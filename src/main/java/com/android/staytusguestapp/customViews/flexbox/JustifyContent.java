package com.android.staytusguestapp.customViews.flexbox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values for the justify-content property of a flex container.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface JustifyContent {

    /**
     * Flex items are packed toward the start of the line.
     */
    int FLEX_START = 0;

    /**
     * Flex items are packed toward the end of the line.
     */
    int FLEX_END = 1;

    /**
     * Flex items are centered in the main axis.
     */
    int CENTER = 2;

    /**
     * Flex items are evenly distributed in the line. The first item is stacked at the start of
     * the line while the last item is stacked at the end of the line.
     */
    int SPACE_BETWEEN = 3;

    /**
     * Flex items are evenly distributed in the line with equal space around them.
     */
    int SPACE_AROUND = 4;

    /**
     * Flex items are evenly distributed in the line with equal space around them, including edges.
     */
    int SPACE_EVENLY = 5;
}
