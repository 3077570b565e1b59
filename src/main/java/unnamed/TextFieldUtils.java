/*
 * Two text-field renderers that run against a po1 composer. renderTextField takes a ChangeEvent
 * directly, while renderTextFieldWithValue takes a String and keeps its own ChangeEvent and text
 * holders. Both pack one change slot per argument into the int flag words and fill defaults for
 * arguments marked in i5. When z2 is true, both replace i and i2 with 1. Both pass everything to
 * androidx.compose.foundation.text.d.a and finally store a ComposeInvokeWrapper with the resolved
 * arguments in the object from composer.r, when that is non-null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class TextFieldUtils {
    public static final int DefaultSize;

    static {
        DefaultSize = 0;
        FieldDefaults.sizeOf(40.0F, 40.0F);
    }

    /**
     * i3 and i4 hold three-bit slots, one per argument, starting at bit 1; bit 0 is a separate
     * flag. i5 marks which optional arguments take defaults. A slot is filled only while it is
     * still zero in i3 or i4: it gets the higher or lower of its two low bits from the composer
     * test, or both bits when the argument is defaulted.
     */
    public static final void renderTextField(final ChangeEvent textFieldValue, final Function1 onValueChange, final BallHost modifier, boolean z, final HashKey textStyle, KeyboardSettings keyboardSettings, KeyboardCallbacks keyboardCallbacks, final boolean z2, final int i, int i2, TextTransform textTransform, final Function1 function1, Disposable disposable, final SolidBrush solidBrush, final androidx.compose.runtime.internal.a aVar, po1 composer, final int i3, final int i4, final int i5) {
        composer.Y(-971111025);
        int i6;
        // For example, with i3 = 0, a true composer.f(textFieldValue) leaves 4 in bits 1-2 and a
        // false one leaves 2.
        if ((i3 & 6) == 0) {
            i6 = (composer.f(textFieldValue) ? 4 : 2) | i3;
        } else {
            i6 = i3;
        }
        if ((i3 & 48) == 0) {
            i6 |= composer.h(onValueChange) ? 32 : 16;
        }
        if ((i3 & 384) == 0) {
            i6 |= composer.f(modifier) ? 256 : 128;
        }
        // i5 bit 8 defaults z; its slot is then forced to 3072, both low bits of bits 10-12.
        int i7 = i5 & 8;
        if (i7 != 0) {
            i6 |= 3072;
        } else if ((i3 & 3072) == 0) {
            i6 |= composer.g(z) ? 2048 : 1024;
        }
        // Bits 13-14 here, and 14155776 (bits 19-20 and 22-23) below, are set without any test.
        int i8 = i6 | 24576;
        int i9 = ((i3 & 196608) == 0 ? i8 | (composer.f(textStyle) ? 131072 : 65536) : i8) | 14155776;
        if ((i3 & 100663296) == 0) {
            i9 |= composer.g(z2) ? 67108864 : 33554432;
        }
        if ((i3 & 805306368) == 0) {
            i9 |= composer.d(i) ? 536870912 : 268435456;
        }
        // i4's slots follow the same layout. i5 bits 1024, 2048 and 8192 default i2, textTransform
        // and disposable, each forcing both low bits of its slot.
        int i10 = i5 & 1024;
        int i11;
        if (i10 != 0) {
            i11 = i4 | 6;
        } else if ((i4 & 6) == 0) {
            i11 = i4 | (composer.d(i2) ? 4 : 2);
        } else {
            i11 = i4;
        }
        int i12 = i5 & 2048;
        if (i12 != 0) {
            i11 |= 48;
        } else if ((i4 & 48) == 0) {
            i11 |= composer.f(textTransform) ? 32 : 16;
        }
        int i13 = (i4 & 384) == 0 ? i11 | (composer.h(function1) ? 256 : 128) : i11;
        int i14 = i5 & 8192;
        if (i14 != 0) {
            i13 |= 3072;
        } else if ((i4 & 3072) == 0) {
            i13 |= composer.f(disposable) ? 2048 : 1024;
        }
        if ((i4 & 24576) == 0) {
            i13 |= composer.f(solidBrush) ? 16384 : 8192;
        }
        if ((i4 & 196608) == 0) {
            i13 |= composer.h(aVar) ? 131072 : 65536;
        }
        TextTransform textTransform1;
        KeyboardCallbacks keyboardCallbacks1;
        Disposable disposable1;
        KeyboardSettings keyboardSettings1;
        // The second argument is false only when bit 0 of i9 and of i13 is clear and the low bit
        // of every checked slot is set, so the masked words equal 0x12492492 and 0x12492. A word
        // built only from the lower values (2, 16, 128 and so on) meets this; any slot holding
        // only its higher bit breaks it.
        if (composer.N(i9 & 1, (i9 & 0x12492493) != 306783378 || (i13 & 0x12493) != 74898)) {
            composer.S();
            // When bit 0 of i3 is set and composer.x() is false, the arguments are kept as given.
            // Otherwise the arguments marked in i5 take defaults, and keyboardSettings and
            // keyboardCallbacks become their DEFAULT values whatever i5 says.
            if ((i3 & 1) != 0 && !composer.x()) {
                composer.Q();
                keyboardSettings1 = keyboardSettings;
                keyboardCallbacks1 = keyboardCallbacks;
                textTransform1 = textTransform;
                disposable1 = disposable;
            } else {
                z = i7 != 0 ? true : z;
                keyboardSettings1 = KeyboardSettings.DEFAULT;
                keyboardCallbacks1 = KeyboardCallbacks.DEFAULT;
                // For example, i5 = 1024 | 2048 gives i2 = 1 and TextTransforms.NONE, while z and
                // disposable keep the passed values.
                i2 = i10 != 0 ? 1 : i2;
                textTransform1 = i12 != 0 ? TextTransforms.NONE : textTransform;
                disposable1 = i14 != 0 ? null : disposable;
            }
            composer.q();
            ImeSettings imeSettings = keyboardSettings1.toImeSettings(z2);
            // When z2 is true, the flag passed on becomes false and both counts become 1; for
            // example, i = 5 and i2 = 3 become 1 and 1.
            boolean z3 = !z2;
            int i15 = z2 ? 1 : i2;
            int i16 = z2 ? 1 : i;
            // The callback is rebuilt when textFieldValue's slot is exactly 4, when
            // onValueChange's slot is exactly 32, or when composer.K returns the DEFAULT_POOL
            // marker. Otherwise the earlier CaseDispatchFunction is reused.
            int i17 = ((i9 & 14) == 4 ? 1 : 0) | ((i9 & 112) == 32 ? 1 : 0);
            Object objK = composer.K();
            if (i17 != 0 || objK == DefaultPoolHolder.DEFAULT_POOL) {
                objK = new CaseDispatchFunction(textFieldValue, 6, onValueChange);
                composer.g0(objK);
            }
            Function1 function12 = (Function1) objK;
            // The flag words are repacked so each slot sits at its value's position in this call.
            // Shifting i13 by 9 moves textTransform's bits 4-6 to bits 13-15, the fifth argument.
            // i9 & 0x38e copies slots 0 and 2 but not slot 1, because function12 replaces
            // onValueChange.
            int i18 = i13 << 9;
            androidx.compose.foundation.text.d.a(textFieldValue, function12, modifier, textStyle, textTransform1, function1, disposable1, solidBrush, z3, i16, i15, imeSettings, keyboardCallbacks1, z, aVar, composer,
                    i9 >> 6 & 0x1c00 | i9 & 0x38e | i18 & 0xe000 | i18 & 0x70000 | i18 & 0x380000 | i18 & 0x1c00000,
                    i9 & 0x1c00 | i9 >> 15 & 0x380 | i9 & 0xe000 | i13 & 0x70000);
        } else {
            // On this path the passed arguments are kept unchanged for the wrapper below.
            composer.Q();
            keyboardSettings1 = keyboardSettings;
            keyboardCallbacks1 = keyboardCallbacks;
            textTransform1 = textTransform;
            disposable1 = disposable;
        }
        // The wrapper receives the resolved defaults rather than the raw arguments, along with the
        // original flag words, and a trailing 1 where renderTextFieldWithValue passes 0.
        ra4 ra = composer.r();
        if (ra != null) {
            ra.d = new ComposeInvokeWrapper(textFieldValue, onValueChange, modifier, z, textStyle, keyboardSettings1, keyboardCallbacks1, z2, i, i2, textTransform1, function1, disposable1, solidBrush, aVar, i3, i4, i5, 1);
        }
    }

    /**
     * Unlike renderTextField, this method always tests and ORs in the slots for str, onValueChange
     * and modifier, whether or not i3 already filled them.
     */
    public static final void renderTextFieldWithValue(final String str, final Function1 onValueChange, final BallHost modifier, boolean z, final HashKey textStyle, final KeyboardSettings keyboardSettings, final KeyboardCallbacks keyboardCallbacks, final boolean z2, int i, int i2, final TextTransform textTransform, final Function1 function1, final Disposable disposable, final SolidBrush solidBrush, final Function3 decorationBox, po1 composer, final int i3, final int i4, final int i5) {
        composer.Y(2026950908);
        int i6 = i3 | (composer.f(str) ? 4 : 2) | (composer.h(onValueChange) ? 32 : 16) | (composer.f(modifier) ? 256 : 128);
        int i7 = i5 & 8;
        int i8;
        if (i7 != 0) {
            i8 = i6 | 3072;
        } else {
            i8 = i6 | (composer.g(z) ? 2048 : 1024);
        }
        int i9 = (i5 & 16) != 0 ? i8 | 24576 : i8 | (composer.g(false) ? 16384 : 8192);
        boolean zF = composer.f(textStyle);
        int i10 = i9 | (zF ? 131072 : 65536);
        int i11 = ((i3 & 1572864) == 0 ? i10 | (composer.f(keyboardSettings) ? 1048576 : 524288) : i10) | (composer.f(keyboardCallbacks) ? 8388608 : 4194304);
        if ((i3 & 100663296) == 0) {
            i11 |= composer.g(z2) ? 67108864 : 33554432;
        }
        int i12;
        if ((i5 & 512) == 0 && composer.d(i)) {
            i12 = 536870912;
        } else {
            i12 = 268435456;
        }
        int i13 = i11 | i12;
        int i14 = i5 & 1024;
        int i15;
        if (i14 != 0) {
            i15 = i4 | 6;
        } else {
            i15 = i4 | (composer.d(i2) ? 4 : 2);
        }
        int i16 = i5 & 2048;
        int i17;
        TextTransform textTransform1;
        if (i16 != 0) {
            i17 = i15 | 48;
            textTransform1 = textTransform;
        } else {
            textTransform1 = textTransform;
            i17 = i15 | (composer.f(textTransform) ? 32 : 16);
        }
        int i18 = i5 & 8192;
        // With i5 bit 8192, the disposable slot is forced to 3456, which also includes the 384
        // that the other path sets for bits 7-8 without a test.
        int i19 = (i18 != 0 ? i17 | 3456 : i17 | 384 | (composer.f(disposable) ? 2048 : 1024)) | (composer.f(solidBrush) ? 16384 : 8192);
        int i20 = i5 & 32768;
        if (i20 != 0) {
            i19 |= 196608;
        } else if ((i4 & 196608) == 0) {
            i19 |= composer.h(decorationBox) ? 131072 : 65536;
        }
        boolean z3 = true;
        Function1 function12;
        Disposable disposable1;
        Function3 function3;
        if (composer.N(i13 & 1, (i13 & 0x12492493) != 306783378 || (i19 & 0x12493) != 74898)) {
            composer.S();
            ComposerMarker composerMarker = DefaultPoolHolder.DEFAULT_POOL;
            if ((i3 & 1) != 0 && !composer.x()) {
                composer.Q();
                // If i5 bit 512 marked i as defaulted, i's slot (bits 28-30) is still cleared,
                // even though the passed value is kept.
                if ((i5 & 512) != 0) {
                    function12 = function1;
                    disposable1 = disposable;
                    function3 = decorationBox;
                    i13 &= 0x8fffffff;
                } else {
                    function12 = function1;
                    disposable1 = disposable;
                    function3 = decorationBox;
                }
            } else {
                if (i7 != 0) {
                    z = true;
                }
                if ((i5 & 512) != 0) {
                    // The default for i depends on z2: 1 when true, otherwise Integer.MAX_VALUE.
                    // The slot for i is then cleared.
                    i = z2 ? 1 : Integer.MAX_VALUE;
                    i13 &= 0x8fffffff;
                }
                if (i14 != 0) {
                    i2 = 1;
                }
                if (i16 != 0) {
                    textTransform1 = TextTransforms.NONE;
                }
                // function1 is not used in this branch. function12 becomes the cached
                // IndexedCallback(17), created only when composer.K returns the marker.
                Object objK = composer.K();
                if (objK == composerMarker) {
                    objK = new IndexedCallback(17);
                    composer.g0(objK);
                }
                function12 = (Function1) objK;
                if (i18 != 0) {
                    disposable1 = null;
                } else {
                    disposable1 = disposable;
                }
                if (i20 != 0) {
                    function3 = FieldDefaults.defaultDecorationBox;
                } else {
                    function3 = decorationBox;
                }
            }
            composer.q();
            // The ChangeEvent holder is created from str only on the marker. On later passes its
            // stored value is copied with the current str through ChangeEvent.copy.
            Object objK = composer.K();
            if (objK == composerMarker) {
                objK = androidx.compose.runtime.g.i(new ChangeEvent(0L, 6, str));
                composer.g0(objK);
            }
            MutableState2 mutableState2 = (MutableState2) objK;
            ChangeEvent changeEventB = ChangeEvent.copy((ChangeEvent) mutableState2.getValue(), str, 0L, 6);
            boolean zF2 = composer.f(changeEventB);
            Object objK2 = composer.K();
            // A new DispatchingLambda is built when composer.f(changeEventB) is true or on the
            // marker. ComposeHelpers.dispatchAfterLayout receives the lambda on every pass.
            if (zF2 || objK2 == composerMarker) {
                objK2 = new DispatchingLambda(changeEventB, 4, mutableState2);
                composer.g0(objK2);
            }
            ComposeHelpers.dispatchAfterLayout((Function0) objK2, composer);
            int i21 = (i13 & 14) == 4 ? 1 : 0;
            Object objK3 = composer.K();
            // textState is recreated from str only when str's slot is exactly 4; otherwise the
            // cached holder is kept.
            if (i21 != 0 || objK3 == composerMarker) {
                objK3 = androidx.compose.runtime.g.i(str);
                composer.g0(objK3);
            }
            MutableState2 textState = (MutableState2) objK3;
            ImeSettings imeSettings = keyboardSettings.toImeSettings(z2);
            boolean z4 = !z2;
            int i22 = z2 ? 1 : i2;
            int i23 = z2 ? 1 : i;
            boolean zF3 = composer.f(textState) | ((i13 & 112) != 32 ? false : z3);
            Object objK4 = composer.K();
            // The handler, which ties onValueChange to both holders, is rebuilt when
            // composer.f(textState) is true, when onValueChange's slot is exactly 32, or on the
            // marker.
            if (zF3 || objK4 == composerMarker) {
                objK4 = new ValueChangeHandler(onValueChange, mutableState2, textState, 0);
                composer.g0(objK4);
            }
            Function1 function13 = (Function1) objK4;
            // Repacked as in renderTextField. 0x30000 forces both low bits of slot 5 (bits 16-17),
            // where function12 sits as the sixth argument.
            int i24 = i19 << 9;
            androidx.compose.foundation.text.d.a(changeEventB, function13, modifier, textStyle, textTransform1, function12, disposable1, solidBrush, z4, i23, i22, imeSettings, keyboardCallbacks, z, function3, composer,
                    i13 & 0x380 | i13 >> 6 & 0x1c00 | i24 & 0xe000 | 0x30000 | 0x380000 & i24 | i24 & 0x1c00000,
                    i13 >> 15 & 0x380 | i13 & 0x1c00 | i13 & 0xe000 | 0x70000 & i19);
        } else {
            composer.Q();
            function12 = function1;
            disposable1 = disposable;
            function3 = decorationBox;
        }
        // keyboardSettings and keyboardCallbacks go to the wrapper as passed, since this method
        // never replaces them. The trailing 0 differs from renderTextField's 1.
        ra4 ra = composer.r();
        if (ra != null) {
            ra.d = new ComposeInvokeWrapper(str, onValueChange, modifier, z, textStyle, keyboardSettings, keyboardCallbacks, z2, i, i2, textTransform1, function12, disposable1, solidBrush, function3, i3, i4, i5, 0);
        }
    }
}
