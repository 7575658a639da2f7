// Stand-in for the Aliyun player SDK: it shows what it was told.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.source.StsInfo;

import java.util.HashMap;
import java.util.Map;

public class AliListPlayer implements IPlayer {

    private final Map<String, String> urls = new HashMap<>();
    private boolean autoPlay;
    public String url;
    public boolean playing, loop, released;
    public long position;
    public Surface surface;

    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public void setLoop(boolean loop) { this.loop = loop; }

    public void setSurface(Surface surface) { this.surface = surface; }

    /**
     * This stub does nothing here, unlike the SDK, where the call refreshes the player's output
     * for the new surface size.
     */
    public void surfaceChanged() { }

    public void addUrl(String url, String uid) { urls.put(uid, url); }

    public void clear() { urls.clear(); }

    public void moveTo(String uid, StsInfo stsInfo) {
        url = urls.get(uid);
        playing = autoPlay && url != null;
    }

    public void start() { playing = true; }

    public void pause() { playing = false; }

    public void seekTo(long position, SeekMode seekMode) { this.position = position; }

    public void release() { released = true; }
}
