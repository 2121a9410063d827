package com.github.obsessive.library.eventbus;

/**
 * EventBus 事件：事件码和携带的数据
 */
public class EventCenter<T> {

    /**
     * 事件码，接收方据此区分事件
     */
    private int eventCode = -1;

    /**
     * 事件数据，可以为空
     */
    private T data;

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
