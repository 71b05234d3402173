package ad.sdk.api.rewardvideo;

/**
 * The app's handler of reward videos, as AdManagerImpl hands it out. No app part registers one.
 */
public interface RewardVideoManager {
}
