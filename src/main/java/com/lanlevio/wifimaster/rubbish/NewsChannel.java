package com.lanlevio.wifimaster.rubbish;

/**
 * A channel of the news feed: the content network's channel id and the tab title.
 */
public class NewsChannel {

    /**
     * Both fields are final and set only here, so a channel never changes after it is built.
     */
    public final int id;
    public final String title;

    public NewsChannel(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
