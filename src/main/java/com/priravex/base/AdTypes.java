package com.priravex.base;

import com.priravex.base.util.AvatorStrings;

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
}
