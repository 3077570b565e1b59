/*
 * A Runnable that serves four unrelated jobs and chooses one by kind, with three untyped slots
 * cast to the types that job needs. Kind 0 starts a floating action mode for a text context menu
 * and closes the session if the system refuses. Kind 1 finds an emoji font provider and starts
 * loading it on the given executor, reporting any failure to the callback. Kind 2 removes a draw
 * listener and then runs a follow-up function. Any other kind brings the app's launch activity to
 * the front, optionally with a conversation id, and finishes the text-action activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.ActionMode;

import com.elsalix.zafiro.app.trigger.TextActionActivity;
import com.elsalix.zafiro.business.application.ApplicationServiceImpl;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The slot types must match kind; a mismatch appears only when run executes, as a
     * ClassCastException.
     */
    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.text.contextmenu.internal.a provider = (androidx.compose.foundation.text.contextmenu.internal.a) this.first;
                ContextMenuSpec menuSpec = (ContextMenuSpec) this.second;
                ContextMenuSession session = (ContextMenuSession) this.third;
                // The type argument 1 is ActionMode.TYPE_FLOATING, so the menu appears as a
                // floating toolbar rather than in the app bar.
                ActionMode startActionMode = provider.a.startActionMode(new ActionModeCallback(menuSpec), 1);
                FormatSizeIcons.areEqual(provider.h, startActionMode);
                // The new mode replaces the provider's stored one even when it is null, so the
                // provider never keeps a stale reference.
                provider.h = startActionMode;
                // A null mode means no menu was shown; closing the session keeps it from staying
                // open with nothing on screen.
                if (startActionMode == null) {
                    session.close();
                    return;
                }
                return;
            case 1:
                MultiRoleHelper config = (MultiRoleHelper) this.first;
                EmojiLoadCallback callback = (EmojiLoadCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // config.target must be a Context; the provider lookup uses it to find a font
                    // provider on the device.
                    FontProviderEntry fontProvider = ComposeUtils2.findEmojiFontProvider((Context) config.target);
                    if (fontProvider != null) {
                        FontLoaderImpl fontLoader = (FontLoaderImpl) ((FontMetadataLoader) fontProvider.loader);
                        // The executor is swapped under the loader's lock so that other code
                        // synchronizing on that lock sees either the old or the new executor,
                        // never a partial update.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        ((FontMetadataLoader) fontProvider.loader).load(new ExecutorShutdownCallback(callback, threadPoolExecutor));
                        return;
                    }
                    // Throwing here sends the missing-provider case into the same catch block as
                    // every other failure.
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable error) {
                    callback.onFailed(error);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 2:
                ObservedView view = (ObservedView) this.first;
                DrawListener drawListener = (DrawListener) this.second;
                Function0 function0 = (Function0) this.third;
                // Only a live observer is touched, because removing a listener from a dead
                // ViewTreeObserver throws.
                if (view.getViewTreeObserver().isAlive()) {
                    try {
                        view.getViewTreeObserver().removeOnDrawListener(drawListener);
                    } catch (Throwable error) {
                        // The error is wrapped and discarded, so a failed removal never stops
                        // function0 from running.
                        new Result.Failure(error);
                    }
                }
                // Runs on every path of this case, whether or not the listener was removed.
                function0.invoke();
                return;
            default:
                TriggerState triggerState = (TriggerState) this.first;
                String str = (String) this.second;
                TextActionActivity textActionActivity = (TextActionActivity) this.third;
                // When the trigger was already handled, no launch happens, but the activity below
                // still finishes.
                if (!triggerState.handled) {
                    ConcurrentHashMap services = ServiceRegistry.services;
                    ReflectionFactory2 reflectionFactory = ClassReflection.factory;
                    // The service is looked up by its KClass in the shared registry; anything that
                    // is not an ApplicationServiceImpl counts as missing.
                    Object service = ServiceRegistry.services.get(reflectionFactory.createKClass(ApplicationServiceImpl.class));
                    if (service instanceof ApplicationServiceImpl) {
                        ApplicationServiceImpl applicationServiceImpl = (ApplicationServiceImpl) service;
                        Context context = applicationServiceImpl.app;
                        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        if (launchIntentForPackage != null) {
                            // setFlags replaces any flags the launch intent already carried
                            // instead of adding to them.
                            launchIntentForPackage.setFlags(805306368);
                            // A null, empty or whitespace-only id adds no extra, so the app opens
                            // without a target conversation.
                            if (str != null && !StringChecks.isBlank(str)) {
                                launchIntentForPackage.putExtra("com.example.zafiro.extra.TARGET_CONVERSATION_ID", str);
                            }
                        }
                        // An app with no launch intent is not started, but the activity still
                        // finishes.
                        if (launchIntentForPackage != null) {
                            context.startActivity(launchIntentForPackage);
                        }
                    } else {
                        // When the service is missing, the error is reported and run returns
                        // before textActionActivity.finish().
                        Errors.report(Strings.join("Service ", reflectionFactory.createKClass(ApplicationServiceImpl.class).getName(), " is not installed"));
                        return;
                    }
                }
                // Reached after a launch attempt or when the trigger was already handled.
                textActionActivity.finish();
                return;
        }
    }
}
