package com.altazo.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.altazo.AltazoProxy;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.altazo.common.api.AltazoApiHelper;
import com.altazo.sdk.enums.ClassNameApiMap;
import com.altazo.sdk.enums.NoteApiMap;
import com.altazo.sdk.responses.ConnectionResponse;
import com.altazo.sdk.responses.NoteFullResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The conversation of one chat room (opened by ChatManagerV3 inside SingleFragmentActivity): the
 * room's title (a one-to-one chat's other member), its notes (messages) oldest first, and a box to send a new note to the room.
 */
public class SkylabConversationV3Fragment extends SkylabBaseChatDetailFragment {

    @Inject
    public VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter;

    private final List<NoteFullResponse> notes = new ArrayList<>();
    private ArrayAdapter<String> notesAdapter;
    private EditText edtMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkylabApplication.getAppComponent().getCardComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skylab_conversation_v3, container, false);
        TextView txtTitle = view.findViewById(R.id.txtConversationTitle);
        ListView listNotes = view.findViewById(R.id.listConversationNotes);
        edtMessage = view.findViewById(R.id.edtConversationMessage);
        Button btnSend = view.findViewById(R.id.btnConversationSend);

        activityItemUserNameFormatter.setDynamicImageTextLineHeight(txtTitle.getLineHeight());
        activityItemUserNameFormatter.setContentProviderContext(requireContext());
        txtTitle.setText(chatWrapper != null ? title() : "");
        notesAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listNotes.setAdapter(notesAdapter);
        btnSend.setOnClickListener(v -> sendNote());
        loadNotes();
        return view;
    }

    /** A one-to-one chat is named after its other member, as the Chat tab's row names it; other chats by their title. */
    private CharSequence title() {
        if (chatWrapper.isSingleChat()) {
            Long me = UserDBEntity.loggedInId();
            for (ConnectionResponse connection : chatWrapper.getConnections()) {
                if (!connection.getConnectionAccountId().equals(me)) {
                    return activityItemUserNameFormatter.getFormattedNameAsSpannable(
                            UserEntity.toUserDBEntity(AltazoProxy.toUserEntity(connection)));
                }
            }
        }
        return chatWrapper.getTitle();
    }

    private Long roomId() {
        return chatWrapper != null ? chatWrapper.getAlbumId() : null;
    }

    /** Loads the room's notes, oldest first, a page of pageSize (1000 when none was given). */
    private void loadNotes() {
        Long roomId = roomId();
        if (roomId == null || getContext() == null) {
            return;
        }
        int size = pageSize != null ? pageSize.intValue() : 1000;
        AltazoApiHelper.set(getContext()).accountId(UserDBEntity.loggedInId())
                .noteApi().performSearchNotes(ClassNameApiMap.ALBUM, roomId, null, NoteApiMap.CREATED,
                        null, true, 0, size, true, (status, response, exception, extra) -> {
                            switch (status) {
                                case Valid:
                                    notes.clear();
                                    if (response != null && response.getItems() != null) {
                                        notes.addAll(response.getItems());
                                    }
                                    showNotes();
                                    break;
                                default:
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), R.string.message_error_occur, Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        });
    }

    private void sendNote() {
        Long roomId = roomId();
        String text = edtMessage.getText().toString().trim();
        if (roomId == null || TextUtils.isEmpty(text) || getContext() == null) {
            return;
        }
        edtMessage.setText("");
        AltazoApiHelper.set(getContext()).accountId(UserDBEntity.loggedInId())
                .noteApi().performCreateNote(ClassNameApiMap.ALBUM, roomId, text,
                        null, null, null, null, null, null, null, (status, response, e, extra) -> {
                            switch (status) {
                                case Valid:
                                    loadNotes();
                                    break;
                                default:
                                    edtMessage.setText(text);
                                    if (getContext() != null) {
                                        Toast.makeText(getContext(), R.string.message_error_occur, Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                            }
                        });
    }

    private void showNotes() {
        if (notesAdapter == null) {
            return;
        }
        notesAdapter.clear();
        for (NoteFullResponse note : notes) {
            String author = note.getOwner() != null ? note.getOwner().getDisplay() : null;
            notesAdapter.add(TextUtils.isEmpty(author) ? note.getComment() : author + ": " + note.getComment());
        }
        notesAdapter.notifyDataSetChanged();
    }
}
