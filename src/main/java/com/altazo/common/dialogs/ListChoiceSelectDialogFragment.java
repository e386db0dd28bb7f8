/*
 * Shows a titled dialog that lists Choice items, picked by tapping a row or by a switch, check box
 * or radio button on each row, depending on a selection type string. A caller builds it with a
 * newInstance overload, which packs the title, button labels, id, choices and type into the
 * arguments; onCreate copies these into fields, and onCreateDialog inflates the layout, binds the
 * views and calls updateUi to build one row per choice. The row widgets, the three buttons and the
 * cancel handling share mSelectedPositions, and each outcome goes to the listener with the dialog
 * id and a ResponseType. setListener has to be called before the user acts, since a callback with
 * no listener is dropped and onDetach clears the listener.
 */
package com.altazo.common.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.DialogTitle;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altazo.common.R;
import com.altazo.common.R2;
import com.altazo.common.app.SupportAppDialogFragment;
import com.altazo.common.help.BundleHelp;
import com.altazo.common.help.TextHelp;
import com.altazo.common.help.WidgetHelp;

import java.util.ArrayList;
import java.util.HashSet;

public class ListChoiceSelectDialogFragment extends SupportAppDialogFragment {


	/**
	 * updateUi compares these with equals against listSelectionType; any other string builds rows
	 * with no visible widget and no click handling.
	 */
	public static final String LIST_SELECTION_TYPE_SINGLE = "SingleChoice";
	public static final String LIST_SELECTION_TYPE_MULTIPLE_CHECK = "MultipleChoiceCheck";
	public static final String LIST_SELECTION_TYPE_MULTIPLE_SWITCH = "MultipleChoiceSwitch";
	/**
	 * Because this one is private, a caller reaches the radio branch of updateUi only by passing
	 * this same string to the newInstance overload that takes a type.
	 */
	private static final String LIST_SELECTION_TYPE_RADIO = "RadioSingleChoice";


	/**
	 * ButterKnife.bind in onCreateDialog fills these fields; until then they are null, which
	 * updateUi checks on layout_choices.
	 */
	@BindView(R2.id.alertTitle) DialogTitle alertTitle;
	@BindView(R2.id.buttonPanel) LinearLayout buttonPanel;
	@BindView(R2.id.button3) Button button_negativeButton;
	@BindView(R2.id.button1) Button button_neutralButton;
	@BindView(R2.id.button2) Button button_positiveButton;
	@BindView(R2.id.contentPanel) LinearLayout contentPanel;
	@BindView(R2.id.custom) FrameLayout custom;
	@BindView(R2.id.customPanel) FrameLayout customPanel;
	@BindView(R2.id.icon) ImageView icon;
	@BindView(R2.id.layout_choices) LinearLayout layout_choices;
	@BindView(R2.id.leftSpacer) LinearLayout leftSpacer;
	@BindView(R2.id.parentPanel) LinearLayout parentPanel;
	@BindView(R2.id.rightSpacer) LinearLayout rightSpacer;
	@BindView(R2.id.scrollView) ScrollView scrollView;
	@BindView(R2.id.titleDivider) ImageView titleDivider;
	@BindView(R2.id.title_template) LinearLayout titleTemplate;
	@BindView(R2.id.topPanel) LinearLayout topPanel;
	// ==================================
	// Constants
	// ==================================

	public static final String DIALOG_TITLE              = "DialogTitle";
	/**
	 * Argument keys written by newInstance and read back in onCreate; each key has to stay
	 * distinct from the others.
	 */
	public static final String DIALOG_NEGATIVE_STRING    = "DialogNegativeString";
	public static final String DIALOG_NEUTRAL_STRING     = "DialogNeutralString";
	public static final String DIALOG_POSITIVE_STRING    = "DialogPositiveString";
	public static final String FEATURE_CHOICE_STRING_LIST = "FeatureChoiceStringList";
	public static final String FEATURE_LIST_SELECTION_TYPE = "ListSelectionType";
	public static final String ID                        = "id";

	// ==================================
	// Members
	// ==================================

	private OnDialogListChoiceSelectListener mListener;
	private String title;
	private String negativeString;
	private String neutralString;
	private String positiveString;

