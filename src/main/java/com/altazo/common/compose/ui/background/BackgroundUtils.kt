/*
 * Provides full-screen background composables that paint an async-loaded image, a fixed painter, a
 * brush or a solid colour behind the caller's content. Each one first optionally tints the status
 * and navigation bars through the system UI controller. It then stacks a full-size background
 * layer and a content Box inside one full-size Box. Later children of a Box draw above earlier
 * ones, so the content always sits over the background. The vertical gradient variant builds a
 * two-colour brush and hands everything to the general gradient variant.
 */
package com.altazo.common.compose.ui.background

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Loads the background from model with the given Coil loader. A null model shows fallback, a
 * failed load shows error, and the three callbacks report the loading, success and error states.
 * The caller's modifier shapes only the content layer, never the image.
 */
@Composable
fun FullscreenAsyncImageBackground(
    modifier: Modifier = Modifier,
    statusBarColor: Color? = Color.Transparent,
    navigationBarColor: Color? = Color.Transparent,
    darkIcons: Boolean = !isSystemInDarkTheme(),
    imageLoader : ImageLoader = Coil.imageLoader(LocalContext.current),
    model : String?,
    error : Painter?,
    fallback : Painter?,
    onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    contentScale : ContentScale = ContentScale.Crop,
    content: @Composable BoxScope.() -> Unit = {},
) {
    // Passing null for both bar colours skips the system UI controller altogether, and null for
    // one bar leaves that bar untouched.
    if (statusBarColor != null || navigationBarColor != null) {
        val systemUiController = rememberSystemUiController()
        // Keyed on the controller, darkIcons and both bar colours, so a changed colour is applied.
        DisposableEffect(systemUiController, darkIcons, statusBarColor, navigationBarColor) {
            if (statusBarColor != null) {
                systemUiController.setStatusBarColor(
                    color = statusBarColor,
                    darkIcons = darkIcons
                )
            }

            if (navigationBarColor != null) {
                systemUiController.setNavigationBarColor(
                    color = navigationBarColor,
                    darkIcons = darkIcons
                )
            }

            // Nothing is restored on dispose, so the bars keep the last applied colours after this
            // leaves composition.
            onDispose {}
        }
    }


    Box(Modifier.fillMaxSize()) {

        // The request uses model both as its data and as its disk cache key, and fades the loaded
        // image in.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(model)
                .diskCacheKey(model)
                .crossfade(true)
                .build(),
            contentDescription = "background",
            imageLoader = imageLoader,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            error = error,
            fallback = fallback,
            onLoading = onLoading,
            onSuccess = onSuccess,
            onError = onError,
            alignment = Alignment.Center,
            contentScale = contentScale,
        )

        // Declared after the image so it draws on top. It receives the caller's modifier, so
        // padding or alignment there moves the content but not the background.
        Box(modifier) {
            content()
        }
    }
}

/**
 * Keeps the same layering and bar handling as the async variant, but with a painter that is
 * already available, so there are no loading or error states.
 */
@Composable
fun FullscreenImageBackground(
    modifier: Modifier = Modifier,
    statusBarColor: Color? = Color.Transparent,
    navigationBarColor: Color? = Color.Transparent,
    darkIcons: Boolean = !isSystemInDarkTheme(),
    painter: Painter,
    contentScale : ContentScale = ContentScale.Crop,
    content: @Composable BoxScope.() -> Unit = {},
) {
    if (statusBarColor != null || navigationBarColor != null) {
        val systemUiController = rememberSystemUiController()
        // Keyed on the controller, darkIcons and both bar colours, so a changed colour is applied.
        DisposableEffect(systemUiController, darkIcons, statusBarColor, navigationBarColor) {
            if (statusBarColor != null) {
                systemUiController.setStatusBarColor(
                    color = statusBarColor,
                    darkIcons = darkIcons
                )
            }

            if (navigationBarColor != null) {
                systemUiController.setNavigationBarColor(
                    color = navigationBarColor,
                    darkIcons = darkIcons
                )
            }

            onDispose {}
        }
    }

    Box(Modifier.fillMaxSize()) {
        // With the default ContentScale.Crop the painter is scaled to cover the whole screen and
        // the overflow is clipped, keeping its centre visible.
        Image(
            painter = painter,
            contentDescription = "background",
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            contentScale = contentScale,
        )

        Box(modifier) {
            content()
        }
    }
}

