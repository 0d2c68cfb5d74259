/*
 * Room entity for one saved site; Room fills and reads it through the getters and setters.
 */
package com.daltenix.eleven.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved site: its name and URL (Room table net_info).
 */
@Entity(tableName = "net_info")
public class NetInfo {
    /**
     * Left at 0 before insert so Room assigns the next id. The DAO sorts by it, so lower ids are
     * the older sites.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
