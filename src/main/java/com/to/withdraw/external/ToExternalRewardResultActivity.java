/*
 * Displays the reward value passed in through start and, when its button is tapped, closes with
 * RESULT_OK. The starting activity then hears of it in onActivityResult under the request code it
 * chose. Leaving with the back button instead finishes with the default RESULT_CANCELED.
 */
package com.to.withdraw.external;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import tp.almighty.wifimaster.R;

/**
 * Shows the reward an external ad granted. Closing it returns to the page that started it, which
 * then goes on (the splash, with its request code).
 */
public class ToExternalRewardResultActivity extends AppCompatActivity {

    private static final String EXTRA_REWARD_VALUE = "extra_reward_value";

    public static void start(Activity activity, int rewardValue, int requestCode) {
        Intent intent = new Intent(activity, ToExternalRewardResultActivity.class);
        intent.putExtra(EXTRA_REWARD_VALUE, rewardValue);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_external_reward_result);
        // A missing extra shows as 0.
        int rewardValue = getIntent().getIntExtra(EXTRA_REWARD_VALUE, 0);
        TextView valueView = findViewById(R.id.tv_reward_value);
        valueView.setText(getString(R.string.to_reward_result_value, rewardValue));
        findViewById(R.id.btn_reward_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before finish so the result is delivered when the activity closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
