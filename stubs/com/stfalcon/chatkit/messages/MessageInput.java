// Stand-in for com.stfalcon.chatkit.messages.MessageInput (ChatKit, not served), written from this
// project's calls: getInputEditText(), setInputListener(InputListener.onSubmit), setAttachmentsListener
// (AttachmentsListener.onAddAttachments). A text field with a send button (enabled when there is text)
// and, when the layout sets app:showAttachmentButton="true", an attachment button. The field is cleared
// when the listener accepts the message.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {

    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private final EditText messageInput;
    private final ImageButton messageSendButton;
    private final ImageButton attachmentButton;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = Math.round(48 * getResources().getDisplayMetrics().density);

        attachmentButton = new ImageButton(context);
        attachmentButton.setImageResource(android.R.drawable.ic_input_add);
        attachmentButton.setBackground(null);
        attachmentButton.setOnClickListener(v -> {
            if (attachmentsListener != null) {
                attachmentsListener.onAddAttachments();
            }
        });
        boolean showAttachment = attrs != null && attrs.getAttributeBooleanValue(APP_NAMESPACE, "showAttachmentButton", false);
        attachmentButton.setVisibility(showAttachment ? VISIBLE : GONE);
        addView(attachmentButton, new LayoutParams(size, size));

        messageInput = new EditText(context);
        messageInput.setMaxLines(5);
        String hint = attrs != null ? attrs.getAttributeValue(APP_NAMESPACE, "inputHint") : null;
        if (hint != null && !hint.startsWith("@")) {
            messageInput.setHint(hint);
        }
        addView(messageInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        messageSendButton = new ImageButton(context);
        messageSendButton.setImageResource(android.R.drawable.ic_menu_send);
        messageSendButton.setBackground(null);
        messageSendButton.setEnabled(false);
        messageSendButton.setOnClickListener(v -> {
            boolean accepted = inputListener != null && inputListener.onSubmit(messageInput.getText());
            if (accepted) {
                messageInput.setText("");
            }
        });
        addView(messageSendButton, new LayoutParams(size, size));

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                messageSendButton.setEnabled(!TextUtils.isEmpty(s) && TextUtils.getTrimmedLength(s) > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public EditText getInputEditText() {
        return messageInput;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setAttachmentsListener(AttachmentsListener attachmentsListener) {
        this.attachmentsListener = attachmentsListener;
    }
}
