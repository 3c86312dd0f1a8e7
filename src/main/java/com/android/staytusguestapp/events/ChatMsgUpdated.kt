/*
 * Empty class with no fields or members, so an instance carries no data beyond its type.
 */
package com.android.staytusguestapp.events

class ChatMsgUpdated
