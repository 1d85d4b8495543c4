/*
 * Holds a single key string, set by the constructor and read back through getKey.
 */
package com.unity3d.player;

public class SubData {

    private String mKey = "";
    private boolean mIsSub = false;

    public  SubData(String key){
        this.mKey = key;
    }

    public String getKey(){
        return this.mKey;
    }
}
