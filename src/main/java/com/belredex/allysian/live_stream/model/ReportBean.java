package com.belredex.allysian.live_stream.model;

import java.util.List;

/**
 * A report record under the stream's ReportUser node in Firebase, kept per reported user: the reporters' ids and their count.
 */
public class ReportBean {

    private String reportTo;
    private int reportCount;
    private List<String> mReportByList;

    public ReportBean() {
    }

    public String getReportTo() {
        return reportTo;
    }

    public void setReportTo(String reportTo) {
        this.reportTo = reportTo;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public List<String> getmReportByList() {
        return mReportByList;
    }

    public void setmReportByList(List<String> mReportByList) {
        this.mReportByList = mReportByList;
    }
}
