package com.android.staytusguestapp.models.sockets;

import java.io.Serializable;

/**
 * Cache entry type of the staff list file.
 */
public class StaffList implements Serializable {
}
