package unnamed;

import java.util.LinkedHashMap;

/**
 * Objects from the no-arg constructor support only findKey. The boundary methods cast the fields
 * to CharSequence and BreakIteratorWrapper.
 */
public final class BreakIteratorSegments implements SegmentFinder {

    public final Object text;
    public final Object breakIterator;

    public BreakIteratorSegments() {
        Object map = new LinkedHashMap();
        this.text = map;
        this.breakIterator = "";
    }

    // Next boundary whose following character is not whitespace.
    @Override
    public int nextWordStart(int offset) {
        CharSequence chars = (CharSequence) this.text;
        int boundary = ((BreakIteratorWrapper) this.breakIterator).following(offset);
        while (boundary != -1) {
            // A boundary at the end of the text has no following character, so it counts as no
            // word start.
            if (boundary == chars.length()) {
                boundary = -1;
                break;
            }

            if (!Character.isWhitespace(chars.charAt(boundary))) {
                break;
            }

            // The character after the boundary is whitespace, so try the next boundary. For "a  b"
            // with boundaries 1 and 3, nextWordStart(0) skips 1 and returns 3.
            boundary = ((BreakIteratorWrapper) this.breakIterator).following(boundary);
        }

        return boundary;
    }

    // Previous boundary whose preceding character is not whitespace.
    @Override
    public int previousWordEnd(int offset) {
        int boundary;
        do {
            boundary = ((BreakIteratorWrapper) this.breakIterator).preceding(offset);
            offset = boundary;
            // A -1 from the iterator means no boundary and is passed through.
            if (boundary == -1) {
                return -1;
            }

            offset = boundary;
            // Boundary 0 has no preceding character, so no word end lies before it.
            if (boundary == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.text).charAt(boundary - 1)));

        return boundary;
    }

    // Previous boundary whose following character is not whitespace.
    @Override
    public int previousWordStart(int offset) {
        int boundary;
        do {
            boundary = ((BreakIteratorWrapper) this.breakIterator).preceding(offset);
            offset = boundary;
            if (boundary == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.text).charAt(boundary)));

        return boundary;
    }

    // Next boundary whose preceding character is not whitespace.
    @Override
    public int nextWordEnd(int offset) {
        int boundary;
        do {
            boundary = ((BreakIteratorWrapper) this.breakIterator).following(offset);
            offset = boundary;
            if (boundary == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.text).charAt(boundary - 1)));

        return boundary;
    }

    public MultiRoleAdapter findKey(String name) {
        // The stored prefix is joined with name. An adapter comes back only when the map holds
        // that key, otherwise null.
        String key = KeyPaths.join((String) this.breakIterator, name);
        LinkedHashMap map = (LinkedHashMap) this.text;
        if (EnumDescriptorFactory.hasKey(key, map)) {
            return new MultiRoleAdapter(map, key);
        }

        return null;
    }

    public BreakIteratorSegments(CharSequence text, BreakIteratorWrapper breakIterator) {
        this.text = text;
        this.breakIterator = breakIterator;
    }
}
