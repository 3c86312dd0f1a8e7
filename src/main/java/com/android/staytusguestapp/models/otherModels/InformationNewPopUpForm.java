/*
 * Holds a popup's texts, callback and two flags, all fixed at construction. There are no setters,
 * so every getter returns what the constructor stored or, for the fields it never assigns, null.
 */
package com.android.staytusguestapp.models.otherModels;

import com.android.staytusguestapp.delegates.general.InformationPopupNewInterface;

/**
 * Content of an InformationNewPopup. The three-button texts and the popup type are never set by
 * the constructor, so such a form always shows the positive/negative layout.
 */
public class InformationNewPopUpForm {

    public enum PopupType {
        STEP_1,
        STEP_2
    }

    private String title;
    private String bodyMessage;
    private String positiveButton;
    private String negativeButton;
    private String button1Text;
    private String button2Text;
    private String button3Text;
    /**
     * Stored exactly as passed, with no null check, so a null here reaches whoever calls
     * getInformationPopUpInterface.
     */
    private InformationPopupNewInterface informationPopUpInterface;
    private boolean inputNeeded;
    private boolean hideTitle;
    private PopupType popupType;

    /**
     * The parameter order differs from the field order: hideTitle comes before inputNeeded. For
     * example, a call ending (..., true, false) hides the title and asks for no input.
     */
    public InformationNewPopUpForm(String title, String bodyMessage, String positiveButton, String negativeButton,
                                   InformationPopupNewInterface informationPopUpInterface, boolean hideTitle,
                                   boolean inputNeeded) {
        this.title = title;
        this.bodyMessage = bodyMessage;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.informationPopUpInterface = informationPopUpInterface;
        this.inputNeeded = inputNeeded;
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

    public String getButton1Text() {
        return button1Text;
    }

    public String getButton2Text() {
        return button2Text;
    }

    public String getButton3Text() {
        return button3Text;
    }

    public InformationPopupNewInterface getInformationPopUpInterface() {
        return informationPopUpInterface;
    }

    public boolean isInputNeeded() {
        return inputNeeded;
    }

    public boolean isHideTitle() {
        return hideTitle;
    }

    /**
     * Returns null for every instance, because nothing in this class assigns popupType.
     */
    public PopupType getPopupType() {
        return popupType;
    }
}
