/*
 * Serializable record of a name, unit and float value; setters are private, so only the
 * constructors assign them.
 */
package com.daltenix.eleven.model

import java.io.Serializable

class UnitValue : Serializable {
    var name = ""
        private set
    var unit = ""
        private set
    var value = 0f
        private set

    constructor() {}
    constructor(name: String, unit: String, value: Float) {
        this.name = name
        this.unit = unit
        this.value = value
    }
}
