package com.belredex.allysian.data.api.models;

import java.util.List;

/**
 * Written from its callers.
 */
public class AssignTagRequestForSignUp {
    public AssignTagRequestForSignUp() {
    }

    public AssignTagRequestForSignUp(List<Long> arg0, List<Long> tagTaggedElementIdList,List<Long> arg1) {
    }
}
