/*
 * LoginFragment, RegisterFragment and LoginMethodFragment as plain constants with no attached
 * data.
 */
package com.android.staytusguestapp.enums;

public enum Fragments {
    LoginFragment,
    RegisterFragment,
    LoginMethodFragment
}
