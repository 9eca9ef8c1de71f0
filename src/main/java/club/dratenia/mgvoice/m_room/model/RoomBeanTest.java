/*
 * Builds placeholder room data with fixed name, description and cover URL.
 */
package club.dratenia.mgvoice.m_room.model;

public class RoomBeanTest {
    public String roomDesc;
    public String roomName;
    public String roomUrl;

    /**
     * Each call returns a new instance holding the same constant strings.
     */
    public static RoomBeanTest createDataFake() {
        RoomBeanTest roomBeanTest = new RoomBeanTest();
        roomBeanTest.roomDesc = "this is a voice room ,welcome to this room";
        roomBeanTest.roomName = "chat room";
        roomBeanTest.roomUrl = "https://images.example/sample/cover.jpg";
        return roomBeanTest;
    }
}
