package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.elsalix.zafiro.runtime.ipc.RenderFrame;
import com.elsalix.zafiro.runtime.ipc.ToolItem;

import java.util.ArrayList;
import java.util.List;

public final class RenderFrameCreator implements Parcelable.Creator<RenderFrame> {
    /**
     * Fields are read in a fixed order, which must match the order they were written to the
     * parcel.
     */
    public static RenderFrame fromParcel(Parcel parcel) {
        String renderedContent = parcel.readString();
        // A null content string becomes empty, while the thinking string may stay null.
        if (renderedContent == null) {
            renderedContent = "";
        }
        String renderedThinking = parcel.readString();
        // Booleans are stored as ints; only 1 reads as true.
        boolean b = parcel.readInt() == 1;
        List<ToolItem> toolCalls = new ArrayList<>();
        parcel.readTypedList(toolCalls, ToolItem.CREATOR);
        boolean hasToolCalls = parcel.readInt() == 1;
        boolean isDone = parcel.readInt() == 1;

        return new RenderFrame(
                renderedContent,
                renderedThinking,
                b,
                toolCalls,
                hasToolCalls,
                isDone
        );
    }

    @Override
    public final RenderFrame createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public final RenderFrame[] newArray(int size) {
        return new RenderFrame[size];
    }
}
