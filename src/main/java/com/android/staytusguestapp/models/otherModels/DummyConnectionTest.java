/*
 * Declares an empty class with no fields or methods.
 */
package com.android.staytusguestapp.models.otherModels;

public class DummyConnectionTest {
}
