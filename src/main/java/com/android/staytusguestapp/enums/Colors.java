/*
 * Maps named UI colors to hex strings that getColor() returns; the strings are not parsed here.
 */
package com.android.staytusguestapp.enums;

public enum Colors {
    SelectedTabIconColor("#B99309"),
    NormalTabIconColor("#8D8C8A"),
    SelectedTabBackgroundColor("#F9F9F9"),
    NormalTabBackgroundColor("#FFFFFF"),
    BluePrimaryBackgroundColor("#00B3C8"),
    NiceColor("#559966"),
    HMMColor("#F6A436"),
    /**
     * SteadyOnColor and PinkPrimaryColor share #FF3366, and PinLoginPrimaryColor and
     * BluePrimaryColor share #29ABE2, so editing one value does not change the other.
     */
    SteadyOnColor("#FF3366"),
    ArgghColor("#FF3333"),
    PurplePrimaryColor("#503E62"),
    OnBoardingPrimaryColor("#84cf99"),
    DarkBluePrimaryColor("#144456"),
    SecondaryTextColor("#B3B3B3"),
    PinkPrimaryColor("#FF3366"),
    PinLoginPrimaryColor("#29ABE2"),
    LightGray("#ECECEC"),
    BlueSecondaryColor("#1db3c6"),
    DardGray("#C7C7C7"),
    BluePrimaryColor("#29ABE2"),
    ErrorTextColor("#FF0000"),
    StatusBarColor("#131313"),
    /**
     * From here on, each value has eight hex digits rather than six.
     */
    relaxLine("#B397654C"),
    playLine("#B36B636B"),
    splLine("#B3A28108"),
    dineLine("#B3968473"),
    drinkLine("#B36F3232"),
    line("#B3FFFFFF");

    String color;

    Colors(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}
