package com.android.staytusguestapp.enums;

/**
 *  Used to determine the type of action
 */
public enum ActionType {

    /**
     * The codes follow declaration order, 0 to 4, but are stored explicitly, so reordering keeps
     * them.
     */
    callPhoneNumber(0),
    openUrl(1),
    createEvent(2),
    sendEmail(3),
    chat(4);


    int type;

    ActionType(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
