/*
 * Robolectric tests that build the view the way React Native would, through the package and its
 * view manager, and then check the state recorded by the stub list player. JUnit creates these
 * fields again for each test, so each test starts with a fresh manager, view and player. The first
 * test drives props and commands, and the second drives the surface callbacks and the dropping of
 * the view.
 */
package com.sellalio.bnq_react_native_aliyunplayer;

import static org.junit.Assert.*;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.aliyun.player.AliListPlayer;
import com.facebook.react.bridge.*;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AliPlayerViewManagerTest {

    ReactApplicationContext app = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    AliPlayerViewManager manager = (AliPlayerViewManager) new AliPlayerPackage().createViewManagers(app).get(0);
    AliyunRenderView view = manager.createViewInstance(new ThemedReactContext(app, app));
    AliListPlayer player = view.mAliListPlayer;

    @Test
    public void propsAndCommandsDriveThePlayer() {
        manager.setSource(view, JavaOnlyMap.of("url", "a.mp4"));
        // setSource on its own is expected to leave the player playing and looping, so the view
        // must start with auto-play and loop switched on.
        assertTrue(player.url.equals("a.mp4") && player.playing && player.loop);
        manager.setPause(view, true);
        assertFalse(player.playing);
        manager.setPause(view, false);
        assertTrue(player.playing);
        manager.setSeek(view, 1500.9);
        manager.setSeek(view, -1);
        // 1500.9 is truncated to 1500, and the negative seek does not reach the player, so the
        // position stays at 1500.
        assertEquals(1500, player.position);
        // Command 101 takes the video list and a clear flag; command 102 then moves to uid "b".
        manager.receiveCommand(view, 101, JavaOnlyArray.of(JavaOnlyArray.of(JavaOnlyMap.of("uid", "b", "url", "b.mp4")), true));
        manager.receiveCommand(view, 102, JavaOnlyArray.of("b", null));
        assertEquals("b.mp4", player.url);
        manager.receiveCommand(view, 102, JavaOnlyArray.of("a.mp4", null));
        // The clear removed "a.mp4", so moving to it finds no url and playback stops.
        assertFalse(player.playing);
    }

    @Test
    public void surfaceGoesToThePlayerAndDropReleasesIt() {
        assertSame(view, ((TextureView) view.getChildAt(0)).getSurfaceTextureListener());
        view.onSurfaceTextureAvailable(new SurfaceTexture(0), 1, 1);
        assertTrue(player.surface.isValid());
        view.onSurfaceTextureDestroyed(null);
        assertNull(player.surface);
        manager.onDropViewInstance(view);
        assertTrue(player.released);
    }
}
