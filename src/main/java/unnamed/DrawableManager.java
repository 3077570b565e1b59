/*
 * Shared singleton that loads drawables by resource id, builds a few composite drawables itself,
 * and tints results from per-context color state lists or theme color filters. getDrawableInternal
 * first checks once that vector drawables load. It then tries loadDrawableFromCache, which holds
 * weak constant states per context keyed by asset cookie and data, falls back to
 * Context.getDrawable, and passes the result through tintDrawable. Tint lists come from a
 * per-context cache with sorted int keys, filled lazily from hooks; color filters are shared
 * through a small static LRU cache. Every special case needs hooks; with it null, only tint lists
 * already cached apply.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import com.elsalix.zafiro.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.WeakHashMap;

public final class DrawableManager {
    /**
     * Created lazily by getInstance while holding the class lock.
     */
    public static DrawableManager instance;
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Holds up to six color filters, shared across all instances.
     */
    public static final ColorFilterLruCache colorFilterCache = new ColorFilterLruCache(6);
    public WeakHashMap tintLists;
    public TypedValue tempTypedValue;
    public boolean hasCheckedVector;
    public TintHooks hooks;
    /**
     * Weak keys by Context, so an entry drops once its context is no longer referenced elsewhere;
     * each value is a LongCache of weak constant-state references.
     */
    public final WeakHashMap drawableCache = new WeakHashMap<>(0);

    public static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        SimpleLruCache cache = DrawableManager.colorFilterCache;
        // The cache key is (31 + color) * 31 + mode.hashCode(), with int wraparound; for example,
        // color 0 gives 961 plus the mode's hash.
        int colorHash = (31 + color) * 31;
        PorterDuffColorFilter filter = (PorterDuffColorFilter) cache.get(mode.hashCode() + colorHash);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            cache.put(mode.hashCode() + colorHash, filter);
        }
        return filter;
    }

    /**
     * Stores a tint list for resource id i under this context; the end of the arrays is written
     * directly only when i is larger than every stored key, and any other key goes through
     * TintCache.put.
     */
    public final void addTintListToCache(Context context, int i, ColorStateList colorStateList) {
        if (this.tintLists == null) {
            this.tintLists = new WeakHashMap<>();
        }
        TintCache tintCache = (TintCache) this.tintLists.get(context);
        if (tintCache == null) {
            tintCache = new TintCache(0);
            this.tintLists.put(context, tintCache);
        }
        int size = tintCache.size;
        // Keys are kept sorted: only an ascending key can be appended directly
        if (size != 0 && i <= tintCache.keys[size - 1]) {
            tintCache.put(i, colorStateList);
            return;
        }
        // Growth takes (size + 1) * 4 bytes up to the first 2^shift - 12 that fits, then divides
        // by 4: size 4 needs 20 bytes, 32 - 12 = 20 fits, so length 5; size 5 needs 24, and the
        // next fit is 52, so length 13.
        if (size >= tintCache.keys.length) {
            int byteSize = (size + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int idealSize = (1 << shift) - 12;
                if (byteSize <= idealSize) {
                    byteSize = idealSize;
                    break;
                }
            }
            int newLength = byteSize / 4;
            tintCache.keys = Arrays.copyOf(tintCache.keys, newLength);
            tintCache.values = Arrays.copyOf(tintCache.values, newLength);
        }
        // size is still the old count here, so this writes the slot just past the last key before
        // the count is raised.
        tintCache.keys[size] = i;
        tintCache.values[size] = colorStateList;
        tintCache.size = size + 1;
    }

    public final Drawable loadDrawableFromCache(Context context, int i) {
        if (this.tempTypedValue == null) {
            this.tempTypedValue = new TypedValue();
        }
        TypedValue typedValue = this.tempTypedValue;
        context.getResources().getValue(i, typedValue, true);
        // Places the asset cookie in the high 32 bits and ORs the value's data into the result to
        // form the cache key.
        long key = (long) typedValue.assetCookie << 32 | typedValue.data;
        Drawable drawable;
        lookup: {
            synchronized (this) {
                LongCache cache = (LongCache) this.drawableCache.get(context);
                if (cache != null) {
                    Reference reference = (WeakReference) cache.get(key);
                    if (reference != null) {
                        Drawable.ConstantState constantState = (Drawable.ConstantState) reference.get();
                        if (constantState != null) {
                            // newDrawable makes a fresh drawable from the shared constant state,
                            // so the caller can mutate it without changing the cached state.
                            drawable = constantState.newDrawable(context.getResources());
                            break lookup;
                        }
                        // A cleared weak reference is removed, so later lookups for this key do
                        // not find a dead entry again.
                        cache.remove(key);
                    }
                }
            }
            // Reached on any miss: no cache for this context, no entry for the key, or a cleared
            // reference.
            drawable = null;
        }
        if (drawable != null) {
            return drawable;
        }
        Drawable cachedDrawable;
        // Only four resource ids are built here, and only when hooks is set; any other id gives
        // null, so the caller loads it from resources.
        if (this.hooks != null) {
            if (i == R.drawable.abc_cab_background_top_material) {
                // Both layers go through getDrawable, so each is cached and tinted on its own
                // before being stacked.
                cachedDrawable = new LayerDrawable(new Drawable[]{getDrawable(context, R.drawable.abc_cab_background_internal_bg),
                        getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
            } else if (i == R.drawable.abc_ratingbar_material) {
                // The three rating bar ids differ only in the star size dimension passed to the
                // hook: big, medium or small.
                cachedDrawable = TintHooks.createRatingBarDrawable(this, context, R.dimen.abc_star_big);
            } else if (i == R.drawable.abc_ratingbar_indicator_material) {
                cachedDrawable = TintHooks.createRatingBarDrawable(this, context, R.dimen.abc_star_medium);
            } else if (i == R.drawable.abc_ratingbar_small_material) {
                cachedDrawable = TintHooks.createRatingBarDrawable(this, context, R.dimen.abc_star_small);
            } else {
                cachedDrawable = null;
            }
        } else {
            cachedDrawable = null;
        }
        if (cachedDrawable != null) {
            cachedDrawable.setChangingConfigurations(typedValue.changingConfigurations);
            synchronized (this) {
                Drawable.ConstantState constantState2 = cachedDrawable.getConstantState();
                // A drawable without a constant state cannot be rebuilt from the cache, so it is
                // returned without being cached.
                if (constantState2 == null) {
                    return cachedDrawable;
                }
                LongCache cache2 = (LongCache) this.drawableCache.get(context);
                if (cache2 == null) {
                    cache2 = new LongCache(null);
                    this.drawableCache.put(context, cache2);
                }
                // Only a weak reference is stored, so this cache never keeps a constant state
                // alive by itself.
                cache2.put(key, new WeakReference<>(constantState2));
            }
            return cachedDrawable;
        }
        return cachedDrawable;
    }

    public final synchronized Drawable getDrawable(Context context, int i) {
        return getDrawableInternal(context, i, false);
    }

    /**
     * Order: vector check, then cache or built drawable, then resources, then tint, then
     * fixDrawable; failIfNotKnown makes tintDrawable return null when no tint rule matched.
     */
    public final synchronized Drawable getDrawableInternal(Context context, int resId, boolean failIfNotKnown) {
        // The flag is set before the recursive getDrawable call, so that inner call skips this
        // check; on failure the flag is cleared before throwing, so the next call checks again.
        if (!this.hasCheckedVector) {
            this.hasCheckedVector = true;
            Drawable drawable2 = getDrawable(context, R.drawable.abc_vector_test);
            if (drawable2 == null || (!(drawable2 instanceof VectorDrawableCompatMarker) && !"android.graphics.drawable.VectorDrawable".equals(drawable2.getClass().getName()))) {
                this.hasCheckedVector = false;
                throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }
        Drawable specificDrawable = loadDrawableFromCache(context, resId);
        if (specificDrawable == null) {
            // Reached only when loadDrawableFromCache found and built nothing.
            specificDrawable = context.getDrawable(resId);
        }
        if (specificDrawable != null) {
            specificDrawable = tintDrawable(context, resId, failIfNotKnown, specificDrawable);
        }
        if (specificDrawable != null) {
            DrawableUtilsCompat.fixDrawable(specificDrawable);
        }
        return specificDrawable;
    }

    /**
     * Looks in the per-context cache first, then asks hooks; a list from hooks is cached for the
     * next call, and null comes back when neither has one.
     */
    public final synchronized ColorStateList getTintList(Context context, int i) {
        WeakHashMap weakHashMap = this.tintLists;
        ColorStateList hookTintList = null;
        TintCache tintCache;
        ColorStateList tintList;
        if (weakHashMap != null && (tintCache = (TintCache) weakHashMap.get(context)) != null) {
            tintList = (ColorStateList) tintCache.get(i);
        } else {
            tintList = null;
        }
        if (tintList == null) {
            TintHooks tintHooks = this.hooks;
            if (tintHooks != null) {
                hookTintList = tintHooks.getTintListForResource(context, i);
            }
            if (hookTintList != null) {
                addTintListToCache(context, i, hookTintList);
            }
            tintList = hookTintList;
        }
        return tintList;
    }

    /**
     * Three stages in order: a tint list wins; otherwise seek bar and rating bar drawables get
     * filters per layer; otherwise the id arrays in hooks pick a theme color filter.
     */
    public final Drawable tintDrawable(Context context, int resId, boolean failIfNotKnown, Drawable drawable) {
        ColorStateList tintList = getTintList(context, resId);
        if (tintList != null) {
            Drawable mutate = drawable.mutate();
            mutate.setTintList(tintList);
            PorterDuff.Mode tintMode2 = null;
            // The switch thumb is tinted with MULTIPLY instead of the list's default mode.
            if (this.hooks != null && resId == R.drawable.abc_switch_thumb_material) {
                tintMode2 = PorterDuff.Mode.MULTIPLY;
            }
            if (tintMode2 != null) {
                mutate.setTintMode(tintMode2);
            }
            return mutate;
        }
        TintHooks tintHooks = this.hooks;
        int colorAttr = R.attr.colorControlNormal;
        if (tintHooks != null) {
            if (resId == R.drawable.abc_seekbar_track_material) {
                // Assumes this resource is a LayerDrawable; the background and secondary progress
                // layers take colorControlNormal, and the progress layer takes
                // colorControlActivated.
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(android.R.id.background);
                int c = ThemeUtils.getThemeAttrColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode = TintManager.defaultMode;
                TintHooks.applyColorFilter(findDrawableByLayerId, c, mode);
                TintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress),
                        ThemeUtils.getThemeAttrColor(context, R.attr.colorControlNormal), mode);
                TintHooks.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress),
                        ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated), mode);
                return drawable;
            }
            if (resId == R.drawable.abc_ratingbar_material || resId == R.drawable.abc_ratingbar_indicator_material
                    || resId == R.drawable.abc_ratingbar_small_material) {
                LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
                Drawable findDrawableByLayerId2 = layerDrawable2.findDrawableByLayerId(android.R.id.background);
                // Rating bar backgrounds take the disabled form of colorControlNormal, while both
                // progress layers take colorControlActivated.
                int b = ThemeUtils.getDisabledThemeAttrColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode3 = TintManager.defaultMode;
                TintHooks.applyColorFilter(findDrawableByLayerId2, b, mode3);
                TintHooks.applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.secondaryProgress),
                        ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated), mode3);
                TintHooks.applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.progress),
                        ThemeUtils.getThemeAttrColor(context, R.attr.colorControlActivated), mode3);
                // These layered cases return right away, even with failIfNotKnown set.
                return drawable;
            }
        }
        TintHooks filterHooks = this.hooks;
        boolean tinted = false;
        if (filterHooks != null) {
            PorterDuff.Mode mode2 = TintManager.defaultMode;
            boolean shouldTint;
            int alpha;
            // Color choice: normal ids use colorControlNormal, activated ids use
            // colorControlActivated, multiply ids use colorBackground with MULTIPLY, the list
            // divider uses colorForeground at alpha 41, the dialog background uses
            // colorBackground, and any other id gets no filter.
            if (!TintHooks.arrayContains((int[]) filterHooks.normalTintedIds, resId)) {
                if (TintHooks.arrayContains((int[]) filterHooks.activatedTintedIds, resId)) {
                    colorAttr = R.attr.colorControlActivated;
                    shouldTint = true;
                    alpha = -1;
                } else {
                    boolean multiply = TintHooks.arrayContains((int[]) filterHooks.multiplyTintedIds, resId);
                    colorAttr = android.R.attr.colorBackground;
                    if (multiply) {
                        mode2 = PorterDuff.Mode.MULTIPLY;
                        shouldTint = true;
                        alpha = -1;
                    } else if (resId == R.drawable.abc_list_divider_mtrl_alpha) {
                        // 16% of the full 255 alpha
                        alpha = Math.round(40.8f);
                        colorAttr = android.R.attr.colorForeground;
                        shouldTint = true;
                    } else {
                        if (resId != R.drawable.abc_dialog_material_background) {
                            shouldTint = false;
                            // This zero is never read, since shouldTint is false and no filter is
                            // applied.
                            colorAttr = 0;
                        } else {
                            shouldTint = true;
                        }
                        alpha = -1;
                    }
                }
            } else {
                shouldTint = true;
                alpha = -1;
            }
            if (shouldTint) {
                Drawable mutate2 = drawable.mutate();
                int color = ThemeUtils.getThemeAttrColor(context, colorAttr);
                PorterDuffColorFilter porterDuffColorFilter;
                synchronized (TintManager.class) {
                    // Equal color and mode pairs reuse one PorterDuffColorFilter from the static
                    // LRU cache instead of allocating a new one each time.
                    porterDuffColorFilter = getPorterDuffColorFilter(color, mode2);
                }
                mutate2.setColorFilter(porterDuffColorFilter);
                // -1 means leave the drawable's alpha unchanged; only the divider sets one.
                if (alpha != -1) {
                    mutate2.setAlpha(alpha);
                }
                tinted = true;
            }
        }
        // With failIfNotKnown, a drawable that no rule tinted is reported as null instead of being
        // returned untinted.
        if (!tinted && failIfNotKnown) {
            return null;
        }
        return drawable;
    }
}
