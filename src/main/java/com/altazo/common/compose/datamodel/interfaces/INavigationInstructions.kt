package com.altazo.common.compose.datamodel.interfaces

/**
 * Where a list item leads: handed to a view model's navToObject. Callers read nothing from it
 * beyond its type.
 */
interface INavigationInstructions
