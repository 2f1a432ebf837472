/*
 * A board row that Room stores in the table board and that screens pass to each other as a
 * Parcelable. With an id of 0, Room assigns a new id on insert. Both timestamps default to the
 * moment the object is built.
 */
package model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A saved board: its name, the board as BoardInfoData JSON, when it was made and last changed,
 * and its place in the list (the highest orderKey comes first).
 */
@Entity(tableName = "board")
data class BoardInfo(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var name: String? = null,
    var json: String? = null,
    var createdAt: Long = System.currentTimeMillis(),
    var time: Long = System.currentTimeMillis(),
    var orderKey: Int = 0,
    var editable: Boolean = true
) : Parcelable, Cloneable {

    /**
     * Room ignores this constructor and builds rows with the primary one. Here the id is 0 and
     * both timestamps take the current time.
     */
    @Ignore
    constructor(name: String?, json: String?) : this(0, name, json)

    /**
     * copy() of the data class gives a new object with the same values, so its fields can change
     * without touching this one.
     */
    public override fun clone(): BoardInfo = copy()

    /**
     * The write order must match createFromParcel's reads exactly, field by field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(json)
        parcel.writeLong(createdAt)
        parcel.writeLong(time)
        parcel.writeInt(orderKey)
        // The Boolean is written as an int, 1 for true and 0 for false, and is read back by
        // comparing with 1.
        parcel.writeInt(if (editable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BoardInfo> {
        override fun createFromParcel(parcel: Parcel): BoardInfo = BoardInfo(
            parcel.readLong(), parcel.readString(), parcel.readString(),
            parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt() == 1
        )

        override fun newArray(size: Int): Array<BoardInfo?> = arrayOfNulls(size)
    }
}
