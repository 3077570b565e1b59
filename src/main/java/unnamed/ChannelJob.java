/*
 * Pairs a ktor channel with a Deferred and returns that Deferred as the job from
 * getCoroutineScope.
 */
package unnamed;

public final class ChannelJob implements JobHolder {
    public final io.ktor.utils.io.a channel;
    public final Deferred scope;

    public ChannelJob(io.ktor.utils.io.a channel, Deferred deferred) {
        this.channel = channel;
        this.scope = deferred;
    }

    @Override
    public final Job2 getCoroutineScope() {
        return this.scope;
    }
}
