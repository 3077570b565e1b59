package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * Text layout callback whose behavior depends on mode. Mode 0 appends a copy of the cached layout
 * result, restyled with the override color, to the given list. Mode 1 stores substitute text and
 * updates or creates its paragraph cache. Any other mode sets whether an existing substitution is
 * shown. Mode 1, and the last mode when a substitution exists, then ask the owner to remeasure,
 * invalidate and mark itself dirty so the change appears.
 */
public final class ViewStateUpdater implements Function1 {
    public final int mode;
    public final TextLayoutNode owner;

    public ViewStateUpdater(TextLayoutNode owner, int caseIndex) {
        this.mode = caseIndex;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object bounds) {
        switch (this.mode) {
            case 0: {
                List<LayoutResult> existing = (List<LayoutResult>) bounds;

                // When no layout has been computed yet, nothing is added and false is returned.
                LayoutResult base = this.owner.layoutCache().layoutResult;
                LayoutResult result = null;
                if (base != null) {
                    LayoutInput style = base.layoutInput;

                    ColorSource colorSource = this.owner.overrideColor;
                    // Without an override color source, the unspecified color is used.
                    long baseColor = (colorSource != null ? colorSource.getColor() : Color2.UNSPECIFIED);
                    // Only the style changes; all other layout inputs, and the paragraphs and size
                    // of the base result, are carried over.
                    LayoutInput baseStyle = new LayoutInput(style.text,
                            HashKey.copy(this.owner.style, baseColor, 0L, null, null, 0L, 0, 0L, 16777214),
                            style.placeholders, style.maxLines, style.softWrap, style.overflow, style.density,
                            style.layoutDirection, style.fontFamilyResolver, style.constraints);
                    result = new LayoutResult(baseStyle, base.multiParagraph, base.size);
                    existing.add(result);
                }
                return result != null;
            }
            case 1: {
                AnnotatedText value = (AnnotatedText) bounds;

                TextSubstitution value2 = this.owner.textSubstitution;
                kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.b;
                if (value2 != null) {
                    // Equal text skips the cache update, but the node is still remeasured and
                    // invalidated below.
                    if (!Objects2.areEqual(value, value2.substituteText)) {
                        value2.substituteText = value;

                        ParagraphLayoutCache renderer = value2.layoutCache;
                        if (renderer != null) {
                            renderer.update(value, this.owner.style, this.owner.fontFamilyResolver, this.owner.overflow,
                                    this.owner.softWrap, this.owner.maxLines, this.owner.minLines, emptyList);
                        }
                    }
                } else {
                    // On the first substitution, the node's original text is stored with the new
                    // text, and a paragraph cache is built using the density from the node's main
                    // layout cache.
                    TextSubstitution createdValue = new TextSubstitution(this.owner.text, value);
                    TextLayoutNode node = this.owner;

                    ParagraphLayoutCache renderer = new ParagraphLayoutCache(value, node.style, node.fontFamilyResolver,
                            node.overflow, node.softWrap, node.maxLines, node.minLines, emptyList);
                    renderer.setDensity(this.owner.layoutCache().density);
                    createdValue.layoutCache = renderer;

                    this.owner.textSubstitution = createdValue;
                }
                FocusNodeHelper.remeasureNode(this.owner);
                FocusNodeHelper.invalidateNode(this.owner);
                ComposeUiHelpers2.markDirty(this.owner);
                return Boolean.TRUE;
            }
            default: {
                boolean value = (Boolean) bounds;

                boolean result;

                // With no substitution, nothing changes and false is returned.
                TextSubstitution node = this.owner.textSubstitution;
                if (node == null) {
                    result = false;
                } else {
                    // The callback, if set, receives the substitution before the flag changes. The
                    // field is then read again, so a callback that clears the substitution skips
                    // the flag update.
                    Function1 callback = this.owner.onShowTranslation;

                    if (callback != null) {
                        callback.invoke(node);
                    }
                    TextSubstitution node2 = this.owner.textSubstitution;
                    if (node2 != null) {
                        node2.isShowingSubstitution = value;
                    }
                    FocusNodeHelper.remeasureNode(this.owner);
                    FocusNodeHelper.invalidateNode(this.owner);
                    ComposeUiHelpers2.markDirty(this.owner);
                    result = true;
                }
                return result;
            }
        }
    }
}
