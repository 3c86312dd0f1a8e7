package com.android.staytusguestapp.enums;

/**
 * The list of type of data get from the device sms
 */
public enum SMSHistoryDataTypes {
    /**
     * The stored codes 0 and 1 happen to equal the ordinals.
     */
    AllSMSDataType(0),
    UncategorisedSMSDataType(1);

    private int dataType;

    /**
     * @param dataType the dataType associated with the enum
     */
    SMSHistoryDataTypes(final int dataType) {

        this.dataType = dataType;
    }

    public int getDataType() {
        return dataType;
    }
}
