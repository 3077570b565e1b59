/*
 * Runs one of many unrelated jobs, chosen by the type code given at construction and applied to
 * the target cast to the class that job expects. The jobs include activity recreation (with a
 * reflective relaunch path on older Android versions), Compose layout and semantics passes, emoji
 * font loading, lifecycle pause and stop dispatch, and Python interpreter startup for a worker
 * service. Others run SSH session and channel loops, forward Shizuku binder callbacks and show the
 * soft keyboard. Any type code not listed finishes a TextActionActivity. The target must match its
 * type code, or the cast throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;

import com.chaquo.python.PyObject;
import com.chaquo.python.Python;
import com.chaquo.python.android.AndroidPlatform;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelDirectTCPIP;
import com.jcraft.jsch.Session;
import com.elsalix.zafiro.app.trigger.TextActionActivity;
import com.elsalix.zafiro.chat.agentic.python.PythonWorkerService;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;

import rikka.shizuku.Shizuku;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Clears the scheduled flag under the gate's lock. It then invokes the idle callback and
     * resets the gate, but only when no work is active and the gate is not disposed.
     */
    private final void runIfIdle() {
        IdleGate gate = (IdleGate) this.target;
        synchronized (gate.lock) {
            try {
                gate.scheduled = false;
                if (gate.activeCount == 0 && !gate.disposed) {
                    ((IdleCallback) gate.onIdle).invoke();
                    gate.reset();
                }
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((androidx.compose.ui.platform.a) this.target).b();
                return;
            case 1: {
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone.
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = RecreateReflection.mainHandler;
                Method method = RecreateReflection.relaunchMethod;
                int sdk = Build.VERSION.SDK_INT;
                // From API 28 a plain recreate() is used.
                if (sdk >= 28) {
                    activity.recreate();
                    return;
                }
                // The reflective path needs a performStop method and, on API 26 and 27, the
                // relaunch method; without them the code falls back to plain recreate().
                if (((sdk != 26 && sdk != 27) || method != null) && (RecreateReflection.performStopMethod != null || RecreateReflection.performStopMethodCompat != null)) {
                    try {
                        // The token and main thread are read by reflection. If either is null, or
                        // any step in this block throws, control falls through to a plain
                        // recreate().
                        Object token = RecreateReflection.tokenField.get(activity);
                        if (token != null) {
                            Object activityThread = RecreateReflection.mainThreadField.get(activity);
                            if (activityThread != null) {
                                Application application = activity.getApplication();
                                RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                // The callbacks are registered before the relaunch. Task type 1 is
                                // posted first with the token, and task type 2 is posted in the
                                // finally block, so it is queued even when the relaunch throws.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                handler.post(new TaskRunnable2(1, callbacks, token, false));
                                // On API 26/27 relaunch through the activity thread instead of recreate()
                                boolean relaunchDirectly = sdk == 26 || sdk == 27;
                                try {
                                    if (relaunchDirectly) {
                                        method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    handler.post(new TaskRunnable2(2, application, callbacks, false));
                                }
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                activity.recreate();
                return;
            }
            case 2: {
                androidx.compose.ui.platform.e owner = (androidx.compose.ui.platform.e) this.target;
                Trace.beginSection("measureAndLayout");
                // Each pass runs inside its own trace section, and the finally blocks keep begin
                // and end paired even if a pass throws.
                try {
                    owner.l.t(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    owner.h();
                } finally {
                    Trace.endSection();
                }
                owner.R = false;
                return;
            }
            case 3: {
                ActionMode actionMode = ((androidx.compose.foundation.text.contextmenu.internal.a) this.target).h;
                // Only an action mode that is still present is finished.
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                }
                return;
            }
            case 4:
                ((ChannelDirectTCPIP) this.target).run();
                return;
            case 5:
                ((ScopeProvider) this.target).invalidateOptionsMenu();
                return;
            case 6: {
                RunnableSlot slot = (RunnableSlot) this.target;
                // The slot is cleared only after the runnable returns, so if it throws, pending
                // stays set.
                Runnable runnable = slot.pending;
                if (runnable != null) {
                    runnable.run();
                    slot.pending = null;
                    return;
                }
                return;
            }
            case 7:
                FlushTask.runOnce((FlushTask) this.target);
                return;
            case 8: {
                EmojiFontLoader loader = (EmojiFontLoader) this.target;
                // Nothing is fetched if the callback was already cleared.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    FontResult fontResult = loader.fetchFont();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero result code, for example 1, raises an exception that reaches
                    // onFailed below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    LogHolder metadataRepo;
                    try {
                        int traceFlags = TraceState.FLAGS;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontRequestFetcher fetcher = loader.fontFetcher;
                        Context context = loader.context;
                        fetcher.getClass();
                        FontResult[] fonts = {fontResult};
                        TypefaceBuilder typefaceBuilder = TypefaceSupport.IMPL;
                        TraceSections.begin("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceSupport.IMPL.createFromFontInfo(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer fontBuffer = ComposeUtilsKt.mapFontFile(loader.context, fontResult.uri);
                        // Both the built typeface and the memory-mapped font file are needed to
                        // continue.
                        if (fontBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // Reads the metadata block from the mapped font file to build
                            // metadataRepo, which is handed to onLoaded.
                            metadataRepo = new LogHolder(typeface, CommonHelpersKt.readMetadataBlock(fontBuffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while loading. cleanUp runs on both the success path and the failure path.
                    synchronized (loader.lock) {
                        ValueHelper callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    failure = th;
                }
                synchronized (loader.lock) {
                    ValueHelper callback = loader.callback;
                    if (callback != null) {
                        callback.onFailed(failure);
                    }
                }
                loader.cleanUp();
                return;
            }
            case 9:
                runIfIdle();
                return;
            case 10:
                ((RefreshRequest) this.target).dispatch();
                return;
            case 11:
                ((ValueAnimator) this.target).cancel();
                return;
            case 12: {
                AppLifecycleDispatcher dispatcher = (AppLifecycleDispatcher) this.target;
                LifecycleEventRegistry registry = dispatcher.registry;
                int resumed = dispatcher.resumedCount;
                // ON_PAUSE is sent only when the resumed count is zero. ON_STOP also needs a zero
                // started count and a pause already sent.
                if (resumed == 0) {
                    dispatcher.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (dispatcher.startedCount == 0 && dispatcher.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    dispatcher.stopSent = true;
                    return;
                }
                return;
            }
            case 13: {
                PythonWorkerService pythonWorkerService = (PythonWorkerService) this.target;
                int serviceState = PythonWorkerService.serviceState;
                try {
                    // Starts the interpreter only if it is not already running. It then sets an
                    // environment variable in Python's os.environ to the app's cache directory
                    // path.
                    if (!Python.isStarted()) {
                        Python.start(new AndroidPlatform(pythonWorkerService.getApplicationContext()));
                    }
                    Object environ = ((AbstractMap) Python.getInstance().getModule("os")).get("environ");
                    ((PyObject) environ).callAttr("__setitem__", "ZAFIRO_CACHE_DIR", pythonWorkerService.getApplicationContext().getCacheDir().getAbsolutePath());
                } catch (Throwable th) {
                    // A startup failure is stored rather than thrown, and the latch is counted
                    // down either way, so waiting threads are released even on failure.
                    pythonWorkerService.startupError = th;
                }
                pythonWorkerService.readyLatch.countDown();
                return;
            }
            case 14:
                ScheduledWork.runWork((ScheduledWork) this.target);
                return;
            case 15:
                ((Session) this.target).run();
                return;
            case 16:
                ((Channel) this.target).run();
                return;
            case 17:
                ((Shizuku.OnBinderReceivedListener) this.target).onBinderReceived();
                return;
            case 18:
                ((Shizuku.OnBinderDeadListener) this.target).onBinderDead();
                return;
            case 19: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) ((MultiPurposeHolder) this.target).delegate;
                int state = sideSheetBehavior.t;
                // Resets state 2 to 0; any other state is left unchanged.
                if (state == 2 && state != 0) {
                    sideSheetBehavior.t = 0;
                }
                return;
            }
            case 20: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            default:
                ((TextActionActivity) this.target).finish();
                return;
        }
    }
}
