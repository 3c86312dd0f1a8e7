package com.android.staytusguestapp.models.otherModels;

import com.android.staytusguestapp.delegates.general.InformationPopUpInterface;

/**
 * Content of an InformationPopup: texts, the button callback and whether the title is hidden. A
 * null button text means that button is not shown.
 */
public class InformationPopUpForm {

    private String title;
    private String bodyMessage;
    private String positiveButton;
    private String negativeButton;
    private InformationPopUpInterface informationPopUpInterface;
    private boolean hideTitle;

    public InformationPopUpForm(String title, String bodyMessage, String positiveButton, String negativeButton) {
        this.title = title;
        this.bodyMessage = bodyMessage;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public InformationPopUpForm(String title, String bodyMessage, String positiveButton, String negativeButton,
                                InformationPopUpInterface informationPopUpInterface) {
        this(title, bodyMessage, positiveButton, negativeButton);
        this.informationPopUpInterface = informationPopUpInterface;
    }

    public InformationPopUpForm(String title, String bodyMessage, String positiveButton, String negativeButton,
                                boolean hideTitle) {
        this(title, bodyMessage, positiveButton, negativeButton);
        this.hideTitle = hideTitle;
    }

    public InformationPopUpForm(String title, String bodyMessage, String positiveButton, String negativeButton,
                                InformationPopUpInterface informationPopUpInterface, boolean hideTitle) {
        this(title, bodyMessage, positiveButton, negativeButton, informationPopUpInterface);
        this.hideTitle = hideTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getBodyMessage() {
        return bodyMessage;
    }

    public String getPositiveButton() {
        return positiveButton;
    }

    public String getNegativeButton() {
        return negativeButton;
    }

    public InformationPopUpInterface getInformationPopUpInterface() {
        return informationPopUpInterface;
    }

    public boolean isHideTitle() {
        return hideTitle;
    }
}
