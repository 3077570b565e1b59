/*
 * Composable content for several screens is packed into one Function3, and caseIndex picks which
 * branch invoke runs. Each branch casts the four captured fields to the types it needs. It treats
 * the three invoke arguments as a receiver scope, a Composer and an int of change flags, and emits
 * UI through the Composer. Branches cache objects with rememberedValue/updateRememberedValue and
 * use the DEFAULT_POOL marker to spot a slot never written, so each branch's remember steps must
 * run in the same order on every recomposition. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.ui.content.ContentScreens;
import com.elsalix.zafiro.app.ui.content.EditableFieldBodyContent;
import com.elsalix.zafiro.app.ui.content.EditableFieldNameContent;
import com.elsalix.zafiro.app.ui.content.MaskingEditableField;
import com.elsalix.zafiro.app.ui.content.TakeoverEditableField;
import com.elsalix.zafiro.app.ui.settings.form.FormFieldControllerKt;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda3 implements Function3 {

    /**
     * Selects the branch of invoke. The typed constructors fix it at 4 or 1, and the general
     * constructor takes any value; values outside 0 to 7 fall to the default branch.
     */
    public final int caseIndex;
    /**
     * The captured values mean different things in each branch. Each branch casts them, so a
     * constructor must store objects of the types its case expects, or invoke throws
     * ClassCastException.
     */
    public final Object state;
    public final Object callback;
    public final Object scope;
    public final Object extra;

    /**
     * Fixes the case at 4. The MutableState2 is stored in extra and the second Function1 in scope,
     * which is how case 4 reads them back.
     */
    public ComposeContentLambda3(ContentHost state, Function1 callback, MutableState2 extra, Function1 scope) {
        this.caseIndex = 4;
        this.state = state;
        this.callback = callback;
        this.extra = extra;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object receiver, Object something, Object something2) {
        // Only case 0 assigns this, and only when the root view carries no PrefetchScheduler tag
        // yet.
        PrefetchScheduler prefetchScheduler = null;
        // Compared by identity with rememberedValue() to tell a slot that has never been written
        // from one that holds a cached object.
        ComposerMarker DEFAULT_POOL = DefaultPoolHolder.DEFAULT_POOL;
        switch (this.caseIndex) {
            case 0: {
                ItemSource itemSource = (ItemSource) this.state;
                BallHost ball = (BallHost) this.callback;
                ListenerHolder listener = (ListenerHolder) this.scope;
                MutableState2 state0 = (MutableState2) this.extra;
                LayoutScope layoutScope = (LayoutScope) receiver;
                Composer c1 = (Composer) something;
                ((Integer) something2).getClass();
                // The measure cache is remembered once and never rebuilt, even if state0 later
                // differs, because no changed() key guards it.
                Object it = c1.rememberedValue();
                if (it == DEFAULT_POOL) {
                    it = new NodeMeasureCache(layoutScope, new ValueSlotProvider(state0, 23));
                    c1.updateRememberedValue(it);
                }
                NodeMeasureCache measureCache = (NodeMeasureCache) it;
                Object it2 = c1.rememberedValue();
                if (it2 == DEFAULT_POOL) {
                    // Wraps the cache in a measure policy, also remembered once, so the keys below
                    // compare the same instance across recompositions.
                    it2 = new androidx.compose.ui.layout.m(new MeasurePolicyAdapter(measureCache));
                    c1.updateRememberedValue(it2);
                }
                androidx.compose.ui.layout.m measurePolicy = (androidx.compose.ui.layout.m) it2;
                // Both branches open a replace group, so the Composer sees the same group
                // structure whether or not an item source is present.
                if (itemSource != null) {
                    c1.startReplaceGroup(1743490539);
                    c1.startReplaceGroup(887527095);
                    String str = Build.FINGERPRINT;
                    PrefetchScheduler scheduler;
                    // When the build fingerprint reads robolectric, a test scheduler is remembered
                    // instead of one tied to a real view.
                    if (str != null && str.equals("robolectric")) {
                        c1.startReplaceGroup(1345548711);
                        Object it3 = c1.rememberedValue();
                        if (it3 == DEFAULT_POOL) {
                            it3 = new RobolectricPrefetchScheduler();
                            c1.updateRememberedValue(it3);
                        }
                        scheduler = (RobolectricPrefetchScheduler) it3;
                        c1.endGroup(false);
                    } else {
                        c1.startReplaceGroup(1345729441);
                        View rootView = (View) c1.consume(AndroidCompositionLocals_androidKt.f);
                        // If the composition's root view changes, the cached scheduler is dropped
                        // and looked up again for the new view.
                        boolean invalidated = c1.changed(rootView);
                        Object it3 = c1.rememberedValue();
                        if (invalidated || it3 == DEFAULT_POOL) {
                            // the scheduler is shared through a tag on the view
                            Object tag = rootView.getTag(R.id.compose_prefetch_scheduler);
                            // Reusing a tagged scheduler lets every composition under the same
                            // root view share one instance. A new ViewPrefetchScheduler is created
                            // and stored as the tag only when no such tag exists.
                            if (tag instanceof PrefetchScheduler) {
                                prefetchScheduler = (PrefetchScheduler) tag;
                            }
                            if (prefetchScheduler == null) {
                                prefetchScheduler = new ViewPrefetchScheduler(rootView);
                                rootView.setTag(R.id.compose_prefetch_scheduler, prefetchScheduler);
                            }
                            it3 = prefetchScheduler;
                            c1.updateRememberedValue(it3);
                        }
                        scheduler = (PrefetchScheduler) it3;
                        c1.endGroup(false);
                    }
                    c1.endGroup(false);
                    Object[] keys = {itemSource, measureCache, measurePolicy, scheduler};
                    // The callback is rebuilt when any of the four keys differs from the last
                    // pass. keys holds the same four objects in the same order.
                    boolean invalidated = c1.changed(itemSource) | c1.changedInstance(measureCache)
                            | c1.changedInstance(measurePolicy) | c1.changedInstance(scheduler);
                    Object it4 = c1.rememberedValue();
                    if (invalidated || it4 == DEFAULT_POOL) {
                        SwitchLambda lambda = new SwitchLambda(itemSource, measureCache, measurePolicy, scheduler, 8);
                        c1.updateRememberedValue(lambda);
                        it4 = lambda;
                    }
                    ComposeHelpers.rememberCallbackArray(keys, (Function1) it4, c1);
                    c1.endGroup(false);
                } else {
                    c1.startReplaceGroup(1744076749);
                    c1.endGroup(false);
                }
                int defaultId = ItemDefaults.DEFAULT_ID;
                BallHost modifier = ball;
                // With no item source, or when then() returns null, the plain ball modifier is
                // used unchanged.
                if (itemSource != null) {
                    BallHost combined = ball.then(new ItemModifierFactory(itemSource));
                    if (combined != null) {
                        modifier = combined;
                    }
                }

                // The layout content lambda is rebuilt when either the cache or the listener
                // changes, so it never keeps a stale listener.
                boolean changed = c1.changed(measureCache) | c1.changed(listener);
                Object it5 = c1.rememberedValue();
                if (changed || it5 == DEFAULT_POOL) {
                    it5 = new LayoutLambda(measureCache, 16, listener);
                    c1.updateRememberedValue(it5);
                }
                androidx.compose.ui.layout.e.c(
                        measurePolicy,
                        modifier,
                        (Function2) it5,
                        c1, 8);

                return UnitValue.INSTANCE;
            }

            case 1: {
                Function2 content = (Function2) this.state;
                LabelHolder labelHolder = (LabelHolder) this.callback;
                Function3 menu = (Function3) this.scope;
                Function0 click = (Function0) this.extra;
                BoolState state3 = (BoolState) receiver;
                Composer c2 = (Composer) something;
                int changed2 = (Integer) something2;
                // When the receiver's flag bits (mask 6) are unset, its change state is unknown.
                // changed() then ORs in 4 if state3 differs from last time, or 2 if it does not.
                if ((changed2 & 6) == 0) {
                    changed2 |= c2.changed(state3) ? 4 : 2;
                }
                // Worked example: flags 18 give 18 & 19 = 18, so the branch may be skipped, while
                // flags 4 give 4 & 19 = 4, so it runs. The low bit is passed separately as the
                // first argument.
                if (c2.shouldExecute(changed2 & 1, (changed2 & 19) != 18)) {
                    // The label comes from calling content with the Composer and zero flags. A
                    // blank label is reported through requireMessage before anything is drawn.
                    String label = (String) content.invoke(c2, 0);
                    if (StringUtils.isBlank(label)) {
                        Checks.requireMessage("Label must not be blank");
                    }
                    labelHolder.getClass();
                    androidx.compose.runtime.internal.a labelLambda = LabelLambdas.emptyContentLambda;
                    // Shifts the receiver's change bits (bits 1 to 3) into bits 10 to 12, matching
                    // state3's place as the fourth argument below. For example, flags 4 become 4
                    // << 9 = 2048, and 2048 & 7168 = 2048.
                    Integer flags = changed2 << 9 & 7168;
                    labelLambda.invoke(BaseModifier.INSTANCE, label, Boolean.TRUE, state3, menu, click, c2, flags);
                } else {
                    c2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }

            case 2: {
                Function0 navBackNable = (Function0) this.state;
                RenameDialogData renameData = (RenameDialogData) this.callback;
                Function2 nameCouldName = (Function2) this.scope;
                ValueHolder name = (MutableState2) this.extra;
                ButtonScope scope0 = (ButtonScope) receiver;
                Composer c5 = (Composer) something;
                int changed3 = (Integer) something2;
                scope0.getClass();
                // Same receiver-flag fill-in as case 1: 4 when scope0 changed, 2 when it did not.
                if ((changed3 & 6) == 0) {
                    changed3 |= c5.changed(scope0) ? 4 : 2;
                }
                if (c5.shouldExecute(changed3 & 1, (changed3 & 19) != 18)) {
                    String conversation_rename_dialog_cancel = StringRes_androidKt.getStringRes(R.string.ui_conversation_rename_dialog_cancel, c5);
                    // Keeps only the receiver's change bits (mask 14) and adds a fixed set of flag
                    // bits that both buttons share.
                    int i27 = (changed3 & 14) | 196608;

                    // The cancel button runs navBackNable directly and passes false for both
                    // boolean arguments.
                    ComposeWidgets.themedButton(scope0,
                            conversation_rename_dialog_cancel,
                            navBackNable,
                            null,
                            false,
                            false,
                            c5,
                            i27, 12);

                    String conversation_rename_dialog_confirm = StringRes_androidKt.getStringRes(R.string.ui_conversation_rename_dialog_confirm, c5);
                    // The confirm button is enabled only while the current name value is not
                    // blank.
                    boolean z0 = !StringUtils.isBlank((String) name.getValue());

                    // The confirm action is rebuilt when renameData or nameCouldName changes. name
                    // is captured by the thunk but is not one of its keys.
                    boolean changed4 = c5.changed(renameData);
                    changed4 |= c5.changed(nameCouldName);
                    Object it2 = c5.rememberedValue();
                    if (changed4 || it2 == DEFAULT_POOL) {
                        it2 = new MultiActionThunk(renameData, nameCouldName, name, 4);
                        c5.updateRememberedValue(it2);
                    }
                    ComposeWidgets.themedButton(scope0,
                            conversation_rename_dialog_confirm,
                            (Function0) it2,
                            null,
                            z0,
                            true,
                            c5,
                            i27, 4);
                } else {
                    c5.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }

            case 3: {
                CustomPyToolSettingsUiState uiState = (CustomPyToolSettingsUiState) this.state;
                Function1 changeHandler = (Function1) this.callback;
                Function1 update = (Function1) this.scope;
                Function1 test = (Function1) this.extra;
                ChangeHandler scope2 = (ChangeHandler) receiver;
                Composer c6 = (Composer) something;
                int i15 = (Integer) something2;
                scope2.getClass();
                if ((i15 & 6) == 0) {
                    i15 |= c6.changed(scope2) ? 4 : 2;
                }

                // The skip test is inverted here: a skip goes first, otherwise fields and then
                // actions are emitted.
                if (!c6.shouldExecute(i15 & 1, (i15 & 19) != 18)) {
                    c6.skipToGroupEnd();
                } else {

                    // True when the receiver's bits read 4, meaning changed() reported scope2 as
                    // different. The field-change lambda is rebuilt in that case or when update
                    // changes.
                    boolean changed6 = (i15 & 14) == 4;
                    changed6 = c6.changed(update) | changed6;
                    Object it2 = c6.rememberedValue();
                    if (changed6 || it2 == DEFAULT_POOL) {
                        it2 = new FieldChangeLambda(scope2, update, 0);
                        c6.updateRememberedValue(it2);
                    }
                    // Worked example: i15 << 3 & 112 moves the receiver bits into bits 4 to 6,
                    // matching scope2's place as the second argument, so flags 4 become 32.
                    ContentScreens.CustomPyToolFields(uiState, scope2, changeHandler, (Function1) it2,
                            c6, (i15 << 3 & 112));

                    // The actions get test as their handler and reuse the same shifted flags as
                    // the fields.
                    ContentScreens.CustomPyToolActions(uiState, scope2, test, c6, (i15 << 3 & 112));
                }

                return UnitValue.INSTANCE;
            }

            case 4: {
                ContentHost uiState2 = (ContentHost) this.state;
                Function1 changeHandler0 = (Function1) this.callback;
                MutableState2 partial1 = (MutableState2) this.extra;
                Function1 update2 = (Function1) this.scope;
                ChangeHandler scope3 = (ChangeHandler) receiver;
                Composer c7 = (Composer) something;
                int i16 = (Integer) something2;

                scope3.getClass();
                if ((i16 & 6) == 0) {
                    i16 |= c7.changed(scope3) ? 4 : 2;
                }

                // Skips when the flags say the scope is unchanged; otherwise it draws two section
                // headers.
                if (!c7.shouldExecute(i16 & 1, (i16 & 19) != 18)) {
                    c7.skipToGroupEnd();
                } else {

                    // Each header body is a composable lambda remembered under its own fixed key.
                    // The name editor gets changeHandler0 and partial1, and the body editor below
                    // gets update2.
                    ComposeHelpers.renderSectionHeader(null, null,
                            MiscUtils.rememberComposableLambda(
                                    -1744589365,
                                    new EditableFieldNameContent(scope3, uiState2, changeHandler0, partial1, 1),
                                    c7
                            ),
                            c7, 384, 3);
                    ComposeHelpers.renderSectionHeader(null, null, MiscUtils.rememberComposableLambda(-1160769164,
                            new EditableFieldBodyContent(scope3, uiState2, update2, 1), c7), c7, 384, 3);
                }

                return UnitValue.INSTANCE;
            }

            case 5: {
                ChangeHandler scope4 = (ChangeHandler) this.state;
                MaskingRulesSettingsUiState uiState3 = (MaskingRulesSettingsUiState) this.callback;
                Function1 content2 = (Function1) this.scope;
                Function1 update3 = (Function1) this.extra;
                ComposeContentScope scope5 = (ComposeContentScope) receiver;
                Composer c8 = (Composer) something;
                int i17 = (Integer) something2;
                scope5.getClass();

                // This branch never calls changed() on its receiver, so the skip test uses mask
                // 17. Flags 16 give 16 & 17 = 16 and allow a skip, while a set low bit (for
                // example 17) makes it run.
                if (!c8.shouldExecute(i17 & 1, (i17 & 17) != 16)) {
                    c8.skipToGroupEnd();
                } else {
                    MaskingEditableField name2 = MaskingEditableField.Name;
                    String masking_rules_field_name = StringRes_androidKt.getStringRes(R.string.masking_rules_field_name, c8);
                    MaskingRuleFormState maskingRuleFormState = uiState3.formState;
                    boolean saving = uiState3.saving;
                    String nameValue = maskingRuleFormState.name;

                    String masking_rules_field_name_hint = StringRes_androidKt.getStringRes(R.string.masking_rules_field_name_hint, c8);
                    Number nameErrorResId = maskingRuleFormState.nameErrorResId;
                    String str;
                    // Each path opens its own replace group, so the group structure stays the same
                    // whether or not a string resource is read. A null id leaves the error text
                    // null.
                    if (nameErrorResId == null) {
                        c8.startReplaceGroup(-434707938);
                        c8.endGroup(false);
                        str = null;
                    } else {
                        c8.startReplaceGroup(-434707937);
                        str = StringRes_androidKt.getStringRes(nameErrorResId.intValue(), c8);
                        c8.endGroup(false);
                    }
                    // Fields are editable only while no save is in progress, and the same flag
                    // gates the enabled switch.
                    boolean z1 = !saving;

                    // Name edits go through content2, with the hint and the optional error text
                    // built above.
                    FormFieldControllerKt.EditableDetailField(name2, scope4,
                            masking_rules_field_name, nameValue, content2,
                            masking_rules_field_name_hint,
                            str, z1, 1,
                            1, false, null, null, null, null, c8,
                            905969670,
                            31744);

                    StringRes_androidKt.Divider(null, c8, 0);

                    String masking_rules_field_enabled = StringRes_androidKt.getStringRes(R.string.masking_rules_field_enabled, c8);
                    boolean enabledValue = maskingRuleFormState.enabled;
                    // The toggle lambda is rebuilt when scope4 or update3 changes. Here it gets 1
                    // as its last argument, where case 3 passes 0 and case 7 passes 4.
                    boolean changed5 = c8.changed(scope4) | c8.changed(update3);
                    Object it2 = c8.rememberedValue();
                    if (changed5 || it2 == DEFAULT_POOL) {
                        it2 = new FieldChangeLambda(scope4, update3, 1);
                        c8.updateRememberedValue(it2);
                    }
                    SystemModeIcon.switchRow(
                            masking_rules_field_enabled,
                            enabledValue,
                            (Function1) it2,
                            null, null, z1, c8, 0, 24);
                }

                return UnitValue.INSTANCE;
            }

            case 6: {
                SettingsSection section2 = (SettingsSection) this.state;
                String launcherKey2 = (String) this.callback;
                Function1 lifecycleKey2 = (Function1) this.scope;
                Function1 addStatusBarScrim = (Function1) this.extra;
                ComposeContentScope scope6 = (ComposeContentScope) receiver;
                Composer c9 = (Composer) something;
                int i20 = (Integer) something2;
                scope6.getClass();

                if (!c9.shouldExecute(i20 & 1, (i20 & 17) != 16)) {
                    c9.skipToGroupEnd();
                }
                else {
                    // Items are walked with a running index so the last one can be told apart from
                    // the rest.
                    Iterator it3 = section2.items.iterator();
                    int i21 = 0;
                    while (it3.hasNext()) {
                        Object data = it3.next();
                        int i22 = i21 + 1;
                        // Throws instead of passing a negative index on if the counter wraps past
                        // Integer.MAX_VALUE.
                        if (i21 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        SettingsItems.SettingsItem((SettingsItemData) data, false, launcherKey2, lifecycleKey2, addStatusBarScrim,
                                c9, 48);
                        // Every item except the last is followed by a divider, and the last gets
                        // an empty replace group so both paths open one group. For three items,
                        // dividers follow indices 0 and 1 only, and an empty list emits nothing.
                        if (i21 == CollectionsKt.getLastIndex(section2.items)) {
                            c9.startReplaceGroup(1125119501);
                        } else {
                            c9.startReplaceGroup(1129064840);
                            StringRes_androidKt.Divider(null, c9, 0);
                        }
                        c9.endGroup(false);
                        i21 = i22;
                    }
                }

                return UnitValue.INSTANCE;
            }

            case 7: {
                ChangeHandler changeHandler1 = (ChangeHandler) this.state;
                TakeoverSettingsState uiState5 = (TakeoverSettingsState) this.callback;
                Function1 content3 = (Function1) this.scope;
                Function1 update4 = (Function1) this.extra;
                ComposeContentScope scope7 = (ComposeContentScope) receiver;
                Composer c11 = (Composer) something;
                int i23 = (Integer) something2;

                scope7.getClass();

                // Uses the same mask-17 skip test as case 5, because the receiver's change state
                // is never checked.
                if (!c11.shouldExecute(i23 & 1, (i23 & 17) != 16)) {
                    c11.skipToGroupEnd();
                } else {
                    // Mirrors case 5 for the takeover form: an app name field with optional error,
                    // a divider, then an enabled switch, all disabled while saving.
                    TakeoverEditableField appName = TakeoverEditableField.Name;
                    String takeover_field_name = StringRes_androidKt.getStringRes(R.string.takeover_field_name, c11);
                    FormState formState = uiState5.formState;
                    boolean saving = uiState5.saving;
                    String appNameValue = formState.appName;

                    String takeover_field_name_hint = StringRes_androidKt.getStringRes(R.string.takeover_field_name_hint, c11);
                    Number appNameErrorResId = formState.appNameErrorResId;
                    String str;

                    // A null error id gives no error text, and both paths still open a replace
                    // group.
                    if (appNameErrorResId == null) {
                        c11.startReplaceGroup(-484136416);
                        c11.endGroup(false);
                        str = null;
                    } else {
                        c11.startReplaceGroup(-484136415);
                        str = StringRes_androidKt.getStringRes(appNameErrorResId.intValue(), c11);
                        c11.endGroup(false);
                    }
                    boolean z2 = !saving;

                    FormFieldControllerKt.EditableDetailField(appName, changeHandler1, takeover_field_name, appNameValue, content3,
                            takeover_field_name_hint, str, z2, 1, 1,
                            false, null, null, null, null, c11, 905969670, 31744);

                    StringRes_androidKt.Divider(null, c11, 0);

                    String takeover_field_enabled = StringRes_androidKt.getStringRes(R.string.takeover_field_enabled, c11);
                    boolean enabledValue = formState.enabled;

                    // The toggle lambda is rebuilt when changeHandler1 or update4 changes, with 4
                    // as its last argument.
                    boolean changed7 = c11.changed(changeHandler1) | c11.changed(update4);
                    Object it = c11.rememberedValue();

                    if (changed7 || it == DEFAULT_POOL) {
                        it = new FieldChangeLambda(changeHandler1, update4, 4);
                        c11.updateRememberedValue(it);
                    }

                    SystemModeIcon.switchRow(takeover_field_enabled, enabledValue, (Function1) it,
                            null, null, z2, c11, 0, 24);
                }

                return UnitValue.INSTANCE;
            }

            // Any caseIndex other than 0 to 7 lands here and draws two buttons from the captured
            // strings and actions. The second button gets true as its sixth argument.
            default: {
                String str4 = (String) this.state;
                Function0 function0 = (Function0) this.callback;
                String str2 = (String) this.scope;
                Function0 function02 = (Function0) this.extra;
                ButtonScope scope8 = (ButtonScope) receiver;
                Composer c4 = (Composer) something;
                int i10 = (Integer) something2;
                scope8.getClass();
                // Same receiver-flag fill-in as the other ButtonScope branch: 4 when scope8
                // changed, 2 when it did not.
                if ((i10 & 6) == 0) {
                    i10 |= c4.changed(scope8) ? 4 : 2;
                }

                boolean z = !c4.shouldExecute(i10 & 1, (i10 & 19) != 18);
                if (z) {
                    c4.skipToGroupEnd();
                } else {
                    // Keeps the receiver's change bits and adds the same fixed bits that case 2
                    // uses for its buttons.
                    int i11 = (i10 & 14) | 196608;
                    ComposeWidgets.themedButton(scope8, str4, function0, null, false, false,
                            c4, i11, 12);

                    ComposeWidgets.themedButton(scope8, str2, function02, null, false, true,
                            c4, i11, 12);
                }

                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * General constructor. caseIndex should match one of the branches, or the default branch runs,
     * and the four objects must fit that branch's casts.
     */
    public ComposeContentLambda3(Object state, Object callback, Object scope, Object extra, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.callback = callback;
        this.scope = scope;
        this.extra = extra;
    }

    /**
     * Fixes case 1: state is the function that produces the label, scope is the menu content and
     * extra is the click action.
     */
    public ComposeContentLambda3(Function2 state, LabelHolder callback, Function3 scope, Function0 extra) {
        this.caseIndex = 1;
        this.state = state;
        this.callback = callback;
        this.scope = scope;
        this.extra = extra;
    }
}
