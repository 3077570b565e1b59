/*
 * Runs one teardown action, chosen by kind, on a single target object that is cast to a different
 * type for each kind. Most branches release or close what the target holds and clear the
 * references to it. Kinds 0 to 12 have their own branches, and any other value falls to the
 * default selection teardown. The target's type must match the kind, or the cast fails.
 */
package unnamed;

import android.view.ActionMode;

import com.elsalix.zafiro.R;
import com.elsalix.zafiro.app.notification.TurnNotificationManager;
import com.elsalix.zafiro.business.application.ApplicationServiceImpl;

import java.util.concurrent.ConcurrentHashMap;

public final class ViewDisposer implements Disposable {
    public final int kind;
    public final Object target;

    public ViewDisposer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                LauncherController lc = ((LauncherHolder) this.target).controller;
                // If no controller was ever set, the problem goes to Errors.report instead of
                // shutting anything down.
                if (lc != null) {
                    lc.shutdown();
                } else {
                    Errors.report("Launcher has not been initialized");
                }
                break;
            case 1:
                androidx.compose.ui.window.g view = (androidx.compose.ui.window.g) this.target;
                // The view is prepared with e(), its lifecycle and navigation-event owner tags are
                // cleared, and it is removed from x before the dispatcher tree is torn down.
                view.e();
                view.setTag(R.id.view_tree_lifecycle_owner, null);
                view.setTag(R.id.view_tree_navigation_event_dispatcher_owner, null);
                view.x.removeViewImmediate(view);
                EventDispatcherNode dispatcher = view.getNavigationEventDispatcher();
                dispatcher.detach();

                // The root is marked disposed before the walk so that it counts as disposed even
                // while its children are still being processed.
                dispatcher.disposed = true;
                ArrayQueue queue = new ArrayQueue();
                queue.addLast(dispatcher);

                // Walk the dispatcher tree breadth-first, releasing inputs and handlers of every node
                while (!queue.isEmpty()) {
                    EventDispatcherNode childDispatcher = (EventDispatcherNode) queue.removeFirst();
                    childDispatcher.disposed = true;
                    LinkedSet handlers = childDispatcher.handlers;
                    LinkedSet inputs = childDispatcher.inputs;
                    LinkedSet children = childDispatcher.children;

                    long[] childMetadata = children.links;
                    Object[] childKeys = children.elements;

                    // The sets are walked in link order: the walk starts at head, the next index
                    // is stored in bits 31 and up of each metadata word, and Integer.MAX_VALUE
                    // ends it. A word holding 5 << 31 leads to index 5. Children are queued before
                    // the set is cleared, so the whole subtree is visited.
                    for (int i = children.head; i != Integer.MAX_VALUE; i = (int) ((childMetadata[i] >> 31) & 0x7FFFFFFFL)) {
                        queue.addLast((EventDispatcherNode) childKeys[i]);
                    }

                    androidx.collection.d inputsCopy = OrderedSets.snapshot(inputs);
                    long[] inputMetadata = inputsCopy.c;
                    Object[] inputKeys = inputsCopy.b;

                    for (int i = inputsCopy.e; i != Integer.MAX_VALUE; i = (int) ((inputMetadata[i] >> 31) & 0x7FFFFFFFL)) {
                        EventInput input = (EventInput) inputKeys[i];

                        DispatchProcessor targetStateDispatcher = dispatcher.processor;
                        targetStateDispatcher.getClass();
                        input.getClass();
                        // Each input is removed from the processor's pending, active and
                        // registered collections, detached and reset; the node's input set is then
                        // cleared in one step.
                        targetStateDispatcher.pendingInputs.remove(input);
                        targetStateDispatcher.activeInputs.remove(input);
                        targetStateDispatcher.inputs.remove(input);
                        input.dispatcher = null;
                        input.onReset();
                    }
                    inputs.clear();

                    androidx.collection.d handlersCopy = OrderedSets.snapshot(handlers);
                    long[] metadata = handlersCopy.c;
                    Object[] keys = handlersCopy.b;

                    for (int i = handlersCopy.e; i != Integer.MAX_VALUE; i = (int) ((metadata[i] >> 31) & 0x7FFFFFFFL)) {
                        EventHandlerEntry registration = (EventHandlerEntry) keys[i];
                        EventDispatcherNode internalDispatcher = registration.owner;

                        // A handler is only processed if its owner still held it. A handler that
                        // is currently dispatching also has the current handler, phase and event
                        // cleared, so no half-finished dispatch points at it.
                        if (internalDispatcher != null && internalDispatcher.handlers.remove(registration)) {
                            DispatchProcessor stateDispatcher = internalDispatcher.processor;
                            stateDispatcher.getClass();
                            if (registration == stateDispatcher.currentHandler) {
                                stateDispatcher.currentHandler = null;
                                stateDispatcher.currentPhase = 0;
                                stateDispatcher.currentEvent = null;
                            }
                            stateDispatcher.handlers.remove(registration);
                            stateDispatcher.enabledHandlers.remove(registration);
                            registration.owner = null;
                            // The processor is refreshed after each removal so its state matches
                            // the remaining handlers.
                            stateDispatcher.refresh();
                        }
                    }

                    handlers.clear();
                    children.clear();
                }
                break;
            case 2:
                androidx.compose.foundation.text.contextmenu.internal.a textManager = (androidx.compose.foundation.text.contextmenu.internal.a) this.target;
                ToolbarState textState = textManager.e;
                ActionModeCallback callback = textState.callback;

