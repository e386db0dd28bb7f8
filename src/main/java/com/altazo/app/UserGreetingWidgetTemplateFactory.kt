/*
 * Builds the user greeting widget template: a circular background image over a transparent brush,
 * the profile image from the current theme template's generics, and greeting text styled as white
 * titleMedium. Resources, typography and the composition local are all read during composition, so
 * invoke must run there.
 */
package com.altazo.app

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.templates.shared.usergreeting.UserGreetingWidgetTemplate
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplate

internal object UserGreetingWidgetTemplateFactory : @Composable () -> UserGreetingWidgetTemplate {
    @Composable
    override fun invoke(): UserGreetingWidgetTemplate {
        // Both diameters are square DpSize values, 45 dp for the background image and 80 dp for
        // the empty-state circle; userGreetingText is the unformatted format string from
        // resources.
        return UserGreetingWidgetTemplate.generate(
            backgroundContainerBrush = Color.Transparent,
            backgroundPainter = painterResource(id = R.drawable.img_user_greeting_widget_background),
            backgroundShape = CircleShape,
            profileImage = LocalThemeTemplate.current.genericsTemplate().profileImage,
            backgroundImageDiameter = DpSize(45.dp, 45.dp),
            userGreetingText = stringResource(id = R.string.user_greeting_format),
            userGreetingStyle = MaterialTheme.typography.titleMedium.copy(color = Color.White),
            userGreetingAdditionalLines = 3,
            emptyStateCircleShape = CircleShape,
            emptyStateCircleDiameter = DpSize(80.dp, 80.dp)
        )
    }
}
