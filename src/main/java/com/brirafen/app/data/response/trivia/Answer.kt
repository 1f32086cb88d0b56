/*
 * Makes an answer option Parcelable, so it can travel inside a Question's parcel as an int id, a
 * string text and an int flag.
 */
package com.brirafen.app.data.response.trivia

import android.os.Parcel
import android.os.Parcelable

/**
 * One answer option of a trivia question.
 */
data class Answer(
    val answer_id: Int = 0,
    val answer: String = "",
    val is_correct: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. A null string becomes empty, and any
     * nonzero flag means correct: 1 reads back as true and 0 as false.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "", parcel.readInt() != 0)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(answer_id)
        dest.writeString(answer)
        dest.writeInt(if (is_correct) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer = Answer(parcel)
        override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
    }
}
