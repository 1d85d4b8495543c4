package com.unity3d.player;

import com.zenratra.auth.m.SType;
import com.zenratra.auth.m.YFUser;

public class UserData {

    public String userid = "";
    public SType stype;
    public String saccount ;
    public String bundleid ;
    public String countryCode ;
    public String userName ;
    public String userIcon ;

    /**
     * Each field is read once here, so later changes on user do not show.
     */
    public UserData(YFUser user) {
        this.userid = user.getUserid();
        this.stype = user.getStype();
        this.saccount = user.getSaccount();
        this.bundleid = user.getBundleid();

        this.countryCode = user.getCountryCode();
        this.userName = user.getUserName();
        this.userIcon = user.getUserIcon();
    }

    /**
     * Values are wrapped in single quotes, with backslashes and single quotes escaped. A null field
     * appears as null inside the quotes, and stype is written through its toString.
     */
    public String toJson()
    {
        return "{\"userid\": '" + quote(this.userid) + "', \"userName\": '" + quote(this.userName)  + "', \"userIcon\": '" + quote(this.userIcon) + "', \"countryCode\": '" + quote(this.countryCode) + "', \"stype\": '" + quote(this.stype) + "', \"saccount\": '" + quote(this.saccount) + "'}";
    }

    private static String quote(Object value)
    {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }
}
