/*
 * Rebuilds ToolItem objects from a Parcel by reading a name string and then a status index. That
 * order must match the order in which the values were written. newArray supplies typed arrays for
 * the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsalix.zafiro.runtime.ipc.ToolItem;
import com.elsalix.zafiro.runtime.ipc.ToolStatus;

import java.util.List;

/**
 * Parcelable 实现
 */
public final class ToolItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        // A missing name reads as empty; an unknown status index falls back to RUNNING.
        String readString = parcel.readString();
        String string = readString == null ? "" : readString;
        ToolStatus.Companion.getClass();
        int readInt = parcel.readInt();
        List list = ToolStatus.ENTRIES;
        // The index is checked against the size of ToolStatus.ENTRIES. With three entries, 2 picks
        // the third status, while 3 or -1 fall back to RUNNING.
        ToolStatus status = (ToolStatus) ((readInt >= 0 && readInt < ((ReadOnlyList) list).getSize()) ? list.get(readInt) : ToolStatus.RUNNING);
        return new ToolItem(string, status);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ToolItem[i];
    }
}
