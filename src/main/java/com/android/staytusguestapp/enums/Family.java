/*
 * Three plain constants, couple, single and family, with no attached data.
 */
package com.android.staytusguestapp.enums;

public enum Family {
    couple,
    single,
    family
}
