/*
 * Immutable pair whose constructor accepts only a ByteBuffer and a Long and stores them as A and B
 * through unchecked casts. equals and hashCode compare both fields and allow nulls.
 */
package com.priravex.avatorandroidsdk;

import java.nio.ByteBuffer;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(ByteBuffer value, Long offset) {
        first = (A)value;
        second = (B)offset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses getClass rather than instanceof, so only another Pair can match. Type arguments are
        // erased and are not compared.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        Pair pair2 = (Pair) obj;
        if (first == null) {
            if (pair2.first != null) {
                return false;
            }
        } else if (!first.equals(pair2.first)) {
            return false;
        }
        if (second == null) {
            if (pair2.second != null) {
                return false;
            }
        } else if (!second.equals(pair2.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a first hash of 7 and a second hash of 2 give (31 + 7) * 31 + 2 = 1180.
        int result = 31 + (first == null ? 0 : first.hashCode());
        return result * 31 + (second == null ? 0 : second.hashCode());
    }
}
