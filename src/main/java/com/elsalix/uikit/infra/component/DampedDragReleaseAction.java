/*
 * No-argument form of the end-of-drag step: it notifies onDragStopped, lets stopDrag launch its
 * job from the last drag value, then launches the release job, the same order
 * DampedDragPressAction follows for kind 1.
 */
package com.elsalix.uikit.infra.component;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DampedDragReleaseAction implements Function0 {
    public final DampedDragAnimation owner;

    public DampedDragReleaseAction(DampedDragAnimation dampedDragAnimation) {
        this.owner = dampedDragAnimation;
    }

    @Override
    public final Object invoke() {
        DampedDragAnimation owner = this.owner;
        owner.onDragStopped.invoke(owner);
        owner.stopDrag();
        BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, DampedDragAnimationJobs.release(owner));
        return Unit.INSTANCE;
    }
}
