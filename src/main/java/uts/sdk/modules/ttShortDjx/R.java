package uts.sdk.modules.ttShortDjx;

public final class R {

  //noinspection all
  private R() {}

  public static final class style {

    private style() {}

    public static int TTShortDJXNoActionBar = 0x7f110117;
  }
}
