/*
 * Holds the two team colour strings of one theme and carries them between activities in a parcel;
 * ThemeColorSettingActivity puts the picked instance in its result intent. The parcel constructor
 * reads the strings in the order writeToParcel writes them, A then B, and a null colour comes back
 * as null.
 */
package com.meldatro.apps.icehockeyboard.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A pair of team colours ("#RRGGBB") offered on the team colour theme screen.
 */
class ThemeColorData : Parcelable {
    var teamAColor: String? = null
    var teamBColor: String? = null

    constructor(teamAColor: String?, teamBColor: String?) {
        this.teamAColor = teamAColor
        this.teamBColor = teamBColor
    }

    constructor(parcel: Parcel) {
        teamAColor = parcel.readString()
        teamBColor = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teamAColor)
        parcel.writeString(teamBColor)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThemeColorData> {
        override fun createFromParcel(parcel: Parcel): ThemeColorData = ThemeColorData(parcel)
        override fun newArray(size: Int): Array<ThemeColorData?> = arrayOfNulls(size)
    }
}
