/*
 * One Function3 class serving many small Compose lambdas. navigation, fixed at construction,
 * selects which body invoke runs and how its three untyped arguments are cast. Cases 0 to 3 pass a
 * MarkdownItem to one of four renderers after a skip check based on change flags. Cases 4 to 8
 * take a content or progress scope. Case 10 runs a title lambda, and cases 11 and 12 return a
 * takeover target label String. Case 13 and above measure a child and report it narrower by
 * roundToPx(6.0f). Composable cases return UnitResult.INSTANCE.
 */
package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ContentScreens;
import com.elsalix.zafiro.app.ui.model.TakeoverTarget;

import kotlin.jvm.functions.Function3;

public final class ComposeLambdaWrapper implements Function3 {
    // Selects which lambda body runs in invoke
    public final int navigation;

    public ComposeLambdaWrapper(int i) {
        this.navigation = i;
    }

    @Override
    public final Object invoke(Object obj, Object arg1, Object obj2) {
        // Holds the incoming flags after a fresh changed() result may have been merged in. It is
        // shared by the four MarkdownItem cases.
        int i2;
        int i = this.navigation;
        UnitResult unit = UnitResult.INSTANCE;
        switch (i) {
            case 0: {
                MarkdownItem markdownItem = (MarkdownItem) obj;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) obj2;
                markdownItem.getClass();
                // When neither bit of mask 6 is set in the incoming flags, composer.changed
                // decides and 4 or 2 is merged in. Otherwise the incoming bits are used as given.
                if ((intValue & 6) == 0) {
                    i2 = intValue | (composer.changed((Object) markdownItem) ? 4 : 2);
                } else {
                    i2 = intValue;
                }
                // shouldExecute gets the lowest bit and whether the bits under mask 19 differ from
                // 18. With incoming 16 and an unchanged item, i2 = 18 and the second argument is
                // false. With a changed item, i2 = 20 and 20 & 19 = 16, so it is true. When
                // shouldExecute returns false, the body is skipped via skipToGroupEnd.
                if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
                    String str = markdownItem.text;
                    LayoutNode layoutNode = markdownItem.style;
                    HashKey hashKey = markdownItem.config.key;
                    // A missing or non-Integer "markdown_list_depth" entry is passed on as 0.
                    Object obj3 = markdownItem.props.get("markdown_list_depth");
                    Integer num = obj3 instanceof Integer ? (Integer) obj3 : null;
                    ComposeUtils2.renderMarkdownText(str, layoutNode, hashKey, num != null ? num.intValue() : 0, null, null, composer, 0);
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 1: {
                MarkdownItem markdownItem2 = (MarkdownItem) obj;
                Composer composer2 = (Composer) arg1;
                int intValue2 = (Integer) obj2;
                markdownItem2.getClass();
                if ((intValue2 & 6) == 0) {
                    i2 = intValue2 | (composer2.changed((Object) markdownItem2) ? 4 : 2);
                } else {
                    i2 = intValue2;
                }
                if (composer2.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
                    FormatSizeIcons.renderQuote(markdownItem2.text, markdownItem2.style, composer2, 0);
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
            }
            case 2: {
                MarkdownItem markdownItem3 = (MarkdownItem) obj;
                Composer composer3 = (Composer) arg1;
                int intValue3 = (Integer) obj2;
                markdownItem3.getClass();
                if ((intValue3 & 6) == 0) {
                    i2 = intValue3 | (composer3.changed((Object) markdownItem3) ? 4 : 2);
                } else {
                    i2 = intValue3;
                }
                if (composer3.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
                    MarkdownRenderers.renderBlock(markdownItem3.text, markdownItem3.style, composer3, 0);
                    return unit;
                }
                composer3.skipToGroupEnd();
                return unit;
            }
            case 3: {
                MarkdownItem markdownItem4 = (MarkdownItem) obj;
                Composer composer4 = (Composer) arg1;
                int intValue4 = (Integer) obj2;
                markdownItem4.getClass();
                if ((intValue4 & 6) == 0) {
                    i2 = intValue4 | (composer4.changed((Object) markdownItem4) ? 4 : 2);
                } else {
                    i2 = intValue4;
                }
                if (composer4.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
                    // Unlike the other MarkdownItem cases, the table renderer also receives
                    // config.listStyle.
                    ComposeUtils4.renderTable(markdownItem4.text, markdownItem4.style, markdownItem4.config.listStyle, composer4, 0);
                    return unit;
                }
                composer4.skipToGroupEnd();
                return unit;
            }
            case 4: {
                ComposeContentScope composeContentScope = (ComposeContentScope) obj;
                Composer composer5 = (Composer) arg1;
                int intValue5 = (Integer) obj2;
                composeContentScope.getClass();
                // No changed() call is made for the scope, so the incoming flags are used
                // directly. 16 gives a false second argument, while 0 or 17 give true.
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // Shows the memory_loading string resource as caption text while this content
                    // is active.
                    ContentScreens.CaptionText(ComposeUtils3.getStringRes(R.string.memory_loading, composer5), composer5, 0);
                    return unit;
                }
                composer5.skipToGroupEnd();
                return unit;
            }
            case 5: {
                ComposeContentScope composeContentScope2 = (ComposeContentScope) obj;
                Composer composer6 = (Composer) arg1;
                int intValue6 = (Integer) obj2;
                composeContentScope2.getClass();
                if (!composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ProgressScope progressScope = (ProgressScope) obj;
                Composer composer7 = (Composer) arg1;
                int intValue7 = (Integer) obj2;
                progressScope.getClass();
                if (!composer7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    composer7.skipToGroupEnd();
                    return unit;
                }
                FloatingBallState2 create = FloatingBallStates.create();
                // The color comes from the ThemeState read from themeLocal at this point in
                // composition, so it follows the current theme.
                long j = ((ThemeState) composer7.consume(BooleanDefaultHolder.themeLocal)).colors.primary;
                FloatingBallIcons.show(create, null, Sizes.dp(FloatingBallColors.primary, 24.0f), j, composer7, 432, 0);
                return unit;
            }
            case 7: {
                ComposeContentScope composeContentScope3 = (ComposeContentScope) obj;
                Composer composer8 = (Composer) arg1;
                int intValue8 = (Integer) obj2;
                composeContentScope3.getClass();
                if (!composer8.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    composer8.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ComposeContentScope composeContentScope4 = (ComposeContentScope) obj;
                Composer composer9 = (Composer) arg1;
                int intValue9 = (Integer) obj2;
                composeContentScope4.getClass();
                if (!composer9.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    composer9.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                LayoutHolder layoutHolder = (LayoutHolder) obj;
                LayoutHolder layoutHolder2 = (LayoutHolder) arg1;
                Offset offset = (Offset) obj2;
                long j2 = layoutHolder.value;
                throw null;
            }
            case 10: {
                androidx.compose.runtime.internal.a content = ComposeUiHelpers2.titleContentLambda;
                ScaffoldScope scaffoldScope = (ScaffoldScope) obj;
                Composer composer10 = (Composer) arg1;
                ((Integer) obj2).getClass();
                // Runs the shared titleContentLambda with flags 0 instead of the incoming flags,
                // and does not pass the scaffold scope on.
                content.invoke(composer10, 0);
                return unit;
            }
            case 11: {
                TakeoverTarget takeoverTarget = (TakeoverTarget) obj;
                Composer composer11 = (Composer) arg1;
                ((Integer) obj2).intValue();
                takeoverTarget.getClass();
                // Each label case opens a replaceable group with its own key, 972128565 here and
                // 1180675778 in case 12, so the two lookups keep separate group identities. The
                // label String is returned instead of Unit.
                composer11.startReplaceableGroup(972128565);
                String takeoverTargetLabel = ContentScreens.takeoverTargetLabel(takeoverTarget, composer11);
                composer11.endReplaceableGroup(false);
                return takeoverTargetLabel;
            }
            case 12: {
                TakeoverTarget takeoverTarget2 = (TakeoverTarget) obj;
                Composer composer12 = (Composer) arg1;
                ((Integer) obj2).intValue();
                takeoverTarget2.getClass();
                composer12.startReplaceableGroup(1180675778);
                String takeoverTargetLabel2 = ContentScreens.takeoverTargetLabel(takeoverTarget2, composer12);
                composer12.endReplaceableGroup(false);
                return takeoverTargetLabel2;
            }
            case 13: {
                SizedFactory sizedFactory = (SizedFactory) obj;
                Measurable measurable = (Measurable) arg1;
                MeasureConstraints measureConstraints = (MeasureConstraints) obj2;
                sizedFactory.getClass();
                measurable.getClass();
                Placeable placeable = measurable.measure(measureConstraints.constraints);
                // The child is measured with the incoming constraints, and its width is reduced by
                // roundToPx(6.0f) while its height is kept. For example, a 100 px wide child with
                // a roundToPx result of 15 yields width 85.
                int width = placeable.width - sizedFactory.roundToPx(6.0f);
                int height = placeable.height;
                PlacementAction placement = new PlacementAction(placeable, 12);
                return sizedFactory.invoke(width, height, kotlin.collections.a.F(), placement);
            }
            // Every navigation value not listed above, 14 and beyond or a negative one, ends up
            // here.
            default: {
                SizedFactory sizedFactory2 = (SizedFactory) obj;
                Measurable measurable2 = (Measurable) arg1;
                MeasureConstraints measureConstraints2 = (MeasureConstraints) obj2;
                sizedFactory2.getClass();
                measurable2.getClass();
                Placeable placeable2 = measurable2.measure(measureConstraints2.constraints);
                int roundToPx = sizedFactory2.roundToPx(6.0f);
                int width2 = placeable2.width - roundToPx;
                int height2 = placeable2.height;
                // Same size as case 13, but placement goes through OffsetAction, which receives
                // the roundToPx amount together with the placeable, while case 13 builds a
                // PlacementAction from the placeable alone.
                OffsetAction offsetAction = new OffsetAction(roundToPx, 2, placeable2);
                return sizedFactory2.invoke(width2, height2, kotlin.collections.a.F(), offsetAction);
            }
        }
    }
}
