/*
 * Declares a member-less interface; implementing it requires no methods or properties.
 */
package com.altazo.common.api

interface IAppCommonNetworkClient {
}
