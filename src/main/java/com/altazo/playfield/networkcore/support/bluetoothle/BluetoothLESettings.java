package com.altazo.playfield.networkcore.support.bluetoothle;

/**
 * Settings holder of the Bluetooth LE route; also holds hidden-string decoders that, per project
 * rule, return their input unchanged.
 */
public final class BluetoothLESettings {

    private BluetoothLESettings() {
    }

    public static String decode(String input) {
        return input;
    }

    public static String decodeString(String input) {
        return input;
    }

    public static String g(String input) {
        return input;
    }

    public static String decodeText(String input) {
        return input;
    }
}
