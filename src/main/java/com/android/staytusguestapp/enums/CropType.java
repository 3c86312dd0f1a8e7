/*
 * Three plain crop positions, TOP, CENTER and BOTTOM, with no attached data.
 */
package com.android.staytusguestapp.enums;

public enum CropType
        {
                TOP,
                CENTER,
                BOTTOM
        }
