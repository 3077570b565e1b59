/*
 * A TextTarget holding a prefix, a suffix and its own StringBuilder, which starts empty.
 */
package unnamed;

public final class TextBuilder implements TextTarget {
    public final String prefix;
    public final String suffix;
    public final StringBuilder builder;

    public TextBuilder(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        this.prefix = str;
        this.suffix = str2;
        this.builder = sb;
    }
}
