package com.android.staytusguestapp.models.syncronize;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of hotels from the hotel list and search calls, read by Gson from "hotels".
 */
public class HotelList implements Serializable {

    private ArrayList<Hotel> hotels;

    public ArrayList<Hotel> getHotels() {
        return hotels;
    }
}
