/*
 * Shows a clean's result as a screen of its own. start puts the cleaned size and an ad scene
 * description into the intent. On first creation, initContent builds the title from the size,
 * rebuilds the scene with AdScene.createAdScene, and puts CommonCleanResultFragment into
 * fl_container. On recreation it adds nothing, leaving the fragment the manager restores.
 */
package com.lanlevio.wifimaster.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;

import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.FileSizeFormatter;

import tp.almighty.wifimaster.R;

/**
 * The result of a clean as a screen of its own: the size cleaned and the result page of the
 * clean's ad scene.
 */
public class CommonCleanResultActivity extends BaseActivity {

    /**
     * The two extra keys must match the ones read in initContent.
     */
    public static void start(Activity activity, long cleanedSize, String adSceneDesc) {
        activity.startActivity(new Intent(activity, CommonCleanResultActivity.class)
                .putExtra("key_cleaned_size", cleanedSize)
                .putExtra("key_ad_scene", adSceneDesc));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_clean_result;
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        CommonHeaderView header = findViewById(R.id.tool_bar);
        header.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        // A non-null state means the activity was recreated, and the restored fragment is kept
        // instead of being replaced by a new one; the header listener above is set in both cases.
        if (savedInstanceState != null) {
            return;
        }
        // A missing size reads as 0, which picks the plain completed title.
        long cleanedSize = getIntent().getLongExtra("key_cleaned_size", 0);
        CharSequence title = cleanedSize > 0
                ? Html.fromHtml(getString(R.string.main_clean_result_title, FileSizeFormatter.format(cleanedSize)))
                : getString(R.string.clean_result_completed_title);
        AdScene scene = AdScene.createAdScene(getIntent().getStringExtra("key_ad_scene"));
        // A plain commit: it runs during creation, before any state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, CommonCleanResultFragment.newInstance(title,
                        getString(R.string.clean_result_completed_subtitle), scene))
                .commit();
    }
}
