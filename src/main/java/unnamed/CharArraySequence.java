/*
 * Presents a char array as a CharSequence whose length field starts at the array length and can be
 * lowered by callers afterwards.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public final char[] chars;
    public int length;

    public CharArraySequence(char[] chars) {
        this.chars = chars;
        this.length = chars.length;
    }

    @Override
    public char charAt(int i) {
        return chars[i];
    }

    @Override
    public int length() {
        return length;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // End is capped at length: subSequence(1, 99) on a length-4 view passes end 4.
        return NumberParser.copyToString(chars, start, Math.min(end, length));
    }

    @Override
    public String toString() {
        return NumberParser.copyToString(chars, 0, Math.min(length, length));
    }
}
