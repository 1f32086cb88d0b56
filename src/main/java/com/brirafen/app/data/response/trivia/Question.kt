/*
 * Makes a trivia question Parcelable together with its answers. The id and text are written first,
 * then the answer list, which is rebuilt through Answer.CREATOR.
 */
package com.brirafen.app.data.response.trivia

import android.os.Parcel
import android.os.Parcelable

/**
 * One trivia question and its answer options (passed in navigation arguments).
 */
data class Question(
    val question_id: Int = 0,
    val question: String = "",
    val answers: List<Answer> = emptyList()
) : Parcelable {
    /**
     * Must read in the same order as writeToParcel. If no list comes back, answers becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.createTypedArrayList(Answer.CREATOR) ?: emptyList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(question_id)
        dest.writeString(question)
        // Writes the list's size and then each Answer through its own writeToParcel.
        dest.writeTypedList(answers)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question = Question(parcel)
        override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
    }
}
