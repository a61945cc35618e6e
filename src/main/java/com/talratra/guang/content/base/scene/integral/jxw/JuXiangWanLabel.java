package com.talratra.guang.content.base.scene.integral.jxw;

/**
 * Module of the JuXiangWan scene that the scene module shows.
 */
public enum JuXiangWanLabel {
    /**
     * Ordinals 0 to 2 follow the order HOME, TASK, MINE.
     */
    HOME,
    TASK,
    MINE
}
