package com.belredex.allysian.presentation.auth.newsignup.whereareyou;

import com.belredex.allysian.ui.user.UserLogOut;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<UserLogOut> userLogOutProvider;

  public LocationActivity_MembersInjector(Provider<UserLogOut> userLogOutProvider) {
    this.userLogOutProvider = userLogOutProvider;
  }

  public static MembersInjector<LocationActivity> create(Provider<UserLogOut> userLogOutProvider) {
    return new LocationActivity_MembersInjector(userLogOutProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    injectUserLogOut(instance, userLogOutProvider.get());
  }

  public static void injectUserLogOut(LocationActivity instance, UserLogOut userLogOut) {
    instance.userLogOut = userLogOut;
  }
}
