package com.lanlevio.wifimaster.data.chat;

import com.lanlevio.wifimaster.clean.model.ItemInfo;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.rubbish.model.CleanSection;
import com.lib.common.base.BaseApplication;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.FileTypeUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * A chat app's files on shared storage, sorted into sections: cache junk (checked from the
 * start), voice, received files, images and videos. load walks the app's folders off the main
 * thread, tells the home entries the junk size (ItemInfo with the entry key) and hands the
 * sections to the callback, if any.
 */
public abstract class ChatProxy {

    public static final int SECTION_JUNK = 1;
    public static final int SECTION_VOICE = 2;
    public static final int SECTION_FILE = 3;
    // the media sections use the media types of the clean adapters: 4 opens the photo viewer,
    // 5 shows the play badge
    public static final int SECTION_IMAGE = 4;
    public static final int SECTION_VIDEO = 5;

    public interface Callback {
        void onLoaded(List<CleanSection> sections);
    }

    /** Folders relative to the storage root. */
    protected abstract String[] getRoots();

    /** The home entry key the junk size is posted under. */
    protected abstract String getEntryKey();

    public void load(Callback callback) {
        Observable.fromCallable(this::scan)
                .compose(new SchedulerTransformer<>())
                .subscribe(sections -> {
                    // Index 0 is the junk section, because scan always adds it first. The post
                    // happens even without a callback, so the home entry still gets the size.
                    EventBus.getDefault().post(new ItemInfo(getEntryKey(), sections.get(0).getSize(), false));
                    if (callback != null) {
                        callback.onLoaded(sections);
                    }
                });
    }

    List<CleanSection> scan() {
        List<FileItem> junk = new ArrayList<>();
        List<FileItem> voice = new ArrayList<>();
        List<FileItem> files = new ArrayList<>();
        List<FileItem> images = new ArrayList<>();
        List<FileItem> videos = new ArrayList<>();
        // Every root fills the same lists. A missing folder is neither directory nor file and adds
        // nothing.
        for (String root : getRoots()) {
            // A root counts as junk only when its own name matches, and then all of it is junk.
            collect(new File(FileSizeFormatter.getRootPath(), root), false, junk, voice, files, images, videos);
        }
        List<CleanSection> sections = new ArrayList<>();
        // The list order differs from the id order. load relies on junk staying first.
        sections.add(section(SECTION_JUNK, R.string.chat_clean_junk, junk));
        sections.add(section(SECTION_IMAGE, R.string.chat_clean_image, images));
        sections.add(section(SECTION_VIDEO, R.string.chat_clean_video, videos));
        sections.add(section(SECTION_VOICE, R.string.chat_clean_voice, voice));
        sections.add(section(SECTION_FILE, R.string.chat_clean_file, files));
        return sections;
    }

    private static CleanSection section(int id, int title, List<FileItem> items) {
        return new CleanSection(id, BaseApplication.getInstance().getString(title), items);
    }

    /**
     * Everything under a cache, log or temp folder is junk; other files go by their kind.
     */
    private static void collect(File file, boolean inCache, List<FileItem> junk, List<FileItem> voice,
                                List<FileItem> files, List<FileItem> images, List<FileItem> videos) {
        if (file.isDirectory()) {
            String name = file.getName().toLowerCase();
            // Matching is by substring. For example, "catalog" contains "log" and "template"
            // contains "temp". Once inside such a folder, every file below it is junk.
            boolean cache = inCache || name.contains("cache") || name.contains("log") || name.contains("temp");
            File[] children = file.listFiles();
            // listFiles gives null for a folder that cannot be read, and that folder is skipped.
            if (children != null) {
                for (File child : children) {
                    collect(child, cache, junk, voice, files, images, videos);
                }
            }
        } else if (file.isFile() && file.length() > 0) {
            FileItem item = new FileItem(file);
            String path = file.getPath();
            // Only junk starts checked. Other items keep FileItem's default.
            if (inCache) {
                item.setChecked(true);
                junk.add(item);
            } else if (FileTypeUtils.isImage(path)) {
                images.add(item);
            } else if (FileTypeUtils.isVideo(path)) {
                videos.add(item);
            } else if (FileTypeUtils.isAudio(path) || path.endsWith(".amr") || path.endsWith(".silk")) {
                voice.add(item);
            } else {
                files.add(item);
            }
        }
    }
}
