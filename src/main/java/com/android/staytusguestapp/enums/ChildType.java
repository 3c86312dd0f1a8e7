/*
 * Three plain constants, baby, child and teen, with ordinals 0 to 2.
 */
package com.android.staytusguestapp.enums;

public enum ChildType {
    baby,
    child,
    teen
}
