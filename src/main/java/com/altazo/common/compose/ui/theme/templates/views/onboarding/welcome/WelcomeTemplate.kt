/*
 * Describes the welcome and onboarding screen's look and content as one set of read-only values:
 * colours, texts, a background shape and flags that show or hide each sign-in option. The
 * companion's composable generate builds an anonymous implementation from named parameters. Their
 * defaults come from the theme's generics template through LocalThemeTemplateInternal and from
 * string resources, so generate can only be called during composition. A second group of nullable
 * parameters, under the names the onboarding settings use, replaces matching values whenever it is
 * non-null. Every property is a val set once when the object is built, so a changed theme or
 * setting needs a new generate call.
 */
package com.altazo.common.compose.ui.theme.templates.views.onboarding.welcome

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource

import com.altazo.common.compose.R
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * Contract that screen code reads from; any implementation must supply every value, and generate
 * is one way to get a complete set.
 */
interface WelcomeTemplate {

    /**
     * Default to a transparent container with the theme's generic text colour on top; no alias
     * parameter touches these.
     */
    val appBarContainerColor: Color
    val appBarContentColor: Color

    /**
     * Texts and colours for the list of existing accounts; the texts default to string resources
     * resolved at generate time, not when the list is shown.
     */
    val associatedListDescription: String
    val associatedListDoneButtonColor: Color
    val associatedListDoneButtonText: String
    val associatedListDoneButtonTextColor: Color
    val associatedListTitle: String

    /**
     * Guest button colours have no alias, although whether the button shows can be set through
     * useGuestUser.
     */
    val continueAsGuestBorderColor: Color
    val continueAsGuestButtonColor: Color
    val continueAsGuestButtonTextColor: Color
    val forgotPasswordTextColor: Color

    /**
     * Only the unfocused colour can be replaced by the bgColorInput alias; the focused one always
     * comes from its own parameter, by default the theme's tinted background.
     */
    val inputSectionFocusedBackgroundColor: Color
    val inputSectionUnfocusedBackgroundColor: Color

    /**
     * All three login colours can be replaced by the loginBtn aliases; the texts below cannot.
     */
    val loginButtonBorderColor: Color
    val loginButtonColor: Color
    val loginButtonContentColor: Color
    val loginButtonText: String
    val signupButtonText: String
    /**
     * In generate, showTitle, showFacebookButton and showOAuth default to false and the other
     * flags here to true. useGuestUser, useFacebook, useForgotPasswordEmail, useEmail, useMobile,
     * useOAuth and useRegister each override one flag. showTitle and showLoginSignupButton have no
     * alias.
     */
    val showTitle: Boolean
    val showGuestButton: Boolean
    val showFacebookButton: Boolean
    val showForgotPassword: Boolean
    val showEmailEntry: Boolean
    val showSmsEntry: Boolean
    val showOAuth: Boolean
    /**
     * Replaced by labelOAuth when that is non-null.
     */
    val oAuthText: String
    val showLoginSignupButton: Boolean
    /**
     * Driven by the useRegister alias, while showLoginSignupButton, despite the similar name, only
     * takes its own parameter.
     */
    val showLoginSignupToggle: Boolean

    /**
     * Colours of the button that switches between login and sign-up; the registerBtn aliases
     * replace them.
     */
    val switchModeButtonBorderColor: Color
    val switchModeButtonColor: Color
    val switchModeButtonContentColor: Color

    /**
     * Same primary-button defaults as the login button, but with no alias, so an aliased login
     * colour leaves these unchanged.
     */
    val verifyButtonBorderColor: Color
    val verifyButtonColor: Color
    val verifyButtonContentColor: Color
    /**
     * Replaced by the bgColor alias; shape and content colour are not.
     */
    val viewBackgroundColor: Color
    val viewBackgroundShape: Shape
    val viewBackgroundContentColor: Color

    /**
     * The title and error text colours, the backgrounds behind the break line, the border, the title
     * and the subtitle, and whether the email/mobile entry box is shown.
     */
    val titleFontColor: Color
    val errorTextColor: Color
    val breakBackColor: Color
    val borderBackColor: Color
    val titleBackColor: Color
    val subtitleBackColor: Color
    /**
     * Kept apart from showEmailEntry and showSmsEntry; it has no alias and defaults to true.
     */
    val showEmailMobileBox: Boolean

