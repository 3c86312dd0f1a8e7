package com.android.staytusguestapp.customViews.flexbox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values for the align-content property of a flex container.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AlignContent {

  /**
   * Lines packed to the start of the container.
   */
  int FLEX_START = 0;

  /**
   * Lines packed to the end of the container.
   */
  int FLEX_END = 1;

  /**
   * Lines packed to the center of the container.
   */
  int CENTER = 2;

  /**
   * Lines evenly distributed. The first line is stacked at the start of the container
   * while the rest of the lines are evenly distributed.
   */
  int SPACE_BETWEEN = 3;

  /**
   * Lines evenly distributed with equal space around them.
   */
  int SPACE_AROUND = 4;

  /**
   * Lines stretched to fill the container.
   */
  int STRETCH = 5;
}
