/*
 * Writes five files under folders the chat clean scans, then opens ChatCleanActivity with
 * extra_type 1 and waits for its asynchronous scan. It checks the tab titles and sizes, the rows
 * on the junk page and the total on the clean button. It then cleans and checks which files are
 * gone. The cache file and the log file form the junk. The image and the download stay on their
 * own tabs, and the file under the sibling folder is counted nowhere.
 */
package com.lanlevio.wifimaster.view;

import static com.lanlevio.wifimaster.db.RuleFixture.idleUntil;
import static com.lanlevio.wifimaster.db.RuleFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanlevio.wifimaster.view.activity.ChatCleanActivity;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import tp.almighty.wifimaster.R;

/** The WeChat clean lists the app's files by kind and deletes its cache junk. */
@RunWith(RobolectricTestRunner.class)
public class ChatCleanActivityTest {

    @Test
    public void listsTheChatFilesAndDeletesTheCacheJunk() throws Exception {
        File cache = write("tencent/MicroMsg/abc/cache/a.tmp", 100);
        File log = write("tencent/MicroMsg/xlog/b.xlog", 50);
        File image = write("tencent/MicroMsg/abc/image2/p.jpg", 30);
        File doc = write("tencent/MicroMsg/Download/doc.pdf", 20);
        File qq = write("tencent/MobileQQ/cache/q.tmp", 10);

        // extra_type 1 selects which set of folders is scanned; the file written under the sibling
        // folder is left out of every total.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatCleanActivity.class).putExtra("extra_type", 1);
        ChatCleanActivity activity = Robolectric.buildActivity(ChatCleanActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The scan runs off the main thread; the tabs only exist once it has delivered.
        idleUntil(() -> tabs.getTabCount() == 5);
        // 100 B from a.tmp plus 50 B from b.xlog gives 150B.
        assertEquals("缓存垃圾 150B", tabs.getTabAt(0).getText().toString());
        assertEquals("聊天图片 30B", tabs.getTabAt(1).getText().toString());
        // Index 4 is the files tab, holding doc.pdf's 20 B; tabs 2 and 3 are not checked.
        assertEquals("文件 20B", tabs.getTabAt(4).getText().toString());

        // The first RecyclerView found in the pager is that of the first page, the junk page.
        RecyclerView junkList = activity.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
        idleUntil(() -> junkList.getAdapter() != null);
        assertEquals(2, junkList.getAdapter().getItemCount());

        TextView clean = activity.findViewById(R.id.tv_clean);
        // The button shows the full 150B, so all junk starts selected.
        assertEquals(activity.getString(R.string.cleaner_delete_size, "150B"), clean.getText().toString());
        clean.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_result) instanceof CommonCleanResultFragment);

        assertFalse(cache.exists());
        assertFalse(log.exists());
        assertTrue(image.exists());
        assertTrue(doc.exists());
        assertTrue(qq.exists());
        // The cleaned rows leave the junk list empty.
        assertEquals(0, junkList.getAdapter().getItemCount());
    }
}
