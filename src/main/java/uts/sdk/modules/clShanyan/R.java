package uts.sdk.modules.clShanyan;

public final class R {

  //noinspection all
  private R() {}

  public static final class drawable {

    private drawable() {}

    public static int shanyan_logo = 0x7f080448;
  }
}
