package com.altazo.common.compose.datamodel.interfaces

/**
 * An item a list presents as content (what a list's item click and long click are given). Callers
 * read nothing from it beyond its type.
 */
interface IPresentsContent