	/**
	 * A number chosen by the caller and passed back in every listener call, so one listener can
	 * tell dialogs apart; it starts at 0, and onCreate passes that as the fallback.
	 */
	private int id = 0;
	private Bundle data;
	/**
	 * Holds the choices the user has picked. It is handed to the listener as this same set object,
	 * so a listener that keeps it sees later changes and clears.
	 */
	private HashSet<Choice> mSelectedPositions = new HashSet<>();
	/**
	 * onCreate replaces this with the list from the arguments, passing the constructor's empty
	 * list as the fallback.
	 */
	private ArrayList<Choice> mChoices;

	private String listSelectionType = LIST_SELECTION_TYPE_SINGLE;
	// ==================================
	// Static Methods
	// ==================================

	public static ListChoiceSelectDialogFragment newInstance(String title, String positiveString, String negativeString, String neutralString, ArrayList<Choice> choices, int id) {
		ListChoiceSelectDialogFragment fragment = new ListChoiceSelectDialogFragment();

		Bundle arguments = new Bundle();
		arguments.putString(DIALOG_TITLE, title);
		arguments.putString(DIALOG_NEGATIVE_STRING, negativeString);
		arguments.putString(DIALOG_NEUTRAL_STRING, neutralString);
		arguments.putString(DIALOG_POSITIVE_STRING, positiveString);
		arguments.putInt(ID,id);
		// Choice implements Parcelable, which lets the list be stored in the arguments Bundle.
		arguments.putParcelableArrayList(FEATURE_CHOICE_STRING_LIST,choices);

		fragment.setArguments(arguments);
		return fragment;
	}
	public static ListChoiceSelectDialogFragment newInstance(String title, String positiveString, String negativeString, String neutralString, ArrayList<Choice> choices, String listSelectionType, int id) {
		ListChoiceSelectDialogFragment fragment = new ListChoiceSelectDialogFragment();

		Bundle arguments = new Bundle();
		arguments.putString(DIALOG_TITLE, title);
		arguments.putString(DIALOG_NEGATIVE_STRING, negativeString);
		arguments.putString(DIALOG_NEUTRAL_STRING, neutralString);
		arguments.putString(DIALOG_POSITIVE_STRING, positiveString);
		arguments.putInt(ID,id);
		arguments.putParcelableArrayList(FEATURE_CHOICE_STRING_LIST,choices);
		// The only overload that stores a type; this string decides which widget updateUi shows on
		// each row.
		arguments.putString(FEATURE_LIST_SELECTION_TYPE,listSelectionType);

		fragment.setArguments(arguments);
		return fragment;
	}
	/**
	 * Each non-null resource id is resolved with context.getString, and a null id stays null,
	 * which onCreateDialog treats as a hidden button. It delegates to the overload without a type,
	 * so the dialog is single-choice.
	 */
	public static ListChoiceSelectDialogFragment newInstance(Context context, Integer resTitle, Integer resPositiveString, Integer resNegativeString, Integer resNeutralString, ArrayList<Choice> choices, int id) {
		return newInstance(
				resTitle == null ? null : context.getString(resTitle),
				resPositiveString == null ? null : context.getString(resPositiveString),
				resNegativeString == null ? null : context.getString(resNegativeString),
				resNeutralString == null ? null : context.getString(resNeutralString),
				choices,
				id
		);
	}

	/**
	 * An extra Bundle the caller can attach and read back, for example through the DialogFragment
	 * passed to the listener; no code in this class reads it.
	 */
	public Bundle getData() {
		return data;
	}

	public void setData(Bundle data) {
		this.data = data;
	}

	// ==================================
	// Constructors
	// ==================================

	public ListChoiceSelectDialogFragment() {
		TAG = "ListChoiceSelectDialogFragment";
		mChoices = new ArrayList<>();
	}

	// ==================================
	// Methods
	// ==================================

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// The view is inflated with no parent. ButterKnife.bind must run before updateUi, because
		// updateUi returns without building rows while layout_choices is null.
		@SuppressLint("InflateParams") View view = getActivity().getLayoutInflater().inflate(R.layout.common_dialogfragment_list_choice_select_new, null, false);
		ButterKnife.bind(this, view);

		updateUi();

