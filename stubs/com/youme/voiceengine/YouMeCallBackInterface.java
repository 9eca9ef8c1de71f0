// Stand-in for the YouMe voice engine's callback interface, not served here.
package com.youme.voiceengine;

public interface YouMeCallBackInterface {
    void onEvent(int eventType, int errorCode, String roomName, Object param);

    void onRequestRestAPI(int requestID, int iErrorCode, String strQuery, String strResult);

    void onMemberChange(String roomName, MemberChange[] arrChanges, boolean bUpdate);

    void onBroadcast(int broadcastResponseID, String netstr, String userResponseID, String message, String message2);
}
