/*
 * Moves a point from a start to an end position over a time window, either in a straight line or
 * along a quarter ellipse at constant speed. For arcs, the constructor builds a table that maps
 * equal fractions of arc length to fractions of the quarter-turn angle. setProgress turns a time
 * into an angle through that table and caches its sine and cosine in the tmp fields, so it must
 * run before getVelocityX and getVelocityY read them.
 */
package unnamed;

import java.util.Arrays;

public final class ArcInterpolator {
    public float tmpSinAngle;
    public float tmpCosAngle;
    public final float startTime;
    public final float endTime;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float direction;
    public final float invRange;
    public final float[] lengthTable = new float[101];
    public final float arcDistanceX;
    public final float arcDistanceY;
    public final float originX;
    public final float originY;
    public final float arcLength;
    public final float arcVelocity;
    public final boolean isLinear;

    public ArcInterpolator(int arcType, float startTime, float endTime, float startX, float startY, float endX, float endY) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        float dx = endX - startX;
        float dy = endY - startY;
        int flipped;
        // Flipped when arcType is 1, when it is 4 and dy is above zero, or when it is 5 and dy is
        // below zero; every other case keeps direction 1.
        if (arcType != 1 && (arcType != 4 ? arcType != 5 || !(dy < 0.0F) : !(dy > 0.0F))) {
            flipped = 0;
        } else {
            flipped = 1;
        }
        this.direction = flipped != 0 ? -1.0F : 1.0F;
        this.invRange = 1.0F / (endTime - startTime);
        boolean lit;
        if (arcType == 3) {
            lit = true;
        } else {
            lit = false;
        }
        // Type 3, or a move under 0.001 on either axis, takes the straight-line branch.
        if (!lit && !(Math.abs(dx) < 0.001F) && !(Math.abs(dy) < 0.001F)) {
            this.arcDistanceX = dx * this.direction;
            this.arcDistanceY = dy * -this.direction;
            this.originX = flipped != 0 ? endX : startX;
            this.originY = flipped != 0 ? startY : endY;
            float width = endX - startX;
            float height = startY - endY;
            // Accumulated quarter-ellipse arc length per degree, normalized afterwards
            float[] table = ArcCache.arcLengths;
            float lastY = height;
            float total = 0.0F;
            float lastX = 0.0F;
            int step = 1;
            while (true) {
                // step counts whole degrees from 1 to 90. Chords between successive points
                // (sin*width, cos*height), starting at (0, height), are summed into table[step].
                double radians = (float) (step * 90.0 / 90.0 * 0.017453292519943295);
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float x = sin * width;
                float y = cos * height;
                total += (float) Math.hypot(x - lastX, y - lastY);
                table[step] = total;
                if (step == 90) {
                    break;
                }
                step++;
                lastX = x;
                lastY = y;
            }
            this.arcLength = total;
            int normalizeIndex = 1;
            while (true) {
                // Dividing by the total makes table[90] equal 1, so the entries become cumulative
                // fractions of the arc.
                table[normalizeIndex] /= total;
                if (normalizeIndex == 90) {
                    break;
                }
                normalizeIndex++;
            }
            // Maps evenly spaced arc length fractions back to angle fractions
            int length = this.lengthTable.length;
            for (int index = 0; index < length; index++) {
                float fraction = index / 100.0F;
                int found = Arrays.binarySearch(table, 0, 91, fraction);
                if (found >= 0) {
                    this.lengthTable[index] = found / 90.0F;
                } else if (found == -1) {
                    this.lengthTable[index] = 0.0F;
                } else {
                    // On a miss, insertion is the insertion point plus one, so the value
                    // interpolates between table[insertion-2] and table[insertion-1]. For example,
                    // 0.5 between 0.49 at index 44 and 0.51 at index 45 gives (0.01/0.02+44)/90 ≈
                    // 0.494.
                    int insertion = -found;
                    int lower = insertion - 2;
                    float lowerValue = table[lower];
                    this.lengthTable[index] = ((fraction - lowerValue) / (table[insertion - 1] - lowerValue) + lower) / 90.0F;
                }
            }
            this.arcVelocity = this.arcLength * this.invRange;
        } else {
            this.arcVelocity = (this.arcLength = (float) Math.hypot(dy, dx)) * this.invRange;
            // In linear mode, originX and originY hold per-time-unit velocity components rather
            // than a point, and the arc distances are NaN.
            this.originX = dx * this.invRange;
            this.originY = dy * this.invRange;
            this.arcDistanceX = Float.NaN;
            this.arcDistanceY = Float.NaN;
            lit = true;
        }
        this.isLinear = lit;
    }

    public final float getVelocityX() {
        // The ellipse tangent (arcDistanceX*cos, -arcDistanceY*sin) is rescaled to length
        // arcVelocity, which keeps the speed constant; at angle 0 this yields arcVelocity with the
        // sign of dx.
        float size = this.arcDistanceX * this.tmpCosAngle;
        float hypot = (float) Math.hypot(size, -this.arcDistanceY * this.tmpSinAngle);
        float scale = this.arcVelocity / hypot;
        return size * this.direction * scale;
    }

    public final float getVelocityY() {
        float sizeX = this.arcDistanceX * this.tmpCosAngle;
        float sizeY = -this.arcDistanceY * this.tmpSinAngle;
        float hypot = (float) Math.hypot(sizeX, sizeY);
        float scale = this.arcVelocity / hypot;
        return sizeY * this.direction * scale;
    }

    public final void setProgress(float progress) {
        // Direction -1 measures time back from endTime, so the arc runs from its other end; values
        // at or beyond 0 or 1 clamp the position.
        float normalized = (this.direction == -1.0F ? this.endTime - progress : progress - this.startTime) * this.invRange;
        float position = 0.0F;
        if (!(normalized <= 0.0F)) {
            position = 1.0F;
            if (!(normalized >= 1.0F)) {
                // normalized is below 1 here, so progressInt is at most 99 and progressInt+1 stays
                // inside the 101-entry table.
                float scaled = normalized * 100.0F;
                int progressInt = (int) scaled;
                float[] table = this.lengthTable;
                float low = table[progressInt];
                position = (table[progressInt + 1] - low) * (scaled - progressInt) + low;
            }
        }
        double progressAdj = position * 1.5707964F;
        this.tmpSinAngle = (float) Math.sin(progressAdj);
        this.tmpCosAngle = (float) Math.cos(progressAdj);
    }
}
