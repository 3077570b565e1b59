/*
 * Composable lambda with four captured values, where classId picks one of two bodies: 0 renders
 * one viewer page from a list of strings, and any other id renders four attach-menu dropdown
 * items. Both bodies cache their click handlers in the composer's remembered slots. A handler is
 * rebuilt only when an input it closes over changed or its slot still holds the empty marker. The
 * fourth invoke argument carries change bits for the other arguments, and these decide whether
 * inputs count as changed and whether the body may be skipped.
 */
package unnamed;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.viewer.ViewerPageContentKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ComposeLambda4 implements Function4 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ComposeLambda4(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        // rememberedValue() returns this marker for a slot that has never been written, so the
        // first composition creates every handler.
        PoolMarker emptyMarker = DefaultPoolHolder.DEFAULT_POOL;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean z = false;
        switch (i) {
            case 0:
                List items = (List) first;
                ViewerScrollState viewerScrollState = (ViewerScrollState) second;
                MutableState2 currentIndex = (MutableState2) third;
                MutableState2 lastRotatedIndex = (MutableState2) fourth;
                ItemScope itemsIndexed = (ItemScope) obj;
                int intValue = (Integer) obj2;
                Composer composer = (Composer) obj3;
                int flags = (Integer) obj4;
                itemsIndexed.getClass();
                // intValue must be a valid index into items, or List.get throws.
                String str = (String) items.get(intValue);
                Modifier modifier = ModifierPresets.PAGE;
                // Bits masked by 112 describe the index argument: 32 means known changed, 16 means
                // known unchanged, and 0 means unknown. With 0, (0 ^ 48) = 48 > 32, so
                // composer.changedInt decides; with 32, 16 is not above 32 but 32 & 48 == 32 gives
                // true; with 16, 16 ^ 48 = 32 is not above 32 and 16 & 48 is not 32, so only the
                // scroll state can mark the handler changed.
                boolean changed = composer.changed(viewerScrollState)
                        | ((flags & 112 ^ 48) > 32 && composer.changedInt(intValue) || (flags & 48) == 32 ? true : z);
                // Remembered slots are read in call order, so the two remember blocks here must
                // keep their order across recompositions.
                Object remembered = composer.rememberedValue();
                if (changed || remembered == emptyMarker) {
                    remembered = new ScrollIndexLambda(intValue, 5, viewerScrollState, lastRotatedIndex);
                    composer.updateRememberedValue(remembered);
                }
                Function1 function1 = (Function1) remembered;
                boolean changed2 = composer.changed(currentIndex);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == emptyMarker) {
                    remembered2 = new StateUpdateLambda(currentIndex, 24);
                    composer.updateRememberedValue(remembered2);
                }
                ViewerPageContentKt.ViewerLoadingContent(str, modifier, function1, (Function0) remembered2, composer, 48, 0);
                return unit;
            default:
                Function0 onAttachCameraClicked = (Function0) first;
                Function0 onAttachFileClicked = (Function0) second;
                Function0 onAttachFolderClicked = (Function0) third;
                Function0 onAttachDeviceMediaClicked = (Function0) fourth;
                ComposeContentScope DropdownMenuItem = (ComposeContentScope) obj;
                Function1 onDismiss = (Function1) obj2;
                Composer composer2 = (Composer) obj3;
                int flags2 = (Integer) obj4;
                DropdownMenuItem.getClass();
                onDismiss.getClass();
                // When the onDismiss bits (mask 48) are 0, its change state is unknown, so the
                // composer is asked and the answer is stored as 32 for changed or 16 for
                // unchanged.
                if ((flags2 & 48) == 0) {
                    flags2 |= composer2.changedInstance(onDismiss) ? 32 : 16;
                }
                // The body may be skipped only when flags2 & 145 equals 144 exactly. For example,
                // flags2 = 144 passes false, while flags2 = 160 gives 128 and forces the body to
                // run.
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 145) != 144)) {
                    String stringRes = ComposeUtils3.getStringRes(R.string.ui_home_attach_photos, composer2);
                    // dismissBits equal to 32 means onDismiss changed, which rebuilds every item's
                    // handler because each one closes over onDismiss.
                    int dismissBits = flags2 & 112;
                    // Each item pairs a string resource with the captured callback in the same
                    // position and a MenuActionLambda tag from 0 to 3. The four remember blocks
                    // must stay in this order because slots are positional.
                    boolean changed3 = dismissBits == 32 | composer2.changed(onAttachCameraClicked);
                    Object remembered3 = composer2.rememberedValue();
                    if (changed3 || remembered3 == emptyMarker) {
                        remembered3 = new MenuActionLambda(onDismiss, onAttachCameraClicked, 0);
                        composer2.updateRememberedValue(remembered3);
                    }
                    MathUtils.dropdownItem(stringRes, (Function0) remembered3, null, false, StateFlows.PHOTOS_ICON, composer2, 24576, 12);
                    String stringRes2 = ComposeUtils3.getStringRes(R.string.ui_home_attach_camera, composer2);
                    boolean changed4 = dismissBits == 32 | composer2.changed(onAttachFileClicked);
                    Object remembered4 = composer2.rememberedValue();
                    if (changed4 || remembered4 == emptyMarker) {
                        remembered4 = new MenuActionLambda(onDismiss, onAttachFileClicked, 1);
                        composer2.updateRememberedValue(remembered4);
                    }
                    MathUtils.dropdownItem(stringRes2, (Function0) remembered4, null, false, StateFlows.CAMERA_ICON, composer2, 24576, 12);
                    String stringRes3 = ComposeUtils3.getStringRes(R.string.ui_home_attach_file, composer2);
                    boolean changed5 = dismissBits == 32 | composer2.changed(onAttachFolderClicked);
                    Object remembered5 = composer2.rememberedValue();
                    if (changed5 || remembered5 == emptyMarker) {
                        remembered5 = new MenuActionLambda(onDismiss, onAttachFolderClicked, 2);
                        composer2.updateRememberedValue(remembered5);
                    }
                    MathUtils.dropdownItem(stringRes3, (Function0) remembered5, null, false, StateFlows.FILE_ICON, composer2, 24576, 12);
                    String stringRes4 = ComposeUtils3.getStringRes(R.string.ui_home_attach_folder, composer2);
                    boolean dismissChanged = dismissBits == 32 ? true : z;
                    boolean changed6 = composer2.changed(onAttachDeviceMediaClicked) | dismissChanged;
                    Object remembered6 = composer2.rememberedValue();
                    if (changed6 || remembered6 == emptyMarker) {
                        remembered6 = new MenuActionLambda(onDismiss, onAttachDeviceMediaClicked, 3);
                        composer2.updateRememberedValue(remembered6);
                    }
                    MathUtils.dropdownItem(stringRes4, (Function0) remembered6, null, false, StateFlows.FOLDER_ICON, composer2, 24576, 12);
                } else {
                    // When shouldExecute refuses, the composer skips to the group's end and keeps
                    // what it emitted before.
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
