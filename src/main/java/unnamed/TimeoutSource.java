/*
 * Animation timing whose total is the sum of two second counts multiplied by 1,000,000.
 */
package unnamed;

public interface TimeoutSource extends AnimationTiming {

    @Override
    default long totalNanos(AnimVector first, AnimVector second, AnimVector nanos) {
        int base_ = this.getBaseSeconds();
        int extra = this.getJitterSeconds();
        // The three vectors are ignored; for example, base 2 and jitter 1 give 3,000,000.
        return (base_ + extra) * 1000000L;
    }


    int getBaseSeconds();

    int getJitterSeconds();

}
