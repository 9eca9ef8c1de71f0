// Stand-in for the YouMe voice engine's member change record, not served here.
package com.youme.voiceengine;

public class MemberChange {
    public String userID;
    public boolean isJoin;
}
