package com.android.staytusguestapp.models.otherModels

import com.android.staytusguestapp.delegates.general.InformationPopUpInterface

/**
 * Content of an InformationPopup: texts, the button callback and whether the title is hidden. A
 * null button text means that button is not shown.
 */
class InformationPopUpForm @JvmOverloads constructor(
    val title: String?,
    message: String?,
    positiveButtonText: String?,
    negativeButtonText: String?,
    val informationPopUpInterface: InformationPopUpInterface? = null,
    val isHideTitle: Boolean = false
) {
    val bodyMessage: String? = message
    val positiveButton: String? = positiveButtonText
    val negativeButton: String? = negativeButtonText

    constructor(title: String?, message: String?, positiveButtonText: String?, negativeButtonText: String?,
                hideTitle: Boolean) : this(title, message, positiveButtonText, negativeButtonText, null, hideTitle)
}
