/*
 * Loads a chat app's files as CleanSection objects into one held list, lets the lists check or
 * clear a section and hear of it, and deletes what is checked. load fills that list, and checkAll,
 * getSelectedSize and clean all read it, so they find nothing until load's callback has run.
 * Observers of sections receive the held list itself, so clean's later removals show up in it
 * without a new emission.
 */
package com.lanlevio.wifimaster.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlevio.wifimaster.data.chat.ChatProxy;
import com.lanlevio.wifimaster.data.chat.QQProxy;
import com.lanlevio.wifimaster.data.chat.WeChatProxy;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.rubbish.model.CleanSection;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.FileSizeFormatter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The chat clean (1 WeChat, 2 QQ): the sections of the chat app's files, the check signals of
 * their lists, and the deletion of what is checked.
 */
public class ChatCleanViewModel extends ViewModel {

    /** A signal for the lists of one section type, with a flag (check all or not). */
    public static class TypeEvent {
        private final int type;
        private final boolean value;

        public TypeEvent(int type, boolean value) {
            this.type = type;
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public boolean getValue() {
            return value;
        }
    }

    /** A signal for the grid of one group. */
    public static class GroupEvent {
        private final int groupId;

        public GroupEvent(int groupId) {
            this.groupId = groupId;
        }

        public int getGroupId() {
            return groupId;
        }
    }

    /**
     * Set by checkAll with the section id as the type and the new checked state as the value.
     */
    public final MutableLiveData<TypeEvent> cleanEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectAllSignal = new MutableLiveData<>();
    public final MutableLiveData<GroupEvent> refreshLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectionLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CleanSection>> sections = new MutableLiveData<>();
    public final MutableLiveData<Long> cleanedSize = new MutableLiveData<>();

    private final List<CleanSection> groups = new ArrayList<>();

    public CleanSection getGroup(int position) {
        return groups.get(position);
    }

    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Linear search by id; the first match wins, and null means no section has that id, for
     * example before load has delivered.
     */
    public CleanSection findSection(int id) {
        for (CleanSection section : groups) {
            if (section.getId() == id) {
                return section;
            }
        }
        return null;
    }

    public void load(int type) {
        // Any type other than 2, including 0 or an unknown value, falls back to WeChatProxy.
        ChatProxy proxy = type == 2 ? new QQProxy() : new WeChatProxy();
        proxy.load(result -> {
            groups.clear();
            groups.addAll(result);
            sections.setValue(groups);
        });
    }

    public long getSelectedSize() {
        long size = 0;
        for (CleanSection section : groups) {
            size += section.getSelectedSize();
        }
        return size;
    }

    /**
     * Checks or clears every file of a section, then tells its lists.
     */
    public void checkAll(int type, boolean checked) {
        CleanSection section = findSection(type);
        // A missing section still sends both events below, so listeners must cope with an id that
        // has no section.
        if (section != null) {
            for (FileItem item : section.getItems()) {
                item.setChecked(checked);
            }
        }
        cleanEvent.setValue(new TypeEvent(type, checked));
        refreshLiveData.setValue(new GroupEvent(type));
    }

    /**
     * Deletes the checked files of every section; the deleted ones are flagged, and the lists
     * drop them on PreviewViewModel's events.
     */
    public void clean() {
        Observable.fromCallable(() -> {
            long size = 0;
            for (CleanSection section : groups) {
                for (FileItem item : section.getItems()) {
                    // The delete is tried only for checked files; a file whose delete returns
                    // false is neither flagged nor counted, and it stays in its section, still
                    // checked. Example: checked files of 10, 20 and 30 bytes where the 20-byte
                    // delete fails give a size of 40.
                    if (item.isChecked() && FileSizeFormatter.deleteFile(item.getPath())) {
                        item.setDeleted(true);
                        size += item.getSize();
                    }
                }
            }
            return size;
        }).compose(new SchedulerTransformer<>())
                .subscribe(size -> {
                    for (CleanSection section : groups) {
                        // Iterator.remove drops deleted files during the walk, which removing
                        // through the list itself inside a for-each would not allow.
                        for (Iterator<FileItem> it = section.getItems().iterator(); it.hasNext(); ) {
                            if (it.next().isDeleted()) {
                                it.remove();
                            }
                        }
                    }
                    // Sent after the pruning, so an observer reading the sections then finds the
                    // deleted files gone; sections itself is not set again.
                    cleanedSize.setValue(size);
                });
    }
}
