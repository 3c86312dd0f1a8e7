/*
 * Declares a single putExtra callback that takes a name and an Intent.
 */
package com.android.staytusguestapp.mpEventBus;

import android.content.Intent;

interface IntentMessageProducer {

    void putExtra(String name, Intent event);
}
