/*
 * Binds one ranked user into a grid row. bindData shows the 1-based rank and then either the
 * user's name, location and thumbnail or, for a placeholder entry, grey blocks and a grey circle.
 * It also remembers the entity, so a tap on the avatar can open that user's profile. Placeholder
 * entries never navigate.
 */
package com.belredex.allysian.ui.top_user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.data.entities.UserEntity;
import com.belredex.allysian.ui.base.BaseHolder;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;

public class TopUserHolder extends BaseHolder<UserEntity> {
  @BindView(R.id.txtNumber) TextView txtNumber;

  @BindView(R.id.ivUserAvatar) ImageView ivUserAvatar;

  @BindView(R.id.txtName) TextView txtName;

  @BindView(R.id.txtLocation) TextView txtLocation;

  @BindColor(R.color.place_holder_gray) int holderColor;

  @BindColor(android.R.color.white) int whiteColor;

  private UserEntity user;

  public TopUserHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bindData(UserEntity data) {
    user = data;
    // The rank comes from the adapter position, so position 0 shows "1" and position 9 shows "10".
    txtNumber.setText(String.valueOf(getAdapterPosition() + 1));
    if (!data.isHolderUser) {
      txtLocation.setBackgroundColor(whiteColor);
      txtName.setBackgroundColor(whiteColor);
      txtLocation.setText(data.location);
      txtName.setText(data.displayName());
      AWSUtils.displayUserThumbnail(itemView.getContext(), ivUserAvatar, data);
    } else {
      txtLocation.setBackgroundColor(holderColor);
      txtName.setBackgroundColor(holderColor);
      ivUserAvatar.setImageResource(R.drawable.bg_gray_place_holder_circle);
      // Text is cleared so a recycled row does not keep the previous user's name under the grey
      // background.
      txtName.setText(null);
      txtLocation.setText(null);
    }
  }

  @OnClick(R.id.ivUserAvatar)
  public void onUserAvatarClick() {
    // Clicks on placeholder rows do nothing.
    if (!user.isHolderUser) {
      Navigator.openUserProfile(itemView.getContext(), user.user_id);
    }
  }
}
