/*
 * Shows a confirmation message with up to three buttons and reports the user's choice to one
 * registered listener. The factory methods put the texts and a caller id into the arguments
 * bundle. onCreate reads them back into fields, and onCreateDialog inflates and binds the layout,
 * hides each part whose text is null or empty, and wires the buttons. Each button press, cancel
 * and dismiss calls mListener with the id, a ResponseType and this fragment. The dialog window
 * stays unfocusable until it is shown, and it copies the activity's system UI visibility so it
 * does not change it.
 */
package com.altazo.common.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.DialogTitle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altazo.common.R;
import com.altazo.common.R2;
import com.altazo.common.app.SupportAppDialogFragment;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.WidgetHelp;

/**
 * Defines a {@link androidx.fragment.app.DialogFragment} that displays a confirmation-type dialog containing {@link String}
 * content, and an interface that is implemented by containers of this Fragment.
 *
 */
public class ConfirmationDialogFragment extends SupportAppDialogFragment
{
	/**
	 * Argument key for the caller's id, which comes back in every callback so one listener can
	 * tell several dialogs apart.
	 */
	public static final String ID = "id";

	/**
	 * The system re-creates fragments through this no-argument constructor, so only what is in the
	 * arguments bundle survives re-creation.
	 */
	public ConfirmationDialogFragment(){
		super();
		TAG = ConfirmationDialogFragment.class.getSimpleName();
	}

	/**
	 * Argument keys written by newInstance and read back in onCreate.
	 */
	public static final String DIALOG_TITLE = "DialogTitle";
	public static final String DIALOG_CONFIRMATION_STRING = "DialogConfirmationString";
	public static final String DIALOG_NEGATIVE_STRING = "DialogNegativeString";
	public static final String DIALOG_POSITIVE_STRING = "DialogPositiveString";
	public static final String DIALOG_NEUTRAL_STRING = "DialogNeutralString";

	/**
	 * Bound by ButterKnife in onCreateDialog and null before then; the layout holds both a
	 * horizontal and a vertical button set, and only one set is shown.
	 */
	@BindView(R2.id.topPanel)
	LinearLayout topPanel;
	@BindView(R2.id.titleDivider)
	ImageView titleDivider;
	@BindView(R2.id.leftSpacer)
	LinearLayout leftSpacer;
	@BindView(R2.id.topSpacer)
	LinearLayout topSpacer;
	@BindView(R2.id.titleTemplate)
	LinearLayout titleTemplate;
	@BindView(R2.id.alertTitle)
	DialogTitle alertTitle;
	@BindView(R2.id.scrollView)
	ScrollView scrollView;
	@BindView(R2.id.customPanel)
	FrameLayout customPanel;
	@BindView(R2.id.custom)
	FrameLayout custom;
	@BindView(R2.id.buttonPanel)
	LinearLayout buttonPanel;
	@BindView(R2.id.horizontalButtons)
	LinearLayout horizontalButtons;
	@BindView(R2.id.button_neutralButton)
	Button button_neutralButton;
	@BindView(R2.id.button_positiveButton)
	Button button_positiveButton;
	@BindView(R2.id.button_negativeButton)
	Button button_negativeButton;
	@BindView(R2.id.verticalButtons)
	LinearLayout verticalButtons;
	@BindView(R2.id.button_neutralButtonVert)
	Button button_neutralButtonVert;
	@BindView(R2.id.button_positiveButtonVert)
	Button button_positiveButtonVert;
	@BindView(R2.id.button_negativeButtonVert)
	Button button_negativeButtonVert;
	@BindView(R2.id.icon)
	ImageView icon;
	@BindView(R2.id.bottomSpacer)
	LinearLayout bottomSpacer;
	@BindView(R2.id.rightSpacer)
	LinearLayout rightSpacer;
	@BindView(R2.id.parentPanel)
	LinearLayout parentPanel;
	@BindView(R2.id.contentPanel)
	LinearLayout contentPanel;
	@BindView(R2.id.textView_confirmationText)
	TextView textView_confirmationText;


	/**
	 * Texts read from the arguments in onCreate; a null or empty text hides its title panel,
	 * content panel or button.
	 */
	private String title;
	private String confirmationString;
	private String negativeString;
	private String positiveString;
	private String neutralString;
	/**
	 * Caller id sent with every callback; it stays 0 when the arguments carry no id.
	 */
	private int id = 0;
	/**
	 * Extra caller data created on first use; it is not in the arguments, so it does not survive
	 * re-creation.
	 */
	private Bundle data;


