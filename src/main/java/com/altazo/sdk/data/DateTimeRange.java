package com.altazo.sdk.data;

/**
 * A span of time (epoch milliseconds).
 */
public class DateTimeRange extends AltazoDataObject {

    private static final long serialVersionUID = 1L;

    protected Long start;
    protected Long end;

    public DateTimeRange() {
    }

    public Long getStart() {
        return start;
    }

    public void setStart(Long start) {
        this.start = start;
    }

    public Long getEnd() {
        return end;
    }

    public void setEnd(Long end) {
        this.end = end;
    }
}
