/*
 * Serializable wrapper around one Hotel, kept as the reference passed in and readable or
 * replaceable through getHotel and setHotel.
 */
package com.android.staytusguestapp.events;

import com.android.staytusguestapp.models.syncronize.Hotel;

import java.io.Serializable;

public class NotParticipatingHotelBindEvent implements Serializable {
    Hotel mHotel;
    public NotParticipatingHotelBindEvent(Hotel hotel) {
        this.mHotel = hotel;
    }

    public Hotel getHotel() {
        return mHotel;
    }

    public void setHotel(Hotel mHotel) {
        this.mHotel = mHotel;
    }
}
