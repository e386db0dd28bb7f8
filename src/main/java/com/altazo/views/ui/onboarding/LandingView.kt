/*
 * Draws the onboarding landing screen: a swipeable carousel with a page indicator, then a guest
 * button, then a row holding a sign-up button and a login button, each of which navigates away.
 * LandingView wraps the content in AppCommonTheme3 and OnboardingBackground. LandingViewContent
 * takes every colour, shape, label and carousel item from the landing template supplied through
 * LocalThemeTemplate. OnboardingPagerContent draws one carousel page from a LandingPagerContent
 * entry. Every button sends the user on through the NavController.
 */
package com.altazo.views.ui.onboarding

import android.app.Application
import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.altazo.common.compose.navigation.navigateTo
import com.altazo.common.compose.ui.theme.AppCommonTheme3
import com.altazo.common.compose.ui.theme.IThemeTemplate
import com.altazo.common.compose.ui.theme.templates.views.onboarding.landing.datamodel.LandingPagerContent
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate
import com.altazo.common.compose.ui.view.onboarding.ContinueAsGuestButton
import com.altazo.common.compose.ui.view.onboarding.EntryMethod
import com.altazo.common.compose.ui.view.onboarding.OnboardingBackground
import com.altazo.views.navigation.Screen
import com.altazo.views.navigation.navgraph.afterToSTargetRoute

@OptIn(ExperimentalFoundationApi::class)
@Preview(showBackground = true)
@Composable
fun PreviewLandingView() {
    // Sets up just enough for the Android Studio preview to render the real LandingView.
    val context = LocalContext.current
    // Registers a supplier of the preview context's resources with IThemeTemplate before
    // LandingView is composed, so it is in place when the theme is set up.
    IThemeTemplate.setResources { context.resources }

    // The view model is built around a fresh Application instance, which is enough for a
    // design-time preview.
    val model = LandingViewModel(application = Application())

    // The preview gets a local NavController and an empty onBack lambda.
    val controller = rememberNavController()
    LandingView(controller, viewModel = model) {}
}

@SuppressLint("ResourceType")
@Composable
fun LandingView(
    navController: NavController,
    viewModel: LandingViewModel,
    onBack: () -> Unit
) {
    // Public entry composable: the shared theme and onboarding background surround the content,
    // and the controller and view model are passed down to it.
    AppCommonTheme3 {
        OnboardingBackground {
            LandingViewContent(modifier = Modifier, model = viewModel, controller = navController)
        }
    }
}

@Composable
private fun LandingViewContent(
    modifier : Modifier = Modifier,
    model: LandingViewModel,
    controller: NavController,
) {
    // The landing template from the composition local supplies every style value and all carousel
    // items used below.
    val template = LocalThemeTemplate.current

    val theme = template.landingThemeTemplate()
    Column(modifier = modifier
        .fillMaxSize()
        .background(theme.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
    {
        // weight(1f) lets the carousel column take all the height left after the guest section and
        // the button row are measured, which keeps those two at the bottom of the screen.
        Column(modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally)
        {

            // pageCount is a lambda, so the pager reads carouselItems.size when it needs it; an
            // empty list gives zero pages.
            val pagerState = rememberPagerState(pageCount = { theme.carouselItems.size })
            HorizontalPager(state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(0.dp)) { tabIndex ->
                val contentInfo: LandingPagerContent? = theme.carouselItems.getOrNull(tabIndex)
                // getOrNull turns an index outside carouselItems into null, and that page is then
                // left blank instead of throwing.
                if (contentInfo != null) {
                    OnboardingPagerContent(contentInfo.modifier,
                        contentInfo.imagePainter,
                        contentInfo.contentDescription,
                        contentInfo.title,
                        contentInfo.subtitle)
                }
            }

            // Uses the same pager state and item count as the pager, so the highlighted dot
            // follows the current page.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = theme.carouselItems.size,
                modifier = Modifier.padding(vertical = 15.dp),
                activeColor = theme.carouselIndicatorActiveColor,
                inactiveColor = theme.carouselIndicatorInactiveColor,
                spacing = 15.dp
            )
        }

        Column(modifier = Modifier.padding(vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start)
        {
            // A guest goes to the ToS route built with false and EntryMethod.GUEST.
            ContinueAsGuestButton(
                alpha = theme.guestButtonColorAlpha,
                onClick = {
                    controller.navigateTo(
                        route = Screen.ToS.createRoute(false, EntryMethod.GUEST)
                    )
                }
            )
        }
        

        // A transparent Surface adds 5dp of padding around the button row without painting a
        // background.
        Surface(modifier = Modifier.padding(horizontal = 5.dp, vertical = 5.dp),
            color =  Color.Transparent
        ) {

            Row(modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {

                // Sign-up goes to the ToS route with false and EntryMethod.MIXED. Both buttons
                // have weight(1f), so they split the row width equally. The four positional
                // colours are container, content, disabled container and disabled content; the
                // disabled text is the normal text colour at 40% alpha.
                Button(onClick = {
                    controller.navigateTo(Screen.ToS.createRoute(false, EntryMethod.MIXED))
                },
                    modifier = Modifier.weight(1f),
                    shape = theme.signUpButtonShape,
                    colors = ButtonDefaults.outlinedButtonColors(
                        theme.signUpButtonColor,
                        theme.signUpButtonTextColor,
                        LocalThemeTemplate.current.genericsTemplate().inactiveButton,
                        theme.signUpButtonTextColor.copy(alpha = 0.4f)
                    ),
                    contentPadding = PaddingValues(vertical=20.dp)
                ) {
                    // The label comes from the template and is not a string resource.
                    Text( text = theme.signUpButtonText,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                // Login does not build the ToS route; it navigates directly to whatever
                // afterToSTargetRoute returns for true and EntryMethod.MIXED.
                Button(onClick = {
                    controller.navigateTo(
                        route = afterToSTargetRoute(true, EntryMethod.MIXED)
                    )
                },
                    modifier = Modifier
                        .weight(1f)
                        .padding(0.dp),
                    shape = theme.loginButtonShape,
                    colors = ButtonDefaults.outlinedButtonColors(
                        theme.loginButtonColor,
                        theme.loginButtonTextColor,
                        LocalThemeTemplate.current.genericsTemplate().inactiveButton,
                        theme.loginButtonTextColor.copy(alpha = 0.4f)
                    ),
                    contentPadding = PaddingValues(vertical=20.dp)
                ) {
                    Text( text = theme.loginButtonText,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
    }
}

/**
 * Lays out one carousel page, centred horizontally: an image, then an optional title, then an
 * optional subtitle.
 */
@Composable
private fun OnboardingPagerContent(modifier: Modifier = Modifier,
                                   imagePainter: Painter,
                                   contentDescription: String = "",
                                   title: String,
                                   subtitle: String) {
    Column(modifier = modifier
        .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center)
    {
        // weight(1f) gives the image the height left after the texts. FillWidth scales it to the
        // page width, and TopCenter anchors it at the top.
        Image(painter = imagePainter,
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(0.dp),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
        // An empty title is skipped entirely, so it takes no vertical space and the image gets
        // more height.
        if (title.isNotEmpty()) {
            Text(text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )
        }

        // The subtitle follows the same empty-string rule as the title.
        if (subtitle.isNotEmpty()) {
            // The subtitle is only 75% of the page width; the column's CenterHorizontally
            // alignment centres that narrower block, so long text wraps within a margin on each
            // side.
            Text(text = subtitle,
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .padding(0.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
