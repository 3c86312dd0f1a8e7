/*
 * Holds an empty CountryListAdapter class with no members.
 */
package com.android.staytusguestapp.utils.generalUtils

class CountryListAdapter
