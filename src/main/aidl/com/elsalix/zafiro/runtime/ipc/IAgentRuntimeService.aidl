package com.elsalix.zafiro.runtime.ipc;

import com.elsalix.zafiro.runtime.ipc.RenderFrameCallback;

// The agent runtime as another process (a hooked assistant) binds it.
interface IAgentRuntimeService {
    // Starts a turn with the text, preempting a running one; its frames go to the callback. True when it started.
    boolean startTurn(String text, String conversationId, boolean includeThinking, RenderFrameCallback callback);
    void stopTurn();
    IBinder getStoreBinder();
}
