package com.prilania.tai_chi.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One daily goal as stored by Room: its title, its note and whether it is checked in. */
@Entity
public class GoalEntity {

    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private String tip;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
