/*
 * Pairs screens with the tag strings that getFragmentName() returns, and fromString maps a tag
 * back to its constant by a linear scan over values().
 */
package com.android.staytusguestapp.enums;

public enum FragmentTags {
    PrivilegesFragment("PRIVILEGES_FRAGMENT"),
    TimelyTipsFragment("TIMELY_TIPS_FRAGMENT"),
    BonusFragment("BONUS_FRAGMENT"),
    MessagesFragment("MESSAGES_FRAGMENT"),
    ServiceMessagesFragment("SERVICE_MESSAGES_FRAGMENT"),
    SocialFragment("SOCIAL_FRAGMENT"),
    SettingsFragment("SETTINGS_FRAGMENT"),
    WelcomeFragment("WELCOME_FRAGMENT"),
    CategoriseFragment("CATEGORISE_FRAGMENT"),
    LocationEnable("LOCATION_ENABLE_SCREEN"),
    HotelNotFound("HOTEL_NOT_FOUND"),
    SubCategoriseScreen("SUB_CATEGORISE_FRAGMENT"),
    SmsHistoryScreen("SMS_HISTORY_FRAGMENT"),
    TermsConditions("TERMS_CONDITIONS"),
    RegisterFragment("REGISTER"),
    IntroFragment("INTRODUCTION"),
    GrantChartFragment("GRANT_CHART_FRAGMENT"),
    CallFragment("CALL_FRAGMENT"),
    DinningFragment("DINNING_FRAGMENT"),
    ActivityFragment("ACTIVITY_FRAGMENT"),
    DirectoryFragment("DIRECTORY_FRAGMENT"),
    InvitationFragment("INVITATION_FRAGMENT"),
    FrontLinePageFragment("FRONTLINE_PAGE_FRAGMENT"),
    FrontLineMapSearchFragment("FRONTLINE_MAP_SEARCH_FRAGMENT"),
    /**
     * This tag has two underscores between PAGE and FEED, and fromString matches only that exact
     * spelling.
     */
    FrontLinePageFeedFragment("FRONTLINE_PAGE__FEED_FRAGMENT"),
    /**
     * From here on, each tag is the constant's own name rather than upper-case words.
     */
    PostDetailPageFragment("PostDetailPageFragment"),
    OutletDetailPageFragment("OutletDetailPageFragment"),
    CreatePostPageFragment("CreatePostPageFragment"),
    SlideSettingsPageFragment("SlideSettingsPageFragment"),
    PostCommentFragment("PostCommentFragment");

    String fragmentName;

    FragmentTags(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    /**
     * Compares with equals against each stored tag, so matching is case-sensitive, and a null
     * tagName matches nothing and ends in the null return.
     */
    public static FragmentTags fromString(String tagName) {
        for (FragmentTags tags : FragmentTags.values()) {
            if (tags.getFragmentName().equals(tagName)) {
                return tags;
            }
        }
        // Reached when no tag matches, for example "privileges_fragment" in lower case; callers
        // get null, not an exception.
        return null;
    }

    public String getFragmentName() {
        return fragmentName;
    }
}
