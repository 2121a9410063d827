// Stands in for com.fm.openinstall.model.AppData (OpenInstall SDK): channel and custom data of a wake-up.
package com.fm.openinstall.model;

public class AppData {
    private String channel;
    private String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel='" + channel + "', data='" + data + "'}";
    }
}
