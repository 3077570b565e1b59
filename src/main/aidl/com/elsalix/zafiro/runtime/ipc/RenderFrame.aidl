package com.elsalix.zafiro.runtime.ipc;

parcelable RenderFrame;
