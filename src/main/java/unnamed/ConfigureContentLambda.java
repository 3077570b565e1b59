package unnamed;

import com.elsalix.zafiro.app.ui.content.ConfigureEditableField;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of the configure page so the content can run later as a composable taking
 * only a composer and change flags.
 */
public final class ConfigureContentLambda implements Function2 {
    public final ConfigState model;
    /**
     * The four colors are kept as raw long values and passed on unchanged.
     */
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final long surfaceColor;
    public final Function1 onNameChanged;
    public final Function1 onValueChanged;
    public final Function1 onTypeChanged;
    public final Function1 onEnabledChanged;
    public final Function1 onRequiredChanged;
    public final Function1 onHintChanged;
    public final Function1 onOptionsChanged;
    public final Function0 onSave;
    public final Function1 onTitleChanged;
    public final Function1 onSubtitleChanged;
    public final Function1 onIconChanged;
    public final Function0 onDelete;
    public final Function0 onMove;
    public final Function0 onCopy;
    public final Function0 onReset;
    public final Function0 onClose;
    public final Function1 onSelectionChanged;
    public final ConfigureEditableField editableField;
    public final Function0 onDismiss;

    public ConfigureContentLambda(ConfigState model,
            long primaryColor,
            long secondaryColor,
            long tertiaryColor,
            long surfaceColor,
            Function1 onNameChanged,
            Function1 onValueChanged,
            Function1 onTypeChanged,
            Function1 onEnabledChanged,
            Function1 onRequiredChanged,
            Function1 onHintChanged,
            Function1 onOptionsChanged,
            Function0 onSave,
            Function1 onTitleChanged,
            Function1 onSubtitleChanged,
            Function1 onIconChanged,
            Function0 onDelete,
            Function0 onMove,
            Function0 onCopy,
            Function0 onReset,
            Function0 onClose,
            Function1 onSelectionChanged,
            ConfigureEditableField editableField,
            Function0 onDismiss,
            int flags) {
        this.model = model;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.surfaceColor = surfaceColor;
        this.onNameChanged = onNameChanged;
        this.onValueChanged = onValueChanged;
        this.onTypeChanged = onTypeChanged;
        this.onEnabledChanged = onEnabledChanged;
        this.onRequiredChanged = onRequiredChanged;
        this.onHintChanged = onHintChanged;
        this.onOptionsChanged = onOptionsChanged;
        this.onSave = onSave;
        this.onTitleChanged = onTitleChanged;
        this.onSubtitleChanged = onSubtitleChanged;
        this.onIconChanged = onIconChanged;
        this.onDelete = onDelete;
        this.onMove = onMove;
        this.onCopy = onCopy;
        this.onReset = onReset;
        this.onClose = onClose;
        this.onSelectionChanged = onSelectionChanged;
        this.editableField = editableField;
        this.onDismiss = onDismiss;
    }

    /**
     * composerArg must be a Composer; any other type fails the cast.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Flags come from the constant 1, not from changedArg, so every call passes the same
        // flags.
        int passthroughInt$composable = ValueHelper.updateChangedFlags(1);
        // Argument order must match the page content's parameter list exactly; many callbacks
        // share a type, so a swap would still compile.
        com.elsalix.zafiro.app.ui.content.ContentScreens.ConfigurePageContent(model, primaryColor, secondaryColor, tertiaryColor, surfaceColor, onNameChanged, onValueChanged, onTypeChanged, onEnabledChanged, onRequiredChanged, onHintChanged, onOptionsChanged, onSave, onTitleChanged, onSubtitleChanged, onIconChanged, onDelete, onMove, onCopy, onReset, onClose, onSelectionChanged, editableField, onDismiss, composer, passthroughInt$composable);
        // Always returns Unit; the page content call yields nothing to pass on.
        return Unit.INSTANCE;
    }
}
