// Stand-in for Google Mobile Ads (AdMob): the reward of a rewarded video.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
