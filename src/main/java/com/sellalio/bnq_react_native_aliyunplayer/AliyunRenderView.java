/*
 * Hosts one list player inside a FrameLayout and links it to a TextureView that setSurfaceType
 * adds. Once that child exists, this view receives its surface callbacks: it hands the surface to
 * the player when the texture becomes available, notifies the player on resize and detaches the
 * surface on destruction. Videos are stored under a uid and are played by moving to that uid. The
 * remaining methods pass straight through to the player.
 */
package com.sellalio.bnq_react_native_aliyunplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.StsInfo;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

public class AliyunRenderView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public enum SurfaceType { TEXTURE_VIEW }

    final AliListPlayer mAliListPlayer = new AliListPlayer();

    public AliyunRenderView(Context context) {
        super(context);
    }

    /**
     * Each call adds another TextureView child that reports its surface events to this view.
     */
    public void setSurfaceType(SurfaceType surfaceType) {
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        addView(textureView);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mAliListPlayer.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        mAliListPlayer.surfaceChanged();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mAliListPlayer.setSurface(null);
        // Returning true lets the TextureView release its SurfaceTexture, which is done only after
        // the player has been detached from it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public void setSource(ReadableMap source) {
        String url = source.getString("url");
        // The url is also used as the uid, so a single source can be played at once: "a.mp4" is
        // stored and played under the uid "a.mp4".
        mAliListPlayer.addUrl(url, url);
        moveTo(url, null);
    }

    public void addNewVideoInfos(ReadableArray videoInfos, boolean isClear) {
        // With isClear set, earlier entries are removed before the new batch is added; otherwise
        // the batch is appended, and each map's url is stored under its own uid.
        if (isClear) {
            mAliListPlayer.clear();
        }
        for (int i = 0; i < videoInfos.size(); i++) {
            ReadableMap videoInfo = videoInfos.getMap(i);
            mAliListPlayer.addUrl(videoInfo.getString("url"), videoInfo.getString("uid"));
        }
    }

    public void moveTo(String uid, StsInfo stsInfo) {
        mAliListPlayer.moveTo(uid, stsInfo);
    }

    public void setAutoPlay(boolean autoPlay) {
        mAliListPlayer.setAutoPlay(autoPlay);
    }

    public void setLoop(boolean loop) {
        mAliListPlayer.setLoop(loop);
    }

    public void start() {
        mAliListPlayer.start();
    }

    public void pause() {
        mAliListPlayer.pause();
    }

    public void seekTo(long position, IPlayer.SeekMode seekMode) {
        mAliListPlayer.seekTo(position, seekMode);
    }

    public void release() {
        mAliListPlayer.release();
    }
}
