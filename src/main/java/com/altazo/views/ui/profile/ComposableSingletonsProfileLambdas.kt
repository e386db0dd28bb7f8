package com.altazo.views.ui.profile

import androidx.compose.runtime.Composer
import com.altazo.views.ui.profile.interfaces.IProfileTabInfoProvider

/**
 * The bodies of the two shared empty lambdas of `ComposableSingletons$Profile__Kt`: the default
 * tab content (given the tab provider and the view model) and the default text slot draw nothing.
 */
internal object ComposableSingletonsProfile1 :
    Function4<IProfileTabInfoProvider, BaseProfileViewModel, Composer, Int, Unit> {
    override fun invoke(p1: IProfileTabInfoProvider, p2: BaseProfileViewModel, composer: Composer, changed: Int) {}
}

internal object ComposableSingletonsProfile2 : Function3<String, Composer, Int, Unit> {
    override fun invoke(p1: String, composer: Composer, changed: Int) {}
}
