/*
 * Note value that crosses Parcel boundaries, such as fragment arguments. writeToParcel and
 * createFromParcel must keep the same field order, or fields are read back into the wrong slots.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class NoteItem(val id: String, val tag: String, val content: String, val date: Long) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(tag)
        dest.writeString(content)
        dest.writeLong(date)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NoteItem> {
        /**
         * A null string read back becomes an empty string, so the rebuilt item never holds null
         * fields.
         */
        override fun createFromParcel(source: Parcel) =
            NoteItem(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty(), source.readLong())

        override fun newArray(size: Int) = arrayOfNulls<NoteItem>(size)
    }
}
