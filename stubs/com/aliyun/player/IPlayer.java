// Stand-in for the Aliyun player SDK.
package com.aliyun.player;

public interface IPlayer {

    /**
     * This stub has only Accurate; the SDK also defines Inaccurate.
     */
    enum SeekMode { Accurate }
}
