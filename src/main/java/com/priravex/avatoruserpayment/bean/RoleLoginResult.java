/*
 * A class with four volatile fields, the default constructor and no methods.
 */
package com.priravex.avatoruserpayment.bean;

import java.util.HashMap;

public class RoleLoginResult
{
    volatile HashMap<String, Boolean> hashedAnagerAndroidDict;
    volatile double diskOneMissSpace = 0;
    private volatile boolean is_FeatureMedium = false;
    volatile long safePlayDefault_q_sum = 0;
}
