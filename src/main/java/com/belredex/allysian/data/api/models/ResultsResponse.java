package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * A page of results: the items, the link to the next page (null on the last one) and the total.
 */
public class ResultsResponse<T> {
    public List<T> results;
    public String next;
    public int count;
}
