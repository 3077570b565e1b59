package com.elsalix.zafiro.app.ui.helper

import androidx.compose.ui.graphics.ImageBitmap

/** The load state of an image file: loading, loaded, or nothing to show. */
sealed interface PathBitmap

data object PathBitmapLoading : PathBitmap

data class PathBitmapLoaded(val bitmap: ImageBitmap) : PathBitmap

data object PathBitmapEmpty : PathBitmap
