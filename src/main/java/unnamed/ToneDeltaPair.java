/*
 * Value object linking two dynamic color roles with a polarity and a stayTogether flag, with a
 * tone delta fixed at 10.0 in hashing and text. Two pairs are equal when both roles, the polarity
 * and the flag match.
 */
package unnamed;

import com.materialkolor.dynamiccolor.TonePolarity;

public final class ToneDeltaPair {
    public final TonePolarity polarity;
    public final DynamicColor roleA;
    public final DynamicColor roleB;
    public final boolean stayTogether;

    public ToneDeltaPair(DynamicColor roleA, DynamicColor roleB, TonePolarity polarity, boolean stayTogether) {
        this.roleA = roleA;
        this.roleB = roleB;
        this.polarity = polarity;
        this.stayTogether = stayTogether;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ToneDeltaPair)) {
                return false;
            }
            ToneDeltaPair o = (ToneDeltaPair) obj;
            // roleA.equals is called directly, so a pair built with a null roleA throws
            // NullPointerException here. The roles are checked before the polarity and the flag.
            if (!roleA.equals(o.roleA)) return false;
            if (!roleB.equals(o.roleB)) return false;
            if (Double.compare(10.0, 10.0) != 0) return false;
            if (polarity != o.polarity) return false;
            if (stayTogether != o.stayTogether) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = roleA.hashCode();
        hash = hash * 31 + roleB.hashCode();
        // The hash folds roleA, roleB, the fixed delta, the polarity and the flag with multiplier
        // 31, in the same order that equals checks them.
        hash = hash * 31 + Double.hashCode(10.0);
        hash = hash * 31 + polarity.hashCode();
        return hash * 31 + Boolean.hashCode(stayTogether);
    }

    @Override
    public final String toString() {
        return "ToneDeltaPair(roleA=" + roleA + ", roleB=" + roleB + ", delta=10.0, polarity=" + polarity + ", stayTogether=" + stayTogether + ")";
    }
}
