package com.garlelor.android.models.request

import java.io.Serializable

/**
 * The guest of a request. The app reads none of its values.
 */
class GuestInfo : Serializable
