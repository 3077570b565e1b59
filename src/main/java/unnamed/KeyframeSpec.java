/*
 * Holds a duration, 300 by default, and a map from time in milliseconds to keyframe entries, each
 * added with linear easing.
 */
package unnamed;

public final class KeyframeSpec {
    public int duration = 300;
    public final LongSparseMap keyframes;

    public KeyframeSpec() {
        LongSparseMap emptyMap = MapDefaults.empty;
        this.keyframes = new LongSparseMap();
    }

    public final KeyframeEntry addKeyframe(Float value, int timeMillis) {
        KeyframeEntry keyframeEntity = new KeyframeEntry(value, Easings.linear);
        this.keyframes.put(timeMillis, keyframeEntity);
        return keyframeEntity;
    }
}
