/*
 * A holder class that cannot be created, whose extension registration leaves the given registry
 * unchanged.
 */
package com.app.protoc_model;

import com.google.protobuf.ExtensionRegistryLite;

public final class SettingsOuterClass {
    private SettingsOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
