package com.solvatro.core;

// 插屏广告
public class MobePortraitListenerActivity extends InterstitialAdActivity {
}
