/*
 * Robolectric startup tests against the in-process server. The first checks that init values
 * fetched from the server land in MCUtils, and that the database tables exist after the delayed
 * init. The second registers a failing endpoint and checks that its message reaches onError. The
 * server starts in @BeforeClass so its URL property is set before any test runs.
 */
package com.selvanix.h5shouyougame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selvanix.h5shouyougame.base.BaseApplication;
import com.selvanix.h5shouyougame.db.SQLiteDbHelper;
import com.selvanix.h5shouyougame.http.HttpCom;
import com.selvanix.h5shouyougame.http.JsonCallback;
import com.selvanix.h5shouyougame.http.McResponse;
import com.selvanix.h5shouyougame.tools.MCUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @BeforeClass
    public static void server() {
        Platform.server();
    }

    @Test
    public void appInitValuesArriveAndDatabaseIsMade() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // Reset so that waitFor sees a fresh value arrive, not one left from an earlier run.
        MCUtils.QQ = null;
        MCUtils.SMALL_ACCOUNT_IS_OPEN = false;
        // QQ is the signal to wait on; the following asserts expect the other values to be set by
        // then.
        Platform.waitFor(() -> MCUtils.QQ != null);
        assertEquals("800800800", MCUtils.QQ);
        assertTrue(MCUtils.SMALL_ACCOUNT_IS_OPEN);
        // Server-relative paths come back prefixed with the server's base URL.
        assertEquals(Platform.server().baseUrl() + "/app/SMALL_ACCOUNT", MCUtils.SMALL_ACCOUNT_URL);
        assertEquals("Copyright 2026 h5shouyougame", MCUtils.APP_COPYRIGHT);
        assertEquals(Platform.server().baseUrl() + "/img/advertise.png", MCUtils.APP_ADVERTISE);
        assertEquals("1", MCUtils.gameType);

        // Advances one second so the delayed database init runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<String> tables = new ArrayList<>();
        // sqlite_master lists every table. containsAll tolerates extra ones, such as Android's own
        // metadata table.
        try (Cursor c = SQLiteDbHelper.sqLiteOpenHelper.getReadableDatabase()
                .rawQuery("select name from sqlite_master where type='table'", null)) {
            while (c.moveToNext()) tables.add(c.getString(0));
        }
        // The message shows the actual table list if the check fails.
        assertTrue(tables.toString(), tables.containsAll(java.util.Arrays.asList("game", "login", "sreach", "user", "ykuser")));
    }

    @Test
    public void failureAnswerReachesOnErrorWithItsMsg() {
        // The handler throws Fail, which the server turns into a failure answer carrying this
        // message.
        Platform.server().api("TEST_FAIL", req -> { throw new PlatformServer.Fail("账号不存在"); });
        // A one-element array because the anonymous callback can only capture effectively final
        // locals.
        final String[] error = new String[1];
        // Posts straight to the endpoint without any screen.
        OkGo.<McResponse<Object>>post(HttpCom.ServerUrl + "TEST_FAIL").execute(new JsonCallback<McResponse<Object>>() {
            @Override
            public void onSuccess(Response<McResponse<Object>> response) {
                error[0] = "success";
            }

            @Override
            public void onError(Response<McResponse<Object>> response) {
                error[0] = MCUtils.getErrorString(response);
            }
        });
        // Waits until either callback runs; a success would leave "success" and fail the equality
        // check.
        Platform.waitFor(() -> error[0] != null);
        assertEquals("账号不存在", error[0]);
    }
}
