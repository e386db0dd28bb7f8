package com.belredex.allysian.data.api.models;

import com.belredex.allysian.data.api.models.challenges.ChallengeStep;

/**
 * An answer that carries one object.
 */
public class ResultResponse<T> {
    public T result;
}
