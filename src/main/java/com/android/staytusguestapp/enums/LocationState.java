/*
 * Three area states, each with a title, a feed index from 0 to 2, and a one-letter text value that
 * getValue matches case-insensitively.
 */
package com.android.staytusguestapp.enums;

/**
 *  Locations state types
 */
public enum  LocationState {

    A("area A", 0, "A"),
    B("area B", 1,"B"),
    C("area C", 2,"C");

    private String textValue;
    private String title;
    private int feedIndex;

    LocationState(String title, int feedIndex,String textValue){
        this.textValue = textValue;
        this.title = title;
        this.feedIndex = feedIndex;
    }

    public static LocationState getValue(String state){
        // Null input falls back to C instead of failing.
        if(state == null)
            return C;

        for (LocationState st : LocationState.values()) {
            if(st.getTextValue().equalsIgnoreCase(state)){
                return st;
            }
        }
        // Unknown text also gives C; for example, "d" returns C while "b" returns B.
        return C;
    }


    public String getTextValue() {
        return textValue;
    }

    public String getTitle() {
        return title;
    }

    public int getFeedIndex() {
        return feedIndex;
    }
}
