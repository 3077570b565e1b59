package com.elsalix.uikit.infra.component;

import kotlin.jvm.functions.Function0;

import unnamed.g46;
import unnamed.ns0;

/**
 * Release callback with the same three steps, in the same order, as kind 1 of
 * DampedDragPressAction.
 */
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
        ns0.U(owner.scope, null, null, new DampedDragAnimation$release$1(owner, null), 3);
        return g46.a;
    }
}
