package com.altazo.playfield.networkcore.support.bluetooth;

/**
 * A Bluetooth device seen by Playfield: its address, name and last signal strength.
 */
public class PFBTDevice {

    private final String address;
    private String name;
    private int rssi;
    private long lastSeen;

    public PFBTDevice(String address, String name) {
        this.address = address;
        this.name = name;
        this.lastSeen = System.currentTimeMillis();
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
        this.lastSeen = System.currentTimeMillis();
    }

    public long getLastSeen() {
        return lastSeen;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PFBTDevice && address != null && address.equals(((PFBTDevice) o).address);
    }

    @Override
    public int hashCode() {
        return address != null ? address.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "PFBTDevice{" + address + ", " + name + "}";
    }
}
