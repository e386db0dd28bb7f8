/*
 * Declares one read-only account id that implementers must provide.
 */
package com.altazo.common.compose.paging

interface IRequiresAccount {
    val accountId: Long
}
