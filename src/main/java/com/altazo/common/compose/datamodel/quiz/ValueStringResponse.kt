/*
 * Holds the valueString field that quiz item values are parsed into.
 */
package com.altazo.common.compose.datamodel.quiz

class ValueStringResponse(val valueString: String)
