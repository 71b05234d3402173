package sdk.core.reward;

import com.lib.common.utils.DateUtils;
import com.lib.common.utils.SharedPrefs;

/**
 * Keeps the reward state of the withdraw feature in the prefs "sp_name_withdraw": the day it
 * counts for, the app launches and the ads shown on that day. A new day starts the counts again.
 */
public class RewardHelper {

    private static final String KEY_DAY = "sp_key_reward_day";
    private static final String KEY_LAUNCHES = "sp_key_reward_launches";
    private static final String KEY_ADS_SHOWN = "sp_key_reward_ads_shown";

    private static final RewardHelper INSTANCE = new RewardHelper();

    public static RewardHelper getInstance() {
        return INSTANCE;
    }

    private SharedPrefs prefs() {
        return SharedPrefs.getInstance("sp_name_withdraw");
    }

    public void onAppLaunch() {
        syncState();
        prefs().putInt(KEY_LAUNCHES, prefs().getInt(KEY_LAUNCHES) + 1);
    }

    /**
     * Starts the day's counts again when the stored day is not today.
     */
    public void syncState() {
        String today = DateUtils.getToday();
        if (!today.equals(prefs().getString(KEY_DAY, ""))) {
            prefs().putString(KEY_DAY, today);
            prefs().putInt(KEY_LAUNCHES, 0);
            prefs().putInt(KEY_ADS_SHOWN, 0);
        }
    }

    public void onAdShown() {
        syncState();
        prefs().putInt(KEY_ADS_SHOWN, prefs().getInt(KEY_ADS_SHOWN) + 1);
    }
}
