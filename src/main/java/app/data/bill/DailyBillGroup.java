/*
 * Holds one day's time string together with the list of bills for that day. Equality and hash code
 * are both built from these two fields.
 */
package app.data.bill;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DailyBillGroup {

  public final String time;
  public final  ArrayList<BillEntity> content;

  public DailyBillGroup(String time,  ArrayList<BillEntity> content) {
    Intrinsics.checkNotNullParameter(content, "content");
    this.time = time;
    this.content = content;
  }

  public final  ArrayList<BillEntity> getContent() {
    return this.content;
  }


  public final String getTime() {
    return this.time;
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof DailyBillGroup)) {
      return false;
    } else {
      DailyBillGroup another = (DailyBillGroup)object;
      if (!Intrinsics.areEqual(this.time, another.time)) {
        return false;
      } else {
        // ArrayList.equals compares elements in order. BillEntity does not override equals, so two
        // groups match only when they hold the same bill instances in the same order.
        return Intrinsics.areEqual(this.content, another.content);
      }
    }
  }

  public int hashCode() {
    String time = this.time;
    // A null time counts as 0. For example, a null time with empty content gives 0 * 31 + 1 = 1,
    // because an empty list hashes to 1.
    int result = (time == null ? 0 : time.hashCode()) * 31;
    return result + this.content.hashCode();
  }

  public String toString() {
    return "EveryDayBillTitleBean(time=" + this.time + ", content=" + this.content + ')';
  }
}