	/**
	 * Read only in onCreateDialog, so it must be set before the dialog is created; it is not in
	 * the arguments, so a re-created fragment falls back to horizontal buttons.
	 */
	private boolean useVerticalButtons = false; //default orientation.

	public boolean isUseVerticalButtons() {
		return useVerticalButtons;
	}

	public void setUseVerticalButtons(boolean useVerticalButtons) {
		this.useVerticalButtons = useVerticalButtons;
	}


	/**
	 * Creates a new dialog from the given texts; a null or empty text hides its part of the dialog.
	 */
	public static ConfirmationDialogFragment newInstance(final String dialogTitle,
														 final String confirmationString,
														 final String positiveString,
														 final String negativeString,
														 final String neutralString,
														 final int id) {

		ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();

		final Bundle bundle = new Bundle();

		bundle.putString(DIALOG_TITLE, dialogTitle);
		bundle.putString(DIALOG_CONFIRMATION_STRING, confirmationString);
		bundle.putString(DIALOG_NEGATIVE_STRING, negativeString);
		bundle.putString(DIALOG_NEUTRAL_STRING, neutralString);
		bundle.putString(DIALOG_POSITIVE_STRING, positiveString);
		bundle.putInt(ID, id);
		// Storing the texts as arguments rather than fields lets them survive re-creation by the
		// system.
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * Creates a new dialog from string resource ids; an id of -1 leaves that text out.
	 */
	public static ConfirmationDialogFragment newInstance(final Context context,
														 final int titleRsid,
														 final int confirmationStringRsid,
														 final int positiveStringRsid,
														 final int negativeStringRsid,
														 final int neutralStringRsid,
														 final int id) {
		// -1 means "no text": the matching argument becomes null and that part is hidden. For
		// example, titleRsid = -1 hides the title panel. Any other id is passed to getString,
		// which throws Resources.NotFoundException for an unknown id.
		return ConfirmationDialogFragment.newInstance(
				(titleRsid != -1 ? context.getString(titleRsid) : null),
				(confirmationStringRsid != -1 ? context.getString(confirmationStringRsid) : null),
				(positiveStringRsid != -1 ? context.getString(positiveStringRsid) : null),
				(negativeStringRsid != -1 ? context.getString(negativeStringRsid) : null),
				(neutralStringRsid != -1 ? context.getString(neutralStringRsid) : null),
				id);
	}

	/**
	 * Returns the extra data bundle of this dialog, creating it if needed.
	 *
	 * @return the extra data bundle
	 */
	public Bundle getData() {
		if (this.data == null) {
			this.data = new Bundle();
		}

		return this.data;
	}

	/**
	 * Adds all entries of the given bundle to the extra data of this dialog.
	 *
	 * @param data the entries to add
	 */
	public void setData(final Bundle data) {
		// Merges into the existing bundle rather than replacing it; a key already present takes
		// the new value, and other keys are kept.
		this.getData().putAll(data);
	}

	/**
	 * Removes all entries from the extra data of this dialog.
	 */
	public void clearData() {
		this.getData().clear();
	}


	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clearing the listener here means no callback reaches it after the fragment leaves its
		// activity; a caller must call setListener again after re-attachment.
		this.mListener = null;
	}

	@Override
	public void onCancel(final DialogInterface dialog) {
		// CANCEL is reported before the dialog is dismissed, so a listener sees CANCEL first and
		// then DISMISS from onDismiss.
		if (mListener != null) {
			mListener.onConfirmation(id, ResponseType.CANCEL, ConfirmationDialogFragment.this);
		}
		super.onCancel(dialog);
	}

