/*
 * Contract for request beans that turn themselves into a JSON string.
 */
package com.priravex.avatoruserpayment.inter;

public interface JsonPayload {
    public String avatortoJson();
}
