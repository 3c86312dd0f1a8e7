package com.android.staytusguestapp.customViews.flexbox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values for the flex-wrap property of a flex container.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FlexWrap {

  /**
   * Flex items are forced into a single line.
   */
  int NOWRAP = 0;

  /**
   * Flex items are wrapped onto multiple lines if necessary.
   */
  int WRAP = 1;

  /**
   * Flex items are wrapped onto multiple lines if necessary, using reverse positioning.
   */
  int WRAP_REVERSE = 2;
}
