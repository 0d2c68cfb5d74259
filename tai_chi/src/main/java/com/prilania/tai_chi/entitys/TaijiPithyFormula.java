package com.prilania.tai_chi.entitys;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** One form of the 24-form sequence as read by Gson: its name and its steps in order. */
public class TaijiPithyFormula implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("steps")
    private List<String> steps;

    public String getName() {
        return name;
    }

    public List<String> getSteps() {
        return steps;
    }
}
