/*
 * Builds a serializable feed card from a JSON object, reading each field with org.json's opt
 * accessors so a missing key becomes 0, false or an empty string instead of throwing. Terms,
 * reminder and voucher are left null when their key is absent or JSON null. Scenario types and
 * actions stay null when their arrays are missing. Nested voucher and action objects come from
 * their own JSON constructors. Equality and hashing use cardId alone, so hash-based collections
 * treat two cards with the same id as one. Helpers test overlap with a list of scenario ids and
 * copy the ids into a Gson array.
 */
package com.android.staytusguestapp.models.bind;

import com.google.gson.JsonArray;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedsCard implements Serializable {

    private int gid;
    private String image;
    private int cardId;
    private String terms;
    private String title;
    private String description;
    private ArrayList<Integer> scenarioType;
    private ArrayList<Action> actions;
    private int distance;
    private int localizedCardId;
    private String tags;
    private int align;
    private int position;
    private String color;
    private boolean isDeleted;
    private boolean isHidden;
    private Voucher voucher;
    private String reminder;
    private boolean likeStatus;
    private int sortOrder;

    /**
     * Leaves every field at its Java default: the lists, voucher and strings are null, and the
     * numbers and flags are 0 or false.
     */
    public FeedsCard() {
    }

    public FeedsCard(JSONObject cardJSON) {
        gid = cardJSON.optInt("gid");
        image = cardJSON.optString("image");
        cardId = cardJSON.optInt("cardId");
        localizedCardId = cardJSON.optInt("localizedCardId");
        // Checking has and isNull first stores a JSON null as Java null, not as whatever optString
        // returns for it; an absent key gives null as well.
        if (cardJSON.has("terms") && !cardJSON.isNull("terms")) {
            terms = cardJSON.optString("terms");
        } else {
            terms = null;
        }

        title = cardJSON.optString("title");
        description = cardJSON.optString("description");

        // A missing or non-numeric sortOrder becomes 0.
        sortOrder = cardJSON.optInt("sortOrder");

        try {
            if (cardJSON.has("reminder") && !cardJSON.isNull("reminder")) {
                reminder = cardJSON.optString("reminder");
            } else {
                reminder = null;
            }
        } catch (Exception ignore) {
        }

        // When the key is missing or is not an array, scenarioType stays null; isInScenarioType
        // and getScenariosIntAsJsonArray both allow for that.
        JSONArray scenariosArray = cardJSON.optJSONArray("scenarioType");
        if (scenariosArray != null) {
            scenarioType = new ArrayList<>();
            for (int j = 0; j < scenariosArray.length(); j++) {
                try {
                    // Each element is cast to Integer; when get throws JSONException the error is
                    // logged and that element is skipped, so the list can be shorter than the
                    // array.
                    scenarioType.add((Integer) scenariosArray.get(j));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        distance = cardJSON.optInt("distance");
        tags = cardJSON.optString("tags");
        align = cardJSON.optInt("align");
        position = cardJSON.optInt("position");
        color = cardJSON.optString("color");
        JSONObject voucherJSON = cardJSON.optJSONObject("voucher");
        // The voucher is built only when the key is present and not JSON null, and otherwise it
        // stays null.
        if (cardJSON.has("voucher") && !cardJSON.isNull("voucher")) {
            voucher = new Voucher(voucherJSON);
        } else {
            voucher = null;
        }

        JSONArray actionsArray = cardJSON.optJSONArray("actions");
        // As with scenarioType, a missing or non-array actions value leaves the list null rather
        // than empty.
        if (actionsArray != null) {
            actions = new ArrayList<>();
            for (int j = 0; j < actionsArray.length(); j++) {
                try {
                    // Each element must be a JSONObject, which Action's constructor turns into one
                    // entry.
                    JSONObject actionJSON = (JSONObject) actionsArray.get(j);
                    actions.add(new Action(actionJSON));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The following flags arrive as integers, 1 meaning true
        try {
            // An absent or null key keeps the flag false, and any value other than 1, such as 0 or
            // 2, also gives false.
            if (cardJSON.has("isDeleted") && !cardJSON.isNull("isDeleted")) {
                isDeleted = cardJSON.optInt("isDeleted") == 1;
            }
        } catch (Exception ignore) {
        }

        try {
            if (cardJSON.has("isHidden") && !cardJSON.isNull("isHidden")) {
                isHidden = cardJSON.optInt("isHidden") == 1;
            }
        } catch (Exception ignore) {
        }

        try {
            if (cardJSON.has("likeStatus") && !cardJSON.isNull("likeStatus")) {
                likeStatus = cardJSON.optInt("likeStatus") == 1;
            }
        } catch (Exception ignore) {
        }
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public int getLocalizedCardId() {
        return localizedCardId;
    }

    public void setLocalizedCardId(int localizedCardId) {
        this.localizedCardId = localizedCardId;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public boolean isLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(boolean likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<Integer> getScenarioType() {
        return scenarioType;
    }

    public void setScenarioType(ArrayList<Integer> scenarioType) {
        this.scenarioType = scenarioType;
    }

    public ArrayList<Action> getActions() {
        return actions;
    }

    public void setActions(ArrayList<Action> actions) {
        this.actions = actions;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getAlign() {
        return align;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }

    /**
     * Returns true at the first id found in both lists. Integer.equals compares values, so a card
     * with scenarios [3, 5] checked against [5] matches at i=1, j=0. A null scenarioType returns
     * false without reading scenariosList.
     */
    public boolean isInScenarioType(ArrayList<Integer> scenariosList) {
        for (int i = 0; scenarioType != null && i < scenarioType.size(); i++) {
            for (int j = 0; j < scenariosList.size(); j++) {
                if (scenariosList.get(j).equals(scenarioType.get(i)))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty Gson array when scenarioType is null, so the result is never null.
     */
    public JsonArray getScenariosIntAsJsonArray() {
        JsonArray scenarios = new JsonArray();
        for (int i = 0; scenarioType != null && i < scenarioType.size(); i++) {
            scenarios.add(scenarioType.get(i));
        }
        return scenarios;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            // Two cards are equal when their cardIds match, whatever their other fields hold. Any
            // non-FeedsCard object falls back to identity comparison.
            if (obj instanceof FeedsCard) {
                return this.getCardId() == ((FeedsCard) obj).getCardId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return cardId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
