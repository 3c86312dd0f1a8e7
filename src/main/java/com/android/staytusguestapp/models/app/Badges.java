/*
 * Carries unread-badge state: two lists of ids and three counters, for new privileges, timely tips
 * and messages. The counters start at zero. The lists stay null until a setter is called, so
 * readers must check them for null.
 */
package com.android.staytusguestapp.models.app;

import java.io.Serializable;
import java.util.ArrayList;

public class Badges implements Serializable {
    private ArrayList<Integer> privilegesIdsList;
    private ArrayList<Integer> timelyTipsIdsList;
    private int newPrivilegesCount = 0;
    private int newTimelyTipsCount = 0;
    private int newMessagesCount = 0;

    public ArrayList<Integer> getPrivilegesIdsList() {
        return privilegesIdsList;
    }

    public void setPrivilegesIdsList(ArrayList<Integer> privilegesIdsList) {
        this.privilegesIdsList = privilegesIdsList;
    }

    public ArrayList<Integer> getTimelyTipsIdsList() {
        return timelyTipsIdsList;
    }

    public void setTimelyTipsIdsList(ArrayList<Integer> timelyTipsIdsList) {
        this.timelyTipsIdsList = timelyTipsIdsList;
    }

    public int getNewPrivilgesCount() {
        return newPrivilegesCount;
    }

    public void setNewPrivilgesCount(int newPrivilegesCount) {
        this.newPrivilegesCount = newPrivilegesCount;
    }

    public int getNewTimelyTipsCount() {
        return newTimelyTipsCount;
    }

    public void setNewTimelyTipsCount(int newTimelyTipsCount) {
        this.newTimelyTipsCount = newTimelyTipsCount;
    }

    public int getNewMessagesCount() {
        return newMessagesCount;
    }

    public void setNewMessagesCount(int newMessagesCount) {
        this.newMessagesCount = newMessagesCount;
    }

    /**
     * Adds one to the message counter in place, for example 3 becomes 4; setNewMessagesCount is
     * the only way shown to lower or reset it.
     */
    public void updateNewMessagesCount() {
        newMessagesCount++;
    }
}
