package com.android.staytusguestapp.models.sockets;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of loadGuestRooms and guestGetRoomInfo; rooms is null when the key is absent.
 */
public class RoomResponse implements Serializable {

    private ArrayList<Room> rooms;

    public ArrayList<Room> getRooms() {
        return rooms;
    }
}
