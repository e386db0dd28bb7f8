/*
 * Draws a greeting banner: a background image with a row on top holding a leading icon, the
 * greeting text and a trailing icon. The background comes from a remote URL, taken from the view
 * model or else the theme, or failing that from a theme painter. Each background writes its
 * laid-out height, in dp, back into viewModel.containerBackgroundHeight, and the outer box reads
 * that same property as its height. Every click handler receives the view model, and is active
 * only when its action is non-null.
 */
package com.altazo.views.ui.widget.usergreeting

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.shared.usergreeting.UserGreetingWidgetTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun Preview(
  modifier: Modifier = Modifier
) {
  val ctx = LocalContext.current
  // The resource provider is passed as a lambda over the preview context, and it is set before
  // AppCommonTheme3 is composed.
  IThemeTemplate.setResources { ctx.resources }

  AppCommonTheme3 {
  }
}



@Composable
fun UserGreetingWidget(
  modifier: Modifier,
  viewTheme: UserGreetingWidgetTemplate,
  viewModel: IUserGreetingWidgetViewModel,
) {

  val density = LocalDensity.current

  // A view-model URL takes precedence over the theme URL. When both are null, the theme painter
  // branch below is used.
  val containerBackgroundUrl = viewModel.containerBackgroundUrl ?: viewTheme.containerImageUrl

  // The height is whatever the background last wrote into containerBackgroundHeight, so the
  // container follows the rendered height of its background image.
  val clippedModifier = modifier
    .height(viewModel.containerBackgroundHeight)
    .clip(viewTheme.containerShape)

  // The border is added only when the theme supplies a stroke, and it is drawn in the same shape
  // used for clipping.
  val containerModifier = clippedModifier
    .then(
      if (viewTheme.borderStroke != null) {
        clippedModifier.border(
          viewTheme.borderStroke!!,
          viewTheme.containerShape
        )
      } else Modifier
    )
    .clickable(enabled = viewModel.containerClickAction != null,
      onClick = {
        viewModel.containerClickAction?.invoke(viewModel)
      })

  Box(
    containerModifier,
    contentAlignment = Alignment.Center
  ) {

    if (containerBackgroundUrl != null) {
      // The ratio starts at 5 (width five times the height) until the image loads. Keying on the
      // URL resets it to 5 whenever the URL changes.
      val aspectRatio = remember(containerBackgroundUrl) { mutableFloatStateOf(5f) }

      val context = LocalContext.current

      val request = ImageRequest.Builder(context)
        .data(containerBackgroundUrl)
        .crossfade(true)
        .build()

      // With full width and a fixed ratio, the height is width / ratio. For example, 360dp wide at
      // ratio 2 gives 180dp. That pixel height is converted to dp with the current density and
      // stored in the view model.
      val imageModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(aspectRatio.value)
        .align(Alignment.Center)
        .onGloballyPositioned { coordinates ->
          with(density) { viewModel.containerBackgroundHeight = coordinates.size.height.toDp() }
        }

      // Once loaded, adopt the image's own aspect ratio
      val onState: (AsyncImagePainter.State) -> Unit = remember(aspectRatio) {
        { state ->
          if (state is AsyncImagePainter.State.Success) {
            // For example, an 800x400 intrinsic size gives a ratio of 2. The new value replaces
            // the initial 5 and re-lays out the image at its true proportions.
            state.painter.intrinsicSize
              .let { size ->
                aspectRatio.value = size.width / size.height
              }
          }
        }
      }
      // ContentScale.Fit keeps the whole image visible inside the box sized by the ratio.
      AsyncImage(
        model = request,
        contentDescription = "Background Image",
        modifier = imageModifier,
        onState = onState,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit
      )

    } else {
      // The ratio is fixed from the painter's intrinsic size. When there is no painter either, no
      // background is drawn and the height stays at the value the view model already holds.
      val containerPainter = viewTheme.containerPainter
      if (containerPainter != null) Image(
        painter = containerPainter,
        contentDescription = "Background Image",
        modifier = Modifier
          .fillMaxWidth()
          .aspectRatio(containerPainter.intrinsicSize.width / containerPainter.intrinsicSize.height)
          .onGloballyPositioned { coordinates ->
            with(density) { viewModel.containerBackgroundHeight = coordinates.size.height.toDp() }
          },
        contentScale = ContentScale.Fit
      )
    }

    // Box stacks its children, so this row is drawn over the background. The 10dp padding keeps
    // the content off the clipped edge.
    Row(
      Modifier
        .padding(10.dp)
        .fillMaxSize(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      LeadingIcon(
        Modifier,
        viewTheme,
        viewModel
      )
      Spacer(Modifier.width(10.dp))
      // Weight 1 gives the greeting all the width left between the two icons, which keep their own
      // sizes.
      Greeting(
        Modifier.weight(1f),
        viewTheme,
        viewModel
      )
      Spacer(Modifier.width(10.dp))
      TrailingIcon(
        Modifier,
        viewTheme,
        viewModel
      )
    }

  }
}


/**
 * A URL from the model beats the template painter. With neither, only the empty Box is emitted.
 */
@Composable
private fun LeadingIcon(
  modifier: Modifier,
  template: UserGreetingWidgetTemplate,
  model: IUserGreetingWidgetViewModel,
) {

  Box(
    modifier,
    contentAlignment = Alignment.TopStart
  ) {
    with(model) {

      // The clickable is applied before size and clip. The non-null assertion runs only when the
      // click is enabled, which requires a non-null action.
      val clickModifier = Modifier
        .clickable(enabled = leadingIconClickAction != null, onClick = {
          leadingIconClickAction!!.invoke(
            model
          )
        })
        .size(template.leadingIconSize)
        .clip(template.leadingIconShape)

      val leadingIconPainter = template.leadingIconPainter

      if (leadingIconUrl != null) {
        val context = LocalContext.current

        val request = ImageRequest.Builder(context)
          .data(leadingIconUrl)
          .crossfade(true)
          .build()

        // The same theme profile image serves as placeholder, error and fallback, so the slot
        // always shows that image until the remote icon arrives.
        val errorImage = LocalThemeTemplate.current.genericsTemplate().profileImage
        val fallbackImage = LocalThemeTemplate.current.genericsTemplate().profileImage
        val placeholderImage = LocalThemeTemplate.current.genericsTemplate().profileImage

        AsyncImage(
          model = request,
          contentDescription = "Leading Icon",
          modifier = clickModifier,
          placeholder = placeholderImage,
          error = errorImage,
          fallback = fallbackImage,
          alignment = Alignment.Center,
          contentScale = ContentScale.FillHeight
        )

      } else if (leadingIconPainter != null) {
        // A tint is applied only when the template supplies a color. Icons loaded from a URL are
        // never tinted.
        Image(
          painter = leadingIconPainter,
          contentDescription = "Leading Icon",
          modifier = clickModifier,
          contentScale = ContentScale.FillHeight,
          colorFilter = template.leadingIconTintColor?.let { ColorFilter.tint(it) }
        )

      }
    }
  }
}

@Composable
private fun Greeting(
  modifier: Modifier,
  template: UserGreetingWidgetTemplate,
  model: IUserGreetingWidgetViewModel,
) {

  Box(
    modifier,
    contentAlignment = Alignment.TopStart
  ) {
    with(model) {
      // The template format receives the user name as its argument, and a null name becomes an
      // empty string. For example, "Hello, %s" with "Ana" gives "Hello, Ana". String.format uses
      // the default locale.
      Text(
        text = String.format(template.greetingTextFormat, userName ?: ""),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        maxLines = template.greetingTextMaxLines,
        style = template.greetingTextStyle
      )
    }
  }
}

/**
 * Resolves the icon the same way as LeadingIcon, but sets no size, so the icon is measured by its
 * own content.
 */
@Composable
private fun TrailingIcon(
  modifier: Modifier,
  template: UserGreetingWidgetTemplate,
  model: IUserGreetingWidgetViewModel,
) {

  Box(
    modifier,
    contentAlignment = Alignment.TopStart
  ) {
    with(model) {

      // Without a size modifier, the clickable and clipped area matches the measured image rather
      // than a template size.
      val clickModifier = Modifier
        .clickable(enabled = trailingIconClickAction != null, onClick = {
          trailingIconClickAction!!.invoke(
            model
          )
        })
        .clip(template.trailingIconShape)

      val trailingIconPainter = template.trailingIconPainter

      if (trailingIconUrl != null) {
        val context = LocalContext.current

        val request = ImageRequest.Builder(context)
          .data(trailingIconUrl)
          .crossfade(true)
          .build()

        val errorImage = LocalThemeTemplate.current.genericsTemplate().profileImage
        val fallbackImage = LocalThemeTemplate.current.genericsTemplate().profileImage
        val placeholderImage = LocalThemeTemplate.current.genericsTemplate().profileImage

        AsyncImage(
          model = request,
          contentDescription = "Trailing Icon",
          modifier = clickModifier,
          placeholder = placeholderImage,
          error = errorImage,
          fallback = fallbackImage,
          alignment = Alignment.Center,
          contentScale = ContentScale.FillHeight
        )

      } else if (trailingIconPainter != null) {
        Image(
          painter = trailingIconPainter,
          contentDescription = "Trailing Icon",
          modifier = clickModifier,
          contentScale = ContentScale.FillHeight,
          colorFilter = template.trailingIconTintColor?.let { ColorFilter.tint(it) }
        )
      }

    }
  }
}
