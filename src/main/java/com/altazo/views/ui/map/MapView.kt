package com.altazo.views.ui.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.altazo.app_common.datamodel.content.ContentEntity
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.views.ui.map.mappables.IMappable
import com.altazo.views.ui.map.mappables.MappableItem
import com.google.android.gms.maps.MapView as GoogleMapView

/**
 * A Google map centred on [location] that shows the items of every mappable as markers. The
 * markers are rebuilt when the pager behind the search changes or the mappables load more items.
 */
@Composable
fun <T : Any> MapView(
    iLazyRmItemPager: ILazyRmItemPager<T>,
    iMapViewViewModel: IMapViewViewModel,
    location: Location,
    mappables: List<IMappable>,
) {
    MappablesMap(
        pagerKey = if (iLazyRmItemPager.itemPagerInitialized) iLazyRmItemPager.itemPager else null,
        model = iMapViewViewModel,
        location = location,
        mappables = mappables,
        linePoints = null
    )
}

/**
 * The route map: the waypoints as markers, the path walked so far as a line, and the user's own
 * position (where the location permission is granted).
 */
@Composable
fun RouteMapView(
    mappableItemPager: ILazyRmItemPager<ContentEntity>,
    model: IMapViewViewModel,
    userLocation: Location,
    mappables: List<IMappable>,
    drawLinePoints: List<LatLng>,
) {
    MappablesMap(
        pagerKey = if (mappableItemPager.itemPagerInitialized) mappableItemPager.itemPager else null,
        model = model,
        location = userLocation,
        mappables = mappables,
        linePoints = drawLinePoints,
        lineColor = LocalThemeTemplate.current.routeMapTemplate().routeMapLineColor,
        showMyLocation = true
    )
}

@Composable
private fun MappablesMap(
    pagerKey: Any?,
    model: IMapViewViewModel,
    location: Location,
    mappables: List<IMappable>,
    linePoints: List<LatLng>?,
    lineColor: Color = Color.Red,
    showMyLocation: Boolean = false,
) {
    val context = LocalContext.current
    val mapView = rememberMapViewWithLifecycle()
    val compositionContext = rememberCompositionContext()
    var googleMap by remember { mutableStateOf<GoogleMap?>(null) }

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = {
            mapView.also { view -> view.getMapAsync { map -> googleMap = map } }
        }
    )

    // Each mappable pulls its items while it still needs them and the view model asks for it.
    mappables.forEach { mappable ->
        if (model.mappablesNeedUpdate && mappable.needsUpdate) {
            mappable.update()
        }
    }

    // Reading the items here recomposes the map as pages arrive. The border colours are read
    // from the theme, so they are taken in composition.
    val items = mappables.flatMap { it.mappableItems }
    val borderColors = items.map { it.iconBorderColor }

    val map = googleMap ?: return

    LaunchedEffect(map, location.latitude, location.longitude) {
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                model.startingZoomLevel
            )
        )
        map.setInfoWindowAdapter(ComposeInfoWindowAdapter(mapView, compositionContext))
        map.setOnInfoWindowClickListener { marker ->
            (marker.tag as? MappableItem)?.onInfoWindowClick?.invoke(marker)
        }
        if (showMyLocation && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.isMyLocationEnabled = true
        }
    }

    // Markers: all are replaced when the pager or the list of items changes.
    val markerKey = items.map { Triple(it.title, it.location?.latitude, it.location?.longitude) }
    val shownMarkers = remember(map) { mutableListOf<Marker>() }
    LaunchedEffect(map, pagerKey, markerKey) {
        shownMarkers.forEach { it.remove() }
        shownMarkers.clear()
        val markers = items.mapIndexedNotNull { index, item ->
            val latitude = item.location?.latitude ?: return@mapIndexedNotNull null
            val longitude = item.location?.longitude ?: return@mapIndexedNotNull null
            map.addMarker(
                MarkerOptions()
                    .position(LatLng(latitude, longitude))
                    .title(item.title)
            )?.let { marker ->
                marker.tag = item
                shownMarkers.add(marker)
                Triple(marker, item, borderColors[index])
            }
        }
        // The icons load after the markers are placed; a marker whose icon fails keeps the pin.
        markers.forEach { (marker, item, borderColor) ->
            loadMarkerIcon(context, item, borderColor)?.let { bitmap ->
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
            }
        }
    }

    // The route line follows the points as they are recorded.
    if (linePoints != null) {
        val points = linePoints.toList()
        val polyline = remember(map) { map.addPolyline(PolylineOptions().color(lineColor.toArgb())) }
        LaunchedEffect(polyline, points) {
            polyline.points = points
        }
    }
}

/**
 * Loads the item's icon and crops it into a circle with a border of [borderColor].
 */
private suspend fun loadMarkerIcon(context: Context, item: MappableItem, borderColor: Color): Bitmap? {
    val request = ImageRequest.Builder(context)
        .data(item.iconUri)
        .size(MARKER_ICON_SIZE)
        .allowHardware(false)
        .build()
    val result = context.imageLoader.execute(request) as? SuccessResult ?: return null
    val source = (result.drawable as? BitmapDrawable)?.bitmap
        ?: result.drawable.toBitmap(MARKER_ICON_SIZE, MARKER_ICON_SIZE)
    val scaled = Bitmap.createScaledBitmap(source, MARKER_ICON_SIZE, MARKER_ICON_SIZE, true)

    val output = Bitmap.createBitmap(MARKER_ICON_SIZE, MARKER_ICON_SIZE, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    val radius = MARKER_ICON_SIZE / 2f
    val imagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }
    canvas.drawCircle(radius, radius, radius - MARKER_BORDER_WIDTH, imagePaint)
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = MARKER_BORDER_WIDTH
        color = borderColor.toArgb()
    }
    canvas.drawCircle(radius, radius, radius - MARKER_BORDER_WIDTH / 2f, borderPaint)
    return output
}

private const val MARKER_ICON_SIZE = 96
private const val MARKER_BORDER_WIDTH = 6f

/**
 * Shows an item's composable info window content. The content is composed once in a ComposeView
 * that is briefly attached to the map view, then handed to the map, which draws it.
 */
private class ComposeInfoWindowAdapter(
    private val mapView: GoogleMapView,
    private val compositionContext: CompositionContext
) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        val item = marker.tag as? MappableItem ?: return null
        val content = item.infoWindowContent ?: return null
        val view = ComposeView(mapView.context).apply {
            setParentCompositionContext(compositionContext)
            setContent { content(marker) }
        }
        mapView.addView(view)
        mapView.removeView(view)
        return view
    }
}

/**
 * A map view that follows the lifecycle of the screen that shows it.
 */
@Composable
private fun rememberMapViewWithLifecycle(): GoogleMapView {
    val context = LocalContext.current
    val mapView = remember { GoogleMapView(context).apply { id = View.generateViewId() } }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle, mapView) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> mapView.onCreate(Bundle())
                Lifecycle.Event.ON_START -> mapView.onStart()
                Lifecycle.Event.ON_RESUME -> mapView.onResume()
                Lifecycle.Event.ON_PAUSE -> mapView.onPause()
                Lifecycle.Event.ON_STOP -> mapView.onStop()
                Lifecycle.Event.ON_DESTROY -> mapView.onDestroy()
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    return mapView
}
