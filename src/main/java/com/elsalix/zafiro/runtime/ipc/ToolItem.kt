/*
 * Sends one tool's name and status across Binder, with the status encoded as its enum ordinal.
 */
package com.elsalix.zafiro.runtime.ipc

import android.os.Parcel
import android.os.Parcelable

data class ToolItem(val name: String, val status: ToolStatus) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The ordinal is only meaningful while both sides share the same ToolStatus entry order.
        dest.writeInt(status.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToolItem> = object : Parcelable.Creator<ToolItem> {

            override fun createFromParcel(source: Parcel): ToolItem {
                val name = source.readString().orEmpty()
                // An ordinal outside the valid range falls back to PROCESSING instead of throwing;
                // for example, -1 or entries.size both do this.
                val status = source.readInt().takeIf { it in ToolStatus.entries.indices }?.let {
                    ToolStatus.entries[it]
                } ?: ToolStatus.PROCESSING

                return ToolItem(name = name, status = status)
            }

            override fun newArray(size: Int): Array<ToolItem?> = arrayOfNulls(size)
        }
    }
}
