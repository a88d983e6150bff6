/*
 * A Firebase messaging service that overrides nothing, so every inherited default behaviour
 * applies.
 */
package com.priravex.avatorfirebase;

import com.google.firebase.messaging.FirebaseMessagingService;

public class PushMessagingService extends FirebaseMessagingService {
}
