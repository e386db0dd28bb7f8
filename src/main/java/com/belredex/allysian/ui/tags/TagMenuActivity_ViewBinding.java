/*
 * Connects TagMenuActivity's fields to the views of its inflated layout and wires up click
 * handling, following ButterKnife's Unbinder contract. The constructor resolves each id under a
 * root view, casts the result to the declared widget type and stores it in the activity. Ten
 * clickable views also get debounced listeners that call activity methods such as onClickFab,
 * onClickEdit and onMenuButtonClick. The binding keeps the activity and those clickable views
 * until unbind, which may run only once and leaves every bound activity field null.
 */
package com.belredex.allysian.ui.tags;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.view.ClearableEditText;

public class TagMenuActivity_ViewBinding implements Unbinder {
  private TagMenuActivity target;

  /**
   * Each of these View fields holds a view that received a click listener, so unbind can still
   * detach the listener after the activity's own fields have been nulled.
   */
  private View imgAddView;

  private View imgChatView;

  private View lnSearchView;

  private View txtCancelView;

  private View txtEditView;

  private View txtEdit1View;

  private View llGroupView;

  private View llBroadcastView;

  private View btnBackView;

  private View btnMenuView;

  public TagMenuActivity_ViewBinding(TagMenuActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set.
    // If any required id is not found there, the constructor throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in a fixed order under source, and the first missing or wrongly typed view
   * aborts the whole binding. The quoted string passed with each lookup only names the field or
   * method in that exception's message.
   */
  public TagMenuActivity_ViewBinding(final TagMenuActivity target, View source) {
    this.target = target;

    target.pbTags = Utils.findRequiredViewAsType(source, R.id.pbTags, "field 'pbTags'", ProgressBar.class);
    View view;
    // A view that is both a field and a click target is first fetched untyped, so the same
    // instance can be cast for the field and also kept in imgAddView for the listener.
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onClickFab'");
    target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click is re-enabled on the next main-thread pass. A fast double tap therefore reaches
    // onClickFab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgChat, "field 'imgChat' and method 'onClickMessage'");
    target.imgChat = Utils.castView(view, R.id.imgChat, "field 'imgChat'", ImageView.class);
    imgChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessage();
      }
    });
    target.fl_Add = Utils.findRequiredViewAsType(source, R.id.fl_Add, "field 'fl_Add'", FrameLayout.class);
    target.fl_Chat = Utils.findRequiredViewAsType(source, R.id.fl_Chat, "field 'fl_Chat'", FrameLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.lnSearch, "field 'lnSearch' and method 'onClickLnSearch'");
    target.lnSearch = Utils.castView(view, R.id.lnSearch, "field 'lnSearch'", LinearLayout.class);
    lnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLnSearch();
      }
    });
    target.lnEdiText = Utils.findRequiredViewAsType(source, R.id.lnEdiText, "field 'lnEdiText'", LinearLayout.class);
    target.lnContent = Utils.findRequiredViewAsType(source, R.id.lnContent, "field 'lnContent'", LinearLayout.class);
    target.txtAddTag = Utils.findRequiredViewAsType(source, R.id.txtAddTag, "field 'txtAddTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClickCancel'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    // txtEdit and txtEdit1 are separate views that both route to onClickEdit with no argument, so
    // the activity cannot tell from the call which one was tapped.
    view = Utils.findRequiredView(source, R.id.txtEdit, "field 'txtEdit' and method 'onClickEdit'");
    target.txtEdit = Utils.castView(view, R.id.txtEdit, "field 'txtEdit'", TextView.class);
    txtEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEdit1, "field 'txtEdit1' and method 'onClickEdit'");
    target.txtEdit1 = Utils.castView(view, R.id.txtEdit1, "field 'txtEdit1'", TextView.class);
    txtEdit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    // The lookup uses the layout id tagsEmpty rather than the field name, so renaming that id in
    // the layout requires changing it here.
    target.emptyTagLayout = Utils.findRequiredViewAsType(source, R.id.tagsEmpty, "field 'emptyTagLayout'", EmptyTagLayout.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txtSearch, "field 'txtSearch'", AppCompatTextView.class);
    target.llOverFloat = Utils.findRequiredViewAsType(source, R.id.llOverFloat, "field 'llOverFloat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llGroup, "field 'llGroup' and method 'onGroupClick'");
    target.llGroup = Utils.castView(view, R.id.llGroup, "field 'llGroup'", LinearLayout.class);
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGroupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llBroadcast, "field 'llBroadcast' and method 'onBroadcastClick'");
    target.llBroadcast = Utils.castView(view, R.id.llBroadcast, "field 'llBroadcast'", LinearLayout.class);
    llBroadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBroadcastClick();
      }
    });
    target.llFloatLayout = Utils.findRequiredViewAsType(source, R.id.llFloatLayout, "field 'llFloatLayout'", LinearLayout.class);
    target.imgBorderBroadcast = Utils.findRequiredViewAsType(source, R.id.imgBorderBroadcast, "field 'imgBorderBroadcast'", ImageView.class);
    target.imgBorderGroup = Utils.findRequiredViewAsType(source, R.id.imgBorderGroup, "field 'imgBorderGroup'", ImageView.class);
    target.layoutHeaderTagHaveBtnBack = Utils.findRequiredViewAsType(source, R.id.layout_header_tag_have_btn_back, "field 'layoutHeaderTagHaveBtnBack'", LinearLayout.class);
    target.layoutHeaderTagHaveBtnMenu = Utils.findRequiredViewAsType(source, R.id.layout_header_tag_have_btn_menu, "field 'layoutHeaderTagHaveBtnMenu'", LinearLayout.class);
    target.fl_Tags_Container = Utils.findRequiredViewAsType(source, R.id.fl_Tags_Container, "field 'fl_Tags_Container'", FrameLayout.class);
    target.hsvFilterTabs = Utils.findRequiredViewAsType(source, R.id.hsvFilterTabs, "field 'hsvFilterTabs'", HorizontalScrollView.class);
    target.llContainerHsv = Utils.findRequiredViewAsType(source, R.id.llContainerHsv, "field 'llContainerHsv'", LinearLayout.class);
    // The view with id btn_back fills the field btnBack, and its click goes to onCancelClick.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onCancelClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The menu button is bound only for its click and no activity field receives it. btnMenuView
    // is therefore the only reference used to detach it.
    view = Utils.findRequiredView(source, R.id.btn_menu, "method 'onMenuButtonClick'");
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then clearing target before any other work makes a second unbind fail at the
    // null check instead of running again.
    TagMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that touches these fields sees null, so view
    // access must stop once unbind has run.
    target.pbTags = null;
    target.imgAdd = null;
    target.imgChat = null;
    target.fl_Add = null;
    target.fl_Chat = null;
    target.edtSearch = null;
    target.lnSearch = null;
    target.lnEdiText = null;
    target.lnContent = null;
    target.txtAddTag = null;
    target.txtCancel = null;
    target.txtEdit = null;
    target.txtEdit1 = null;
    target.emptyTagLayout = null;
    target.txtSearch = null;
    target.llOverFloat = null;
    target.llGroup = null;
    target.llBroadcast = null;
    target.llFloatLayout = null;
    target.imgBorderBroadcast = null;
    target.imgBorderGroup = null;
    target.layoutHeaderTagHaveBtnBack = null;
    target.layoutHeaderTagHaveBtnMenu = null;
    target.fl_Tags_Container = null;
    target.hsvFilterTabs = null;
    target.llContainerHsv = null;
    target.btnBack = null;

    // The anonymous listeners capture the activity, so they are removed from the retained views.
    // Otherwise a view that outlives the activity would keep it reachable.
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    imgChatView.setOnClickListener(null);
    imgChatView = null;
    lnSearchView.setOnClickListener(null);
    lnSearchView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtEditView.setOnClickListener(null);
    txtEditView = null;
    txtEdit1View.setOnClickListener(null);
    txtEdit1View = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
    llBroadcastView.setOnClickListener(null);
    llBroadcastView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
  }
}
