package timer;

public final class ThemeAttrs {
	  // styleable attribute resource ids
	  public static final int[] attrs = {
	    2130969020,
	    2130969245
	  };

}
