/*
 * Empty base class extended by DeepLinkConfig and RoshamboGameConfig.
 */
package club.dratenia.mgvoice.core.model.game;

public class GameConfig {
}
