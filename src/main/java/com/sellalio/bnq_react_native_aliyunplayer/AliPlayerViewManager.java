/*
 * Exposes an AliyunRenderView to React Native as the native component "AliPlayerView". Each React
 * prop is passed straight to the matching view method. Five direct events are registered by name.
 * Two commands are mapped to integer ids and routed in receiveCommand. Views start on a texture
 * surface with autoplay and looping on, and are released when React drops them.
 */
package com.sellalio.bnq_react_native_aliyunplayer;

import com.aliyun.player.IPlayer;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class AliPlayerViewManager extends SimpleViewManager<AliyunRenderView> {

    public static final String REACT_CLASS = "AliPlayerView";
    /**
     * These ids are what getCommandsMap hands to JavaScript and what receiveCommand compares
     * against, so the two must stay in step.
     */
    public static final int ADD_VIDEO_FLAG = 101;
    public static final int MOVETO_FLAG = 102;


    @Override
    protected AliyunRenderView createViewInstance(ThemedReactContext reactContext) {
        AliyunRenderView playerView = new AliyunRenderView(reactContext);
        // These are the defaults set at creation; the autoPlay and loop props, when given,
        // override them afterwards.
        playerView.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW);
        playerView.setAutoPlay(true);
        playerView.setLoop(true);
        return playerView;
    }

    @Override
    public void onDropViewInstance(AliyunRenderView view) {
        super.onDropViewInstance(view);
        // Releasing here frees the view's player once React removes the component.
        view.release();
    }

    //视频url
    @ReactProp(name = "source")
    public void setSource(AliyunRenderView aliyunRenderView, ReadableMap source) {
        aliyunRenderView.setSource(source);
    }

    //自动播放
    @ReactProp(name = "autoPlay")
    public void setAutoPlay(AliyunRenderView aliyunRenderView, Boolean autoPlay) {
        aliyunRenderView.setAutoPlay(autoPlay);
    }

    //循环播放
    @ReactProp(name = "loop")
    public void setLoop(AliyunRenderView aliyunRenderView, Boolean isLoop) {
        aliyunRenderView.setLoop(isLoop);
    }

    //暂停,启动
    @ReactProp(name = "pause")
    public void setPause(AliyunRenderView aliyunRenderView, Boolean pause) {
        // True pauses playback and false resumes it through start.
        if (pause) {
            aliyunRenderView.pause();
        } else {
            aliyunRenderView.start();
        }
    }

    //Seek
    @ReactProp(name = "seek", defaultDouble = 0)
    public void setSeek(AliyunRenderView aliyunRenderView, double seekTime) {
        // Zero passes the check, so a cleared prop seeks to the start. Negative values are
        // ignored. The cast truncates, so 1500.7 seeks to 1500.
        if (seekTime >= 0) {
            aliyunRenderView.seekTo((long)seekTime, IPlayer.SeekMode.Accurate);
        }
    }


    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each event's registrationName equals its key, so a JavaScript handler prop with that
        // same name receives it.
        return MapBuilder.<String, Object>of(
                "onPlayerError", MapBuilder.of("registrationName", "onPlayerError"),
                "onStateChanged", MapBuilder.of("registrationName", "onStateChanged"),
                "onPlayerEvent", MapBuilder.of("registrationName", "onPlayerEvent"),
                "onPlayPositionChanged", MapBuilder.of("registrationName", "onPlayPositionChanged"),
                "onBufferPositionChanged", MapBuilder.of("registrationName", "onBufferPositionChanged")
        );
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of(
                "addNewVideoInfos", ADD_VIDEO_FLAG,
                "moveTo" ,MOVETO_FLAG
        );
    }


    @Override
    public void receiveCommand(AliyunRenderView root, int commandId, ReadableArray args) {
        if(commandId == ADD_VIDEO_FLAG){
           // Expects an array of video infos at index 0 and a boolean at index 1.
           root.addNewVideoInfos(args.getArray(0),args.getBoolean(1));
        }
        else if (commandId == MOVETO_FLAG){
            // Only the first argument, a string, is read; the second parameter is always null.
            root.moveTo(args.getString(0),null);
        }
    }



    @Override
    public String getName() {
        // React Native resolves the JavaScript component by this name.
        return REACT_CLASS;
    }


}
