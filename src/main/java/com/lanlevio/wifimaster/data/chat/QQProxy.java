/*
 * Gives the ChatProxy base QQ's three folder roots on shared storage and the entry key it uses.
 */
package com.lanlevio.wifimaster.data.chat;

/**
 * QQ's folders on shared storage.
 */
public class QQProxy extends ChatProxy {

    @Override
    protected String[] getRoots() {
        return new String[]{"tencent/MobileQQ", "tencent/QQfile_recv", "Android/data/com.tencent.mobileqq"};
    }

    @Override
    protected String getEntryKey() {
        return "key_main_entry_qq";
    }
}
