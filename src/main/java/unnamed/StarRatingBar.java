/*
 * RatingBar built with the ratingBarStyle attribute, whose helper loads a tile bitmap from the XML
 * attributes. When a tile is present, the measured width becomes one tile per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.elsalix.zafiro.R;

public final class StarRatingBar extends RatingBar {
    public final ProgressBarHelper bitmapHelper;

    public StarRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        this.bitmapHelper = new ProgressBarHelper(1, this);
        this.bitmapHelper.loadFromAttributes(attributeSet, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = (Bitmap) this.bitmapHelper.tileBitmap;
        if (bitmap != null) {
            // Example: a 24-pixel tile with 5 stars requests 120 pixels, resolved against the
            // width spec. The height from super.onMeasure is kept.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