		String title  = this.title;

		// If the title contains HTML it goes through TextHelp.fromHtml, otherwise it is set as
		// plain text; each of the three buttons repeats this check for its label.
		boolean hasHtml = TextHelp.containsHtml(title);

		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setContentView(view);

		alertTitle.setText(hasHtml ? TextHelp.fromHtml(title) : title);

		icon.setVisibility(View.GONE);

		// A button appears only when its label is non-empty, and buttonPanel becomes visible once
		// at least one does; with all three labels null or empty, the dialog shows no buttons.
		if (!TextUtils.isEmpty(positiveString)) {
			buttonPanel.setVisibility(View.VISIBLE);
			String positiveStringTemp = positiveString;
			boolean hasHtmlPositive = TextHelp.containsHtml(positiveStringTemp);
			button_positiveButton.setVisibility(View.VISIBLE);
			button_positiveButton.setText(hasHtmlPositive ? TextHelp.fromHtml(positiveStringTemp) : positiveStringTemp);
			button_positiveButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						// Reports POSITIVE with the current selection as it stands, then
						// dismisses; the set is not cleared first.
						mListener.onListChoiceSelected(id, ResponseType.POSITIVE, mSelectedPositions, ListChoiceSelectDialogFragment.this);
					}
					ListChoiceSelectDialogFragment.this.dismiss();
				}
			});
		}

		if (!TextUtils.isEmpty(negativeString)) {
			buttonPanel.setVisibility(View.VISIBLE);
			String negativeStringTemp = negativeString;
			boolean hasHtmlNegative = TextHelp.containsHtml(negativeStringTemp);
			button_negativeButton.setVisibility(View.VISIBLE);
			button_negativeButton.setText(hasHtmlNegative ? TextHelp.fromHtml(negativeStringTemp) : negativeStringTemp);
			button_negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.onListChoiceSelected(id, ResponseType.NEGATIVE, mSelectedPositions,ListChoiceSelectDialogFragment.this);
					}
					ListChoiceSelectDialogFragment.this.dismiss();
				}
			});
		}

		if (!TextUtils.isEmpty(neutralString)) {
			buttonPanel.setVisibility(View.VISIBLE);
			String neutralStringTemp = neutralString;
			boolean hasHtmlNeutral = TextHelp.containsHtml(neutralStringTemp);
			button_neutralButton.setVisibility(View.VISIBLE);
			button_neutralButton.setText(hasHtmlNeutral ? TextHelp.fromHtml(neutralStringTemp) : neutralStringTemp);
			button_neutralButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.onListChoiceSelected(id, ResponseType.NEUTRAL, mSelectedPositions,ListChoiceSelectDialogFragment.this);
					}
					ListChoiceSelectDialogFragment.this.dismiss();
				}
			});
		}

		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				// The selection is emptied before CANCEL is reported, so a cancel here always
				// comes with an empty set.
				mSelectedPositions.clear();
				if (mListener != null) {
					mListener.onListChoiceSelected(id, ResponseType.CANCEL, mSelectedPositions,ListChoiceSelectDialogFragment.this);
				}
				dialog.dismiss();
			}
		});

		// Registered only on API 17 and above; it reports DISMISS with whatever the set holds at
		// that moment.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			dialog.setOnDismissListener(new Dialog.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					if (mListener != null) {
						mListener.onListChoiceSelected(id, ResponseType.DISMISS, mSelectedPositions,ListChoiceSelectDialogFragment.this);
					}
					dialog.dismiss();
				}
			});
		}
		// The window starts non-focusable and takes the activity's system UI visibility flags, so
		// showing it does not pull focus before those flags are in place; onShow clears the flag
		// once the dialog is up.
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
		                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialog.getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {

				// After the keyboard is closed, each step below returns early if the dialog, its
				// window, the decor view or the activity is missing, so a missing object ends
				// onShow quietly instead of throwing.
				WidgetHelp.closeKeyboard(getActivity(),true,false,true);

				Dialog mDialog = getDialog();
				if (null == mDialog) {
					return;
				}

				Window window = mDialog.getWindow();
				if (null == window) {
					return;
				}

				View decorView = window.getDecorView();
				if (null == decorView) {
					return;
				}

				Activity activity = getActivity();
				if (null == activity || activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
					return;
				}

				// The flags are copied again, then clearing FLAG_NOT_FOCUSABLE lets the dialog
				// take input; updateViewLayout pushes the changed attributes to the window already
				// on screen.
				decorView.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());

				window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

				WindowManager windowManager = (WindowManager)activity.getSystemService(Activity.WINDOW_SERVICE);

				// On API 19 and above the update is skipped if the decor view is not attached.
				// Older versions lack isAttachedToWindow, so the call is tried, and an
				// IllegalArgumentException is printed and ignored.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					if (decorView.isAttachedToWindow()) {
						windowManager.updateViewLayout(decorView, window.getAttributes());
					}
				} else {
					try {
						windowManager.updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
				}
			}
		});
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each argument is read with the current field value as its fallback; the selection type
		// falls back to single choice.
		Bundle bundle = getArguments();
		title = BundleHelp.getString(bundle, DIALOG_TITLE, title);
		negativeString = BundleHelp.getString(bundle, DIALOG_NEGATIVE_STRING, negativeString);
		positiveString = BundleHelp.getString(bundle, DIALOG_POSITIVE_STRING, positiveString);
		neutralString = BundleHelp.getString(bundle, DIALOG_NEUTRAL_STRING, neutralString);
		id = BundleHelp.getInt(bundle, ID, id);
		mChoices = BundleHelp.getParcelableArrayList(bundle,FEATURE_CHOICE_STRING_LIST,mChoices);
		listSelectionType = BundleHelp.getString(bundle,FEATURE_LIST_SELECTION_TYPE,LIST_SELECTION_TYPE_SINGLE);
	}


	@Override
	public void onDetach() {
		super.onDetach();
		// Dropping the listener on detach stops callbacks from reaching a host that has gone;
		// setListener must be called again after a reattach.
		mListener = null;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Does the same as the dialog's cancel listener: it empties the set, then reports CANCEL.
		mSelectedPositions.clear();
		if (this.mListener != null) {
			this.mListener.onListChoiceSelected(id, ResponseType.CANCEL, mSelectedPositions,ListChoiceSelectDialogFragment.this);
		}
	}

	/**
	 * Rebuilds the rows from mChoices, which also clears the current selection; before
	 * onCreateDialog has bound the views it does nothing.
	 */
	public void refresh() {
		updateUi();
	}

	public void setListener(OnDialogListChoiceSelectListener listener) {
		mListener = listener;
	}

	private void updateUi(){

		// Returns at once while the views are unbound. Inside the loop it stops if the fragment
		// has no activity, leaving only the rows added so far.
		if(layout_choices == null){
			return;
		}

		// Rows are rebuilt from scratch and the rebuilt widgets all start unchecked, so
		// mSelectedPositions is emptied to match.
		layout_choices.removeAllViews();
		mSelectedPositions.clear();
		for (int i = 0; i < mChoices.size(); i = i + 1) {

			Choice choice = mChoices.get(i);

			if(getActivity() == null) return;

			// Each row layout holds a check box, a switch and a radio button; the branches below
			// make at most one of them visible, and single mode makes none visible.
			@SuppressLint("InflateParams") View row = getActivity().getLayoutInflater().inflate(R.layout.common_partial_list_choice_select_dialog_row, null, false);
			LinearLayout rowRoot = row.findViewById(R.id.row_root);
			AppCompatTextView textView = row.findViewById(R.id.textView_text);
			textView.setText(choice.getTitle());
			// The text view's tag holds the choice id; nothing in this class reads it back.
			textView.setTag(choice.getId());
			AppCompatCheckBox checkBox = row.findViewById(R.id.checkBox);
			SwitchCompat switchWidget = row.findViewById(R.id.switchWidget);
			AppCompatRadioButton radioButton = row.findViewById(R.id.radioButton);

			if (listSelectionType.equals(LIST_SELECTION_TYPE_SINGLE)) {
				rowRoot.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A single-choice tap adds to the set without clearing it first, and the
						// dialog closes right after.
						mSelectedPositions.add(choice);
						if(mListener != null) mListener.onListChoiceSelected(id, ResponseType.NONE, mSelectedPositions,ListChoiceSelectDialogFragment.this);
						// The dialog closes right after the NONE report, so single mode needs no
						// confirm button.
						getDialog().dismiss();
					}
				});
			} else if (listSelectionType.equals(LIST_SELECTION_TYPE_MULTIPLE_SWITCH)) {
				switchWidget.setVisibility(View.VISIBLE);
				// Toggling the switch adds or removes this row's choice; rows start unchecked, so
				// the set holds exactly the rows switched on. A row tap does nothing in this mode.
				switchWidget.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							mSelectedPositions.add(choice);
						} else {
							mSelectedPositions.remove(choice);
						}
					}
				});
			} else if (listSelectionType.equals(LIST_SELECTION_TYPE_MULTIPLE_CHECK)) {
				checkBox.setVisibility(View.VISIBLE);
				// Works the same way as the switch branch, with a check box: a checked box is in
				// the set and an unchecked one is not.
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if (isChecked) {
							mSelectedPositions.add(choice);
						} else {
							mSelectedPositions.remove(choice);
						}
					}
				});
			}
			else if (listSelectionType.equals(LIST_SELECTION_TYPE_RADIO)) {
				// Each row has its own radio button with no shared group, so checking one
				// unchecks the others here and the set holds only the checked choice.
				radioButton.setVisibility(View.VISIBLE);
				radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked) {
							for (int j = 0; j < layout_choices.getChildCount(); j = j + 1) {
								CompoundButton other = layout_choices.getChildAt(j).findViewById(R.id.radioButton);
								// Calling setChecked(false) on a radio button that is checked
								// fires that row's own listener, which removes its choice from the
								// set.
								if (other != null && other != buttonView) other.setChecked(false);
							}
							mSelectedPositions.add(choice);
						} else {
							mSelectedPositions.remove(choice);
						}
					}
				});
			}

			layout_choices.addView(row);
		}
	}

	// ==================================
	// Inner and Anonymous Classes
	// ==================================
	public interface OnDialogListChoiceSelectListener {
		/**
		 * Receives every outcome: NONE for a single-choice tap; POSITIVE, NEGATIVE or NEUTRAL for
		 * the buttons; CANCEL with an empty set; and DISMISS when the dialog closes. listDialog
		 * gives the caller access to getData or dismiss.
		 */
		void onListChoiceSelected(int id, ResponseType responseType, HashSet<Choice> selectedPositions, DialogFragment listDialog);
	}

	/**
	 * A list entry made of an id and a title. Equality uses both fields, so two entries with the
	 * same id and title count as one in the selection HashSet.
	 */
	public static class Choice implements Parcelable{

		private int id;
		private String title;

		public Choice(int id, String title) {
			this.id = id;
			this.title = title;
		}

		public int getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		@Override
		public String toString() {
			// Returns the title, so a printed set or list of choices shows their titles.
			return title;
		}

		@Override
		public int describeContents() {
			// No file descriptors are written, so this returns 0.
			return 0;
		}

		@Override
		public boolean equals(final Object o) {
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;
			Choice choice = (Choice) o;
			if (id != choice.id)
				return false;
			return (title != null ? title.equals(choice.title) : choice.title == null);
		}

		@Override
		public int hashCode() {
			// Combines id and title with the usual multiplier of 31; for id 2 and title "A" this
			// gives 31*2 + 65 = 127. A null title adds 0, which matches equals treating two null
			// titles as equal.
			int result = id;
			result = 31 * result + (title != null ? title.hashCode() : 0);
			return result;
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			// Writes the id, then the title; the Parcel constructor reads them back in the same
			// order, so the two methods must change together.
			dest.writeInt(id);
			dest.writeString(title);
		}

		/**
		 * Lets the platform rebuild Choice objects and arrays of them when the arguments list is
		 * read back from a Parcel.
		 */
		public static final Creator<Choice> CREATOR = new Creator<Choice>() {
			@Override
			public Choice createFromParcel(final Parcel in) {
				return new Choice(in);
			}

			@Override
			public Choice[] newArray(final int size) {
				return new Choice[size];
			}
		};

		protected Choice(final Parcel in) {
			id = in.readInt();
			title = in.readString();
		}
	}

}
