package NORVIVO.D0ODDDCC.request;

public class TaggedPayload {

  public final byte tag;
  public final byte[] data;

  public TaggedPayload(byte tag, byte[] data) {
    this.tag = tag;
    this.data = data;
  }

  @Override
  public String toString() {
    return "";
  }
}
