/*
 * Runs the chat clean for one app type taken from the intent: 2 picks the QQ title and ad scene,
 * and any other value picks the WeChat ones. ChatCleanViewModel loads that type's sections. Each
 * emission builds a pager with one page per section and tabs labelled with the section's title and
 * total size. Selection changes, select-all signals and the load itself all refresh the button's
 * selected-size label. The button disables itself and asks the view model to clean; the cleaned
 * size it posts sends removal events through PreviewViewModel and then opens the result fragment.
 */
package com.lanlevio.wifimaster.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.rubbish.model.CleanSection;
import com.lanlevio.wifimaster.view.adapter.ChatCleanDetailPagerAdapter;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lanlevio.wifimaster.viewmodel.ChatCleanViewModel;
import com.lanlevio.wifimaster.viewmodel.PreviewViewModel;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.ToastUtils;

import tp.almighty.wifimaster.R;

/**
 * The chat clean of WeChat (type 1) or QQ (type 2): one tab per kind of the app's files, the
 * cache junk checked from the start. The button deletes what is checked and opens the result page.
 */
public class ChatCleanActivity extends BaseActivity {

    private static final String EXTRA_TYPE = "extra_type";

    private int type;
    private ChatCleanViewModel viewModel;
    /**
     * Used here only to post the removal events once the clean is done.
     */
    private PreviewViewModel removalViewModel;
    private TextView tvClean;

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ChatCleanActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_clean;
    }

    @Override
    protected View getHeaderView() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // With no extra the type is 1, so the screen falls back to the WeChat setup.
        type = getIntent().getIntExtra(EXTRA_TYPE, 1);
        CommonHeaderView header = findViewById(R.id.tool_bar);
        header.setTitle(getString(type == 2 ? R.string.chat_clean_qq_title : R.string.chat_clean_wx_title));
        header.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        tvClean = findViewById(R.id.tv_clean);
        tvClean.setOnClickListener(v -> cleanSelected());

        viewModel = ViewModelProviders.of(this).get(ChatCleanViewModel.class);
        removalViewModel = ViewModelProviders.of(this).get(PreviewViewModel.class);
        // Each emission sets a new adapter and attaches a new mediator. A tab shows the section
        // title, a space, then the formatted size of all its items, checked or not.
        viewModel.sections.observe(this, sections -> {
            ViewPager2 pager = findViewById(R.id.view_pager);
            pager.setAdapter(new ChatCleanDetailPagerAdapter(this, type, sections));
            new TabLayoutMediator(findViewById(R.id.tab_layout), pager, (tab, position) -> {
                CleanSection section = sections.get(position);
                tab.setText(section.getTitle() + " " + FileSizeFormatter.format(section.getSize()));
            }).attach();
            // The label was first set before any sections existed, so it is worked out again now
            // that they do.
            updateSelectedSize();
        });
        viewModel.selectionLiveData.observe(this, c -> updateSelectedSize());
        viewModel.selectAllSignal.observe(this, c -> updateSelectedSize());
        viewModel.cleanedSize.observe(this, this::showResult);
        // Sets the label before loading, from whatever the view model reports with nothing loaded.
        updateSelectedSize();
        // Loading starts only after every observer above is registered.
        viewModel.load(type);
    }

    private void updateSelectedSize() {
        tvClean.setText(getString(R.string.cleaner_delete_size, FileSizeFormatter.format(viewModel.getSelectedSize())));
    }

    private void cleanSelected() {
        // Zero or less means nothing is checked, so only a toast is shown.
        if (viewModel.getSelectedSize() <= 0) {
            ToastUtils.show(R.string.deep_clean_no_select_tips);
            return;
        }
        // The button stays disabled, so a second clean cannot start while the first runs; the
        // result page then takes over.
        tvClean.setEnabled(false);
        viewModel.clean();
    }

    private void showResult(long cleanedSize) {
        // The lists drop their deleted rows.
        for (int i = 0; i < viewModel.getGroupCount(); i++) {
            int id = viewModel.getGroup(i).getId();
            removalViewModel.removeEvent.setValue(new ChatCleanViewModel.TypeEvent(id, true));
            removalViewModel.groupRemoveEvent.setValue(new ChatCleanViewModel.GroupEvent(id));
        }
        // A positive size gives the HTML title with the formatted amount; zero gives the plain
        // completed title.
        CharSequence title = cleanedSize > 0
                ? Html.fromHtml(getString(R.string.main_clean_result_title, FileSizeFormatter.format(cleanedSize)))
                : getString(R.string.clean_result_completed_title);
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(title,
                getString(R.string.clean_result_completed_subtitle),
                type == 2 ? AdScene.NATIVE_CLEAN_QQ : AdScene.NATIVE_CLEAN_WX);
        // commitAllowingStateLoss, because the clean may finish after the activity's state was
        // saved.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_result, fragment)
                .commitAllowingStateLoss();
    }
}
