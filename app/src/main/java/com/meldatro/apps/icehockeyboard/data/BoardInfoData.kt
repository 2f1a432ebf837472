/*
 * Holds the state of one board: players, equipment, colours, team sizes and counts, display flags,
 * and three maps of drawn paths with their paint. The same object can move three ways. Jackson
 * reads and writes it as JSON, ignoring unknown properties, omitting nulls and emitting fields in
 * a fixed order. writeToParcel and the Parcel constructor pass it between Android components, and
 * it is also marked Serializable. clone gives a copy that shares its lists and path maps with the
 * original.
 */
package com.meldatro.apps.icehockeyboard.data

import android.graphics.Color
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

/**
 * 보드정보
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = ["playerList", "equipmentList", "boardBgColor", "hockeyType", "groundStyleType", "playerSize", "visiblePlayerName",  "playerViewType", "teamAPlayerColor", "teamBPlayerColor", "teamAPlayerCount", "teamBPlayerCount", "visibleBall",  "paths", "lastPaths", "undonePaths"])
class BoardInfoData : Cloneable, Parcelable, Serializable {

    /**
     * Missing from incoming JSON, this stays an empty list rather than null, because the
     * initializer runs before Jackson fills fields.
     */
    @JsonProperty("playerList")
    var playerList: List<PlayerInfoData> = ArrayList() // 선수

    @JsonProperty("equipmentList")
    var equipmentList: List<EquipmentInfoData> = ArrayList() // 장비

    @JsonProperty("boardBgColor")
    var boardBgColor: Int = Color.GREEN // 판 컬러

    @JsonProperty("visiblePlayerName")
    var visiblePlayerName: Boolean = true // 선수 이름 표시


     @JsonProperty("teamAPlayerColor")
    var teamAPlayerColor: Int = Color.BLACK // A팀 컬러

    @JsonProperty("teamBPlayerColor")
    var teamBPlayerColor: Int = Color.RED // B팀 컬러

    /**
     * Both team counts default to 11 players per side.
     */
    @JsonProperty("teamAPlayerCount")
    var teamAPlayerCount: Int = 11 // A팀 수

    @JsonProperty("teamBPlayerCount")
    var teamBPlayerCount: Int = 11 // B팀 수


    /**
     * JSON object keys must be strings, so MyPath keys go through MyPathSerializer on write and
     * MyPathDeserializer on read. LinkedHashMap keeps the order in which paths were added.
     */
    @JsonProperty("paths")
    @JsonDeserialize(keyUsing = MyPathDeserializer::class)
    @JsonSerialize(keyUsing = MyPathSerializer::class)
    var paths = LinkedHashMap<MyPath, PaintOptions>() // 드로잉패스

    @JsonProperty("lastPaths")
    @JsonDeserialize(keyUsing = MyPathDeserializer::class)
    @JsonSerialize(keyUsing = MyPathSerializer::class)
    var lastPaths = LinkedHashMap<MyPath, PaintOptions>() // 드로잉패스

    @JsonProperty("undonePaths")
    @JsonDeserialize(keyUsing = MyPathDeserializer::class)
    @JsonSerialize(keyUsing = MyPathSerializer::class)
    var undonePaths = LinkedHashMap<MyPath, PaintOptions>() // 드로잉패스

    @JsonProperty("hockeyType")
    var hockeyType = 0

    @JsonProperty("groundStyleType")
    var groundStyleType = 0


    @JsonProperty("playerSize")
    var playerSize = 0.0f // 선수 사이즈
    @JsonProperty("playerViewType")
    var playerViewType = 0 // 선수 뷰 타입

    @JsonProperty("visibleBall")
    var visibleBall = false // 공 표시



    /**
     * The no-argument constructor lets Jackson create an instance before it sets properties.
     */
    public constructor()

    /**
     * Parcelable을 사용하기 위한 Constructor
     *
     * @param parcel Parcel
     */
    @JsonIgnore
    constructor(parcel: Parcel) {
        // These restate the field defaults; every one is replaced by the parcel reads that follow.
        playerList = ArrayList<PlayerInfoData>()
        equipmentList = ArrayList<EquipmentInfoData>()
        boardBgColor =Color.GREEN // 판 컬러
        visiblePlayerName =true // 선수 이름 표시
        teamAPlayerColor= Color.BLACK // A팀 컬러
        teamBPlayerColor= Color.RED // B팀 컬러
        teamAPlayerCount  = 11 // A팀 수
        teamBPlayerCount = 11
        paths = LinkedHashMap()
        lastPaths = LinkedHashMap()
        undonePaths = LinkedHashMap()



        // The reads must follow writeToParcel's order exactly: two lists, board colour,
        // hockeyType, groundStyleType, playerSize, the name flag, playerViewType, two colours, two
        // counts, the ball flag, then the three maps. This differs from the JSON property order.
        playerList = parcel.readArrayList(
            PlayerInfoData::class.java.classLoader
        ) as MutableList<PlayerInfoData>
        equipmentList = parcel.readArrayList(
            EquipmentInfoData::class.java.classLoader
        ) as MutableList<EquipmentInfoData>
        boardBgColor = parcel.readInt()
        hockeyType = parcel.readInt()
        groundStyleType = parcel.readInt()
        playerSize = parcel.readFloat()
        // Booleans travel as ints, and any value other than 1 reads as false.
        visiblePlayerName = parcel.readInt() == 1
        playerViewType = parcel.readInt()
        teamAPlayerColor = parcel.readInt()
        teamBPlayerColor = parcel.readInt()
        teamAPlayerCount = parcel.readInt()
        teamBPlayerCount = parcel.readInt()
        visibleBall = parcel.readInt() == 1

        // Read straight into ordered maps, keeping the written order; MyPath's loader finds the keys.
        paths = LinkedHashMap<MyPath, PaintOptions>().apply { parcel.readMap(this, MyPath::class.java.classLoader) }

        lastPaths = LinkedHashMap<MyPath, PaintOptions>().apply { parcel.readMap(this, MyPath::class.java.classLoader) }

        undonePaths = LinkedHashMap<MyPath, PaintOptions>().apply { parcel.readMap(this, MyPath::class.java.classLoader) }
    }

    /**
     * 보드 정보를 JSON 포맷으로 리턴
     *
     * @return JSON String
     */
    @JsonIgnore
    fun toJsonString(): String? {
        // Throws if JsonHelper.getInstance() returns null. Fields appear in the @JsonPropertyOrder
        // sequence.
        return JsonHelper.getInstance()!!.toJson(this)
    }

    /**
     * 데이터 확인을 위해 디버깅시에 사용되는 문자열로 덤프
     *
     * @return 필드 값을 담은 문자열
     */
    @JsonIgnore
    override fun toString(): String {
        return "BoardInfoData(playerList=$playerList, equipmentList=$equipmentList, boardBgColor=$boardBgColor, hockeyType=$hockeyType, groundStyleType=$groundStyleType, playerSize=$playerSize, visiblePlayerName=$visiblePlayerName, playerViewType=$playerViewType, teamAPlayerColor=$teamAPlayerColor, teamBPlayerColor=$teamBPlayerColor, teamAPlayerCount=$teamAPlayerCount, teamBPlayerCount=$teamBPlayerCount, visibleBall=$visibleBall, paths=$paths, lastPaths=$lastPaths, undonePaths=$undonePaths)"
    }


    @JsonIgnore
    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    @JsonIgnore
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is what the Parcel constructor reads back, so a new field must be added at
        // the same position in both methods.
        parcel.writeList(playerList)
        parcel.writeList(equipmentList)
        parcel.writeInt(boardBgColor)
        parcel.writeInt(hockeyType)
        parcel.writeInt(groundStyleType)
        parcel.writeFloat(playerSize)
        // Written as 1 for true and 0 for false, matching the == 1 check on reading.
        parcel.writeInt(if (visiblePlayerName) 1 else 0)
        parcel.writeInt(playerViewType)
        parcel.writeInt(teamAPlayerColor)
        parcel.writeInt(teamBPlayerColor)
        parcel.writeInt(teamAPlayerCount)
        parcel.writeInt(teamBPlayerCount)
        parcel.writeInt(if (visibleBall) 1 else 0)
        // writeMap writes the entry count and then each key/value pair in iteration order. Reading
        // into a LinkedHashMap therefore rebuilds the same order.
        parcel.writeMap(paths)
        parcel.writeMap(lastPaths)
        parcel.writeMap(undonePaths)
    }

    @JsonIgnore
    /**
     * 객체의 복사본을 만든다.
     * 리스트와 패스 맵은 원본과 같은 객체를 참조한다 (얕은 복사).
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): BoardInfoData {
        // Object.clone already copies every field by reference. The assignments below set the same
        // values again, so the copy shares its lists and maps with this object, and editing
        // res.paths also changes paths here.
        val res = super.clone() as BoardInfoData // shallow copy(얕은 복사)

        res.playerList = playerList
        res.equipmentList = equipmentList

        res.boardBgColor = boardBgColor
        res.hockeyType = hockeyType
        res.groundStyleType = groundStyleType

        res.playerSize = playerSize
        res.visiblePlayerName = visiblePlayerName
        res.playerViewType = playerViewType
        res.teamAPlayerColor = teamAPlayerColor
        res.teamBPlayerColor = teamBPlayerColor
        res.teamAPlayerCount = teamAPlayerCount
        res.teamBPlayerCount = teamBPlayerCount
        res.visibleBall = visibleBall

        res.paths = paths
        res.lastPaths = lastPaths
        res.undonePaths = undonePaths
        return res
    }


    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that Android
     * uses to rebuild a parceled BoardInfoData.
     */
    companion object CREATOR : Parcelable.Creator<BoardInfoData> {

        /**
         * Parcel 객체를 받아서 BoardInfoData로 만듭니다.
         *
         * @param parcel source Object
         * @return BoardInfoData
         */
        override fun createFromParcel(parcel: Parcel): BoardInfoData {
            return BoardInfoData(parcel)
        }

        /**
         * BoardInfoData 타입의 배열을 리턴합니다.
         *
         * @param size 배열 크기
         * @return BoardInfoData type Array
         */
        override fun newArray(size: Int): Array<BoardInfoData?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
