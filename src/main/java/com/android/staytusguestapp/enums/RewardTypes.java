/*
 * Three plain reward groupings, featured, all and unlocked, with no attached data.
 */
package com.android.staytusguestapp.enums;

public enum RewardTypes {
    FeaturedReward,
    AllReward,
    UnlockedReward
}
