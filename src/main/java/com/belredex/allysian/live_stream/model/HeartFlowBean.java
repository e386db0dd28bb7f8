package com.belredex.allysian.live_stream.model;

/**
 * A heart event under the stream's HeartFlow node in Firebase: how many hearts were sent at once.
 */
public class HeartFlowBean {

    private int flowCount;

    public HeartFlowBean() {
    }

    public int getFlowCount() {
        return flowCount;
    }

    public void setFlowCount(int flowCount) {
        this.flowCount = flowCount;
    }
}
