package com.android.staytusguestapp.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's single Room database. Queries are allowed on the main thread because screens and
 * socket callbacks read and write messages wherever they run.
 */
@Database(entities = {Chat.class, ChatUser.class, TranslatedText.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase INSTANCE;

    public abstract ChatDao messageDao();

    public abstract ChatUserDao userDaoDao();

    public abstract TranslatedTextDao translatedTextDao();

    /**
     * Builds the database on first use, always with the application context, and returns the same
     * instance afterwards.
     */
    public static AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "chat-database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
