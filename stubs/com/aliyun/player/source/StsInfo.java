// Stand-in for the Aliyun player SDK.
package com.aliyun.player.source;

/**
 * This stub has an empty body; the SDK class carries the STS credential fields.
 */
public class StsInfo {
}
