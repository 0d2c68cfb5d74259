/*
 * Room database holding the net_info table, with one lazily built instance shared by every caller.
 */
package com.daltenix.eleven.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.daltenix.eleven.model.NetInfo;

/**
 * The app's Room database; its callers query it on the main thread.
 */
@Database(entities = {NetInfo.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    // volatile, with the second null check inside the lock, so the database is built once across
    // threads.
    private static volatile DatabaseManager instance;

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // Uses the application context so the singleton does not hold an activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "eleven.db")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }

    public abstract NetInfoDao getNetInfoDao();
}
