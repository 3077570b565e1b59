/*
 * A session event that adds an identity and a working directory to the common session fields.
 */
package unnamed;

import com.elsalix.zafiro.chat.agentic.buildin.impl.SessionAction;

public final class SessionActionEvent extends SessionEvent {

    public final String identity;
    public final String workdir;

    public SessionActionEvent(String id, String title, String summary, String label, String detail,
                              SessionAction action, String sessionKey, Long routeKey, boolean isCompacted) {
        super(id, title, summary, action, sessionKey, routeKey, isCompacted);
        // label and detail are stored only here as identity and workdir and are not passed to the
        // superclass.
        this.identity = label;
        this.workdir = detail;
    }
}
