package com.priravex.avatorandroidsdk;

import com.priravex.base.util.AvatorStrings;

/**
 * Exposes the review class name from AvatorStrings under a stable constant.
 */
public final class ReviewConstants {

    public static final String googleReviewClassName =
            ModuleLoader.inTree(AvatorStrings.google_review_class_name);
}
