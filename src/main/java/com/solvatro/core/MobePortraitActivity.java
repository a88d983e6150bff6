package com.solvatro.core;

//横屏领取奖励界面
public class MobePortraitActivity extends RewardActivity {
}
