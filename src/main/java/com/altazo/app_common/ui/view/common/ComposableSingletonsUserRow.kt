/*
 * Keeps composable lambdas as fields of one object, so each is built once and reused wherever it
 * is referenced. lambda_3 lays out a full-width column with a UserRow and a UserRowHorizontal,
 * both filled with the same fixed sample values. It passes lambda_1 as UserRow's content and
 * lambda_2 as UserRowHorizontal's requestToJoin slot. lambda_2 draws an accept button and a reject
 * button side by side, and all the other lambdas draw nothing.
 */
package com.altazo.app_common.ui.view.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.altazo.app_common.R
import com.altazo.app_common.ui.GenericPillButtonWithText

internal object `ComposableSingletons$UserRowKt` {

	internal val lambda_5: @Composable () -> Unit = {}

	internal val lambda_6: @Composable () -> Unit = {}

	internal val lambda_7: @Composable () -> Unit = {}

	internal val lambda_8: @Composable () -> Unit = {}

	internal val lambda_1: @Composable () -> Unit = {}

	internal val lambda_2: @Composable () -> Unit = {
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceEvenly,
			verticalAlignment = Alignment.Top
		) {
			// Both buttons take weight 1f, so they split the row width equally. The mirrored
			// padding leaves 5 dp at each outer edge and a 20 dp gap between the buttons (10 end
			// plus 10 start).
			GenericPillButtonWithText(
				modifier = Modifier
					.weight(1f)
					.padding(start = 5.dp, top = 10.dp, end = 10.dp),
				text = stringResource(R.string.accept),
				backgroundColor = Color.Green,

				)
			GenericPillButtonWithText(
				modifier = Modifier
					.weight(1f)
					.padding(start = 10.dp, top = 10.dp, end = 5.dp),
				text = stringResource(R.string.reject),
				backgroundColor = Color.Red,

				)
		}
	}

	internal val lambda_3: @Composable () -> Unit = {
		Column(
			modifier = Modifier
				.fillMaxWidth(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Both rows get empty click and navigation callbacks, so tapping them does nothing
			// here.
			UserRow(
				userId = -1,
				photoUrl = "https://cdn.example/media/2013/11/27/2310312-thumb148.png",
				userName = "Shazaam!",
				userHandle = "@shazaam",
				onClick = {},
				content = lambda_1
			)
			UserRowHorizontal(
				userId = -1,
				image = "https://cdn.example/media/2013/11/27/2310312-thumb148.png",
				name = "Shazaam!",
				caption = "@shazaam",
				navigateToProfile = {},
				requestToJoin = lambda_2
			)
		}
	}

	internal val lambda_4: @Composable () -> Unit = {}
}
