package com.altazo.views.ui.onboarding

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.repository.user.AccountRepository

import javax.inject.Inject

/**
 * Injectable concrete view model; all behaviour comes from BaseWelcomeViewModel.
 */
class WelcomeViewModel @Inject constructor(
    accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle
) : BaseWelcomeViewModel(accountRepository, savedStateHandle)
