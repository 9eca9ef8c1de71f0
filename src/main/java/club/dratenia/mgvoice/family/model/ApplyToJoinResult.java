package club.dratenia.mgvoice.family.model;

import androidx.annotation.Keep;

import at.b_2;

@Keep
public final class ApplyToJoinResult {
  /**
   * Starts at 0, not null, unless it is explicitly set.
   */
  @b_2("status") private Integer status = 0;

  public final Integer getStatus() {
    return status;
  }

  public final void setStatus(Integer status) {
    this.status = status;
  }
}
