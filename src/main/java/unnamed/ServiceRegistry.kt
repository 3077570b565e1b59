package unnamed

import kotlin.reflect.KClass

/** The app's services by type: App registers each one at start, callers look them up by the type they use. */
object ServiceRegistry {
    private val registered = java.util.concurrent.ConcurrentHashMap<KClass<*>, Any>()

    /** Read-only view of what is registered, keyed by the registered type. */
    @JvmStatic
    val services: Map<KClass<*>, Any> get() = registered

    @JvmStatic
    fun <T : Any> register(type: KClass<T>, service: T) {
        registered[type] = service
    }
}
