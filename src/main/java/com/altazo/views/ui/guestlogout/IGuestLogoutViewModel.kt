/*
 * Gives the guest logout screen the ILogoutable contract without adding members.
 */
package com.altazo.views.ui.guestlogout

import com.altazo.views.ui.view_model.interfaces.ILogoutable

interface IGuestLogoutViewModel : ILogoutable
