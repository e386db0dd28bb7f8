/*
 * Registers a factory in IUiTemplate.createIUiTemplate that builds a DefaultUiTemplate from the
 * lambdas in ComposableSingletonsCreateUiTemplate. The factory is set only once CreateUiTemplate
 * has composed. CustomCategoryImage checks in order: an image URL, then a Participant JSON payload
 * drawn as two coloured pennant halves, and otherwise draws nothing.
 */
package com.altazo.app.ui.template

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.altazo.app.ui.shapes.PennantBottomShape
import com.altazo.app.ui.shapes.PennantTopShape
import com.altazo.app_common.datamodel.category.Category
import com.altazo.common.compose.Utility
import com.altazo.sdk.Altazo
import com.altazo.sdk.responses.ParticipantResponse
import com.altazo.views.ui.category.defaults.DefaultCategoryImage
import com.altazo.views.ui.template.DefaultUiTemplate
import com.altazo.views.ui.template.IUiTemplate
import com.altazo.views.ui.template.templates.CategoryUiTemplate
import com.altazo.views.ui.template.templates.ContentCardUiTemplate

// Installs the app's category image and tournament card content into the shared UI template.
@Composable
public fun CreateUiTemplate() {
  // remember keeps one lambda across recompositions, so each recomposition reassigns the same
  // factory.
  IUiTemplate.createIUiTemplate = remember {
    {
      // The template is built only when the factory is invoked, not during composition.
      DefaultUiTemplate(
          categoryUiTemplate = {
            CategoryUiTemplate.generate(
                categoryImage =
                    ComposableSingletonsCreateUiTemplate.lambda1,
            )
          },
          contentCardUiTemplate = {
            ContentCardUiTemplate.generate(
                tournamentCardUI =
                    ComposableSingletonsCreateUiTemplate.lambda2,
                tournamentVotesCardUI =
                    ComposableSingletonsCreateUiTemplate.lambda3,
            )
          },
      )
    }
  }
}

@Composable
public fun CustomCategoryImage(modifier: Modifier, content: Category) {

  // A non-blank URL wins even when externalType is Participant.
  if (content.imageUrl.isNotBlank()) {
    DefaultCategoryImage(modifier = modifier, content = content)
  } else if (content.externalType == "Participant") {
    // Parses the external JSON into a ParticipantResponse using the SDK's shared Gson.
    val participant = Altazo.getInstance().gson.fromJson(
      content.external,
      ParticipantResponse::class.java
    )

    val color1 = Utility.parseColorString(participant.color1)
    val color2 = Utility.parseColorString(participant.color2)

    // Both boxes use weight 1f, so each gets half the height; a 100dp modifier gives two 50dp
    // halves.
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      // clip comes before background so the colour is painted only inside the pennant shape.
      Box(
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .clip(PennantTopShape())
            .background(color1))

      Box(
          modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .clip(PennantBottomShape())
            .background(color2))
    }
  } else {
    // ignore, don't need an image if there's no image or color
  }
}
