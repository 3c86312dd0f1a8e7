package com.android.staytusguestapp.models.otherModels;

import java.io.Serializable;
import java.util.List;

/**
 * The language list as stored in raw/language_list and in the cache; languageList stays null
 * until read.
 */
public class LanguageList implements Serializable {

    private List<Language> languageList;

    public List<Language> getLanguageList() {
        return languageList;
    }
}
