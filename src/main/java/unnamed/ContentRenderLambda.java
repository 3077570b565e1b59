/*
 * Holds the arguments of a call to one of five composable functions and makes that call when the
 * composer invokes it. The kind field chooses the function and the other fields supply its
 * arguments. The three constructors fill the same six fields in different orders, so the casts in
 * invoke must match the constructor used for that kind; the first constructor always builds kind
 * 2. Each branch only unboxes the flags argument of invoke. The flags word it actually passes is a
 * stored int with bit 0 set, run through ValueHelper.updateFlags.
 */
package unnamed;

import com.elsalix.zafiro.app.ui.content.ContentScreens;
import com.elsalix.zafiro.app.ui.content.ThemeSettingsContentKt;
import com.elsalix.zafiro.app.ui.model.ThemeSettingsViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderLambda implements Function2 {
    public final int kind;
    /**
     * The type depends on kind: a BallHost for kinds 0, 1 and 3, and a ThemeSettingsViewModel for
     * the default branch. Kind 2 passes it on without a cast.
     */
    public final Object subject;
    public final int firstInt;
    public final Object secondArg;
    public final Object thirdArg;
    public final int secondInt;

    public ContentRenderLambda(Object subject, int firstInt, IconImage icon, androidx.compose.runtime.internal.a content, int secondInt) {
        this.kind = 2;
        this.subject = subject;
        this.firstInt = firstInt;
        this.secondArg = icon;
        this.thirdArg = content;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        int i = this.kind;
        int i2 = this.firstInt;
        Object subject = this.subject;
        Unit unit = Unit.INSTANCE;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        switch (i) {
            case 0:
                BallHost modifier = (BallHost) subject;
                Closeables state = (Closeables) second;
                androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) third;
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                StateContainers.container(modifier, state, content, composer, ValueHelper.updateFlags(i2 | 1), this.secondInt);
                return unit;
            case 1:
                String str = (String) second;
                BallHost modifier2 = (BallHost) subject;
                String subtitle = (String) third;
                Composer composer2 = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ContentScreens.SectionHeader(str, modifier2, subtitle, composer2, ValueHelper.updateFlags(i2 | 1), this.secondInt);
                return unit;
            case 2:
                IconImage icon = (IconImage) second;
                androidx.compose.runtime.internal.a content2 = (androidx.compose.runtime.internal.a) third;
                Composer composer3 = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // Kind 2 differs from the others: firstInt goes through as a plain argument, and
                // secondInt with bit 0 set becomes the flags word.
                PermissionSpecs.item(this.subject, i2, icon, content2, composer3, ValueHelper.updateFlags(this.secondInt | 1));
                return unit;
            case 3:
                String title = (String) second;
                BallHost modifier3 = (BallHost) subject;
                androidx.compose.runtime.internal.a content3 = (androidx.compose.runtime.internal.a) third;
                Composer composer4 = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ComposeHelpers.renderSectionHeader(title, modifier3, content3, composer4, ValueHelper.updateFlags(i2 | 1), this.secondInt);
                return unit;
            default:
                // Reached by kind 4 and by any kind outside 0 to 3; second must be a Dp and third
                // a Function1, or the casts throw.
                ThemeSettingsViewModel viewModel = (ThemeSettingsViewModel) subject;
                Dp modifier4 = (Dp) second;
                Function1 onBack = (Function1) third;
                Composer composer5 = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ThemeSettingsContentKt.ThemeSettingsContent(viewModel, modifier4, onBack, composer5, ValueHelper.updateFlags(i2 | 1), this.secondInt);
                return unit;
        }
    }

    public ContentRenderLambda(Object subject, Object second, ComposableContent content, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.secondArg = second;
        this.thirdArg = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Stores str in secondArg and ballHost in subject, the reverse of the parameter order, to
     * match the casts in branches 1 and 3.
     */
    public ContentRenderLambda(String str, BallHost ballHost, Object third, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.secondArg = str;
        this.subject = ballHost;
        this.thirdArg = third;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
