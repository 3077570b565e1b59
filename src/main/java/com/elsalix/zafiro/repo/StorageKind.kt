package com.elsalix.zafiro.repo

/** The app's storage areas that settings can measure and clear (see [ApiRepository.storageDirectory]). */
enum class StorageKind { TOOL_OUTPUT, IMAGE_CACHE, DOWNLOADS, CACHE }
