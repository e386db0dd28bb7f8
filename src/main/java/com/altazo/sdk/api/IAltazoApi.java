/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.altazo.sdk.api;

public interface IAltazoApi {
}
