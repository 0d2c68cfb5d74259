/*
 * Wraps the TaijiPithyFormula list held in the field taiji_24_style; the accessors expose it under
 * the camel-case name Taiji24Style.
 */
package com.prilania.tai_chi.entitys;

import java.util.List;

public class Taiji24StyleEntity {

    private List<TaijiPithyFormula> taiji_24_style;

    public List<TaijiPithyFormula> getTaiji24Style() {
        return taiji_24_style;
    }

    public void setTaiji24Style(List<TaijiPithyFormula> taiji_24_style) {
        this.taiji_24_style = taiji_24_style;
    }
}
