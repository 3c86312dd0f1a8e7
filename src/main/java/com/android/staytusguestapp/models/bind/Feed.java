/*
 * Turns one feed's JSON into a list of FeedsCard objects, one per element of its cards array, in
 * array order. A null object or a missing cards array leaves cards null rather than empty, so
 * callers must check for null. An empty array gives an empty list.
 */
package com.android.staytusguestapp.models.bind;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Feed implements Serializable {
    private ArrayList<FeedsCard> cards;


    public Feed(JSONObject object) {
        if (object == null) {
            return;
        }

        JSONArray cardsArray = object.optJSONArray("cards");
        if (cardsArray != null) {
            cards = new ArrayList<>();
            for (int i = 0; i < cardsArray.length(); i++) {
                try {
                    JSONObject cardAsJsonObject = (JSONObject) cardsArray.get(i);
                    FeedsCard card = new FeedsCard(cardAsJsonObject);
                    cards.add(card);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public ArrayList<FeedsCard> getCards() {
        return cards;
    }

    public void setCards(ArrayList<FeedsCard> cards) {
        this.cards = cards;
    }
}
