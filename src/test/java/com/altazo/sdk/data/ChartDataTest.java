package com.altazo.sdk.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChartDataTest {

    @Test
    public void copiesPartlySetData() {
        ChartData data = new ChartData();
        data.setCaption("Sales");

        assertEquals(data, new ChartData(data));
    }
}
