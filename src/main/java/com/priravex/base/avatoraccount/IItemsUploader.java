package com.priravex.base.avatoraccount;

/**
 * The account module as the core loads it. The core only checks whether one was loaded.
 */
public interface IItemsUploader {
}
