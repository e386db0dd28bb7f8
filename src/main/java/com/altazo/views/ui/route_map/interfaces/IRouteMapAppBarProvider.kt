/*
 * Joins the title and start/finish button contracts into one type with no members of its own.
 */
package com.altazo.views.ui.route_map.interfaces

interface IRouteMapAppBarProvider : IRouteMapViewTitleProvider, IRouteMapStartActionProvider
