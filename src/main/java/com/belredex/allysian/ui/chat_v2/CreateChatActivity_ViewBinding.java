/*
 * Connects the create-chat activity's layout views to its fields and routes four debounced clicks
 * to its handler methods, then reverses that work on unbind. The constructor looks each view up by
 * id in one root view and fails with an exception if a view is missing or has the wrong type. It
 * keeps every clicked view so that unbind can detach the listener. unbind may run only once, and
 * after it the activity's view fields are null.
 */
package com.belredex.allysian.ui.chat_v2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;

public class CreateChatActivity_ViewBinding implements Unbinder {
  private CreateChatActivity target;

  private View layoutContactClickView;

  private View btnCreateChatClickView;

  private View layoutTagsClickView;

  /**
   * Only the cancel view is kept without a matching activity field, so this reference is the only
   * way unbind can reach its listener.
   */
  private View tvCancelClickView;

  public CreateChatActivity_ViewBinding(CreateChatActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreateChatActivity_ViewBinding(final CreateChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the tree or the view is not of the
    // given class; the quoted text names the field in that error.
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edtGroupName, "field 'edtGroupName'", EditText.class);
    target.tvNewMsg = Utils.findRequiredViewAsType(source, R.id.tvNewMsg, "field 'tvNewMsg'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rvContacts, "field 'rvContacts'", RecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.tvNumOfContacts = Utils.findRequiredViewAsType(source, R.id.tvNumOfContacts, "field 'tvNumOfContacts'", TextView.class);
    target.tvNumOfTags = Utils.findRequiredViewAsType(source, R.id.tvNumOfTags, "field 'tvNumOfTags'", TextView.class);
    View view;
    // A clickable view is looked up once, cast for the field, and the same reference is kept for
    // unbind. ButterKnife's debouncing listener ignores a click that arrives before the previous
    // debounced click has been processed, so a fast double tap calls the handler once.
    view = Utils.findRequiredView(source, R.id.layoutContact, "field 'layoutContact' and method 'tappedOnContact'");
    target.layoutContact = Utils.castView(view, R.id.layoutContact, "field 'layoutContact'", LinearLayout.class);
    layoutContactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_chat, "field 'btnCreateChat' and method 'onCreateChatClicked'");
    target.btnCreateChat = Utils.castView(view, R.id.btn_create_chat, "field 'btnCreateChat'", Button.class);
    btnCreateChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateChatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutTags, "field 'layoutTags' and method 'tappedOnTags'");
    target.layoutTags = Utils.castView(view, R.id.layoutTags, "field 'layoutTags'", LinearLayout.class);
    layoutTagsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnTags();
      }
    });
    // The cancel view gets a listener only; no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'tappedOnCancel'");
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tappedOnCancel();
      }
    });
  }

  @Override
  public void unbind() {
    CreateChatActivity target = this.target;
    // target is cleared straight after this check, so a second unbind fails here instead of
    // working on views it has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtGroupName = null;
    target.tvNewMsg = null;
    target.swipeRefreshLayout = null;
    target.rvContacts = null;
    target.edtSearch = null;
    target.tvNumOfContacts = null;
    target.tvNumOfTags = null;
    target.layoutContact = null;
    target.btnCreateChat = null;
    target.layoutTags = null;

    // Each listener is removed before its reference is dropped, so a late click cannot call into
    // the activity after unbind.
    layoutContactClickView.setOnClickListener(null);
    layoutContactClickView = null;
    btnCreateChatClickView.setOnClickListener(null);
    btnCreateChatClickView = null;
    layoutTagsClickView.setOnClickListener(null);
    layoutTagsClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
