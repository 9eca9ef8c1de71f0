/*
 * Builds placeholder user data with fixed name, description and icon URL.
 */
package club.dratenia.mgvoice.m_room.model;

public class SearchUserBeanFake {
    public String userDesc;
    public String userName;
    public String userIcon;

    /**
     * Each call returns a new instance filled with the same constant strings.
     */
    public static SearchUserBeanFake createDataFake() {
        SearchUserBeanFake searchUserBeanFake = new SearchUserBeanFake();
        searchUserBeanFake.userDesc = "this is a voice room ,welcome to this room";
        searchUserBeanFake.userName = "Jack Ma";
        searchUserBeanFake.userIcon = "https://images.example/sample/cover.jpg";
        return searchUserBeanFake;
    }


}
