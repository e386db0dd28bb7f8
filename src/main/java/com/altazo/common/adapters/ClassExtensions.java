/*
 * Reports whether two classes share a canonical name; a source class without one throws.
 */
package com.altazo.common.adapters;

public class ClassExtensions {
    public static boolean equals(Class source, Class comparator) {
        boolean equals = false;
        equals = source.getCanonicalName().equals(comparator.getCanonicalName());
        return equals;
    }
}
