package com.elsalix.zafiro.runtime.ipc;

// The app's settings stores, read and written from another process.
interface IAgentStoreService {
    String readStore(String storeId);
    boolean writeStore(String storeId, String json);
}
