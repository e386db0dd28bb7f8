package com.belredex.allysian.live_stream.model;

import java.util.List;

/**
 * Written from its callers.
 */
public class ReportBean {
    public ReportBean() {
    }

    private Object reportTo;

    private int reportCount;

    public void setReportCount(int arg0) {
        this.reportCount = arg0;
    }

    public void setReportTo(Object arg0) {
        this.reportTo = arg0;
    }

    public void setmReportByList(List<String> arg0) {
    }
}
