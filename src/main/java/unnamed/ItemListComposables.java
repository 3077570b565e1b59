package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class ItemListComposables {

    /**
     * Renders every range in layerItems with that range's own renderer, passing the text of source
     * between its start and end.
     */
    public static final void RenderItems(
            AnnotatedText source,
            List<AnnotatedRange> layerItems,
            Composer composer,
            int i) {

            composer.startRestartGroup(-1794596951);
            int changed;
            // Bits under mask 6 hold the change state of source; when the caller left them unset,
            // it is checked here: 4 means changed, 2 unchanged.
            if ((i & 6) == 0) {
                changed = (composer.changed(source) ? 4 : 2) | i;
            } else {
                changed = i;
            }
            // Bits under mask 48 do the same for layerItems: 32 means changed, 16 unchanged.
            if ((i & 48) == 0) {
                changed |= composer.changedInstance(layerItems) ? 32 : 16;
            }

            // The body is skipped only when both parameters report unchanged (bits 2 and 16 set)
            // and bit 1 is clear.
            if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
               int size = layerItems.size();
               for (int index = 0; index < size; index++) {
                  AnnotatedRange info = (AnnotatedRange) layerItems.get(index);

                  Function3 renderer = (Function3) info.item;
                  int spanStart = info.start;
                  int spanEnd = info.end;

                  Object remembered = composer.rememberedValue();
                  // The measure policy is stored once; the sentinel marks a slot not yet filled on
                  // first composition.
                  if (remembered == DefaultPoolHolder.DEFAULT_POOL) {
                     remembered = LayoutDefaults.measurePolicy;
                     composer.updateRememberedValue(remembered);
                  }

                  LayoutMeasurePolicy state = (LayoutMeasurePolicy) remembered;
                  int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                  LocalValueMap materializedModifier = composer.currentLocalMap();
                  UiModifier materializeModifier = androidx.compose.ui.b.c(composer, BaseModifier.INSTANCE);

                  Function0 factory = androidx.compose.ui.node.d.b;
                  composer.startReusableNode();
                  // A node is created only while inserting; on recomposition the existing node is
                  // reused.
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }
                  InsetsControllerBase.set(composer, state, androidx.compose.ui.node.d.f);
                  InsetsControllerBase.set(composer, materializedModifier, androidx.compose.ui.node.d.e);
                  InsetsControllerBase.set(composer, compositeKeyHash, androidx.compose.ui.node.d.g);
                  InsetsControllerBase.apply(composer, androidx.compose.ui.node.d.h);
                  InsetsControllerBase.set(composer, materializeModifier, androidx.compose.ui.node.d.d);

                  AnnotatedText ctx = source.subSequence(spanStart, spanEnd);
                  renderer.invoke(ctx.text, composer, 0);

                  composer.end(true);
               }
            } else {
               composer.skipToGroupEnd();
            }

            final RecomposeScope scope = composer.endRestartGroup();
            if (scope != null) {
               // Restarting recomposes with the same arguments and the same incoming flags.
               scope.composition = new ComposableRestarter(i, 1, source, layerItems);
            }
         }

    /**
     * Shared pair of two empty lists.
     */
    public static final Pair EMPTY_PAIR;
    static {
        EMPTY_PAIR = new Pair<>(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }
}
