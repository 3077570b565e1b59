/*
 * Re-applies the user context for userId. It finds the installed ApplicationServiceImpl in
 * ServiceRegistry.services by its KClass key and uses that service's foreground activity as the
 * context, falling back to its application. It then calls UserContextHelper.apply with the context
 * built by UserContextHelper.forUser. Cancellation and interruption propagate; any other failure,
 * including a missing service, still ends with Unit.
 */
package unnamed;

import android.content.ContextWrapper;

import com.elsalix.zafiro.business.application.ApplicationServiceImpl;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

public final class RestartServiceAction implements Function0 {
    public final int userId;

    public RestartServiceAction(int i) {
        this.userId = i;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.userId;
            ValueHolder2 value = UserContextHelper.sharedState;
            try {
                // lets the InterruptedException handler below compile
                if (false) {
                    throw (InterruptedException) null;
                }
                ConcurrentHashMap services = ServiceRegistry.services;
                ReflectionFactory factory = ReflectionAccess.factory;
                KClassRef serviceClass = factory.createKClass(ApplicationServiceImpl.class);
                Object service = ServiceRegistry.services.get(serviceClass);
                // The registry value is cast only when it really is an ApplicationServiceImpl;
                // anything else is treated as not installed.
                ApplicationServiceImpl application = (ApplicationServiceImpl) (!(service instanceof ApplicationServiceImpl)
                        ? null : service);
                if (application == null) {
                    // The Throwable handler below catches this exception, so a missing service
                    // never reaches the caller.
                    throw new IllegalStateException(("Service "
                            + factory.createKClass(ApplicationServiceImpl.class).getSimpleName() + " is not installed")
                            .toString());
                }
                ContextWrapper context = application.getForegroundActivity();
                if (context == null) {
                    context = application.app;
                }
                UserContextHelper.apply(context, UserContextHelper.forUser(context, i));
            } catch (CancellationException e) {
                throw e;
            } catch (InterruptedException e) {
                // Restores the thread's interrupt flag before rethrowing, so callers further up
                // can still see it.
                Thread.currentThread().interrupt();
                throw e;
            } catch (Throwable e) {
                // The failure is wrapped but not kept, so invoke still returns Unit.
                new Result.Failure(e);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, including a checked InterruptedException, without
            // declaring it on invoke.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked Throwable be thrown as unchecked. The declared
     * RuntimeException return value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
