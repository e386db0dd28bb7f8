package com.altazo.sdk.api.games;

import com.altazo.sdk.Altazo;
import com.altazo.sdk.api.AltazoApi;
import com.altazo.sdk.api.AltazoApiCall;
import com.altazo.sdk.exceptions.AltazoException;
import com.altazo.sdk.responses.WrappedQuestionResponse;
import java.util.Map;

/**
 * QuestionApi. Routes found in the Question controller.
 */

public class QuestionApi extends AltazoApi {

    public QuestionApi(Altazo altazo) {
        super(altazo);

        TAG = "QuestionApi";
    }

    /**
     * Calls /question/get.
     * @param params required map containing your keyed request data
     * @param callback optional chainable callback
     * @return the api call
     */
    public AltazoApiCall<WrappedQuestionResponse> getQuestion(Map<String, Object> params, Object... callback) {
        return createCall(
                this,
                params,
                AltazoException.decodeString(""),
                "/question/get",
                RequestType.POST,
                WrappedQuestionResponse.class,
                paramBuilder -> {
                    paramBuilder.buildParam("questionId", Long.class);

                    return paramBuilder;
                },
                callback);
    }
}
