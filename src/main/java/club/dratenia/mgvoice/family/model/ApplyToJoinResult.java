/*
 * Holds the status returned for a join request as parsed by Gson; it stays 0 when the JSON has no
 * "status" key.
 */
package club.dratenia.mgvoice.family.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class ApplyToJoinResult {
  @SerializedName("status") private Integer status = 0;

  public final Integer getStatus() {
    return status;
  }

  public final void setStatus(Integer status) {
    this.status = status;
  }
}
