/*
 * Pairs a list of staff User objects with a hotel id. Equality and hashing rest on the hotel id
 * alone.
 */
package com.android.staytusguestapp.models.sockets;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class StaffResponse implements Serializable {

    /**
     * getStaffs and setStaffs read and write this field, under a different name.
     */
    private ArrayList<User> staffsExternal;

    private String hotelId;

    public ArrayList<User> getStaffs() {
        return staffsExternal;
    }

    public void setStaffs(ArrayList<User> staffs) {
        this.staffsExternal = staffs;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    /**
     * Two responses are equal only when both hotel ids are non-null and match, as "h1" with "h1".
     * If either id is null they are unequal unless they are the same object. hashCode uses the
     * same field, so a null id hashes to 31.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StaffResponse)) return false;
        StaffResponse that = (StaffResponse) o;
        if (this.getHotelId() != null && that.getHotelId() != null) {
            return this.getHotelId().equals(that.getHotelId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getHotelId());
    }
}
