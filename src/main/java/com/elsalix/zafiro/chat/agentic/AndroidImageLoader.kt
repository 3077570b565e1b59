package com.elsalix.zafiro.chat.agentic

/** The image loader whose file read (the body of its load) AndroidImageLoaderLoad2 is; no member of it is called. */
class AndroidImageLoader
