package com.elsalix.zafiro.app.start;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

/**
 * The display's frame for a screenshot (test helper): Robolectric's accessibility screenshot hands over an empty
 * hardware buffer that its Bitmap cannot wrap, so a wrapped buffer gives the frame the test sets, as the display's.
 */
@Implements(Bitmap.class)
public class ScreenFrameShadow extends ShadowLegacyBitmap {
    public static volatile Bitmap frame;

    @Implementation
    protected static Bitmap wrapHardwareBuffer(HardwareBuffer buffer, ColorSpace colorSpace) {
        return frame.copy(Bitmap.Config.ARGB_8888, false);
    }
}
