package unnamed

/**
 * Where and how an SSH session connects: the TCP connection gets [connectTimeoutMillis], the key
 * exchange and login [authTimeoutMillis].
 */
data class SshConnectionSpec(
    val host: String,
    val port: Int,
    val username: String,
    val auth: SshAuth,
    val hostKeyPolicy: HostKeyPolicy,
    val connectTimeoutMillis: Int,
    val authTimeoutMillis: Int,
    val aliveIntervalMs: Int = 0,
)

/** How an SSH session logs in. */
sealed interface SshAuth

data class SshPasswordAuth(val password: String) : SshAuth

/** What an SSH session does with the server's host key: the tools accept it. */
enum class HostKeyPolicy {
    Accept;

    companion object {
        val DEFAULT = Accept
    }
}
