/*
 * Pairs an analytic with its integer row id; AnalyticDataList joins these ids into the string that
 * is passed to deleteRecords after a successful upload.
 */
package com.altazo.common.services;

import com.altazo.sdk.data.AnalyticShortResponse;

public class AnalyticData {
	private int rowId;
	private AnalyticShortResponse analytic;

	public AnalyticData(int rowId, AnalyticShortResponse analytic) {
		this.rowId = rowId;
		this.analytic = analytic;
	}

	public int getRowId() {
		return rowId;
	}

	public AnalyticShortResponse getAnalytic() {
		return analytic;
	}
}
