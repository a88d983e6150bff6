package com.priravex.base;

import com.priravex.base.util.AvatorStrings;

import java.util.HashMap;

public class AdTypes {


 /**
  * ad type reward
  */
 public static String avatorAD_TYPE_REWARD = AvatorStrings.ad_type_reward;
 /**
  * ad type interstitial
  */
 public static String avatorAD_TYPE_INTERSTITIAL = AvatorStrings.ad_type_interstitial;
 /**
  * ad type banner
  */
 public static String avatorAD_TYPE_BANNER = AvatorStrings.ad_type_banner;
 /**
  * ad type appopen
  */
 public static String avatorAD_TYPE_APPOPEN = AvatorStrings.ad_type_appopen;
 /**
  * ad type native
  */
 public static String avatorAD_TYPE_NATIVE = AvatorStrings.ad_type_native;
 volatile long prodResumeReviewIndex = 0;
 private volatile HashMap<String, Float> modeHeartbeat_map;
 /**
  * 谷歌是否上报
  */
 private volatile boolean isAvatorgoogleUpload = false;
 private volatile int halfChangeRead_tag = 0;
}
