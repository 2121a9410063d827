package com.driver.yiouchuxing.widgets.slidebutton;

/**
 * 滑动按钮的回调
 */
public interface SlideListner {

    /**
     * 滑块被拖到了最右端
     */
    void slideOver();

    /**
     * 滑块没有拖到底就松手，回到了起点
     */
    void slideRestart();
}
