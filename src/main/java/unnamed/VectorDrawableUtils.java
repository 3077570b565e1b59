/*
 * Static helpers for a Compose UI and for walking w40 declarations, plus small string and index
 * utilities. themedTextField builds bitmasks from its arguments and sends them to one of two text
 * field implementations, chosen by the current ThemeStyle. buildOuterScopeChain and collectMembers
 * follow a w40 outward through p_3 and gather arguments or members across those levels. The
 * largest path turns an XML vector drawable into an image vector: rememberVectorResource opens a
 * fixed drawable resource and moves to its first start tag. It then passes the parser to
 * parseVectorDrawable, which reads the root attributes and builds a stack of groups from path,
 * clip-path and group tags. The parsed value is stored through the composer and rebuilt only when
 * one of four composer checks is true or the stored value equals rb0.a.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elsalix.uikit.base.ThemeStyle;
import com.elsalix.zafiro.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract holder for static functions only; nothing here creates an instance or depends on
 * per-object state.
 */
public abstract class VectorDrawableUtils {
    public static k02 cachedVector;

    /**
     * Composable entry point that follows the Compose calling convention: changed and changed1
     * hold one 3-bit slot per parameter, and defaults marks which parameters take default values.
     * Slot n of changed sits at bits 3n+1..3n+3, so value uses mask 6, function1 uses 48, host
     * uses 384, and so on. The method fills empty slots, resolves defaults, dispatches on
     * ThemeStyle, and finally hands a ThemedTextFieldBlock holding its arguments to the composer's
     * scope.
     */
    public static final void themedTextField(
            final String value,
            final Function1 function1,
            final gf3 host,
            final String placeholder,
            final boolean enabled,
            final boolean singleLine,
            int minLines,
            int maxLines,
            final boolean readOnly,
            float height,
            final cb6 colors,
            final Function3 trailing,
            po1 composer,
            final int changed,
            final int changed1,
            final int defaults
    ) {
        value.getClass();
        function1.getClass();
        composer.Y(-565539859);
        int extraMask1;
        // A slot that the caller left at zero is filled from the composer check: the higher bit (4
        // for value) when it returns true, and the lower bit (2) when it returns false.
        if ((changed & 6) == 0) {
            extraMask1 = changed | (composer.f(value) ? 4 : 2);
        } else {
            extraMask1 = changed;
        }
        if ((changed & 48) == 0) {
            extraMask1 |= composer.h(function1) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            extraMask1 |= composer.f(host) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            extraMask1 |= composer.f(placeholder) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            extraMask1 |= composer.g(enabled) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            extraMask1 |= composer.g(singleLine) ? 131072 : 65536;
        }
        // When defaults bit 64 is set, minLines will be replaced, so its slot gets both bits (6)
        // and no composer check is made for it.
        if ((defaults & 64) != 0) {
            extraMask1 |= 1572864;
        } else if ((changed & 1572864) == 0) {
            extraMask1 |= composer.d(minLines) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            // When maxLines takes its default (defaults bit 128), the slot always gets the lower
            // bit 4194304 and the composer check is skipped by the && short-circuit.
            extraMask1 |= ((defaults & 128) == 0 && composer.d(maxLines)) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            extraMask1 |= composer.g(readOnly) ? 67108864 : 33554432;
        }
        // The height slot (bits 28 and 29) is always marked with both bits, because height is
        // never compared here.
        extraMask1 |= 805306368;

        int extraMask0;
        if ((defaults & 1024) != 0) {
            extraMask0 = changed1 | 6;
        } else {
            extraMask0 = changed1 | (composer.f(colors) ? 4 : 2);
        }
        // 432 fills slots 1 and 2 of changed1 with both bits, with no check; these slots belong to
        // parameters that are not taken as arguments.
        extraMask0 |= 432;

        if ((defaults & 8192) != 0) {
            // When trailing takes its default (defaults bit 8192), 3504 also fills slot 3 with
            // both bits, on top of the bits set at the line above.
            extraMask0 |= 3504;
        } else if ((changed1 & 3072) == 0) {
            extraMask0 |= composer.h(trailing) ? 2048 : 1024;
        }

        cb6 finalColors;
        Function3 finalTrailing;

        // The second argument is false only when bit 0 of extraMask1 is clear and every slot in
        // both masks has its lower bit set. For example, if value's slot got 4 above, bit 1 is
        // missing, the masked value differs from 306783378, and the argument becomes true.
        if (composer.N(extraMask1 & 1, (extraMask1 & 306783379) != 306783378 || (extraMask0 & 1171) != 1170)) {

            composer.S();

            // In this branch the passed colors and trailing are kept as they are. Only the
            // maxLines slot (mask 29360128, cleared by the complement -29360129) is wiped when
            // that parameter is defaulted.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 128) != 0) {
                    extraMask1 &= -29360129;
                }
                finalColors = colors;
                finalTrailing = trailing;
            } else {
                // 处理默认值
                if ((defaults & 64) != 0) {
                    minLines = 1;
                }
                if ((defaults & 128) != 0) {
                    // Default maxLines depends on singleLine: 1 for a single-line field, and
                    // Integer.MAX_VALUE otherwise.
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                    extraMask1 &= -29360129;
                }

                finalColors = (defaults & 1024) != 0 ? ToolJsonResponses.FLAG_19 : colors;

                // On this branch height is set to 52 whatever value was passed, while colors and
                // trailing change only when their defaults bits are set.
                height = 52.0F;
                finalTrailing = (defaults & 8192) != 0 ? null : trailing;
            }

