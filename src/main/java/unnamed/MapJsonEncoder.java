/*
 * Presents the entries of an ImageMeta map to a TreeDecoder as a flat run of alternating keys and
 * values. decodeElementIndex advances position, and keyAt maps an index back to its key.
 * getElement then returns either that key as a primitive or the map's value, depending on whether
 * position is even or odd.
 */
package unnamed;

import java.util.List;

public final class MapJsonEncoder extends TreeDecoder {
    public final List keys;
    public int position;
    public final ImageMeta source;
    public final int stepCount;

    public MapJsonEncoder(JsonFormat jsonFormat, ImageMeta imageMeta) {
        super(jsonFormat, imageMeta, null, 12);
        this.source = imageMeta;
        this.keys = h70.V0((Iterable) imageMeta.map.keySet());
        // Two steps per entry: with three keys, indexes 0 to 5 are handed out, then -1.
        this.stepCount = this.keys.size() * 2;
        // Starts at -1 so that the first decodeElementIndex call returns 0.
        this.position = -1;
    }

    @Override
    public final ImageMeta getJsonObject() {
        return this.source;
    }

    @Override
    public final JsonTreeElement getRoot() {
        return this.source;
    }

    @Override
    public final void beginStructure(TypeDescriptor descriptor) {
    }

    // Even positions yield the key itself, odd positions the mapped value
    @Override
    public final int decodeElementIndex(TypeDescriptor descriptor) {
        if (this.position >= this.stepCount - 1) {
            return -1;
        }
        int i = this.position + 1;
        this.position = i;
        return i;
    }

    @Override
    public final JsonTreeElement getElement(String str) {
        if (this.position % 2 == 0) {
            return JsonValues.primitive(str);
        }
        return (JsonTreeElement) kotlin.collections.a.G(this.source, str);
    }

    @Override
    public final String keyAt(TypeDescriptor descriptor, int i) {
        // Integer division pairs the steps of each entry, so index 5 and index 4 both map to the
        // key at position 2.
        return (String) this.keys.get(i / 2);
    }
}
