/*
 * Routes Android lifecycle events to one of three handlers, chosen by the constructor used: a
 * SelectionObserver with an optional follow-up listener, a one-time action on ON_START, or handler
 * lists looked up per observer class. Each constructor fixes kind and fills target and delegate
 * with the objects that branch casts them to. The two fields are therefore meaningful only
 * together with kind.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements LifecycleEventListener {
    // 0: forwards to a SelectionObserver, 1: one-shot start action, 2: reflective callbacks.
    public final int kind;
    public final Object target;
    public final Object delegate;

    /**
     * Kind 0. The selectionObserver must be non-null, while the listener may be null and is then
     * skipped.
     */
    public LifecycleObserverAdapter(SelectionObserver selectionObserver, LifecycleEventListener listener) {
        this.kind = 0;
        selectionObserver.getClass();
        this.target = selectionObserver;
        this.delegate = listener;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, Lifecycle.Event event) {
        int kind = this.kind;
        Object delegate = this.delegate;
        Object target = this.target;
        switch (kind) {
            case 0:
                SelectionObserver selectionObserver = (SelectionObserver) target;
                switch (event) {
                    case ON_CREATE:
                        selectionObserver.onCreate(source);
                        break;
                    case ON_START:
                        selectionObserver.onStart(source);
                        break;
                    case ON_RESUME:
                        selectionObserver.onResume(source);
                        break;
                    case ON_PAUSE:
                        selectionObserver.onPause(source);
                        break;
                    case ON_STOP:
                        selectionObserver.onStop(source);
                        break;
                    case ON_DESTROY:
                        selectionObserver.onDestroy(source);
                        break;
                    case ON_ANY:
                        // ON_ANY is rejected and returns before the optional listener runs, and
                        // the default branch does the same.
                        Errors.fail("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Errors.unreachable();
                        return;
                }
                // The extra listener hears each event only after the SelectionObserver has handled
                // it.
                LifecycleEventListener listener = (LifecycleEventListener) delegate;
                if (listener != null) {
                    listener.onStateChanged(source, event);
                    break;
                }
                break;
            case 1:
                // Kind 1 removes itself from the lifecycle first, so enableAutoRecreate runs on
                // the first ON_START only. Every other event is ignored.
                if (event == Lifecycle.Event.ON_START) {
                    ((ObservableLifecycle) target).removeObserver(this);
                    ((MultiRoleAdapter) delegate).enableAutoRecreate();
                    break;
                }
                break;
            default:
                HashMap handlers = ((ObserverCallbackInfo) delegate).handlersByEvent;
                // Handlers registered for the exact event run before those for ON_ANY. A missing
                // entry yields a null list, which is passed on as is.
                ObserverCallbackInfo.invokeHandlers((List) handlers.get(event), source, event, target);
                ObserverCallbackInfo.invokeHandlers((List) handlers.get(Lifecycle.Event.ON_ANY), source, event, target);
                break;
        }
    }

    public LifecycleObserverAdapter(LifecycleListener observer) {
        this.kind = 2;
        this.target = observer;
        ObserverInfoCache cache = ObserverInfoCache.instance;
        Class<?> cls = observer.getClass();
        // Reuses the callback info cached for the observer's class and builds it through
        // createInfo only on a miss.
        ObserverCallbackInfo info = (ObserverCallbackInfo) cache.infoByClass.get(cls);
        this.delegate = info == null ? cache.createInfo(cls, null) : info;
    }

    public LifecycleObserverAdapter(ObservableLifecycle lifecycle, MultiRoleAdapter multiRoleAdapter) {
        this.kind = 1;
        this.target = lifecycle;
        this.delegate = multiRoleAdapter;
    }
}
