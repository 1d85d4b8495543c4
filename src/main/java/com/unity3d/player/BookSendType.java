/*
 * Lists three send kinds, in declared order: UnKnow, Event and User.
 */
package com.unity3d.player;

public enum  BookSendType {
    UnKnow,Event, User,
}
