package com.android.staytusguestapp.utils.mapUtils

import com.android.staytusguestapp.models.socialmedia.Features

/**
 * Model class representing the details of a hotel for map search functionality.
 * Contains attributes like name, UUID, background image, location, and participation status.
 */
class HotelMap {

    /**
     * Unique identifier (UUID) for the hotel.
     * Used for equality and hashing.
     */
    var uuid: String? = null

    /**
     * Name of the hotel.
     */
    var name: String? = null

    /**
     * URL of the hotel's background image.
     */
    var backgroundImage: String? = null

    /**
     * URL of the hotel's logo image.
     */
    var logoUrl: String? = null

    /**
     * Indicates whether posts are allowed for the hotel.
     */
    var allowedToPost: Boolean? = null

    /**
     * Geographical location of the hotel.
     */
    var location: MapLocation? = null

    /**
     * Identifier related to the hotel.
     */
    var identity: String? = null

    /**
     * Indicates whether the guest is staying at the hotel.
     * Default value is `false`.
     */
    var inStay: Boolean? = false

    /**
     * Features of the hotel.
     */
    var features: Features? = null

    /**
     * Indicates whether the hotel is participating.
     * Default value is `false`.
     */
    var participating: Boolean? = false

    /**
     * Determines if two HotelMap objects are equal based on their UUID.
     * @param other The object to compare with the current HotelMap instance.
     * @return `true` if both objects have the same UUID, `false` otherwise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // Compare references
        if (other !is HotelMap) return false // Ensure the other object is of the same type
        // Only uuid counts, so hotels with different names but the same uuid are equal. Two hotels
        // with null uuid are also equal.
        return uuid == other.uuid // Compare UUIDs
    }

    /**
     * Generates a hash code for the HotelMap object based on its UUID.
     * @return The hash code for the HotelMap instance.
     */
    override fun hashCode(): Int {
        // Must agree with equals. A null uuid hashes to 0, consistent with null uuids comparing
        // equal.
        return uuid?.hashCode() ?: 0 // Compute hash code using UUID
    }
}
