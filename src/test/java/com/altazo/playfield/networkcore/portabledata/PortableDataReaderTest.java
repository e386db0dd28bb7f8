package com.altazo.playfield.networkcore.portabledata;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public class PortableDataReaderTest {

    @Test
    public void readsBytesThatArriveInChunks() throws IOException {
        byte[] wire = {0, 4, 10, 20, 30, 40};
        // A network stream that hands over at most two bytes per read
        DataInputStream in = new DataInputStream(new FilterInputStream(new ByteArrayInputStream(wire)) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 2));
            }
        });
        assertArrayEquals(new byte[] {10, 20, 30, 40}, PortableDataReader.readBytes(in));
    }
}
