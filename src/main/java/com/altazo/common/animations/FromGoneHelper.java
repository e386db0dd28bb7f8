package com.altazo.common.animations;

import android.view.View;

import com.altazo.common.help.WidgetHelp;

/**
 * Helps measure views that become visible when their previous state is not VISIBLE.
 * 
 */
public class FromGoneHelper {

	/**
	 * Helper method. Registers a one-shot global layout listener and makes the view visible,
	 * so the listener is notified once the view has been laid out.
	 * 
	 * NOTE: this method will set the visibility to VISIBLE when a listener is given.
	 * 
	 * @param view the view to show.
	 * @param listener the OnGlobalLayoutListener listener.
	 */
	public static void setOnLayoutListener(View view, WidgetHelp.OnGlobalLayoutListener listener)
	{
		if (view != null && view.getVisibility() != View.VISIBLE && listener != null)
		{
			WidgetHelp.addOnGlobalLayoutListener(view, true, listener);
			view.setVisibility(View.VISIBLE);
		}
	}

}
