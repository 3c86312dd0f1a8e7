/*
 * Holds point and count totals plus a nested PointsLadder, read from a JSON object and written
 * back with the same keys. The constructor and toJsonObject use matching key names, so an object
 * built from JSON and serialized again keeps every int value under its original key.
 */
package com.android.staytusguestapp.models.register;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Points implements Serializable {

    private int globalPoints;
    private int numberOfEarnedBonus;
    private int numberOfRedeemedVouchers;
    private int numberOfStays;
    private PointsLadder pointsLadder;
    private int pointsOfStay;

    public Points(JSONObject data) {
        // With null data every int stays 0 and pointsLadder stays null. This is the only path by
        // which the constructor leaves pointsLadder null.
        if (data == null) {
            return;
        }

        // optInt returns 0 for a missing or unparseable key. For example, {"globalPoints":120}
        // gives globalPoints 120 and the other four ints 0.
        this.globalPoints = data.optInt("globalPoints");
        this.numberOfEarnedBonus = data.optInt("numberOfEarnedBonus");
        this.numberOfRedeemedVouchers = data.optInt("numberOfRedeemedVouchers");
        this.numberOfStays = data.optInt("numberOfStays");
        // A PointsLadder is built even when "pointsLadder" is absent, because optJSONObject then
        // passes null to its constructor.
        this.pointsLadder = new PointsLadder(data.optJSONObject("pointsLadder"));
        this.pointsOfStay = data.optInt("pointsOfStay");
    }

    public int getGlobalPoints() {
        return globalPoints;
    }

    public void setGlobalPoints(int globalPoints) {
        this.globalPoints = globalPoints;
    }

    public int getNumberOfEarnedBonus() {
        return numberOfEarnedBonus;
    }

    public void setNumberOfEarnedBonus(int numberOfEarnedBonus) {
        this.numberOfEarnedBonus = numberOfEarnedBonus;
    }

    public int getNumberOfRedeemedVouchers() {
        return numberOfRedeemedVouchers;
    }

    public void setNumberOfRedeemedVouchers(int numberOfRedeemedVouchers) {
        this.numberOfRedeemedVouchers = numberOfRedeemedVouchers;
    }

    public int getNumberOfStays() {
        return numberOfStays;
    }

    public void setNumberOfStays(int numberOfStays) {
        this.numberOfStays = numberOfStays;
    }

    public PointsLadder getPointsLadder() {
        return pointsLadder;
    }

    public void setPointsLadder(PointsLadder pointsLadder) {
        this.pointsLadder = pointsLadder;
    }

    public int getPointsOfStay() {
        return pointsOfStay;
    }

    public void setPointsOfStay(int pointsOfStay) {
        this.pointsOfStay = pointsOfStay;
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("globalPoints", globalPoints);
            jsonObject.put("numberOfEarnedBonus", numberOfEarnedBonus);
            jsonObject.put("numberOfRedeemedVouchers", numberOfRedeemedVouchers);
            jsonObject.put("numberOfStays", numberOfStays);

            // pointsLadder is null only after a null-data construction or a setter call with null.
            // In that case the key is left out rather than written as null.
            if (pointsLadder != null) {
                jsonObject.put("pointsLadder", pointsLadder.toJsonObject());
            }

            jsonObject.put("pointsOfStay", pointsOfStay);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        return jsonObject;
    }
}
