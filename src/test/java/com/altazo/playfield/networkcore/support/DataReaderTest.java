package com.altazo.playfield.networkcore.support;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class DataReaderTest {

    @Test
    public void readsStringOf200Bytes() {
        char[] chars = new char[200];
        Arrays.fill(chars, 'a');
        String text = new String(chars);
        byte[] data = new byte[201];
        data[0] = (byte) 200;
        System.arraycopy(text.getBytes(), 0, data, 1, 200);
        assertEquals(text, new DataReader(data).readString());
    }
}
