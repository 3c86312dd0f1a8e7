package com.android.staytusguestapp.customViews.flexbox;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values for the flex-direction property of a flex container.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FlexDirection {

  /**
   * The main axis is the same as the text direction of the layout.
   */

  int ROW = 0;
  /**
   * The reversed row.
   */
  int ROW_REVERSE = 1;

  /**
   * The main axis is vertical.
   */
  int COLUMN = 2;

  /**
   * The reversed column.
   */
  int COLUMN_REVERSE = 3;
}
