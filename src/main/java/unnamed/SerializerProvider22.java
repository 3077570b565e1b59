package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider22 {
    /**
     * Returns the shared CrashReportSerializer on every call; nothing is built per call.
     */
    public final KSerializer<CrashReport> serializer() {
        return CrashReportSerializer.INSTANCE;
    }
}
