/*
 * Resolves font requests into TypefaceResult objects and caches them in a cache guarded by a lock
 * object. resolve adjusts the requested weight from config and passes the request to load. load
 * checks the cache, builds a new result through the platform typeface factory outside the lock,
 * and stores it only if no other thread stored one in the meantime. Only results whose i flag is
 * true are cached; an entry found with i false is removed and rebuilt.
 */
package unnamed;

import android.graphics.Typeface;

import kotlin.coroutines.EmptyCoroutineContext;

public final class FontLoader implements TypefaceResolver {
    public final MediaTypeFactory context;
    public final xa config;
    public final MultiRoleAdapter cache;
    public final ChatDefaults lock;
    public final MultiPurposeHolder platformBridge;

    public FontLoader(MediaTypeFactory context, xa config) {
        // The cache comes from a static field, so every FontLoader shares the same cache and the
        // same lock.
        MultiRoleAdapter cache = LetterConstants.alphabet;
        ChatDefaults lock = new ChatDefaults();
        ExceptionHandlerImpl handler = ChatDefaults.defaultOptions;
        MathUtils.e(UiColorUtils.plusContext(handler, DispatcherSource.a).p0(EmptyCoroutineContext.INSTANCE).p0(new ComposeWidgetsState(null)));
        MultiPurposeHolder platformBridge = new MultiPurposeHolder(0);
        this.context = context;
        this.config = config;
        this.cache = cache;
        this.lock = lock;
        this.platformBridge = platformBridge;
        new IndexedAction(21, this);
    }

    public final TypefaceResult load(TypefaceRequest request) {
        MultiRoleAdapter cache = this.cache;
        synchronized ((CacheLock) cache.primary) {
            TypefaceResult cached = (TypefaceResult) ((FontCache) cache.secondary).a(request);
            if (cached != null) {
                if (cached.i) {
                    return cached;
                }
                // Drop the stale entry before loading the font again.
                FontCache fontCache = (FontCache) cache.secondary;
                synchronized (fontCache.c) {
                    EntryMap entries = fontCache.b;
                    Object removed = entries.b.remove(request);
                    if (removed != null) {
                        // The entry count d goes down only when remove actually found an entry,
                        // which keeps the count in step with the map.
                        fontCache.d--;
                    }
                }
            }
        }
        TypefaceResult result;
        try {
            FontFamilySpec family = request.a;
            TypefaceFactory factory = (TypefaceFactory) this.platformBridge.delegate;
            int style = request.c;
            FontWeightSpec weight = request.b;
            create: {
                Typeface typeface;
                // A null family or a DefaultFamilySpec uses the factory's b path, and a
                // NamedFamilySpec goes through j. A LoadedFamilySpec gives a result with a null
                // typeface, and any other family leaves result null.
                if (family != null && !(family instanceof DefaultFamilySpec)) {
                    if (family instanceof NamedFamilySpec) {
                        typeface = factory.j((NamedFamilySpec) family, weight, style);
                    } else {
                        result = null;
                        if (!(family instanceof LoadedFamilySpec)) {
                            break create;
                        }
                        typeface = null;
                    }
                } else {
                    typeface = factory.b(weight, style);
                }
                result = new TypefaceResult(typeface);
            }
            if (result == null) {
                // This exception is caught just below and wrapped again, so callers see an
                // IllegalStateException whose cause is another one with the same message.
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized ((CacheLock) cache.primary) {
            // The cache is checked again because another thread may have stored a result for this
            // request while the lock was released; the first stored result is the one that stays.
            if (((FontCache) cache.secondary).a(request) == null && result.i) {
                ((FontCache) cache.secondary).b(request, result);
            }
        }
        return result;
    }

    public final TypefaceResult resolve(FontFamilySpec fontFamily, FontWeightSpec fontWeight, int fontStyle, int fontSynthesis) {
        xa config = this.config;
        // Both 0 and Integer.MAX_VALUE leave the weight unchanged. For example, weight 400 with an
        // adjustment of 300 requests 700.
        int adjustment = config.b;
        // Apply the configured weight adjustment, kept within 1..1000.
        if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
            fontWeight = new FontWeightSpec(RangeUtils.s(fontWeight.b + adjustment, 1, 1000));
        }
        return load(new TypefaceRequest(fontFamily, fontWeight, fontStyle, fontSynthesis, null));
    }
}