    companion object {
        /**
         * Default expressions read LocalThemeTemplateInternal.current and stringResource, so they
         * run only during composition, and only for parameters the caller leaves out. For each
         * aliased member the alias wins when non-null. For example, loginBtnBgColor = Color.Red
         * with loginButtonColorValue = Color.Blue yields a red loginButtonColor, while a null
         * loginBtnBgColor yields blue. Because the fallback triggers only on null, useEmail =
         * false hides email entry even though showEmailEntryValue defaults to true.
         */
        @Composable
        fun generate(
            appBarContainerColorValue: Color = Color.Transparent,
            appBarContentColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            associatedListTitleValue: String = stringResource(R.string.select_existing_account),
            associatedListDescriptionValue: String = stringResource(R.string.please_choose_an_account),
            associatedListDoneButtonColorValue: Color = Color.Transparent,
            associatedListDoneButtonTextColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            associatedListDoneButtonTextValue: String = stringResource(R.string.done),
            continueAsGuestButtonColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().tertiaryButton,
            continueAsGuestBorderColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().tertiaryButton,
            continueAsGuestButtonTextColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            forgotPasswordTextColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            loginButtonBorderColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            loginButtonColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            loginButtonContentColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            loginButtonTextValue: String = stringResource(R.string.log_in),
            signupButtonTextValue: String = stringResource(R.string.sign_up),
            showTitleValue: Boolean = false,
            showGuestButtonValue: Boolean = true,
            showFacebookButtonValue: Boolean = false,
            showForgotPasswordValue: Boolean = true,
            showEmailEntryValue: Boolean = true,
            showSmsEntryValue: Boolean = true,
            showOAuthValue: Boolean = false,
            oAuthTextValue: String = stringResource(R.string.login_with_oauth),
            showLoginSignupButtonValue: Boolean = true,
            showLoginSignupToggleValue: Boolean = true,
            switchModeButtonBorderColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            switchModeButtonColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().secondaryButton,
            switchModeButtonContentColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            verifyButtonBorderColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            verifyButtonColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().primaryButton,
            verifyButtonContentColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            viewBackgroundColorValue: Color = Color.Transparent,
            viewBackgroundContentColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            viewBackgroundShapeValue: Shape = RectangleShape,
            inputSectionFocusedBackgroundColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().tintedBackground,
            inputSectionUnfocusedBackgroundColorValue: Color = Color.Transparent,
            titleFontColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            errorTextColor: Color = LocalThemeTemplateInternal.current.genericsTemplate().text,
            breakBackColor: Color = Color.Transparent,
            borderBackColor: Color = Color.Transparent,
            titleBackColor: Color = Color.Transparent,
            subtitleBackColor: Color = Color.Transparent,
            showEmailMobileBox: Boolean = true,
            // Callers of the onboarding settings also give the members under these names; a value
            // given here wins over the one above.
            loginBtnBgColor: Color? = null,
            loginBtnBorder: Color? = null,
            loginBtnTextColor: Color? = null,
            registerBtnBgColor: Color? = null,
            registerBtnBorder: Color? = null,
            registerBtnTextColor: Color? = null,
            useOAuth: Boolean? = null,
            labelOAuth: String? = null,
            bgColor: Color? = null,
            bgColorInput: Color? = null,
            useEmail: Boolean? = null,
            useMobile: Boolean? = null,
            useRegister: Boolean? = null,
            useGuestUser: Boolean? = null,
            useFacebook: Boolean? = null,
            useForgotPasswordEmail: Boolean? = null,
        ): WelcomeTemplate {
            // Each call builds a new object whose values are fixed at this point. Later changes to
            // the theme reach the screen only through another generate call.
            return object : WelcomeTemplate {
                override val appBarContainerColor: Color = appBarContainerColorValue
                override val appBarContentColor: Color = appBarContentColorValue

                override val associatedListDescription: String = associatedListDescriptionValue
                override val associatedListDoneButtonColor: Color = associatedListDoneButtonColorValue
                override val associatedListDoneButtonTextColor: Color = associatedListDoneButtonTextColorValue
                override val associatedListDoneButtonText: String = associatedListDoneButtonTextValue
                override val associatedListTitle: String = associatedListTitleValue

                override val continueAsGuestButtonColor: Color = continueAsGuestButtonColorValue
                override val continueAsGuestBorderColor: Color = continueAsGuestBorderColorValue
                override val continueAsGuestButtonTextColor: Color = continueAsGuestButtonTextColorValue
                override val forgotPasswordTextColor: Color = forgotPasswordTextColorValue

                /**
                 * Alias first, named parameter second; the same ?: pattern holds for every aliased
                 * line below.
                 */
                override val loginButtonBorderColor: Color = loginBtnBorder ?: loginButtonBorderColorValue
                override val loginButtonColor: Color = loginBtnBgColor ?: loginButtonColorValue
                override val loginButtonContentColor: Color = loginBtnTextColor ?: loginButtonContentColorValue
                override val loginButtonText: String = loginButtonTextValue
                override val signupButtonText: String = signupButtonTextValue
                override val showTitle: Boolean = showTitleValue
                /**
                 * A false alias still wins here, since ?: falls back only on null, so useGuestUser
                 * = false hides the guest button even though showGuestButtonValue defaults to
                 * true.
                 */
                override val showGuestButton: Boolean = useGuestUser ?: showGuestButtonValue
                override val showFacebookButton: Boolean = useFacebook ?: showFacebookButtonValue
                override val showForgotPassword: Boolean = useForgotPasswordEmail ?: showForgotPasswordValue
                override val showEmailEntry: Boolean = useEmail ?: showEmailEntryValue
                /**
                 * useMobile maps to the SMS entry flag, not to showEmailMobileBox.
                 */
                override val showSmsEntry: Boolean = useMobile ?: showSmsEntryValue
                override val showOAuth: Boolean = useOAuth ?: showOAuthValue
                override val oAuthText: String = labelOAuth ?: oAuthTextValue
                override val showLoginSignupButton: Boolean = showLoginSignupButtonValue
                /**
                 * useRegister sets the toggle only, leaving showLoginSignupButton as given.
                 */
                override val showLoginSignupToggle: Boolean = useRegister ?: showLoginSignupToggleValue

                /**
                 * The registerBtn aliases map to the switch-mode button's colours.
                 */
                override val switchModeButtonBorderColor: Color = registerBtnBorder ?: switchModeButtonBorderColorValue
                override val switchModeButtonColor: Color = registerBtnBgColor ?: switchModeButtonColorValue
                override val switchModeButtonContentColor: Color = registerBtnTextColor ?: switchModeButtonContentColorValue

                override val verifyButtonBorderColor: Color = verifyButtonBorderColorValue
                override val verifyButtonColor: Color = verifyButtonColorValue
                override val verifyButtonContentColor: Color = verifyButtonContentColorValue

                override val inputSectionFocusedBackgroundColor: Color = inputSectionFocusedBackgroundColorValue
                /**
                 * bgColorInput replaces only the unfocused input background; focus still changes
                 * it to the focused colour.
                 */
                override val inputSectionUnfocusedBackgroundColor: Color = bgColorInput ?: inputSectionUnfocusedBackgroundColorValue
                /**
                 * bgColor sets the screen background colour, while viewBackgroundShape stays at
                 * its parameter, RectangleShape by default.
                 */
                override val viewBackgroundColor: Color = bgColor ?: viewBackgroundColorValue
                override val viewBackgroundShape: Shape = viewBackgroundShapeValue
                override val viewBackgroundContentColor: Color = viewBackgroundContentColorValue
                /**
                 * These seven members have no Value suffix or alias; each takes the argument of
                 * the same name directly.
                 */
                override val titleFontColor: Color = titleFontColor
                override val errorTextColor: Color = errorTextColor
                override val breakBackColor: Color = breakBackColor
                override val borderBackColor: Color = borderBackColor
                override val titleBackColor: Color = titleBackColor
                override val subtitleBackColor: Color = subtitleBackColor
                override val showEmailMobileBox: Boolean = showEmailMobileBox
            }
        }
    }
}
