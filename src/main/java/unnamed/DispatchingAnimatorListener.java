/*
 * Routes Animator callbacks to one target object chosen by kind. Kind 0 resets an
 * ActionBarOverlayLayout when its animation ends or is cancelled. Kind 1 applies tint colours from
 * each TintEntry state to a TintTarget. Kind 2 forwards start, end and cancel to an
 * AnimationCallback. The target is cast on every callback, so it must match the kind it was built
 * with.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.ArrayList;

public final class DispatchingAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Takes the values 0, 1 or 2 in the branches below; the AnimationCallback constructor fixes it
     * at 2.
     */
    public final int kind;
  public final Object target;


  public DispatchingAnimatorListener(AnimationCallback animationCallback, View view) {
    super();
    this.target = animationCallback;
    this.kind = 2;
  }

  public DispatchingAnimatorListener(int kind, Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override // android.animation.Animator.AnimatorListener
  public void onAnimationCancel(Animator animator) {
    switch(this.kind) {
      case 0:
        {
          // Cancel clears the layout's E reference and r flag just as end does, so both paths
          // leave the same state.
          ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
          layout.E = null;
          layout.r = false;
        }
        break;
        case 2:
            ((AnimationCallback) this.target).onCancel();
            break;
        default:
          super.onAnimationCancel(animator);
          break;
        }
      }

      @Override
  public final void onAnimationEnd(Animator animator) {
    switch(this.kind) {
      case 0:
        {
          ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
          layout.E = null;
          layout.r = false;
        }
        break;
    case 1:
      TintTarget tintTarget = (TintTarget) this.target;
      // Copies tintEntries first, so the loop runs over a snapshot. On end, each non-null w list
      // is applied whole through setTintList.
      ArrayList arrayList = new ArrayList(tintTarget.tintEntries);
      int iSize = arrayList.size();
      for (int i = 0; i < iSize; i++) {
        ColorStateList colorStateList = ((TintEntry) arrayList.get(i)).state.w;
        if (colorStateList != null) {
          tintTarget.setTintList(colorStateList);
        }
      }
      break;
    // Every kind other than 0 and 1 lands here, so the target for any such kind must be an
    // AnimationCallback.
    default:
      ((AnimationCallback) this.target).onEnd();
        return;
    }
  }

    @Override
  public void onAnimationStart(Animator animator) {
    switch(this.kind) {
      case 1:
        TintTarget tintTarget = (TintTarget) this.target;
        ArrayList arrayList = new ArrayList(tintTarget.tintEntries);
        int iSize = arrayList.size();
        for (int i = 0; i < iSize; i++) {
          com.google.android.material.checkbox.b checkBox = ((TintEntry) arrayList.get(i)).state;
          ColorStateList colorStateList = checkBox.w;
          if (colorStateList != null) {
            // On start, each entry's colour for state A is applied, falling back to the list's
            // default colour when no state matches.
            tintTarget.setTint(colorStateList.getColorForState(checkBox.A, colorStateList.getDefaultColor()));
          }
        }
        break;
    case 2:
      ((AnimationCallback) this.target).onStart();
      break;
    // Kind 0 has no start work and reaches the adapter's empty method.
    default:
      super.onAnimationStart(animator);
      break;
    }
  }
}
