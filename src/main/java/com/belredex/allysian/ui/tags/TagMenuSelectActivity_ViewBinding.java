/*
 * Connects TagMenuSelectActivity's fields to the views of its inflated layout and wires up click
 * handling, following ButterKnife's Unbinder contract. It binds the same ids and click methods as
 * the TagMenuActivity binding, plus two header titles and a gradient image. The constructor
 * resolves each id under a root view, casts it to the declared type and stores it in the activity.
 * Ten clickable views get debounced listeners that forward to activity methods. The binding keeps
 * the activity and those clickable views until unbind, which may run only once and nulls every
 * bound field.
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

public class TagMenuSelectActivity_ViewBinding implements Unbinder {
  private TagMenuSelectActivity target;

  /**
   * These View fields are the binding's own handles on the clicked views, used by unbind to remove
   * listeners after the activity's fields are cleared.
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

  public TagMenuSelectActivity_ViewBinding(TagMenuSelectActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run. A
    // missing id makes this constructor throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup's quoted string appears only in the exception raised when that id is absent or the
   * view has another type. The first such failure stops the binding partway.
   */
  public TagMenuSelectActivity_ViewBinding(final TagMenuSelectActivity target, View source) {
    this.target = target;

    target.pbTags = Utils.findRequiredViewAsType(source, R.id.pbTags, "field 'pbTags'", ProgressBar.class);
    View view;
    // Fetching the view untyped lets one instance serve both as the cast ImageView field and as
    // the listener holder kept in imgAddView.
    view = Utils.findRequiredView(source, R.id.imgAdd, "field 'imgAdd' and method 'onClickFab'");
    target.imgAdd = Utils.castView(view, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    imgAddView = view;
    // The debouncing listener ignores a click that comes before the previous debounced click is
    // re-enabled on the next main-thread pass, so a quick double tap calls onClickFab once.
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
    // Both txtEdit and txtEdit1 call the argument-less onClickEdit, so the activity gets no
    // indication of which view was tapped.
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
    // The two header titles and the gradient image are bound here but not in TagMenuActivity's
    // binding. The layout for this activity must contain these ids, or binding throws.
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderTitle1 = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle1, "field 'tvHeaderTitle1'", TextView.class);
    // The field ivFrameLayoutGradient is looked up by the id frameLayoutGradient, so a layout id
    // rename must be matched here, whatever the field is called.
    target.ivFrameLayoutGradient = Utils.findRequiredViewAsType(source, R.id.frameLayoutGradient, "field 'ivFrameLayoutGradient'", ImageView.class);
    // The field emptyTagLayout maps to the layout id tagsEmpty, not to an id with its own name.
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
    // The id btn_back fills the field btnBack, and its click is forwarded to onCancelClick.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onCancelClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    // The menu button gets only a click listener and no activity field, so btnMenuView is the one
    // reference unbind has for clearing it.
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
    // Taking target and setting it to null before anything else means a repeated unbind hits the
    // null check and throws.
    TagMenuSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, activity code that reads them gets null, so nothing may use
    // the bound views after unbind.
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
    target.tvHeaderTitle = null;
    target.tvHeaderTitle1 = null;
    target.ivFrameLayoutGradient = null;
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

    // The anonymous listeners hold the activity, so they are detached from every retained view. A
    // view that outlives the activity would otherwise keep it in memory.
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
