/*
 * Holds one wheel participant. It stores the display color, the icon and its offset, the user id,
 * the probability, kick and status values, and the start and end angles of the participant's
 * sector.
 */
package app.wheel2;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.image.StringFormatter;

import fenvavo.StringAppender;

public final class WheelParticipant {

    /**
     * Defaults to white. userId defaults to an empty string.
     */
    public int color = Color.WHITE;

    public Bitmap iconBitmap;

    public int kick;

    public String userId = "";
    public int probability;

    public int status;

    /**
     * Sector bounds in degrees. WheelSpinQueue aims the dial at the middle of this range.
     */
    public float angleStart = 0;
    public float angleEnd = 0;
    public double offsetIconX = 0;
    public double offsetIconY = 0;

    @Override
    public final String toString() {
        // The text starts with a fixed tips=null. The last part passes probability, kick and
        // status, with their labels and the closing parenthesis, to helper calls that finish the
        // string.
        StringBuilder builder = new StringBuilder("ParticipantBean(tips=null, color=");
        builder.append(this.color);
        builder.append(", angleStart=");
        builder.append(this.angleStart);
        builder.append(", angleEnd=");
        builder.append(this.angleEnd);
        builder.append(", offsetIconX=");
        builder.append(this.offsetIconX);
        builder.append(", offsetIconY=");
        builder.append(this.offsetIconY);
        builder.append(", iconBitmap=");
        builder.append(this.iconBitmap);
        builder.append(", userId='");
        builder.append(this.userId);
        builder.append("', probability=");
        StringAppender.appendParts(builder, this.probability, ", is_kick=", this.kick, ", status=");
        return StringFormatter.appendAndBuild(builder, this.status, ")");
    }
}
