/*
 * Exposes a piece of input in both its formatted and raw forms.
 */
package com.altazo.utils;

public interface FormatText {

     String getFormattedInput();
     String getUnformattedInput();

}
