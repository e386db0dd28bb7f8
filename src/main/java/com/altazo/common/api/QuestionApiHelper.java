package com.altazo.common.api;

import com.altazo.sdk.interfaces.IOnFinished;
import com.altazo.sdk.responses.WrappedQuestionResponse;

public class QuestionApiHelper extends ApiGroupHelper {
    protected QuestionApiHelper(AltazoApiHelper altazoApiHelper) {
        super(altazoApiHelper);
    }

    /**
     * When a call is already running, this returns without invoking finished, so the caller
     * receives no callback for the dropped request.
     */
    public void performGetQuestion(Long questionId, final IOnFinished<WrappedQuestionResponse> finished) {

        //Check if there is already a call in process, if so return
        if(isRunning())
            return;

        //Add the parameters unique to this call
        add("questionId",questionId);

        //Call the api and process the response
        processApiCall(altazo().api().questionApi().getQuestion(params()), finished);
    }
}
