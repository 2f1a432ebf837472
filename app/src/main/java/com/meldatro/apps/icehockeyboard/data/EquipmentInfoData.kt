/*
 * Holds one piece of equipment drawn as a circle: its kind, centre and radius, plus a numeric id
 * and a time-based uniqueKey. It is read from JSON with unknown fields ignored and written with
 * null fields omitted.
 */
package com.meldatro.apps.icehockeyboard.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class EquipmentInfoData : Serializable, Cloneable {
    @JsonProperty("id")
    var id: Long = 0
    @JsonProperty("type")
    var type: String = ""
    /**
     * Defaults to the creation time in milliseconds, so two objects built in the same millisecond
     * start with the same key unless one is passed in.
     */
    @JsonProperty("uniqueKey")
    var uniqueKey: Long = System.currentTimeMillis()
    @JsonProperty("circleX")
    var circleX: Float = 0.0f
    @JsonProperty("circleY")
    var circleY: Float = 0.0f
    @JsonProperty("radius")
    var radius: Float = 0.0f

    constructor()
    /**
     * id is not a parameter here and stays 0.
     */
    constructor(uniqueKey: Long,
                type: String,
                circleX: Float,
                circleY: Float,
                radius: Float) {
        this.uniqueKey = uniqueKey
        this.type = type
        this.circleX = circleX
        this.circleY = circleY
        this.radius = radius
    }

    /**
     * Overwrites all six fields from data in place, so existing references to this object see the
     * new values.
     */
    fun settingData(data: EquipmentInfoData) {
        this.uniqueKey = data.uniqueKey
        this.id = data.id
        this.type = data.type
        this.circleX = data.circleX
        this.circleY = data.circleY
        this.radius = data.radius
    }
    override fun toString(): String {
        return "EquipmentInfoData(id=$id, uniqueKey=$uniqueKey, type='$type', circleX=$circleX, circleY=$circleY, radius=$radius)"
    }
    public override fun clone(): EquipmentInfoData {
        val result = super.clone() as EquipmentInfoData

        result.uniqueKey = this.uniqueKey
        result.id = this.id
        result.type = this.type
        result.circleX = this.circleX
        result.circleY = this.circleY
        result.radius = this.radius

        return result
    }

}
