package com.android.staytusguestapp.customViews.flexbox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values for the align-items property of a flex container.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AlignItems {

  /**
   * Flex items are stacked at the start of the container.
   */
  int FLEX_START = 0;

  /**
   * Flex items are stacked at the end of the container.
   */
  int FLEX_END = 1;

  /**
   * Flex items are centered in the container.
   */
  int CENTER = 2;

  /**
   * Flex items are aligned to baseline of each other.
   */
  int BASELINE = 3;

  /**
   * Flex items are stretched to fill the container.
   */
  int STRETCH = 4;
}
