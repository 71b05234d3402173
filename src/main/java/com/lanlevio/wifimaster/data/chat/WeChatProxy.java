/*
 * Gives the ChatProxy base WeChat's two folder roots on shared storage and the entry key it uses.
 */
package com.lanlevio.wifimaster.data.chat;

/**
 * WeChat's folders on shared storage.
 */
public class WeChatProxy extends ChatProxy {

    @Override
    protected String[] getRoots() {
        return new String[]{"tencent/MicroMsg", "Android/data/com.tencent.mm"};
    }

    @Override
    protected String getEntryKey() {
        return "key_main_entry_we_chat";
    }
}
