package com.altazo.sdk.data;

import com.altazo.sdk.responses.AltazoResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A batch of analytics to upload.
 */
public class AnalyticListResponse extends AltazoResponse {

    private static final long serialVersionUID = -2709340117925263551L;

    protected List<AnalyticShortResponse> items = new ArrayList<AnalyticShortResponse>();
    protected Integer itemCount;

    public AnalyticListResponse() {
    }

    public List<AnalyticShortResponse> getItems() {
        if (items == null) {
            items = new ArrayList<AnalyticShortResponse>();
        }
        return items;
    }

    public void setItems(List<AnalyticShortResponse> items) {
        this.items = items;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }
}
