package com.jaldelio.app;

import com.commonlib.entity.UserEntity;
import com.commonlib.manager.UserManager;
import com.commonlib.util.JsonUtils;
import com.jaldelio.standin.ApiStandIn;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * Starts the API stand-in on loopback with the test's own data folder and points the app at it; requests run
 * inline and their replies arrive when the main looper idles ({@link #idle()}).
 */
public class ApiRule extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();
    private ApiStandIn server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = new ApiStandIn(folder.getRoot());
        System.setProperty("tgg.api.url", server.getUrl());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // ButterKnife's clicks turn themselves back on by a post to the main looper, which Robolectric drops
        // between tests: a test that ended right after a click would leave the next test's clicks off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("tgg.api.url");
        folder.delete();
    }

    /** Stores the reply of route. */
    public ApiRule reply(String route, String json) {
        try {
            Files.write(new File(folder.getRoot(), route + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    /** Delivers the replies that have arrived. */
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The arguments of the last request on route, or null when none was sent. */
    public Map<String, String> last(String route) {
        ApiStandIn.Received received = server.last(route);
        return received == null ? null : received.params;
    }

    /** Logs a user in as the app saves one after login: a token and the given user info (JSON). */
    public static void login(String userInfoJson) {
        UserManager.getInstance().saveUser(JsonUtils.<UserEntity>fromJson(
                "{\"token\":\"test-token\",\"userinfo\":" + userInfoJson + "}", UserEntity.class));
    }
}
