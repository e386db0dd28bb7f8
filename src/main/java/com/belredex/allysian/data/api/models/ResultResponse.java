package com.belredex.allysian.data.api.models;

/**
 * An answer that carries one object.
 */
public class ResultResponse<T> {
    public T result;
}
