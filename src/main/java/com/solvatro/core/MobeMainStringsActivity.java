package com.solvatro.core;

// 竖屏：激励广告
public class MobeMainStringsActivity extends RewardActivity {
}
