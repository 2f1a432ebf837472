/*
 * Carries one player disc's identity, team, shirt number, board position, size and colour, and
 * moves it three ways: Jackson JSON through the @JsonProperty names, Android parcels through
 * writeToParcel and the Parcel constructor, and Java serialization. Unknown JSON keys are skipped
 * on reading and null fields are left out on writing. settingData overwrites this instance in
 * place from another, and clone gives a field-by-field copy.
 */
package com.meldatro.apps.icehockeyboard.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * One player disc on the board: team 0 is team A, team 1 is team B.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class PlayerInfoData : Cloneable, Parcelable, Serializable {
    /**
     * Defaults to the creation time in milliseconds; the full constructor and settingData
     * overwrite it.
     */
    @JsonProperty("uniqueKey")
    var uniqueKey: Long = System.currentTimeMillis()
    @JsonProperty("name")
    var name: String = ""
    @JsonProperty("team")
    var team: Int = 0
    @JsonProperty("number")
    var number: Int = 0
    /**
     * The only field the full constructor leaves unset: it stays null unless assigned, and then
     * NON_NULL drops it from written JSON.
     */
    @JsonProperty("position")
    var position: String? = null
    @JsonProperty("circleX")
    var circleX: Float = 0.0f
    @JsonProperty("circleY")
    var circleY: Float = 0.0f
    @JsonProperty("radius")
    var radius: Float = 0.0f
    @JsonProperty("color")
    var color: Int = 0

    /**
     * Jackson creates instances through this no-argument constructor before filling in the
     * properties.
     */
    constructor()

    constructor(uniqueKey: Long,
                name: String,
                team: Int,
                number: Int,
                circleX: Float,
                circleY: Float,
                radius: Float,
                color: Int) {
        this.uniqueKey = uniqueKey
        this.name = name
        this.team = team
        this.number = number
        this.circleX = circleX
        this.circleY = circleY
        this.radius = radius
        this.color = color
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later value. A null name read back becomes "".
     */
    @JsonIgnore
    constructor(parcel: Parcel) {
        uniqueKey = parcel.readLong()
        name = parcel.readString() ?: ""
        team = parcel.readInt()
        number = parcel.readInt()
        position = parcel.readString()
        circleX = parcel.readFloat()
        circleY = parcel.readFloat()
        radius = parcel.readFloat()
        color = parcel.readInt()
    }

    /**
     * Copies every field, uniqueKey included, as EquipmentInfoData.settingData does.
     */
    fun settingData(data: PlayerInfoData) {
        this.uniqueKey = data.uniqueKey
        this.name = data.name
        this.team = data.team
        this.number = data.number
        this.position = data.position
        this.circleX = data.circleX
        this.circleY = data.circleY
        this.radius = data.radius
        this.color = data.color
    }

    override fun toString(): String {
        return "PlayerInfoData(uniqueKey=$uniqueKey, name='$name', team=$team, number=$number, position=$position, circleX=$circleX, circleY=$circleY, radius=$radius, color=$color)"
    }

    /**
     * Object.clone copies each field; as every field is a primitive or a String, changing a field
     * of the copy leaves the original as it was.
     */
    public override fun clone(): PlayerInfoData {
        return super.clone() as PlayerInfoData
    }

    @JsonIgnore
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uniqueKey)
        parcel.writeString(name)
        parcel.writeInt(team)
        parcel.writeInt(number)
        parcel.writeString(position)
        parcel.writeFloat(circleX)
        parcel.writeFloat(circleY)
        parcel.writeFloat(radius)
        parcel.writeInt(color)
    }

    @JsonIgnore
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Android looks up a static CREATOR field on a Parcelable; a named
     * companion object gives Java a static field of that name.
     */
    companion object CREATOR : Parcelable.Creator<PlayerInfoData> {
        override fun createFromParcel(parcel: Parcel): PlayerInfoData = PlayerInfoData(parcel)
        override fun newArray(size: Int): Array<PlayerInfoData?> = arrayOfNulls(size)
    }
}
