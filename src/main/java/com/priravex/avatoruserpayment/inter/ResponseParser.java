/*
 * Converts a parsed JSON element from a server response into a typed result.
 */
package com.priravex.avatoruserpayment.inter;

import com.google.gson.JsonElement;

public interface ResponseParser<T> {

    public T parse(JsonElement jsonElement);
}
