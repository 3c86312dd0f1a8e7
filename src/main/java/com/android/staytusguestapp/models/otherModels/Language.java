package com.android.staytusguestapp.models.otherModels;

import java.io.Serializable;

/**
 * One entry of the language list (raw/language_list), read by Gson. Top languages are listed
 * first in the pickers.
 */
public class Language implements Serializable {

    private String code;
    private String name;
    private boolean topLanguage;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isTopLanguage() {
        return topLanguage;
    }

    public void setTopLanguage(boolean topLanguage) {
        this.topLanguage = topLanguage;
    }

    /**
     * Languages match on code alone, ignoring case, so a Language carrying only a code finds its
     * entry with indexOf. Without a code on either side a language equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Language) {
            Language language = (Language) obj;
            if (code != null && language.getCode() != null) {
                return code.equalsIgnoreCase(language.getCode());
            }
        }
        return super.equals(obj);
    }
}
