/*
 * An SDK call's result; shareCallBack with Cancel sends "2/key".
 */
package com.unity3d.player;

/**
 * The game receives the ordinal, so the order is fixed.
 */
public enum SDKResult
{
    Succeed,
    Fail,
    Cancel
};
