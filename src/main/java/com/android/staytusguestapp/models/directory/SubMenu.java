/*
 * Sub-directory menu entry holding only a title, settable but never read here.
 */
package com.android.staytusguestapp.models.directory;

import java.io.Serializable;

public class SubMenu implements Serializable {

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
