/**
 * Holds one static helper that returns the constant greeting string.
 */
public class ProjectUtils {

	public static String util(){
		return "Hello";
	}
}
