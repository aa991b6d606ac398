package apidemo.actions;

/**
 * Defines constants used by the demos
 * 
 */
public interface Demo {

	/**
	 * Projects are looked up by these exact names. Several demos use the same names as literals,
	 * so renaming here does not reach them.
	 */
	public static final String EARPROJECT_NAME = "DemoEAR";
	public static final String WEBPROJECT_NAME = "DemoWeb";
	public static final String UTILPROJECT_NAME = "Util";
}
