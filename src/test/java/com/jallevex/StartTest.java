package com.jallevex;

import android.content.Intent;

import com.jallevex.activity.MainTabActivity;
import com.jallevex.activity.NewLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void loggedOutStartOpensLogin() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedInStartFetchesBindings() {
        register("13911110001", "abc123");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitFor(() -> !"".equals(com.jallevex.util.SharedPreferencesUtils.getInstance().getString("qqFlag")));
    }
}
