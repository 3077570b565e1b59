/*
 * Immutable header parameter made of a name and a value, both required to be non-null. equals
 * compares both parts through dd5.X with true, and hashCode lowercases both with Locale.ROOT.
 */
package unnamed;

import java.util.Locale;

/**
 *
 * @property name HTTP 头部的参数名。
 * @property value HTTP 头部的参数值。
 *
 * HTTP 头部的参数部分，即头部字段中紧跟在主值之后的键值对。
 * 例如：在头部 `Content-Type: text/html; charset=UTF-8` 中，`charset=UTF-8` 就是一个参数，其中 `charset` 是参数名，`UTF-8` 是参数值。
 */
public final class HeaderValueParam {

    public final String name;

    public final String value;

    public HeaderValueParam(final String name, final String value) {
        // A null name or value fails at construction with a NullPointerException that names the
        // argument.
        if (name == null) {
            throw new NullPointerException("name");
        }

        if (value == null) {
            throw new NullPointerException("value");
        }

        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(final Object other) {
        if (other instanceof HeaderValueParam) {
            final var that = (HeaderValueParam) other;
            return dd5.X(that.name, this.name, true) && dd5.X(that.value, this.value, true);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = name.toLowerCase(Locale.ROOT).hashCode();
        // result becomes 32 times the name hash plus the value hash, so hashes 2 and 5 give 69;
        // int overflow wraps.
        result += result * 31 + value.toLowerCase(Locale.ROOT).hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text always shows escapeValue=false.
        return "HeaderValueParam(name=" + name + ", value=" + value + ", escapeValue=false)";
    }
}
