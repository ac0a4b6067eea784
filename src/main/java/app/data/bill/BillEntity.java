package app.data.bill;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class BillEntity {

  /**
   * With autoGenerate, Room assigns the id when it is 0 on insert.
   */
  @PrimaryKey(autoGenerate = true)
  public long id;

  /**
   * The time is stored in a column named username, and price in one named password, so queries
   * must use those column names.
   */
  @ColumnInfo(name = "username")
  public String time;

  @ColumnInfo(name = "summary")
  public String summary;

  @ColumnInfo(name = "password")
  public String price;

  public BillEntity(String time, String summary, String price) {
    this.time = time;
    this.summary = summary;
    this.price = price;
  }

  @Override
  public String toString() {
    return "BillEntity{" +
        "time='" + time + '\'' +
        ", summary='" + summary + '\'' +
        ", price='" + price + '\'' +
        '}';
  }
}
