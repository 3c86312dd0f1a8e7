/*
 * Three flags that mark an item as past, happening now or future.
 */
package com.android.staytusguestapp.models.directory

class Timelines {
    var past: Boolean = false
    var happening: Boolean = false
    var future: Boolean = false
}
