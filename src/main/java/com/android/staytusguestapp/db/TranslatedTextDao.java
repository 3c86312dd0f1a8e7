/*
 * Room data-access interface for the TranslatedText table: lookups filtered by type and source
 * language, and optionally by source text, newest Id first, plus a plain insert.
 */
package com.android.staytusguestapp.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface TranslatedTextDao {
    /**
     * Every filter uses LIKE, so a % or _ inside lang or origtext acts as a wildcard, and ASCII
     * letters match regardless of case.
     */
    @Query("SELECT * FROM TranslatedText where type like :type and originallang like :lang and originalText like :origtext ORDER BY Id DESC")
    List<TranslatedText> getAll(int type, String lang, String origtext);

    @Query("SELECT * FROM TranslatedText where type like :type and originallang like :lang ORDER BY Id DESC")
    List<TranslatedText> getAll(int type, String lang);

    @Query("SELECT * FROM TranslatedText ORDER BY Id DESC")
    List<TranslatedText> getAll();

    @Query("SELECT * FROM TranslatedText where type like :lang ORDER BY Id DESC")
    List<TranslatedText> getAll(int lang);

    @Insert
    void insertAll(TranslatedText... tasks);

}
