package com.altazo.app.di.teams

import dagger.Module

/**
 * Listed among the singleton component's modules; nothing in this tree asks for a binding of it, so it
 * provides none.
 */
@Module
object TeamsModule
