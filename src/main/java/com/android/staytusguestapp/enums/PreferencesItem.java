/*
 * Lists selectable preferences, each with an English label, a value key prefixed food-, drink-,
 * spa- or activity, and a string resource. getName(ctx) returns the localized text from the
 * resource, so none of the methods shown read the stored English label.
 */
package com.android.staytusguestapp.enums;

import android.content.Context;

import com.android.staytusguestapp.R;

public enum PreferencesItem {
    Asian("Asian", "food-asian", R.string.asian),
    European("European", "food-european",  R.string.european),
    Indian("Indian", "food-indian",  R.string.indian),
    Middle_Eastern("Middle Eastern", "food-middle-eastern",  R.string.middle_eastern),
    Seafood("Seafood", "food-seafood",  R.string.seafood),
    Vegetarian("Vegetarian", "food-vegetarian",  R.string.vegetarian),
    Brunches_Buffets("Brunches / Buffets", "food-brunches-buffets", R.string.brunches_buffets),

    Tea_Coffee("Tea / Coffee", "drink-tea-coffee",  R.string.tea_coffee),
    Beer("Beer", "drink-beer",  R.string.beer),
    Wine("Wine", "drink-wine",  R.string.wine),
    Cocktails("Cocktails", "drink-cocktails",  R.string.cocktails),
    Mocktails("Mocktails", "drink-mocktails",  R.string.mocktails),
    Cigars_Shisha("Cigars & Shisha", "drink-cigars-shisha", R.string.cigars_shisha),

    Facial_Treatments("Facial Treatments", "spa-facial-treatments",  R.string.facial_treatments),
    Body_Treatments("Body Treatments", "spa-body-treatments",  R.string.body_treatments),
    Spa_Rituals("Spa Rituals", "spa-spa-rituals",  R.string.spa_rituals),
    Manicure_Pedicure("Manicure / Pedicure", "spa-manicure-pedicure", R.string.manicure_pedicure),
    Products("Products", "spa-products",  R.string.products),

    Fitness_Sport("Fitness / Sport", "activity-fitness-sport",  R.string.fitness_sport),
    /**
     * Yoga's key is "activity_yoga" with an underscore, so a match on the "activity-" prefix with
     * a hyphen does not include it.
     */
    Yoga("Yoga", "activity_yoga",  R.string.yoga),
    Area_Excursions("Area Excursions", "activity-area-excursions",  R.string.area_excursions),
    Watersports("Watersports", "activity-watersports",  R.string.watersports),
    Live_Entertainment_Nightlife("Live Entertainment / Nightlife", "activity-live-entertainment-nightlife", R.string.live_entertainment_nightlife),
    Family("Family", "activity-family",  R.string.family),
    Golf("Golf", "activity-golf",  R.string.golf);

    /**
     * The English label; only the constructor touches it, because getName(ctx) reads the resource
     * instead.
     */
    String name;
    String value;
    int resId;

    PreferencesItem(String name, String value, int resId) {
        this.name = name;
        this.value = value;
        this.resId = resId;
    }

    /**
     * Resolves the string resource through ctx, so a null ctx throws NullPointerException; for
     * example, Golf gives the text of R.string.golf for the current locale.
     */
    public String getName(Context ctx) {
        return ctx.getString(resId);
    }

    /**
     * Returns the key, such as "food-asian", which stays the same in every locale.
     */
    public String getValue() {
        return value;
    }
}