                if (callback != null) {
                    callback.finish();
                }
                // The callback is finished and the toolbar state reset before the ActionMode held
                // in h is finished and cleared.
                textState.reset();

                ActionMode actionMode = textManager.h;
                if (actionMode != null) {
                    actionMode.finish();
                }
                textManager.h = null;
                break;
            case 3:
                ((ResourceHolder) this.target).release();
                break;
            case 4:
                SnapshotValue menuState = (SnapshotValue) ((androidx.compose.foundation.text.contextmenu.provider.a) this.target).c;
                ContextMenuSession state = (ContextMenuSession) menuState.getValue();
                // The session read from the snapshot value may be null, in which case nothing is
                // closed.
                if (state != null) {
                    state.close();
                }
                break;
            case 5:
                ResultSink sink = ((androidx.compose.material3.r) this.target).c;
                if (sink != null) {
                    // The sink is cancelled with a null cause.
                    sink.cancel(null);
                }
                break;
            case 6:
                ((androidx.compose.foundation.text.selection.j) this.target).p();
                break;
            case 7:
                ClassReference serviceClass = ReflectionFactory.INSTANCE.getKClass(ApplicationServiceImpl.class);
                ConcurrentHashMap instances = ServiceRegistry.instances;

                Object instance = ServiceRegistry.instances.get(serviceClass);
                // The application service is only updated if one of that exact type is registered.
                ApplicationServiceImpl app = instance instanceof ApplicationServiceImpl ? (ApplicationServiceImpl) instance : null;

                if (app != null) app.isForeground = false;

                MutableState2 snapshotState = (MutableState2) this.target;
                Object currentConvoId = ((ConversationSnapshot) snapshotState.getValue()).conversationId;

                // The visible conversation is only cleared while it still matches this screen's
                // conversation, so an id set later by another screen is kept.
                if (Objects2.equal(TurnNotificationManager.visibleConversationId, currentConvoId)) {
                    TurnNotificationManager.visibleConversationId = null;
                }
                break;
            case 8:
                ((PendingHolder) this.target).pendingValue = null;
                break;
            case 9:
                PathHolder holder = (PathHolder) this.target;

                PathBuilder path = holder.path;
                if (path != null) {
                    // The path is marked not started before the holder drops it.
                    path.started = false;
                }
                holder.path = null;
                break;
            case 10:
                ScopedSubscription sub = (ScopedSubscription) this.target;

                // The subscription is marked disposed and its count reset before it leaves its
                // owner's list. Its parent is released and the link to it dropped.
                sub.disposed = true;
                sub.refCount = 0;
                sub.owner.subscriptions.remove(sub);

                ScopedSubscription parent = sub.parent;
                if (parent != null) {
                    parent.release();
                }
                sub.parent = null;
                break;
            case 11:
                DialogHolder holder2 = (DialogHolder) this.target;

                // The dialog is dismissed before its controller is released.
                holder2.dismiss();
                holder2.controller.release();
                break;
            case 12:
                ((CloseableHolder) this.target).release();
                break;
            default:
                androidx.compose.foundation.text.selection.i selection = (androidx.compose.foundation.text.selection.i) this.target;
                // Any kind above 12 calls m() on the selection target and then sets its q state to
                // false.
                selection.m();
                MutableState2 runtimeState = selection.q;
                ((SnapshotValue) runtimeState).setValue(Boolean.FALSE);
                break;
        }
    }
}
