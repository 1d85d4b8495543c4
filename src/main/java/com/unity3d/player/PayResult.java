/*
 * A purchase's outcome, sent as Succeed 0, Fail 1, Cancel 2 or Error 3.
 */
package com.unity3d.player;

/**
 * The game receives the ordinal, so the order is fixed.
 */
public enum PayResult
{
    Succeed,
    Fail,
    Cancel,
    Error
};
