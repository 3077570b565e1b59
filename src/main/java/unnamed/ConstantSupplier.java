package unnamed;

import com.elsalix.libterm.backend.shizuku.ShizukuBackend;

import io.modelcontextprotocol.kotlin.sdk.types.LoggingLevel;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

/**
 * A single Function0 type used from many places. Kind picks the value, which is mostly a fixed log
 * message for the MCP server.
 */
public final class ConstantSupplier implements Function0 {
    public final int kind;

    public ConstantSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // throw null raises NullPointerException, so kind 0 never returns a value.
                throw null;
            case 1:
                return "Subscribing to resources";
            case 2:
                return "Failed to subscribe to resources: Server does not support resources capability";
            case 3:
                return "Handling list resource templates request";
            case 4:
                return "Server session connecting to transport";
            case 5:
                return "Server session successfully connected to transport";
            case 6:
                return "Unsubscribing from resources";
            case 7:
                return "Failed to unsubscribe from resources: Server does not support resources capability";
            case 8:
                return "Handling list prompts request";
            case 9:
                return "Removing closed session from active sessions list";
            case 10:
                return "Closing MCP server";
            case 11:
                return "Handling list resources request";
            case 12:
                return new KeyValueCodec(StringCodec.INSTANCE, MetaSerializer.INSTANCE, 1);
            case 13:
                {
                    AtomicReferenceFieldUpdater updater = io.modelcontextprotocol.kotlin.sdk.server.h.r;
                    return "Handling initialization request from client";
                }
            case 14:
                {
                    AtomicReferenceFieldUpdater updater = io.modelcontextprotocol.kotlin.sdk.server.h.r;
                    return "Server connection closing";
                }
            case 15:
                {
                    AtomicReferenceFieldUpdater updater = io.modelcontextprotocol.kotlin.sdk.server.h.r;
                    return UnitObject.INSTANCE;
                }
            case 16:
                {
                    AtomicReferenceFieldUpdater updater = io.modelcontextprotocol.kotlin.sdk.server.h.r;
                    return "Server capability assertion failed: logging not supported";
                }
            case 17:
                {
                    AtomicReferenceFieldUpdater updater = io.modelcontextprotocol.kotlin.sdk.server.h.r;
                    return "Server capability assertion failed: sampling not supported";
                }
            case 18:
                return new SerializerWrapper(ElementCodec.INSTANCE, 0);
            case 19:
                return LoggingLevel.Companion.serializer();
            case 20:
                return androidx.compose.runtime.g.i(Boolean.FALSE);
            case 21:
                return androidx.compose.runtime.g.i(Boolean.FALSE);
            case 22:
            // Kinds 22 and 24 share a body, each giving a new IntHolder that starts at 0.
            case 24:
                return new IntHolder(0);
            case 23:
                ProviderSlot providerSlot = SlotDefaults.slot;
                // Kind 23 always yields null.
                return null;
            case 25:
                return new DefaultSettings();
            case 26:
                return new DefaultRegistry();
            case 27:
                // Each call takes the counter value before its increment, so repeated calls give
                // different numbers.
                return ShizukuBackend.requestCounter.getAndIncrement();
            case 28:
                return androidx.compose.runtime.g.i(Boolean.FALSE);
            // Any other kind, including negatives, gets a new empty ConcurrentHashMap.
            default:
                return new ConcurrentHashMap();
        }
    }
}
