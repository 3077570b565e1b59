/*
 * Static helpers of several kinds: URL parsing into a UrlParts builder, three UI wrappers that
 * take a composer and choose between two implementations by the current ThemeStyle, Android trace
 * and PorterDuff helpers, reading whole readers, placing a Matcher into an ItemCollection as an
 * AnnotationItem, sending a PendingIntent, and an ActionModeInfo cache lookup. The three wrappers
 * share one shape. They compute change bits from changed and defaults, let composer.N decide
 * whether the body runs, fill defaulted arguments from the theme and dispatch by theme style. When
 * composer.r() returns a scope, they store in it a lambda holding the same arguments. readLines
 * and sendPendingIntent pass checked exceptions out unwrapped through sneakyThrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.uikit.textfield.TextFieldKt;

import io.ktor.http.URLParserException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// class: ComposeUtils5
public abstract class ComposeUtils5 {

    /**
     * Starts from a fresh UrlParts with an empty host, port 0, no protocol or credentials, and
     * empty path and parameters. It then fills that builder from url.
     */
    public static final UrlParts parseUrl(String url) {
        url.getClass();
        // Touch shared static state so it is initialized before building.
        Object companion = UrlParts.COMPANION;
        UrlDefaults.INSTANCE.getClass();
        NameValidator validator = NameValidators.DEFAULT;
        validator.getClass();
        UrlParts urlParts = new UrlParts();
        urlParts.host = "";
        urlParts.trailingQuery = false;
        urlParts.port = 0;
        urlParts.protocol = null;
        urlParts.user = null;
        urlParts.password = null;
        Set reserved = UrlCodecs.RESERVED;
        Charset charset = DefaultCharsets.DEFAULT;
        charset.getClass();
        // The initial fragment goes through the full encode path: the default charset's encoder
        // writes the string into a BytePacket, and each byte is handed to IndexedLambda, which
        // appends to fragment.
        StringBuilder fragment = new StringBuilder();
        CharsetEncoder encoder = charset.newEncoder();
        encoder.getClass();
        int length = "".length();
        BytePacket packet = new BytePacket();
        CharsetEncoding.encodeTo(encoder, packet, "", 0, length);
        UrlCodecs.forEachByte(packet, new IndexedLambda(11, fragment));
        urlParts.encodedFragment = fragment.toString();
        EmptyList emptyList = EmptyList.b;
        int capacity = CollectionHelpers.sizeOrDefault(emptyList, 10);
        urlParts.encodedPathSegments = new ArrayList<>(capacity);
        ParameterMap parameters = new ParameterMap(1);
        // EmptySet has no elements, so this loop body does not run. Any name it did see would be
        // validated, encoded and given an empty value list.
        for (String name : (Iterable<String>) EmptySet.b) {
            validator.validate(name);
            String encodedName = UrlCodecs.encodeParameter(name, false);
            int valuesCapacity = CollectionHelpers.sizeOrDefault(emptyList, 10);
            parameters.put(encodedName, new ArrayList<>(valuesCapacity));
        }
        urlParts.encodedParameters = parameters;
        urlParts.parameters = new DecodedParameters(parameters);
        List defaults = UrlParsing.DEFAULTS;
        // A blank string leaves the empty builder as it is.
        if (TextChecks.isBlank(url)) {
            return urlParts;
        }
        // Any failure in UrlParsing.parseInto, unchecked ones included, is rethrown as
        // URLParserException, with the input in the message and the original as cause.
        try {
            UrlParsing.parseInto(urlParts, url);
            return urlParts;
        } catch (Throwable e) {
            String message = "Fail to parse url: ".concat(url);
            throw new URLParserException(message, e);
        }
    }

    /**
     * The bits of defaults mark parameters that should take their default: 4 is modifier, 8 is
     * enabled, 0x10 is containerColor, 0x20 is contentColor and 0x40 is height.
     */
    public static final void themedContainer(String text, Function0 onClick, BallHost modifier, boolean enabled,
            long containerColor, long contentColor, float height, po1 composer, int changed, int defaults) {
        text.getClass();
        onClick.getClass();
        composer.Y(494007040);
        // Record which arguments changed so the body can be skipped when none did.
        int dirty;
        // Each argument owns a bit field in dirty: text 6, onClick 0x30, modifier 0x180, enabled
        // 0xc00, the colors 0x6000 and 0x30000, and height 0x180000. A field already set in
        // changed is kept as it is. Otherwise the composer is asked about the value and one of two
        // bits is recorded; for text that is 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        int modifierDefaulted = defaults & 4;
        BallHost resolvedModifier;
        // A defaulted modifier gets its whole field set without a composer check, because its
        // value is replaced with BallHosts.EMPTY further down.
        if (modifierDefaulted != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int enabledDefaulted = defaults & 8;
        if (enabledDefaulted != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.g(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            int bits;
            // A defaulted color skips the composer check and records 8192, since its value comes
            // from the theme further down.
            if ((defaults & 0x10) == 0 && composer.e(containerColor)) {
                bits = 16384;
            } else {
                bits = 8192;
            }
            dirty |= bits;
        }
        if ((0x30000 & changed) == 0) {
            int bits;
            if ((defaults & 0x20) == 0 && composer.e(contentColor)) {
                bits = 131072;
            } else {
                bits = 65536;
            }
            dirty |= bits;
        }
        int heightDefaulted = defaults & 0x40;
        if (heightDefaulted != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.c(height) ? 1048576 : 524288;
        }
        int flags;
        // The 0x36c00000 bits are ORed into flags before the test and stay in the flags passed on
        // to either implementation.
        boolean shouldRun = ((flags = dirty | 0x36c00000) & 0x12492493) != 306783378;
        if (composer.N(flags & 1, shouldRun)) {
            composer.S();
            // When bit 0 of changed is set and composer.x() is false, the caller's arguments are
            // kept and only the defaulted color fields are cleared. Otherwise every defaulted
            // argument is given its value in the else branch.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 0x10) != 0) {
                    // Clearing the field means the flags passed on carry no change bits for a
                    // defaulted color.
                    flags &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    flags &= ~0x70000;
                }
            } else {
                if (modifierDefaulted != 0) {
                    resolvedModifier = BallHosts.EMPTY;
                }
                if (enabledDefaulted != 0) {
                    enabled = true;
                }
                if ((defaults & 0x10) != 0) {
                    // Defaulted colors are read from the palette of the ThemeState found through
                    // BooleanDefaultHolder.LocalThemeState; a defaulted height becomes 56.
                    containerColor = ((ThemeState) composer.j(BooleanDefaultHolder.LocalThemeState)).palette.containerColor;
                    flags &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    contentColor = ((ThemeState) composer.j(BooleanDefaultHolder.LocalThemeState)).palette.contentColor;
                    flags &= ~0x70000;
                }
                if (heightDefaulted != 0) {
                    height = 56.0F;
                }
            }
            composer.q();
            // Pick the implementation that matches the current theme style.
            int ordinal = ((ThemeStyle) composer.j(PreferredThemeStyle.LocalThemeStyle)).ordinal();
            // Ordinal 0 uses ContainerLegacy, ordinals 1 and 2 share ContainerM3, and any other
            // ordinal throws from CodeHelpers.noWhenBranch.
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw CodeHelpers.noWhenBranch(composer, -2000589569, false);
                }
                composer.W(-1888317605);
                // This path receives flags with bit 0 cleared. The legacy call below gets no
                // height and keeps only the fields in 0x7fffe, which end at contentColor's field.
                ContainerM3.render(text, onClick, resolvedModifier, enabled, containerColor, contentColor, height, composer,
                        flags & 0x7ffffffe);
                composer.p(false);
            } else {
                composer.W(-1888686691);
                ContainerLegacy.render(text, onClick, resolvedModifier, enabled, containerColor, contentColor, composer,
                        flags & 0x7fffe);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        // The stored TextFieldLambda captures the resolved modifier, the current argument values
        // and the original changed and defaults.
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.block = new TextFieldLambda(text, onClick, resolvedModifier, enabled, containerColor, contentColor, height,
                    changed, defaults);
        }
    }

    /**
     * The defaults bits here are 0x10 for enabled, 0x40 for maxLines (default 1) and 0x100 for
     * readOnly (default false). style and height have no defaults bit.
     */
    public static final void themedTextField(float height, int maxLines, int minLines, int changed, int defaults,
            po1 composer, BallHost modifier, cb6 style, String value, String placeholder, Function1 onValueChange,
            boolean enabled, boolean isError, boolean readOnly) {
        value.getClass();
        onValueChange.getClass();
        composer.Y(322184877);
        // Record which arguments changed so the body can be skipped when none did.
        int dirty = (composer.f(value) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onValueChange) ? 32 : 16;
        }
        // modifier is checked only when its field in changed is clear, while placeholder is always
        // checked and records 2048 or 1024. enabled and maxLines below are also checked on every
        // call unless they are defaulted.
        int dirtyText = ((changed & 0x180) == 0 ? dirty | (composer.f(modifier) ? 256 : 128) : dirty)
                | (composer.f(placeholder) ? 2048 : 1024);
        int enabledDefaulted = defaults & 0x10;
        int dirtyFlags;
        if (enabledDefaulted != 0) {
            dirtyFlags = dirtyText | 0x6000;
        } else {
            dirtyFlags = dirtyText | (composer.g(enabled) ? 16384 : 8192);
        }
        if ((0x30000 & changed) == 0) {
            dirtyFlags |= composer.g(isError) ? 131072 : 65536;
        }
        int maxLinesDefaulted = defaults & 0x40;
        int dirtyLines;
        if (maxLinesDefaulted != 0) {
            dirtyLines = dirtyFlags | 0x180000;
        } else {
            dirtyLines = dirtyFlags | (composer.d(maxLines) ? 1048576 : 524288);
        }
        if ((0xc00000 & changed) == 0) {
            dirtyLines |= composer.d(minLines) ? 8388608 : 4194304;
        }
        int readOnlyDefaulted = defaults & 0x100;
        if (readOnlyDefaulted != 0) {
            dirtyLines |= 0x6000000;
        } else if ((0x6000000 & changed) == 0) {
            dirtyLines |= composer.g(readOnly) ? 67108864 : 33554432;
        }
        int flags;
        boolean shouldRun = ((flags = dirtyLines | 0x30000000) & 0x12492493) != 306783378;
        cb6 resolvedStyle;
        if (composer.N(flags & 1, shouldRun)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                resolvedStyle = style;
            } else {
                if (enabledDefaulted != 0) {
                    enabled = true;
                }
                if (maxLinesDefaulted != 0) {
                    maxLines = 1;
                }
                if (readOnlyDefaulted != 0) {
                    readOnly = false;
                }
                // This branch always replaces style and height with FieldDefaults.STYLE and 44,
                // even when the caller passed its own, because no defaults bit guards them.
                resolvedStyle = FieldDefaults.STYLE;
                height = 44.0F;
            }
            composer.q();
            // Pick the implementation that matches the current theme style.
            int ordinal = ((ThemeStyle) composer.j(PreferredThemeStyle.LocalThemeStyle)).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw CodeHelpers.noWhenBranch(composer, 382043558, false);
                }
                composer.W(-1040683030);
                // The flags are rearranged before the call. The 0x7e fields stay in place, and the
                // 0x380 and 0x1c00 fields swap places through the two shifts by 3. The upper
                // fields pass through unchanged, and 0x30000000 is set.
                TextFieldKt.compactTextField(height, maxLines, minLines,
                        flags & 0x7e | flags >> 3 & 0x380 | flags << 3 & 0x1c00 | flags & 0xe000 | flags & 0x70000
                        | flags & 0x380000 | flags & 0x1c00000 | flags & 0xe000000 | 0x30000000, 3510, composer,
                        modifier, resolvedStyle, value, placeholder, onValueChange, enabled, isError, readOnly);
                composer.p(false);
            } else {
                composer.W(-1041510823);
                // The legacy field gets the same rearranged flags, two null arguments and
                // DefaultTextStyles.overlineTextStyle.
                MaterialTextField.render(height, maxLines, minLines,
                        flags & 0x7e | flags >> 3 & 0x380 | flags << 3 & 0x1c00 | flags & 0xe000 | flags & 0x70000
                        | flags & 0x380000 | flags & 0x1c00000 | flags & 0xe000000 | 0x30000000, 1797510, null,
                        composer, DefaultTextStyles.overlineTextStyle, modifier, resolvedStyle, value, placeholder,
                        onValueChange, null, enabled, isError, readOnly);
                composer.p(false);
            }
        } else {
            composer.Q();
            // A skipped body keeps the caller's style and height for the restart lambda.
            resolvedStyle = style;
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.block = new ThemedTextFieldLambda(value, onValueChange, modifier, placeholder, enabled, isError,
                    maxLines, minLines, readOnly, height, resolvedStyle, changed, defaults);
        }
    }

    /**
     * The defaults bits are 4 for modifier, 8 enabled, 0x10 color, 0x20 tint, 0x40 shadowColor,
     * 0x80 height and 0x100 selected. The dirty fields follow themedContainer, with shadowColor at
     * 0x180000, height at 0xc00000 and selected at 0x6000000.
     */
    public static final void themedButton(String text, Function0 onClick, BallHost modifier, boolean enabled,
            long color, long tint, long shadowColor, float height, boolean selected, po1 composer, int changed,
            int defaults) {
        text.getClass();
        onClick.getClass();
        composer.Y(28939563);
        // Record which arguments changed so the body can be skipped when none did.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        int modifierDefaulted = defaults & 4;
        BallHost resolvedModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.f(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        int enabledDefaulted = defaults & 8;
        if (enabledDefaulted != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.g(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            int bits;
            if ((defaults & 0x10) == 0 && composer.e(color)) {
                bits = 16384;
            } else {
                bits = 8192;
            }
            dirty |= bits;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= (defaults & 0x20) == 0 && composer.e(tint) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= (defaults & 0x40) == 0 && composer.e(shadowColor) ? 1048576 : 524288;
        }
        int heightDefaulted = defaults & 0x80;
        if (heightDefaulted != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.c(height) ? 8388608 : 4194304;
        }
        int selectedDefaulted = defaults & 0x100;
        if (selectedDefaulted != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.g(selected) ? 67108864 : 33554432;
        }
        int flags = dirty | 0x30000000;
        if (composer.N(flags & 1, (flags & 0x12492493) != 306783378)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 0x10) != 0) {
                    flags &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    flags &= ~0x70000;
                }
                // A defaulted shadowColor also loses its 0x380000 field on this path, like the two
                // colors above.
                flags = (defaults & 0x40) != 0 ? flags & ~0x380000 : flags;
            } else {
                if (modifierDefaulted != 0) {
                    resolvedModifier = BallHosts.EMPTY;
                }
                if (enabledDefaulted != 0) {
                    enabled = true;
                }
                if ((defaults & 0x10) != 0) {
                    // color and tint both default to the palette's accentColor, and shadowColor to
                    // the palette's shadowColor. selected defaults to false and height to 56.
                    color = ((ThemeState) composer.j(BooleanDefaultHolder.LocalThemeState)).palette.accentColor;
                    flags &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    tint = ((ThemeState) composer.j(BooleanDefaultHolder.LocalThemeState)).palette.accentColor;
                    flags &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    shadowColor = ((ThemeState) composer.j(BooleanDefaultHolder.LocalThemeState)).palette.shadowColor;
                    flags &= ~0x380000;
                }
                selected = selectedDefaulted != 0 ? false : selected;
                height = heightDefaulted != 0 ? 56.0F : height;
            }
            composer.q();
            // Pick the implementation that matches the current theme style.
            int ordinal = ((ThemeStyle) composer.j(PreferredThemeStyle.LocalThemeStyle)).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw CodeHelpers.noWhenBranch(composer, 2041134657, false);
                }
                composer.W(-1148780760);
                ContainerM3.button(text, onClick, resolvedModifier, enabled, color, tint, shadowColor, height, selected,
                        composer, 0x7ffffffe & flags, 6);
                composer.p(false);
            } else {
                composer.W(-1149289501);
                // The legacy button takes its masks in a different layout. The 0x1ffe fields go as
                // the first mask, and the second mask is built from fields shifted right by 12, 6
                // and 3. tint is passed before color, and two false and two 0L arguments fill
                // parameters this wrapper does not expose.
                int shifted = flags >> 3;
                UiColorUtils.ActionTextButton(text, onClick, resolvedModifier, enabled, false, false, tint, color, 0L, 0L,
                        shadowColor, height, selected, composer, flags & 0x1ffe,
                        flags >> 12 & 0x70 | flags >> 6 & 0x380 | 0x70000 & shifted | 0x380000 & shifted
                        | shifted & 0x1c00000);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        RestartScope scope = composer.r();
        if (scope != null) {
            scope.block = new ThemedButtonLambda(text, onClick, resolvedModifier, enabled, color, tint, shadowColor,
                    height, selected, changed, defaults, 1);
        }
    }

    public static void beginTrace(String sectionName) {
        // Section names longer than 127 characters are cut off.
        Trace.beginSection(sectionName.length() > 127 ? sectionName.substring(0, 127) : sectionName);
    }

    /**
     * The cached reflection handle and TRACE_TAG_APP value are filled on a first call below API 29
     * and reused after that.
     */
    public static Method isTagEnabledMethod;
    public static boolean tracingReady;
    public static long traceTagApp;

    public static boolean isTracingEnabled() {
        // From API 29 the check goes to cx5.a(), and the reflection cache is never touched.
        if (Build.VERSION.SDK_INT >= 29) {
            return cx5.a();
        }
        // Older releases only expose Trace.isTagEnabled through reflection.
        try {
            // A failed lookup leaves isTagEnabledMethod null, so the next call tries the
            // reflection again.
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Class[] parameterTypes = {long.class};
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", parameterTypes);
            }
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // An exception thrown by isTagEnabled itself is rethrown: unchecked ones as they are,
            // checked ones wrapped in RuntimeException. Only lookup and access failures are logged
            // and reported as disabled.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            return false;
        }
    }

    /**
     * Codes 3, 9, 14, 15 and 16 map to their own modes, while 5 and any unlisted code give SRC_IN.
     */
    public static PorterDuff.Mode toPorterDuffMode(int mode) {
        switch(mode) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
            default:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
        }
    }

    /**
     * Collects every line into a new list and closes the reader on both outcomes. On failure
     * Closeables.closeFinally receives the error before it is rethrown; on success reader.close()
     * runs after the loop.
     */
    public static final ArrayList readLines(BufferedReader reader) {
        try {
            ArrayList lines = new ArrayList<>();
            try {
                for (Iterator iterator = ((ValueSequence) kotlin.sequences.a.Y(new LineSource(2, reader))).iterator();
                        iterator.hasNext();) {
                    String line = (String) iterator.next();
                    line.getClass();
                    lines.add(line);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeFinally(reader, e);
                }
            }
            reader.close();
            return lines;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Copies in 8192-character chunks until read returns a negative count. The reader is left open
     * for the caller.
     */
    public static final String readAll(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];

        for(int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
        }

        String text = writer.toString();
        text.getClass();
        return text;
    }

    public static final ItemCollection withItemReplaced(ItemCollection attributes, Matcher annotations) {
        attributes.getClass();
        // This is a reference comparison, so an equal but distinct Matcher still takes the replace
        // path.
        if (AttributeAccess.annotationsOf(attributes) == annotations) {
            return attributes;
        }
        AttributeKey key = AttributeAccess.ANNOTATIONS_KEY;
        PropertyRef property = AttributeAccess.PROPERTIES[0];
        key.getClass();
        property.getClass();
        // Drop the current annotation item, if any.
        AnnotationItem existing = (AnnotationItem) attributes.items.get(key.index);
        if (existing != null) {
            ItemCollection filtered;
            if (!attributes.isEmpty()) {
                Iterable items = attributes.items;
                ArrayList kept = new ArrayList<>();
                for (Object item : items) {
                    if (!Equality.areEqual((AnnotationItem) item, existing)) {
                        kept.add(item);
                    }
                }
                // A new collection is built only when filtering removed something; otherwise
                // attributes is reused.
                if (kept.size() != attributes.items.count()) {
                    ItemCollection.Companion.getClass();
                    filtered = ItemCollectionFactory.create(kept);
                } else {
                    filtered = attributes;
                }
            } else {
                filtered = attributes;
            }
            if (filtered != null) {
                attributes = filtered;
            }
        }
        // Add the new annotations unless they are empty or already present.
        if (annotations.iterator().hasNext() || !annotations.isEmpty()) {
            AnnotationItem replacement = new AnnotationItem(annotations);
            ItemCollectionFactory factory = ItemCollection.Companion;
            TypeInfo type = TypeRegistry.INSTANCE.typeOf(AnnotationItem.class);
            factory.getClass();
            String name = type.qualifiedName();
            name.getClass();
            int index = factory.indexOf(name);
            // The new item is added only when the slot found through its type's qualified name is
            // empty. An empty collection gets a one-item list, and any other collection gets a
            // copy with the item appended.
            if (attributes.items.get(index) == null) {
                if (attributes.isEmpty()) {
                    return new ItemCollection(ListHelpers.listOf(replacement));
                }
                return ItemCollectionFactory.create(CollectionOps.plus(CollectionOps.toList(attributes), replacement));
            }
        }
        return attributes;
    }

    /**
     * From API 34 the intent is sent with ActivityOptions prepared by BackgroundStartModes, using
     * one setup for API 36 and above and another for 34 and 35. A CanceledException there is
     * logged and swallowed. Below 34 the plain send is used, and its CanceledException escapes
     * through sneakyThrow.
     */
    public static void sendPendingIntent(PendingIntent intent) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 34) {
                try {
                    ActivityOptions options = ActivityOptions.makeBasic();
                    if (sdk >= 36) {
                        BackgroundStartModes.configureForApi36(options);
                    } else {
                        BackgroundStartModes.configureForApi34(options);
                    }
                    intent.send(options.toBundle());
                    return;
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + intent + " error: " + e);
                    return;
                }
            }

            intent.send();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }

    }

    /**
     * An empty matcher maps to the shared ItemCollection.EMPTY, and any other matcher becomes the
     * single AnnotationItem of a new collection. Only isEmpty is consulted, unlike
     * withItemReplaced.
     */
    public static final ItemCollection wrapInCollection(Matcher annotations) {
        annotations.getClass();
        if (annotations.isEmpty()) {
            ItemCollection.Companion.getClass();
            return ItemCollection.EMPTY;
        }
        ItemCollectionFactory factory = ItemCollection.Companion;
        List list = ListHelpers.listOf(new AnnotationItem(annotations));
        factory.getClass();
        return ItemCollectionFactory.create(list);
    }

    /**
     * A hit in ActionModeRegistry.cache is returned as is. A miss calls ActionModeFactory.create,
     * and nothing here stores its result.
     */
    public static final ActionModeInfo resolveFor(ActionModeBase base) {
        base.getClass();
        ActionModeInfo info = (ActionModeInfo) ActionModeRegistry.cache.get(base);
        if (info == null) {
            return ActionModeFactory.create(base);
        }
        return info;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
