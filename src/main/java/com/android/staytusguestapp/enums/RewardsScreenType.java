/*
 * Two plain constants, MyRewards and AllRewards, with no attached data.
 */
package com.android.staytusguestapp.enums;

public enum RewardsScreenType {

    MyRewards, AllRewards;
}
