/*
 * A Function0 whose invoke() returns one value chosen by the int fixed at construction: new
 * objects, mutable state holders, serializers and descriptors, flows over stored conversations or
 * registered agents, or an immediate exception for locals that have no default. Any Throwable
 * raised inside, checked or not, is rethrown unchanged through sneakyThrow, so invoke needs no
 * throws clause. Selectors outside 0 to 28 fall to the default branch.
 */
package unnamed;

import com.elsalix.zafiro.app.conversation.ConversationStore;

import io.ktor.http.Cookie;
import io.ktor.http.CookieEncoding;
import io.modelcontextprotocol.kotlin.sdk.types.ContentTypes;
import io.modelcontextprotocol.kotlin.sdk.types.IncludeContext;
import io.modelcontextprotocol.kotlin.sdk.types.Role;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.KotlinNothingValueException;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class DefaultProviderFactory implements Function0 {
    public final int selector;
    public DefaultProviderFactory(int selectorParam) {
        this.selector = selectorParam;
    }

    @Override
    public final Object invoke() {
        try {
            // The selector is final, so a given instance takes the same branch on every call.
            switch (this.selector) {
                case 0: return new du0();
                case 1: return ValueHelper.w(null, 4194303);
                // Cases 2, 5, 6 and 7 never return a value; they fail at once with a message
                // naming the missing local.
                case 2: throw new IllegalStateException("No local MarkdownAnimations");
                case 3: return new g23();
                case 4: return new gb0(1);
                case 5: throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
                case 6: throw new IllegalStateException("No local MarkdownColors");
                case 7: throw new IllegalStateException("No local MarkdownTypography");
                case 8: {
                    // Reads lc0.a and discards it; the branch result is null.
                    ra5 ignored = lc0.a;
                    return null;
                }
                // If wb0.b ever returns, the KotlinNothingValueException still ends this branch.
                case 9: wb0.b("Unexpected call to default provider"); throw new KotlinNothingValueException();
                case 10:
                    return androidx.compose.runtime.g.i(null);
                case 11:
                    return androidx.compose.runtime.g.i(Boolean.FALSE);

                case 12: {
                    ContentTypes[] values = ContentTypes.values();
                    // Names and annotations are matched by index to the values array; every
                    // annotation entry is null.
                    String[] names = {"text", "image", "audio", "resource_link", "resource", "tool_use", "tool_result"};
                    Annotation[][] annotations = {null, null, null, null, null, null, null};

                    return EnumDescriptorFactory.m(
                            "io.modelcontextprotocol.kotlin.sdk.types.ContentTypes",
                            values,
                            names,
                            annotations
                    );
                }
                case 13:
                    return Message.Companion.serializer();
                case 14:
                    return androidx.compose.runtime.g.i(EmptySet.b);
                case 15: {
                    ConversationStore store = ConversationStore.instance;
                    androidx.room.d database = ((ConversationDao) ConversationStore.getConversationDao()).database;

                    // Only the "conversation" table is watched; tracker.b receives a copy of this
                    // one-element array.
                    String[] tables = {"conversation"};
                    DispatchFunction1 function = new DispatchFunction1(25);

                    androidx.room.a tracker = database.f;

                    kj1 tableFlow = kotlinx.coroutines.flow.d.d(tracker.b(Arrays.copyOf(tables, 1)), -1);

                    // The table flow, the database and the mapping function go into a
                    // RoomTransactionFlow, which nh0 wraps as the returned value.
                    RoomTransactionFlow transactionFlow = new RoomTransactionFlow(tableFlow, database, function);
                    return new nh0(1, transactionFlow);
                }
                case 16: {
                    // Built before the lookup so it can be returned when anything below fails,
                    // other than cancellation or interruption.
                    Object fallbackFlow = StateFlows.d(kotlin.collections.a.F());
                    try {
                        // Lets the InterruptedException handler below compile.
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        Object agentMap;
                        ConcurrentHashMap instances = ServiceRegistry.services;
                        com.elsalix.zafiro.business.agent.AgentManagerImpl agentManager;
                        ReflectionFactory2 refl = xc4.a;
                        // The registry is keyed by KClass; a missing entry or one of another type
                        // leaves agentManager null.
                        Object obj = ServiceRegistry.services.get(refl.createKClass(com.elsalix.zafiro.business.agent.AgentManagerImpl.class));
                        if (obj instanceof com.elsalix.zafiro.business.agent.AgentManagerImpl) {
                            agentManager = (com.elsalix.zafiro.business.agent.AgentManagerImpl) obj;
                        } else {
                            agentManager = null;
                        }
                        if (agentManager != null) {
                            agentMap = agentManager.agentMapFlow;
                        } else {
                            // This message names the missing service, but the Throwable catch
                            // below turns it into the fallback flow instead of letting it reach
                            // the caller.
                            throw new IllegalStateException(("Service " + refl.createKClass(com.elsalix.zafiro.business.agent.AgentManagerImpl.class).j() + " is not installed").toString());
                        }

                        return agentMap;
                    }
                    catch (CancellationException e) {
                        // Caught ahead of the catch-all so that cancellation always propagates and
                        // is never replaced by the fallback.
                        throw e;
                    } catch (InterruptedException e) {
                        // Restores the thread's interrupt flag before rethrowing, so code further
                        // up can still observe the interruption.
                        Thread.currentThread().interrupt();
                        throw e;
                    } catch (Throwable th) {
                        return fallbackFlow;
                    }
                }
                case 17: {
                    SerializerHolder companion = Cookie.Companion;
                    CookieEncoding[] enumArray = CookieEncoding.values();
                    // Acts only as a null check on the array.
                    enumArray.getClass();

                    return new EnumSerialDescriptor("io.ktor.http.CookieEncoding", enumArray);
                }
                case 18:
                    SerializerHolder cookieCompanion = Cookie.Companion;
                    return new gs1(nc5.a, ComposeUtils2.C(nc5.a), 1);

                case 19: return new SerializerWrapper(tm4.a, 0);

                case 20: return IncludeContext.Companion.serializer();
                case 21: return new SerializerWrapper(nc5.a, 0);
                case 22: return new SerializerWrapper(st5.a, 0);
                case 23: return Role.Companion.serializer();
                case 24: return androidx.compose.runtime.g.i(null);
                case 25: return Boolean.TRUE;
                case 26: return g46.a;
                case 27: {
                    // The drag slop value is read but unused; the branch always yields TRUE.
                    float dragSlop = androidx.compose.foundation.gestures.i.a;
                    return Boolean.TRUE;
                }
                case 28:
                    return at1.e;

                default:
                    return qz4.f;
            }
        } catch (Throwable undeclared) {
            // Rethrows the original Throwable itself; the declared RuntimeException result is
            // never produced and only lets this line be written as a throw.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, leaves here as itself
     * without wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
