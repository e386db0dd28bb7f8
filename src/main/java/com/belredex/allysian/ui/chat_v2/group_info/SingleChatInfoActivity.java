/*
 * Screen showing details of a one-to-one chat. onCreate injects dependencies, plays a slide
 * transition, sets the layout, binds views, registers with the presenter and adjusts which
 * sections are visible. The do-not-disturb switch and the block label are driven from both sides.
 * A tap on the switch calls the presenter's mute or unmute, and the presenter pushes state back
 * through isDND and updateBlockUser.
 */
package com.belredex.allysian.ui.chat_v2.group_info;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.dialog.DialogFactory;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

@Deprecated
public class SingleChatInfoActivity extends AppCompatActivity implements SingleChatInfoActivityView {

  @Inject
  protected ISingleChatInforPresenter presenter;

  @BindView(R.id.llContainer)
  LinearLayout llContainer;

  @BindView(R.id.ivAvartar)
  ImageView ivAvatar;

  @BindView(R.id.ivCall)
  ImageView ivCall;

  @BindView(R.id.swDisturb)
  SwitchCompat swDisturb;

  @BindView(R.id.llDelete)
  LinearLayout llDelete;

  @BindView(R.id.tvName)
  TextView tvName;

  @BindView(R.id.tvLocation)
  TextView tvLocation;

  @BindView(R.id.ivBackArrow)
  ImageButton ivBackArrow;

  @BindView(R.id.layoutFlow)
  FlowLayout layoutFlow;

  @BindView(R.id.layout_participants)
  LinearLayout layout_participants;

  @BindView(R.id.layout_tags)
  LinearLayout layout_tags;

  @BindView(R.id.members_ll)
  LinearLayout members_ll;

  @BindView(R.id.tv_filter)
  TextView tv_filter;

  @BindView(R.id.tvBlock)
  TextView tvBlock;

  @BindView(R.id.tv_number_user)
  TextView tv_number_user;


  /**
   * Holds the last value pushed by updateBlockUser. It starts as false until the presenter reports
   * otherwise.
   */
  private boolean isBlocked = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must come first, because presenter is null until injection and bindView below uses it.
    SkylabApplication.getAppComponent().getSingleChatInfoComponent().inject(this);

    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    setContentView(R.layout.activity_chat_info_one_to_one_new);
    // Must follow setContentView, since view lookups search the inflated layout. A missing id
    // throws here.
    ButterKnife.bind(this);

    getIntent().getExtras();
    // Runs after binding, so any immediate presenter callback such as isDND can safely touch the
    // bound views.
    presenter.bindView(this);
    setupUi();

  }


  /**
   * Shows the participants section and hides the call icon and the tags section.
   */
  private void setupUi() {
    layout_participants.setVisibility(View.VISIBLE);
    ivCall.setVisibility(View.GONE);
    layout_tags.setVisibility(View.GONE);
  }


  @OnClick(R.id.ivBackArrow)
  public void onBackClick() {
    onBackPressed();
  }

  @OnClick(R.id.llDelete)
  public void onDeleteClick() {
    Dialog initDialog = DialogFactory.createConfirmDialog(this, getString(R.string.are_you_sure),
        getString(R.string.confirm_delete_room_msg), getString(R.string.cancel),
        getString(R.string.clear_history));
    // The dialog must be shown before findViewById, because a Dialog builds its content view
    // during its first show.
    initDialog.show();
    Button btnSubscribe = initDialog.findViewById(R.id.btnSubscribe);
    btnSubscribe.setOnClickListener(view -> {
      initDialog.dismiss();
    });
  }

  @OnClick(R.id.swDisturb)
  public void setDND() {
    // By the time the click arrives, the switch has already toggled, so isChecked is the new
    // state. Checked mutes and unchecked unmutes.
    if (swDisturb.isChecked()){
      presenter.muteGroupChat();
    } else {
      presenter.umuteGroupChat();
    }
  }

  @OnClick(R.id.ivAvartar)
  public void onProfileClick() {
  }

  @Override
  public void isDND(boolean dnd) {
    // setChecked does not fire click listeners, so state pushed by the presenter does not loop
    // back into setDND.
    swDisturb.setChecked(dnd);
  }

  @OnClick(R.id.llBlock)
  public void onBlockClick() {

  }

  @Override
  public void updateBlockUser(boolean isBlock) {
    isBlocked = isBlock;
    // The label names the action now available: "unblock" when the user is blocked, "block"
    // otherwise.
    tvBlock.setText(getString(isBlock ? R.string.unblock : R.string.block));
  }

  @Override
  public Context getContext() {
    // The activity itself serves as the Context the presenter asks for.
    return this;
  }
}
