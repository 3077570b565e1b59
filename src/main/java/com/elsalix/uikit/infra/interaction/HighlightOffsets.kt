@file:JvmName("HighlightOffsets")

package com.elsalix.uikit.infra.interaction

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

// Offset helpers over packed longs for the Java highlight classes, which can't call Offset's members.

fun offset(packed: Long): Any = Offset(packed)

fun packed(offset: Any): Long = (offset as Offset).packedValue

fun plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

fun offsetAnimatable(initial: Long, threshold: Long): Animatable<Offset, AnimationVector2D> =
    Animatable(Offset(initial), Offset.VectorConverter, Offset(threshold))

fun pointerPosition(change: PointerInputChange): Long = change.position.packedValue
