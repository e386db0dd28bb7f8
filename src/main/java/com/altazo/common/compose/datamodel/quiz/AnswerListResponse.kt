/*
 * Mutable holder for a list of answer responses, a count and a flag for more results.
 */
package com.altazo.common.compose.datamodel.quiz

import com.altazo.sdk.responses.AnswerResponse

class AnswerListResponse {
    var count = 0
    var hasMoreResults = false
    var items = listOf<AnswerResponse>()
}
