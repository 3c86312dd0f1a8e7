/*
 * Two plain constants, male and female, with ordinals 0 and 1.
 */
package com.android.staytusguestapp.enums;

public enum Gender {
    male,
    female
}
