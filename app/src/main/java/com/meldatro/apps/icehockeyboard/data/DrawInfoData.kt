/*
 * Holds a drawing's strokes as three insertion-ordered maps from MyPath to PaintOptions, and
 * converts them to JSON through JsonHelper, to and from an Android Parcel, and by clone. In JSON,
 * MyPathSerializer writes each MyPath key as its own JSON text and MyPathDeserializer parses it
 * back. The fields are emitted in the fixed order paths, lastPaths, undonePaths. The parcel
 * constructor must read the maps in the same order that writeToParcel writes them.
 */
package com.meldatro.apps.icehockeyboard.data

import android.os.Parcel
import android.os.Parcelable
import com.divyanshu.draw.widget.MyPath
import com.divyanshu.draw.widget.PaintOptions
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize
import common.utils.JsonHelper
import java.io.Serializable
import java.util.LinkedHashMap

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("paths", "lastPaths", "undonePaths")
class DrawInfoData : Cloneable, Parcelable, Serializable {
    @JsonProperty("paths")
    @JsonSerialize(keyUsing = MyPathSerializer::class)
    @JsonDeserialize(keyUsing = MyPathDeserializer::class)
    var paths: LinkedHashMap<MyPath, PaintOptions> = LinkedHashMap()

    @JsonProperty("lastPaths")
    @JsonSerialize(keyUsing = MyPathSerializer::class)
    @JsonDeserialize(keyUsing = MyPathDeserializer::class)
    var lastPaths: LinkedHashMap<MyPath, PaintOptions> = LinkedHashMap()

    @JsonProperty("undonePaths")
    @JsonSerialize(keyUsing = MyPathSerializer::class)
    @JsonDeserialize(keyUsing = MyPathDeserializer::class)
    var undonePaths: LinkedHashMap<MyPath, PaintOptions> = LinkedHashMap()

    constructor() {
        paths = LinkedHashMap()
        lastPaths = LinkedHashMap()
        undonePaths = LinkedHashMap()
    }

    @JsonIgnore
    fun toJsonString(): String {
        // 데이터가 완전히 비어 있는지 확인
        val isEmpty = paths.isEmpty() && lastPaths.isEmpty() && undonePaths.isEmpty()
        // The serializer is skipped only when all three maps are empty; if any one map has an
        // entry, all three are written. The !! throws if JsonHelper has no instance.
        return if (isEmpty) {
            "" // 빈 데이터 처리 (JSON 문자열 반환하지 않음)
        } else {
            JsonHelper.getInstance()!!.toJson(this)
        }
    }
    @JsonIgnore
    override fun toString(): String {
        return "DrawInfoData(paths=$paths, lastPaths=$lastPaths, undonePaths=$undonePaths)"
    }
    @JsonIgnore
    constructor(parcel: Parcel) {
        // Read straight into ordered maps, since the parcel hands back plain hash maps
        paths = LinkedHashMap<MyPath, PaintOptions>().apply { parcel.readMap(this, MyPath::class.java.classLoader) }
        lastPaths = LinkedHashMap<MyPath, PaintOptions>().apply { parcel.readMap(this, MyPath::class.java.classLoader) }
        undonePaths = LinkedHashMap<MyPath, PaintOptions>().apply { parcel.readMap(this, MyPath::class.java.classLoader) }
    }
    @JsonIgnore
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order is the contract with the parcel constructor: swapping two writes would
        // load, for example, lastPaths into paths.
        parcel.writeMap(paths)
        parcel.writeMap(lastPaths)
        parcel.writeMap(undonePaths)
    }
    @JsonIgnore
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = DrawInfoCreator()
    }

    @JsonIgnore
    public override fun clone(): DrawInfoData {
        // super.clone copies the field references, and the assignments below keep them. The clone
        // and the original therefore share the same three map objects, so adding a path to one
        // shows in the other.
        val result = super.clone() as DrawInfoData

        result.paths = paths
        result.lastPaths = lastPaths
        result.undonePaths = undonePaths

        return result
    }

    class DrawInfoCreator : Parcelable.Creator<DrawInfoData> {
        override fun createFromParcel(parcel: Parcel): DrawInfoData {
            return DrawInfoData(parcel)
        }
        override fun newArray(size: Int): Array<DrawInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
