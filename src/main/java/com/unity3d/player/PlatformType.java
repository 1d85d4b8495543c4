/*
 * The backend choice, and AppActivity's onCreate passes QXPLAY.
 */
package com.unity3d.player;

/**
 * Picks the backend in MultiPlatformManager.init: No is MultiPlatformEmpty, QXPLAY is
 * MultiPlatformQxplay.
 */
public enum PlatformType
{
    No,
    QXPLAY
};
