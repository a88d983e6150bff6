package com.priravex.avatorfirebase;

public final class BuildConfig {
}