	/**
	 * A dialog closed only because its screen is stopped or re-created (state saved) is no close
	 * by the user, so DISMISS is not reported then.
	 */
	@Override
	public void onDismiss(final DialogInterface dialog) {
		// DISMISS is also reported after every button press, because each button handler calls
		// dismiss() after its own POSITIVE, NEGATIVE or NEUTRAL callback.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mListener != null && !isStateSaved()) {
			mListener.onConfirmation(id, ResponseType.DISMISS, ConfirmationDialogFragment.this);
		}
		super.onDismiss(dialog);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {

		//Configure our dialog view first before we add it to this DialogFragment.
		View view = this.getActivity().getLayoutInflater().inflate(R.layout.common_dialogfragment_confirmation_new, null, false);

		// Binding must come before any view field is used below, or those fields are still null.
		ButterKnife.bind(this, view);


		//SET THE CONFIRMATION TEXT//
		if (TextUtils.isEmpty(this.confirmationString)) {
			this.contentPanel.setVisibility(View.GONE);
		} else {
			this.contentPanel.setVisibility(View.VISIBLE);
			if (TextHelp.containsHtml(this.confirmationString)) {
				this.textView_confirmationText.setText(TextHelp.fromHtml(this.confirmationString));
			} else {
				this.textView_confirmationText.setText(this.confirmationString);
			}
			textView_confirmationText.setMovementMethod(LinkMovementMethod.getInstance());
		}
		//END SET THE CONFIRMATION TEXT//

		Dialog dialog = super.onCreateDialog(savedInstanceState);

		//Determine if we need to set the HTML to the TextViews passed into the Fragment
		boolean isHtml = TextHelp.containsHtml(this.title);


		// The content view is set before the visibility changes below; those changes act on the
		// same bound view objects, so this order still works.
		dialog.setContentView(view);

		//Hide the top panel if we don't have a title
		if (TextUtils.isEmpty(this.title)) {
			this.topPanel.setVisibility(View.GONE);
		} else {
			this.topPanel.setVisibility(View.VISIBLE);
			this.alertTitle.setText(isHtml ? TextHelp.fromHtml(this.title) : this.title);
			// The icon is hidden whenever a title is shown.
			this.icon.setVisibility(View.GONE);
		}

		//Handle the state of the Positive button panel
		if (!TextUtils.isEmpty(this.positiveString)) {

			buttonPanel.setVisibility(View.VISIBLE);
			boolean isHtmlPositive = TextHelp.containsHtml(this.positiveString);


			if (useVerticalButtons) {
				verticalButtons.setVisibility(View.VISIBLE);
				horizontalButtons.setVisibility(View.GONE);
				button_positiveButtonVert.setVisibility(View.VISIBLE);
				button_positiveButtonVert.setText(isHtmlPositive ? TextHelp.fromHtml(this.positiveString) : this.positiveString);
				button_positiveButtonVert.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View view) {
						// The listener may be null; the dialog still closes.
						if (mListener != null) {
							mListener.onConfirmation(id, ResponseType.POSITIVE, ConfirmationDialogFragment.this);
						}
						dismiss();
					}
				});
			} else {
				verticalButtons.setVisibility(View.GONE);
				horizontalButtons.setVisibility(View.VISIBLE);
				button_positiveButton.setVisibility(View.VISIBLE);
				button_positiveButton.setText(isHtmlPositive ? TextHelp.fromHtml(this.positiveString) : this.positiveString);
				button_positiveButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View view) {
						if (mListener != null) {
							mListener.onConfirmation(id, ResponseType.POSITIVE, ConfirmationDialogFragment.this);
						}
						dismiss();
					}
				});
			}
		}

		//Handle the state of the Negative button panel
		if (!TextUtils.isEmpty(this.negativeString)) {

			buttonPanel.setVisibility(View.VISIBLE);
			boolean isHtmlNegative = TextHelp.containsHtml(this.negativeString);


			if (useVerticalButtons) {
				verticalButtons.setVisibility(View.VISIBLE);
				horizontalButtons.setVisibility(View.GONE);
				button_negativeButtonVert.setVisibility(View.VISIBLE);
				button_negativeButtonVert.setText(isHtmlNegative ? TextHelp.fromHtml(this.negativeString) : this.negativeString);
				button_negativeButtonVert.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View view) {
						if (mListener != null) {
							mListener.onConfirmation(id, ResponseType.NEGATIVE, ConfirmationDialogFragment.this);
						}
						dismiss();
					}
				});
			} else {
				verticalButtons.setVisibility(View.GONE);
				horizontalButtons.setVisibility(View.VISIBLE);
				button_negativeButton.setVisibility(View.VISIBLE);
				button_negativeButton.setText(isHtmlNegative ? TextHelp.fromHtml(this.negativeString) : this.negativeString);
				button_negativeButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View view) {
						if (mListener != null) {
							mListener.onConfirmation(id, ResponseType.NEGATIVE, ConfirmationDialogFragment.this);
						}
						dismiss();
					}
				});
			}
		}

		//Handle the state of the Neutral button panel
		if (!TextUtils.isEmpty(this.neutralString)) {

			buttonPanel.setVisibility(View.VISIBLE);
			boolean isHtmlNeutral = TextHelp.containsHtml(this.neutralString);


			if (useVerticalButtons) {
				verticalButtons.setVisibility(View.VISIBLE);
				horizontalButtons.setVisibility(View.GONE);
				button_neutralButtonVert.setVisibility(View.VISIBLE);
				button_neutralButtonVert.setText(isHtmlNeutral ? TextHelp.fromHtml(this.neutralString) : this.neutralString);
				button_neutralButtonVert.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(final View view) {
						if (mListener != null) {
							mListener.onConfirmation(id, ResponseType.NEUTRAL, ConfirmationDialogFragment.this);
						}
						dismiss();
					}
				});
			} else {
				verticalButtons.setVisibility(View.GONE);
				horizontalButtons.setVisibility(View.VISIBLE);
				button_neutralButton.setVisibility(View.VISIBLE);
				button_neutralButton.setText(isHtmlNeutral ? TextHelp.fromHtml(this.neutralString) : this.neutralString);
				button_neutralButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View view) {
						if (mListener != null) {
							mListener.onConfirmation(id, ResponseType.NEUTRAL, ConfirmationDialogFragment.this);
						}
						dismiss();
					}
				});
			}
		}

		// DialogFragment puts its own cancel and dismiss listeners on the dialog after this method,
		// so the two set below are replaced; onCancel and onDismiss report CANCEL and DISMISS.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				if (mListener != null) {
					mListener.onConfirmation(id, ResponseType.CANCEL, ConfirmationDialogFragment.this);
				}
				dialog.dismiss();
			}
		});

		// The API level check matches the one in onDismiss.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(final DialogInterface dialog) {
					if (mListener != null) {
						mListener.onConfirmation(id, ResponseType.DISMISS, ConfirmationDialogFragment.this);
					}
					dialog.dismiss();
				}
			});
		}

		//Keep the dialog unfocusable until shown so it keeps the activity's system UI visibility.
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		// Copies the activity's system UI visibility flags onto the dialog window, so fullscreen
		// or hidden-navigation settings carry over while the window is not focusable.
		dialog.getWindow().getDecorView().setSystemUiVisibility(
				getActivity().getWindow().getDecorView().getSystemUiVisibility());
		// Runs once the window is shown. It makes the window focusable again so the buttons and
		// keys work, and re-applies the activity's visibility flags.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(final DialogInterface dialog) {
				WidgetHelp.closeKeyboard(ConfirmationDialogFragment.this.getActivity(), true, false, true);

				// The dialog, window or activity may already be gone when this runs, so each
				// lookup returns early on null.
				Dialog dialog1 = getDialog();
				if (dialog1 == null) return;
				Window window = dialog1.getWindow();
				if (window == null) return;
				View decorView = window.getDecorView();
				if (decorView == null) return;

				Activity activity = getActivity();
				if (activity == null ||
						activity.getWindow() == null ||
						activity.getWindow().getDecorView() == null) return;

				decorView.setSystemUiVisibility(activity
						.getWindow().getDecorView().getSystemUiVisibility());
				// Clearing the flag on the attributes alone does not change a window that is
				// already added; updateViewLayout below pushes the new attributes to the window
				// manager.
				window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);

				// isAttachedToWindow needs API 19. Before that, the update is tried anyway, and
				// the IllegalArgumentException the window manager throws for a view it does not
				// hold is caught.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					if (decorView.isAttachedToWindow()) {
						wm.updateViewLayout(decorView, window.getAttributes());
					}
				} else {
					try {
						wm.updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
				}
			}
		});


		return dialog;
	}

	/**
	 * Runs before onCreateDialog, so the text fields are filled when the views are configured.
	 * Each read passes the current field value as the third argument.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Bundle bundle = this.getArguments();


		//Assign the fields to the class-wide fields
		this.title = BundleHelp.getString(bundle, DIALOG_TITLE, this.title);
		this.confirmationString = BundleHelp.getString(bundle, DIALOG_CONFIRMATION_STRING, this.confirmationString);
		this.negativeString = BundleHelp.getString(bundle, DIALOG_NEGATIVE_STRING, this.negativeString);
		this.positiveString = BundleHelp.getString(bundle, DIALOG_POSITIVE_STRING, this.positiveString);
		this.neutralString = BundleHelp.getString(bundle, DIALOG_NEUTRAL_STRING, this.neutralString);
		this.id = BundleHelp.getInt(bundle, ID, this.id);
	}

	/**
	 * Not saved with the fragment; after re-creation it is null until setListener is called, and
	 * every callback site checks for null.
	 */
	private OnConfirmationListener mListener;

	/**
	 * type is POSITIVE, NEGATIVE or NEUTRAL for a button press, CANCEL for a cancel, and DISMISS
	 * whenever the dialog closes while the state is not saved.
	 */
	public interface OnConfirmationListener {
		void onConfirmation(int id, ResponseType type, ConfirmationDialogFragment dialog);
	}

	/**
	 * Replaces any earlier listener; only one listener is kept.
	 */
	public void setListener(final OnConfirmationListener listener) {
		this.mListener = listener;
	}
}
