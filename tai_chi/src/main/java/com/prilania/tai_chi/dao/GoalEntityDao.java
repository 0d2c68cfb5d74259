/*
 * Declares the Room queries on GoalEntity; Room generates the implementation that
 * DatabaseManager.getGoalEntityDao returns.
 */
package com.prilania.tai_chi.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.prilania.tai_chi.entitys.GoalEntity;

import java.util.List;

/** Reads, adds and updates the saved goals. */
@Dao
public interface GoalEntityDao {

    @Query("SELECT * FROM GoalEntity ORDER BY id")
    List<GoalEntity> getAll();

    @Insert
    long insert(GoalEntity goal);

    @Update
    void update(GoalEntity goal);
}
