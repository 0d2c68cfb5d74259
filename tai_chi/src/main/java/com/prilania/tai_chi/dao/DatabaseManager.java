/*
 * Opens one Room database file, tai_chi.db, holding the GoalEntity table, and shares a single
 * lazily built instance; callers reach the goals through getGoalEntityDao.
 */
package com.prilania.tai_chi.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.prilania.tai_chi.entitys.GoalEntity;

/** The app's Room database (the goals); the screens query it on the main thread. */
@Database(entities = {GoalEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // allowMainThreadQueries is what lets the screens' main-thread queries run, because
            // without it Room throws on them.
            instance = Room.databaseBuilder(context, DatabaseManager.class, "tai_chi.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract GoalEntityDao getGoalEntityDao();
}
