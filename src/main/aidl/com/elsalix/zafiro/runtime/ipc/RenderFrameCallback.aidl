package com.elsalix.zafiro.runtime.ipc;

import com.elsalix.zafiro.runtime.ipc.RenderFrame;

// The host's side of a turn: each changed frame of the turn, the last one final.
interface RenderFrameCallback {
    void onFrame(in RenderFrame frame);
}
