/*
 * Shows a dialog with an optional title and message, one EditText per EditTextInput, and up to
 * three buttons. It reports to a listener which action closed it, together with the entered text.
 * newInstance resolves string resources into the fragment arguments, and onCreate reads them back
 * and builds one empty EditTextOutput per input. onCreateDialog then creates one EditText per
 * input, tagged with the input's id. getOutputs copies each field's text into the output with that
 * id and sorts the outputs. The window stays non-focusable until it is shown, and the show
 * listener then copies the activity's system UI flags and makes it focusable.
 */
package com.altazo.common.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.DialogTitle;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EditTextInputDialogFragment extends SupportAppDialogFragment {
	
	public static final String DIALOG_TITLE = "DialogTitle";
	public static final String DIALOG_CONFIRMATION_STRING = "DialogConfirmationString";
	public static final String DIALOG_POSITIVE_STRING = "DialogPositiveString";
	public static final String DIALOG_NEGATIVE_STRING = "DialogNegativeString";
	public static final String DIALOG_NEUTRAL_STRING = "DialogNeutralString";
	public static final String DIALOG_EDIT_TEXT_INPUT = "EditTextInput";
	public static final String ID = "id";
	
	/**
	 * Set through setListener and cleared in onDetach. It is not kept in the arguments, so a
	 * re-created fragment reports nothing until setListener is called again. Every callback checks
	 * it for null.
	 */
	private OnFragmentInteractionListener mListener;
	private String title;
	private String confirmationString;
	private String positiveString;
	private String negativeString;
	private String neutralString;
	/**
	 * Filled in onCreateDialog, in the order of editTextInputs, and read by getOutputs. Until the
	 * dialog is built it is empty, so outputs keep their empty-string values.
	 */
	List<EditText> editTexts = new ArrayList<EditText>();
	
    /**
     * These fields are null until ButterKnife.bind runs in onCreateDialog.
     */
    @BindView(R2.id.layout_editTexts) LinearLayout layout_editTexts;
    @BindView(R2.id.parentPanel) LinearLayout parentPanel;
    @BindView(R2.id.topPanel) LinearLayout topPanel;
    @BindView(R2.id.title_template) LinearLayout titleTemplate;
    @BindView(R2.id.alertTitle)  DialogTitle alertTitle;
    @BindView(R2.id.titleDivider) ImageView titleDivider;
    @BindView(R2.id.icon) ImageView icon;
    @BindView(R2.id.contentPanel) LinearLayout contentPanel;
    @BindView(R2.id.scrollView) ScrollView scrollView;
    @BindView(R2.id.message) TextView textView_confirmationText;
    @BindView(R2.id.customPanel) FrameLayout customPanel;
    @BindView(R2.id.custom) FrameLayout custom;
    @BindView(R2.id.buttonPanel) LinearLayout buttonPanel;
    @BindView(R2.id.leftSpacer) LinearLayout leftSpacer;
    /**
     * As in the layout's id scheme, button1 is the neutral button, button3 the negative and
     * button2 the positive.
     */
    @BindView(R2.id.button1) Button button_neutralButton;
    @BindView(R2.id.button3) Button button_negativeButton;
    @BindView(R2.id.button2) Button button_positiveButton;
    @BindView(R2.id.rightSpacer) LinearLayout rightSpacer;


	public EditTextInputDialogFragment() {
		TAG = "EditTextInputDialogFragment";
	}


	/**
	 * Describes one field to show: the id that links it to its EditTextOutput, and the hint text.
	 * It is parcelable so a list of inputs can travel in the fragment arguments.
	 */
	public static class EditTextInput implements Parcelable {
		private int id;
		private String hint;

		/**
		 * Reads in the same order writeToParcel writes, an int then a String. Changing one side
		 * alone would shift the fields.
		 */
		protected EditTextInput(Parcel in) {
			this.id = in.readInt();
			this.hint = in.readString();
		}

		public static final Creator<EditTextInput> CREATOR = new Creator<EditTextInput>() {
			@Override
			public EditTextInput createFromParcel(Parcel in) {
				return new EditTextInput(in);
			}

			@Override
			public EditTextInput[] newArray(int size) {
				return new EditTextInput[size];
			}
		};

		public EditTextInput(int id, String hint) {
			this.id = id;
			this.hint = hint;
		}

		/**
		 * With a null context the hint stays null, so the EditText is shown without a hint.
		 */
		public EditTextInput(Context context, int id, int hintResource) {
			this.id = id;
			if (context != null) {
				this.hint = context.getString(hintResource);
			}
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public String getHint() {
			return hint;
		}

		public int getId() {
			return id;
		}

		@Override
		public int hashCode() {
			// Example: id 2 with a null hint gives 2 * 31 + 0 = 62.
			int result = id * 31;
			result += hint != null ? hint.hashCode() : 0;
			return result;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof EditTextInput)) return false;

			EditTextInput that = (EditTextInput) o;

			if (id != that.id) return false;
			// Two inputs are equal only if the ids match and the hints are both null or equal
			// strings.
			return hint != null ? hint.equals(that.hint) : that.hint == null;

		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.id);
			dest.writeString(this.hint);
		}
	}

	/**
	 * Carries the text entered into the field whose input had the same id. onCreate starts each
	 * value as an empty string, and getOutputs overwrites it with the field's current text.
	 */
	public static class EditTextOutput implements Parcelable {
		private int id;
		private String value;

		protected EditTextOutput(Parcel in) {
			this.id = in.readInt();
			this.value = in.readString();
		}

		public static final Creator<EditTextOutput> CREATOR = new Creator<EditTextOutput>() {
			@Override
			public EditTextOutput createFromParcel(Parcel in) {
				return new EditTextOutput(in);
			}

			@Override
			public EditTextOutput[] newArray(int size) {
				return new EditTextOutput[size];
			}
		};

		public EditTextOutput(int id, String value) {
			this.id = id;
			this.value = value;
		}

		public int getId() {
			return id;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Called by getOutputs on the shared output objects, so earlier returned lists see the new
		 * value too.
		 */
		public void setValue(String value) {
			this.value = value;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Orders outputs by ascending id using Integer.compareTo, so large or negative ids cannot
		 * overflow as a subtraction could.
		 */
		public static class EditTextOutputComparator implements Comparator<EditTextOutput> {
			@Override
			public int compare(EditTextOutput left, EditTextOutput right) {
				return Integer.valueOf(left.getId()).compareTo(right.getId());
			}
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof EditTextOutput)) return false;

			EditTextOutput that = (EditTextOutput) o;

			if (id != that.id) return false;
			// Equality includes the current value, so the same output compares differently before
			// and after getOutputs fills it.
			return value != null ? value.equals(that.value) : that.value == null;
		}

		@Override
		public int hashCode() {
			int result = id * 31;
			result += value != null ? value.hashCode() : 0;
			return result;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order, int then String, must match the Parcel constructor.
			dest.writeInt(this.id);
			dest.writeString(this.value);
		}
	}

	/**
	 * Replaced in onCreate by the list from the arguments, with the current list passed as the
	 * fallback.
	 */
	private ArrayList<EditTextInput> editTextInputs = new ArrayList<>();
	/**
	 * Rebuilt in onCreate and returned by reference from getOutputs, so every callback receives
	 * this same list.
	 */
	private ArrayList<EditTextOutput> editTextOutputs = new ArrayList<>();
	/**
	 * Echoed back as the first argument of every listener callback, so a caller with several
	 * dialogs can tell them apart.
	 */
	private int id = 0;
	
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * 
     * @param titleResource
     *            Optional String resource for the title of the dialog.
     * @param confirmationStringResource
     *            Optional String resource for the text that will be displayed
     *            in the content area of this
     *            {@link EditTextInputDialogFragment} instance.
     * @param editTextInputs
     *            The EditTextInput instances to display to the user as
     *            EditText fields, in this order.
     * @param positiveStringResource
     *            Optional String resource for the positive button of the
     *            dialog.
     * @param negativeStringResource
     *            Optional String resource for the negative button of the
     *            dialog.
     * @param neutralStringResource
     *            Optional String resource for the neutral button of the dialog.
     * @param id
     *            An id passed back to the listener.
     * @return A new instance of {@link EditTextInputDialogFragment} with the
     *         previously described parameters set.
     */
	public static EditTextInputDialogFragment newInstance(Context context,
			Integer titleResource, Integer confirmationStringResource,
			ArrayList<EditTextInput> editTextInputs,
			Integer positiveStringResource, Integer negativeStringResource,
			Integer neutralStringResource, int id) {
		
		// All strings are resolved here with the given context, so context must be non-null
		// whenever any resource argument is non-null. A null resource simply leaves its key out of
		// the arguments.
		EditTextInputDialogFragment fragment = new EditTextInputDialogFragment();
		Bundle args = new Bundle();
		
		if (titleResource != null) {
			args.putString(DIALOG_TITLE, context.getString(titleResource));
		}
		
		if (confirmationStringResource != null) {
			args.putString(DIALOG_CONFIRMATION_STRING, context.getString(confirmationStringResource));
		}
		
        // The input list is stored as given, with no copy or null check.
        args.putParcelableArrayList(DIALOG_EDIT_TEXT_INPUT, editTextInputs);
		
        if (positiveStringResource != null) {
        	args.putString(DIALOG_POSITIVE_STRING, context.getString(positiveStringResource));
        }
        
        if (negativeStringResource != null) {
        	args.putString(DIALOG_NEGATIVE_STRING, context.getString(negativeStringResource));
        }
        
        if (neutralStringResource != null) {
        	args.putString(DIALOG_NEUTRAL_STRING, context.getString(neutralStringResource));
        }
        
        args.putInt(ID, id);
		
		// Everything the fragment needs goes into the arguments, so onCreate can read it back
		// after the fragment is re-created.
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Copies whatever the user entered into each EditText field into the
	 * EditTextOutput with the matching id, sorts the outputs by id and
	 * returns them.
	 * 
	 * @return The EditTextOutput items holding the entered text, sorted by id.
	 */
	private List<EditTextOutput> getOutputs() {
		// The tag on each EditText is the Integer id set in onCreateDialog. The (int) cast unboxes
		// it, so an EditText without that tag would fail here.
		for (EditText editText : editTexts) {
			int editTextId = (int) editText.getTag();
			// The break means only the first output with a matching id gets the text. With
			// duplicate ids, e.g. two inputs with id 5, both fields write the first output in
			// turn, and the second output keeps its empty value.
			for (EditTextOutput output : editTextOutputs) {
				if (output.getId() == editTextId) {
					output.setValue(editText.getText().toString());
					break;
				}
			}
		}
		
		// The sort works in place on the field itself. Example: inputs with ids 3 then 1 give
		// outputs [3, 1], which become [1, 3].
		Collections.sort(editTextOutputs, new EditTextOutput.EditTextOutputComparator());
		
		return editTextOutputs;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The layout is inflated without a parent, and the view is later set as the dialog's
		// content rather than returned from onCreateView.
		View view = getActivity().getLayoutInflater().inflate(R.layout.common_dialogfragment_edittextinput_new, null, false);
		
		// Binding must come before any use of the view fields below; otherwise they are still
		// null.
		ButterKnife.bind(EditTextInputDialogFragment.this, view);
		
		TextHelp.containsHtml(confirmationString);
        // The message always goes through fromHtml. LinkMovementMethod makes any links in it
        // clickable.
        textView_confirmationText.setText(TextHelp.fromHtml(confirmationString));
        textView_confirmationText.setMovementMethod(LinkMovementMethod.getInstance());

		// Each input gets an EditText added to layout_editTexts in list order. Its Integer tag is
		// the only link between the field and its output.
		for (EditTextInput input : editTextInputs) {
            EditText et = new EditText(getActivity());
			et.setHint(input.getHint());
			et.setTag(Integer.valueOf(input.getId()));
            layout_editTexts.addView(et);
			editTexts.add(et);
		}

        // The dialog from super is created after the views are built, then given the inflated view
        // as its content.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        boolean titleContainsHtml = TextHelp.containsHtml(title);

        dialog.setContentView(view);
        // The title is parsed as HTML only when containsHtml says it holds markup; otherwise the
        // plain string is used.
        alertTitle.setText(titleContainsHtml ? TextHelp.fromHtml(title) : title);

        // The icon view is always hidden in this dialog.
        icon.setVisibility(View.GONE);



        // A button is set up only when its string is non-empty. The same pattern repeats for the
        // negative and neutral buttons below.
        if (!TextUtils.isEmpty(positiveString)) {
            buttonPanel.setVisibility(View.VISIBLE);
            boolean positiveStringContainsHtml = TextHelp.containsHtml(positiveString);
            button_positiveButton.setVisibility(View.VISIBLE);
            button_positiveButton.setText(positiveStringContainsHtml ? TextHelp.fromHtml(positiveString) : positiveString);
            button_positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onConfirmation(id, ResponseType.POSITIVE, getOutputs(), EditTextInputDialogFragment.this);
                    }
                    // The listener is called before dismiss, so getOutputs still reads the live
                    // EditText contents.
                    dismiss();
                }
            });
        }

        if (!TextUtils.isEmpty(negativeString)) {
            buttonPanel.setVisibility(View.VISIBLE);
            boolean negativeStringContainsHtml = TextHelp.containsHtml(negativeString);
            button_negativeButton.setVisibility(View.VISIBLE);
            button_negativeButton.setText(negativeStringContainsHtml ? TextHelp.fromHtml(negativeString) : negativeString);
            button_negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onConfirmation(id, ResponseType.NEGATIVE, getOutputs(), EditTextInputDialogFragment.this);
                    }
                    dismiss();
                }
            });
        }

        if (!TextUtils.isEmpty(neutralString)) {
            buttonPanel.setVisibility(View.VISIBLE);
            boolean neutralStringContainsHtml = TextHelp.containsHtml(neutralString);
            button_neutralButton.setVisibility(View.VISIBLE);
            button_neutralButton.setText(neutralStringContainsHtml ? TextHelp.fromHtml(neutralString) : neutralString);
            button_neutralButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onConfirmation(id, ResponseType.NEUTRAL, getOutputs(), EditTextInputDialogFragment.this);
                    }
                    dismiss();
                }
            });
        }

        // DialogFragment puts its own cancel and dismiss listeners on the dialog after this
        // method, so the two set below are replaced; onCancel and onDismiss report CANCEL and
        // DISMISS.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onConfirmation(id, ResponseType.CANCEL, getOutputs(), EditTextInputDialogFragment.this);
                }
                dialog.dismiss();
            }

        });
        // The dismiss listener is attached only on JELLY_BEAN_MR1 and later, the same version
        // check onDismiss uses.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mListener != null) {
                        mListener.onConfirmation(id, ResponseType.DISMISS, getOutputs(), EditTextInputDialogFragment.this);
                    }
                    dialog.dismiss();
                }
            });
        }

        // The window starts non-focusable and only becomes focusable in onShow. By then its decor
        // view already carries the activity's system UI flags.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Copies the activity's system UI visibility flags onto the dialog's decor view before it
        // is shown.
        dialog.getWindow().getDecorView().setSystemUiVisibility(
                getActivity().getWindow().getDecorView().getSystemUiVisibility());

        // Runs once the dialog is on screen. Each early return leaves the window non-focusable if
        // the dialog, window, decor view or activity is already gone.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                WidgetHelp.closeKeyboard(getActivity(), true, false, true);

                Dialog dialog2 = getDialog();
                if (dialog2 == null) {
                    return;
                }

                Window window = dialog2.getWindow();
                if (window == null) {
                    return;
                }

                View decorView = window.getDecorView();
                if (decorView == null) {
                    return;
                }

                Activity activity = getActivity();
                if (activity == null || activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
                    return;
                }

                // The flags are copied again just before the focus change, in case the activity's
                // flags changed meanwhile.
                decorView.setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());

                // Clearing the flag on the window alone does not reach the window that is already
                // shown. updateViewLayout below pushes the new attributes to it.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                // isAttachedToWindow exists only from KITKAT on. Older versions try the update
                // anyway and catch the IllegalArgumentException that a view not attached to the
                // window manager causes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    if (decorView.isAttachedToWindow()) {
                        windowManager.updateViewLayout(decorView, window.getAttributes());
                    }

                } else {
                    try {
                        windowManager.updateViewLayout(getDialog().getWindow().getDecorView(), getDialog().getWindow().getAttributes());
                    } catch (IllegalArgumentException illegalArgumentException) {
                        illegalArgumentException.printStackTrace();
                    }
                }
            }
        });

		return dialog;
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle arguments = getArguments();
		
		// Each value falls back to the field's current value when the arguments lack the key, e.g.
		// no title resource was given.
		title = BundleHelp.getString(arguments, DIALOG_TITLE, title);
        confirmationString = BundleHelp.getString(arguments, DIALOG_CONFIRMATION_STRING, confirmationString);
        negativeString = BundleHelp.getString(arguments, DIALOG_NEGATIVE_STRING, negativeString);
        positiveString = BundleHelp.getString(arguments, DIALOG_POSITIVE_STRING, positiveString);
        neutralString = BundleHelp.getString(arguments, DIALOG_NEUTRAL_STRING, neutralString);
        id = BundleHelp.getInt(arguments, ID, id);
        editTextInputs = BundleHelp.getParcelableArrayList(arguments, DIALOG_EDIT_TEXT_INPUT, editTextInputs);

		// Clearing first prevents duplicate outputs if onCreate runs again. The rebuilt list has
		// one empty output per input, in input order, before any sorting.
		editTextOutputs.clear();
		for (EditTextInput input : editTextInputs) {
			editTextOutputs.add(new EditTextOutput(input.getId(), ""));
		}
	}
	

	@Override
	public void onDetach() {
		super.onDetach();
		// Detaching drops the listener, so no callback reaches a host that is going away.
		mListener = null;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// The listener is called before super, so the outputs are read while the dialog still
		// exists.
		if (mListener != null) {
			mListener.onConfirmation(id, ResponseType.CANCEL, getOutputs(), EditTextInputDialogFragment.this);
		}
		super.onCancel(dialog);
	}

	/**
	 * A dialog closed only because its screen is stopped or re-created (state saved) is no close
	 * by the user, so DISMISS is not reported then.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		// The same JELLY_BEAN_MR1 check as the dismiss listener in onCreateDialog.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1 && mListener != null && !isStateSaved()) {
			mListener.onConfirmation(id, ResponseType.DISMISS, getOutputs(), EditTextInputDialogFragment.this);
		}
		super.onDismiss(dialog);
	}

    /**
     * Must be called after every creation of the fragment, including re-creation, since the
     * listener lives only in this field.
     */
    public void setListener(OnFragmentInteractionListener listener) {
    	mListener = listener;
    }
	
	/**
	 * Implemented by whoever shows the dialog. Every button, cancel and dismiss path reports
	 * through its single method.
	 */
	public interface OnFragmentInteractionListener {
		/**
		 * Called when a button is pressed or the dialog is canceled or
		 * dismissed.
		 * 
		 * @param id
		 *            the id this dialog was created with.
		 * @param responseType
		 *            which button or action closed the dialog.
		 * @param editInputOutputs
		 *            one EditTextOutput per EditTextInput, holding the text
		 *            entered by the user, sorted by id.
		 * @param dialogFragment
		 *            this dialog.
		 */
		void onConfirmation(int id, ResponseType responseType, List<EditTextOutput> editInputOutputs, DialogFragment dialogFragment);
	}
}