            composer.q();

            // 根据主题风格选择实现
            int ordinal = ((ThemeStyle) composer.j(CompositionLocals.LocalThemeStyle)).ordinal();
            // Ordinal 0 goes to compactTextField, ordinals 1 and 2 go to StyledTextField, and any
            // other ordinal throws through ComposeChecks.noWhenBranch.
            if (ordinal != 0) {
                if (ordinal != 1 && ordinal != 2) {
                    throw ComposeChecks.noWhenBranch(composer, 1977064421, false);
                }
                composer.W(1160323467);
                // StyledTextField takes placeholder before host, so the mask swaps their slots.
                // The placeholder slot at bits 10-12 is shifted right by 3 into bits 7-9, and the
                // host slot at bits 7-9 is shifted left by 3 into bits 10-12. All other slots keep
                // their positions.
                com.elsalix.uikit.textfield.StyledTextFieldKt.StyledTextField(value, function1, placeholder, host, enabled, singleLine,
                        minLines, maxLines, readOnly, height, finalColors, finalTrailing, composer,
                        extraMask1 & 126 | (extraMask1 >> 3) & 896 | (extraMask1 << 3) & 7168 | extraMask1 & 57344
                        | extraMask1 & 458752 | extraMask1 & 3670016 | extraMask1 & 29360128 | extraMask1 & 234881024
                        | extraMask1 & 1879048192,
                        extraMask0 & 8190);
                composer.p(false);
            } else {
                composer.W(1159495705);
                // The first mask swaps placeholder and host in the same way. The second mask keeps
                // the colors slot (bits 1-3), shifts the trailing slot of extraMask0 left by 9
                // into bits 19-21, and adds fixed slot bits from 224640.
                TextFieldHelper.compactTextField(height, minLines, maxLines,
                        extraMask1 & 126 | (extraMask1 >> 3) & 896 | (extraMask1 << 3) & 7168 | extraMask1 & 57344
                        | extraMask1 & 458752 | extraMask1 & 3670016 | extraMask1 & 29360128 | extraMask1 & 234881024
                        | extraMask1 & 1879048192,
                        (extraMask0 << 9) & 3670016 | (extraMask0 & 14 | 224640),
                        null, composer, DefaultTextStyles.OverlineTextStyle, host, finalColors, value, placeholder,
                        function1, finalTrailing, enabled, singleLine, readOnly);
                composer.p(false);
            }
        } else {
            // When the composer check at the top returns false, the body is not run and the
            // arguments pass through unchanged to the scope block.
            composer.Q();
            finalColors = colors;
            finalTrailing = trailing;
        }

        ra4 scope = composer.r();
        // If composer.r() returns a non-null value, its d field receives a block that holds the
        // resolved colors and trailing, the current minLines, maxLines and height, and the
        // original masks.
        if (scope != null) {
            scope.d = new ThemedTextFieldBlock(value, function1, host, placeholder, enabled, singleLine, minLines, maxLines,
                    readOnly, height, finalColors, finalTrailing, changed, changed1, defaults);
        }
    }

    /**
     * Returns ya4.b applied to a rect taken from offsetProvider, or to ya4.e when offsetProvider
     * is null. The two adjusted values come from the rect's a field, a padding of scope.N0(2.0F),
     * and maxDisplacement.
     */
    public static final ya4 calculateOffset(
            androidx.compose.ui.layout.j scope,
            int placement,
            mx5 layoutInfo,
            dq5 offsetProvider,
            boolean clipToFit,
            int maxDisplacement) {
        ya4 rect;
        if (offsetProvider != null) {
            rect = offsetProvider.c(layoutInfo.b.s(placement));
        } else {
            rect = ya4.e;
        }

        float left = rect.a;

        int padding = scope.N0(2.0F);
        // With clipToFit the values are measured back from maxDisplacement; otherwise they are
        // measured forward from left. For example, with left 30, padding 4 and maxDisplacement
        // 100, clipToFit gives 66 and 70, and without it the values are 30 and 34.
        return ya4.b(rect, clipToFit ? (float) maxDisplacement - left - (float) padding : left, clipToFit ? (float) maxDisplacement - left : (float) padding + left, 0.0F, 10);
    }

    /**
     * Recursively splits source.Q() into consecutive slices, one for each declaration level. Each
     * level takes as many entries as its s0() list holds, starting at start, and the next level
     * starts where this one ends.
     */
    public static final qj buildOuterScopeChain(e35 source, w40 declaration, int start) {
        // A null declaration, or one for which pa1.f is true, ends the chain with null.
        if (declaration != null && !pa1.f(declaration)) {
            int end = declaration.s0().size() + start;
            if (!declaration.n()) {
                // On the last level the slice runs to the end of source.Q() whatever end is. When
                // the counts do not match, ky0.m receives the declaration first.
                if (end != source.Q().size()) {
                    ky0.m(declaration);
                }
                return new qj(declaration, source.Q().subList(start, source.Q().size()), null);
            }
            // subList throws IndexOutOfBoundsException if end is greater than the list size. For
            // example, with 3 arguments, an inner level of 1 and an outer level of 2, the slices
            // are [0,1) and [1,3).
            List arguments = source.Q().subList(start, end);
            ss0 outer = declaration.p_3();
            // The outer level is looked at only when p_3 returns a w40; any other value ends the
            // recursion with a null tail.
            return new qj(declaration, arguments, buildOuterScopeChain(source, outer instanceof w40 ? (w40) outer : null, end));
        } else {
            return null;
        }
    }

    /*
     * 返回自身声明的成员；若需要，再追加外层声明的成员（偏移量为自身成员数）。
     */
    public static final List collectMembers(w40 parent) {
        // Every offset computed below uses the size of this list, so the list must not change
        // during the call.
        List members = parent.s0();
        members.getClass();

        // Outer members are added only when parent.n() is true or the enclosing value from p_3 is
        // a uy; otherwise the method returns the own list unchanged.
        if (parent.n() || parent.p_3() instanceof uy) {

            int initMarker = kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a.a;
            jm0 selector = jm0.y;

            st4 parents = kotlin.sequences.a.Z(kotlin.sequences.a.e0(parent, selector), 1);
            cm mapped = new cm(6, parents);
            ih4 filter = ih4.B;
            List outerMembers = kotlin.sequences.a.i0(kotlin.sequences.a.b0(new gf1(mapped, true, filter), ih4.C));

            // 查找第一个 kf3 类型的外层声明
            Iterator iterator = kotlin.sequences.a.Z(kotlin.sequences.a.e0(parent, selector), 1).iterator();
            Object found = null;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                if (next instanceof kf3) {
                    found = next;
                    break;
                }
            }
            v40 holder = (kf3) found;
            List declaredParameters = null;
            // The l() call and then b() supply the parameters, and either a null holder or a null
            // l() result leaves the list null.
            if (holder != null) {
                g16 children = holder.l();
                if (children != null) {
                    declaredParameters = children.b();
                }
            }

            if (declaredParameters == null) {
                declaredParameters = EmptyList.INSTANCE;
            }

            // With nothing to add, s0() is called a second time and that result is returned, not
            // the members list fetched at the start.
            if (outerMembers.isEmpty() && declaredParameters.isEmpty()) {
                List localMembers = parent.s0();
                localMembers.getClass();
                return localMembers;

            } else {
                ArrayList parentMembers = h70.H0(outerMembers, declaredParameters);

                ArrayList resolved = new ArrayList<>(i70.e0(parentMembers, 10));

                // Each outer entry is wrapped in an f10 that points to parent. Every wrapper gets
                // the same offset, the count of parent's own members; with 3 own members, every
                // wrapper gets offset 3.
                for (r16 member : (ArrayList<r16>) parentMembers) {
                    member.getClass();

                    int offset = members.size();
                    resolved.add(new f10(member, parent, offset));
                }

                return h70.H0(members, resolved);
            }

        } else {
            return members;
        }
    }

    /**
     * Returns the id of whichever thread calls it, so the value depends on the calling thread.
     */
    public static final long getCurrentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * Returns true when query equals input exactly. Otherwise query must be one parenthesized
     * block, such as "(abc)", and the text inside the outer parentheses is compared with input
     * through k41.h.
     */
    public static final boolean matchesPattern(String query, String input) {
        query.getClass();

        if (query.equals(input)) return true;
        // An empty query is rejected before the loop, so charAt(0) below always has a character to
        // read.
        if (query.length() == 0) return false;

        int depth = 0;

        for (int i = 0; i < query.length(); i++) {
            char ch = query.charAt(i);

            // 第一个字符必须是 '('
            if (i == 0) {
                if (ch != '(') return false;
            }

            // 检查括号闭合性（确保有效块结构）
            if (ch == '(') {
                depth++;
            } else if (ch == ')') {
                depth--;
                // Depth can return to zero only at the last character. Because of this early
                // return, it never drops below zero and the block cannot be split: "(a)(b)" fails
                // at index 2.
                if (depth == 0 && i != query.length() - 1) {
                    // 括号提前闭合（如 "(a)b(c)"）
                    return false;
                }
            }
        }

        // 括号完全闭合时，比较去掉最外层括号后的内容
        if (depth == 0) {
            String inner = vc5.U0(query.substring(1, query.length() - 1)).toString();
            return k41.h(inner, input);
        }

        return false;
    }

    /**
     * An empty collection gives " }" with no trailing comma. Otherwise the elements go through
     * h70.z0 with ",\n" and two "\n" strings, then xc5.M, and "}," is appended.
     */
    public static final String formatCollectionBlock(Collection collection) {
        collection.getClass();
        if (collection.isEmpty()) {
            return " }";
        }
        return xc5.M(h70.z0((Iterable) collection, ",\n", "\n", "\n",
        null, 56)).concat("},");
    }

    /**
     * Maps a single-bit type from 1 to 512 to its bit position from 0 to 9; for example, 64 maps
     * to 6. Any other value goes to ub.j with a message, and 0 is returned if that call returns.
     */
    public static int typeToIndex(int i) {
        switch (i) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            default:
                if (i == 512) {
                    return 9;
                }
                ub.j(Strings.format(i, "type needs to be >= FIRST and <= LAST, type="));
                return 0;
        }
    }

    /**
     * Reads the root vector attributes, then moves through XML events and keeps builder.i as a
     * stack of i02 groups. Start tags push groups or add paths to the top group, and a group end
     * tag pops groups into their parents. Each attribute read is followed by passing the array's
     * changing configurations to vectorParser.b, and the result's config combines them with the
     * configurations argument.
     */
    public static final l02 parseVectorDrawable(Resources.Theme theme, Resources resources, XmlResourceParser parser, int configurations) throws IOException, XmlPullParserException {
        AttributeSet asAttributeSet = Xml.asAttributeSet(parser);
        jd vectorParser = new jd(parser);
        TypedArray vectorAttrs = pj5.p(resources, theme, asAttributeSet, ns0.a_2);

        vectorParser.b(vectorAttrs.getChangingConfigurations());
        // isAutoMirrored is true only when pj5.n reports the attribute on the parser and index 5
        // holds true; when the attribute is absent, index 5 is never read.
        boolean isAutoMirrored = pj5.n(parser, "autoMirrored") && vectorAttrs.getBoolean(5, false);

        vectorParser.b(vectorAttrs.getChangingConfigurations());

        // 从 XML 中读取视口的宽度与高度，并确保必须大于 0
        float viewportWidth = vectorParser.a(vectorAttrs, "viewportWidth", 7, 0.0F);
        float viewportHeight = vectorParser.a(vectorAttrs, "viewportHeight", 8, 0.0F);

        if (viewportWidth <= 0.0F) {
            throw new XmlPullParserException(Strings.concat(vectorAttrs.getPositionDescription(), "<VectorGraphic> tag requires viewportWidth > 0"));
        }
        if (viewportHeight <= 0.0F) {
            throw new XmlPullParserException(Strings.concat(vectorAttrs.getPositionDescription(), "<VectorGraphic> tag requires viewportHeight > 0"));
        }

        // getDimension returns pixels; these values are converted to dp further down by dividing
        // by density.
        float w = vectorAttrs.getDimension(3, 0.0F);
        vectorParser.b(vectorAttrs.getChangingConfigurations());
        float h = vectorAttrs.getDimension(2, 0.0F);
        vectorParser.b(vectorAttrs.getChangingConfigurations());

        //  解析 tintColor
        boolean hasTintColorAttr = vectorAttrs.hasValue(1);
        long tintColor = o70.g;
        if (hasTintColorAttr) {
            TypedValue tv = new TypedValue();
            vectorAttrs.getValue(1, tv);
            // TypedValue type 2 is an attribute reference that has not been resolved; in that case
            // the tint stays at o70.g and no color state list is read.
            boolean isColorObj = tv.type == 2;
            if (!isColorObj) {

                ColorStateList csl = pj5.j(vectorAttrs, parser, theme);
                vectorParser.b(vectorAttrs.getChangingConfigurations());

                // Only the default color of the state list is kept, so state-dependent tint colors
                // are dropped.
                if (csl != null) {
                    int colorInt = csl.getDefaultColor();

                    tintColor = bt.b(colorInt);
                }

            }
        }
        // 解析 tintMode
        int tintMode = vectorAttrs.getInt(6, -1);
        vectorParser.b(vectorAttrs.getChangingConfigurations());
        int mode = 5;
        if (tintMode != -1) {
            if (tintMode == 3) {
                mode = 3;
            } else if (tintMode != 5) {
                if (tintMode == 9) {
                    mode = 9;
                } else {
                    switch (tintMode) {
                        case 14:
                            mode = 13;
                            break;
                        case 15:
                            mode = 14;
                            break;
                        case 16:
                            mode = 12;
                            break;
                    }
                }
            }
        }
        float density = resources.getDisplayMetrics().density;

        // For example, 48 px at density 2.0 gives 24 dp.
        float desiredWidthDp = w / density;
        float desiredHeightDp = h / density;

        // The root attribute array is recycled here, before the loop, because later tags get their
        // own arrays.
        vectorAttrs.recycle();

        int pathPdc = 0;
        j02 builder = new j02(null,
                desiredWidthDp, desiredHeightDp,
                viewportWidth, viewportHeight, tintColor,
                mode, isAutoMirrored, 1);
        while (true) {

            int eventType = parser.getEventType();
            // The loop ends at END_DOCUMENT or at an end tag at depth below 1. The l02 returned
            // holds builder.b() and the configurations combined with vectorParser.b.
            if (eventType == XmlPullParser.END_DOCUMENT || (parser.getDepth() < 1 && eventType == XmlPullParser.END_TAG)) {
                int config = configurations | vectorParser.b;
                return new l02(builder.b(), config);
            }

            XmlPullParser parser1 = vectorParser.a;
            int eventType1 = parser1.getEventType();

            ArrayList arrayList = builder.i;

            // Event type 2 is START_TAG and 3 is END_TAG. Other events, and end tags other than
            // group, only advance the parser.
            if (eventType1 != 2) {
                if (eventType1 == 3 && "group".equals(parser1.getName())) {
                    // Each clip-path seen since the last group end pushed a group of its own. For
                    // example, two clip-paths inside a group set pathPdc to 2, so this end tag
                    // pops three entries.
                    int groupsToAdd = pathPdc + 1;

                    // 弹出当前组（以及其上压入的 clip-path 组），并加入各自的父组
                    for (int temp = 0; temp < groupsToAdd; temp++) {
                    if (builder.k) {
                        h32.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                    }
                    // The popped group becomes an s76 that keeps its nine fields and child list,
                    // and it is added to the new top. At least one entry must remain below it, or
                    // get(size - 1) throws.
                    i02 removed = (i02) arrayList.remove(arrayList.size() - 1);
                    i02 previousGroup = (i02) arrayList.get(arrayList.size() - 1);
                    List pathData = removed.j;
                    previousGroup.j.add(new s76(removed.a, removed.b, removed.c, removed.d, removed.e, removed.f, removed.g, removed.h, removed.i, pathData));
                    }
                    pathPdc = 0;
                }
            } else {
                String tagName = parser1.getName();
                if (tagName != null) {
                    List pathNodes = EmptyList.INSTANCE;
                    a7 pathParser = vectorParser.c;
                    // 使用 tagName 的 hashCode，方便快速分支
                    switch (tagName.hashCode()) {
                        case 3433509: {
                            if (!tagName.equals("path")) break;
                            // ---------- 处理 <path> ----------
                            TypedArray array = pj5.p(resources, theme, asAttributeSet, ns0.c_2);
                            vectorParser.b(array.getChangingConfigurations());

                            // 确保存在 pathData 属性
                            String stringData = parser1.getAttributeValue("http://schemas.android.com/apk/res/android", "pathData");
                            if (stringData == null) {
                                ub.j("No path data available");
                                return null;
                            }

                            // 解析 pathName
                            String pathName = array.getString(0);
                            vectorParser.b(array.getChangingConfigurations());
                            if (pathName == null) {
                                pathName = "";
                            }

                            // 解析 pathData
                            String pathDataString = array.getString(2);
                            vectorParser.b(array.getChangingConfigurations());
                            // When the styled pathData string is null, pathNodes stays the empty
                            // list, so the path is added with no nodes.
                            if (pathDataString == null) {
                                int defaultValue = t76.a;
                            } else {
                                pathNodes = a7.b(pathParser, pathDataString);
                            }

                            // 读取填充颜色及透明度
                            cb fillColorValue = pj5.k(array, parser1, theme, "fillColor", 1);
                            vectorParser.b(array.getChangingConfigurations());

                            float fillAlphaValue = vectorParser.a(array, "fillAlpha", 12, 1.0F);

                            // 读取 strokeLineCap
                            int strokeLineCap = 0;
                            boolean hasStrokeLineCap = pj5.n(parser1, "strokeLineCap");
                            int capValue = hasStrokeLineCap ? array.getInt(8, -1) : -1;
                            vectorParser.b(array.getChangingConfigurations());
                            switch (capValue) {
                                case 0:
                                    strokeLineCap = 0;
                                    break;
                                case 1:
                                    strokeLineCap = 1;
                                    break;
                                case 2:
                                    strokeLineCap = 2;
                                    break;
                                default:
                                    strokeLineCap = 0;
                                    break;
                            }

                            // 读取 strokeLineJoin
                            int strokeLineJoin = 0;
                            boolean hasStrokeLineJoin = pj5.n(parser1, "strokeLineJoin");
                            int joinValue = hasStrokeLineJoin ? array.getInt(9, -1) : -1;
                            vectorParser.b(array.getChangingConfigurations());
                            switch (joinValue) {
                                case 0:
                                    strokeLineJoin = 0;
                                    break;
                                case 1:
                                    strokeLineJoin = 1;
                                    break;
                                case 2:
                                    strokeLineJoin = 2;
                                    break;
                                default:
                                    strokeLineJoin = 0;
                                    break;
                            }

                            // 读取 strokeMiterLimit
                            float strokeMiterLimitValue = vectorParser.a(array, "strokeMiterLimit", 10, 4.0F);

                            // 读取描边颜色及透明度
                            cb strokeColorValue = pj5.k(array, parser1, theme, "strokeColor", 3);
                            vectorParser.b(array.getChangingConfigurations());

                            float strokeAlphaValue = vectorParser.a(array, "strokeAlpha", 11, 1.0F);

                            // 读取描边宽度
                            float strokeLineWidthValue = vectorParser.a(array, "strokeWidth", 4, 1.0F);

                            // 读取修剪路径参数（trimPathEnd, trimPathOffset, trimPathStart）
                            float trimPathEnd = vectorParser.a(array, "trimPathEnd", 6, 1.0F);
                            float trimPathOffset = vectorParser.a(array, "trimPathOffset", 7, 0.0F);
                            float trimPathStart = vectorParser.a(array, "trimPathStart", 5, 0.0F);

                            // 读取 fillType
                            boolean hasFillType = pj5.n(parser1, "fillType");
                            int fillTypeValue = hasFillType ? array.getInt(13, 0) : 0;
                            vectorParser.b(array.getChangingConfigurations());

                            array.recycle();

                            // 根据解析到的颜色/渐变信息构建填充画刷
                            Shader fillShader = (Shader) fillColorValue.c;
                            lu newFillColor = null;
                            // A shader takes priority over a color. A color int of 0 with no
                            // shader gives a null brush, so a fully transparent fill or stroke has
                            // no brush at all.
                            if (fillShader != null || fillColorValue.b != 0) {
                                if (fillShader != null) {
                                    newFillColor = new mu(fillShader);
                                } else {
                                    newFillColor = new u75(bt.b(fillColorValue.b));
                                }
                            }

                            // 构建描边画刷
                            Shader strokeShader = (Shader) strokeColorValue.c;
                            lu newStrokeColor = null;
                            if (strokeShader != null || strokeColorValue.b != 0) {
                                if (strokeShader != null) {
                                    newStrokeColor = new mu(strokeShader);
                                } else {
                                    newStrokeColor = new u75(bt.b(strokeColorValue.b));
                                }
                            }

                            // fillType 映射
                            int newFillType = (fillTypeValue == 0) ? 0 : 1;

                            if (builder.k) {
                                h32.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                            }
                            // The path always goes into the group at the top of the stack, which
                            // is the innermost open group or clip-path.
                            List groupPaths = ((i02) arrayList.get(arrayList.size() - 1)).j;

                            groupPaths.add(
                                    new v76(
                                            pathName,
                                            pathNodes,
                                            newFillType,
                                            newFillColor,
                                            fillAlphaValue,
                                            newStrokeColor,
                                            strokeAlphaValue,
                                            strokeLineWidthValue,
                                            strokeLineCap,
                                            strokeLineJoin,
                                            strokeMiterLimitValue,
                                            trimPathStart,
                                            trimPathEnd,
                                            trimPathOffset
                                    )
                            );

                            break;
                        }

                        case -1649314686: {
                            if (!tagName.equals("clip-path")) break;
                            // ---------- 处理 <clip-path> ----------
                            TypedArray array = pj5.p(resources, theme, asAttributeSet, ns0.d_2);
                            vectorParser.b(array.getChangingConfigurations());

                            // clip-path has no end handling of its own, because its end tag is not
                            // named group. The pushed entry stays open until the next group end
                            // tag pops it through pathPdc.
                            String s = array.getString(0);
                            vectorParser.b(array.getChangingConfigurations());
                            String pathName = (s == null) ? "" : s;

                            // 解析 pathData，如果没有就为空列表
                            String d = array.getString(1);
                            vectorParser.b(array.getChangingConfigurations());
                            if (d == null) {
                                int defaultValue = t76.a;
                            } else {
                                pathNodes = a7.b(pathParser, d);
                            }

                            array.recycle();
                            if (builder.k) {
                                h32.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                            }
                            // 将 clip-path 作为一个带裁剪路径的新组压栈
                            arrayList.add(new i02(pathName, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, pathNodes, 512));
                            // 记录 pathPdc ++，以便后续 </group> 标签可以多弹一层
                            pathPdc++;

                            break;
                        }
                        case 98629247: {
                            if (!tagName.equals("group")) break;
                            // ---------- 处理 <group> ----------
                            TypedArray array = pj5.p(resources, theme, asAttributeSet, ns0.b_2);

                            vectorParser.b(array.getChangingConfigurations());

                            float rotation = vectorParser.a(array, "rotation", 5, 0.0F);
                            // Pivots are read directly by index with a default of 0, instead of
                            // going through vectorParser.a like the other transform values.
                            float pivotX = array.getFloat(1, 0.0F);

                            vectorParser.b(array.getChangingConfigurations());
                            float pivotY = array.getFloat(2, 0.0F);

                            vectorParser.b(array.getChangingConfigurations());
                            float scaleX = vectorParser.a(array, "scaleX", 3, 1.0F);
                            float scaleY = vectorParser.a(array, "scaleY", 4, 1.0F);
                            float translateX = vectorParser.a(array, "translateX", 6, 0.0F);
                            float translateY = vectorParser.a(array, "translateY", 7, 0.0F);

                            String nameValue = array.getString(0);
                            vectorParser.b(array.getChangingConfigurations());
                            String groupName = (nameValue == null) ? "" : nameValue;

                            array.recycle();
                            int defaultValue = t76.a;

                            if (builder.k) {
                                h32.b("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                            }

                            // 将新组压栈，以便后续解析子节点
                            arrayList.add(new i02(
                                    groupName,
                                    rotation,
                                    pivotX,
                                    pivotY,
                                    scaleX,
                                    scaleY,
                                    translateX,
                                    translateY,
                                    pathNodes,
                                    512
                            ));
                            break;
                        }

                        default:
                    }
                }
            }

            // parser.next() runs after every event that did not end the loop, and this includes
            // unknown start tags, which are skipped along with their attributes.
            parser.next();
        }

    }

    /**
     * The parsed vector is kept in the composer's slot. It is parsed again when the resource id,
     * Resources, theme or Configuration check returns true, or when the stored value equals rb0.a.
     */
    public static final k02 rememberVectorResource(po1 composer) {
        try {
            int resId = R.drawable.ic_remote_view;
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Resources resources = (Resources) composer.j(AndroidCompositionLocals_androidKt.c);
            Resources.Theme theme = context.getTheme();
            Configuration config = resources.getConfiguration();
            boolean resourceChanged = composer.d(resId); // 资源ID变更
            boolean resourcesChanged = composer.f(resources); // Resources 变更
            boolean themeChanged = composer.f(theme); // Theme 变更
            boolean configChanged = composer.f(config); // Configuration 变更
            Object cached = composer.K();
            // A non-short-circuit | is used so that all four composer checks run on every call;
            // with || a true result would skip the later checks.
            boolean needsUpdate = resourceChanged | resourcesChanged | themeChanged | configChanged;
            if (needsUpdate || cached == rb0.a) {
                TypedValue value = new TypedValue();
                // Passing true resolves references, so value.changingConfigurations describes the
                // final drawable and is then handed to the parser.
                resources.getValue(resId, value, true);
                XmlResourceParser parser = resources.getXml(resId);
                try {
                    int type;
                    // Moves to the first START_TAG (2) and stops early at END_DOCUMENT (1); a
                    // resource with no start tag throws.
                    while ((type = parser.next()) != 2 && type != 1) {}
                    if (type != 2) {
                        throw new XmlPullParserException("No start tag found");
                    }
                    cached = parseVectorDrawable(theme, resources, parser, value.changingConfigurations).a;
                } finally {
                    // The parser is closed in finally, so it is released even when parsing throws.
                    parser.close();
                }
                composer.g0(cached);
            }
            return (k02) cached;
        } catch (Throwable t) {
            // Any Throwable, checked or not, is rethrown unchanged and not wrapped, so the method
            // does not need to declare IOException or XmlPullParserException.
            throw sneakyThrow(t);
        }
    }

    // 重新抛出解析异常，而无需在方法签名中声明受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
