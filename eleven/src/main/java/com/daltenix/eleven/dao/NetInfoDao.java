/*
 * Room reads, adds and removes saved sites. insert returns the new row id, and delete matches the
 * row by primary key.
 */
package com.daltenix.eleven.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.daltenix.eleven.model.NetInfo;

import java.util.List;

/**
 * The saved sites, oldest first.
 */
@Dao
public interface NetInfoDao {
    @Query("SELECT * FROM net_info ORDER BY id")
    List<NetInfo> getAll();

    @Insert
    long insert(NetInfo netInfo);

    @Delete
    void delete(NetInfo netInfo);
}
