/*
 * Kinds of pay action: none, in-app or subscription purchase, and two queries.
 */
package com.unity3d.player;

enum PayBehaviorType
{
    Null,

    App,
    Sub,

    QueryForEverApp,
    QueryAllSub
};