/**
 * Defaults the status bar to startColor and the navigation bar to endColor, so with a
 * top-to-bottom gradient each bar matches the gradient edge it touches. darkIcons defaults to true
 * in a light system theme.
 */
@Composable
fun FullscreenVerticalGradiantBackground(
    modifier: Modifier = Modifier,
    startColor: Color,
    endColor: Color,
    statusBarColor: Color? = startColor,
    navigationBarColor: Color? = endColor,
    darkIcons: Boolean = !isSystemInDarkTheme(),
    content: @Composable BoxScope.() -> Unit = {},
) {
    // The arguments after brush are positional, so they rely on FullscreenGradiantBackground
    // keeping the order statusBarColor, navigationBarColor, darkIcons, content.
    FullscreenGradiantBackground(
        modifier,
        brush = Brush.verticalGradient( colors = listOf(
            startColor,
            endColor
        )),
        statusBarColor,
        navigationBarColor,
        darkIcons,
        content
    )
}

/**
 * Fills the screen with any brush and layers content over it. Here the bar colours default to
 * transparent rather than to colours taken from the brush.
 */
@Composable
fun FullscreenGradiantBackground(
    modifier: Modifier = Modifier,
    brush: Brush ,
    statusBarColor: Color? = Color.Transparent,
    navigationBarColor: Color? = Color.Transparent,
    darkIcons: Boolean = !isSystemInDarkTheme(),
    content: @Composable BoxScope.() -> Unit = {},
) {
    if (statusBarColor != null || navigationBarColor != null) {
        val systemUiController = rememberSystemUiController()
        // Keyed on the controller, darkIcons and both bar colours, so a changed colour is applied.
        DisposableEffect(systemUiController, darkIcons, statusBarColor, navigationBarColor) {
            if (statusBarColor != null) {
                systemUiController.setStatusBarColor(
                    color = statusBarColor,
                    darkIcons = darkIcons
                )
            }

            if (navigationBarColor != null) {
                systemUiController.setNavigationBarColor(
                    color = navigationBarColor,
                    darkIcons = darkIcons
                )
            }

            onDispose {}
        }
    }

    Box(Modifier.fillMaxSize()) {
        // This unmodified full-size Box carries the brush, which keeps the caller's modifier off
        // the background layer.
        Box(Modifier
            .fillMaxSize()
            .background(brush))

        Box(modifier) {
            content()
        }
    }

}

/**
 * Keeps the same layering as the gradient variant, with a single colour in place of a brush.
 */
@Composable
fun SolidColorBackground(
    modifier: Modifier = Modifier,
    color: Color,
    statusBarColor: Color? = Color.Transparent,
    navigationBarColor: Color? = Color.Transparent,
    darkIcons: Boolean = !isSystemInDarkTheme(),
    content: @Composable BoxScope.() -> Unit = {},
) {
    if (statusBarColor != null || navigationBarColor != null) {
        val systemUiController = rememberSystemUiController()
        // Keyed on the controller, darkIcons and both bar colours, so a changed colour is applied.
        DisposableEffect(systemUiController, darkIcons, statusBarColor, navigationBarColor) {
            if (statusBarColor != null) {
                systemUiController.setStatusBarColor(
                    color = statusBarColor,
                    darkIcons = darkIcons
                )
            }

            if (navigationBarColor != null) {
                systemUiController.setNavigationBarColor(
                    color = navigationBarColor,
                    darkIcons = darkIcons
                )
            }

            onDispose {}
        }
    }

    Box(Modifier.fillMaxSize()) {
        Box(Modifier
            .fillMaxSize()
            .background(color))

        Box(modifier) {
            content()
        }
    }

}
