/*
 * Describes one language choice: a code, which is the only field written to or read from JSON; a
 * display name and a default name kept only in memory; and a select flag. It moves between Android
 * components as a Parcel carrying the three strings in a fixed order. clone gives a separate
 * object with the same values.
 */
package com.meldatro.apps.icehockeyboard.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class LanguageData : Parcelable, Serializable, Cloneable {
    @JsonProperty("languageCode")
    var languageCode: String? = null
    @JsonIgnore
    var languageName: String? = null
    @JsonIgnore
    var defaultLanguageName: String? = null
    /**
     * select is not parceled, so a copy rebuilt from a Parcel always starts with false.
     */
    @JsonIgnore
    var select: Boolean = false

    /**
     * Unlike the parcel and two-argument forms, this form sets the strings to empty rather than
     * null.
     */
    constructor() {
        languageCode = ""
        languageName = ""
        defaultLanguageName = ""
        select = false
    }

    /**
     * Reads in the order writeToParcel writes: code, name, default name. Null strings come back as
     * null.
     */
    constructor(parcel: Parcel) {
        languageCode = parcel.readString()
        languageName = parcel.readString()
        defaultLanguageName = parcel.readString()
    }

    /**
     * defaultLanguageName keeps its null default here.
     */
    constructor(languageCode: String?,
                languageName: String?) {
        this.languageCode = languageCode
        this.languageName = languageName
        select = false
    }
    constructor(languageCode: String?,
                languageName: String?,
                defaultLanguageName: String?) {
        this.languageCode = languageCode
        this.languageName = languageName
        this.defaultLanguageName = defaultLanguageName
        select = false
    }
    constructor(languageCode: String?,
                languageName: String?,
                defaultLanguageName: String?,
                languageLevel: String?) {
        this.languageCode = languageCode
        this.languageName = languageName
        this.defaultLanguageName = defaultLanguageName
        select = false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageCode)
        parcel.writeString(languageName)
        parcel.writeString(defaultLanguageName)
    }
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = LanguageCreator()
    }

    override fun toString(): String {
        return "LanguageData(languageCode=$languageCode, languageName=$languageName, defaultLanguageName=$defaultLanguageName, select=$select)"
    }

    /**
     * super.clone already copies every field, select included. The strings are immutable, so
     * sharing them between the two objects is enough.
     */
    public override fun clone(): LanguageData {
        val result = super.clone() as LanguageData

        result.languageCode = this.languageCode
        result.languageName = this.languageName
        result.defaultLanguageName = this.defaultLanguageName

        return result
    }

    class LanguageCreator : Parcelable.Creator<LanguageData> {
        override fun createFromParcel(parcel: Parcel): LanguageData {
            return LanguageData(parcel)
        }
        override fun newArray(size: Int): Array<LanguageData?> {
            return arrayOfNulls(size)
        }
    }
}
