/*
 * Whether a sku is a one-time in-app item or a subscription.
 */
package com.unity3d.player;

enum PaySkuType
{
    InApp,
    Sub
};
