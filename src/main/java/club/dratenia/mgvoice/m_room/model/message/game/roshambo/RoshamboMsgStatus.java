/*
 * Defines the integer status codes of a rock-paper-scissors message as annotation constants, with
 * a Companion that repeats the same values and turns a code into a readable Chinese label for
 * display or logging.
 */
package club.dratenia.mgvoice.m_room.model.message.game.roshambo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 猜拳消息的状态
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RoshamboMsgStatus {

  Companion companion = Companion.instance;

  int unknown = 0;

  int init = 1;

  int accept = 2;

  int expired = 3;

  int dot = 4;

  final class Companion {

    public static final int unknown = 0;

    public static final int init = 1;

    public static final int accept = 2;

    public static final int expired = 3;

    public static final int dot = 4;

    static final Companion instance = new Companion();

    private Companion() {
    }

    /**
     * Compares the boxed value against each code in turn and appends the raw value in parentheses.
     * A null or unlisted value falls through to the unknown label, so null yields "未知(null)".
     */
    public final String gameStatusStr(Integer value) {
      if (value != null && value == init) {
        return "发起猜拳(" + value + ')';
      }
      if (value != null && value == accept) {
        return "猜拳被接受(" + value + ')';
      }
      if (value != null && value == expired) {
        return "猜拳过期(" + value + ')';
      }
      if (value != null && value == dot) {
        return "更新红点，正常pk消息是没有该状态，如运营后台干掉了这局pk对局会出现(" + value
            + ")";
      }
      return "未知(" + value + ')';
    }
  }
}
