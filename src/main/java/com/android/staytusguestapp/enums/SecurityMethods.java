package com.android.staytusguestapp.enums;

/**
 * The list of authentication methods supported by the app
 */
public enum SecurityMethods {
    None("NONE"),
    PIN("PIN"),
    Fingerprint("FINGERPRINT");

    /**
     * This is the upper-case text, e.g. Fingerprint holds "FINGERPRINT", which differs from
     * name().
     */
    private String securityMethodName;

    /**
     * @param securityMethodName the securityMethodName associated with the enum
     */
    SecurityMethods(final String securityMethodName) {

        this.securityMethodName = securityMethodName;
    }

    public String getSecurityMethodName() {
        return securityMethodName;
    }
}
