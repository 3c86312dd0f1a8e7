package com.android.staytusguestapp.enums;

/**
 * The guest's scenarios. The index is what the server receives in activeScenarios and what card
 * scenarioType lists hold. The three location scenarios share the feed index of their location
 * state (Hotel with A, Neighbor with B, Distant with C).
 */
public enum Scenario {

    Hotel("Hotel", 0),
    Neighbor("Neighbor", 1),
    Distant("Distant", 2),
    InHouse("InHouse", 3),
    Invited("Invited", 4);

    private String textValue;
    private int index;

    Scenario(String textValue, int index) {
        this.textValue = textValue;
        this.index = index;
    }

    public String getName() {
        return textValue;
    }

    public int getIndex() {
        return index;
    }
}
