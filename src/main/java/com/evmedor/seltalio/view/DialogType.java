package com.evmedor.seltalio.view;

public enum DialogType {
    /*
        *有两个按钮，remind,determine
        */
    POINT,//点名
    /**
     * Shows content text and the frame view, with no bottom buttons.
     */
    NAVIGATION,//导航
    /*
     *有一个按钮，sure
     */
    FISHHOOK,//钩锁
    /*有两个按钮，remind,determine
     */
    RISKWARING//风险告警
}
