/*
 * A Function0 that on each invoke wraps source in a new ContentWrapper when kind is 0, and
 * otherwise builds from source and its current content.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SwitchingFunction0 implements Function0 {
 public final int kind; public final ContentOwner source;
 public SwitchingFunction0(ContentOwner source, int kind) { this.kind = kind; this.source = source; }
 @Override public final Object invoke() {
  return switch (kind) {
   case 0 -> new ContentWrapper(source);
   default -> ContentBuilders.build(source, source.getContent());
  };
 }
}
