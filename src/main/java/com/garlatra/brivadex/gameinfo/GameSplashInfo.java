package com.garlatra.brivadex.gameinfo;

/**
 * 游戏闪屏信息（doSplash 的参数，目前未读取任何字段）
 */
public class GameSplashInfo {
}
