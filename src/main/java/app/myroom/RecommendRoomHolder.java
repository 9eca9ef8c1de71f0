package app.myroom;

// Empty subclass that keeps RecommendRoomListBean as its superclass's generic argument at runtime.
public final class RecommendRoomHolder
        extends com.google.gson.reflect.TypeToken<RecommendRoomLoader.RecommendRoomListBean> {
}
