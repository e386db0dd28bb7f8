/*
 * Forwards an animation's end to one callback, and by default its cancellation too; a cancelled
 * Animator also reports its end afterwards, so a flag swallows that second call and the callback
 * runs once.
 */
package com.altazo.common.animations;

import android.animation.Animator;

public class EndListener implements Animator.AnimatorListener {

	public interface OnAnimationEndListener
	{
		public void onAnimationEnd(final Animator animator);
	}
	
	private OnAnimationEndListener listener;
	private boolean callOnCancel = true;
	/**
	 * Set when a cancel was forwarded; the next end call clears it and returns without calling the
	 * listener.
	 */
	private boolean endReportedOnCancel = false;
	
	public EndListener(OnAnimationEndListener listener) {
		super();
		
		this.listener = listener;
	}
	
	public EndListener(OnAnimationEndListener listener, boolean callOnCancel) {
		super();
		
		this.listener = listener;
		this.callOnCancel = callOnCancel;
	}
	
	@Override
	public void onAnimationCancel(Animator animator) {
		if (callOnCancel && this.listener != null)
		{
			endReportedOnCancel = true;
			this.listener.onAnimationEnd(animator);
		}
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		if (endReportedOnCancel)
		{
			endReportedOnCancel = false;
			return;
		}
		if (this.listener != null)
		{
			this.listener.onAnimationEnd(animator);
		}
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}

}
