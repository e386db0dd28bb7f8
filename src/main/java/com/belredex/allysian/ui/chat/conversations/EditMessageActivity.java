/*
 * Lets the user edit one message's text: it shows the "text" extra with the cursor at its end and
 * the keyboard open, returns the edited text under the same "text" key with RESULT_OK on save, and
 * leaves through the normal back action on cancel.
 */
package com.belredex.allysian.ui.chat.conversations;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.UIUtils;

public class EditMessageActivity extends BaseActivity {

    @BindView(R.id.edit_message_text_message) EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_message);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        String text = intent.getStringExtra("text");
        editText.setText(text);
        // Requires the "text" extra, since its length places the cursor after the last character.
        editText.setSelection(text.length());

        UIUtils.showSoftKeyboard(getContext());
    }

    @OnClick(R.id.edit_message_save)
    void onClickSave() {
        String message = editText.getText().toString();
        Intent data = new Intent();
        data.putExtra("text", message);
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick(R.id.edit_message_cancel)
    void onClickCancel() {
        // No result is set here before going back, unlike onClickSave.
        onBackPressed();
    }
}
