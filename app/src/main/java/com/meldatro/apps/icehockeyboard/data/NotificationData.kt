/*
 * Carries a notification's title, message, sender, priority, image link, time and channel between
 * JSON and Android parcels. JSON reading ignores unknown fields and writing skips nulls. The
 * parcel form writes all seven fields in one fixed order that the parcel constructor reads back,
 * so adding a field means changing both in step. channelId falls back to GENERAL_NOTIFICATION when
 * nothing sets it.
 */
package com.meldatro.apps.icehockeyboard.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationData : Cloneable, Parcelable, Serializable {
    @JsonProperty("title")
    var title: String? = ""
    @JsonProperty("message")
    var message: String? = ""
    /**
     * Unlike the other fields, from has no JsonProperty annotation, but it is still parceled and
     * cloned.
     */
    var from: String? = ""
    @JsonProperty("priority")
    var priority: Int = 0
    @JsonProperty("photoUrl")
    var photoUrl: String? = ""
    @JsonProperty("timeStamp")
    var timeStamp: Long = 0
    @JsonProperty("channelId")
    var channelId: String? = "GENERAL_NOTIFICATION"

    constructor()
    /**
     * Must read in exactly the order writeToParcel writes: title, message, from, priority,
     * photoUrl, timeStamp, channelId. The int and the long sit between strings, so a shift would
     * misread every later field.
     */
    constructor(parcel: Parcel) {
        title = parcel.readString()
        message = parcel.readString()
        from = parcel.readString()
        priority = parcel.readInt()
        photoUrl = parcel.readString()
        timeStamp = parcel.readLong()
        channelId = parcel.readString()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(from)
        dest.writeInt(priority)
        dest.writeString(photoUrl)
        dest.writeLong(timeStamp)
        dest.writeString(channelId)
    }

    override fun toString(): String {
        return "NotificationModel{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", from='" + from + '\'' +
                ", priority=" + priority +
                ", photoUrl='" + photoUrl + '\'' +
                ", timeStamp=" + timeStamp +
                ", channelId='" + channelId + '\'' +
                '}'
    }

    /**
     * super.clone already copies all seven fields and the assignments repeat that; both objects
     * share the same immutable strings.
     */
    public override fun clone(): NotificationData {
        val result = super.clone() as NotificationData

        result.title = this.title
        result.message = this.message
        result.from = this.from
        result.priority = this.priority
        result.photoUrl = this.photoUrl
        result.timeStamp = this.timeStamp
        result.channelId = this.channelId

        return result
    }

    companion object {
        @JvmField
        val CREATOR = NotificationCreator()
    }
    class NotificationCreator : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel)
        }
        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
