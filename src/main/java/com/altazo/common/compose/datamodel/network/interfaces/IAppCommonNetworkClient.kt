/*
 * Empty marker type combined into IAltazoClient.
 */
package com.altazo.common.compose.datamodel.network.interfaces

interface IAppCommonNetworkClient
