/*
 * Holds a guest profile: birthday, country, family, gender and child type. It is read from an
 * org.json JSONObject, written to a Gson JsonObject by toJson, and shown as single-quoted
 * key/value text by toString. All three use the birthday format "yyyy-MM-dd" with an English
 * locale, so a value written by toJson parses back in the constructor. The enum fields are read
 * with valueOf on the JSON strings and written with toString.
 */
package com.android.staytusguestapp.models.user;

import com.android.staytusguestapp.enums.ChildType;
import com.android.staytusguestapp.enums.Family;
import com.android.staytusguestapp.enums.Gender;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class Profile implements Serializable{
    private Calendar birthday;
    private String country;
    private Family family;
    private Gender gender;
    private ChildType childType;

    public Profile(){

    }

    /**
     * A null JSON object leaves every field null.
     */
    public Profile(JSONObject profileJson){
        if(profileJson == null){
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date parsedDate;
        try {
            // optString gives "" for a missing key, which fails to parse; the ParseException is
            // caught and birthday stays null.
            parsedDate = format.parse(profileJson.optString("birthday"));
            birthday = Calendar.getInstance();
            birthday.setTime(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        country = profileJson.optString("country");
        // valueOf needs the exact constant name. An IllegalArgumentException here is not caught,
        // so it leaves the constructor, unlike the childType lookup below.
        family = Family.valueOf(profileJson.optString("family"));
        gender = Gender.valueOf(profileJson.optString("gender"));
        // A missing or unknown childType is caught and logged, and the field stays null.
        try{
            childType = ChildType.valueOf(profileJson.optString("childType"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public JsonObject toJson(){
        JsonObject jsonObject = new JsonObject();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        // Birthday is left out of the JSON when it is null.
        if(birthday != null){
            jsonObject.addProperty("birthday",format.format(birthday.getTime()));
        }
        jsonObject.addProperty("country",country);
        jsonObject.addProperty("family",family.toString());
        jsonObject.addProperty("gender",gender.toString());
        jsonObject.addProperty("childType",childType.toString());
        return  jsonObject;
    }

    @Override
    public String toString() {
        // Writes only the non-null fields, in the order birthday, country, family, childType,
        // gender, with a comma before every field except the first written; a profile with only
        // country "IT" gives {'country':'IT'}.
        boolean firstItem = true;
        String result = "{";
        if(birthday != null){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            result += "'birthday':'" + format.format(birthday.getTime()) +"'";
            firstItem = false;
        }
        if(country != null){
            if(!firstItem){
                result+= ",";
            }
            else{
                firstItem=false;
            }
            result += "'country':'" + country +"'";
        }
        if(family != null){
            if(!firstItem){
                result+= ",";
            }
            else{
                firstItem=false;
            }
            result += "'family':'" + family.toString() +"'";
        }
        if(childType != null){
            if(!firstItem){
                result+= ",";
            }
            else{
                firstItem=false;
            }
            result += "'childType':'" + childType.toString() +"'";
        }
        // Gender comes last, so firstItem does not need to be cleared after it.
        if(gender != null){
            if(!firstItem){
                result+= ",";
            }
            result += "'gender':'" + gender.toString() +"'";
        }
        result += "}";
        return result;
    }

    public Calendar getBirthday() {
        return birthday;
    }

    public void setBirthday(Calendar birthday) {
        this.birthday = birthday;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Family getFamily() {
        return family;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public ChildType getChildType() {
        return childType;
    }

    public void setChildType(ChildType childType) {
        this.childType = childType;
    }
}
