/*
 * Room entity caching one translation: the source text and language, the translated text and
 * language, and an integer type that lookups filter on. Room builds rows through the no-argument
 * constructor and setters. The five-argument constructor is marked Ignore so that Room does not
 * consider it, and it leaves Id at 0.
 */
package com.android.staytusguestapp.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class TranslatedText {

    /**
     * With autoGenerate, an Id of 0 on insert lets SQLite assign the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    private int Id;
    @ColumnInfo(name = "type")
    private int type;
    /**
     * Stored in column "text", while the field and its accessors use the name translatedText.
     */
    @ColumnInfo(name = "text")
    private String translatedText;
    @ColumnInfo(name = "translatedlang")
    private String translateLang;
    @ColumnInfo(name = "originalText")
    private String originalText;
    @ColumnInfo(name = "originallang")
    private String originalLang;

    public TranslatedText() {
    }

    @Ignore
    public TranslatedText(int type, String text, String lang, String originalText, String originalLang) {
        this.type = type;
        this.translatedText = text;
        this.translateLang = lang;
        this.originalText = originalText;
        this.originalLang = originalLang;
    }


    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public String getTranslateLang() {
        return translateLang;
    }

    public void setTranslateLang(String translateLang) {
        this.translateLang = translateLang;
    }

    public String getOriginalText() {
        return originalText;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public String getOriginalLang() {
        return originalLang;
    }

    public void setOriginalLang(String originalLang) {
        this.originalLang = originalLang;
    }

}
