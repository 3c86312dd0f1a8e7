package com.android.staytusguestapp.models.register;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three point thresholds of a stay, read from the keys "1", "2" and "3". toJsonObject writes
 * the same keys.
 */
public class PointsLadder implements Serializable {

    private int _1;
    private int _2;
    private int _3;

    /**
     * Null data leaves all three at 0.
     */
    public PointsLadder(JSONObject data) {
        if (data == null) {
            return;
        }

        _1 = data.optInt("1");
        _2 = data.optInt("2");
        _3 = data.optInt("3");
    }

    public int get_1() {
        return _1;
    }

    public int get_2() {
        return _2;
    }

    public int get_3() {
        return _3;
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("1", _1);
            jsonObject.put("2", _2);
            jsonObject.put("3", _3);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return jsonObject;
    }
}
