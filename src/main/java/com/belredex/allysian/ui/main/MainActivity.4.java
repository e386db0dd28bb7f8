package com.belredex.allysian.ui.main;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.WhiteLabelSettingResponse;
import com.belredex.allysian.presentation.auth.SyncAddressBookPresenter;
import com.belredex.allysian.ui.challenges.ChallengeActivity;
import com.belredex.allysian.ui.channel.ChannelActivity;
import com.belredex.allysian.ui.chat_v3.MainChatV3Activity;
import com.belredex.allysian.ui.locations.LocationsActivity;
import com.belredex.allysian.ui.nearby.NearMeSearchType;
import com.belredex.allysian.ui.nearby.NearbyListConnectionsActivity;
import com.belredex.allysian.ui.tournament.tournaments.TournamentActivity;
import com.belredex.allysian.ui.training.TrainingActivityNew;
import com.belredex.allysian.ui.user.change_ecosystems.ChangeEcosystemsActivity;
import com.belredex.allysian.ui.view.ChatNoficationView;
import com.belredex.allysian.ui.view.SearchBarLayout;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingActivity;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;
import com.belredex.allysian.utils.NavigationDLHelper;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.UIUtils;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends TabActivity implements
		MainPresenter.View, IMainLiveStreamPresenter.View, SyncAddressBookPresenter.View, ListenerUpdateWL, ChatNoficationView.ChangeFocusListener, SearchBarLayout.ISearchBarListener, SearchBarLayout.IMentionableListener {

    private boolean isAskedToSyncAddressBook = false;
    private boolean isShowBadgeView;
	private int indexTab = 0;

	@BindView(R.id.relativeTopBar)
	RelativeLayout layoutTopBar;

	public TabHost tabHost;
	private List<WhiteLabelSettingResponse.MobileNavigation.Item> items;
	TextView txtChatCount;
	private List<MissLoadingBottomBar> missLoadBottomBars = new ArrayList<>();

	private class MissLoadingBottomBar {
		ImageView imageView;
		WhiteLabelSettingResponse.MobileNavigation.Item item;
	}

	/**
	 * Rebuilds the bottom tab bar from the white-label navigation list held by the presenter. The
	 * top bar is always made visible. When there is no presenter, nothing else changes and the
	 * existing tabs are kept.
	 */
	protected void settingWhiteLabel(){
		layoutTopBar.setVisibility(View.VISIBLE);
		WhiteLabelSettingPresenter presenter = WhiteLabelSettingActivity.whiteLabelSettingPresenter();
		if (presenter != null) {
			setUpImageLogo(presenter);
			loadMainNavigationMenuIcons();

			if (presenter.getMobileMainNavigationBackgroundColor() != null) {
				findViewById(android.R.id.tabs).setBackgroundColor(Color.parseColor(presenter.getMobileMainNavigationBackgroundColor().value));
			}
			// The current tab tag is read before clearAllTabs() wipes the tabs, so
			// selectHomeButton() can reselect the same tab after the rebuild. A home item may
			// replace it while indexTab is 0.
			String incomingTag = tabHost.getCurrentTabTag();
			List<WhiteLabelSettingResponse.MobileNavigation.Item> itemss = presenter.mainMobileNavigationList();
			if (itemss != null) {
				LayoutInflater lf = getLayoutInflater();
				items = presenter.mainMobileNavigationList();
				// ColorStateList uses the first state set that matches. The empty set matches
				// every view, so it must stay last, or selected tabs would never get the active
				// color.
				int[][] states = new int[][]{
						new int[]{android.R.attr.state_selected}, // selected
						new int[0]  // not selected
				};

				// The colors are in the same order as the states: active first, inactive second.
				// The same array is also passed to UIUtils.setImageDrawable for the icons.
				int[] colors;
				if(presenter.getMobileMainNavigationItemColorActive() != null) {
					colors = new int[]{
							Color.parseColor(presenter.getMobileMainNavigationItemColorActive().value),
							Color.parseColor(presenter.getMobileMainNavigationItemColor().value)
					};
				} else {
					colors = new int[]{
							getResources().getColor(R.color.black),
							getResources().getColor(R.color.black_70_opacity)
					};
				}

				// One shared state list, so tab titles switch color with the tab's selected state
				// and need no listener.
				final ColorStateList myList = new ColorStateList(states, colors);
				// Tabs and the icon-reload list are both emptied before rebuilding, so calling
				// this again replaces the bar instead of adding duplicates.
				tabHost.clearAllTabs();
				missLoadBottomBars.clear();
				for (int i = 0; i < items.size();i++) {
					WhiteLabelSettingResponse.MobileNavigation.Item item = items.get(i);
					// Divider entries have no tab of their own and are skipped. Items with a null
					// linkto or a null linkto value also add no tab and no missLoadBottomBars
					// entry.
					if (item.linkto != null && "divider".equals(item.linkto.value)) {
						continue;
					}
					Intent intent = new Intent();
					File iconActiveFile;
					String pathIconActive = null;
					File iconDefaultFile;
					String pathDefault = null;

					// Each icon first tries the presenter's downloaded file, then the default
					// file. If neither exists, the path stays null and the icon is not set.
					if (item.linkto != null && item.linkto.value != null) {
						iconDefaultFile = presenter.getMainNavigation(item);

						if (iconDefaultFile != null) {
							pathDefault = iconDefaultFile.getAbsolutePath();
						} else {
							iconDefaultFile = presenter.getMainNavigationDefault(item);
							if (iconDefaultFile != null) {
								pathDefault = iconDefaultFile.getAbsolutePath();
							}
						}

						iconActiveFile = presenter.getMainNavigationActive(item);
						if (iconActiveFile != null) {
							pathIconActive = iconActiveFile.getAbsolutePath();
						} else {
							iconActiveFile = presenter.getMainNavigationActiveDefault(item);
							if (iconActiveFile != null) {
								pathIconActive = iconActiveFile.getAbsolutePath();
							}
						}
						// With no active icon, the default icon is used for both states, so the
						// tab still shows an image when selected.
						if (TextUtils.isEmpty(pathIconActive)) {
							pathIconActive = pathDefault;
						}

						// Pairs this tab's icon view with its item so icons can be loaded again
						// later. The entry is added even when no icon path was found.
						MissLoadingBottomBar loading=new MissLoadingBottomBar();
						loading.item=item;
						// The loop index is copied into a final local so the gesture callbacks can
						// use it to select this tab.
						final int index = i;
						// The linkto value is also used as the tab tag. In most cases the tag is
						// the same as the value. The "places" and "location" cases both use the
						// tag "places".
						switch (item.linkto.value){
							case "chat":
								intent.setClass(MainActivity.this, MainChatV3Activity.class);
								ViewGroup chatTabView = (ViewGroup) lf.inflate(R.layout.tab_item_chat, null, false);
								// The chat tab has its own click target inside the indicator,
								// which goes to onChatTabClick() rather than the gesture detector.
								chatTabView.findViewById(R.id.flChat).setOnClickListener(view -> onChatTabClick());
								// Kept in a field so the unread chat count can be updated after
								// the tabs are built.
								txtChatCount = chatTabView.findViewById(R.id.txtChat);
								TabHost.TabSpec spec = tabHost.newTabSpec(item.linkto.value)
										.setIndicator(chatTabView)
										.setContent(intent);

								loading.imageView = (ImageView) chatTabView.findViewById(R.id.ivChat);
								if (chatTabView.findViewById(R.id.ivChat) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) chatTabView.findViewById(R.id.ivChat), pathDefault, pathIconActive, colors);
								}
								TextView bottomContent = chatTabView.findViewById(R.id.txtChatContent);
								if (bottomContent != null) {
									bottomContent.setText(item.title());
									bottomContent.setTextColor(myList);
								}
								spec.getTag();
								tabHost.addTab(spec);

								// Every tab indicator gets the same touch pattern. onTouch first
								// forwards the event to MainTabTouchListener and then to a
								// GestureDetector. It returns true, so the event is used up and
								// the tab widget does not switch tabs on its own. Tabs change only
								// through the callbacks below.
								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											// The flag is only ever set here, on the first single
											// tap on the chat tab. It is never cleared in this
											// method.
											if(!isAskedToSyncAddressBook) {
												isAskedToSyncAddressBook = true;
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// home and internal_url fall through to the shared tab set-up in default
							case "home":
								// Only while indexTab is 0 does the home item become the tab that
								// is selected after the rebuild.
								if (indexTab == 0) {
									incomingTag = item.linkto.value;
								}
							// The cases from "home" down to "change-ecosystem" add up their extras
							// as they fall through. For example, a "home" item with a non-empty
							// linkto_url ends up with "url", "title", "key_interests",
							// "key_change_ecosystems" and an empty action name, and then gets the
							// shared set-up in default. A "change-ecosystem" item gets only the
							// last two extras before default.
							case "internal_url":
								if (!TextUtils.isEmpty(item.linkto_url())) {
									intent.putExtra("url", item.linkto_url());
									intent.putExtra("title", item.title());
								}
							case "set-interests":
								intent.putExtra("key_interests", "MainActivity");
							case "change-ecosystem":
								intent.putExtra("key_change_ecosystems", "MainActivity");
								intent.putExtra(ChangeEcosystemsActivity.BUNDLE_ARG_ACTION_NAME, "");
							default:
								// Deep-link data is parsed into the intent before its target class
								// is set. Any linkto value without its own case, such as
								// "external_url" or "share_the_app", also ends up here.
								NavigationDLHelper.parseDLData(this, item.linkto.value, item, intent);
								intent.setClass(MainActivity.this, getClassByLinkto(item.linkto.value));
								ViewGroup viewGroup = (ViewGroup) lf.inflate(R.layout.tab_item_home, null, false);
								TabHost.TabSpec spe = tabHost.newTabSpec(item.linkto.value)
										.setIndicator(viewGroup)
										.setContent(intent);

								loading.imageView = (ImageView) viewGroup.findViewById(R.id.ivHome);
								if (viewGroup.findViewById(R.id.ivHome) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) viewGroup.findViewById(R.id.ivHome), pathDefault, pathIconActive, colors);
								}
								TextView titleNavigation = viewGroup.findViewById(R.id.titleNavigation);
								if (titleNavigation != null) {
									titleNavigation.setText(item.title());
									titleNavigation.setTextColor(myList);
								}
								tabHost.addTab(spe);

								// The target class is looked up once here, so the tap handler can
								// pass it to putEvent() without looking it up again.
								Class<?> classOpened = getClassByLinkto(item.linkto.value);
								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											// An external URL opens outside the app and never
											// changes the selected tab. The headers form is used
											// only when the item has headers.
											if ("external_url".equals(item.linkto.value)) {
												if (item.linkto_headers() == null)
													Navigator.openWebExternalURL(MainActivity.this, item.linkto_url());
												else
													Navigator.openWebExternalURL(MainActivity.this, item.linkto_url(), item.linkto_headers());
											} else if (isItemPointingToWeb(item.linkto.value)) {
												NavigationDLHelper.parseDLData(MainActivity.this, item.linkto.value, null);
											} else {
												setToolBarVisibility(item.linkto.value);
												// putEvent() decides whether the tab may switch.
												// When it returns false, the toolbar has already
												// been updated but the current tab stays.
												boolean isAllowTabChanged = putEvent(item.linkto, classOpened);
												// "share_the_app" never becomes the current tab,
												// whatever putEvent() returns.
												if (!"share_the_app".equals(item.linkto.value)) {
													if (isAllowTabChanged) {
														tabHost.setCurrentTab(index);
													}
												}
											}

											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// This case sits after default, but switch jumps to matching labels
							// directly, so "schedule" still comes here. It uses its own fixed tag
							// instead of the linkto value.
							case "schedule":
								intent.setClass(MainActivity.this, LocationsActivity.class);
								ViewGroup locationView = (ViewGroup) lf.inflate(R.layout.tab_item_locations, null, false);
								TabHost.TabSpec locationSpec = tabHost.newTabSpec("schedule")
										.setIndicator(locationView)
										.setContent(intent);

								loading.imageView = (ImageView) locationView.findViewById(R.id.ivLocations);
								if (locationView.findViewById(R.id.ivLocations) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) locationView.findViewById(R.id.ivLocations), pathDefault, pathIconActive, colors);
								}
								TextView titleLocation = locationView.findViewById(R.id.btnTabLocations);
								if(titleLocation !=null){
									titleLocation.setText(item.title());
								}
								titleLocation.setTextColor(myList);
								tabHost.addTab(locationSpec);
								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							case "channels":
								// Sets the "home" extra to true for the channel screen. The
								// challenges, tournaments and training tabs do the same.
								intent.setClass(MainActivity.this, ChannelActivity.class);
								intent.putExtra("home", true);
								ViewGroup channelView = (ViewGroup) lf.inflate(R.layout.tab_item_channels, null, false);
								TabHost.TabSpec spec_Channel = tabHost.newTabSpec("channels")
										.setIndicator(channelView)
										.setContent(intent);

								loading.imageView = (ImageView) channelView.findViewById(R.id.ivChannel);
								if (channelView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) channelView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}
								TextView titleChannel = channelView.findViewById(R.id.btnTabChannel);
								if(titleChannel !=null){
									titleChannel.setText(item.title());
									titleChannel.setTextColor(myList);
								}
								tabHost.addTab(spec_Channel);

								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											// A tap on this tab clears the badge flag and hides
											// the count view inside the indicator. The same
											// pattern is used in the following list-style tabs.
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) channelView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// "places" and "location" share one tab set-up and the tag "places",
							// so both open the near-me list on the places search.
							case "places":
							case "location":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								// Each near-me tab starts on a fixed search type, with the type
								// selector hidden. Type changes are still reported to
								// onNearMeSearchTypeChangedListener.
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.PLACES)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								// All the near-me tabs reuse the groups indicator layout, so they
								// look up the same view ids.
								ViewGroup placesView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec spePlaces = tabHost.newTabSpec("places")
										.setIndicator(placesView)
										.setContent(intent);

								loading.imageView = (ImageView) placesView.findViewById(R.id.ivChannel);
								if (placesView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) placesView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView placesTitle = placesView.findViewById(R.id.btnTabGroup);
								if (placesTitle != null) {
									placesTitle.setText(item.title());
									placesTitle.setTextColor(myList);
								}
								tabHost.addTab(spePlaces);

								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) placesView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							case "groups":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.GROUPS)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup groupsView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec speGroups = tabHost.newTabSpec("groups")
										.setIndicator(groupsView)
										.setContent(intent);

								loading.imageView = (ImageView) groupsView.findViewById(R.id.ivChannel);
								if (groupsView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) groupsView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView groupsTitle = groupsView.findViewById(R.id.btnTabGroup);
								if (groupsTitle != null) {
									groupsTitle.setText(item.title());
									groupsTitle.setTextColor(myList);
								}
								tabHost.addTab(speGroups);

								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) groupsView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							case "nearmeusers":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.PEOPLE)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup nearMeUsersView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec speNearMeUsers = tabHost.newTabSpec("nearmeusers")
										.setIndicator(nearMeUsersView)
										.setContent(intent);

								loading.imageView = (ImageView) nearMeUsersView.findViewById(R.id.ivChannel);
								if (nearMeUsersView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) nearMeUsersView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView nearMeUsersTitle = nearMeUsersView.findViewById(R.id.btnTabGroup);
								if (nearMeUsersTitle != null) {
									nearMeUsersTitle.setText(item.title());
									nearMeUsersTitle.setTextColor(myList);
								}
								tabHost.addTab(speNearMeUsers);

								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) nearMeUsersView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							case "deals":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.OFFERS)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup offersView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec speOffers = tabHost.newTabSpec("deals")
										.setIndicator(offersView)
										.setContent(intent);

								loading.imageView = (ImageView) offersView.findViewById(R.id.ivChannel);
								if (offersView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) offersView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView offersTitle = offersView.findViewById(R.id.btnTabGroup);
								if (offersTitle != null) {
									offersTitle.setText(item.title());
									offersTitle.setTextColor(myList);
								}
								tabHost.addTab(speOffers);

								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) offersView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							case "pages":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.PAGES)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup pagesView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec spePages = tabHost.newTabSpec("pages")
										.setIndicator(pagesView)
										.setContent(intent);

								loading.imageView = (ImageView) pagesView.findViewById(R.id.ivChannel);
								if (pagesView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) pagesView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView pagesTitle = pagesView.findViewById(R.id.btnTabGroup);
								if (pagesTitle != null) {
									pagesTitle.setText(item.title());
									pagesTitle.setTextColor(myList);
								}
								tabHost.addTab(spePages);

								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) pagesView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							case "events":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.start()
										.initialSearch(NearMeSearchType.EVENTS)
										.showSearchTypeSelector(false)
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup speEventsViewGroup = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec speEvents = tabHost.newTabSpec("events")
										.setIndicator(speEventsViewGroup)
										.setContent(intent);

								loading.imageView = (ImageView) speEventsViewGroup.findViewById(R.id.ivChannel);
								if (speEventsViewGroup.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) speEventsViewGroup.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView eventsTitle = speEventsViewGroup.findViewById(R.id.btnTabGroup);
								if (eventsTitle != null) {
									eventsTitle.setText(item.title());
									eventsTitle.setTextColor(myList);
								}
								tabHost.addTab(speEvents);

								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) speEventsViewGroup.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							// Unlike the other near-me tabs, this one starts from
							// defaultParameters() and does not set a fixed search type or hide the
							// selector.
							case "near_me":
								intent.setClass(MainActivity.this, NearbyListConnectionsActivity.class);
								intent.putExtra("nearme_start_parameters", NearbyListConnectionsActivity.NearMeStartParameters.builder()
										.defaultParameters()
										.setSearchTypesListener(onNearMeSearchTypeChangedListener)
										.build());
								ViewGroup nearMeView = (ViewGroup) lf.inflate(R.layout.tab_item_groups, null, false);
								TabHost.TabSpec speNearMe = tabHost.newTabSpec("near_me")
										.setIndicator(nearMeView)
										.setContent(intent);

								loading.imageView = (ImageView) nearMeView.findViewById(R.id.ivChannel);
								if (nearMeView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) nearMeView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}

								TextView nearMeTitle = nearMeView.findViewById(R.id.btnTabGroup);
								if (nearMeTitle != null) {
									nearMeTitle.setText(item.title());
									nearMeTitle.setTextColor(myList);
								}
								tabHost.addTab(speNearMe);

								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) nearMeView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							case "challenges":
								intent.setClass(MainActivity.this, ChallengeActivity.class);
								intent.putExtra("home", true);
								// Challenges and tournaments reuse the channels indicator layout
								// and its view ids.
								ViewGroup challengeView = (ViewGroup) lf.inflate(R.layout.tab_item_channels, null, false);
								TabHost.TabSpec spe_channel = tabHost.newTabSpec("challenges")
										.setIndicator(challengeView)
										.setContent(intent);

								loading.imageView = (ImageView) challengeView.findViewById(R.id.ivChannel);
								if (challengeView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) challengeView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}
								TextView challengeTitle = challengeView.findViewById(R.id.btnTabChannel);
								if(challengeTitle !=null){
									challengeTitle.setText(item.title());
									challengeTitle.setTextColor(myList);
								}
								tabHost.addTab(spe_channel);

								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) challengeView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							case "tournaments":
								intent.setClass(MainActivity.this, TournamentActivity.class);
								intent.putExtra("home", true);
								ViewGroup tournamentView = (ViewGroup) lf.inflate(R.layout.tab_item_channels, null, false);
								TabHost.TabSpec spe_Tournament = tabHost.newTabSpec("tournaments")
										.setIndicator(tournamentView)
										.setContent(intent);

								loading.imageView = (ImageView) tournamentView.findViewById(R.id.ivChannel);
								if (tournamentView.findViewById(R.id.ivChannel) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) tournamentView.findViewById(R.id.ivChannel), pathDefault, pathIconActive, colors);
								}
								TextView tournamentTitle = tournamentView.findViewById(R.id.btnTabChannel);
								if(tournamentTitle !=null){
									tournamentTitle.setText(item.title());
									tournamentTitle.setTextColor(myList);
								}
								tabHost.addTab(spe_Tournament);

								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												View view = ((TextView) tournamentView.findViewById(R.id.txtChannel));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
							case "training":
								intent.setClass(MainActivity.this, TrainingActivityNew.class);
								intent.putExtra("home", true);
								ViewGroup trainingView = (ViewGroup) lf.inflate(R.layout.tab_item_training, null, false);
								TabHost.TabSpec spe_Training = tabHost.newTabSpec("training")
										.setIndicator(trainingView)
										.setContent(intent);

								loading.imageView = (ImageView) trainingView.findViewById(R.id.ivTraining);
								if (trainingView.findViewById(R.id.ivTraining) != null && pathDefault != null && pathIconActive != null) {
									UIUtils.setImageDrawable((ImageView) trainingView.findViewById(R.id.ivTraining), pathDefault, pathIconActive, colors);
								}
								TextView trainingTitle = trainingView.findViewById(R.id.btnTabTraining);
								if(trainingTitle !=null){
									trainingTitle.setText(item.title());
								}
								trainingTitle.setTextColor(myList);
								tabHost.addTab(spe_Training);

								getTabWidget().getChildAt(i).setOnTouchListener(new MainTabTouchListener(getTabWidget().getChildAt(i)) {
									private GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
										@Override
										public boolean onDoubleTap(MotionEvent e) {
											MainActivity.this.onDoubleTappedItem(index, item);
											return super.onDoubleTap(e);
										}

										@Override
										public boolean onSingleTapConfirmed(MotionEvent e) {
											setToolBarVisibility(item.linkto.value);
											tabHost.setCurrentTab(index);
											if(MainActivity.this.getTabHost()!=null) {
												isShowBadgeView = false;
												// The training layout has its own count view,
												// txtTraining, in place of txtChannel.
												View view = ((TextView) trainingView.findViewById(R.id.txtTraining));
												view.setVisibility(View.GONE);
											}
											return super.onSingleTapConfirmed(e);
										}
									});

									@Override
									public boolean onTouch(View v, MotionEvent event) {
										super.onTouch(v, event);
										gestureDetector.onTouchEvent(event);
										return true;
									}
								});
								break;
						}
						// An entry is added for every item with a linkto value, including items
						// whose case built no tab. For those, imageView stays null.
						missLoadBottomBars.add(loading);
					}
				}
			}

			// The tab-change listener is registered after every tab is added, and the previous tab
			// is reselected last.
			tabHost.setOnTabChangedListener(this);
			selectHomeButton(incomingTag);
		}
	}
}
