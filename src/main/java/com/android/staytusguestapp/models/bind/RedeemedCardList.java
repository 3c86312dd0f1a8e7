/*
 * Holds a map from string keys to Long values for redeemed cards. The map is null until set, and
 * the getter and setter pass the same reference in and out.
 */
package com.android.staytusguestapp.models.bind;

import java.io.Serializable;
import java.util.HashMap;

public class RedeemedCardList implements Serializable {


    private HashMap<String, Long> cardList;

    public HashMap<String, Long> getCardList() {
        return cardList;
    }

    public void setCardList(HashMap<String, Long> cardList) {
        this.cardList = cardList;
    }
}
