package com.belredex.allysian.presentation.auth.newsignup.wereareyoureferred;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.api.models.UserEnviromentResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.whereareyou.LocationActivity;
import com.belredex.allysian.presentation.auth.newsignup.whoareyou.UserProfileActivity;
import com.belredex.allysian.start.LegacyFlow;
import com.belredex.allysian.ui.user.setting.UserSettingsPresenter;
import com.belredex.allysian.ui.welcome.TermsOfServiceGDPRActivity;
import com.belredex.allysian.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.Store;
import stubserver.StubServer;

/**
 * b88: a new (guest) user reaches onboarding and answers it: the profile step's details, the planets
 * (user environments) to pick from, and who referred them, found by name; the server keeps the answers.
 * The onboarding screens' presenters are driven with their screens' calls; the steps' screens are gone
 * through by taps from the first one (where are you) to the profile step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class OnboardingTest {

    @Test
    public void answersReachTheServer() throws Exception {
        StubServer server = LegacyFlow.server();
        try {
            Store.Account eve = new Store.Account();
            eve.username = "eve@example.com";
            eve.firstName = "Eve";
            eve.lastName = "Referrer";
            server.getStore().addAccount(eve);

            WelcomeActivity welcome = (WelcomeActivity) LegacyFlow.open(LegacyFlow.splash(null, 30_000));
            welcome.findViewById(com.belredex.allysian.R.id.btnWelcomeGuest).performClick();
            assertTrue(LegacyFlow.follow(5_000) instanceof TermsOfServiceGDPRActivity);
            Intent onboarding = LegacyFlow.splash(LegacyFlow.nextStarted(10_000), 30_000);
            assertEquals(LocationActivity.class.getName(), onboarding.getComponent().getClassName());
            Activity location = LegacyFlow.open(onboarding);

            // where are you: no skip on this step; the map asks for the location, the user declines
            assertFalse("the first step offers a skip", location.findViewById(R.id.tv_skip).isShown());
            assertEquals(location.getString(R.string.use_current_location),
                    ((TextView) location.findViewById(R.id.tv_content_where_are_you_03)).getText().toString());
            location.findViewById(R.id.ic_second_map).performClick();
            LegacyFlow.idle(300);
            Dialog ask = ShadowDialog.getLatestDialog();
            TextView decline = ask.findViewById(R.id.tv_cancel_location);
            assertEquals(location.getString(R.string.dialog_dont_allow_button_title), decline.getText().toString());
            decline.performClick();

            // who are you: the profile step with its photo, name and next controls
            Activity profile = LegacyFlow.follow(5_000);
            assertTrue("declining opens " + profile, profile instanceof UserProfileActivity);
            assertTrue(profile.findViewById(R.id.iv_third_photo).isShown());
            assertEquals(profile.getString(R.string.next), ((TextView) profile.findViewById(R.id.tvNext)).getText().toString());
            assertEquals(profile.getString(R.string.first_name), ((TextView) profile.findViewById(R.id.et_third_firstname)).getHint().toString());
            Store.Account me = server.getStore().accounts.get(UserDBEntity.loggedInId());

            // who are you (UserProfileFragment.saveUserInfo): the details are saved on the account
            Map<String, Object[]> told = new ConcurrentHashMap<>();
            UserDBEntity user = UserDBEntity.get();
            user.first_name = "Gus";
            user.last_name = "Guest";
            user.bio = "New here";
            user.save();
            UserSettingsPresenter settings = new UserSettingsPresenter();
            settings.bindView(view(UserSettingsPresenter.View.class, welcome, told));
            settings.saveUserDetails();
            assertTrue(LegacyFlow.waitFor(10_000, () -> told.containsKey("showSaveUserDetailsSuccessful")));
            assertEquals("Gus", me.firstName);
            assertEquals("Guest", me.lastName);
            assertEquals("New here", me.aboutUs);

            // choose your planet (ChoseYourPlanetPresenter): the user environments
            UserEnviromentResponse envs = Dependencies.getServerAPI().getInfoUserEnv().toBlocking().first();
            assertEquals("Stub App", envs.results.get(0).title);

            // who referred you (FindReferUserActivity): found by name, then kept as the referrer
            FindReferUserPresenter refer = new FindReferUserPresenter();
            refer.bindView(view(FindReferUserPresenter.View.class, welcome, told));
            refer.searchAllUser("referr", 1);
            assertTrue(LegacyFlow.waitFor(10_000, () -> told.containsKey("showContentUsersUi")));
            List<?> found = (List<?>) told.get("showContentUsersUi")[0];
            assertEquals(1, found.size());
            String eveId = ((com.belredex.allysian.data.entities.UserEntity) found.get(0)).user_id;
            assertEquals(String.valueOf(eve.accountId), eveId);
            refer.saveUserRefer(eveId, String.valueOf(me.accountId));
            assertTrue(LegacyFlow.waitFor(10_000, () -> told.containsKey("savedUserRefer")));
            assertEquals(Long.valueOf(eve.accountId), me.referralAccountId);
        } finally {
            server.stop();
        }
    }

    /** A screen's answers to its presenter, recorded by method name (lists asked for are empty). */
    @SuppressWarnings("unchecked")
    private static <V> V view(Class<V> type, Activity screen, Map<String, Object[]> told) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getContext": return screen;
                case "hashCode": return System.identityHashCode(proxy);
                case "equals": return proxy == args[0];
                case "toString": return type.getSimpleName();
                default:
                    told.put(method.getName(), args == null ? new Object[0] : args);
                    return List.class.equals(method.getReturnType()) ? new ArrayList<>(Collections.emptyList()) : null;
            }
        });
    }
}
