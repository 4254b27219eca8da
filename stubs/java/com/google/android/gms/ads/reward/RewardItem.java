// Stand-in for the ad SDK: the reward a rewarded video gives; the app reads nothing of it.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
