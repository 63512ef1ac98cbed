package utility;

public class Helper {

    /**
     * The server sends flags as "1", "true" or "yes"; anything else, null included, is false.
     */
    public static boolean StringToBool(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value);
    }
}
